/*
 * Maps editor formatting actions to integer codes and back: each constant carries a code, and a
 * table built once at class load lets fromInteger turn a code into its constant.
 */
package com.melnefen.torvitix.djh.activity.editer;

import java.util.HashMap;
import java.util.Map;

public enum ActionType {
  NONE(-1),
  BOLD(0),
  ITALIC(1),
  UNDERLINE(2),
  STRIKETHROUGH(3),
  FONTSIZE1(14),
  FONTSIZE2(16),
  FONTSIZE3(18),
  FONTSIZE4(20),
  FORE_COLOR(5),
  FONT_BACK_COLOR(6),
  TITLE_1(7),
  TITLE_2(8),
  QUOTE(9),
  ALIGNMENT1(10),
  ALIGNMENT2(11),
  ALIGNMENT3(12),
  LIST1(13),
  LIST2(14),
  HR(15),
  INDENT(16),
  INDENT_OUT(17),
  CLEAR(18),
  QUOTEBG(19);

  private static final Map<Integer, ActionType> actionTypeMap = new HashMap<>();
  private int value;

  ActionType(int value) {
    this.value = value;
  }

  static {
    // Codes shared by two constants (14, 16, 18) keep the one declared later, so fromInteger(14)
    // yields LIST2; a code with no constant gives null.
    for (ActionType actionType : ActionType.values()) {
      actionTypeMap.put(actionType.getValue(), actionType);
    }
  }

  public int getValue() {
    return value;
  }

  public static ActionType fromInteger(int x) {
    return actionTypeMap.get(x);
  }
}
