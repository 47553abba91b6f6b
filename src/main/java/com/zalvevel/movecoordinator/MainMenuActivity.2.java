package com.zalvevel.movecoordinator;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.crew.CrewHomeActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.Version;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryFunctions;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import org.json.JSONException;
import org.json.JSONObject;

public class MainMenuActivity extends AppCompatActivity implements View.OnClickListener {

    //Views
    private ImageView imgLogo;
    private ProgressBar pbLoad;

    //Recycler view
    private RecyclerView rvMenu;
    private MenuAdapter mAdapter;

    //Layouts
    private RelativeLayout rllogo, rlUser, btnLogout;

    //User preferences
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;

    //Info login
    private String loginEDCID,loginId,versionApp;
    private int coordinatorType;

    private MoveDBHelper dbHelper;
    private InventoryFunctions inventoryFunctions;

    private ConstraintLayout llHeader;
    private RelativeLayout rlProgress;
    private TextView txtProgress;

    //Connection network
    private ConnectivityManager connectivity;
    private NetworkInfo activeNetwork;
    /**
     * Set on the UI thread in SyncVersionApp.onPreExecute and read in its doInBackground.
     */
    private boolean isConnected;

    //Variables move activity
    private int CODE_ACTIVITY;
    /**
     * Holds the most recent inventory or dashboard loading task started from the menu.
     */
    private AsyncTask loadSurveyTask;

    /**
     * Server app version. It is written from the background thread and read in onPostExecute when
     * routing.
     */
    private String currentVersion;
    private boolean validate;

    /**
     * Selects which header views are dimmed and restored while the version check runs.
     */
    private boolean newVersion;

    /**
     * Fetches the server's current app version, then opens the chosen module. When the installed
     * version is older, the update screen opens instead. Per AsyncTask, values set in
     * doInBackground are visible in onPostExecute.
     */
    private class SyncVersionApp extends AsyncTask<String,Void,String>{

        private String version = "";
        private boolean showForceUpdate = false;

        public SyncVersionApp(){ }

