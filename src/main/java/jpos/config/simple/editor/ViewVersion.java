/*
 * Opens a small AWT window that shows a title label and a file name label, both placed at fixed
 * pixel positions. Both the OK button and closing the window end the whole JVM through
 * System.exit.
 */
package jpos.config.simple.editor;

import java.awt.Button;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class ViewVersion extends Frame implements ActionListener, WindowListener {

  public static void main(String[] args) {
    ViewVersion frame = new ViewVersion();
    frame.init();
    frame.show();
  }

  private void init() {
    this.setSize(300, 150);
    // With no layout manager, each component gets its location and size by hand inside the 300 by
    // 150 frame.
    this.setLayout(null);
    this.setTitle("CONTOSO JavaPOS ADK 1.80L");
    this.setFont(new Font("Dialog", Font.PLAIN, 15));

    Label title = new Label("CONTOSO JavaPOS Entry Editor");
    title.setLocation(30, 30);
    title.setSize(240, 30);
    this.add(title);

    Label fileName = new Label("File : ejee.jar");
    fileName.setLocation(30, 60);
    fileName.setSize(240, 30);
    this.add(fileName);

    Button ok = new Button("OK");
    // An x of 125 with a width of 50 centres the button, because (300 - 50) / 2 = 125.
    ok.setLocation(125, 110);
    ok.setSize(50, 30);
    ok.addActionListener(this);
    add(ok);

    this.addWindowListener(this);
  }

  public void actionPerformed(ActionEvent e) {
    // This stops the JVM itself, not only the frame, so it ends any program this window runs in.
    System.exit(0);
  }

  public void windowActivated(WindowEvent e) {}

  public void windowClosed(WindowEvent e) {}

  public void windowClosing(WindowEvent e) {
    System.exit(0);
  }

  public void windowDeiconified(WindowEvent e) {}

  public void windowDeactivated(WindowEvent e) {}

  public void windowIconified(WindowEvent e) {}

  public void windowOpened(WindowEvent e) {}
}
