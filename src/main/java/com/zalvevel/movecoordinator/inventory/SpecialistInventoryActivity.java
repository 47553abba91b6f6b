/*
 * Shows the specialists assigned to one shipment, each with a sticker number, rooms and an
 * inventory status, and lets the logged-in specialist pull inventory from the server or submit
 * their own. The job's ISO flag is read once in onCreate and picks one of two parallel paths
 * everywhere: loadDataISO, SyncInformationISO and SendISOInformation, or loadData, SyncInformation
 * and sendInformation. Loading reads local data through InventoryFunctions and hands the list to
 * SpecialistAdapter, which nests a RoomsAdapter in each row. Sync tasks download each job's
 * inventory, save its signature image, write items and conditions locally, then reload the list.
 * Send tasks post the local inventory and its pictures, then reload.
 */
package com.zalvevel.movecoordinator.inventory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.inventory.iso.InventoryDetailsWithIsoActivity;
import com.zalvevel.movecoordinator.inventory.review.ReviewInventoryItemsActivity;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryFunctions;
import com.zalvevel.movecoordinator.utilities.inventory_functions.SendInformation;
import com.zalvevel.movecoordinator.utilities.inventory_functions.Specialist;
import com.zalvevel.movecoordinator.utilities.inventory_functions.SpecialistItemList;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the click listener for the back and finish buttons. The done button has its own
 * lambda instead.
 */
public class SpecialistInventoryActivity extends AppCompatActivity implements View.OnClickListener  {

    private final String TAG = "InventoryInfoActivity";

    private Button btn_back_to_detail;
    private Button btn_job_inventory_finish;
    private RecyclerView rvSpecialistInventory;
    /**
     * A layout used as the submit button. Its label, txtDone, is set by loadData or loadDataISO
     * and again by the send tasks after a successful submit.
     */
    private ConstraintLayout btnDoneInventory;
    private SharedPreferences sharedPref;
    private InventoryFunctions inventoryFunctions;
    private ConnectivityManager connectivity;
    /**
     * Intent extras. When there are none, name and edcid stay null and roomId keeps its empty
     * default.
     */
    private Bundle data;

    /**
     * edcid comes from the extras and keys the local queries for this screen. name becomes the
     * toolbar title. Both are handed back to the caller and passed on to the review screen.
     */
    private String name,edcid;
    /**
     * Resolved in onCreate from the login and edcid. Only the send tasks use it, to build the
     * payload and upload pictures.
     */
    private String jobId = "";

    private List<SpecialistItemList> specialistItems;
    private SpecialistAdapter specialistAdapter;
    private RecyclerView.LayoutManager layoutManager2;
    /**
     * Holds "yes" or "no". It is compared in lower case before each choice between the ISO and
     * non-ISO paths.
     */
    private String isISOStandard;
    private TextView txtDone;
    private RelativeLayout rlProgressInventory;
    /**
     * Both this and isConnected are overwritten by each send task's constructor. They are then
     * read later by that task's doInBackground and onPostExecute.
     */
    private NetworkInfo activeNetwork;
    private boolean isConnected;
    /**
     * Read from the "loginEDCID" preference and empty when that key is absent. Used in the
     * InventoryFunctions calls and to pick out the logged-in specialist's own row.
     */
    private String edcid_login = "";
    private String service = Context.CONNECTIVITY_SERVICE;
    private Toolbar tb;
    private Button btnBacktoJobs,btnJobDetails;
    /**
     * Defaults to empty and is only passed back unchanged in the result intent.
     */
    private String roomId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: views and inventoryFunctions must exist, and edcid and edcid_login
        // must be read, before the ISO flag, jobId and the final load depend on them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_specialist_inventory);

        btn_back_to_detail = findViewById(R.id.btn_back_to_detail);
        btn_job_inventory_finish = findViewById(R.id.btn_job_inventory_finish);
        rvSpecialistInventory = findViewById(R.id.rvSpecialistInventory);
        btnDoneInventory = findViewById(R.id.btnDoneInventory);
        rlProgressInventory = findViewById(R.id.rlProgressInventory);
        txtDone = findViewById(R.id.txtDone);

        inventoryFunctions = new InventoryFunctions(this);
        connectivity = (ConnectivityManager) getSystemService(service);

