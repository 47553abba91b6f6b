package com.zalvevel.movecoordinator.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Log;
import com.zalvevel.movecoordinator.utilities.EventsCalendar;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SQLite helper that also pulls jobs from the web service and mirrors scheduled ones into the
 * device calendar.
 */
public class MoveDBHelper extends SQLiteOpenHelper {
    int i;
    private Context _context;

	/**
	 * Downloads the jobs for login and inserts any whose EDCID is not stored yet. Returns false
	 * only when the service gives no JSON. Otherwise it returns true, even for an "error" status
	 * or a parse failure part way through.
	 */
	public boolean jobs(String login)  throws JSONException {

        JSONObject json = RestFulClient.Jobs(_context, login);
        // Built before knowing whether there is data, because the calendar step inside the loop
        // needs it.
        EventsCalendar calendar = new EventsCalendar(_context, this);
        boolean result = false;
        
        if (json != null) {
            // All inserts share one transaction, so a large batch is written in a single commit
            // rather than one per row.
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();
            // This read happens before the try, so a response without "status" throws to the
            // caller instead of being caught below.
            String status = json.getString("status");
            try {
                    if (status.equals("ok")) {

                        Cursor cursor = null;
                        ContentValues values = null;

                        JSONArray data = json.getJSONArray("data");
                        
                        Log.d("MoveDBHelper", "count jobs: " + data.length());

                        // This loop variable hides the field i, and the field is never touched
                        // here.
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject jsonObject = data.getJSONObject(i);
                            //Verify if Exist
                            String edcid = jsonObject.getString("EDCID");
                            values = new ContentValues();
                            // getReadableDatabase hands back the same database that holds the open
                            // transaction, so this lookup also sees rows inserted earlier in this
                            // loop. A repeated EDCID within one response is therefore inserted
                            // only once.
                            cursor = getReadableDatabase().query("Jobs", null, "EDCID=?", new String[] { edcid }, null, null, null);
                            try {
                                if (cursor != null) {
                                  // Jobs already stored are left as they are. Changed server
                                  // values for an existing EDCID are not copied in, and its
                                  // calendar event is not refreshed.
                                  if(cursor.getCount() <= 0) {
                                      values.put("edcidLogin", login);
                                      values.put("EDCID", edcid);
                                      // ID is a local key generated on the device. EDCID is the
                                      // key matched against the server.
                                      values.put("ID", UUID.randomUUID().toString());
                                      // Every getString in this block throws JSONException when
                                      // its key is absent. That ends the whole loop through the
                                      // outer catch, and the jobs after it are never read.
                                      values.put("reference", jsonObject.getString("reference"));
                                      values.put("scac", jsonObject.getString("scac"));
                                      values.put("name", jsonObject.getString("name"));
                                      values.put("FirstName", jsonObject.getString("firstname"));
                                      values.put("LastName", jsonObject.getString("lastname"));
                                      values.put("date", jsonObject.getString("date"));
                                      values.put("packDate", jsonObject.getString("packDate"));
                                      values.put("pickUpDate", jsonObject.getString("pickUpDate"));
                                      values.put("deliveryDate", jsonObject.getString("deliveryDate"));
                                      values.put("packDateTo", jsonObject.getString("packDateTo"));
                                      values.put("pickUpDateTo", jsonObject.getString("pickUpDateTo"));
                                      values.put("deliveryDateTo", jsonObject.getString("deliveryDateTo"));
                                      values.put("shipmentType", jsonObject.getString("shipmentType"));
                                      values.put("mail", jsonObject.getString("mail"));
                                      values.put("phone", jsonObject.getString("phone"));
                                      values.put("cellphone", jsonObject.getString("cellphone"));
                                      values.put("pickUpAddress", jsonObject.getString("pickUpAddress"));
                                      values.put("deliveryAddress", jsonObject.getString("deliveryAddress"));
                                      values.put("pickUpAddress1", jsonObject.getString("pickUpAddress1"));
                                      values.put("deliveryAddress1", jsonObject.getString("deliveryAddress1"));
                                      // Column names and JSON keys differ in case and spelling
                                      // from here on, for example PickupCity becomes pickUpCity.
                                      // Keep each pair exactly as written, or rows will carry
                                      // nulls.
                                      values.put("pickUpCity", jsonObject.getString("PickupCity"));
                                      values.put("deliveryCity", jsonObject.getString("DeliveryCity"));
                                      values.put("pickUpCounty", jsonObject.getString("PickupCounty"));
                                      values.put("deliveryCounty", jsonObject.getString("DeliveryCounty"));
                                      values.put("pickUpCountry", jsonObject.getString("PickupCountry"));
                                      values.put("deliveryCountry", jsonObject.getString("DeliveryCountry"));
                                      values.put("note", jsonObject.getString("note"));
                                      values.put("scheduledDate", jsonObject.getString("scheduledDate"));
                                      values.put("scheduledTo", jsonObject.getString("scheduledTo"));
                                      values.put("pickupX", jsonObject.getString("pickUpX"));
                                      values.put("pickupY", jsonObject.getString("pickUpY"));
                                      values.put("deliveryX", jsonObject.getString("deliveryX"));
                                      values.put("deliveryY", jsonObject.getString("deliveryY"));
                                      values.put("status", jsonObject.getString("status"));
                                      values.put("pickUpZipCode", jsonObject.getString("pickUpZipCode"));
                                      values.put("deliveryZipCode", jsonObject.getString("deliveryZipCode"));
                                      values.put("pickUpState", jsonObject.getString("PickupState"));
                                      values.put("deliveryState", jsonObject.getString("DeliveryState"));
                                      values.put("additionalPickupAddress", jsonObject.getString("AdditionalPickupAddress"));
                                      values.put("additionalPickupCity", jsonObject.getString("AdditionalPickupCity"));
                                      values.put("additionalPickupCounty", jsonObject.getString("AdditionalPickupCounty"));
                                      values.put("additionalPickupZip", jsonObject.getString("AdditionalPickupZip"));
                                      values.put("additionalPickupState", jsonObject.getString("AdditionalPickupState"));
                                      values.put("additionalPickupCountry", jsonObject.getString("AdditionalPickupCountry"));
                                      values.put("additionalDeliveryAddress", jsonObject.getString("AdditionalDeliveryAddress"));
                                      values.put("additionalDeliveryCity", jsonObject.getString("AdditionalDeliveryCity"));
                                      values.put("additionalDeliveryCounty", jsonObject.getString("AdditionalDeliveryCounty"));
                                      values.put("additionalDeliveryZip", jsonObject.getString("AdditionalDeliveryZip"));
                                      values.put("additionalDeliveryState", jsonObject.getString("AdditionalDeliveryState"));
                                      values.put("additionalDeliveryCountry", jsonObject.getString("AdditionalDeliveryCountry"));
                                      values.put("OAZip", jsonObject.getString("OAZip"));
                                      values.put("OriginAgent", jsonObject.getString("OriginAgent"));
                                      values.put("OriginAgentAddress", jsonObject.getString("OriginAgentAddress"));
                                      values.put("OringAgentPhone", jsonObject.getString("OriginAgentPhone"));
                                      values.put("OringAgentEmail", jsonObject.getString("OriginAgentEmail"));
                                      values.put("DAZip", jsonObject.getString("DAZip"));
                                      values.put("DestinationAgent", jsonObject.getString("DestinationAgent"));
                                      values.put("DestinationAgentAddress", jsonObject.getString("DestinationAgentAddress"));
                                      values.put("DestinationAgentPhone", jsonObject.getString("DestinationAgentPhone"));
                                      values.put("BookingAgent", jsonObject.getString("BookingAgent"));
                                      values.put("BookingAddress", jsonObject.getString("BookingAddress"));
                                      values.put("BookingPhone", jsonObject.getString("BookingPhone"));
                                      values.put("BookingEmail", jsonObject.getString("BookingEmail"));
                                      values.put("lineHaulDiscount", jsonObject.getString("LineHaulDiscount"));
                                      values.put("sitDiscount", jsonObject.getString("SITDiscount"));
                                      values.put("storageRequerid", jsonObject.getString("StorageRequired"));
                                      values.put("branch", jsonObject.getString("branch"));
                                      values.put("miles", jsonObject.getString("miles"));
                                      values.put("omiles", jsonObject.getString("oMiles"));
                                      values.put("dmiles", jsonObject.getString("dMiles"));
                                      values.put("isSurvey", jsonObject.getString("IsSurvey"));
                                      values.put("isInventory", jsonObject.getString("IsInventory"));
                                      values.put("isRepair", jsonObject.getString("IsRepair"));
                                      values.put("progear", jsonObject.getString("Progear"));
                                      values.put("sprogear", jsonObject.getString("SpouseProgear"));
                                      values.put("shipmentIdMovestar", jsonObject.getString("ShipmentId"));
                                      // Referral fields are not sent by the service and start out
                                      // empty.
                                      values.put("referral", "");
                                      values.put("referralDetail", "");
                                    // These keys may be missing from the response. The has()
                                    // guards leave those columns unset instead of aborting the
                                    // batch.
                                    if (jsonObject.has("isMoveForHunger"))
                                        values.put("isMoveForHunger", jsonObject.getBoolean("isMoveForHunger"));
                                    if (jsonObject.has("boxes"))
                                        values.put("boxesMoveforHunger", jsonObject.getInt("boxes"));
                                    if (jsonObject.has("archiveQueue"))
                                        values.put("archiveQueue", jsonObject.getBoolean("archiveQueue"));
                                    if (jsonObject.has("Source"))
                                        values.put("source", jsonObject.getString("Source"));

                                    // insert returns -1 on failure rather than throwing, so the
                                    // calendar step below still runs for a row that was not saved.
                                    db.insert("Jobs", null, values);

                                    //Add events to calendar
                                     if (Util.checkPermissionCalendar(_context)) {
                                            // A job that is neither survey nor inventory keeps an
                                            // empty title. The lookup below then looks for events
                                            // with an empty title.
                                            String eventTitle = "";
                                            // Survey takes precedence when both flags are "YES".
                                            if (jsonObject.getString("IsSurvey").equals("YES")) {
                                                eventTitle = "Survey for " + jsonObject.getString("name");
                                            } else if (jsonObject.getString("IsInventory").equals("YES")) {
                                                eventTitle = "Inventory for " + jsonObject.getString("name");
                                            }

                                            final ContentResolver cr = _context.getContentResolver();
                                            Uri uri = CalendarContract.Events.CONTENT_URI;

                                            try {
                                                String[] projection = new String[]{CalendarContract.Events._ID, CalendarContract.Events.TITLE, CalendarContract.Events.EVENT_LOCATION, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND};
                                                // Only scheduled jobs with a non-blank start date
                                                // reach the calendar.
                                                if ((jsonObject.getString("status").equals("scheduled")) && (!jsonObject.getString("scheduledDate").trim().equals(""))) {
                                                    // Existing events are matched by title alone, so two
                                                    // jobs for the same name and kind share one event.
                                                    final Cursor c = cr.query(uri, projection, CalendarContract.Events.TITLE + " = ?", new String[]{eventTitle}, null);
                                                    try {
                                                        String endTimeStr = jsonObject.getString("scheduledTo");
                                                        if (endTimeStr.trim().equals("")) {
                                                                    // With no end time given, the event ends 60 minutes
                                                                    // after scheduledDate.
                                                                    endTimeStr = Util.addedOrLessMinutesToScheduled(jsonObject.getString("scheduledDate"), 60);
                                                        }

                                                        // Only the first matching event is updated. Any
                                                        // further events with the same title stay unchanged.
                                                        if (c != null && c.moveToNext()) {
                                                            final int calID = c.getInt(c.getColumnIndex(CalendarContract.Events._ID));  // Event Id

                                                            //Update existing calendar event
                                                            calendar.updateEventV2(_context, edcid, jsonObject.getString("scheduledDate").trim(), endTimeStr.trim(), 60, calID, eventTitle, jsonObject.getString("pickUpAddress1"), jsonObject.getString("phone"));

                                                                     } else {
                                                            // Unlike the update call, the dates are passed here
                                                            // without trimming.
                                                            calendar.createEventV2(edcid, jsonObject.getString("name"), jsonObject.getString("scheduledDate"), endTimeStr, jsonObject.getString("pickUpAddress1"), jsonObject.getString("phone"), 60, eventTitle);

                                                         }
                                                    }
                                                     catch (SQLiteException ex) {
                                                            ex.printStackTrace();
                                                     } finally {
                                                            if (c != null) {
                                                                                       c.close();
                                                            }
                                                    }
                                                }

                                            } catch (SQLiteException ex) {
                                                    ex.printStackTrace();
                                            }

                                        }
                                    }

                                }
                            } catch (SQLiteException ex) {
                                ex.printStackTrace();
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }   
                            }
                          }
                    } else  {
                        // Any status other than "ok" or "error" is ignored without logging.
                        if (status.equals("error")) {
                            String desc = json.getString("description");
                            Log.d("MoveDBHelper", "Job Description: " + desc);
                        }
                    }
            	} catch (JSONException ex) {
                    ex.printStackTrace();
            	} finally {
                    // Jobs stored so far are committed even when parsing fails
                    db.setTransactionSuccessful();
                    db.endTransaction();
             	}
                 // Set on every path that got JSON back, whether or not any job was stored.
                 result = true;
        }
        return result;
    }

}
