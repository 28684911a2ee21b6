/*
 * Checks Athan_Activity as AppTest.athan opens it with a prayer code, after startService has
 * loaded both settings files. Tests change the settings singletons (saving them with save() in
 * some cases) and then observe the screen: its private media players are read by reflection, the
 * volumes through AudioManager, and the services it starts through host.service. AppTest gives
 * every media file three seconds of play, so idling three seconds reaches the end of a sound. The
 * codes follow AppFlowTest's mapping, with 1060 for eid and 1070 for the suhoor alarm.
 */
package com.electronicmoazen;

import static com.electronicmoazen.AppFlowTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.telephony.TelephonyManager;

import activities.Athan_Activity;
import activities.IncomingCall;
import classes.AthanService;
import classes.Azkarservice;
import classes.ShakerService;
import classes.UserConfig;
import classes.UserConfig_ahmed;
import classes.sevices_running;

import com.electronicmoazen.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

/** The athan screen: what it plays, the volumes it sets and restores, and what stops it. */
public class AthanScreenTest extends AppTest {

    /**
     * The private field is looked up by name, such as "mediaPlayer" or "mediaPlayer1"; a renamed
     * field makes getDeclaredField throw NoSuchFieldException.
     */
    static MediaPlayer player(Athan_Activity screen, String field) throws Exception {
        Field player = Athan_Activity.class.getDeclaredField(field);
        player.setAccessible(true);
        return (MediaPlayer) player.get(screen);
    }

    /** No other athan may come due while a test lets long waits run. */
    private void stopService() {
        // Tests that let long waits run stop the service first, so no athan the service schedules
        // can open mid-test.
        host.app.stopService(new Intent(host.app, AthanService.class));
        host.run();
    }

