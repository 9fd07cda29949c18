package app.analytics;

/**
 * The {@link DeviceAttribute} enumeration represents all of the device
 * attributes that can be set on an analytics event.
 */
public enum DeviceAttribute {
    /**
     * These strings are attribute keys on events; renaming one changes reported data.
     */
    SERIAL_NUMBER("serial_number"),
    USER("user"),
    CONNECTIVITY_TYPE("connectivity_type");

    private final String value;

    DeviceAttribute(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
