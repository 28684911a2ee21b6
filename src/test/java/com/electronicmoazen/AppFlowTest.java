/*
 * Drives the app through Robolectric as a user meets it, starting from the state AppTest's
 * freshInstall sets back. home() grants the permissions, starts the splash screen, advances the
 * main looper and returns the screen the host opened last, cast to the home screen. The expected
 * values are built from PrayersTimes, MiladiTime and HijriTime over the same UserConfig singleton
 * the app fills, so they follow whatever settings the app read. AthanService's wait is measured
 * from the looper's next scheduled task. shown polls the change_pray_time labels because only that
 * screen's timer refreshes them.
 */
package com.electronicmoazen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import activities.ListMobileActivity;
import activities.Prayers_Activity;
import activities.SplashScreen_Activity;
import activities.Athan_Activity;
import activities.azan_all;
import activities.change_pray_time;
import activities.year_pray;
import classes.AthanService;
import classes.HijriTime;
import classes.MiladiTime;
import classes.PrayersTimes;
import classes.ShakerService;
import classes.UserConfig;
import classes.UserConfig_ahmed;
import classes.XmlHandler;

import com.electronicmoazen.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The start, the home screen, AthanService's wait and the minute shift, as a user meets them. */
public class AppFlowTest extends AppTest {
    /**
     * Granting and denying use this one array, so the denial test removes exactly what home()
     * granted.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};

    private Prayers_Activity home() {
        // Permissions are granted before the splash starts, because with them denied the splash
        // only finishes, as the first test shows.
        shadowOf(host.app).grantPermissions(PERMISSIONS);
        host.start(SplashScreen_Activity.class, new Intent());
        // Fifty milliseconds of main-looper time lets the splash's pending work run; the cast
        // fails if anything but Prayers_Activity was opened last.
        idleFor(Duration.ofMillis(50));
        return (Prayers_Activity) host.last();
    }

    @Test
    public void splashWithPermissionsOpensHomeAndDenialClosesIt() {
        Prayers_Activity home = home();
        // shown.get(0) is the splash itself, which must have finished after handing over to the
        // home screen.
        assertTrue(host.shown.get(0).isFinishing());
        assertTrue(AthanService.STARTED);

        // A second Host with the permissions denied: after a second of looper time the splash has
        // finished and is the only screen it ever showed.
        shadowOf(host.app).denyPermissions(PERMISSIONS);
        Host other = new Host();
        SplashScreen_Activity denied = other.start(SplashScreen_Activity.class, new Intent());
        other.runFor(Duration.ofSeconds(1));
        assertTrue(denied.isFinishing());
        assertEquals(1, other.shown.size());
        assertNotNull(home);
    }

    @Test
    public void homeShowsTodayAndItsButtonsOpenTheirScreens() throws Exception {
        Prayers_Activity home = home();
        List<String> texts = Host.texts(home.getWindow().getDecorView());
        // The expected times use today's calendar and the same UserConfig. texts collects every
        // text under the decor view, so each time is only checked for presence, not for which
        // label holds it.
        PrayersTimes today = new PrayersTimes(Calendar.getInstance(), UserConfig.getSingleton());
        for (String time : new String[]{today.getFajrFinalTime(), today.getShorou9FinalTime(), today.getDuhrFinalTime(),
                today.getAsrFinalTime(), today.getMaghribFinalTime(), today.getIshaaFinalTime()}) {
            assertTrue(time + " in " + texts, texts.contains(time));
        }
        assertEquals(new MiladiTime(Calendar.getInstance(), home).getMiladiTime(), text(home, R.id.miladi_time));
        assertEquals(new HijriTime(Calendar.getInstance(), home).getHijriTime(), text(home, R.id.hijri_time));

        // Labels and screens are paired by index. button compares text ignoring case, and host.run
        // lets the started activity come up before last() is checked.
        int[] labels = {R.string.athan_sounds, R.string.change_times, R.string.year_times, R.string.month_times};
        Class<?>[] screens = {azan_all.class, change_pray_time.class, year_pray.class, ListMobileActivity.class};
        for (int i = 0; i < labels.length; i++) {
            button(home.getWindow().getDecorView(), home.getString(labels[i])).performClick();
            host.run();
            assertEquals(screens[i], host.last().getClass());
        }
    }

    @Test
    public void homeTakesTheLastKnownLocation() throws Exception {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.0444);
        location.setLongitude(31.2357);
        // The location is stored before home(), so the home screen finds it when it asks the GPS
        // provider for its last known fix.
        shadowOf((LocationManager) host.app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Prayers_Activity home = home();
        idleFor(Duration.ofSeconds(1));

        // Latitude is overwritten in memory first, so the asserted value can only come from
        // rereading the file, which getUserConfig parses in full into the singleton.
        UserConfig.getSingleton().setLatitude("0");
        XmlHandler.getSingleton().getUserConfig();
        assertEquals("30.0444", UserConfig.getSingleton().getLatitude());
        assertEquals("31.2357", UserConfig.getSingleton().getLongitude());
        // The Asr label must then match times worked out from the new coordinates.
        assertEquals(new PrayersTimes(Calendar.getInstance(), UserConfig.getSingleton()).getAsrFinalTime(), text(home, R.id.asrTime));
    }

    @Test
    public void serviceStartsTheAthanScreenAtTheNextPrayer() {
        // startService loads the settings, and AthanService.prayerTimes must agree with today's
        // freshly computed Fajr.
        startService();
        assertEquals(new PrayersTimes(Calendar.getInstance(), UserConfig.getSingleton()).getFajrFinalTime(),
                AthanService.prayerTimes.getFajrFinalTime());

        Calendar now = Calendar.getInstance();
        // Both values are uptime, so the difference is the delay to the service's next task; for
        // example a task at 100000 ms with uptime at 40000 ms gives a 60000 ms wait.
        Duration wait = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime()
                .minus(Duration.ofMillis(android.os.SystemClock.uptimeMillis()));
        idleFor(wait);
        Activity athan = host.last();
        assertEquals(Athan_Activity.class, athan.getClass());
        assertTrue(ShakerService.STARTED_sha);
        int code = athan.getIntent().getIntExtra("nextPrayerCode", 0);
        // due is the test's start plus the wait plus 500 ms. Times are recomputed for that date,
        // so a wait past midnight uses the next day's table.
        Calendar due = (Calendar) now.clone();
        due.add(Calendar.MILLISECOND, (int) wait.toMillis() + 500);
        PrayersTimes times = new PrayersTimes(due, UserConfig.getSingleton());
        // 1025, 1020, 1021, 1022, 1023 and 1024 map to Fajr, Shorouk, Duhr, Asr, Maghrib and
        // Ishaa; any other code yields null.
        String expected = code == 1025 ? times.getFajrFinalTime() : code == 1020 ? times.getShorou9FinalTime()
                : code == 1021 ? times.getDuhrFinalTime() : code == 1022 ? times.getAsrFinalTime()
                : code == 1023 ? times.getMaghribFinalTime() : code == 1024 ? times.getIshaaFinalTime() : null;
        if (code == 1070 || code == 1060) {
            return; // the suhoor alarm and the eid athan have their own rules, tested in AthanRulesTest
        }
        // Locale.US keeps the formatted digits in ASCII so the string can equal the prayer-time
        // text.
        assertEquals(expected, new SimpleDateFormat("HH:mm", Locale.US).format(due.getTime()));
    }

    @Test
    public void plusOnARowShiftsItsTimeAndResetBringsItBack() throws Exception {
        startService();
        change_pray_time screen = host.start(change_pray_time.class, new Intent());
        String before = shown(screen, R.id.shoroukTime);
        String duhr = shown(screen, R.id.duhrTime);

        // button9 opens the Shorouk row's panel; inside its first child, child 0 adds a minute and
        // child 2 resets.
        screen.findViewById(R.id.button9).performClick();
        ViewGroup panel = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.shrook_layo)).getChildAt(0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.shrook_layo).getVisibility());
        panel.getChildAt(0).performClick();
        host.run();
        // The shift is kept in UserConfig_ahmed, and the Duhr label staying put shows that only
        // the chosen row moves.
        assertEquals("1", UserConfig_ahmed.getnum2());
        assertEquals(plusOneMinute(before), shown(screen, R.id.shoroukTime));
        assertEquals(duhr, shown(screen, R.id.duhrTime));

        panel.getChildAt(2).performClick();
        host.run();
        assertEquals(before, shown(screen, R.id.shoroukTime));

        // the labels follow the shift again when the user comes back to the screen
        host.activities.get(host.activities.size() - 1).pause().stop().restart().resume();
        // The panel reference taken before the restart is still clicked, so the same views must
        // keep working.
        panel.getChildAt(0).performClick();
        host.run();
        assertEquals(plusOneMinute(before), shown(screen, R.id.shoroukTime));
    }

    private static String plusOneMinute(String time) {
        // Expects "HH:mm". For example "05:59" gives 5*60+59+1 = 360, which is "06:00"; "23:59"
        // gives 1440, and the % 24 wraps it to "00:00".
        int minutes = Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3)) + 1;
        return String.format(Locale.US, "%02d:%02d", minutes / 60 % 24, minutes % 60);
    }

    /** The label's text once change_pray_time's once-a-second timer has refreshed it. */
    private String shown(Activity screen, int id) throws InterruptedException {
        // Ids other than shoroukTime are compared with Duhr's time.
        String expected = id == R.id.shoroukTime ? AthanService.prayerTimes.getShorou9FinalTime() : AthanService.prayerTimes.getDuhrFinalTime();
        // Up to 60 real 50 ms sleeps, about three seconds, each followed by running the due looper
        // tasks. The label is returned whatever it shows, so a mismatch surfaces in the caller's
        // assert.
        for (int i = 0; i < 60 && !text(screen, id).equals(expected); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return text(screen, id);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth first and returns the first match in child order, or null, on which the
     * caller's performClick throws.
     */
    static Button button(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equalsIgnoreCase(text)) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
