/*
 * Parses a JSON object holding temporary credentials and keeps its three strings. The constructor
 * reads all three keys at once, so any missing key ends construction with a JSONException, and no
 * instance is left half-filled.
 */
package app.responses;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Temporary cloud credentials from the account service.
 */
public final class ResponseData {
    private final String accessKeyId;
    private final String secretAccessKey;
    private final String sessionToken;

    public ResponseData(String json) throws JSONException {
        JSONObject data = new JSONObject(json);
        accessKeyId = data.getString("AccessKeyId");
        secretAccessKey = data.getString("SecretAccessKey");
        sessionToken = data.getString("SessionToken");
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getSecretAccessKey() {
        return secretAccessKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }
}
