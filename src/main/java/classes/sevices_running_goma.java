/*
 * Runs as a started service that waits 1800000 ms, then sets the notification stream volume to the
 * integer from UserConfig_ahmed.getSingleton1().getval9() and stops itself. onDestroy applies the
 * same volume, so stopping the service before the countdown ends also restores it.
 * running_STARTED_goma is a static flag, true from onCreate until the countdown finishes or the
 * service is destroyed, that other classes can read without binding.
 */
package classes;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class sevices_running_goma extends Service {
    CountDownTimer volumeTimer;
    private AudioManager manager;
    int tim;
    int cur;
    public static boolean running_STARTED_goma = false;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    public void onCreate() {

        running_STARTED_goma=true;
        manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        super.onCreate();
    }
    public int onStartCommand(Intent intent, int flags, int startId) {

        // restores the notification volume after 30 minutes
        volumeTimer = new CountDownTimer(1800000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // parseInt throws NumberFormatException unless getval9() holds a plain decimal
                // integer; the flags show the volume panel and play a feedback sound.
                manager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, Integer.parseInt(UserConfig_ahmed.getSingleton1().getval9()), AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
stopCountdown();
            }
        }.start();

        // After the system kills the service it may restart it and call onStartCommand again,
        // which starts a new 30-minute countdown.
        return START_STICKY ;
    }


    /**
     * stopSelf leads to onDestroy, which applies the volume once more and cancels the timer that
     * has already finished.
     */
    private void stopCountdown() {
        running_STARTED_goma =false;
        volumeTimer.cancel();
        stopSelf();
    }


    @Override
    public void onDestroy() {

        manager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, Integer.parseInt(UserConfig_ahmed.getSingleton1().getval9()), AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
        running_STARTED_goma =false;
        // Covers a destroy that happens before onStartCommand has ever created the timer.
        if (volumeTimer != null) {
            volumeTimer.cancel();
        }

        super.onDestroy();

    }
}
