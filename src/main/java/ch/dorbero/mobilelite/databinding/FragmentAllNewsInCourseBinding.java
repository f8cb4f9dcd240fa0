/*
 * Wraps an inflated fragment_all_news_in_course layout and exposes its tab layout and view pager
 * as fields. The inflate and bind methods first check the root view's layout tag, then the
 * constructor has mapBindings collect the tagged views into an array and casts each slot. The
 * layout declares no variables, so there is nothing to bind. The single dirty flag 0x1 only marks
 * that a first rebind pass is due, and hasPendingBindings reports true until executeBindings
 * clears it.
 */
package ch.dorbero.mobilelite.databinding;

import android.view.View;

import ch.dorbero.mobilelite.R;

public class FragmentAllNewsInCourseBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values 1 and 2 are the slots of the bindings array where mapBindings puts the views with
        // these ids; the constructor casts exactly these slots, so the numbers must match.
        sViewsWithIds.put(R.id.all_news_in_course_tab_layout, 1);
        sViewsWithIds.put(R.id.all_news_in_course_view_pager, 2);
    }
    // views
    @android.support.annotation.NonNull
    public final android.support.design.widget.TabLayout allNewsInCourseTabLayout;
    @android.support.annotation.NonNull
    public final android.support.v4.view.ViewPager allNewsInCourseViewPager;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAllNewsInCourseBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // An array size of 3 covers slot 0, which holds the LinearLayout, plus the two views
        // registered in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.allNewsInCourseTabLayout = (android.support.design.widget.TabLayout) bindings[1];
        this.allNewsInCourseViewPager = (android.support.v4.view.ViewPager) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag string this view carried once mapping has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets the only flag and requests a rebind, so a freshly built binding has a
        // pending pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 has no variable behind it and stands only for a full refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist for this layout, so every id is reported as set and nothing is stored.
     */
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock; with no bound expressions there is
        // nothing further to apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static FragmentAllNewsInCourseBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentAllNewsInCourseBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent means the root element's layout params from a parent are
        // not applied; bind then checks the tag before construction.
        return bind(inflater.inflate(R.layout.fragment_all_news_in_course, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentAllNewsInCourseBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentAllNewsInCourseBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentAllNewsInCourseBinding>inflate(inflater, R.layout.fragment_all_news_in_course, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentAllNewsInCourseBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentAllNewsInCourseBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        Object tagObj = view.getTag();
        // Any view not inflated from this layout fails here with a RuntimeException instead of
        // failing later on a wrong cast in the constructor.
        if (!"layout/fragment_all_news_in_course_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        return new FragmentAllNewsInCourseBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
