package com.electronicmoazen;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;

/**
 * The start: runs the app under Robolectric as a device would. It grants the three permissions
 * (-Dstart.deny=true denies them), starts the manifest's launcher activity, does the host's part
 * for every activity and service the app starts, lets the main looper run for -Dstart.seconds
 * (default 5), and as each screen is shown prints its texts and writes target/screens/N-Name.png.
 * Run it with the README's start command; the test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Host host = new Host();
        if (!Boolean.getBoolean("start.deny")) {
            shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        }
        // the device's media player: the placeholder tones play for a second
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        host.onShown = activity -> {
            File file = new File("target/screens/" + host.shown.size() + "-" + activity.getClass().getSimpleName() + ".png");
            try {
                Host.screenshot(activity, file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.out.println("== " + activity.getClass().getSimpleName() + " (" + file + ")");
            System.out.println(String.join(" | ", Host.texts(activity.getWindow().getDecorView())));
        };
        Intent launcher = host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName());
        host.start(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
        host.runFor(Duration.ofSeconds(Long.getLong("start.seconds", 5)));
    }
}
