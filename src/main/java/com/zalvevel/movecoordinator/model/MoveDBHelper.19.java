package com.zalvevel.movecoordinator.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.CalendarContract;
import com.zalvevel.movecoordinator.utilities.EventsCalendar;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoveDBHelper extends SQLiteOpenHelper {
	
	int i;
	private Context _context;

	/**
	 * Downloads the jobs for this login and merges them into Jobs by EDCID. Known EDCIDs are
	 * updated and unknown ones are inserted. When calendar permission is granted, scheduled jobs
	 * also get a calendar event.
	 */
	public boolean jobsBySync(String login, String password) throws JSONException{
		String status;
    	JSONObject obj;
   		final SQLiteDatabase db;

    	obj=RestFulClient.JobsBySyncLogin(_context,login, password);
        
        EventsCalendar calendar=new EventsCalendar(_context,this);
        
        if (obj!=null){
        	// All job writes of one sync share this transaction and are committed together at the
        	// end.
        	db=this.getWritableDatabase();
    		db.beginTransaction();

    		// status is read outside the try, so a response without a status key throws
    		// JSONException to the caller.
    		status=obj.getString("status");
    		// A malformed entry stops the sync, but the jobs stored so far are still committed
    		try{
    		if (status.equals("ok")){
        	
    			JSONObject jsonObject=null;
    			JSONArray jsonArr=obj.getJSONArray("data");
    			ContentValues jobValues;
    		
    			for (int i=0; i<jsonArr.length(); i++){
					jsonObject = jsonArr.getJSONObject(i);
					String edcid=jsonObject.getString("EDCID");
					jobValues = new ContentValues();
					Cursor cursor = null;
					String sql="EDCID=?";
					// getReadableDatabase returns the database already opened for writing, so this
					// lookup runs inside the sync transaction. An EDCID repeated later in the same
					// response finds the row inserted earlier and is updated, not inserted twice.
					cursor = this.getReadableDatabase().query("Jobs", null, sql, new String[]{edcid},
							null, null, null);
    				try{
    					if (cursor != null && cursor.getCount()>0)
    					{
							// Several columns are named differently from their JSON keys
							// (PickupCity is stored as pickUpCity). The insert branch repeats the
							// same mapping, so both branches must change together.
							jobValues.put("reference", jsonObject.getString("reference"));
							jobValues.put("scac", jsonObject.getString("scac"));
							jobValues.put("name", jsonObject.getString("name")); 
							jobValues.put("FirstName", jsonObject.getString("firstname")); 
							jobValues.put("LastName", jsonObject.getString("lastname")); 
							jobValues.put("date", jsonObject.getString("date"));
							jobValues.put("packDate", jsonObject.getString("packDate"));
							jobValues.put("pickUpDate", jsonObject.getString("pickUpDate"));
							jobValues.put("deliveryDate", jsonObject.getString("deliveryDate"));
							jobValues.put("packDateTo", jsonObject.getString("packDateTo"));
							jobValues.put("pickUpDateTo", jsonObject.getString("pickUpDateTo"));
							jobValues.put("deliveryDateTo", jsonObject.getString("deliveryDateTo"));
							jobValues.put("shipmentType", jsonObject.getString("shipmentType"));
							jobValues.put("mail", jsonObject.getString("mail")); 
							jobValues.put("phone", jsonObject.getString("phone")); 
							jobValues.put("cellphone", jsonObject.getString("cellphone")); 
							jobValues.put("pickUpAddress", jsonObject.getString("pickUpAddress")); 
							jobValues.put("deliveryAddress", jsonObject.getString("deliveryAddress")); 
							jobValues.put("pickUpAddress1", jsonObject.getString("pickUpAddress1"));
							jobValues.put("deliveryAddress1", jsonObject.getString("deliveryAddress1")); 
							jobValues.put("pickUpCity", jsonObject.getString("PickupCity")); 
							jobValues.put("deliveryCity", jsonObject.getString("DeliveryCity")); 
							jobValues.put("pickUpCounty", jsonObject.getString("PickupCounty")); 
							jobValues.put("deliveryCounty", jsonObject.getString("DeliveryCounty")); 
							jobValues.put("pickUpCountry", jsonObject.getString("PickupCountry")); 
							jobValues.put("deliveryCountry", jsonObject.getString("DeliveryCountry")); 
							jobValues.put("note", jsonObject.getString("note")); 
							jobValues.put("scheduledDate", jsonObject.getString("scheduledDate")); 
							jobValues.put("scheduledTo", jsonObject.getString("scheduledTo")); 
							jobValues.put("pickupX", jsonObject.getString("pickUpX")); 
							jobValues.put("pickupY", jsonObject.getString("pickUpY")); 
							jobValues.put("deliveryX", jsonObject.getString("deliveryX")); 
							jobValues.put("deliveryY", jsonObject.getString("deliveryY")); 
							// An existing row takes the server status only when it is DELETED or
							// completed. Any other server status leaves the local status as it is,
							// while a newly inserted row always gets the server status.
							if (jsonObject.getString("status").equals("DELETED")||jsonObject.getString("status").equals("completed")){
								jobValues.put("status", jsonObject.getString("status"));
							}
							jobValues.put("pickUpZipCode", jsonObject.getString("pickUpZipCode")); 
							jobValues.put("deliveryZipCode", jsonObject.getString("deliveryZipCode")); 

							jobValues.put("pickUpState", jsonObject.getString("PickupState")); 
							jobValues.put("deliveryState", jsonObject.getString("DeliveryState")); 

							jobValues.put("additionalPickupAddress", jsonObject.getString("AdditionalPickupAddress")); 
							jobValues.put("additionalPickupCity", jsonObject.getString("AdditionalPickupCity")); 
							jobValues.put("additionalPickupCounty", jsonObject.getString("AdditionalPickupCounty")); 
							jobValues.put("additionalPickupZip", jsonObject.getString("AdditionalPickupZip")); 
							jobValues.put("additionalPickupState", jsonObject.getString("AdditionalPickupState")); 
							jobValues.put("additionalPickupCountry", jsonObject.getString("AdditionalPickupCountry")); 
							jobValues.put("additionalDeliveryAddress", jsonObject.getString("AdditionalDeliveryAddress")); 
							jobValues.put("additionalDeliveryCity", jsonObject.getString("AdditionalDeliveryCity")); 
							jobValues.put("additionalDeliveryCounty", jsonObject.getString("AdditionalDeliveryCounty")); 
							jobValues.put("additionalDeliveryZip", jsonObject.getString("AdditionalDeliveryZip")); 

							jobValues.put("additionalDeliveryState", jsonObject.getString("AdditionalDeliveryState")); 
							jobValues.put("additionalDeliveryCountry", jsonObject.getString("AdditionalDeliveryCountry")); 
							jobValues.put("OAZip", jsonObject.getString("OAZip")); 
							jobValues.put("OriginAgent", jsonObject.getString("OriginAgent")); 
							jobValues.put("OriginAgentAddress", jsonObject.getString("OriginAgentAddress")); 
							jobValues.put("OringAgentPhone", jsonObject.getString("OriginAgentPhone")); 
							jobValues.put("OringAgentEmail", jsonObject.getString("OriginAgentEmail")); 

							jobValues.put("DAZip", jsonObject.getString("DAZip")); 
							jobValues.put("DestinationAgent", jsonObject.getString("DestinationAgent")); 
							jobValues.put("DestinationAgentAddress", jsonObject.getString("DestinationAgentAddress")); 
							jobValues.put("DestinationAgentPhone", jsonObject.getString("DestinationAgentPhone")); 

							jobValues.put("BookingAgent", jsonObject.getString("BookingAgent")); 
							jobValues.put("BookingAddress", jsonObject.getString("BookingAddress")); 
							jobValues.put("BookingPhone", jsonObject.getString("BookingPhone")); 
							jobValues.put("BookingEmail", jsonObject.getString("BookingEmail")); 

							jobValues.put("lineHaulDiscount", jsonObject.getString("LineHaulDiscount")); 
							jobValues.put("sitDiscount", jsonObject.getString("SITDiscount")); 
							jobValues.put("storageRequerid", jsonObject.getString("StorageRequired")); 

							jobValues.put("branch", jsonObject.getString("branch")); 
							jobValues.put("miles", jsonObject.getString("miles")); 
							jobValues.put("omiles", jsonObject.getString("oMiles")); 
							jobValues.put("dmiles", jsonObject.getString("dMiles")); 
							jobValues.put("isSurvey", jsonObject.getString("IsSurvey")); 
							jobValues.put("isInventory", jsonObject.getString("IsInventory")); 
							jobValues.put("isRepair", jsonObject.getString("IsRepair")); 
							jobValues.put("progear", jsonObject.getString("Progear")); 
							jobValues.put("sprogear", jsonObject.getString("SpouseProgear")); 	
							jobValues.put("shipmentIdMovestar", jsonObject.getString("ShipmentId"));
							// These four keys are optional. When one is absent on an update, the
							// stored column keeps its previous value rather than being cleared.
							if (jsonObject.has("isMoveForHunger")){
								jobValues.put("isMoveForHunger", jsonObject.getBoolean("isMoveForHunger"));
							}
							if (jsonObject.has("boxes")){
								jobValues.put("boxesMoveforHunger", jsonObject.getInt("boxes"));
							}
							if (jsonObject.has("archiveQueue")){
								jobValues.put("archiveQueue", jsonObject.getBoolean("archiveQueue"));
							}
							if (jsonObject.has("Source")){
								jobValues.put("source", jsonObject.getString("Source"));
							}
							db.update("Jobs", jobValues, "EDCID=?", new String[]{edcid});	
						}
						else{
							// The caller's login is stored only on insert, which ties a new row to
							// the account that first synced it.
							jobValues.put("edcidLogin", login); 	
							jobValues.put("EDCID", edcid); 	
							// ID is a random UUID written only on insert. The update branch never
							// writes ID, EDCID or edcidLogin, so a job keeps its local ID and
							// owning login across syncs.
							jobValues.put("ID", UUID.randomUUID().toString()); 	  
							jobValues.put("reference", jsonObject.getString("reference"));
							jobValues.put("scac", jsonObject.getString("scac"));
							jobValues.put("name", jsonObject.getString("name")); 
							jobValues.put("FirstName", jsonObject.getString("firstname")); 
							jobValues.put("LastName", jsonObject.getString("lastname")); 
							jobValues.put("date", jsonObject.getString("date"));
							jobValues.put("packDate", jsonObject.getString("packDate"));
							jobValues.put("pickUpDate", jsonObject.getString("pickUpDate"));
							jobValues.put("deliveryDate", jsonObject.getString("deliveryDate"));
							jobValues.put("packDateTo", jsonObject.getString("packDateTo"));
							jobValues.put("pickUpDateTo", jsonObject.getString("pickUpDateTo"));
							jobValues.put("deliveryDateTo", jsonObject.getString("deliveryDateTo"));
							jobValues.put("shipmentType", jsonObject.getString("shipmentType"));
							jobValues.put("mail", jsonObject.getString("mail")); 
							jobValues.put("phone", jsonObject.getString("phone")); 
							jobValues.put("cellphone", jsonObject.getString("cellphone")); 
							jobValues.put("pickUpAddress", jsonObject.getString("pickUpAddress")); 
							jobValues.put("deliveryAddress", jsonObject.getString("deliveryAddress")); 
							jobValues.put("pickUpAddress1", jsonObject.getString("pickUpAddress1"));
							jobValues.put("deliveryAddress1", jsonObject.getString("deliveryAddress1")); 
							jobValues.put("pickUpCity", jsonObject.getString("PickupCity")); 
							jobValues.put("deliveryCity", jsonObject.getString("DeliveryCity")); 
							jobValues.put("pickUpCounty", jsonObject.getString("PickupCounty")); 
							jobValues.put("deliveryCounty", jsonObject.getString("DeliveryCounty")); 
							jobValues.put("pickUpCountry", jsonObject.getString("PickupCountry")); 
							jobValues.put("deliveryCountry", jsonObject.getString("DeliveryCountry")); 
							jobValues.put("note", jsonObject.getString("note")); 
							jobValues.put("scheduledDate", jsonObject.getString("scheduledDate")); 
							jobValues.put("scheduledTo", jsonObject.getString("scheduledTo")); 
							jobValues.put("pickupX", jsonObject.getString("pickUpX")); 
							jobValues.put("pickupY", jsonObject.getString("pickUpY")); 
							jobValues.put("deliveryX", jsonObject.getString("deliveryX")); 
							jobValues.put("deliveryY", jsonObject.getString("deliveryY")); 
							jobValues.put("status", jsonObject.getString("status")); 
							jobValues.put("pickUpZipCode", jsonObject.getString("pickUpZipCode")); 
							jobValues.put("deliveryZipCode", jsonObject.getString("deliveryZipCode")); 
							jobValues.put("pickUpState", jsonObject.getString("PickupState")); 
							jobValues.put("deliveryState", jsonObject.getString("DeliveryState")); 
							jobValues.put("additionalPickupAddress", jsonObject.getString("AdditionalPickupAddress")); 
							jobValues.put("additionalPickupCity", jsonObject.getString("AdditionalPickupCity")); 
							jobValues.put("additionalPickupCounty", jsonObject.getString("AdditionalPickupCounty")); 
							jobValues.put("additionalPickupZip", jsonObject.getString("AdditionalPickupZip")); 
							jobValues.put("additionalPickupState", jsonObject.getString("AdditionalPickupState")); 
							jobValues.put("additionalPickupCountry", jsonObject.getString("AdditionalPickupCountry")); 
							jobValues.put("additionalDeliveryAddress", jsonObject.getString("AdditionalDeliveryAddress")); 
							jobValues.put("additionalDeliveryCity", jsonObject.getString("AdditionalDeliveryCity")); 
							jobValues.put("additionalDeliveryCounty", jsonObject.getString("AdditionalDeliveryCounty")); 
							jobValues.put("additionalDeliveryZip", jsonObject.getString("AdditionalDeliveryZip")); 
							jobValues.put("additionalDeliveryState", jsonObject.getString("AdditionalDeliveryState")); 
							jobValues.put("additionalDeliveryCountry", jsonObject.getString("AdditionalDeliveryCountry")); 
							jobValues.put("OAZip", jsonObject.getString("OAZip")); 
							jobValues.put("OriginAgent", jsonObject.getString("OriginAgent")); 
							jobValues.put("OriginAgentAddress", jsonObject.getString("OriginAgentAddress")); 
							jobValues.put("OringAgentPhone", jsonObject.getString("OriginAgentPhone")); 
							jobValues.put("OringAgentEmail", jsonObject.getString("OriginAgentEmail")); 
							jobValues.put("DAZip", jsonObject.getString("DAZip")); 
							jobValues.put("DestinationAgent", jsonObject.getString("DestinationAgent")); 
							jobValues.put("DestinationAgentAddress", jsonObject.getString("DestinationAgentAddress")); 
							jobValues.put("DestinationAgentPhone", jsonObject.getString("DestinationAgentPhone")); 
							jobValues.put("BookingAgent", jsonObject.getString("BookingAgent")); 
							jobValues.put("BookingAddress", jsonObject.getString("BookingAddress")); 
							jobValues.put("BookingPhone", jsonObject.getString("BookingPhone")); 
							jobValues.put("BookingEmail", jsonObject.getString("BookingEmail")); 
							jobValues.put("lineHaulDiscount", jsonObject.getString("LineHaulDiscount")); 
							jobValues.put("sitDiscount", jsonObject.getString("SITDiscount")); 
							jobValues.put("storageRequerid", jsonObject.getString("StorageRequired")); 
							jobValues.put("branch", jsonObject.getString("branch")); 
							jobValues.put("miles", jsonObject.getString("miles")); 
							jobValues.put("omiles", jsonObject.getString("oMiles")); 
							jobValues.put("dmiles", jsonObject.getString("dMiles")); 
							jobValues.put("isSurvey", jsonObject.getString("IsSurvey")); 
							jobValues.put("isInventory", jsonObject.getString("IsInventory")); 
							jobValues.put("isRepair", jsonObject.getString("IsRepair")); 
							jobValues.put("progear", jsonObject.getString("Progear")); 
							jobValues.put("sprogear", jsonObject.getString("SpouseProgear")); 	
							jobValues.put("shipmentIdMovestar", jsonObject.getString("ShipmentId"));
							if (jsonObject.has("isMoveForHunger")){
								jobValues.put("isMoveForHunger", jsonObject.getBoolean("isMoveForHunger"));
							}
							if (jsonObject.has("boxes")){
								jobValues.put("boxesMoveforHunger", jsonObject.getInt("boxes"));
							}
							if (jsonObject.has("archiveQueue")){
								jobValues.put("archiveQueue", jsonObject.getBoolean("archiveQueue"));
							}
							if (jsonObject.has("Source")){
								jobValues.put("source", jsonObject.getString("Source"));
							}
							db.insert("Jobs", null, jobValues); 
							
						}
    					// Calendar writes go through the content resolver and are not covered by
    					// the database transaction. Without calendar permission the jobs are still
    					// stored, but no event is touched.
    					if (Util.checkPermissionCalendar(_context)){
    						String title="";
    						// IsSurvey takes precedence, so a job flagged YES for both gets a
    						// Survey title.
    						if (jsonObject.getString("IsSurvey").equals("YES")){
    							title="Survey for "+jsonObject.getString("name");
    						}else{
    							if (jsonObject.getString("IsInventory").equals("YES")){
    								title="Inventory for "+jsonObject.getString("name");
    							}
    						}
    								
    						// Only a job whose trimmed status is scheduled and whose scheduledDate
    						// is not blank gets an event. Jobs with other statuses leave any
    						// existing event as it is.
    						if (jsonObject.getString("status").trim().equals("scheduled")&&!jsonObject.getString("scheduledDate").trim().equals("")){
    							// Events are matched by title alone, so jobs with the same name
    							// and the same survey or inventory type resolve to one event. A
    							// job that is neither gets an empty title and is matched against
    							// events titled "".
    							Cursor cursor2 =_context.getContentResolver().query(CalendarContract.Events.CONTENT_URI, new String[]{CalendarContract.Events._ID, CalendarContract.Events.TITLE, CalendarContract.Events.EVENT_LOCATION, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND}, CalendarContract.Events.TITLE + " = ?", new String[] {title}, null);
    							try {	
	        						String to="";
	        						// A blank scheduledTo is replaced by a value Util derives from
	        						// scheduledDate and 60.
	        						if (!jsonObject.getString("scheduledTo").trim().equals("")){
	        							to=jsonObject.getString("scheduledTo");
	        						}else{
	        							to=Util.addedOrLessMinutesToScheduled(jsonObject.getString("scheduledDate"), 60);
	        						}
	        						if (cursor2 != null && cursor2.moveToNext()) {
	        							int idCurso=cursor2.getInt(cursor2.getColumnIndex(CalendarContract.Events._ID));
	        							calendar.updateEventV2(_context, edcid, jsonObject.getString("scheduledDate").trim(), to.trim(), 60, idCurso, title, jsonObject.getString("pickUpAddress1"), jsonObject.getString("phone"));
	        						}else{
	        							calendar.createEventV2(edcid,jsonObject.getString("name"),jsonObject.getString("scheduledDate"),to,jsonObject.getString("pickUpAddress1"),jsonObject.getString("phone"),60,title);
	        						}
	        									
	        							
	        					} catch (SQLiteException e) {
	        						// A calendar query failure is only logged. The job row written
	        						// above stays in the transaction.
	        						e.printStackTrace();
	        					} finally{
	        						if(cursor2 != null)
	        							cursor2.close();
	        					}
    						}
    					}
    				}catch (SQLiteException e){
    					// An SQLite error in one entry is only logged, and the loop goes on with
    					// the next entry. A JSONException instead leaves the loop through the
    					// outer catch.
    					e.printStackTrace();
    				}finally{
    					// Closed on every iteration, so each entry's lookup cursor is released
    					// before the next query.
    					if(cursor != null)
							cursor.close();
    				}
    				
    			}
    			
    		}else{
    			if (status.equals("error")){
    	    		// The description is read but not passed on, so callers see true just as for a
    	    		// successful sync.
    	    		obj.getString("description");
                    
    			}
    		}
    		}catch (JSONException e){
    			e.printStackTrace();
    		}

    		// This is reached for every status, so a response that is not ok commits an empty
    		// transaction.
    		db.setTransactionSuccessful();
	        db.endTransaction();
	        
	        // true only means a response arrived, not that any job was stored. false is returned
	        // only when the client returned null.
	        return true;
        }
        else{
        	return false;
        }
    	
	}
	
}
