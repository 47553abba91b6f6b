/*
 * Copies one shipment's records from a remote service into the local SQLite database, keyed by the
 * shipment id passed in. DownloadLocalShipment works on an array of moves that has already been
 * fetched. It picks the entry whose Id matches, inserts only the child rows (dates, locations,
 * statuses, notes, weights, documents, contact info) whose Id is not yet stored, and then sets
 * received=1 on the Shipments row, all in one transaction. DownloadLocalShipment2 fetches each
 * child list separately through RestFulClient and hands every item to ShipmentFunctions together
 * with a 1/0 "already exists" flag. Download fetches a single move object, inserts or updates
 * every child list plus tasks and their coordinator, requests each document's file and marks the
 * shipment received, committing only if every section parses.
 */
package com.zalvevel.movecoordinator.utilities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.shipment_functions.MyInfoItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentDatesItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentDocumentItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentFunctions;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentLocationItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentNoteItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentStatusesItem;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentWeightsItem;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the database helper, context and ShipmentFunctions built once in the constructor. Its
 * three public methods do not call each other; each performs a complete download path on its own.
 */
public class DownloadShipment {

    /**
     * Used only by Download, which closes it at the end of every call. The next
     * getWritableDatabase on the same helper opens the database again, so the instance can be
     * reused across calls.
     */
    private MoveDBHelper dbHelper;
    /**
     * Passed to every RestFulClient call and used to build database helpers.
     */
    private Context context;
    /**
     * Used only by DownloadLocalShipment2, which delegates all existence checks and writes to it.
     */
    private ShipmentFunctions shipmentFunctions;

    /**
     * Builds the shared helper and ShipmentFunctions from the same context; no database is opened
     * until a download method runs.
     */
    public DownloadShipment(Context context){
        dbHelper = new MoveDBHelper((context));
        this.context = context;
        shipmentFunctions = new ShipmentFunctions(context);
    }


    /**
     * Log tag for the row counts and "Shipment received" status lines written by the download
     * methods.
     */
    private String TAG = "DownloadShipment";