    @Test
    public void asrPlaysTheChosenReciterAndStopRestoresTheMusicVolume() throws Exception {
        startService();
        // The reciter "m4" must show as mansour_alzahry. The test expects the music volume during
        // Asr to equal Maghrib_athan's value, 5, and the volume set before, 7, to come back on
        // stop.
        UserConfig_ahmed.getSingleton1().setus3("m4");
        UserConfig.getSingleton().setMaghrib_athan("5");
        save();
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        Athan_Activity screen = athan(1022);
        assertTrue(player(screen, "mediaPlayer").isPlaying());
        assertEquals(screen.getString(R.string.mansour_alzahry), text(screen, R.id.textView55));
        assertEquals(screen.getString(R.string.asr1), text(screen, R.id.athan_label));
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        screen.findViewById(R.id.stop_athan).performClick();
        assertFalse(player(screen, "mediaPlayer").isPlaying());
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void stopAlsoEndsTheRamadanMaghribSound() throws Exception {
        startService();
        Athan_Activity screen = athan(1023);
        // what a maghrib in Ramadan plays first, before its athan
        Method ramadanSound = Athan_Activity.class.getDeclaredMethod("playAthan1");
        ramadanSound.setAccessible(true);
        ramadanSound.invoke(screen);
        assertTrue(player(screen, "mediaPlayer1").isPlaying());

        screen.findViewById(R.id.stop_athan).performClick();
        assertFalse(player(screen, "mediaPlayer1").isPlaying());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void ringerIsMutedDuringThePrayerAndComesBackAfterTheWait() throws Exception {
        startService();
        stopService();
        UserConfig_ahmed.getSingleton1().setval7("6");
        save();
        // The ringer starts at 4; during the prayer it reads 0, and the old value "4" is kept in
        // UserConfig_ahmed's val9 for the restore.
        audio.setStreamVolume(AudioManager.STREAM_RING, 4, 0);
        athan(1022);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertNotNull(host.service(sevices_running.class));
        assertEquals("4", UserConfig_ahmed.getSingleton1().getval9());

        // sevices_running gives the saved ring volume back through the notification stream, which
        // phones tie to the ringer
        idleFor(Duration.ofMinutes(15));
        // Fifteen minutes of looper time must see the volume restored and the sevices_running
        // service gone.
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        assertNull(host.service(sevices_running.class));
    }

    @Test
    public void aRingingCallStopsTheAthan() throws Exception {
        startService();
        Athan_Activity screen = athan(1022);
        // A ringing phone-state broadcast must set IncomingCall's flag, stop the sound and close
        // the screen; idle afterwards clears the flag again.
        host.app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(IncomingCall.STARTEDazan);
        assertFalse(player(screen, "mediaPlayer").isPlaying());
        assertTrue(screen.isFinishing());

        host.app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(IncomingCall.STARTEDazan);
    }

    @Test
    public void aShakeStopsTheAthan() throws Exception {
        SensorManager sensors = (SensorManager) host.app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        startService();
        host.app.startService(new Intent(host.app, ShakerService.class));
        Athan_Activity screen = athan(1022);
        assertTrue(ShakerService.STARTED_sha);

        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        float g = SensorManager.GRAVITY_EARTH;
        // Gravity alone on z is a phone at rest and must not stop the athan.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, g}).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());

        // Adding 3g on x gives a magnitude of sqrt(10)g, about 3.16g, which the test expects to
        // stop the sound, close the screen and clear ShakerService's flag.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{3 * g, 0, g}).build());
        host.run();
        assertTrue(screen.isFinishing());
        assertFalse(player(screen, "mediaPlayer").isPlaying());
        assertFalse(ShakerService.STARTED_sha);
    }

    @Test
    public void azkarFollowsAPrayersAthanOnlyWhenChosen() {
        startService();
        // With Duhr_athan "1", an Asr athan (1022) ends after its three-second sound and starts
        // Azkarservice, which is gone three seconds later; with "0" it is never started.
        UserConfig.getSingleton().setDuhr_athan("1");
        Athan_Activity screen = athan(1022);
        idleFor(Duration.ofSeconds(3));
        assertTrue(screen.isFinishing());
        assertNotNull(host.service(Azkarservice.class));
        idleFor(Duration.ofSeconds(3));
        assertNull(host.service(Azkarservice.class));

        UserConfig.getSingleton().setDuhr_athan("0");
        screen = athan(1022);
        idleFor(Duration.ofSeconds(3));
        assertTrue(screen.isFinishing());
        assertNull(host.service(Azkarservice.class));
    }

    @Test
    public void dhuhrsAthanClosesItsScreenWhenItsSoundEnds() throws Exception {
        startService();
        // Code 1021 is Duhr, whose screen closes on its own once the three-second sound ends.
        Athan_Activity screen = athan(1021);
        assertTrue(player(screen, "mediaPlayer").isPlaying());
        idleFor(Duration.ofSeconds(3));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eidPlaysItsSoundAndClosesWhenItEnds() throws Exception {
        startService();
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        // Code 1060 is the eid sound; once it ends, the music volume set before, 7, must be
        // restored.
        Athan_Activity screen = athan(1060);
        assertTrue(player(screen, "mediaPlayer").isPlaying());
        assertEquals(screen.getString(R.string.eid_alfetr), text(screen, R.id.athan_label));

        idleFor(Duration.ofSeconds(3));
        assertTrue(screen.isFinishing());
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void suhoorAlarmRingsThreeRoundsOfFiveMinutes() {
        startService();
        stopService();
        Athan_Activity screen = athan(1070);
        assertEquals(screen.getString(R.string.alarm_soohoor), text(screen, R.id.athan_label));
        // Ten minutes in the screen is still open, and five more close it, matching three rounds
        // of five minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pauseAndResumeVolumeRules() throws Exception {
        startService();
        // With us6 "1", pausing mutes music and resuming brings back Maghrib_athan's 5.
        UserConfig_ahmed.getSingleton1().setus6("1");
        UserConfig.getSingleton().setMaghrib_athan("5");
        athan(1022);
        ActivityController<?> controller = host.activities.get(host.activities.size() - 1);
        controller.pause();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        controller.resume();
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // a silent choice and shorouk stay at 0 on resume
        UserConfig_ahmed.getSingleton1().setus3("silance");
        // The "silance" reciter with us6 "0" keeps music at 0 after resume, and so does Shorouk
        // (1020) even with "m4" chosen again.
        UserConfig_ahmed.getSingleton1().setus6("0");
        athan(1022);
        controller = host.activities.get(host.activities.size() - 1);
        controller.pause().resume();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        UserConfig_ahmed.getSingleton1().setus3("m4");
        athan(1020);
        controller = host.activities.get(host.activities.size() - 1);
        controller.pause().resume();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
