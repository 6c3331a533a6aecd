/*
 * Resolves Android data binding requests for the app's layouts: given an inflated root view and
 * its layout resource id, getDataBinder returns the generated binding class for that layout.
 * getLayoutId runs the reverse path, from a root view's tag string back to the layout id. A static
 * SparseIntArray, filled once when the class is loaded, turns each R.layout id into a small local
 * index from 1 to 51 so that getDataBinder can switch on it. Before a binding is built, the view's
 * tag must equal the exact "layout/<name>_0" string for that layout. convertBrIdToString reads a
 * one-entry table of bindable property names held in a nested class.
 */
package android.databinding;

import android.view.View;

import com.dev.fluper.mai.R;
import com.dev.fluper.mai.databinding.ActivityChangePasswordBinding;
import com.dev.fluper.mai.databinding.ActivityCreateProfileBinding;
import com.dev.fluper.mai.databinding.ActivityEditProfileBinding;
import com.dev.fluper.mai.databinding.ActivityEnterOtpBinding;
import com.dev.fluper.mai.databinding.ActivityFoodBeveragesBinding;
import com.dev.fluper.mai.databinding.ActivityForgetPasswordBinding;
import com.dev.fluper.mai.databinding.ActivityHomeBinding;
import com.dev.fluper.mai.databinding.ActivityLoginBinding;
import com.dev.fluper.mai.databinding.ActivityMerchantOneBinding;
import com.dev.fluper.mai.databinding.ActivityMerchantRatingBinding;
import com.dev.fluper.mai.databinding.ActivityNewPasswordBinding;
import com.dev.fluper.mai.databinding.ActivityNotificationBinding;
import com.dev.fluper.mai.databinding.ActivityOtpForgetPassBinding;
import com.dev.fluper.mai.databinding.ActivityProfileBinding;
import com.dev.fluper.mai.databinding.ActivityResetPasscodeBinding;
import com.dev.fluper.mai.databinding.ActivityScannerBinding;
import com.dev.fluper.mai.databinding.ActivitySearchBinding;
import com.dev.fluper.mai.databinding.ActivitySettingsBinding;
import com.dev.fluper.mai.databinding.ActivitySignUpBinding;
import com.dev.fluper.mai.databinding.CategorylayoutBinding;
import com.dev.fluper.mai.databinding.CityLayoutBinding;
import com.dev.fluper.mai.databinding.DialogSortDataBinding;
import com.dev.fluper.mai.databinding.FavelistBinding;
import com.dev.fluper.mai.databinding.FavouritelistBinding;
import com.dev.fluper.mai.databinding.FragmentEnterEmailBinding;
import com.dev.fluper.mai.databinding.FragmentFavouriteBinding;
import com.dev.fluper.mai.databinding.FragmentHomeBinding;
import com.dev.fluper.mai.databinding.FragmentStarBinding;
import com.dev.fluper.mai.databinding.FullimageBinding;
import com.dev.fluper.mai.databinding.HomeToolbarBinding;
import com.dev.fluper.mai.databinding.HorizontalCategoryBinding;
import com.dev.fluper.mai.databinding.NestedfavouritelistBinding;
import com.dev.fluper.mai.databinding.NestedsearchlistBinding;
import com.dev.fluper.mai.databinding.NestedstarlistBinding;
import com.dev.fluper.mai.databinding.PasscodemessagedialogBinding;
import com.dev.fluper.mai.databinding.PremiummessagedialogBinding;
import com.dev.fluper.mai.databinding.RecyclerviewMyprofileBinding;
import com.dev.fluper.mai.databinding.RedeemdiscountBinding;
import com.dev.fluper.mai.databinding.ResendPasscodeActivityBinding;
import com.dev.fluper.mai.databinding.ScrollRecyclerBottomBinding;
import com.dev.fluper.mai.databinding.ScrollRecyclerSearchBinding;
import com.dev.fluper.mai.databinding.ScrollRecyclerTopBinding;
import com.dev.fluper.mai.databinding.SearchListsLayoutBinding;
import com.dev.fluper.mai.databinding.SearchToolbarBinding;
import com.dev.fluper.mai.databinding.SeeMoreDialogLayoutBinding;
import com.dev.fluper.mai.databinding.SortedlistlayoutBinding;
import com.dev.fluper.mai.databinding.StarlistBinding;
import com.dev.fluper.mai.databinding.TermsActivityBinding;
import com.dev.fluper.mai.databinding.ToolbarBinding;
import com.dev.fluper.mai.databinding.VoucherBinding;
import com.dev.fluper.mai.databinding.VoucherrecyclerBinding;

