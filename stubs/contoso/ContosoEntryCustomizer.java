package contoso;

import java.awt.GridLayout;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JTextField;

import jpos.config.JposEntry;
import jpos.config.simple.SimpleEntry;
import jpos.config.simple.editor.AbstractBeanCustomizer;
import jpos.util.JposEntryUtility;

/** Stand-in for the CONTOSO vendor's customizer: edits logicalName, deviceCategory and portName. */
public class ContosoEntryCustomizer extends AbstractBeanCustomizer
{
	static final String[] PROP_NAMES = { JposEntry.LOGICAL_NAME_PROP_NAME, JposEntry.DEVICE_CATEGORY_PROP_NAME, "portName" };
	JTextField[] m_fields = new JTextField[PROP_NAMES.length];

	public ContosoEntryCustomizer()
	{
		setLayout(new GridLayout(PROP_NAMES.length, 2));
		for (int i = 0; i < PROP_NAMES.length; i++) {
			m_fields[i] = new JTextField(20);
			add(new JLabel(PROP_NAMES[i]));
			add(m_fields[i]);
		}
	}

	public void setObject(Object entry)
	{
		super.setObject(entry);
		for (int i = 0; i < PROP_NAMES.length; i++) {
			m_fields[i].setText((String) m_entry.getPropertyValue(PROP_NAMES[i]));
		}
	}

	public boolean fixEntry()
	{
		String logicalName = m_fields[0].getText();
		if (logicalName.equals("")) {
			return(false);
		}
		for (Iterator i = m_entries.iterator(); i.hasNext();) {
			JposEntry other = (JposEntry) i.next();
			if (logicalName.equals(other.getLogicalName()) && !logicalName.equals(m_entry.getLogicalName())) {
				return(false);
			}
		}
		JposEntry entry = ((SimpleEntry) m_entry).copy();
		for (int i = 0; i < PROP_NAMES.length; i++) {
			entry.addProperty(PROP_NAMES[i], m_fields[i].getText());
		}
		entry.addProperty(JposEntry.VENDOR_NAME_PROP_NAME, "CONTOSO");
		JposEntryUtility.addMissingRequiredProps(entry);
		fireEntryFixed(entry);
		return(true);
	}
}
