/*
 * ImageView that wraps both its background and its image in StateDrawable, so each darkens when
 * pressed and fades when disabled. Every way of setting them that the class overrides ends in the
 * same wrapping.
 */
package com.ixlemex.android.widget.clickable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ClickableImageView extends ImageView {

  public ClickableImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ClickableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override public void setBackground(Drawable background) {
    super.setBackground(StateDrawable.create(background));
  }

  @SuppressWarnings("deprecation")
  @Override public void setBackgroundDrawable(Drawable background) {
    super.setBackgroundDrawable(StateDrawable.create(background));
  }

  @Override public void setImageDrawable(Drawable drawable) {
    Drawable d = StateDrawable.create(drawable);
    super.setImageDrawable(d);
  }

  @Override
  public void setImageResource(int resId) {
    // Resource id 0 clears the image through the superclass and skips any wrapping.
    if (resId == 0) {
      super.setImageResource(0);
    } else {
      // The drawable is loaded here rather than through super.setImageResource, so a resource
      // image is wrapped just like one passed to setImageDrawable.
      Drawable d = getResources().getDrawable(resId);
      super.setImageDrawable(StateDrawable.create(d));
    }
  }

}
