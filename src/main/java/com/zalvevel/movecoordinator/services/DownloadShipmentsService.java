/*
 * Downloads every shipment not yet marked as received and copies its move data from the web
 * service into the local SQLite database. For each intent, onHandleIntent reads the pending
 * shipment ids, then for each one fetches the move JSON and its document files through
 * RestFulClient. It then upserts the Dates, Locations, Tasks (with their coordinators), Statuses,
 * Notes, Weights, Documents and MyInfo rows and flags the shipment as received, all in one
 * transaction. The static shouldContinue flag is checked before any of this, and onService stops
 * the service when it is false.
 */
package com.zalvevel.movecoordinator.services;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As an IntentService, intents are queued and handed to onHandleIntent one at a time on a single
 * worker thread, so two downloads never run at the same time inside this service.
 */
public class DownloadShipmentsService extends IntentService {
	
	/**
	 * Log tag shared by every Log.d call in this class.
	 */
	private String TAG = "DownloadShipments";
	/**
	 * Static and volatile so a value written from another thread is seen by the worker thread. It
	 * is read at the start of each intent, before any work starts.
	 */
	public static volatile boolean shouldContinue = true;

	/**
	 * The platform creates services through a no-argument constructor, so this one must stay; it
	 * passes a fixed worker-thread name to IntentService.
	 */
	public DownloadShipmentsService() {
		super("DownloadShipmentsServices");
	}
	
