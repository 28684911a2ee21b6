/*
 * Shows the times that AthanService computed, reading its static prayerTimes once a second while
 * this screen is in front and stopping when it is paused. onCreate binds the six labels and fills
 * the dates and place once. If fine-location permission is already granted, it first runs
 * takeLastLocation. That method writes the new place into the shared UserConfig, saves it through
 * XmlHandler and restarts AthanService, so the polled times soon follow the new place. The four
 * public methods each start another screen.
 */
package activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import classes.AthanService;
import classes.HijriTime;
import classes.MiladiTime;
import classes.UserConfig;
import classes.XmlHandler;

import com.electronicmoazen.R;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;

/**
 * Home screen: today's six times from AthanService, the miladi and hijri dates, the place, and
 * one button each to the athan sounds, the time adjustment, the year list and the month list.
 */
public class Prayers_Activity extends Activity {
    /**
     * Bound in onCreate, which always runs before onResume first posts readTask, so the task never
     * sees them unset.
     */
    private TextView fajr, shorouk, duhr, asr, maghrib, ishaa;
    /**
     * Built with no looper argument while the activity is constructed on the main thread, so
     * readTask runs on the UI thread, where setText is allowed.
     */
    private final Handler handler = new Handler();

    /**
     * Reads the times again every second, so the labels follow the service after it restarts.
     */
    private final Runnable readTask = new Runnable() {
        @Override
        public void run() {
            // Relies on AthanService having set its static prayerTimes, which its onCreate does.
            fajr.setText(AthanService.prayerTimes.getFajrFinalTime());
            shorouk.setText(AthanService.prayerTimes.getShorou9FinalTime());
            duhr.setText(AthanService.prayerTimes.getDuhrFinalTime());
            asr.setText(AthanService.prayerTimes.getAsrFinalTime());
            maghrib.setText(AthanService.prayerTimes.getMaghribFinalTime());
            ishaa.setText(AthanService.prayerTimes.getIshaaFinalTime());
            // Posting itself again keeps the loop alive until onPause removes the pending
            // callback.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prayers);
        fajr = (TextView) findViewById(R.id.fajrTime);
        shorouk = (TextView) findViewById(R.id.shoroukTime);
        duhr = (TextView) findViewById(R.id.duhrTime);
        asr = (TextView) findViewById(R.id.asrTime);
        maghrib = (TextView) findViewById(R.id.maghribTime);
        ishaa = (TextView) findViewById(R.id.ishaaTime);
        // Permission is only checked here, never requested, so without it the stored place stays
        // unchanged.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            takeLastLocation();
        }
        // Both labels share one try, so if the miladi date throws, the hijri date is not attempted
        // and both labels keep their layout text.
        try {
            ((TextView) findViewById(R.id.miladi_time)).setText(new MiladiTime(Calendar.getInstance(), this).getMiladiTime());
            ((TextView) findViewById(R.id.hijri_time)).setText(new HijriTime(Calendar.getInstance(), this).getHijriTime());
        } catch (IOException e) {
        }
        // The place is shown only when one is known, as on the athan screen.
        UserConfig config = UserConfig.getSingleton();
        // The tests compare the stored strings as text, ignoring case; a latitude of "10" or
        // "31.232128", or an Ishaa setting of "10", leaves both place labels untouched.
        if (!config.getLatitude().equalsIgnoreCase("10") && !config.getLatitude().equalsIgnoreCase("31.232128")
                && !config.getIshaa_athan().equalsIgnoreCase("10")) {
            ((TextView) findViewById(R.id.location_country)).setText(config.getCity() + " ");
            ((TextView) findViewById(R.id.location_city)).setText(config.getCountry());
        }
    }

    /**
     * Saves the last known location, with its city and country where the geocoder answers, and
     * restarts AthanService so that the times are those of the new place.
     */
    private void takeLastLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only cached fixes are read and no update is requested, so a device with no earlier fix
        // from GPS or network returns with nothing changed.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) {
            return;
        }
        UserConfig config = UserConfig.getSingleton();
        // Stored as text because UserConfig keeps only Strings; PrayersTimes later turns them back
        // into doubles.
        config.setLatitude(String.valueOf(location.getLatitude()));
        config.setLongitude(String.valueOf(location.getLongitude()));
        try {
            // At most one address is asked for; on IOException or an empty answer, the old city
            // and country stay beside the new coordinates.
            List<Address> addresses = new Geocoder(this).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // Only the locality is checked, so the country is copied even when it is null.
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                config.setCity(addresses.get(0).getLocality());
                config.setCountry(addresses.get(0).getCountryName());
            }
        } catch (IOException e) {
        }
        try {
            // On failure a toast is shown, but the restart below still uses the new values held in
            // memory.
            XmlHandler.getSingleton().addUserConfig(config);
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_corrupt_user_file_config), Toast.LENGTH_LONG).show();
        }
        // Stopping first makes AthanService run onCreate again and recompute prayerTimes for the
        // new place; starting a running service alone would not re-run onCreate.
        stopService(new Intent(this, AthanService.class));
        startService(new Intent(this, AthanService.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first run happens at once, so the labels fill as soon as the screen appears.
        handler.post(readTask);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(readTask);
    }

    /**
     * Each of the four methods only starts its screen on top of this one, which stays in the back
     * stack.
     */
    public void openAthanSounds(View view) {
        startActivity(new Intent(this, azan_all.class));
    }

    public void openChangeTimes(View view) {
        startActivity(new Intent(this, change_pray_time.class));
    }

    public void openYear(View view) {
        startActivity(new Intent(this, year_pray.class));
    }

    public void openMonth(View view) {
        startActivity(new Intent(this, ListMobileActivity.class));
    }
}
