package com.dev.fluper.mai;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import backend.MaiBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Prepares each test as a device would be: the backend stand-in started once for the test JVM on
 * 127.0.0.1, the app's setting (mai.base.url) pointed at it before the app's classes read it, and
 * the app's package signed as an installed app is.
 */
public final class TestApp {

    private static MaiBackend backend;

    private TestApp() {
    }

    public static synchronized MaiBackend start() {
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.signatures = new Signature[]{new Signature("3082016a30820113a003020102")};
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
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
