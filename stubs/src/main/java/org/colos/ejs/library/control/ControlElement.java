// Stand-in for the EJS runtime's control element, written from how this project calls it.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

/**
 * The common supertype of every Control* element. A property value is one of: a view variable
 * (bare, or %name%), a model call (%_model.method()%, evaluated at every update), or a constant
 * (one pair of surrounding double quotes is stripped).
 */
public abstract class ControlElement {
  private static final Color[] INDEXED = { Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN,
      Color.MAGENTA, Color.BLACK, Color.WHITE, Color.GRAY, Color.ORANGE, Color.PINK, Color.LIGHT_GRAY };

  protected EjsControl control;
  protected String name;
  protected ControlElement parentElement;
  private final Map<String, String> constants = new HashMap<String, String>();
  private final Map<String, String> variables = new HashMap<String, String>();
  private final Map<String, String> expressions = new HashMap<String, String>();
  private final Map<String, Object> computed = new HashMap<String, Object>();

  void attach(EjsControl control, String name) {
    this.control = control;
    this.name = name;
  }

  public String getName() { return name; }

  public abstract Object getObject();

  /** Sets a property from its string form and returns this element, so calls can be chained. */
  public ControlElement setProperty(String property, String value) {
    constants.remove(property);
    variables.remove(property);
    expressions.remove(property);
    computed.remove(property);
    String v = value == null ? null : value.trim();
    if (v != null && v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
      constants.put(property, v.substring(1, v.length() - 1));
    } else if (v != null && v.length() >= 2 && v.startsWith("%") && v.endsWith("%")) {
      String inner = v.substring(1, v.length() - 1);
      if (inner.indexOf('(') >= 0) {
        expressions.put(property, inner);
        computed.put(property, control.invokeAction(inner));
      } else {
        variables.put(property, inner);
      }
    } else if (v != null && !isAction(property) && control.isVariable(v)) {
      variables.put(property, v);
    } else {
      constants.put(property, v);
    }
    if ("parent".equals(property)) {
      parentElement = control.getElement(v);
      if (parentElement != null) parentElement.addChild(this);
    } else {
      propertyChanged(property);
    }
    if ("value".equals(property) || "variable".equals(property)) applyInitialValue();
    return this;
  }

  private static boolean isAction(String property) {
    String p = property.toLowerCase();
    return p.startsWith("action") || p.endsWith("action") || p.equals("onexit") || p.equals("_ejs_secondaction_");
  }

  /** Whether this element is a drawing panel (it gets the description pages' menu). */
  public boolean isDrawingPanel() { return false; }

  /** Called after a property (other than parent) was set. */
  protected void propertyChanged(String property) { }

  /** Called on the parent when a child names it as its parent. */
  protected void addChild(ControlElement child) { }

  /** Re-evaluates the model calls; runs before the elements' update. */
  void evaluateExpressions() {
    for (Map.Entry<String, String> e : expressions.entrySet()) {
      computed.put(e.getKey(), control.invokeAction(e.getValue()));
    }
  }

  /** Called at every view update, after the variables were propagated. */
  public void update() { }

  /** Called when the view is reset. */
  public void reset() {
    applyInitialValue();
  }

  /** Called by the view's clearData(): trails and tables forget their data. */
  public void clearData() { }

  /** A constant value together with a variable gives the variable that value. */
  private void applyInitialValue() {
    String var = variables.get("variable");
    String constant = constants.get("value");
    if (var == null || constant == null) return;
    Object current = control.getVariable(var);
    Object v = constant;
    if (current instanceof Double || current instanceof Float) v = Double.valueOf(constant);
    else if (current instanceof Integer) v = Integer.valueOf(constant);
    else if (current instanceof Boolean) v = Boolean.valueOf(constant);
    control.setValue(var, v);
    control.read(var);
  }

  // --- reading properties ---

  public boolean has(String property) {
    return constants.containsKey(property) || variables.containsKey(property) || expressions.containsKey(property);
  }

  /** The variable bound to the property, or null. */
  protected String variableOf(String property) { return variables.get(property); }

