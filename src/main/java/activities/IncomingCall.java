package activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

/**
 * Receives the phone state. STARTEDazan is true while the phone rings or a call is on, and false
 * when the phone is idle. When it starts ringing, "com.helloa.action" stops a sounding athan.
 */
public class IncomingCall extends BroadcastReceiver {
    public static boolean STARTEDazan = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        STARTEDazan = TelephonyManager.EXTRA_STATE_RINGING.equals(state) || TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state);
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            context.sendBroadcast(new Intent("com.helloa.action"));
        }
    }
}
