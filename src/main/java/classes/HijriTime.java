package classes;

import android.content.Context;

import com.electronicmoazen.R;

import java.io.IOException;
import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.util.Calendar;

/**
 * The Umm al-Qura hijri date of a calendar's day as "day MonthName year", with the month name
 * taken from R.array.higry. The screens split this text on spaces and match the month name.
 */
public class HijriTime {
    private String hijriTime;

    public HijriTime(Calendar calendar, Context context) throws IOException {
        HijrahDate hijrahDate = HijrahDate.from(LocalDate.of(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
        String[] months = context.getResources().getStringArray(R.array.higry);
        hijriTime = hijrahDate.get(ChronoField.DAY_OF_MONTH) + " "
                + months[hijrahDate.get(ChronoField.MONTH_OF_YEAR) - 1] + " "
                + hijrahDate.get(ChronoField.YEAR);
    }

    public String getHijriTime() {
        return hijriTime;
    }
}
