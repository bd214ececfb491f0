/*
 * PIN screen drawn over a chosen background picture. onCreate reads the stored PIN and background
 * choice from "cube2settings", decodes the picture, and hooks PinTextWatcher to the entry field
 * and PinSurfaceCallback to the surface. initSurface scales the picture to surfaceWidth by
 * surfaceHeight, so setSurfaceSize has to run first or the target rectangle is zero-sized.
 * resetPin and unlock are the two outcomes offered to the watcher.
 */
package dortadex.voice.unlock.lockscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.EditText;

/**
 * PIN lock over the chosen background: typing the stored "pin" unlocks, four wrong digits reset
 * the entry (PinTextWatcher).
 */
public class PinCalculator extends Activity {
	EditText pinInput;
	/**
	 * "no" marks that no PIN is set, and it is also the default when the key is missing.
	 */
	String savedPin = "no";
	SurfaceHolder surfaceHolder;
	Bitmap background;
	int surfaceWidth, surfaceHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pincalculator);
		SharedPreferences settings = getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
		savedPin = settings.getString("pin", "no");
		// "set_bg" is "1".."6" as on the lock screen; any other value ends on bg4.
		int backgroundId = getResources().getIdentifier("bg" + settings.getString("set_bg", "4"), "drawable", getPackageName());
		// Example: "2" resolves the drawable named bg2, while "9" finds no resource, so
		// getIdentifier gives 0 and R.drawable.bg4 is decoded.
		background = BitmapFactory.decodeResource(getResources(), backgroundId != 0 ? backgroundId : R.drawable.bg4);
		pinInput = findViewById(R.id.pinInput);
		pinInput.addTextChangedListener(new PinTextWatcher(this));
		SurfaceView surface = findViewById(R.id.pinSurface);
		surfaceHolder = surface.getHolder();
		surfaceHolder.addCallback(new PinSurfaceCallback(this));
	}

	void setSurfaceSize(int width, int height) {
		surfaceWidth = width;
		surfaceHeight = height;
	}

	void initSurface() {
		// lockCanvas returns null when the surface is not ready, and then nothing is drawn or
		// posted.
		Canvas canvas = surfaceHolder.lockCanvas();
		if (canvas != null) {
			canvas.drawBitmap(background, null, new Rect(0, 0, surfaceWidth, surfaceHeight), null);
			surfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	void resetPin() {
		pinInput.setText("");
	}

	void unlock() {
		// If MyService already runs, startService creates no second instance, so the receiver is
		// not registered twice; onStartCommand only returns START_STICKY.
		startService(new Intent(PinCalculator.this, MyService.class));
	}
}
