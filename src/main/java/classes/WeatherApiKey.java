package classes;

import java.util.ArrayList;
import java.util.Random;

/**
 * Holds a fixed list of 40 weather API keys and exposes one of them through key. The pick is made
 * once, so key stays the same until the process restarts.
 */
public class WeatherApiKey {
    /**
     * Random is unseeded, so the pick can differ between runs. nextInt(keys.size()) gives an
     * index from 0 to 39.
     */
    static Random randomGenerator = new Random();
    /**
     * Uses double-brace initialization: an anonymous ArrayList subclass whose instance initializer
     * adds the entries.
     */
    static ArrayList keys = new ArrayList() {
        {
            add("YOUR_API_KEY_01");
            add("YOUR_API_KEY_02");
            add("YOUR_API_KEY_03");
            add("YOUR_API_KEY_04");
            add("YOUR_API_KEY_05");
            add("YOUR_API_KEY_06");
            add("YOUR_API_KEY_07");
            add("YOUR_API_KEY_08");
            add("YOUR_API_KEY_09");
            add("YOUR_API_KEY_10");
            add("YOUR_API_KEY_11");
            add("YOUR_API_KEY_12");
            add("YOUR_API_KEY_13");
            add("YOUR_API_KEY_14");
            add("YOUR_API_KEY_15");
            add("YOUR_API_KEY_16");
            add("YOUR_API_KEY_17");
            add("YOUR_API_KEY_18");
            add("YOUR_API_KEY_19");
            add("YOUR_API_KEY_20");
            add("YOUR_API_KEY_21");
            add("YOUR_API_KEY_22");
            add("YOUR_API_KEY_23");
            add("YOUR_API_KEY_24");
            add("YOUR_API_KEY_25");
            add("YOUR_API_KEY_24");
            add("YOUR_API_KEY_27");
            add("YOUR_API_KEY_28");
            add("YOUR_API_KEY_29");
            add("YOUR_API_KEY_30");
            add("YOUR_API_KEY_31");
            add("YOUR_API_KEY_32");
            add("YOUR_API_KEY_33");


            add("YOUR_API_KEY_34");
            add("YOUR_API_KEY_35");
            add("YOUR_API_KEY_36");
            add("YOUR_API_KEY_37");
            add("YOUR_API_KEY_38");
            add("YOUR_API_KEY_39");
            add("YOUR_API_KEY_40");

        }
    };
    // one entry picked at random when the class is loaded
    public static String  key = String.valueOf(keys.get(randomGenerator.nextInt(keys.size())));
}
