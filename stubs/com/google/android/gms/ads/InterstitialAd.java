// Stand-in for Google Mobile Ads' InterstitialAd (not served here): an ad with no content,
// loaded by loadAd and closed as soon as it is shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        //shown and closed at once
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
