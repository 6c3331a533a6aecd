/*
 * Data-binding class for the profile-completion layout: it maps eleven views once and exposes them
 * as fields for CreateProfileActivity, which sets their text and listeners directly. With no
 * variables, includes or observed objects, the dirty flags only record that a rebind was
 * requested, and executeBindings clears them without changing any view. Instances come from the
 * inflate and bind factories, which check the root view's tag first.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dev.fluper.mai.R;

/** Binding for R.layout.activity_create_profile (profile completion form). */
public class ActivityCreateProfileBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has no includes, so null is passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot in the bindings array read by the constructor; slot 0 is the
        // root ScrollView.
        sViewsWithIds.put(R.id.profile_image, 1);
        sViewsWithIds.put(R.id.ll_gender, 2);
        sViewsWithIds.put(R.id.tv_gender, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.country_code, 5);
        sViewsWithIds.put(R.id.mobile, 6);
        sViewsWithIds.put(R.id.passcode, 7);
        sViewsWithIds.put(R.id.confirm_passcode, 8);
        sViewsWithIds.put(R.id.dob, 9);
        sViewsWithIds.put(R.id.submit_btn, 10);
    }

    // views
    @NonNull
    public final EditText confirmPasscode;
    @NonNull
    public final EditText countryCode;
    @NonNull
    public final EditText dob;
    @NonNull
    public final LinearLayout llGender;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final EditText mobile;
    @NonNull
    public final EditText name;
    @NonNull
    public final EditText passcode;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final Button submitBtn;
    @NonNull
    public final TextView tvGender;
    /**
     * -1 sets every bit, so the binding counts as dirty until invalidateAll narrows it to one bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityCreateProfileBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 0 means no observed fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Eleven slots: the root plus the ten views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.confirmPasscode = (EditText) bindings[8];
        this.countryCode = (EditText) bindings[5];
        this.dob = (EditText) bindings[9];
        this.llGender = (LinearLayout) bindings[2];
        this.mboundView0 = (ScrollView) bindings[0];
        // The root's layout tag was already checked in bind; it is cleared here, and setRootTag
        // then ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.mobile = (EditText) bindings[6];
        this.name = (EditText) bindings[4];
        this.passcode = (EditText) bindings[7];
        this.profileImage = (ImageView) bindings[1];
        this.submitBtn = (Button) bindings[10];
        this.tvGender = (TextView) bindings[3];
        setRootTag(root);
        // Invalidating in the constructor schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because the layout has no variables to track separately.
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
        // No variables are declared, so every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset under the lock; no view updates follow, since the layout binds
        // no expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityCreateProfileBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateProfileBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot, final android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<ActivityCreateProfileBinding>inflate(inflater, com.dev.fluper.mai.R.layout.activity_create_profile, root, attachToRoot, component);
    }

    public static ActivityCreateProfileBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateProfileBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.databinding.DataBindingComponent component) {
        return bind(inflater.inflate(com.dev.fluper.mai.R.layout.activity_create_profile, null, false), component);
    }

    public static ActivityCreateProfileBinding bind(@NonNull final android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateProfileBinding bind(@NonNull final android.view.View view, final android.databinding.DataBindingComponent component) {
        // The tag check confirms the view was inflated from this layout; any other view throws.
        if (!"layout/activity_create_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateProfileBinding(component, view);
    }
}
