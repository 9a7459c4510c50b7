/*
 * Callback pair that HttpTools uses to hand back either a parsed JSON object or a failure message.
 */
package com.example.lycityservice.http;

import org.json.JSONObject;

public interface JsonResponseListener {
    void onSuccess(JSONObject data);

    void onFailure(String error_msg);
}
