package com.zalvevel.movecoordinator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.zalvevel.movecoordinator.inventory.InventoryActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.survey.SurveyActivity;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryFunctions;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class MainMenuActivity extends AppCompatActivity implements View.OnClickListener {

    private MoveDBHelper dbHelper;
    private InventoryFunctions inventoryFunctions;
    private Context context;
    private SharedPreferences.Editor editor;
    private ConnectivityManager connectivity;
    private NetworkInfo activeNetwork;
    private boolean isConnected;
    private int isSurvey;
    private boolean newVersion;
    private String gogistixId;
    private String loginEDCID;
    private ImageView imgLogo;
    private RelativeLayout rllogo, rlUser, btnLogout, rlProgress;
    private ConstraintLayout clFooter, llHeader;
    private MenuAdapter mAdapter;
    private RecyclerView rvMenu;
    private ProgressBar pbLoad;
    private TextView txtProgress, txtGogistixIdMain;

    /**
     * The boolean isSurvey here shadows the int field of the activity and picks which screen opens
     * afterwards.
     */
    private class LoadSurvey extends AsyncTask<Void, String, Void> {

        private boolean isSurvey;

        public LoadSurvey(boolean isSurvey) {
            this.isSurvey = isSurvey;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

            pbLoad.setVisibility(View.GONE);
            txtProgress.setVisibility(View.GONE);
            rlProgress.setVisibility(View.GONE);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            pbLoad.setVisibility(View.GONE);
            txtProgress.setVisibility(View.GONE);
            rlProgress.setVisibility(View.GONE);

            rvMenu.setAlpha(1f);
            // newVersion picks which set of header views gets full opacity back, along with the
            // menu list.
            if (newVersion) {
                llHeader.setAlpha(1f);
                clFooter.setAlpha(1f);
            } else {
                rllogo.setAlpha(1f);
                rlUser.setAlpha(1f);
                imgLogo.setAlpha(1f);
            }

            // Logout and menu taps are enabled again before the next screen starts.
            btnLogout.setEnabled(true);
            mAdapter.setIsClickable(true);

            // Open the survey or the inventory screen
            Intent i;
            if (isSurvey) {
                i = new Intent(MainMenuActivity.this, SurveyActivity.class);
            } else {
                i = new Intent(MainMenuActivity.this, InventoryActivity.class);
                i.putExtra("loadInventory", false);
            }

            startActivity(i);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            return null;
        }
    }

    private class ValidateMenu extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }
    }

    private class LoadMenu extends AsyncTask<Void, String, Void> {

        List<Item> item = new ArrayList<>();

        public LoadMenu() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pbLoad.setVisibility(View.VISIBLE);
            txtProgress.setVisibility(View.GONE);
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);

            // The adapter is created on the UI thread only after doInBackground has filled the
            // list, so the list is never read while it is still being added to.
            mAdapter = new MenuAdapter(item);
            rvMenu.setAdapter(mAdapter);
            pbLoad.setVisibility(View.GONE);
            txtProgress.setVisibility(View.GONE);
            // If the id could not be fetched, the label ends right after the colon.
            txtGogistixIdMain.setText("Device GogistiX ID: " + gogistixId);
        }

        @Override
        protected Void doInBackground(Void... strings) {
            // Read on the worker thread each time the menu loads; isConnected is false when there
            // is no active network.
            activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

            // The id is fetched only while none is held. If the call returns null, a status other
            // than "OK", or bad JSON, gogistixId stays empty and nothing is saved, so the next
            // LoadMenu run asks again.
            if (gogistixId.equals("")) {
                JSONObject jsonObject = RestFulClient.getGogistixId(MainMenuActivity.this);
                try {
                    SharedPreferences pref = context.getSharedPreferences(
                            getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
                    // This local editor shadows the field of the same name; the field is not used
                    // here.
                    SharedPreferences.Editor editor = pref.edit();
                    if (jsonObject != null && jsonObject.getString("status").equals("OK")) {
                        gogistixId = jsonObject.getString("data");
                        editor.putString("gogistixId", gogistixId);
                        editor.apply();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            inventoryFunctions.updateInventoryItemSpecialist(loginEDCID);
            Cursor modules = dbHelper.getModules();
            try {
                // A null or empty cursor leaves the item list empty, so the adapter is built with
                // no rows.
                if (modules != null && modules.getCount() > 0) {
                    while (modules.moveToNext()) {
                        String id = modules.getString(modules.getColumnIndexOrThrow("id"));
                        String name = modules.getString(modules.getColumnIndexOrThrow("name"));
                        String module = modules.getString(modules.getColumnIndexOrThrow("module"));
                        String icon_enable = modules.getString(modules.getColumnIndexOrThrow("icon_enable"));
                        String icon_disable = modules.getString(modules.getColumnIndexOrThrow("icon_disable"));
                        int viewed = modules.getInt(modules.getColumnIndexOrThrow("viewed"));
                        // Only the final cursor row is built with true, so exactly one item
                        // carries that flag; with a single module that row is both first and last.
                        if (modules.isLast()) {
                            item.add(new Item(id, name, module, icon_enable, icon_disable, viewed, true));
                        } else {
                            item.add(new Item(id, name, module, icon_enable, icon_disable, viewed, false));
                        }
                    }
                }
            } catch (SQLiteException ex) {
                ex.printStackTrace();
            } finally {
                // Closed in finally so the cursor is released even after an SQLiteException.
                if (modules != null) modules.close();
            }
            return null;
        }
    }
}
