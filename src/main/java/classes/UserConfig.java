/*
 * Keeps the place, language and one athan setting per prayer (Shorouk has none) as plain Strings
 * in a lazily created shared instance. Callers parse the values themselves; PrayersTimes, for
 * example, reads the coordinates with Double.parseDouble.
 */
package classes;

/**
 * Holds the place, language and athan settings in one shared instance, in the style of
 * UserConfig_ahmed. Every field starts null until XmlHandler fills it or a setter runs.
 */
public class UserConfig {
    private static UserConfig userConfig;
    /**
     * Private, so getSingleton is the only way to get the instance.
     */
    private UserConfig(){
    }

    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    public static UserConfig getSingleton(){
        // The instance is created on the first call, not when the class loads.
        if(userConfig == null){
            userConfig = new UserConfig();
        }
        return userConfig;
    }

    /**
     * These must hold decimal numbers as text, or parsing them in PrayersTimes throws.
     */
    private String Latitude;
    private String Longitude;
    private String Country;
    private String City;
    private String Language;
    private String Fajr_athan;
    private String Duhr_athan;
    private String Asr_athan;
    private String Maghrib_athan;
    private String Ishaa_athan;

    public String getLatitude() {
        return Latitude;
    }

    /**
     * Setters change only memory; the callers shown here follow each change with
     * XmlHandler.addUserConfig to keep it.
     */
    public void setLatitude(String latitude) {
        this.Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        this.Longitude = longitude;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        this.Country = country;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        this.City = city;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        this.Language = language;
    }

    public String getFajr_athan() {
        return Fajr_athan;
    }

    public void setFajr_athan(String fajr_athan) {
        this.Fajr_athan = fajr_athan;
    }

    public String getDuhr_athan() {
        return Duhr_athan;
    }

    public void setDuhr_athan(String duhr_athan) {
        this.Duhr_athan = duhr_athan;
    }

    public String getAsr_athan() {
        return Asr_athan;
    }

    public void setAsr_athan(String asr_athan) {
        this.Asr_athan = asr_athan;
    }

    public String getMaghrib_athan() {
        return Maghrib_athan;
    }

    public void setMaghrib_athan(String maghrib_athan) {
        this.Maghrib_athan = maghrib_athan;
    }

    public String getIshaa_athan() {
        return Ishaa_athan;
    }

    public void setIshaa_athan(String ishaa_athan) {
        this.Ishaa_athan = ishaa_athan;
    }

}
