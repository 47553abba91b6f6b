package com.zalvevel.movecoordinator;

import android.content.Intent;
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
import com.zalvevel.movecoordinator.dashboard.MainDashboardActivity;
import com.zalvevel.movecoordinator.warehouse.WarehouseActivity;

public class MainMenuActivity extends AppCompatActivity implements View.OnClickListener {

    private int CODE_ACTIVITY;

    private RecyclerView rvMenu;
    private ConnectivityManager connectivity;
    private NetworkInfo activeNetwork;
    private boolean isConnected;

    private RelativeLayout rllogo, rlUser, rlProgress, btnLogout;
    private ImageView imgLogo;

    private TextView txtProgress;

    private MenuAdapter mAdapter;

    private ProgressBar pbLoad;

    private int coordinatorType, isSurvey;

    private boolean newVersion;

    private ConstraintLayout llHeader, clFooter;

    private class LoadShipment extends AsyncTask<Void, String, Void>{

        //Members
        private int coordinatorType;
        private String app;

        public LoadShipment(int coordinatorType, String app){
            this.coordinatorType = coordinatorType;
            this.app = app;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            pbLoad.setVisibility(View.GONE);
            txtProgress.setVisibility(View.GONE);
            rlProgress.setVisibility(View.GONE);
            rvMenu.setAlpha(1.0F);

            if (newVersion){
                llHeader.setAlpha(1.0F);
                clFooter.setAlpha(1.0F);
            }else {
                rllogo.setAlpha(1.0F);
                rlUser.setAlpha(1.0F);
                imgLogo.setAlpha(1.0F);
            }

            btnLogout.setEnabled(true);
            mAdapter.setIsClickable(true);

            // A null app throws here. An unknown app opens nothing.
            switch (app){
                case "warehouse":
                    Intent i = new Intent(MainMenuActivity.this, WarehouseActivity.class);
                    // Only the warehouse screen is started for a result, under CODE_ACTIVITY.
                    startActivityForResult(i, CODE_ACTIVITY);
                    break;
                case "shipment":
                    // Type 1 opens the coordinator screen and type 2 the manager menu. Any other
                    // type opens nothing.
                    switch (coordinatorType) {
                        case 1:
                            Intent i_coord = new Intent(MainMenuActivity.this, MainActivity.class);
                            startActivity(i_coord);
                            break;
                        case 2:
                            Intent intent = new Intent(MainMenuActivity.this, ManagerMenuActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            break;
                    }
                    break;
                case "dashboard":
                    Intent i_dashboard = new Intent(MainMenuActivity.this, MainDashboardActivity.class);
                    startActivity(i_dashboard);
                    break;
                default: break;
            }
        }
        @Override
        protected void onCancelled(){
            super.onCancelled();
            pbLoad.setVisibility(View.GONE);
            txtProgress.setVisibility(View.GONE);
            rlProgress.setVisibility(View.GONE);
        }
    }

    private class LoadSurvey extends AsyncTask<Void, String, Void>{

        //Members
        private String _edcid_login;
        /**
         * Shadows the outer int isSurvey; inside this class the name means this boolean.
         */
        private boolean isSurvey;

        /**
         * Reads the network state when the task is built, so connectivity must already be set; no
         * active network leaves isConnected false.
         */
        public LoadSurvey(String _edcid_login, boolean isSurvey){
            this._edcid_login = _edcid_login;
            this.isSurvey = isSurvey;
            //Connection
            activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pbLoad.setVisibility(View.VISIBLE);
            txtProgress.setVisibility(View.VISIBLE);
            rlProgress.setVisibility(View.VISIBLE);
            rvMenu.setAlpha(0.05F);

            if (newVersion){
                llHeader.setAlpha(0.1F);
                clFooter.setAlpha(0.1F);
            }else {
                rllogo.setAlpha(0.1F);
                rlUser.setAlpha(0.1F);
                imgLogo.setAlpha(0.1F);
            }

            mAdapter.setIsClickable(false);
            btnLogout.setEnabled(false);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            txtProgress.setText(values[0]);
        }
    }

}
