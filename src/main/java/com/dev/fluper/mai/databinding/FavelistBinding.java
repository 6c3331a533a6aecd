/*
 * Holds typed references to the views of the favelist layout: a RelativeLayout root and the nested
 * RecyclerView with id rv_nested_favorite. The static inflate overloads create the view tree and
 * end in the constructor, either through DataBindingUtil or through bind, which first checks the
 * root's layout tag. The constructor lets mapBindings fill a two-slot array, with the root at
 * index 0 and the RecyclerView at the slot that sViewsWithIds assigns, then casts each slot into
 * its field. invalidateAll sets mDirtyFlags, hasPendingBindings reads it and executeBindings
 * clears it, all under this object's lock, and no values are pushed into the views.
 */
package com.dev.fluper.mai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dev.fluper.mai.R;

/** Binding for favelist: one group of the favourites list with its nested store list. */
public class FavelistBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts for mapBindings to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the view id to its slot in the bindings array; the slot must stay below the count
        // of 2 passed to mapBindings.
        sViewsWithIds.put(R.id.rv_nested_favorite, 1);
    }

    // views
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final RecyclerView rvNestedFavorite;
    // runtime: 0x1 = full rebind
    private long mDirtyFlags = -1L;

    public FavelistBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super( bindingComponent, root, 0 );
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.relativeLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that identified the root during mapping; setRootTag then attaches
        // this binding to the root view.
        this.relativeLayout.setTag(null);
        this.rvNestedFavorite = (RecyclerView) bindings[1];
        setRootTag(root);
        // Sets the full-rebind flag and schedules the first pass, so hasPendingBindings stays true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial -1.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is read and reset together under the lock, so an invalidateAll that arrives
            // after this point leaves its flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FavelistBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FavelistBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot, final android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<FavelistBinding>inflate(inflater, com.dev.fluper.mai.R.layout.favelist, root, attachToRoot, component);
    }

    public static FavelistBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FavelistBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.databinding.DataBindingComponent component) {
        // Inflates with no parent and goes through bind, so the root's layout tag is checked
        // before the constructor runs.
        return bind(inflater.inflate(com.dev.fluper.mai.R.layout.favelist, null, false), component);
    }

    public static FavelistBinding bind(@NonNull final android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FavelistBinding bind(@NonNull final android.view.View view, final android.databinding.DataBindingComponent component) {
        // Calling equals on the literal means a null tag also fails the check and reaches the
        // exception.
        if (!"layout/favelist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FavelistBinding(component, view);
    }
}
