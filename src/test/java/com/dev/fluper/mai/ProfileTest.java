/*
 * Drives the app's profile, edit-profile, passcode, settings, password and notification screens
 * under Robolectric against the server returned by TestApp.start, checking both what the views
 * show and what ends up in SharedPreference or on the server. Most tests first sign in a member
 * with TestApp.member and then build activities, click views and use waitFor to poll until the
 * asynchronous server answers reach views or toasts. The helper started drains the shadow's queue
 * of started intents until the wanted screen appears, and layout measures a RecyclerView so its
 * rows can be clicked. The backend and preference fields set in setUp are shared by every test
 * body.
 */
package com.dev.fluper.mai;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dev.fluper.mai.activity.ChangePasswordActivity;
import com.dev.fluper.mai.activity.EditProfileActivity;
import com.dev.fluper.mai.activity.HomeActivity;
import com.dev.fluper.mai.activity.LoginActivity;
import com.dev.fluper.mai.activity.MerchantActivity;
import com.dev.fluper.mai.activity.NotificationActivity;
import com.dev.fluper.mai.activity.ProfileActivity;
import com.dev.fluper.mai.activity.ResendPasscodeActivity;
import com.dev.fluper.mai.activity.ResetPasscodeActivity;
import com.dev.fluper.mai.activity.ScannerActivity;
import com.dev.fluper.mai.activity.SettingsActivity;
import com.dev.fluper.mai.activity.TermsActivity;
import com.dev.fluper.mai.app_preference.SharedPreference;
import com.dev.fluper.mai.notification.MyFirebaseMessagingService;

import net.alhazmy13.mediapicker.Image.ImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import backend.MaiBackend;

