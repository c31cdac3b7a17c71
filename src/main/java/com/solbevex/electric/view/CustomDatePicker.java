/*
 * Wraps the framework date and time dialogs. The constructor parses the allowed start and end;
 * show opens a date dialog limited to them. If showSpecificTime(true) was set, a 24-hour time
 * dialog follows before the callback gets the result.
 */
package com.solbevex.electric.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date (and optionally time) picker dialog between a start and an end time. The chosen value is
 * handed to the callback as "yyyy-MM-dd HH:mm".
 */
public class CustomDatePicker {
    private static final String FORMAT = "yyyy-MM-dd HH:mm";
    private Context context;
    private Callback callback;
    private Calendar start, end;
    private boolean showTime;

    public interface Callback {
        void onTimeSelected(String time);
    }

    public CustomDatePicker(Context context, Callback callback, String startDate, String endDate) {
        this.context = context;
        this.callback = callback;
        start = parse(startDate);
        end = parse(endDate);
    }

    /**
     * showTime is read when a date is picked, so it has to be set before the user confirms the
     * date dialog.
     */
    public void showSpecificTime(boolean show) {
        showTime = show;
    }

    public void setIsLoop(boolean isLoop) {
        // Wheel looping has no counterpart in the framework pickers.
    }

    /**
     * Opens on time ("yyyy-MM-dd" or "yyyy-MM-dd HH:mm...").
     */
    public void show(String time) {
        // If the time can't be parsed, the calendar stays at the current moment, and the dialog
        // opens there.
        Calendar c = parse(time);
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
            // Setting only year, month and day keeps the hour and minute parsed from time. Without
            // the time dialog, a date-only input yields 00:00.
            c.set(year, month, day);
            if (showTime) {
                new TimePickerDialog(context, (v, hour, minute) -> {
                    c.set(Calendar.HOUR_OF_DAY, hour);
                    c.set(Calendar.MINUTE, minute);
                    callback.onTimeSelected(format(c));
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
            } else {
                callback.onTimeSelected(format(c));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // These bounds come from the constructor's start and end strings, with the same parsing
        // fallbacks.
        dialog.getDatePicker().setMinDate(start.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
        dialog.show();
    }

    private static Calendar parse(String time) {
        Calendar c = Calendar.getInstance();
        try {
            // Strings longer than ten characters use the minute format; others use the date-only
            // format. Extra trailing text such as seconds still parses, because DateFormat.parse
            // reads only the leading part. A null string throws here.
            c.setTime(new SimpleDateFormat(time.length() > 10 ? FORMAT : "yyyy-MM-dd", Locale.CHINA).parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return c;
    }

    private static String format(Calendar c) {
        // Output always has minute precision, whether or not a time was chosen.
        return new SimpleDateFormat(FORMAT, Locale.CHINA).format(c.getTime());
    }
}
