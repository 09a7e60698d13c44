/*
 * Drives the editor through its Swing components on a visible frame built fresh for each test. It
 * checks the tree's names, the list's entries and the Save, Copy and Delete states. Helpers find
 * components by type anywhere under a container, click buttons on the event thread, and open menu
 * items whose dialogs may block the caller.
 */
package jpos.config.simple.editor;

import static org.junit.Assert.*;

import java.awt.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.locks.LockSupport;

import javax.swing.*;
import javax.swing.tree.TreeNode;

import jpos.config.simple.SimpleEntry;

import org.junit.Before;
import org.junit.Test;

public class EditorTest
{
	MainFrame m_frame = null;
	JposEntryList m_list = null;

	@Before
	public void setUp() throws Exception
	{
		// Each test works on a copy of jpos.xml under target, with the property pointing the
		// populator at it. Saves therefore never change the working-directory file, and each test
		// starts from the same entries.
		Files.copy(Paths.get("jpos.xml"), Paths.get("target/jpos.xml"), StandardCopyOption.REPLACE_EXISTING);
		System.setProperty("jpos.config.populatorFile", "target/jpos.xml");
		m_frame = new MainFrame();
		m_frame.setVisible(true);
		m_list = m_frame.getJposEntryTreePanel().getJposEntryList();
	}

	/**
	 * The search goes depth-first, parents before children, so indexes follow the order in which
	 * components were added.
	 */
	static ArrayList find(Container container, Class type)
	{
		ArrayList found = new ArrayList();
		for (Component child : container.getComponents()) {
			if (type.isInstance(child)) {
				found.add(child);
			}
			found.addAll(find((Container) child, type));
		}
		return(found);
	}

	/**
	 * In a customizer with logicalName, deviceCategory and portName rows, index 0 is the name and
	 * 2 the port.
	 */
	static JTextField field(Container container, int i)
	{
		return((JTextField) find(container, JTextField.class).get(i));
	}

	/** Clicks the button, and waits until the click is handled. */
	static void click(Container container, String text) throws Exception
	{
		for (Object button : find(container, JButton.class)) {
			if (text.equals(((JButton) button).getText())) {
				SwingUtilities.invokeAndWait(((JButton) button)::doClick);
			}
		}
		// This empty task runs only after whatever the click queued, so the caller sees its
		// results.
		SwingUtilities.invokeAndWait(() -> {});
	}

