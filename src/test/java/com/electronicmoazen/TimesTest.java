/*
 * Checks PrayersTimes against expected times for fixed dates and places, checks that each of the
 * six minute shifts moves only its own prayer, and checks the miladi and hijri date texts.
 * PrayersTimes reads coordinates from the UserConfig singleton and shifts from UserConfig_ahmed,
 * so times and shifts set both before each expected result.
 */
package com.electronicmoazen;

import static org.junit.Assert.assertEquals;

import classes.HijriTime;
import classes.MiladiTime;
import classes.PrayersTimes;
import classes.UserConfig;
import classes.UserConfig_ahmed;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/** The prayer times of known days and places, the minute shifts, and the date texts. */
public class TimesTest extends AppTest {

    /**
     * Returns fajr, shorou9, duhr, asr, maghrib and ishaa in that order; month is zero based, as
     * with Calendar's constants.
     */
    private static String times(String latitude, String longitude, String zone, int year, int month, int day) {
        UserConfig.getSingleton().setLatitude(latitude);
        UserConfig.getSingleton().setLongitude(longitude);
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone(zone));
        // Noon in the given zone keeps the date the same whatever the zone's offset.
        calendar.set(year, month, day, 12, 0, 0);
        PrayersTimes times = new PrayersTimes(calendar, UserConfig.getSingleton());
        return String.join(" ", times.getFajrFinalTime(), times.getShorou9FinalTime(), times.getDuhrFinalTime(),
                times.getAsrFinalTime(), times.getMaghribFinalTime(), times.getIshaaFinalTime());
    }

    /**
     * Shifts in the same order as the times, for example num2 at 5 moves shorou9 from 06:44 to
     * 06:49, and num6 at -3 moves ishaa from 18:20 to 18:17.
     */
    private static void shifts(String... minutes) {
        UserConfig_ahmed config = UserConfig_ahmed.getSingleton1();
        config.setnum1(minutes[0]);
        config.setnum2(minutes[1]);
        config.setnum3(minutes[2]);
        config.setnum4(minutes[3]);
        config.setnum5(minutes[4]);
        config.setnum6(minutes[5]);
    }

    @Test
    public void knownTimesInWinterAndInSummerTime() {
        // Clears any shifts left in the shared config, so the expected times are the unshifted
        // ones.
        shifts("0", "0", "0", "0", "0", "0");
        assertEquals("05:11 06:44 11:51 14:39 16:57 18:20", times("30.0444", "31.2357", "GMT+02:00", 2026, Calendar.DECEMBER, 16));
        // Egypt's summer time comes from the calendar's zone
        assertEquals("04:12 06:00 13:04 16:43 20:08 21:43", times("31.232128", "29.955", "Africa/Cairo", 2026, Calendar.JULY, 1));
    }

    @Test
    public void eachShiftMovesOnlyItsOwnPrayer() {
        shifts("0", "5", "0", "0", "0", "-3");
        assertEquals("05:11 06:49 11:51 14:39 16:57 18:17", times("30.0444", "31.2357", "GMT+02:00", 2026, Calendar.DECEMBER, 16));
        shifts("-1", "0", "2", "3", "4", "0");
        // num1 -1, num3 2, num4 3 and num5 4 give fajr 05:10, duhr 11:53, asr 14:42 and maghrib
        // 17:01, while shorou9 and ishaa stay put.
        assertEquals("05:10 06:44 11:53 14:42 17:01 18:20", times("30.0444", "31.2357", "GMT+02:00", 2026, Calendar.DECEMBER, 16));
    }

    @Test
    public void miladiAndHijriDateTexts() throws Exception {
        Calendar calendar = new GregorianCalendar(2026, Calendar.DECEMBER, 16);
        MiladiTime miladi = new MiladiTime(calendar, host.app);
        assertEquals("16 December 2026", miladi.getMiladiTime());
        // The month is zero based: December gives 11.
        assertEquals(11, miladi.getMonth());
        assertEquals(16, miladi.getDayOfMonth());
        assertEquals(2026, miladi.getYear());
        assertEquals("7 Rajab 1448", new HijriTime(calendar, host.app).getHijriTime());
        // The expected texts include the first days of Ramadan and Shawwal.
        assertEquals("1 Ramadan 1447", new HijriTime(new GregorianCalendar(2026, Calendar.FEBRUARY, 18), host.app).getHijriTime());
        assertEquals("1 Shawwal 1447", new HijriTime(new GregorianCalendar(2026, Calendar.MARCH, 20), host.app).getHijriTime());
    }
}
