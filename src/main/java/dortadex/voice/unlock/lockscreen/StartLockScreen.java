/*
 * Launcher activity with no screen of its own. onCreate starts MyService and then finishes itself
 * at once.
 */
package dortadex.voice.unlock.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class StartLockScreen extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        startService(new Intent(StartLockScreen.this,MyService.class));
        this.finish();
	}
	
}
