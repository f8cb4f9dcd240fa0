/*
 * Lays out tag chips plus a trailing add button in rows inside a FrameLayout. init adds the add
 * button as the first child. setItems then inserts chips in front of it, so it stays last. Chip
 * removals and add clicks go through mInternalEventListener to whatever EventListener is set.
 * onMeasure fills mRows and lists children that did not fit in mToBeRemoved. In vertical mode it
 * wraps children into as many rows as fit the width; in horizontal mode it deals them round-robin
 * over a fixed row count. onLayout places rows from those lists, so it depends on the preceding
 * measure pass.
 */
package com.ixlemex.android.widget.taglike;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.presentation.common.Form;

import com.ixlemex.android.utils.MeasureUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class TaglikeListView extends FrameLayout  implements TaglikeListContract.View, Form<Void> {

    private View mAddButton;

    private boolean mEditable;

    /**
     * Rows built by the latest measure pass and read by onLayout; cleared at the start of every
     * onMeasure.
     */
    private ArrayList<Row> mRows = new ArrayList<>();

    /**
     * Children that the vertical measure pass could not fit in the available height; onLayout
     * gives them zero size so they are not shown.
     */
    private List<View> mToBeRemoved = new ArrayList<>();

    private int mHorizontalSpacing;

    private int mVerticalSpacing;

    /**
     * Row count for horizontal mode; stays 0 unless icv_rowCount is set, and
     * measureHorizontalOrientation divides by it.
     */
    private int mRowCount;

    /**
     * Last list passed to setItems, kept so a repeat call with the same instance is skipped and so
     * validity can be reported.
     */
    private List<TaglikeItem> mInterests;

    private TaglikeListContract.EventListener mEventListener;

    private int mGravity = Gravity.LEFT;

    /**
     * Chip text size in pixels, or -1 when icv_chipTextSize is absent, in which case chips keep
     * the size from their layout.
     */
    private int mChipTextSize;

    private boolean mColorUpChips;

    private static final int HORIZONTAL = 1;
    private static final int VERTICAL = 0;

    /**
     * Picks the measure algorithm in onMeasure; any value other than HORIZONTAL takes the vertical
     * path.
     */
    private int mOrientation = VERTICAL;

    public TaglikeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TaglikeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Attributes are read first; the add button is then added as the only child, which setItems
     * relies on to keep it last.
     */
    private void init(Context context, AttributeSet attrs) {
        initAttrs(context, attrs);
        initAddButton(context);
    }

    private void initAddButton(Context context) {
        mAddButton = LayoutInflater.from(context).inflate(R.layout.taglike_item_add, this, false);
        addView(mAddButton);
        // Goes through the internal forwarder, so a listener set later, or none at all, is handled
        // at click time.
        mAddButton.setOnClickListener(view -> mInternalEventListener.onAdd());
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InterestsCompactView);
        mEditable = a.getBoolean(R.styleable.InterestsCompactView_icv_editable, true);
        mGravity = a.getInt(R.styleable.InterestsCompactView_icv_gravity, Gravity.LEFT);
        //noinspection WrongConstant
        mOrientation = a.getInteger(R.styleable.InterestsCompactView_icv_orientation, mOrientation);
        mRowCount = a.getInteger(R.styleable.InterestsCompactView_icv_rowCount, mRowCount);
        mChipTextSize = a.getDimensionPixelOffset(R.styleable.InterestsCompactView_icv_chipTextSize, -1);
        mColorUpChips = a.getBoolean(R.styleable.InterestsCompactView_icv_colorUpChips, mColorUpChips);
        a.recycle();

        // Spacing comes from dimension resources, not attributes, so it is the same for every
        // instance.
        mHorizontalSpacing = context.getResources().getDimensionPixelOffset(R.dimen.profile_interests_chips_spacing_horizontal);
        mVerticalSpacing = context.getResources().getDimensionPixelOffset(R.dimen.profile_interests_chips_spacing_vertical);
    }

    public void setEventListener(TaglikeListContract.EventListener eventListener) {
        mEventListener = eventListener;
    }

    @Override
    public void setItems(List<TaglikeItem> interests) {
        // Compared by reference: passing the same list object again, even with changed contents,
        // rebuilds nothing.
        if (interests == mInterests) return;
        mInterests = interests;

        // Removes every child but the last one, the add button, dropping chips from a previous
        // call.
        if (getChildCount() > 1) {
            removeViews(0, getChildCount() - 1);
        }

        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Iterates backwards and inserts each chip at index 0, so chips end up in list order in
        // front of the add button. Example: items A, B, C insert C, then B before it, then A,
        // giving A B C add.
        for (int i = interests.size() - 1; i >= 0; i--) {
            TaglikeItem interest = interests.get(i);
            ChipView chipView = (ChipView) inflater.inflate(R.layout.taglike_chip, this, false);
            if (mChipTextSize != -1) {
                chipView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mChipTextSize);
            }
            chipView.setText(interest.getText());
            chipView.setCleanDrawableVisible(mEditable);

            // Tinting needs both the attribute and an item color; the text color is switched to
            // textColorPrimaryInverse together with the tint.
            if (mColorUpChips && interest.hasColor()) {
                chipView.setBackgroundTint(interest.getColor());
                chipView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.textColorPrimaryInverse, context.getTheme()));
            }

            // The chip removes its own view without touching mInterests; the owner learns of it
            // only through onRemove.
            chipView.setListener(chip -> {
                mInternalEventListener.onRemove(interest);
                removeView(chip);
            });
            addView(chipView, 0);
        }
        // The add button is hidden when not editable or once there are 7 or more items; for
        // example 6 items show it, 7 hide it.
        mAddButton.setVisibility(!mEditable || interests.size() >= 7 ? GONE : VISIBLE);
        // Validity is re-reported after each rebuild, then a new measure and layout pass is
        // requested to arrange the chips.
        notifyListener();
        requestLayout();
    }

    @Override
    public void addStaticItems(List<View> views) {
        for (View view : views) {
            addView(view);
        }
        requestLayout();
    }

    @Override
    public void setStaticItems(List<View> views) {
        // Clears every child, add button included, without requesting layout; addStaticItems
        // requests it afterwards.
        removeAllViewsInLayout();
        addStaticItems(views);
    }

    /**
     * Forwards each event to mEventListener only when one is set, so chips and the add button can
     * hold this object from construction on.
     */
    private TaglikeListContract.EventListener mInternalEventListener = new TaglikeListContract.EventListener() {
        @Override
        public void onAdd() {
            if (mEventListener != null) {
                mEventListener.onAdd();
            }
        }

        @Override
        public void onRemove(TaglikeItem interest) {
            if (mEventListener != null) {
                mEventListener.onRemove(interest);
            }
        }

        @Override
        public void onClick(TaglikeItem interest) {
            if (mEventListener != null) {
                mEventListener.onClick(interest);
            }
        }

        @Override
        public void refresh(boolean updateRequired) {
            if (mEventListener != null) {
                mEventListener.refresh(updateRequired);
            }
        }
    };

    /**
     * Valid means at least one item; a null list, as before the first setItems, counts as invalid.
     */
    private void notifyListener() {
        if (mListener != null) {
            mListener.onValidStateChanged(mInterests != null && mInterests.size() >= 1);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // FrameLayout's measure runs first, then the row pass below overrides the measured size
        // with setMeasuredDimension.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Both lists are rebuilt from scratch each pass, so onLayout always sees the rows of the
        // latest measure.
        mRows.clear();
        mToBeRemoved.clear();

        if (mOrientation == HORIZONTAL) {
            measureHorizontalOrientation(widthMeasureSpec, heightMeasureSpec);
        } else {
            measureVerticalOrientation(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Wraps children left to right into rows no wider than selfWidth, stopping once the next row
     * would exceed the available height unless the height is unspecified. The measured height
     * adds, per row, the height of the child that started it, plus spacing between rows.
     */
    private void measureVerticalOrientation(int widthMeasureSpec, int heightMeasureSpec) {
        int selfWidth = MeasureUtils.getMeasurement(widthMeasureSpec, 0);
        int selfHeight = MeasureUtils.getMeasurement(heightMeasureSpec, 0);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Determine if scrollable.
        final boolean scrollable = heightMode == MeasureSpec.UNSPECIFIED;
        // For AT_MOST the spec size is the height limit; in other modes the MeasureUtils value is
        // kept.
        if (heightMode == MeasureSpec.AT_MOST) {
            selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        }

        int childs = getChildCount();

        int selfHeightUsed = 0;
        Row currentRow = null;
        int i = 0;
        for (; i < childs; i++) {
            View child = getChildAt(i);
            // Gone children take no space and join no row, but they are still counted by i, so
            // after a break they can land in mToBeRemoved.
            if (child.getVisibility() == GONE) {
                continue;
            }

            // We are not doing actual measurements here, so using UNSPECIFIED in order to imitate
            // "wrap_content" semantics.
            child.measure(MeasureSpec.makeMeasureSpec(selfWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            int childHeight = child.getMeasuredHeight();
            int childWidth = child.getMeasuredWidth();

            if (currentRow == null) {
                // The first row must fit the child's full height; with selfHeight 50 and a 60 px
                // first child nothing is placed and every child goes to mToBeRemoved.
                if (selfHeight - childHeight < selfHeightUsed && !scrollable) break;
                currentRow = new Row();
                mRows.add(currentRow);
                selfHeightUsed += childHeight;
            }

            // An empty row takes any child; otherwise spacing is required. Example: width 300, row 200,
            // spacing 8: a 92 px child fits (100 >= 100), a 93 px child starts a new row.
            if (currentRow.children.isEmpty() || selfWidth - currentRow.width >= mHorizontalSpacing + childWidth) {
                currentRow.width += childWidth;
                if (currentRow.children.size() > 0) {
                    // Spacing is added only between children, never before the first one in a row.
                    currentRow.width += mHorizontalSpacing;
                }
                currentRow.height = Math.max(currentRow.height, childHeight);
                currentRow.children.add(child);
            } else {
                // A new row needs its height plus vertical spacing. Example: selfHeight 100, 40
                // used, spacing 8, child 40: 52 >= 40, so a second row starts and 88 is used; a
                // third such row fails (52 < 88) and the loop stops.
                if (selfHeight - childHeight - mVerticalSpacing < selfHeightUsed && !scrollable)
                    break;
                currentRow = new Row();
                mRows.add(currentRow);
                currentRow.width = childWidth;
                currentRow.height = childHeight;
                currentRow.children.add(child);

                selfHeightUsed += childHeight + mVerticalSpacing;
            }
        }
        // The child at the break index and every later one stay out of the rows; onLayout
        // collapses them.
        if (i != childs) {
            for (; i < childs; i++) {
                mToBeRemoved.add(getChildAt(i));
            }
        }
        setMeasuredDimension(selfWidth, selfHeightUsed);
    }

    /**
     * Deals children round-robin over mRowCount rows: child i goes to row i % mRowCount, so with 2
     * rows children 0, 2, 4 share the first row and 1, 3 the second. Children are measured
     * unconstrained, and the view's width becomes that of its widest row.
     */
    private void measureHorizontalOrientation(int widthMeasureSpec, int heightMeasureSpec) {
        int childs = getChildCount();
        int selfHeightUsed = 0;

        // Init rows.
        Row currentRow = null;
        for (int i = 0; i < childs; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            // Allow to use measurements from children views.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            if (currentRow == null) {
                currentRow = new Row();
                mRows.add(currentRow);
            }

            int childHeight = child.getMeasuredHeight();
            int childWidth = child.getMeasuredWidth();

            // Only the first mRowCount indexes create rows and add height, so the height is the
            // first child of each row plus spacing between rows.
            if (i == 0) {
                selfHeightUsed += childHeight;
            } else if (i < mRowCount) {
                currentRow = new Row();
                mRows.add(currentRow);
                selfHeightUsed += childHeight + mVerticalSpacing;
            }

            // Every child except the last adds trailing horizontal spacing to its row's width.
            if (i + 1 < childs) {
                childWidth += mHorizontalSpacing;
            }
            // Picks the target row by index; mRowCount must be at least 1 here or the modulo
            // throws.
            currentRow = mRows.get(i % mRowCount);
            currentRow.width += childWidth;
            currentRow.height = Math.max(childHeight, currentRow.height);
            currentRow.children.add(child);
        }

        // Determine the width.
        int selfWidth = 0;
        for (int i = 0; i < mRows.size(); i++) {
            selfWidth = Math.max(mRows.get(i).width, selfWidth);
        }

        setMeasuredDimension(selfWidth, selfHeightUsed);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The FrameLayout pass places every child first; the row placement below then overrides
        // the positions of the children in mRows.
        super.onLayout(changed, l, t, r, b);
        // Collapses children that did not fit so nothing of them is drawn.
        for (View view : mToBeRemoved) {
            view.layout(0, 0, 0, 0);
        }

        // With no rows, for example when every child is gone, the FrameLayout positions are left
        // in place.
        if (mRows.size() == 0) {
            return;
        }

        int selfWidth = getMeasuredWidth();

        int left;
        int right;
        int top = 0;
        int bottom;

        int rowsCount = mRows.size();
        for (int i = 0; i < rowsCount; i++) {
            Row row = mRows.get(i);

            int childs = row.children.size();
            // Rows are centered only in vertical mode and only when the resolved gravity is
            // exactly CENTER_HORIZONTAL; for example width 300 and row width 200 start at 50.
            // Otherwise rows start at 0.
            left = mOrientation == VERTICAL && Gravity.getAbsoluteGravity(mGravity, getLayoutDirection()) == Gravity.CENTER_HORIZONTAL 
                    ? (selfWidth - row.width) / 2 : 0;
            bottom = top + row.height;
            for (int childIndex = 0; childIndex < childs; childIndex++) {
                View child = row.children.get(childIndex);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                int childWidth = child.getMeasuredWidth();
                right = left + childWidth;
                // Each child is top-aligned in its row with its own measured height; the row
                // height only moves the next row down.
                child.layout(left, top, right, top + child.getMeasuredHeight());
                left = right + mHorizontalSpacing;
            }
            // The next row starts below the tallest child of this row plus vertical spacing.
            top = bottom + mVerticalSpacing;
        }
    }

    private Form.ValidListener mListener;

    @Override
    public Observable<Void> save() {
        // Nothing to persist: the returned Observable completes without emitting.
        return Observable.empty();
    }

    @Override
    public void setValidListener(ValidListener validListener) {
        mListener = validListener;
        // Reports the current state right away so the new listener does not wait for the next
        // setItems.
        notifyListener();
    }

    /**
     * Per-row totals from the measure pass: width includes the spacing between children, height is
     * the tallest child.
     */
    private static class Row {
        int width;
        int height;
        ArrayList<View> children = new ArrayList<>();
    }
}
