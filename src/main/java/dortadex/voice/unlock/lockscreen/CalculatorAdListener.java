/*
 * The listener keeps the Calculator it serves and, when the ads library calls onAdLoaded, shows
 * that activity's interstitialAd. Nothing else is stored or changed.
 */
package dortadex.voice.unlock.lockscreen;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Shows Calculator's interstitial as soon as it has loaded.
 */
class CalculatorAdListener extends AdListener {
    final Calculator activity;
    final Context context;

    CalculatorAdListener(Calculator activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onAdLoaded() {
        // onAdLoaded has no parameters, so the activity's interstitialAd field is the only way to
        // reach the ad being checked and shown.
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
    }
}