	/**
	 * 
	 * @param name Name used to name the worker thread, important only for debugging
	 */
	public DownloadShipmentsService(String name){
		super(name);
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Delegating to IntentService queues the intent for the worker thread; the returned start
		// mode is whatever the superclass chooses.
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// The flag is checked before the database helper is created, so a stopped run opens
		// nothing and downloads nothing.
		onService();
		if(!shouldContinue) return;
		// A new helper is made for each intent and closed after each shipment, whether that
		// shipment succeeded or failed, and at the end.
		MoveDBHelper db = new MoveDBHelper(this.getApplicationContext());
		// Ids read from the not-received cursor; the cursor is closed before any network work
		// starts.
		List<String> shipments = new ArrayList<String>();
		// Ids whose download failed, whose move came back null, or whose Shipments row was not
		// updated; only used for the closing log.
		List<String> rejectedShipments = new ArrayList<String>();
		
		//Get all shipment id
		Cursor gotShipment = db.getAllShipmentsNotReceived();
		// A null cursor leaves the list empty, so the loop below does nothing and only the summary
		// is logged.
		if(gotShipment != null){
			try {
				while (gotShipment.moveToNext()) {
					// getColumnIndex returns -1 if "id" is not a column of the cursor, so the
					// helper's query must return that column.
					shipments.add(gotShipment.getString(gotShipment.getColumnIndex("id")));
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}finally{
				if(gotShipment != null) gotShipment.close();
			}
		}
		// Counts shipments whose Shipments row was updated to received=1 in a committed
		// transaction.
		int received = 0;
		//Retrieve shipments
		for(String shipmentId: shipments){
			Log.d(TAG, "Shipment #: "+1);
			// The received flag is checked again for each id, so a shipment that became received
			// after the list was read is skipped.
			if(!db.shipmentReceived(shipmentId)){
				Log.d(TAG, "Download Shipment: "+shipmentId);
				JSONObject move = null;
				SQLiteDatabase sqlDb = null;
				try {
						move = RestFulClient.getMovePerId(getApplicationContext(), shipmentId);
						// Document files are fetched here too. A file that fails is fetched again
						// when the document list opens it.
						if(move != null && move.has("Documents")) downloadFiles(move.getJSONArray("Documents"));
						// The move and its files are fetched before the transaction opens, so the
						// transaction does not wait on those network calls.
						sqlDb = db.getWritableDatabase();
						// One transaction per shipment: every table write below commits together,
						// or none does, when endTransaction runs in the finally block.
						sqlDb.beginTransaction();
						// When the web call returns null, nothing is written and the transaction
						// ends without being marked successful.
						if(move != null){
							JSONArray dates = null;
							JSONArray locations = null;
							JSONArray statuses = null;
							JSONArray notes = null;
							JSONArray weights = null;
							JSONArray tasks = null;
							JSONArray myInfo = null;
							JSONArray documents = null;
							
							//Get the JSON array
							if(move.has("Dates")) dates = move.getJSONArray("Dates");
							if(move.has("Locations")) locations = move.getJSONArray("Locations");
							if(move.has("Statuses")) statuses = move.getJSONArray("Statuses");
							if(move.has("Notes")) notes = move.getJSONArray("Notes");
							if(move.has("Weights")) weights = move.getJSONArray("Weights");
							if(move.has("Tasks")) tasks = move.getJSONArray("Tasks");
							if(move.has("MyInfo")) myInfo = move.getJSONArray("MyInfo");
							if(move.has("Documents")) documents = move.getJSONArray("Documents");
							
							//Store Dates
							if(dates != null){
								// Each table below follows the same upsert: query by Id, update if
								// a row exists, else insert with Id and shipmentId added. For
								// example, a Date with Id "7" already stored updates its fields,
								// while a new Id "8" is inserted and linked to this shipmentId.
								for(int i = 0; i < dates.length(); i++){
									JSONObject date = null;
									date = dates.getJSONObject(i);
									// A missing field makes getString, getInt or getBoolean throw
									// JSONException, which rolls back every row already written
									// for this shipment.
									String id = date.getString("Id");
									String selection = "Id=?";
									String[] selectionArgs = {id};
									ContentValues values = new ContentValues();
									values.put("DateTypeId", date.getString("DateTypeId"));
									values.put("DateType", date.getString("DateType"));
									values.put("DateTypeOrder", date.getInt("DateTypeOrder"));
									values.put("Date", date.getString("Date"));
									values.put("Deleted", date.getBoolean("Deleted"));
									 Cursor retrieve = sqlDb.query("Dates",
											 						null, 
											 						selection, 
											 						selectionArgs, 
											 						null, 
											 						null, 
											 						null);
									 try {
										// The cursor is only used for its row count; update never
										// changes Id or shipmentId on an existing row.
										if(retrieve != null && retrieve.getCount() > 0)sqlDb.update("Dates", 
												 values, 
												 selection, 
												 selectionArgs);
										else{
											// Id and shipmentId are added only on the insert path,
											// after the update branch has had its chance to use
											// the same ContentValues.
											values.put("Id", id);
											values.put("shipmentId", shipmentId);
											sqlDb.insert("Dates", null, values);
										}
									} catch (SQLiteException e) {
										e.printStackTrace();
										// SQLiteException is a subclass of
										// android.database.SQLException, so the rethrow reaches
										// the outer catch, which records the shipment as rejected
										// and leaves the transaction unmarked so it rolls back.
										throw e;
									}finally{
										if(retrieve != null) retrieve.close();
									}
								}
							}
							
							//Store Locations
							if(locations != null){
								for(int i = 0; i < locations.length(); i++){
									JSONObject location = null;
									location = locations.getJSONObject(i);
									String id = location.getString("Id");
									String selection = "Id=?";
									String[] selectionArgs = {id};
									ContentValues values = new ContentValues();
									
									// Same upsert as Dates, with address fields copied one to one
									// from the JSON.
									values.put("LocationTypeId", location.getString("LocationTypeId"));
									values.put("LocationType", 
											location.getString("LocationType"));
									values.put("LocationTypeOrder", 
											location.getInt("LocationTypeOrder"));
									values.put("Address1", location.getString("Address1"));
									values.put("Address2", location.getString("Address2"));
									values.put("Zipcode", location.getString("Zipcode"));
									values.put("City", location.getString("City"));
									values.put("Region", location.getString("Region"));
									values.put("Country", location.getString("Country"));
									values.put("ModifiedOn", location.getString("ModifiedOn"));
									values.put("Timestamp", location.getString("Timestamp"));
									values.put("Deleted", location.getBoolean("Deleted"));
									 Cursor retrieve = sqlDb.query("Locations",
											 						null, 
											 						selection, 
											 						selectionArgs, 
											 						null, 
											 						null, 
											 						null);
									 try {
										if(retrieve != null && retrieve.getCount() > 0)sqlDb.update("Locations", 
												 values, 
												 selection, 
												 selectionArgs);
										else{
											values.put("Id", id);
											values.put("shipmentId", shipmentId);
											sqlDb.insert("Locations", null, values);
										}
									} catch (SQLiteException e) {
										e.printStackTrace();
										throw e;
									}finally{
										if(retrieve != null) retrieve.close();
									}
								}
							}
							
							//Store Tasks
							if(tasks != null){
								for(int i = 0; i < tasks.length(); i++){
									JSONObject task = null;
									JSONObject coordinator = null;
									task = tasks.getJSONObject(i);
									String id = task.getString("Id");
									String selection = "Id=?";
									String[] selectionArgs = {id};
									// Task values are built first but written after the
									// coordinator, so a failure in the coordinator upsert stops
									// before the task row is touched.
									ContentValues values = new ContentValues();
									
									//Putting Task Values
									values.put("Timestamp", task.getString("Timestamp"));
									values.put("ModifiedOn", task.getString("ModifiedOn"));
									values.put("TaskTypeId", task.getString("TaskTypeId"));
									values.put("TaskTypeTimestamp", task.getString("TaskTypeTimestamp"));
									values.put("TaskTypeModifiedOn", task.getString("TaskTypeModifiedOn"));
									values.put("TaskType", task.getString("TaskType"));
									values.put("TaskTypeOrder", task.getInt("TaskTypeOrder"));
									values.put("TaskTypeDeleted", task.getString("TaskTypeDeleted"));
									values.put("IsCoordinatorTask", task.getBoolean("IsCoordinatorTask"));
									values.put("Task", task.getString("Task"));
									values.put("Completed", task.getBoolean("Completed"));
									values.put("CompleteOn", task.getString("CompleteOn"));
									values.put("Explanation", task.getString("Explanation"));
									values.put("Deleted", task.getBoolean("Deleted"));
									// Rows written here carry "server" in from_, marking them as
									// coming from the download rather than from local edits.
									values.put("from_", "server");
									
									//Putting coordinator values
									if(task.has("Coordinator")) coordinator = task.getJSONObject("Coordinator");
									if(coordinator != null){
										String coordinatorId = coordinator.getString("Id");
										String coordinatorTimestamp = coordinator.getString("Timestamp");
										String coordinatorModifiedOn = coordinator.getString("ModifiedOn");
										String coordinatorFullName = coordinator.getString("FullName");
										String coordinatorDeleted = coordinator.getString("Deleted");
										// Coordinator rows are keyed by the pair of task Id and
										// coordinator Id, so the same coordinator on two tasks
										// gives two rows.
										String selectionCoordinator = "TaskId=? AND coordinatorId=?";
										String[] selectionArgsCoordinator = {id, coordinatorId};
										ContentValues valuesCoordinator = new ContentValues();
										valuesCoordinator.put("Timestamp", coordinatorTimestamp);
										valuesCoordinator.put("ModifiedOn", coordinatorModifiedOn);
										valuesCoordinator.put("FullName", coordinatorFullName);
										// Deleted is read with getString here, unlike the
										// getBoolean used for Deleted on the other tables.
										valuesCoordinator.put("Deleted", coordinatorDeleted);
										
										Cursor retrieve = sqlDb.query("TaskCoordinator",
																						null, 
																						selectionCoordinator, 
																						selectionArgsCoordinator, 
																						null, 
																						null, 
																						null);
										 try {
											if(retrieve != null && retrieve.getCount() > 0)sqlDb.update("TaskCoordinator", 
													 valuesCoordinator, 
													 selectionCoordinator, 
													 selectionArgsCoordinator);
											else{
												valuesCoordinator.put("coordinatorId", coordinatorId);
												valuesCoordinator.put("TaskId", id);
												sqlDb.insert("TaskCoordinator", null, valuesCoordinator);
											}
										} catch (SQLiteException e) {
											e.printStackTrace();
											throw e;
										}finally{
											if(retrieve != null) retrieve.close();
										}
									}
									
									 // The task row itself uses the single-column Id upsert, like
									 // the other tables.
									 Cursor retrieve = sqlDb.query("Tasks",
											 						null, 
											 						selection, 
											 						selectionArgs, 
											 						null, 
											 						null, 
											 						null);
									 try {
										if(retrieve != null && retrieve.getCount() > 0)sqlDb.update("Tasks", 
												 values, 
												 selection, 
												 selectionArgs);
										else{
											values.put("Id", id);
											values.put("shipmentId", shipmentId);
											sqlDb.insert("Tasks", null, values);
										}
									} catch (SQLiteException e) {
										e.printStackTrace();
										throw e;
									}finally{
										if(retrieve != null) retrieve.close();
									}
								}
							}
							
							//Store Statuses
							if(statuses != null){
								// Statuses follow the same Id upsert as Dates.
								for(int i = 0; i < statuses.length(); i++){
									JSONObject status = null;
									status = statuses.getJSONObject(i);
									String id = status.getString("Id");
									String selection = "Id=?";
									String[] selectionArgs = {id};
									ContentValues values = new ContentValues();
									
									values.put("Timestamp", status.getString("Timestamp"));
									values.put("ModifiedOn", status.getString("ModifiedOn"));
									values.put("StatusTypeId", status.getString("StatusTypeId"));
									values.put("StatusType", status.getString("StatusType"));
									values.put("StatusTypeOrder", status.getInt("StatusTypeOrder"));
									values.put("Date", status.getString("Date"));
									values.put("Deleted", status.getBoolean("Deleted"));
									 Cursor retrieve = sqlDb.query("Statuses",
											 						null, 
											 						selection, 
											 						selectionArgs, 
											 						null, 
											 						null, 
											 						null);
									 try {
										if(retrieve != null && retrieve.getCount() > 0)sqlDb.update("Statuses", 
												 values, 
												 selection, 
												 selectionArgs);
										else{
											values.put("Id", id);
											values.put("shipmentId", shipmentId);
											sqlDb.insert("Statuses", null, values);
										}
									} catch (SQLiteException e) {
										e.printStackTrace();
										throw e;
									}finally{
										if(retrieve != null) retrieve.close();
									}
								}
							}
							
							//Store Notes
							if(notes != null){
								for(int i = 0; i < notes.length(); i++){
									JSONObject note = null;
									note = notes.getJSONObject(i);
									String id = note.getString("Id");
									String selection = "Id=?";
									String[] selectionArgs = {id};
									ContentValues values = new ContentValues();
									
									// The Notes columns are mostly lowercase names, unlike the
									// other tables, so these keys must match that table's schema
									// exactly.
									values.put("timestamp", note.getString("Timestamp"));
									values.put("ModifiedOn", note.getString("ModifiedOn"));
									values.put("modifiedBy", note.getString("ModifiedBy"));
									values.put("subject", note.getString("Subject"));
									values.put("date", note.getString("Date"));
									values.put("note", note.getString("Note"));
									values.put("deleted", note.getBoolean("Deleted"));
									// As with Tasks, downloaded notes are marked "server" in
									// from_.
									values.put("from_", "server");
									 Cursor retrieve = sqlDb.query("Notes",
											 						null, 
											 						selection, 
											 						selectionArgs, 
											 						null, 
											 						null, 
											 						null);
									 try {
										if(retrieve != null && retrieve.getCount() > 0)sqlDb.update("Notes", 
												 values, 
												 selection, 
												 selectionArgs);
										else{
											values.put("Id", id);
											values.put("shipmentId", shipmentId);
											sqlDb.insert("Notes", null, values);
										}
									} catch (SQLiteException e) {
										e.printStackTrace();
										throw e;
									}finally{
										if(retrieve != null) retrieve.close();
									}
								}
							}
							
							//Store Weights
							if(weights != null){
								// Weights follow the same Id upsert; Weight and WeightTypeOrder
								// are stored as ints.
								for(int i = 0; i < weights.length(); i++){
									JSONObject weight = null;
									weight = weights.getJSONObject(i);
									String id = weight.getString("Id");
									String selection = "Id=?";
									String[] selectionArgs = {id};
									ContentValues values = new ContentValues();
									
									values.put("Timestamp", weight.getString("Timestamp"));
									values.put("ModifiedOn", weight.getString("ModifiedOn"));
									values.put("WeightTypeId", weight.getString("WeightTypeId"));
									values.put("WeightType", weight.getString("WeightType"));
									values.put("WeightTypeOrder", weight.getInt("WeightTypeOrder"));
									values.put("Weight", weight.getInt("Weight"));
									values.put("Deleted", weight.getBoolean("Deleted"));
									 Cursor retrieve = sqlDb.query("Weights",
											 						null, 
											 						selection, 
											 						selectionArgs, 
											 						null, 
											 						null, 
											 						null);
									 try {
										if(retrieve != null && retrieve.getCount() > 0)sqlDb.update("Weights", 
												 values, 
												 selection, 
												 selectionArgs);
										else{
											values.put("Id", id);
											values.put("shipmentId", shipmentId);
											sqlDb.insert("Weights", null, values);
										}
									} catch (SQLiteException e) {
										e.printStackTrace();
										throw e;
									}finally{
										if(retrieve != null) retrieve.close();
									}
								}
							}
							
							//Store Documents
							if(documents != null){
								// This array is the same one already passed to downloadFiles, so
								// metadata is stored here only after the file fetch for each entry
								// was attempted.
								Log.d(TAG, "Move, document size: "+documents.length());
								for(int i = 0; i < documents.length(); i++){
									JSONObject document = null;
									document = documents.getJSONObject(i);
									String id = document.getString("Id");
									String selection = "Id=?";
									String[] selectionArgs = {id};
									ContentValues values = new ContentValues();
									
									values.put("Timestamp", document.getString("Timestamp"));
									values.put("ModifiedOn", document.getString("ModifiedOn"));
									// The file name is trimmed here and for the download, so
									// the stored name matches the name passed to getFile.
									values.put("filename", document.getString("FileName").trim());
									values.put("description", document.getString("Description"));
									values.put("date", document.getString("Date"));
									values.put("Document", document.getString("Document"));
									values.put("modifiedBy", document.getString("ModifiedBy"));
									values.put("deleted", document.getBoolean("Deleted"));
									 Cursor retrieve = sqlDb.query("Documents",
											 						null, 
											 						selection, 
											 						selectionArgs, 
											 						null, 
											 						null, 
											 						null);
									 try {
										if(retrieve != null && retrieve.getCount() > 0)sqlDb.update("Documents", 
												 values, 
												 selection, 
												 selectionArgs);
										else{
											values.put("Id", id);
											values.put("shipmentId", shipmentId);
											sqlDb.insert("Documents", null, values);
										}
									} catch (SQLiteException e) {
										e.printStackTrace();
										throw e;
									}finally{
										if(retrieve != null) retrieve.close();
									}
									 
								}
							}
							
							//Store My Information
							if(myInfo != null){
								// MyInfo rows use the same Id upsert, including the JID value from
								// the server.
								for(int i = 0; i < myInfo.length(); i++){
									JSONObject information = null;
									information = myInfo.getJSONObject(i);
									String id = information.getString("Id");
									String selection = "Id=?";
									String[] selectionArgs = {id};
									ContentValues values = new ContentValues();
									
									values.put("Timestamp", information.getString("Timestamp"));
									values.put("ModifiedOn", information.getString("ModifiedOn"));
									values.put("ContactTypeId", information.getString("ContactTypeId"));
									values.put("ContactType", information.getString("ContactType"));
									values.put("ContactTypeOrder", information.getInt("ContactTypeOrder"));
									values.put("ContactInformation", information.getString("ContactInformation"));
									values.put("JID", information.getString("JID"));
									values.put("Deleted", information.getBoolean("Deleted"));
									 Cursor retrieve = sqlDb.query("MyInfo",
											 						null, 
											 						selection, 
											 						selectionArgs, 
											 						null, 
											 						null, 
											 						null);
									 try {
										if(retrieve != null && retrieve.getCount() > 0)sqlDb.update("MyInfo", 
												 values, 
												 selection, 
												 selectionArgs);
										else{
											values.put("Id", id);
											values.put("shipmentId", shipmentId);
											sqlDb.insert("MyInfo", null, values);
										}
									} catch (SQLiteException e) {
										e.printStackTrace();
										throw e;
									}finally{
										if(retrieve != null) retrieve.close();
									}
								}
							}
							
							//Store Shipment
							String[] selectionArgs = new String[1];
							selectionArgs[0] = shipmentId;
							ContentValues values = new ContentValues();
							values.put("received", 1);
							// update returns the number of rows changed; 0 means no Shipments row
							// has this id.
							int status = sqlDb.update("Shipments", 
													 values, 
													 "id=?", 
													 selectionArgs);
							// The transaction is marked successful whatever status is, so child
							// rows commit even when the Shipments row was not found.
							sqlDb.setTransactionSuccessful();
							Log.d(TAG, "Shipment received: "+shipmentId+", status: "+status);
							// For example, status 1 counts the shipment as received, while status
							// 0 adds it to rejectedShipments even though its data was committed.
							if(status > 0) received++;
							else rejectedShipments.add(shipmentId);
						}
						else rejectedShipments.add(shipmentId);
						
				} catch (SQLException | JSONException e) {
					e.printStackTrace();
					// The contains check keeps a single entry per id in the rejected list.
					if(!rejectedShipments.contains(shipmentId)) rejectedShipments.add(shipmentId);
				}finally{
					if(sqlDb != null){
						// endTransaction commits only when setTransactionSuccessful was reached;
						// otherwise it rolls back. sqlDb stays null when the failure came before
						// getWritableDatabase, so no transaction is ended then.
						sqlDb.endTransaction();
					}
					db.close();
				}
			}
		}
		// Closes the helper also when the list was empty or every shipment was skipped as already
		// received.
		db.close();
		Log.d(TAG, "**/*/*/*/*/*/*/ Completed /*/*/*/*/*/*/**");
		Log.d(TAG, "All shipments has been received");
		Log.d(TAG, "Shipment received: "+received);
		Log.d(TAG, "Shipment rejected: "+rejectedShipments.size());
		// The rejected ids go to standard output rather than through Log.
		System.out.println("Shipments: "+rejectedShipments.toString());
	}
	private void onService () {
		// stopSelf asks the platform to stop the service; onHandleIntent still returns on its own
		// after this call because it checks the flag again.
		if(!shouldContinue) {
			// STOP YOUR SERVICE
			stopSelf();
			Log.d(TAG, "Stop service");
		}
	}

	/**
	 * Fetches each listed document file by Id and trimmed name. A false result from getFile is
	 * only logged and does not stop the loop, while a missing Id or FileName throws JSONException
	 * and aborts the shipment before its transaction opens.
	 */
	private void downloadFiles(JSONArray documents) throws JSONException {
		for(int i = 0; i < documents.length(); i++){
			JSONObject document = documents.getJSONObject(i);
			String fileName = document.getString("FileName").trim();
			boolean stored = RestFulClient.getFile(this, document.getString("Id"), fileName);
			Log.d(TAG, "Document : "+fileName+", download: "+stored);
		}
	}
	
	@Override
	public void onDestroy() {
		// Runs once the service stops, either through stopSelf or after the intent queue is empty.
		super.onDestroy();
		Log.d(TAG, "Stop service(Destroy)");
	}

}
