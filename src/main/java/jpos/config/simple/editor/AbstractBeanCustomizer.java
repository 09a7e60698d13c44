package jpos.config.simple.editor;

import java.beans.Customizer;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JPanel;

import jpos.config.JposEntry;

/** Base of vendor customizers: fixEntry() fires the finished entry to the customizer's own listeners. */
public abstract class AbstractBeanCustomizer extends JPanel implements Customizer
{
	protected List m_entries = null;
	protected JposEntry m_entry = null;
	PropertyChangeSupport m_listeners = new PropertyChangeSupport(this);

	public void setJposEntries(Enumeration entries)
	{
		m_entries = Collections.list(entries);
	}

	public void setObject(Object entry)
	{
		m_entry = (JposEntry) entry;
	}

	public abstract boolean fixEntry();

	/** Nothing to undo, as the entry handed to setObject is left unchanged. */
	public void cancelEdit()
	{
	}

	protected void fireEntryFixed(JposEntry entry)
	{
		m_listeners.firePropertyChange("entry", null, entry);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		m_listeners.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener)
	{
		m_listeners.removePropertyChangeListener(listener);
	}
}
