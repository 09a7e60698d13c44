package jpos.config.simple.editor;

import jpos.config.JposEntry;
import jpos.config.simple.SimpleEntryRegistry;
import jpos.config.simple.xml.SimpleXmlRegPopulator;

/** The entries of the entries file by logical name, loaded and saved through JCL's XML populator. */
public class JposEntryList extends SimpleEntryRegistry
{
	public JposEntryList()
	{
		super(new SimpleXmlRegPopulator());
		load();
	}

	public void add(String logicalName, JposEntry entry)
	{
		addJposEntry(logicalName, entry);
	}

	public void remove(String logicalName)
	{
		removeJposEntry(logicalName);
	}
}
