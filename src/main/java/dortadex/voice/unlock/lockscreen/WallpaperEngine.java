/*
 * Live-wallpaper engine that draws one of six background pictures and redraws when the wallpaper's
 * frame counter changes. The ShakeDetector created in onCreate reports to the wallpaper object,
 * which owns frame; the engine only reads it. While visible, the redraw runnable checks every
 * frameDelay milliseconds on the main thread and draws only when frame differs from drawnFrame.
 * Hiding or destroying the engine removes the pending runnable, and destroying also stops the
 * detector.
 */
package dortadex.voice.unlock.lockscreen;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Engine of shakeWallpaper: shakes are reported to the wallpaper, which advances frame when one
 * ends; while visible the engine draws the picture for frame (bg1..bg6 in turn) and draws again
 * whenever frame has changed.
 */
class WallpaperEngine extends WallpaperService.Engine {
    final shakeWallpaper wallpaper;
    final int[] pictures = {R.drawable.bg1, R.drawable.bg2, R.drawable.bg3, R.drawable.bg4, R.drawable.bg5, R.drawable.bg6};
    final Handler handler = new Handler(Looper.getMainLooper());
    final int frameDelay = 100;
    ShakeDetector detector;
    /**
     * Starts at -1, so the first comparison differs from any non-negative frame and the first
     * check draws.
     */
    int drawnFrame = -1;
    boolean visible = false;

    final Runnable redraw = new Runnable() {
        @Override
        public void run() {
            if (wallpaper.frame != drawnFrame) {
                draw();
            }
            if (visible) {
                // The runnable posts itself again only while visible, so the loop ends once
                // visibility turns false.
                handler.postDelayed(this, frameDelay);
            }
        }
    };

    WallpaperEngine(shakeWallpaper wallpaper) {
        // WallpaperService.Engine is an inner class, so its constructor needs the enclosing
        // WallpaperService instance passed this way.
        wallpaper.super();
        this.wallpaper = wallpaper;
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        // Two times gravity, and a shake ends one second after its last strong reading.
        detector = new ShakeDetector(wallpaper, 2.0, 1000, wallpaper);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        this.visible = visible;
        // Removing first leaves at most one pending redraw when visibility is reported twice in a
        // row.
        handler.removeCallbacks(redraw);
        if (visible) {
            draw();
            handler.postDelayed(redraw, frameDelay);
        }
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        draw();
    }

    @Override
    public void onDestroy() {
        visible = false;
        handler.removeCallbacks(redraw);
        detector.stop();
        super.onDestroy();
    }

    void draw() {
        drawnFrame = wallpaper.frame;
        // Example: frame 7 gives 7 % 6 = 1, which draws pictures[1], bg2. The picture is decoded
        // again on every draw and stored on the wallpaper.
        wallpaper.background = BitmapFactory.decodeResource(wallpaper.getResources(), pictures[drawnFrame % pictures.length]);
        SurfaceHolder holder = getSurfaceHolder();
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {
            canvas.drawBitmap(wallpaper.background, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
            holder.unlockCanvasAndPost(canvas);
        }
    }
}
