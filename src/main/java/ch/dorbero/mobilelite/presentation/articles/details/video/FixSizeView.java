/*
 * Sizes a plain view so that its height follows its width. The width comes from the suggested
 * minimum width, clamped by the parent's width spec through getSize. The height is then set to 65%
 * of that width, and the height spec is ignored.
 */
package ch.dorbero.mobilelite.presentation.articles.details.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FixSizeView extends View {

    public FixSizeView(final Context context) {
        super(context);
    }

    public FixSizeView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public FixSizeView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public FixSizeView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The suggested minimum is the larger of minWidth and the background's minimum width. With
        // neither set, an UNSPECIFIED or AT_MOST spec yields a width and height of 0.
        final int desiredWidth = this.getSuggestedMinimumWidth();
        final int width = getSize(desiredWidth, widthMeasureSpec);
        // With an EXACTLY width spec of 400 px, the width is 400 and the height is
        // (int)(400*0.65f) = 260. The int cast truncates any fraction.
        setMeasuredDimension(width, (int)(width*0.65f));
    }

    /**
     * Resolves one dimension from a wanted size and a measure spec. UNSPECIFIED keeps the wanted
     * size, AT_MOST caps it (wanted 500 with a limit of 300 gives 300), and EXACTLY takes the spec
     * size whatever was wanted.
     */
    public static int getSize(final int calculatedSize, final int measureSpec) {
        int size = calculatedSize;
        final int specMode = MeasureSpec.getMode(measureSpec);
        final int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                size = calculatedSize;
                break;
            case MeasureSpec.AT_MOST:
                size = Math.min(calculatedSize, specSize);
                break;
            case MeasureSpec.EXACTLY:
                size = specSize;
                break;
        }
        return size;
    }
}
