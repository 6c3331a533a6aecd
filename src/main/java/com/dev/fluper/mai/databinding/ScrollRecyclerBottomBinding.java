/*
 * Wraps an inflated scroll_recycler_bottom view tree and exposes its frame and rounded image as
 * fields. Every static inflate and bind overload ends in the constructor, which pulls the views
 * out of the tree by slot number and tags the root with this binding. The layout binds no
 * expressions, so the dirty flag only records whether a rebind is pending, and executeBindings
 * writes nothing to the views.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dev.fluper.mai.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds scroll_recycler_bottom: one image tile of a horizontal strip.
 */
public class ScrollRecyclerBottomBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
        // so framebottom gets slot 1 and image_bg gets slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.framebottom, 1);
        sViewsWithIds.put(R.id.image_bg, 2);
    }

    @NonNull
    public final FrameLayout framebottom;
    @NonNull
    public final RoundedImageView imageBg;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set, so the binding counts as pending before it is first executed. The
     * constructor then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ScrollRecyclerBottomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 3 is the root plus the two mapped ids. Each cast below must match the view
        // type in the layout, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.framebottom = (FrameLayout) bindings[1];
        this.imageBg = (RoundedImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done. Because bind checks that tag, a
        // second bind on the same root throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
            // Reads the flags and zeroes them in one locked step. A call to invalidateAll from
            // another thread then lands either before the read or after the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ScrollRecyclerBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScrollRecyclerBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ScrollRecyclerBottomBinding>inflate(inflater, R.layout.scroll_recycler_bottom, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ScrollRecyclerBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScrollRecyclerBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container. The new
        // view still passes through bind and its tag check.
        return bind(inflater.inflate(R.layout.scroll_recycler_bottom, null, false), bindingComponent);
    }
    @NonNull
    public static ScrollRecyclerBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScrollRecyclerBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a freshly inflated root of this layout carries this tag. Any other view fails here,
        // and the exception message includes the tag it found.
        if (!"layout/scroll_recycler_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScrollRecyclerBottomBinding(bindingComponent, view);
    }
}
