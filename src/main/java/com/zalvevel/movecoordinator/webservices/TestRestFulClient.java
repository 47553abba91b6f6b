/*
 * Sends HTTPS requests to one fixed server and returns the body stream only for status 200 or 201.
 * Any other status, or an IOException, yields null. When auth is true, serverRequest adds the
 * stored device id and token as headers. getChatHistory builds the chat path, makes an
 * authenticated GET, reads the whole body into memory, closes the stream and parses it as a JSON
 * array.
 */
package com.zalvevel.movecoordinator.webservices;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zalvevel.movecoordinator.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * REST client for TRAKGX Service.
 */
public class TestRestFulClient {

    private static final String TAG = "TestRestFulClient";

    /**
     * Action strings are appended straight after the trailing slash. For example,
     * "api/moves/7/chatHistory/3/9" becomes SERVER followed by that path.
     */
    public static final String SERVER = "https://test.server.example:6081/TrakGX/";
    public static final String METHOD_POST = "POST";
    public static final String METHOD_GET = "GET";
    public static final String METHOD_DELETE = "DELETE";

    /**
     * Send a request using the desired HTTP method to the server
     * @param context   Context used to read the stored credentials
     * @param action    Action to activate in the server (Method url)
     * @param method    MOST USE: GET, POST and DELETE
     * @param value     Params of the url request
     * @param auth      Send or not the authentication of the user
     * @return          A stream with the response of the server, or null if the request failed
     */
    public static BufferedInputStream serverRequest(Context context, String action, String method, String value, Boolean auth) {

        BufferedInputStream response = null;
        HttpsURLConnection urlConnection;
        URL url;
        try {
            // Only GET carries value in the URL; a value "a=1" turns action "x" into "x?a=1". POST
            // sends value as the body instead, and DELETE sends it nowhere.
            if (method.compareTo(METHOD_GET) == 0 && value != null)
                action += "?" + value;

            // A null method throws NullPointerException here, which is not an IOException and so
            // reaches the caller.
            url = new URL(SERVER + action);
            urlConnection = (HttpsURLConnection)url.openConnection();

            urlConnection.setRequestMethod(method);
            // A null auth throws when unboxed. Each header is set only when its key has been
            // stored, and the stored token is sent under the name authToken.
            if (auth) {
                SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
                if (pref.contains("deviceId"))
                    urlConnection.setRequestProperty("deviceId", pref.getString("deviceId", ""));
                if (pref.contains("token"))
                    urlConnection.setRequestProperty("authToken", pref.getString("token", ""));
            }

            if (method.compareTo(METHOD_POST) == 0) {
                urlConnection.setDoOutput(true);
                final BufferedOutputStream out = new BufferedOutputStream(urlConnection.getOutputStream());
                // Writes the value in the platform default charset. A POST with a null value
                // throws NullPointerException.
                out.write(value.getBytes());
                out.flush();
                out.close();
            }

            // Sends the request and blocks for the status. Connection failures surface here as an
            // IOException and give a null result.
            int resp = urlConnection.getResponseCode();
            Log.d(TAG, "responseCode: " + resp);
            // Statuses 401 and 500 are only logged, and every other status is ignored, so all of
            // them return null. The stream returned for 200 or 201 is left open, and the caller
            // must close it.
            switch(resp){
                case 200:
                case 201:
                    response = new BufferedInputStream(urlConnection.getInputStream());
                    break;
                case 401:
                    Log.d(TAG, "HTTP_UNAUTHORIZED");
                    Log.d(TAG, "Action: " + action);
                    break;
                case 500:
                    Log.d(TAG, "HTTP_INTERNAL_ERROR");
                    Log.d(TAG, action);
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return response;
    }

    public static JSONArray getChatHistory(Context context, String moveId, String chatId, String groupId) {
        try {
            String action = "api/moves/" + moveId + "/chatHistory/" + chatId + "/" + groupId;
            // Passes a null value, so no query string is added.
            BufferedInputStream is = serverRequest(context, action, METHOD_GET, null, true);
            if (is != null) {
                byte[] buffer = new byte[1024];
                int bytesRead;
                ByteArrayOutputStream response = new ByteArrayOutputStream();

                try {
                    // Writes only bytesRead bytes each time, so a short final read adds no
                    // leftover bytes from the earlier 1024-byte chunk.
                    while ((bytesRead = is.read(buffer)) != -1)
                        response.write(buffer, 0, bytesRead);
                } finally {
                    is.close();
                }
                // The bytes are decoded with the platform default charset before parsing.
                return new JSONArray(response.toString());
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
