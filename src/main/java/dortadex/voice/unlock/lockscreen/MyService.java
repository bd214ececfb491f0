/*
 * Background service that holds one lockScreenReeiver registered for screen-off and screen-on from
 * onCreate to onDestroy. It offers no binding, since onBind returns null.
 */
package dortadex.voice.unlock.lockscreen;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Keeps one lockScreenReeiver registered for screen on and off, which only a registered receiver
 * gets, while the service runs.
 */
public class MyService extends Service
{
	lockScreenReeiver receiver;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// A new receiver for each service instance; onDestroy unregisters exactly this one.
		receiver = new lockScreenReeiver();
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		registerReceiver(receiver, filter);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service after it is killed, and the
		// recreation runs onCreate, which registers the receiver again.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
