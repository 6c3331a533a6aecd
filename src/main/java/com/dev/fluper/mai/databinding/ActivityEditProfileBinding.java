/*
 * Ties the views of the edit-profile layout to typed fields and keeps the binding of the included
 * toolbar in step with this one. The static tables give mapBindings a slot for each view. Slot 0
 * is the root LinearLayout, slot 1 is the toolbar include, and slots 2 to 9 are the views with
 * ids. The constructor maps the slots, casts them into fields, registers the toolbar as a
 * contained binding and ends with invalidateAll. One mDirtyFlags long, guarded by
 * synchronized(this), carries pending work from invalidateAll and onChangeTToolbar to
 * executeBindings, which clears it and then runs the toolbar's bindings.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dev.fluper.mai.R;

/** Binding for R.layout.activity_edit_profile (profile edit form). */
public class ActivityEditProfileBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The count 10 must equal the size passed to mapBindings. setIncludes(0, ...) declares
        // that the view in slot 0 holds one include tagged toolbar, bound into slot 1 from
        // R.layout.toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        // Maps each view id to its slot in the bindings array. Slots must stay below 10 and must
        // not reuse 0 or 1, which belong to the root and the toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlap_image, 2);
        sViewsWithIds.put(R.id.ll_gender, 3);
        sViewsWithIds.put(R.id.tv_gender, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.email, 6);
        sViewsWithIds.put(R.id.dob, 7);
        sViewsWithIds.put(R.id.mobile, 8);
        sViewsWithIds.put(R.id.savebtn, 9);
    }

    // views
    @NonNull
    public final EditText dob;
    @NonNull
    public final EditText email;
    @NonNull
    public final LinearLayout llGender;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView mobile;
    @NonNull
    public final EditText name;
    @NonNull
    public final ImageView overlapImage;
    @NonNull
    public final Button savebtn;
    @Nullable
    public final ToolbarBinding tToolbar;
    @NonNull
    public final TextView tvGender;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2 before
     * any caller sees it.
     */
    private long mDirtyFlags = -1L;

    public ActivityEditProfileBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The final 1 is the number of local observable fields; field 0 is the toolbar binding,
        // whose changes arrive in onFieldChange.
        super(bindingComponent, root, 1);
        // Each cast below must agree with the slots in the tables above, or construction fails
        // with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.dob = (EditText) bindings[7];
        this.email = (EditText) bindings[6];
        this.llGender = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag string that bind() checked; setRootTag below then attaches this
        // binding to root.
        this.mboundView0.setTag(null);
        this.mobile = (TextView) bindings[8];
        this.name = (EditText) bindings[5];
        this.overlapImage = (ImageView) bindings[2];
        this.savebtn = (Button) bindings[9];
        this.tToolbar = (ToolbarBinding) bindings[1];
        // Makes this binding the toolbar binding's container, so the toolbar's rebinds run inside
        // this binding's pass.
        setContainedBinding(this.tToolbar);
        this.tvGender = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, so a pending 0x1 is dropped: flags of 0x3 become 0x2.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is marked dirty before the rebind request, so executeBindingsOn in the
        // coming pass finds work in it.
        tToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True right after construction (0x2) or after a toolbar change (0x1). It turns false
            // only once executeBindings has zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Zero flags here are not enough, because pending work inside the included toolbar also
        // counts.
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
        // Hands the same owner to the toolbar so both bindings observe data under one lifecycle.
        tToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTToolbar(ToolbarBinding TToolbar, int fieldId) {
        // Only field id 0 counts. It ORs in 0x1 and returns true so a rebind is scheduled; for
        // example, flags of 0x2 become 0x3. Other ids return false and leave the flags alone.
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
        // The flags are read and zeroed under the lock, so a change landing during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout binds no expressions of its own, so the pass only runs the toolbar's pending
        // bindings.
        executeBindingsOn(tToolbar);
    }

    public static ActivityEditProfileBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditProfileBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot, final android.databinding.DataBindingComponent component) {
        // DataBindingUtil inflates the layout into root and resolves the binding class itself, so
        // the XML layout params are applied even when attachToRoot is false.
        return android.databinding.DataBindingUtil.<ActivityEditProfileBinding>inflate(inflater, com.dev.fluper.mai.R.layout.activity_edit_profile, root, attachToRoot, component);
    }

    public static ActivityEditProfileBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditProfileBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.databinding.DataBindingComponent component) {
        // Inflates with no parent, so the root's XML layout params are not applied. The result
        // then passes through bind and its tag check.
        return bind(inflater.inflate(com.dev.fluper.mai.R.layout.activity_edit_profile, null, false), component);
    }

    public static ActivityEditProfileBinding bind(@NonNull final android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditProfileBinding bind(@NonNull final android.view.View view, final android.databinding.DataBindingComponent component) {
        // The view must carry the tag layout/activity_edit_profile_0. A view from another layout,
        // or one whose tag the constructor already cleared to null, throws with that tag in the
        // message.
        if (!"layout/activity_edit_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditProfileBinding(component, view);
    }
}
