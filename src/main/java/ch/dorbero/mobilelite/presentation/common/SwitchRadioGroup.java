/*
 * Keeps mCheckedId as the one record of the choice. addView attaches a shared listener to each
 * CompoundButton child and takes over one that arrives checked; that listener handles user
 * toggles, and check() changes the choice from code. Changes made from code go through
 * setCheckedStateForView, which sets mProtectFromCheckedChange so the shared listener ignores the
 * echo. User choices and check() both end in setCheckedId, which notifies the group listener.
 */
package ch.dorbero.mobilelite.presentation.common;

import android.content.Context;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * A RadioGroup for switches: its direct CompoundButton children (with ids) are checked one at a
 * time, and the listener hears of each new choice.
 */
public class SwitchRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchRadioGroup group, @IdRes int checkedId);
    }

    private int mCheckedId = View.NO_ID;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    /**
     * True only while this class itself calls setChecked, so the child callback it causes is not
     * taken for a user action.
     */
    private boolean mProtectFromCheckedChange;

    private final CompoundButton.OnCheckedChangeListener mChildListener = (button, isChecked) -> {
        if (mProtectFromCheckedChange) {
            return;
        }
        if (!isChecked) {
            // The checked switch can't be turned off by itself, only by choosing another one.
            if (button.getId() == mCheckedId) {
                setCheckedStateForView(mCheckedId, true);
            }
            return;
        }
        // Example: with switch a checked, turning on switch b quietly unchecks a, sets mCheckedId
        // to b and reports b to the listener.
        if (mCheckedId != View.NO_ID && mCheckedId != button.getId()) {
            setCheckedStateForView(mCheckedId, false);
        }
        setCheckedId(button.getId());
    };

    public SwitchRadioGroup(Context context) {
        super(context);
    }

    public SwitchRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Children that are not CompoundButtons are laid out as usual but take no part in the
        // choice.
        if (child instanceof CompoundButton) {
            CompoundButton button = (CompoundButton) child;
            button.setOnCheckedChangeListener(mChildListener);
            if (button.isChecked()) {
                // A later child that arrives checked wins and the earlier one is unchecked; the
                // group listener is not called here.
                if (mCheckedId != View.NO_ID) {
                    setCheckedStateForView(mCheckedId, false);
                }
                mCheckedId = button.getId();
            }
        }
        super.addView(child, index, params);
    }

    /**
     * Checks the child with this id and unchecks the one checked before.
     */
    public void check(@IdRes int id) {
        // Checking the current id again is a no-op with no callback; check(View.NO_ID) unchecks
        // the current switch and still reports NO_ID to the listener.
        if (id != View.NO_ID && id == mCheckedId) {
            return;
        }
        if (mCheckedId != View.NO_ID) {
            setCheckedStateForView(mCheckedId, false);
        }
        if (id != View.NO_ID) {
            setCheckedStateForView(id, true);
        }
        setCheckedId(id);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    private void setCheckedId(@IdRes int id) {
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, mCheckedId);
        }
    }

    private void setCheckedStateForView(@IdRes int viewId, boolean checked) {
        // findViewById searches the whole subtree, not only direct children; a view that is not a
        // CompoundButton is left alone.
        View view = findViewById(viewId);
        if (view instanceof CompoundButton) {
            mProtectFromCheckedChange = true;
            ((CompoundButton) view).setChecked(checked);
            mProtectFromCheckedChange = false;
        }
    }
}
