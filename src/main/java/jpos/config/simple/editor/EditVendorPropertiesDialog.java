/*
 * Runs one vendor's add customizer in a dialog. The customizer gets every entry of the tree's
 * list, so it can check the name against them. Its finished entry arrives here through
 * propertyChange. OK leaves the dialog open until fixEntry accepts, while Cancel closes it at
 * once.
 */
package jpos.config.simple.editor;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JDialog;

import jpos.config.JposEntry;

/** Hosts a vendor's add customizer with OK and Cancel; getNewEntry gives the finished entry. */
public class EditVendorPropertiesDialog extends JDialog implements ActionListener, PropertyChangeListener
{
	AbstractBeanCustomizer m_cmzer = null;
	JposEntry m_newEntry = null;

	public EditVendorPropertiesDialog(JposEntry entry, MainFrame parent, String vendorName) throws Exception
	{
		super(parent, vendorName);
		m_newEntry = entry;
		m_cmzer = new VendorBeansUtility(entry).getCustomizerClassAdd(vendorName);
		m_cmzer.setJposEntries(parent.getJposEntryTreePanel().getJposEntryList().getEntries());
		m_cmzer.setObject(entry);
		m_cmzer.addPropertyChangeListener(this);
		getContentPane().add(m_cmzer);
		getContentPane().add(JposEntryPanel.createButtons(this), BorderLayout.SOUTH);
	}

	/**
	 * Until the customizer fires a fixed entry, this is still the entry given to the constructor,
	 * also after Cancel.
	 */
	public JposEntry getNewEntry()
	{
		return(m_newEntry);
	}

	public void propertyChange(PropertyChangeEvent evt)
	{
		m_newEntry = (JposEntry) evt.getNewValue();
	}

	public void actionPerformed(ActionEvent evt)
	{
		// fixEntry returns false when it refuses the input, and the return then keeps the dialog
		// open for another try.
		if (evt.getActionCommand().equals("Cancel")) {
			m_cmzer.cancelEdit();
		} else if (!m_cmzer.fixEntry()) {
			return;
		}
		dispose();
	}
}
