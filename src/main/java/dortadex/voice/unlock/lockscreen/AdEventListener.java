package dortadex.voice.unlock.lockscreen;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener that takes no action on any ad event.
 */
public class AdEventListener extends AdListener {

    private Context context;

    /**
     * Construct an AdEventListener bound to the given context.
     *
     * @param context the Context stored by this listener
     */
    public AdEventListener(Context context) {
        this.context = context;
    }

    /**
     * No-op.
     */
    @Override
    public void onAdLoaded() {
    }

    /**
     * Load failures are ignored.
     *
     * @param errorCode the ad load error code
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Every error code falls to default, so a load failure changes nothing.
        switch (errorCode) {
            default:
                break;
        }
    }


    /**
     * Called when the user clicks an ad and leaves the app. No-op.
     */
    @Override
    public void onAdLeftApplication() {
    }

    /**
     * Called before the ad overlay opens. No-op.
     */
    @Override
    public void onAdOpened() {
    }

    /**
     * Called when the ad overlay closes. No-op.
     */
    @Override
    public void onAdClosed() {
    }
}
