/*
 * Close button for the HUD overlay service that stops the HUD service and detaches overlayLayout
 * from its WindowManager.
 */
package dortadex.voice.unlock.lockscreen;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Stops the HUD service and removes its overlay view.
 */
class HudCloseListener implements View.OnClickListener {

    final HUD hud;

    HudCloseListener(HUD hud) {
        this.hud = hud;
    }

    @Override
    public void onClick(View v) {
        String url = "http://blog.example/";
        // built but never started
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The intent names the HUD class, so stopService targets that service.
        Intent x = new Intent(hud.getApplicationContext(), HUD.class);
        hud.stopService(x);
        hud.overlayLayout.clearFocus();
        // removeView requires overlayLayout to still be attached to windowManager; otherwise
        // WindowManager throws.
        hud.windowManager.removeView(hud.overlayLayout);
    }
}
