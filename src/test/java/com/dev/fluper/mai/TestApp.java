package com.dev.fluper.mai;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.dev.fluper.mai.app_preference.SharedPreference;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.koushikdutta.ion.Ion;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import backend.MaiBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Prepares each test as a device would be: the backend stand-in started once for the test JVM on
 * 127.0.0.1, the app's setting (mai.base.url) pointed at it before the app's classes read it, and
 * the app's package signed as an installed app is, with no session stored.
 */
public final class TestApp {

    private static MaiBackend backend;

    private TestApp() {
    }

    public static synchronized MaiBackend start() {
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.signatures = new Signature[]{new Signature("3082016a30820113a003020102")};
        // The app keeps one SharedPreference for the process: start each test signed out.
        SharedPreference.getInstance(RuntimeEnvironment.getApplication()).clear();
        if (backend == null) {
            try {
                backend = MaiBackend.start(0, Paths.get("stubs/backend/seed.json"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("mai.base.url", backend.baseUrl());
        }
        return backend;
    }

    /** Runs the main looper until the condition holds: Ion answers on its own threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Ion's network loop (AndroidAsync 2.2.1) can miss the wake-up for a request sent just
            // as it goes back to waiting, and then sleeps until its next event: give it one.
            Ion.getDefault(RuntimeEnvironment.getApplication()).getServer().post(() -> { });
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * True once the screen has been handed the answer to every request it sent through Ion: for a
     * screen that asks for the same data twice, where nothing on screen tells the last answer from
     * the first, and for a test's last screens, whose answers would otherwise come in the next test.
     */
    public static boolean answered(Context screen) {
        return Ion.getDefault(screen).getPendingRequestCount(screen) == 0;
    }

    /** Calls the backend stand-in over HTTP, as another device would; returns status and body. */
    public static JsonObject call(String path, String token, String jsonBody) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + "/api/" + path).openConnection();
        connection.setRequestProperty("accessToken", token);
        if (jsonBody != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(jsonBody.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        JsonObject body = JsonParser.parseString(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        body.addProperty("status", status);
        return body;
    }

    /**
     * A new member who signed up, completed the profile (passcode 1234) and verified the OTP, with
     * the session stored on the device as LoginActivity stores it; returns the user object.
     */
    public static JsonObject member(String email) throws Exception {
        String token = call("sign_up", "", "{\"email\":\"" + email + "\",\"password\":\"password123\"}")
                .getAsJsonObject("response").get("remember_token").getAsString();
        JsonObject user = call("complete_profile", token, "{\"salutation\":\"Ms\",\"name\":\"Test Member\","
                + "\"country_code\":\"+63\",\"mobile\":\"9170000000\",\"passcode\":\"1234\",\"dob\":\"1990-01-01\"}")
                .getAsJsonObject("response");
        call("otpVerify", token, "{\"key\":\"1\",\"user_id\":\"" + user.get("id").getAsString()
                + "\",\"otp\":\"" + start().otpFor(email) + "\"}");
        SharedPreference preference = SharedPreference.getInstance(RuntimeEnvironment.getApplication());
        preference.putString("accessToken", token);
        preference.putString("user_id", user.get("id").getAsString());
        preference.putString("user_name", user.get("name").getAsString());
        preference.putString("user_email", email);
        preference.putString("passcode", "1234");
        preference.putString("salutation", "Ms");
        preference.putString("latitude", "14.5547");
        preference.putString("longitude", "121.0244");
        preference.putBoolean("login_status");
        return user;
    }
}
