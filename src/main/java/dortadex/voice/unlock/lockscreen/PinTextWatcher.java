/*
 * Checks the PIN field after every edit. With no stored PIN (savedPin is "no"), any edit unlocks
 * and finishes, and an exact match does the same. Otherwise, once four or more characters are
 * typed, resetPin runs and the hint asks for the correct pin. Shorter entries just wait.
 */
package dortadex.voice.unlock.lockscreen;

import android.text.Editable;
import android.text.TextWatcher;

class PinTextWatcher implements TextWatcher {
    final PinCalculator calculator;

    PinTextWatcher(PinCalculator param) {
        calculator = param;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String typedText = s.toString();

        if (calculator.savedPin.equals("no")) {
            calculator.unlock();
            calculator.finish();
        } else if (calculator.savedPin.equals(typedText)) {
            calculator.unlock();
            calculator.finish();
        } else if (s.length() >= 4) {
            calculator.resetPin();
            calculator.pinInput.setHint("Enter Correct Pin");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
