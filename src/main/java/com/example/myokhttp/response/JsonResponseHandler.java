/*
 * Abstract callbacks that receive an answer as a JSON object, or an error message, each with its
 * status code.
 */
package com.example.myokhttp.response;

import org.json.JSONObject;

public abstract class JsonResponseHandler {

    public abstract void onSuccess(int statusCode, JSONObject response);

    public abstract void onFailure(int statusCode, String error_msg);
}
