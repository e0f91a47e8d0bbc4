package com.velnoto.android.kjzl.logic.network;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * The single error type of the request pipeline: a business code from the backend, or a transport
 * failure mapped to a code and a message.
 */
public class ApiException extends RuntimeException {

    private final String code;
    private final String displayMessage;

    public ApiException(String code, String displayMessage) {
        super(displayMessage);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public String getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    /**
     * An ApiException is returned as is, never wrapped again.
     */
    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            // The HTTP status becomes the code; a 404 gives "404".
            return new ApiException(String.valueOf(((HttpException) e).code()), e.getMessage());
        }
        if (e instanceof IOException) {
            // Timeouts and unreachable hosts: the message (localized by RetrofitClient for
            // timeouts) is what the user sees.
            return new ApiException("-100", e.getMessage());
        }
        // Any other failure gets "-1". The display message is null when the throwable has none.
        return new ApiException("-1", e.getMessage());
    }
}
