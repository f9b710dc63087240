package eu.welvilio.moveuskadi.helper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateHelper {

    /**
     * Unix seconds of the day of the first calendar at the hour and minute of the second.
     */
    public static long getSecondsFromDateAndTime(Calendar day, Calendar time) {
        Calendar moment = (Calendar) day.clone();
        moment.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
        moment.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
        moment.set(Calendar.SECOND, 0);
        moment.set(Calendar.MILLISECOND, 0);
        return moment.getTimeInMillis() / 1000;
    }

    /**
     * Display text of a stored notification date given in Unix seconds. A date that is no number
     * is shown as it came.
     */
    public static String getDateFromTimestamp(String timestamp) {
        try {
            Date date = new Date(Long.parseLong(timestamp) * 1000);
            return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(date);
        } catch (NumberFormatException e) {
            return timestamp;
        }
    }
}
