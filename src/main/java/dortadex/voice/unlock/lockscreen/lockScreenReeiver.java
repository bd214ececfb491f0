/*
 * Reacts to screen and boot broadcasts according to set_background in cube2settings, which counts
 * as enabled when unset because the default is "on". When enabled, screen-off starts
 * SecondActivitvies in a new task and boot completion starts MyService. Screen-on updates the
 * screenOn flag in either case.
 */
package dortadex.voice.unlock.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class lockScreenReeiver extends BroadcastReceiver {	

    /**
     * Static, so it keeps the last screen state this receiver saw for the whole process. It starts
     * true and changes only in onReceive.
     */
    public static boolean screenOn = true;

	public lockScreenReeiver() {  
	}
	
	
	@Override
	public void onReceive(Context context, Intent intent) {

        // The action is checked against each case in turn; any other action does nothing.
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            screenOn = false;

            SharedPreferences sp = context.getSharedPreferences("cube2settings",
                    Context.MODE_PRIVATE);
			String s = sp.getString("set_background", "on");

            if (s == null || (!(s.equals("on")))) {
			} else {
                Intent i = new Intent(context, SecondActivitvies.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // NEW_TASK is needed because a receiver's Context is not an Activity. CLEAR_TOP
                // removes activities above an existing SecondActivitvies instance.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }

        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            screenOn = true;

            SharedPreferences sp = context.getSharedPreferences("cube2settings",
                    Context.MODE_PRIVATE);
			String s = sp.getString("set_background", "on");

            if (s == null || (!(s.equals("on")))) {
			} else {
                Intent i = new Intent(context, SecondActivitvies.class);
                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			}
        } else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {

            SharedPreferences sp = context.getSharedPreferences("cube2settings",
                    Context.MODE_PRIVATE);
			String s = sp.getString("set_background", "on");

            if (s == null || (!(s.equals("on")))) {
			} else {
                // Runs only when set_background is "on" or was never stored.
                context.startService(new Intent(context, MyService.class));
			}
		}

	}
	
}
