package com.dev.fluper.mai;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dev.fluper.mai.activity.LoginActivity;
import com.dev.fluper.mai.activity.MerchantActivity;
import com.dev.fluper.mai.activity.MerchantRatingActivity;
import com.dev.fluper.mai.activity.ScannerActivity;
import com.dev.fluper.mai.app_preference.SharedPreference;
import com.dev.fluper.mai.modal.ScannerResultModel;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.MaiBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store screens driven for real: store page, favourite, redeem, rating, premium subscription. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * start() hands back the same instance for the whole JVM, so its request count keeps growing
     * across tests and is only ever compared as a difference.
     */
    private MaiBackend backend;

    @Before
    public void setUp() {
        // Also clears the stored session, so each test starts signed out until member stores one.
        backend = TestApp.start();
    }

    @Test
    public void storePageShowsDetailsDialogsLinksAndFeaturedProducts() throws Exception {
        // A new email per test gives a member no other test uses, so favourites and visits start
        // empty.
        TestApp.member("page@stores.example");
        MerchantActivity page = store(1);
        // R.id.text is searched only under the toolbar view, not the whole window.
        assertEquals("Food & Beverages", text(page.findViewById(R.id.t_toolbar), R.id.text));
        assertEquals("Filipino", text(page, R.id.nation));
        // The expected distance depends on the latitude and longitude that member stores on the
        // device.
        assertEquals("0.8 km", text(page, R.id.distance));
        assertEquals("09:00 AM to 09:30 PM", text(page, R.id.text_time));
        assertEquals("+63-9175550001", text(page, R.id.text_ph));
        // The rating is a float, so it is compared within 0.01.
        assertEquals(4.5f, ((RatingBar) page.findViewById(R.id.rating_store)).getRating(), 0.01f);

        page.findViewById(R.id.seeMoreTv).performClick();
        // getLatestDialog gives the most recently shown dialog, so each check reads the dialog the
        // click just before it opened.
        assertEquals("Description", text(ShadowDialog.getLatestDialog(), R.id.titleTv));
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.desTv).startsWith("A neighbourhood favourite since 2009"));
        page.findViewById(R.id.seeMoreProductTv).performClick();
        assertEquals("House specials, a seasonal menu, fresh juices and cakes baked daily", text(ShadowDialog.getLatestDialog(), R.id.desTv));

        page.findViewById(R.id.fb_link).performClick();
        // getNextStartedActivity removes the intent it returns from Robolectric's queue.
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://facebook.example/store1", browser.getDataString());
        // This store has no LinkedIn page: the button says so instead of opening anything.
        page.findViewById(R.id.instagram_link).performClick();
        assertEquals("Link not available", ShadowToast.getTextOfLatestToast());
        // The Facebook intent was already taken above, so null here means the second tap started
        // no activity at all.
        assertEquals(null, shadowOf(page).getNextStartedActivity());

        // row lays the list out first; without a layout pass there is no view holder for position
        // 0.
        row(page.findViewById(R.id.rv_bottom), 0).findViewById(R.id.framebottom).performClick();
        assertEquals("Signature dish", text(ShadowDialog.getLatestDialog(), R.id.productName));
        assertEquals("The dish this place is known for.", text(ShadowDialog.getLatestDialog(), R.id.description));
        // The visit was recorded: it leads the member's recently visited stores.
        JsonObject visits = TestApp.call("recent_stores", SharedPreference.getInstance(page).getString("accessToken", ""), null);
        // The store id is nested: response[0].store_id.store_id.
        assertEquals(1, visits.getAsJsonArray("response").get(0).getAsJsonObject().getAsJsonObject("store_id").get("store_id").getAsInt());

        // A store with no description and no product text opens too, with neither "see more".
        MerchantActivity plain = store(8);
        // With no description the content view is left as an empty string.
        assertEquals("", text(plain, R.id.content));
        assertEquals(View.GONE, plain.findViewById(R.id.seeMoreProductTv).getVisibility());
    }

    @Test
    public void heartKeepsTheFavouritePerMemberAndAnEndedSessionReturnsToLogin() throws Exception {
        TestApp.member("heart@stores.example");
        // The empty heart: this member has no favourites yet.
        ImageView heart = store(2).findViewById(R.id.heart_check_img);
        assertEquals(R.drawable.de_bottom_rating, icon(heart));
        heart.performClick();
        // waitFor keeps running the main looper and Ion until the icon is the filled one.
        TestApp.waitFor(() -> icon(heart) == R.drawable.ac_bottom_rating);
        // A freshly built page shows the filled heart, so the favourite comes from the backend,
        // not from the old view.
        ImageView again = store(2).findViewById(R.id.heart_check_img);
        assertEquals(R.drawable.ac_bottom_rating, icon(again));
        again.performClick();
        TestApp.waitFor(() -> icon(again) == R.drawable.de_bottom_rating);
        // The third tap leaves the store favoured for the first member, so the check for the
        // second member below is meaningful.
        again.performClick();
        TestApp.waitFor(() -> icon(again) == R.drawable.ac_bottom_rating);
        // Replaces the stored session with a second member's; the returned remember_token serves
        // as this member's access token for change_password.
        String other = TestApp.member("other@stores.example").get("remember_token").getAsString();
        MerchantActivity page = store(2);
        // Same store, different member, empty heart: favourites are kept per member.
        assertEquals(R.drawable.de_bottom_rating, icon(page.findViewById(R.id.heart_check_img)));

        // The session ends elsewhere (password changed): the next tap signs out to Login.
        TestApp.call("change_password", other, "{\"key\":\"1\",\"old_password\":\"password123\",\"new_password\":\"password456\"}");
        // This page was opened before the password change, so its next request carries the ended
        // token.
        page.findViewById(R.id.heart_check_img).performClick();
        TestApp.waitFor(page::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Your session has expired, please log in again", ShadowToast.getTextOfLatestToast());
        // Signing out leaves the stored access token empty.
        assertEquals("", SharedPreference.getInstance(page).getString("accessToken", ""));

        // The rating screen's first request, the rank list, meets the ended session the same way.
        ShadowToast.reset();
        // An empty ScannerResultModel suffices, since the screen is expected to leave on its first
        // request.
        MerchantRatingActivity rate = Robolectric.buildActivity(MerchantRatingActivity.class,
                new Intent().putExtra("scannerResult", new ScannerResultModel())).setup().get();
        TestApp.waitFor(rate::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(rate).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Your session has expired, please log in again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redeemingChecksThePasscodeAndTheQrCodeThenMarksTheVoucherUsed() throws Exception {
        TestApp.member("redeem@stores.example");
        MerchantActivity page = store(3);
        row(page.findViewById(R.id.rv_voucher), 0).findViewById(R.id.rl_main).performClick();
        // The redeem dialog is kept in a variable because the terms dialog opened next becomes the
        // latest one.
        Dialog redeem = ShadowDialog.getLatestDialog();
        assertEquals("10% off your bill", text(redeem, R.id.offer));
        assertEquals("Valid till 31 Dec 2027", text(redeem, R.id.valid));
        redeem.findViewById(R.id.rev_text).performClick();
        assertEquals("Valid on dine-in bills above PHP 500.", text(ShadowDialog.getLatestDialog(), R.id.termsTv));
        redeem.findViewById(R.id.bt_use).performClick();
        Dialog passcode = ShadowDialog.getLatestDialog();
        // Each pair is the passcode typed and the toast expected: empty, only three digits, and
        // four digits that differ from the member's 1234.
        String[][] refused = {{"", "Please enter the passcode"}, {"123", "The passcode must have 4 digits"}, {"4321", "Invalid passcode"}};
        for (String[] each : refused) {
            ((EditText) passcode.findViewById(R.id.ed_pass)).setText(each[0]);
            passcode.findViewById(R.id.bt_submit).performClick();
            assertEquals(each[1], ShadowToast.getTextOfLatestToast());
            // A refused passcode starts no screen.
            assertEquals(null, shadowOf(page).getNextStartedActivity());
        }
        ((EditText) passcode.findViewById(R.id.ed_pass)).setText("1234");
        passcode.findViewById(R.id.bt_submit).performClick();
        // Robolectric does not launch started activities by itself, so the scanner is built from
        // the intent the accepted passcode produced.
        ActivityController<ScannerActivity> camera = Robolectric.buildActivity(ScannerActivity.class, shadowOf(page).getNextStartedActivity()).setup();
        ScannerActivity scanner = camera.get();
        // Casa Verde is store 3's name, taken from the intent the store page sent.
        assertEquals("Please scan Casa Verde QR Code to continue", text(scanner, R.id.redeemvoucher));
        // A denied camera is not asked for again each time the screen comes back.
        ShadowActivity.PermissionsRequest asked = shadowOf(scanner).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Answers the request directly with the denied result, as the system would after the
        // dialog.
        scanner.onRequestPermissionsResult(1, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Pausing and resuming replays the point where the screen could ask for the camera again.
        camera.pause().resume();
        // assertSame: no newer permission request was recorded after the denial.
        assertSame(asked, shadowOf(scanner).getLastRequestedPermission());

        // Another store's code, or one that is not a Mai code, is refused on the device.
        int sent = backend.requestCount();
        for (String wrong : new String[]{"MAI-QR-CODE_S1K10_1", "https://casa-verde.example/3"}) {
            scanner.handleResult(new Result(wrong, null, null, BarcodeFormat.QR_CODE));
            assertEquals("Please use valid QRCode.", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(sent, backend.requestCount());
        // A code for this store finishes the scanner and opens the rating screen.
        Intent rating = scan(scanner, "MAI-QR-CODE_S3K24_3");
        assertEquals(MerchantRatingActivity.class.getName(), rating.getComponent().getClassName());
        // The transaction id comes back from the backend and is carried in the intent's extra.
        assertTrue(((ScannerResultModel) rating.getSerializableExtra("scannerResult")).getTrans_id().startsWith("TXN"));

        // The page is reopened, so the voucher list reflects the redemption.
        RecyclerView vouchers = store(3).findViewById(R.id.rv_voucher);
        View used = row(vouchers, 0);
        assertEquals(View.VISIBLE, used.findViewById(R.id.tv_use).getVisibility());
        // getCreatedFromResId gives the drawable resource the background was loaded from.
        assertEquals(R.drawable.pater_bg_img, shadowOf(used.findViewById(R.id.rl_main).getBackground()).getCreatedFromResId());
        Dialog before = ShadowDialog.getLatestDialog();
        used.findViewById(R.id.rl_main).performClick();
        // The latest dialog is still the same object, so tapping a used voucher opened nothing.
        assertSame(before, ShadowDialog.getLatestDialog());
        // The row reused for the unused voucher below it loses the used background.
        vouchers.getAdapter().bindViewHolder(vouchers.findViewHolderForAdapterPosition(0), 1);
        assertNotEquals(R.drawable.pater_bg_img, shadowOf(used.findViewById(R.id.rl_main).getBackground()).getCreatedFromResId());
    }

    @Test
    public void ratingNeedsAReviewAndFourRatingsThenTheStoreShowsTheNewAverage() throws Exception {
        TestApp.member("rate@stores.example");
        MerchantActivity page = store(6);
        // The same redeem path as the test above, with store 6 and passcode 1234.
        row(page.findViewById(R.id.rv_voucher), 0).findViewById(R.id.rl_main).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_use).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.ed_pass)).setText("1234");
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_submit).performClick();
        Intent intent = scan(Robolectric.buildActivity(ScannerActivity.class, shadowOf(page).getNextStartedActivity()).setup().get(), "MAI-QR-CODE_S6K45_6");
        MerchantRatingActivity rate = Robolectric.buildActivity(MerchantRatingActivity.class, intent).setup().get();
        // Waits until the rank list has filled the labels.
        TestApp.waitFor(() -> text(rate, R.id.food).length() > 0);
        // The labels are joined in view order (food, service, ambience, price), so one assertion
        // checks them all.
        assertEquals("Rooms Service Location Value for money",
                String.join(" ", text(rate, R.id.food), text(rate, R.id.service), text(rate, R.id.ambi), text(rate, R.id.price)));
        // The transaction view shows the id that the scanner's intent carried.
        assertEquals(((ScannerResultModel) intent.getSerializableExtra("scannerResult")).getTrans_id(), text(rate, R.id.transaction));
        assertTrue(text(rate, R.id.saved).contains("PHP 100"));

        rate.findViewById(R.id.btn_finish).performClick();
        // Nothing is filled in yet and the review is reported first, so it is checked before the
        // ratings.
        assertEquals("Please enter review.", ShadowToast.getTextOfLatestToast());
        ((EditText) rate.findViewById(R.id.comments)).setText("Clean rooms, friendly staff");
        int[] bars = {R.id.ratingfood, R.id.ratingservice, R.id.ratingambience, R.id.ratingprice};
        ((RatingBar) rate.findViewById(bars[0])).setRating(4);
        rate.findViewById(R.id.btn_finish).performClick();
        // Only food is rated, so the next missing rating reported is service.
        assertEquals("Please give rating for service.", ShadowToast.getTextOfLatestToast());
        // 4 + i % 2 gives 5, 4, 5 for i = 1, 2, 3, so the four bars read 4, 5, 4, 5.
        for (int i = 1; i < 4; i++) {
            ((RatingBar) rate.findViewById(bars[i])).setRating(4 + i % 2);
        }
        rate.findViewById(R.id.btn_finish).performClick();
        // The screen finishes only after the feedback has been answered.
        TestApp.waitFor(rate::isFinishing);
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
        Intent back = shadowOf(rate).getNextStartedActivity();
        assertEquals(MerchantActivity.class.getName(), back.getComponent().getClassName());
        // Goes back to the same store, id 6.
        assertEquals(6, back.getIntExtra("storeId", 0));
        // 4, 5, 4, 5 is sent as the overall 5 (mean rounded to whole stars): (4.2 + 3.8 + 5) / 3 = 4.33,
        // which the reopened store page shows in tenths of a star.
        assertEquals(4.3f, ((RatingBar) store(6).findViewById(R.id.rating_store)).getRating(), 0.01f);
    }

    @Test
    public void premiumVoucherOpensOnlyAfterTheBillingSideApprovesThePayment() throws Exception {
        // The token is kept for the store_detail polling done by premium().
        String token = TestApp.member("premium@stores.example").get("remember_token").getAsString();
        MerchantActivity page = store(7);
        // Row 1 is the premium voucher; a member who has not paid sees its subscribe button.
        View premium = row(page.findViewById(R.id.rv_voucher), 1);
        assertEquals(View.VISIBLE, premium.findViewById(R.id.subscribe).getVisibility());
        Dialog before = ShadowDialog.getLatestDialog();
        premium.findViewById(R.id.rl_main).performClick();
        // Tapping a locked premium voucher opens no dialog.
        assertSame(before, ShadowDialog.getLatestDialog());

        // Unpaid: the payment page ends at payments/fails.
        String end = pay(page, premium, false);
        // The end URL is also the failure message, so a failed run shows where the payment ended.
        assertTrue(end, end.contains("/api/payments/fails"));
        assertEquals("Payment failed", ShadowToast.getTextOfLatestToast());
        // A failed payment reopens store 7.
        Intent reopened = shadowOf(page).getNextStartedActivity();
        assertEquals(7, reopened.getIntExtra("storeId", 0));
        // pay finishes the page, so a new page and row are needed for the second attempt.
        page = store(7);
        premium = row(page.findViewById(R.id.rv_voucher), 1);
        assertEquals(View.VISIBLE, premium.findViewById(R.id.subscribe).getVisibility());

        // Approved by the billing side: payments/success, UpdateSubscription, and the voucher opens.
        end = pay(page, premium, true);
        assertTrue(end, end.contains("/api/payments/success"));
        assertEquals("Payment Successful", ShadowToast.getTextOfLatestToast());
        // Polls store_detail over HTTP until the backend reports this member as premium.
        TestApp.waitFor(() -> premium(token));
        assertEquals(7, shadowOf(page).getNextStartedActivity().getIntExtra("storeId", 0));
        premium = row(store(7).findViewById(R.id.rv_voucher), 1);
        // The button becomes INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, premium.findViewById(R.id.subscribe).getVisibility());
        premium.findViewById(R.id.rl_main).performClick();
        assertEquals("Buy one, get one free", text(ShadowDialog.getLatestDialog(), R.id.offer));
    }

    /**
     * Taps subscribe and plays the browser the WebView can't be here: fetches the payment page the
     * screen loaded (the billing side approving it first when asked), follows its link and hands
     * the end URL to the screen's WebViewClient. Returns the end URL.
     */
    private String pay(MerchantActivity page, View voucher, boolean approve) throws Exception {
        // The subscribe tap makes the screen load the payment page into its WebView, which fetches
        // nothing under Robolectric.
        voucher.findViewById(R.id.subscribe).performClick();
        WebView web = page.findViewById(R.id.paymentPage);
        // The URL may be loaded only after a request is answered, so this waits for it.
        TestApp.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        if (approve) {
            // The payment id is everything after the first "id=" in the URL; for a URL ending in
            // ?id=abc this gives abc.
            backend.approvePayment(url.substring(url.indexOf("id=") + 3));
        }
        // The \A delimiter reads the whole page as one token; the pattern needs id="end"
        // immediately before href, in that order.
        Matcher link = Pattern.compile("id=\"end\" href=\"([^\"]+)\"").matcher(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next());
        assertTrue(link.find());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // true means the screen's client handled the end link itself rather than letting the
        // WebView load it.
        assertTrue(client.shouldOverrideUrlLoading(web, link.group(1)));
        // Replays the page-start callback with the last loaded URL before checking that the screen
        // closes.
        client.onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        // Both outcomes finish the payment screen.
        assertTrue(page.isFinishing());
        return link.group(1);
    }

    /**
     * A BooleanSupplier can't throw checked exceptions, so a failed call becomes an
     * AssertionError.
     */
    private static boolean premium(String token) {
        try {
            // The flag is compared as the string "1".
            return TestApp.call("store_detail", token, "{\"store_id\":7}").getAsJsonObject("response").get("is_premium_user").getAsString().equals("1");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Opens a store page and waits for its two requests: the store detail and the recorded visit. */
    private MerchantActivity store(int id) {
        // The count is taken before the page is built, so the two requests measured are its own.
        int sent = backend.requestCount();
        MerchantActivity page = Robolectric.buildActivity(MerchantActivity.class, new Intent().putExtra("storeId", id)).setup().get();
        // The name alone can appear before the visit is recorded, so it also waits for the second
        // request.
        TestApp.waitFor(() -> text(page, R.id.store_name).length() > 0 && backend.requestCount() >= sent + 2);
        return page;
    }

    /** Hands the decoded text to the scanner as the camera would; returns the screen it opens. */
    private static Intent scan(ScannerActivity scanner, String text) {
        // Only the text matters to the scanner here; the raw bytes and result points are null.
        scanner.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        // The scanner finishes once it has handled the code; only then is its started intent read.
        TestApp.waitFor(scanner::isFinishing);
        return shadowOf(scanner).getNextStartedActivity();
    }

    private static View row(RecyclerView list, int position) {
        // Forces a layout pass at a fixed width of 1080 with unbounded height, so the list
        // measures to fit its rows and creates their holders; without it
        // findViewHolderForAdapterPosition gives null.
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int icon(ImageView view) {
        // Icons are compared by the resource id they were created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        // Searches the whole window through the decor view.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
