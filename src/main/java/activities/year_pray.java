/*
 * Shows one month of daily prayer times at a time, in either the Gregorian or the Hijri calendar,
 * with a spinner to pick the month and two radio buttons to switch calendars. The calendar mode is
 * a string flag in UserConfig_ahmed ("0" for Gregorian). It is read at start-up and on every
 * spinner selection, and the radio handlers write it and persist it through XmlHandler_ahmed.
 * setupMiladi() or setupHijri() work out today's day of the year and the spinner index of the
 * current month. The selection handler turns a spinner position into a half-open range of day
 * offsets from today, and listMiladiMonth() or listHijriMonth() walk that range, computing each
 * day's times with PrayersTimes to fill the list view. These steps share state only through
 * fields, so a setup method must run before any range is computed.
 */
package activities;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import classes.CustomAdapter;
import classes.HijriTime;
import classes.MiladiTime;
import classes.PrayersTimes;
import classes.UserConfig;
import classes.UserConfig_ahmed;
import classes.XmlHandler_ahmed;

import com.electronicmoazen.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Year;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class year_pray extends Activity {


    RadioButton radioHijri, radioMiladi;
    TextView locationText, prayYearText;
    Spinner spinner;
    /**
     * Month names shown by the spinner, loaded from the melad or higry array resource. The
     * selection handler acts only on positions 0 to 11, so the array must list the months in
     * calendar order.
     */
    String items[];

    String dayName;
    PrayersTimes prayerTimes;
    String miladiText, hijriText;

    TextView dateLabel;

    /**
     * Day and month parts of the Gregorian date for the row being built, taken from the text of
     * MiladiTime.
     */
    String miladiDay_s, miladiMonth_s;

    /**
     * startDay and finalDay bound a half-open range of day offsets from today: startDay is
     * included and finalDay is not. The list methods walk this range. The setup methods set it to
     * the current month, and the selection handler sets it to the chosen month.
     */
    int miladiDay, miladiMonth, year, finalDay, startDay;
    int hijriDay, hijriMonthN;
    // day of the current date counted from the start of the year, with 1 March as day 60 in every
    // year
    int miladiDayOfYear;
    // 1 in a leap year, when February has a 29th day, else 0
    int leapDay;
    /**
     * Spinner position of today's month, set by the setup methods and applied by
     * fillMonthSpinner(), so the spinner opens on the current month.
     */
    int selectedIndex;
    String hijriDay_st, hijriMonth_st;
    String m, md2, mm2;
    int mme;

    ArrayAdapter<String> adapter;
    /**
     * Weekday formatter; the pattern "EEEE" gives the full day name in the default locale.
     */
    SimpleDateFormat dayNameFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_pray);
        // Hides the status bar while this screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Each of these ids must exist in list_pray, because the later calls use the views without
        // a null check.
        prayYearText = (TextView) findViewById(R.id.textView67);
        radioMiladi = (RadioButton) findViewById(R.id.radioButton);
        radioHijri = (RadioButton) findViewById(R.id.radioButton3);
        spinner = (Spinner) findViewById(R.id.spinner);
        locationText = (TextView) findViewById(R.id.textView69);



        // The location label gets the stored city and country only when the stored latitude and
        // the ishaa_athan value both differ, ignoring case, from the literal strings compared
        // here. Otherwise the label keeps the text from the layout.
        if (!UserConfig.getSingleton().getLatitude().equalsIgnoreCase("31.232128")) {
            if (!UserConfig.getSingleton().getIshaa_athan().equalsIgnoreCase("10")) {
                locationText.setText(UserConfig.getSingleton().getCity() + " " + UserConfig.getSingleton().getCountry());
            } }

        // Mode "0" opens in the Gregorian calendar; any other stored value, not only "1", opens in
        // the Hijri one.
        if(UserConfig_ahmed.getSingleton1().getval3().equalsIgnoreCase("0")){
            radioMiladi.setChecked(true);
            radioHijri.setChecked(false);

            // items must be assigned before fillMonthSpinner(), which builds the adapter from it.
            items=getResources().getStringArray(R.array.melad);
            setupMiladi();
            fillMonthSpinner();

        }else{
            items= getResources().getStringArray(R.array.higry);
            radioMiladi.setChecked(false);
            radioHijri.setChecked(true);
            setupHijri();
            fillMonthSpinner();

        }

        // Each branch sets startDay and finalDay for the chosen position and then lists that
        // range. A position outside 0 to 11 matches no branch and leaves the list as it was.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {


                // The mode flag is read on every selection, so the radio handlers store it before
                // fillMonthSpinner() installs the new adapter.
                if(UserConfig_ahmed.getSingleton1().getval3().equalsIgnoreCase("0")) {

                    if (position == 0) {

                        // Spinner ranges are day offsets from today, not dates: startDay is
                        // -miladiDayOfYear plus the month's first day of the year, and finalDay is
                        // one past its last day. With today on day 69 (10 March), position 0 gives
                        // offsets -68 to -38, the 31 days of January. miladiDayOfYear must already
                        // hold today's value from setupMiladi() or setupHijri(). In a leap year
                        // January and February start leapDay earlier.
                        startDay = - miladiDayOfYear + 1 - leapDay;
                        finalDay =  - miladiDayOfYear + (31) + 1 - leapDay;
                        listMiladiMonth();
                    }


                    // February, with today on day 69 in a common year: startDay is -69 + 32 = -37
                    // and finalDay is -69 + 60 = -9, so offsets -37 to -10 give 28 days. In a leap
                    // year startDay is one lower, which gives 29 days while finalDay stays on 1
                    // March.
                    if (position == 1) {

                        startDay = - miladiDayOfYear + (32) - leapDay;
                        // February runs up to 1 March, day 60, and the later months start from
                        // those same non-leap day numbers.
                        finalDay =  - miladiDayOfYear + (28 + 32);
                        listMiladiMonth();
                    }

                    if (position == 2) {

                        // From March on, each start is the previous start plus that month's
                        // length: 60, 91, 121, 152, 182, 213, 244, 274, 305 and 335. December ends
                        // at 366.
                        startDay = - miladiDayOfYear + (60);
                        finalDay =  - miladiDayOfYear + (31 + 60);
                        listMiladiMonth();

                    }

                    if (position == 3) {

                        startDay =  - miladiDayOfYear + (91);
                        finalDay =  - miladiDayOfYear + (30 + 91);
                        listMiladiMonth();

                    }

                    if (position == 4) {

                        startDay =  - miladiDayOfYear + (121);
                        finalDay =  - miladiDayOfYear + (31 + 121);
                        listMiladiMonth();

                    }

                    if (position == 5) {

                        startDay =  - miladiDayOfYear + (152);
                        finalDay =  - miladiDayOfYear + (30 + 152);
                        listMiladiMonth();

                    }

                    if (position == 6) {

                        startDay =  - miladiDayOfYear + (182);
                        finalDay =  - miladiDayOfYear + (31 + 182);
                        listMiladiMonth();

                    }

                    if (position == 7) {

                        startDay =  - miladiDayOfYear + (213);
                        finalDay =  - miladiDayOfYear + (31 + 213);
                        listMiladiMonth();

                    }

                    if (position == 8) {

                        startDay =  - miladiDayOfYear + (244);
                        finalDay =  - miladiDayOfYear + (30 + 244);
                        listMiladiMonth();

                    }

                    if (position == 9) {

                        startDay =  - miladiDayOfYear + (274);
                        finalDay =  - miladiDayOfYear + (31 + 274);
                        listMiladiMonth();

                    }

                    if (position == 10) {

                        startDay =  - miladiDayOfYear + (305);
                        finalDay =  - miladiDayOfYear + (30 + 305);
                        listMiladiMonth();

                    }

                    if (position == 11) {

                        startDay =  - miladiDayOfYear + (335);
                        finalDay =  - miladiDayOfYear + (31 + 335);
                        listMiladiMonth();

                    }


                }
                else{
                    // In Hijri mode miladiDayOfYear holds the Hijri day of the year set by
                    // setupHijri(). Months are taken as alternating 30 and 29 days from Muharram,
                    // 354 days in all, so position k starts on day 1 plus the lengths of the
                    // months before it.
                    if (position == 0) {

                        startDay = - miladiDayOfYear + 1;
                        finalDay =  - miladiDayOfYear + (30 + 1);
                        listHijriMonth();

                    }

                    if (position == 1) {

                        // With today on 5 Safar, day 35, this gives startDay -35 + 31 = -4 and
                        // finalDay -35 + 60 = 25. That is offsets -4 to 24, the same 29 days
                        // setupHijri() sets for today.
                        startDay = - miladiDayOfYear + ( 31);
                        finalDay =  - miladiDayOfYear + (29  + 31);
                        listHijriMonth();
                    }

                    if (position == 2) {

                        startDay = - miladiDayOfYear + (60);
                        finalDay =  - miladiDayOfYear + (30 + 60);
                        listHijriMonth();

                    }

                    if (position == 3) {

                        startDay =  - miladiDayOfYear + (90);
                        finalDay =  - miladiDayOfYear + (29 + 90);
                        listHijriMonth();

                    }

                    if (position == 4) {

                        startDay =  - miladiDayOfYear + (119);
                        finalDay =  - miladiDayOfYear + (30 + 119);
                        listHijriMonth();

                    }

                    if (position == 5) {

                        startDay =  - miladiDayOfYear + (149);
                        finalDay =  - miladiDayOfYear + (29 + 149);
                        listHijriMonth();

                    }

                    if (position == 6) {

                        startDay =  - miladiDayOfYear + (178);
                        finalDay =  - miladiDayOfYear + (30 + 178);
                        listHijriMonth();

                    }

                    if (position == 7) {

                        startDay =  - miladiDayOfYear + (208);
                        finalDay =  - miladiDayOfYear + (29 + 208);
                        listHijriMonth();

                    }

                    if (position == 8) {

                        startDay =  - miladiDayOfYear + (237);
                        finalDay =  - miladiDayOfYear + (30 + 237);
                        listHijriMonth();

                    }

                    if (position == 9) {

                        startDay =  - miladiDayOfYear + (267);
                        finalDay =  - miladiDayOfYear + (29 + 267);
                        listHijriMonth();

                    }

                    if (position == 10) {

                        startDay =  - miladiDayOfYear + (296);
                        finalDay =  - miladiDayOfYear + (30 + 296);
                        listHijriMonth();

                    }

                    if (position == 11) {

                        startDay =  - miladiDayOfYear + (326);
                        finalDay =  - miladiDayOfYear + (29 + 326);
                        listHijriMonth();

                    }

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // Switching to Gregorian reloads the month names and recomputes today's month and day of
        // the year before the spinner is rebuilt.
        radioMiladi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                items=getResources().getStringArray(R.array.melad);

                radioMiladi.setChecked(true);
                radioHijri.setChecked(false);

                setupMiladi();

                // The mode is stored before fillMonthSpinner(), so the selection handler, which
                // reads it, builds the list for the matching calendar.
                UserConfig_ahmed.getSingleton1().setval3("0");
                setUserConfignew();
                fillMonthSpinner();

            }
        });

        // setupHijri() runs before fillMonthSpinner(), so selectedIndex already holds the Hijri
        // month when the spinner applies it.
        radioHijri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                items = getResources().getStringArray(R.array.higry);

                radioMiladi.setChecked(false);
                radioHijri.setChecked(true);


                setupHijri();
                UserConfig_ahmed.getSingleton1().setval3("1");
                setUserConfignew();
                fillMonthSpinner();

            }
        });


    }

    private void fillMonthSpinner(){
        // The adapter is rebuilt from the current items on each call, so a mode switch replaces
        // the month names. setSelection(selectedIndex) then places the spinner on today's month.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(selectedIndex);

    }


    private void setupMiladi() {

        try {
            // Each value comes from its own MiladiTime built on a fresh Calendar. The branches
            // below treat getMonth() as 0-based, with January as 0.
            miladiMonth = (new MiladiTime(Calendar.getInstance(), getApplicationContext())).getMonth();
            miladiDay =  (new MiladiTime(Calendar.getInstance(), getApplicationContext())).getDayOfMonth();
            year =  (new MiladiTime(Calendar.getInstance(), getApplicationContext())).getYear();
        } catch (IOException e) {
            // On IOException the date fields keep their earlier values, zero on the first call,
            // and the method carries on with them.
            e.printStackTrace();
        }
        // With leapDay set, January and February days are counted one lower in a leap year: 15
        // February gives 31 + 15 - 1 = 45, and 29 February gives 59.
        leapDay = Year.isLeap(year) ? 1 : 0;



        // Each branch sets the range to the whole current month as offsets from today. On the 10th
        // of a 31-day month startDay is -9 and finalDay is 22, so offsets -9 to 21 cover days 1 to
        // 31. The base added to miladiDay is the day count of the earlier months.
        if (miladiMonth == 0) {
            startDay = - miladiDay + 1;
            finalDay =  - miladiDay + (31 + 1);
            selectedIndex=0;
            miladiDayOfYear =0 + miladiDay - leapDay;
        }
        if (miladiMonth == 1) {
            startDay = - miladiDay + 1;
            // February's length is 28 plus leapDay. On 10 February of a leap year finalDay is -10
            // + 30 = 20, so the last offset, 19, reaches the 29th.
            finalDay =  - miladiDay + (28 + 1 + leapDay);
            selectedIndex=1;
            miladiDayOfYear =31 + miladiDay - leapDay;
        }
        if (miladiMonth == 2) {
            startDay = - miladiDay + 1;
            finalDay =  - miladiDay + (31 + 1);
            selectedIndex=2;
            miladiDayOfYear =59 + miladiDay;
        }
        if (miladiMonth == 3) {
            startDay = - miladiDay + 1;
            finalDay =  - miladiDay + (30 + 1);
            selectedIndex=3;
            miladiDayOfYear =90 + miladiDay;
        }
        if (miladiMonth == 4) {
            startDay = - miladiDay + 1;
            finalDay =  - miladiDay + (31 + 1);
            selectedIndex=4;
            miladiDayOfYear =120 + miladiDay;
        }
        if (miladiMonth == 5) {
            startDay = - miladiDay + 1;
            finalDay =  - miladiDay + (30 + 1);
            selectedIndex=5;
            miladiDayOfYear =151 + miladiDay;
        }
        if (miladiMonth == 6) {
            startDay = - miladiDay + 1;
            finalDay =  - miladiDay + (31 + 1);
            selectedIndex=6;
            miladiDayOfYear =181 + miladiDay;
        }
        if (miladiMonth == 7) {
            startDay = - miladiDay + 1;
            finalDay =  - miladiDay + (31 + 1);
            selectedIndex=7;
            miladiDayOfYear =212 + miladiDay;
        }
        if (miladiMonth == 8) {
            startDay = - miladiDay + 1;
            finalDay =  - miladiDay + (30 + 1);
            selectedIndex=8;
            miladiDayOfYear =243 + miladiDay;
        }
        if (miladiMonth == 9) {
            startDay = - miladiDay + 1;
            finalDay =  - miladiDay + (31 + 1);
            selectedIndex=9;
            miladiDayOfYear =273 + miladiDay;
        }
        if (miladiMonth == 10) {
            startDay = - miladiDay + 1;
            finalDay =  - miladiDay + (30 + 1);
            selectedIndex=10;
            miladiDayOfYear =304 + miladiDay;
        }
        if (miladiMonth == 11) {
            startDay = - miladiDay + 1;
            finalDay =  - miladiDay + (31 + 1);
            selectedIndex=11;
            miladiDayOfYear =334 + miladiDay;
        }

        // The heading shows the Gregorian year taken from MiladiTime.
        prayYearText.setText(getResources().getString(R.string.pray_text) + " " + year);
        // Lists the current month straight away, before the spinner is filled.
        listMiladiMonth();

    }

    private void listMiladiMonth(){


        dayNameFormat = new SimpleDateFormat("EEEE");
        List<HashMap<String, String>> aList = new ArrayList<>();
        // Each pass starts from a fresh Calendar.getInstance(), so offsets count from the current
        // moment and add() rolls across month and year bounds. An offset of -9 on 10 March gives 1
        // March.
        for (int nextPreviousDay = startDay; nextPreviousDay < finalDay; nextPreviousDay++) {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_MONTH, nextPreviousDay);
            // A day whose date text or prayer time calculation throws IOException is dropped
            // silently, so the list can hold fewer rows than the range has days.
            try {
                dayName = dayNameFormat.format(cal.getTime());
                miladiText = (new MiladiTime(cal, getApplicationContext())).getMiladiTime();
                // The Gregorian text is split on single spaces and only the first two parts, day
                // and then month, are used. They are joined with no separator for the date column.
                String[] parts = miladiText.split(" ");
                miladiDay_s = parts[0];
                miladiMonth_s = parts[1];
                // Prayer times for the listed day come from that day's calendar and the shared
                // UserConfig settings.
                prayerTimes = new PrayersTimes(cal, UserConfig.getSingleton());
                HashMap<String, String> hm = new HashMap<>();
                // Keys l1 to l8 map in order to views x1 to x8 of activity_listview through the
                // from and to arrays below. The row holds six prayer times, then the date, then
                // the weekday name.
                hm.put("l1", prayerTimes.getFajrFinalTime());
                hm.put("l2", prayerTimes.getShorou9FinalTime());
                hm.put("l3", prayerTimes.getDuhrFinalTime());
                hm.put("l4", prayerTimes.getAsrFinalTime());
                hm.put("l5", prayerTimes.getMaghribFinalTime());
                hm.put("l6", prayerTimes.getIshaaFinalTime());
                hm.put("l7", miladiDay_s +miladiMonth_s );
                hm.put("l8", dayName);


                aList.add(hm);
            } catch (IOException e) {
            }
            String[] from = {"l1", "l2", "l3", "l4", "l5", "l6", "l7", "l8"};
            ListView androidListView = (ListView) findViewById(R.id.simpleListView);
            CustomAdapter simpleAdapter = new CustomAdapter(getApplicationContext(), aList, R.layout.activity_listview,
                    from, new int[]{R.id.x1, R.id.x2, R.id.x3, R.id.x4, R.id.x5, R.id.x6, R.id.x7, R.id.x8});
            androidListView.setAdapter(simpleAdapter);
        }

        // After the loop the list view gets an adapter over all collected rows, in offset order
        // with the earliest day first.
        String[] from = {"l1", "l2", "l3", "l4", "l5", "l6", "l7", "l8"};
        ListView androidListView = (ListView) findViewById(R.id.simpleListView);
        CustomAdapter simpleAdapter = new CustomAdapter(getApplicationContext(), aList, R.layout.activity_listview,
                from, new int[]{R.id.x1, R.id.x2, R.id.x3, R.id.x4, R.id.x5, R.id.x6, R.id.x7, R.id.x8});
        androidListView.setAdapter(simpleAdapter);




    }
    private void setupHijri() {

        try {
            // The Hijri text is used as day, month name and year separated by single spaces. The
            // day part must be an integer for the parseInt calls below.
            hijriText = (new HijriTime(Calendar.getInstance(), getApplicationContext())).getHijriTime();

        } catch (IOException e) {
            e.printStackTrace();
        }


        String[] parts = hijriText.split(" ");
        hijriDay_st = parts[0];

        hijriMonth_st = parts[1];
        String hijriYear_st = parts[2];
        // The heading shows the Hijri year, the third space-separated part.
        prayYearText.setText(getResources().getString(R.string.pray_text) + " " + hijriYear_st);
        // Set by any branch whose month name matches; it decides whether the fallback below runs.
        boolean flag=false;

        // Each month is recognised by an English or an Arabic spelling, ignoring case. A match
        // sets the current month's range, its spinner index and the Hijri day of the year. That
        // day's base is the total of the alternating 30- and 29-day months before it.
        if (hijriMonth_st.equalsIgnoreCase("محرم")
                || hijriMonth_st.equalsIgnoreCase("Muharram")) {
            startDay = -Integer.parseInt(hijriDay_st) + 1;
            finalDay =  -Integer.parseInt(hijriDay_st) + (30 + 1);
            flag=true;
            selectedIndex=0;
            miladiDayOfYear =0 + Integer.parseInt(hijriDay_st);
        }


        if (hijriMonth_st.equalsIgnoreCase("Safar")
                ||hijriMonth_st.equalsIgnoreCase("صفر")) {
            // On 5 Safar startDay is -4 and finalDay is -5 + 30 = 25, so offsets -4 to 24 give 29
            // days. miladiDayOfYear becomes 30 + 5 = 35.
            startDay = -Integer.parseInt(hijriDay_st) + 1;
            finalDay =  -Integer.parseInt(hijriDay_st) + (29 + 1);
            flag=true;
            selectedIndex=1;
            miladiDayOfYear =30 + Integer.parseInt(hijriDay_st);
        }



        if (hijriMonth_st.equalsIgnoreCase("Rabiul-I")
                ||hijriMonth_st.equalsIgnoreCase("ربيع-أول")) {
            startDay = -Integer.parseInt(hijriDay_st) + 1;
            finalDay =  -Integer.parseInt(hijriDay_st) + (30 + 1);
            flag=true;
            selectedIndex=2;
            miladiDayOfYear =59 + Integer.parseInt(hijriDay_st);
        }

        if (hijriMonth_st.equalsIgnoreCase("Rabiul-II")
                ||hijriMonth_st.equalsIgnoreCase("ربيع-ثاني")) {
            startDay = -Integer.parseInt(hijriDay_st) + 1;
            finalDay =  -Integer.parseInt(hijriDay_st) + (29 + 1);
            flag=true;
            selectedIndex=3;
            miladiDayOfYear =89 + Integer.parseInt(hijriDay_st);
        }

        if (hijriMonth_st.equalsIgnoreCase("جمادالاول")
                || hijriMonth_st.equalsIgnoreCase("Jumadal-I")) {
            startDay = -Integer.parseInt(hijriDay_st) + 1;
            finalDay =  -Integer.parseInt(hijriDay_st) + (30 + 1);
            flag=true;
            selectedIndex=4;
            miladiDayOfYear =118 + Integer.parseInt(hijriDay_st);
        }

        if (hijriMonth_st.equalsIgnoreCase("Jumadal-II")
                ||hijriMonth_st.equalsIgnoreCase("جمادالثاني")) {
            startDay = -Integer.parseInt(hijriDay_st) + 1;
            finalDay =  -Integer.parseInt(hijriDay_st) + (29 + 1);
            flag=true;
            selectedIndex=5;
            miladiDayOfYear =148 + Integer.parseInt(hijriDay_st);
        }

        if (hijriMonth_st.equalsIgnoreCase("رجب")
                ||hijriMonth_st.equalsIgnoreCase("Rajab")) {
            startDay = -Integer.parseInt(hijriDay_st) + 1;
            finalDay =  -Integer.parseInt(hijriDay_st) + (30 + 1);
            flag=true;
            selectedIndex=6;
            miladiDayOfYear =177 + Integer.parseInt(hijriDay_st);
        }

        if (hijriMonth_st.equalsIgnoreCase("شعبان")
                ||hijriMonth_st.equalsIgnoreCase("Shaaban")) {
            startDay = -Integer.parseInt(hijriDay_st) + 1;
            finalDay =  -Integer.parseInt(hijriDay_st) + (29 + 1);
            flag=true;
            selectedIndex=7;
            miladiDayOfYear =207 + Integer.parseInt(hijriDay_st);
        }


        if (hijriMonth_st.equalsIgnoreCase("Ramadan")
                || hijriMonth_st.equalsIgnoreCase("رمضان")) {
            startDay = -Integer.parseInt(hijriDay_st) + 1;
            finalDay =  -Integer.parseInt(hijriDay_st) + (30 + 1);
            flag=true;
            selectedIndex=8;
            miladiDayOfYear =236 + Integer.parseInt(hijriDay_st);
        }

        if (hijriMonth_st.equalsIgnoreCase("Shawwal")
                ||hijriMonth_st.equalsIgnoreCase("شوال")) {
            startDay = -Integer.parseInt(hijriDay_st) + 1;
            finalDay =  -Integer.parseInt(hijriDay_st) + (29 + 1);
            flag=true;
            selectedIndex=9;
            miladiDayOfYear =266 + Integer.parseInt(hijriDay_st);
        }

        if (hijriMonth_st.equalsIgnoreCase("Dhul-Qiada")
                ||hijriMonth_st.equalsIgnoreCase("ذي-القعدة")) {
            startDay = -Integer.parseInt(hijriDay_st) + 1;
            finalDay =  -Integer.parseInt(hijriDay_st) + (30 + 1);
            flag=true;
            selectedIndex=10;
            miladiDayOfYear =295 + Integer.parseInt(hijriDay_st);
        }

        // any other month name is taken as the last month of the year
        if(flag==false){
            // The fallback month is given 29 days, with a base of 325 days before it.
            startDay = -Integer.parseInt(hijriDay_st) + 1;
            finalDay =  -Integer.parseInt(hijriDay_st) + (29 + 1);
            selectedIndex=11;
            miladiDayOfYear =325 + Integer.parseInt(hijriDay_st);
        }
        // Lists the current Hijri month straight away, before the spinner is filled.
        listHijriMonth();
    }


    /**
     * Works like listMiladiMonth(), but the date column shows each listed day's hijri day and month
     * name.
     */
    private void listHijriMonth(){


        dayNameFormat = new SimpleDateFormat("EEEE");
        List<HashMap<String, String>> aList = new ArrayList<>();
        for (int nextPreviousDay = startDay; nextPreviousDay < finalDay; nextPreviousDay++) {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_MONTH, nextPreviousDay);
            try {
                dayName = dayNameFormat.format(cal.getTime());
                // Only the day and the month name are used; the year part is dropped for each row.
                String[] parts = (new HijriTime(cal, getApplicationContext())).getHijriTime().split(" ");
                String hijriDay_s = parts[0];
                String hijriMonth_s = parts[1];
                prayerTimes = new PrayersTimes(cal, UserConfig.getSingleton());
                HashMap<String, String> hm = new HashMap<String, String>();
                hm.put("l1", prayerTimes.getFajrFinalTime());
                hm.put("l2", prayerTimes.getShorou9FinalTime());
                hm.put("l3", prayerTimes.getDuhrFinalTime());
                hm.put("l4", prayerTimes.getAsrFinalTime());
                hm.put("l5", prayerTimes.getMaghribFinalTime());
                hm.put("l6", prayerTimes.getIshaaFinalTime());
                hm.put("l7", hijriDay_s +hijriMonth_s );
                hm.put("l8", dayName);


                aList.add(hm);
            } catch (IOException e) {
            }
            String[] from = {"l1", "l2", "l3", "l4", "l5", "l6", "l7", "l8"};
            ListView androidListView = (ListView) findViewById(R.id.simpleListView);
            CustomAdapter simpleAdapter = new CustomAdapter(getApplicationContext(), aList, R.layout.activity_listview,
                    from, new int[]{R.id.x1, R.id.x2, R.id.x3, R.id.x4, R.id.x5, R.id.x6, R.id.x7, R.id.x8});
            androidListView.setAdapter(simpleAdapter);
        }

        String[] from = {"l1", "l2", "l3", "l4", "l5", "l6", "l7", "l8"};
        ListView androidListView = (ListView) findViewById(R.id.simpleListView);
        CustomAdapter simpleAdapter = new CustomAdapter(getApplicationContext(), aList, R.layout.activity_listview,
                from, new int[]{R.id.x1, R.id.x2, R.id.x3, R.id.x4, R.id.x5, R.id.x6, R.id.x7, R.id.x8});
        androidListView.setAdapter(simpleAdapter);

    }

    /**
     * Writes the whole UserConfig_ahmed singleton through XmlHandler_ahmed. Any exception is
     * swallowed, so a failed write leaves the mode changed in memory with no sign of the failure.
     */
    public void setUserConfignew() {

        try {
            XmlHandler_ahmed.getSingleton().addUserConfig(UserConfig_ahmed.getSingleton1());
        } catch (Exception ex) {

        }


    }

    @Override
    public void onBackPressed() {
        // finish() runs after the default back handling and closes this screen.
        super.onBackPressed();
        finish();
    }

    /**
     * Sets the process default locale from a language code and pushes it into the base context's
     * resources. Later string lookups, and formatters built without an explicit locale such as the
     * weekday formatter, then follow it.
     */
    private void setDefaultLanguage(String s) {
        Locale locale = new Locale(s);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }
}
