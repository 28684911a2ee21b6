/*
 * Checks persistence. On the first start, the service writes UserConfig.xml and
 * UserConfig_ahmed.xml into the cache directory with default values. Values saved through
 * AppTest's save come back after the service starts again, and SaveSettings returns its static
 * fields through SaveData and LoadData.
 */
package com.electronicmoazen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import activities.SaveSettings;
import classes.AthanService;
import classes.UserConfig;
import classes.UserConfig_ahmed;

import org.junit.Test;

import java.io.File;

/** The two settings files and the preferences that SaveSettings keeps. */
public class SettingsTest extends AppTest {

    @Test
    public void firstRunWritesTheDefaults() {
        startService();
        assertTrue(new File(host.app.getCacheDir(), "UserConfig.xml").exists());
        assertTrue(new File(host.app.getCacheDir(), "UserConfig_ahmed.xml").exists());
        UserConfig config = UserConfig.getSingleton();
        // Joining the ten getters into one string checks all the defaults in one assertion and
        // shows every difference at once.
        assertEquals("31.232128 29.955 Alexandria Egypt ar athan 0 athan athan 0",
                String.join(" ", config.getLatitude(), config.getLongitude(), config.getCity(), config.getCountry(),
                        config.getLanguage(), config.getFajr_athan(), config.getDuhr_athan(), config.getAsr_athan(),
                        config.getMaghrib_athan(), config.getIshaa_athan()));
        UserConfig_ahmed ahmed = UserConfig_ahmed.getSingleton1();
        // getnum1 and getnum6 are static, while the other getters belong to the singleton.
        assertEquals("0 0 1 randum5 randum5 0 1 0", String.join(" ", UserConfig_ahmed.getnum1(), UserConfig_ahmed.getnum6(),
                ahmed.getnum9(), ahmed.getus1(), ahmed.getus5(), ahmed.getus6(), ahmed.getval3(), ahmed.getval7()));
    }

    @Test
    public void savedValuesAreLoadedOnTheNextStart() throws Exception {
        startService();
        UserConfig.getSingleton().setCity("Cairo");
        UserConfig_ahmed.getSingleton1().setus2("m4");
        UserConfig_ahmed.getSingleton1().setnum3("-2");
        // save writes both files; the "x" values set afterwards live only in memory and must be
        // replaced when the files are read back.
        save();
        UserConfig.getSingleton().setCity("x");
        UserConfig_ahmed.getSingleton1().setus2("x");
        UserConfig_ahmed.getSingleton1().setnum3("x");

        // Stopping through the app lets Host destroy AthanService, so the next start creates a new
        // one; the assertions then need the saved values back.
        host.app.stopService(new Intent(host.app, AthanService.class));
        startService();
        assertEquals("Cairo", UserConfig.getSingleton().getCity());
        assertEquals("m4", UserConfig_ahmed.getSingleton1().getus2());
        assertEquals("-2", UserConfig_ahmed.getnum3());
    }

    @Test
    public void saveSettingsGivesBackWhatItSaved() {
        // SaveSettings keeps these as static fields, so they are set, saved, cleared and loaded to
        // prove that each value comes back from storage rather than staying in memory.
        SaveSettings.fajsw = "on";
        SaveSettings.ishasw = 3;
        SaveSettings.IsRated = 1;
        new SaveSettings(host.app).SaveData();
        SaveSettings.fajsw = null;
        SaveSettings.ishasw = 0;
        SaveSettings.IsRated = 0;
        new SaveSettings(host.app).LoadData();
        assertEquals("on", SaveSettings.fajsw);
        assertEquals(3, SaveSettings.ishasw);
        assertEquals(1, SaveSettings.IsRated);
    }
}
