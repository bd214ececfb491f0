/*
 * Surface view that counts finger scans on the lock screen. The constructor binds it to its
 * SecondActivitvies and starts listening for call state, and the surface callbacks start and stop
 * a DrawThread. Touches go through that thread into handleTouch, and each lift adds one to scans.
 * When scans reaches the stored "count", it is reset and the activity's unlock is called. onDraw
 * paints the border, the moving line while a finger is down, and the running scan number.
 */
package dortadex.voice.unlock.lockscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Finger scan pad of the lock screen. A DrawThread draws the scan while the surface lives; each
 * lift of the finger counts one scan, and "count" scans (default 1) unlock SecondActivitvies.
 * Calls give way through CallStateListener while the scanner is on the window.
 */
public class Scanneralorithim extends SurfaceView implements SurfaceHolder.Callback {
	public SecondActivitvies activity;
	public int frameDelay = 40;
	DrawThread drawThread;
	/**
	 * Ended scans since the last unlock; reset to 0 when the lock opens.
	 */
	int scans = 0;
	/**
	 * Y position of the scan line. It moves 6 pixels per frame drawn while a finger is down and
	 * wraps at the canvas height.
	 */
	int scanLine = 0;
	boolean touching = false;
	Paint paint = new Paint();
	TelephonyManager manager;
	CallStateListener callStateListener;

	public Scanneralorithim(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The view must be inflated by a SecondActivitvies; any other context makes this cast
		// throw ClassCastException.
		activity = (SecondActivitvies) context;
		drawThread = new DrawThread(this);
		getHolder().addCallback(this);
		manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		callStateListener = new CallStateListener(this);
		// Registered as soon as the view is built and removed again in onDetachedFromWindow.
		manager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	/** The lock's overlay is gone: its call listener stops with it. */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		manager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A finished Thread cannot be started again, so each new surface gets a new DrawThread,
		// replacing the one made in the constructor.
		drawThread = new DrawThread(this);
		drawThread.running = true;
		drawThread.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		drawThread.running = false;
		// Waits for the thread to end before returning, because the surface is no longer valid
		// once this callback returns and the thread must not draw on it.
		drawThread.awaitFinish();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches go through the draw thread rather than straight to handleTouch, and its return
		// value decides whether the event is consumed.
		return drawThread.handleTouchEvent(event);
	}

	/**
	 * Down starts a scan and up ends it; after "count" ended scans the lock opens.
	 */
	void handleTouch(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			touching = true;
		} else if (e.getAction() == MotionEvent.ACTION_UP) {
			touching = false;
			scans++;
			// Read on every lift, so a count changed in settings applies to the next scan.
			// Example: with count 2, the first lift leaves scans at 1; the second reaches 2,
			// resets to 0 and unlocks. A stored 0 or 1 unlocks on the first lift.
			int count = activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).getInt("count", 1);
			if (scans >= count) {
				scans = 0;
				activity.unlock();
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		paint.setColor(Color.GREEN);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		canvas.drawRect(2, 2, canvas.getWidth() - 2, canvas.getHeight() - 2, paint);
		if (touching) {
			// Example: height 100 and scanLine 96 give (96 + 6) % 100 = 2, so the line wraps back
			// to the top.
			scanLine = (scanLine + 6) % canvas.getHeight();
			canvas.drawLine(0, scanLine, canvas.getWidth(), scanLine, paint);
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(24);
		canvas.drawText("Scan " + scans, 12, 32, paint);
	}
}
