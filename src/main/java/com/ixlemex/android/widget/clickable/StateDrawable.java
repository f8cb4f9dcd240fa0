/*
 * Wraps a single drawable as one layer and restyles it on each state change. A lighting filter
 * applies while pressed, and alpha drops whenever state_enabled is absent. Because the class
 * always reports itself stateful, views pass it state updates even when the source drawable
 * ignores them.
 */
package com.ixlemex.android.widget.clickable;

import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/**
 * Drawable that darkens when pressed and fades when disabled
 */
public class StateDrawable extends LayerDrawable {

  static public Drawable create(Drawable source) {
    return source == null ? null : new StateDrawable(source);
  }

  /**
   * Multiplies each channel by 0xCC/0xFF, about 80 percent, and adds 1 to blue.
   */
  protected ColorFilter mPressedFilter =
      new LightingColorFilter(0xFFCCCCCC, 0x00000001);

  /**
   * The alpha 0x82, which is 130 of 255, applies whenever the state set lacks state_enabled.
   */
  protected int mDisabledAlpha = 0x82;

  public StateDrawable(Drawable source) {
    super(new Drawable[] { source });
  }

  @Override
  protected boolean onStateChange(int[] states) {
    boolean pressed = false, enabled = false;
    for (int i = 0, n = states.length; i < n; i++) {
      switch (states[i]) {
        case android.R.attr.state_pressed:
          pressed = true;
          break;
        case android.R.attr.state_enabled:
          enabled = true;
          break;
      }
    }
    // Mutating first keeps the filter and alpha from spreading to other drawables that share the
    // same constant state.
    mutate();
    setColorFilter(pressed ? mPressedFilter : null);
    // An empty state array counts as disabled as well as unpressed, so the drawable is drawn
    // faded.
    setAlpha(enabled ? 255 : mDisabledAlpha);
    invalidateSelf();
    return super.onStateChange(states);
  }

  /**
   * Reporting true makes the view deliver state changes even when the wrapped drawable is not
   * stateful itself.
   */
  @Override public boolean isStateful() {
    return true;
  }

}
