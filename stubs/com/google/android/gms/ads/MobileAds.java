// Stand-in for the Google Mobile Ads SDK's MobileAds, which is not served here: no ad service is
// started, and the listener hears at once that initialization is complete.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The status passed here is empty and has no adapter statuses.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
