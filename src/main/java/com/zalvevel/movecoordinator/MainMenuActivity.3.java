package com.zalvevel.movecoordinator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.services.XmppService;
import com.zalvevel.movecoordinator.utilities.crew_functions.CrewFunctions;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import java.util.List;

/**
 * Main menu showing one row per module. Each module's enabled state comes from integer flags (1
 * means enabled) and from coordinatorType; logout clears both the local database and the stored
 * preferences.
 */
public class MainMenuActivity extends AppCompatActivity implements View.OnClickListener {

    private int isDashboard;
    private int isAcceptance;
    private int isCrew;
    private int isWarehouse;
    private int isInventory;
    private int isSurvey;
    private RelativeLayout rllogo;
    private RelativeLayout rlUser;
    private ImageView imgLogo;
    private RecyclerView rvMenu;
    private ProgressBar pbLoad;
    private TextView txtProgress;
    private RelativeLayout rlProgress;
    private RelativeLayout btnLogout;
    private SharedPreferences sharedPref;
    private Context context;
    private NetworkInfo activeNetwork;
    private ConnectivityManager connectivity;
    private boolean isConnected;
    private MoveDBHelper dbHelper;
    private boolean newVersion;
    private ConstraintLayout llHeader;
    private SharedPreferences.Editor editor;
    private int coordinatorType;
    private ConstraintLayout clFooter;
    private CrewFunctions crewFunctions;
    private MenuAdapter mAdapter;

