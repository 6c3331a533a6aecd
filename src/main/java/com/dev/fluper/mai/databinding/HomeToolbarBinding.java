/*
 * Wraps the home_toolbar layout: a root RelativeLayout containing a container layout, a title
 * TextView and three ImageViews for profile, notification and search. mapBindings fills a six-slot
 * array from the id table, and the constructor casts each slot into its field. A lock-guarded
 * dirty flag is the only state: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it. The static factories inflate the layout, and bind rejects any root
 * not tagged for it.
 */
package com.dev.fluper.mai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.fluper.mai.R;

public class HomeToolbarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes, so mapBindings takes every slot from the view tree and the id map.
        sIncludes = null;
        // Slots 1 to 5 go to the id'd views in the order listed, and slot 0 stays for the root, so
        // ivSearch, for example, is slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_container, 1);
        sViewsWithIds.put(R.id.iv_profile, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.iv_notification, 4);
        sViewsWithIds.put(R.id.iv_search, 5);
    }

    @NonNull
    public final ImageView ivNotification;
    @NonNull
    public final ImageView ivProfile;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlContainer;
    @NonNull
    public final TextView textTitle;
    /**
     * All bits start set. The constructor's invalidateAll narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;

    public HomeToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five entries of sViewsWithIds. The constructor reads up to
        // slot 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivNotification = (ImageView) bindings[4];
        this.ivProfile = (ImageView) bindings[2];
        this.ivSearch = (ImageView) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the marker tag mapBindings used to find the root layout.
        this.mboundView0.setTag(null);
        this.rlContainer = (RelativeLayout) bindings[1];
        this.textTitle = (TextView) bindings[3];
        // Stores this binding on the passed-in root, where DataBindingUtil.getBinding looks for
        // it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single flag bit and asks the framework to schedule executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while the flag word is non-zero, from an invalidation until the next pass.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and reports success for any id and value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
    }
    @NonNull
    public static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when attachToRoot is true, and
        // returns this binding type.
        return DataBindingUtil.<HomeToolbarBinding>inflate(inflater, R.layout.home_toolbar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.home_toolbar, null, false), bindingComponent);
    }
    @NonNull
    public static HomeToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/home_toolbar_0 is accepted. Any other tag, null included,
        // throws a RuntimeException.
        if (!"layout/home_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeToolbarBinding(bindingComponent, view);
    }
}
