// Stand-in for the EJS runtime's applet launcher, written from how this project calls it.
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JComponent;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.swing.ControlFrame;

/** An applet that runs a simulation and shows its main window inside the page. */
@SuppressWarnings({ "serial", "removal" })
public class LauncherApplet extends JApplet {
  protected Model _model;
  protected Simulation _simulation;
  protected View _view;

  /** The frame that holds the applet, or null. */
  public Frame getParentFrame() {
    for (Component c = getParent(); c != null; c = c.getParent()) {
      if (c instanceof Frame) return (Frame) c;
    }
    return null;
  }

  /** The applet takes over the named window: its content is shown inside the applet. */
  public void captureWindow(Model model, String windowName) {
    ControlElement element = model._getView().getElement(windowName);
    if (!(element instanceof ControlFrame)) return;
    JComponent content = ((ControlFrame) element).capture();
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(content, BorderLayout.CENTER);
    validate();
  }

  public void _reset() { _model._reset(); }

  public void _initialize() { _model._initialize(); }
}
