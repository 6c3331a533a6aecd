/*
 * Ties the views of the profile layout, including a RecyclerView and a WebView, to typed fields
 * with no included layouts and no observed data. mapBindings fills 16 slots, with the root
 * FrameLayout in 0 and fifteen id'd views in 1 to 15. The constructor casts them into fields and
 * calls invalidateAll. mDirtyFlags, guarded by synchronized(this), holds one meaningful bit, 0x1,
 * set by invalidateAll and cleared by executeBindings. Nothing else reads it, so a pass here
 * updates no view.
 */
package com.dev.fluper.mai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dev.fluper.mai.R;

/** Binding for R.layout.activity_profile (profile page with the payment web view). */
public class ActivityProfileBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // This layout has no include tags, so mapBindings receives null and every slot comes from
        // sViewsWithIds.
        sIncludes = null;
        // Fifteen ids fill slots 1 to 15; with the root in slot 0 the highest slot is 15, which is
        // why 16 is passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.iv_edit_profile, 3);
        sViewsWithIds.put(R.id.profilepic, 4);
        sViewsWithIds.put(R.id.tv_user_name, 5);
        sViewsWithIds.put(R.id.premium, 6);
        sViewsWithIds.put(R.id.btn_get_premium, 7);
        sViewsWithIds.put(R.id.earned_tv, 8);
        sViewsWithIds.put(R.id.php_tv, 9);
        sViewsWithIds.put(R.id.rv_profile, 10);
        sViewsWithIds.put(R.id.no_store_tv, 11);
        sViewsWithIds.put(R.id.resettext, 12);
        sViewsWithIds.put(R.id.settings, 13);
        sViewsWithIds.put(R.id.logout, 14);
        sViewsWithIds.put(R.id.payment_page, 15);
    }

    // views
    @NonNull
    public final Button btnGetPremium;
    @NonNull
    public final TextView earnedTv;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivEditProfile;
    @NonNull
    public final TextView logout;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TextView noStoreTv;
    @NonNull
    public final WebView paymentPage;
    @NonNull
    public final TextView phpTv;
    @NonNull
    public final TextView premium;
    @NonNull
    public final ImageView profilepic;
    @NonNull
    public final TextView resettext;
    @NonNull
    public final RecyclerView rvProfile;
    @NonNull
    public final TextView settings;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView tvUserName;
    /**
     * All bits start set; the constructor's invalidateAll narrows them to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityProfileBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero local observable fields: nothing here can report a change through onFieldChange.
        super(bindingComponent, root, 0);
        // Indexes in this array must match sViewsWithIds exactly, or the casts below fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnGetPremium = (Button) bindings[7];
        this.earnedTv = (TextView) bindings[8];
        this.ivBack = (ImageView) bindings[1];
        this.ivEditProfile = (ImageView) bindings[3];
        this.logout = (TextView) bindings[14];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag string bind() checked; setRootTag then stores this binding on
        // root.
        this.mboundView0.setTag(null);
        this.noStoreTv = (TextView) bindings[11];
        // The WebView and RecyclerView are handed out as plain view references; this binding sets
        // no content on them.
        this.paymentPage = (WebView) bindings[15];
        this.phpTv = (TextView) bindings[9];
        this.premium = (TextView) bindings[6];
        this.profilepic = (ImageView) bindings[4];
        this.resettext = (TextView) bindings[12];
        this.rvProfile = (RecyclerView) bindings[10];
        this.settings = (TextView) bindings[13];
        this.textTitle = (TextView) bindings[2];
        this.tvUserName = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding defines, so it covers a full rebind.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which clears the flag again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass; with no included bindings, nothing else
            // is checked.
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
        // With no observable fields registered, no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are zeroed under the lock; the pass has no expressions to apply, so clearing
        // them is its whole effect.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityProfileBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProfileBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot, final android.databinding.DataBindingComponent component) {
        // DataBindingUtil inflates into root and finds the binding class from the layout id.
        return android.databinding.DataBindingUtil.<ActivityProfileBinding>inflate(inflater, com.dev.fluper.mai.R.layout.activity_profile, root, attachToRoot, component);
    }

    public static ActivityProfileBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProfileBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.databinding.DataBindingComponent component) {
        // Inflated without a parent, so the XML layout params of the root FrameLayout are not
        // applied; bind checks the tag next.
        return bind(inflater.inflate(com.dev.fluper.mai.R.layout.activity_profile, null, false), component);
    }

    public static ActivityProfileBinding bind(@NonNull final android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProfileBinding bind(@NonNull final android.view.View view, final android.databinding.DataBindingComponent component) {
        // Only a view tagged layout/activity_profile_0 passes. Any other tag, including the null
        // left after an earlier binding, throws with that tag in the message.
        if (!"layout/activity_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProfileBinding(component, view);
    }
}
