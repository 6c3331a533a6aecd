/*
 * Ties the views of the scanner layout, a rounded image card, text fields and a ZXingScannerView,
 * to typed fields under an included toolbar. mapBindings fills nine slots: the root LinearLayout
 * in 0, the toolbar include in 1 and seven id'd views in 2 to 8. The constructor casts each slot,
 * registers the toolbar as contained and calls invalidateAll. Work is tracked in mDirtyFlags under
 * synchronized(this), which is set by invalidateAll and onChangeTToolbar and cleared by
 * executeBindings. That pass then delegates to the toolbar.
 */
package com.dev.fluper.mai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dev.fluper.mai.R;
import com.makeramen.roundedimageview.RoundedImageView;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/** Binding for activity_scanner: voucher summary and the QR scanner view under the toolbar. */
public class ActivityScannerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots, the same count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // One include, tagged toolbar, lives under slot 0 and binds into slot 1.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        // Slots 2 to 8 map the id'd views, two of them from third-party view classes; the casts
        // below must use those classes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view_top, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.offer, 4);
        sViewsWithIds.put(R.id.valid, 5);
        sViewsWithIds.put(R.id.rev_text, 6);
        sViewsWithIds.put(R.id.redeemvoucher, 7);
        sViewsWithIds.put(R.id.qr_scanner_view, 8);
    }

    // views
    @NonNull
    public final RoundedImageView cardViewTop;
    @NonNull
    public final TextView offer;
    @NonNull
    public final ZXingScannerView qrScannerView;
    @NonNull
    public final TextView redeemvoucher;
    @NonNull
    public final TextView revText;
    @Nullable
    public final ToolbarBinding tToolbar;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView valid;
    @NonNull
    private final LinearLayout mboundView0;
    // runtime: 0x1 = included toolbar changed, 0x2 = full rebind
    private long mDirtyFlags = -1L;

    public ActivityScannerBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 reserves local field 0 for the toolbar binding.
        super( bindingComponent, root, 1 );
        // Slots in the returned array follow the tables above; a wrong class for a slot fails at
        // the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cardViewTop = (RoundedImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag string that bind() checked, before setRootTag stores this binding
        // on root.
        this.mboundView0.setTag(null);
        this.offer = (TextView) bindings[4];
        this.qrScannerView = (ZXingScannerView) bindings[8];
        this.redeemvoucher = (TextView) bindings[7];
        this.revText = (TextView) bindings[6];
        this.tToolbar = (ToolbarBinding) bindings[1];
        // Makes this binding the toolbar's container, so the toolbar rebinds inside this binding's
        // pass.
        setContainedBinding(this.tToolbar);
        this.title = (TextView) bindings[3];
        this.valid = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1, so flags of 0x3 become 0x2.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated ahead of requestRebind, so the scheduled pass rebinds it too.
        tToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags alone make the binding pending, whatever the toolbar's state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With this binding's flags at 0, unbound work in the toolbar still counts as pending.
        if (tToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar observes under the same lifecycle.
        tToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is tracked; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTToolbar(ToolbarBinding TToolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 ORs in 0x1 and returns true, scheduling a rebind; flags of 0 become 0x1.
            // Other ids return false and change nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means a change that arrives during the pass sets bits
        // for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass sets nothing on the scanner or text views; it only runs the toolbar's pending
        // bindings.
        executeBindingsOn(tToolbar);
    }

    public static ActivityScannerBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScannerBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot, final android.databinding.DataBindingComponent component) {
        // DataBindingUtil inflates into root and picks the binding class by layout id.
        return android.databinding.DataBindingUtil.<ActivityScannerBinding>inflate(inflater, com.dev.fluper.mai.R.layout.activity_scanner, root, attachToRoot, component);
    }

    public static ActivityScannerBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScannerBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.databinding.DataBindingComponent component) {
        // Inflates without a parent, so the root's XML layout params are not applied, then routes
        // through bind for the tag check.
        return bind(inflater.inflate(com.dev.fluper.mai.R.layout.activity_scanner, null, false), component);
    }

    public static ActivityScannerBinding bind(@NonNull final android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScannerBinding bind(@NonNull final android.view.View view, final android.databinding.DataBindingComponent component) {
        // The view must be tagged layout/activity_scanner_0. A view from another layout, or an
        // already bound root whose tag is now null, throws with the tag in the message.
        if (!"layout/activity_scanner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityScannerBinding(component, view);
    }
}
