/*
 * Binds the voucher passcode layout: a vertical root with a rounded picture, five text views, a
 * password field and a submit button, all exposed as fields. Each inflate overload either passes a
 * parent through to DataBindingUtil or inflates standalone and then calls bind. bind checks the
 * root's tag before the constructor casts each mapped slot to its view type. No expressions are
 * bound, so the dirty flag only records that a rebind is pending.
 */
package com.dev.fluper.mai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dev.fluper.mai.R;
import com.makeramen.roundedimageview.RoundedImageView;

/** Binding for voucher: the passcode dialog shown before a voucher is scanned. */
public class VoucherBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.displaypic, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.offer, 3);
        sViewsWithIds.put(R.id.estimated, 4);
        sViewsWithIds.put(R.id.valid, 5);
        sViewsWithIds.put(R.id.rev_text, 6);
        sViewsWithIds.put(R.id.ed_pass, 7);
        // Slots run from 1 for displaypic to 8 for bt_submit, in the order of this map. Slot 0 is
        // the root LinearLayout.
        sViewsWithIds.put(R.id.bt_submit, 8);
    }

    // views
    @NonNull
    public final Button btSubmit;
    @NonNull
    public final RoundedImageView displaypic;
    @NonNull
    public final EditText edPass;
    @NonNull
    public final TextView estimated;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView offer;
    @NonNull
    public final TextView revText;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView valid;
    // runtime: 0x1 = full rebind
    private long mDirtyFlags = -1L;

    public VoucherBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super( bindingComponent, root, 0 );
        // Nine slots are the root plus the eight mapped ids. Each index read below must agree with
        // that map.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btSubmit = (Button) bindings[8];
        this.displaypic = (RoundedImageView) bindings[1];
        // ed_pass was given slot 7, so bindings[7] must be an EditText.
        this.edPass = (EditText) bindings[7];
        this.estimated = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the root's tag means this view cannot be passed to bind again. A second call
        // would see null and throw.
        this.mboundView0.setTag(null);
        this.offer = (TextView) bindings[3];
        this.revText = (TextView) bindings[6];
        this.title = (TextView) bindings[2];
        this.valid = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Stores the only rebind bit. Nonzero keeps hasPendingBindings true until
                // executeBindings runs.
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
        // The super call registers zero observed fields, so this callback has no field to handle
        // and always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the same lock keeps the read and the reset
            // atomic with respect to invalidateAll.
            mDirtyFlags = 0;
        }
    }

    public static VoucherBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static VoucherBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot, final android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<VoucherBinding>inflate(inflater, com.dev.fluper.mai.R.layout.voucher, root, attachToRoot, component);
    }

    public static VoucherBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static VoucherBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.databinding.DataBindingComponent component) {
        // Inflating with no parent skips container layout params. The result must still pass the
        // tag check in bind.
        return bind(inflater.inflate(com.dev.fluper.mai.R.layout.voucher, null, false), component);
    }

    public static VoucherBinding bind(@NonNull final android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static VoucherBinding bind(@NonNull final android.view.View view, final android.databinding.DataBindingComponent component) {
        // A view from another layout, or one already bound, fails here with a RuntimeException
        // naming the tag it found.
        if (!"layout/voucher_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VoucherBinding(component, view);
    }
}
