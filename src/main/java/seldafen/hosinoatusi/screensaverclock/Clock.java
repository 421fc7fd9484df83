/*
 * Shows a full-screen digital clock that creeps across the screen, using the speed, size and
 * colours saved under "Prefs". onCreate applies those values and takes a dim wake lock so the
 * screen stays on. It then starts a Timer whose ticks hop to the main thread through a Handler and
 * shift the clock's top-left padding, keeping the position in hidari and ue between ticks.
 * onDestroy stops the timer and drops the lock.
 */
package seldafen.hosinoatusi.screensaverclock;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DigitalClock;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

public class Clock extends AppCompatActivity {

    public DigitalClock clock;
    public View layout;
    public int hidari, ue;
    public int w, h;

    public Timer timer;

    public int hayasa;
    public int hindo;
    public int clocks, clockr, clockg, clockb,bgr,bgg,bgb;

    public PowerManager.WakeLock wl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.clock);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // SCREEN_DIM_WAKE_LOCK keeps the screen on while this activity runs; ON_AFTER_RELEASE lets
        // it stay lit briefly after release.
        wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "myapp:mywakelocktag");
        wl.acquire();

        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display disp = wm.getDefaultDisplay();
        // Screen size in pixels, used by each tick to decide when the clock wraps.
        w = disp.getWidth();
        h = disp.getHeight();

        layout = findViewById(R.id.layout1);
        clock = findViewById(R.id.digitalClock1);
        // These defaults equal the fallbacks in readPreferences and are overwritten by it.
        clocks = 60;
        clockr = 0;
        clockg = 128;
        clockb = 0;
        bgr=50;
        bgg=0;
        bgb=0;

        hayasa = 0;
        hindo = 1000;

        ue = 0;
        hidari = 0;

        readPreferences();

        clock.setTextSize(clocks);
        clock.setTextColor(Color.rgb(clockr, clockg, clockb));
        layout.setBackgroundColor(Color.rgb(bgr, bgg, bgb));

        // Higher speed setting gives a shorter move interval
        hindo = 1000 - hayasa * 4;

        // With hayasa at the seek-bar maximum of 200 the period is 1000 - 800 = 200 ms; at 0 it is
        // 1000 ms.
        timer = new Timer();

        // Created on the main thread, so posted runnables run there; the TimerTask itself runs on
        // the Timer's thread and must not touch views.
        final Handler handler = new Handler();

        // Moves the clock one pixel down and right per tick, wrapping at the screen edges
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ue++;
                        // With clocks = 60 the limit is h - 150, and wrapping to -30 restarts the
                        // clock slightly above the top.
                        if (ue > h - clocks * 2.5) {
                            ue = -(clocks / 2);
                        }

                        hidari++;
                        // With clocks = 60 the limit is w - 480, after which the clock returns to
                        // the left edge.
                        if (hidari > w - clocks * 8) {
                            hidari = 0;
                        }

                        clock.setPadding(hidari, ue, 0, 0);
                    }
                });
            }
        }, 0, hindo);


    }

    /**
     * Keys and defaults must match MainActivity, or saved settings are not picked up.
     */
    void readPreferences() {
        SharedPreferences preferences = getSharedPreferences("Prefs", Activity.MODE_PRIVATE);
        hayasa = preferences.getInt("hayasa", 0);
        clocks = preferences.getInt("clocks", 60);
        clockr = preferences.getInt("clockr", 0);
        clockg = preferences.getInt("clockg", 128);
        clockb = preferences.getInt("clockb", 0);
        bgr = preferences.getInt("bgr", 50);
        bgg = preferences.getInt("bgg", 0);
        bgb = preferences.getInt("bgb", 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the moves, so the timer thread no longer holds this activity
        this.timer.cancel();
        // Releases only while the lock is still held.
        if (this.wl.isHeld()) {
            this.wl.release();
        }
    }

}
