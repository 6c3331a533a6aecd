/*
 * Holds direct references to the views of the voucherrecycler layout, so callers read them as
 * fields instead of looking each one up. The static table maps view ids to slot indexes. The
 * constructor passes that table to mapBindings, which walks the inflated tree once and returns an
 * 11-slot array from which every field is cast. The inflate overloads either inflate the layout
 * and then bind it, or hand the work to DataBindingUtil. bind checks the root tag before
 * constructing. No variables or observable fields exist, so a binding pass only clears the dirty
 * flag.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.fluper.mai.R;

public class VoucherrecyclerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the casts in the constructor. Slot 0 is the root, which has no
        // entry here, and slots 1 to 10 are the named views. A view whose widget type changed in
        // the layout would fail its cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carddiscount, 1);
        sViewsWithIds.put(R.id.rl_main, 2);
        sViewsWithIds.put(R.id.tv_voucher_no, 3);
        sViewsWithIds.put(R.id.rr1, 4);
        sViewsWithIds.put(R.id.tv_premium, 5);
        sViewsWithIds.put(R.id.iv_premium, 6);
        sViewsWithIds.put(R.id.tv_use, 7);
        sViewsWithIds.put(R.id.description, 8);
        sViewsWithIds.put(R.id.subscribe, 9);
        sViewsWithIds.put(R.id.tv_redeemonly, 10);
    }

    // views
    @NonNull
    public final CardView carddiscount;
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView ivPremium;
    @NonNull
    public final RelativeLayout rlMain;
    @NonNull
    public final LinearLayout rr1;
    @NonNull
    public final Button subscribe;
    @NonNull
    public final TextView tvPremium;
    @NonNull
    public final TextView tvRedeemonly;
    @NonNull
    public final TextView tvUse;
    @NonNull
    public final TextView tvVoucherNo;
    // holder for flags
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;

    public VoucherrecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observable fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // 11 is the array length: the root plus the ten ids registered in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.carddiscount = (CardView) bindings[1];
        this.description = (TextView) bindings[8];
        this.ivPremium = (ImageView) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root tag removes the layout marker that bind checked. setRootTag then
        // stores this binding on the view, so binding the same view a second time fails the tag
        // check in bind.
        this.mboundView0.setTag(null);
        this.rlMain = (RelativeLayout) bindings[2];
        this.rr1 = (LinearLayout) bindings[4];
        this.subscribe = (Button) bindings[9];
        this.tvPremium = (TextView) bindings[5];
        this.tvRedeemonly = (TextView) bindings[10];
        this.tvUse = (TextView) bindings[7];
        this.tvVoucherNo = (TextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and schedules a pass. With nothing bound, that pass changes no
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only flag 0 exists, per the mapping at the end of the class, so 1 means everything
            // is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because the flags start at
            // -1 and invalidateAll sets 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and value without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered for observation, so no change can be reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means an invalidateAll running at the same time
            // leaves its flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static VoucherrecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VoucherrecyclerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VoucherrecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VoucherrecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout params apply; the
        // view still goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.voucherrecycler, null, false), bindingComponent);
    }

    @NonNull
    public static VoucherrecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil attaches the view to root when attachToRoot is true and returns the
        // binding for this layout.
        return (VoucherrecyclerBinding) DataBindingUtil.<VoucherrecyclerBinding>inflate(inflater, R.layout.voucherrecycler, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VoucherrecyclerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying the tag "layout/voucherrecycler_0" is accepted, and any other tag
        // throws before any field is cast.
        if (!"layout/voucherrecycler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VoucherrecyclerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
