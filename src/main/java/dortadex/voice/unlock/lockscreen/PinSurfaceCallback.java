/*
 * Surface callback for PinCalculator. Each size change passes the new width and height to
 * setSurfaceSize before calling initSurface, so initialization sees the current size. Creation and
 * destruction do nothing.
 */
package dortadex.voice.unlock.lockscreen;

import android.view.SurfaceHolder;

class PinSurfaceCallback implements SurfaceHolder.Callback {
    final PinCalculator calculator;

    PinSurfaceCallback(PinCalculator param) {
        calculator = param;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {
        calculator.setSurfaceSize(width, height);
        calculator.initSurface();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
