package classes;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

/**
 * Runs beside the athan screen and listens to the accelerometer. A shake sends
 * "com.helloa_ads.action", which stops the athan, and then the service stops itself.
 * STARTED_sha is true while it runs.
 */
public class ShakerService extends Service implements SensorEventListener {
    public static boolean STARTED_sha = false;
    // a shake is an acceleration of more than this many times gravity
    private static final float SHAKE_THRESHOLD = 2.5f;
    private SensorManager sensorManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        STARTED_sha = true;
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        if (Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH > SHAKE_THRESHOLD) {
            sendBroadcast(new Intent("com.helloa_ads.action"));
            stopSelf();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        STARTED_sha = false;
        super.onDestroy();
    }
}