    /**
     * Expects moves to hold shipment objects that each have an "Id". Only the object whose Id
     * equals moveId is written. Existing rows are never overwritten, unlike in Download, and the
     * method neither throws nor returns a result: SQL and JSON errors are only printed.
     */
    public void DownloadLocalShipment(JSONArray moves, String moveId) {

        // Opens its own helper instead of the shared dbHelper, and closes the resulting database
        // in the outer finally.
        SQLiteDatabase db = new MoveDBHelper(context).getWritableDatabase();

        try {

            // A null or empty array returns without starting a transaction; the outer finally
            // still closes the database.
            if (moves != null && moves.length() > 0) {

                // One transaction covers the whole scan of the array. It is marked successful only
                // in the branch that finds the matching shipment, and ended after the scan.
                db.beginTransaction();

                // Ensures endTransaction runs even when a JSONException escapes mid-scan. If no
                // element matches moveId, the transaction ends without being marked successful,
                // but nothing was written in that case anyway.
                try {
                for (int i = 0; i < moves.length(); i++) {

                    // Throws JSONException if an element is not an object, which ends the scan and
                    // the transaction and lands in the outer catch.
                    JSONObject move_object = moves.getJSONObject(i);
                    // Every element must carry "Id", including the ones that are skipped; a
                    // missing Id in an earlier element aborts the whole call before the match is
                    // reached.
                    String shipmentId = move_object.getString("Id");

                    // only the requested shipment is stored
                    if (!shipmentId.equals(moveId)) {
                        continue;
                    }

                    // has() makes a missing section optional and leaves it null so its block is
                    // skipped. A present key whose value is not an array still makes getJSONArray
                    // throw.
                    JSONArray dates = move_object.has("Dates") ? move_object.getJSONArray("Dates") : null;
                    JSONArray locations = move_object.has("Locations") ? move_object.getJSONArray("Locations") : null;
                    JSONArray statuses = move_object.has("Statuses") ? move_object.getJSONArray("Statuses") : null;
                    JSONArray notes = move_object.has("Notes") ? move_object.getJSONArray("Notes") : null;
                    JSONArray weights = move_object.has("Weights") ? move_object.getJSONArray("Weights") : null;
                    JSONArray myInfo = move_object.has("MyInfo") ? move_object.getJSONArray("MyInfo") : null;
                    JSONArray documents = move_object.has("Documents") ? move_object.getJSONArray("Documents") : null;

                    // rows already stored locally are kept as they are, only missing rows are inserted

                    if (dates != null) {
                        // Each date is checked by Id alone, so a stored row with the same Id is
                        // left untouched even if it belongs to another shipment.
                        for (int j = 0; j < dates.length(); j++) {
                            JSONObject object = dates.getJSONObject(j);
                            // getString throws if "Id" is absent; a non-string value is returned
                            // as its text form.
                            String Id = object.getString("Id");
                            String[] whereClaseArgs = {Id};

                            // The values are built before the lookup but used only when the row is
                            // new; for an existing Id they are discarded.
                            ContentValues values = new ContentValues();
                            values.put("DateTypeId", object.getString("DateTypeId"));
                            values.put("DateType", object.getString("DateType"));
                            values.put("DateTypeOrder", object.getInt("DateTypeOrder"));
                            values.put("Date", object.getString("Date"));
                            // The boolean goes into SQLite as an integer 1 or 0.
                            values.put("Deleted", object.getBoolean("Deleted"));

                            // Only the row count of this cursor matters; null selects every
                            // column.
                            Cursor dates_cursor = db.query("Dates", null, "Id=?", whereClaseArgs,
                                    null, null, null);

                            try {
                                // Example: if the payload has ids "a" and "b" and only "a" is
                                // stored, only "b" is inserted. Id and shipmentId are added to the
                                // values only on this insert path.
                                if (dates_cursor == null || dates_cursor.getCount() <= 0) {
                                    values.put("Id", Id);
                                    values.put("shipmentId", shipmentId);
                                    db.insert("Dates", null, values);
                                }
                            } catch (SQLiteException e) {
                                // A database error on one row is printed and the loop continues
                                // with the next row; an insert that fails without throwing just
                                // returns -1, which is ignored.
                                e.printStackTrace();
                            } finally {
                                // Each cursor is closed before the next row's query, whether or
                                // not an insert happened.
                                if (dates_cursor != null) {
                                    dates_cursor.close();
                                }
                            }
                        }
                    }

                    // Same insert-if-missing pattern as dates, keyed on the location Id;
                    // ModifiedOn and Timestamp are copied as strings.
                    if (locations != null) {
                        for (int j = 0; j < locations.length(); j++) {
                            JSONObject object = locations.getJSONObject(j);
                            String Id = object.getString("Id");
                            String[] whereClaseArgs = {Id};

                            ContentValues values = new ContentValues();
                            values.put("LocationTypeId", object.getString("LocationTypeId"));
                            values.put("LocationType", object.getString("LocationType"));
                            values.put("LocationTypeOrder", object.getInt("LocationTypeOrder"));
                            values.put("Address1", object.getString("Address1"));
                            values.put("Address2", object.getString("Address2"));
                            values.put("Zipcode", object.getString("Zipcode"));
                            values.put("City", object.getString("City"));
                            values.put("Region", object.getString("Region"));
                            values.put("Country", object.getString("Country"));
                            values.put("ModifiedOn", object.getString("ModifiedOn"));
                            values.put("Timestamp", object.getString("Timestamp"));
                            values.put("Deleted", object.getBoolean("Deleted"));

                            Cursor locations_cursor = db.query("Locations", null, "Id=?", whereClaseArgs,
                                    null, null, null);

                            try {
                                if (locations_cursor == null || locations_cursor.getCount() <= 0) {
                                    values.put("Id", Id);
                                    values.put("shipmentId", shipmentId);
                                    db.insert("Locations", null, values);
                                }
                            } catch (SQLiteException e) {
                                e.printStackTrace();
                            } finally {
                                if (locations_cursor != null) {
                                    locations_cursor.close();
                                }
                            }
                        }
                    }

                    // Same insert-if-missing pattern for statuses; StatusTypeOrder must be numeric
                    // or getInt throws and aborts the call.
                    if (statuses != null) {
                        for (int j = 0; j < statuses.length(); j++) {
                            JSONObject object = statuses.getJSONObject(j);
                            String Id = object.getString("Id");
                            String[] whereClaseArgs = {Id};

                            ContentValues values = new ContentValues();
                            values.put("Timestamp", object.getString("Timestamp"));
                            values.put("ModifiedOn", object.getString("ModifiedOn"));
                            values.put("StatusTypeId", object.getString("StatusTypeId"));
                            values.put("StatusType", object.getString("StatusType"));
                            values.put("StatusTypeOrder", object.getInt("StatusTypeOrder"));
                            values.put("Date", object.getString("Date"));
                            values.put("Deleted", object.getBoolean("Deleted"));

                            Cursor status_cursor = db.query("Statuses", null, "Id=?", whereClaseArgs,
                                    null, null, null);

                            try {
                                if (status_cursor == null || status_cursor.getCount() <= 0) {
                                    values.put("Id", Id);
                                    values.put("shipmentId", shipmentId);
                                    db.insert("Statuses", null, values);
                                }
                            } catch (SQLiteException e) {
                                e.printStackTrace();
                            } finally {
                                if (status_cursor != null) {
                                    status_cursor.close();
                                }
                            }
                        }
                    }

                    // Notes use lowercase column names (timestamp, modifiedBy, subject, date,
                    // note, deleted), except ModifiedOn.
                    if (notes != null) {
                        for (int j = 0; j < notes.length(); j++) {
                            JSONObject object = notes.getJSONObject(j);
                            String Id = object.getString("Id");
                            String[] whereClaseArgs = {Id};

                            ContentValues values = new ContentValues();
                            values.put("timestamp", object.getString("Timestamp"));
                            values.put("ModifiedOn", object.getString("ModifiedOn"));
                            values.put("modifiedBy", object.getString("ModifiedBy"));
                            values.put("subject", object.getString("Subject"));
                            values.put("date", object.getString("Date"));
                            values.put("note", object.getString("Note"));
                            values.put("deleted", object.getBoolean("Deleted"));
                            // Every note inserted here gets the literal "server" in from_.
                            values.put("from_", "server");

                            Cursor note_cursor = db.query("Notes", null, "Id=?", whereClaseArgs,
                                    null, null, null);

                            try {
                                if (note_cursor == null || note_cursor.getCount() <= 0) {
                                    values.put("Id", Id);
                                    values.put("shipmentId", shipmentId);
                                    db.insert("Notes", null, values);
                                }
                            } catch (SQLiteException e) {
                                e.printStackTrace();
                            } finally {
                                if (note_cursor != null) {
                                    note_cursor.close();
                                }
                            }
                        }
                    }

                    // Same insert-if-missing pattern for weights. Here the weight is stored as an
                    // integer, while DownloadLocalShipment2 reads it as a string.
                    if (weights != null) {
                        for (int j = 0; j < weights.length(); j++) {
                            JSONObject object = weights.getJSONObject(j);
                            String Id = object.getString("Id");
                            String[] whereClaseArgs = {Id};

                            ContentValues values = new ContentValues();
                            values.put("Timestamp", object.getString("Timestamp"));
                            values.put("ModifiedOn", object.getString("ModifiedOn"));
                            values.put("WeightTypeId", object.getString("WeightTypeId"));
                            values.put("WeightType", object.getString("WeightType"));
                            values.put("WeightTypeOrder", object.getInt("WeightTypeOrder"));
                            // getInt accepts a number or a numeric string, so "1200" and 1200 both
                            // give 1200; any other value throws and rolls back the whole shipment.
                            values.put("Weight", object.getInt("Weight"));
                            values.put("Deleted", object.getBoolean("Deleted"));

                            Cursor weight_cursor = db.query("Weights", null, "Id=?", whereClaseArgs,
                                    null, null, null);

                            try {
                                if (weight_cursor == null || weight_cursor.getCount() <= 0) {
                                    values.put("Id", Id);
                                    values.put("shipmentId", shipmentId);
                                    db.insert("Weights", null, values);
                                }
                            } catch (SQLiteException e) {
                                e.printStackTrace();
                            } finally {
                                if (weight_cursor != null) {
                                    weight_cursor.close();
                                }
                            }
                        }
                    }

                    // Only the document metadata is stored here; unlike Download, no file is
                    // requested.
                    if (documents != null) {

                        Log.d(TAG, "Move, document size: " + documents.length());

                        for (int j = 0; j < documents.length(); j++) {
                            JSONObject object = documents.getJSONObject(j);
                            String Id = object.getString("Id");
                            String[] whereClaseArgs = {Id};

                            ContentValues values = new ContentValues();
                            values.put("Timestamp", object.getString("Timestamp"));
                            values.put("ModifiedOn", object.getString("ModifiedOn"));
                            // The file name is trimmed before storage, e.g. " plan.pdf " becomes
                            // "plan.pdf", matching the name Download uses when it requests the
                            // file.
                            values.put("filename", object.getString("FileName").trim());
                            values.put("description", object.getString("Description"));
                            values.put("date", object.getString("Date"));
                            values.put("Document", object.getString("Document"));
                            values.put("modifiedBy", object.getString("ModifiedBy"));
                            values.put("deleted", object.getBoolean("Deleted"));

                            Cursor document_cursor = db.query("Documents", null, "Id=?", whereClaseArgs,
                                    null, null, null);

                            try {
                                if (document_cursor == null || document_cursor.getCount() <= 0) {
                                    values.put("Id", Id);
                                    values.put("shipmentId", shipmentId);
                                    db.insert("Documents", null, values);
                                }
                            } catch (SQLiteException e) {
                                e.printStackTrace();
                            } finally {
                                if (document_cursor != null) {
                                    document_cursor.close();
                                }
                            }
                        }
                    }

                    // Same insert-if-missing pattern for the MyInfo contact rows, including the
                    // JID string.
                    if (myInfo != null) {
                        for (int j = 0; j < myInfo.length(); j++) {
                            JSONObject object = myInfo.getJSONObject(j);
                            String Id = object.getString("Id");
                            String[] whereClaseArgs = {Id};

                            ContentValues values = new ContentValues();
                            values.put("Timestamp", object.getString("Timestamp"));
                            values.put("ModifiedOn", object.getString("ModifiedOn"));
                            values.put("ContactTypeId", object.getString("ContactTypeId"));
                            values.put("ContactType", object.getString("ContactType"));
                            values.put("ContactTypeOrder", object.getInt("ContactTypeOrder"));
                            values.put("ContactInformation", object.getString("ContactInformation"));
                            values.put("JID", object.getString("JID"));
                            values.put("Deleted", object.getBoolean("Deleted"));

                            Cursor myinfo_cursor = db.query("MyInfo", null, "Id=?", whereClaseArgs,
                                    null, null, null);

                            try {
                                if (myinfo_cursor == null || myinfo_cursor.getCount() <= 0) {
                                    values.put("Id", Id);
                                    values.put("shipmentId", shipmentId);
                                    db.insert("MyInfo", null, values);
                                }
                            } catch (SQLiteException e) {
                                e.printStackTrace();
                            } finally {
                                if (myinfo_cursor != null) {
                                    myinfo_cursor.close();
                                }
                            }
                        }
                    }

                    // Marks the shipment as received only after all its child sections have been
                    // processed without a JSON error.
                    String[] whereArgs = {shipmentId};

                    ContentValues shipment_val = new ContentValues();
                    shipment_val.put("received", 1);

                    // Returns the number of rows changed; 0 means Shipments has no row with this
                    // id, and that is only logged.
                    int success = db.update("Shipments", shipment_val, "id=?", whereArgs);

                    // The only place that marks the transaction successful. The commit itself
                    // happens when endTransaction runs in the finally below.
                    db.setTransactionSuccessful();

                    Log.d(TAG, "Shipment received: " + shipmentId + ", status: " + success);

                    // Stops at the first match, so a later element with the same Id is ignored. It
                    // also leaves the loop so no further database work occurs between
                    // setTransactionSuccessful and endTransaction.
                    break;
                }
                } finally {
                    // Commits if the shipment was fully processed, otherwise rolls back every row
                    // inserted during the scan.
                    db.endTransaction();
                }
            }

        } catch (SQLException | JSONException e) {
            // Example: if the third weight lacks "Weight", getInt throws before
            // setTransactionSuccessful. The dates, locations, statuses and notes already inserted
            // for this shipment are then rolled back by the inner finally.
            e.printStackTrace();
        } finally {
            // The isOpen check keeps close from running on a database that is already closed.
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }


    /**
     * Fetches each child list for moveId with its own RestFulClient call and writes every item
     * through ShipmentFunctions. Unlike the other two methods, no transaction is opened here. A
     * JSON error in any item stops processing at that point, so lists handled earlier remain
     * written and later ones are not processed.
     */
    public void DownloadLocalShipment2(String moveId){

        // All seven lists are fetched before any item is parsed. Any of them may be null, and each
        // section below checks for that on its own.
        JSONArray moveDates= RestFulClient.getMoveDate_shipmentManagement(context,moveId);
        JSONArray moveLocations= RestFulClient.getMoveLocations_shipmentManagement(context,moveId);
        JSONArray moveStatus= RestFulClient.getMoveStatus_shipmentManagement(context,moveId);
        JSONArray moveNotes= RestFulClient.getMoveNotes_shipmentManagement(context, moveId);
        JSONArray moveWeights= RestFulClient.getMoveWeights_shipmentManagement(context,moveId);
        JSONArray moveDocuments= RestFulClient.getMoveDocuments_shipmentManagement(context,moveId);
        JSONArray moveMyInfo= RestFulClient.getMoveMyInfo_shipmentManagement(context,moveId);

        try {



            // For each date, the JSON fields are copied into a ShipmentDatesItem, which is then
            // handed to ShipmentFunctions.
            if (moveDates != null) {
                for (int i = 0; i < moveDates.length(); i++) {
                    JSONObject move_object =  moveDates.getJSONObject(i);
                    String Id = move_object.getString("Id");
                    String Timestamp = move_object.getString("Timestamp");
                    String ModifiedOn = move_object.getString("ModifiedOn");
                    String DateTypeId = move_object.getString("DateTypeId");
                    String DateType = move_object.getString("DateType");
                    int DateTypeOrder = move_object.getInt("DateTypeOrder");
                    String Date = move_object.getString("Date");
                    // getBoolean throws on a value that is neither a boolean nor "true"/"false",
                    // which ends the whole method.
                    boolean Deleted = move_object.getBoolean("Deleted");

                    ShipmentDatesItem shipmentDatesItem = new ShipmentDatesItem();
                    shipmentDatesItem.setId(Id);
                    shipmentDatesItem.setTimestamp(Timestamp);
                    shipmentDatesItem.setModifiedOn(ModifiedOn);
                    shipmentDatesItem.setDateTypeId(DateTypeId);
                    shipmentDatesItem.setDateType(DateType);
                    shipmentDatesItem.setDateTypeOrder(DateTypeOrder);
                    shipmentDatesItem.setDate(Date);
                    // The item stores the deleted flag as an int, true giving 1 and false 0.
                    shipmentDatesItem.setDeleted(Deleted?1:0);

                    // The existence check takes both the row Id and moveId. The other two methods
                    // look rows up by Id alone.
                    boolean exists = shipmentFunctions.existsShipmentDate(Id,moveId);

                    // The third argument is 1 when the date already exists for this shipment and 0
                    // otherwise.
                    shipmentFunctions.crudShipmentDate(shipmentDatesItem,moveId,exists?1:0);

                }
            }

            // This if has no braces and guards only the for loop that follows.
            if(moveLocations != null)
            for (int i = 0; i < moveLocations.length(); i++) {
                JSONObject move_object =  moveLocations.getJSONObject(i);
                String Id = move_object.getString("Id");
                String Timestamp = move_object.getString("Timestamp");
                String ModifiedOn = move_object.getString("ModifiedOn");
                String LocationTypeId = move_object.getString("LocationTypeId");
                String LocationType = move_object.getString("LocationType");
                int LocationTypeOrder = move_object.getInt("LocationTypeOrder");
                String Address1 = move_object.getString("Address1");
                String Address2 = move_object.getString("Address2");
                String Zipcode = move_object.getString("Zipcode");
                String City = move_object.getString("City");
                String Region = move_object.getString("Region");
                String Country = move_object.getString("Country");
                boolean Deleted = move_object.getBoolean("Deleted");


                // Location items carry Timestamp and ModifiedOn in addition to the address fields
                // read above.
                ShipmentLocationItem shipmentLocationItem = new ShipmentLocationItem();
                shipmentLocationItem.setId(Id);
                shipmentLocationItem.setTimestamp(Timestamp);
                shipmentLocationItem.setModifiedOn(ModifiedOn);
                shipmentLocationItem.setLocationTypeId(LocationTypeId);
                shipmentLocationItem.setLocationType(LocationType);
                shipmentLocationItem.setLocationTypeOrder(LocationTypeOrder);
                shipmentLocationItem.setAddress1(Address1);
                shipmentLocationItem.setAddress2(Address2);
                shipmentLocationItem.setZipcode(Zipcode);
                shipmentLocationItem.setCity(City);
                shipmentLocationItem.setRegion(Region);
                shipmentLocationItem.setCountry(Country);
                shipmentLocationItem.setDeleted(Deleted?1:0);


                // Existence is again checked per Id and shipment, and passed on as 1 or 0.
                boolean exists = shipmentFunctions.existsShipmentLocation(Id,moveId);

                shipmentFunctions.crudShipmentLocation(shipmentLocationItem,moveId,exists?1:0);
            }

            // Statuses follow the same read, fill item, check, write sequence as dates.
            if(moveStatus != null)
            for (int i = 0; i < moveStatus.length(); i++) {
                JSONObject move_object =  moveStatus.getJSONObject(i);
                String Id = move_object.getString("Id");
                String Timestamp = move_object.getString("Timestamp");
                String ModifiedOn = move_object.getString("ModifiedOn");
                String StatusTypeId = move_object.getString("StatusTypeId");
                String StatusType = move_object.getString("StatusType");
                int StatusTypeOrder = move_object.getInt("StatusTypeOrder");
                String Date = move_object.getString("Date");
                boolean Deleted = move_object.getBoolean("Deleted");

                ShipmentStatusesItem shipmentStatusesItem = new ShipmentStatusesItem();

                shipmentStatusesItem.setId(Id);
                shipmentStatusesItem.setTimestamp(Timestamp);
                shipmentStatusesItem.setModifiedOn(ModifiedOn);
                shipmentStatusesItem.setStatusTypeId(StatusTypeId);
                shipmentStatusesItem.setStatusType(StatusType);
                shipmentStatusesItem.setStatusTypeOrder(StatusTypeOrder);
                shipmentStatusesItem.setDate(Date);
                shipmentStatusesItem.setDeleted(Deleted?1:0);

                // The status's existence decides the 1/0 flag given to crudShipmentStatuses.
                boolean exists = shipmentFunctions.existsShipmentStatuses(Id,moveId);

                shipmentFunctions.crudShipmentStatuses(shipmentStatusesItem,moveId,exists?1:0);

            }

            // Notes follow the same pattern; the JSON keys are read in their original
            // capitalisation here.
            if(moveNotes != null)
            for (int i = 0; i < moveNotes.length(); i++) {
                JSONObject move_object =  moveNotes.getJSONObject(i);
                String Id = move_object.getString("Id");
                String Timestamp = move_object.getString("Timestamp");
                String ModifiedOn = move_object.getString("ModifiedOn");
                String Date = move_object.getString("Date");
                String Subject = move_object.getString("Subject");
                String Note = move_object.getString("Note");
                String ModifiedBy = move_object.getString("ModifiedBy");
                boolean Deleted = move_object.getBoolean("Deleted");

                ShipmentNoteItem shipmentNoteItem = new ShipmentNoteItem();

                shipmentNoteItem.setId(Id);
                shipmentNoteItem.setTimestamp(Timestamp);
                shipmentNoteItem.setModifiedOn(ModifiedOn);
                shipmentNoteItem.setDate(Date);
                shipmentNoteItem.setSubject(Subject);
                shipmentNoteItem.setNote(Note);
                shipmentNoteItem.setModifiedBy(ModifiedBy);
                shipmentNoteItem.setDeleted(Deleted?1:0);

                // Existence is checked per note Id and shipment before writing.
                boolean exists = shipmentFunctions.existsShipmentNotes(Id,moveId);
                shipmentFunctions.crudShipmentNotes(shipmentNoteItem,moveId,exists?1:0);
            }

            // Weights follow the same pattern as the lists above.
            if(moveWeights != null)
            for (int i = 0; i < moveWeights.length(); i++) {
                JSONObject move_object =  moveWeights.getJSONObject(i);
                String Id = move_object.getString("Id");
                String Timestamp = move_object.getString("Timestamp");
                String ModifiedOn = move_object.getString("ModifiedOn");
                String WeightTypeId = move_object.getString("WeightTypeId");
                String WeightType = move_object.getString("WeightType");
                int WeightTypeOrder = move_object.getInt("WeightTypeOrder");
                // Read as text, so a numeric weight 1200 becomes "1200". Download and
                // DownloadLocalShipment store it as an int instead.
                String Weight = move_object.getString("Weight");
                boolean Deleted = move_object.getBoolean("Deleted");

                ShipmentWeightsItem shipmentWeightsItem = new ShipmentWeightsItem();

                shipmentWeightsItem.setId(Id);
                shipmentWeightsItem.setTimestamp(Timestamp);
                shipmentWeightsItem.setModifiedOn(ModifiedOn);
                shipmentWeightsItem.setWeightTypeId(WeightTypeId);
                shipmentWeightsItem.setWeightType(WeightType);
                shipmentWeightsItem.setWeightTypeOrder(WeightTypeOrder);
                shipmentWeightsItem.setWeight(Weight);
                shipmentWeightsItem.setDeleted(Deleted?1:0);

                // Existence is checked per weight Id and shipment before writing.
                boolean exists = shipmentFunctions.existsShipmentWeights(Id,moveId);
                shipmentFunctions.crudShipmentWeights(shipmentWeightsItem,moveId,exists?1:0);

            }

            // Documents pass only metadata; no file is requested in this method.
            if(moveDocuments != null)
            for (int i = 0; i < moveDocuments.length(); i++) {
                JSONObject move_object =  moveDocuments.getJSONObject(i);
                String Id = move_object.getString("Id");
                String Timestamp = move_object.getString("Timestamp");
                String ModifiedOn = move_object.getString("ModifiedOn");
                String Date = move_object.getString("Date");
                // The file name is stored as received, without the trim the other two methods
                // apply.
                String FileName = move_object.getString("FileName");
                String Description = move_object.getString("Description");
                String Document = move_object.getString("Document");
                String ModifiedBy = move_object.getString("ModifiedBy");
                boolean Deleted = move_object.getBoolean("Deleted");


                ShipmentDocumentItem shipmentDocumentItem = new ShipmentDocumentItem();

                shipmentDocumentItem.setId(Id);
                shipmentDocumentItem.setTimestamp(Timestamp);
                shipmentDocumentItem.setModifiedOn(ModifiedOn);
                shipmentDocumentItem.setDate(Date);
                shipmentDocumentItem.setFilename(FileName);
                shipmentDocumentItem.setDescription(Description);
                shipmentDocumentItem.setDocument(Document);
                shipmentDocumentItem.setModifiedBy(ModifiedBy);
                shipmentDocumentItem.setDeleted(Deleted?1:0);

                // Existence is checked per document Id and shipment before writing.
                boolean exists = shipmentFunctions.existsShipmentDocument(Id,moveId);
                shipmentFunctions.crudShipmentDocuments(shipmentDocumentItem,moveId,exists?1:0);

            }

            // Contact rows follow the same pattern, with the JID carried as a string.
            if(moveMyInfo != null)
            for (int i = 0; i < moveMyInfo.length(); i++) {
                JSONObject move_object =  moveMyInfo.getJSONObject(i);
                String Id = move_object.getString("Id");
                String Timestamp = move_object.getString("Timestamp");
                String ModifiedOn = move_object.getString("ModifiedOn");
                String ContactTypeId = move_object.getString("ContactTypeId");
                String ContactType = move_object.getString("ContactType");
                int ContactTypeOrder = move_object.getInt("ContactTypeOrder");
                String ContactInformation = move_object.getString("ContactInformation");
                String JID = move_object.getString("JID");
                boolean Deleted = move_object.getBoolean("Deleted");

                MyInfoItem myInfoItem = new MyInfoItem();

                myInfoItem.setId(Id);
                myInfoItem.setTimestamp(Timestamp);
                myInfoItem.setModifiedOn(ModifiedOn);
                myInfoItem.setContactTypeId(ContactTypeId);
                myInfoItem.setContactType(ContactType);
                myInfoItem.setContactTypeOrder(ContactTypeOrder);
                myInfoItem.setContactInformation(ContactInformation);
                myInfoItem.setJid(JID);
                myInfoItem.setDeleted(Deleted?1:0);

                // Existence is checked per contact Id and shipment before writing.
                boolean exists = shipmentFunctions.existsShipmentMyInfo(Id,moveId);
                shipmentFunctions.crudShipmentMyInfo(myInfoItem,moveId,exists?1:0);

            }




        } catch (JSONException e) {
            // Only JSON errors are caught here; anything thrown by RestFulClient or
            // ShipmentFunctions propagates to the caller.
            e.printStackTrace();
        }


    }










    /**
     * Fetches one move object by id and inserts or updates each of its sections (dates, locations,
     * tasks with coordinator, statuses, notes, weights, documents, contact info) in a single
     * transaction. It requests every document's file and sets received=1 on the Shipments row. The
     * transaction is committed only if all sections parse, and errors are printed rather than
     * thrown.
     */
    public void Download(String moveId) {

        Log.d(TAG, "Download only a shipment: " + moveId);


        SQLiteDatabase db = null;

        try {

            // The move is fetched before the database is opened, so the remote call is not made
            // while the transaction is held.
            JSONObject move_object = RestFulClient.getMovePerId(context, moveId);

            // Uses the shared helper, which is closed again in the finally.
            db = dbHelper.getWritableDatabase();

            // The transaction starts before the null check, so the finally always has a
            // transaction to end.
            db.beginTransaction();

            // A null response skips all writes; the transaction then ends without being marked
            // successful and nothing changes.
            if (move_object != null) {

                // Each section stays null unless its key is present. Tasks are read only in this
                // method.
                JSONArray dates = null;
                JSONArray locations = null;
                JSONArray statuses = null;
                JSONArray notes = null;
                JSONArray weights = null;
                JSONArray tasks = null;
                JSONArray myInfo = null;
                JSONArray documents = null;

                if (move_object.has("Dates")) {
                    dates = move_object.getJSONArray("Dates");
                }
                if (move_object.has("Locations")) {
                    locations = move_object.getJSONArray("Locations");
                }
                if (move_object.has("Statuses")) {
                    statuses = move_object.getJSONArray("Statuses");
                }
                if (move_object.has("Notes")) {
                    notes = move_object.getJSONArray("Notes");
                }
                if (move_object.has("Weights")) {
                    weights = move_object.getJSONArray("Weights");
                }
                if (move_object.has("Tasks")) {
                    tasks = move_object.getJSONArray("Tasks");
                }
                if (move_object.has("MyInfo")) {
                    myInfo = move_object.getJSONArray("MyInfo");
                }
                if (move_object.has("Documents")) {
                    documents = move_object.getJSONArray("Documents");
                }

                // For each date, the existing row is updated or a new one inserted, keyed on the
                // date Id alone.
                if (dates != null) {

                    Log.d(TAG, "Dates size: " + dates.length());

                    for (int i = 0; i < dates.length(); i++) {

                        JSONObject object = dates.getJSONObject(i);


                        String Id = object.getString("Id");

                        String DateTypeId;
                        DateTypeId = object.getString("DateTypeId");
                        String DateType;
                        DateType = object.getString("DateType");
                        int DateTypeOrder;
                        DateTypeOrder = object.getInt("DateTypeOrder");
                        String Date;
                        Date = object.getString("Date");
                        boolean Deleted;
                        Deleted = object.getBoolean("Deleted");


                        String TABLE_NAME = "Dates";

                        String whereClause = "Id=?";
                        String[] whereClaseArgs = {Id};

                        // existing dates will be updated and new dates will be inserted into sqlite
                        ContentValues values = new ContentValues();

                        values.put("DateTypeId", DateTypeId);
                        values.put("DateType", DateType);
                        values.put("DateTypeOrder", DateTypeOrder);
                        values.put("Date", Date);
                        values.put("Deleted", Deleted);

                        // The lookup ignores shipmentId. A stored row with the same Id under
                        // another shipment is updated in place and keeps its original shipmentId.
                        Cursor dates_cursor = db.query(TABLE_NAME, null, whereClause, whereClaseArgs,
                                null, null, null);

                        try {

                            // The update path leaves Id and shipmentId unchanged; only the insert
                            // path adds them.
                            if (dates_cursor != null && dates_cursor.getCount() > 0) {
                                db.update(TABLE_NAME, values, whereClause, whereClaseArgs);
                            } else {
                                values.put("Id", Id);
                                values.put("shipmentId", moveId);
                                db.insert(TABLE_NAME, null, values);
                            }
                        } catch (SQLiteException e) {
                            // A database error on one date is printed and the loop moves on; the
                            // transaction can still commit the other rows.
                            e.printStackTrace();
                        } finally {
                            if (dates_cursor != null) {
                                dates_cursor.close();
                            }

                        }
                    }
                }

                // Locations are upserted by Id in the same way as dates.
                if (locations != null) {

                    Log.d(TAG, "Locations size: " + locations.length());

                    for (int i = 0; i < locations.length(); i++) {

                        JSONObject object = locations.getJSONObject(i);
                        String Id = object.getString("Id");

                        String LocationTypeId;
                        LocationTypeId = object.getString("LocationTypeId");

                        String LocationType;
                        LocationType = object.getString("LocationType");

                        int LocationTypeOrder;
                        LocationTypeOrder = object.getInt("LocationTypeOrder");

                        String Address1;
                        Address1 = object.getString("Address1");

                        String Address2;
                        Address2 = object.getString("Address2");

                        String Zipcode;
                        Zipcode = object.getString("Zipcode");

                        String City;
                        City = object.getString("City");

                        String Region;
                        Region = object.getString("Region");

                        String Country;
                        Country = object.getString("Country");

                        String ModifiedOn;
                        ModifiedOn = object.getString("ModifiedOn");

                        String Timestamp;
                        Timestamp = object.getString("Timestamp");

                        boolean Deleted;
                        Deleted = object.getBoolean("Deleted");

                        String TABLE_NAME = "Locations";

                        String whereClause = "Id=?";
                        String[] whereClaseArgs = {Id};


                        ContentValues values = new ContentValues();

                        values.put("LocationTypeId", LocationTypeId);
                        values.put("LocationType", LocationType);
                        values.put("LocationTypeOrder", LocationTypeOrder);
                        values.put("Address1", Address1);
                        values.put("Address2", Address2);
                        values.put("Zipcode", Zipcode);
                        values.put("City", City);
                        values.put("Region", Region);
                        values.put("Country", Country);
                        values.put("ModifiedOn", ModifiedOn);
                        values.put("Timestamp", Timestamp);
                        values.put("Deleted", Deleted);

                        Cursor locations_cursor = db.query(TABLE_NAME, null, whereClause, whereClaseArgs,
                                null, null, null);

                        try {

                            // Example: for an already stored location whose City changed, the
                            // update rewrites every listed column, so City takes the new value.
                            if ((locations_cursor != null) && (locations_cursor.getCount() > 0)) {
                                db.update(TABLE_NAME, values, whereClause, whereClaseArgs);
                            } else {

                                values.put("Id", Id);
                                values.put("shipmentId", moveId);
                                db.insert(TABLE_NAME, null, values);
                            }
                        } catch (SQLiteException e) {
                            e.printStackTrace();
                        } finally {
                            if (locations_cursor != null) {
                                locations_cursor.close();
                            }
                        }
                    }
                }
                // Each task writes its optional coordinator row first, then the task row itself,
                // both inside the same transaction.
                if (tasks != null) {

                    Log.d(TAG, "Tasks size: " + tasks.length());

                    for (int i = 0; i < tasks.length(); i++) {

                        JSONObject object = tasks.getJSONObject(i);
                        String Id = object.getString("Id");


                        String Timestamp;
                        Timestamp = object.getString("Timestamp");


                        String ModifiedOn;
                        ModifiedOn = object.getString("ModifiedOn");


                        String TaskTypeId;
                        TaskTypeId = object.getString("TaskTypeId");


                        String TaskTypeTimestamp;
                        TaskTypeTimestamp = object.getString("TaskTypeTimestamp");


                        String TaskTypeModifiedOn;
                        TaskTypeModifiedOn = object.getString("TaskTypeModifiedOn");


                        String TaskType;
                        TaskType = object.getString("TaskType");


                        int TaskTypeOrder;
                        TaskTypeOrder = object.getInt("TaskTypeOrder");


                        // TaskTypeDeleted is read and stored as a string, not a boolean.
                        String TaskTypeDeleted;
                        TaskTypeDeleted = object.getString("TaskTypeDeleted");


                        boolean IsCoordinatorTask;
                        // getBoolean also accepts the strings "true" and "false"; any other value
                        // throws and rolls back the whole download.
                        IsCoordinatorTask = object.getBoolean("IsCoordinatorTask");


                        String Task;
                        Task = object.getString("Task");


                        boolean Completed;
                        Completed = object.getBoolean("Completed");


                        String CompleteOn;
                        // CompleteOn must be present even for incomplete tasks, or getString
                        // throws and the whole download is rolled back.
                        CompleteOn = object.getString("CompleteOn");


                        String Explanation;
                        Explanation = object.getString("Explanation");

                        boolean Deleted;
                        Deleted = object.getBoolean("Deleted");


                        // The coordinator object is optional; without it only the task row is
                        // written.
                        JSONObject coordinatorObject = null;

                        if (object.has("Coordinator")) {
                            coordinatorObject = object.getJSONObject("Coordinator");
                        }

                        // Coordinator rows are keyed by the pair of task Id and coordinator Id, so
                        // one task can hold several coordinator rows over time.
                        if (coordinatorObject != null) {
                            String coordinator_id = coordinatorObject.getString("Id");

                            String coordinator_timestamp = coordinatorObject.getString("Timestamp");
                            String coordinator_modifiedOn = coordinatorObject.getString("ModifiedOn");
                            String coordinator_fullName = coordinatorObject.getString("FullName");
                            // The coordinator's Deleted value is stored as text, unlike the
                            // boolean Deleted of the task.
                            String coordinator_deleted = coordinatorObject.getString("Deleted");

                            String TABLE_NAME = "TaskCoordinator";

                            // Both key columns are bound as parameters; the order in
                            // whereClaseArgs must match the order of the placeholders.
                            String whereClause = "TaskId=? AND coordinatorId=?";
                            String[] whereClaseArgs = {Id, coordinator_id};


                            ContentValues values = new ContentValues();
                            values.put("Timestamp", coordinator_timestamp);
                            values.put("ModifiedOn", coordinator_modifiedOn);
                            values.put("FullName", coordinator_fullName);
                            values.put("Deleted", coordinator_deleted);

                            Cursor coordinator_cursor = db.query(TABLE_NAME, null, whereClause, whereClaseArgs,
                                    null, null, null);


                            try {
                                if (coordinator_cursor != null && coordinator_cursor.getCount() > 0) {

                                    // An existing pair only has its Timestamp, ModifiedOn,
                                    // FullName and Deleted refreshed.
                                    db.update(TABLE_NAME, values, whereClause, whereClaseArgs);

                                } else {

                                    // The two key columns are added only when the pair is new.
                                    values.put("coordinatorId", coordinator_id);
                                    values.put("TaskId", Id);
                                    db.insert(TABLE_NAME, null, values);
                                }
                            } catch (SQLiteException e) {
                                e.printStackTrace();
                            } finally {
                                if (coordinator_cursor != null) {
                                    coordinator_cursor.close();
                                }
                            }

                        }

                        // The task row is keyed on its Id alone, like the other sections.
                        String TABLE_NAME = "Tasks";

                        String whereClause = "Id=?";
                        String[] whereClaseArgs = {Id};

                        // task will be updated if it exists or new task will be inserted into sqlite3db
                        ContentValues values = new ContentValues();

                        values.put("Timestamp", Timestamp);
                        values.put("ModifiedOn", ModifiedOn);
                        values.put("TaskTypeId", TaskTypeId);
                        values.put("TaskTypeTimestamp", TaskTypeTimestamp);
                        values.put("TaskTypeModifiedOn", TaskTypeModifiedOn);
                        values.put("TaskType", TaskType);
                        values.put("TaskTypeOrder", TaskTypeOrder);
                        values.put("TaskTypeDeleted", TaskTypeDeleted);
                        values.put("IsCoordinatorTask", IsCoordinatorTask);
                        values.put("Task", Task);
                        values.put("Completed", Completed);
                        values.put("CompleteOn", CompleteOn);
                        values.put("Explanation", Explanation);
                        values.put("Deleted", Deleted);
                        // Every task written here, on insert or update, gets "server" in from_,
                        // overwriting whatever value a stored row had.
                        values.put("from_", "server");


                        Cursor task_cursor = db.query(TABLE_NAME, null, whereClause, whereClaseArgs,
                                null, null, null);

                        try {
                            // if the task exist it will be updated in the sqlite3db
                            if (task_cursor != null && task_cursor.getCount() > 0) {

                                db.update(TABLE_NAME, values, whereClause, whereClaseArgs);

                            } else {
                                // else a new task will be inserted into the sqlite3db
                                values.put("Id", Id);
                                values.put("shipmentId", moveId);
                                db.insert(TABLE_NAME, null, values);
                            }
                        } catch (SQLiteException e) {
                            e.printStackTrace();
                        } finally {
                            if (task_cursor != null) {
                                task_cursor.close();
                            }

                        }
                    }
                }

                // Statuses are upserted by Id with the same pattern.
                if (statuses != null) {

                    Log.d(TAG, "Statuses size: " + statuses.length());

                    for (int i = 0; i < statuses.length(); i++) {

                        JSONObject object = statuses.getJSONObject(i);


                        String Id = object.getString("Id");

                        String Timestamp;
                        Timestamp = object.getString("Timestamp");

                        String ModifiedOn;
                        ModifiedOn = object.getString("ModifiedOn");


                        String StatusTypeId;
                        StatusTypeId = object.getString("StatusTypeId");


                        String StatusType;
                        StatusType = object.getString("StatusType");


                        int StatusTypeOrder;
                        StatusTypeOrder = object.getInt("StatusTypeOrder");

                        String Date;
                        Date = object.getString("Date");

                        boolean Deleted;
                        Deleted = object.getBoolean("Deleted");

                        String TABLE_NAME = "Statuses";

                        String whereClause = "Id=?";
                        String[] whereClaseArgs = {Id};

                        // if a status exists, it will be updated in the sqlite3db, or insert a newly status in the sqlite3db
                        ContentValues values = new ContentValues();
                        values.put("Timestamp", Timestamp);
                        values.put("ModifiedOn", ModifiedOn);
                        values.put("StatusTypeId", StatusTypeId);
                        values.put("StatusType", StatusType);
                        values.put("StatusTypeOrder", StatusTypeOrder);
                        values.put("Date", Date);
                        values.put("Deleted", Deleted);

                        Cursor status_cursor = db.query(TABLE_NAME, null, whereClause, whereClaseArgs,
                                null, null, null);

                        try {

                            if (status_cursor != null && status_cursor.getCount() > 0) {
                                db.update(TABLE_NAME, values, whereClause, whereClaseArgs);
                            } else {
                                values.put("Id", Id);
                                values.put("shipmentId", moveId);
                                db.insert(TABLE_NAME, null, values);
                            }
                        } catch (SQLiteException e) {
                            // A failure on one status is printed and the remaining statuses are
                            // still processed.
                            e.printStackTrace();
                        } finally {
                            if (status_cursor != null) {
                                status_cursor.close();
                            }
                        }

                    }
                }

                // Notes are upserted by Id, using the same lowercase columns as
                // DownloadLocalShipment.
                if (notes != null) {

                    Log.d(TAG, "Notes size: " + notes.length());


                    for (int i = 0; i < notes.length(); i++) {
                        JSONObject object = notes.getJSONObject(i);

                        String Id = object.getString("Id");

                        String Timestamp;
                        Timestamp = object.getString("Timestamp");

                        String ModifiedOn;
                        ModifiedOn = object.getString("ModifiedOn");

                        String ModifiedBy;
                        ModifiedBy = object.getString("ModifiedBy");

                        String Subject;
                        Subject = object.getString("Subject");

                        String Date;
                        Date = object.getString("Date");

                        String Note;
                        Note = object.getString("Note");

                        boolean Deleted;
                        Deleted = object.getBoolean("Deleted");

                        String TABLE_NAME = "Notes";

                        String whereClause = "Id=?";
                        String[] whereClaseArgs = {Id};

                        // if a note exists, it will be updated in the sqlite3db, or insert a newly note in the sqlite3db
                        ContentValues values = new ContentValues();
                        values.put("timestamp", Timestamp);
                        values.put("ModifiedOn", ModifiedOn);
                        values.put("modifiedBy", ModifiedBy);
                        values.put("subject", Subject);
                        values.put("date", Date);
                        values.put("note", Note);
                        values.put("deleted", Deleted);
                        // On update this also sets from_ to "server" for an existing note.
                        values.put("from_", "server");

                        Cursor note_cursor = db.query(TABLE_NAME, null, whereClause, whereClaseArgs,
                                null, null, null);

                        try {

                            if (note_cursor != null && note_cursor.getCount() > 0) {
                                db.update(TABLE_NAME, values, whereClause, whereClaseArgs);
                            } else {
                                values.put("Id", Id);
                                values.put("shipmentId", moveId);
                                db.insert(TABLE_NAME, null, values);
                            }
                        } catch (SQLiteException e) {
                            e.printStackTrace();
                        } finally {
                            if (note_cursor != null) {
                                note_cursor.close();
                            }
                        }

                    }
                }

                // Weights are upserted by Id; the weight must be numeric for getInt.
                if (weights != null) {

                    Log.d(TAG, "Weights size: " + weights.length());


                    for (int i = 0; i < weights.length(); i++) {

                        JSONObject object = weights.getJSONObject(i);

                        String Id = object.getString("Id");

                        String Timestamp;
                        Timestamp = object.getString("Timestamp");

                        String ModifiedOn;
                        ModifiedOn = object.getString("ModifiedOn");

                        String WeightTypeId;
                        WeightTypeId = object.getString("WeightTypeId");

                        String WeightType;
                        WeightType = object.getString("WeightType");

                        int WeightTypeOrder;
                        WeightTypeOrder = object.getInt("WeightTypeOrder");


                        int Weight;
                        // getInt truncates a fractional value toward zero, so 1200.7 becomes 1200.
                        Weight = object.getInt("Weight");

                        boolean Deleted;
                        Deleted = object.getBoolean("Deleted");


                        String TABLE_NAME = "Weights";

                        String whereClause = "Id=?";
                        String[] whereClaseArgs = {Id};

                        // if a weight exists, it will be updated in the sqlite3db, or insert a newly weight in the sqlite3db
                        ContentValues values = new ContentValues();
                        values.put("Timestamp", Timestamp);
                        values.put("ModifiedOn", ModifiedOn);
                        values.put("WeightTypeId", WeightTypeId);
                        values.put("WeightType", WeightType);
                        values.put("WeightTypeOrder", WeightTypeOrder);
                        values.put("Weight", Weight);
                        values.put("Deleted", Deleted);

                        Cursor weight_cursor = db.query(TABLE_NAME, null, whereClause, whereClaseArgs,
                                null, null, null);

                        try {

                            if (weight_cursor != null && weight_cursor.getCount() > 0) {
                                db.update(TABLE_NAME, values, whereClause, whereClaseArgs);
                            } else {
                                values.put("Id", Id);
                                values.put("shipmentId", moveId);
                                db.insert(TABLE_NAME, null, values);
                            }
                        } catch (SQLiteException e) {
                            e.printStackTrace();
                        } finally {
                            if (weight_cursor != null) {
                                weight_cursor.close();
                            }
                        }

                    }
                }

                // For each document, the metadata row is upserted and then the file is requested.
                if (documents != null) {

                    Log.d(TAG, "Document size: " + documents.length());


                    for (int i = 0; i < documents.length(); i++) {

                        JSONObject object = documents.getJSONObject(i);

                        String Id = object.getString("Id");

                        String Timestamp;
                        Timestamp = object.getString("Timestamp");

                        String ModifiedOn;
                        ModifiedOn = object.getString("ModifiedOn");

                        String FileName;
                        FileName = object.getString("FileName");

                        String Description;
                        Description = object.getString("Description");

                        String Date;
                        Date = object.getString("Date");

                        String Document;
                        Document = object.getString("Document");

                        String ModifiedBy;
                        ModifiedBy = object.getString("ModifiedBy");

                        boolean Deleted;
                        Deleted = object.getBoolean("Deleted");


                        String TABLE_NAME = "Documents";

                        String whereClause = "Id=?";
                        String[] whereClaseArgs = {Id};

                        // if a document exists, it will be updated in the sqlite3db, or insert a newly document in the sqlite3db
                        ContentValues values = new ContentValues();
                        values.put("Timestamp", Timestamp);
                        values.put("ModifiedOn", ModifiedOn);
                        // The trimmed name is stored so that the row matches the name passed to
                        // getFile below.
                        values.put("filename", FileName.trim());
                        values.put("description", Description);
                        values.put("date", Date);
                        values.put("Document", Document);
                        values.put("modifiedBy", ModifiedBy);
                        values.put("deleted", Deleted);


                        Cursor document_cursor = db.query(TABLE_NAME, null, whereClause, whereClaseArgs,
                                null, null, null);

                        try {

                            if (document_cursor != null && document_cursor.getCount() > 0) {

                                db.update(TABLE_NAME, values, whereClause, whereClaseArgs);

                            } else {
                                values.put("Id", Id);
                                values.put("shipmentId", moveId);
                                db.insert(TABLE_NAME, null, values);

                            }
                        } catch (SQLiteException e) {
                            e.printStackTrace();
                        } finally {
                            if (document_cursor != null) {
                                document_cursor.close();
                            }

                        }

                        // Runs inside the open transaction, after the row is written. The returned
                        // flag is only logged, so a failed file download neither stops the loop
                        // nor prevents the commit.
                        boolean downloadFile = RestFulClient.getFile(context, Id,FileName.trim());

                        Log.d(TAG, "Document : " + FileName.trim() + ", download: " + downloadFile  );

                    }
                }

                // Contact rows are upserted by Id with the same pattern.
                if (myInfo != null) {
                    Log.d(TAG, "MyInfo size: " + myInfo.length());

                    for (int i = 0; i < myInfo.length(); i++) {
                        JSONObject object = myInfo.getJSONObject(i);


                        String Id = object.getString("Id");

                        String Timestamp;
                        Timestamp = object.getString("Timestamp");

                        String ModifiedOn;
                        ModifiedOn = object.getString("ModifiedOn");

                        String ContactTypeId;
                        ContactTypeId = object.getString("ContactTypeId");

                        String ContactType;
                        ContactType = object.getString("ContactType");

                        int ContactTypeOrder;
                        ContactTypeOrder = object.getInt("ContactTypeOrder");


                        String ContactInformation;
                        ContactInformation = object.getString("ContactInformation");

                        String JID;
                        JID = object.getString("JID");

                        boolean Deleted;
                        Deleted = object.getBoolean("Deleted");

                        String TABLE_NAME = "MyInfo";

                        String whereClause = "Id=?";
                        String[] whereClaseArgs = {Id};

                        // if a myinfo exists, it will be updated in the sqlite3db, or insert a newly myinfo in the sqlite3db
                        ContentValues values = new ContentValues();
                        values.put("Timestamp", Timestamp);
                        values.put("ModifiedOn", ModifiedOn);
                        values.put("ContactTypeId", ContactTypeId);
                        values.put("ContactType", ContactType);
                        values.put("ContactTypeOrder", ContactTypeOrder);
                        values.put("ContactInformation", ContactInformation);
                        values.put("JID", JID);
                        // Stored as an integer 1 or 0, like the other boolean Deleted columns.
                        values.put("Deleted", Deleted);


                        Cursor myinfo_cursor = db.query(TABLE_NAME, null, whereClause, whereClaseArgs,
                                null, null, null);

                        try {

                            if (myinfo_cursor != null && myinfo_cursor.getCount() > 0) {
                                db.update(TABLE_NAME, values, whereClause, whereClaseArgs);
                            } else {
                                values.put("Id", Id);
                                values.put("shipmentId", moveId);
                                db.insert(TABLE_NAME, null, values);

                            }
                        } catch (SQLiteException e) {
                            e.printStackTrace();
                        } finally {
                            if (myinfo_cursor != null) {
                                myinfo_cursor.close();
                            }

                        }
                    }
                }

                // Reached only when every section above parsed, so the flag is never set for a
                // partly read move.
                String downloadShipmentTable = "Shipments";

                String whereClause = "id=?";
                String[] whereArgs = {moveId};

                ContentValues shipment_val = new ContentValues();
                shipment_val.put("received", 1);

                // The returned row count is only logged; 0 means Shipments has no row with this
                // id, and the download is still committed.
                int success = db.update(downloadShipmentTable, shipment_val, whereClause, whereArgs);

                // The only place that marks the transaction successful. After it, only logging
                // happens before endTransaction commits.
                db.setTransactionSuccessful();

                Log.d(TAG, "Shipment received: " + moveId +", status: " + success);
            }

        } catch (SQLException | JSONException e) {
            // On a JSONException, for example a task without "Task", the transaction is never
            // marked successful, so every row written by this call is rolled back. Only database
            // writes are undone this way.
            e.printStackTrace();
        } finally {
            // Commits if setTransactionSuccessful ran, otherwise rolls back.
            db.endTransaction();

            // Closing the helper closes the database it opened, so each call to Download opens a
            // fresh one.
            if (dbHelper != null) {
                dbHelper.close();
            }
        }
    }
}
