/*
 * Puts the edit customizer for an entry's vendor into a scroll pane. The constructor finds the
 * edit class through VendorBeansUtility from the entry's vendorName, gives the customizer all
 * current entries and the entry to edit, and listens to its property changes. Each change with a
 * non-null new value swaps the entry in the tree panel's list. action_OK on success, and
 * action_Cancel always, detach the listener and set m_cmzer to null, so neither may be called
 * again afterwards.
 */
package jpos.config.simple.editor;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jpos.config.JposEntry;

public class VendorPropsEditPanel extends JPanel implements PropertyChangeListener
{
	JScrollPane				scrollPane	= null;
	JposEntry m_entry = null;
	AbstractBeanCustomizer m_cmzer = null;
	MainFrame m_parent = null;
	VendorBeansUtility utility = null;

	public VendorPropsEditPanel(MainFrame parent, JposEntry entry) throws Exception
	{
		m_entry = entry;
		setLayout(new BorderLayout());
		m_parent = parent;

    try {
      utility = new VendorBeansUtility(m_entry);
      m_cmzer = utility.getCustomizerClassEdit();
			Enumeration entries = m_parent.getJposEntryTreePanel().getJposEntryList().getEntries();
			m_cmzer.setJposEntries(entries);
			m_cmzer.setObject(m_entry);
			m_cmzer.addPropertyChangeListener(this);
			scrollPane = new JScrollPane( m_cmzer , JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			scrollPane.getHorizontalScrollBar().setEnabled(true);
			scrollPane.getVerticalScrollBar().setEnabled(true);
			add(scrollPane);
			m_parent.repaint();
		} catch (Exception e) {
			throw e;
    }
	}

	public void propertyChange(PropertyChangeEvent evt)
	{

	  // A null new value is ignored. Otherwise the finished entry replaces the old one in the list,
	  // under its own logical name.
	  if (evt.getNewValue() == null) {
		  return;
    }
		// The old entry is removed by its own logical name and the new one added by its name, so a
		// rename does not leave the old key in the list.
		m_parent.getJposEntryTreePanel().getJposEntryList().remove(m_entry.getLogicalName());
		JposEntry entry = (JposEntry) evt.getNewValue();
		m_parent.getJposEntryTreePanel().getJposEntryList().add(entry.getLogicalName(), entry);

		m_parent.getJposEntryPanel().repaint();
	}

	public boolean action_OK()
	{
		// When fixEntry returns false, the customizer and listener stay attached so editing can go
		// on.
		if (m_cmzer.fixEntry()) {
			m_cmzer.removePropertyChangeListener(this);
			m_cmzer = null;
			return true;
    }

		return false;
  }

	public void action_Cancel()
	{
		// cancelEdit runs before the listener is removed.
		m_cmzer.cancelEdit();
		m_cmzer.removePropertyChangeListener(this);
		m_cmzer = null;
  }

	public JposEntry getEntry()
	{
		return(m_entry);
  }
}
