/*
 * Binds the premiummessagedialog layout, whose LinearLayout root is the only view it references
 * and is kept private. With no id-mapped views and no included layouts, mapBindings gives the
 * constructor a single-slot array. The inflate and bind factories all end in the constructor, and
 * bind first checks the root's layout tag. The dirty flag follows the usual cycle: invalidateAll
 * sets it, hasPendingBindings checks it and executeBindings clears it. No values are set on the
 * view.
 */
package com.dev.fluper.mai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/** Binding for premiummessagedialog: a static message about premium vouchers. */
public class PremiummessagedialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Left null, so no child view gets a slot or a field.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // runtime: 0x1 = full rebind
    private long mDirtyFlags = -1L;

    public PremiummessagedialogBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super( bindingComponent, root, 0 );
        // One slot, index 0, for the root view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag the root carried for mapping; setRootTag next ties this binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a first pass is queued without any
        // further call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any non-zero flag value, not only 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field was registered (the super call passed 0), so every change report
        // returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flag in one locked step keeps it consistent with an
            // invalidateAll on another thread.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PremiummessagedialogBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PremiummessagedialogBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot, final android.databinding.DataBindingComponent component) {
        // DataBindingUtil creates the binding for the inflated root of this layout.
        return android.databinding.DataBindingUtil.<PremiummessagedialogBinding>inflate(inflater, com.dev.fluper.mai.R.layout.premiummessagedialog, root, attachToRoot, component);
    }

    public static PremiummessagedialogBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PremiummessagedialogBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.databinding.DataBindingComponent component) {
        return bind(inflater.inflate(com.dev.fluper.mai.R.layout.premiummessagedialog, null, false), component);
    }

    public static PremiummessagedialogBinding bind(@NonNull final android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PremiummessagedialogBinding bind(@NonNull final android.view.View view, final android.databinding.DataBindingComponent component) {
        // A view from another layout, or a root whose tag is null, throws here with the tag it
        // had.
        if (!"layout/premiummessagedialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PremiummessagedialogBinding(component, view);
    }
}
