/*
 * Wraps the fragment_favourite layout so callers get typed references to its views instead of
 * looking them up by id. The static tables tell mapBindings which slots hold plain id'd views and
 * which hold an included horizontal_category layout, and the constructor casts each slot of the
 * resulting array into a field. A dirty-flag word, guarded by this object's lock, records whether
 * a rebind is due: invalidateAll and changes reported by the included binding set bits, and
 * executeBindings clears them and then runs the included binding's own pass. bind checks the
 * root's layout tag before building an instance.
 */
package com.dev.fluper.mai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.fluper.mai.R;

public class FragmentFavouriteBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 is the root, 1 the inner RelativeLayout that holds the include, 2 the
        // included binding, and 3 and 4 the id'd views below. setIncludes(1, ...) says the view in
        // slot 1 contains one include of horizontal_category whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            1, new String[] {"horizontal_category"}, new int[] {2}, new int[] {R.layout.horizontal_category});
        // Maps view ids to array slots so mapBindings can place views that have an id; favortext
        // lands in slot 3 and recyclerfav in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.favortext, 3);
        sViewsWithIds.put(R.id.recyclerfav, 4);
    }

    @Nullable
    public final HorizontalCategoryBinding categoryItem;
    @NonNull
    public final TextView favortext;
    @NonNull
    public final RelativeLayout favouritelayout;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerfav;
    /**
     * Bit 0x1 marks a change reported by categoryItem and bit 0x2 a full invalidation. Starting at
     * -1L sets every bit until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentFavouriteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed local fields: one, the included
        // categoryItem, which onFieldChange knows as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.categoryItem = (HorizontalCategoryBinding) bindings[2];
        // Registers the included binding as a child of this one so it takes part in this binding's
        // passes.
        setContainedBinding(this.categoryItem);
        this.favortext = (TextView) bindings[3];
        this.favouritelayout = (RelativeLayout) bindings[1];
        // Clears the marker tag that mapBindings used to find this view, which leaves the tag free
        // for other use.
        this.favouritelayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerfav = (RecyclerView) bindings[4];
        // Stores this binding on the root view, which is where DataBindingUtil.getBinding looks
        // for it.
        setRootTag(root);
        // Must come after every field is assigned, because invalidateAll dereferences
        // categoryItem.
        invalidateAll();
    }

    /**
     * Replaces all flags with the full-invalidation bit, forwards the invalidation to the included
     * binding, then asks the framework to schedule executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        categoryItem.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding's own flags are non-zero or the included binding still has work. The
     * lock covers only the read of mDirtyFlags.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (categoryItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any id and any value, null included.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Hands the same owner to the included layout so both observe the same lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        categoryItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCategoryItem((HorizontalCategoryBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 from the included binding sets bit 0x1 and returns true, so a rebind follows.
     * Other field ids return false and leave the flags as they are.
     */
    private boolean onChangeCategoryItem(HorizontalCategoryBinding CategoryItem, int fieldId) {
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
        // Reads and resets the flags under the same lock the setters use, so a bit set by another
        // thread lands either in this snapshot or in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass.
        executeBindingsOn(categoryItem);
    }
    @NonNull
    public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when attachToRoot is true, and
        // returns the binding typed as this class.
        return DataBindingUtil.<FragmentFavouriteBinding>inflate(inflater, R.layout.fragment_favourite, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root starts detached, then routes the view through the
        // tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_favourite, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentFavouriteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFavouriteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fragment_favourite_0. A view from another layout, or
        // one with no tag, throws before any field is cast, because equals is called on the
        // literal and so also handles a null tag.
        if (!"layout/fragment_favourite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFavouriteBinding(bindingComponent, view);
    }
}
