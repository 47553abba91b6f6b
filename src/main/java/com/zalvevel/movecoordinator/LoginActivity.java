package com.zalvevel.movecoordinator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvevel.movecoordinator.gogistix_id.DownloadShipmentActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.services.XmppService;
import com.zalvevel.movecoordinator.utilities.Messages;
import com.zalvevel.movecoordinator.utilities.login_functions.LoginFunctions;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.UUID;

/**
 * Signs a user in with user name and password. LoginFunctions.login stores the Login row; the
 * session preferences the other screens read are written here from that row, then the modules
 * are created, the push token is registered and the main menu opens.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    private final String TAG = "LoginActivity";
    private EditText edtLoginUser, edtLoginPassword;
    private Button btnLogin;
    private ProgressBar pbLogin;
    private Context context;
    private SharedPreferences sharedPref;
    private LoginFunctions loginFunctions;
    private MoveDBHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        context = getApplicationContext();
        sharedPref = context.getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        loginFunctions = new LoginFunctions(context);
        dbHelper = new MoveDBHelper(context);

        edtLoginUser = (EditText) findViewById(R.id.edtLoginUser);
        edtLoginPassword = (EditText) findViewById(R.id.edtLoginPassword);
        btnLogin = (Button) findViewById(R.id.btn_login);
        pbLogin = (ProgressBar) findViewById(R.id.pbLogin);
        btnLogin.setOnClickListener(this);
        findViewById(R.id.txtLogInWithCode).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_login) {
            String user = edtLoginUser.getText().toString().trim();
            String password = edtLoginPassword.getText().toString();
            if (user.equals("") || password.equals("")) {
                Messages.messageError("Login", "Enter your user and password", this);
            } else {
                new LoginAsync(user, password).execute();
            }
        } else if (view.getId() == R.id.txtLogInWithCode) {
            // A shipper signs up with the GOgistix id of the shipment instead.
            startActivity(new Intent(this, DownloadShipmentActivity.class).putExtra("fromLogin", true));
        }
    }

    /**
     * The device id the server knows this device by: the stored one, else "android-" + ANDROID_ID
     * (a random UUID where the device gives none), kept in preference deviceId.
     */
    private String getLoginDeviceId() {
        String deviceId = sharedPref.getString("deviceId", "");
        if (deviceId.equals("")) {
            String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            deviceId = "android-" + (androidId == null || androidId.equals("") ? UUID.randomUUID().toString() : androidId);
            sharedPref.edit().putString("deviceId", deviceId).apply();
        }
        return deviceId;
    }

    private class LoginAsync extends AsyncTask<Void, Void, String> {

        private final String user;
        private final String password;
        private String jidLogin = "";

        public LoginAsync(String user, String password) {
            this.user = user;
            this.password = password;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pbLogin.setVisibility(View.VISIBLE);
            btnLogin.setEnabled(false);
        }

        /**
         * Returns "" once signed in, else the message to show.
         */
        @Override
        protected String doInBackground(Void... voids) {
            String deviceId = getLoginDeviceId();
            // login() hands its arguments on as username, password and deviceid.
            String message = loginFunctions.login(user, password, deviceId);
            if (!message.equals(""))
                return message;

            String loginId = "";
            String loginEDCID = "";
            SharedPreferences.Editor editor = sharedPref.edit();
            Cursor c = dbHelper.getLogin();
            try {
                // login() returns "" as well when the server could not be reached; only a stored
                // Login row means the user is signed in.
                if (c == null || c.getCount() != 1 || !c.moveToNext())
                    return "Unable to sign in. Please check your connection and try again.";
                loginId = c.getString(c.getColumnIndexOrThrow("id"));
                loginEDCID = c.getString(c.getColumnIndexOrThrow("IACSMobileID"));
                jidLogin = c.getString(c.getColumnIndexOrThrow("jid"));
                editor.putString(getString(R.string.isConnectKey), getString(R.string.isConnectAnswer));
                editor.putString("deviceId", deviceId);
                editor.putString("loginId", loginId);
                editor.putString("username", c.getString(c.getColumnIndexOrThrow("username")));
                editor.putString("movestaruser", c.getString(c.getColumnIndexOrThrow("movestaruser")));
                editor.putString("token", c.getString(c.getColumnIndexOrThrow("token")));
                editor.putString("jidLogin", jidLogin);
                editor.putInt("coordinatorType", Integer.parseInt(c.getString(c.getColumnIndexOrThrow("coordinatorType"))));
                editor.putInt("isDashboard", c.getInt(c.getColumnIndexOrThrow("IsDashboardUser")));
                editor.putInt("isWarehouse", c.getInt(c.getColumnIndexOrThrow("IsWarehouseUser")));
                editor.putInt("isSurvey", c.getInt(c.getColumnIndexOrThrow("IsSurveyUser")));
                editor.putInt("isInventory", c.getInt(c.getColumnIndexOrThrow("IsInventoryUser")));
                editor.putInt("isAcceptance", c.getInt(c.getColumnIndexOrThrow("IsAcceptanceUser")));
                editor.putInt("isCrew", c.getInt(c.getColumnIndexOrThrow("IsCrewUser")));
                editor.putString("loginEDCID", loginEDCID);
                // commit, not apply: the calls below send the token and deviceId from these
                // preferences.
                editor.commit();
            } finally {
                if (c != null) c.close();
            }

            loginFunctions.createModules();
            loginFunctions.setValidate(loginEDCID);

            String fcmToken = FirebaseInstanceId.getInstance().getToken();
            loginFunctions.insertFCMDevice(loginId, fcmToken);
            if (loginFunctions.addTokenDevice(fcmToken))
                Log.d(TAG, "successful fcm token");
            else
                Log.d(TAG, "unsuccessful fcm token");
            return "";
        }

        @Override
        protected void onPostExecute(String message) {
            super.onPostExecute(message);
            pbLogin.setVisibility(View.GONE);
            btnLogin.setEnabled(true);
            if (!message.equals("")) {
                Messages.messageError("Login", message, LoginActivity.this);
                return;
            }
            if (!jidLogin.equals(""))
                startService(new Intent(LoginActivity.this, XmppService.class));
            startActivity(new Intent(LoginActivity.this, MainMenuActivity.class));
            finish();
        }
    }
}
