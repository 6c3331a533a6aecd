/*
 * Binds the merchant-details layout by mapping each view with an id to a typed public field, and
 * nests a binding for the included toolbar layout. The constructor runs mapBindings over 49 slots
 * using the static include and id tables, then casts each slot to its field, tags the root and
 * marks everything dirty. Pending work is a bit mask guarded by synchronizing on this.
 * invalidateAll and toolbar change notifications set bits, and executeBindings clears them and
 * forwards to the toolbar binding. The static inflate and bind methods are the entry points, and
 * bind rejects a view whose tag does not name this layout.
 */
package com.dev.fluper.mai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.fluper.mai.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ActivityMerchantOneBinding extends ViewDataBinding {

    /**
     * Sized to 49, the total slot count: the root at slot 0, the toolbar include at slot 1, and
     * the views with ids at slots 2 through 48.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(49);

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares that the view at slot 0 (the root) includes the toolbar layout under the tag
        // "toolbar", with its binding stored at slot 1, which the constructor reads as tToolbar.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        // Maps each view id to its slot in the bindings array. The constructor's casts depend on
        // these indices, so moving an id here means changing the matching cast. R.id.Distance and
        // R.id.distance are separate ids, in slots 16 and 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundpro, 2);
        sViewsWithIds.put(R.id.bgimg, 3);
        sViewsWithIds.put(R.id.store_name, 4);
        sViewsWithIds.put(R.id.heart_check_img, 5);
        sViewsWithIds.put(R.id.fb_link, 6);
        sViewsWithIds.put(R.id.web_link, 7);
        sViewsWithIds.put(R.id.instagram_link, 8);
        sViewsWithIds.put(R.id.rating_store, 9);
        sViewsWithIds.put(R.id.store_image, 10);
        sViewsWithIds.put(R.id.rlay, 11);
        sViewsWithIds.put(R.id.ll_nations, 12);
        sViewsWithIds.put(R.id.ll_nation, 13);
        sViewsWithIds.put(R.id.type, 14);
        sViewsWithIds.put(R.id.nation, 15);
        sViewsWithIds.put(R.id.Distance, 16);
        sViewsWithIds.put(R.id.distance, 17);
        sViewsWithIds.put(R.id.dropdown, 18);
        sViewsWithIds.put(R.id.details, 19);
        sViewsWithIds.put(R.id.rl_location, 20);
        sViewsWithIds.put(R.id.text_loc, 21);
        sViewsWithIds.put(R.id.text_mail, 22);
        sViewsWithIds.put(R.id.rl_phone, 23);
        sViewsWithIds.put(R.id.text_ph, 24);
        sViewsWithIds.put(R.id.text_time, 25);
        sViewsWithIds.put(R.id.rl_desc, 26);
        sViewsWithIds.put(R.id.text_descriptions, 27);
        sViewsWithIds.put(R.id.contents, 28);
        sViewsWithIds.put(R.id.rl_service, 29);
        sViewsWithIds.put(R.id.ll_service, 30);
        sViewsWithIds.put(R.id.text_description, 31);
        sViewsWithIds.put(R.id.content, 32);
        sViewsWithIds.put(R.id.seeMoreTv, 33);
        sViewsWithIds.put(R.id.ll_product, 34);
        sViewsWithIds.put(R.id.product, 35);
        sViewsWithIds.put(R.id.product_txt, 36);
        sViewsWithIds.put(R.id.seeMoreProductTv, 37);
        sViewsWithIds.put(R.id.up_arrow, 38);
        sViewsWithIds.put(R.id.layrelative, 39);
        sViewsWithIds.put(R.id.voucher, 40);
        sViewsWithIds.put(R.id.view, 41);
        sViewsWithIds.put(R.id.rv_voucher, 42);
        sViewsWithIds.put(R.id.layout_bottom, 43);
        sViewsWithIds.put(R.id.view_bottom, 44);
        sViewsWithIds.put(R.id.rv_bottom, 45);
        sViewsWithIds.put(R.id.no_voucher, 46);
        sViewsWithIds.put(R.id.error_txt, 47);
        sViewsWithIds.put(R.id.paymentPage, 48);
    }

    // views
    @NonNull
    public final TextView Distance;
    @NonNull
    public final FrameLayout backgroundpro;
    @NonNull
    public final ImageView bgimg;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView contents;
    @NonNull
    public final LinearLayout details;
    @NonNull
    public final TextView distance;
    @NonNull
    public final ImageView dropdown;
    @NonNull
    public final TextView errorTxt;
    @NonNull
    public final ImageView fbLink;
    @NonNull
    public final ImageView heartCheckImg;
    @NonNull
    public final ImageView instagramLink;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final RelativeLayout layrelative;
    @NonNull
    public final LinearLayout llNation;
    @NonNull
    public final LinearLayout llNations;
    @NonNull
    public final LinearLayout llProduct;
    @NonNull
    public final LinearLayout llService;
    @NonNull
    public final TextView nation;
    @NonNull
    public final TextView noVoucher;
    /**
     * Has no entry in sViewsWithIds because it is the root, found at slot 0 through the include
     * table.
     */
    @NonNull
    public final RelativeLayout parent;
    @NonNull
    public final WebView paymentPage;
    @NonNull
    public final TextView product;
    @NonNull
    public final TextView productTxt;
    @NonNull
    public final RatingBar ratingStore;
    @NonNull
    public final RelativeLayout rlDesc;
    @NonNull
    public final LinearLayout rlLocation;
    @NonNull
    public final LinearLayout rlPhone;
    @NonNull
    public final LinearLayout rlService;
    @NonNull
    public final RelativeLayout rlay;
    @NonNull
    public final RecyclerView rvBottom;
    @NonNull
    public final RecyclerView rvVoucher;
    @NonNull
    public final TextView seeMoreProductTv;
    @NonNull
    public final TextView seeMoreTv;
    @NonNull
    public final RoundedImageView storeImage;
    @NonNull
    public final TextView storeName;
    /**
     * Holds the binding of the included toolbar from slot 1. Invalidation, the pending check, the
     * lifecycle owner and binding execution are all forwarded to it.
     */
    @Nullable
    public final ToolbarBinding tToolbar;
    @NonNull
    public final TextView textDescription;
    @NonNull
    public final TextView textDescriptions;
    @NonNull
    public final TextView textLoc;
    @NonNull
    public final TextView textMail;
    @NonNull
    public final TextView textPh;
    @NonNull
    public final TextView textTime;
    @NonNull
    public final TextView type;
    @NonNull
    public final ImageView upArrow;
    @NonNull
    public final View view;
    @NonNull
    public final View viewBottom;
    @NonNull
    public final TextView voucher;
    @NonNull
    public final CardView webLink;

    /**
     * Pending-change mask: bit 0 (0x1) is set by a toolbar change and bit 1 (0x2) by
     * invalidateAll. It starts with every bit set, so the binding counts as pending until the
     * constructor's invalidateAll replaces the mask with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityMerchantOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument, 1, is the number of locally observed fields. Only local field 0, the
        // toolbar, is observed, which matches onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the view tree under root once and fills a 49-slot array, placing each view at the
        // index given by sIncludes and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds);
        this.Distance = (TextView) bindings[16];
        this.backgroundpro = (FrameLayout) bindings[2];
        this.bgimg = (ImageView) bindings[3];
        this.content = (TextView) bindings[32];
        this.contents = (TextView) bindings[28];
        this.details = (LinearLayout) bindings[19];
        this.distance = (TextView) bindings[17];
        this.dropdown = (ImageView) bindings[18];
        this.errorTxt = (TextView) bindings[47];
        this.fbLink = (ImageView) bindings[6];
        this.heartCheckImg = (ImageView) bindings[5];
        this.instagramLink = (ImageView) bindings[8];
        this.layoutBottom = (LinearLayout) bindings[43];
        this.layrelative = (RelativeLayout) bindings[39];
        this.llNation = (LinearLayout) bindings[13];
        this.llNations = (LinearLayout) bindings[12];
        this.llProduct = (LinearLayout) bindings[34];
        this.llService = (LinearLayout) bindings[30];
        this.nation = (TextView) bindings[15];
        this.noVoucher = (TextView) bindings[46];
        this.parent = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked before this constructor ran, before setRootTag
        // attaches this binding to the root.
        this.parent.setTag(null);
        this.paymentPage = (WebView) bindings[48];
        this.product = (TextView) bindings[35];
        this.productTxt = (TextView) bindings[36];
        this.ratingStore = (RatingBar) bindings[9];
        this.rlDesc = (RelativeLayout) bindings[26];
        this.rlLocation = (LinearLayout) bindings[20];
        this.rlPhone = (LinearLayout) bindings[23];
        this.rlService = (LinearLayout) bindings[29];
        this.rlay = (RelativeLayout) bindings[11];
        this.rvBottom = (RecyclerView) bindings[45];
        this.rvVoucher = (RecyclerView) bindings[42];
        this.seeMoreProductTv = (TextView) bindings[37];
        this.seeMoreTv = (TextView) bindings[33];
        this.storeImage = (RoundedImageView) bindings[10];
        this.storeName = (TextView) bindings[4];
        this.tToolbar = (ToolbarBinding) bindings[1];
        // Registers the toolbar binding as a child of this one, so it takes part in this binding's
        // update cycle.
        setContainedBinding(this.tToolbar);
        this.textDescription = (TextView) bindings[31];
        this.textDescriptions = (TextView) bindings[27];
        this.textLoc = (TextView) bindings[21];
        this.textMail = (TextView) bindings[22];
        this.textPh = (TextView) bindings[24];
        this.textTime = (TextView) bindings[25];
        this.type = (TextView) bindings[14];
        this.upArrow = (ImageView) bindings[38];
        this.view = (View) bindings[41];
        this.viewBottom = (View) bindings[44];
        this.voucher = (TextView) bindings[40];
        this.webLink = (CardView) bindings[7];
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment, not OR, so any earlier bits are replaced by bit 1 alone.
            mDirtyFlags = 0x2L;
        }
        tToolbar.invalidateAll();
        // requestRebind schedules executeBindings for later rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock because invalidateAll and onChangeTToolbar may set bits from
            // other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, since the toolbar binding guards its own state.
        if (tToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This binding declares no variables, so every id is ignored and every call returns true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included toolbar observes the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        tToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the toolbar, is the only observed field. Any other id returns false,
        // which means no rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeTToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTToolbar(ToolbarBinding TToolbar, int fieldId) {
        // Only fieldId 0 sets bit 0 and returns true, asking for a rebind. Any other field id of
        // the toolbar is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives during the
        // pass sets fresh bits and leads to another pass. The copy is not read again because this
        // layout binds no values of its own.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The whole pass consists of running the toolbar's pending bindings.
        executeBindingsOn(tToolbar);
    }

    @NonNull
    public static ActivityMerchantOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component because none is passed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMerchantOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it when attachToRoot is true,
        // and returns the binding for the inflated view.
        return (ActivityMerchantOneBinding) DataBindingUtil.<ActivityMerchantOneBinding>inflate(inflater, R.layout.activity_merchant_one, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMerchantOneBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component. The overload it calls inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMerchantOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent supplies layout params. bind then checks the
        // view's tag and builds the binding.
        return bind(inflater.inflate(R.layout.activity_merchant_one, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMerchantOneBinding bind(@NonNull View view) {
        // Delegates with the default component, so the same tag check applies.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMerchantOneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root view carries this tag. For example, passing the root of a different
        // layout fails here, and the message includes that view's tag.
        if (!"layout/activity_merchant_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the whole tree under view and schedules the first binding pass.
        return new ActivityMerchantOneBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): tToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