    /**
     * Binds module rows. isClickable is only a flag stored here; logout sets it to false while it
     * runs.
     */
    public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuHolder> {

        private List<Item> mDataSet;
        private Item item;
        private boolean isClickable = true;

        public class MenuHolder extends RecyclerView.ViewHolder {
            public TextView txtModule;
            public ImageView imgModule;
            public View vModule;

            public MenuHolder(View view) {
                super(view);
                txtModule = (TextView) view.findViewById(R.id.txtModule);
                imgModule = (ImageView) view.findViewById(R.id.imgModule);
                vModule = view.findViewById(R.id.vModule);
            }

        }

        public MenuAdapter(List<Item> _dataSet) {
            this.mDataSet = _dataSet;
        }

        @Override
        public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_menu, parent, false);
            return new MenuHolder(view);
        }

        @Override
        public void onBindViewHolder(MenuHolder holder, int position) {
            item = mDataSet.get(position);

            holder.txtModule.setText(item.getName());
            holder.txtModule.setTag(item.getModule());
            holder.imgModule.setTag(item.getViewed());
            Resources res = context.getResources();
            // getIdentifier returns 0 when no drawable has that name; getDrawable(0) then throws
            // Resources.NotFoundException, so icon names must match drawable resources.
            int iconEnable = res.getIdentifier(item.getIcon_enable(), "drawable", context.getPackageName());
            int iconDisable = res.getIdentifier(item.getIcon_disable(), "drawable", context.getPackageName());

            // Each module is enabled by its flag being exactly 1, except shipment, which is
            // enabled by any coordinatorType above 0. A module not listed keeps the image left in
            // the recycled holder by an earlier binding.
            switch(item.getModule()){
                case "dashboard":
                    if(isDashboard == 1) {
                        holder.imgModule.setImageDrawable(res.getDrawable(iconEnable));
                    }else{
                        holder.imgModule.setImageDrawable(res.getDrawable(iconDisable));
                    }
                    break;
                case "acceptance":
                    if(isAcceptance == 1) {
                        holder.imgModule.setImageDrawable(res.getDrawable(iconEnable));
                    }else{
                        holder.imgModule.setImageDrawable(res.getDrawable(iconDisable));
                    }
                    break;
                case "shipment":
                    if(coordinatorType > 0) {
                        holder.imgModule.setImageDrawable(res.getDrawable(iconEnable));
                    }else{
                        holder.imgModule.setImageDrawable(res.getDrawable(iconDisable));
                    }
                    break;
                case "crew":
                    if(isCrew == 1) {
                        holder.imgModule.setImageDrawable(res.getDrawable(iconEnable));
                    }else{
                        holder.imgModule.setImageDrawable(res.getDrawable(iconDisable));
                    }
                    break;
                case "warehouse":
                    if(isWarehouse == 1) {
                        holder.imgModule.setImageDrawable(res.getDrawable(iconEnable));
                    }else{
                        holder.imgModule.setImageDrawable(res.getDrawable(iconDisable));
                    }
                    break;
                case "inventory":
                    if(isInventory == 1) {
                        holder.imgModule.setImageDrawable(res.getDrawable(iconEnable));
                    }else{
                        holder.imgModule.setImageDrawable(res.getDrawable(iconDisable));
                    }
                    break;
                case "survey":
                    if(isSurvey == 1) {
                        holder.imgModule.setImageDrawable(res.getDrawable(iconEnable));
                    }else{
                        holder.imgModule.setImageDrawable(res.getDrawable(iconDisable));
                    }
                    break;
            }

            // The last entry hides vModule, and every other entry shows it again, because holders
            // are reused between positions.
            if(item.isLast()){
                holder.vModule.setVisibility(View.GONE);
            }else{
                holder.vModule.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public int getItemCount() {
            return mDataSet.size();
        }

        public void setIsClickable(boolean isClickable) {
            this.isClickable = isClickable;
        }

        public boolean isClickable() {
            return this.isClickable;
        }

    }


    private class LoadWarehouse extends AsyncTask<Void, String, Void> {

        private String lastUpdate;

        public LoadWarehouse() {

            // Connectivity is read on the thread that creates the task, not during background
            // work.
            activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

            // lastUpdate is the empty string when the warehouse was never synchronized or after
            // logout removed the key.
            if(sharedPref.contains("synchronizeWarehouse")) {
                this.lastUpdate = sharedPref.getString("synchronizeWarehouse", "");
            }else{
                this.lastUpdate = "";
            }

        }
    }

    private class LogoutAsync extends AsyncTask<Void, Void, Void> {

        public LogoutAsync() {
            super();
        }

        /**
         * Dims the screen and blocks input while logout runs: the adapter flag is cleared and the
         * logout button is disabled so it cannot be pressed again.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pbLoad.setVisibility(View.VISIBLE);
            txtProgress.setVisibility(View.GONE);
            rlProgress.setVisibility(View.VISIBLE);

            // newVersion selects which header views are dimmed; onPostExecute restores the same
            // set, so both branches must change together.
            if(newVersion) {
                llHeader.setAlpha(0.1f);
                clFooter.setAlpha(0.1f);
            }else{
                rllogo.setAlpha(0.1f);
                rlUser.setAlpha(0.1f);
                imgLogo.setAlpha(0.1f);
            }
            rvMenu.setAlpha(0.05f);
            if(mAdapter != null)
                mAdapter.setIsClickable(false);
            btnLogout.setEnabled(false);
        }

        @Override
        protected Void doInBackground(Void... params) {
            activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            if (isConnected) {
                // The server logout is attempted only when a network is active or connecting; the
                // local wipe below runs either way, so logging out offline still clears the
                // device.
                RestFulClient.logout(MainMenuActivity.this);
            }
            dbHelper.deleteFiles();
            dbHelper.deleteAllTables();
            dbHelper.deleteHistoryOffer();
            dbHelper.deleteStandardShortfuse();
            crewFunctions.deleteScheduleType();
            crewFunctions.deletePaperworkSignatures();
            crewFunctions.deletePaperwork();
            crewFunctions.deleteAdjustime();
            crewFunctions.deleteContractFiles();
            crewFunctions.deleteCrewLogo();
            crewFunctions.deleteMoveFiles();
            crewFunctions.deleteReportNotes();
            crewFunctions.deleteWorkLog();
            crewFunctions.deletePersonnel();
            crewFunctions.deleteContacts();
            crewFunctions.deleteLocation();
            crewFunctions.deleteDates();
            crewFunctions.deleteService();
            crewFunctions.deleteMoves();
            // These two flags are set to false rather than removed, so readers see an explicit
            // false; apply() queues them before the removals that follow.
            editor.putBoolean("loadEstimatesCatologs", false);
            editor.putBoolean("loadCatologs", false);
            editor.apply();
            editor.remove("deviceId");
            editor.remove("loginId");
            editor.remove("isDashboard");
            editor.remove("isWarehouse");
            editor.remove("isAcceptance");
            editor.remove("isInventory");
            editor.remove("isSurvey");
            editor.remove("coordinatorType");
            editor.remove(getString(R.string.isConnectKey));
            editor.remove("token");
            editor.remove("jidLogin");
            editor.remove("movestaruser");
            editor.remove("newChat");
            editor.remove("jsonMoves");
            editor.remove("loginEDCID");
            editor.remove("syncId");
            editor.remove("loadShipments");
            editor.remove("validate");
            editor.remove("actualDateTimeOff");
            editor.remove("synchronizeCrew");
            editor.remove("synchronizeManagement");
            // Removing this key means a later LoadWarehouse starts with an empty lastUpdate.
            editor.remove("synchronizeWarehouse");
            editor.remove("licenseName");
            editor.remove("licenseCOlor");
            editor.remove("isISOStandard");
            editor.remove("loadJobs");
            // commit() writes synchronously on this background thread, so every removal is stored
            // before onPostExecute opens LoginActivity.
            editor.commit();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pbLoad.setVisibility(View.GONE);
            txtProgress.setVisibility(View.GONE);
            rlProgress.setVisibility(View.GONE);
            rvMenu.setAlpha(1f);
            if(newVersion) {
                llHeader.setAlpha(1f);
                clFooter.setAlpha(1f);
            }else{
                imgLogo.setAlpha(1f);
                rllogo.setAlpha(1f);
                rlUser.setAlpha(1f);
            }
            // The XMPP service is stopped only after the wipe, then the activity finishes and
            // LoginActivity opens.
            Intent stopIntent = new Intent(MainMenuActivity.this, XmppService.class);
            stopService(stopIntent);
            Intent intent = new Intent(MainMenuActivity.this, LoginActivity.class);
            finish();
            // FLAG_ACTIVITY_CLEAR_TOP brings back an existing LoginActivity in the task and clears
            // the activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

}
