// Stand-in for the OSP library's data tool access, written from how this project calls it.
package org.opensourcephysics.tools;

import org.opensourcephysics.drawing2d.ElementTrail;

/** The data tool used by the models: set once in a static initializer, a ToolForDataFull by default. */
public abstract class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData newTool) { tool = newTool; }

  public static ToolForData getTool() {
    if (tool == null) tool = new ToolForDataFull();
    return tool;
  }

  /** Shows the trails' data. */
  public abstract void showDataTool(ElementTrail... trails);
}
