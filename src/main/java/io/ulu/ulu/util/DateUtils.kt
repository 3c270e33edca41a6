package io.ulu.ulu.util

import java.util.Date
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.DateTimeFormatterBuilder
import org.joda.time.format.ISODateTimeFormat

/**
 * Parses the server's timestamps: ISO-8601 (sort_time_at, created_at) or "yyyy-MM-dd HH:mm:ss.SSS"
 * (start_at, stop_at, end_time); null or malformed text gives null.
 */
object DateUtils {

    private val PARSER: DateTimeFormatter = DateTimeFormatterBuilder()
        .append(null, arrayOf(ISODateTimeFormat.dateTimeParser().parser, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS").parser))
        .toFormatter()

    /** A timestamp without an offset is read in the device's time zone. */
    @JvmStatic
    fun parseDate(s: String?): Date? = parse(s, PARSER)

    /** A timestamp without an offset is read as UTC. */
    @JvmStatic
    fun parseDateUTC(s: String?): Date? = parse(s, PARSER.withZoneUTC())

    private fun parse(s: String?, parser: DateTimeFormatter): Date? {
        if (s.isNullOrBlank()) return null
        return try {
            parser.parseDateTime(s).toDate()
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
