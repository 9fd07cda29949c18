package app.time;

/** Where code that needs the current time reads it. */
public interface TimeSource {
    /**
     * Readers take the time from here rather than from the system clock, so the source can be
     * replaced.
     */
    long currentTimeMillis();
}
