/*
 * Binds the shared toolbar layout: a relative-layout root with a back image and a title text,
 * exposed as fields. It is created either on its own through the inflate and bind overloads, or
 * inside a parent binding such as TermsActivityBinding, which then forwards invalidation, pending
 * checks and execution to it. No expressions are bound, so the single dirty bit only marks whether
 * a rebind is pending.
 */
package com.dev.fluper.mai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.fluper.mai.R;

/** Binding for R.layout.toolbar (back button and title), included by many screens. */
public class ToolbarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        // back takes slot 1 and text takes slot 2. Slot 0 is the root.
        sViewsWithIds.put(R.id.text, 2);
    }

    // views
    @NonNull
    public final ImageView back;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView text;
    private long mDirtyFlags = -1L;

    public ToolbarBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Slot 0 must be a RelativeLayout, slot 1 an ImageView and slot 2 a TextView, or the casts
        // below throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping, so a later bind on the same root fails its tag
        // check.
        this.mboundView0.setTag(null);
        this.text = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A parent that contains this binding calls this method from its own
                // invalidateAll, then sees the bit through hasPendingBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero observed fields, so no field ids reach this method and it
        // always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is all a pass does here. A parent's executeBindingsOn therefore
            // only resets this binding's pending state.
            mDirtyFlags = 0;
        }
    }

    public static ToolbarBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot, final android.databinding.DataBindingComponent component) {
        // Goes through DataBindingUtil, which inflates R.layout.toolbar into the optional parent
        // and returns the typed binding.
        return android.databinding.DataBindingUtil.<ToolbarBinding>inflate(inflater, com.dev.fluper.mai.R.layout.toolbar, root, attachToRoot, component);
    }

    public static ToolbarBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.databinding.DataBindingComponent component) {
        return bind(inflater.inflate(com.dev.fluper.mai.R.layout.toolbar, null, false), component);
    }

    public static ToolbarBinding bind(@NonNull final android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarBinding bind(@NonNull final android.view.View view, final android.databinding.DataBindingComponent component) {
        // Applies only to standalone use. A parent binding builds its toolbar through mapBindings
        // and never calls this method.
        if (!"layout/toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarBinding(component, view);
    }
}
