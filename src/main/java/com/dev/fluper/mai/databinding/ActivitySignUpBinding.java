/*
 * Binds the activity_sign_up layout to typed fields: the email and two password inputs, the terms
 * check box and its two texts, the sign-up button, and the fbSignin and loginback texts. With no
 * included layouts and no variables, the only state is a one-bit dirty mask. invalidateAll sets
 * that bit and requests a rebind, and executeBindings only clears it. The static inflate and bind
 * factories check the root tag and end in the constructor, which maps the tree into ten slots.
 */
package com.dev.fluper.mai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.fluper.mai.R;

/** Binding for R.layout.activity_sign_up (email sign-up form). */
public class ActivitySignUpBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot, 1 to 9; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email_signup, 1);
        sViewsWithIds.put(R.id.pass_signup, 2);
        sViewsWithIds.put(R.id.confirm_pass, 3);
        sViewsWithIds.put(R.id.check_box_terms, 4);
        sViewsWithIds.put(R.id.txt_terms, 5);
        sViewsWithIds.put(R.id.txt_terms1, 6);
        sViewsWithIds.put(R.id.signup_btn, 7);
        sViewsWithIds.put(R.id.fb_signin, 8);
        sViewsWithIds.put(R.id.loginback, 9);
    }

    // views
    @NonNull
    public final CheckBox checkBoxTerms;
    @NonNull
    public final EditText confirmPass;
    @NonNull
    public final EditText emailSignup;
    @NonNull
    public final TextView fbSignin;
    @NonNull
    public final TextView loginback;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final EditText passSignup;
    @NonNull
    public final Button signupBtn;
    @NonNull
    public final TextView txtTerms;
    @NonNull
    public final TextView txtTerms1;
    /**
     * All bits set at first, so the binding is dirty from construction on.
     */
    private long mDirtyFlags = -1L;

    public ActivitySignUpBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero local fields: nothing here is observed, so onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Ten slots, the root plus nine views found by id; e.g. R.id.signup_btn was registered as
        // 7, so bindings[7] is cast to Button for signupBtn.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.checkBoxTerms = (CheckBox) bindings[4];
        this.confirmPass = (EditText) bindings[3];
        this.emailSignup = (EditText) bindings[1];
        this.fbSignin = (TextView) bindings[8];
        this.loginback = (TextView) bindings[9];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping, since bind has already checked it.
        this.mboundView0.setTag(null);
        this.passSignup = (EditText) bindings[2];
        this.signupBtn = (Button) bindings[7];
        this.txtTerms = (TextView) bindings[5];
        this.txtTerms1 = (TextView) bindings[6];
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because the only thing to rebind is the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending only while the bit set by invalidateAll remains; executeBindings clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist in this layout; the value is ignored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observed fields, so every change report is declined.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the mask under the lock; with no expressions to apply, the pass ends there.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySignUpBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignUpBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot, final android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<ActivitySignUpBinding>inflate(inflater, com.dev.fluper.mai.R.layout.activity_sign_up, root, attachToRoot, component);
    }

    public static ActivitySignUpBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent and routes the view through bind.
     */
    public static ActivitySignUpBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.databinding.DataBindingComponent component) {
        return bind(inflater.inflate(com.dev.fluper.mai.R.layout.activity_sign_up, null, false), component);
    }

    public static ActivitySignUpBinding bind(@NonNull final android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignUpBinding bind(@NonNull final android.view.View view, final android.databinding.DataBindingComponent component) {
        // Throws unless the root carries the activity_sign_up tag, so a view from another layout
        // never gets this binding.
        if (!"layout/activity_sign_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignUpBinding(component, view);
    }
}
