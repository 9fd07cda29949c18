/*
 * Holds one account-service reply, built from a RobotStatus or from a raw code and text. Success
 * is decided by RobotStatus's success-code check. statusCode, body and isSuccessful return the
 * same values as getCode, getData and isSuccess.
 */
package app.network;

import androidx.annotation.NonNull;

import app.robot.model.RobotStatus;

/**
 * A reply of the account service: its status code, alert text and data (JSON text, if any). Code 1
 * is success.
 */
public final class ApiResponse {
    private final int code;
    private final String message;
    private final String data;

    /**
     * Takes the status's code and message; data stays null.
     */
    public ApiResponse(RobotStatus status) {
        this(status.getCode(), status.getMessage(), null);
    }

    /**
     * Replies without a body keep data null.
     */
    public ApiResponse(int code, String message) {
        this(code, message, null);
    }

    public ApiResponse(int code, String message, String data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public int statusCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public String body() {
        return data;
    }

    /**
     * Success depends on the code alone, not on the message or the data.
     */
    public boolean isSuccess() {
        return RobotStatus.Companion.isSuccessCode(code);
    }

    public boolean isSuccessful() {
        return isSuccess();
    }

    @NonNull
    @Override
    public String toString() {
        return "ApiResponse(code=" + code + ", message=" + message + ", data=" + data + ")";
    }
}
