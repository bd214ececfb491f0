package dortadex.voice.unlock.lockscreen;

/**
 * Receives ShakeDetector's start notice and its end notice after the timeout.
 */
public interface ShakeListener {
    public void onShakeStart();

    public void onShakeEnd();
}
