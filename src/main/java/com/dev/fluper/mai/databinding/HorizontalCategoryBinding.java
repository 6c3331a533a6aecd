/*
 * Wraps the horizontal_category layout so callers get typed references to its horizontal scroll
 * view, the inner RelativeLayout, a RecyclerView and the included scroll_recycler_search layout,
 * exposed as allCategory. The static tables tell mapBindings which slot of a four-element array
 * each view lands in, and the constructor copies those slots into fields. Rebinding follows one
 * cycle: invalidateAll, or a change reported by allCategory, sets bits in mDirtyFlags and asks for
 * a rebind, and executeBindings clears the bits and flushes the included binding. Invalidation,
 * pending checks and the lifecycle owner are all passed on to allCategory so the two bindings stay
 * in step.
 */
package com.dev.fluper.mai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import com.dev.fluper.mai.R;

public class HorizontalCategoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ScrollRecyclerSearchBinding allCategory;
    @NonNull
    public final HorizontalScrollView catHor;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    public final RecyclerView recyclerviewforSearch;

    static {
        // Four slots cover the whole tree: 0 the root scroll view, 1 the RelativeLayout, 2 the
        // included layout, 3 the RecyclerView. The count must match the one passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits inside the view at slot 1, and its binding object is stored at slot 2.
        sIncludes.setIncludes(1, new String[]{"scroll_recycler_search"}, new int[]{2}, new int[]{R.layout.scroll_recycler_search});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView carries no binding tag, so it is found by its id and placed at slot 3.
        sViewsWithIds.put(R.id.recyclerviewfor_search, 3);
    }

    public HorizontalCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of watched local fields; allCategory is the only one and is watched
        // under local id 0.
        super(bindingComponent, root, 1);
        // Starts with every bit set, but invalidateAll at the end of the constructor replaces this
        // with its own value.
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.allCategory = (ScrollRecyclerSearchBinding) bindings[2];
        // Registers allCategory as a child binding so its changes come back through onFieldChange
        // with local id 0.
        setContainedBinding(this.allCategory);
        this.catHor = (HorizontalScrollView) bindings[0];
        // Clears the tag that was used to find the view, so the tag is free again.
        this.catHor.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerviewforSearch = (RecyclerView) bindings[3];
        // Attaches this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit value 2 marks a full rebind, and a change on allCategory adds bit 1. For
            // example, 2 | 1 = 3 until executeBindings resets the flags to 0.
            this.mDirtyFlags = 2;
        }
        this.allCategory.invalidateAll();
        requestRebind();
    }

    /**
     * The result is true when this binding has dirty bits or the included binding still has work
     * pending.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.allCategory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.allCategory.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAllCategory((ScrollRecyclerSearchBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0, a change to the included binding as a whole, marks this binding dirty. Any
     * other id is ignored and reported as no change.
     */
    private boolean onChangeAllCategory(ScrollRecyclerSearchBinding AllCategory, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * The flags are read and cleared under the lock, so a change that arrives during the run is
     * kept for the next pass. This layout has no expressions of its own, so the only work is
     * flushing allCategory.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.allCategory);
    }

    @NonNull
    public static HorizontalCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HorizontalCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HorizontalCategoryBinding) DataBindingUtil.inflate(inflater, R.layout.horizontal_category, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HorizontalCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HorizontalCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so no parent layout params are applied and it is
        // not attached anywhere.
        return bind(inflater.inflate(R.layout.horizontal_category, null, false), bindingComponent);
    }

    @NonNull
    public static HorizontalCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HorizontalCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact tag. Any other tag, including none, leads to the
        // RuntimeException below, which shows the tag it found.
        if ("layout/horizontal_category_0".equals(view.getTag())) {
            return new HorizontalCategoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * This binding holds no variables, so the value is dropped and true is returned for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
