/*
 * Wraps the fragment_home layout, giving callers typed fields for its root LinearLayout and
 * eighteen id'd views. The static id table tells mapBindings which array slot each view goes into,
 * and the constructor casts each slot to its field. With no includes and no observed fields, the
 * only state is the dirty flag, which invalidateAll sets and executeBindings clears under this
 * object's lock. The inflate overloads either let DataBindingUtil inflate and bind, or inflate
 * detached and call bind, which rejects roots not tagged for this layout.
 */
package com.dev.fluper.mai.databinding;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.fluper.mai.R;

public class FragmentHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No include table, so mapBindings fills every slot from the view tree and the id map
        // below.
        sIncludes = null;
        // Each id gets a fixed slot in the bindings array, with slot 0 kept for the root. For
        // example, R.id.recyclerview maps to slot 18, which the constructor casts into the
        // recyclerview field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.for_map, 1);
        sViewsWithIds.put(R.id.btn_current_location, 2);
        sViewsWithIds.put(R.id.recyclerviewtop, 3);
        sViewsWithIds.put(R.id.dialog_layout, 4);
        sViewsWithIds.put(R.id.textcountry, 5);
        sViewsWithIds.put(R.id.flag_set, 6);
        sViewsWithIds.put(R.id.rl_countrylist, 7);
        sViewsWithIds.put(R.id.rl_near, 8);
        sViewsWithIds.put(R.id.tvname, 9);
        sViewsWithIds.put(R.id.tvnumber, 10);
        sViewsWithIds.put(R.id.recycler_category, 11);
        sViewsWithIds.put(R.id.citylayout, 12);
        sViewsWithIds.put(R.id.opencat, 13);
        sViewsWithIds.put(R.id.leftarrow, 14);
        sViewsWithIds.put(R.id.cityname, 15);
        sViewsWithIds.put(R.id.numtv, 16);
        sViewsWithIds.put(R.id.recycler_city, 17);
        sViewsWithIds.put(R.id.recyclerview, 18);
    }

    @NonNull
    public final ImageView btnCurrentLocation;
    @NonNull
    public final LinearLayout citylayout;
    @NonNull
    public final TextView cityname;
    @NonNull
    public final LinearLayout dialogLayout;
    @NonNull
    public final ImageView flagSet;
    @NonNull
    public final RelativeLayout forMap;
    @NonNull
    public final ImageView leftarrow;
    @NonNull
    public final TextView numtv;
    @NonNull
    public final RelativeLayout opencat;
    @NonNull
    public final RecyclerView recyclerCategory;
    @NonNull
    public final RecyclerView recyclerCity;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final RecyclerView recyclerviewtop;
    @NonNull
    public final RelativeLayout rlCountrylist;
    @NonNull
    public final RelativeLayout rlNear;
    /**
     * Holds the root LinearLayout from slot 0. It shares its name with the constructor parameter,
     * which is the View passed in.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView textcountry;
    @NonNull
    public final TextView tvname;
    @NonNull
    public final TextView tvnumber;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, the only bit
     * this class uses.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // 19 slots are one for the root plus the 18 entries of sViewsWithIds. The constructor
        // reads slots up to 18, so the count must cover them.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnCurrentLocation = (ImageView) bindings[2];
        this.citylayout = (LinearLayout) bindings[12];
        this.cityname = (TextView) bindings[15];
        this.dialogLayout = (LinearLayout) bindings[4];
        this.flagSet = (ImageView) bindings[6];
        this.forMap = (RelativeLayout) bindings[1];
        this.leftarrow = (ImageView) bindings[14];
        this.numtv = (TextView) bindings[16];
        this.opencat = (RelativeLayout) bindings[13];
        this.recyclerCategory = (RecyclerView) bindings[11];
        this.recyclerCity = (RecyclerView) bindings[17];
        this.recyclerview = (RecyclerView) bindings[18];
        this.recyclerviewtop = (RecyclerView) bindings[3];
        this.rlCountrylist = (RelativeLayout) bindings[7];
        this.rlNear = (RelativeLayout) bindings[8];
        // The field is written through this.root. The plain name root in this constructor still
        // means the View parameter.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.textcountry = (TextView) bindings[5];
        this.tvname = (TextView) bindings[9];
        this.tvnumber = (TextView) bindings[10];
        // Uses the View parameter, not the field, to attach this binding to the view it was built
        // from.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single flag bit and asks the framework to schedule executeBindings. There are no
     * child bindings to forward to.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until the next executeBindings resets the flag word to zero.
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
     * Stores nothing and returns true for every id and value.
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
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when attachToRoot is true, and
        // returns this binding type.
        return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the result through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged layout/fragment_home_0. Any other tag, null included, throws
        // a RuntimeException whose message shows the tag it found.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
