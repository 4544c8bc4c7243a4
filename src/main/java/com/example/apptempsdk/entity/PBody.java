/*
 * Immutable event record of status, event id, time and extra text, in the shape the queued-event
 * JSON is read into.
 */
package com.example.apptempsdk.entity;

public final class PBody {

    public final String status;
    public final long eventId;
    public final long time;
    public final String extra;

    public PBody(String status, long eventId, long time, String extra) {
        this.status = status;
        this.eventId = eventId;
        this.time = time;
        this.extra = extra;
    }

    // Default-arguments form: bit 8 of mask takes the default (null) for extra.
    public PBody(String status, long eventId, long time, String extra, int mask, Object marker) {
        // Only bit 8 matters: mask 8 or 12 replaces extra with null, while mask 4 keeps it; marker
        // takes no part.
        this(status, eventId, time, (mask & 8) != 0 ? null : extra);
    }
}
