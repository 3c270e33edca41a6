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

    private val DB_FORM = Regex("""\d{4}-\d{2}-\d{2} \d{2}:\d{2}:\d{2}(\.\d+)?""")

    private fun parse(s: String?, parser: DateTimeFormatter): Date? {
        if (s.isNullOrBlank()) return null
        // The database form "yyyy-MM-dd HH:mm:ss.SSS" (trips' start_at/stop_at) is UTC, as TripDetailFragment reads it.
        if (DB_FORM.matches(s)) return parse(s.replace(' ', 'T') + "Z", parser)
        return try {
            parser.parseDateTime(s).toDate()
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
