package dortadex.voice.unlock.lockscreen;

/**
 * BatteryReceiver posts this to the battery icon to start the charging animation.
 */
class AnimationStartRunnable implements Runnable {

    /**
     * The receiver whose activity holds the charging animation;
     * this runnable is posted to the battery icon view.
     */
    final BatteryReceiver receiver;

    /**
     * Construct an animation start runnable bound to the given receiver.
     *
     * @param receiver the BatteryReceiver that created this runnable
     */
    AnimationStartRunnable(BatteryReceiver receiver) {
        this.receiver = receiver;
    }

    /**
     * Start the charging animation from the activity's AnimationDrawable
     * reference, which was assigned during the most recent battery broadcast.
     */
    @Override
    public void run() {
        // The field is read when the runnable runs, not when it is posted, so a later broadcast
        // may have replaced it.
        receiver.activity.chargingAnimation.start();
    }
}
