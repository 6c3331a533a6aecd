/*
 * Provides typed access to the views of the recyclerview_myprofile layout: a private LinearLayout
 * root with an image view and a text view inside it. Instances come from the inflate or bind
 * factories, which both end in the constructor. There, mapBindings fills a three-slot array using
 * the slots that sViewsWithIds assigns by id, and each slot is cast into its field. mDirtyFlags,
 * guarded by this object's lock, tracks whether a rebind is pending, but executeBindings only
 * resets it and sets nothing on the views.
 */
package com.dev.fluper.mai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dev.fluper.mai.R;
import com.makeramen.roundedimageview.RoundedImageView;

/** Binding for R.layout.recyclerview_myprofile (a recently visited store tile). */
public class RecyclerviewMyprofileBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_bg, 1);
        // Slots 1 and 2 go to image_bg and textoncard, and slot 0 is the root, so the array needs
        // 3 entries.
        sViewsWithIds.put(R.id.textoncard, 2);
    }

    // views
    @NonNull
    public final RoundedImageView imageBg;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView textoncard;
    private long mDirtyFlags = -1L;

    public RecyclerviewMyprofileBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // The 3 here must be at least the highest slot in sViewsWithIds plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The layout element at image_bg must be a RoundedImageView, or this cast throws.
        this.imageBg = (RoundedImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has used it.
        this.mboundView0.setTag(null);
        this.textoncard = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag rather than ORing it in, since 0x1 already means everything must
                // be rebound.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that executeBindings uses to clear the flag.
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
        // With 0 observable fields given to the super constructor, there is no observed field to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked block means a flag set by invalidateAll after this
            // point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static RecyclerviewMyprofileBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerviewMyprofileBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot, final android.databinding.DataBindingComponent component) {
        // Passing the parent lets the inflater give the tile layout params from that parent, and
        // attachToRoot controls whether the tile is added to it.
        return android.databinding.DataBindingUtil.<RecyclerviewMyprofileBinding>inflate(inflater, com.dev.fluper.mai.R.layout.recyclerview_myprofile, root, attachToRoot, component);
    }

    public static RecyclerviewMyprofileBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerviewMyprofileBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.databinding.DataBindingComponent component) {
        // Inflates detached and validates the tag through bind.
        return bind(inflater.inflate(com.dev.fluper.mai.R.layout.recyclerview_myprofile, null, false), component);
    }

    public static RecyclerviewMyprofileBinding bind(@NonNull final android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerviewMyprofileBinding bind(@NonNull final android.view.View view, final android.databinding.DataBindingComponent component) {
        // Only a root inflated from recyclerview_myprofile carries this tag; anything else throws.
        if (!"layout/recyclerview_myprofile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewMyprofileBinding(component, view);
    }
}
