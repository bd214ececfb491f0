package dortadex.voice.unlock.lockscreen;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Listens for phone call state changes so the lock screen gives way to calls.
 */
class CallStateListener extends PhoneStateListener {

    /**
     * Reference back to the owning scanner.
     */
    final Scanneralorithim scanner;

    /**
     * Construct a call state listener bound to the given scanner.
     *
     * @param src the Scanneralorithim that owns this listener
     */
    CallStateListener(Scanneralorithim src) {
        super();
        scanner = src;
    }

    /**
     * Respond to telephony call state transitions.
     * When ringing, the host activity is finished and its lock view
     * is removed from the window manager; when off hook, the host
     * activity is finished.
     *
     * @param state  the new TelephonyManager call state
     * @param number the incoming caller number (when available)
     */
    @Override
    public void onCallStateChanged(int state, String number) {
        super.onCallStateChanged(state, number);
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                scanner.activity.finish();
                // The lock view lives in the window manager apart from the activity, so finishing
                // the activity alone leaves it on screen.
                scanner.activity.windowManager.removeView(scanner.activity.rootLayout);
                break;

            // Off hook only finishes the activity; this path does not remove the lock view.
            case TelephonyManager.CALL_STATE_OFFHOOK:
                System.out.println("call Activity off hook");
                scanner.activity.finish();
                break;

            default:
                break;
        }
    }
}
