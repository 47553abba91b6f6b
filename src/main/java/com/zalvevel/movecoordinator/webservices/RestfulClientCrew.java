/*
 * Wraps the crew REST API over HTTPS. serverRequest builds the URL from SERVER plus a relative
 * route, adds the deviceId and authToken headers from the app's shared preferences, sends a query
 * string or a body, and returns the response stream only for status 200 or 201. The get and post
 * helpers name a route, call serverRequest, and either read the whole reply into a JSONArray or
 * JSONObject or copy it into a file under the app's files directory; they fall back to null,
 * false, "" or, for company parameters, an empty array. The multipart upload methods open their
 * own connection, repeat the same header setup, and stream a local file from the move's folder.
 * The static typeRequest field is shared by every call: the JSON post helpers set it to "json" and
 * no method here resets it, so the Content-Type of a later form POST depends on which helper ran
 * before.
 */
package com.zalvevel.movecoordinator.webservices;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.crew.ContractFileItem;
import com.zalvevel.movecoordinator.crew.CrewMoveFileItem;
import com.zalvevel.movecoordinator.crew.VerifySignatureItem;
import com.zalvevel.movecoordinator.utilities.Util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so callers use the class directly; typeRequest is the only mutable
 * state.
 */
public class RestfulClientCrew {

    /**
     * serverRequest compares sMethod against the literals "GET" and "POST", not against these
     * constants. The match is exact and case-sensitive, so "get" gets neither the query string nor
     * a body.
     */
    public static final String METHOD_GET = "GET";
    /**
     * serverRequest has no DELETE branch, so a DELETE only sets the method: sValues is neither
     * appended to the URL nor written as a body.
     */
    public static final String METHOD_DELETE = "DELETE";
    public static final String METHOD_POST = "POST";

    /**
     * Chooses the POST Content-Type in serverRequest: exactly "json" gives application/json and
     * any other value gives form-urlencoded. It starts as "none" and the JSON post helpers set it
     * to "json" before calling serverRequest. Because it is static and nothing here sets it back,
     * it stays "json" for the rest of the process once one of them has run, and concurrent callers
     * all read and write the same value.
     */
    private static String typeRequest = "none";

    private static final String TAG = "RestFulClient";

    /**
     * Read once at class load from the movecoordinator.crewServer system property, falling back to
     * the built-in default. Routes are appended by plain concatenation, so the base must end with
     * a slash and the routes must not start with one: the default plus "api/v1/moves" gives a path
     * of /api/v1/moves.
     */
    public static final String SERVER = System.getProperty("movecoordinator.crewServer", "https://crewapi.example:6092/");

