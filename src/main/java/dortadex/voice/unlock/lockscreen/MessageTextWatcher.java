/*
 * afterTextChanged copies the whole current text into voiceCommand on every edit, so the string
 * follows each change. The other two callbacks are left empty.
 */
package dortadex.voice.unlock.lockscreen;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps MainActivity.voiceCommand equal to the text field, typed or recognised.
 */
class MessageTextWatcher implements TextWatcher {
    final MainActivity activity;

    MessageTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.voiceCommand = s.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
