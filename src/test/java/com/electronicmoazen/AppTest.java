package com.electronicmoazen;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import activities.Athan_Activity;
import activities.IncomingCall;
import classes.AthanService;
import classes.ShakerService;
import classes.UserConfig;
import classes.UserConfig_ahmed;
import classes.XmlHandler;
import classes.XmlHandler_ahmed;
import classes.sevices_running;
import classes.sevices_running_goma;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * What every app test starts from: a fresh install (Robolectric gives each test a new data
 * directory, but the app's statics live on between tests, so they are set back here), media files
 * that play for three seconds, and AthanService started as the splash starts it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Host host;
    protected AudioManager audio;

    @Before
    public void freshInstall() {
        AthanService.STARTED = false;
        AthanService.prayerTimes = null;
        IncomingCall.STARTEDazan = false;
        ShakerService.STARTED_sha = false;
        sevices_running.running_STARTED = false;
        sevices_running_goma.running_STARTED_goma = false;
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        host = new Host();
        audio = (AudioManager) host.app.getSystemService(android.content.Context.AUDIO_SERVICE);
    }

    /** Closes the screens left open, as leaving the app does (change_pray_time's timer ends in onStop). */
    @After
    public void closeApp() {
        for (ActivityController<?> controller : host.activities) {
            controller.pause().stop().destroy();
        }
    }

    /** Starts AthanService, which loads both settings files (writing the defaults on a new install). */
    protected void startService() {
        host.app.startService(new Intent(host.app, AthanService.class));
        host.run();
    }

    /** Saves both settings objects as the screens save them. */
    protected void save() throws Exception {
        XmlHandler.getSingleton().addUserConfig(UserConfig.getSingleton());
        XmlHandler_ahmed.getSingleton().addUserConfig(UserConfig_ahmed.getSingleton1());
    }

    /** Opens the athan screen as AthanService opens it. */
    protected Athan_Activity athan(int nextPrayerCode) {
        Intent intent = new Intent(host.app, Athan_Activity.class)
                .putExtra("nextPrayerCode", nextPrayerCode)
                .putExtra("language", "ar")
                .putExtra("athanType", "athan");
        return host.start(Athan_Activity.class, intent);
    }

    protected void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        host.run();
    }
}
