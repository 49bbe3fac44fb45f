/*
 * Volley error for JSON requests that also carries the HTTP status and the raw response text, both
 * set after construction through setters.
 */
package com.syvetor.basis.net;

/** Server error of the JSON clients: adds the HTTP status and the raw response text. */
public class CommonServerError extends StarbabaServerError {

    /**
     * status stays 0 and response stays null until their setters are called.
     */
    private int status;
    private String response;

    public CommonServerError() {
    }

    public CommonServerError(String detail) {
        super(detail);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
