/*
 * Gives code typed access to the eight views of the favouritelist layout, a CardView root holding
 * image, text and layout views. Callers obtain an instance from an inflate or bind factory, and
 * both routes reach the constructor. There, mapBindings collects the views into an eight-slot
 * array that sViewsWithIds indexes by view id. Only the id-mapped views become public fields, and
 * the root stays private. The dirty-flag methods keep the rebind bookkeeping, but no values are
 * bound, so a rebind pass applies nothing to the views.
 */
package com.dev.fluper.mai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dev.fluper.mai.R;
import com.makeramen.roundedimageview.RoundedImageView;

/** Binding for favouritelist: one favourite store row (logo, name, cuisine, colour strips). */
public class FavouritelistBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot from 1 to 7, and slot 0 is the root; for example, tv_name goes
        // to slot 4, which the constructor casts into tvName.
        sViewsWithIds.put(R.id.clicklayout, 1);
        sViewsWithIds.put(R.id.ll_start, 2);
        sViewsWithIds.put(R.id.iv_product, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.cusine_tv, 5);
        sViewsWithIds.put(R.id.iv_fav, 6);
        sViewsWithIds.put(R.id.ll_end, 7);
    }

    // views
    @NonNull
    public final LinearLayout clicklayout;
    @NonNull
    public final TextView cusineTv;
    @NonNull
    public final ImageView ivFav;
    @NonNull
    public final RoundedImageView ivProduct;
    @NonNull
    public final LinearLayout llEnd;
    @NonNull
    public final LinearLayout llStart;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    public final TextView tvName;
    // runtime: 0x1 = full rebind
    private long mDirtyFlags = -1L;

    public FavouritelistBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super( bindingComponent, root, 0 );
        // 8 is the slot count: the root plus the seven id-mapped views. An id slot of 8 or more
        // would not fit the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.clicklayout = (LinearLayout) bindings[1];
        this.cusineTv = (TextView) bindings[5];
        this.ivFav = (ImageView) bindings[6];
        // The cast must match the view class in the layout; an element of another class at
        // iv_product makes this throw ClassCastException.
        this.ivProduct = (RoundedImageView) bindings[3];
        this.llEnd = (LinearLayout) bindings[7];
        this.llStart = (LinearLayout) bindings[2];
        this.mboundView0 = (CardView) bindings[0];
        // The root's layout tag has done its job once mapping is finished, so it is cleared before
        // setRootTag attaches this binding.
        this.mboundView0.setTag(null);
        this.tvName = (TextView) bindings[4];
        setRootTag(root);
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
            // Returns true from construction until the first executeBindings, since the flag
            // starts at -1 and invalidateAll then sets it to 0x1.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flag inside the same lock as the read keeps a concurrent invalidateAll
            // from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FavouritelistBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FavouritelistBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot, final android.databinding.DataBindingComponent component) {
        // The parent root lets the inflater resolve the row's layout params, and attachToRoot
        // decides whether the row is added to it now.
        return android.databinding.DataBindingUtil.<FavouritelistBinding>inflate(inflater, com.dev.fluper.mai.R.layout.favouritelist, root, attachToRoot, component);
    }

    public static FavouritelistBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FavouritelistBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.databinding.DataBindingComponent component) {
        // Inflating without a parent here skips the parent-based layout params, and bind still
        // validates the tag.
        return bind(inflater.inflate(com.dev.fluper.mai.R.layout.favouritelist, null, false), component);
    }

    public static FavouritelistBinding bind(@NonNull final android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FavouritelistBinding bind(@NonNull final android.view.View view, final android.databinding.DataBindingComponent component) {
        // A view from any other layout, or one with no tag, fails here with a RuntimeException
        // that names the tag it found.
        if (!"layout/favouritelist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FavouritelistBinding(component, view);
    }
}
