/*
 * Runs as a started service that restores the notification volume when a countdown ends.
 * onStartCommand starts a CountDownTimer whose onFinish sets STREAM_NOTIFICATION to the integer
 * from UserConfig_ahmed.getSingleton1().getval9() and stops the service; onDestroy applies the
 * same volume, so stopping early also restores it. running_STARTED is true from onCreate until the
 * countdown ends or the service is destroyed.
 */
package classes;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class sevices_running extends Service {
CountDownTimer volumeTimer;
    private AudioManager manager;
    int tim;
    /**
     * Static, so other classes can check whether a restore is pending without binding to the
     * service.
     */
    public static boolean running_STARTED = false;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    public void onCreate() {

        running_STARTED=true;
        manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        super.onCreate();
    }
    public int onStartCommand(Intent intent, int flags, int startId) {

        // restores the notification volume after 15 minutes
        volumeTimer = new CountDownTimer(900000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // parseInt throws NumberFormatException unless getval9() holds a plain decimal
                // integer; FLAG_SHOW_UI shows the volume panel and FLAG_PLAY_SOUND plays a
                // feedback sound.
                manager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, Integer.parseInt(UserConfig_ahmed.getSingleton1().getval9()), AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
stopCountdown();
            }
        }.start();

        // After the system kills the service it may restart it and call onStartCommand again,
        // which starts a fresh 900000 ms countdown.
        return START_STICKY ;
    }


    /**
     * stopSelf leads to onDestroy, which sets the same volume a second time and cancels the
     * already finished timer.
     */
    private void stopCountdown() {
        running_STARTED=false;
        volumeTimer.cancel();
        stopSelf();
    }


    @Override
    public void onDestroy() {
        manager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, Integer.parseInt(UserConfig_ahmed.getSingleton1().getval9()), AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);

        running_STARTED=false;
        volumeTimer.cancel();
        super.onDestroy();

    }
}
