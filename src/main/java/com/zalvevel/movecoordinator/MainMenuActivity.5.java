package com.zalvevel.movecoordinator;

import android.content.Intent;
import android.content.SharedPreferences;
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
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.shipment_functions.CoordinatorItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.DocumentTemplateItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentCoordinatorItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentFunctions;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentManagementItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentTaskItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.TaskTypeItem;
import com.zalvevel.movecoordinator.warehouse.WarehouseActivity;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main menu screen: loads the warehouse screen and pulls shipment management
 * data from the server to store it locally.
 */
public class MainMenuActivity extends AppCompatActivity implements View.OnClickListener {
    private RelativeLayout btnLogout;
    private ConstraintLayout llHeader, clFooter;
    private RecyclerView rvMenu;
    private TextView txtProgress;
    /**
     * Request code used when starting WarehouseActivity for a result.
     */
    private int CODE_ACTIVITY;
    private RelativeLayout rllogo, rlUser, rlProgress;
    private ProgressBar pbLoad;
    private ImageView imgLogo;
    /**
     * Selects which header views the loading overlay dims and restores.
     */
    private boolean newVersion;
    private int coordinatorType;
    private NetworkInfo activeNetwork;
    private ConnectivityManager connectivity;
    private boolean isConnected;
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;
    private ShipmentFunctions shipmentFunctions;

    private MenuAdapter mAdapter;

