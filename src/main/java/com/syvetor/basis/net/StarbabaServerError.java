/*
 * Volley error that keeps a server error code and its own message; both are filled in through
 * setters after construction.
 */
package com.syvetor.basis.net;

import com.android.volley.VolleyError;

/** Error the server answered with (code and message); the network toasts show its message. */
public class StarbabaServerError extends VolleyError {

    private int errorCode;
    private String message;

    public StarbabaServerError() {
    }

    public StarbabaServerError(String detail) {
        super(detail);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        // A message set through setMessage wins over the one given to the constructor. For
        // example, new StarbabaServerError("detail") followed by setMessage("x") gives "x";
        // without setMessage it gives "detail".
        return message != null ? message : super.getMessage();
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
