/*
 * Item shown as a tag: an id, display text, a color resource id and a hasColor flag.
 */
package com.ixlemex.android.widget.taglike;

import android.support.annotation.ColorRes;

public interface TaglikeItem {

    long getId();
    String getText();

    @ColorRes
    int getColor();
    boolean hasColor();
}
