/*
 * Wraps calls to the app's backend server over HTTPS, plus one call to an external directions
 * service. Each public static method builds a path and a query or form string, hands them to
 * serverRequest (two login calls use serverRequest2), and turns the returned stream into a
 * JSONObject, JSONArray, String, boolean or saved file. serverRequest attaches the stored deviceId
 * and authToken headers when asked, and returns a buffered body only for status 200 or 201, so
 * null from it stands for any failure. The survey, estimate and inventory calls encrypt their
 * fields with EncryptionOperations and decrypt the quoted reply before parsing. The static
 * typeRequest field is the only shared mutable state, and most failures are printed and turned
 * into a null, empty or default return rather than thrown.
 */
package com.zalvevel.movecoordinator.webservices;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.utilities.EncryptionOperations;
import com.google.gson.stream.JsonReader;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member except readJsonStream is static, so the class is used without instances. Request
 * building lives in serverRequest and serverRequest2, and each endpoint method except
 * serverRequestMapQuest delegates to one of them and only shapes the path, the parameters and the
 * parsing of the reply.
 */
public class RestFulClient  {

    /**
     * The request helpers compare the method string with the literals "GET" and "POST". Any other
     * value, DELETE included, falls into neither branch, so it sends no body and appends no query,
     * and whatever values a caller passes with it is dropped.
     */
    public static final String METHOD_DELETE = "DELETE";
    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";
    /**
     * Read once when the class loads, from the movecoordinator.server system property or the
     * built-in default. Each action is appended directly, as in SERVER + "api/moves", so the base
     * must end with a slash and actions must not begin with one.
     */
    public static final String SERVER = System.getProperty("movecoordinator.server", "https://api.server.example:6091/");
    private static final String TAG = "RestFulClient";
    /**
     * Selects the Content-Type of POST bodies in both request helpers: "json" gives
     * application/json, any other value gives form encoding. Because it is static, it applies to
     * every request built while it holds "json"; getDashboardMove and setEstimatorTimeOff set it
     * just before their one call and put "none" back right after.
     */
    private static String typeRequest = "none";

    /**
     * Percent-encodes one form field as UTF-8 so that &, = and spaces inside it cannot split the
     * body; for example "a b&c" becomes "a+b%26c". A null argument becomes the text "null" through
     * String.valueOf before encoding. Only the three login methods use it; the other methods join
     * raw values.
     */
    private static String formValue(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(String.valueOf(value), "UTF-8");
    }

