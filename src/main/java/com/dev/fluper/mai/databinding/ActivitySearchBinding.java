/*
 * Wires the activity_search layout to typed view fields. The constructor maps the inflated tree
 * into seven slots, keeping four plain views and two nested bindings for the included search
 * toolbar and horizontal category layouts. Pending work is tracked in one bit mask guarded by this
 * object's lock. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * also act on both nested bindings, so the screen behaves as one unit. Changes reported by a
 * nested binding arrive through onFieldChange and set a bit; instances come from the static
 * inflate and bind factories, which end in the constructor.
 */
package com.dev.fluper.mai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dev.fluper.mai.R;

/** Binding for activity_search: search toolbar, category strip, result count, sort button, list. */
public class ActivitySearchBinding extends ViewDataBinding {

    /**
     * Tells mapBindings that the view in slot 0 contains two includes, the slots they fill (1 and
     * 2) and their layout resources, so nested bindings are created for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to the slot its view fills; mapBindings reads it while walking the tree.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 7 because the slot array holds the root (0), two includes (1, 2) and four views
        // found by id (3 to 6).
        sIncludes = new ViewDataBinding.IncludedLayouts( 7);
        sIncludes.setIncludes(0, new String[] {"search_toolbar", "horizontal_category"}, new int[] {1, 2}, new int[] {R.layout.search_toolbar, R.layout.horizontal_category});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.merchant_count, 3);
        sViewsWithIds.put(R.id.sort_btn, 4);
        sViewsWithIds.put(R.id.txt_sort, 5);
        sViewsWithIds.put(R.id.recycler_search_list, 6);
    }

    // views
    @Nullable
    public final HorizontalCategoryBinding categoryItem;
    /**
     * Root view in slot 0, held so its tag can be cleared in the constructor.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView merchantCount;
    @NonNull
    public final RecyclerView recyclerSearchList;
    @NonNull
    public final LinearLayout sortBtn;
    @Nullable
    public final SearchToolbarBinding toolbarHome;
    @NonNull
    public final TextView txtSort;
    // runtime: 0x1 = categoryItem changed, 0x2 = toolbarHome changed, 0x4 = full rebind
    private long mDirtyFlags = -1L;

    public ActivitySearchBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 2 is the number of local field ids this binding can observe, matching the two cases
        // handled in onFieldChange.
        super( bindingComponent, root, 2 );
        // Walks root once and returns views and nested bindings by slot; e.g. R.id.sort_btn is
        // registered as 4, so bindings[4] becomes sortBtn.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.categoryItem = (HorizontalCategoryBinding) bindings[2];
        // Makes this binding the container of the nested one; toolbarHome gets the same below.
        setContainedBinding(this.categoryItem);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, which bind already checked, now that mapping is done.
        this.mboundView0.setTag(null);
        this.merchantCount = (TextView) bindings[3];
        this.recyclerSearchList = (RecyclerView) bindings[6];
        this.sortBtn = (LinearLayout) bindings[4];
        this.toolbarHome = (SearchToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarHome);
        this.txtSort = (TextView) bindings[5];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing replaces any partial change bits set earlier.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Nested bindings are invalidated too, so each redoes its own views in the next pass.
        toolbarHome.invalidateAll();
        categoryItem.invalidateAll();
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of the shared mask; nested bindings are asked afterwards,
        // and any one with pending work makes this true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarHome.hasPendingBindings()) {
            return true;
        }
        if (categoryItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No layout variables are declared, so the value is not stored and true is returned for any
     * id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layouts observe with the same lifecycle.
        toolbarHome.setLifecycleOwner(lifecycleOwner);
        categoryItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 belongs to categoryItem and 1 to toolbarHome; any other id is not handled and
        // yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeCategoryItem((HorizontalCategoryBinding) object, fieldId);
            case 1 :
                return onChangeToolbarHome((SearchToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change: it sets bit 0x1 and returns true, while other field ids
     * leave the mask alone and return false.
     */
    private boolean onChangeCategoryItem(HorizontalCategoryBinding CategoryItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as for categoryItem, but recorded in bit 0x2.
     */
    private boolean onChangeToolbarHome(SearchToolbarBinding ToolbarHome, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the mask in one locked step, so bits set by a change during the pass
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // There are no expressions of its own; the pass only runs the pending bindings of both
        // included layouts.
        executeBindingsOn(toolbarHome);
        executeBindingsOn(categoryItem);
    }

    /**
     * Uses the default binding component; with a parent given, DataBindingUtil inflates and picks
     * the binding for the layout.
     */
    public static ActivitySearchBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot, final android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<ActivitySearchBinding>inflate(inflater, com.dev.fluper.mai.R.layout.activity_search, root, attachToRoot, component);
    }

    public static ActivitySearchBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and hands the view to bind, which checks the root tag.
     */
    public static ActivitySearchBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.databinding.DataBindingComponent component) {
        return bind(inflater.inflate(com.dev.fluper.mai.R.layout.activity_search, null, false), component);
    }

    public static ActivitySearchBinding bind(@NonNull final android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchBinding bind(@NonNull final android.view.View view, final android.databinding.DataBindingComponent component) {
        // The root must carry the tag that marks the activity_search root; any other view, or one
        // with a null tag, throws before a binding is built.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(component, view);
    }
}
