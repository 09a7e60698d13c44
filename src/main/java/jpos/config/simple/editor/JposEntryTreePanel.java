/*
 * Shows the shared entry list as tree nodes under a hidden root, each node holding only a logical
 * name. A selection is mapped back to an entry by that name. A selected entry is loaded into the
 * frame's entry panel, and Copy and Delete are enabled while an entry is selected.
 */
package jpos.config.simple.editor;

import java.awt.BorderLayout;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import jpos.config.JposEntry;

/** Lists the logical names of the entry list; selecting one shows its entry in the entry panel. */
public class JposEntryTreePanel extends JPanel implements TreeSelectionListener
{
	JTree m_tree = new JTree();
	JposEntryList m_list = null;
	MainFrame m_parent = null;

	public JposEntryTreePanel(MainFrame parent, JposEntryList list)
	{
		m_parent = parent;
		m_list = list;
		setLayout(new BorderLayout());
		m_tree.setRootVisible(false);
		m_tree.addTreeSelectionListener(this);
		add(new JScrollPane(m_tree));
		refreshTree();
	}

	public JposEntryList getJposEntryList()
	{
		return(m_list);
	}

	/**
	 * Rebuilds the whole model from the list, sorted by the entries' own ordering, so callers run
	 * it after every add, remove or edit. Setting the new model also clears the old selection, and
	 * valueChanged then disables Copy and Delete.
	 */
	public void refreshTree()
	{
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("JposEntries");
		List entries = Collections.list(m_list.getEntries());
		Collections.sort(entries);
		for (Iterator i = entries.iterator(); i.hasNext();) {
			root.add(new DefaultMutableTreeNode(((JposEntry) i.next()).getLogicalName()));
		}
		m_tree.setModel(new DefaultTreeModel(root));
	}

	JposEntry getSelectedEntry()
	{
		TreePath path = m_tree.getSelectionPath();
		// The name is looked up again, so a node whose entry has left the list gives null.
		return(path == null ? null : m_list.getJposEntry(path.getLastPathComponent().toString()));
	}

	public void valueChanged(TreeSelectionEvent evt)
	{
		JposEntry entry = getSelectedEntry();
		if (entry != null) {
			m_parent.getJposEntryPanel().setJposEntry(entry);
		}
		m_parent.enableCopyDeleteSubMenus(entry != null);
	}
}
