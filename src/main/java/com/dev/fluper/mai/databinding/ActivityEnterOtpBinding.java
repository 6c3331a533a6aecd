/*
 * Ties the views of the OTP entry layout to typed fields and forwards invalidation, lifecycle and
 * change tracking to the included toolbar binding. mapBindings fills six slots: 0 is the root
 * LinearLayout, 1 is the toolbar include, and 2 to 5 come from sViewsWithIds. The constructor
 * casts each slot into a field and finishes with invalidateAll. invalidateAll and onChangeTToolbar
 * set bits in mDirtyFlags under synchronized(this). hasPendingBindings reads those bits, and
 * executeBindings clears them before running the toolbar's own pass.
 */
package com.dev.fluper.mai.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

/** Binding for R.layout.activity_enter_otp (sign-up OTP entry). */
public class ActivityEnterOtpBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six is the total slot count and matches the size given to mapBindings. The toolbar
        // include sits under slot 0 and is bound into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        // Slots 2 to 5 for the id'd views; a new view needs the next free slot and a larger count
        // in both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_otp, 2);
        sViewsWithIds.put(R.id.nextto_home, 3);
        sViewsWithIds.put(R.id.resend, 4);
        sViewsWithIds.put(R.id.change, 5);
    }

    // views
    @NonNull
    public final TextView change;
    @NonNull
    public final EditText etOtp;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Button nexttoHome;
    @NonNull
    public final TextView resend;
    @Nullable
    public final ToolbarBinding tToolbar;
    /**
     * Starts at all bits set and is overwritten with 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityEnterOtpBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One local observable field, the toolbar binding at field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.change = (TextView) bindings[5];
        this.etOtp = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag string that bind() verified; setRootTag below stores this binding
        // on root instead.
        this.mboundView0.setTag(null);
        this.nexttoHome = (Button) bindings[3];
        this.resend = (TextView) bindings[4];
        this.tToolbar = (ToolbarBinding) bindings[1];
        // Registers the toolbar so its rebind requests are served by this binding's pass.
        setContainedBinding(this.tToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: any pending 0x1 from a toolbar change is replaced, so 0x3
                // becomes 0x2.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated first, so the executeBindingsOn call in the scheduled pass
        // has work to do.
        tToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the toolbar makes this binding pending too, even when its own flags
        // are 0.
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
        // Keeps the toolbar observing under the same lifecycle owner as this binding.
        tToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the toolbar; other local ids are not tracked and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTToolbar(ToolbarBinding TToolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 ORs in 0x1 and returns true, which schedules a rebind; with flags at 0
            // they become 0x1. Other ids change nothing.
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
        // Snapshot and reset happen together under the lock, so a change arriving mid-pass marks
        // the next pass and is not wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expressions are bound on this layout's own views, so the pass only runs the toolbar's
        // bindings.
        executeBindingsOn(tToolbar);
    }

    public static ActivityEnterOtpBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEnterOtpBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot, final android.databinding.DataBindingComponent component) {
        // Delegates to DataBindingUtil, which inflates into root and picks the binding class from
        // the layout id.
        return android.databinding.DataBindingUtil.<ActivityEnterOtpBinding>inflate(inflater, com.dev.fluper.mai.R.layout.activity_enter_otp, root, attachToRoot, component);
    }

    public static ActivityEnterOtpBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEnterOtpBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.databinding.DataBindingComponent component) {
        // Inflates with a null parent, then relies on bind for the tag check.
        return bind(inflater.inflate(com.dev.fluper.mai.R.layout.activity_enter_otp, null, false), component);
    }

    public static ActivityEnterOtpBinding bind(@NonNull final android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEnterOtpBinding bind(@NonNull final android.view.View view, final android.databinding.DataBindingComponent component) {
        // Requires the tag layout/activity_enter_otp_0 on the view; otherwise, including a null
        // tag left by an earlier binding, it throws with the tag shown.
        if (!"layout/activity_enter_otp_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEnterOtpBinding(component, view);
    }
}
