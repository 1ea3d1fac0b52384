/*
 * Holds the result of one request: the reply body, the elapsed time reported by the requester, and
 * the status code and message bundled into a nested Status. The fields are set only in the
 * constructor and exposed through getters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpResponse {

    private String body;
    private long elapsedTime;
    private Status status;

    public HttpResponse(String body, int statusCode, String statusMsg, long time) {
        this.body = body;
        this.elapsedTime = time;
        this.status = new Status(statusCode, statusMsg);
    }

    public final String getBody() {
        return body;
    }

    /**
     * A null or empty body yields an empty JSONObject instead of throwing; text that is not JSON
     * still throws JSONException.
     */
    public final JSONObject getJson() throws JSONException {
        return !TextUtils.isEmpty(body) ? new JSONObject(body) : new JSONObject();
    }

    public final Status getStatus() {
        return status;
    }

    public final long getElapsedTime() {
        return elapsedTime;
    }

    /**
     * Pairs the code and message exactly as received, with no range check on the code.
     */
    public static final class Status {

        private int code;
        private String message;

        public Status(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public final int getCode() {
            return code;
        }

        public final String getMessage() {
            return message;
        }
    }
}
