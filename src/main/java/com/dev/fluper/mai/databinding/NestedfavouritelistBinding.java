/*
 * Gives typed access to the views of the nestedfavouritelist layout: the root CardView, a rounded
 * product image, the name text, the favourite icon and two LinearLayouts. mapBindings fills a
 * six-slot array in which slot 0 is the root and slots 1 to 5 come from the id table; the
 * constructor casts each slot into its field. The binding watches no data and holds no variables,
 * so a rebind only clears mDirtyFlags. bind accepts only a root whose tag matches this layout.
 */
package com.dev.fluper.mai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dev.fluper.mai.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NestedfavouritelistBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CardView cardMain;
    @NonNull
    public final ImageView imgFav;
    private long mDirtyFlags;
    @NonNull
    public final RoundedImageView ivProduct;
    @NonNull
    public final LinearLayout llEnd;
    @NonNull
    public final LinearLayout llStart;
    @NonNull
    public final TextView tvName;

    static {
        // This layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is tied to a fixed slot, and the casts in the constructor depend on these
        // numbers, so a change here needs the matching cast changed too.
        sViewsWithIds.put(R.id.iv_product, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.img_fav, 3);
        sViewsWithIds.put(R.id.ll_start, 4);
        sViewsWithIds.put(R.id.ll_end, 5);
    }

    public NestedfavouritelistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero watched fields means onFieldChange never has anything to report.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Six slots: slot 0 for the root plus one for each of the five ids above.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cardMain = (CardView) bindings[0];
        // Clears the layout tag that bind checked. The views found by id keep their tags
        // untouched.
        this.cardMain.setTag(null);
        this.imgFav = (ImageView) bindings[3];
        this.ivProduct = (RoundedImageView) bindings[1];
        this.llEnd = (LinearLayout) bindings[5];
        this.llStart = (LinearLayout) bindings[4];
        this.tvName = (TextView) bindings[2];
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough here: 1 means a rebind is pending and 0 means the binding is
            // clean.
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
     * No field is watched, so every change report is refused.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the lock is the whole pass, because there are no
            // expressions to evaluate.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static NestedfavouritelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NestedfavouritelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (NestedfavouritelistBinding) DataBindingUtil.inflate(inflater, R.layout.nestedfavouritelist, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NestedfavouritelistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NestedfavouritelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.nestedfavouritelist, null, false), bindingComponent);
    }

    @NonNull
    public static NestedfavouritelistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NestedfavouritelistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with any other tag, or with no tag, makes this throw a RuntimeException that
        // shows the tag found.
        if ("layout/nestedfavouritelist_0".equals(view.getTag())) {
            return new NestedfavouritelistBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No variables are held, so the value is dropped and true is returned for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
