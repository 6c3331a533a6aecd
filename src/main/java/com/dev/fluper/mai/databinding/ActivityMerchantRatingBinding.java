/*
 * Binds the merchant rating screen's layout to typed view references. A binding is made either by
 * inflating the layout or by wrapping a root that is already inflated, and the constructor copies
 * each id-bearing view and the included toolbar into public fields. The two static tables tell the
 * binding library which array slot each view goes to. No view here is set from data, so the
 * binding work is limited to passing invalidation, pending checks, the lifecycle owner and rebind
 * passes on to the nested toolbar binding. A dirty-flag word, guarded by this object's lock,
 * records whether a pass is due.
 */
package com.dev.fluper.mai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dev.fluper.mai.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ActivityMerchantRatingBinding extends ViewDataBinding {
    /**
     * Describes the one include in the layout: slot 0, the root, contains the toolbar layout, and
     * its binding goes to slot 1. The 60 is the total slot count and must match the size passed to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(60);
    /**
     * Maps each view id to its slot in the bindings array. The slots run from 2 to 59 because slot
     * 0 is the root and slot 1 is the toolbar, giving 1 + 1 + 58 = 60 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Distance and distance are two different fields tied to two different ids: R.id.Distance in
     * slot 17 and R.id.distance in slot 18. Renaming either id means changing the matching
     * sViewsWithIds entry and the cast in the constructor.
     */
    @NonNull
    public final TextView Distance;
    @NonNull
    public final LinearLayout aaa;
    @NonNull
    public final RelativeLayout about;
    @NonNull
    public final TextView ambi;
    @NonNull
    public final FrameLayout backgroundpro;
    @NonNull
    public final ImageView bgimg;
    @NonNull
    public final Button btnFinish;
    @NonNull
    public final EditText comments;
    @NonNull
    public final TextView congrats;
    @NonNull
    public final TextView content;
    @NonNull
    public final LinearLayout details;
    @NonNull
    public final TextView distance;
    @NonNull
    public final ImageView dropdown;
    @NonNull
    public final ImageView fbLink;
    @NonNull
    public final TextView food;
    @NonNull
    public final ImageView heartCheckImg;
    @NonNull
    public final ImageView instagramLink;
    @NonNull
    public final LinearLayout llNation;
    @NonNull
    public final LinearLayout llProduct;
    @NonNull
    public final LinearLayout llService;
    @NonNull
    public final RelativeLayout llTransaction;
    /**
     * Holds the root view of the layout, taken from slot 0; callers reach the root through
     * getRoot() of the base class.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView nation;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView product;
    @NonNull
    public final TextView productTxt;
    @NonNull
    public final TextView rate;
    @NonNull
    public final RatingBar ratingStore;
    @NonNull
    public final RatingBar ratingambience;
    @NonNull
    public final RatingBar ratingfood;
    @NonNull
    public final RatingBar ratingprice;
    @NonNull
    public final RatingBar ratingservice;
    @NonNull
    public final RelativeLayout relativeLayout;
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
    public final TextView saved;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView servc;
    @NonNull
    public final TextView service;
    @NonNull
    public final TextView services;
    @NonNull
    public final RoundedImageView storeImage;
    @NonNull
    public final TextView storeName;
    /**
     * Holds the binding of the included toolbar from slot 1. Every invalidation, pending check,
     * lifecycle owner and rebind pass below is passed on to it.
     */
    @Nullable
    public final ToolbarBinding tToolbar;
    @NonNull
    public final TextView textDescription;
    @NonNull
    public final TextView textLoc;
    @NonNull
    public final TextView textMail;
    @NonNull
    public final TextView textPh;
    @NonNull
    public final TextView textTime;
    @NonNull
    public final TextView transaction;
    @NonNull
    public final TextView tvLblTransaction;
    @NonNull
    public final TextView tvSkip;
    @NonNull
    public final ImageView twitterLink;
    @NonNull
    public final TextView type;
    @NonNull
    public final ImageView upArrow;
    @NonNull
    public final View view;
    @NonNull
    public final TextView want;
    @NonNull
    public final RelativeLayout wantslayout;

    /**
     * Bit 0x1 is set when the toolbar binding reports a change, and bit 0x2 is set by
     * invalidateAll. The word is only read or written inside synchronized(this), and a nonzero
     * value means a rebind pass is pending. The starting value of -1L marks everything dirty until
     * the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    static {
        // The arguments mean: the include sits in slot 0 (the root), is tagged "toolbar", has its
        // binding placed in slot 1, and is inflated from R.layout.toolbar.
        sIncludes.setIncludes(0, new String[] { "toolbar" },  new int[] { 1 },  new int[] { R.layout.toolbar });
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.backgroundpro, 3);
        sViewsWithIds.put(R.id.bgimg, 4);
        sViewsWithIds.put(R.id.store_name, 5);
        sViewsWithIds.put(R.id.heart_check_img, 6);
        sViewsWithIds.put(R.id.fb_link, 7);
        sViewsWithIds.put(R.id.twitter_link, 8);
        sViewsWithIds.put(R.id.instagram_link, 9);
        sViewsWithIds.put(R.id.rating_store, 10);
        sViewsWithIds.put(R.id.store_image, 11);
        sViewsWithIds.put(R.id.rlay, 12);
        sViewsWithIds.put(R.id.aaa, 13);
        sViewsWithIds.put(R.id.ll_nation, 14);
        sViewsWithIds.put(R.id.type, 15);
        sViewsWithIds.put(R.id.nation, 16);
        sViewsWithIds.put(R.id.Distance, 17);
        sViewsWithIds.put(R.id.distance, 18);
        sViewsWithIds.put(R.id.dropdown, 19);
        sViewsWithIds.put(R.id.details, 20);
        sViewsWithIds.put(R.id.rl_location, 21);
        sViewsWithIds.put(R.id.text_loc, 22);
        sViewsWithIds.put(R.id.text_mail, 23);
        sViewsWithIds.put(R.id.rl_phone, 24);
        sViewsWithIds.put(R.id.text_ph, 25);
        sViewsWithIds.put(R.id.text_time, 26);
        sViewsWithIds.put(R.id.rl_desc, 27);
        sViewsWithIds.put(R.id.text_description, 28);
        sViewsWithIds.put(R.id.content, 29);
        sViewsWithIds.put(R.id.rl_service, 30);
        sViewsWithIds.put(R.id.ll_service, 31);
        sViewsWithIds.put(R.id.services, 32);
        sViewsWithIds.put(R.id.servc, 33);
        sViewsWithIds.put(R.id.ll_product, 34);
        sViewsWithIds.put(R.id.product, 35);
        sViewsWithIds.put(R.id.product_txt, 36);
        sViewsWithIds.put(R.id.up_arrow, 37);
        sViewsWithIds.put(R.id.about, 38);
        sViewsWithIds.put(R.id.congrats, 39);
        sViewsWithIds.put(R.id.saved, 40);
        sViewsWithIds.put(R.id.ll_transaction, 41);
        sViewsWithIds.put(R.id.tv_lbl_transaction, 42);
        sViewsWithIds.put(R.id.transaction, 43);
        sViewsWithIds.put(R.id.wantslayout, 44);
        sViewsWithIds.put(R.id.want, 45);
        sViewsWithIds.put(R.id.relative_layout, 46);
        sViewsWithIds.put(R.id.rate, 47);
        sViewsWithIds.put(R.id.view, 48);
        sViewsWithIds.put(R.id.food, 49);
        sViewsWithIds.put(R.id.ratingfood, 50);
        sViewsWithIds.put(R.id.service, 51);
        sViewsWithIds.put(R.id.ratingservice, 52);
        sViewsWithIds.put(R.id.ambi, 53);
        sViewsWithIds.put(R.id.ratingambience, 54);
        sViewsWithIds.put(R.id.price, 55);
        sViewsWithIds.put(R.id.ratingprice, 56);
        sViewsWithIds.put(R.id.comments, 57);
        sViewsWithIds.put(R.id.tv_skip, 58);
        sViewsWithIds.put(R.id.btn_finish, 59);
    }


    /**
     * Builds the binding around a root view; bind() checks that the root carries this layout's tag
     * before calling this constructor.
     */
    public ActivityMerchantRatingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of local fields the base class tracks. Only field id 0, the toolbar,
        // is handled in onFieldChange.
        super(bindingComponent, root, 1);
        // mapBindings walks the tree under root once and fills a 60-slot array. The root goes in
        // slot 0, the toolbar binding in slot 1, and each view whose id appears in sViewsWithIds
        // goes in that id's slot. Each cast below must match the type of the view in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds);
        this.Distance = (android.widget.TextView) bindings[17];
        this.aaa = (android.widget.LinearLayout) bindings[13];
        this.about = (android.widget.RelativeLayout) bindings[38];
        this.ambi = (android.widget.TextView) bindings[53];
        this.backgroundpro = (android.widget.FrameLayout) bindings[3];
        this.bgimg = (android.widget.ImageView) bindings[4];
        this.btnFinish = (android.widget.Button) bindings[59];
        this.comments = (android.widget.EditText) bindings[57];
        this.congrats = (android.widget.TextView) bindings[39];
        this.content = (android.widget.TextView) bindings[29];
        this.details = (android.widget.LinearLayout) bindings[20];
        this.distance = (android.widget.TextView) bindings[18];
        this.dropdown = (android.widget.ImageView) bindings[19];
        this.fbLink = (android.widget.ImageView) bindings[7];
        this.food = (android.widget.TextView) bindings[49];
        this.heartCheckImg = (android.widget.ImageView) bindings[6];
        this.instagramLink = (android.widget.ImageView) bindings[9];
        this.llNation = (android.widget.LinearLayout) bindings[14];
        this.llProduct = (android.widget.LinearLayout) bindings[34];
        this.llService = (android.widget.LinearLayout) bindings[31];
        this.llTransaction = (android.widget.RelativeLayout) bindings[41];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag removes the layout tag that bind() checks, so a second bind() on
        // the same root fails; setRootTag later records this binding on the root.
        this.mboundView0.setTag(null);
        this.nation = (android.widget.TextView) bindings[16];
        this.price = (android.widget.TextView) bindings[55];
        this.product = (android.widget.TextView) bindings[35];
        this.productTxt = (android.widget.TextView) bindings[36];
        this.rate = (android.widget.TextView) bindings[47];
        this.ratingStore = (android.widget.RatingBar) bindings[10];
        this.ratingambience = (android.widget.RatingBar) bindings[54];
        this.ratingfood = (android.widget.RatingBar) bindings[50];
        this.ratingprice = (android.widget.RatingBar) bindings[56];
        this.ratingservice = (android.widget.RatingBar) bindings[52];
        this.relativeLayout = (android.widget.RelativeLayout) bindings[46];
        this.rlDesc = (android.widget.RelativeLayout) bindings[27];
        this.rlLocation = (android.widget.LinearLayout) bindings[21];
        this.rlPhone = (android.widget.LinearLayout) bindings[24];
        this.rlService = (android.widget.LinearLayout) bindings[30];
        this.rlay = (android.widget.RelativeLayout) bindings[12];
        this.saved = (android.widget.TextView) bindings[40];
        this.scrollView = (android.widget.ScrollView) bindings[2];
        this.servc = (android.widget.TextView) bindings[33];
        this.service = (android.widget.TextView) bindings[51];
        this.services = (android.widget.TextView) bindings[32];
        this.storeImage = (com.makeramen.roundedimageview.RoundedImageView) bindings[11];
        this.storeName = (android.widget.TextView) bindings[5];
        this.tToolbar = (ToolbarBinding) bindings[1];
        // Marking the toolbar binding as contained links it to this binding, so rebind requests
        // from the toolbar are forwarded here instead of being run separately.
        setContainedBinding(this.tToolbar);
        this.textDescription = (android.widget.TextView) bindings[28];
        this.textLoc = (android.widget.TextView) bindings[22];
        this.textMail = (android.widget.TextView) bindings[23];
        this.textPh = (android.widget.TextView) bindings[25];
        this.textTime = (android.widget.TextView) bindings[26];
        this.transaction = (android.widget.TextView) bindings[43];
        this.tvLblTransaction = (android.widget.TextView) bindings[42];
        this.tvSkip = (android.widget.TextView) bindings[58];
        this.twitterLink = (android.widget.ImageView) bindings[8];
        this.type = (android.widget.TextView) bindings[15];
        this.upArrow = (android.widget.ImageView) bindings[37];
        this.view = (android.view.View) bindings[48];
        this.want = (android.widget.TextView) bindings[45];
        this.wantslayout = (android.widget.RelativeLayout) bindings[44];
        // Stores this binding on the root view so it can be looked up from the view later. This
        // must come after the setTag(null) above.
        setRootTag(root);
        // Ends construction with a full rebind scheduled: mDirtyFlags becomes 0x2 and the toolbar
        // is invalidated as well.
        invalidateAll();
    }

    /**
     * Marks this binding dirty with 0x2, does the same for the toolbar, then schedules a rebind
     * pass. The assignment replaces any earlier bits, and the pass it schedules runs the toolbar
     * whichever bits were set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        this.tToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's flags are nonzero or the toolbar still has work. For example,
     * right after construction mDirtyFlags is 0x2, so this stays true until executeBindings resets
     * it to 0. The lock is released before the toolbar is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner to the toolbar, so observed data in both layouts follows one
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the base class when an observed local field changes. localFieldId 0 is the
     * toolbar; any other id returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 (for example, 0x0 becomes 0x1) and returns true so the base class schedules a
     * rebind. Any other field id returns false and leaves the flags unchanged.
     */
    private boolean onChangeTToolbar(ToolbarBinding TToolbar, int fieldId) {
        // field id 0 signals a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty flags under the lock, so a change that arrives during the pass
     * sets fresh bits for the next pass instead of being lost. It then runs the toolbar's pending
     * bindings; no view of this layout is set here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(tToolbar);
    }
    /* flag mapping
        flag 0 (0x1L): tToolbar
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivityMerchantRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMerchantRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates R.layout.activity_merchant_rating into root (attaching
        // it only if attachToRoot is true) and returns its binding. The cast assumes that layout
        // maps to this class.
        return (ActivityMerchantRatingBinding)DataBindingUtil.<ActivityMerchantRatingBinding>inflate(inflater, R.layout.activity_merchant_rating, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMerchantRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMerchantRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then binds
        // through bind(), which checks the tag.
        return bind(inflater.inflate(R.layout.activity_merchant_rating, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMerchantRatingBinding bind(@NonNull View view) {
        // Wraps an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMerchantRatingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. A view from another layout, or a root
        // whose tag the constructor has already cleared, fails here with a RuntimeException that
        // names the tag it found.
        if (!"layout/activity_merchant_rating_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMerchantRatingBinding(bindingComponent, view);
    }

    /**
     * Reports any variable id as accepted and stores nothing; this class declares no variable
     * fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
