/*
 * Gives the home screen typed access to its content frame, bottom tab bar, three tab icons and the
 * included home toolbar binding. Callers obtain it through inflate or bind, which end in the
 * constructor mapping all seven slots from the view tree. Pending work is tracked in mDirtyFlags
 * under synchronization on this. Bit 0x2 marks a full rebind and bit 0x1 a change reported by the
 * toolbar. Each pass clears these bits and runs only the toolbar's bindings, since no view of this
 * layout is updated here.
 */
package com.dev.fluper.mai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dev.fluper.mai.R;

public class ActivityHomeBinding extends ViewDataBinding {

    /**
     * Seven slots: 0 is the root RelativeLayout, 1 the included home toolbar, and 2 to 6 the
     * frame, the tab bar and the three icons. The constructor's casts depend on this numbering.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts( 7);
        // The root in slot 0 holds an include tagged "home_toolbar" whose binding fills slot 1
        // from R.layout.home_toolbar, so bindings[1] is a HomeToolbarBinding.
        sIncludes.setIncludes(0, new String[] {"home_toolbar"}, new int[] {1}, new int[] {R.layout.home_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_container, 2);
        sViewsWithIds.put(R.id.tab_bottom, 3);
        sViewsWithIds.put(R.id.home, 4);
        sViewsWithIds.put(R.id.fav, 5);
        sViewsWithIds.put(R.id.star, 6);
    }

    // views
    @NonNull
    public final ImageView fav;
    @NonNull
    public final FrameLayout frameContainer;
    @Nullable
    public final HomeToolbarBinding toolbarHome;
    @NonNull
    public final ImageView home;
    @NonNull
    public final ImageView star;
    @NonNull
    public final RelativeLayout tabBottom;
    @NonNull
    public final RelativeLayout root;
    // runtime: 0x1 = included toolbar changed, 0x2 = full rebind
    private long mDirtyFlags = -1L;

    public ActivityHomeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 counts the toolbar as the single observed local field, with id 0 in onFieldChange.
        super( bindingComponent, root, 1 );
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.fav = (ImageView) bindings[5];
        this.frameContainer = (FrameLayout) bindings[2];
        this.home = (ImageView) bindings[4];
        // The field root and the constructor parameter root differ: this line sets the field from
        // slot 0, while setRootTag below receives the parameter.
        this.root = (RelativeLayout) bindings[0];
        // Clears the tag on the root RelativeLayout after mapping has read it.
        this.root.setTag(null);
        this.star = (ImageView) bindings[6];
        this.tabBottom = (RelativeLayout) bindings[3];
        this.toolbarHome = (HomeToolbarBinding) bindings[1];
        // Makes the home toolbar a child binding, so that invalidateAll, lifecycle changes and
        // executeBindings can reach it.
        setContainedBinding(this.toolbarHome);
        setRootTag(root);
        // Leaves the flags at 0x2 with a rebind requested, so the views are bound on the first
        // pass.
        invalidateAll();
    }

    /**
     * Setting 0x2 discards any 0x1 already present. The toolbar is invalidated too, so one
     * requested rebind refreshes both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbarHome.invalidateAll();
        requestRebind();
    }

    /**
     * True when local flags are nonzero or when the toolbar reports pending work; both must be
     * clear for false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarHome.hasPendingBindings()) {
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
        // The base class keeps the owner, and the toolbar is given the same one.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarHome.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarHome((HomeToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 ORs 0x1 into the flags, turning 0x0 into 0x1 or 0x2 into 0x3, and returns true.
     * Other field ids are ignored.
     */
    private boolean onChangeToolbarHome(HomeToolbarBinding ToolbarHome, int fieldId) {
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
        // Copying and zeroing happen under the lock, so a bit set during the pass survives for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only bindings to run belong to the toolbar.
        executeBindingsOn(toolbarHome);
    }

    public static ActivityHomeBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot, final android.databinding.DataBindingComponent component) {
        // DataBindingUtil inflates the layout into the optional parent and returns the typed
        // binding.
        return android.databinding.DataBindingUtil.<ActivityHomeBinding>inflate(inflater, com.dev.fluper.mai.R.layout.activity_home, root, attachToRoot, component);
    }

    public static ActivityHomeBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeBinding inflate(@NonNull final android.view.LayoutInflater inflater, final android.databinding.DataBindingComponent component) {
        // Inflates without a parent, then passes the view through bind and its tag check.
        return bind(inflater.inflate(com.dev.fluper.mai.R.layout.activity_home, null, false), component);
    }

    public static ActivityHomeBinding bind(@NonNull final android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeBinding bind(@NonNull final android.view.View view, final android.databinding.DataBindingComponent component) {
        // The root's tag must be the one for this layout; anything else, including null, throws a
        // RuntimeException showing that tag.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeBinding(component, view);
    }
}
