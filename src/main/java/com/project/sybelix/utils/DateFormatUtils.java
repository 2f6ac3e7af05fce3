/*
 * Turns date-time strings in year-month-day hour:minute form into display text: either a short
 * weekday, month and day, or the full weekday name. Both methods parse and format in the default
 * locale. Both return null, after printing the stack trace, when the input does not match the
 * pattern.
 */
package com.project.sybelix.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {

    public static String formatDate(String inputDate) {
        String inputPattern = "yyyy-MM-dd HH:mm";
        // Yields an abbreviated weekday, an abbreviated month name and a two-digit day, with no
        // year or time.
        String outputPattern = "EEE, MMM dd";

        // Each call builds new formatters, since SimpleDateFormat keeps mutable state and is not
        // thread-safe. The default locale sets the month and weekday names in the output.
        DateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        DateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());

        String formattedDate = null;

        try {
            // parse reads from the start of the string and may ignore trailing text. Only
            // ParseException is caught, so any other exception from parse reaches the caller.
            Date date = inputFormat.parse(inputDate);
            formattedDate = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;
    }

    public static String formatDayOfWeek(String inputDate) {
        String inputPattern = "yyyy-MM-dd HH:mm";
        // A four-letter pattern gives the full weekday name in the default locale's language.
        String outputPattern = "EEEE";

        DateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        DateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());

        String dayOfWeek = null;

        try {
            // Same parse rules as formatDate: input that does not match leaves dayOfWeek null.
            Date date = inputFormat.parse(inputDate);
            dayOfWeek = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dayOfWeek;
    }

}
