/*
 * Wraps the fullimage layout: a RelativeLayout root and one RoundedImageView with id image_set.
 * mapBindings fills a two-slot array that the constructor casts into dialogFulimage (slot 0) and
 * imageSet (slot 1). The only mutable state is the dirty flag, which invalidateAll sets and
 * executeBindings clears under this object's lock. bind refuses any root not tagged for this
 * layout.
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
import com.makeramen.roundedimageview.RoundedImageView;

public class FullimageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes, so every slot comes from the view tree.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // image_set goes to slot 1, leaving slot 0 for the root.
        sViewsWithIds.put(R.id.image_set, 1);
    }

    @NonNull
    public final RelativeLayout dialogFulimage;
    @NonNull
    public final RoundedImageView imageSet;
    /**
     * Every bit starts set. The constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public FullimageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // Two slots: the root and the one id'd view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.dialogFulimage = (RelativeLayout) bindings[0];
        // Clears the marker tag mapBindings used on the root layout.
        this.dialogFulimage.setTag(null);
        this.imageSet = (RoundedImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single flag bit and schedules executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending only while the flag is non-zero, that is between an invalidation and the next pass.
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
     * Stores nothing and returns true for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FullimageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FullimageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FullimageBinding>inflate(inflater, R.layout.fullimage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FullimageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FullimageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and validates the result through bind.
        return bind(inflater.inflate(R.layout.fullimage, null, false), bindingComponent);
    }
    @NonNull
    public static FullimageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FullimageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires the tag layout/fullimage_0 on the root. Otherwise it throws and reports the tag
        // it found, null included.
        if (!"layout/fullimage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FullimageBinding(bindingComponent, view);
    }
}
