/*
 * Callback pair that HttpTools uses for raw text bodies: the response string on success, or the
 * error text on failure.
 */
package com.example.lycityservice.http;

public interface StringResponseListener {
    void onSuccess(String response);

    void onFailure(String error_msg);
}
