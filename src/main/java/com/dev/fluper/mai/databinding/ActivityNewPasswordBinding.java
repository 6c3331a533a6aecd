/*
 * Gives typed access to the new-password screen: two text fields, a submit button and an included
 * toolbar, all taken from a five-slot array that mapBindings fills once in the constructor. No
 * view here is set from data. Rebinds, invalidation, pending checks and the lifecycle owner are
 * passed on to the toolbar binding, while a dirty-flag word guarded by this object's lock records
 * whether a pass is due.
 */
package com.dev.fluper.mai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dev.fluper.mai.R;

public class ActivityNewPasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final EditText confirmpassword;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EditText newpass;
    @NonNull
    public final Button submitBtn;
    @Nullable
    public final ToolbarBinding tToolbar;

    /**
     * Bit 0x1 marks a toolbar change and bit 0x2 a full invalidation. The starting value of -1L is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes.setIncludes(0, new String[] { "toolbar" },  new int[] { 1 },  new int[] { R.layout.toolbar });
        sViewsWithIds.put(R.id.newpass, 2);
        sViewsWithIds.put(R.id.confirmpassword, 3);
        sViewsWithIds.put(R.id.submit_btn, 4);
    }


    public ActivityNewPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Each cast below assumes the view in that slot has that type; if a view's type changes in
        // the layout, this throws a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.confirmpassword = (android.widget.EditText) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks, so the same root cannot pass bind() twice;
        // setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        this.newpass = (android.widget.EditText) bindings[2];
        this.submitBtn = (android.widget.Button) bindings[4];
        this.tToolbar = (ToolbarBinding) bindings[1];
        // Once contained, the toolbar forwards its rebind requests to this binding.
        setContainedBinding(this.tToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        this.tToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Stays true while mDirtyFlags is nonzero or the toolbar has pending work. Right after
     * construction it is true because of the 0x2 bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and returns true so a rebind is requested; any other field id returns false.
     */
    private boolean onChangeTToolbar(ToolbarBinding TToolbar, int fieldId) {
        // field id 0 signals a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock before the toolbar runs, so changes made
     * during the pass count toward the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(tToolbar);
    }
    /* flag mapping
        flag 0 (0x1L): tToolbar
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNewPasswordBinding)DataBindingUtil.<ActivityNewPasswordBinding>inflate(inflater, R.layout.activity_new_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds through bind(), so the tag check below applies.
        return bind(inflater.inflate(R.layout.activity_new_password, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNewPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from activity_new_password, or a root whose tag a binding has
        // already cleared, throws here.
        if (!"layout/activity_new_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewPasswordBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