        /**
         * Runs on the UI thread before the fetch. It dims the menu and disables menu clicks and
         * logout, so a second destination cannot be started while this task runs.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pbLoad.setVisibility(View.VISIBLE);
            txtProgress.setVisibility(View.VISIBLE);
            rlProgress.setVisibility(View.VISIBLE);

            rvMenu.setAlpha(0.05f);

            if(newVersion){
                llHeader.setAlpha(0.1f);
            }else{
                imgLogo.setAlpha(0.1f);
                rllogo.setAlpha(0.1f);
                rlUser.setAlpha(0.1f);
            }

            mAdapter.setIsClickable(false);
            btnLogout.setEnabled(false);

            //Check internet
            activeNetwork  = connectivity.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        }

        @Override
        protected String doInBackground(String... strings) {

            // Expects at least one argument, the destination key. It is returned unchanged so
            // onPostExecute can route on it.
            String destino = strings[0];

            JSONObject currentVersionApp = null;

            if(isConnected){
                currentVersionApp = RestFulClient.getCurrentVersionApp(MainMenuActivity.this);
            }

            // When offline or when the fetch returns null, currentVersion keeps whatever value it
            // already had. The menu therefore routes on that earlier value.
            if(currentVersionApp != null){
                try {
                    if (currentVersionApp != null) {
                        // A successful fetch is also stored under "currentVersion" in preferences,
                        // so the latest server version survives a restart.
                        currentVersion = currentVersionApp.getString("MovestarAndroidVersion");
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putString("currentVersion", currentVersion);
                        editor.apply();
                    } else {
                        currentVersion = sharedPref.getString("currentVersion", "1.0");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return destino;
        }

        @Override
        protected void onPostExecute(final String destino) {
            super.onPostExecute(destino);

            pbLoad.setVisibility(View.GONE);
            txtProgress.setVisibility(View.GONE);
            rlProgress.setVisibility(View.GONE);

            // The restore must mirror the newVersion branch in onPreExecute, or some views stay
            // dimmed at 0.1 alpha.
            if(newVersion){
                llHeader.setAlpha(1.0f);
            }else{
                rllogo.setAlpha(1.0f);
                rlUser.setAlpha(1.0f);
                imgLogo.setAlpha(1.0f);
            }

            rvMenu.setAlpha(1.0f);

            // Clicks and logout are re-enabled before routing, so they work again even when a
            // dialog or another screen follows.
            btnLogout.setEnabled(true);
            mAdapter.setIsClickable(true);

            switch (destino){

                case "warehouse":
                    if(dbHelper.getPermissionWarehouse(loginId) != 0) {
                        Log.d("MainMenuActivity","cv: "+currentVersion);
                        Log.d("MainMenuActivity","va: "+versionApp);

                        Version currentVer = new Version(currentVersion);
                        Version appVer = new Version(versionApp);

                        // Opens the update screen only when Version orders the installed version
                        // at or below the server's and the two differ, so only a strictly older
                        // app is stopped. For example, app 1.2 against server 1.3 goes to the
                        // update screen, while 1.3 against 1.3 or 1.4 against 1.3 proceeds. The
                        // same test guards every module except crew.
                        if (appVer.compareTo(currentVer) <= 0 && !currentVer.equals(appVer)) {
                            Intent intent = new Intent(MainMenuActivity.this, MobileVersionActivity.class);
                            intent.putExtra("dest", "warehouse");
                            intent.putExtra("version", currentVersion);
                            startActivity(intent);
                        } else {
                            new LoadWarehouse().execute();
                        }
                    } else{
                        // Shown when the user has no permission for this module. The same dialog
                        // is built in each denied branch below.
                        AlertDialog.Builder builder= new AlertDialog.Builder(MainMenuActivity.this);
                        builder.setMessage ("To enable access please contact your\nNorthwind-MoveStar® administrator or\ncontact Northwind at techsupport@northwind.example");
                        builder.setPositiveButton( "OK", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick( DialogInterface di, int which )
                            {
                                di.dismiss();
                            }
                        } );

                        final AlertDialog dialog = builder.create();

                        // The button colour is set in the show listener because AlertDialog
                        // buttons do not exist until the dialog is shown.
                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialogInterface) {
                                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GRAY);
                            }
                        });
                        dialog.show();

                    }

                    break;
                 case "inventory":
                     // Inventory needs both the validate flag and inventory permission. Failing
                     // either one shows the access dialog.
                     if(validate) {
                         if(dbHelper.getPermissionInventory(loginId) != 0) {
                             Log.d("MainMenuActivity","cv: "+currentVersion);
                             Log.d("MainMenuActivity","va: "+versionApp);

                         // An empty version is replaced with "1.0" before parsing. This happens
                         // only on the inventory path; the other modules pass currentVersion to
                         // Version as is.
                         if (currentVersion.equals("")) {
                             currentVersion = "1.0";
                         }

                         Version currentVer = new Version(currentVersion);
                         Version appVer = new Version(versionApp);

                         if (appVer.compareTo(currentVer) <= 0 && !currentVer.equals(appVer)) {
                             Intent intent = new Intent(MainMenuActivity.this, MobileVersionActivity.class);
                             intent.putExtra("dest", "inventory");
                             intent.putExtra("version", currentVersion);
                             startActivity(intent);
                         } else{

                        // Inventory opens only once the user's initials and signature are on
                        // record; otherwise the user is prompted.
                        if(inventoryFunctions.getSignatureInitials(loginEDCID)) {
                            // The task is kept in loadSurveyTask. The false argument marks
                            // inventory, where survey passes true.
                            loadSurveyTask = new LoadSurvey(loginEDCID, false).execute();
                        }else {
                            Alert("You must complete your initials and signature to access the inventory app. Please tap 'OK' below to proceed." );
                        }
                         }

                     } else
                     {
                         AlertDialog.Builder builder= new AlertDialog.Builder(MainMenuActivity.this);
                         builder.setMessage ("To enable access please contact your\nNorthwind-MoveStar® administrator or\ncontact Northwind at techsupport@northwind.example");
                         builder.setPositiveButton( "OK", new DialogInterface.OnClickListener()
                         {
                             @Override
                             public void onClick( DialogInterface di, int which )
                             {
                                 di.dismiss();
                             }
                         } );

                         final AlertDialog dialog = builder.create();

                         dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                             @Override
                             public void onShow(DialogInterface dialogInterface) {
                                 dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GRAY);
                             }
                         });
                         dialog.show();

                     }
                }else
                {
                    AlertDialog.Builder builder= new AlertDialog.Builder(MainMenuActivity.this);
                    builder.setMessage ("To enable access please contact your\nNorthwind-MoveStar® administrator or\ncontact Northwind at techsupport@northwind.example");
                    builder.setPositiveButton( "OK", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick( DialogInterface di, int which )
                        {
                            di.dismiss();
                        }
                    } );

                    final AlertDialog dialog = builder.create();

                    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialogInterface) {
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GRAY);
                        }
                    });
                    dialog.show();


                }
                 break;
                case "survey":

                    // Survey needs both the validate flag and survey permission.
                    if(validate) {

                        if(dbHelper.getPermissionSurvey(loginId) != 0) {
                            Log.d("MainMenuActivity","cv: "+currentVersion);
                            Log.d("MainMenuActivity","va: "+versionApp);

                            Version currentVer = new Version(currentVersion);
                            Version appVer = new Version(versionApp);

                        if (appVer.compareTo(currentVer) <= 0 && !currentVer.equals(appVer)) {
                            Intent intent = new Intent(MainMenuActivity.this, MobileVersionActivity.class);
                            intent.putExtra("dest", "survey");
                            intent.putExtra("version", currentVersion);
                            startActivity(intent);
                        } else{

                            // true marks the survey flow, unlike the inventory call above.
                            new LoadSurvey(loginEDCID, true).execute();

                        }
                        }else{
                            AlertDialog.Builder builder= new AlertDialog.Builder(MainMenuActivity.this);
                            builder.setMessage ("To enable access please contact your\nNorthwind-MoveStar® administrator or\ncontact Northwind at techsupport@northwind.example");
                            builder.setPositiveButton( "OK", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick( DialogInterface di, int which )
                                {
                                    di.dismiss();
                                }
                            } );

                            final AlertDialog dialog = builder.create();

                            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialogInterface) {
                                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GRAY);
                                }
                            });
                            dialog.show();
                        }
                    }
                    else
                        {
                            AlertDialog.Builder builder= new AlertDialog.Builder(MainMenuActivity.this);
                            builder.setMessage ("To enable access please contact your\nNorthwind-MoveStar® administrator or\ncontact Northwind at techsupport@northwind.example");
                            builder.setPositiveButton( "OK", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick( DialogInterface di, int which )
                                {
                                    di.dismiss();
                                }
                            } );

                            final AlertDialog dialog = builder.create();

                            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialogInterface) {
                                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GRAY);
                                }
                            });
                            dialog.show();


                    }
                    break;
                case "shipment":
                     // Shipment is gated on coordinatorType rather than a database permission. Any
                     // value above zero passes and is handed on to LoadShipment2.
                     if(coordinatorType > 0) {
                         Log.d("MainMenuActivity", "cv: " + currentVersion);
                         Log.d("MainMenuActivity", "va: " + versionApp);

                         Version currentVer = new Version(currentVersion);
                         Version appVer = new Version(versionApp);

                         if (appVer.compareTo(currentVer) <= 0 && !currentVer.equals(appVer)) {
                             Intent intent = new Intent(MainMenuActivity.this, MobileVersionActivity.class);
                             intent.putExtra("dest", "shipment");
                             intent.putExtra("version", currentVersion);
                             startActivity(intent);
                         } else {
                             new LoadShipment2(coordinatorType).execute();
                         }

                    }
                    else
                    {
                        AlertDialog.Builder builder= new AlertDialog.Builder(MainMenuActivity.this);
                        builder.setMessage ("To enable access please contact your\nNorthwind-MoveStar® administrator or\ncontact Northwind at techsupport@northwind.example");
                        builder.setPositiveButton( "OK", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick( DialogInterface di, int which )
                            {
                                di.dismiss();
                            }
                        } );

                        final AlertDialog dialog = builder.create();

                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialogInterface) {
                                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GRAY);
                            }
                        });
                        dialog.show();


                    }
                    break;
                case "dashboard":
                     if(dbHelper.getPermissionDashboard(loginId) != 0) {
                         Log.d("MainMenuActivity", "cv: " + currentVersion);
                         Log.d("MainMenuActivity", "va: " + versionApp);

                         Version currentVer = new Version(currentVersion);
                         Version appVer = new Version(versionApp);

                     if (appVer.compareTo(currentVer) <= 0 && !appVer.equals(currentVer)) {
                         Intent intent = new Intent(MainMenuActivity.this, MobileVersionActivity.class);
                         intent.putExtra("dest", "dashboard");
                         intent.putExtra("version", currentVersion);
                         startActivity(intent);
                     } else {
                         // The dashboard reuses LoadShipment with the key "dashboard" and 0. Its
                         // task is kept in loadSurveyTask, replacing any earlier reference.
                         loadSurveyTask = new LoadShipment("dashboard", 0).execute();
                     }
                     }else{
                         AlertDialog.Builder builder= new AlertDialog.Builder(MainMenuActivity.this);
                         builder.setMessage ("To enable access please contact your\nNorthwind-MoveStar® administrator or\ncontact Northwind at techsupport@northwind.example");
                         builder.setPositiveButton( "OK", new DialogInterface.OnClickListener()
                         {
                             @Override
                             public void onClick( DialogInterface di, int which )
                             {
                                 di.dismiss();
                             }
                         } );

                         final AlertDialog dialog = builder.create();

                         dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                             @Override
                             public void onShow(DialogInterface dialogInterface) {
                                 dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GRAY);
                             }
                         });
                         dialog.show();

                 }
                    break;
                case "crew":
                    // Crew opens directly with no version check.
                    if(dbHelper.getPermissionCrew(loginId) != 0) {
                        Intent intent = new Intent(MainMenuActivity.this, CrewHomeActivity.class);
                        startActivity(intent);
                    }else{
                        AlertDialog.Builder builder= new AlertDialog.Builder(MainMenuActivity.this);
                        builder.setMessage ("To enable access please contact your\nNorthwind-MoveStar® administrator or\ncontact Northwind at techsupport@northwind.example");
                        builder.setPositiveButton( "OK", (di, which) -> {
                            di.dismiss();
                        } );

                        final AlertDialog dialog = builder.create();

                        dialog.setOnShowListener(di -> {
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GRAY);
                        });
                        dialog.show();


                    }
                    break;
                case  "acceptance":
                    if(dbHelper.getPermissionAcceptance(loginId) != 0) {
                        Log.d("MainMenuActivity","cv: "+currentVersion);
                        Log.d("MainMenuActivity","va: "+versionApp);
                        Version currentVer = new Version(currentVersion);
                        Version appVer = new Version(versionApp);
                    if (appVer.compareTo(currentVer) <= 0 && !currentVer.equals(appVer)) {
                        Intent intent = new Intent(MainMenuActivity.this, MobileVersionActivity.class);
                        intent.putExtra("dest", "acceptance");
                        intent.putExtra("version", currentVersion);
                        startActivity(intent);
                    } else{
                        Intent intent = new Intent(MainMenuActivity.this, ShortfuseMainActivity.class);
                        // Started for a result with CODE_ACTIVITY as the request code, so the
                        // result can be matched when this activity receives it.
                        startActivityForResult(intent, CODE_ACTIVITY);
                    }
                    }
                    else {

                        AlertDialog.Builder builder= new AlertDialog.Builder(MainMenuActivity.this);
                        builder.setMessage ("To enable access please contact your\nNorthwind-MoveStar® administrator or\ncontact Northwind at techsupport@northwind.example");
                        builder.setPositiveButton( "OK", (di, which) -> {
                            di.dismiss();
                        } );

                        final AlertDialog dialog = builder.create();

                        dialog.setOnShowListener(di -> {
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GRAY);
                        });
                        dialog.show();

                    }
                    break;
            }

        }
    }

    /**
     * One entry of the main menu. It holds an enabled and a disabled icon name, the module it
     * opens, a viewed count, and whether it is the last entry.
     */
    private class Item{

        private String id;
        private String name;
        private String icon_enable;
        private String icon_disable;
        private String module;
        /**
         * Marks the final entry in the list.
         */
        private boolean last;
        private int viewed;

        public Item(String id, String name, String module, String icon_enable,String icon_disable, int viewed,boolean last) {
            this.id = id;
            this.name = name;
            this.module = module;
            this.icon_enable = icon_enable;
            this.icon_disable = icon_disable;
            this.viewed = viewed;
            this.last = last;
        }

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getViewed() {
            return viewed;
        }

        public void setViewed(int viewed) {
            this.viewed = viewed;
        }

        public String getIcon_enable() {
            return icon_enable;
        }

        public void setIcon_enable(String icon_enable) {
            this.icon_enable = icon_enable;
        }

        public String getIcon_disable() {
            return icon_disable;
        }

        public void setIcon_disable(String icon_disable) {
            this.icon_disable = icon_disable;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }
    }

}
