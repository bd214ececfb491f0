/*
 * Toggles the lock screen setting stored as set_background in the cube2settings preferences. On
 * each click it first derives lockState from the stored value: on gives 0 and anything else gives
 * 1. It then flips the setting. From 0 it writes off, shows Lock Screen Off and sets lockState to
 * 1. Otherwise it writes on, shows Lock Screen ON and sets lockState to 0.
 */
package dortadex.voice.unlock.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class LockToggleListener implements View.OnClickListener {
    final MainActivitySettings settingsActivity;

    LockToggleListener(MainActivitySettings param) {
        settingsActivity = param;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences prefs = settingsActivity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // A missing key counts as on, so the first click ever turns the lock off.
        String value = prefs.getString("set_background", "on");
        if (value.equals("on")) {
            settingsActivity.lockState = 0;
        } else {
            settingsActivity.lockState = 1;
        }
        if (settingsActivity.lockState == 0) {
            settingsActivity.lockStatusText.setText("Lock Screen Off");
            settingsActivity.lockState = 1;
            Toast.makeText(settingsActivity.getApplicationContext(), "Lock Screen Stops", Toast.LENGTH_SHORT).show();
            editor = prefs.edit();
            editor.putString("set_background", "off");
            // commit writes synchronously, so the new value is stored before the toast returns
            // control.
            editor.commit();
        } else {
            settingsActivity.lockStatusText.setText("Lock Screen ON");
            
            
            
            editor = prefs.edit();
            editor.putString("set_background", "on");
            editor.commit();
            
            Intent myIntent = new Intent();
            myIntent.setClass(settingsActivity, SecondActivitvies.class);
            
            settingsActivity.lockState = 0;
            Toast.makeText(settingsActivity.getApplicationContext(), "Lock Screen Activate", Toast.LENGTH_SHORT).show();

        }
    }
}
