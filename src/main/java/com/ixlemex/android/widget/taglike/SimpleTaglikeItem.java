/*
 * Mutable TaglikeItem whose id and text are set through setters. It always reports hasColor as
 * false, while getColor still returns one fixed color resource.
 */
package com.ixlemex.android.widget.taglike;

import ch.dorbero.mobilelite.R;

public class SimpleTaglikeItem implements TaglikeItem {

    private long mId;
    private String mText;

    public void setId(long id) {
         mId = id;
    }

    @Override
    public long getId() {
        return mId;
    }

    public void setText(String text) {
        mText = text;
    }

    @Override
    public String getText() {
        return mText;
    }

    @Override
    public int getColor() {
        return R.color.blue_light;
    }

    @Override
    public boolean hasColor() {
        return false;
    }
}