    /**
     * Sends one HTTPS request to SERVER + sWebService and returns a buffered stream over the
     * response body for 200 or 201; any other status, or an IOException, returns null. The caller
     * owns the returned stream and must close it. For GET a non-null sValues becomes the query
     * string, and for POST sValues is the UTF-8 body and must not be null. With authReq true the
     * deviceId and authToken headers are added when the preferences hold them.
     */
    public static BufferedInputStream serverRequest(Context context, String sWebService, String sMethod, String sValues, Boolean authReq) {
        BufferedInputStream in = null;
        try {

            // The GET values are appended raw with no URL encoding, so callers must pass an
            // already-formed a=1&b=2 string. An empty string still adds the '?', as in
            // "api/v1/moves/7/locations?", while null adds nothing.
            if (sMethod.compareTo("GET") == 0) {
                if (sValues != null) {
                    sWebService += "?" + sValues;
                }
            }

            // Building the URL and opening the connection only parse and configure. No network
            // traffic happens until getOutputStream or getResponseCode further down.
            URL urlObj = new URL(SERVER + sWebService);
            Log.d(TAG, "URL: " + SERVER + sWebService);

            HttpsURLConnection conn = (HttpsURLConnection) urlObj.openConnection();
            // The request method and every header must be set before the connection is made by
            // getOutputStream or getResponseCode; after that HttpURLConnection rejects changes.
            conn.setRequestMethod(sMethod);

            // authReq is a Boolean and is unboxed here, so a null argument throws
            // NullPointerException, which the IOException handler does not catch.
            if (authReq) {
                // The preferences file name comes from a string resource. The multipart upload
                // methods below read the same file for their headers.
                SharedPreferences appPreferences = context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);

                // set the authentication headers
                if (appPreferences.contains("deviceId"))
                    conn.setRequestProperty("deviceId", appPreferences.getString("deviceId", ""));
                // Each header is added only when its key exists, so a device with no stored token
                // sends the request without authToken. A 401 reply to that request is only logged
                // and gives null.
                if (appPreferences.contains("token"))
                    conn.setRequestProperty("authToken", appPreferences.getString("token", ""));
            }

            // setDoOutput(true) is what allows getOutputStream and sends the body. Caches are
            // turned off so a POST reply is never taken from the cache.
            if (sMethod.compareTo("POST") == 0) {
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                // A null body throws NullPointerException here. That is not an IOException, so it
                // leaves this method; the POST helpers catch Exception and return null.
                Objects.requireNonNull(sValues);
                // Content-Length counts the same UTF-8 bytes that are written as the body. For
                // example, {"a":1} is 7 chars and 7 bytes.
                byte[] body = sValues.getBytes(StandardCharsets.UTF_8);
                conn.setRequestProperty("Content-Length", Integer.toString(body.length));

                // Any typeRequest other than exactly "json", including the initial "none", falls
                // through to form encoding. The value is read at call time, so it reflects the
                // last helper that set it.
                if (typeRequest.equals("json"))
                    conn.setRequestProperty("Content-Type", "application/json");
                else
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

                // getOutputStream connects and sends the headers, which is why all
                // setRequestProperty calls come first. Closing the stream ends the body before the
                // status is read.
                DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                wr.write(body);
                wr.flush();
                wr.close();
            } else if (sMethod.compareTo("GET") == 0) {
                // GET writes no body, so doOutput stays false.
                conn.setDoOutput(false);
            }


            // getResponseCode sends the request if it has not gone yet and blocks until the status
            // line arrives. For error statuses the body stream is not opened here.
            int responseCode = conn.getResponseCode();
            Log.d(TAG, "responseCode: " + responseCode);

            // Only 200 and 201 produce a stream. The 405, 500 and 401 cases are only logged, and
            // any other status, such as 404, falls through the switch, leaving in null.
            switch (responseCode) {
                case HttpsURLConnection.HTTP_OK:
                case HttpsURLConnection.HTTP_CREATED:
                    in = new BufferedInputStream(conn.getInputStream());
                    break;
                case HttpsURLConnection.HTTP_BAD_METHOD:
                    Log.d(TAG, "HTTP_BAD_METHOD");
                    break;
                case HttpsURLConnection.HTTP_INTERNAL_ERROR:
                    Log.d(TAG, "HTTP_INTERNAL_ERROR");
                    Log.d(TAG, sWebService);
                    break;
                case HttpsURLConnection.HTTP_UNAUTHORIZED:
                    Log.d(TAG, "HTTP_UNAUTHORIZED");
                    Log.d(TAG, "Action: " + sWebService + " Values: " + sValues);
                    break;
            }

        } catch (IOException e) {
            // Network and protocol failures are printed and become a null return, so callers
            // cannot tell an IOException from a non-2xx status.
            e.printStackTrace();
        }
        return in;
    }

    /**
     * Fetches one page of moves changed since modifiedOn. With modifiedOn "X", pageNumber 2 and
     * recordsPerPage 50, the query is "modifiedOn=X&pageNumber=2&recordsPerpage=50". The last key
     * is spelled with a lowercase p, and modifiedOn is not encoded, so it must already be
     * URL-safe.
     */
    public static JSONArray getCrewMoves(Context context, String modifiedOn, int pageNumber, int recordsPerPage) {
        JSONArray jResponse = null;
        try {

            String parameters = "modifiedOn=" + modifiedOn + "&pageNumber=" + pageNumber + "&recordsPerpage=" + recordsPerPage;
            BufferedInputStream in = serverRequest(context, "api/v1/moves", "GET", parameters, true);

            if (in != null) {
                String strFileContents = "";
                // The whole body is read into memory and decoded with the platform default
                // charset. A body that is not a JSON array makes the JSONArray constructor throw
                // JSONException, which is caught and gives null.
                strFileContents += new String(IOUtils.toByteArray(in));
                in.close();

                return (new JSONArray(strFileContents));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jResponse;
    }

    /**
     * Calls the same /dates route as getCrewMoveDates but adds a modifiedOn query parameter. It
     * returns the parsed array, or null on a non-2xx status, a parse failure or any exception.
     */
    public static JSONArray getCrewMoveById(Context context, String moveId, String modifiedOn) {
        JSONArray jResponse = null;

        String requestAction = "api/v1/moves" + "/" + moveId + "/dates";
        try {

            String parameters = "modifiedOn=" + modifiedOn;
            BufferedInputStream in = serverRequest(context, requestAction, "GET", parameters, true);

            if (in != null) {
                String strFileContents = "";
                strFileContents += new String(IOUtils.toByteArray(in));
                in.close();

                return (new JSONArray(strFileContents));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jResponse;

    }

    /**
     * The empty parameter string still triggers the '?' append in serverRequest, so the request
     * path ends in a bare '?' with no query.
     */
    public static JSONArray getCrewMoveLocations(Context context, String moveId, String modifiedOn) {
        JSONArray jResponse = null;

        String requestAction = "api/v1/moves" + "/" + moveId + "/locations";
        try {

            String parameters = "";
            BufferedInputStream in = serverRequest(context, requestAction, "GET", parameters, true);

            if (in != null) {
                String strFileContents = "";
                strFileContents += new String(IOUtils.toByteArray(in));
                in.close();
                // The raw reply is logged before parsing, so the body stays in the log even when
                // parsing then fails.
                Log.d(TAG, "Location: " + strFileContents);
                return (new JSONArray(strFileContents));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jResponse;

    }


    /**
     * Same /dates route as getCrewMoveById but with no filter. The empty parameter string again
     * leaves a trailing '?' on the path.
     */
    public static JSONArray getCrewMoveDates(Context context, String moveId, String modifiedOn) {
        JSONArray jResponse = null;

        String requestAction = "api/v1/moves" + "/" + moveId + "/dates";
        try {

            String parameters = "";
            BufferedInputStream in = serverRequest(context, requestAction, "GET", parameters, true);

            if (in != null) {
                String strFileContents = "";
                strFileContents += new String(IOUtils.toByteArray(in));
                in.close();

                return (new JSONArray(strFileContents));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jResponse;

    }


    /**
     * Passing null as values skips the query string entirely, unlike the empty string used by the
     * dates and locations calls.
     */
    public static JSONArray getCrewMoveServices(Context context, String moveId) {
        JSONArray jResponse = null;

        String requestAction = "api/v1/moves" + "/" + moveId + "/services";
        try {

            BufferedInputStream in = serverRequest(context, requestAction, "GET", null, true);
            if (in != null) {
                String strFileContents = "";
                strFileContents += new String(IOUtils.toByteArray(in));
                in.close();
                return (new JSONArray(strFileContents));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jResponse;

    }

    /**
     * The route nests the service and personnel ids under the move. The ids are concatenated as
     * given, so each must be a single path segment with no '/' or '?'.
     */
    public static JSONArray getCrewMovePersonnels(Context context, String moveId, String serviceId) {

        JSONArray jResponse = null;

        String requestAction = "api/v1/moves" + "/" + moveId + "/services/" + serviceId + "/personnels";
        try {

            BufferedInputStream in = serverRequest(context, requestAction, "GET", null, true);
            if (in != null) {
                String strFileContents = "";
                strFileContents += new String(IOUtils.toByteArray(in));
                in.close();

                return (new JSONArray(strFileContents));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jResponse;

    }

    /**
     * Lists the files attached to one personnel entry of a service, four levels deep under the
     * move. It returns the parsed array or null.
     */
    public static JSONArray getCrewMovePersonnelFile(Context context, String moveId, String serviceId, String personnelId) {
        JSONArray jResponse = null;

        String requestAction = "api/v1/moves" + "/" + moveId + "/services/" + serviceId + "/personnels/" + personnelId + "/files";
        try {

            BufferedInputStream in = serverRequest(context, requestAction, "GET", null, true);
            if (in != null) {
                String strFileContents = "";
                strFileContents += new String(IOUtils.toByteArray(in));
                in.close();

                return (new JSONArray(strFileContents));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jResponse;

    }

    /**
     * Personnel routes sit at the top level under api/v1/personnels, not under a move, so the same
     * personnelId is used for work logs and adjust times.
     */
    public static JSONArray getCrewWorkLogs(Context context, String personnelId) {
        JSONArray jResponse = null;

        String requestAction = "api/v1/personnels" + "/" + personnelId + "/worklogs";
        try {

            BufferedInputStream in = serverRequest(context, requestAction, "GET", null, true);
            if (in != null) {
                String strFileContents = "";
                strFileContents += new String(IOUtils.toByteArray(in));
                in.close();
                return (new JSONArray(strFileContents));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jResponse;

    }

    /**
     * Reads the adjusttimes list for one person. postAdjustTime posts to the same route.
     */
    public static JSONArray getCrewAdjustime(Context context, String personnelId) {
        JSONArray jResponse = null;

        String requestAction = "api/v1/personnels" + "/" + personnelId + "/adjusttimes";
        try {

            BufferedInputStream in = serverRequest(context, requestAction, "GET", null, true);
            if (in != null) {
                String strFileContents = "";
                strFileContents += new String(IOUtils.toByteArray(in));
                in.close();
                return (new JSONArray(strFileContents));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jResponse;

    }

    /**
     * Lists the move-level files. The individual files are fetched separately through
     * getMoveVideoAndPicturesFile, with a route the caller supplies.
     */
    public static JSONArray getCrewMoveFiles(Context context, String moveId) {
        JSONArray jResponse = null;

        String requestAction = "api/v1/moves" + "/" + moveId + "/files";
        try {

            BufferedInputStream in = serverRequest(context, requestAction, "GET", null, true);
            if (in != null) {
                String strFileContents = "";
                strFileContents += new String(IOUtils.toByteArray(in));
                in.close();
                return (new JSONArray(strFileContents));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jResponse;

    }


    /**
     * Uses the api/moves prefix without v1. postNotes posts to the same route.
     */
    public static JSONArray getCrewMoveNotes(Context context, String moveId) {
        JSONArray jResponse = null;

        String requestAction = "api/moves" + "/" + moveId + "/notes";
        try {

            BufferedInputStream in = serverRequest(context, requestAction, "GET", null, true);
            if (in != null) {
                String strFileContents = "";
                strFileContents += new String(IOUtils.toByteArray(in));
                in.close();
                return (new JSONArray(strFileContents));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jResponse;

    }

    /**
     * Returns the move's contacts array, or null when the request or parsing fails.
     */
    public static JSONArray getCrewMoveContacts(Context context, String moveId) {
        JSONArray jResponse = null;

        String requestAction = "api/v1/moves" + "/" + moveId + "/contacts";
        try {

            BufferedInputStream in = serverRequest(context, requestAction, "GET", null, true);
            if (in != null) {
                String strFileContents = "";
                strFileContents += new String(IOUtils.toByteArray(in));
                in.close();
                return (new JSONArray(strFileContents));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jResponse;

    }


    /**
     * Lists contract files for the move. postContractFile uploads to the same route and
     * getContractFile downloads a single file.
     */
    public static JSONArray getCrewContractFiles(Context context, String moveId) {
        JSONArray jResponse = null;

        String requestAction = "api/v1/moves" + "/" + moveId + "/contractfiles";
        try {

            BufferedInputStream in = serverRequest(context, requestAction, "GET", null, true);
            if (in != null) {
                String strFileContents = "";
                strFileContents += new String(IOUtils.toByteArray(in));
                in.close();
                return (new JSONArray(strFileContents));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jResponse;

    }


    /**
     * Downloads the body of requestAction, a route relative to SERVER, into
     * filesDir/moveId/fileName and returns true only after the whole body has been copied. The
     * request is sent before the path checks, so a rejected name still costs one download, whose
     * stream is closed on that path. A null stream, a failed check or an IOException all give
     * false.
     */
    public static boolean getMoveVideoAndPicturesFile(Context context, String moveId, String fileName, String requestAction, String fileUniqueName) {
        boolean result = false;
        BufferedInputStream input = null;

        String appRutePath = context.getFilesDir().getAbsolutePath() + File.separator + moveId;
        try {

            Log.d(TAG, "File request");

            input = serverRequest(context, requestAction, "GET", null, true);
            if (input != null) {

                // find the extension of the file
                String extension = "";

                if (!fileName.equals("") && fileName.contains(".")) {
                    extension = fileName.substring(fileName.lastIndexOf("."));
                }

                File dir = new File(appRutePath);
                File imagedir = new File(appRutePath, fileName);
                // Both checks compare canonical paths: the move folder must stay inside filesDir,
                // and fileName must stay inside that move folder. A name such as "../other/x.jpg"
                // resolves outside dir, so nothing is written and false is returned.
                if (!isInsideDir(context.getFilesDir(), dir) || !isInsideDir(dir, imagedir)) {
                    Log.d(TAG, "Invalid file path: " + fileName);
                    input.close();
                    return result;
                }
                // mkdir creates only the last level, which is enough because filesDir already
                // exists. Its result is ignored; if it fails, the FileOutputStream below throws
                // and the method returns false.
                if (!dir.exists()) {
                    dir.mkdir();
                }

                // try-with-resources closes both the response stream and the file even when copy
                // throws. An existing file with the same name is overwritten.
                try (BufferedInputStream in = input; FileOutputStream output = new FileOutputStream(imagedir)) {
                    IOUtils.copy(in, output);
                }
                Log.d(TAG, "Save file completed");
                result = true;
            }
        } catch (IOException e) {
            // A copy that fails midway leaves the partly written file on disk and returns false.
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Saves the company logo as filesDir/pics/reportLogo.jpg, whatever the server's content type.
     * pics names a folder, not a file. It returns true after a full copy and false on a null
     * stream or an IOException.
     */
    public static boolean getLogo(Context context, String pics) {
        boolean result = false;
        BufferedInputStream input = null;

        String appRutePath = context.getFilesDir().toString() + File.separator + pics;
        String requestAction = "api/v1/companylogo";
        try {

            Log.d(TAG, "File request");

            input = serverRequest(context, requestAction, "GET", null, true);
            if (input != null) {

                // The fixed name means each successful download replaces the previous logo.
                String fileName = "reportLogo.jpg";

                File dir = new File(appRutePath);
                File imagedir = new File(appRutePath, fileName);
                if (!dir.exists()) {
                    dir.mkdir();
                }

                Log.d(TAG, "Saving logo file");
                try (BufferedInputStream in = input; FileOutputStream output = new FileOutputStream(imagedir)) {
                    IOUtils.copy(in, output);
                }
                Log.d(TAG, "Save logo file completed");
                result = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Fetches the schedule types list and logs the raw body before parsing. It returns null on any
     * failure.
     */
    public static JSONArray getScheduleType(Context context) {
        JSONArray jResponse = null;

        String requestAction = "api/v1/scheduletypes";
        try {

            BufferedInputStream in = serverRequest(context, requestAction, "GET", null, true);
            if (in != null) {
                String strFileContents = "";
                strFileContents += new String(IOUtils.toByteArray(in));
                in.close();

                Log.d(TAG, strFileContents);
                return (new JSONArray(strFileContents));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jResponse;

    }

    /**
     * values must already be JSON text and is sent unchanged. It returns the parsed reply object,
     * or null when the status is not 200 or 201, the body is not a JSON object, or an exception
     * occurs.
     */
    public static JSONObject postWorkLogs(Context context, String personnelId, String values) {
        JSONObject jResponse = null;

        String requestAction = "api/v1/personnels/" + personnelId + "/worklogs";
        // serverRequest reads typeRequest when it builds the request, so this assignment has to
        // come before the call to get the application/json header.
        typeRequest = "json";
        Log.d(TAG, "values: " + values);

        try {
            BufferedInputStream in = serverRequest(context, requestAction, "POST", values, true);
            if (in != null) {
                String strFileContents = "";
                strFileContents += new String(IOUtils.toByteArray(in));
                in.close();
                return (new JSONObject(strFileContents));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jResponse;

    }


    /**
     * Posts an adjust-time entry as JSON to the same route getCrewAdjustime reads. The reply is
     * logged and parsed into a JSONObject.
     */
    public static JSONObject postAdjustTime(Context context, String personnelId, String values) {
        JSONObject jResponse = null;

        String requestAction = "api/v1/personnels/" + personnelId + "/adjusttimes";

        typeRequest = "json";

        try {
            BufferedInputStream in = serverRequest(context, requestAction, "POST", values, true);
            if (in != null) {
                String strFileContents = "";
                strFileContents += new String(IOUtils.toByteArray(in));
                in.close();
                Log.d(TAG, "Response: " + strFileContents);
                return (new JSONObject(strFileContents));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jResponse;

    }

    /**
     * Builds the note body from the item: its id, the current date from Util.getActualDateServer
     * as date, its description as note, and its deleted flag. The date records when the note was
     * sent, not a value stored on the item.
     */
    public static JSONObject postNotes(Context context, String moveId, CrewMoveFileItem item) {
        JSONObject jResponse = null;

        String requestAction = "api/moves/" + moveId + "/notes";
        typeRequest = "json";

        try {
            // JSONObject.put with a null value removes the key, so a note without a description is
            // sent with no note field rather than "note": null.
            JSONObject values = new JSONObject();
            values.put("id", item.getId());
            String currentDate = Util.getActualDateServer();
            values.put("date", currentDate);
            values.put("note", item.getDescription());
            values.put("deleted", item.getDeleted());
            BufferedInputStream in = serverRequest(context, requestAction, "POST", values.toString(), true);
            if (in != null) {
                String strFileContents = "";
                strFileContents += new String(IOUtils.toByteArray(in));
                in.close();
                Log.d(TAG, "note: " + strFileContents);
                return (new JSONObject(strFileContents));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jResponse;
    }


    /**
     * Uploads filesDir/moveId/filename as multipart/form-data: text parts built from the item,
     * then the file as the photo part. The status and reply are only logged, and every path
     * returns "", so the return value says nothing about the outcome.
     */
    public static String postMoveFile(Context m_context, String moveId,
                                      String folder, String filename, String modifiedOn, String timestamp,
                                      CrewMoveFileItem item) {

        String requestAction = "api/v1/moves/" + moveId + "/files";

        String newLine = "\r\n";
        // A random UUID is used as the boundary because it is unlikely to appear inside the file
        // bytes. The same value has to go in the Content-Type header and in every delimiter line.
        String boundary = UUID.randomUUID().toString();

        HttpsURLConnection connection;
        BufferedOutputStream outputStreamByte;

        try {
            URL url = new URL(SERVER + requestAction);

            Log.d(TAG, "url: " + url.getPath());
            Log.d(TAG, "filename: " + filename);

            connection = (HttpsURLConnection) url.openConnection();
            connection.setRequestMethod("POST");

            // set the authentication headers
            SharedPreferences appPreferences = m_context.getSharedPreferences(m_context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
            if (appPreferences.contains("deviceId"))
                connection.setRequestProperty("deviceId", appPreferences.getString("deviceId", ""));
            if (appPreferences.contains("token"))
                connection.setRequestProperty("authToken", appPreferences.getString("token", ""));

            // The header carries the boundary without dashes. In the body each part begins with
            // "--" + boundary, and the body ends with "--" + boundary + "--".
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

            // Neither fixed-length nor chunked streaming is set, so HttpURLConnection keeps the
            // whole body in memory until it is sent, and memory use grows with the file size. The
            // catch below also handles OutOfMemoryError.
            connection.setDoOutput(true);

            // Opening the output stream connects, so every header above has to be set before this
            // line.
            outputStreamByte = new BufferedOutputStream(connection.getOutputStream());

            // Each text field is one part: a delimiter line, a Content-Disposition line, a blank
            // line, then the value and CRLF. Values are written unescaped in the platform default
            // charset, and a null getter result is written as the text "null".
            outputStreamByte.write(("--" + boundary + newLine).getBytes());
            outputStreamByte.write(("Content-Disposition: form-data; name=\"id\"" + newLine + newLine + item.getId() + newLine).getBytes());
            outputStreamByte.write(("--" + boundary + newLine).getBytes());
            outputStreamByte.write(("Content-Disposition: form-data; name=\"timestamp\"" + newLine + newLine + item.getTimestamp() + newLine).getBytes());
            outputStreamByte.write(("--" + boundary + newLine).getBytes());
            outputStreamByte.write(("Content-Disposition: form-data; name=\"modifiedOn\"" + newLine + newLine + item.getModifiedOn() + newLine).getBytes());
            outputStreamByte.write(("--" + boundary + newLine).getBytes());
            // The date part carries the timestamp argument, while the timestamp and modifiedOn
            // parts come from the item.
            outputStreamByte.write(("Content-Disposition: form-data; name=\"date\"" + newLine + newLine + timestamp + newLine).getBytes());
            outputStreamByte.write(("--" + boundary + newLine).getBytes());
            outputStreamByte.write(("Content-Disposition: form-data; name=\"fileDescription\"" + newLine + newLine + item.getDescription() + newLine).getBytes());
            outputStreamByte.write(("--" + boundary + newLine).getBytes());
            // Uploads always send deleted as the literal false.
            outputStreamByte.write(("Content-Disposition: form-data; name=\"deleted\"" + newLine + newLine + false + newLine).getBytes());

            outputStreamByte.write(("--" + boundary + newLine).getBytes());

            // This header line ends with a single CRLF because the file part's Content-Type line
            // and blank line are written further down, after the MIME type has been looked up.
            outputStreamByte.write(("Content-Disposition: form-data; name=\"photo\"; filename=\"" + filename + "\"" + newLine).getBytes());

            // Create folder for the file
            String appRutePath = m_context.getFilesDir().toString() + File.separator + moveId;
            // The folder is created if missing, but the file has to be there already: otherwise
            // FileInputStream throws FileNotFoundException after the text parts are sent, and ""
            // is returned.
            File photoFile = new File(appRutePath);
            if (!photoFile.exists()) {
                photoFile.mkdir();
            }

            // find the extension of the file
            String extension = "";
            File path = new File(appRutePath, filename);
            String file = path.toURI().toURL().toString();
            // getFileExtensionFromUrl works on URL strings, so the File is first turned into a
            // file: URL. For "photo.jpg" it gives "jpg" and the lookup gives image/jpeg; an
            // unknown extension gives a null MIME type, which is written as the text "null".
            extension = MimeTypeMap.getFileExtensionFromUrl(file);

            // get the mimetype according to the file type.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

            // write the mimetype in the header of the file part
            String type = "Content-Type: " + mimeType + newLine + newLine;

            outputStreamByte.write((type).getBytes());

            path = new File(appRutePath, filename);

            // The file is copied in chunks into the buffered request stream. The try block closes
            // only the file, not the request stream.
            try (FileInputStream fileInputByte = new FileInputStream(path)) {
                IOUtils.copy(fileInputByte, outputStreamByte);
            }

            // The CRLF ends the file data, and the delimiter with a trailing "--" closes the
            // multipart body.
            outputStreamByte.write(newLine.getBytes());
            outputStreamByte.write(("--" + boundary + "--" + newLine).getBytes());

            // Closing the output before asking for the status is what finishes the request body.
            outputStreamByte.flush();
            outputStreamByte.close();

            int rc = connection.getResponseCode();

            Log.d(TAG, "responseCode: " + rc);
            switch (rc) {
                case HttpsURLConnection.HTTP_OK:
                case HttpsURLConnection.HTTP_CREATED:

                    // The reply is read in 1024-byte chunks and only logged; none of it reaches
                    // the caller.
                    BufferedInputStream in = new BufferedInputStream(connection.getInputStream());
                    byte[] contents = new byte[1024];
                    int bytesRead2 = 0;
                    String strFileContents = "";
                    while ((bytesRead2 = in.read(contents)) != -1) {
                        strFileContents += new String(contents, 0, bytesRead2);
                    }
                    in.close();
                    Log.d(TAG, "before");
                    Log.d(TAG, strFileContents);
                    return "";
                // Statuses other than 200, 201 and 500 fall through silently to the final return.
                case HttpsURLConnection.HTTP_INTERNAL_ERROR:
                    Log.e(TAG, "Error: " + connection.getResponseMessage());
                    break;
            }
        } catch (IOException | OutOfMemoryError e) {
            // Catching OutOfMemoryError alongside IOException means a file too large to buffer
            // ends the upload with "" instead of stopping the app.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same multipart layout as postMoveFile, with an extra contractTemplateId part. The item's
     * moveId picks both the server route and the local folder the file is read from. Returns the
     * reply body on 200/201 (the caller reads its "file"), "" otherwise.
     */
    public static String postContractFile(Context m_context, ContractFileItem contractFileItem) {

        // getMoveId is concatenated into the route here and into the local folder path below, so
        // it has to be a plain path segment.
        String requestAction = "api/v1/moves/" + contractFileItem.getMoveId() + "/contractfiles";

        String newLine = "\r\n";
        String boundary = UUID.randomUUID().toString();

        HttpsURLConnection connection;
        BufferedOutputStream outputStreamByte;

        try {
            URL url = new URL(SERVER + requestAction);

            Log.d(TAG, "URL: " + SERVER + requestAction);
            Log.d(TAG, "filename: " + contractFileItem.getFileName());

            connection = (HttpsURLConnection) url.openConnection();
            connection.setRequestMethod("POST");

            // set the authentication headers
            SharedPreferences appPreferences = m_context.getSharedPreferences(m_context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
            if (appPreferences.contains("deviceId"))
                connection.setRequestProperty("deviceId", appPreferences.getString("deviceId", ""));
            if (appPreferences.contains("token"))
                connection.setRequestProperty("authToken", appPreferences.getString("token", ""));

            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

            connection.setDoOutput(true);

            outputStreamByte = new BufferedOutputStream(connection.getOutputStream());

            outputStreamByte.write(("--" + boundary + newLine).getBytes());
            outputStreamByte.write(("Content-Disposition: form-data; name=\"id\"" + newLine + newLine + contractFileItem.getId() + newLine).getBytes());
            outputStreamByte.write(("--" + boundary + newLine).getBytes());
            outputStreamByte.write(("Content-Disposition: form-data; name=\"timestamp\"" + newLine + newLine + contractFileItem.getTimestamp() + newLine).getBytes());
            outputStreamByte.write(("--" + boundary + newLine).getBytes());
            outputStreamByte.write(("Content-Disposition: form-data; name=\"modifiedOn\"" + newLine + newLine + contractFileItem.getModifiedOn() + newLine).getBytes());
            outputStreamByte.write(("--" + boundary + newLine).getBytes());
            // Here the date part comes from the item itself, where postMoveFile takes it from an
            // argument.
            outputStreamByte.write(("Content-Disposition: form-data; name=\"date\"" + newLine + newLine + contractFileItem.getDate() + newLine).getBytes());
            outputStreamByte.write(("--" + boundary + newLine).getBytes());
            outputStreamByte.write(("Content-Disposition: form-data; name=\"fileDescription\"" + newLine + newLine + contractFileItem.getFileDescription() + newLine).getBytes());
            outputStreamByte.write(("--" + boundary + newLine).getBytes());
            outputStreamByte.write(("Content-Disposition: form-data; name=\"deleted\"" + newLine + newLine + false + newLine).getBytes());
            outputStreamByte.write(("--" + boundary + newLine).getBytes());
            // contractTemplateId is the one part not present in postMoveFile's layout. It is
            // written before the photo part, as a text field like the others.
            outputStreamByte.write(("Content-Disposition: form-data; name=\"contractTemplateId\"" + newLine + newLine + contractFileItem.getContractTemplateId() + newLine).getBytes());
            outputStreamByte.write(("--" + boundary + newLine).getBytes());
            outputStreamByte.write(("Content-Disposition: form-data; name=\"photo\"; filename=\"" + contractFileItem.getFileName() + "\"" + newLine).getBytes());

            // Create folder for the file
            String appRutePath = m_context.getFilesDir().toString() + File.separator + contractFileItem.getMoveId();
            File photoFile = new File(appRutePath);
            if (!photoFile.exists()) {
                photoFile.mkdir();
            }

            // find the extension of the file
            String extension = "";
            File path = new File(appRutePath, contractFileItem.getFileName());
            String file = path.toURI().toURL().toString();
            extension = MimeTypeMap.getFileExtensionFromUrl(file);

            // get the mimetype according to the file type.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

            // write the mimetype in the header of the file part
            String type = "Content-Type: " + mimeType + newLine + newLine;

            outputStreamByte.write((type).getBytes());

            // path is the same File used for the MIME lookup. If the file is missing,
            // FileNotFoundException is caught below and "" is returned.
            try (FileInputStream fileInputByte = new FileInputStream(path)) {
                IOUtils.copy(fileInputByte, outputStreamByte);
            }

            outputStreamByte.write(newLine.getBytes());
            outputStreamByte.write(("--" + boundary + "--" + newLine).getBytes());

            outputStreamByte.flush();
            outputStreamByte.close();

            int rc = connection.getResponseCode();
            Log.d(TAG, "responseCode: " + rc);

            switch (rc) {
                case HttpsURLConnection.HTTP_OK:
                case HttpsURLConnection.HTTP_CREATED:

                    BufferedInputStream in = new BufferedInputStream(connection.getInputStream());
                    String strFileContents = "";
                    // The reply is read whole and returned unchanged, so a 200 with an empty body
                    // returns "", the same as a failure.
                    strFileContents += new String(IOUtils.toByteArray(in));
                    in.close();
                    Log.d(TAG, "before");
                    Log.d(TAG, strFileContents);
                    return strFileContents;
                case HttpsURLConnection.HTTP_INTERNAL_ERROR:
                    Log.e(TAG, "Error: " + connection.getResponseMessage());
                    break;
            }


        } catch (IOException | OutOfMemoryError e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * url is a route relative to SERVER, not a full URL, because serverRequest puts SERVER in
     * front of it. The file is saved to filesDir/moveId/fileName after the same canonical-path
     * checks as the media downloads, and true is returned only after a complete copy.
     */
    public static boolean getContractFile(Context m_context, String url, String fileName, String moveId) {
        boolean result = false;

        String appRutePath = m_context.getFilesDir().toString() + File.separator + moveId;
        Log.d(TAG, "url: " + url);
        Log.d(TAG, "filename: " + fileName);
        try {

            Log.d(TAG, "File request");

            BufferedInputStream input = serverRequest(m_context, url, "GET", null, true);
            if (input != null) {
                File dir = new File(appRutePath);
                File imagedir = new File(appRutePath, fileName);
                // A moveId or fileName containing ".." that resolves outside its parent fails
                // here, and the download is dropped without writing anything.
                if (!isInsideDir(m_context.getFilesDir(), dir) || !isInsideDir(dir, imagedir)) {
                    Log.d(TAG, "Invalid file path: " + fileName);
                    input.close();
                    return result;
                }
                if (!dir.exists()) {
                    dir.mkdir();
                }

                Log.d(TAG, "Saving contract file");
                try (BufferedInputStream in = input; FileOutputStream output = new FileOutputStream(imagedir)) {
                    IOUtils.copy(in, output);
                }
                Log.d(TAG, "Save contract file completed");
                result = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Fetches the list of contract templates from the contractsandroid route and logs the raw
     * body. It returns null on any failure.
     */
    public static JSONArray getPaperwork(Context m_context) {

        JSONArray jResponse = null;

        String requestAction = "api/v1/contractsandroid";
        try {
            BufferedInputStream in = serverRequest(m_context, requestAction, "GET", null, true);
            if (in != null) {
                String strFileContents = "";
                strFileContents += new String(IOUtils.toByteArray(in));
                in.close();

                Log.d(TAG, strFileContents);
                return (new JSONArray(strFileContents));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jResponse;
    }


    /**
     * Sends the signer's id, name, email, phone and reference as JSON to the verifysignature
     * route. JSONObject.put removes a key whose value is null, so a missing field is left out of
     * the body rather than sent as null.
     */
    public static JSONObject postVerifySignature(Context context, VerifySignatureItem verifySignatureItem) {
        JSONObject jResponse = null;
        typeRequest = "json";
        try {
            JSONObject values = new JSONObject();
            values.put("id", verifySignatureItem.getId());
            values.put("name", verifySignatureItem.getName());
            values.put("email", verifySignatureItem.getEmail());
            values.put("phone", verifySignatureItem.getPhone());
            values.put("reference", verifySignatureItem.getReference());

            BufferedInputStream in = serverRequest(context, "api/v1/verifysignature", "POST", values.toString(), true);
            if (in != null) {
                String strFileContents = "";
                strFileContents += new String(IOUtils.toByteArray(in));
                in.close();
                Log.d(TAG, "verifysignature: " + strFileContents);
                return (new JSONObject(strFileContents));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jResponse;
    }

    /**
     * Sends id and code as a JSON object to the verifycode route. It returns the parsed reply, or
     * null when the status is not 200 or 201, the body will not parse, or an exception occurs.
     */
    public static JSONObject postVerifyCode(Context context, String id, String code) {
        JSONObject jResponse = null;
        typeRequest = "json";
        try {
            JSONObject values = new JSONObject();
            values.put("id", id);
            values.put("code", code);
            Log.d(TAG, "values= " + values.toString());

            BufferedInputStream in = serverRequest(context, "api/v1/verifycode", "POST", values.toString(), true);
            if (in != null) {
                String strFileContents = "";
                strFileContents += new String(IOUtils.toByteArray(in));
                in.close();
                Log.d(TAG, "VerifyCode: " + strFileContents);
                return (new JSONObject(strFileContents));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jResponse;
    }

    /**
     * POSTs an empty body: "" passes the null check in serverRequest and gives Content-Length 0.
     * Setting typeRequest first makes the request go out as application/json even though there is
     * no JSON in it.
     */
    public static JSONObject postCompletedJob(Context context, String serviceId) {
        JSONObject jResponse = null;
        String requestAction = "api/v1/moves/services/" + serviceId;
        typeRequest = "json";
        try {
            BufferedInputStream in = serverRequest(context, requestAction, "POST", "", true);
            if (in != null) {
                String strFileContents = "";
                strFileContents += new String(IOUtils.toByteArray(in));
                in.close();
                Log.d(TAG, "postCompletedJob: " + strFileContents);
                return (new JSONObject(strFileContents));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jResponse;
    }

    /**
     * Unlike the other getters, the fallback here is an empty JSONArray rather than null, so
     * callers can iterate without checking for null. Only IOException and JSONException are
     * caught; any other runtime exception propagates. The route has the api/ prefix without v1.
     */
    public static JSONArray getCompanyParameters(Context m_context) {

        JSONArray jResponse = new JSONArray();
        try {

            BufferedInputStream in = serverRequest(m_context, "api/companyparameters", "GET", null, true);
            if (in != null) {
                String strFileContents = "";
                Log.d(TAG, "companyparameters ...");
                strFileContents += new String(IOUtils.toByteArray(in));
                in.close();
                Log.d(TAG, "companyparameters, completed");
                return new JSONArray(strFileContents);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return jResponse;
    }

    /******* Post Scan ID File *******/

    public static String postScanId(Context m_context, String moveId, String id,
                                    String timestamp, String modifiedOn, String name,
                                    String reference, String filename, Uri uri) {

        // Uploads the image at filesDir/moveId/filename to the scanid route. It sends id,
        // timestamp, modifiedOn, name and reference as text parts, then the image as the photo
        // part, and returns the reply body on 200 or 201, otherwise "".
        String requestAction = "api/v1/verifysignature/scanid";

        // The multipart body follows the same boundary and part format as postMoveFile, with CRLF
        // held in lineEnd.
        String boundary = UUID.randomUUID().toString();

        HttpsURLConnection connection;
        BufferedOutputStream outputStreamByte;

        String urlServer = SERVER + requestAction;
        String lineEnd = "\r\n";

        URL url = null;
        try {
            url = new URL(urlServer);
            connection = (HttpsURLConnection) url.openConnection();

            connection.setRequestMethod("POST");

            // set the authentication headers
            SharedPreferences appPreferences = m_context.getSharedPreferences(m_context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
            if (appPreferences.contains("deviceId"))
                connection.setRequestProperty("deviceId", appPreferences.getString("deviceId", ""));
            if (appPreferences.contains("token"))
                connection.setRequestProperty("authToken", appPreferences.getString("token", ""));

            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

            connection.setDoOutput(true);

            outputStreamByte = new BufferedOutputStream(connection.getOutputStream());

            outputStreamByte.write(("--" + boundary + lineEnd).getBytes());
            outputStreamByte.write(("Content-Disposition: form-data; name=\"id\"" + lineEnd + lineEnd + id + lineEnd).getBytes());
            outputStreamByte.write(("--" + boundary + lineEnd).getBytes());
            outputStreamByte.write(("Content-Disposition: form-data; name=\"timestamp\"" + lineEnd + lineEnd + timestamp + lineEnd).getBytes());
            outputStreamByte.write(("--" + boundary + lineEnd).getBytes());
            outputStreamByte.write(("Content-Disposition: form-data; name=\"modifiedOn\"" + lineEnd + lineEnd + modifiedOn + lineEnd).getBytes());
            outputStreamByte.write(("--" + boundary + lineEnd).getBytes());
            // name and reference take the place of postMoveFile's fileDescription and deleted
            // parts. This route sends no deleted field.
            outputStreamByte.write(("Content-Disposition: form-data; name=\"name\"" + lineEnd + lineEnd + name + lineEnd).getBytes());
            outputStreamByte.write(("--" + boundary + lineEnd).getBytes());
            outputStreamByte.write(("Content-Disposition: form-data; name=\"reference\"" + lineEnd + lineEnd + reference + lineEnd).getBytes());
            outputStreamByte.write(("--" + boundary + lineEnd).getBytes());
            outputStreamByte.write(("Content-Disposition: form-data; name=\"photo\"; filename=\"" + filename + "\"" + lineEnd).getBytes());


            // Create folder for the file
            String appRutePath = m_context.getFilesDir().toString() + File.separator + moveId;
            File photoFile = new File(appRutePath);
            if (!photoFile.exists()) {
                photoFile.mkdir();
            }

            // find the extension of the file
            String extension = "";
            File path = new File(appRutePath, filename);
            String file = path.toURI().toURL().toString();
            // The MIME type is looked up from the file's extension, as in the other uploads; an
            // unknown extension yields a "Content-Type: null" part header.
            extension = MimeTypeMap.getFileExtensionFromUrl(file);

            // get the mimetype according to the file type.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

            // write the mimetype in the header of the file part
            String type = "Content-Type: " + mimeType + lineEnd + lineEnd;

            outputStreamByte.write((type).getBytes());

            path = new File(appRutePath, filename);

            try (FileInputStream fileInputByte = new FileInputStream(path)) {
                IOUtils.copy(fileInputByte, outputStreamByte);
            }

            outputStreamByte.write(lineEnd.getBytes());
            outputStreamByte.write(("--" + boundary + "--" + lineEnd).getBytes());

            outputStreamByte.flush();
            outputStreamByte.close();

            // Reading the status happens only after the body stream is closed; a 500 logs the
            // server's message and any other non-2xx status returns "" without logging.
            int rc = connection.getResponseCode();

            Log.d(TAG, "responseCode: " + rc);
            switch (rc) {
                case HttpsURLConnection.HTTP_OK:
                case HttpsURLConnection.HTTP_CREATED:

                    BufferedInputStream in = new BufferedInputStream(connection.getInputStream());
                    String strFileContents = "";
                    strFileContents += new String(IOUtils.toByteArray(in));
                    in.close();
                    Log.d(TAG, "before");
                    Log.d(TAG, strFileContents);
                    return strFileContents;
                case HttpsURLConnection.HTTP_INTERNAL_ERROR:
                    Log.e(TAG, "Error: " + connection.getResponseMessage());
                    break;
            }
        } catch (IOException | OutOfMemoryError e) {
            e.printStackTrace();
        }
        return "";

    }

    /****** Description  **********/

    public static JSONObject postPersonnelDescription(Context context, String moveId, String serviceId,
                                                      String personnelId, String description) {
        // Posts {"description": description} as JSON to the personnel's description route under
        // the move and service. A null description makes put remove the key, so the body becomes
        // {}.
        JSONObject jResponse = null;
        String requestAction = "api/v1/moves/" + moveId + "/services/"
                + serviceId + "/personnels/" + personnelId + "/description";
        typeRequest = "json";
        try {
            JSONObject values = new JSONObject();
            values.put("description", description);

            Log.d(TAG, "values= " + values.toString());

            BufferedInputStream in = serverRequest(context, requestAction, "POST", values.toString(), true);
            if (in != null) {
                String strFileContents = "";
                strFileContents += new String(IOUtils.toByteArray(in));
                in.close();
                Log.d(TAG, "Personnel description: " + strFileContents);
                return (new JSONObject(strFileContents));


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jResponse;
    }

    /*********** Post Personnel File ID ***********/

    public static String postPersonnelFileId(Context m_context, String moveId, String serviceId,
                                             String personnelId, String id,
                                             String timestamp, String modifiedOn, String fileDescription,
                                             String filename) {

        // Uses the same multipart layout as postMoveFile, but every field comes from the
        // arguments, and the route ends in the singular /file under the personnel. It returns the
        // reply body on 200 or 201, otherwise "".
        String requestAction = "api/v1/moves/" + moveId + "/services/" + serviceId
                + "/personnels/" + personnelId + "/file";

        String newLine = "\r\n";
        String boundary = UUID.randomUUID().toString();

        HttpsURLConnection connection;
        BufferedOutputStream outputStreamByte;

        try {
            URL url = new URL(SERVER + requestAction);

            Log.d(TAG, "Server: " + SERVER + requestAction);

            connection = (HttpsURLConnection) url.openConnection();
            connection.setRequestMethod("POST");

            SharedPreferences appPreferences = m_context.getSharedPreferences(m_context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
            if (appPreferences.contains("deviceId"))
                connection.setRequestProperty("deviceId", appPreferences.getString("deviceId", ""));
            if (appPreferences.contains("token"))
                connection.setRequestProperty("authToken", appPreferences.getString("token", ""));

            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

            connection.setDoOutput(true);

            outputStreamByte = new BufferedOutputStream(connection.getOutputStream());

            outputStreamByte.write(("--" + boundary + newLine).getBytes());
            outputStreamByte.write(("Content-Disposition: form-data; name=\"id\"" + newLine + newLine + id + newLine).getBytes());
            outputStreamByte.write(("--" + boundary + newLine).getBytes());
            outputStreamByte.write(("Content-Disposition: form-data; name=\"timestamp\"" + newLine + newLine + timestamp + newLine).getBytes());
            outputStreamByte.write(("--" + boundary + newLine).getBytes());
            outputStreamByte.write(("Content-Disposition: form-data; name=\"modifiedOn\"" + newLine + newLine + modifiedOn + newLine).getBytes());
            outputStreamByte.write(("--" + boundary + newLine).getBytes());
            outputStreamByte.write(("Content-Disposition: form-data; name=\"fileDescription\"" + newLine + newLine + fileDescription + newLine).getBytes());
            outputStreamByte.write(("--" + boundary + newLine).getBytes());
            outputStreamByte.write(("Content-Disposition: form-data; name=\"deleted\"" + newLine + newLine + false + newLine).getBytes());
            outputStreamByte.write(("--" + boundary + newLine).getBytes());
            // The file is read from the move's folder, not a personnel folder, so the caller has
            // to place it under filesDir/moveId before calling.
            outputStreamByte.write(("Content-Disposition: form-data; name=\"photo\"; filename=\"" + filename + "\"" + newLine).getBytes());
            // Create folder for the file
            String appRutePath = m_context.getFilesDir().toString() + File.separator + moveId;
            File photoFile = new File(appRutePath);
            if (!photoFile.exists()) {
                photoFile.mkdir();
            }

            // find the extension of the file
            String extension = "";
            File path = new File(appRutePath, filename);
            String file = path.toURI().toURL().toString();
            extension = MimeTypeMap.getFileExtensionFromUrl(file);

            // get the mimetype according to the file type.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

            // write the mimetype in the header of the file part
            String type = "Content-Type: " + mimeType + newLine + newLine;

            outputStreamByte.write((type).getBytes());

            path = new File(appRutePath, filename);

            try (FileInputStream fileInputByte = new FileInputStream(path)) {
                IOUtils.copy(fileInputByte, outputStreamByte);
            }

            outputStreamByte.write(newLine.getBytes());
            outputStreamByte.write(("--" + boundary + "--" + newLine).getBytes());

            outputStreamByte.flush();
            outputStreamByte.close();

            int rc = connection.getResponseCode();
            Log.d(TAG, "responseCode: " + rc);

            switch (rc) {
                case HttpsURLConnection.HTTP_OK:
                case HttpsURLConnection.HTTP_CREATED:

                    BufferedInputStream in = new BufferedInputStream(connection.getInputStream());
                    String strFileContents = "";
                    strFileContents += new String(IOUtils.toByteArray(in));
                    in.close();
                    Log.d(TAG, "before");
                    Log.d(TAG, strFileContents);
                    // An empty 2xx body is returned as "", which the caller cannot tell apart from
                    // a failure.
                    return strFileContents;
                case HttpsURLConnection.HTTP_INTERNAL_ERROR:
                    Log.e(TAG, "Error: " + connection.getResponseMessage());
                    break;
            }
        } catch (IOException | OutOfMemoryError e) {
            e.printStackTrace();
        }
        return "";
    }

    /******* Get Personnel Video and Picture File *******/

    public static boolean getPersonnelVideoAndPictureFile(Context m_context, String moveId, String serviceId,
                                                          String personnelId, String id, String filename) {
        // Downloads one personnel file by id from the singular /file/ route into
        // filesDir/moveId/filename. It uses the same canonical-path checks as the other downloads
        // and returns true only after a complete copy.
        boolean result = false;

        String appRutePath = m_context.getFilesDir().getAbsolutePath() + File.separator + moveId;
        String requestAction = "api/v1/moves/" + moveId + "/services/" + serviceId
                + "/personnels/" + personnelId + "/file/" + id;
        try {

            Log.d(TAG, "Personnel file request");
            BufferedInputStream input = serverRequest(m_context, requestAction, "GET", null, true);
            if (input != null) {
                // find the extension of the file
                String extension = "";
                if (!filename.equals("") && filename.contains(".")) {
                    extension = filename.substring(filename.lastIndexOf("."));
                }

                File dir = new File(appRutePath);
                File imagedir = new File(appRutePath, filename);
                // The download stream is closed before returning false, so the rejected response
                // is not left open.
                if (!isInsideDir(m_context.getFilesDir(), dir) || !isInsideDir(dir, imagedir)) {
                    Log.d(TAG, "Invalid file path: " + filename);
                    input.close();
                    return result;
                }
                if (!dir.exists()) {
                    dir.mkdir();
                }

                // Both streams are closed by try-with-resources; a copy error leaves a partial
                // file and yields false.
                try (BufferedInputStream in = input; FileOutputStream output = new FileOutputStream(imagedir)) {
                    IOUtils.copy(in, output);
                }
                Log.d(TAG, "Save personnel file completed");
                result = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Resolves both paths with getCanonicalPath, which removes . and .. segments and follows
     * symbolic links. target is accepted only if it equals base or starts with base plus the
     * separator. With base /a/files, the target /a/files/7/../../x resolves to /a/x and fails, and
     * the separator stops /a/files2 from matching /a/files. getCanonicalPath can throw
     * IOException, which the callers catch and turn into false.
     */
    private static boolean isInsideDir(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
    }

}
