/*
 * Binds the dialog_sort_data layout, exposing the three text views sortName, sortDistance and
 * sortCuisine inside a root LinearLayout. There are no includes, variables or observed fields, so
 * the only state is a one-bit dirty mask that invalidateAll sets and executeBindings clears.
 * Instances come from the static inflate and bind methods, which check the root tag first.
 */
package com.dev.fluper.mai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dev.fluper.mai.R;

/**
 * Binds dialog_sort_data: the sort choices popup.
 */
public class DialogSortDataBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 1 to 3: sort_name, sort_distance and sort_cuisine.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sort_name, 1);
        sViewsWithIds.put(R.id.sort_distance, 2);
        sViewsWithIds.put(R.id.sort_cuisine, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView sortCuisine;
    @NonNull
    public final TextView sortDistance;
    @NonNull
    public final TextView sortName;
    /**
     * All bits set initially, so the binding is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public DialogSortDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nothing to observe: zero local fields.
        super(bindingComponent, root, 0);
        // Four slots; e.g. R.id.sort_cuisine is 3, so bindings[3] is cast to TextView for
        // sortCuisine.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag now that the views are mapped.
        this.mboundView0.setTag(null);
        this.sortCuisine = (TextView) bindings[3];
        this.sortDistance = (TextView) bindings[2];
        this.sortName = (TextView) bindings[1];
        // Stores the binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one dirty bit and requests a rebind pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending until executeBindings zeroes the mask.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables: the value is dropped and true is returned for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroes the mask under the lock; there is nothing further to bind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static DialogSortDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSortDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogSortDataBinding>inflate(inflater, R.layout.dialog_sort_data, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogSortDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then validates the root through bind.
     */
    @NonNull
    public static DialogSortDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_sort_data, null, false), bindingComponent);
    }
    @NonNull
    public static DialogSortDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSortDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the dialog_sort_data tag throws here instead of being bound.
        if (!"layout/dialog_sort_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSortDataBinding(bindingComponent, view);
    }
}
