/* Stand-in for com.androidnetworking.error.ANError (see AndroidNetworking): a failed request. */
package com.androidnetworking.error;

/**
 * Unlike the library's ANError, this stub keeps no error code, body or detail, only a message or
 * cause.
 */
public class ANError extends Exception {
    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause) {
        super(cause);
    }
}
