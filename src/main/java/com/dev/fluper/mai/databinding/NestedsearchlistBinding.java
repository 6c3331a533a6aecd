/*
 * Gives typed access to the views of the nestedsearchlist layout: the root CardView, a rounded
 * product image, name and sub text, a rating bar, a distance text, a ribbon image and two
 * LinearLayouts. mapBindings fills a nine-slot array in which slot 0 is the root and slots 1 to 8
 * come from the id table, and the constructor casts each slot into its field. Nothing is observed
 * and no variables exist, so rebinding only resets mDirtyFlags. Every inflate path goes through
 * DataBindingUtil.inflate or through bind, which checks the root tag.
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
import android.widget.RatingBar;
import android.widget.TextView;

import com.dev.fluper.mai.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NestedsearchlistBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CardView cardMain;
    @NonNull
    public final ImageView imgRibbon;
    private long mDirtyFlags;
    @NonNull
    public final RoundedImageView ivProduct;
    @NonNull
    public final LinearLayout llEnd;
    @NonNull
    public final LinearLayout llStart;
    @NonNull
    public final RatingBar ratingSerch;
    @NonNull
    public final TextView subtext;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView txtKm;

    static {
        // This layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order the ids are listed in, and the casts in the constructor
        // read the same numbers. For example, rating_serch at 4 becomes ratingSerch.
        sViewsWithIds.put(R.id.iv_product, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.subtext, 3);
        sViewsWithIds.put(R.id.rating_serch, 4);
        sViewsWithIds.put(R.id.txt_km, 5);
        sViewsWithIds.put(R.id.img_ribbon, 6);
        sViewsWithIds.put(R.id.ll_start, 7);
        sViewsWithIds.put(R.id.ll_end, 8);
    }

    public NestedsearchlistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero watched fields, so no change can reach onFieldChange.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Nine slots: the root at 0 plus the eight ids in the table.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cardMain = (CardView) bindings[0];
        // Only the root's tag is cleared. It held the layout tag that bind checked.
        this.cardMain.setTag(null);
        this.imgRibbon = (ImageView) bindings[6];
        this.ivProduct = (RoundedImageView) bindings[1];
        this.llEnd = (LinearLayout) bindings[8];
        this.llStart = (LinearLayout) bindings[7];
        this.ratingSerch = (RatingBar) bindings[4];
        this.subtext = (TextView) bindings[3];
        this.tvName = (TextView) bindings[2];
        this.txtKm = (TextView) bindings[5];
        // Attaches this binding to the root view so the binding can be found from it again.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is the single dirty bit; executeBindings sets it back to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // The result is true from construction until the first executeBindings, and again
            // after each invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * With no watched fields, any change report is answered with no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resetting the flags under the lock is all a pass does, since the layout binds no
     * expressions.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static NestedsearchlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NestedsearchlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

        return (NestedsearchlistBinding)DataBindingUtil.inflate(inflater, R.layout.nestedsearchlist, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NestedsearchlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NestedsearchlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, so no parent layout params apply, then validates the
        // root in bind.
        return bind(inflater.inflate(R.layout.nestedsearchlist, null, false), bindingComponent);
    }

    @NonNull
    public static NestedsearchlistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NestedsearchlistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other root tag, or none, ends in a RuntimeException that shows the tag found.
        if ("layout/nestedsearchlist_0".equals(view.getTag())) {
            return new NestedsearchlistBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No variables exist here, so the value is ignored and true is returned for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
