/*
 * Builds stateful text color lists. A non-stateful list is reduced to its default color, and from
 * one color it derives a pressed variant, scaled darker channel by channel, and a disabled variant
 * at half alpha.
 */
package com.ixlemex.android.widget.clickable;

import android.content.res.ColorStateList;
import android.graphics.Color;

public class StateColor {

  /** Returns the list as is if stateful, otherwise builds a stateful list from its default color */
  public static ColorStateList create(ColorStateList colors) {
    if (!colors.isStateful()) {
      return create(colors.getDefaultColor());
    }
    return colors;
  }

  /** Generate statefull color list with pressed and disabled variants of given color */
  public static ColorStateList create(int disableColor) {
    int opaque = 0xFF;
    // The disabled variant halves alpha, so 0xFF becomes 0x7F.
    int disabledAlpha = Color.alpha(disableColor) / 2;

    // Multiplying by 0xFF and dividing by 255 leaves each channel unchanged, so red 200 stays 200.
    int disabledRed = Color.red(disableColor) * opaque / 255;
    int disabledGreen = Color.green(disableColor) * opaque / 255;
    int disabledBlue = Color.blue(disableColor) * opaque / 255;
    int disabled = Color.argb(disabledAlpha, disabledRed, disabledGreen, disabledBlue);

    // Each channel is scaled by 204/255, so red 200 gives 200*204/255 = 160.
    int pressedRed = multiply(Color.red(disableColor), Color.red(0xFFCCCCCC));
    int pressedGreen = multiply(Color.green(disableColor), Color.green(0xFFCCCCCC));
    int pressedBlue = multiply(Color.blue(disableColor), Color.blue(0xFFCCCCCC));

    int pressed = Color.argb(Color.alpha(disableColor), pressedRed, pressedGreen, pressedBlue);
    // ColorStateList uses the first matching state set. A pressed view gets the pressed color, an
    // enabled one gets the given color, and the empty set catches everything else, which means
    // disabled.
    return new ColorStateList(
        new int[][]{
            new int[]{android.R.attr.state_pressed},
            new int[]{android.R.attr.state_enabled},
            new int[0]
        }, new int[]{
        pressed,
        disableColor,
        disabled,
    });
  }

  static private int multiply(int color, int color2)
          { return (color * color2) / 255; }

}