    /**
     * Sends one request to SERVER + action and returns the buffered response body when the status
     * is 200 or 201, or null for any other status and for any IOException, which is printed rather
     * than thrown. The caller owns the returned stream and must close it. A null httpMethod or a
     * null authenticated throws NullPointerException, which is not caught here.
     */
    public static BufferedInputStream serverRequest(Context context, String action, String httpMethod, String values, Boolean authenticated) {
        String request;
        BufferedInputStream stream  = null;
        HttpsURLConnection httpConnection;
        try{
            // For GET, values become the query string: action "api/move" with values "moveId=7"
            // turns into "api/move?moveId=7". An empty values string still adds a bare "?", while
            // null adds nothing. Nothing is encoded at this point, so callers must pass ready
            // query text.
            if (httpMethod.compareTo("GET") == 0 && values != null)
                action += "?" + values;

            request = SERVER + action;
            Log.d(TAG, "URL: " + request);
            // The cast needs an https address; a SERVER starting with http would make
            // openConnection return a plain HttpURLConnection and this line would throw
            // ClassCastException, which is not among the caught exceptions.
            httpConnection = (HttpsURLConnection) new URL(request).openConnection();

            httpConnection.setRequestMethod(httpMethod);

            // Headers come from the app's private preferences file named by a string resource.
            // Each is sent only if its key exists, so a device without a stored token still sends
            // the request, just without authToken. The stored key is "token" while the header name
            // is "authToken".
            if (authenticated){
                SharedPreferences localData = context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
                if(localData.contains("deviceId"))
                    httpConnection.setRequestProperty("deviceId", localData.getString("deviceId",""));
                if(localData.contains("token"))
                    httpConnection.setRequestProperty("authToken", localData.getString("token",""));
            }

            // POST always sends values as the body, so values must not be null; requireNonNull
            // turns null into a NullPointerException that escapes this method because only
            // IOException is caught. An empty string is allowed and gives Content-Length 0.
            if (httpMethod.compareTo("POST") == 0 ) {
                httpConnection.setDoOutput(true);
                httpConnection.setUseCaches( false );
                httpConnection.setDefaultUseCaches( false );
                Objects.requireNonNull(values);
                // Content-Length counts the same UTF-8 bytes that are written as the body.
                byte[] body = values.getBytes(StandardCharsets.UTF_8);
                httpConnection.setRequestProperty("Content-Length", Integer.toString(body.length));

                // Reads the shared typeRequest at build time; see that field for how the JSON
                // callers switch it around a single call.
                if(typeRequest.equals("json"))
                    httpConnection.setRequestProperty("Content-Type", "application/json");
                else
                    httpConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

                // The body is written and the stream closed before getResponseCode, so the whole
                // body has been handed to the connection before the method waits for the reply.
                DataOutputStream wr = new DataOutputStream(httpConnection.getOutputStream());
                wr.write(body);
                wr.flush();
                wr.close();
            } else if (httpMethod.compareTo("GET") == 0) {
                httpConnection.setDoOutput(false);
            }

            // getResponseCode sends the request if it has not gone out yet and waits for the
            // status line; a connection or TLS failure surfaces here as IOException and leads to a
            // null return.
            int responseCode = httpConnection.getResponseCode();
            Log.d(TAG,"responseCode: " + responseCode);
            // Only 200 and 201 count as success. Other 2xx codes such as 204 also give null, so
            // callers cannot tell them apart from errors by the return value.
            if(responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {

                stream = new BufferedInputStream(httpConnection.getInputStream());
            } else {
                // For 401, 405 and 500 the status and action are only logged; the error body is
                // not read and the method still returns null. serverRequest2 is the variant that
                // hands such bodies back to the caller.
                if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    Log.d(TAG,"HTTP_UNAUTHORIZED");
                    Log.d(TAG,"Action: " + action);
                }
                else if (responseCode == HttpURLConnection.HTTP_BAD_METHOD) {
                    Log.d(TAG,"HTTP_BAD_METHOD");
                } else if(responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    Log.d(TAG,"HTTP_INTERNAL_ERROR");
                    Log.d(TAG, action);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stream;
    }

    /**
     * Builds the request exactly like serverRequest. The difference is the response: for 401, 405,
     * 500 and 404 it also returns the error body. Any other non-2xx status returns null.
     */
    public static BufferedInputStream serverRequest2(Context context, String action, String httpMethod, String values, Boolean authenticated) {
        String request;
        BufferedInputStream stream  = null;
        HttpsURLConnection httpConnection;
        try{
            // Same query rule as serverRequest: for GET, a non-null values string is appended
            // after "?" without encoding, and the empty string still adds the "?".
            if (httpMethod.compareTo("GET") == 0 && values != null)
                action += "?" + values;

            Log.d(TAG, "serverRequest2");
            request = SERVER + action;
            Log.d(TAG, "URL: " + request);

            httpConnection = (HttpsURLConnection) new URL(request).openConnection();

            httpConnection.setRequestMethod(httpMethod);

            if (authenticated){
                SharedPreferences localData = context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
                if(localData.contains("deviceId"))
                    httpConnection.setRequestProperty("deviceId", localData.getString("deviceId",""));
                if(localData.contains("token"))
                    httpConnection.setRequestProperty("authToken", localData.getString("token",""));
            }

            if (httpMethod.compareTo("POST") == 0 ) {
                httpConnection.setDoOutput(true);
                httpConnection.setUseCaches( false );
                httpConnection.setDefaultUseCaches( false );
                Objects.requireNonNull(values);
                byte[] body = values.getBytes(StandardCharsets.UTF_8);
                httpConnection.setRequestProperty("Content-Length", Integer.toString(body.length));

                if(typeRequest.equals("json"))
                    httpConnection.setRequestProperty("Content-Type", "application/json");
                else
                    httpConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

                DataOutputStream wr = new DataOutputStream(httpConnection.getOutputStream());
                wr.write(body);
                wr.flush();
                wr.close();
            } else if (httpMethod.compareTo("GET") == 0) {
                httpConnection.setDoOutput(false);
            }
            int responseCode = httpConnection.getResponseCode();
            Log.d(TAG,"responseCode: " + responseCode);
            // Success here also logs the action, which serverRequest does not do.
            if(responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {

                Log.d(TAG,"Action: " + action);
                stream = new BufferedInputStream(httpConnection.getInputStream());
            } else {
                // These bodies come from getErrorStream, so a caller receives the server's error
                // text for these four codes and parses it exactly like a success body; the
                // returned stream alone does not say whether the call succeeded, and the parsed
                // content has to be inspected.
                switch (responseCode) {
                    case HttpURLConnection.HTTP_UNAUTHORIZED:
                        Log.d(TAG, "HTTP_UNAUTHORIZED");
                        Log.d(TAG, "Action: " + action);
                        stream = new BufferedInputStream(httpConnection.getErrorStream());
                        break;
                    case HttpURLConnection.HTTP_BAD_METHOD:
                        Log.d(TAG, "HTTP_BAD_METHOD");
                        stream = new BufferedInputStream(httpConnection.getErrorStream());
                        break;
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        Log.d(TAG, "HTTP_INTERNAL_ERROR");
                        Log.d(TAG, action);
                        stream = new BufferedInputStream(httpConnection.getErrorStream());
                        break;
                    case HttpURLConnection.HTTP_NOT_FOUND:
                        Log.d(TAG, "HTTP_NOT_FOUND");
                        Log.d(TAG, "Action: " + action);
                        stream = new BufferedInputStream(httpConnection.getErrorStream());
                        break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stream;
    }

    //region Authentication
    public static JSONObject login(Context context, String loginId, String pwd, String deviceId) {
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/loginmerge/login";
        try {
            String values = "username=" + formValue(loginId) + "&password=" + formValue(pwd) + "&deviceid=" + formValue(deviceId);
            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values, false);

            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();
                // IOUtils.toByteArray reads the stream to its end first; new String without a
                // charset then decodes the bytes with the platform default charset.
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                result = new JSONObject(result_send_server.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Differs from login in two ways: an & in the password is first replaced by "[amp]", and the
     * request goes through serverRequest2, so a 401, 404, 405 or 500 reply body is also parsed and
     * returned as a JSONObject. A password "p&q" is sent as "p%5Bamp%5Dq" after formValue. A null
     * Password throws NullPointerException before the try, so it is not caught.
     */
    public static JSONObject loginByLicense(Context context, String loginEDCID, String Password, String deviceId) {
        if(Password.contains("&"))
            Password = Password.replace("&", "[amp]");

        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/loginmerge/loginbylicense";

        try {
            String values = "username=" + formValue(loginEDCID) + "&password=" + formValue(Password) + "&deviceid=" + formValue(deviceId);
            // With serverRequest2 the returned object may describe an error rather than a login;
            // the caller has to look inside it to decide whether the login worked.
            stream = serverRequest2(context, action, RestFulClient.METHOD_POST, values, false);

            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                result = new JSONObject(result_send_server.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same flow as loginByLicense against a different login action: an & in the password becomes
     * "[amp]", the fields are form-encoded, and error bodies for 401, 404, 405 and 500 are parsed
     * like success. A null Password throws outside the try.
     */
    public static JSONObject loginGogistixId(Context context, String loginGogistixId, String Password, String deviceId) {
        if(Password.contains("&"))
            Password = Password.replace("&", "[amp]");

        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/loginmerge/logingogistixId";

        try {
            String values = "username=" + formValue(loginGogistixId) + "&password=" + formValue(Password) + "&deviceid=" + formValue(deviceId);
            stream = serverRequest2(context, action, RestFulClient.METHOD_POST, values, false);

            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                result = new JSONObject(result_send_server.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Asks the server, with the stored headers, to check a login id that is passed as a raw,
     * unencoded query value, and expects an encrypted reply. The body is read in 1024-byte chunks,
     * every double quote is stripped, and the rest is decrypted and parsed. Any failure along the
     * way, including decryption or parsing, is caught and gives null.
     */
    public static JSONObject validate(Context context, String loginEDCID){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/loginmerge/validate";
        String values = "loginEDCID=" + loginEDCID;

        Log.d(TAG, "loginEDCID: " + loginEDCID);

        String jsonInString;
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);
            EncryptionOperations eo = new EncryptionOperations();

            if(stream != null){
                byte[] buffer = new byte[1024];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                // The reply arrives as a quoted string, so removing every double quote leaves only
                // the encrypted text, which Decrypt turns back into JSON before it is parsed.
                jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    //endregion

    //region Move Methods
    public static boolean addTokenDevice(Context context, String token){
        BufferedInputStream stream;
        String action = "api/device/token/";
        String values = "token=" + token;
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values, true);
            String buffer="";
            if(stream != null){
                byte[] bufferBytes = new byte[1024];
                for (int bytesRead; (bytesRead = stream.read(bufferBytes)) != -1; )
                    buffer = new String(bufferBytes, 0, bytesRead);

                stream.close();
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Fetches api/moves_test with the stored headers and parses the whole body as one JSONObject;
     * a non-success status, a read error or malformed JSON gives null.
     */
    public static JSONObject getMovesTest(Context context){
        String action = "api/moves_test";
        BufferedInputStream stream;
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, null, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                Log.d(TAG, "Get ShipmentsTest ...");
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "Get ShipmentsTest, completed");
                return new JSONObject(result_send_server.toString());
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as getMovesTest against api/moves, but OutOfMemoryError is also caught, so a body too
     * large to hold as bytes and then as a String ends in null instead of propagating.
     */
    public static JSONObject getMoves(Context context){
        String action = "api/moves";
        BufferedInputStream stream;
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, null, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                Log.d(TAG, "Get Shipments ...");
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "Get Shipments, completed");
                return new JSONObject(result_send_server.toString());
            }
        } catch (IOException | OutOfMemoryError | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String readJsonStream(InputStream in) throws IOException {
        JsonReader reader = new JsonReader(new InputStreamReader(in, "UTF-8"));
        reader.beginArray();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        reader.close();
        return "";
    }

    /**
     * Same flow as getMoves against api/only_moves, except that an OutOfMemoryError is not caught
     * here and propagates to the caller.
     */
    public static JSONObject getMoves2(Context context){
        String action = "api/only_moves";
        BufferedInputStream stream;
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, null, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                Log.d(TAG, "Get Shipments ...");
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "Get Shipments, completed");
                return new JSONObject(result_send_server.toString());
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Passes moveId unencoded as the query, so api/move?moveId=<id> is requested; an id containing
     * & or spaces must be encoded by the caller. Null on any failure.
     */
    public static JSONObject getMovePerId(Context context, String moveId){
        String action = "api/move";
        String params = "moveId=" + moveId;
        BufferedInputStream stream;
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, params, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();
                result_send_server.append(new String(IOUtils.toByteArray(stream)));

                stream.close();

                return new JSONObject(result_send_server.toString());
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * POSTs a form body whose moveId field is a comma-separated list fixed in the code rather than
     * taken from a parameter, and parses the reply as one JSONObject, or returns null on failure.
     */
    public static JSONObject getMultipleMoves(Context context){
        String action = "api/multiplemove/";
        String params = "moveId=" + "677778F9-3A8C-4183-9FFE-002CCC14A053,B16045B7-86A5-4C86-84CE-0032D6CF0445,A4D8A200-9378-4213-88B1-0039F89D6F58,9EDE7F34-488E-4624-8085-003F8AA1174E,3BF1114E-02D9-4085-A1DC-0050F4073741,65E5AF46-C032-43AE-ADCA-00754AD75E99,64CE41BF-E1CB-4BE0-B9FA-00E7C57F81B4";
        BufferedInputStream stream;
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_POST, params, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                Log.d(TAG, "Get multiple Shipments ...");
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "Get multiple Shipments, completed");
                return new JSONObject(result_send_server.toString());
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Puts every argument into the path: moveId 5, loginId 9 and deviceId d1 give
     * api/moves/5/assign/9/d1. The reply text is returned without parsing, and null means the
     * status was not 200 or 201 or reading failed. Parts are not encoded, so a slash in any of
     * them adds a path segment.
     */
    public static String getAssignCoordinator(Context context, String moveId, String loginId, String deviceId){
        BufferedInputStream stream;
        String action = "api/moves/" + moveId + "/assign/" + loginId + "/" + deviceId;

        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, null, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();
                return  result_send_server.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Like getAssignCoordinator without the device segment, as
     * api/tasks/<moveId>/assign/<loginId>, but the reply is logged and parsed as a JSONObject;
     * null on failure or malformed JSON.
     */
    public static JSONObject getAssignTask(Context context, String moveId, String loginId){
        BufferedInputStream stream;
        String action = "api/tasks/" + moveId + "/assign/" + loginId;

        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, null, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();
                Log.d(TAG, "resultw: " + result_send_server.toString());
                return new JSONObject(result_send_server.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The date appears both as a path segment and as the form field date; a date containing
     * slashes would become several path segments, so the caller must pass a form that fits in one.
     * The reply is drained and dropped, and the boolean reflects only the status.
     */
    public static boolean setMovesAck(Context context, String date){
        BufferedInputStream stream;
        String action = "api/moves/" + date + "/ack";
        String params = "date=" + date;
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_POST, params, true);
            String buffer="";
            if(stream != null){
                byte[] bufferBytes = new byte[1024];
                for (int bytesRead; (bytesRead = stream.read(bufferBytes)) != -1; )
                    buffer = new String(bufferBytes, 0, bytesRead);

                stream.close();
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Posts one note to api/moves/<id>/notes/<noteId> as a form body joined from the raw
     * arguments. Nothing is encoded, so a subject or note containing & or = would split into extra
     * fields; callers must encode such text first. True means a 200 or 201 reply; the reply text
     * is only logged.
     */
    public static boolean sendNotes(Context context, String id, String noteId, String date, String subject, String note, String modifiedBy){
        BufferedInputStream stream;
        String action = "api/moves/" + id + "/notes/" + noteId;
        String values = "date=" + date + "&subject=" + subject + "&note=" + note + "&modifiedBy=" + modifiedBy;
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values, true);

            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();
                Log.d(TAG, "Result sendNotes ws: " + result_send_server.toString());
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends DELETE to api/moves/<id>/notes/<subject>. As with every DELETE here no body or query
     * goes out, and the last path segment is the subject argument as given. True on 200 or 201.
     */
    public static boolean deleteNote(Context context, String id, String subject){
        BufferedInputStream stream;
        String action = "api/moves/" + id + "/notes/" + subject;
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_DELETE, null, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();
                Log.d(TAG, "Result deleteNote ws: " + result_send_server.toString());
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Posts one task to api/moves/<id>/tasks/<taskId>. The text fields are joined unencoded into
     * the form body, so any with & or = must be encoded by the caller. The reply is only logged;
     * true means a 200 or 201 status.
     */
    public static boolean sendTask(Context context, String id, String taskId, String taskTypeId, String taskType, String task, String completeOn, String completed, String explanation, String loginId){
        BufferedInputStream stream;
        String action = "api/moves/" + id + "/tasks/" + taskId;

        // new tasks are always sent as not completed
        String params = "tasktypeid=" + taskTypeId + "&tasktype=" + taskType + "&task=" + task + "&completeon=" + completeOn + "&completed=false" + "&explanation=" + explanation + "&loginid=" + loginId;

        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_POST, params, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "Result sendTask ws: " + result_send_server.toString());
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Weights and piece count are ints written in decimal, so grossWt 1200 and tareWt 200 give
     * "grossWt=1200&tareWt=200"; netWt is sent as passed and is not computed from them here.
     * String fields go in unencoded. True on 200 or 201.
     */
    public static boolean sendStorage(Context context, String shipmentsId, String storageId, int grossWt, int tareWt, int netWt, int piecesQty, String transactionType, String date, String warehouseId, String storageTypeId){
        BufferedInputStream stream;
        String action = "api/shipments/" + shipmentsId + "/storages/" + storageId;
        String values = "grossWt=" + grossWt + "&tareWt=" + tareWt + "&netWt=" + netWt + "&piecesQty=" + piecesQty + "&transactionType=" + transactionType + "&date=" + date + "&warehouseId=" + warehouseId + "&storageTypeId=" + storageTypeId;
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values, true);

            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();
                Log.d(TAG, "Result sendStorage ws: " + result_send_server.toString());
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Posts the storage slot of one piece to a path three ids deep. The row, tier and piece
     * arguments go out under the keys rowId, tierId and pieceId; nothing is encoded. True on 200
     * or 201.
     */
    public static boolean sendStorageDetail(Context context, String shipmentsId, String storageId, String id, String warehouseId, String bayId, String row, String tier, String piece){
        BufferedInputStream stream;
        String action = "api/shipments/" + shipmentsId  + "/storages/" + storageId + "/detail/" + id;
        String values = "warehouseId=" + warehouseId + "&bayId=" + bayId + "&rowId=" + row + "&tierId=" + tier + "&pieceId=" + piece;
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values, true);

            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();
                Log.d(TAG, "Result sendStorageDetail ws: " + result_send_server.toString());
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Posts one piece's data. cube is a double, so its text comes from Double.toString: 3 becomes
     * "cube=3.0", and very large or very small values switch to exponent form such as 1.0E7.
     * sealNumber and vaultNumber are ints. The log line names it sendPiece. True on 200 or 201.
     */
    public static boolean sendItem(Context context, String id, String pieceId, String itemNumber, String itemDescription, int grossWt, int tareWt, int netWt, String dimension, double cube, int sealNumber, int vaultNumber, String itemCondition, String rowTypeId){
        BufferedInputStream stream;
        String action = "api/shipments/" + id + "/pieces/" + pieceId;
        String values = "itemNumber=" + itemNumber + "&itemDescription=" + itemDescription + "&grossWt=" + grossWt + "&tareWt=" + tareWt + "&netWt=" + netWt +
                "&dimension=" + dimension + "&cube=" + cube + "&sealNumber=" + sealNumber + "&vaultNumber=" + vaultNumber + "&itemCondition=" + itemCondition + "&rowTypeId=" + rowTypeId;
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values, true);

            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();
                Log.d(TAG, "Result sendPiece ws: " + result_send_server.toString());
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * DELETE for one task. The empty values string has no effect, because only GET appends a query
     * and only POST sends a body. True on 200 or 201.
     */
    public static boolean deleteTask(Context context, String id, String taskId){
        BufferedInputStream stream;
        String action = "api/moves/" + id + "/tasks/" + taskId;
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_DELETE, "", true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();
                Log.d(TAG, "Result deleteTask ws: " + result_send_server.toString());
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Marks a task complete with a POST to the task's complete path; the explanation is the only
     * form field and is not encoded. True on 200 or 201.
     */
    public static boolean setCompleteTask(Context context, String id, String taskId, String explanation){
        BufferedInputStream stream;
        String action = "api/moves/" + id + "/tasks/" + taskId + "/complete";
        String params = "explanation=" + explanation;
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_POST, params, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();
                Log.d(TAG, "Result setCompleteTask ws: " + result_send_server.toString());
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Uploads a document as form fields. The document argument is placed in the body as given, so
     * binary content must already be form-safe text; the whole body, document included, is held as
     * one String and then one byte array while it is sent. True on 200 or 201.
     */
    public static boolean sendPicture(Context context, String moveId, String documentId, String description, String date, String filename, String document, String modifiedBy){
        BufferedInputStream stream;
        String action = "api/moves/" + moveId + "/documents/" + documentId;
        String values = "description=" + description + "&date=" + date + "&filename=" + filename + "&document=" + document + "&modifiedBy=" + modifiedBy;
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();
                Log.d(TAG, "Result sendPicture ws: " + result_send_server.toString());
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Downloads api/documents/<id>/file and copies it 512 bytes at a time into the app-private
     * file fileName; MODE_PRIVATE replaces any existing file of that name. Returns true once all
     * bytes are written, false for a non-success status or an I/O error.
     */
    public static boolean getFile(Context context, String id, String fileName){
        BufferedInputStream stream;
        String action = "api/documents/" + id + "/file";
        try {
            Log.d(TAG, "File request");
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, null, true);
            if(stream != null){
                FileOutputStream os = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                byte[] bufferBytes = new byte[512];
                int bytesRead=0;

                Log.d(TAG, "Save file");
                while ((bytesRead = stream.read(bufferBytes)) != -1)
                    os.write(bufferBytes, 0, bytesRead);
                stream.close();
                os.close();
                Log.d(TAG, "Save completed");
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same as getFile for a move's document template, but the whole body is loaded into memory
     * with IOUtils.toByteArray before a single write, so peak memory use matches the file size.
     */
    public static boolean getDocumentTemplate(Context context, String documentTypeId, String moveId, String fileName){
        BufferedInputStream stream;
        String action = "api/moves/" + moveId + "/documents/" + documentTypeId + "/file";
        try {
            Log.d(TAG, "File request");
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, null, true);
            if(stream != null){
                FileOutputStream os = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                Log.d(TAG, "Save file");

                os.write(IOUtils.toByteArray(stream));

                stream.close();
                os.close();
                Log.d(TAG, "Save completed");
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean deletePicture(Context context, String moveId, String filename){
        BufferedInputStream stream;
        String action = "api/moves/" + moveId + "/documents/" + filename;
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_DELETE, null, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();
                Log.d(TAG, "Result deleteDocument ws: " + result_send_server.toString());
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
    //endregion

    //region Dashboard Methods
    public static JSONObject getParameter(Context context){
        // Reads the dashboard parameters as one JSONObject with the stored headers; null on any
        // failure.
        String action = "api/dashboard/parameters";
        BufferedInputStream stream;
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, null, true);

            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                return new JSONObject(result_send_server.toString());
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Posts param as a JSON text body to api/dashboard/<type>; type "moves" posts to
     * api/dashboard/moves. A null param throws at toString before the try. The reply must be a
     * JSON array, otherwise null is returned, as it is on any failed request.
     */
    public static JSONArray getDashboardMove(Context context, JSONObject param, String type){
        String action = "api/dashboard/" + type;
        String values = param.toString();
        BufferedInputStream stream;
        // Switching typeRequest makes serverRequest send Content-Type application/json for this
        // request instead of form encoding.
        typeRequest ="json";
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values, true);
            // The reset follows the call directly, before the body is read, so the JSON setting
            // covers only this one request.
            typeRequest = "none";

            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();
                Log.d(TAG, "Result getDashboardMove ws: " + result_send_server.toString());
                return new JSONArray(result_send_server.toString());
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    //endregion

    //region Chat History Methods
    public static JSONArray getChatHistory(Context context, String id, String loginId1, String loginId2, String date){
        BufferedInputStream stream;
        JSONArray result = null;
        String action = "api/moves/" + id + "/chatHistory/" + loginId1 + "/" + loginId2;
        // The query is "startDate=" plus the encoded date. An empty date falls back to the fixed
        // start value below. A null date throws NullPointerException here, outside the try.
        String values = "startDate=" ;
        if (date.equals(""))
            values += android.net.Uri.encode("08/01/2017 00:00:00");
        else
            values += android.net.Uri.encode(date);

        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);

            if(stream != null){
                byte[] body;
                // The stream is closed in finally, so a read error still releases it before the
                // IOException reaches the outer catch.
                try {
                    body = IOUtils.toByteArray(stream);
                } finally {
                    stream.close();
                }

                return new JSONArray(new String(body));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    //endregion

    //region Shipment Acceptance Method
    public static JSONObject getCountAcceptance(Context context){
        String action = "api/acceptance/count";
        BufferedInputStream stream;
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, null, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                Log.d(TAG, "Get acceptance ...");
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "Get acceptance, completed");
                return new JSONObject(result_send_server.toString());
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads api/acceptance/shortfuses/<shipmentId> as a JSON array. result is never reassigned, so
     * every failure path returns null.
     */
    public static JSONArray getShortfuse(Context context, String shipmentId){
        String action = "api/acceptance/shortfuses/" + shipmentId;
        BufferedInputStream stream;
        JSONArray result = null;
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, null, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                Log.d(TAG, "Get acceptance shortfuses ...");
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "Get acceptance shortfuses, completed");
                return new JSONArray(result_send_server.toString());
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same as getShortfuse for api/acceptance/refusals/<shipmentId>; null on any failure.
     */
    public static JSONArray getRefusals(Context context, String shipmentId){
        String action = "api/acceptance/refusals/" + shipmentId;
        BufferedInputStream stream;
        JSONArray result = null;
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, null, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                Log.d(TAG, "Get acceptance refusals ...");
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "Get acceptance refusals, completed");
                return new JSONArray(result_send_server.toString());
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Posts an empty form body to accept one refusal and returns the reply with every quote
     * removed and then trimmed, so a quoted Accepted followed by a newline becomes Accepted. The
     * empty string comes back both for a failed request and for an empty reply.
     */
    public static String SetAcceptedRefusal(Context context, String refusalId){
        String action = "api/acceptance/refusal/" + refusalId + "/accept";
        BufferedInputStream stream;
        String result ="";

        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_POST, "", true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();
                String jsonLine = result_send_server.toString();
                result = jsonLine.replace("\"","").trim();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads the history of one record as a JSON array. The empty values string makes the URL end
     * in a bare "?". An empty body returns null before parsing, and malformed JSON is caught, so
     * null covers failure, empty reply and bad content alike.
     */
    public static JSONArray getHistory(Context context, String tableName, String recordId, String id){
        String action = "api/acceptance/history/" + tableName + "/" + recordId + "/" + id;
        BufferedInputStream stream;
        String values = "";

        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                if(result_send_server.toString().equals(""))
                    return null;

                return new JSONArray(result_send_server.toString());
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same contract as SetAcceptedRefusal on the shortfuse accept path: quotes stripped, text
     * trimmed, and "" for a failure or an empty reply.
     */
    public static String SetAcceptedShortfuse(Context context, String shortfusecId){
        String action = "api/acceptance/shortfuse/" + shortfusecId + "/accept";
        BufferedInputStream stream;
        String result ="";

        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_POST, "", true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();
                String jsonLine = result_send_server.toString();
                result = jsonLine.replace("\"","").trim();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Unlike the accept calls, this returns null on failure and "" only for a reply that is blank
     * once quotes are removed, so callers can tell the two apart. A non-blank reply comes back
     * with quotes removed but not trimmed: a quoted Refused followed by a space becomes "Refused
     * ".
     */
    public static String SetRefuseShortfuse(Context context, String shortfuseId){
        String action = "api/acceptance/shortfuse/" + shortfuseId + "/refuse";
        BufferedInputStream stream;

        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_POST, "" , true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();
                String jsonLine = result_send_server.toString();
                jsonLine = jsonLine.replace("\"","");

                if(jsonLine.trim().equals(""))
                    return "";
                else
                    return jsonLine;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same three-way result as SetRefuseShortfuse, posted to the refusal path: null on failure, ""
     * for a blank reply, otherwise the unquoted, untrimmed text.
     */
    public static String SetRefuseStandard(Context context, String shortfuseId){
        String action = "api/acceptance/refusal/" + shortfuseId + "/refuse";
        BufferedInputStream stream;

        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_POST, "" , true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();
                String jsonLine = result_send_server.toString();
                jsonLine = jsonLine.replace("\"","");

                if(jsonLine.trim().equals(""))
                    return "";
                else
                    return jsonLine;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Posts an empty body and returns the unquoted reply, or "ok" both for an empty reply and for
     * any failure, so "ok" alone does not show that the server answered. Only an exactly empty
     * string maps to "ok"; a reply of spaces is returned as it is.
     */
    public static String getStatusOffer(Context context, String shipmentId){
        String action = "api/acceptance/offer/" + shipmentId + "/status";
        BufferedInputStream stream;

        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_POST, "" , true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();
                String jsonLine = result_send_server.toString();
                jsonLine = jsonLine.replace("\"","");

                if(jsonLine.equals(""))
                    return "ok";

                return jsonLine;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "ok";
    }

    //endregion

    //region Move Logout Method
    public static String logout(Context context){
        BufferedInputStream stream;
        String result = "";
        String action = "api/logoutbylicense";
        String values = "";

        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values, true);

            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                return  result_send_server.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    //endregion

    //region Move Survey Methods

    public static JSONObject Jobs(Context context, String loginEDCID){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/jobs2";
        EncryptionOperations eo = new EncryptionOperations();

        String jsonInString;
        try {
            String values = "EDCID=" + eo.Encrypt(loginEDCID);
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                if (!result_send_server.toString().trim().equals("")){
                    jsonInString = eo.Decrypt(result_send_server.toString());
                    Log.d(TAG, "jobs: " + jsonInString);
                    result = new JSONObject(jsonInString);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Both the login id and syncId are encrypted, and the finished query is logged. The result
     * starts as an empty JSONObject, so a failed request returns {} rather than null; callers must
     * check for content, not for null.
     */
    public static JSONObject JobsBySyncLogin(Context context, String loginEDCID, String syncId){
        BufferedInputStream stream;
        JSONObject result=new JSONObject();
        String action = "api/survey/jobsNotificationsBySyncLogin2";
        EncryptionOperations eo = new EncryptionOperations();

        String jsonInString;
        try {
            String values = "EDCID=" + eo.Encrypt(loginEDCID) + "&syncId=" + eo.Encrypt(syncId);

            Log.d(TAG, "values: " + values);

            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);

            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                Log.d(TAG, "jobs: " + jsonInString);
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends the encrypted login id and date in the query; the quoted, encrypted reply is unquoted,
     * decrypted and parsed. Null on any failure, decryption errors included, since the catch takes
     * every Exception.
     */
    public static JSONObject ReScheduled(Context context, String loginEDCID, String date){
        BufferedInputStream stream;
        JSONObject reScheduled=null;
        String action = "api/survey/ReSchedule";
        EncryptionOperations eo = new EncryptionOperations();

        try {
            String values = "EDCID=" + eo.Encrypt(loginEDCID) + "&date=" + eo.Encrypt(date);
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                String jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                reScheduled = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reScheduled;
    }

    /**
     * Posts to the shared FileUpdate action. param1 names the target as "UP_" + jobId + "_SC", so
     * job 42 gives UP_42_SC, and param2 carries the date; both are encrypted. The other FileUpdate
     * callers differ mainly in this name pattern and in what param2 carries.
     */
    public static JSONObject jobsFileUpdateRescheduled(Context context, String jobId, String date){
        BufferedInputStream stream;
        JSONObject reScheduled=null;
        String action = "api/survey/FileUpdate/";
        EncryptionOperations eo = new EncryptionOperations();

        try {
            String values = "param1=" + eo.Encrypt("UP_" + jobId + "_SC")+
                            "&param2=" + eo.Encrypt(date);
            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values, true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                String jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                reScheduled = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reScheduled;
    }

    /**
     * The estimate goes into the name only when isBooked equals "yes" ignoring case: job 42 with
     * estimate 3 gives UP_42#3_RC when booked and UP_42_RC otherwise. A null isBooked throws
     * inside the try, so the result is null.
     */
    public static JSONObject jobsCubeSheetReport(Context context, String jobId, String date, String isBooked, String estimate){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/FileUpdate/";
        EncryptionOperations eo = new EncryptionOperations();
        String values ="";
        String fileName="";

        try {
            if(isBooked.toLowerCase().equals("yes"))
                fileName = eo.Encrypt("UP_" + jobId + "#" + estimate + "_RC");
            else
                fileName = eo.Encrypt("UP_" + jobId + "_RC");

            values = "param1=" + fileName + "&param2=" + eo.Encrypt(date);

            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values, true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                String jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same as jobsCubeSheetReport with the suffix _RS: booked job 42 with estimate 3 gives
     * UP_42#3_RS, an unbooked one UP_42_RS.
     */
    public static JSONObject jobsSummaryReport(Context context, String jobId, String date, String isBooked, String estimate){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/FileUpdate/";
        EncryptionOperations eo = new EncryptionOperations();
        String values ="";
        String fileName="";

        try {
            if(isBooked.toLowerCase().equals("yes"))
                fileName = eo.Encrypt("UP_" + jobId + "#" + estimate + "_RS");
            else
                fileName = eo.Encrypt("UP_" + jobId + "_RS");

            values = "param1=" + fileName + "&param2=" + eo.Encrypt(date);

            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values, true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                String jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Suffix _JO with the same case-insensitive booked rule; the plain name, such as UP_42_JO, is
     * kept apart from its encrypted form so it can be logged.
     */
    public static JSONObject jobsFileUpdate(Context context, String jobId, String date, String isBooked, String estimate){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/FileUpdate/";
        EncryptionOperations eo = new EncryptionOperations();
        String values ="";
        String fileName="";

        try {
            String encryptedFileName;
            if(isBooked.toLowerCase().equals("yes")) {
                fileName = "UP_" + jobId + "#" + estimate + "_JO";
                encryptedFileName = eo.Encrypt(fileName);
            }
            else{
                fileName = "UP_" + jobId + "_JO";
                encryptedFileName = eo.Encrypt(fileName);
            }
            Log.d(TAG, "FileUpdate name: " + fileName);
            values = "param1=" + encryptedFileName + "&param2=" + eo.Encrypt(date);

            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values, true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                String jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Appends the server id after _P_: job 42, estimate 3 and srvrId 7 give UP_42#3_P_7 when
     * booked, otherwise UP_42_P_7.
     */
    public static JSONObject jobsFileSurveyItemPictureUpdate(Context context, String jobId, String srvrId, String date, String isBooked,String estimate){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/FileUpdate/";
        EncryptionOperations eo = new EncryptionOperations();
        String values ="";
        String fileName="";

        try {
            if(isBooked.toLowerCase().equals("yes"))
                fileName = eo.Encrypt("UP_" + jobId  + "#" + estimate + "_P_" + srvrId);
            else
                fileName = eo.Encrypt("UP_" + jobId + "_P_" + srvrId);

            values = "param1=" + fileName + "&param2=" + eo.Encrypt(date);

            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values, true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                String jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Sends the login id as param1 and the deviceId argument under the key syncId, both encrypted,
     * in a GET query, and returns the decrypted reply object or null.
     */
    public static JSONObject NotificationAckBySyncLogin(Context context, String loginEDCID, String deviceId){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/NotificationsAckBySyncLogin";
        EncryptionOperations eo = new EncryptionOperations();

        try {
            String values = "param1=" + eo.Encrypt(loginEDCID) + "&syncId=" + eo.Encrypt(deviceId);

            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);

            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                String jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Names the file "UP_" + jobId + "_CP" and takes no date argument; the plain name is logged
     * before it is encrypted.
     */
    public static JSONObject jobsFileCopyJob(Context context, String jobId, String date){
        BufferedInputStream stream;
        JSONObject reScheduled=null;
        String action = "api/survey/FileUpdate/";
        EncryptionOperations eo = new EncryptionOperations();
        String values;

        Log.d(TAG, "Json File: UP_" + jobId + "_CP" );
        try {
            values = "param1=" + eo.Encrypt("UP_" + jobId + "_CP") + "&param2=" + eo.Encrypt("");
            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values, true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                String jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                reScheduled = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reScheduled;
    }

    /**
     * Sends the encrypted job id under the key offerId and returns the decrypted reply object, or
     * null on failure.
     */
    public static JSONObject completedSurveyInformation(Context context, String jobId){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/CompletedJobInformation";
        EncryptionOperations eo = new EncryptionOperations();

        try {
            String values = "offerId=" + eo.Encrypt(jobId);
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);

            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                String jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Calls an external directions service over a plain HttpURLConnection, without the backend's
     * headers. The base address comes from the movecoordinator.mapquest system property or the
     * built-in default, and values is appended as the caller's ready-made query. Returns the body
     * text, or "" for any status other than 200 or 201 and for connection errors.
     */
    public static String serverRequestMapQuest(Context context, String values) {
        StringBuilder result_send_server = null;
        String action = System.getProperty("movecoordinator.mapquest", "http://www.mapquestapi.com/directions/v2/routematrix?") + values;

        try {
            HttpURLConnection httpConnection = (HttpURLConnection) new URL(action).openConnection();
            httpConnection.setRequestMethod(RestFulClient.METHOD_GET);
            httpConnection.setDoOutput(false);

            httpConnection.connect();

            int responseCode = httpConnection.getResponseCode();
            // Codes without a case here, such as 400, pass through the switch with the builder
            // still null, which the return turns into "".
            switch (responseCode) {
                case HttpURLConnection.HTTP_OK:
                case HttpURLConnection.HTTP_CREATED:
                    // a failed read keeps whatever was received so far
                    try {
                        BufferedInputStream stream = new BufferedInputStream(httpConnection.getInputStream());
                        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                        result_send_server = new StringBuilder();
                        String line;
                        // readLine drops line breaks, so the lines are joined with nothing between
                        // them: a body split over three lines as {, "a":1 and } comes back as
                        // {"a":1}. The reader uses the platform default charset.
                        while ((line = reader.readLine()) != null)
                            result_send_server.append(line);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Log.d(TAG,"HTTP_OK");
                    break;
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    Log.d(TAG,"HTTP_UNAUTHORIZED");
                    break;
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    Log.d(TAG,"HTTP_INTERNAL_ERROR");
                    break;
                case HttpURLConnection.HTTP_FORBIDDEN:
                    Log.d(TAG,"HTTP_FORBIDDEN " + httpConnection.getResponseMessage());
                    break;
                case HttpURLConnection.HTTP_NOT_FOUND:
                    Log.d(TAG,"HTTP_NOT_FOUND " + httpConnection.getResponseMessage());
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();

        }
        return result_send_server == null ? "" : result_send_server.toString();
    }

    /**
     * Name "UP_" + jobId + "_ED", so job 42 gives UP_42_ED, with the encrypted date; there is no
     * booked variant.
     */
    public static JSONObject jobsFileUpdateEditJob(Context context, String jobId, String date){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/FileUpdate/";
        EncryptionOperations eo = new EncryptionOperations();
        String values ="";
        String fileName="";

        try {
            fileName = eo.Encrypt("UP_" + jobId + "_ED");

            values = "param1=" + fileName + "&param2=" + eo.Encrypt(date);

            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values, true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                String jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Name "UP_" + jobId + "_NW", so job 42 gives UP_42_NW, with the encrypted date; the flow
     * matches jobsFileUpdateEditJob.
     */
    public static JSONObject jobsFileUpdateNewJob(Context context, String jobId, String date){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/FileUpdate/";
        EncryptionOperations eo = new EncryptionOperations();
        String values ="";
        String fileName="";

        try {
            fileName = eo.Encrypt("UP_" + jobId + "_NW");

            values = "param1=" + fileName + "&param2=" + eo.Encrypt(date);

            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values, true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                String jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Here isBooked is compared case-sensitively, so only "yes" gives the _EB_ name and "Yes"
     * falls to _ES_. With job 42 and estimate 2 the names are UP_42_EB_2 and UP_42_ES_2; estimate
     * is an int written in decimal.
     */
    public static JSONObject jobsFileUpdateEstimate(Context context, String jobId, String date, String isBooked, int estimate){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/FileUpdate/";
        EncryptionOperations eo = new EncryptionOperations();

        String fileParam ="";
        try {
            if(isBooked.equals("yes"))
                fileParam = "UP_" + jobId + "_EB_" + estimate;
            else
                fileParam = "UP_" + jobId + "_ES_" + estimate;

            String values = "param1=" + eo.Encrypt(fileParam) + "&param2=" + eo.Encrypt(date);
            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values, true);

            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                String jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same case-sensitive rule as jobsFileUpdateEstimate with _RB_ and _RE_: job 42, estimate 2,
     * not booked gives UP_42_RE_2. isBooked is logged before the check.
     */
    public static JSONObject jobsEstimatedReport(Context context, String jobId, String date, String isBooked, int estimate){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/FileUpdate/";
        EncryptionOperations eo = new EncryptionOperations();

        String fileParam ="";
        Log.d(TAG, "isBooked: " + isBooked);

        try {
            if(isBooked.equals("yes")){
                fileParam ="UP_" + jobId + "_RB_" + estimate;
            }
            else{
                fileParam = "UP_" + jobId + "_RE_" + estimate;
            }

            String values = "param1=" + eo.Encrypt(fileParam) + "&param2=" + eo.Encrypt(date);

            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values, true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                String jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends the encrypted login id in the query; the decrypted reply is logged and parsed, and
     * null is returned on any failure.
     */
    public static JSONObject NewFavoriteItems(Context context, String loginEDCID){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/newFavoriteItems";
        EncryptionOperations eo = new EncryptionOperations();

        String jsonInString;
        try {
            String values = "EDCID=" + eo.Encrypt(loginEDCID);
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);

            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                Log.d(TAG,"newfavorite: " + jsonInString);
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same encrypted query and decrypt-and-parse flow against the survey catalogs action; null on
     * any failure.
     */
    public static JSONObject JobCatalogs(Context context, String loginEDCID){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/newCatalogsWithDeleted";
        EncryptionOperations eo = new EncryptionOperations();
        String jsonInString;
        try {
            String values = "EDCID=" + eo.Encrypt(loginEDCID) ;
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));

                stream.close();
                jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Same decrypt-and-parse flow against the estimates catalog action, with log lines written
     * before and after the body is read.
     */
    public static JSONObject catalogs(Context context, String loginEDCID){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/estimates/Catalogs";
        EncryptionOperations eo = new EncryptionOperations();
        String jsonInString;

        try {
            String values = "EDCID=" + eo.Encrypt(loginEDCID) ;
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                Log.d(TAG, "Load catalog file");
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                Log.d(TAG, "Complete catalog file");
                stream.close();

                jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends three encrypted query fields: the login id as EDCID, mode as param1 and the job id as
     * param2. mode and the job id are also logged in plain text before and after the call.
     */
    public static JSONObject AutomaticTariffs(Context context, String loginEDCID, String mode, String jobId){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/estimates/AutomaticTariffs";
        EncryptionOperations eo = new EncryptionOperations();

        String jsonInString;
        try {
            String values = "EDCID=" + eo.Encrypt(loginEDCID)
                            + "&param1=" + eo.Encrypt(mode)
                            + "&param2=" + eo.Encrypt(jobId);

            Log.d(TAG, "Sent request of: " +  mode + ", id: " + " " + jobId );
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);

            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();
                Log.d(TAG, "Received request of: " +  mode + ", id: " + " " + jobId );
                jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same three encrypted fields as AutomaticTariffs, sent to the acknowledgement action without
     * logging; null on failure.
     */
    public static JSONObject AutomaticAckTariff(Context context, String loginEDCID, String mode, String jobId){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/estimates/AutomaticAckTariff";
        EncryptionOperations eo = new EncryptionOperations();
        String jsonInString;

        try {
            String values = "EDCID=" + eo.Encrypt(loginEDCID)
                            + "&param1=" + eo.Encrypt(mode)
                            + "&param2=" + eo.Encrypt(jobId);
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);

            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();
                jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));

                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Name "UP_" + jobId + "_PI_" + estimate, so job 42 with estimate 3 gives UP_42_PI_3, and
     * param2 is the encrypted pictureFile content rather than a date. The same "complete" line is
     * logged on success and after a failure.
     */
    public static JSONObject jobsFileInventoryPictureUpdate(Context context, String jobId, int estimate, String pictureFile){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/FileUpdate/";
        EncryptionOperations eo = new EncryptionOperations();
        String values;
        String fileName="";
        fileName = "UP_" + jobId + "_PI_" + estimate;

        try {
            Log.d(TAG, "ItemsPictureFile: UP_" + jobId + "_PI_" + estimate );
            values = "param1=" + eo.Encrypt(fileName) + "&param2=" + eo.Encrypt(pictureFile);

            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values, true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                String jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                result = new JSONObject(jsonInString);
                Log.d(TAG, "ItemsPictureFile: complete" );
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "ItemsPictureFile: complete" );
        }
        return result;
    }

    /**
     * The caller supplies the full file name; both it and jobPictures are encrypted into param1
     * and param2 of the FileUpdate action.
     */
    public static JSONObject jobsFileInventoryDocUpdate(Context context, String jobId, String fileName, String jobPictures){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/FileUpdate/";
        EncryptionOperations eo = new EncryptionOperations();
        String values;

        Log.d(TAG, "JobPictures: " + fileName);

        try {
            values = "param1=" + eo.Encrypt(fileName) + "&param2=" + eo.Encrypt(jobPictures);
            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values, true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                String jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Name "UP_" + jobId + "_RI"; both fields are encrypted first, which keeps the plain name
     * available for the log line.
     */
    public static JSONObject jobsInventoryReport(Context context, String jobId, String date){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/FileUpdate/";
        EncryptionOperations eo = new EncryptionOperations();
        String values;
        String fileName="UP_" + jobId + "_RI";

        try {
            String encryptedFileName = eo.Encrypt(fileName);
            String encryptedDate = eo.Encrypt(date);

            Log.d(TAG, "InventoryReport: " + fileName);
            values = "param1=" + encryptedFileName + "&param2=" + encryptedDate;

            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values, true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));

                stream.close();

                String jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                Log.d(TAG, "result inventory report: " + jsonInString);
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Posts to a separate action with the encrypted job id as jobEDCID and the encrypted
     * jobPictures as fileContent, and logs the decrypted reply.
     */
    public static JSONObject sendInventoryReport(Context context, String jobId, String jobPictures){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/postInventoryReport";
        EncryptionOperations eo = new EncryptionOperations();
        String values;

        try {
            values = "jobEDCID=" + eo.Encrypt(jobId) + "&fileContent=" + eo.Encrypt(jobPictures);
            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values, true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                String jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                Log.d(TAG, "result inventory report: " + jsonInString);
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The reply is unquoted, decrypted, logged and parsed like the other survey calls; null on any
     * failure.
     */
    public static JSONObject postCompleteInventory(Context context, String jobId){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/completeInventoryInfo";

        EncryptionOperations eo = new EncryptionOperations();

        try {
            eo.Encrypt(jobId);
            // the job id is sent in plain text
            String values = "JobID=" + jobId;
            Log.d(TAG, "values: " + values);

            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values, true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));

                stream.close();

                String jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                Log.d(TAG, "result completeInventoryInfo: " + jsonInString);
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Name "UP_" + jobId + "_IN" with the encrypted date; the plain name is logged before the
     * request.
     */
    public static JSONObject jobsFileUpdateInventory(Context context, String jobId, String date){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/FileUpdate/";
        EncryptionOperations eo = new EncryptionOperations();
        String values;

        Log.d(TAG, "Json File: UP_" + jobId + "_IN" );

        try {
            values = "param1=" + eo.Encrypt("UP_" + jobId + "_IN") + "&param2=" + eo.Encrypt(date);
            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values, true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                Log.d(TAG, "Complete, items sent" );
                stream.close();

                String jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Archives by default: delegates to the four-argument form with archive set to true.
     */
    public static JSONObject setArchiveQueue(Context context, String loginEDCID, String jobId){
        return setArchiveQueue(context, loginEDCID, jobId, true);
    }

    /** archive false takes the job out of the archive (a restore). */
    public static JSONObject setArchiveQueue(Context context, String loginEDCID, String jobId, boolean archive){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/setArchiveQueue";
        EncryptionOperations eo = new EncryptionOperations();

        String jsonInString;
        try {
            String values = "EDCID=" + eo.Encrypt(loginEDCID) + "&val=" + eo.Encrypt(jobId)
                    + "&archive=" + eo.Encrypt(String.valueOf(archive));
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);

            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Encrypts loginId and deviceId into the query and returns the decrypted reply object, or null
     * on any failure.
     */
    public static JSONObject syncLogin(Context context, String loginId, String deviceId){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/SetSyncLogin";
        EncryptionOperations eo = new EncryptionOperations();

        String jsonInString;
        try {
            String values = "loginId=" + eo.Encrypt(loginId) + "&deviceId=" + eo.Encrypt(deviceId);
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);

            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * srvrId goes out as param1 and offerId as param2, both encrypted; the plain values are logged
     * first.
     */
    public static JSONObject jobsGetFile(Context context, String srvrId, String offerId){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/getfile";
        EncryptionOperations eo = new EncryptionOperations();
        String values = "";

        Log.d(TAG, "data templateId: " + srvrId);
        Log.d(TAG, "data moveId: " + offerId);

        String jsonInString;
        try {
            String encryptedOfferId = eo.Encrypt(offerId);
            values = "param1=" + eo.Encrypt(srvrId) + "&param2=" + encryptedOfferId;
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);

            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * POST with an empty form body, so Content-Length is 0; the reply is plain JSON, not
     * encrypted, and parse errors give null.
     */
    public static JSONObject getCurrentVersionApp(Context context){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/currentversion";
        String values = "";

        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values, true);

            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();
                result = new JSONObject(result_send_server.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    //Time OFF
    public static JSONObject setEstimatorTimeOff(Context context, String offers){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/estimator/timeoff";
        typeRequest ="json";

        try {
            Log.d(TAG, "Action: api/survey/estimator/timeoff values: " + offers);
            stream = serverRequest(context, action, RestFulClient.METHOD_POST, offers, true);
            typeRequest = "none";

            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();
                result = new JSONObject(result_send_server.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends the encrypted login id; the decrypted reply is logged and parsed, and null is returned
     * on any failure.
     */
    public static JSONObject getBillingFuel(Context context, String loginEDCID){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/estimates/billingfuel";
        EncryptionOperations eo = new EncryptionOperations();

        String jsonInString;
        try {
            String values = "EDCID=" + eo.Encrypt(loginEDCID);
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);

            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                Log.d(TAG, "Response: " + jsonInString);
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Starts from an empty JSONObject, so a failed request or malformed reply returns {} rather
     * than null.
     */
    public static JSONObject getTimeOffInitial(Context context){
        BufferedInputStream stream;
        JSONObject result=new JSONObject();
        String action = "api/survey/estimator/timeoff";

        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, null, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                Log.d(TAG, "getTimeOffInitial ...");
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "getTimeOffInitials, completed");
                result = new JSONObject(result_send_server.toString());
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * timeOffId is appended unencoded as the last path segment; like getTimeOffInitial it returns
     * {} on failure.
     */
    public static JSONObject getTimeOffInitialChanges(Context context, String timeOffId){
        String action = "api/survey/estimator/timeoff/changes/" + timeOffId;
        BufferedInputStream stream;
        JSONObject result=new JSONObject();

        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, null, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                Log.d(TAG, "getTimeOffInitialChanges ...");
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "getTimeOffInitialChanges, completed");
                result = new JSONObject(result_send_server.toString());
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    //endregion

    public static JSONArray getCompanyParameters(Context context){
        String action = "api/companyparameters";
        BufferedInputStream stream;
        JSONArray result=new JSONArray();

        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, null, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                Log.d(TAG, "companyparameters ...");
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "companyparameters, completed");
                result = new JSONArray(result_send_server.toString());
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    //region New Shipment Management
    //region New Move (api/v1/moves)
    public static JSONArray getMoves_shipmentManagement(Context context, String dateTime, int pageNumber, int pageSize){
        String action = "api/v1/moves";
        // This call is paged, from pageNumber on. Page 2 of 50 sends
        // modifiedOn=<dateTime>&pageNumber=2&recordsPerPage=50. dateTime is not encoded, so spaces
        // or '+' must be encoded by the caller.
        String values =  "modifiedOn="  + dateTime + "&pageNumber=" + pageNumber + "&recordsPerPage=" + pageSize ;
        BufferedInputStream stream;
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                Log.d(TAG, "Get Shipments ...");
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "Get Shipments, completed");
                JSONArray moves = new JSONArray(result_send_server.toString());
                // A full page means more may follow: the next pages are added, and null is
                // returned when one of them fails.
                if (moves.length() == pageSize) {
                    // With pageSize 50, pages of 50, 50 and 12 items make three requests and
                    // return 112 items in page order. If the total is an exact multiple, say 100,
                    // a third request returns an empty array, which ends the chain. Each page adds
                    // one level of recursion.
                    JSONArray next = getMoves_shipmentManagement(context, dateTime, pageNumber + 1, pageSize);
                    if (next == null)
                        return null;
                    for (int i = 0; i < next.length(); i++)
                        moves.put(next.get(i));
                }
                return moves;
            }
        } catch (IOException | OutOfMemoryError | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each per-move getter from here on requests api/v1/moves/<moveId>/<part> with an empty query,
     * so the URL ends in a bare "?", and returns the body as a JSON array, or null on failure,
     * OutOfMemoryError included.
     */
    public static JSONArray getMoveDate_shipmentManagement(Context context, String moveId){
        String action = "api/v1/moves/" + moveId + "/dates";
        BufferedInputStream stream;
        String values = "";
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                Log.d(TAG, "Get MoveDate ...");
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "Get MoveDate, completed");
                Log.d(TAG, "Get MoveDate: " + result_send_server.toString());
                return new JSONArray(result_send_server.toString());
            }
        } catch (IOException | OutOfMemoryError | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same per-move pattern for the tasks part; this one does not log the body text.
     */
    public static JSONArray getMoveTask_ShipmentManagement(Context context, String moveId){
        String action = "api/v1/moves/" + moveId + "/tasks";
        BufferedInputStream stream;
        String values = "";
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                Log.d(TAG, "Get MoveTask ...");
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "Get MoveTask, completed");
                return new JSONArray(result_send_server.toString());
            }
        } catch (IOException | OutOfMemoryError | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same per-move pattern for the locations part, with the body text logged before parsing.
     */
    public static JSONArray getMoveLocations_shipmentManagement(Context context, String moveId){
        String action = "api/v1/moves/" + moveId + "/locations";
        BufferedInputStream stream;
        String values = "";
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                Log.d(TAG, "Get MoveLocations ...");
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "Get MoveLocations, completed");
                Log.d(TAG, "Get MoveLocations: " + result_send_server.toString());
                return new JSONArray(result_send_server.toString());
            }
        } catch (IOException | OutOfMemoryError | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same per-move pattern for the status part; the reply is expected as a JSON array even for a
     * single status.
     */
    public static JSONArray getMoveStatus_shipmentManagement(Context context, String moveId){
        String action = "api/v1/moves/" + moveId + "/status";
        BufferedInputStream stream;
        String values = "";
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                Log.d(TAG, "Get MoveStatus ...");
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "Get MoveStatus, completed");
                Log.d(TAG, "Get MoveStatus: " + result_send_server.toString());
                return new JSONArray(result_send_server.toString());
            }
        } catch (IOException | OutOfMemoryError | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same per-move pattern for the notes part, with the body logged.
     */
    public static JSONArray getMoveNotes_shipmentManagement(Context context, String moveId){
        String action = "api/v1/moves/" + moveId + "/notes";
        BufferedInputStream stream;
        String values = "";
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                Log.d(TAG, "Get MoveNotes ...");
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "Get MoveNotes, completed");
                Log.d(TAG, "Get MoveNotes: " + result_send_server.toString());
                return new JSONArray(result_send_server.toString());
            }
        } catch (IOException | OutOfMemoryError | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same per-move pattern for the weights part, with the body logged.
     */
    public static JSONArray getMoveWeights_shipmentManagement(Context context, String moveId){
        String action = "api/v1/moves/" + moveId + "/weights";
        BufferedInputStream stream;
        String values = "";
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                Log.d(TAG, "Get MoveWeights ...");
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "Get MoveWeights, completed");
                Log.d(TAG, "Get MoveWeights: " + result_send_server.toString());
                return new JSONArray(result_send_server.toString());
            }
        } catch (IOException | OutOfMemoryError | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same per-move pattern for the documents part, with the body logged.
     */
    public static JSONArray getMoveDocuments_shipmentManagement(Context context, String moveId){
        String action = "api/v1/moves/" + moveId + "/documents";
        BufferedInputStream stream;
        String values = "";
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                Log.d(TAG, "Get MoveDocuments ...");
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "Get MoveDocuments, completed");
                Log.d(TAG, "Get MoveDocuments: " + result_send_server.toString());
                return new JSONArray(result_send_server.toString());
            }
        } catch (IOException | OutOfMemoryError | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same per-move pattern for the myinfo part, with the body logged.
     */
    public static JSONArray getMoveMyInfo_shipmentManagement(Context context, String moveId){
        String action = "api/v1/moves/" + moveId + "/myinfo";
        BufferedInputStream stream;
        String values = "";
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                Log.d(TAG, "Get MoveMyInfo ...");
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "Get MoveMyInfo, completed");
                Log.d(TAG, "Get MoveMyInfo: " + result_send_server.toString());
                return new JSONArray(result_send_server.toString());
            }
        } catch (IOException | OutOfMemoryError | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    //endregion

    //region New Tasks Type (api/v1/tasktypes)
    public static JSONArray getMoveTaskType_shipmentManagement(Context context){
        // Reads the task type list, which is not tied to a move; empty query, JSON array result,
        // null on failure.
        String action = "api/v1/tasktypes";
        BufferedInputStream stream;
        String values = "";
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                Log.d(TAG, "Get TaskType ...");
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "Get TaskType, completed");
                Log.d(TAG, "Get TaskType: " + result_send_server.toString());
                return new JSONArray(result_send_server.toString());
            }
        } catch (IOException | OutOfMemoryError | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    //endregion

    //region New Documents Type (api/v1/documenttemplates)
    public static JSONArray getMoveDocumentTemplates_shipmentManagement(Context context){
        // Reads the document template list; same empty-query, array-or-null contract as the task
        // types.
        String action = "api/v1/documenttemplates";
        BufferedInputStream stream;
        String values = "";
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                Log.d(TAG, "Get documenttemplates ...");
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "Get documenttemplates, completed");
                Log.d(TAG, "Get documenttemplates: " + result_send_server.toString());
                return new JSONArray(result_send_server.toString());
            }
        } catch (IOException | OutOfMemoryError | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    //endregion

    //region New Coordinators (api/v1/coordinators)
    public static JSONArray getMoveCoordinators_shipmentManagement(Context context){
        // Reads the coordinator list; same empty-query, array-or-null contract.
        String action = "api/v1/coordinators";
        BufferedInputStream stream;
        String values = "";
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                Log.d(TAG, "Get Coordinators ...");
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "Get Coordinators, completed");
                Log.d(TAG, "Get Coordinators: " + result_send_server.toString());
                return new JSONArray(result_send_server.toString());
            }
        } catch (IOException | OutOfMemoryError | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    //endregion

    //region New Warehouses (api/v1/warehouses)
    public static JSONArray getMoveWarehouse_labels(Context context){
        // Reads api/v1/warehouselabels as a JSON array with an empty query; null on failure.
        String action = "api/v1/warehouselabels";
        BufferedInputStream stream;
        String values = "";
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                Log.d(TAG, "Get warehouselabels ...");
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "Get warehouselabels, completed");
                return new JSONArray(result_send_server.toString());
            }
        } catch (IOException | OutOfMemoryError | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * modifiedOn goes into the query unencoded, so a timestamp with spaces or + must be encoded by
     * the caller. Unlike storages, this call is not paged.
     */
    public static JSONArray getMoveWarehouse(Context context, String modifiedOn){
        String action = "api/v1/warehouses";
        BufferedInputStream stream;
        String values = "modifiedOn=" + modifiedOn;
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                Log.d(TAG, "Get warehouses ...");
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "Get warehouses, completed");
                return new JSONArray(result_send_server.toString());
            }
        } catch (IOException | OutOfMemoryError | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the bays of one warehouse from a path built from the unencoded warehouseId.
     */
    public static JSONArray getMoveWarehouse_Bay(Context context, String warehouseId){
        String action = "api/v1/warehouses/" + warehouseId + "/bays";
        BufferedInputStream stream;
        String values = "";
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                Log.d(TAG, "Get bays ...");
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "Get bays, completed");
                return new JSONArray(result_send_server.toString());
            }
        } catch (IOException | OutOfMemoryError | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the rows of one bay; both ids are path segments and are not encoded.
     */
    public static JSONArray getMoveWarehouse_Bay_Row(Context context, String warehouseId, String bayId){
        String action = "api/v1/warehouses/" + warehouseId + "/bays/" + bayId + "/rows";
        BufferedInputStream stream;
        String values = "";
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                Log.d(TAG, "Get rows ...");
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "Get rows, completed");
                return new JSONArray(result_send_server.toString());
            }
        } catch (IOException | OutOfMemoryError | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Deepest of the warehouse lookups: warehouse w1, bay b2 and row r3 request
     * api/v1/warehouses/w1/bays/b2/rows/r3/tiers.
     */
    public static JSONArray getMoveWarehouse_Bay_Row_Tiers(Context context, String warehouseId, String bayId, String rowId){
        String action = "api/v1/warehouses/" + warehouseId + "/bays/" + bayId + "/rows/" + rowId + "/tiers";
        BufferedInputStream stream;
        String values = "";
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                Log.d(TAG, "Get tiers ...");
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "Get tiers, completed");
                return new JSONArray(result_send_server.toString());
            }
        } catch (IOException | OutOfMemoryError | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the row type list with an empty query; JSON array or null.
     */
    public static JSONArray getMoveWarehouse_RowTypes(Context context){
        String action = "api/v1/rowtypes";
        BufferedInputStream stream;
        String values = "";
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                Log.d(TAG, "Get rowtypes ...");
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "Get rowtypes, completed");
                return new JSONArray(result_send_server.toString());
            }
        } catch (IOException | OutOfMemoryError | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the storage type list with an empty query; JSON array or null.
     */
    public static JSONArray getMoveWarehouse_StorageTypes(Context context){
        String action = "api/v1/storagetypes";
        BufferedInputStream stream;
        String values = "";
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                Log.d(TAG, "Get StorageTypes ...");
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "Get StorageTypes, completed");
                return new JSONArray(result_send_server.toString());
            }
        } catch (IOException | OutOfMemoryError | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static JSONArray getMoveWarehouse_Storages(Context context, String modifiedOn, int pageNumber, int recordsPerPage){
        String action = "api/v1/storages";
        // Paged like getMoves_shipmentManagement, from pageNumber on. modifiedOn goes in unencoded.
        String values =  "modifiedOn="  + modifiedOn + "&pageNumber=" + pageNumber + "&recordsPerPage=" + recordsPerPage ;
        BufferedInputStream stream;
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();

                Log.d(TAG, "Get Storages ...");
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();

                Log.d(TAG, "Get Storages, completed");
                Log.d(TAG, "Get Storages: " + result_send_server.toString());
                JSONArray storages = new JSONArray(result_send_server.toString());
                // A full page means more may follow: the next pages are added, and null is
                // returned when one of them fails.
                if (storages.length() == recordsPerPage) {
                    // With recordsPerPage 100, pages of 100, 100 and 37 give 237 items after three
                    // requests; if the last page fails, the two already read are discarded and
                    // null is returned.
                    JSONArray next = getMoveWarehouse_Storages(context, modifiedOn, pageNumber + 1, recordsPerPage);
                    if (next == null)
                        return null;
                    for (int i = 0; i < next.length(); i++)
                        storages.put(next.get(i));
                }
                return storages;
            }
        } catch (IOException | OutOfMemoryError | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    //endregion
    //endregion

    //region Move Inventory Methods
    public static JSONObject getInventoryInformation(Context context, String shipmentId){
        BufferedInputStream stream;
        JSONObject result=null;
        JSONArray resultDown = new JSONArray();
        EncryptionOperations eo = new EncryptionOperations();
        String jsonInString;
        String action = "api/survey/getInventoryBySpecialist";

        try {
            String values = "jobId=" + shipmentId.trim();
            Log.d(TAG, "values: " + values);

            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                Log.d(TAG, "Load inventorySpecialist file");
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                Log.d(TAG, "Complete inventorySpecialist file");
                stream.close();

                jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                Log.d(TAG, "Response: " + jsonInString);

                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same flow as getInventoryInformation against the ISO inventory action; null on any failure.
     */
    public static JSONObject getInventoryInformationISO(Context context, String shipmentId){
        BufferedInputStream stream;
        JSONObject result=null;
        JSONArray resultDown = new JSONArray();
        EncryptionOperations eo = new EncryptionOperations();
        String jsonInString;
        String action = "api/survey/getInventoryISOBySpecialist";

        try {
            String values = "jobId=" + shipmentId.trim();
            Log.d(TAG, "values: " + values);

            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                Log.d(TAG, "Load inventorySpecialist file");
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                Log.d(TAG, "Complete inventorySpecialist file");
                stream.close();

                jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                Log.d(TAG, "Response: " + jsonInString);

                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Encrypts the inventory text jbe and the job id and posts them as infoJson and EDCID; the
     * reply is unquoted and decrypted like the GET calls.
     */
    public static JSONObject postSendInventoryToSpecialist(Context context , String jobId, String jbe){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/inventoryInfo2";
        EncryptionOperations eo = new EncryptionOperations();

        try {
            jbe = eo.Encrypt(jbe);
            String values = "EDCID=" + eo.Encrypt(jobId) + "&infoJson=" + jbe;

            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values ,true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                Log.d(TAG, "Complete, items sent" );
                stream.close();

                String jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same as postSendInventoryToSpecialist against the ISO inventory action.
     */
    public static JSONObject postSendInventoryISOToSpecialist(Context context , String jobId, String jbe){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/inventoryInfoISO";
        EncryptionOperations eo = new EncryptionOperations();

        try {
            jbe = eo.Encrypt(jbe);
            String values = "EDCID=" + eo.Encrypt(jobId) + "&infoJson=" + jbe;

            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values ,true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                Log.d(TAG, "Complete, items sent" );
                stream.close();

                String jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same request as jobsFileInventoryPictureUpdate, named from shipmentId: shipment 42 with
     * estimate 3 gives UP_42_PI_3, and the picture text is encrypted into param2.
     */
    public static JSONObject postInventoryItemPicture(Context context,String shipmentId, int estimate, String Picture){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/FileUpdate/";
        EncryptionOperations eo = new EncryptionOperations();
        String values;
        String fileName="";
        fileName = "UP_" + shipmentId + "_PI_" + estimate;

        try {
            Log.d(TAG, "ItemsPictureFile: UP_" + shipmentId + "_PI_" + estimate );
            Picture = eo.Encrypt(Picture);
            values = "param1=" + eo.Encrypt(fileName) + "&param2=" + Picture;

            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values, true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                String jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                result = new JSONObject(jsonInString);
                Log.d(TAG, "ItemsPictureFile: complete" );
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "ItemsPictureFile: complete" );
        }
        return result;
    }

    /**
     * Same request as jobsFileInventoryDocUpdate: the caller's file name and jobPictures are both
     * encrypted into param1 and param2.
     */
    public static JSONObject postInventoryDoc(Context context, String shipmentId, String fileName, String jobPictures){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/FileUpdate/";
        EncryptionOperations eo = new EncryptionOperations();
        String values;

        Log.d(TAG, "JobPictures: " + fileName);

        try {
            values = "param1=" + eo.Encrypt(fileName) + "&param2=" + eo.Encrypt(jobPictures);
            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values, true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                String jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * encryptedFileName is placed into param1 as passed, so the caller must encrypt it; only the
     * image text is encrypted here.
     */
    public static JSONObject postSendSignatureInventory(Context context, String shipmentId, String encryptedFileName, String resizedImage2){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/FileUpdate/";
        EncryptionOperations eo = new EncryptionOperations();

        try {
            String values = "param1=" + encryptedFileName + "&param2=" + eo.Encrypt(resizedImage2);

            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values, true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                String jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * inventoryId is encrypted into the query; the decrypted reply is parsed, and null is returned
     * on failure.
     */
    public static JSONObject getInventoryReport(Context context, String inventoryId){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/getInventoryReport";
        EncryptionOperations eo = new EncryptionOperations();

        try {
            String values = "inventoryId=" + eo.Encrypt(inventoryId);
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);

            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                String jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * No parameters: the empty query gives a URL ending in a bare "?". The reply is unquoted and
     * decrypted like the others.
     */
    public static JSONObject getInventoryISO(Context context){
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/getISOCatalogs";
        EncryptionOperations eo = new EncryptionOperations();

        String values = "";
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);

            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                String jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends the trimmed shipment id in plain text as jobEDCID to the ISO completed action; the
     * reply is decrypted and logged.
     */
    public static JSONObject getInventoryISOCompleted(Context context , String shipmentId){
        BufferedInputStream stream;
        JSONObject result=null;
        EncryptionOperations eo = new EncryptionOperations();
        String jsonInString;
        String action = "api/survey/getInventoryISOCompletedByShipmentId";

        try {
            String values = "jobEDCID=" + shipmentId.trim();
            Log.d(TAG, "values: " + values);

            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);

            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                Log.d(TAG, "Load inventory completed");
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                Log.d(TAG, "inventory completed");
                stream.close();

                jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                Log.d(TAG, "Response: " + jsonInString);

                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same as getInventoryISOCompleted against the standard completed action.
     */
    public static JSONObject getInventoryCompleted(Context context , String shipmentId){
        BufferedInputStream stream;
        JSONObject result=null;
        EncryptionOperations eo = new EncryptionOperations();
        String jsonInString;
        String action = "api/survey/getInventoryCompletedByShipmentId";

        try {
            String values = "jobEDCID=" + shipmentId.trim();
            Log.d(TAG, "values: " + values);

            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);

            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                Log.d(TAG, "Load inventory completed");
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                Log.d(TAG, "inventory completed");
                stream.close();

                jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                Log.d(TAG, "Response: " + jsonInString);

                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Authenticated GET with no parameters, so the only device data sent is the deviceId header
     * from preferences. The plain JSON reply is logged, then parsed.
     */
    public static JSONObject  getGogistixId (Context context) {

        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/loginmerge/gogistixidbydevice";
        String values = "";
        try {

            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();
                Log.d(TAG, "content: " + result_send_server.toString());
                result = new JSONObject(result_send_server.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Posts three encrypted form fields, jobEDCID, fileContent and filename, and logs the
     * decrypted reply.
     */
    public static JSONObject  postInventoryDocument (Context context , String shipmentId, String fileContent, String fileName) {
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/postInventoryDocument";
        String values ="";
        EncryptionOperations eo = new EncryptionOperations();
        try {
            values = "jobEDCID=" + eo.Encrypt(shipmentId) + "&fileContent=" + eo.Encrypt(fileContent) + "&filename=" + eo.Encrypt(fileName);
            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values , true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                String jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                Log.d(TAG, "result inventory report: " + jsonInString);
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends the encrypted shipment id under EDCID and returns the decrypted list object.
     */
    public static JSONObject  getInventoryDocumentList (Context context , String shipmentId) {
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/getInventoryDocumentList";
        String values = "";
        EncryptionOperations eo = new EncryptionOperations();
        try {
            values = "EDCID=" + eo.Encrypt(shipmentId);
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values , true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                String jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                Log.d(TAG, "result inventory report: " + jsonInString);
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends the encrypted file id as inventoryDocumentId and returns the decrypted document
     * object.
     */
    public static JSONObject  getInventoryDocument (Context context , String fileId) {
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/getInventoryDocument";
        String values = "";
        EncryptionOperations eo = new EncryptionOperations();
        try {
            values = "inventoryDocumentId=" + eo.Encrypt(fileId);
            stream = serverRequest(context, action, RestFulClient.METHOD_GET, values , true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                String jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                Log.d(TAG, "result inventory report: " + jsonInString);
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Four encrypted fields; fileName goes out under the key signatureName and filePath under
     * signatureInitial.
     */
    public static JSONObject  postInventoryAtDestinationSignatures (Context context , String shipmentId, String fileContent, String fileName, String filePath) {
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/survey/postInventorySignature";
        String values ="";
        EncryptionOperations eo = new EncryptionOperations();
        try {
            values = "jobEDCID=" + eo.Encrypt(shipmentId) +
                     "&signatureContent=" + eo.Encrypt(fileContent) +
                     "&signatureName=" + eo.Encrypt(fileName) +
                     "&signatureInitial=" + eo.Encrypt(filePath);

            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values , true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                stream.close();

                String jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                Log.d(TAG, "result inventory report: " + jsonInString);
                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The encrypted id is written into action itself as a jobEDCID query, so null is passed as
     * values and serverRequest adds no second query. The values string built from the plain
     * trimmed id is only logged.
     */
    public static JSONObject getInventoryCompleteData(Context context , String shipmentId){
        BufferedInputStream stream;
        JSONObject result=null;
        EncryptionOperations eo = new EncryptionOperations();
        String jsonInString;

        try {
            String action = "api/survey/getInventoryCompleteData?jobEDCID=" + eo.Encrypt(shipmentId);
            String values = "jobEDCID=" + shipmentId.trim();
            Log.d(TAG, "values: " + values);

            stream = serverRequest(context, action, RestFulClient.METHOD_GET, null, true);
            if(stream != null){
                byte[] buffer = new byte[512];
                StringBuilder result_send_server = new StringBuilder();
                Log.d(TAG, "Load inventory completed");
                for (int bytesRead; (bytesRead = stream.read(buffer)) != -1; )
                    result_send_server.append(new String(buffer, 0, bytesRead));
                Log.d(TAG, "inventory completed");
                stream.close();

                jsonInString = eo.Decrypt(result_send_server.toString().replace("\"",""));
                Log.d(TAG, "Response: " + jsonInString);

                result = new JSONObject(jsonInString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Authenticated POST with an empty body, so the device data travels only in the stored
     * headers. The plain JSON reply is logged, then parsed.
     */
    public static JSONObject PostGogistixDeviceId(Context context) {
        BufferedInputStream stream;
        JSONObject result=null;
        String action = "api/loginmerge/PostGogistixDeviceId";
        String values = "";
        try {
            stream = serverRequest(context, action, RestFulClient.METHOD_POST, values, true);
            if(stream != null){
                StringBuilder result_send_server = new StringBuilder();
                result_send_server.append(new String(IOUtils.toByteArray(stream)));
                stream.close();
                Log.d(TAG, "content: " + result_send_server.toString());
                result = new JSONObject(result_send_server.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

//endregion
}
