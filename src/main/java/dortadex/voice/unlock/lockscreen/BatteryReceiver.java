package dortadex.voice.unlock.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.BatteryManager;

/**
 * Receives battery broadcasts and updates the battery icon drawable
 * and percentage label in the lock screen view.
 * While charging the handler switches to the progress_animation02
 * drawable and posts the start of its AnimationDrawable.
 */
class BatteryReceiver extends BroadcastReceiver {
    final SecondActivitvies activity;

    /**
     * Construct a battery receiver bound to the given activity
     * so that its views are accessible.
     *
     * @param src the SecondActivitvies host
     */
    BatteryReceiver(SecondActivitvies src) {
        super();
        activity = src;
    }

    /**
     * Compute the battery percentage from intent extras and update
     * the battery image view with the appropriate drawable and label.
     *
     * @param ctx  the application context
     * @param data the battery broadcast intent
     */
    @Override
    public void onReceive(Context ctx, Intent data) {
        // Multiplying before dividing keeps precision. Level 45 and scale 100 give 45, and level 2
        // and scale 3 give 66 because integer division truncates. A missing extra defaults to 1.
        int battery = (data.getIntExtra("level", 1) * 100) / data.getIntExtra("scale", 1);
        activity.batteryText.setText(String.valueOf(battery) + "%");
        try {
            // Charging is checked first, so the level icons appear only when the battery is not
            // charging.
            if (data.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_CHARGING) {
                activity.batteryIcon.setBackgroundResource(R.drawable.progress_animation02);
                // The background of the view with id status must be an AnimationDrawable.
                // Otherwise the cast throws, the catch below returns, and no animation starts.
                activity.chargingAnimation = (AnimationDrawable) activity.rootLayout.findViewById(R.id.status).getBackground();
                // The start is posted to the icon's message queue rather than called here.
                activity.batteryIcon.post(new AnimationStartRunnable(this));
            } else if (battery <= 20)
                activity.batteryIcon.setBackgroundResource(R.drawable.b1);
            else if (battery > 20 && battery <= 40)
                activity.batteryIcon.setBackgroundResource(R.drawable.b2);
            else if (battery > 40 && battery <= 60)
                activity.batteryIcon.setBackgroundResource(R.drawable.b3);
            else if (battery > 60 && battery <= 80)
                activity.batteryIcon.setBackgroundResource(R.drawable.b4);
            else if (battery > 80 && battery <= 100)
                activity.batteryIcon.setBackgroundResource(R.drawable.b5);
            else if (data.getIntExtra(BatteryManager.EXTRA_STATUS, -1) != BatteryManager.BATTERY_STATUS_FULL) {
                // This branch runs only when battery is above 100 and the status is not full.
                // Negative values land in the first band.
                if (data.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
                    activity.batteryIcon.setBackgroundResource(R.drawable.b6);
                } else {
                    activity.batteryIcon.setBackgroundResource(R.drawable.b5);
                }
            }
        } catch (Exception e) {
            // Any exception leaves the previous icon in place, but the percentage label has
            // already been updated.
            return;
        }
    }
}
