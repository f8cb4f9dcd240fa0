/*
 * Static view helpers: a portrait check, a background swap that keeps the current padding, and the
 * error or normal colouring of a form field together with its label.
 */
package ch.dorbero.mobilelite.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ch.dorbero.mobilelite.R;

public class ViewUtils {

    private ViewUtils() {
    }

    public static boolean isPortrait(Context context) {
        // Landscape, square and undefined orientations all give false.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * setBackgroundResource drops the padding to the new background's; this keeps the old one.
     */
    public static void setViewBackgroundWithoutResettingPadding(View view, @DrawableRes int backgroundResId) {
        // Start and end padding are read as relative values, so in right-to-left layouts they
        // return to the same sides.
        int start = ViewCompat.getPaddingStart(view);
        int top = view.getPaddingTop();
        int end = ViewCompat.getPaddingEnd(view);
        int bottom = view.getPaddingBottom();
        view.setBackgroundResource(backgroundResId);
        ViewCompat.setPaddingRelative(view, start, top, end, bottom);
    }

    /**
     * Marks a form field and its label as wrong, or as right again.
     */
    public static void toggleEditTextAndLabelError(Context context, boolean isError, EditText editText, TextView label) {
        // One colour serves both views: the error colour when isError is true, the normal colour
        // otherwise.
        int color = ContextCompat.getColor(context, isError ? R.color.form_field_error : R.color.form_field_normal);
        label.setTextColor(color);
        // ColorStateList.valueOf gives the same colour for every state, so focus or press does not
        // change the field's tint.
        ViewCompat.setBackgroundTintList(editText, ColorStateList.valueOf(color));
    }
}
