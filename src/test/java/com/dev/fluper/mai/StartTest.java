/*
 * Opens the launcher screen under Robolectric with native graphics and checks that it starts the
 * push token service and saves a simulated GPS fix into the shared preferences. It then checks
 * that the login form is present and draws the laid-out window into a PNG. setUp must run first,
 * so the screen starts signed out.
 */
package com.dev.fluper.mai;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dev.fluper.mai.activity.LoginActivity;
import com.dev.fluper.mai.app_preference.SharedPreference;
import com.dev.fluper.mai.notification.MyFirebaseInstanceIDService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: opens the launcher activity with the backend stand-in running (the location
 * fix stored, the push token service started) and writes a picture of the screen to
 * target/screens/login.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Before
    public void setUp() {
        TestApp.start();
    }

    @Test
    public void launcherOpensTheLoginScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the activity is built, so the screen already holds it
        // when setup() runs its lifecycle.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(14.5547);
        fix.setLongitude(121.0244);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The push token service is started, and the location fix is stored for the other screens.
        assertEquals(MyFirebaseInstanceIDService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The fix is delivered only now, after setup(), to listeners the screen registered while
        // starting.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Runs the queued main-thread work, so any callback posted for the fix has run before the
        // preference is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Compares the stored text exactly, so 14.5547 must come back as the string "14.5547".
        assertEquals("14.5547", SharedPreference.getInstance(app).getString("latitude", ""));

        View screen = activity.getWindow().getDecorView();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login).getVisibility());
        assertTrue(activity.findViewById(R.id.email) instanceof EditText);

        // setup() has laid out the decor view, so its width and height are its real size; native
        // graphics mode makes draw() produce real pixels.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/screens/login.png");
        // Creates target/screens under the working directory if it does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Login screen written to " + file.getAbsolutePath());
    }
}
