/*
 * Shows adapter items as a vertical stack of cards. The item at mTopIndex sits in front at full
 * scale, and up to mNumberOfStackedViews items behind it are shifted down and scaled by powers of
 * mScaleFactor. A fling calls scrollTop or scrollBottom, which add one card as an invisible child
 * and place it with reorderItems. They then move mTopIndex by one and animate each child from its
 * old slot to its new one. Child 0 holds the highest item index and the last child the lowest, so
 * earlier items draw on top. Adapter changes rebuild all children through updateData once no
 * animation runs, and the front item's id is kept so a rebuild or state restore finds it again.
 */
package com.ixlemex.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.FrameLayout;

import ch.dorbero.mobilelite.R;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout2 extends FrameLayout {

    /**
     * Both values are in ms. Cards in the stack wait ANIM_DURATION_1 − ANIM_DURATION_2 and then
     * move for ANIM_DURATION_2, while cards above the stack move for the full ANIM_DURATION_1, so
     * all finish together.
     */
    public static long ANIM_DURATION_1 = 400;
    public static long ANIM_DURATION_2 = 200;
    private static final String POSITION_KEY = "position_key";
    private static final String TOP_ID_KEY = "top_id_key";
    private static final String SUPER_KEY = "super_key";

    /**
     * Read from attributes with defaults 3, 0 and 1; a scale factor of 1 keeps every card at full
     * size.
     */
    private int mNumberOfStackedViews;
    private int mViewSpacing;
    private float mScaleFactor;
    private Adapter mAdapter;
    private OnClickListener mOnClickListener;
    private OnUpdatePosListener mOnUpdatePosListener;

    /**
     * Pools of views offered to the adapter for reuse, one per side a card can be added on.
     */
    private List<View> mTopViewCache = new ArrayList<>();
    private List<View> mBottomViewCache = new ArrayList<>();

    private int mTopIndex = 0;
    /**
     * Adapter id of the front item, which updateData looks up again; -1, set by clearPosition,
     * means start from the first item.
     */
    private long mSavedTopId;

    private DataSetObserver mDataObserver;
    /**
     * Set by the observer and cleared by updateData, so a change that arrives during an animation
     * is applied later by onFinishAnimation.
     */
    private boolean mNeedUpdateData;
    private GestureDetectorCompat mGestureDetector;
    private long mLastFlingTime;

    public SwipeLayout2(Context context) {
        this(context, null);
    }

    public SwipeLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout2(Context context, AttributeSet attrs,
                        int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        readAttributes(attrs);
        initialize();
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.SwipeLayout2);
        mNumberOfStackedViews = typedArray.getInt(R.styleable.SwipeLayout2_sl2_numberOfStackedViews, 3);
        mViewSpacing = typedArray.getDimensionPixelSize(R.styleable.SwipeLayout2_sl2_viewSpacing, 0);
        mScaleFactor = typedArray.getFloat(R.styleable.SwipeLayout2_sl2_scaleFactor, 1f);

        typedArray.recycle();
    }

    private void initialize() {
        setClipToPadding(false);
        setClipChildren(false);

        mDataObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                mNeedUpdateData = true;
                updateDataIfNeed();
            }
        };

        mGestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.OnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if(mOnClickListener != null){
                    // Reports the front item wherever in the stack the tap landed.
                    mOnClickListener.onSwipeItemClick(mTopIndex, mAdapter.getItemId(mTopIndex));
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                   float velocityY) {
                long curTimeInMillis = System.currentTimeMillis();
                // Flings within ANIM_DURATION_1 ms of the last accepted one are dropped, so each
                // scroll animation ends before the next starts.
                if (curTimeInMillis - mLastFlingTime < ANIM_DURATION_1) {
                    return false;
                }
                mLastFlingTime = curTimeInMillis;
                // A negative y velocity is an upward fling, which brings the next item to the
                // front.
                if (velocityY < 0) {
                    scrollTop();
                } else {
                    scrollBottom();
                }
                return false;
            }
        });

        setOnTouchListener((v, event) -> {
            mGestureDetector.onTouchEvent(event);
            // Claiming every touch sequence lets the detector see the full stream, whatever its
            // callbacks return.
            return true;
        });
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Index and id are wrapped in a Bundle together with FrameLayout's own state;
        // onRestoreInstanceState expects that Bundle back.
        Bundle savedState = new Bundle();
        savedState.putParcelable(SUPER_KEY, super.onSaveInstanceState());
        savedState.putInt(POSITION_KEY, mTopIndex);
        savedState.putLong(TOP_ID_KEY, mSavedTopId);
        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle savedState = (Bundle) state;
        Parcelable superState = savedState.getParcelable(SUPER_KEY);
        super.onRestoreInstanceState(superState);
        mTopIndex = savedState.getInt(POSITION_KEY);
        // The id too, so the next rebuild looks up the restored front item.
        mSavedTopId = savedState.getLong(TOP_ID_KEY);
    }

    public int getPosition() {
        return mTopIndex;
    }

    public void setOnUpdatePosListener(OnUpdatePosListener onUpdatePosListener) {
        mOnUpdatePosListener = onUpdatePosListener;
    }

    public void setOnClickListener(OnClickListener onClickListener){
        mOnClickListener = onClickListener;
    }

    /**
     * No children are built here; the stack appears when the adapter next reports a data change to
     * the observer.
     */
    public void setAdapter(Adapter adapter) {
        if (this.mAdapter != null) {
            this.mAdapter.unregisterDataSetObserver(this.mDataObserver);
        }
        this.mAdapter = adapter;
        this.mAdapter.registerDataSetObserver(this.mDataObserver);
    }

    public void clearPosition(){
        mSavedTopId = -1;
    }

    private void savePosition() {
        mSavedTopId = mAdapter.getItemId(mTopIndex);
    }

    private void notifyUpdatePos(){
        if(mOnUpdatePosListener == null){
            return;
        }
        mOnUpdatePosListener.onUpdatePosScroll(mTopIndex, mAdapter.getItemId(mTopIndex));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the full size offered without measuring children; addView measures each child when
        // it is added.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // set positions
        reorderItems();
    }

    private void updateDataIfNeed() {
        // A rebuild removes all children, so while an animation runs it waits, and the flag stays
        // set for onFinishAnimation.
        if (!mAnimateRun && mNeedUpdateData) {
            updateData();
        }
    }

    private void updateData() {
        removeAllViews();

        if (mAdapter == null) return;

        // If no item has the saved id, mTopIndex keeps its current value and is only clamped
        // below.
        if (mSavedTopId >= 0) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                if (mAdapter.getItemId(i) == mSavedTopId) {
                    mTopIndex = i;
                    break;
                }
            }
        } else {
            mTopIndex = 0;
        }

        // With 4 items and mTopIndex 6 the index becomes 3; with no items maxIndex is -1, and the
        // next check raises the index to 0.
        int maxIndex = mAdapter.getCount() - 1;
        if (mTopIndex > maxIndex) {
            mTopIndex = maxIndex;
        }

        if (mTopIndex < 0) {
            mTopIndex = 0;
        }

        savePosition();
        notifyUpdatePos();

        // Adds the item before the front one, the front one, and mNumberOfStackedViews behind it.
        // Each insert goes to child 0, so the highest index ends up at the back. With mTopIndex 0
        // and 3 stacked views, positions -1 to 3 are tried and addView skips -1.
        for (int i = -1; i < mNumberOfStackedViews + 1; i++) {
            addView(mTopIndex + i, false);
        }
        mNeedUpdateData = false;
        invalidate();
        requestLayout();
    }

    public void scrollTop() {
        if (mTopIndex >= mAdapter.getCount() - 1) {
            return;
        }

        int bottomIndex = (int) getChildAt(0).getTag(R.id.index);
        // With 3 stacked views, mTopIndex 5 and children 4 to 8: 8 − 5 = 3 < 4, so if item 9
        // exists it is added behind the rest.
        boolean needAddView = bottomIndex - mTopIndex < (mNumberOfStackedViews + 1)
                && bottomIndex + 1 < mAdapter.getCount();
        if (needAddView) {
            addView(bottomIndex + 1, false);
        }
        // This runs before mTopIndex moves, so the new card starts at the deepest slot (9 − 5 = 4
        // ≥ 3), and animateItems then moves it relative to the new front.
        reorderItems();

        mTopIndex++;
        savePosition();
        animateItems(true);
        removeUnusedView();
        notifyUpdatePos();
    }

    public void scrollBottom() {
        if (mTopIndex <= 0) {
            return;
        }

        int topIndex = (int) getChildAt(getChildCount() - 1).getTag(R.id.index);


        // With mTopIndex 5 and front child 4: 4 − 5 = −1 passes, so item 3 is appended and
        // reorderItems puts it above the top edge (3 − 5 = −2).
        boolean needAddView = topIndex - mTopIndex >= -1
                && topIndex - 1 >= 0;

        if (needAddView) {
            addView(topIndex - 1, true);
        }
        reorderItems();

        mTopIndex--;
        savePosition();
        animateItems(false);
        removeUnusedView();
        notifyUpdatePos();
    }

    private void removeUnusedView() {
        // Drops at most one card from each end per scroll: the front child once its index is more
        // than 3 below mTopIndex, and the back child once it is more than mNumberOfStackedViews +
        // 3 above it.
        View view = getChildAt(getChildCount() - 1);
        if ((int) view.getTag(R.id.index) - mTopIndex < -3) {
            removeView(view);
            view.layout(0, 0, 0, 0);
        }

        view = getChildAt(0);
        if ((int) view.getTag(R.id.index) - mTopIndex > mNumberOfStackedViews + 3) {
            removeView(view);
        }
    }

    private void addView(int position, boolean top) {
        if (position < 0 || position >= mAdapter.getCount()) {
            return;
        }

        View newChild = mAdapter.getView(position, getCachedView(top), this);
        // A hardware layer lets the scale and position animations run without redrawing the card's
        // contents on each frame.
        newChild.setLayerType(LAYER_TYPE_HARDWARE, null);
        ViewGroup.LayoutParams lp = newChild.getLayoutParams();
        // The layout params are turned into specs against this layout's size, as a parent does.
        newChild.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), 0, lp.width),
                getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY), 0, lp.height));

        // Tags drive later passes: index gives the slot, is_new has reorderItems place the card
        // once, and overlay is set only for Overlay views, to update their alpha.
        newChild.setTag(R.id.index, position);
        newChild.setTag(R.id.is_new, true);
        if (newChild instanceof Overlay) {
            newChild.setTag(R.id.overlay, newChild);
        }
        newChild.setVisibility(View.INVISIBLE);
        // true appends the card so it draws over the others; false puts it at child 0, behind all.
        addView(newChild, top ? getChildCount() : 0);
    }

    private void reorderItems() {
        if (getChildCount() == 0) return;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((boolean) child.getTag(R.id.is_new)) {
                Overlay overlay = (Overlay) child.getTag(R.id.overlay);

                // viewState is the card's distance from the front: 0 in front, positive behind,
                // and negative for items already scrolled past.
                int topOffset, viewState = (int) child.getTag(R.id.index) - mTopIndex;
                float scale;
                int centerX = (getWidth() - child.getMeasuredWidth()) / 2;
                int centerY = (getHeight() - child.getMeasuredHeight()) / 2;

                // Both negative branches put the card just above the top edge at full scale.
                if (viewState < -1) {
                    topOffset = -child.getMeasuredHeight();
                    scale = 1f;
                } else if (viewState >= 0) {
                    if (viewState >= 0 && viewState < mNumberOfStackedViews) {
                        // With scale factor 0.9, spacing 20, card height 100 and centerY 50, state
                        // 1 gives scale 0.9 and top 50 + 20·0.9 + 0.1·100/2 = 73.
                        scale = (float) Math.pow(mScaleFactor, viewState);
                        topOffset = (int) (centerY + viewState * mViewSpacing * scale + ((1f - scale) * child.getMeasuredHeight() / 2f));
                    } else {
                        // Cards deeper than the visible stack share its last slot, drawn under the
                        // card already there.
                        scale = (float) Math.pow(mScaleFactor, mNumberOfStackedViews - 1);
                        topOffset = (int) (centerY + (mNumberOfStackedViews - 1) * mViewSpacing * scale + ((1f - scale) * child.getMeasuredHeight() / 2f));
                    }
                } else {
                    topOffset = -child.getMeasuredHeight();
                    scale = 1f;
                }

                child.layout(centerX, topOffset, centerX + child.getMeasuredWidth(), topOffset + child.getMeasuredHeight());
                child.setLeft(centerX);
                child.setTop(topOffset);
                child.setScaleX(scale);
                child.setScaleY(scale);
                child.setTag(R.id.is_new, false);
                child.setVisibility(View.VISIBLE);
                if (overlay != null) {
                    // Overlay alpha grows as cards shrink: scale 0.9 gives 0.1·255·1.5 ≈ 38, and
                    // the front card gets 0.
                    overlay.setOverlayAlpha((int) ((1f - scale) * 255 * 1.5));
                }
                child.invalidate();
            }
        }
    }

    private boolean mAnimateRun;

    private void animateItems(boolean animateTop) {
        if (getChildCount() == 0) return;

        int centerX, centerY, topOffsetFrom, topOffsetTo,
                viewState, viewStateAnimate;
        float viewScale, viewScale1;
        Overlay overlay;
        long delay, duration;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            overlay = (Overlay) child.getTag(R.id.overlay);
            // viewState uses the already-moved mTopIndex, so it names the card's new slot;
            // viewStateAnimate adds the step back to give the slot it held before the scroll.
            viewState = (int) child.getTag(R.id.index) - mTopIndex;
            viewStateAnimate = (int) child.getTag(R.id.index) - mTopIndex + (animateTop ? 1 : -1);
            centerX = (getWidth() - child.getMeasuredWidth()) / 2;
            centerY = (getHeight() - child.getMeasuredHeight()) / 2;

            if (viewState <= -1) {
                topOffsetFrom = -child.getMeasuredHeight();
                viewScale = 1f;
            } else if (viewState >= 0 && viewState < mNumberOfStackedViews) {
                viewScale = (float) Math.pow(mScaleFactor, viewState);
                topOffsetFrom = (int) (centerY + viewState * mViewSpacing * viewScale + ((1f - viewScale) * child.getMeasuredHeight() / 2f));
            } else {
                viewState = mNumberOfStackedViews - 1;
                viewScale = (float) Math.pow(mScaleFactor, mNumberOfStackedViews - 1);
                topOffsetFrom = (int) (centerY + (mNumberOfStackedViews - 1) * mViewSpacing * viewScale + ((1f - viewScale) * child.getMeasuredHeight() / 2f));
            }

            if (viewStateAnimate <= -1) {
                topOffsetTo = -child.getMeasuredHeight();
                viewScale1 = 1f;
            } else if (viewStateAnimate >= 0 && viewStateAnimate < mNumberOfStackedViews) {
                viewScale1 = (float) Math.pow(mScaleFactor, viewStateAnimate);
                topOffsetTo = (int) (centerY + viewStateAnimate * mViewSpacing * viewScale1 + ((1f - viewScale1) * child.getMeasuredHeight() / 2f));
            } else {
                viewScale1 = (float) Math.pow(mScaleFactor, mNumberOfStackedViews - 1);
                topOffsetTo = (int) (centerY + (mNumberOfStackedViews - 1) * mViewSpacing * viewScale1 + ((1f - viewScale1) * child.getMeasuredHeight() / 2f));
            }

            // With the defaults, stacked cards wait 200 ms and move for 200 ms, and cards above
            // the edge move for 400 ms.
            delay = viewState >= 0 ? ANIM_DURATION_1 - ANIM_DURATION_2 : 0;
            duration = viewState >= 0 ? ANIM_DURATION_2 : ANIM_DURATION_1;

            child.clearAnimation();
            // The y and scale targets come from viewState, the card's new slot.
            child.animate()
                    .yBy(topOffsetTo)
                    .y(topOffsetFrom)
                    .scaleXBy(viewScale1)
                    .scaleYBy(viewScale1)
                    .scaleX(viewScale)
                    .scaleY(viewScale)
                    .setStartDelay(delay)
                    .setDuration(duration);

            if (overlay != null) {
                // The overlay gets alpha values from the old and new scale, on the same timing as
                // the card.
                overlay.overlayAnimate((int) ((1f - viewScale1) * 255 * 1.5), (int) ((1f - viewScale) * 255 * 1.5), delay, duration);
            }

            mAnimateRun = true;

            // Fires after ANIM_DURATION_1, when every card's animation has had time to end, then
            // clears mAnimateRun and applies any pending data change.
            postDelayed(this::onFinishAnimation, ANIM_DURATION_1);
        }
    }

    private void onFinishAnimation() {
        mAnimateRun = false;
        updateDataIfNeed();
    }

    private View getCachedView(boolean top) {
        List<View> cache = top ? mTopViewCache : mBottomViewCache;
        int size = cache.size();
        // Takes from the end of the list; null lets the adapter create a new view.
        return size == 0 ? null : cache.remove(size - 1);
    }

    private void addViewToCash(View view, boolean top) {
        if (top) {
            mTopViewCache.add(view);
        } else {
            mBottomViewCache.add(view);
        }
    }

    public interface OnUpdatePosListener {
        void onUpdatePosScroll(int position, long id);
    }

    public interface OnClickListener{
        void onSwipeItemClick(int position, long id);
    }
}
