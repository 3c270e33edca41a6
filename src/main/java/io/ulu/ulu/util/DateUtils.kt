package io.ulu.ulu.util

import java.util.Date
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

/**
 * Parses the server's ISO-8601 timestamps; null or malformed text gives null.
 */
object DateUtils {

    /** A timestamp without an offset is read in the device's time zone. */
    @JvmStatic
    fun parseDate(s: String?): Date? = parse(s, ISODateTimeFormat.dateTimeParser())

    /** A timestamp without an offset is read as UTC. */
    @JvmStatic
    fun parseDateUTC(s: String?): Date? = parse(s, ISODateTimeFormat.dateTimeParser().withZoneUTC())

    private fun parse(s: String?, parser: DateTimeFormatter): Date? {
        if (s.isNullOrBlank()) return null
        return try {
            parser.parseDateTime(s).toDate()
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
