package com.zalvevel.movecoordinator.utilities.survey_functions;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.survey.CalendarEventItem;
import com.zalvevel.movecoordinator.utilities.EventsCalendar;
import com.zalvevel.movecoordinator.utilities.Util;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mirrors a server job list into the local Jobs and InventorySpecialist tables and, when calendar
 * permission is granted, into device calendar events for scheduled jobs.
 */
public class SurveyFunctions {

    private Context context;
    /**
     * Dereferenced at the start of jobsBySync, so it must be set before that method is called.
     */
    private MoveDBHelper db;
    private SQLiteDatabase sqliteDB;
    private SQLiteDatabase sqliteDB2;

    /**
     * Returns false when response is null or a JSONException escapes parsing. It returns true
     * otherwise, including for an "error" status or a response with no status key, where nothing
     * is written.
     */
    public boolean jobsBySync(String edcid, JSONObject response) throws JSONException {
        String status = "";
        Cursor res = null;
        EventsCalendar eventCalendar = new EventsCalendar(context);

        String DATE = "";
        String TO = "";
        String ADDRESS = "";
        String PHONE = "";
        String ID = "";
        String EVENT_DESCRIPTION = "";
        // Every calendar item written by this call gets these same reminder values; nothing below
        // changes them.
        int reminder = 45;
        int reminder_id = 0;

        // Both handles are closed in the finally block at the end of each call, so every call
        // opens them again.
        sqliteDB = db.getReadableDatabase();
        sqliteDB2 = db.getWritableDatabase();
        if (response != null) {

            // All Jobs, InventorySpecialist and calendar-row writes for the whole response share
            // this one transaction.
            sqliteDB2.beginTransaction();

            if (response.has("status")) {
                // A missing status key leaves it empty, which matches neither "ok" nor "error", so
                // the call writes nothing and still returns true.
                status = response.getString("status");
            }

            try {
                if (!status.equals("") && status.equals("ok")) {

                    // The JSON getters used below throw when a key is absent. One missing required
                    // field aborts the remaining items and makes the call return false.
                    JSONArray jsonData = response.getJSONArray("data");
                    for (int i = 0; i < jsonData.length(); i++) {
                        JSONObject c = jsonData.getJSONObject(i);
                        ContentValues values = new ContentValues();
                        ContentValues save_specialist_values;
                        JSONArray job_specialist;
                        JSONObject job_specialist_item;
                        String JOB_EDCID = c.getString("EDCID");
                        // Matches on EDCID alone, not on edcidLogin. A row stored under another
                        // login still counts as existing and is updated in place.
                        res = sqliteDB.query("Jobs", null, "EDCID=?", new String[]{JOB_EDCID}, null, null, null);
                        try {

                            if (res != null && res.getCount() > 0) {

                                // Only the first matching row's status is read; any other rows
                                // with the same EDCID are ignored here.
                                String previous_status = res.moveToNext() ?
                                        res.getString(res.getColumnIndexOrThrow("status")) : "";

                                values.put("reference", c.getString("reference"));
                                values.put("scac", c.getString("scac"));
                                values.put("name", c.getString("name"));
                                values.put("FirstName", c.getString("firstname"));
                                values.put("LastName", c.getString("lastname"));
                                values.put("date", c.getString("date"));
                                values.put("packDate", c.getString("packDate"));
                                values.put("pickUpDate", c.getString("pickUpDate"));
                                values.put("deliveryDate", c.getString("deliveryDate"));
                                values.put("packDateTo", c.getString("packDateTo"));
                                values.put("pickUpDateTo", c.getString("pickUpDateTo"));
                                values.put("deliveryDateTo", c.getString("deliveryDateTo"));
                                values.put("shipmentType", c.getString("shipmentType"));
                                values.put("mail", c.getString("mail"));
                                values.put("phone", c.getString("phone"));
                                values.put("cellphone", c.getString("cellphone"));
                                values.put("pickUpAddress", c.getString("pickUpAddress"));
                                values.put("deliveryAddress", c.getString("deliveryAddress"));
                                values.put("pickUpAddress1", c.getString("pickUpAddress1"));
                                values.put("deliveryAddress1", c.getString("deliveryAddress1"));
                                values.put("pickUpCity", c.getString("PickupCity"));
                                values.put("deliveryCity", c.getString("DeliveryCity"));
                                values.put("pickUpCounty", c.getString("PickupCounty"));
                                values.put("deliveryCounty", c.getString("DeliveryCounty"));
                                values.put("pickUpCountry", c.getString("PickupCountry"));
                                values.put("deliveryCountry", c.getString("DeliveryCountry"));
                                values.put("note", c.getString("note"));
                                values.put("scheduledDate", c.getString("scheduledDate"));
                                values.put("scheduledTo", c.getString("scheduledTo"));
                                values.put("pickupX", c.getString("pickUpX"));
                                values.put("pickupY", c.getString("pickUpY"));
                                values.put("deliveryX", c.getString("deliveryX"));
                                values.put("deliveryY", c.getString("deliveryY"));
                                // A locally "in_progress" job keeps its status against the server
                                // value. The completion flag below can still set it to
                                // "completed".
                                if (!previous_status.equals("in_progress"))
                                    values.put("status", c.getString("status"));
                                // Placed after the status copy so a completed inventory always
                                // wins, whatever the local or server status.
                                if (c.has("isInventoryCompleted")) {
                                    if (c.getBoolean("isInventoryCompleted"))
                                        values.put("status", "completed");
                                }

                                values.put("pickUpZipCode", c.getString("pickUpZipCode"));
                                values.put("deliveryZipCode", c.getString("deliveryZipCode"));
                                values.put("pickUpState", c.getString("PickupState"));
                                values.put("deliveryState", c.getString("DeliveryState"));

                                values.put("additionalPickupAddress", c.getString("AdditionalPickupAddress"));
                                values.put("additionalPickupCity", c.getString("AdditionalPickupCity"));
                                values.put("additionalPickupCounty", c.getString("AdditionalPickupCounty"));
                                values.put("additionalPickupZip", c.getString("AdditionalPickupZip"));
                                values.put("additionalPickupState", c.getString("AdditionalPickupState"));
                                values.put("additionalPickupCountry", c.getString("AdditionalPickupCountry"));

                                values.put("additionalDeliveryAddress", c.getString("AdditionalDeliveryAddress"));
                                values.put("additionalDeliveryCity", c.getString("AdditionalDeliveryCity"));
                                values.put("additionalDeliveryCounty", c.getString("AdditionalDeliveryCounty"));
                                values.put("additionalDeliveryZip", c.getString("AdditionalDeliveryZip"));
                                values.put("additionalDeliveryState", c.getString("AdditionalDeliveryState"));
                                values.put("additionalDeliveryCountry", c.getString("AdditionalDeliveryCountry"));

                                values.put("OAZip", c.getString("OAZip"));
                                values.put("OriginAgent", c.getString("OriginAgent"));
                                values.put("OriginAgentAddress", c.getString("OriginAgentAddress"));
                                values.put("OringAgentPhone", c.getString("OriginAgentPhone"));
                                values.put("OringAgentEmail", c.getString("OriginAgentEmail"));

                                values.put("DAZip", c.getString("DAZip"));
                                values.put("DestinationAgent", c.getString("DestinationAgent"));
                                values.put("DestinationAgentAddress", c.getString("DestinationAgentAddress"));
                                values.put("DestinationAgentPhone", c.getString("DestinationAgentPhone"));

                                values.put("BookingAgent", c.getString("BookingAgent"));
                                values.put("BookingAddress", c.getString("BookingAddress"));
                                values.put("BookingPhone", c.getString("BookingPhone"));
                                values.put("BookingEmail", c.getString("BookingEmail"));

                                values.put("lineHaulDiscount", c.getString("LineHaulDiscount"));
                                values.put("sitDiscount", c.getString("SITDiscount"));
                                values.put("storageRequerid", c.getString("StorageRequired"));
                                values.put("branch", c.getString("branch"));
                                values.put("miles", c.getString("miles"));
                                values.put("omiles", c.getString("oMiles"));
                                values.put("dmiles", c.getString("dMiles"));
                                // Stored as the raw server string. The calendar step compares
                                // these flags against "YES".
                                values.put("isSurvey", c.getString("IsSurvey"));
                                values.put("isInventory", c.getString("IsInventory"));
                                values.put("isRepair", c.getString("IsRepair"));

                                values.put("progear", c.getString("Progear"));
                                values.put("sprogear", c.getString("SpouseProgear"));
                                values.put("shipmentIdMovestar", c.getString("ShipmentId"));
                                values.put("movestarShipmentId", c.getString("MoveStarShipmentId"));
                                values.put("OriginGBLOC", c.getString("OriginGBLOC"));
                                values.put("DestinationGBLOC", c.getString("DestinationGBLOC"));
                                values.put("Rank", c.getString("Rank"));
                                values.put("NetWeight", c.getString("NetWeight"));

                                if (c.has("isMoveForHunger"))
                                    values.put("isMoveForHunger", c.getBoolean("isMoveForHunger"));

                                if (c.has("boxes"))
                                    values.put("boxesMoveforHunger", c.getInt("boxes"));

                                if (c.has("archiveQueue"))
                                    values.put("archiveQueue", c.getBoolean("archiveQueue"));

                                if (c.has("Source"))
                                    values.put("source", c.getString("Source"));

                                if (c.has("inventoryId"))
                                    values.put("inventoryId", c.getString("inventoryId"));

                                // Absent means 0. A present Boolean goes into ContentValues as a
                                // Boolean, which SQLite stores as 1 or 0.
                                if (c.has("isISO"))
                                    values.put("isISO", c.getBoolean("isISO"));
                                else
                                    values.put("isISO", 0);

                                /***
                                 * Create Specialist Values
                                 *
                                 */
                                if (c.has("inventorySpecialist") && c.getJSONArray("inventorySpecialist").length() > 0) {

                                    job_specialist = c.getJSONArray("inventorySpecialist");

                                    for (int z = 0; z < job_specialist.length(); z++) {
                                        job_specialist_item = job_specialist.getJSONObject(z);

                                        save_specialist_values = new ContentValues();

                                        save_specialist_values.put("firstname", job_specialist_item.getString("FirstName"));
                                        save_specialist_values.put("lastname", job_specialist_item.getString("LastName"));
                                        save_specialist_values.put("email", job_specialist_item.getString("Email"));
                                        save_specialist_values.put("phone", job_specialist_item.getString("Phone"));

                                        // Three outcomes: flag present and true gives 1; flag
                                        // absent gives 0; flag present and false leaves
                                        // "downloaded" unset. That keeps the stored value on
                                        // update and leaves it out of the insert.
                                        if (c.has("isInventoryCompleted")) {
                                            if (c.getBoolean("isInventoryCompleted"))
                                                save_specialist_values.put("downloaded", 1);
                                        } else
                                            save_specialist_values.put("downloaded", 0);

                                        // Deletion comes from the server as a 1/0 column, not as
                                        // row removal.
                                        save_specialist_values.put("deleted",
                                                job_specialist_item.getBoolean("Deleted") ? 1 : 0);

                                        String specialist_edcid = job_specialist_item.getString("EDCID");
                                        String specialist_job_id = job_specialist_item.getString("JobId");

                                        // A specialist is identified by the triple (login EDCID,
                                        // specialist EDCID, JobId), and the update's WHERE clause
                                        // uses the same triple.
                                        if (existsSpecialits(edcid, specialist_edcid, specialist_job_id, sqliteDB)) {
                                            // On this path an existing specialist row is also
                                            // re-pointed at the current job's EDCID.
                                            save_specialist_values.put("shipment_edcid", JOB_EDCID);
                                            sqliteDB2.update("InventorySpecialist", save_specialist_values, "edcidLogin=? AND " +
                                                    "edcid=? AND " + "job_Id=?", new String[]{edcid, job_specialist_item.getString("EDCID"), job_specialist_item.getString("JobId")});
                                        } else {
                                            save_specialist_values.put("edcidLogin", edcid);
                                            save_specialist_values.put("edcid", job_specialist_item.getString("EDCID"));
                                            save_specialist_values.put("shipment_edcid", JOB_EDCID);
                                            save_specialist_values.put("job_Id", job_specialist_item.getString("JobId"));
                                            sqliteDB2.insert("InventorySpecialist", null, save_specialist_values);
                                        }
                                    }
                                }

                                // Runs after the specialist rows, with the same EDCID-only key as
                                // the lookup above. Every row sharing that EDCID gets these
                                // values.
                                sqliteDB2.update("Jobs", values, "EDCID=?", new String[]{JOB_EDCID});
                            } else {
                                values.put("edcidLogin", edcid);
                                values.put("EDCID", JOB_EDCID);
                                // The local primary key is generated only on insert. Updates never
                                // change it.
                                values.put("ID", UUID.randomUUID().toString());
                                values.put("reference", c.getString("reference"));
                                values.put("scac", c.getString("scac"));
                                values.put("name", c.getString("name"));
                                values.put("FirstName", c.getString("firstname"));
                                values.put("LastName", c.getString("lastname"));
                                values.put("date", c.getString("date"));
                                values.put("packDate", c.getString("packDate"));
                                values.put("pickUpDate", c.getString("pickUpDate"));
                                values.put("deliveryDate", c.getString("deliveryDate"));
                                values.put("packDateTo", c.getString("packDateTo"));
                                values.put("pickUpDateTo", c.getString("pickUpDateTo"));
                                values.put("deliveryDateTo", c.getString("deliveryDateTo"));
                                values.put("shipmentType", c.getString("shipmentType"));
                                values.put("mail", c.getString("mail"));
                                values.put("phone", c.getString("phone"));
                                values.put("cellphone", c.getString("cellphone"));
                                values.put("pickUpAddress", c.getString("pickUpAddress"));
                                values.put("deliveryAddress", c.getString("deliveryAddress"));
                                values.put("pickUpAddress1", c.getString("pickUpAddress1"));
                                values.put("deliveryAddress1", c.getString("deliveryAddress1"));
                                values.put("pickUpCity", c.getString("PickupCity"));
                                values.put("deliveryCity", c.getString("DeliveryCity"));
                                values.put("pickUpCounty", c.getString("PickupCounty"));
                                values.put("deliveryCounty", c.getString("DeliveryCounty"));
                                values.put("pickUpCountry", c.getString("PickupCountry"));
                                values.put("deliveryCountry", c.getString("DeliveryCountry"));
                                values.put("note", c.getString("note"));
                                values.put("scheduledDate", c.getString("scheduledDate"));
                                values.put("scheduledTo", c.getString("scheduledTo"));
                                values.put("pickupX", c.getString("pickUpX"));
                                values.put("pickupY", c.getString("pickUpY"));
                                values.put("deliveryX", c.getString("deliveryX"));
                                values.put("deliveryY", c.getString("deliveryY"));
                                // Unlike the update path, a new job takes the server status
                                // directly, since there is no local status to preserve.
                                values.put("status", c.getString("status"));
                                values.put("pickUpZipCode", c.getString("pickUpZipCode"));
                                values.put("deliveryZipCode", c.getString("deliveryZipCode"));
                                values.put("pickUpState", c.getString("PickupState"));
                                values.put("deliveryState", c.getString("DeliveryState"));

                                values.put("additionalPickupAddress", c.getString("AdditionalPickupAddress"));
                                values.put("additionalPickupCity", c.getString("AdditionalPickupCity"));
                                values.put("additionalPickupCounty", c.getString("AdditionalPickupCounty"));
                                values.put("additionalPickupZip", c.getString("AdditionalPickupZip"));
                                values.put("additionalPickupState", c.getString("AdditionalPickupState"));
                                values.put("additionalPickupCountry", c.getString("AdditionalPickupCountry"));

                                values.put("additionalDeliveryAddress", c.getString("AdditionalDeliveryAddress"));
                                values.put("additionalDeliveryCity", c.getString("AdditionalDeliveryCity"));
                                values.put("additionalDeliveryCounty", c.getString("AdditionalDeliveryCounty"));
                                values.put("additionalDeliveryZip", c.getString("AdditionalDeliveryZip"));
                                values.put("additionalDeliveryState", c.getString("AdditionalDeliveryState"));
                                values.put("additionalDeliveryCountry", c.getString("AdditionalDeliveryCountry"));

                                values.put("OAZip", c.getString("OAZip"));
                                values.put("OriginAgent", c.getString("OriginAgent"));
                                values.put("OriginAgentAddress", c.getString("OriginAgentAddress"));
                                values.put("OringAgentPhone", c.getString("OriginAgentPhone"));
                                values.put("OringAgentEmail", c.getString("OriginAgentEmail"));

                                values.put("DAZip", c.getString("DAZip"));
                                values.put("DestinationAgent", c.getString("DestinationAgent"));
                                values.put("DestinationAgentAddress", c.getString("DestinationAgentAddress"));
                                values.put("DestinationAgentPhone", c.getString("DestinationAgentPhone"));

                                values.put("BookingAgent", c.getString("BookingAgent"));
                                values.put("BookingAddress", c.getString("BookingAddress"));
                                values.put("BookingPhone", c.getString("BookingPhone"));
                                values.put("BookingEmail", c.getString("BookingEmail"));

                                values.put("lineHaulDiscount", c.getString("LineHaulDiscount"));
                                values.put("sitDiscount", c.getString("SITDiscount"));
                                values.put("storageRequerid", c.getString("StorageRequired"));
                                values.put("branch", c.getString("branch"));
                                values.put("miles", c.getString("miles"));

                                values.put("omiles", c.getString("oMiles"));
                                values.put("dmiles", c.getString("dMiles"));
                                values.put("isSurvey", c.getString("IsSurvey"));
                                values.put("isInventory", c.getString("IsInventory"));
                                values.put("isRepair", c.getString("IsRepair"));

                                values.put("progear", c.getString("Progear"));
                                values.put("sprogear", c.getString("SpouseProgear"));
                                values.put("shipmentIdMovestar", c.getString("ShipmentId"));

                                if (c.has("isMoveForHunger"))
                                    values.put("isMoveForHunger", c.getBoolean("isMoveForHunger"));

                                if (c.has("boxes"))
                                    values.put("boxesMoveforHunger", c.getInt("boxes"));

                                if (c.has("archiveQueue"))
                                    values.put("archiveQueue", c.getBoolean("archiveQueue"));

                                if (c.has("Source"))
                                    values.put("source", c.getString("Source"));

                                if (c.has("inventoryId"))
                                    values.put("inventoryId", c.getString("inventoryId"));

                                if (c.has("isInventoryCompleted"))
                                    if (c.getBoolean("isInventoryCompleted"))
                                        values.put("status", "completed");

                                // Same defaulting as the update path: absent means 0.
                                if (!c.has("isISO"))
                                    values.put("isISO", 0);
                                else
                                    values.put("isISO", c.getBoolean("isISO"));

                                /***
                                 * Create Specialist Values
                                 *
                                 */
                                if (c.has("inventorySpecialist")) {
                                    job_specialist = c.getJSONArray("inventorySpecialist");
                                    if (job_specialist.length() > 0) {

                                        for (int z = 0; z < job_specialist.length(); z++) {
                                            job_specialist_item = job_specialist.getJSONObject(z);

                                            save_specialist_values = new ContentValues();

                                            save_specialist_values.put("firstname", job_specialist_item.getString("FirstName"));
                                            save_specialist_values.put("lastname", job_specialist_item.getString("LastName"));
                                            save_specialist_values.put("email", job_specialist_item.getString("Email"));
                                            save_specialist_values.put("phone", job_specialist_item.getString("Phone"));

                                            if (c.has("isInventoryCompleted")) {
                                                if (c.getBoolean("isInventoryCompleted"))
                                                    save_specialist_values.put("downloaded", 1);
                                            } else
                                                save_specialist_values.put("downloaded", 0);

                                            save_specialist_values.put("deleted",
                                                    job_specialist_item.getBoolean("Deleted") ? 1 : 0);

                                            String specialist_edcid = job_specialist_item.getString("EDCID");
                                            String specialist_job_id = job_specialist_item.getString("JobId");

                                            // On this path an existing specialist row keeps its
                                            // current shipment_edcid. Only a newly inserted row
                                            // gets JOB_EDCID.
                                            if (existsSpecialits(edcid, specialist_edcid, specialist_job_id, sqliteDB)) {
                                                sqliteDB2.update("InventorySpecialist", save_specialist_values, "edcidLogin=? AND " +
                                                        "edcid=? AND " + "job_Id=?", new String[]{edcid, job_specialist_item.getString("EDCID"), job_specialist_item.getString("JobId")});
                                            } else {
                                                save_specialist_values.put("edcidLogin", edcid);
                                                save_specialist_values.put("edcid", job_specialist_item.getString("EDCID"));
                                                save_specialist_values.put("shipment_edcid", JOB_EDCID);
                                                save_specialist_values.put("job_Id", job_specialist_item.getString("JobId"));
                                                sqliteDB2.insert("InventorySpecialist", null, save_specialist_values);
                                            }
                                        }
                                    }
                                }

                                /***
                                 * Insert Job
                                 */
                                sqliteDB2.insert("Jobs", null, values);

                            }

                            /***
                             * Crud Job in Calendar
                             */
                            DATE = c.getString("scheduledDate");
                            TO = c.getString("scheduledTo");
                            ADDRESS = c.getString("pickUpAddress1");
                            PHONE = c.getString("phone");
                            // Without calendar permission, no device event is touched and no
                            // calendar row is written.
                            if (Util.checkPermissionCalendar(context)) {
                                // Survey takes precedence over inventory. When neither flag is
                                // "YES" the description is empty.
                                EVENT_DESCRIPTION = c.getString("IsSurvey").equals("YES") ? "Survey for " + c.getString("name") :
                                        c.getString("IsInventory").equals("YES") ? "Inventory for " + c.getString("name") : "";

                                // Tests the server status, not the "completed" override, so a job
                                // marked scheduled still gets an event even if its inventory is
                                // completed.
                                if (c.getString("status").equals("scheduled")) {
                                    // A blank scheduled date skips the event entirely.
                                    // Whitespace-only counts as blank.
                                    if (!DATE.trim().equals("")) {
                                        // A missing end time is derived from DATE with an offset
                                        // of 60 minutes.
                                        if (TO.trim().equals(""))
                                            TO = Util.addedOrLessMinutesToScheduled(DATE, 60);

                                        // An empty string means no event is recorded yet for this
                                        // login and job.
                                        ID = existsEventId(edcid, JOB_EDCID, sqliteDB);

                                        if (ID.equals("")) {
                                            // The return value is not kept, so the item built
                                            // below carries an empty event ID in this case.
                                            eventCalendar.createEventToSurvey(DATE, TO, EVENT_DESCRIPTION, PHONE, ADDRESS);
                                        } else
                                            eventCalendar.updateEventToSurvey(DATE, TO, EVENT_DESCRIPTION, PHONE, ADDRESS, ID);

                                        CalendarEventItem calendarEventItem = new CalendarEventItem();
                                        calendarEventItem.setEdcid_login(edcid);
                                        calendarEventItem.setEdcid(JOB_EDCID);
                                        calendarEventItem.setDescription(EVENT_DESCRIPTION);
                                        calendarEventItem.setEventId(ID);
                                        calendarEventItem.setReminder(reminder);
                                        calendarEventItem.setReminderId(reminder_id);
                                        calendarEventItem.setScheduledDate(DATE);
                                        calendarEventItem.setScheduledTo(TO);
                                        // The flag is 1 when no event was recorded before (create)
                                        // and 0 when an existing event was updated. It uses the
                                        // same write handle, so it stays inside the sync
                                        // transaction.
                                        crudEventsCalendar(calendarEventItem, ID.equals("") ? 1 : 0, sqliteDB2);
                                    }
                                }
                            }
                        } catch (SQLiteException e) {
                            e.printStackTrace();
                        } finally {
                            // Each iteration reassigns res, so the cursor is closed here per item
                            // rather than once after the loop.
                            if (res != null && !res.isClosed()) {
                                res.close();
                            }
                        }
                    }
                } else if (!status.equals("") && status.equals("error")) {
                    // A missing description throws, and the outer catch turns that into a false
                    // return.
                    Log.d("SurveyFunctions", "Description: " + response.getString("description"));
                }
            } catch (JSONException e) {
                // A JSONException stops the loop at the failing item and skips every item after
                // it.
                e.printStackTrace();
                return false;
            } finally {
                // Runs on both the normal and the exception path. Rows written before a
                // JSONException are committed, not rolled back.
                sqliteDB2.setTransactionSuccessful();
                sqliteDB2.endTransaction();
                // Both handles are closed after every call, whether it succeeded or not.
                if (sqliteDB.isOpen()) sqliteDB.close();
                if (sqliteDB2.isOpen()) sqliteDB2.close();
            }

            return true;
        }

        // Reached only for a null response. No transaction is started in that case.
        return false;
    }

}
