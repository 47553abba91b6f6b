package com.zalvevel.movecoordinator;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;

// Main menu screen. Its background loading tasks show progress and fade the screen
// while data loads, then open the next screen for the user's coordinator type.
public class MainMenuActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout rlUser, rllogo, rlProgress, btnLogout;
    private ImageView imgLogo;
    private ConstraintLayout llHeader, clFooter;

    private TextView txtProgress;
    private ProgressBar pbLoad;

    private RecyclerView rvMenu;

    private MenuAdapter mAdapter;

    private NetworkInfo activeNetwork;
    private boolean isConnected, newVersion;
    private ConnectivityManager connectivity;
    private int coordinatorType;
    private class LoadShipment extends AsyncTask<Void, String, Void> {

        private int val = 0;
        private double param = 0;
        private int percentage = 0;
        private double percentage2 = 0;
        private int shipment = 0;
        private int coordinatorType;
        private String app;
        private JSONArray jsonMoves;

        public LoadShipment(String app, int coordinatorType) {
            // This reads the current network into the outer isConnected field on the creating
            // thread, so connectivity must be set before a task is built.
            activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            this.app = app;
            this.coordinatorType = coordinatorType;
            Log.d("MainMenuActivity", "coordinatorType: " + coordinatorType);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pbLoad.setVisibility(View.VISIBLE);
            txtProgress.setVisibility(View.VISIBLE);
            rlProgress.setVisibility(View.VISIBLE);
            rvMenu.setAlpha((float) 0.05);
            if (newVersion) {
                llHeader.setAlpha((float) 0.1);
                clFooter.setAlpha((float) 0.1);
            } else {
                rllogo.setAlpha((float) 0.1);
                rlUser.setAlpha((float) 0.1);
                imgLogo.setAlpha((float) 0.1);
            }
            // Menu taps and logout are blocked while loading so no second load starts and the
            // screen cannot be left mid-task.
            mAdapter.setIsClickable(false);
            btnLogout.setEnabled(false);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);

            // Only the first published string is shown, so every publishProgress call needs at
            // least one value.
            txtProgress.setText(values[0]);
        }


    }

    private class LoadShipment2 extends AsyncTask<Void, String, Void> {

        private int coordinatorType;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pbLoad.setVisibility(View.VISIBLE);
            txtProgress.setVisibility(View.VISIBLE);
            rlProgress.setVisibility(View.VISIBLE);
            rvMenu.setAlpha((float) 0.05);
            // newVersion chooses which header views get dimmed. onPostExecute restores the same
            // set, so both branches must stay matched.
            if (newVersion) {
                llHeader.setAlpha((float) 0.1);
                clFooter.setAlpha((float) 0.1);
            } else {
                rllogo.setAlpha((float) 0.1);
                rlUser.setAlpha((float) 0.1);
                imgLogo.setAlpha((float) 0.1);
            }
            // Menu taps and logout are blocked while loading so no second load starts and the
            // screen cannot be left mid-task.
            mAdapter.setIsClickable(false);
            btnLogout.setEnabled(false);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);

            // Only the first published string is shown, so every publishProgress call needs at
            // least one value.
            txtProgress.setText(values[0]);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pbLoad.setVisibility(View.GONE);
            txtProgress.setVisibility(View.GONE);
            rlProgress.setVisibility(View.GONE);
            rvMenu.setAlpha(1);
            if (newVersion) {
                llHeader.setAlpha(1);
                clFooter.setAlpha(1);
            } else {
                rllogo.setAlpha(1);
                imgLogo.setAlpha(1);
                rlUser.setAlpha(1);
            }
            // Controls are re-enabled before the next screen opens, so they work when the user
            // comes back.
            btnLogout.setEnabled(true);
            mAdapter.setIsClickable(true);

            Intent intent;

            // Type 1 opens MainActivity and type 2 opens ManagerMenuActivity. Any other value
            // opens nothing and leaves the user on this menu.
            switch (coordinatorType) {
                case 1:
                    intent = new Intent(MainMenuActivity.this, MainActivity.class);
                    startActivity(intent);
                    break;
                case 2:
                    intent = new Intent(MainMenuActivity.this, ManagerMenuActivity.class);
                    startActivity(intent);
                    break;
            }
        }

        @Override
        protected void onCancelled() {
            // AsyncTask skips onPostExecute after a cancel, so the progress views are hidden here
            // instead.
            super.onCancelled();
            pbLoad.setVisibility(View.GONE);
            txtProgress.setVisibility(View.GONE);
            rlProgress.setVisibility(View.GONE);

        }
    }

}
