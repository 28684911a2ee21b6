package classes;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import activities.Athan_Activity;

import com.electronicmoazen.R;

import java.util.Calendar;

/**
 * Loads both settings files, keeps today's prayer times in prayerTimes and waits on the main
 * looper for the next athan. When it is due, ShakerService and Athan_Activity are started with
 * that prayer's code, and the wait for the following one begins.
 */
public class AthanService extends Service {
    public static boolean STARTED = false;
    public static PrayersTimes prayerTimes;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int nextPrayerCode;
    // wall-clock time of the athan being waited for, so the same one is never started twice
    private long nextTime;

    private final Runnable athanRunnable = new Runnable() {
        @Override
        public void run() {
            startService(new Intent(AthanService.this, ShakerService.class));
            Intent intent = new Intent(AthanService.this, Athan_Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("nextPrayerCode", nextPrayerCode);
            intent.putExtra("language", UserConfig.getSingleton().getLanguage());
            intent.putExtra("athanType", "athan");
            startActivity(intent);
            // a new day gets its own times
            prayerTimes = new PrayersTimes(Calendar.getInstance(), UserConfig.getSingleton());
            waitForNextAthan();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        STARTED = true;
        try {
            XmlHandler.getSingleton().setParameters(this);
            XmlHandler.getSingleton().getUserConfig();
            XmlHandler_ahmed.getSingleton().setParameters(this);
            XmlHandler_ahmed.getSingleton().getUserConfig();
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_corrupt_user_file_config), Toast.LENGTH_LONG).show();
            stopSelf();
            return;
        }
        prayerTimes = new PrayersTimes(Calendar.getInstance(), UserConfig.getSingleton());
        waitForNextAthan();
    }

    /**
     * Looks through today and tomorrow for the first athan after now (and after the last one
     * waited for) and posts athanRunnable for it.
     */
    private void waitForNextAthan() {
        Calendar now = Calendar.getInstance();
        long after = Math.max(now.getTimeInMillis(), nextTime);
        for (int dayOffset = 0; dayOffset <= 1; dayOffset++) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, dayOffset);
            PrayersTimes times = new PrayersTimes(day, UserConfig.getSingleton());
            String[] hijri = {"", "", ""};
            try {
                hijri = new HijriTime(day, this).getHijriTime().split(" ");
            } catch (Exception e) {
            }
            int[] codes = {1070, 1025, 1020, 1060, 1021, 1022, 1023, 1024};
            long[] when = {at(day, times.getFajrFinalTime(), -60), at(day, times.getFajrFinalTime(), 0),
                    at(day, times.getShorou9FinalTime(), 0), at(day, times.getShorou9FinalTime(), 20),
                    at(day, times.getDuhrFinalTime(), 0), at(day, times.getAsrFinalTime(), 0),
                    at(day, times.getMaghribFinalTime(), 0), at(day, times.getIshaaFinalTime(), 0)};
            for (int i = 0; i < codes.length; i++) {
                // the suhoor alarm sounds only in Ramadan, the eid athan only on 1 Shawwal
                if (codes[i] == 1070 && !hijri[1].equalsIgnoreCase("Ramadan")) {
                    continue;
                }
                if (codes[i] == 1060 && !(hijri[0].equals("1") && hijri[1].equalsIgnoreCase("Shawwal"))) {
                    continue;
                }
                if (when[i] > after) {
                    nextPrayerCode = codes[i];
                    nextTime = when[i];
                    handler.postDelayed(athanRunnable, when[i] - now.getTimeInMillis());
                    return;
                }
            }
        }
    }

    /**
     * The time in milliseconds of "HH:mm" on the given day, moved by the given minutes.
     */
    private static long at(Calendar day, String time, int minutes) {
        Calendar calendar = (Calendar) day.clone();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time.substring(0, 2)));
        calendar.set(Calendar.MINUTE, Integer.parseInt(time.substring(3, 5)) + minutes);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Override
    public void onDestroy() {
        STARTED = false;
        handler.removeCallbacks(athanRunnable);
        super.onDestroy();
    }
}
