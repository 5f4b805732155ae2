package com.sun.java.swing.plaf.mac;

import java.awt.Component;

/**
 * A couple of utilities for mac's UI delegates
 */
class MacUtils
{
  static boolean isLeftToRight(Component c)
  {
    return c.getComponentOrientation().isLeftToRight();
  }
}
