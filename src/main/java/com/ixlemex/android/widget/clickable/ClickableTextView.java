/*
 * TextView counterpart of ClickableButton: it wraps each background in a StateDrawable and turns
 * each text color into a stateful StateColor list with pressed and disabled variants.
 */
package com.ixlemex.android.widget.clickable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class ClickableTextView extends TextView {

  public ClickableTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ClickableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override public void setBackground(Drawable background) {
    super.setBackground(StateDrawable.create(background));
  }

  @SuppressWarnings("deprecation")
  @Override public void setBackgroundDrawable(Drawable background) {
    super.setBackgroundDrawable(StateDrawable.create(background));
  }

  @Override public void setTextColor(int color) {
    // A single color becomes a three-state list: pressed, enabled and disabled.
    super.setTextColor(StateColor.create(color));
  }

  @Override public void setTextColor(ColorStateList colors) {
    super.setTextColor(StateColor.create(colors));
  }
}
