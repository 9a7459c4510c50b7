/*
 * Abstract callbacks that receive a response body as plain text, or an error message.
 */
package com.example.myokhttp.response;

public abstract class RawResponseHandler {

    public abstract void onSuccess(int statusCode, String response);

    public abstract void onFailure(int statusCode, String error_msg);
}
