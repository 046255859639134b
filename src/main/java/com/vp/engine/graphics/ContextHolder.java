package com.vp.engine.graphics;

import com.vp.vslot1.GD;

/**
 * Holds a reference to the shared {@link GD}.
 *
 * @see GD
 */
public final class ContextHolder {

  /**
   * Starts null and is set only by the constructor; nothing in this class reads it.
   */
  private GD context = null;

  /**
   * @param context the shared {@link GD}
   */
  public ContextHolder(GD context) {
    this.context = context;
  }
}
