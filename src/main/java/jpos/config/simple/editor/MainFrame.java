/*
 * Builds the editor window around one entry list: the tree panel shows it, the entry panel edits
 * the selected entry, and the menus act on it. The panels reach each other only through this
 * frame's getters and its two enabling methods. Save stays on while changes are unsaved, and Copy
 * and Delete stay on while an entry is selected.
 */
package jpos.config.simple.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JSplitPane;

import jpos.config.JposEntry;
import jpos.config.simple.SimpleEntry;

/** The editor window: the entry tree, the entry panel, and the File, Edit and Vendor menus. */
public class MainFrame extends JFrame implements ActionListener
{
	JposEntryTreePanel m_treePanel = null;
	JposEntryPanel m_entryPanel = new JposEntryPanel(this);
	JMenuItem m_save = new JMenuItem("Save");
	JMenuItem m_copy = new JMenuItem("Copy");
	JMenuItem m_delete = new JMenuItem("Delete");

	public MainFrame() throws Exception
	{
		super("JavaPOS Entry Editor");
		// Building the list loads the entries file, so the tree starts out filled.
		m_treePanel = new JposEntryTreePanel(this, new JposEntryList());
		JMenuBar bar = new JMenuBar();
		bar.add(new JMenu("File")).add(m_save).addActionListener(this);
		JMenu edit = bar.add(new JMenu("Edit"));
		edit.add(m_copy).addActionListener(this);
		edit.add(m_delete).addActionListener(this);
		JMenu vendor = bar.add(new JMenu("Vendor"));
		// Each vendor name becomes one Vendor item, and all of them share a single listener.
		String[] vendorNames = new VendorBeansUtility(new SimpleEntry()).getVendorNames();
		VendorMenuActionListener listener = new VendorMenuActionListener(this);
		for (int i = 0; i < vendorNames.length; i++) {
			vendor.add(vendorNames[i]).addActionListener(listener);
		}
		setJMenuBar(bar);
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, m_treePanel, m_entryPanel);
		split.setDividerLocation(200);
		getContentPane().add(split);
		setEntriesChanged(false);
		enableCopyDeleteSubMenus(false);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setSize(640, 400);
	}

	public static void main(String[] args) throws Exception
	{
		new MainFrame().setVisible(true);
	}

	public JposEntryTreePanel getJposEntryTreePanel()
	{
		return(m_treePanel);
	}

	public JposEntryPanel getJposEntryPanel()
	{
		return(m_entryPanel);
	}

	public void enableCopyDeleteSubMenus(boolean enable)
	{
		m_copy.setEnabled(enable);
		m_delete.setEnabled(enable);
	}

	/**
	 * Edits, copies and deletes set this, and only a successful save clears it.
	 */
	public void setEntriesChanged(boolean changed)
	{
		m_save.setEnabled(changed);
	}

	public void actionPerformed(ActionEvent evt)
	{
		JposEntryList list = m_treePanel.getJposEntryList();
		JposEntry entry = m_treePanel.getSelectedEntry();
		if (evt.getSource() == m_save) {
			try {
				list.save();
				setEntriesChanged(false);
			} catch (Exception e) {
				// On failure Save stays enabled, so the same changes can be saved again.
				JOptionPane.showMessageDialog(this, e.getMessage(), "Save Error", JOptionPane.ERROR_MESSAGE);
			}
			return;
		}
		if (evt.getSource() == m_copy) {
			// A cancelled prompt gives null, and the early return then leaves the list and Save
			// untouched.
			String logicalName = JOptionPane.showInputDialog(this, "Logical name of the copy");
			if (logicalName == null) {
				return;
			}
			// The copy gets the typed name both as its logical-name property and as its key in the
			// list.
			entry = ((SimpleEntry) entry).copy();
			entry.addProperty(JposEntry.LOGICAL_NAME_PROP_NAME, logicalName);
			list.add(logicalName, entry);
		} else {
			// Delete is the only other item wired here, and like Copy it is enabled only after
			// valueChanged has seen a selected entry.
			list.remove(entry.getLogicalName());
		}
		// The panel may still show a removed or outdated entry, so it is cleared before the tree
		// is rebuilt.
		m_entryPanel.clearAll();
		m_treePanel.refreshTree();
		setEntriesChanged(true);
	}
}