  /** The property's current value: the variable's value, the model call's result or the constant string. */
  public Object value(String property) {
    String var = variables.get(property);
    if (var != null) return control.getVariable(var);
    if (computed.containsKey(property)) return computed.get(property);
    return constants.get(property);
  }

  public String getString(String property, String def) {
    Object v = value(property);
    return v == null ? def : v.toString();
  }

  public double getDouble(String property, double def) { return toDouble(value(property), def); }

  public int getInt(String property, int def) { return (int) Math.round(toDouble(value(property), def)); }

  public boolean getBoolean(String property, boolean def) {
    Object v = value(property);
    if (v instanceof Boolean) return (Boolean) v;
    if (v instanceof String) return Boolean.parseBoolean(((String) v).trim());
    return def;
  }

  public Color getColor(String property, Color def) { return toColor(value(property), def); }

  public Font getFont(String property, Font def) {
    String s = getString(property, null);
    if (s == null) return def;
    String[] p = s.split(",");
    try {
      int style = p[1].trim().equalsIgnoreCase("BOLD") ? Font.BOLD
          : p[1].trim().equalsIgnoreCase("ITALIC") ? Font.ITALIC : Font.PLAIN;
      return new Font(p[0].trim(), style, Integer.parseInt(p[2].trim()));
    } catch (RuntimeException e) {
      return def;
    }
  }

  /** Element i of an array value, or the single value shared by all elements of a set. */
  public Object valueAt(String property, int i) {
    Object v = value(property);
    if (v != null && v.getClass().isArray()) {
      return i < java.lang.reflect.Array.getLength(v) ? java.lang.reflect.Array.get(v, i) : null;
    }
    return v;
  }

  public double getDouble(String property, int i, double def) { return toDouble(valueAt(property, i), def); }

  public Color getColor(String property, int i, Color def) { return toColor(valueAt(property, i), def); }

  public String getString(String property, int i, String def) {
    Object v = valueAt(property, i);
    return v == null ? def : v.toString();
  }

  public static double toDouble(Object v, double def) {
    if (v instanceof Number) return ((Number) v).doubleValue();
    if (v instanceof String) {
      try {
        return Double.parseDouble(((String) v).trim());
      } catch (NumberFormatException e) {
        return def;
      }
    }
    return def;
  }

  /** Colours: an index (0 red, 1 green, 2 blue, 3 yellow, 4 cyan, 5 magenta, ...), a name or "r,g,b[,a]". */
  public static Color toColor(Object v, Color def) {
    if (v instanceof Color) return (Color) v;
    if (v instanceof Number) return INDEXED[Math.floorMod(((Number) v).intValue(), INDEXED.length)];
    if (!(v instanceof String)) return def;
    String s = ((String) v).trim();
    if (s.isEmpty()) return def;
    if (s.matches("-?\\d+")) return INDEXED[Math.floorMod(Integer.parseInt(s), INDEXED.length)];
    String[] p = s.split(",");
    if (p.length >= 3) {
      try {
        int a = p.length > 3 ? Integer.parseInt(p[3].trim()) : 255;
        return new Color(Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()), Integer.parseInt(p[2].trim()), a);
      } catch (IllegalArgumentException e) {
        return def;
      }
    }
    for (java.lang.reflect.Field f : Color.class.getFields()) {
      if (f.getType() == Color.class && f.getName().replace("_", "").equalsIgnoreCase(s.replace("_", ""))) {
        try {
          return (Color) f.get(null);
        } catch (IllegalAccessException e) {
          return def;
        }
      }
    }
    return def;
  }

  // --- user edits ---

  /** A user changed the value shown by the property: the bound variable takes it and the model reads it. */
  protected void changed(String property, Object value) {
    String var = variables.get(property);
    if (var != null) control.userChange(var, value);
  }

  /** Runs the action string stored in the property, if any. */
  protected void runAction(String actionProperty) {
    String action = actionProperty == null ? null : constants.get(actionProperty);
    if (action != null && !action.isEmpty()) control.invokeAction(action);
  }

  /** Runs the action in the property, if any, then the element's second action. */
  protected void fire(String actionProperty) {
    runAction(actionProperty);
    runAction("_ejs_SecondAction_");
  }
}
