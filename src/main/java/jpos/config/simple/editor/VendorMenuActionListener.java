/*
 * Handles a vendor menu action by showing a modal EditVendorPropertiesDialog on a blank
 * SimpleEntry, passing the action command, and then reading back the dialog's new entry. An entry
 * that differs from a fresh SimpleEntry replaces the list entry with the same logical name and is
 * shown in the entry panel. The tree is then refreshed and the entries are marked changed.
 */
package jpos.config.simple.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import jpos.config.JposEntry;
import jpos.config.simple.SimpleEntry;

public class VendorMenuActionListener implements ActionListener {
    MainFrame m_parent;
    EditVendorPropertiesDialog dlg;

    public VendorMenuActionListener(MainFrame f) {
        m_parent = f;
    }

    public void actionPerformed(ActionEvent evt) {
        JposEntry entry = new SimpleEntry();
        try {
            dlg = new EditVendorPropertiesDialog(entry, m_parent, evt.getActionCommand());
            // The dialog is modal, so setVisible blocks until it closes and getNewEntry reads the
            // finished result.
            dlg.setModal(true);
            dlg.pack();
            dlg.setVisible(true);
            entry = dlg.getNewEntry();
        } catch (Exception e) {
          // The assignment from getNewEntry only happens if nothing threw, so after an error entry
          // is still blank and the update below is skipped.
          JOptionPane.showMessageDialog(m_parent, e.getMessage(), "Bean class Error", JOptionPane.ERROR_MESSAGE);
        }
        if (!entry.equals(new SimpleEntry())) {
        	String logicalName = entry.getLogicalName();
        	// Removing before adding replaces an existing entry with the same logical name instead
        	// of keeping both.
        	m_parent.getJposEntryTreePanel().getJposEntryList().remove(logicalName);
        	m_parent.getJposEntryTreePanel().getJposEntryList().add(logicalName,entry);
        	m_parent.getJposEntryPanel().setJposEntry(entry);
        	m_parent.getJposEntryPanel().clearAll();
        	m_parent.enableCopyDeleteSubMenus(false);
        	m_parent.getJposEntryTreePanel().refreshTree();
        	m_parent.setEntriesChanged(true);
        }

        dlg = null;
    }
}
