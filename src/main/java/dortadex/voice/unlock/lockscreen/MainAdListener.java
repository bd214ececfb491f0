/*
 * Ad load callback that reaches the interstitial through the activity's field, acting on whichever
 * ad the activity holds when loading finishes.
 */
package dortadex.voice.unlock.lockscreen;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Shows MainActivity's interstitial as soon as it has loaded.
 */
class MainAdListener extends AdListener {
    final MainActivity activity;
    final Context context;

    MainAdListener(MainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * Show runs only when isLoaded also reports true at callback time.
     */
    @Override
    public void onAdLoaded() {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
    }
}
