/*
 * Live wallpaper service whose engine is a WallpaperEngine built with this service. Each finished
 * shake advances the frame counter.
 */
package dortadex.voice.unlock.lockscreen;

import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;

public class shakeWallpaper extends WallpaperService implements ShakeListener {

	int frame = 1;

	@Override
	public void onShakeStart() {
	}

	@Override
	public void onShakeEnd() {
		// Starting at 1, frame goes up after each shake and wraps from 13 to 0, so it cycles
		// through 0 to 12.
		frame++;

		// wrap the frame counter
		if (frame == 13)
			frame = 0;

	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	Bitmap background;

}
