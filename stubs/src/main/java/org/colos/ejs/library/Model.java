// Stand-in for the EJS runtime's Model, written from how this project calls it.
package org.colos.ejs.library;

import org.opensourcephysics.drawing2d.ElementTrail;
import org.opensourcephysics.tools.ToolForData;

/** The base of every simulation model: its pages are run by the Simulation. */
public abstract class Model {
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  protected final Tools _tools = new Tools();

  /** The model's access to the data tool. */
  public static class Tools {
    public void showDataTool(ElementTrail... trails) { ToolForData.getTool().showDataTool(trails); }
  }

  public abstract View _getView();

  public abstract Simulation _getSimulation();

  public abstract int _getPreferredStepsPerDisplay();

  public abstract void _resetModel();

  public abstract void _initializeModel();

  public abstract void _resetSolvers();

  public abstract void _stepModel();

  public abstract void _updateModel();

  public abstract void _freeMemory();

  public boolean _isApplet() { return __theApplet != null; }

  public LauncherApplet _getApplet() { return __theApplet; }

  public void _reset() { _getSimulation().reset(); }

  public void _initialize() { _getSimulation().initialize(); }

  public void _play() { _getSimulation().play(); }

  public void _pause() { _getSimulation().pause(); }

  public void _step() { _getSimulation().step(); }

  public boolean _isPaused() { return _getSimulation().isPaused(); }

  public void _onExit() { _getSimulation().onExit(); }
}
