/*
 * Binds one categorylayout row: a container, two text views and a plain view, found by id in a
 * single mapBindings pass. With no includes, variables or observed fields, the binding holds only
 * a one-bit dirty mask that invalidateAll sets and executeBindings clears. Callers obtain it
 * through the static inflate or bind methods, which check the root tag before constructing it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.fluper.mai.R;

/**
 * Binds categorylayout: one city row of the category panel.
 */
public class CategorylayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 1 to 4; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_countrylist, 1);
        sViewsWithIds.put(R.id.tvname, 2);
        sViewsWithIds.put(R.id.tvnumber, 3);
        sViewsWithIds.put(R.id.view, 4);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlCountrylist;
    @NonNull
    public final TextView tvname;
    @NonNull
    public final TextView tvnumber;
    @NonNull
    public final View view;
    /**
     * Starts with all bits set, so hasPendingBindings is true from construction on.
     */
    private long mDirtyFlags = -1L;

    public CategorylayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable local fields.
        super(bindingComponent, root, 0);
        // Five slots, the root plus four views found by id; e.g. R.id.tvnumber is put at 3, so
        // bindings[3] becomes tvnumber.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the root's layout tag once mapping is done.
        this.mboundView0.setTag(null);
        this.rlCountrylist = (RelativeLayout) bindings[1];
        this.tvname = (TextView) bindings[2];
        this.tvnumber = (TextView) bindings[3];
        this.view = (View) bindings[4];
        // Stores the binding on the root so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one dirty bit and asks for a rebind pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings zeroes the mask.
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
     * No variables; any id is reported as set and the value is dropped.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroes the mask under the lock; there is nothing else to bind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static CategorylayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CategorylayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CategorylayoutBinding>inflate(inflater, R.layout.categorylayout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CategorylayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and checks the result through bind.
     */
    @NonNull
    public static CategorylayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.categorylayout, null, false), bindingComponent);
    }
    @NonNull
    public static CategorylayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CategorylayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the categorylayout tag makes this throw rather than bind the wrong tree.
        if (!"layout/categorylayout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CategorylayoutBinding(bindingComponent, view);
    }
}