import static com.dev.fluper.mai.TestApp.call;
import static com.dev.fluper.mai.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screens driven for real: profile, edit profile, passcode, settings, notifications and push. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Server handle from TestApp.start, used here to count requests, approve a payment and build
     * the URL of an uploaded photo.
     */
    private MaiBackend backend;
    /**
     * The app's SharedPreference instance; tests read it to check what screens stored and write
     * user_id or user_emails to shape what a screen loads.
     */
    private SharedPreference preference;

    @Before
    public void setUp() {
        // Runs before every test, so both fields are set whenever a test body starts.
        backend = TestApp.start();
        preference = SharedPreference.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void profileShowsNamePointsAndVisitsStartsPremiumAndLogsOutAfterTheConfirm() throws Exception {
        TestApp.member("p6.profile@mai.example");
        // The token written by the sign-in is kept to authorise direct server calls and is
        // compared later to tell whether logout cleared it.
        String token = preference.getString("accessToken", "");
        // Two recent-store records, 3 then 5; the first row later opens store 5, so the list shows
        // the newest visit first.
        call("recent_stores", token, "{\"store_id\":3}");
        call("recent_stores", token, "{\"store_id\":5}");
        // The scan's status is asserted so a failed scan shows up here rather than as a wrong
        // count on the profile.
        assertEquals(200, call("scan_qr_code", token, "{\"voucher_id\":11,\"qr_value\":\"MAI-QR-CODE_S1K10_1\"}").get("status").getAsInt());

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        RecyclerView visits = profile.findViewById(R.id.rv_profile);
        // The adapter is set only after the visits answer arrives, so the name and count checks
        // below run on loaded data.
        waitFor(() -> visits.getAdapter() != null);
        assertEquals("Ms Test Member", text(profile, R.id.tv_user_name));
        assertEquals("50", text(profile, R.id.earned_tv));
        assertEquals("100", text(profile, R.id.php_tv));
        assertEquals(View.GONE, profile.findViewById(R.id.premium).getVisibility());
        assertEquals(2, visits.getAdapter().getItemCount());
        // Without the forced layout the RecyclerView has no view holder at position 0 to click.
        layout(visits).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(5, started(profile, MerchantActivity.class).getIntExtra("storeId", 0));

        profile.findViewById(R.id.btn_get_premium).performClick();
        WebView page = profile.findViewById(R.id.payment_page);
        // The payment page becomes visible only after the checkout answer, so its URL is read
        // after this wait.
        waitFor(() -> page.getVisibility() == View.VISIBLE);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("http"));
        // Once that payment is approved and the subscription updated, the profile shows the badge.
        String payment = shadowOf(page).getLastLoadedUrl().replaceAll(".*[?&]id=", "");
        backend.approvePayment(payment);
        // Sent with an empty token, carrying only the user_id the sign-in stored.
        call("UpdateSubscription", "", "{\"user_id\":\"" + preference.getString("user_id", "") + "\"}");
        // A new activity is built because the first one does not reload; the badge appears only on
        // a fresh load.
        ProfileActivity premium = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The badge's answer asks for the points, whose answer asks for the recent visits.
        waitFor(() -> premium.findViewById(R.id.premium).getVisibility() == View.VISIBLE
                && ((RecyclerView) premium.findViewById(R.id.rv_profile)).getAdapter() != null);
        // A premium member gets the badge instead of the upgrade button.
        assertEquals(View.GONE, premium.findViewById(R.id.btn_get_premium).getVisibility());

        // "No" in the confirm dialog keeps the session.
        profile.findViewById(R.id.logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the work queued on the main looper so the dialog click's effects are applied before
        // preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(token, preference.getString("accessToken", ""));
        profile.findViewById(R.id.logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button clears the token to the empty string and then opens login and
        // finishes the profile.
        assertEquals("", preference.getString("accessToken", ""));
        started(profile, LoginActivity.class);
        assertTrue(profile.isFinishing());
    }

    @Test
    public void aRefusedCheckoutShowsTheServerMessageAndNoPaymentPage() throws Exception {
        TestApp.member("p6.refused@mai.example");
        // The device holds an account id that the server does not know: it refuses the checkout.
        preference.putString("user_id", "0");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Waits for either outcome of the visits request, a list or the empty-state text, so that
        // answer cannot arrive after the checkout click.
        waitFor(() -> ((RecyclerView) profile.findViewById(R.id.rv_profile)).getAdapter() != null
                || profile.findViewById(R.id.no_store_tv).getVisibility() == View.VISIBLE);
        profile.findViewById(R.id.btn_get_premium).performClick();
        waitFor(() -> "User not found.".equals(ShadowToast.getTextOfLatestToast()));
        // A refused checkout never shows the payment page.
        assertEquals(View.GONE, profile.findViewById(R.id.payment_page).getVisibility());
    }

    @Test
    public void editProfileChecksTheNameThenSavesWithoutAndWithAPickedPhoto() throws Exception {
        TestApp.member("p6.edit@mai.example");
        // The email field is filled from this stored value, as the next assertion checks.
        preference.putString("user_emails", "p6.edit@mai.example");
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        EditText name = edit.findViewById(R.id.name);
        assertEquals("p6.edit@mai.example", text(edit, R.id.email));
        // A name of a single space counts as empty.
        name.setText(" ");
        int sent = backend.requestCount();
        edit.findViewById(R.id.savebtn).performClick();
        assertEquals(edit.getString(R.string.txt_enter_name), name.getError().toString());
        // An unchanged request count shows the check stops the save before any request is sent.
        assertEquals(sent, backend.requestCount());

        name.setText("Jo Cruz");
        edit.findViewById(R.id.ll_gender).performClick();
        // Item 0 of the gender list is the one stored as "Mr" below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        edit.findViewById(R.id.dob).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker refuses future dates.
        assertTrue(date.getDatePicker().getMaxDate() <= System.currentTimeMillis());
        // DatePicker months are zero-based, so month 3 is April and the field shows "1985-04-09".
        date.updateDate(1985, 3, 9);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the date listener's text reach the field before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1985-04-09", text(edit, R.id.dob));
        edit.findViewById(R.id.savebtn).performClick();
        waitFor(() -> "Profile updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Mr", preference.getString("salutation", ""));
        assertEquals("Jo Cruz", preference.getString("user_name", ""));
        assertEquals("1985-04-09", preference.getString("dob", ""));
        assertTrue(edit.isFinishing());

        // Again with a photo from the gallery, through the picker.
        edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        // The reopened screen fills the salutation from what the first save stored.
        assertEquals("Mr", text(edit, R.id.tv_gender));
        edit.findViewById(R.id.overlap_image).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The edit screen starts the media picker's ImageActivity; the test runs that activity
        // with the same intent, answers its gallery request with a local PNG, and hands the
        // picker's result back to the edit screen.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        ImageActivity picker = Robolectric.buildActivity(ImageActivity.class, pick).setup().get();
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("stubs/backend/images/store1.png"))));
        shadowOf(edit).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Clears the first save's toast, which has the same text, so the wait below only matches
        // the second save.
        ShadowToast.reset();
        edit.findViewById(R.id.savebtn).performClick();
        waitFor(() -> "Profile updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        String image = preference.getString("user_profile_image", "");
        assertTrue(image.endsWith(".jpg"));
        // Fetching the stored name under /Images/big/ shows the server kept a non-empty file.
        HttpURLConnection photo = (HttpURLConnection) new URL(backend.baseUrl() + "/Images/big/" + image).openConnection();
        assertEquals(200, photo.getResponseCode());
        assertTrue(photo.getContentLength() > 0);

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The profile shows the saved salutation before the saved name.
        assertEquals("Mr Jo Cruz", text(profile, R.id.tv_user_name));
        // Its last answer, the recent visits (none), comes here and not in the next test.
        waitFor(() -> profile.findViewById(R.id.no_store_tv).getVisibility() == View.VISIBLE);
    }

    @Test
    public void resetPasscodeRefusesAWrongOldOneMailsItAndTheNewOneUnlocksAVoucher() throws Exception {
        TestApp.member("p6.passcode@mai.example");
        preference.putString("user_emails", "p6.passcode@mai.example");
        ResetPasscodeActivity reset = Robolectric.buildActivity(ResetPasscodeActivity.class).setup().get();
        EditText newPasscode = reset.findViewById(R.id.newpasscode);
        // Old and new passcodes that are equal are rejected on the new field, again without a
        // request.
        type(reset, R.id.oldpasscode, "1234");
        newPasscode.setText("1234");
        int sent = backend.requestCount();
        reset.findViewById(R.id.savebtn).performClick();
        assertEquals(reset.getString(R.string.txt_old_new_passcode_not_be_same), newPasscode.getError().toString());
        assertEquals(sent, backend.requestCount());

        type(reset, R.id.oldpasscode, "4321");
        newPasscode.setText("5678");
        type(reset, R.id.confirmpass, "5678");
        reset.findViewById(R.id.savebtn).performClick();
        waitFor(() -> "The old passcode is incorrect.".equals(ShadowToast.getTextOfLatestToast()));
        // The member's passcode is "1234", and a refused change leaves the stored value alone.
        assertEquals("1234", preference.getString("passcode", ""));

        // Forgot it: the passcode goes out by mail (the server's log).
        reset.findViewById(R.id.forgot_passcode_tv).performClick();
        // Built from the intent the reset screen started, so it gets whatever extras that screen
        // passed.
        ResendPasscodeActivity resend = Robolectric.buildActivity(ResendPasscodeActivity.class,
                started(reset, ResendPasscodeActivity.class)).setup().get();
        assertEquals("p6.passcode@mai.example", text(resend, R.id.email_tv));
        // Standard output is captured because the server writes the mail to its log; the finally
        // block restores it even if the wait fails.
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(log, true));
        try {
            resend.findViewById(R.id.sendbtn).performClick();
            waitFor(() -> "Your passcode has been sent to your email".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setOut(out);
        }
        // The log is the assertion message so its content shows on failure.
        assertTrue(log.toString(), log.toString().contains("p6.passcode@mai.example: your passcode is 1234"));

        // Only the old field is retyped; the new and confirm fields still hold 5678.
        type(reset, R.id.oldpasscode, "1234");
        reset.findViewById(R.id.savebtn).performClick();
        waitFor(() -> "Passcode changed successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5678", preference.getString("passcode", ""));
        assertTrue(reset.isFinishing());

        MerchantActivity store = Robolectric.buildActivity(MerchantActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MerchantActivity.class).putExtra("storeId", 2)).setup().get();
        RecyclerView vouchers = store.findViewById(R.id.rv_voucher);
        waitFor(() -> vouchers.getAdapter() != null);
        // The row's rl_main view opens the voucher dialog, whose bt_use opens the passcode dialog.
        layout(vouchers).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_main).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_use).performClick();
        Dialog voucher = ShadowDialog.getLatestDialog();
        ((EditText) voucher.findViewById(R.id.ed_pass)).setText("1234");
        voucher.findViewById(R.id.bt_submit).performClick();
        // Asserted without waiting, so the passcode check answers at once; the old "1234" now
        // fails.
        assertEquals("Invalid passcode", ShadowToast.getTextOfLatestToast());
        ((EditText) voucher.findViewById(R.id.ed_pass)).setText("5678");
        voucher.findViewById(R.id.bt_submit).performClick();
        // The new passcode "5678" opens the scanner.
        started(store, ScannerActivity.class);
    }

    @Test
    public void settingsPagesShowTheirTextAndChangePasswordEndsTheSession() throws Exception {
        TestApp.member("p6.settings@mai.example");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Parallel arrays: index i gives the entry to click, the key the server uses for that page
        // and its title, e.g. about goes with key "2" and "About us".
        int[] entries = {R.id.about, R.id.contact_us, R.id.privacy, R.id.terms};
        String[] keys = {"2", "3", "1", "4"};
        String[] titles = {"About us", "Contact us", "Privacy Policy", "Terms & Condition"};
        for (int i = 0; i < entries.length; i++) {
            settings.findViewById(entries[i]).performClick();
            TermsActivity page = Robolectric.buildActivity(TermsActivity.class, started(settings, TermsActivity.class)).setup().get();
            assertEquals(titles[i], text(page, R.id.text));
            // The page must show exactly the server's answer for the same key, fetched here
            // directly.
            assertEquals(call("get_policy_about_contact_term", "", "{\"key\":\"" + keys[i] + "\"}").get("response").getAsString(),
                    text(page, R.id.content));
        }

        settings.findViewById(R.id.changepswrd).performClick();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class,
                started(settings, ChangePasswordActivity.class)).setup().get();
        EditText confirm = change.findViewById(R.id.confirmpass);
        // "password999" is a wrong old password; the mismatched confirm below is caught on the
        // device first.
        type(change, R.id.oldpasswrd, "password999");
        type(change, R.id.newpasswrd, "newpass456");
        confirm.setText("newpass457");
        change.findViewById(R.id.savebutton).performClick();
        // The mismatch is reported on the confirm field.
        assertEquals(change.getString(R.string.txt_password_not_match), confirm.getError().toString());
        confirm.setText("newpass456");
        change.findViewById(R.id.savebutton).performClick();
        waitFor(() -> "The old password is incorrect.".equals(ShadowToast.getTextOfLatestToast()));
        type(change, R.id.oldpasswrd, "password123");
        change.findViewById(R.id.savebutton).performClick();
        waitFor(() -> "Password changed successfully, please log in again".equals(ShadowToast.getTextOfLatestToast()));
        // A successful change clears the token and sends the user to login.
        assertEquals("", preference.getString("accessToken", ""));
        started(change, LoginActivity.class);

        // The old password is refused after the change and the new one reaches home.
        LoginActivity login = logIn("p6.settings@mai.example", "password123");
        waitFor(() -> "The password you entered is incorrect.".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.password, "newpass456");
        login.findViewById(R.id.login).performClick();
        started(login, HomeActivity.class);
    }

    @Test
    public void notificationsOpenAndAPushOpensHome() throws Exception {
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // Checked right after setup with no wait, so the four entries are there once setup
        // returns.
        assertEquals(4, ((RecyclerView) screen.findViewById(R.id.rv_notification)).getAdapter().getItemCount());

        push("{\"message\":\"Your voucher is waiting\"}");
        push("{\"message\":\"New stores near you\"}");
        List<Notification> shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
        // Two pushes leave one notification showing the second text, so each push replaces the
        // previous one.
        assertEquals(1, shown.size());
        assertEquals("New stores near you", shownText());
        // Tapping the notification opens HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(shown.get(0).contentIntent).getSavedIntent().getComponent().getClassName());

        // A payload without the "message" entry shows nothing new; a short plain text shows as it is.
        Robolectric.buildService(MyFirebaseMessagingService.class, new Intent().putExtra("title", "Offers")).create().startCommand(0, 1);
        // The intent lacks a "message" extra, so the shown text stays the previous one.
        assertEquals("New stores near you", shownText());
        // A plain string that is not JSON is shown unchanged.
        push("Hi there");
        assertEquals("Hi there", shownText());
    }

    /**
     * Reads the text of the first posted notification; get(0) throws if none is posted.
     */
    private static String shownText() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    /** Delivers a push message through the messaging stand-in, its data holding a "message" entry. */
    private static void push(String message) {
        // The service reads the "message" extra; startCommand passes flags 0 and start id 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyFirebaseMessagingService.class).putExtra("message", message);
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    /**
     * Returns right after the click without waiting, so callers wait for the toast or the started
     * screen.
     */
    private static LoginActivity logIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.email, email);
        type(login, R.id.password, password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    /** Waits until the activity starts the given screen (passing over other starts, e.g. permission requests). */
    private static Intent started(Activity activity, Class<? extends Activity> screen) {
        // A one-element array because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each getNextStartedActivity call removes the intent from the queue, so unmatched
            // starts are dropped and later calls will not see them.
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            // Returning false makes waitFor poll again, picking up intents started meanwhile.
            return false;
        });
        return found[0];
    }

    private static RecyclerView layout(RecyclerView list) {
        // Exact 1080 by 1200 specs give the list a size so its rows get laid out; the same list is
        // returned for chaining.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1200);
        return list;
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * Reads a view's current text as a String for comparison.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
