/*
 * Plays azkar.mp3 from the assets once when the service is created. Completion and any setup
 * failure both call stopSelf, which leads to onDestroy releasing the player.
 */
package classes;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Plays the after-prayer remembrance recording azkar.mp3 from the assets once, and stops itself
 * when it ends.
 */
public class Azkarservice extends Service {
    private MediaPlayer mediaPlayer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor descriptor = getAssets().openFd("azkar.mp3");
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // The player keeps its own use of the descriptor, so it can be closed once
            // setDataSource returns.
            descriptor.close();
            // Prepares synchronously before start.
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    stopSelf();
                }
            });
            mediaPlayer.start();
        } catch (Exception e) {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        // Set before the try in onCreate, so it is released on both the normal and the failure
        // path.
        mediaPlayer.release();
        super.onDestroy();
    }
}
