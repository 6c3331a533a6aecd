/*
 * Drives the account screens through Robolectric with real clicks against a backend started by
 * TestApp. Each test opens a screen, types into its fields, clicks, and then waits until the
 * screen either starts another activity or shows a new toast. It then checks which activity came
 * next, the toast text and what landed in SharedPreference. Setup that is not under test, such as
 * sign-up, profile completion and OTP checks, goes straight to the backend through TestApp.call.
 * Every test makes its own email with a nanoTime suffix, so accounts never collide on the backend
 * they share.
 */
package com.dev.fluper.mai;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dev.fluper.mai.activity.CreateProfileActivity;
import com.dev.fluper.mai.activity.EnterOTPActivity;
import com.dev.fluper.mai.activity.ForgetPasswordActivity;
import com.dev.fluper.mai.activity.HomeActivity;
import com.dev.fluper.mai.activity.LoginActivity;
import com.dev.fluper.mai.activity.NewPasswordActivity;
import com.dev.fluper.mai.activity.OTPForgetPassActivity;
import com.dev.fluper.mai.activity.SignUpActivity;
import com.dev.fluper.mai.app_preference.SharedPreference;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;

import backend.MaiBackend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screens driven for real against the backend stand-in: log in, sign up and the
 * policy texts, Facebook, complete profile, OTP, forgot password, and a stale session.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Gives direct access to the OTP last issued for an email and to the server's base URL for
     * downloading stored images.
     */
    private MaiBackend backend;
    private SharedPreference preference;

    /**
     * Runs before each test; TestApp.start hands back the backend these tests talk to.
     */
    @Before
    public void setUp() {
        backend = TestApp.start();
        // The same preference singleton the screens write to, so assertions read exactly what the
        // screens stored.
        preference = SharedPreference.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void logInRoutesByProfileAndOtpState() throws Exception {
        // Checks the first routing case: an account that logs in straight to Home sets
        // login_status and stores its id, here "1".
        assertEquals(HomeActivity.class.getName(), logIn("demo@mai.example", "password123").getComponent().getClassName());
        assertTrue(preference.getBoolean("login_status"));
        assertEquals("1", preference.getString("user_id", ""));

        String fresh = email("fresh");
        String token = signUp(fresh);
        // Second case: an account that signed up but has no completed profile is routed to
        // CreateProfile.
        assertEquals(CreateProfileActivity.class.getName(), logIn(fresh, "password123").getComponent().getClassName());
        completeProfile(token);
        // Cleared so the login flag set by the first login cannot carry over into the last check.
        preference.clear();
        // Third case: a completed profile with an unverified OTP goes to the OTP screen, and the
        // login flag stays false because login is not complete yet.
        assertEquals(EnterOTPActivity.class.getName(), logIn(fresh, "password123").getComponent().getClassName());
        assertFalse(preference.getBoolean("login_status"));
    }

    @Test
    public void logInMistakesGetTheScreensOrTheServersMessage() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.email, "demo@mai.example");
        // Five characters fail the screen's own length check, so no request is sent and the error
        // shows on the field.
        type(login, R.id.password, "short");
        login.findViewById(R.id.login).performClick();
        assertEquals(login.getString(R.string.txt_passcode_eight_match), error(login, R.id.password));

        // Long enough to pass the local check but wrong, so the server's message comes back as a
        // toast and answer returns null.
        type(login, R.id.password, "password124");
        assertNull(answer(login, R.id.login));
        assertEquals("The password you entered is incorrect.", ShadowToast.getTextOfLatestToast());
        type(login, R.id.email, "nobody@mai.example");
        answer(login, R.id.login);
        assertEquals("This email is not registered with us.", ShadowToast.getTextOfLatestToast());
        // Neither failed login stores a session token.
        assertEquals("", preference.getString("accessToken", ""));
    }

    @Test
    public void signUpNeedsTheTermsBoxThenOpensCreateProfileAndATakenEmailGetsTheServersMessage() throws Exception {
        String email = email("signup");
        SignUpActivity signUp = open(SignUpActivity.class);
        type(signUp, R.id.email_signup, email);
        type(signUp, R.id.pass_signup, "password123");
        type(signUp, R.id.confirm_pass, "password123");
        // The terms box is unchecked, so the click stops at a toast and sends no request.
        signUp.findViewById(R.id.signup_btn).performClick();
        assertEquals(signUp.getString(R.string.txt_accept_terms_conditions), ShadowToast.getTextOfLatestToast());

        ((CheckBox) signUp.findViewById(R.id.check_box_terms)).setChecked(true);
        // Sign-up stores the new token as accessToken, which is reused at once to complete the
        // profile so the email is a full account.
        assertEquals(CreateProfileActivity.class.getName(), answer(signUp, R.id.signup_btn).getComponent().getClassName());
        completeProfile(preference.getString("accessToken", ""));

        SignUpActivity again = open(SignUpActivity.class);
        type(again, R.id.email_signup, email);
        type(again, R.id.pass_signup, "password123");
        type(again, R.id.confirm_pass, "password123");
        ((CheckBox) again.findViewById(R.id.check_box_terms)).setChecked(true);
        // Sign-up with the same email is refused by the server; only its toast appears and no
        // screen opens.
        assertNull(answer(again, R.id.signup_btn));
        assertEquals("The email has already been taken.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingTheTermsOrPrivacyTextShowsThatPolicy() throws Exception {
        SignUpActivity signUp = open(SignUpActivity.class);
        // Each row holds the key passed to get_policy_about_contact_term, the title the dialog
        // must show and a phrase the tapped label must contain.
        String[][] pages = {{"4", "Terms and Conditions", "terms & conditions"}, {"1", "Privacy Policy", "privacy policy"}};
        int[] labels = {R.id.txt_terms, R.id.txt_terms1};
        Dialog shown = null;
        for (int i = 0; i < 2; i++) {
            TextView label = signUp.findViewById(labels[i]);
            assertTrue(label.getText().toString().contains(pages[i][2]));
            label.performClick();
            // The lambda cannot capture shown because it is reassigned in the loop, so this
            // effectively final copy stands in for it. The wait ends only on a new dialog whose
            // title view exists.
            Dialog before = shown;
            TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.title) != null);
            shown = ShadowDialog.getLatestDialog();
            // The same policy fetched straight from the server is the expected dialog text.
            String policy = TestApp.call("get_policy_about_contact_term", "", "{\"key\":\"" + pages[i][0] + "\"}").get("response").getAsString();
            assertEquals(pages[i][1], ((TextView) shown.findViewById(R.id.title)).getText().toString());
            assertEquals(policy, ((TextView) shown.findViewById(R.id.txtContent)).getText().toString());
        }
    }

    @Test
    public void facebookCreatesANewUserThenLogsTheSameOneIn() throws Exception {
        String email = email("fb");
        // A fresh id each run, so the first sign-in always creates a new user.
        String id = "fb" + System.nanoTime();
        // A new Facebook user has no profile yet, so sign-in goes to CreateProfile and stores the
        // new id and token.
        assertEquals(CreateProfileActivity.class.getName(), facebook(open(LoginActivity.class), id, email).getComponent().getClassName());
        String userId = preference.getString("user_id", "");
        String token = preference.getString("accessToken", "");
        // Completing the profile and verifying the OTP directly leaves the account fully set up
        // before the second sign-in.
        completeProfile(token);
        TestApp.call("otpVerify", "", "{\"key\":\"1\",\"user_id\":\"" + userId + "\",\"otp\":\"" + backend.otpFor(email) + "\"}");

        // The same Facebook id now logs into the same user and goes to Home. The stored name,
        // email and +63 code come from the profile completed above.
        assertEquals(HomeActivity.class.getName(), facebook(open(LoginActivity.class), id, email).getComponent().getClassName());
        assertEquals(userId, preference.getString("user_id", ""));
        assertEquals("Fay Book", preference.getString("user_name", ""));
        assertEquals(email, preference.getString("user_emails", ""));
        assertEquals("+63", preference.getString("country_codes", ""));
        assertTrue(preference.getBoolean("login_status"));
    }

    @Test
    public void facebookWithoutAnEmailAsksForItAndResends() throws Exception {
        SignUpActivity signUp = open(SignUpActivity.class);
        String id = "fb" + System.nanoTime();
        // With no email in the Facebook profile, no activity starts and the screen asks for one
        // instead.
        assertNull(facebook(signUp, id, null));
        // Runs pending main-thread work so the email form is shown before isFrag is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(signUp.isFrag);
        type(signUp, R.id.et_email, "not-an-email");
        // An invalid email is stopped on the field with a local error; nothing is sent.
        signUp.findViewById(R.id.btn_save).performClick();
        assertEquals("Enter valid email", error(signUp, R.id.et_email));

        type(signUp, R.id.et_email, email("fbmail"));
        // A valid email resends the sign-in, which creates the user and opens CreateProfile.
        assertEquals(CreateProfileActivity.class.getName(), answer(signUp, R.id.btn_save).getComponent().getClassName());
    }

    @Test
    public void completeProfileWithAPhotoKeepsItAndSendsTheOtp() throws Exception {
        String email = email("profile");
        // The new user's token goes where CreateProfile reads the session from.
        preference.putString("accessToken", signUp(email));
        // A confirmation of 0124 against passcode 0123 fails locally and marks the confirm field.
        CreateProfileActivity profile = fillProfile("0124");
        profile.findViewById(R.id.submit_btn).performClick();
        assertEquals(profile.getString(R.string.txt_passcode_not_match), error(profile, R.id.confirm_passcode));

        type(profile, R.id.confirm_passcode, "0123");
        profile.findViewById(R.id.profile_image).performClick();
        android.support.v7.app.AlertDialog choose = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the second option of the photo chooser, which starts a picker activity.
        choose.getListView().performItemClick(null, 1, 1);
        // Takes the picker's Intent so a result can be delivered back to it.
        Intent picker = shadowOf(profile).getNextStartedActivity();
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pick.jpg");
        // The relative path resolves against the directory the tests run from.
        Files.copy(Paths.get("stubs/backend/images/store1.png"), photo.toPath());
        // The picker's result carries the chosen file as a one-item path list under
        // EXTRA_IMAGE_PATH.
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("EXTRA_IMAGE_PATH", new ArrayList<>(Collections.singletonList(photo.getPath()))));

        // Submit uploads the profile with the photo and moves on to the OTP screen.
        assertEquals(EnterOTPActivity.class.getName(), answer(profile, R.id.submit_btn).getComponent().getClassName());
        assertEquals("Ms", preference.getString("salutation", ""));
        assertEquals("0123", preference.getString("passcode", ""));
        // Completing the profile issued a six-digit OTP for this email.
        assertTrue(backend.otpFor(email).matches("\\d{6}"));
        // Checks both stored sizes. For "big/" the local copy is big.jpg and the URL is the base
        // URL plus "/Images/big/" plus the stored image name. Each download must match the picked
        // file byte for byte.
        for (String size : new String[]{"big/", "small/"}) {
            File served = new File(photo.getParent(), size.replace("/", ".jpg"));
            try (InputStream in = new URL(backend.baseUrl() + "/Images/" + size + preference.getString("user_profile_image", "")).openStream()) {
                Files.copy(in, served.toPath());
            }
            assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(served.toPath()));
        }
    }

    @Test
    public void otpVerifyRejectsAWrongOrOldOneAndTheResentOneOpensHome() throws Exception {
        String email = email("otp");
        JsonObject user = completeProfile(signUp(email));
        // The OTP screen works from the stored user id and mobile; the mobile is checked again at
        // the end when the change link opens CreateProfile.
        preference.putString("user_id", user.get("id").getAsString());
        preference.putString("user_mobile", "9170000000");
        EnterOTPActivity otp = open(EnterOTPActivity.class);
        // Captured before resend, so it becomes the old OTP.
        String first = backend.otpFor(email);
        // Resend shows only a toast and starts nothing.
        assertNull(answer(otp, R.id.resend));
        assertEquals("OTP has been sent again", ShadowToast.getTextOfLatestToast());
        // The OTP issued before the resend is no longer accepted.
        type(otp, R.id.et_otp, first);
        assertNull(answer(otp, R.id.nextto_home));
        assertEquals("The OTP you entered is invalid.", ShadowToast.getTextOfLatestToast());

        // otpFor now gives the resent OTP, which opens Home, sets the login flag and stores the
        // user's remember_token as accessToken.
        type(otp, R.id.et_otp, backend.otpFor(email));
        assertEquals(HomeActivity.class.getName(), answer(otp, R.id.nextto_home).getComponent().getClassName());
        assertTrue(preference.getBoolean("login_status"));
        assertEquals(user.get("remember_token").getAsString(), preference.getString("accessToken", ""));

        EnterOTPActivity again = open(EnterOTPActivity.class);
        // The change link starts CreateProfile; building that screen from the same Intent shows
        // the stored mobile filled in.
        again.findViewById(R.id.change).performClick();
        Intent change = shadowOf(again).getNextStartedActivity();
        CreateProfileActivity profile = Robolectric.buildActivity(CreateProfileActivity.class, change).setup().get();
        assertEquals("9170000000", ((EditText) profile.findViewById(R.id.mobile)).getText().toString());
    }

    @Test
    public void forgotPasswordSetsANewPasswordThatLogsInWhereTheOldOneNoLongerDoes() throws Exception {
        String email = email("forgot");
        JsonObject user = completeProfile(signUp(email));
        // Verifying the OTP directly completes the account before the reset starts.
        TestApp.call("otpVerify", "", "{\"key\":\"1\",\"user_id\":\"" + user.get("id").getAsString() + "\",\"otp\":\"" + backend.otpFor(email) + "\"}");
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class);
        type(forget, R.id.ed_email, "nobody@mai.example");
        assertNull(answer(forget, R.id.nextbtn));
        assertEquals("This email is not registered with us.", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.ed_email, email);
        assertEquals(OTPForgetPassActivity.class.getName(), answer(forget, R.id.nextbtn).getComponent().getClassName());

        OTPForgetPassActivity otp = open(OTPForgetPassActivity.class);
        // Resend runs first, so otpFor then returns the newest OTP for the reset.
        assertNull(answer(otp, R.id.resend));
        type(otp, R.id.email_otp, backend.otpFor(email));
        assertEquals(NewPasswordActivity.class.getName(), answer(otp, R.id.next).getComponent().getClassName());

        NewPasswordActivity newPassword = open(NewPasswordActivity.class);
        type(newPassword, R.id.newpass, "newSecret99");
        type(newPassword, R.id.confirmpassword, "newSecret99");
        assertEquals(LoginActivity.class.getName(), answer(newPassword, R.id.submit_btn).getComponent().getClassName());
        // After the reset the old password is refused with the server's toast, and the new one
        // reaches Home.
        assertNull(logIn(email, "password123"));
        assertEquals("The password you entered is incorrect.", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), logIn(email, "newSecret99").getComponent().getClassName());
    }

    @Test
    public void aStaleTokenClearsTheSessionAndReopensLogin() {
        // A token the server does not recognise, with a leftover name, stands for an expired
        // session.
        preference.putString("accessToken", "stale");
        preference.putString("user_name", "Old Session");
        CreateProfileActivity profile = fillProfile("0123");
        // Submitting with that token makes the app clear the stored session, open Login and close
        // the profile screen.
        assertEquals(LoginActivity.class.getName(), answer(profile, R.id.submit_btn).getComponent().getClassName());
        assertEquals("Your session has expired, please log in again", ShadowToast.getTextOfLatestToast());
        assertEquals("", preference.getString("user_name", ""));
        assertTrue(profile.isFinishing());
    }

    // ---- helpers ----

    private static String email(String who) {
        // The nanoTime suffix makes each email unique across tests that share the one backend.
        return who + System.nanoTime() + "@mai.example";
    }

    /** Opens the screen; what it starts by itself (LoginActivity's location permission request) is set aside. */
    private static <T extends Activity> T open(Class<T> type) {
        // setup() takes the activity through create, start and resume, so its views are ready to
        // use.
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens CreateProfile and fills it in as Ms, passcode 0123, with this confirmation. */
    private static CreateProfileActivity fillProfile(String confirmPasscode) {
        CreateProfileActivity profile = open(CreateProfileActivity.class);
        // The gender dialog's second item is the salutation later stored as "Ms".
        profile.findViewById(R.id.ll_gender).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        type(profile, R.id.name, "Pia Cruz");
        type(profile, R.id.country_code, "+63");
        type(profile, R.id.mobile, "9175550101");
        type(profile, R.id.passcode, "0123");
        type(profile, R.id.confirm_passcode, confirmPasscode);
        // The birth date is typed in year-month-day form, the same format completeProfile sends.
        type(profile, R.id.dob, "1992-03-04");
        return profile;
    }

    private static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        // Null when the field shows no error, so a missing error makes assertEquals fail with a
        // clear message.
        return error == null ? null : error.toString();
    }

    /** Clicks and waits for the server's answer on screen: returns the next started activity, or null when only a toast came. */
    private static Intent answer(Activity activity, int id) {
        // Toasts are counted before the click, so only a toast raised by this click ends the wait.
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(id).performClick();
        return await(activity, toasts);
    }

    private static Intent await(Activity activity, int toasts) {
        // Peek leaves the started Intent in place, so the next line can still take it; null means
        // a toast ended the wait.
        TestApp.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > toasts);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent logIn(String email, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.email, email);
        type(login, R.id.password, password);
        return answer(login, R.id.login);
    }

    /** Taps the Facebook button and plays the sign-in with this profile (no email when null). */
    private static Intent facebook(Activity activity, String id, String email) {
        activity.findViewById(R.id.fb_signin).performClick();
        // Taking the login Intent both checks its action and gives the request that the result
        // below answers.
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.facebook.login.LOGIN", login.getAction());
        Intent profile = new Intent().putExtra("id", id).putExtra("first_name", "Fay").putExtra("last_name", "Book")
                .putExtra("picture", "http://127.0.0.1/fay.jpg");
        if (email != null) {
            profile.putExtra("email", email);
        }
        // Counted before the result is delivered, so only a toast from this sign-in ends the wait.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, profile);
        return await(activity, toasts);
    }

    private static String signUp(String email) throws Exception {
        // Signs up directly with no token and returns the new user's remember_token.
        return TestApp.call("sign_up", "", "{\"email\":\"" + email + "\",\"password\":\"password123\"}")
                .getAsJsonObject("response").get("remember_token").getAsString();
    }

    private static JsonObject completeProfile(String token) throws Exception {
        // Completes the profile for that token with fixed values, including passcode 1234 and
        // country code +63, and fails the test if the reply has no user.
        JsonObject reply = TestApp.call("complete_profile", token, "{\"salutation\":\"Mr\",\"name\":\"Fay Book\","
                + "\"country_code\":\"+63\",\"mobile\":\"9170000000\",\"passcode\":\"1234\",\"dob\":\"1990-01-01\"}");
        assertNotNull(reply.get("response"));
        // The user object that callers read id and remember_token from.
        return reply.getAsJsonObject("response");
    }
}
