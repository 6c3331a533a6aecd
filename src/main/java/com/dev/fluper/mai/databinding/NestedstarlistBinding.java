/*
 * Gives typed access to the views of the nestedstarlist layout: the root CardView, a rounded
 * product image, name and cuisine texts, a rating bar, a ribbon image and two LinearLayouts.
 * mapBindings fills an eight-slot array in which slot 0 is the root and slots 1 to 7 come from the
 * id table, and the constructor casts each slot into its field. The binding watches no data and
 * keeps no variables, so a rebind pass only clears mDirtyFlags. Views made any other way must
 * carry the layout's root tag to pass bind.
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

public class NestedstarlistBinding extends ViewDataBinding {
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
    public final TextView tvCusine;
    @NonNull
    public final TextView tvName;

    static {
        // This layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets the slot number given here, and the constructor reads that same slot. For
        // example, tv_cusine at 3 becomes tvCusine, so both places must change together.
        sViewsWithIds.put(R.id.iv_product, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_cusine, 3);
        sViewsWithIds.put(R.id.rating_serch, 4);
        sViewsWithIds.put(R.id.img_ribbon, 5);
        sViewsWithIds.put(R.id.ll_start, 6);
        sViewsWithIds.put(R.id.ll_end, 7);
    }

    public NestedstarlistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero watched fields, so onFieldChange never receives a real change.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Eight slots: the root at 0 plus the seven ids in the table.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cardMain = (CardView) bindings[0];
        // Clears the root's layout tag, which bind used to recognise the view. Views found by id
        // are left as they are.
        this.cardMain.setTag(null);
        this.imgRibbon = (ImageView) bindings[5];
        this.ivProduct = (RoundedImageView) bindings[1];
        this.llEnd = (LinearLayout) bindings[7];
        this.llStart = (LinearLayout) bindings[6];
        this.ratingSerch = (RatingBar) bindings[4];
        this.tvCusine = (TextView) bindings[3];
        this.tvName = (TextView) bindings[2];
        // Attaches this binding to the root so it can be recovered from the view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value 1 marks a rebind as pending until executeBindings resets it to 0.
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
     * No field is watched, so every change report returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reading and clearing the flags under the lock is the whole pass, because nothing is bound to
     * expressions.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static NestedstarlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NestedstarlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (NestedstarlistBinding) DataBindingUtil.inflate(inflater, R.layout.nestedstarlist, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NestedstarlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NestedstarlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.nestedstarlist, null, false), bindingComponent);
    }

    @NonNull
    public static NestedstarlistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NestedstarlistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with any other tag, or with no tag, makes bind throw a RuntimeException that
        // shows the tag it found.
        if ("layout/nestedstarlist_0".equals(view.getTag())) {
            return new NestedstarlistBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No variables exist, so the value is dropped and true is returned for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
