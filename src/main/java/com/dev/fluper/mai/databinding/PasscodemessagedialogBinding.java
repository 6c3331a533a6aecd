/*
 * Wraps the passcodemessagedialog layout, whose only mapped view is its root RelativeLayout,
 * exposed as dialogPremiumMessage. With no include or id tables, mapBindings returns a one-slot
 * array holding just the root. Nothing is watched and there are no variables, so a rebind only
 * clears the single dirty bit. Callers obtain instances through the inflate overloads or through
 * bind, which rejects a root without this layout's tag.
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

import com.dev.fluper.mai.R;

public class PasscodemessagedialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout dialogPremiumMessage;
    private long mDirtyFlags;

    static {
        // Both tables are null because the root is the only view mapped and no other layout is
        // included.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PasscodemessagedialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero watched fields, so no change ever reaches onFieldChange.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Only slot 0, the root, exists in the one-element array, so it is read directly without
        // keeping the array.
        this.dialogPremiumMessage = (RelativeLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        // Clears the layout tag that bind checked on the root.
        this.dialogPremiumMessage.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view again.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value 1 means a rebind is pending; executeBindings sets it back to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Nothing is watched, so every change report returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags under the lock is the entire pass, since the layout binds no expressions.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PasscodemessagedialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PasscodemessagedialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PasscodemessagedialogBinding) DataBindingUtil.inflate(inflater, R.layout.passcodemessagedialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PasscodemessagedialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PasscodemessagedialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.passcodemessagedialog, null, false), bindingComponent);
    }

    @NonNull
    public static PasscodemessagedialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PasscodemessagedialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other root tag, or none, ends in a RuntimeException that shows the tag found.
        if ("layout/passcodemessagedialog_0".equals(view.getTag())) {
            return new PasscodemessagedialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * This binding holds no variables, so the value is dropped and true is returned for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
