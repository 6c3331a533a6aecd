/*
 * Holds typed references to the views of the food and beverages screen, including the nested
 * toolbar binding, so callers reach them without looking views up. The static inflate and bind
 * methods create an instance, and the constructor takes every view from one array filled by
 * mapBindings, then marks the whole binding dirty. Dirty state lives in mDirtyFlags and is read
 * and written only while synchronized on this. invalidateAll and toolbar changes set bits,
 * hasPendingBindings reads them together with the toolbar's own state, and executeBindings clears
 * them before running the toolbar's bindings.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.fluper.mai.R;

public class ActivityFoodBeveragesBinding extends ViewDataBinding {

    /**
     * Slot plan shared by both statics: slot 0 is the root LinearLayout, slot 1 the included
     * toolbar, and slots 2 to 5 the views found by id. The array that mapBindings returns has 6
     * entries for these slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts( 6);
        // The view in slot 0 holds one include tagged "toolbar", whose binding goes into slot 1
        // and is inflated from R.layout.toolbar, which is why bindings[1] can be cast to
        // ToolbarBinding.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.resultshown, 2);
        sViewsWithIds.put(R.id.sort_btn, 3);
        sViewsWithIds.put(R.id.txt_sort, 4);
        sViewsWithIds.put(R.id.rv_food_beverage, 5);
    }

    // views
    @NonNull
    public final TextView resultshown;
    @NonNull
    public final RecyclerView rvFoodBeverage;
    @NonNull
    public final RelativeLayout sortBtn;
    @NonNull
    public final TextView txtSort;
    @Nullable
    public final ToolbarBinding tToolbar;
    @NonNull
    private final LinearLayout mboundView0;
    // runtime: 0x1 = included toolbar changed, 0x2 = full rebind
    private long mDirtyFlags = -1L;

    public ActivityFoodBeveragesBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 is the number of observed local fields; the only one is the toolbar binding, which
        // comes back as local field id 0 in onFieldChange.
        super( bindingComponent, root, 1 );
        // Walks the view tree once and returns an array indexed by the slots from the static
        // block. Each cast below relies on that order, so moving an id to another slot means
        // changing its cast as well.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout once mapping has read it; setRootTag below then
        // attaches this binding to the root view instead.
        this.mboundView0.setTag(null);
        this.resultshown = (TextView) bindings[2];
        this.rvFoodBeverage = (RecyclerView) bindings[5];
        this.sortBtn = (RelativeLayout) bindings[3];
        this.tToolbar = (ToolbarBinding) bindings[1];
        // Registers the toolbar binding as a child of this one, so the nested calls below can
        // treat it as part of this binding.
        setContainedBinding(this.tToolbar);
        this.txtSort = (TextView) bindings[4];
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass without the caller asking
        // for it.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than OR-ing them, so a pending 0x1 becomes plain 0x2. It also
     * invalidates the toolbar, so both levels rebind in the pass that requestRebind schedules.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        tToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any local flag is set, or otherwise if the toolbar still has work of its own;
     * flags of 0 with a dirty toolbar still return true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1, so flags of 0x0 become 0x1 and 0x2 becomes 0x3. Any other
     * field id leaves the flags alone and returns false.
     */
    private boolean onChangeTToolbar(ToolbarBinding TToolbar, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the same lock the setters use, so a change that arrives
        // after this point sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view of this layout is updated here; the pass only runs the toolbar's pending
        // bindings.
        executeBindingsOn(tToolbar);
    }

    public static ActivityFoodBeveragesBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout under the optional parent and returns a binding of this
     * type.
     */
    public static ActivityFoodBeveragesBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot, final android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<ActivityFoodBeveragesBinding>inflate(inflater, com.dev.fluper.mai.R.layout.activity_food_beverages, root, attachToRoot, component);
    }

    public static ActivityFoodBeveragesBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFoodBeveragesBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.databinding.DataBindingComponent component) {
        // Inflates with no parent and no attachment, then goes through bind, so the tag check
        // below still applies.
        return bind(inflater.inflate(com.dev.fluper.mai.R.layout.activity_food_beverages, null, false), component);
    }

    public static ActivityFoodBeveragesBinding bind(@NonNull final android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFoodBeveragesBinding bind(@NonNull final android.view.View view, final android.databinding.DataBindingComponent component) {
        // The root must carry the tag written for this layout. A view from any other layout, or
        // one with no tag, fails here with a RuntimeException that shows the tag found.
        if (!"layout/activity_food_beverages_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFoodBeveragesBinding(component, view);
    }
}
