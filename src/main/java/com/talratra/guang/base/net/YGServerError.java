/*
 * Carries the server's code and text in its own fields and overrides getMessage, so Volley error
 * handlers read the server text, which stays null until setMessage is called.
 */
package com.talratra.guang.base.net;

import com.android.volley.VolleyError;

/** Error the server answered with: its code and message, delivered through Volley's error path. */
public class YGServerError extends VolleyError {

    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
