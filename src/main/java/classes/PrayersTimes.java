package classes;

import java.util.Calendar;

/**
 * Computes the six prayer times of one date and place with the Egyptian General Authority of
 * Survey method, and adds the minute offsets num1 to num6 from UserConfig_ahmed.
 */
public class PrayersTimes {
    private static final double FAJR_ANGLE = 19.5;
    private static final double ISHAA_ANGLE = 17.5;
    private static final double RISE_SET_ANGLE = 0.833;

    private final double latitude;
    private final double longitude;
    private final double timeZone;
    private final double julianDate;
    private final String[] finalTimes = new String[6];

    /**
     * Reads the date and time zone from the calendar and the place from the user config, then
     * computes all six times.
     */
    public PrayersTimes(Calendar calendar, UserConfig userConfig) {
        latitude = Double.parseDouble(userConfig.getLatitude());
        longitude = Double.parseDouble(userConfig.getLongitude());
        timeZone = calendar.getTimeZone().getOffset(calendar.getTimeInMillis()) / 3600000.0;
        julianDate = julian(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)) - longitude / (15.0 * 24.0);
        computeTimes();
    }

    public String getFajrFinalTime() {
        return finalTimes[0];
    }

    public String getShorou9FinalTime() {
        return finalTimes[1];
    }

    public String getDuhrFinalTime() {
        return finalTimes[2];
    }

    public String getAsrFinalTime() {
        return finalTimes[3];
    }

    public String getMaghribFinalTime() {
        return finalTimes[4];
    }

    public String getIshaaFinalTime() {
        return finalTimes[5];
    }

    /**
     * Starts from rough guesses in hours and refines each time twice with the sun position at
     * the previous estimate, then converts to local clock time and adds the user minutes.
     */
    private void computeTimes() {
        double[] times = {5, 6, 12, 13, 18, 18};
        for (int i = 0; i < 2; i++) {
            times = new double[] {
                    angleTime(FAJR_ANGLE, times[0], true),
                    angleTime(RISE_SET_ANGLE, times[1], true),
                    midDay(times[2]),
                    asrTime(times[3]),
                    angleTime(RISE_SET_ANGLE, times[4], false),
                    angleTime(ISHAA_ANGLE, times[5], false)
            };
        }
        String[] offsets = {UserConfig_ahmed.getnum1(), UserConfig_ahmed.getnum2(),
                UserConfig_ahmed.getnum3(), UserConfig_ahmed.getnum4(),
                UserConfig_ahmed.getnum5(), UserConfig_ahmed.getnum6()};
        for (int i = 0; i < 6; i++) {
            double local = times[i] + timeZone - longitude / 15.0;
            finalTimes[i] = format((int) Math.round(local * 60) + Integer.parseInt(offsets[i]));
        }
    }

    /**
     * Returns the Julian date at 0h UT of the given Gregorian date.
     */
    private static double julian(int year, int month, int day) {
        if (month <= 2) {
            year -= 1;
            month += 12;
        }
        int a = year / 100;
        int b = 2 - a + a / 4;
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b
                - 1524.5;
    }

    /**
     * Returns the sun declination in degrees and the equation of time in hours at the given
     * Julian date.
     */
    private static double[] sunPosition(double jd) {
        double d = jd - 2451545.0;
        double g = fixAngle(357.529 + 0.98560028 * d);
        double q = fixAngle(280.459 + 0.98564736 * d);
        double l = fixAngle(q + 1.915 * sin(g) + 0.020 * sin(2 * g));
        double e = 23.439 - 0.00000036 * d;
        double ra = Math.toDegrees(Math.atan2(cos(e) * sin(l), cos(l))) / 15.0;
        double eqt = q / 15.0 - fixHour(ra);
        eqt -= 24.0 * Math.round(eqt / 24.0);
        double decl = Math.toDegrees(Math.asin(sin(e) * sin(l)));
        return new double[] {decl, eqt};
    }

    /**
     * Returns the solar noon in hours of universal time shifted by longitude.
     */
    private double midDay(double time) {
        return fixHour(12 - sunPosition(julianDate + time / 24.0)[1]);
    }

    /**
     * Returns the time the sun is the given angle below the horizon, before noon when ccw is
     * true and after noon otherwise.
     */
    private double angleTime(double angle, double time, boolean ccw) {
        double decl = sunPosition(julianDate + time / 24.0)[0];
        double noon = midDay(time);
        double t = Math.toDegrees(Math.acos((-sin(angle) - sin(decl) * sin(latitude))
                / (cos(decl) * cos(latitude)))) / 15.0;
        return noon + (ccw ? -t : t);
    }

    /**
     * Returns the time a shadow equals the object length plus its noon shadow.
     */
    private double asrTime(double time) {
        double decl = sunPosition(julianDate + time / 24.0)[0];
        double angle = -Math.toDegrees(Math.atan(1.0 / (1 + Math.tan(Math.toRadians(
                Math.abs(latitude - decl))))));
        return angleTime(angle, time, false);
    }

    /**
     * Formats minutes after midnight as HH:mm, wrapped within one day.
     */
    private static String format(int minutes) {
        minutes = ((minutes % 1440) + 1440) % 1440;
        return String.format(java.util.Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    private static double sin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    private static double cos(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }

    private static double fixAngle(double a) {
        return a - 360.0 * Math.floor(a / 360.0);
    }

    private static double fixHour(double a) {
        return a - 24.0 * Math.floor(a / 24.0);
    }
}
