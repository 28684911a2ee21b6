/*
 * Tests the athan screen's weather. WeatherServer starts on a free local port with the station
 * data named by weather.stations, and weather.url points the app at it. athanAt opens
 * Athan_Activity at a place and waits for the answer, which the app stores as a temperature text
 * in UserConfig's fajr athan field. The tests check that the nearest station's temperature is
 * stored, saved and shown, and that with no server the field keeps "athan" and the weather view
 * stays hidden.
 */
package com.electronicmoazen;

import static com.electronicmoazen.AppFlowTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import activities.Athan_Activity;
import classes.UserConfig;
import classes.XmlHandler;

import com.electronicmoazen.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;

import java.nio.file.Paths;

import weather.WeatherServer;

/** The athan screen's weather, asked of the stand-in in stubs/weather. */
public class WeatherTest extends AppTest {
    /**
     * Set to null when a test stops it early, so stopServer skips it.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
        // Clearing the URL keeps later tests from pointing at a closed port.
        System.clearProperty("weather.url");
    }

    private void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and the port actually used is read back for the
        // URL.
        server = WeatherServer.start(0, Paths.get(System.getProperty("weather.stations")));
        System.setProperty("weather.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/data/2.5/weather");
    }

    /** Opens the athan screen at a place and lets the weather request come back. */
    private Athan_Activity athanAt(String latitude, String longitude) throws Exception {
        UserConfig.getSingleton().setLatitude(latitude);
        UserConfig.getSingleton().setLongitude(longitude);
        save();
        Athan_Activity screen = athan(1020);
        String before = UserConfig.getSingleton().getFajr_athan();
        // Waits at most 250 times 20 ms, five seconds in all, for the stored value to change;
        // sleeping gives the answer time to arrive, and idling runs whatever it posted to the main
        // looper. With no server the loop simply runs out.
        for (int i = 0; i < 250 && UserConfig.getSingleton().getFajr_athan().equals(before); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // run then handles anything the answer started.
        host.run();
        return screen;
    }

    @Test
    public void theNearestStationsTemperatureIsStoredAndShown() throws Exception {
        startServer();
        startService();
        athanAt("30.05", "31.24");
        // Spoiling the field and then reloading the XML proves the temperature was written to the
        // file.
        UserConfig.getSingleton().setFajr_athan("athan");
        XmlHandler.getSingleton().getUserConfig();
        assertEquals("18.5\u00B0", UserConfig.getSingleton().getFajr_athan());
        Athan_Activity next = athan(1020);
        assertEquals(View.VISIBLE, next.findViewById(R.id.as25).getVisibility());
        assertEquals("18.5\u00B0", text(next, R.id.tempdegact2));

        // A second place nearer to another station must give that station's temperature.
        athanAt("31.2", "29.95");
        assertEquals("17.0\u00B0", UserConfig.getSingleton().getFajr_athan());
    }

    @Test
    public void withoutTheServiceTheScreenOpensWithoutWeather() throws Exception {
        startServer();
        // The server is stopped before the app starts, so weather.url points at a closed port and
        // the request fails.
        server.stop(0);
        server = null;
        startService();
        Athan_Activity screen = athanAt("30.05", "31.24");
        assertEquals("athan", UserConfig.getSingleton().getFajr_athan());
        assertEquals(View.GONE, screen.findViewById(R.id.as25).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.stop_athan).getVisibility());
    }
}
