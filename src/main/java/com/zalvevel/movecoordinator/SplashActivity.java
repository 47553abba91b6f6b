/*
 * Decides at launch whether the app opens the main menu or the login screen, based on the login
 * row stored in the local database. onCreate reads the saved preferences, makes sure a device id
 * is stored, and then runs LoadMoveCoordinator. On a background thread, that task asks the server
 * for a device id when none is saved, copies the login token into preferences, starts inventory
 * and XMPP work when online, and restores cached moves. onPostExecute then starts the chosen
 * activity, or ends the process when no intent was built.
 */
package com.zalvevel.movecoordinator;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.services.XmppService;
import com.zalvevel.movecoordinator.shortfuse.NotificationCenter;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryFunctions;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    private final String TAG = "SplashActivity";
    private MoveDBHelper dbHelper;
    private String loginId, loginEdcid, jidLogin;
    private Context context;
    private SharedPreferences sharedPref;
    private String gxId = "";
    /**
     * Server-issued id kept in preferences; an empty value makes doInBackground request one from
     * the server.
     */
    private String GogistixDeviceId = "";
    private InventoryFunctions inventoryFunctions;
    private int SDK_INT = android.os.Build.VERSION.SDK_INT;
    /**
     * Set once when the task is constructed, so a network change during the background work is not
     * seen.
     */
    private boolean isConnected;
    private NetworkInfo activeNetwork;
    private String service = Context.CONNECTIVITY_SERVICE;
    private ConnectivityManager connectivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getApplicationContext();
        dbHelper = new MoveDBHelper(this);
        sharedPref = context.getSharedPreferences(
                getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        // Each key defaults to an empty string, and later checks compare against empty rather than
        // null.
        jidLogin = sharedPref.getString("jidLogin", "");
        loginId = sharedPref.getString("loginId", "");
        loginEdcid = sharedPref.getString("loginEDCID", "");
        gxId = sharedPref.getString("gogistixId", "");
        GogistixDeviceId = sharedPref.getString("GogistixDeviceId", "");
        inventoryFunctions = new InventoryFunctions(this);
        connectivity = (ConnectivityManager) getSystemService(service);
        // The server knows this device by the deviceId header, so it is set before the first call.
        getDeviceId_2();
        new LoadMoveCoordinator().execute();
    }

    private class LoadMoveCoordinator extends AsyncTask<Void, Void, Intent> {

        /**
         * Connectivity is sampled here on the thread that creates the task, not inside
         * doInBackground.
         */
        public LoadMoveCoordinator() {
            super();
            activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = activeNetwork != null &&
                    activeNetwork.isConnectedOrConnecting();
        }

        /**
         * Returns a MainMenuActivity intent when exactly one login row exists and it can be read,
         * and a LoginActivity intent when the cursor is null or holds any other count. It returns
         * null when a SQLiteException is thrown before an intent is assigned.
         */
        protected Intent doInBackground(Void... unused) {
            Cursor c = dbHelper.getLogin();
            Intent intent = null;
            try {
                // The server is asked only when nothing is saved. On a 200 response the msg field
                // becomes the id and is persisted; otherwise the field stays empty and the request
                // is made again on the next launch.
                if (GogistixDeviceId.equals("")) {
                    JSONObject json = RestFulClient.PostGogistixDeviceId(SplashActivity.this);
                    try {
                        SharedPreferences sharedPref = context.getSharedPreferences(
                                getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
                        final SharedPreferences.Editor editor = sharedPref.edit();
                        if (json != null && json.getString("response_code").equals("200")) {
                            GogistixDeviceId = json.getString("msg");
                            editor.putString("GogistixDeviceId", GogistixDeviceId);
                            editor.apply();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // A single login row means a user is already signed in; zero rows or several rows
                // send the user to the login screen.
                if (c != null && c.getCount() == 1) {
                    // The FCM token is read here only to be logged.
                    String deviceToken = FirebaseInstanceId.getInstance().getToken();
                    Log.d(TAG, "token fcm: " + deviceToken);
                    if (c.moveToNext()) {
                        SharedPreferences sharedPref = context.getSharedPreferences(
                                getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
                        final SharedPreferences.Editor editor = sharedPref.edit();
                        // The token from the login row is copied into preferences; the chat list
                        // reads it from the same preferences file.
                        String token = c.getString(c.getColumnIndexOrThrow("token"));
                        editor.putString("token", token);
                        editor.apply();
                        intent = new Intent(SplashActivity.this, MainMenuActivity.class);
                        String mobileId = c.getString(c.getColumnIndexOrThrow("IACSMobileID"));
                        // Network work runs only if connectivity was found at task creation. An
                        // empty mobile id skips the inventory update, and an empty XMPP login
                        // skips the service.
                        if (isConnected) {
                            if (!mobileId.equals("")) {
                                inventoryFunctions.updateInventoryItemSpecialist(mobileId);
                            }
                            if (jidLogin != null && !jidLogin.equals("")) {
                                // The running check decides whether startService is called at all.
                                boolean running = Util.isMyServiceRunning(XmppService.class, SplashActivity.this);
                                if (running)
                                    Log.d(TAG, "Already running service Xmpp");
                                else {
                                    Log.d(TAG, "Running service Xmpp");
                                    startService(new Intent(SplashActivity.this, XmppService.class));
                                }
                            }
                        }
                    }

                    // Restores the cached moves array into Util.jsonMoves only when it is not
                    // already in memory; malformed JSON leaves it null.
                    if (Util.jsonMoves == null && sharedPref.contains("jsonMoves")) {
                        try {
                            String moves = sharedPref.getString("jsonMoves", "");
                            Util.jsonMoves = new JSONArray(moves);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    intent = new Intent(SplashActivity.this, LoginActivity.class);
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally {
                // The cursor is closed in finally so that it is released whether the block
                // completed or threw.
                if (c != null) c.close();
            }
            // An extra named action with the value sync runs NotificationCenter.executeThread with
            // this activity's preferences before navigation happens.
            if (getIntent().getExtras() != null) {
                for (String key : getIntent().getExtras().keySet()) {
                    Object value = getIntent().getExtras().get(key);
                    if(key.equals("action") && value.equals("sync")){
                        NotificationCenter notCenter = new NotificationCenter();
                        notCenter.executeThread(SplashActivity.this, sharedPref, true, "");
                    }
                }
            }
            return intent;
        }

        /**
         * Runs on the main thread. A null intent ends the whole process through System.exit(0)
         * instead of opening a screen.
         */
        protected void onPostExecute(final Intent intent) {
            if(intent != null)
                startActivity(intent);
            else {
                Log.e(TAG, "Close app");
                System.exit(0);
            }
            finish();
        }
    }

    /**
     * Compares each running service's class name with the given class.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads a device serial in one of three ways. On API 25 and below it uses Build.SERIAL.
     * Between O and P, exclusive, it uses Build.getSerial. On API 28 and up it uses ANDROID_ID.
     * The last two run only when READ_PHONE_STATE is granted. On first run the value is prefixed
     * with android- and saved under deviceId, with a random UUID used when no serial was found.
     * Later runs return the stored value, so the id stays fixed.
     */
    private String getDeviceId_2(){
        String serialDevice = "";

        if (SDK_INT <= android.os.Build.VERSION_CODES.N_MR1) { // if Android Version is 7.1.1 or less
            serialDevice = android.os.Build.SERIAL; //Returns the serial number
         } else if (SDK_INT > android.os.Build.VERSION_CODES.O && SDK_INT < android.os.Build.VERSION_CODES.P) { // if API level is above 26 and below 28
             // where our target app is able to read the phone state, the serial number is taken by Build.getSerial()
             if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                serialDevice = Build.getSerial();
            }
        } else if (SDK_INT >= android.os.Build.VERSION_CODES.P){ // if API level is 28 or more
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
                serialDevice = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }
        /** If devices do not support the uid then an UUID is generated and
        * stored in a shared preference so that the same UUID is returned.*/
         if (!sharedPref.contains("deviceId")) {
             if (serialDevice.equals("")) {
                 serialDevice = "android-" + UUID.randomUUID().toString();
             } else serialDevice = "android-" + serialDevice;
             Log.d(TAG, "serialDevice: " + serialDevice);
             final SharedPreferences.Editor editor = sharedPref.edit();
             editor.putString("deviceId", serialDevice);
             editor.apply();
        } else {
             // Once an id is saved, the serial read above is discarded in favour of the stored
             // one.
             serialDevice = sharedPref.getString("deviceId", "");
             Log.d(TAG, "serialDevice2: " + serialDevice);
        }
        return serialDevice;
    }
}
