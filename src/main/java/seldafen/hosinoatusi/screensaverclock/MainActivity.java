/*
 * Settings screen for the moving clock: eight seek bars set the drift speed, text size, text
 * colour and background colour, and a preview clock and layout repaint as each bar moves. Values
 * stay in fields until the second button saves them to "Prefs" and launches Clock, which reads the
 * same keys. The first button closes the screen without saving. An ad banner is loaded on start.
 */
package seldafen.hosinoatusi.screensaverclock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.DigitalClock;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivity extends AppCompatActivity {

    public DigitalClock clock;
    public View layout;

    public int hayasa;
    public int clocks, clockr, clockg, clockb, bgr, bgg, bgb;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Starts the Mobile Ads SDK; the completion callback does nothing, and the banner request
        // below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Banner from the layout, filled by loadAd with a default request.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        layout = findViewById(R.id.linearLayout1);
        clock = findViewById(R.id.digitalClock1);
        // Defaults match readPreferences' fallbacks and are overwritten by it.
        clocks = 60;
        clockr = 0;
        clockg = 128;
        clockb = 0;
        bgr = 50;
        bgg = 0;
        bgb = 0;

        hayasa = 0;

        // Loads the last saved settings so the preview and bar positions start from them.
        readPreferences();

        clock.setTextSize(clocks);
        clock.setTextColor(Color.rgb(clockr, clockg, clockb));
        layout.setBackgroundColor(Color.rgb(bgr, bgg, bgb));

        SeekBar sb1;
        sb1 = findViewById(R.id.seekBar1);
        // Speed range 0..200; Clock turns it into a move period of 1000 - 4 × hayasa ms, so the
        // full range runs from 1000 ms down to 200 ms.
        sb1.setMax(200);
        sb1.setProgress(hayasa);
        sb1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int isp, boolean flg) {
                // Speed has no preview here; it only takes effect in Clock after saving.
                hayasa = isp;
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });

        SeekBar sb2;
        sb2 = findViewById(R.id.seekBar11);
        // Text size bar; the same value sets the preview here and both the text size and the wrap
        // limits in Clock.
        sb2.setMax(200);
        sb2.setProgress(clocks);
        sb2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int ish, boolean flg) {
                // The preview is resized at once, and the field keeps the value for saving.
                clock.setTextSize(ish);
                clocks = ish;
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });

        SeekBar sb3;
        sb3 = findViewById(R.id.seekBar13);
        // Colour bars use 0..255, the range Color.rgb takes for each channel.
        sb3.setMax(255);
        sb3.setProgress(clockr);
        sb3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int isr, boolean flg) {
                // Builds the colour from the new red value plus the current green and blue fields,
                // so each bar changes one channel and keeps the other two.
                clock.setTextColor(Color.rgb(isr, clockg, clockb));
                clockr = isr;
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });

        SeekBar sb4;
        sb4 = findViewById(R.id.seekBar14);
        sb4.setMax(255);
        sb4.setProgress(clockg);
        sb4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int isg, boolean flg) {
                // Same pattern as the red bar, with green taken from the bar.
                clock.setTextColor(Color.rgb(clockr, isg, clockb));
                clockg = isg;
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });

        SeekBar sb5;
        sb5 = findViewById(R.id.seekBar15);
        sb5.setMax(255);
        sb5.setProgress(clockb);
        sb5.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int isb, boolean flg) {
                // Same pattern, with blue taken from the bar.
                clock.setTextColor(Color.rgb(clockr, clockg, isb));
                clockb = isb;
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });

        SeekBar sb6;
        sb6 = findViewById(R.id.seekBar17);
        sb6.setMax(255);
        sb6.setProgress(bgr);
        sb6.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int isbr, boolean flg) {
                // The background colour is rebuilt the same way: the moved channel from the bar,
                // the other two from the fields.
                layout.setBackgroundColor(Color.rgb(isbr, bgg, bgb));
                bgr = isbr;
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });

        SeekBar sb7;
        sb7 = findViewById(R.id.seekBar18);
        sb7.setMax(255);
        sb7.setProgress(bgg);
        sb7.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int isbg, boolean flg) {
                // The moved green channel comes from the bar, red and blue from the fields.
                layout.setBackgroundColor(Color.rgb(bgr, isbg, bgb));
                bgg = isbg;
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });

        SeekBar sb8;
        sb8 = findViewById(R.id.seekBar19);
        sb8.setMax(255);
        sb8.setProgress(bgb);
        sb8.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int isbb, boolean flg) {
                // The moved blue channel comes from the bar, red and green from the fields.
                layout.setBackgroundColor(Color.rgb(bgr, bgg, isbb));
                bgb = isbb;
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    /**
     * Closes the settings screen, dropping any unsaved bar changes.
     */
    public void onButton1Click(View v) {
        finish();
    }

    public void onButton2Click(View v) {
        // Saving first matters: Clock reads "Prefs" in its onCreate, and commit writes
        // synchronously, so the new values are stored before Clock starts.
        writePreferences();
        Intent it = new Intent(MainActivity.this, Clock.class);
        startActivityForResult(it, 0);
    }

    /**
     * Stores every setting field under the keys that Clock.readPreferences reads.
     */
    void writePreferences() {
        SharedPreferences preferences = getSharedPreferences("Prefs", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("hayasa", hayasa);
        editor.putInt("clocks", clocks);
        editor.putInt("clockr", clockr);
        editor.putInt("clockg", clockg);
        editor.putInt("clockb", clockb);
        editor.putInt("bgr", bgr);
        editor.putInt("bgg", bgg);
        editor.putInt("bgb", bgb);
        // commit blocks until the write finishes; its boolean result is not used here.
        editor.commit();
    }

    /**
     * Any key never saved falls back to the same defaults Clock uses, so the preview and the clock
     * agree on first run.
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

}
