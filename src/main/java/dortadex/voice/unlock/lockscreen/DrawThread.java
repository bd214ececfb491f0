/*
 * Draws a Scanneralorithim surface in a loop. While running is true, run() locks the holder's
 * canvas, lets scan draw into it, and posts it. Down, move and up touch events go straight to
 * scan.handleTouch, and other actions are dropped. Clearing running ends the loop after the
 * current frame, and awaitFinish then joins the thread.
 */
package dortadex.voice.unlock.lockscreen;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.MotionEvent;

public class DrawThread extends Thread {
	public volatile boolean running = false;
	public Scanneralorithim scan;

	public DrawThread(Scanneralorithim s) {

		scan = s;

	}

	public void awaitFinish() {

		try {

			join();

		} catch (InterruptedException e) {

			e.printStackTrace();
		}
	}

	void dispatchTouch(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN) {

			scan.handleTouch(e);
		}
		if (e.getAction() == MotionEvent.ACTION_MOVE) {

			scan.handleTouch(e);
		}
		if (e.getAction() == MotionEvent.ACTION_UP) {
			scan.handleTouch(e);
		}
	}

	public boolean handleTouchEvent(MotionEvent e) {
		dispatchTouch(e);
		return true;
	}

	@Override
	@SuppressLint("WrongCall")
	public void run() {

		while (running) {

			// lockCanvas returns null while the surface is not ready, so that frame is skipped but
			// the sleep still runs.
			Canvas c = scan.getHolder().lockCanvas();

			if (c != null) {
				scan.onDraw(c);
			}
			if (c != null) {
				scan.getHolder().unlockCanvasAndPost(c);
			}

			try {
				// frameDelay is the pause between frames in milliseconds. An interrupt during the
				// sleep is printed, and the loop goes on while running stays true.
				sleep(scan.frameDelay);
			} catch (Exception e) {
				System.out.println("exception " + e);

			}
		}

	}

}
