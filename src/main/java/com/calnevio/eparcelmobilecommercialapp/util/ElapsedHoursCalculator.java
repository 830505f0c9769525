/*
 * Turns a stored timestamp into the whole hours elapsed until now, with both times read through
 * one shared yyyy-MM-dd HH:mm:ss format.
 */
package com.calnevio.eparcelmobilecommercialapp.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ElapsedHoursCalculator {

    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    // Whole hours between the given timestamp and now
    public int hoursElapsed(String prevDate) {
        Date date2 = new Date();
        // Now is formatted and then parsed back, so it has the same one-second resolution as the
        // stored value.
        String now = dateFormat.format(date2);
        Date convertedDate1 = null, convertedDate2 = null;
        try {
            convertedDate1 = dateFormat.parse(prevDate);
            convertedDate2 = dateFormat.parse(now);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // abs makes a future timestamp count the same as a past one. Example: 26 h 30 min apart
        // gives days 24 and hours 2, and a minutes term of 30/60, which integer division makes 0,
        // so the result is 26.
        long diff = Math.abs(convertedDate2.getTime() - convertedDate1.getTime());
        long days = 24 * (diff / (24 * 60 * 60 * 1000));
        long hours = (diff / (60 * 60 * 1000)) % 24;
        long minutes = ((diff / (60 * 1000)) % 60) / 60;
        return (int) (days + hours + minutes);
    }

}
