/*
 * Holds the edit view of one entry at a time. setJposEntry swaps in a VendorPropsEditPanel with OK
 * and Cancel, or an error label when that panel cannot be built. An accepted OK refreshes the tree
 * and enables Save, and a Cancel or an accepted OK clears the panel.
 */
package jpos.config.simple.editor;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jpos.config.JposEntry;

/** Shows the selected entry in its vendor's edit customizer, with OK and Cancel. */
public class JposEntryPanel extends JPanel implements ActionListener
{
	VendorPropsEditPanel m_editPanel = null;
	MainFrame m_parent = null;

	public JposEntryPanel(MainFrame parent)
	{
		m_parent = parent;
		setLayout(new BorderLayout());
	}

	/**
	 * Each button's action command defaults to its text, so listeners tell the two apart by
	 * comparing with "Cancel".
	 */
	static JPanel createButtons(ActionListener listener)
	{
		JPanel buttons = new JPanel();
		String[] names = { "OK", "Cancel" };
		for (int i = 0; i < names.length; i++) {
			JButton button = new JButton(names[i]);
			button.addActionListener(listener);
			buttons.add(button);
		}
		return(buttons);
	}

	public void setJposEntry(JposEntry entry)
	{
		clearAll();
		try {
			m_editPanel = new VendorPropsEditPanel(m_parent, entry);
			add(m_editPanel);
			add(createButtons(this), BorderLayout.SOUTH);
		} catch (Exception e) {
			add(new JLabel("Bean class Error: " + e.getMessage()), BorderLayout.NORTH);
		}
		revalidate();
	}

	public void clearAll()
	{
		removeAll();
		m_editPanel = null;
		revalidate();
		repaint();
	}

	public void actionPerformed(ActionEvent evt)
	{
		if (evt.getActionCommand().equals("Cancel")) {
			m_editPanel.action_Cancel();
		} else if (m_editPanel.action_OK()) {
			m_parent.getJposEntryTreePanel().refreshTree();
			m_parent.setEntriesChanged(true);
		} else {
			// A refused OK returns before clearAll, so the edited values stay on screen.
			return;
		}
		clearAll();
	}
}
