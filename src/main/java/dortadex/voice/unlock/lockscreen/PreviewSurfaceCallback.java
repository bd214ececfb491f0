package dortadex.voice.unlock.lockscreen;

import android.view.SurfaceHolder;

/**
 * Drives the host Calculator's camera preview from the lifecycle of its SurfaceHolder.
 */
class PreviewSurfaceCallback implements SurfaceHolder.Callback {

    final Calculator host;

    /**
     * Construct a surface callback that forwards surface size
     * changes to the given Calculator.
     *
     * @param src the Calculator owning the surface
     */
    PreviewSurfaceCallback(Calculator src) {
        this.host = src;
    }

    /**
     * No action on surface creation; setup is done in surfaceChanged
     * once the width and height are known.
     *
     * @param holder the SurfaceHolder
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    /**
     * Pass the new surface dimensions to the host and start the preview.
     *
     * @param holder the SurfaceHolder
     * @param format the new pixel format
     * @param width  the new surface width in pixels
     * @param height the new surface height in pixels
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // This runs on every size or format change, so setup and start may repeat for one surface.
        // Setup comes first so the preview uses the new size.
        host.setupCameraPreview(width, height);
        host.startPreview();
    }

    /**
     * No action on surface destruction.
     *
     * @param holder the SurfaceHolder being destroyed
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