    /**
     * Covers the screen while the warehouse load runs, then opens WarehouseActivity.
     */
    private class LoadWarehouse extends AsyncTask<Void, String, Void>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pbLoad.setVisibility(View.VISIBLE);
            txtProgress.setVisibility(View.VISIBLE);
            rlProgress.setVisibility(View.VISIBLE);
            // The menu is dimmed further than the header views so the progress overlay stands out.
            rvMenu.setAlpha(0.05f);
            // Only one set of header views is dimmed, chosen by newVersion. onPostExecute has to
            // restore the same set, so both branches must change together.
            if(newVersion){
                llHeader.setAlpha(0.1f);
                clFooter.setAlpha(0.1f);
            }
            else{
                rllogo.setAlpha(0.1f);
                rlUser.setAlpha(0.1f);
                imgLogo.setAlpha(0.1f);
            }
            // Menu clicks and logout are blocked while loading, so nothing else can start until
            // onPostExecute re-enables them.
            mAdapter.setIsClickable(false);
            btnLogout.setEnabled(false);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // Only the first value is shown. A publishProgress call with no values would throw
            // here.
            txtProgress.setText(values[0]);
        }

        @Override
        protected void onPostExecute(Void argVoid) {
            super.onPostExecute(argVoid);
            pbLoad.setVisibility(View.GONE);
            txtProgress.setVisibility(View.GONE);
            rlProgress.setVisibility(View.GONE);
            rvMenu.setAlpha(1f);
            if(newVersion) {
                llHeader.setAlpha(1f);
                clFooter.setAlpha(1f);
            }
            else{
                imgLogo.setAlpha(1f);
                rllogo.setAlpha(1f);
                rlUser.setAlpha(1f);
            }
            btnLogout.setEnabled(true);
            mAdapter.setIsClickable(true);
            // Opened only when the load completes normally. Cancelling never reaches this point.
            Intent intent = new Intent(MainMenuActivity.this, WarehouseActivity.class);
            // The result comes back to onActivityResult under CODE_ACTIVITY.
            startActivityForResult(intent, CODE_ACTIVITY);
        }

        @Override
        protected void onCancelled() {
            // Cancelling hides the progress views and does not start WarehouseActivity.
            super.onCancelled();
            pbLoad.setVisibility(View.GONE);
            txtProgress.setVisibility(View.GONE);
            rlProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Pulls shipment management data and stores it locally, in this order: shipments with their
     * coordinator and tasks, then task types, document templates and coordinators. All four
     * top-level requests finish before anything is written.
     */
    private class LoadShipment2 extends AsyncTask<Void, String, Void> {
        private String lastUpdate;
        /**
         * Shadows the activity's field of the same name, so inside this task the name means the
         * constructor argument.
         */
        private int coordinatorType;

        public LoadShipment2(int coordinatorType) {
            // The constructor runs on the thread that creates the task, so connectivity is sampled
            // at construction, not when the background work starts. It writes the outer activity's
            // fields.
            activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            this.coordinatorType = coordinatorType;
            // The stored sync stamp becomes the lastUpdate argument of the shipment request. If no
            // sync has completed yet, it is an empty string.
            if(sharedPref.contains("synchronizeManagement")){
                lastUpdate = sharedPref.getString("synchronizeManagement", "");
            }
            else{
                lastUpdate = "";
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // These flags are reused for every record. Each one is set right before the crud call
            // that reads it.
            int existsShipment, existsCoordinator, existsTask, existsDocument, existsTaskType;
            JSONArray shipments, moveTaskType, moveCoordinator, moveDocumentTemplate;
            try {
                // Only this one call, with 1 and 100, is made per run. Nothing here asks again
                // when more results exist.
                shipments = RestFulClient.getMoves_shipmentManagement(MainMenuActivity.this, lastUpdate, 1, 100);
                moveTaskType = RestFulClient.getMoveTaskType_shipmentManagement(MainMenuActivity.this);
                moveCoordinator = RestFulClient.getMoveCoordinators_shipmentManagement(MainMenuActivity.this);
                moveDocumentTemplate = RestFulClient.getMoveDocumentTemplates_shipmentManagement(MainMenuActivity.this);
                if(shipments != null) {
                    for (int i = 0; i < shipments.length(); i++) {
                        JSONObject jsonObject = shipments.getJSONObject(i);
                        // getJSONObject throws if "Coordinator" is absent or not an object. That
                        // ends the whole run, not just this shipment.
                        JSONObject jsonCoordinator = jsonObject.getJSONObject("Coordinator");
                        String id = jsonObject.getString("Id");
                        String timestamp = jsonObject.getString("Timestamp");
                        String modifiedOn = jsonObject.getString("ModifiedOn");
                        String company = jsonObject.getString("company");
                        String branchId = jsonObject.getString("BranchId");
                        String branch = jsonObject.getString("Branch");
                        String scacId = jsonObject.getString("ScacId");
                        String scac = jsonObject.getString("Scac");
                        String reference = jsonObject.getString("Reference");
                        String firstName = jsonObject.getString("FirstName");
                        String lastName = jsonObject.getString("LastName");
                        String code = jsonObject.getString("Code");
                        // Booleans are stored as 1 or 0. getBoolean throws if the key is missing
                        // or is not a boolean, which aborts the run.
                        int isMilitary = jsonObject.getBoolean("IsMilitary") ? 1 : 0;
                        String type = jsonObject.getString("Type");
                        int deleted = jsonObject.getBoolean("Deleted") ? 1 : 0;
                        String militaryRank = jsonObject.getString("MilitaryRank");

                        ShipmentManagementItem shipmentManagementItem = new ShipmentManagementItem();
                        shipmentManagementItem.setId(id);
                        shipmentManagementItem.setTimestamp(timestamp);
                        shipmentManagementItem.setModifiedOn(modifiedOn);
                        shipmentManagementItem.setCompany(company);
                        shipmentManagementItem.setBranchId(branchId);
                        shipmentManagementItem.setBranch(branch);
                        shipmentManagementItem.setScacId(scacId);
                        shipmentManagementItem.setScac(scac);
                        shipmentManagementItem.setReference(reference);
                        shipmentManagementItem.setFirstName(firstName);
                        shipmentManagementItem.setLastName(lastName);
                        shipmentManagementItem.setCode(code);
                        shipmentManagementItem.setIsMilitary(isMilitary);
                        shipmentManagementItem.setType(type);
                        shipmentManagementItem.setDeleted(deleted);
                        shipmentManagementItem.setMilitaryRank(militaryRank);
                        // Existence is checked before the write and passed to the crud call as 1
                        // or 0, so a repeated Id from the server targets the same local record.
                        existsShipment = shipmentFunctions.existsShipmentManagement(id) ? 1 : 0;
                        shipmentFunctions.crudShipmentManagement(shipmentManagementItem, existsShipment);
                        // An empty Coordinator object means the shipment has no coordinator, so no
                        // coordinator row is touched.
                        if(jsonCoordinator.length() > 0) {
                            String coordinatorId = jsonCoordinator.getString("Id");
                            String coordinatorTimestamp = jsonCoordinator.getString("Timestamp");
                            String coordinatorModifiedOn = jsonCoordinator.getString("ModifiedOn");
                            String fullName = jsonCoordinator.getString("FullName");
                            String username = jsonCoordinator.getString("Username");
                            int deletedCoordinator = jsonCoordinator.getBoolean("Deleted") ? 1 : 0;
                            ShipmentCoordinatorItem shipmentCoordinatorItem = new ShipmentCoordinatorItem();
                            shipmentCoordinatorItem.setId(coordinatorId);
                            shipmentCoordinatorItem.setFullName(fullName);
                            shipmentCoordinatorItem.setTimestamp(coordinatorTimestamp);
                            shipmentCoordinatorItem.setModifiedOn(coordinatorModifiedOn);
                            shipmentCoordinatorItem.setUsername(username);
                            shipmentCoordinatorItem.setDeleted(deletedCoordinator);
                            // Coordinator existence is keyed on the coordinator and shipment pair,
                            // so the same coordinator can exist once per shipment.
                            existsCoordinator = shipmentFunctions.existsShipmentCoordinator(coordinatorId, id) ? 1 : 0;
                            shipmentFunctions.crudShipmentCoordinator(shipmentCoordinatorItem, id, existsCoordinator);
                        }
                        // One extra network request per shipment, made inside the loop. A run with
                        // 100 shipments makes 100 task requests.
                        JSONArray tasks = RestFulClient.getMoveTask_ShipmentManagement(MainMenuActivity.this, id);
                        if (tasks != null) {
                            for (int j = 0; j < tasks.length(); j++) {
                                JSONObject task = tasks.getJSONObject(j);
                                String idTask = task.getString("Id");
                                String timestampTask = task.getString("Timestamp");
                                String modifiedOnTask = task.getString("ModifiedOn");
                                String taskTypeId = task.getString("TaskTypeId");
                                String taskTypeTimestamp = task.getString("TaskTypeTimestamp");
                                String taskTypeModifiedOn = task.getString("TaskTypeModifiedOn");
                                String taskType = task.getString("TaskType");
                                int taskTypeOrder = task.getInt("TaskTypeOrder");
                                boolean taskTypeDeleted = task.getBoolean("TaskTypeDeleted");
                                boolean isCoordinatorTask = task.getBoolean("IsCoordinatorTask");
                                String taskDescription = task.getString("Task");
                                boolean isComplete = task.getBoolean("Completed");
                                String completedOn = task.getString("CompleteOn");
                                String explanation = task.getString("Explanation");
                                int deletedTask = task.getBoolean("Deleted") ? 1 : 0;
                                // Same rule as the shipment coordinator: an empty object is
                                // skipped, and a missing key aborts the run.
                                JSONObject coordinatorTask = task.getJSONObject("Coordinator");
                                if (coordinatorTask.length() > 0) {
                                    String coordinatorTaskId = coordinatorTask.getString("Id");
                                    String coordinatorTaskTimestamp = coordinatorTask.getString("Timestamp");
                                    String coordinatorTaskModifiedOn = coordinatorTask.getString("ModifiedOn");
                                    String coordinatorTaskFullName = coordinatorTask.getString("FullName");
                                    String coordinatorTaskUsername = coordinatorTask.getString("Username");
                                    boolean coordinatorTaskDeleted = coordinatorTask.getBoolean("Deleted");
                                    ShipmentCoordinatorItem shipmentCoordinatorTaskItem = new ShipmentCoordinatorItem();
                                    shipmentCoordinatorTaskItem.setId(coordinatorTaskId);
                                    shipmentCoordinatorTaskItem.setTimestamp(coordinatorTaskTimestamp);
                                    shipmentCoordinatorTaskItem.setModifiedOn(coordinatorTaskModifiedOn);
                                    shipmentCoordinatorTaskItem.setFullName(coordinatorTaskFullName);
                                    shipmentCoordinatorTaskItem.setUsername(coordinatorTaskUsername);
                                    shipmentCoordinatorTaskItem.setDeleted(coordinatorTaskDeleted ? 1 : 0);
                                    // Keyed on the coordinator and task pair. The coordinator is
                                    // written before its task row.
                                    existsCoordinator = shipmentFunctions.existsCoordinatorByTask(coordinatorTaskId, idTask) ? 1 : 0;
                                    shipmentFunctions.crudShipmentCoordinatorTask(shipmentCoordinatorTaskItem, existsCoordinator);
                                }

                                ShipmentTaskItem shipmentTaskItem = new ShipmentTaskItem();
                                shipmentTaskItem.setId(idTask);
                                shipmentTaskItem.setTimestamp(timestampTask);
                                shipmentTaskItem.setModifiedOn(modifiedOnTask);
                                shipmentTaskItem.setTaskTypeId(taskTypeId);
                                shipmentTaskItem.setTaskTypeTimestamp(taskTypeTimestamp);
                                shipmentTaskItem.setTaskTypeModifiedOn(taskTypeModifiedOn);
                                shipmentTaskItem.setTaskType(taskType);
                                shipmentTaskItem.setTaskTypeOrder(taskTypeOrder);
                                shipmentTaskItem.setTaskTypeDeleted(taskTypeDeleted ? 1 : 0);
                                shipmentTaskItem.setIsCoordinatorTask(isCoordinatorTask ? 1 : 0);
                                shipmentTaskItem.setTask(taskDescription);
                                shipmentTaskItem.setCompleted(isComplete ? 1 : 0);
                                shipmentTaskItem.setCompletedOn(completedOn);
                                shipmentTaskItem.setExplanation(explanation);
                                shipmentTaskItem.setDeleted(deletedTask);
                                shipmentTaskItem.setShipmentId(id);
                                existsTask = shipmentFunctions.existsTaskByShipment(idTask, id) ? 1 : 0;
                                // Tasks from this sync are written with the "server" source.
                                shipmentFunctions.crudTaskByShipment(shipmentTaskItem, "server", existsTask);
                            }
                        }
                    }
                }
                if(moveTaskType != null){
                    for (int i = 0; i < moveTaskType.length(); i++){
                        JSONObject jsonObject = moveTaskType.getJSONObject(i);
                        String id = jsonObject.getString("Id");
                        String timestamp = jsonObject.getString("Timestamp");
                        String modifiedOn = jsonObject.getString("ModifiedOn");
                        String name = jsonObject.getString("Name");
                        int order = jsonObject.getInt("Order");
                        boolean deleted = jsonObject.getBoolean("Deleted");
                        TaskTypeItem taskTypeItem = new TaskTypeItem();
                        taskTypeItem.setId(id);
                        taskTypeItem.setTimestamp(timestamp);
                        taskTypeItem.setModifiedOn(modifiedOn);
                        taskTypeItem.setName(name);
                        taskTypeItem.setOrder(order);
                        taskTypeItem.setDeleted(deleted ? 1 : 0);
                        existsTaskType = shipmentFunctions.existsTaskType(id)? 1 : 0;
                        shipmentFunctions.crudTaskType(taskTypeItem, existsTaskType);
                    }
                }
                if(moveDocumentTemplate != null){
                    for (int i = 0; i < moveDocumentTemplate.length(); i++){
                        JSONObject jsonObject = moveDocumentTemplate.getJSONObject(i);
                        String id = jsonObject.getString("Id");
                        String timestamp = jsonObject.getString("Timestamp");
                        String modifiedOn = jsonObject.getString("ModifiedOn");
                        String name = jsonObject.getString("Name");
                        int order = jsonObject.getInt("Order");
                        boolean deleted = jsonObject.getBoolean("Deleted");
                        boolean availableMovestarMobile = jsonObject.getBoolean("AvailableMovestarMobile");
                        boolean availableSurvey = jsonObject.getBoolean("AvailableSurvey");
                        boolean availableInventory = jsonObject.getBoolean("AvailableInventory");
                        boolean availableMovestarWarehouse = jsonObject.getBoolean("AvailableMovestarWarehouse");
                        String fileFormat = jsonObject.getString("FileFormat");
                        JSONArray shipmentType = jsonObject.getJSONArray("ShipmentType");
                        // Example: ["A","B","C"] becomes "A@@@B@@@C". An empty array leaves "",
                        // and a single entry gets no separator.
                        String shipmentTypeString = "";
                        // Shipment types are joined with "@@@" between entries
                        for (int j = 0; j < shipmentType.length(); j++){
                            shipmentTypeString += shipmentType.getString(j);
                            // Appends the separator only between entries, never after the last
                            // one.
                            if(j + 1 != shipmentType.length()){
                                shipmentTypeString += "@@@";
                            }
                        }
                        DocumentTemplateItem documentTemplateItem = new DocumentTemplateItem();
                        documentTemplateItem.setId(id);
                        documentTemplateItem.setTimestamp(timestamp);
                        documentTemplateItem.setModifiedOn(modifiedOn);
                        documentTemplateItem.setName(name);
                        documentTemplateItem.setOrder(order);
                        documentTemplateItem.setDeleted(deleted ? 1 : 0);
                        documentTemplateItem.setAvailableMovestarMobile(availableMovestarMobile ? 1 : 0);
                        documentTemplateItem.setAvailableSurvey(availableSurvey ? 1 : 0);
                        documentTemplateItem.setAvailableInventory(availableInventory ? 1 : 0);
                        documentTemplateItem.setAvailableMovestarWarehouse(availableMovestarWarehouse ? 1 : 0);
                        documentTemplateItem.setFileFormat(fileFormat);
                        documentTemplateItem.setShipmentType(shipmentTypeString);
                        existsDocument = shipmentFunctions.existsDocumentTemplate(id) ? 1 : 0;
                        shipmentFunctions.crudDocumentTemplate(documentTemplateItem, existsDocument);
                    }
                }
                if(moveCoordinator != null){
                    for (int i = 0; i < moveCoordinator.length(); i++){
                        JSONObject jsonObject = moveCoordinator.getJSONObject(i);
                        String id = jsonObject.getString("Id");
                        String timestamp = jsonObject.getString("Timestamp");
                        String modifiedOn = jsonObject.getString("ModifiedOn");
                        String fullName = jsonObject.getString("FullName");
                        String username = jsonObject.getString("Username");
                        boolean deleted = jsonObject.getBoolean("Deleted");
                        CoordinatorItem coordinatorItem = new CoordinatorItem();
                        coordinatorItem.setId(id);
                        coordinatorItem.setTimestamp(timestamp);
                        coordinatorItem.setModifiedOn(modifiedOn);
                        coordinatorItem.setFullname(fullName);
                        coordinatorItem.setUsername(username);
                        coordinatorItem.setDeleted(deleted ? 1 : 0);
                        existsCoordinator = shipmentFunctions.existsCoordinator(id) ? 1 : 0;
                        shipmentFunctions.crudCoordinatorItem(coordinatorItem, existsCoordinator);
                    }
                }
                // Stamped only after all four collections are processed without a JSONException,
                // so a failed run leaves the previous value and the next run asks again from the
                // same point. A null array from any of the four requests still lets the stamp
                // advance.
                editor.putString("synchronizeManagement", Util.getUTCLocalDate());
                editor.apply();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
