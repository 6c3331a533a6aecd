/*
 * Binds the resend_passcode_activity layout and manages an included toolbar layout as a child
 * binding of its own. The constructor has mapBindings fill five slots: the root at 0, the toolbar
 * binding at 1 through sIncludes, and the id-mapped views at 2 to 4 through sViewsWithIds.
 * Invalidation, pending checks, lifecycle owners and binding passes are all forwarded to the
 * toolbar binding, so the child is refreshed whenever this binding runs. mDirtyFlags uses two bits
 * under this object's lock: 0x2 for a full rebind and 0x1 for a change reported by the toolbar
 * binding.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dev.fluper.mai.R;

/** Binding for R.layout.resend_passcode_activity (send the passcode by mail). */
public class ResendPasscodeActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Declares that the root (index 0) includes the toolbar layout, whose binding goes into
        // slot 1 of the bindings array.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email_tv, 2);
        sViewsWithIds.put(R.id.sendbtn, 3);
        sViewsWithIds.put(R.id.resend_tv, 4);
    }

    // views
    @NonNull
    public final TextView emailTv;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView resendTv;
    @NonNull
    public final Button sendbtn;
    @Nullable
    public final ToolbarBinding tToolbar;
    private long mDirtyFlags = -1L;

    public ResendPasscodeActivityBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 tells the base class there is one observable local field, the toolbar binding,
        // with id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emailTv = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resendTv = (TextView) bindings[4];
        this.sendbtn = (Button) bindings[3];
        this.tToolbar = (ToolbarBinding) bindings[1];
        // Registers the toolbar binding as contained in this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.tToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; bit 0x1 is reserved for toolbar changes set in
                // onChangeTToolbar.
                mDirtyFlags = 0x2L;
        }
        // The toolbar binding is invalidated too, so a full rebind also refreshes the included
        // layout.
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
        // Pending work in the toolbar binding counts as pending here, even when this binding's own
        // flags are clear.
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
        // Passes the same owner to the toolbar binding so both observe with one lifecycle.
        tToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding registered by the super count of 1.
                return onChangeTToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTToolbar(ToolbarBinding TToolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0, the library's id for all properties, sets bit 0x1 and returns true so a
            // rebind is requested.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending bindings after this binding's own flags are cleared,
        // so the child is updated in the same pass.
        executeBindingsOn(tToolbar);
    }

    public static ResendPasscodeActivityBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ResendPasscodeActivityBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot, final android.databinding.DataBindingComponent component) {
        // DataBindingUtil inflates with the parent for layout params and attaches the result only
        // when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ResendPasscodeActivityBinding>inflate(inflater, com.dev.fluper.mai.R.layout.resend_passcode_activity, root, attachToRoot, component);
    }

    public static ResendPasscodeActivityBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ResendPasscodeActivityBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.databinding.DataBindingComponent component) {
        return bind(inflater.inflate(com.dev.fluper.mai.R.layout.resend_passcode_activity, null, false), component);
    }

    public static ResendPasscodeActivityBinding bind(@NonNull final android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ResendPasscodeActivityBinding bind(@NonNull final android.view.View view, final android.databinding.DataBindingComponent component) {
        // A view lacking this exact layout tag, including a null tag, throws before any mapping
        // starts.
        if (!"layout/resend_passcode_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResendPasscodeActivityBinding(component, view);
    }
}