        Util.policy();

        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);

        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws if no action bar was installed. Showing only the custom view hides
        // the platform title, so the title goes into mTitle below.
        Objects.requireNonNull(actionBar).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        //Set color to Toolbar
        tb.setBackgroundColor(getResources().getColor(R.color.InventoryColorPrimary));

        // The id is looked up by name at runtime, so this works only if the toolbar layout
        // contains a view with that id. The annotation silences lint for the dynamic lookup.
        @SuppressLint("ResourceType") TextView mTitle = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));

        // An app-private preferences file whose name comes from a string resource.
        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);

        data = getIntent().getExtras();
        if (data != null) {
            name = data.getString("name", "");
            edcid = data.getString("edcid", "");
            roomId = data.getString("roomId", "");
        }

        edcid_login = sharedPref.getString("loginEDCID", "");

        // Any count above zero selects the ISO path. For example, 0 gives "no" and 2 gives "yes".
        int isISODestination = inventoryFunctions.getIsISOByJob(edcid);

        isISOStandard = isISODestination > 0 ? "yes" : "no";

        specialistItems = new ArrayList<>();
        // The outer list is vertical. Each row's nested room list gets its own layout manager in
        // SpecialistHolder.
        layoutManager2 = new LinearLayoutManager(this);
        rvSpecialistInventory.setLayoutManager(layoutManager2);

        btn_back_to_detail.setOnClickListener(this);
        btn_job_inventory_finish.setOnClickListener(this);

        jobId = inventoryFunctions.getJobIDFromSpecialist(edcid_login, edcid);

        // Each tap builds a new task, because an AsyncTask instance can execute only once.
        btnDoneInventory.setOnClickListener(v->{

            if(isISOStandard.toLowerCase().equals("yes")){

                new SendISOInformation().execute();

            }else{

                new sendInformation().execute();

            }


        });

        mTitle.setText(name);

        // The first fill of the list uses the same ISO choice as every later action.
        if(isISOStandard.toLowerCase().equals("yes")){

            loadDataISO();
        }else{

            loadData();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu carries the sync action handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_specialist_sync, menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public void onClick(View view) {

        switch(view.getId()){
            // Finish syncs with nextScreen set to true, so a successful sync goes on to the review
            // screen.
            case R.id.btn_job_inventory_finish:

                if(isISOStandard.toLowerCase().equals("yes")){

                    new SyncInformationISO(true).execute();
                }else{

                    new SyncInformation(true).execute();
                }


                break;
            // Back returns to the caller with RESULT_OK and closes this screen.
            case R.id.btn_back_to_detail:

                Intent intent;

                if(isISOStandard.toLowerCase().equals("yes")){
                    intent = new Intent(SpecialistInventoryActivity.this, InventoryDetailsWithIsoActivity.class);
                }else{
                    intent = new Intent(SpecialistInventoryActivity.this, InventoryDetailsActivity.class);
                }

                // The result sent back is the intent this activity was started with, with name,
                // edcid and roomId put onto it.
                intent = getIntent();
                intent.putExtra("name", name);
                intent.putExtra("edcid", edcid);
                intent.putExtra("roomId", roomId);
                setResult(RESULT_OK, intent);

                finish();
                break;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == R.id.menu_sync_specialist) {


            if(isISOStandard.toLowerCase().equals("yes")){

                new SyncInformationISO(false).execute();
            }else{

                new SyncInformation(false).execute();
            }

        }

        return super.onOptionsItemSelected(item);
    }

    private void loadData(){
        // A fresh list on each call means a reload never shows rows twice, even when called again
        // after a sync or send.
        specialistItems = new ArrayList<>();

        int hasOneInventoryItem = inventoryFunctions.hasInventoryItem(edcid_login, edcid);

        if(hasOneInventoryItem > 0){

            int getInventoryItemToSend = inventoryFunctions.getInventoryItemToSend(edcid_login, edcid);
            if(getInventoryItemToSend > 0){

                txtDone.setText("I'm done");

            }else{
                txtDone.setText("Submit changes");
            }

        }else{

            txtDone.setText("I'm done");
        }

        // Lists every specialist on the shipment, including the logged-in one. Each row is
        // enriched below before it is shown.
        List<SpecialistItemList> specialistByJobId = inventoryFunctions.getSpecialistByShipmentId(edcid_login, edcid);

        if(specialistByJobId.size() > 0){

            for (SpecialistItemList specialist: specialistByJobId ) {

                // Sticker and rooms are looked up by each specialist's own id and job id, not by
                // the screen's edcid.
                String stickerNumber = inventoryFunctions.getStickerOrder(edcid_login, specialist.getId(), specialist.getJobId());
                List<String> rooms = inventoryFunctions.getRoomsBySpecialist(edcid_login, specialist.getId(), specialist.getJobId());

                specialist.setSticker_number(stickerNumber);

                // Status rule: with no rooms, the row is "in progress". With rooms, another
                // specialist is "Completed". The logged-in specialist is "Completed" only once
                // their items have been sent.
                if(rooms.size() > 0){

                    specialist.setRooms(rooms);

                    if(specialist.getId().equals(edcid_login)){

                            boolean itemHasBeenSent = inventoryFunctions.itemsHasBeenSent(edcid_login, specialist.getId(), specialist.getJobId());

                            if(itemHasBeenSent){
                                specialist.setStatus("Completed");
                            }else{
                                specialist.setStatus("in progress");
                            }


                    }else{
                        specialist.setStatus("Completed");
                    }

                }else{

                    specialist.setStatus("in progress");

                }

                    // Every specialist is added whatever the status, so the row count always
                    // equals the query result.
                    specialistItems.add(specialist);


            }

        }

        // A new adapter replaces the old one on each reload instead of notifying it.
        specialistAdapter = new SpecialistAdapter(specialistItems);
        rvSpecialistInventory.setAdapter(specialistAdapter);

    }

    private void loadDataISO(){
        // Mirrors loadData step for step but uses the ISO queries. Only getSpecialistByShipmentId
        // is shared between the two.
        specialistItems = new ArrayList<>();

        int hasOneInventoryItem = inventoryFunctions.hasInventoryItemISO(edcid_login, edcid);

        if(hasOneInventoryItem > 0){

            // Same label rule as loadData, counted over ISO items.
            int getInventoryItemToSend = inventoryFunctions.getInventoryItemISOToSend(edcid_login, edcid);
            if(getInventoryItemToSend > 0){

                txtDone.setText("I'm done");

            }else{
                txtDone.setText("Submit changes");
            }

        }else{

            txtDone.setText("I'm done");
        }

        List<SpecialistItemList> specialistByJobId = inventoryFunctions.getSpecialistByShipmentId(edcid_login, edcid);

        if(specialistByJobId.size() > 0){

            for (SpecialistItemList specialist: specialistByJobId ) {

                String stickerNumber = inventoryFunctions.getStickerOrderISO(edcid_login, specialist.getId(), specialist.getJobId());
                List<String> rooms = inventoryFunctions.getRoomsISOBySpecialist(edcid_login, specialist.getId(), specialist.getJobId());

                specialist.setSticker_number(stickerNumber);

                if(rooms.size() > 0){

                    specialist.setRooms(rooms);

                    // Same status rule as loadData: a sent check only for the logged-in
                    // specialist's row, "Completed" for others with rooms.
                    if(specialist.getId().equals(edcid_login)){

                        boolean itemHasBeenSent = inventoryFunctions.itemsHasBeenSentISO(edcid_login, specialist.getId(), specialist.getJobId());

                        if(itemHasBeenSent){
                            specialist.setStatus("Completed");
                        }else{
                            specialist.setStatus("in progress");
                        }


                    }else{
                        specialist.setStatus("Completed");
                    }

                }else{

                    specialist.setStatus("in progress");

                }

                specialistItems.add(specialist);


            }

        }

        specialistAdapter = new SpecialistAdapter(specialistItems);
        rvSpecialistInventory.setAdapter(specialistAdapter);

    }

    /**
     * Builds "sg_<owner>_<jobId>.png" under appDir. It then compares canonical paths and throws
     * IOException unless the file resolves inside that directory. A separator is appended so that
     * a base of /files does not accept /files2. For example, an owner of "../x" resolves outside
     * the base and is rejected. The sync tasks catch that exception and end the sync as failed.
     */
    private File signatureFile(String appDir, String owner, String jobId) throws IOException {
        File base = new File(appDir);
        File file = new File(base, "sg_" + owner + "_" + jobId + ".png");
        String basePath = base.getCanonicalPath();
        // Canonical paths resolve "..", "." and symbolic links, so the prefix test checks the real
        // location rather than the raw string.
        if (!file.getCanonicalPath().startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator)) {
            throw new IOException("Invalid signature file name");
        }
        return file;
    }

    /**
     * Binds one row per specialist from the list it was given. It keeps that list reference rather
     * than copying it.
     */
    public class SpecialistAdapter extends RecyclerView.Adapter<SpecialistAdapter.SpecialistHolder> {
        private SpecialistItemList specialistItem;
        private List<SpecialistItemList> mDatasSet;
        private int selectedPosition = -1;
        private boolean isSelected = false;


        /**
         * Each holder creates its own LinearLayoutManager because a RecyclerView layout manager
         * can belong to only one RecyclerView at a time.
         */
        public class SpecialistHolder extends RecyclerView.ViewHolder {

            public TextView txtTitleSticker, txtSpecialistName, txtStatusInventory, txtRoomTitle, txtInventorySticker;
            public RecyclerView rvRoomInventory;
            public ImageView imgStatusInventory;
            public View viewInventorySpecialist;
            public View viewInventorySpecialist2;
            private RecyclerView.LayoutManager layoutManager;

            public SpecialistHolder(View itemView) {
                super(itemView);

                txtTitleSticker = itemView.findViewById(R.id.txtTitleSticker);
                txtSpecialistName = itemView.findViewById(R.id.txtSpecialistName);
                txtStatusInventory = itemView.findViewById(R.id.txtStatusInventory);
                rvRoomInventory = itemView.findViewById(R.id.rvRoomInventory);
                imgStatusInventory = itemView.findViewById(R.id.imgStatusInventory);
                viewInventorySpecialist = itemView.findViewById(R.id.viewInventorySpecialist);
                viewInventorySpecialist2 = itemView.findViewById(R.id.viewInventorySpecialist2);
                txtInventorySticker = itemView.findViewById(R.id.txtInventorySticker);

                layoutManager = new LinearLayoutManager(getBaseContext());
                rvRoomInventory.setLayoutManager(layoutManager);
            }
        }

        public SpecialistAdapter(List<SpecialistItemList> myDataset) {
            mDatasSet = myDataset;
        }

        @Override
        public SpecialistAdapter.SpecialistHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_specialist_detail, parent, false);
            return new SpecialistHolder(view);
        }

        @Override
        public void onBindViewHolder(final SpecialistHolder holder, int position) {

            // Reads the holder's adapter position rather than the position argument.
            // specialistItem is overwritten on every bind, so it only holds the row being bound.
            final int adapterPosition = holder.getAdapterPosition();
            String specialistName = "";
            String stickerInventory = "";

            specialistItem = mDatasSet.get(adapterPosition);

            // The name is first and last name joined by one space. For example, "Ana" and "Ruiz"
            // give "Ana Ruiz".
            specialistName = specialistItem.getFirstname()+ " "+ specialistItem.getLastname();
            stickerInventory =specialistItem.getSticker_number();

            holder.txtSpecialistName.setText(specialistName);
            holder.txtStatusInventory.setText( specialistItem.getStatus());
            holder.txtInventorySticker.setText(stickerInventory);

            // "completed" is matched case-insensitively. Only that status shows the status icon
            // and the SurveyColorPrimary2 text color.
            if(specialistItem.getStatus().toLowerCase().equals("completed")){

                holder.imgStatusInventory.setVisibility(View.VISIBLE);
                holder.txtStatusInventory.setTextColor(getResources().getColor(R.color.SurveyColorPrimary2));

            }else{

                holder.txtStatusInventory.setTextColor(getResources().getColor(R.color.colorButtonBorder));
                holder.imgStatusInventory.setVisibility(View.INVISIBLE);
            }


            // An empty sticker hides the sticker title, both separators and the room list. Both
            // branches set every view, because recycled holders keep the visibility from whatever
            // row they showed before.
            if(specialistItem.getSticker_number().equals("")){

                holder.viewInventorySpecialist.setVisibility(View.GONE);
                holder.viewInventorySpecialist2.setVisibility(View.GONE);
                holder.txtTitleSticker.setVisibility(View.GONE);
                holder.txtInventorySticker.setVisibility(View.GONE);
                holder.rvRoomInventory.setVisibility(View.GONE);
            }else{

                holder.viewInventorySpecialist.setVisibility(View.VISIBLE);
                holder.viewInventorySpecialist2.setVisibility(View.VISIBLE);
                holder.txtTitleSticker.setVisibility(View.VISIBLE);
                holder.txtInventorySticker.setVisibility(View.VISIBLE);
                holder.rvRoomInventory.setVisibility(View.VISIBLE);
            }

            // A new nested adapter is built on every bind, from the rooms stored on this
            // specialist.
            RoomsAdapter roomsAdapter = new RoomsAdapter(specialistItem.getRooms());
            holder.rvRoomInventory.setAdapter(roomsAdapter);


        }

        private void setSelectedPosition(int selectedPosition, boolean isSelected) {
            this.selectedPosition = selectedPosition;
            this.isSelected = isSelected;
        }

        @Override
        public int getItemCount() {
            return mDatasSet.size();
        }

    }



    /**
     * Shows a specialist's room names as plain rows, each in black text using the item_text
     * layout.
     */
    public class RoomsAdapter extends RecyclerView.Adapter<RoomsAdapter.SpecialistHolder> {
        private String specialistItem;
        private List<String> mDatasSet;
        private int selectedPosition = -1;
        private boolean isSelected = false;


        public class SpecialistHolder extends RecyclerView.ViewHolder {

            public TextView txtName;

            public SpecialistHolder(View itemView) {
                super(itemView);

                txtName = itemView.findViewById(R.id.txtSimple);

            }
        }

        public RoomsAdapter(List<String> myDataset) {
            mDatasSet = myDataset;
        }

        @Override
        public RoomsAdapter.SpecialistHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
            return new SpecialistHolder(view);
        }

        @Override
        public void onBindViewHolder(final SpecialistHolder holder, int position) {

            final int adapterPosition = holder.getAdapterPosition();

            // Rows are plain strings, so the bound value is the room name itself.
            specialistItem = mDatasSet.get(adapterPosition);


            holder.txtName.setText(specialistItem);
            holder.txtName.setTextColor(getResources().getColor(android.R.color.black));


        }

        private void setSelectedPosition(int selectedPosition, boolean isSelected) {
            this.selectedPosition = selectedPosition;
            this.isSelected = isSelected;
        }

        @Override
        public int getItemCount() {
            return mDatasSet.size();
        }

    }

    /**
     * Downloads ISO inventory for every job to sync. nextScreen decides whether a successful sync
     * opens the review screen. showMsg becomes true only when doInBackground finishes without a
     * JSONException or IOException.
     */
    private class SyncInformationISO extends AsyncTask<Void, Void, Void> {

        private boolean nextScreen;
        private boolean showMsg = false;

        public SyncInformationISO(boolean nextScreen) {
            this.nextScreen = nextScreen;
        }

        @Override
        protected void onPreExecute() {
            // Shows the progress overlay and dims the list to 10% opacity. onPostExecute restores
            // both on success and on failure.
            super.onPreExecute();

            rlProgressInventory.setVisibility(View.VISIBLE);
            rvSpecialistInventory.setAlpha((float)0.1);
            rvSpecialistInventory.setEnabled(false);

        }


        @Override
        protected Void doInBackground(Void... voids) {

            try {

                // An empty list downloads nothing but still reaches showMsg = true, so the user
                // sees the success toast.
                List<Specialist> jobIDToSync = inventoryFunctions.getJobIdToSync(edcid_login, edcid);

                if(jobIDToSync.size() > 0){

                    for (Specialist specialist: jobIDToSync) {



                        // A null response, or a status other than "OK", skips that job silently
                        // without failing the whole sync.
                        JSONObject inventoryJSON = RestFulClient.getInventoryInformationISO(SpecialistInventoryActivity.this, specialist.getJobId());

                        if(inventoryJSON != null && inventoryJSON.getString("status").equals("OK")){

                            JSONObject data = inventoryJSON.getJSONObject("data");

                            // The signature object and its two strings must be present. A missing
                            // key throws JSONException, which ends the whole sync at the catch
                            // below.
                            JSONObject inventorySignature = data.getJSONObject("inventory_signature");
                            String inventorySignatureOwner = inventorySignature.getString("signatureOwner");
                            String inventorySignatureString = inventorySignature.getString("signature");

                            // The image is written only when the signature string is non-empty.
                            if(!inventorySignatureString.equals("")){

                                JSONArray inventorySignatureBinary = inventorySignature.getJSONArray("signatureBinary");

                                byte[] signatureBytes = new byte[inventorySignatureBinary.length()];

                                for (int i = 0; i < inventorySignatureBinary.length(); i++) {
                                    // Casting keeps only the low 8 bits of each number. For
                                    // example, 255 becomes -1 and 256 becomes 0.
                                    signatureBytes[i] = (byte) inventorySignatureBinary.getInt(i);
                                }

                                // Files go under the app's internal files directory. signatureFile
                                // rejects names that would resolve outside it.
                                String appDir = getFilesDir().toString();

                                File file = signatureFile(appDir, inventorySignatureOwner, specialist.getJobId());

                                ByteArrayInputStream bytes = new ByteArrayInputStream(signatureBytes);
                                BufferedInputStream bis = new BufferedInputStream(bytes);
                                FileOutputStream fos = new FileOutputStream(file);
                                // Copies in 512-byte chunks. For example, 1300 bytes are written
                                // as 512, 512 and 276.
                                byte[] buffer = new byte[512];
                                int l = 0;
                                while ((l = bis.read(buffer)) != -1) {
                                    fos.write(buffer, 0, l);
                                }
                                bis.close();
                                fos.close();

                                boolean exists = inventoryFunctions.existsInitialSignature(inventorySignatureOwner);
                                // Passes 1 when a signature record already exists for this owner
                                // and 0 otherwise.
                                inventoryFunctions.crudInitialSignature(inventorySignatureOwner, inventorySignatureString, exists ? 1 : 0
                                );
                            }

                            // The inventory_item array must exist. Each entry is then written
                            // locally as a new or updated item.
                            JSONArray inventoryItems = data.getJSONArray("inventory_item");

                            for(int i=0; i<inventoryItems.length(); i++){

                                JSONObject inv = inventoryItems.getJSONObject(i);

                                // Splits on dashes. For example, "A-1,234-RED" gives lot "A",
                                // sticker "1234" (comma removed) and color "RED". Parts beyond the
                                // third are ignored. An empty StickerNo gives a lot of "" and no
                                // sticker or color.
                                String[] stickerNo = inv.getString("StickerNo").split("-");
                                String lot = "";
                                String sticker = "";
                                String color = "";


                                if(stickerNo.length > 0){
                                    lot = stickerNo[0];
                                }

                                if(stickerNo.length > 1){
                                    sticker = stickerNo[1].replace(",","");
                                }

                                if(stickerNo.length > 2){
                                    color = stickerNo[2];
                                }

                                // Looks for an existing local item by login, job, lot, sticker and
                                // specialist. An empty result means the item is new and gets a
                                // random UUID. That decides insert versus update further down.
                                String inventoryItemId = inventoryFunctions.getInventoryISOItemId(edcid_login, specialist.getJobId(), lot, sticker, specialist.getSpecialistId());
                                boolean isNew = inventoryItemId.equals("");

                                if(isNew){
                                    inventoryItemId = UUID.randomUUID().toString();
                                }

                                // condition must be an array, even an empty one, or JSONException
                                // ends the sync.
                                JSONArray conditions = inv.getJSONArray("condition");

                                boolean blnHv = inv.getBoolean("IsHighValueItem");
                                String isHV = blnHv ? "YES" : "NO";
                                boolean blnFa = inv.getBoolean("IsFirearmItem");
                                String isFA = blnFa ? "YES" : "NO";

                                // The ISO payload is not read for this flag, so it is always "NO"
                                // here.
                                String isNGO = "NO";

                                // The packing code "cp" sets pbc and "pbo" sets pbo. Any other
                                // code leaves both "NO".
                                String isPBC = inv.getString("PackingTypeID").equals("cp") ? "YES" : "NO";
                                String isPBO = inv.getString("PackingTypeID").equals("pbo") ? "YES" : "NO";

                                // The match is case-sensitive, so "spouse" in lower case gives
                                // "NO".
                                String isSP = inv.getString("generalNote").contains("Spouse") ? "YES" : "NO";

                                // Turns the seal text into an int through Util.isNumericInteger
                                // before it is stored as a string.
                                int seal = Util.isNumericInteger(inv.getString("SealNumber"));

                                String contents = inv.getString("contentNote");
                                // getInt throws JSONException when spouseWt is missing or not
                                // numeric, which ends the sync.
                                int weight = inv.getInt("spouseWt");

                                String notes = inv.getString("Note");

                                boolean blnCd = inv.getBoolean("IsCarrierDisasembled");
                                String isCD = blnCd ? "YES" : "NO";

                                boolean blnOd = inv.getBoolean("IsDisassembledByOwner");
                                String isOD = blnOd ? "YES" : "NO";

                                boolean blnMcu = inv.getBoolean("IsMechanicalConditionUnknown");
                                String isMCU = blnMcu ? "YES" : "NO";

                                boolean blnL = inv.getBoolean("IsLocked");
                                String isL = blnL? "YES" : "NO";

                                boolean blnOther = inv.getBoolean("IsOther");
                                String isOther = blnOther ? "YES":"NO";

                                boolean blnPtp = inv.getBoolean("IsPackedByThirdParty");
                                String isPtp = blnPtp ? "YES" : "NO";

                                String isCond = conditions.length() > 0? "YES" : "NO";

                                String specialistId = specialist.getSpecialistId();

                                boolean blnCo = inv.getBoolean("ProgearConsumables");
                                String isCO = blnCo ? "YES" : "NO";

                                boolean cw = inv.getBoolean("ContainerizedWarehouse");
                                String isCW = cw ? "YES" : "NO";

                                double size = inv.getDouble("CubicFeet");

                                String color2 = inv.getString("ItemColor");
                                String make = inv.getString("ItemMake");
                                String model = inv.getString("ItemModel");
                                String serial= inv.getString("ItemSerial");
                                String caliber = inv.getString("ItemCaliber");

                                HashMap<String, String> itemToInsert = new HashMap<>();

                                // The key is read exactly as "ProgrearItem". Item type rule:
                                // progear uses CartonID when it is non-empty (itemTypeSelected
                                // "carton") and ItemID otherwise. Non-progear with packing "cp" or
                                // "pbo" becomes "pack" with CartonID. Anything else stays "item"
                                // with ItemID.
                                boolean blnIsProgear = inv.getBoolean("ProgrearItem");

                                String typeItem = "item";
                                String itemTypeSelected = "item";

                                if(blnIsProgear){

                                    typeItem = "progear";

                                    if(inv.getString("CartonID").equals("")){
                                        itemToInsert.put("itemId", inv.getString("ItemID").trim());
                                        itemTypeSelected = "item";
                                    }else{
                                        itemToInsert.put("itemId", inv.getString("CartonID").trim());
                                        itemTypeSelected = "carton";

                                    }

                                }else{

                                    // Packed items are identified by carton rather than by item.
                                    if(inv.getString("PackingTypeID").equals("cp") || inv.getString("PackingTypeID").equals("pbo")){
                                        typeItem = "pack";
                                        itemToInsert.put("itemId", inv.getString("CartonID").trim());
                                        itemTypeSelected = "carton";
                                    }else{
                                        itemToInsert.put("itemId", inv.getString("ItemID").trim());
                                        itemTypeSelected = "item";
                                    }

                                }

                                String parentId = "";

                                // parentId stays empty when the payload has no parentItemId key.
                                if(inv.has("parentItemId")) {
                                    // The parent item id is taken from the parentItemId field
                                    parentId = inv.getString("parentItemId");
                                }

                                // The ISO map trims most values. Its keys pbc, od, cubicFeet and
                                // itemTypeSelected differ from the non-ISO map, so the two maps
                                // are not interchangeable.
                                itemToInsert.put("edcidLogin", edcid_login);
                                itemToInsert.put("edcid", specialist.getJobId().trim());
                                itemToInsert.put("id", inventoryItemId.trim());
                                itemToInsert.put("roomId", inv.getString("AreaID").trim());
                                itemToInsert.put("CartonID", inv.getString("CartonID").trim());
                                itemToInsert.put("color", color.trim());
                                itemToInsert.put("lot", String.valueOf(lot));
                                // The sticker goes through Util.isNumericInteger and is stored in
                                // decimal form, while the lot is stored as the raw text.
                                itemToInsert.put("sticker", String.valueOf(Util.isNumericInteger(sticker)).trim());
                                itemToInsert.put("hv", isHV);
                                itemToInsert.put("fa", isFA);
                                itemToInsert.put("ngo", isNGO);
                                itemToInsert.put("pbc", isPBC);
                                itemToInsert.put("pbo", isPBO);
                                itemToInsert.put("sp", isSP);
                                itemToInsert.put("conditions", isCond.trim());
                                itemToInsert.put("contents", contents.trim());
                                itemToInsert.put("seal", String.valueOf(seal));
                                itemToInsert.put("weight", String.valueOf(weight));
                                itemToInsert.put("notes", notes.trim());
                                itemToInsert.put("typeItem", typeItem.trim());
                                itemToInsert.put("cd", isCD);
                                itemToInsert.put("od", isOD);
                                itemToInsert.put("mcu", isMCU);
                                itemToInsert.put("other", isOther);
                                itemToInsert.put("l", isL);
                                itemToInsert.put("ptp", isPtp);
                                itemToInsert.put("specialistId", specialistId.trim());
                                itemToInsert.put("itemTypeSelected", itemTypeSelected);
                                itemToInsert.put("co", isCO);
                                itemToInsert.put("cw", isCW);
                                itemToInsert.put("cubicFeet", String.valueOf(size));
                                itemToInsert.put("make", make);
                                itemToInsert.put("model", model);
                                itemToInsert.put("serial", serial);
                                itemToInsert.put("caliber", caliber);
                                itemToInsert.put("itemcolor", color2);
                                itemToInsert.put("parentItemId",parentId);

                                // Stored conditions are replaced only when the payload has some.
                                // An empty array leaves the item's existing local conditions
                                // untouched.
                                if(conditions.length() > 0){

                                    inventoryFunctions.deleteAllConditionsPerInventoryItemISO(edcid_login, specialist.getJobId(), inventoryItemId);

                                    for(int k=0; k< conditions.length(); k++){

                                        JSONObject condition = conditions.getJSONObject(k);
                                        String itemConditionId = condition.getString("ItemConditionID").trim();
                                        // The damage text is looked up locally by condition id.
                                        // Location names are looked up the same way below.
                                        String damage = inventoryFunctions.getInventoryItemISODamage(edcid_login, itemConditionId);

                                        JSONArray itemDamageLocation = condition.getJSONArray("locations");
                                        String itemLocationText = "";

                                        if(itemDamageLocation.length() > 0){

                                            for (int j = 0; j < itemDamageLocation.length(); j++){
                                                JSONObject itemCon = itemDamageLocation.getJSONObject(j);
                                                String damageLocationId = itemCon.getString("DamageLocationID").trim();

                                                String damageLocation = inventoryFunctions.getInventoryItemISODamageLocation(edcid_login, damageLocationId);

                                                // Names are joined with ", ". For example, locations
                                                // "Top" and "Left" give "Top, Left". An empty
                                                // locations array gives "".
                                                if(j > 0){
                                                    itemLocationText+= ", "+damageLocation;
                                                }else{
                                                    itemLocationText+= damageLocation;
                                                }

                                            }

                                        }

                                        HashMap<String, String> hashMap = new HashMap<>();

                                        hashMap.put("edcidLogin", edcid_login);
                                        hashMap.put("edcid", specialist.getJobId());
                                        hashMap.put("inventoryItemId", inventoryItemId);
                                        hashMap.put("damage", damage);
                                        hashMap.put("location", itemLocationText.trim());

                                        inventoryFunctions.insertInventoryItemISOConditions(hashMap);


                                    }

                                }


                                // isNew comes from the lookup above, so an item already stored
                                // locally is updated in place rather than duplicated.
                                if(isNew){

                                    inventoryFunctions.insertInventoryItemISO(itemToInsert);

                                }else{

                                    inventoryFunctions.updateInventoryItemISO(itemToInsert);
                                }

                                // Runs after every item for this specialist. When inventory_item
                                // is empty it is not called for that job.
                                inventoryFunctions.updateSetDownloadInventorySpecialist(edcid_login, specialist.getSpecialistId());





                            }

                        }
                    }


                }


                // Reached only after all jobs and items are processed without an exception.
                showMsg = true;
            } catch (JSONException | IOException ex) {
                // One bad field or file write stops all remaining jobs. Rows written before the
                // error stay in local storage, and the failure toast is shown.
                ex.printStackTrace();
            }


            return null;
        }



        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The list is rebuilt from local storage after every sync, whether it succeeded or
            // failed, so downloaded rows appear right away.
            rvSpecialistInventory.setAlpha((float)1.0);
            rvSpecialistInventory.setEnabled(true);
            rlProgressInventory.setVisibility(View.GONE);

            specialistItems = new ArrayList<>();
            rvSpecialistInventory.setAdapter(null);
            loadDataISO();

            if (showMsg) {
                Toast.makeText(SpecialistInventoryActivity.this, "The inventory information has been synced",
                        Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(SpecialistInventoryActivity.this, "The inventory information could not be synced",
                        Toast.LENGTH_LONG).show();
            }

            // Opens the review screen only when it was requested and the sync succeeded. This
            // activity stays underneath it.
            if (nextScreen && showMsg) {

                Intent intent = new Intent(SpecialistInventoryActivity.this, ReviewInventoryItemsActivity.class);
                intent.putExtra("edcid", edcid);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        }
    }

    /**
     * Non-ISO twin of SyncInformationISO, using its own endpoint and local tables. It also reads
     * the no-go, TV and professional flags. It does not read the locked, other and third-party
     * packing flags, does not trim values, and sets no itemTypeSelected.
     */
    private class SyncInformation extends AsyncTask<Void, Void, Void> {

        private boolean nextScreen;
        private boolean showMsg = false;

        public SyncInformation(boolean nextScreen) {
            this.nextScreen = nextScreen;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

                // Same overlay and 10% dimming as the ISO sync, undone in onPostExecute.
                rlProgressInventory.setVisibility(View.VISIBLE);
                rvSpecialistInventory.setAlpha((float)0.1);
                rvSpecialistInventory.setEnabled(false);

        }


        @Override
        protected Void doInBackground(Void... voids) {

            try {

                List<Specialist> jobIDToSync = inventoryFunctions.getJobIdToSync(edcid_login, edcid);

                if(jobIDToSync.size() > 0){

                    for (Specialist specialist: jobIDToSync) {


                        // A null response or a non-"OK" status skips the job, as in the ISO path.
                        JSONObject inventoryJSON = RestFulClient.getInventoryInformation(SpecialistInventoryActivity.this, specialist.getJobId());

                        if(inventoryJSON != null && inventoryJSON.getString("status").equals("OK")){

                            JSONObject data = inventoryJSON.getJSONObject("data");

                            JSONObject inventorySignature = data.getJSONObject("inventory_signature");
                            String inventorySignatureOwner = inventorySignature.getString("signatureOwner");
                            String inventorySignatureString = inventorySignature.getString("signature");

                            if(!inventorySignatureString.equals("")){

                                JSONArray inventorySignatureBinary = inventorySignature.getJSONArray("signatureBinary");

                                byte[] signatureBytes = new byte[inventorySignatureBinary.length()];

                                for (int i = 0; i < inventorySignatureBinary.length(); i++) {
                                    signatureBytes[i] = (byte) inventorySignatureBinary.getInt(i);
                                }

                                String appDir = getFilesDir().toString();

                                File file = signatureFile(appDir, inventorySignatureOwner, specialist.getJobId());

                                ByteArrayInputStream bytes = new ByteArrayInputStream(signatureBytes);
                                BufferedInputStream bis = new BufferedInputStream(bytes);
                                FileOutputStream fos = new FileOutputStream(file);
                                byte[] buffer = new byte[512];
                                int l = 0;
                                while ((l = bis.read(buffer)) != -1) {
                                    fos.write(buffer, 0, l);
                                }
                                bis.close();
                                fos.close();

                                boolean exists = inventoryFunctions.existsInitialSignature(inventorySignatureOwner);
                                inventoryFunctions.crudInitialSignature(inventorySignatureOwner, inventorySignatureString, exists ? 1 : 0
                                );
                            }

                            JSONArray inventoryItems = data.getJSONArray("inventory_item");

                            for(int i=0; i<inventoryItems.length(); i++){

                                JSONObject inv = inventoryItems.getJSONObject(i);

                                // Same split as the ISO path. For example, "A-1,234-RED" gives lot
                                // "A", sticker "1234" and color "RED".
                                String[] stickerNo = inv.getString("StickerNo").split("-");
                                String lot = "";
                                String sticker = "";
                                String color = "";


                                if(stickerNo.length > 0){
                                    lot = stickerNo[0];
                                }

                                if(stickerNo.length > 1){
                                    sticker = stickerNo[1].replace(",","");
                                }

                                if(stickerNo.length > 2){
                                    color = stickerNo[2];
                                }

                                // The lookup uses non-ISO items only. An empty id means a new item
                                // with a fresh UUID.
                                String inventoryItemId = inventoryFunctions.getInventoryItemId(edcid_login, specialist.getJobId(), lot, sticker, specialist.getSpecialistId());
                                boolean isNew = inventoryItemId.equals("");

                                if(isNew){
                                    inventoryItemId = UUID.randomUUID().toString();
                                }

                                JSONArray conditions = inv.getJSONArray("condition");

                                boolean blnHv = inv.getBoolean("IsHighValueItem");
                                String isHV = blnHv ? "YES" : "NO";
                                boolean blnFa = inv.getBoolean("IsFirearmItem");
                                String isFA = blnFa ? "YES" : "NO";

                                // Unlike the ISO path, the no-go flag is read from the payload.
                                boolean blnNgo = inv.getBoolean("IsNoGoItem");
                                String isNGO = blnNgo ? "YES" : "NO";

                                String isPBC = inv.getString("PackingTypeID").equals("cp") ? "YES" : "NO";
                                String isPBO = inv.getString("PackingTypeID").equals("pbo") ? "YES" : "NO";

                                String isSP = inv.getString("generalNote").contains("Spouse") ? "YES" : "NO";

                                int seal = Util.isNumericInteger(inv.getString("SealNumber"));

                                String contents = inv.getString("contentNote");
                                int weight = inv.getInt("spouseWt");

                                String notes = inv.getString("Note");

                                boolean blnBw = inv.getBoolean("IsBlackWhiteTV");
                                String isBW = blnBw ? "YES" : "NO";

                                boolean blnIsColorTV = inv.getBoolean("IsColorTV");
                                String isColorTV = blnIsColorTV ? "YES" : "NO";

                                boolean blnCd = inv.getBoolean("IsCarrierDisasembled");
                                String isCD = blnCd ? "YES" : "NO";

                                boolean blnOd = inv.getBoolean("IsDisassembledByOwner");
                                String isOD = blnOd ? "YES" : "NO";

                                boolean blnMcu = inv.getBoolean("IsMechanicalConditionUnknown");
                                String isMCU = blnMcu ? "YES" : "NO";

                                boolean blnPb = inv.getBoolean("IsProfessionalBooks");
                                String isPb = blnPb ? "YES" : "NO";

                                boolean isPe = inv.getBoolean("IsProfessionalEquipment");
                                String isPE = isPe ? "YES" : "NO";

                                boolean blnPp = inv.getBoolean("IsProfessionalPapers");
                                String isPP = blnPp ? "YES" : "NO";

                                String isCond = conditions.length() > 0? "YES" : "NO";

                                String specialistId = specialist.getSpecialistId();

                                double size = inv.getDouble("CubicFeet");

                                String color2 = inv.getString("ItemColor");
                                String make = inv.getString("ItemMake");
                                String model = inv.getString("ItemModel");
                                String serial= inv.getString("ItemSerial");
                                String caliber = inv.getString("ItemCaliber");


                                boolean blnCo = inv.getBoolean("ProgearConsumables");
                                String isCO = blnCo ? "YES" : "NO";

                                boolean cw = inv.getBoolean("ContainerizedWarehouse");
                                String isCW = cw ? "YES" : "NO";

                                String parentId = "";

                                // Here parentItemId is read from its own field, as in the ISO
                                // path above.
                                if(inv.has("parentItemId")) {

                                    parentId = inv.getString("parentItemId");

                                }


                                // Starts empty, but each branch below assigns "progear", "pack" or
                                // "item".
                                String typeItem = "";

                                HashMap<String, String> itemToInsert = new HashMap<>();

                                boolean blnIsProgear = inv.getBoolean("ProgrearItem");

                                // Same carton-versus-item choice as the ISO path, but the id is
                                // stored untrimmed and no itemTypeSelected is recorded.
                                if(blnIsProgear){

                                    typeItem = "progear";

                                    if(inv.getString("CartonID").equals("")){
                                        itemToInsert.put("itemId", inv.getString("ItemID"));
                                    }else{
                                        itemToInsert.put("itemId", inv.getString("CartonID"));
                                    }

                                }else{

                                    if(inv.getString("PackingTypeID").equals("cp") || inv.getString("PackingTypeID").equals("pbo")){
                                        typeItem = "pack";
                                        itemToInsert.put("itemId", inv.getString("CartonID"));
                                    }else{
                                        typeItem = "item";
                                        itemToInsert.put("itemId", inv.getString("ItemID"));
                                    }

                                }

                                // This map uses the keys cp, dbo and cubifeet where the ISO map
                                // uses pbc, od and cubicFeet.
                                itemToInsert.put("edcidLogin", edcid_login);
                                itemToInsert.put("edcid", specialist.getJobId());
                                itemToInsert.put("id", inventoryItemId);
                                itemToInsert.put("roomId", inv.getString("AreaID"));
                                itemToInsert.put("CartonID", inv.getString("CartonID"));
                                itemToInsert.put("color", color);
                                itemToInsert.put("lot", String.valueOf(lot));
                                itemToInsert.put("sticker", String.valueOf(Util.isNumericInteger(sticker)));
                                itemToInsert.put("hv", isHV);
                                itemToInsert.put("fa", isFA);
                                itemToInsert.put("ngo", isNGO);
                                itemToInsert.put("cp", isPBC);
                                itemToInsert.put("pbo", isPBO);
                                itemToInsert.put("sp", isSP);
                                itemToInsert.put("conditions", isCond);
                                itemToInsert.put("contents", contents);
                                itemToInsert.put("seal", String.valueOf(seal));
                                itemToInsert.put("weight", String.valueOf(weight));
                                itemToInsert.put("notes", notes);
                                itemToInsert.put("typeItem", typeItem);
                                itemToInsert.put("bw", isBW);
                                itemToInsert.put("isColorTV", isColorTV);
                                itemToInsert.put("cd", isCD);
                                itemToInsert.put("dbo", isOD);
                                itemToInsert.put("mcu", isMCU);
                                itemToInsert.put("pb", isPb);
                                itemToInsert.put("pe", isPE);
                                itemToInsert.put("pp", isPP);
                                itemToInsert.put("specialistId", specialistId);
                                itemToInsert.put("co", isCO);
                                itemToInsert.put("cw", isCW);
                                itemToInsert.put("make", make);
                                itemToInsert.put("model", model);
                                itemToInsert.put("serial", serial);
                                itemToInsert.put("caliber", caliber);
                                itemToInsert.put("itemcolor", color2);
                                itemToInsert.put("cubifeet", String.valueOf(size));
                                itemToInsert.put("parentItemId", parentId);


                                // Existing conditions are replaced only when the payload has some,
                                // as in the ISO path.
                                if(conditions.length() > 0){

                                    inventoryFunctions.deleteAllInventoryItemConditions(edcid_login, specialist.getJobId(), inventoryItemId);

                                    for(int k=0; k< conditions.length(); k++){

                                        JSONObject condition = conditions.getJSONObject(k);
                                        String itemConditionId = condition.getString("ItemConditionID");
                                        String damage = inventoryFunctions.getInventoryItemDamage(edcid_login, itemConditionId);

                                        JSONArray itemDamageLocation = condition.getJSONArray("locations");
                                        String itemLocationText = "";

                                        if(itemDamageLocation.length() > 0){

                                            for (int j = 0; j < itemDamageLocation.length(); j++){
                                                JSONObject itemCon = itemDamageLocation.getJSONObject(j);
                                                String damageLocationId = itemCon.getString("DamageLocationID");

                                                String damageLocation = inventoryFunctions.getInventoryItemDamageLocation(edcid_login, damageLocationId);

                                                // Joins location names with ", ", so three locations
                                                // give "X, Y, Z".
                                                if(j > 0){
                                                    itemLocationText+= ", "+damageLocation;
                                                }else{
                                                    itemLocationText+= damageLocation;
                                                }

                                            }

                                        }

                                        HashMap<String, String> hashMap = new HashMap<>();

                                        hashMap.put("edcidLogin", edcid_login);
                                        hashMap.put("edcid", specialist.getJobId());
                                        hashMap.put("inventoryItemId", inventoryItemId);
                                        hashMap.put("damage", damage);
                                        hashMap.put("location", itemLocationText);

                                        inventoryFunctions.insertInventoryItemConditions(hashMap);


                                    }

                                }


                                // Insert for a new UUID, update for an id found locally.
                                if(isNew){

                                    inventoryFunctions.insertInventoryItem(itemToInsert);

                                }else{

                                    inventoryFunctions.updateInventoryItem(itemToInsert);
                                }

                                inventoryFunctions.updateSetDownloadInventorySpecialist(edcid_login, specialist.getSpecialistId());





                            }

                        }
                    }


                }


                // Set only when every job finished without a JSONException or IOException.
                showMsg = true;
            } catch (JSONException | IOException ex) {
                ex.printStackTrace();
            }


            return null;
        }



        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            rvSpecialistInventory.setAlpha((float)1.0);
            rvSpecialistInventory.setEnabled(true);
            rlProgressInventory.setVisibility(View.GONE);

            // Clearing the adapter before loadData drops the old rows before the new adapter is
            // attached.
            specialistItems = new ArrayList<>();
            rvSpecialistInventory.setAdapter(null);
            loadData();

            if (showMsg) {
                Toast.makeText(SpecialistInventoryActivity.this, "The inventory information has been synced",
                        Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(SpecialistInventoryActivity.this, "The inventory information could not be synced",
                        Toast.LENGTH_LONG).show();
            }

            // Like the ISO task, navigation needs both the finish button and a successful sync.
            if (nextScreen && showMsg) {

                Intent intent = new Intent(SpecialistInventoryActivity.this, ReviewInventoryItemsActivity.class);
                intent.putExtra("edcid", edcid);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        }
    }

    /**
     * Posts the logged-in specialist's ISO inventory for jobId, then uploads its pictures. showMsg
     * is true only when the response status is "ok"; description carries any server message to the
     * toast.
     */
    private class SendISOInformation extends AsyncTask<Void, Void, Void> {

        private String description = "";
        private boolean showMsg = false;

        public SendISOInformation() {
            // Connectivity is checked once when the task is built, on the thread that creates it.
            // doInBackground and onPostExecute read that snapshot.
            activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = activeNetwork != null
                    && activeNetwork.isConnectedOrConnecting();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Same overlay and dimming as the sync tasks, restored in onPostExecute.
            rlProgressInventory.setVisibility(View.VISIBLE);
            rvSpecialistInventory.setAlpha((float)0.1);
            rvSpecialistInventory.setEnabled(false);

        }

        @Override
        protected Void doInBackground(Void... params) {

            // When offline, nothing is built or sent, and onPostExecute shows the connection
            // toast.
            if(isConnected){

                SendInformation sendInformation = new SendInformation(SpecialistInventoryActivity.this);

                String resultWebService = "";
                // SendInformation builds the ISO payload for this login and jobId. A null return
                // skips the status check and leaves the send counted as failed.
                JSONObject jsonObject = sendInformation.newCreateJsonInventoryISOToSpecialist(edcid_login, jobId);

                if (jsonObject != null) {
                    try {

                        Log.d(TAG, jsonObject.toString());
                        jsonObject.getString("data");
                        // Success needs the lower-case "ok". If data, status or description is
                        // missing, the catch leaves resultWebService empty, so the send counts as
                        // failed.
                        String status = jsonObject.getString("status");
                        description = jsonObject.getString("description");

                        if (status.equals("ok")) {

                            resultWebService = "ok";

                        } else {

                            resultWebService = "";
                        }

                        Log.d(TAG, "Result ws json Inventory: " + jsonObject.toString());

                    } catch (JSONException e) {

                        Log.d(TAG, "Error ws json Inventory");
                        e.printStackTrace();
                    }
                }


                // Pictures are uploaded whenever the device was online, even if the inventory post
                // failed.
                inventoryFunctions.sendInventoryItemsPicturesWithResult(edcid_login, jobId);

                if(resultWebService.equals("ok")){

                    showMsg = true;
                    // Items are marked sent by edcid, while the payload above was built from
                    // jobId.
                    inventoryFunctions.updateSentInventoryItemISO(edcid_login, edcid);

                }
            }


            return null;
        }

        @Override

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            rvSpecialistInventory.setAlpha((float)1.0);
            rvSpecialistInventory.setEnabled(true);
            rlProgressInventory.setVisibility(View.GONE);

            // Reloading before the label change matters. Otherwise loadDataISO would overwrite the
            // "Submit changes" label set just below.
            loadDataISO();

            if (isConnected) {

                if(showMsg){

                    txtDone.setText("Submit changes");

                    // An empty description falls back to a fixed message. Otherwise the server's
                    // text is shown, on success and on failure alike.
                    if(description.equals("")){

                        Toast.makeText(SpecialistInventoryActivity.this,"The inventory has been submitted successfully", Toast.LENGTH_LONG).show();

                    }else{

                        Toast.makeText(SpecialistInventoryActivity.this,description, Toast.LENGTH_LONG).show();
                    }



                }else{

                    if(description.equals("")){

                        Toast.makeText(SpecialistInventoryActivity.this,"There aren't items to be sent", Toast.LENGTH_LONG).show();

                    }else{

                        Toast.makeText(SpecialistInventoryActivity.this,description, Toast.LENGTH_LONG).show();
                    }

                }


            } else {

                Toast.makeText(SpecialistInventoryActivity.this, "Check your internet connection",
                        Toast.LENGTH_LONG).show();
            }

        }


    }

    /**
     * Non-ISO twin of SendISOInformation. Its lower-case name differs from the SendInformation
     * helper class only by case, and that helper is what the body builds.
     */
    private class sendInformation extends AsyncTask<Void, Void, Void> {

        private String description = "";
        private boolean showMsg = false;

        public sendInformation() {
            // Like the ISO sender, connectivity is sampled once when the task is created.
            activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = activeNetwork != null
                    && activeNetwork.isConnectedOrConnecting();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            rlProgressInventory.setVisibility(View.VISIBLE);
            rvSpecialistInventory.setAlpha((float)0.1);
            rvSpecialistInventory.setEnabled(false);

        }

        @Override
        protected Void doInBackground(Void... params) {

            // Offline means no payload, no pictures and no marking of items.
            if(isConnected){

                SendInformation sendInformation = new SendInformation(SpecialistInventoryActivity.this);

                String resultWebService = "";
                // Builds and posts the non-ISO payload for this login and jobId. A null result
                // counts as failure.
                JSONObject jsonObject = sendInformation.newCreateJsonInventoryToSpecialist(edcid_login, jobId);

                if (jsonObject != null) {
                    try {

                        Log.d(TAG, jsonObject.toString());
                        jsonObject.getString("data");
                        // Only a lower-case "ok" status counts as success. Any missing key lands
                        // in the catch and keeps the send as failed.
                        String status = jsonObject.getString("status");
                        description = jsonObject.getString("description");

                        if (status.equals("ok")) {

                            resultWebService = "ok";

                        } else {

                            resultWebService = "";
                        }

                        Log.d(TAG, "Result ws json Inventory: " + jsonObject.toString());

                    } catch (JSONException e) {

                        Log.d(TAG, "Error ws json Inventory");
                        e.printStackTrace();
                    }
                }


                // Runs even when the inventory post failed, as long as the device was online.
                inventoryFunctions.sendInventoryItemsPicturesWithResult(edcid_login, jobId);

                if(resultWebService.equals("ok")){

                    showMsg = true;
                    // Marks the non-ISO items sent for edcid. This makes loadData show the
                    // logged-in row as Completed.
                    inventoryFunctions.updateSentInventoryItem(edcid_login, edcid);

                }
            }


            return null;
        }

        @Override

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            rvSpecialistInventory.setAlpha((float)1.0);
            rvSpecialistInventory.setEnabled(true);
            rlProgressInventory.setVisibility(View.GONE);

            // Reloading first lets the success branch below set the final button label.
            loadData();

            if (isConnected) {

                if(showMsg){

                    txtDone.setText("Submit changes");

                    // Falls back to a fixed message when the server sent no description.
                    if(description.equals("")){

                        Toast.makeText(SpecialistInventoryActivity.this,"The inventory has been submitted successfully", Toast.LENGTH_LONG).show();

                    }else{

                        Toast.makeText(SpecialistInventoryActivity.this,description, Toast.LENGTH_LONG).show();
                    }



                }else{

                    if(description.equals("")){

                        Toast.makeText(SpecialistInventoryActivity.this,"There aren't items to be sent", Toast.LENGTH_LONG).show();

                    }else{

                        Toast.makeText(SpecialistInventoryActivity.this,description, Toast.LENGTH_LONG).show();
                    }

                }


            } else {

                // Shown when the connectivity snapshot taken at construction found no network.
                Toast.makeText(SpecialistInventoryActivity.this, "Check your internet connection",
                        Toast.LENGTH_LONG).show();
            }

        }


    }
}
