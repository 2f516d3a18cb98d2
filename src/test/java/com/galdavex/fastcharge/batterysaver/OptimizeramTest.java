/*
 * Runs optimizeram and checks three things about its random RAM and app figures. They must stay in
 * range, match the labels, and end up as the arcs' values once the animation ends and its
 * scheduled follow-up runs.
 */
package com.galdavex.fastcharge.batterysaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.hookedonplay.decoviewlib.charts.SeriesItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OptimizeramTest {

    /**
     * Reads the arc view's private series list. The item at index 1 is the one compared with the
     * shown figure.
     */
    private static float arc(optimizeram activity, int id) {
        List<SeriesItem> series = ReflectionHelpers.getField(activity.findViewById(id), "series");
        return series.get(1).value;
    }

    @Test
    public void showsRandomFiguresInTextsAndArcsAndReachesTheAdCheck() {
        optimizeram activity = Robolectric.setupActivity(optimizeram.class);
        Device.idle();
        assertTrue(activity.ram >= 40 && activity.ram <= 50);
        assertTrue(activity.apps >= 8 && activity.apps <= 20);
        assertEquals("" + activity.ram, ((TextView) activity.findViewById(R.id.ramusage)).getText().toString());
        assertEquals(activity.apps + "%", ((TextView) activity.findViewById(R.id.runningapps)).getText().toString());

        List<ShadowLog.LogItem> updates = ShadowLog.getLogsForTag("onAnimationUpdate: ");
        // Advances the looper in 100 ms steps, up to 10 s in all, until the last logged animation
        // fraction is 1.0.
        for (int i = 0; i < 100 && !updates.get(updates.size() - 1).msg.equals("1.0"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            updates = ShadowLog.getLogsForTag("onAnimationUpdate: ");
        }
        // the animation's end reached optimizeram's listener, which scheduled its ad check
        assertNotEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        // Five seconds of looper time runs what the listener scheduled; after that the arcs must
        // hold the final figures.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(activity.ram, arc(activity, R.id.dynamicArcView5), 0.01f);
        assertEquals(activity.apps, arc(activity, R.id.dynamicArcView2), 0.01f);
    }
}
