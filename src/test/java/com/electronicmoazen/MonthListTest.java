/*
 * Checks year_pray and ListMobileActivity through their list adapters. Each row is a map whose
 * keys l1 to l6 hold HH:mm times and whose key l7 holds the day text. val3 "0" starts the screens
 * in the miladi calendar, and radioButton3 switches them to hijri and stores "1". The tests
 * compare row counts with the calendar, check year_pray's red Fridays and the saved mode, and
 * check that both screens list the same days at each of 12 spinner positions.
 */
package com.electronicmoazen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import activities.ListMobileActivity;
import activities.year_pray;
import classes.UserConfig_ahmed;
import classes.XmlHandler_ahmed;

import com.electronicmoazen.R;

import org.junit.Test;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.util.Map;

/** The two month screens: their lists in both calendars, Friday rows, the saved mode and the ranges. */
public class MonthListTest extends AppTest {
    /**
     * Both screens use the same list id, so one helper serves both.
     */
    private static ListAdapter rows(Activity screen) {
        return ((ListView) screen.findViewById(R.id.simpleListView)).getAdapter();
    }

    /**
     * Each row is a Map from key to value; a missing key fails with a NullPointerException on
     * toString.
     */
    private static String cell(Activity screen, int row, String key) {
        return ((Map<?, ?>) rows(screen).getItem(row)).get(key).toString();
    }

    private static void checkRows(Activity screen, int days) {
        assertEquals(days, rows(screen).getCount());
        for (int row = 0; row < days; row++) {
            for (String key : new String[]{"l1", "l2", "l3", "l4", "l5", "l6"}) {
                // Two digits, a colon and two digits, so an unpadded time such as "4:05" fails.
                assertTrue(cell(screen, row, key).matches("\\d\\d:\\d\\d"));
            }
        }
    }

    private static int hijriDays() {
        // the screens give the hijri months 30 and 29 days in turn
        return HijrahDate.from(LocalDate.now()).get(ChronoField.MONTH_OF_YEAR) % 2 == 1 ? 30 : 29;
    }

    @Test
    public void yearListsTheMonthInBothCalendarsWithRedFridaysAndSavesTheMode() throws Exception {
        startService();
        UserConfig_ahmed.getSingleton1().setval3("0");
        year_pray screen = host.start(year_pray.class, new Intent());
        checkRows(screen, LocalDate.now().lengthOfMonth());
        ListView list = (ListView) screen.findViewById(R.id.simpleListView);
        int red = screen.getResources().getColor(R.color.red);
        for (int row = 0; row < rows(screen).getCount(); row++) {
            // Each row view is built fresh from the adapter, so the check covers every row, not
            // only the rows on screen.
            View view = rows(screen).getView(row, null, list);
            boolean friday = ((TextView) view.findViewById(R.id.x8)).getText().toString().equals("Friday");
            // A row counts as red only if its background is a ColorDrawable of exactly that color,
            // so Fridays must be red and every other day must not be.
            boolean redRow = view.getBackground() instanceof ColorDrawable && ((ColorDrawable) view.getBackground()).getColor() == red;
            assertEquals(friday, redRow);
        }

        ((RadioButton) screen.findViewById(R.id.radioButton3)).performClick();
        checkRows(screen, hijriDays());
        // ChronoField months start at 1, while the higry array starts at 0.
        String month = screen.getResources().getStringArray(R.array.higry)[HijrahDate.from(LocalDate.now()).get(ChronoField.MONTH_OF_YEAR) - 1];
        // The first row's l7 is "1" joined straight to the month name, with no space.
        assertTrue(cell(screen, 0, "l7").equals("1" + month));
        // Spoiling val3 in memory and then reloading the XML proves the radio click saved the
        // hijri mode to the file.
        UserConfig_ahmed.getSingleton1().setval3("0");
        XmlHandler_ahmed.getSingleton().getUserConfig();
        assertEquals("1", UserConfig_ahmed.getSingleton1().getval3());
    }

    @Test
    public void monthListListsTheMonthInBothCalendars() {
        startService();
        UserConfig_ahmed.getSingleton1().setval3("0");
        ListMobileActivity screen = host.start(ListMobileActivity.class, new Intent());
        checkRows(screen, LocalDate.now().lengthOfMonth());
        assertEquals("1", cell(screen, 0, "l7"));

        ((RadioButton) screen.findViewById(R.id.radioButton3)).performClick();
        checkRows(screen, hijriDays());
        assertEquals("1", UserConfig_ahmed.getSingleton1().getval3());
    }

    @Test
    public void bothScreensListTheSameDaysAtEachSpinnerPosition() {
        startService();
        // Each mode opens new instances of both screens, so both read val3 as they are created.
        for (String mode : new String[]{"0", "1"}) {
            UserConfig_ahmed.getSingleton1().setval3(mode);
            year_pray year = host.start(year_pray.class, new Intent());
            ListMobileActivity month = host.start(ListMobileActivity.class, new Intent());
            // Twelve positions, one per month of the spinner.
            for (int position = 0; position < 12; position++) {
                select(year, position);
                select(month, position);
                assertEquals(mode + "/" + position, rows(month).getCount(), rows(year).getCount());
                assertNotEquals(0, rows(year).getCount());
                if (mode.equals("0")) {
                    // each miladi month whole, from its 1st (the pom runs this in a leap year too)
                    assertEquals(YearMonth.of(LocalDate.now().getYear(), position + 1).lengthOfMonth(), rows(month).getCount());
                    assertEquals("1", cell(month, 0, "l7"));
                }
                for (int row = 0; row < rows(year).getCount(); row++) {
                    // year_pray's l7 may carry more text after the day, so only a prefix match is
                    // required, while l8 and l1 must be equal.
                    assertTrue(cell(year, row, "l7").startsWith(cell(month, row, "l7")));
                    assertEquals(cell(month, row, "l8"), cell(year, row, "l8"));
                    assertEquals(cell(month, row, "l1"), cell(year, row, "l1"));
                }
            }
        }
    }

    private static void select(Activity screen, int position) {
        Spinner spinner = (Spinner) screen.findViewById(R.id.spinner);
        // The screen's own listener is called directly with the position, as a user's pick would
        // reach it.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }
}
