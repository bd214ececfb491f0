/*
 * Help screen: HelpClickListener on the close button calls handleClick, which finishes the
 * activity and returns to whatever screen started it.
 */
package dortadex.voice.unlock.lockscreen;

import android.app.Activity;
import android.os.Bundle;

/**
 * How to use the lock screen; the button closes the screen.
 */
public class MainActivityHelp extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		findViewById(R.id.helpClose).setOnClickListener(new HelpClickListener(this));
	}

	void handleClick() {
		finish();
	}
}
