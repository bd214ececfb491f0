/*
 * When the ads library calls onAdLoaded, the listener shows the interstitialAd of the
 * FFZpSelecttype it was built with. It keeps no other state and does no other work.
 */
package dortadex.voice.unlock.lockscreen;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Shows FFZpSelecttype's interstitial as soon as it has loaded.
 */
class SelectTypeAdListener extends AdListener {
    final FFZpSelecttype activity;
    final Context context;

    SelectTypeAdListener(FFZpSelecttype activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onAdLoaded() {
        // onAdLoaded has no parameters, so the ad is reached through the activity's field.
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
    }
}
