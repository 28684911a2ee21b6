package classes;

import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Fetches the current weather for a place from the OpenWeatherMap current-weather API and hands
 * the parsed values to an AsyncResponse. The base address is the system property weather.url,
 * so runs and tests can point it at a local stand-in.
 */
public class Function {
    static final String DEFAULT_URL = "http://api.openweathermap.org/data/2.5/weather";
    static final int TIMEOUT_MS = 5000;

    /**
     * Receives the formatted weather values. It is called only when a reply was parsed.
     */
    public interface AsyncResponse {
        void processFinish(String weather_city, String weather_description, String weather_temperature, String weather_humidity, String weather_pressure, String weather_updatedOn, String weather_iconText, String sun_rise);
    }

    /**
     * Takes latitude and longitude as its two parameters. doInBackground returns null on any
     * failure, and then onPostExecute calls nothing.
     */
    public static class WeatherTask extends AsyncTask<String, Void, JSONObject> {
        private final AsyncResponse delegate;

        public WeatherTask(AsyncResponse asyncResponse) {
            delegate = asyncResponse;
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            HttpURLConnection connection = null;
            try {
                String base = System.getProperty("weather.url", DEFAULT_URL);
                URL url = new URL(base + "?lat=" + URLEncoder.encode(params[0], "UTF-8")
                        + "&lon=" + URLEncoder.encode(params[1], "UTF-8")
                        + "&units=metric&appid=" + URLEncoder.encode(WeatherApiKey.key, "UTF-8"));
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                StringBuilder body = new StringBuilder();
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        body.append(line).append('\n');
                    }
                } finally {
                    reader.close();
                }
                JSONObject json = new JSONObject(body.toString());
                // The service also reports errors through "cod", sometimes as a string.
                return json.optInt("cod", -1) == HttpURLConnection.HTTP_OK ? json : null;
            } catch (Exception e) {
                return null;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            if (json == null) {
                return;
            }
            try {
                JSONObject details = json.getJSONArray("weather").getJSONObject(0);
                JSONObject main = json.getJSONObject("main");
                JSONObject sys = json.getJSONObject("sys");
                String city = json.getString("name").toUpperCase(Locale.US) + ", " + sys.getString("country");
                String description = details.getString("description").toUpperCase(Locale.US);
                String temperature = String.format(Locale.US, "%.1f", main.getDouble("temp")) + "\u00B0";
                String humidity = main.getInt("humidity") + "%";
                String pressure = main.getInt("pressure") + " hPa";
                String updatedOn = DateFormat.getDateTimeInstance().format(new Date(json.getLong("dt") * 1000));
                String iconText = details.getString("icon");
                String sunRise = String.valueOf(sys.getLong("sunrise") * 1000);
                delegate.processFinish(city, description, temperature, humidity, pressure, updatedOn, iconText, sunRise);
            } catch (JSONException e) {
                // A reply without the expected fields is treated like no reply.
            }
        }
    }
}
