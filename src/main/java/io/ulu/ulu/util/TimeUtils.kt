/*
 * Turns Joda durations and instants into short display strings. Every duration method first
 * converts to a period of hours, minutes, seconds and millis, then prints only the fields it
 * appends.
 */
package io.ulu.ulu.util

import java.sql.Timestamp
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.PeriodFormatterBuilder

object TimeUtils {

    /**
     * printZeroAlways with two digits keeps both fields padded: 65 minutes becomes 1 h 5 m and
     * prints "01:05", and 30 hours prints "30:00". Seconds are dropped.
     */
    fun finePrintMinutes(dur: Duration): String {
        val period = dur.toPeriod()
        val formatter = PeriodFormatterBuilder()
                .printZeroAlways()
                .minimumPrintedDigits(2) // gives the '01'
                .appendHours()
                .appendSeparator(":")
                .appendMinutes()
                .toFormatter()
        return formatter.print(period)
    }

    fun finePrintMinutesAndSeconds(dur: Duration): String {
        val period = dur.toPeriod()
        val formatter = PeriodFormatterBuilder()
                .printZeroAlways()
                .minimumPrintedDigits(2) // gives the '01'
                .appendHours()
                .appendSeparator(":")
                .appendMinutes()
                .appendSeparator(":")
                .appendSeconds()
                .toFormatter()
        return formatter.print(period)
    }

    /**
     * Hours are still split off but not printed, so 3725 seconds (1 h 2 m 5 s) prints "02:05".
     */
    fun finePrintMinutesAndSecondsWOHours(dur: Duration): String {
        val period = dur.toPeriod()
        val formatter = PeriodFormatterBuilder()
                .printZeroAlways()
                .minimumPrintedDigits(2) // gives the '01'
                .appendMinutes()
                .appendSeparator(":")
                .appendSeconds()
                .toFormatter()
        return formatter.print(period)
    }

    /**
     * Only the minutes field is printed, so 65 minutes gives "05".
     */
    fun finePrintMinutesWOHours(dur: Duration): String {
        val period = dur.toPeriod()
        val formatter = PeriodFormatterBuilder()
                .printZeroAlways()
                .minimumPrintedDigits(2) // gives the '01'
                .appendMinutes()
                .toFormatter()
        return formatter.print(period)
    }

    fun printOnlyMinutes(dur: Duration): String {
        val period = dur.toPeriod()
        period.minutes
        // Without minimumPrintedDigits there is no padding: 5 minutes prints "5".
        val formatter = PeriodFormatterBuilder()
                .appendMinutes()
                .toFormatter()
        return formatter.print(period)
    }

    fun printDateTimeFormat(datetime: DateTime): String {
        // HH is the 24-hour clock, so 2:05 pm prints "14:05".
        val fmt = DateTimeFormat.forPattern("HH:mm");
        return fmt.print(datetime)
    }

    fun timestampToEuropeanDate(timestamp: Timestamp): String {
        // The timestamp is placed in the default time zone, which decides the day shown.
        val dt = DateTime(timestamp)
        val formatter = DateTimeFormat.forPattern("dd.MM.YYYY")
        return formatter.print(dt)
    }

}