	/** Clicks the item, and returns the dialog that it shows. */
	static JDialog dialogOf(AbstractButton item)
	{
		// invokeLater keeps the test thread free when the item opens a modal dialog. The loop then
		// polls every 0.2 s for the first showing JDialog, so any earlier dialog must be closed
		// first.
		SwingUtilities.invokeLater(item::doClick);
		for (;;) {
			LockSupport.parkNanos(200000000);
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					return((JDialog) window);
				}
			}
		}
	}

	String names()
	{
		// Prints the logical names in tree order, for example [CashDrawer1, Printer1].
		return(Collections.list(((TreeNode) m_frame.getJposEntryTreePanel().m_tree.getModel().getRoot()).children()).toString());
	}

	Object port(String logicalName)
	{
		return(m_list.getJposEntry(logicalName).getPropertyValue("portName"));
	}

	@Test
	public void viewVersionShowsItsWindow()
	{
		ViewVersion.main(null);
		Frame frame = Frame.getFrames()[Frame.getFrames().length - 1];
		assertEquals("CONTOSO JavaPOS ADK 1.80L", frame.getTitle());
		assertEquals(new Dimension(300, 150), frame.getSize());
		assertEquals("CONTOSO JavaPOS Entry Editor", ((Label) frame.getComponent(0)).getText());
		assertEquals("File : ejee.jar", ((Label) frame.getComponent(1)).getText());
	}

	@Test
	public void startListsTheEntriesAndSelectingOneShowsIt()
	{
		assertEquals("[CashDrawer1, Printer1]", names());
		assertFalse(m_frame.m_copy.isEnabled());
		// The root is hidden and the names are sorted, so row 1 is Printer1.
		m_frame.getJposEntryTreePanel().m_tree.setSelectionRow(1);
		assertTrue(m_frame.m_copy.isEnabled() && m_frame.m_delete.isEnabled());
		assertEquals("COM2", field(m_frame.getJposEntryPanel(), 2).getText());
	}

	@Test
	public void deleteMarksChangesAndSaveWritesTheList() throws Exception
	{
		assertFalse(m_frame.m_save.isEnabled());
		m_frame.getJposEntryTreePanel().m_tree.setSelectionRow(0);
		m_frame.m_delete.doClick();
		m_frame.m_save.doClick();
		assertFalse(m_frame.m_save.isEnabled());
		assertEquals("[Printer1]", names());
		// A new list reloads the saved file, so a missing CashDrawer1 shows that Save wrote it.
		assertNull(new JposEntryList().getJposEntry("CashDrawer1"));
	}

	@Test
	public void copyAddsUnderTheTypedNameAndCancelCopiesNothing() throws Exception
	{
		m_frame.getJposEntryTreePanel().m_tree.setSelectionRow(1);
		click(dialogOf(m_frame.m_copy), "Cancel");
		JDialog dialog = dialogOf(m_frame.m_copy);
		field(dialog, 0).setText("Printer2");
		click(dialog, "OK");
		assertEquals("[CashDrawer1, Printer1, Printer2]", names());
		assertEquals("COM2", port("Printer2"));
		assertTrue(m_frame.m_save.isEnabled());
	}

	@Test
	public void vendorAddsAnEntryWithAFreeLogicalNameOnly() throws Exception
	{
		JMenuItem unknown = new JMenuItem("UNKNOWN");
		unknown.addActionListener(new VendorMenuActionListener(m_frame));
		JDialog dialog = dialogOf(unknown);
		assertEquals("Bean class Error", dialog.getTitle());
		click(dialog, "OK");
		JMenuItem contoso = m_frame.getJMenuBar().getMenu(2).getItem(0);
		click(dialogOf(contoso), "Cancel");
		assertFalse(m_frame.m_save.isEnabled());
		dialog = dialogOf(contoso);
		click(dialog, "OK");
		field(dialog, 0).setText("Printer1");
		// Printer1 is already taken, so fixEntry refuses it and the dialog stays open.
		click(dialog, "OK");
		assertTrue(dialog.isShowing());
		field(dialog, 0).setText("Scanner1");
		field(dialog, 2).setText("COM3");
		click(dialog, "OK");
		assertEquals("[CashDrawer1, Printer1, Scanner1]", names());
		assertEquals("COM3", port("Scanner1"));
		assertTrue(m_frame.m_save.isEnabled());
	}

	@Test
	public void editReplacesTheEntryOnceAndCancelKeepsIt() throws Exception
	{
		JposEntryPanel panel = m_frame.getJposEntryPanel();
		panel.setJposEntry(m_list.getJposEntry("Printer1"));
		field(panel, 2).setText("COM9");
		click(panel, "Cancel");
		assertEquals("COM2", port("Printer1"));
		panel.setJposEntry(m_list.getJposEntry("Printer1"));
		field(panel, 0).setText("");
		field(panel, 2).setText("COM9");
		// An empty name is refused, so the panel stays for the second OK. The accepted rename then
		// replaces Printer1 rather than adding an entry.
		click(panel, "OK");
		field(panel, 0).setText("Printer9");
		click(panel, "OK");
		assertEquals("[CashDrawer1, Printer9]", names());
		assertEquals("COM9", port("Printer9"));
		assertTrue(m_frame.m_save.isEnabled());
		SimpleEntry other = new SimpleEntry();
		other.addProperty("vendorName", "OTHER");
		panel.setJposEntry(other);
		// No edit panel can be built for vendor OTHER, so the first component is the error label.
		assertTrue(((JLabel) panel.getComponent(0)).getText().startsWith("Bean class Error"));
	}
}
