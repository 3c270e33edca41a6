package io.ulu.ulu.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.time.Instant;
import java.util.Date;

/** DateUtils reads both forms the server sends (ISO and "yyyy-MM-dd HH:mm:ss.SSS"). */
public class DateUtilsTest {
    private DateTimeZone before;

    @Before
    public void deviceInAmsterdam() {
        before = DateTimeZone.getDefault();
        DateTimeZone.setDefault(DateTimeZone.forID("Europe/Amsterdam"));
    }

    @After
    public void restoreZone() {
        DateTimeZone.setDefault(before);
    }

    private static Date at(String instant) {
        return Date.from(Instant.parse(instant));
    }

    @Test
    public void readsBothFormsInTheirZones() {
        // a stop_at/end_time form: no offset, so the device's zone, or UTC for parseDateUTC
        assertEquals(at("2026-12-17T07:30:00.250Z"), DateUtils.parseDate("2026-12-17 08:30:00.250"));
        assertEquals(at("2026-12-17T08:30:00.250Z"), DateUtils.parseDateUTC("2026-12-17 08:30:00.250"));
        // a sort_time_at form: its own offset wins in both
        assertEquals(at("2026-12-17T08:30:00Z"), DateUtils.parseDate("2026-12-17T08:30:00.000Z"));
        assertEquals(at("2026-12-17T08:30:00Z"), DateUtils.parseDateUTC("2026-12-17T09:30:00+01:00"));
    }

    @Test
    public void missingOrMalformedTextGivesNull() {
        assertNull(DateUtils.parseDate(null));
        assertNull(DateUtils.parseDate(" "));
        assertNull(DateUtils.parseDateUTC("17.12.2026 08:30"));
    }
}
