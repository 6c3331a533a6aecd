/*
 * Exposes the forgot-password screen's email field, next button and included toolbar as typed
 * fields, filled once from the mapped view array in the constructor. The bind and inflate
 * factories lead to that constructor, and bind first checks that the root tag names this layout. A
 * single long, mDirtyFlags, guarded by synchronizing on this, records whether a full rebind or a
 * toolbar change is pending. executeBindings empties it and forwards the pass to the toolbar,
 * which is the only part with bindings to run.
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

import com.dev.fluper.mai.R;

public class ActivityForgetPasswordBinding extends ViewDataBinding {

    /**
     * Four slots in all: 0 for the root LinearLayout, 1 for the toolbar include, 2 for the email
     * field and 3 for the next button. The constructor's casts follow this order.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts( 4);
        // Declares that the root in slot 0 contains the "toolbar" include, placed in slot 1 and
        // inflated from R.layout.toolbar.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ed_email, 2);
        sViewsWithIds.put(R.id.nextbtn, 3);
    }

    // views
    @NonNull
    public final EditText edEmail;
    @NonNull
    public final Button nextbtn;
    @Nullable
    public final ToolbarBinding tToolbar;
    @NonNull
    private final LinearLayout mboundView0;
    // runtime: 0x1 = included toolbar changed, 0x2 = full rebind
    private long mDirtyFlags = -1L;

    public ActivityForgetPasswordBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One observed local field, the included toolbar, which is reported as id 0 to
        // onFieldChange.
        super( bindingComponent, root, 1 );
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.edEmail = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's tag after mapping has used it, leaving room for setRootTag to link
        // this binding to the root.
        this.mboundView0.setTag(null);
        this.nextbtn = (Button) bindings[3];
        this.tToolbar = (ToolbarBinding) bindings[1];
        // Links the toolbar as a child binding so that invalidation, lifecycle and execution calls
        // can reach it through this one.
        setContainedBinding(this.tToolbar);
        setRootTag(root);
        // Sets 0x2 and requests a rebind, so the first pass happens without an explicit call.
        invalidateAll();
    }

    /**
     * Replaces any flags with 0x2, invalidates the toolbar, then requests one rebind that covers
     * both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        tToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Checks the local flags first under the lock and only then asks the toolbar, so a pending
     * toolbar alone is enough to return true.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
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
     * Field id 0 ORs in 0x1 and returns true; for example 0x2 becomes 0x3. Any other field id
     * changes nothing and returns false.
     */
    private boolean onChangeTToolbar(ToolbarBinding TToolbar, int fieldId) {
        switch (fieldId) {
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
        // The flags are copied and cleared in one locked step, so a concurrent setter either lands
        // before the copy or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings; this layout has nothing else to update.
        executeBindingsOn(tToolbar);
    }

    public static ActivityForgetPasswordBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgetPasswordBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot, final android.databinding.DataBindingComponent component) {
        // Delegates to DataBindingUtil, which inflates under the optional parent and hands back
        // this binding type.
        return android.databinding.DataBindingUtil.<ActivityForgetPasswordBinding>inflate(inflater, com.dev.fluper.mai.R.layout.activity_forget_password, root, attachToRoot, component);
    }

    public static ActivityForgetPasswordBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgetPasswordBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.databinding.DataBindingComponent component) {
        // Inflates with a null parent and no attachment, then routes through bind so that the root
        // tag is checked.
        return bind(inflater.inflate(com.dev.fluper.mai.R.layout.activity_forget_password, null, false), component);
    }

    public static ActivityForgetPasswordBinding bind(@NonNull final android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgetPasswordBinding bind(@NonNull final android.view.View view, final android.databinding.DataBindingComponent component) {
        // Rejects any root whose tag is not the one for this layout; a missing or foreign tag
        // throws a RuntimeException.
        if (!"layout/activity_forget_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetPasswordBinding(component, view);
    }
}
