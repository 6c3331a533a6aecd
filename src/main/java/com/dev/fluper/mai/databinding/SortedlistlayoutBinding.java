/*
 * Holds the seven views of a sorted-list row: the root, a color strip on each side, a rounded
 * image and three text views. Each factory method either inflates the layout or checks the tag on
 * an existing view, then reaches the constructor, which fills the public fields from the mapped
 * slot array. No expressions are bound, so invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear one dirty bit.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds sortedlistlayout: one store row of a sorted store list.
 */
public class SortedlistlayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the ids in this map: left_color is 1 and right_color is
        // 6. The constructor's casts must use the same numbers.
        sViewsWithIds.put(R.id.left_color, 1);
        sViewsWithIds.put(R.id.image_bg, 2);
        sViewsWithIds.put(R.id.maintext, 3);
        sViewsWithIds.put(R.id.subtext, 4);
        sViewsWithIds.put(R.id.sortedn, 5);
        sViewsWithIds.put(R.id.right_color, 6);
    }

    @NonNull
    public final RoundedImageView imageBg;
    @NonNull
    public final View leftColor;
    @NonNull
    public final TextView maintext;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final View rightColor;
    @NonNull
    public final TextView sortedn;
    @NonNull
    public final TextView subtext;
    private long mDirtyFlags = -1L;

    public SortedlistlayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A count of 7 covers slot 0 for the root plus the six ids above. For example, bindings[5]
        // is the sortedn TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imageBg = (RoundedImageView) bindings[2];
        this.leftColor = (View) bindings[1];
        this.maintext = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's plain tag after mapping. A later bind on this view then sees null and
        // throws.
        this.mboundView0.setTag(null);
        this.rightColor = (View) bindings[6];
        this.sortedn = (TextView) bindings[5];
        this.subtext = (TextView) bindings[4];
        // Stores this binding on the root view, so the binding can be looked up from the row view
        // after it has been built.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough for hasPendingBindings to report true. requestRebind
                // then schedules the executeBindings pass that clears it.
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
            // Copies the flags and resets them inside the lock, so this pass consumes exactly the
            // invalidations made before it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static SortedlistlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SortedlistlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent and attachToRoot set to false, the parent supplies layout params but the
        // row is not added to it. The layout tag is checked along the way.
        return DataBindingUtil.<SortedlistlayoutBinding>inflate(inflater, R.layout.sortedlistlayout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SortedlistlayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SortedlistlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.sortedlistlayout, null, false), bindingComponent);
    }
    @NonNull
    public static SortedlistlayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SortedlistlayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is compared by string equality against the value this layout's root carries. A
        // null tag also fails, as in the example above.
        if (!"layout/sortedlistlayout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SortedlistlayoutBinding(bindingComponent, view);
    }
}
