/*
 * Drives the settings screen and the Clock activity under Robolectric. A test slides the eight
 * sliders and checks the preview's text size and colours, then presses button2, which saves the
 * values to the "Prefs" preferences and sends the intent for Clock. Clock is built from that
 * intent, so it reads the saved look. Clock's timer thread posts each move to the main looper, so
 * the tests wait for work to appear there and then drain it.
 */
package seldafen.hosinoatusi.screensaverclock;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.DigitalClock;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.TimerTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensaverClockTest {

    /**
     * Slider ids in the order every values array uses: 0 is stored as hayasa, 1 is the text size
     * in pixels, 2 to 4 are the clock's red, green and blue, and 5 to 7 are the background's.
     */
    private static final int[] BARS = {R.id.seekBar1, R.id.seekBar11, R.id.seekBar13, R.id.seekBar14,
            R.id.seekBar15, R.id.seekBar17, R.id.seekBar18, R.id.seekBar19};

    /** Opens the settings screen from the launcher intent, as a launcher would. */
    private static MainActivity open() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails at once if the manifest's launcher is not MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /** Asserts the eight slider values and what the preview shows of them. */
    private static void assertShows(MainActivity a, int... values) {
        // values needs at least eight entries, or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 8; i++) {
            assertEquals(values[i], ((SeekBar) a.findViewById(BARS[i])).getProgress());
        }
        DigitalClock clock = a.findViewById(R.id.digitalClock1);
        // The text size in pixels must equal slider 1's progress; the 0.01 tolerance absorbs float
        // rounding.
        assertEquals(values[1], clock.getTextSize(), 0.01);
        assertEquals(Color.rgb(values[2], values[3], values[4]), clock.getCurrentTextColor());
        assertEquals(Color.rgb(values[5], values[6], values[7]), background(a.findViewById(R.id.linearLayout1)));
    }

    private static int background(View v) {
        // Throws ClassCastException unless the background is a plain colour.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    private static void slide(MainActivity a, int... values) {
        // SeekBar clamps to its maximum, so a colour of 300 would land as 255.
        for (int i = 0; i < 8; i++) {
            ((SeekBar) a.findViewById(BARS[i])).setProgress(values[i]);
        }
    }

    private static SharedPreferences prefs() {
        // The name must match the one the app writes, or the reads see an empty file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", Context.MODE_PRIVATE);
    }

    /** Saves the values with button2 and starts Clock from the intent that it sent. */
    private static ActivityController<Clock> startClock(int... values) {
        MainActivity a = open();
        slide(a, values);
        a.findViewById(R.id.button2).performClick();
        // Robolectric only records the started intent, so the test builds Clock from it itself.
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(Clock.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(Clock.class, started).setup();
    }

    /** Waits for the timer's next tick to post its move and runs it on the main thread. */
    private static void tick() throws InterruptedException {
        // Polls for up to 500 × 10 ms, about five seconds, until the timer posts work. If nothing
        // comes, idle() runs nothing and the caller's assertions fail.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsOpenWithDefaults() {
        MainActivity a = open();
        assertNotNull(a.getSupportActionBar());
        // With empty preferences the screen falls back to 0, 60, 0, 128, 0, 50, 0, 0.
        assertShows(a, 0, 60, 0, 128, 0, 50, 0, 0);
        int[] maxima = {200, 200, 255, 255, 255, 255, 255, 255};
        for (int i = 0; i < 8; i++) {
            assertEquals(maxima[i], ((SeekBar) a.findViewById(BARS[i])).getMax());
        }
    }

    @Test
    public void slidersPreviewSizeAndColours() {
        MainActivity a = open();
        int[] values = {0, 60, 0, 128, 0, 50, 0, 0};
        for (int i = 0; i < 8; i++) {
            // Each slider gets its own value, 10 + i, and all eight are checked after every step.
            // A slider that moved the wrong part of the preview would show at once: after step 0
            // the values are {10, 60, 0, 128, 0, 50, 0, 0}.
            values[i] = 10 + i;
            ((SeekBar) a.findViewById(BARS[i])).setProgress(values[i]);
            assertShows(a, values);
        }
        // Slider 0 updates the field hayasa directly, with nothing saved.
        assertEquals(10, a.hayasa);
    }

    @Test
    public void startSavesAndReopenShowsSaved() {
        ActivityController<Clock> clock = startClock(50, 20, 1, 2, 3, 4, 5, 6);
        // Destroying stops the timer thread before preferences are read.
        clock.destroy();
        String[] keys = {"hayasa", "clocks", "clockr", "clockg", "clockb", "bgr", "bgg", "bgb"};
        int[] saved = new int[8];
        for (int i = 0; i < 8; i++) {
            // A default of -1 tells a missing key apart from a saved 0.
            saved[i] = prefs().getInt(keys[i], -1);
        }
        assertEquals("[50, 20, 1, 2, 3, 4, 5, 6]", java.util.Arrays.toString(saved));
        // A fresh settings screen must load the saved values back.
        assertShows(open(), 50, 20, 1, 2, 3, 4, 5, 6);
    }

    @Test
    public void closeLeavesWithoutSaving() {
        MainActivity a = open();
        slide(a, 50, 20, 1, 2, 3, 4, 5, 6);
        a.findViewById(R.id.button1).performClick();
        assertTrue(a.isFinishing());
        // button1 only finishes: no preference is written and no activity is started.
        assertTrue(prefs().getAll().isEmpty());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void clockShowsSavedLookAndMoves() throws Exception {
        ActivityController<Clock> controller = startClock(50, 20, 1, 2, 3, 4, 5, 6);
        Clock c = controller.get();
        assertNull(c.getSupportActionBar());
        assertEquals(20, c.clock.getTextSize(), 0.01);
        assertEquals(Color.rgb(1, 2, 3), c.clock.getCurrentTextColor());
        assertEquals(Color.rgb(4, 5, 6), background(c.findViewById(R.id.layout1)));
        // The saved first value of 50 must give hindo 800.
        assertEquals(800, c.hindo);
        assertTrue(c.wl.isHeld());
        int left = c.hidari, top = c.ue;
        // A single tick moves the clock one pixel right and one down through its padding.
        tick();
        assertEquals(left + 1, c.clock.getPaddingLeft());
        assertEquals(top + 1, c.clock.getPaddingTop());
        controller.destroy();
        // Destroy must release the wake lock and cancel the timer.
        assertFalse(c.wl.isHeld());
        // A cancelled timer refuses new tasks
        assertThrows(IllegalStateException.class, () -> c.timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void clockWrapsPastTheEdges() throws Exception {
        ActivityController<Clock> controller = startClock(200, 20, 0, 0, 0, 0, 0, 0);
        Clock c = controller.get();
        // Places the clock near the bottom-right corner. With speed 200 and size 20, one tick must
        // wrap the left padding to 0 and the top to -10.
        c.ue = c.h - 50;
        c.hidari = c.w - 160;
        tick();
        assertEquals(0, c.clock.getPaddingLeft());
        assertEquals(-10, c.clock.getPaddingTop());
        // Cancels the timer so its thread does not outlive the test.
        controller.destroy();
    }
}
