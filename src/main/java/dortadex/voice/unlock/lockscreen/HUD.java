/*
 * Service that, when created, inflates a layout and adds it as a full-screen, translucent,
 * non-focusable window above other apps, with a tap on its image handed to HudCloseListener. No
 * bind is offered, so it only runs when started.
 */
package dortadex.voice.unlock.lockscreen;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class HUD extends Service
{
	WindowManager windowManager;

	 LinearLayout overlayLayout ;
	private ImageView imageView;
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();


		 windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// Full-screen overlay window that does not take focus
		WindowManager.LayoutParams parameter = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.TYPE_PHONE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		// With both dimensions MATCH_PARENT, centring only matters if the window ends up smaller
		// than the screen.
		parameter.gravity = Gravity.CENTER;
		
		
		 // Inflated with a null parent because the window manager, not a view tree, hosts this
		 // layout.
		 overlayLayout = (LinearLayout) inflater.inflate(R.layout.cphonestateget, null);

		imageView = overlayLayout.findViewById(R.id.imageView1c);
		imageView.setOnClickListener(new HudCloseListener(this));
		
		windowManager.addView(overlayLayout, parameter);

	}

	@Override
	public void onDestroy() {
		super.onDestroy(); 
		
	}

	
	
	
}
