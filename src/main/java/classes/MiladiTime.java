package classes;

import android.content.Context;

import com.electronicmoazen.R;

import java.io.IOException;
import java.util.Calendar;

/**
 * The miladi (Gregorian) date of a calendar as "day MonthName year", with the month name taken
 * from R.array.melad. getMonth counts from 0 like Calendar.MONTH.
 */
public class MiladiTime {
    private int dayOfMonth;
    private int month;
    private int year;
    private String miladiTime;

    public MiladiTime(Calendar calendar, Context context) throws IOException {
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        miladiTime = dayOfMonth + " " + context.getResources().getStringArray(R.array.melad)[month] + " " + year;
    }

    public String getMiladiTime() {
        return miladiTime;
    }

    public int getMonth() {
        return month;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public int getYear() {
        return year;
    }
}
