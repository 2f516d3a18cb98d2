/*
 * Holds two Robolectric shadows that tests opt into with @Config. One makes SystemClock.sleep
 * block for real on threads other than the main looper. The other collects every package passed to
 * ActivityManager.killBackgroundProcesses into a static list that tests read and clear.
 */
package com.galdavex.fastcharge.batterysaver;

import android.app.ActivityManager;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowPausedSystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host's real behaviour where Robolectric's differs.
 */
public final class TestShadows {

    private TestShadows() {
    }

    /** SystemClock.sleep really sleeps off the main thread, as on a phone. */
    @Implements(value = SystemClock.class, isInAndroidSdk = false)
    public static class RealSleep extends ShadowPausedSystemClock {
        @Implementation
        protected static void sleep(long millis) {
            // On the main looper the paused clock only advances Robolectric's fake time, so queued
            // work comes due without the test blocking.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ShadowPausedSystemClock.sleep(millis);
                return;
            }
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller can still see it; the sleep simply
                // ends early.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Records every package whose background processes are killed (Robolectric keeps the last). */
    @Implements(ActivityManager.class)
    public static class KillRecorder extends ShadowActivityManager {
        /**
         * Static, so it spans tests; users clear it before each test, and the copy-on-write list
         * lets service threads add while the test reads.
         */
        static final List<String> KILLED = new CopyOnWriteArrayList<>();

        @Implementation
        protected void killBackgroundProcesses(String packageName) {
            // Does not call super, so Robolectric's own record of the last kill is never updated.
            KILLED.add(packageName);
        }
    }
}