/**
 * Extends the data binding library's DataBinderMapper, so these methods are overrides reached
 * through that type. Each of the 51 layouts appears in four places here: a constant, a lookup
 * entry, a getDataBinder case and a getLayoutId case. Adding or removing a layout means changing
 * all four. Otherwise inflating that layout yields null or an exception, or the two directions of
 * the mapping disagree.
 */
class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
  /**
   * Local indices run from 1 to 51 with no gaps or repeats. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as not one of these
   * layouts. A new constant must be positive and distinct from all the others. A duplicate value
   * fails to compile as a switch case label, and a zero or negative value never passes the
   * greater-than-zero check.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 1;

  private static final int LAYOUT_ACTIVITYCREATEPROFILE = 2;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 3;

  private static final int LAYOUT_ACTIVITYENTEROTP = 4;

  private static final int LAYOUT_ACTIVITYFOODBEVERAGES = 5;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYHOME = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYMERCHANTONE = 9;

  private static final int LAYOUT_ACTIVITYMERCHANTRATING = 10;

  private static final int LAYOUT_ACTIVITYNEWPASSWORD = 11;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 12;

  private static final int LAYOUT_ACTIVITYOTPFORGETPASS = 13;

  private static final int LAYOUT_ACTIVITYPROFILE = 14;

  private static final int LAYOUT_ACTIVITYRESETPASSCODE = 15;

  private static final int LAYOUT_ACTIVITYSCANNER = 16;

  private static final int LAYOUT_ACTIVITYSEARCH = 17;

  private static final int LAYOUT_ACTIVITYSETTINGS = 18;

  private static final int LAYOUT_ACTIVITYSIGNUP = 19;

  private static final int LAYOUT_CATEGORYLAYOUT = 20;

  private static final int LAYOUT_CITYLAYOUT = 21;

  private static final int LAYOUT_DIALOGSORTDATA = 22;

  private static final int LAYOUT_FAVELIST = 23;

  private static final int LAYOUT_FAVOURITELIST = 24;

  private static final int LAYOUT_FRAGMENTENTEREMAIL = 25;

  private static final int LAYOUT_FRAGMENTFAVOURITE = 26;

  private static final int LAYOUT_FRAGMENTHOME = 27;

  private static final int LAYOUT_FRAGMENTSTAR = 28;

  private static final int LAYOUT_FULLIMAGE = 29;

  private static final int LAYOUT_HOMETOOLBAR = 30;

  private static final int LAYOUT_HORIZONTALCATEGORY = 31;

  private static final int LAYOUT_NESTEDFAVOURITELIST = 32;

  private static final int LAYOUT_NESTEDSEARCHLIST = 33;

  private static final int LAYOUT_NESTEDSTARLIST = 34;

  private static final int LAYOUT_PASSCODEMESSAGEDIALOG = 35;

  private static final int LAYOUT_PREMIUMMESSAGEDIALOG = 36;

  private static final int LAYOUT_RECYCLERVIEWMYPROFILE = 37;

  private static final int LAYOUT_REDEEMDISCOUNT = 38;

  private static final int LAYOUT_RESENDPASSCODEACTIVITY = 39;

  private static final int LAYOUT_SCROLLRECYCLERBOTTOM = 40;

  private static final int LAYOUT_SCROLLRECYCLERSEARCH = 41;

  private static final int LAYOUT_SCROLLRECYCLERTOP = 42;

  private static final int LAYOUT_SEARCHLISTSLAYOUT = 43;

  private static final int LAYOUT_SEARCHTOOLBAR = 44;

  private static final int LAYOUT_SEEMOREDIALOGLAYOUT = 45;

  private static final int LAYOUT_SORTEDLISTLAYOUT = 46;

  private static final int LAYOUT_STARLIST = 47;

  private static final int LAYOUT_TERMSACTIVITY = 48;

  private static final int LAYOUT_TOOLBAR = 49;

  private static final int LAYOUT_VOUCHER = 50;

  private static final int LAYOUT_VOUCHERRECYCLER = 51;

  // Maps R.layout ids to the local indices switched on in getDataBinder; unknown ids map to 0.
  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(51);

  static {
    // Runs once when the class is initialised, before any method can read the map. The order of
    // the puts does not matter because each key is a different layout resource id; a repeated key
    // would overwrite the earlier index. Example: R.layout.activity_login is stored with value 8,
    // so a later get(R.layout.activity_login) yields 8.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_profile, LAYOUT_ACTIVITYCREATEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enter_otp, LAYOUT_ACTIVITYENTEROTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_food_beverages, LAYOUT_ACTIVITYFOODBEVERAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_one, LAYOUT_ACTIVITYMERCHANTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_rating, LAYOUT_ACTIVITYMERCHANTRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_password, LAYOUT_ACTIVITYNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_forget_pass, LAYOUT_ACTIVITYOTPFORGETPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_passcode, LAYOUT_ACTIVITYRESETPASSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scanner, LAYOUT_ACTIVITYSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.categorylayout, LAYOUT_CATEGORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.city_layout, LAYOUT_CITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sort_data, LAYOUT_DIALOGSORTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favelist, LAYOUT_FAVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favouritelist, LAYOUT_FAVOURITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_email, LAYOUT_FRAGMENTENTEREMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favourite, LAYOUT_FRAGMENTFAVOURITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_star, LAYOUT_FRAGMENTSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fullimage, LAYOUT_FULLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_toolbar, LAYOUT_HOMETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_category, LAYOUT_HORIZONTALCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nestedfavouritelist, LAYOUT_NESTEDFAVOURITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nestedsearchlist, LAYOUT_NESTEDSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nestedstarlist, LAYOUT_NESTEDSTARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.passcodemessagedialog, LAYOUT_PASSCODEMESSAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premiummessagedialog, LAYOUT_PREMIUMMESSAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_myprofile, LAYOUT_RECYCLERVIEWMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.redeemdiscount, LAYOUT_REDEEMDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resend_passcode_activity, LAYOUT_RESENDPASSCODEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scroll_recycler_bottom, LAYOUT_SCROLLRECYCLERBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scroll_recycler_search, LAYOUT_SCROLLRECYCLERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scroll_recycler_top, LAYOUT_SCROLLRECYCLERTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_lists_layout, LAYOUT_SEARCHLISTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_toolbar, LAYOUT_SEARCHTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.see_more_dialog_layout, LAYOUT_SEEMOREDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sortedlistlayout, LAYOUT_SORTEDLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.starlist, LAYOUT_STARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.terms_activity, LAYOUT_TERMSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voucher, LAYOUT_VOUCHER);
    // This is the last of 51 puts, the same number as the initial capacity given to the
    // SparseIntArray constructor, so the map is sized for every entry from the start.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voucherrecycler, LAYOUT_VOUCHERRECYCLER);
  }

  /**
   * Builds the binding for a single-root layout through three checks: the layout id must be known
   * here, the root view must carry a tag, and that tag must match the layout's expected string.
   * Only when all three pass is the matching binding constructed with the given component and
   * view. Ids of other layouts return null rather than throwing, while a known id with a missing
   * or wrong tag throws. Trace: layoutId R.layout.activity_home maps to 7, the tag must equal
   * "layout/activity_home_0", and an ActivityHomeBinding is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into the 1..51 index; any id not put in the static block comes
    // back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Guards the whole body, so an unknown id skips the tag checks entirely and falls through to
    // the null return at the end instead of raising an error about the tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of other layouts are
      // never required to carry a tag.
      final Object tag = view.getTag();
      // A null tag throws a plain RuntimeException, unlike a wrong tag, which throws
      // IllegalArgumentException inside each case. Callers that catch IllegalArgumentException
      // alone will not see this one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 51 values put in the static block has its own case, and every case either
      // returns or throws, so no known index ever leaves this switch normally.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          // The literal is on the left of equals, and String.equals compares content. A tag that
          // is not a String, or a String with a different suffix such as
          // "layout/activity_change_password_1", fails the check and reaches the throw below.
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBinding(component, view);
          }
          // The message carries the tag the root view actually held, which shows the mismatch when
          // the layout id and the inflated view do not belong together.
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEPROFILE: {
          if ("layout/activity_create_profile_0".equals(tag)) {
            return new ActivityCreateProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTEROTP: {
          if ("layout/activity_enter_otp_0".equals(tag)) {
            return new ActivityEnterOtpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enter_otp is invalid. Received: " + tag);
        }
        // Same pattern as every case. Index 5 pairs with R.layout.activity_food_beverages in the
        // static block and with this tag string in getLayoutId. Changing the string here without
        // changing it there would make the two methods disagree about this layout.
        case  LAYOUT_ACTIVITYFOODBEVERAGES: {
          if ("layout/activity_food_beverages_0".equals(tag)) {
            return new ActivityFoodBeveragesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_food_beverages is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        // activity_home (index 7), fragment_home (27) and home_toolbar (30) are three separate
        // layouts. The exact tag comparison means a root tagged "layout/fragment_home_0" throws
        // here if it is passed with the activity_home id.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMERCHANTONE: {
          if ("layout/activity_merchant_one_0".equals(tag)) {
            return new ActivityMerchantOneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_merchant_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMERCHANTRATING: {
          if ("layout/activity_merchant_rating_0".equals(tag)) {
            return new ActivityMerchantRatingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_merchant_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPASSWORD: {
          if ("layout/activity_new_password_0".equals(tag)) {
            return new ActivityNewPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        // activity_otp_forget_pass (index 13) and activity_enter_otp (index 4) are distinct
        // layouts with distinct binding classes and tags, even though both deal with one-time
        // codes.
        case  LAYOUT_ACTIVITYOTPFORGETPASS: {
          if ("layout/activity_otp_forget_pass_0".equals(tag)) {
            return new ActivityOtpForgetPassBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp_forget_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSCODE: {
          if ("layout/activity_reset_passcode_0".equals(tag)) {
            return new ActivityResetPasscodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_passcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANNER: {
          if ("layout/activity_scanner_0".equals(tag)) {
            return new ActivityScannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYLAYOUT: {
          if ("layout/categorylayout_0".equals(tag)) {
            return new CategorylayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for categorylayout is invalid. Received: " + tag);
        }
        case  LAYOUT_CITYLAYOUT: {
          if ("layout/city_layout_0".equals(tag)) {
            return new CityLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for city_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSORTDATA: {
          if ("layout/dialog_sort_data_0".equals(tag)) {
            return new DialogSortDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sort_data is invalid. Received: " + tag);
        }
        // favelist (index 23) and favouritelist (index 24) are separate layouts with separate
        // binding classes. A favouritelist root passed with the favelist id fails this exact match
        // and throws.
        case  LAYOUT_FAVELIST: {
          if ("layout/favelist_0".equals(tag)) {
            return new FavelistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for favelist is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVOURITELIST: {
          if ("layout/favouritelist_0".equals(tag)) {
            return new FavouritelistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for favouritelist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTEREMAIL: {
          if ("layout/fragment_enter_email_0".equals(tag)) {
            return new FragmentEnterEmailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVOURITE: {
          if ("layout/fragment_favourite_0".equals(tag)) {
            return new FragmentFavouriteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favourite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTAR: {
          if ("layout/fragment_star_0".equals(tag)) {
            return new FragmentStarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_star is invalid. Received: " + tag);
        }
        case  LAYOUT_FULLIMAGE: {
          if ("layout/fullimage_0".equals(tag)) {
            return new FullimageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fullimage is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETOOLBAR: {
          if ("layout/home_toolbar_0".equals(tag)) {
            return new HomeToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_HORIZONTALCATEGORY: {
          if ("layout/horizontal_category_0".equals(tag)) {
            return new HorizontalCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_category is invalid. Received: " + tag);
        }
        // Each of the three nested list layouts at indices 32, 33 and 34 accepts only its own tag.
        // The binding built receives the same component and root view arguments as every other
        // case.
        case  LAYOUT_NESTEDFAVOURITELIST: {
          if ("layout/nestedfavouritelist_0".equals(tag)) {
            return new NestedfavouritelistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nestedfavouritelist is invalid. Received: " + tag);
        }
        case  LAYOUT_NESTEDSEARCHLIST: {
          if ("layout/nestedsearchlist_0".equals(tag)) {
            return new NestedsearchlistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nestedsearchlist is invalid. Received: " + tag);
        }
        case  LAYOUT_NESTEDSTARLIST: {
          if ("layout/nestedstarlist_0".equals(tag)) {
            return new NestedstarlistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nestedstarlist is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSCODEMESSAGEDIALOG: {
          if ("layout/passcodemessagedialog_0".equals(tag)) {
            return new PasscodemessagedialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for passcodemessagedialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PREMIUMMESSAGEDIALOG: {
          if ("layout/premiummessagedialog_0".equals(tag)) {
            return new PremiummessagedialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for premiummessagedialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWMYPROFILE: {
          if ("layout/recyclerview_myprofile_0".equals(tag)) {
            return new RecyclerviewMyprofileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_myprofile is invalid. Received: " + tag);
        }
        case  LAYOUT_REDEEMDISCOUNT: {
          if ("layout/redeemdiscount_0".equals(tag)) {
            return new RedeemdiscountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for redeemdiscount is invalid. Received: " + tag);
        }
        // This file name ends in _activity instead of starting with activity_, so its tag is
        // "layout/resend_passcode_activity_0", not "layout/activity_resend_passcode_0". The same
        // holds for terms_activity at index 48.
        case  LAYOUT_RESENDPASSCODEACTIVITY: {
          if ("layout/resend_passcode_activity_0".equals(tag)) {
            return new ResendPasscodeActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for resend_passcode_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SCROLLRECYCLERBOTTOM: {
          if ("layout/scroll_recycler_bottom_0".equals(tag)) {
            return new ScrollRecyclerBottomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for scroll_recycler_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_SCROLLRECYCLERSEARCH: {
          if ("layout/scroll_recycler_search_0".equals(tag)) {
            return new ScrollRecyclerSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for scroll_recycler_search is invalid. Received: " + tag);
        }
        case  LAYOUT_SCROLLRECYCLERTOP: {
          if ("layout/scroll_recycler_top_0".equals(tag)) {
            return new ScrollRecyclerTopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for scroll_recycler_top is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHLISTSLAYOUT: {
          if ("layout/search_lists_layout_0".equals(tag)) {
            return new SearchListsLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_lists_layout is invalid. Received: " + tag);
        }
        // search_toolbar (index 44) is separate from search_lists_layout (43),
        // scroll_recycler_search (41) and activity_search (17). Each is matched only by its own
        // full tag string.
        case  LAYOUT_SEARCHTOOLBAR: {
          if ("layout/search_toolbar_0".equals(tag)) {
            return new SearchToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_SEEMOREDIALOGLAYOUT: {
          if ("layout/see_more_dialog_layout_0".equals(tag)) {
            return new SeeMoreDialogLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for see_more_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SORTEDLISTLAYOUT: {
          if ("layout/sortedlistlayout_0".equals(tag)) {
            return new SortedlistlayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sortedlistlayout is invalid. Received: " + tag);
        }
        case  LAYOUT_STARLIST: {
          if ("layout/starlist_0".equals(tag)) {
            return new StarlistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for starlist is invalid. Received: " + tag);
        }
        case  LAYOUT_TERMSACTIVITY: {
          if ("layout/terms_activity_0".equals(tag)) {
            return new TermsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for terms_activity is invalid. Received: " + tag);
        }
        // The plain toolbar layout (index 49) differs from home_toolbar (30) and search_toolbar
        // (44). Because the comparison is exact, "layout/home_toolbar_0" does not satisfy this
        // case.
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VOUCHER: {
          if ("layout/voucher_0".equals(tag)) {
            return new VoucherBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for voucher is invalid. Received: " + tag);
        }
        // This is the last case, index 51, the highest value in the lookup. A layout added after
        // it would need index 52, a put in the static block and its own case here.
        case  LAYOUT_VOUCHERRECYCLER: {
          if ("layout/voucherrecycler_0".equals(tag)) {
            return new VoucherrecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for voucherrecycler is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id was not in the lookup, so a null result means the layout is not one
    // this mapper knows, not that a binding failed.
    return null;
  }

  /**
   * The overload for a layout whose root is an array of views returns null for every input,
   * whatever the id or views. Any caller asking this mapper for such a binding gets null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    return null;
  }

  /**
   * Reverses getDataBinder's tag check: it maps an exact tag string back to the R.layout id whose
   * getDataBinder case expects that tag, and returns 0 when the tag is null or unknown. All 51
   * tags accepted by getDataBinder appear here once, in a different order. The order has no effect
   * because a Java switch on a String selects by hash and equals. Example: "layout/voucher_0"
   * returns R.layout.voucher, and passing that id to getDataBinder with the same tagged view
   * yields a VoucherBinding.
   */
  @Override
  public int getLayoutId(String tag) {
    // Needed because a Java switch on a null String throws NullPointerException; here a null tag
    // gives 0, the same as any unknown tag.
    if (tag == null) {
      return 0;
    }
    switch(tag) {
      case "layout/terms_activity_0": {
        return R.layout.terms_activity;
      }
      case "layout/activity_reset_passcode_0": {
        return R.layout.activity_reset_passcode;
      }
      case "layout/activity_create_profile_0": {
        return R.layout.activity_create_profile;
      }
      case "layout/activity_sign_up_0": {
        return R.layout.activity_sign_up;
      }
      case "layout/fullimage_0": {
        return R.layout.fullimage;
      }
      case "layout/activity_notification_0": {
        return R.layout.activity_notification;
      }
      case "layout/activity_change_password_0": {
        return R.layout.activity_change_password;
      }
      case "layout/scroll_recycler_search_0": {
        return R.layout.scroll_recycler_search;
      }
      case "layout/activity_new_password_0": {
        return R.layout.activity_new_password;
      }
      case "layout/activity_edit_profile_0": {
        return R.layout.activity_edit_profile;
      }
      case "layout/fragment_home_0": {
        return R.layout.fragment_home;
      }
      case "layout/favelist_0": {
        return R.layout.favelist;
      }
      case "layout/sortedlistlayout_0": {
        return R.layout.sortedlistlayout;
      }
      case "layout/fragment_star_0": {
        return R.layout.fragment_star;
      }
      case "layout/scroll_recycler_top_0": {
        return R.layout.scroll_recycler_top;
      }
      case "layout/home_toolbar_0": {
        return R.layout.home_toolbar;
      }
      case "layout/city_layout_0": {
        return R.layout.city_layout;
      }
      case "layout/premiummessagedialog_0": {
        return R.layout.premiummessagedialog;
      }
      case "layout/activity_food_beverages_0": {
        return R.layout.activity_food_beverages;
      }
      case "layout/activity_scanner_0": {
        return R.layout.activity_scanner;
      }
      case "layout/recyclerview_myprofile_0": {
        return R.layout.recyclerview_myprofile;
      }
      case "layout/activity_settings_0": {
        return R.layout.activity_settings;
      }
      case "layout/nestedsearchlist_0": {
        return R.layout.nestedsearchlist;
      }
      case "layout/fragment_enter_email_0": {
        return R.layout.fragment_enter_email;
      }
      case "layout/activity_login_0": {
        return R.layout.activity_login;
      }
      case "layout/scroll_recycler_bottom_0": {
        return R.layout.scroll_recycler_bottom;
      }
      case "layout/favouritelist_0": {
        return R.layout.favouritelist;
      }
      case "layout/activity_search_0": {
        return R.layout.activity_search;
      }
      case "layout/activity_home_0": {
        return R.layout.activity_home;
      }
      case "layout/activity_profile_0": {
        return R.layout.activity_profile;
      }
      case "layout/activity_forget_password_0": {
        return R.layout.activity_forget_password;
      }
      case "layout/activity_enter_otp_0": {
        return R.layout.activity_enter_otp;
      }
      case "layout/toolbar_0": {
        return R.layout.toolbar;
      }
      case "layout/search_toolbar_0": {
        return R.layout.search_toolbar;
      }
      case "layout/horizontal_category_0": {
        return R.layout.horizontal_category;
      }
      case "layout/passcodemessagedialog_0": {
        return R.layout.passcodemessagedialog;
      }
      case "layout/resend_passcode_activity_0": {
        return R.layout.resend_passcode_activity;
      }
      case "layout/search_lists_layout_0": {
        return R.layout.search_lists_layout;
      }
      case "layout/nestedfavouritelist_0": {
        return R.layout.nestedfavouritelist;
      }
      case "layout/nestedstarlist_0": {
        return R.layout.nestedstarlist;
      }
      case "layout/starlist_0": {
        return R.layout.starlist;
      }
      case "layout/redeemdiscount_0": {
        return R.layout.redeemdiscount;
      }
      case "layout/fragment_favourite_0": {
        return R.layout.fragment_favourite;
      }
      case "layout/see_more_dialog_layout_0": {
        return R.layout.see_more_dialog_layout;
      }
      case "layout/dialog_sort_data_0": {
        return R.layout.dialog_sort_data;
      }
      case "layout/activity_otp_forget_pass_0": {
        return R.layout.activity_otp_forget_pass;
      }
      case "layout/activity_merchant_one_0": {
        return R.layout.activity_merchant_one;
      }
      case "layout/voucherrecycler_0": {
        return R.layout.voucherrecycler;
      }
      case "layout/activity_merchant_rating_0": {
        return R.layout.activity_merchant_rating;
      }
      case "layout/voucher_0": {
        return R.layout.voucher;
      }
      case "layout/categorylayout_0": {
        return R.layout.categorylayout;
      }
      // A tag with another suffix, for example "layout/voucher_1", or the tag of a layout not
      // listed, breaks out to the 0 return below.
      default: {
        break;
      }
    }
    // Android resource ids are never 0, so callers can read 0 as no matching layout.
    return 0;
  }

  /**
   * Maps a numeric bindable-property id to its name by indexing sKeys, and returns null for ids
   * outside the array instead of throwing ArrayIndexOutOfBoundsException. With one entry, id 0
   * gives "_all" and any other id, such as 1 or -1, gives null.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Both bounds are needed. Without the first, a negative id would throw; without the second, so
    // would any id equal to or above the array length.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Because the array sits in a nested static class, Java class initialisation rules create it on
   * the first access from convertBrIdToString, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * An entry's position is its id: convertBrIdToString returns sKeys[id], so the name at index n
     * is the one reported for id n. Here only index 0 exists, holding "_all".
     */
    static String[] sKeys = new String[]{
      "_all"};
  }
}
