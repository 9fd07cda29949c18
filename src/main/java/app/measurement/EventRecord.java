/*
 * Immutable holder for a named value with its origin, app id and timestamp, checked when
 * constructed.
 */
package app.measurement;

import com.google.android.gms.common.internal.Preconditions;

/** Holds a named value with its origin, app id and timestamp. */
final class EventRecord {
    final String name;
    final String origin;
    final String appId;
    final long creationTime;
    final Object value;
    
    EventRecord(String name, String origin, String appId, long timeLapsed, Object value) {
        // Name and app id must be non-empty and value non-null; origin is not checked, and the
        // timestamp argument is stored as creationTime.
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotNull(value);
        this.name = name;
        this.origin = origin;
        this.appId = appId;
        creationTime = timeLapsed;
        this.value = value;
    }
}
