/*
 * Lists the three server environments; each constant pairs a short display label with its base API
 * URL, and both getters return these values unchanged.
 */
package app.sdk;

public enum ServerEnvironment {
    DEVELOPMENT("Dev", "https://dev.api-host.example/api/"),
    TEST("Test", "https://test.api-host.example/api/"),
    PRODUCTION("Prod", "https://prod.api-host.example/api/");

    ServerEnvironment(String label, String url) {
        this.label = label;
        this.url = url;
    }

    private final String label;
    private final String url;

    public final String getUrl() {
        return url;
    }

    public final String getLabel() {
        return label;
    }
}
