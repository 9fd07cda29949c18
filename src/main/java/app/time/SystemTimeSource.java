package app.time;

/**
 * The {@link SystemTimeSource} is a wrapper around System to access the current time.
 * This allows other code to depend on a {@link TimeSource} interface.
 */
public class SystemTimeSource implements TimeSource {

    /**
     * One shared instance; callers should get it through getInstance rather than construct it.
     */
    private static SystemTimeSource INSTANCE;

    public static SystemTimeSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SystemTimeSource();
        }

        return INSTANCE;
    }

    private SystemTimeSource() {}

    @Override
    public long currentTimeMillis() {
        // Wall-clock time, so it can jump if the device clock is changed.
        return System.currentTimeMillis();
    }

}
