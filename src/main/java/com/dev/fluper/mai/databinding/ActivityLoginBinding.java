/*
 * Collects the login screen's inputs, buttons, labels and separator into typed fields, taken from
 * a twelve-slot array that mapBindings fills in the constructor. The layout has no includes and no
 * observed fields, so mDirtyFlags carries only a full-rebind bit, guarded by synchronizing on
 * this. invalidateAll sets that bit and requests a pass, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view. The static inflate and bind factories
 * create instances; bind first checks the root tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.fluper.mai.R;

public class ActivityLoginBinding extends ViewDataBinding {

    /**
     * Twelve slots: 0 is the root RelativeLayout, and 1 to 11 are the views listed by id. With no
     * includes, sIncludes stays null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null tells mapBindings that this layout contains no include tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email, 1);
        sViewsWithIds.put(R.id.password, 2);
        sViewsWithIds.put(R.id.login, 3);
        sViewsWithIds.put(R.id.forgotpass, 4);
        sViewsWithIds.put(R.id.or, 5);
        sViewsWithIds.put(R.id.login_layout, 6);
        sViewsWithIds.put(R.id.fb_signin, 7);
        sViewsWithIds.put(R.id.tv, 8);
        sViewsWithIds.put(R.id.creatrl, 9);
        sViewsWithIds.put(R.id.create, 10);
        sViewsWithIds.put(R.id.separator, 11);
    }

    // views
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView create;
    @NonNull
    public final RelativeLayout creatrl;
    @NonNull
    public final EditText email;
    @NonNull
    public final TextView fbSignin;
    @NonNull
    public final TextView forgotpass;
    @NonNull
    public final Button login;
    @NonNull
    public final LinearLayout loginLayout;
    @NonNull
    public final TextView or;
    @NonNull
    public final EditText password;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView tv;
    // runtime: 0x1 = full rebind
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero observed local fields, which is why onFieldChange never has a field to handle.
        super( bindingComponent, root, 0 );
        // Fills the array from the view tree using the slot numbers above; each cast below must
        // match its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.container = (RelativeLayout) bindings[0];
        // Clears the root's tag once mapping is done, leaving it free for setRootTag.
        this.container.setTag(null);
        this.create = (TextView) bindings[10];
        this.creatrl = (RelativeLayout) bindings[9];
        this.email = (EditText) bindings[1];
        this.fbSignin = (TextView) bindings[7];
        this.forgotpass = (TextView) bindings[4];
        this.login = (Button) bindings[3];
        this.loginLayout = (LinearLayout) bindings[6];
        this.or = (TextView) bindings[5];
        this.password = (EditText) bindings[2];
        this.separator = (View) bindings[11];
        this.tv = (TextView) bindings[8];
        setRootTag(root);
        // Sets flag 0x1 and requests a rebind right after construction.
        invalidateAll();
    }

    /**
     * With no child binding to reach, invalidation is just setting 0x1 and requesting a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Only the local flags decide; any nonzero value means pending.
     */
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock means a later invalidateAll sets 0x1 again for a new pass.
        // Nothing else happens in the pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityLoginBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot, final android.databinding.DataBindingComponent component) {
        // DataBindingUtil inflates under the optional parent and returns an ActivityLoginBinding.
        return android.databinding.DataBindingUtil.<ActivityLoginBinding>inflate(inflater, com.dev.fluper.mai.R.layout.activity_login, root, attachToRoot, component);
    }

    public static ActivityLoginBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.databinding.DataBindingComponent component) {
        // Inflates with a null parent and no attachment, then checks the result in bind.
        return bind(inflater.inflate(com.dev.fluper.mai.R.layout.activity_login, null, false), component);
    }

    public static ActivityLoginBinding bind(@NonNull final android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(@NonNull final android.view.View view, final android.databinding.DataBindingComponent component) {
        // Only a root tagged for this layout passes; any other tag, or none, throws a
        // RuntimeException naming it.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(component, view);
    }
}
