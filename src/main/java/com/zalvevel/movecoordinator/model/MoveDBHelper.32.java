package com.zalvevel.movecoordinator.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import java.util.HashMap;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

public class MoveDBHelper extends SQLiteOpenHelper {

	private Context _context;

	/**
	 * CREAR PACKING DETAIL ESTIMATE
	 * @param map
	 * @return
	 */
	public String createPackingDetailEstimate(HashMap<String, String> map){
		
		SQLiteDatabase db = this.getWritableDatabase();
		String uuid = "";

		Log.d("MoveDBHelper","Create packing");

		try{

			// This uuid is not written into any column of the row inserted below.
			uuid = UUID.randomUUID().toString();
			db.beginTransaction();


			ContentValues values = new ContentValues();
			// The detail row is linked to its estimate through estimateDetailId, which takes the
			// map's estimateId.
			values.put("estimateDetailId",map.get("estimateId"));
			values.put("itemId",map.get("itemId"));

			// quantity, price, laborPrice, subTotalPacking, unpackQuantity and unpackLaborPrice
			// must parse as doubles. subtotalUnpacking, subtotal, tax and total are stored exactly
			// as the strings given.
			values.put("quantity",Double.valueOf(map.get("quantity")));
			values.put("price",Double.valueOf(map.get("price")));
			values.put("laborPrice",Double.valueOf(map.get("laborPrice")));

			values.put("subTotalPacking",Double.valueOf(map.get("subTotalPacking")));

			values.put("unpackQuantity",Double.valueOf(map.get("unpackQuantity")));
			values.put("unpackLaborPrice",Double.valueOf(map.get("unpackLaborPrice")));
			values.put("subtotalUnpacking",map.get("subtotalUnpacking"));

			values.put("subtotal",map.get("subtotal"));
			values.put("tax",map.get("tax"));

			values.put("total",map.get("total"));

			db.insert("EstimatePackingDetail", null, values);

			db.setTransactionSuccessful();
		}catch(SQLiteException e){
			e.printStackTrace();
		}finally{
			db.endTransaction();
		}
		return uuid;

	}
	
	
	/**
	 * ACTUALIZAR VALOR TOTAL PARA EL ESTIMATE MODIFICADO
	 * @param edcid_login
	 * @param estimateId
	 * @param total
	 */
	public void updateValueEstimate(String edcid_login,String estimateId, double total){
		
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();

		try{
			String[] args = {edcid_login,estimateId};

			ContentValues values = new ContentValues();
			values.put("total",total);

			// Only the total column is changed. If no row matches, nothing is updated and no error
			// is raised.
			db.update("Estimates", values, "edcidLogin=? and idEstimate=?",args);
			db.setTransactionSuccessful();
		}catch(SQLiteException e){
			e.printStackTrace();
		}finally{
			db.endTransaction();
		}
	}
	
	
	
	/**
	 * Obtener el siguiente correlativo para los estimados desde el ultimo
	 * @param edcid_login
	 * @param edcid
	 * @return
	 */
	public int getNextCorrelativeEstimate(String edcid_login,String edcid){

		Cursor cur = null;
		int next = 1;

		SQLiteDatabase db = this.getReadableDatabase();
		
		String[] args = {edcid_login,edcid};

		// Sorting by correlative DESC puts the highest existing value in the first row. For
		// example, if the last value is 7, the method returns 8. With no rows for this login and
		// edcid, it returns 1.
		cur = db.query("Estimates", null, "edcidLogin=? AND edcid=?", args,null, null, "correlative DESC", null);

		try{
			if(cur!= null && cur.getCount() > 0){

				if(cur.moveToNext()){

					int lastC = cur.getInt(cur.getColumnIndex("correlative"));

					next = lastC + 1;
				}
			}
		}catch(SQLiteException e){
			e.printStackTrace();
		}finally{
			if(cur != null){
				cur.close();
			}
		}

		return next;
	}
	
	
	/**
	 * AGREGO LOS ITEMS PARA LA ESTIMACION 
	 * @param map
	 * @return
	 */
	public String createEstimateItemDetail(HashMap<String, String> map){
		
		SQLiteDatabase db = this.getWritableDatabase();

		db.beginTransaction();

		// The generated id is written into the row's id column, so the returned value can be used
		// to find this row.
		String uuid = UUID.randomUUID().toString();

		ContentValues values = new ContentValues();

		values.put("edcid_login",map.get("edcidLogin"));
		values.put("edcid",map.get("edcid"));
		values.put("id",uuid);
		values.put("parentId",map.get("parentId"));
		values.put("estimatedId",map.get("estimateId"));
		values.put("categoryId",map.get("categoryId"));
		values.put("itemId",map.get("itemId"));
		// Every field read with Double.valueOf must be present and numeric. Otherwise the call
		// throws before the insert happens.
		values.put("qtySource1",Double.valueOf(map.get("qtySource1")));
		values.put("qtySource2",Double.valueOf(map.get("qtySource2")));

		values.put("price",Double.valueOf(map.get("price")));
		values.put("subtotal",Double.valueOf(map.get("subtotal")));
		values.put("tax",Double.valueOf(map.get("tax")));
		values.put("description",map.get("description"));
		values.put("total",Double.valueOf(map.get("total")));
		
		if(map.containsKey("isPacking")){
			values.put("isPacking",Integer.valueOf(map.get("isPacking")));
		}
		
		if(map.containsKey("automatic")){
			values.put("isAutomatic",map.get("automatic"));
		}
		
		
		
		// spname is never left unset. A missing key is stored as an empty string.
		if(map.containsKey("spname")){
			values.put("spname", map.get("spname"));
		}else{
			values.put("spname","");
		}
		
		// insert returns -1 when the row cannot be written. Any positive rowid counts as success,
		// and only then is the transaction committed.
		long inserted = db.insert("EstimatedItemDetail", null, values);

		if(inserted > 0){
			
			db.setTransactionSuccessful();
			db.endTransaction();

			return uuid;
			
		}else{
			db.endTransaction();
			// An empty string tells the caller the item detail was not stored. The transaction is
			// ended without being marked successful, so it rolls back.
			uuid = "";
		}
		
		return uuid;
	}
	
	/**
	 * Obtener informacion del servicio del catalogo
	 * @param edc_id
	 * @param id
	 * @return
	 */
	public Cursor getCatalogAccessInfoPerId(String edc_id,String id){
		
		Cursor cur = null;

		SQLiteDatabase db = this.getReadableDatabase();

		cur = db.query("CatalogAccess", null, "edcidLogin=? AND ID=?", new String[]{edc_id,id},null, null, null);
		
		if(cur != null){
			// getCount forces the lazy cursor to run its query and fill its window before the
			// cursor is handed back.
			cur.getCount();
		}
		return cur;
	}
	/**
	 * Obtener informacion del servicio del catalogo
	 * @param edc_id
	 * @param id
	 * @param type
	 * @return
	 */
	public Cursor getCatalogOtherbyId(String edc_id,String id, String type){
		
		Cursor cur = null;

		SQLiteDatabase db = this.getReadableDatabase();

		// Only rows whose d column is "0" are returned.
		cur = db.query("CatalogOthers", null, "edcidLogin=? AND ID=? AND type=? AND d=?", new String[]{edc_id,id,type,"0"},null, null, null);

		return cur;

	}

	/**
	 * Crear una esimación
	 *
	 * @param edcidLogin
	 * @param edcid
	 * @param map
	 * @return
	 */
	public String createEstimate(String edcidLogin, String edcid, HashMap<String, String> map) {
		
		SQLiteDatabase db = this.getWritableDatabase();

		db.beginTransaction();

		String idEstimate = "";

		try {

			idEstimate = UUID.randomUUID().toString();

			ContentValues values = new ContentValues();

			values.put("edcidLogin", edcidLogin);
			values.put("edcid", edcid);
			values.put("idEstimate", idEstimate);

			values.put("estimatedWeight", Double.valueOf(map.get("estimatedWeight")));
			values.put("totalCubicFeet", map.get("totalCubicFeet"));
			values.put("totalPacking", Double.valueOf(map.get("totalPacking")));
			values.put("subTotal", Double.valueOf(map.get("subTotal")));
			values.put("total", Double.valueOf(map.get("total")));
			values.put("taxTotal", Double.valueOf(map.get("taxTotal")));
			// estimateType takes its value from the map key estimateId, not from the generated
			// idEstimate.
			values.put("estimateType", map.get("estimateId"));
			values.put("tariffType", map.get("tariffType"));
			values.put("status", map.get("status"));
			values.put("notes", map.get("notes"));
			values.put("sentEstimate", map.get("sentEstimate"));
			values.put("isBooked", map.get("isBooked"));
			// correlative must parse as an integer. getNextCorrelativeEstimate yields the next
			// value for this login and edcid.
			values.put("correlative", Integer.valueOf(map.get("correlative")));

			db.insert("Estimates", null, values);

			db.setTransactionSuccessful();

		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}

		// The id is generated before the insert. It is returned even when the SQLiteException
		// branch rolls the insert back.
		return idEstimate;
	}
	
	/**
	 * Restaurar queue en tabla jobs
	 * @param edc_id
	 */
	public void restoreAllArchiveQueueInventory(String edc_id){

		SQLiteDatabase db = this.getReadableDatabase();

		db = this.getWritableDatabase();

		db.beginTransaction();

		try{
			
			String[] args = {edc_id,"NO","YES"};
			
			ContentValues values = new ContentValues();
			values.put("archiveQueue", 0);
			// Only archived inventory jobs that are not surveys are affected. Setting archiveQueue
			// back to 0 makes them visible again to the getInventories queries.
			db.update("Jobs", values, "edcidLogin=? AND isSurvey=? AND isInventory=? AND archiveQueue= 1", args);
			db.setTransactionSuccessful();
			
		}catch(SQLiteException e){
			e.printStackTrace();
		}finally{
			db.endTransaction();
		}	
	}
	
	
	/**
	 * Obtener inventary archive
	 * @return
	 */
	public int getAmountJobsInventoryArchive(String edc_id){
		
		int amount = 0;
		
		Cursor cur = null;
		
		SQLiteDatabase db = this.getReadableDatabase();
		
		String[] args = new String[1];

		args[0] = edc_id;
		
		// The filter matches restoreAllArchiveQueueInventory, so this count equals the number of
		// rows that method would restore.
		cur = db.query("Jobs", null, "edcidLogin=? AND isSurvey='NO' AND isInventory='YES' AND archiveQueue=1", args, null, null, null);
		
		try {
			
			if(cur != null && cur.getCount() > 0){
				amount = cur.getCount();
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			if(cur != null){
				cur.close();
			}
		}
		return amount;
	}
	

	public Cursor getInventoryDeleted(String edcid_login){

		Cursor cur = null;

		SQLiteDatabase db = this.getReadableDatabase();

		String[] args = {edcid_login};

		// Rows sort by reference in three groups, highest first: non-empty reference (3), then
		// empty string (2), then NULL (1). Within a group, rows sort by scheduledDate and then
		// name.
		cur = db.query("Jobs", null, "edcidLogin=? AND isInventory= 'YES' AND status='DELETED'", args, null, null, "CASE WHEN reference IS NULL THEN 1 WHEN  reference= '' THEN 2 ELSE 3 END DESC, scheduledDate ASC,name ASC");
		return cur;
	}

	/**
	 * Obtener valores de la table syncronize
	 * @param edcid_login
	 * @return
	 */
	public Cursor getSynchronize(String edcid_login){

		Cursor cur = null;

		SQLiteDatabase db = this.getReadableDatabase();

		String[] args = {edcid_login};

		cur = db.query("Synchronize", null, "edcidLogin=?", args, null, null, null);

		// Returns null instead of an empty cursor, so callers must check for null before reading.
		if(cur != null && cur.getCount() > 0){
			return cur;
		}else{
			return null;
		}
	}

	/**
	 * Metodo para borrar todos los datos de la table Synchronize
	 * @param edcidLogin
	 */
	public void deleteSynchronize(String edcidLogin){

		SQLiteDatabase db = this.getWritableDatabase();

		String where = "edcidLogin=?";
		String[] args =  {edcidLogin};

		db.beginTransaction();

		// Removes every Synchronize row for the login, across all edcids.
		db.delete("Synchronize", where, args);

		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * Metodo para borrar los datos de la table Synchronize de un edcid
	 * @param edcidLogin
	 * @param edcid
	 */
	public void deleteSynchronizeByEDCID(String edcidLogin, String edcid) {

		SQLiteDatabase db = this.getWritableDatabase();

		String where = "edcidLogin=? AND edcid=?";
		String[] args = {edcidLogin, edcid};

		db.beginTransaction();

		db.delete("Synchronize", where, args);

		db.setTransactionSuccessful();
		db.endTransaction();
	}

	//---------->JOBS
	
	/**
	 * Obtener las millas entre dos codigos postales
	 * @param from_zip
	 * @param to_zip
	 * @return
	 */
	public Cursor getZipMiles(String from_zip, String to_zip){
		
		Cursor cur = null;

		SQLiteDatabase db = this.getReadableDatabase();

		String[] args = {from_zip,to_zip};

		cur = db.query("ZMiles", null, "fromZip=? AND toZip=?", args, null, null, null);
		
		// Returns null when the from/to zip pair has no row. The pair is matched in the given
		// direction only.
		if(cur != null && cur.getCount() > 0){
			return cur;
		}
		else{

			return null;
		}
		
	}

	public void createJsonNewJob(String edcidLogin, String edcid, HashMap<String, String> map, String type){
		
		JSONObject jsonMotherObject = new JSONObject();
		
		try {
			
			jsonMotherObject.put("additionalDeliveryCity", map.get("additionalDeliveryCity"));
			jsonMotherObject.put("additionalDeliveryCounty", map.get("additionalDeliveryCounty"));
			jsonMotherObject.put("additionalDeliveryState", map.get("additionalDeliveryState"));
			jsonMotherObject.put("additionalDeliveryStreet", map.get("additionalDeliveryStreet"));
			jsonMotherObject.put("additionalDeliveryZipcode",map.get("additionalDeliveryZipCode"));
			jsonMotherObject.put("additionalPickupCity",map.get("additionalPickupCity"));
			jsonMotherObject.put("additionalPickupCounty",map.get("additionalPickupCounty"));
			jsonMotherObject.put("additionalPickupState",map.get("additionalPickupState"));
			jsonMotherObject.put("additionalPickupStreet",map.get("additionalPickupStreet"));
			jsonMotherObject.put("additionalPickupZipcode",map.get("additionalPickupZipCode"));
			jsonMotherObject.put("branch",map.get("branch"));
			jsonMotherObject.put("cellphone",map.get("cellphone"));
			jsonMotherObject.put("comments", map.get("comments"));
			jsonMotherObject.put("date",map.get("date"));
			jsonMotherObject.put("deliveryCity",map.get("deliveryCity"));
			jsonMotherObject.put("deliveryCounty",map.get("deliveryCounty"));
			jsonMotherObject.put("deliveryState",map.get("deliveryState"));
			jsonMotherObject.put("deliveryStreet",map.get("deliveryStreet"));
			// JSON keys do not always match map keys. deliveryZipcode is read from
			// develiveryZipCode, email from mail, and rdd/rddTo from deliveryDate/deliveryDateTo.
			jsonMotherObject.put("deliveryZipcode",map.get("develiveryZipCode"));
			jsonMotherObject.put("email",map.get("mail"));
			jsonMotherObject.put("firstname",map.get("firstname"));
			jsonMotherObject.put("lastname",map.get("lastname"));
			
			// An empty miles value is sent as 0. Any other value must parse as an integer.
			if(!map.get("miles").equals("") && map.get("miles").length() > 0){
				jsonMotherObject.put("miles", Integer.valueOf(map.get("miles")));
			}else{
				jsonMotherObject.put("miles", 0);
			}
			
			jsonMotherObject.put("packDate",map.get("packDate"));
			
			// An empty value or the literal "None" is sent as an empty packDateTo.
			if(map.get("packDateTo").equals("") || map.get("packDateTo").equals("None"))
				jsonMotherObject.put("packDateTo", "");
			else
				jsonMotherObject.put("packDateTo", map.get("packDateTo"));
			
			jsonMotherObject.put("phone",map.get("phone"));
			jsonMotherObject.put("pickupCity",map.get("pickupCity"));
			jsonMotherObject.put("pickupCounty",map.get("pickupCounty"));
			jsonMotherObject.put("pickupDate",map.get("pickupDate"));
			jsonMotherObject.put("pickupDateTo", map.get("pickupDateTo"));
			jsonMotherObject.put("pickupState", map.get("pickupState"));
			jsonMotherObject.put("pickupStreet", map.get("pickupStreet"));
			jsonMotherObject.put("pickupZipcode", map.get("pickupZipCode"));
			jsonMotherObject.put("rdd", map.get("deliveryDate"));
			jsonMotherObject.put("rddTo", map.get("deliveryDateTo"));
			
			// scheduledTo is sent under the JSON key scheduleDateTo. Empty or "None" becomes an
			// empty string.
			if(map.get("scheduledTo").equals("") || map.get("scheduledTo").equals("None"))
				jsonMotherObject.put("scheduleDateTo", "");
			else
				jsonMotherObject.put("scheduleDateTo", map.get("scheduledTo"));
				
			jsonMotherObject.put("scheduledDate", map.get("scheduledDate"));
			jsonMotherObject.put("Referral", map.get("Referral"));
			jsonMotherObject.put("ReferralDetail", map.get("ReferralDetail"));
			
			JSONObject jobFileResponse = null;
			
			// Any type other than "new" is sent as an edit of an existing job.
			if(type.equals("new")){
				
				jobFileResponse = RestFulClient.jobsFileUpdateNewJob(_context, edcid, jsonMotherObject.toString());
			}
			else{
				
				jobFileResponse = RestFulClient.jobsFileUpdateEditJob(_context, edcid, jsonMotherObject.toString());
			}
			
			if(jobFileResponse!= null){
				try {
					
					// getString throws JSONException when the response has no data key. In that
					// case the success line below is not logged.
					jobFileResponse.getString("data");
					
					Log.d("MoveDBHelper","Result ws new/edit Job: "+jobFileResponse.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Obtener estimates
	 * @param edcidLogin
	 * @param edcid
	 * @param idEstimate
	 * @return
	 */
	public Cursor getEstimatedPerID(String edcidLogin, String edcid, String idEstimate){

		Cursor cur = null;

		SQLiteDatabase db = this.getReadableDatabase();

		String where = "edcidLogin=? AND edcid=? AND idEstimate=?";
		String[] args =  {edcidLogin, edcid, idEstimate};

		cur = db.query("Estimates", null, where, args, null, null, null, null);

		// Returns null when no estimate matches all three keys.
		if(cur != null && cur.getCount() > 0){
			return cur;
		}else{
			return null;
		}
	}
	
	
	/**
	 * Obtener todos los inventarios programados
	 * @param edc_id
	 * @return
	 */
	public Cursor getInventoriesScheduled(String edc_id){
		
		Cursor cur = null;
		
		SQLiteDatabase db = this.getReadableDatabase();		
		
		String[] args = {edc_id};

		// Uses the same reference grouping as getInventoryDeleted: non-empty first, then empty,
		// then NULL. Only jobs with archiveQueue=0 are listed, so archived jobs are hidden until
		// restoreAllArchiveQueueInventory resets the flag.
		cur = db.query("Jobs", null, "edcidLogin=? AND isInventory= 'YES' AND status='scheduled' AND archiveQueue=0", args, null, null, "CASE WHEN reference IS NULL THEN 1 WHEN  reference= '' THEN 2 ELSE 3 END DESC, scheduledDate ASC,name ASC");

		return cur;
	}
	
	/**
	 * Obtener todos los inventarios unscheduled
	 * @param edc_id
	 * @return
	 */
	public Cursor getInventoriesUnscheduled(String edc_id){
		
		Cursor cur = null;
		
		SQLiteDatabase db = this.getReadableDatabase();		
		
		String[] args = {edc_id};
				
		// Unscheduled jobs have no scheduledDate order, so rows fall back to name after the
		// reference grouping.
		cur = db.query("Jobs", null, "edcidLogin=? AND isInventory= 'YES' AND status='unscheduled' AND archiveQueue=0", args, null, null, "CASE WHEN reference IS NULL THEN 1 WHEN  reference= '' THEN 2 ELSE 3 END DESC, name ASC");

		return cur;
	}
	
	/**
	 * Obtener todos los inventarios completed
	 * @param edc_id
	 * @return
	 */
	public Cursor getInventoriesCompleted(String edc_id){
		
		Cursor cur = null;
		
		SQLiteDatabase db = this.getReadableDatabase();		
		
		String[] args = {edc_id};
				
		cur = db.query("Jobs", null, "edcidLogin=? AND isInventory= 'YES' AND status='completed' AND archiveQueue=0", args, null, null, "scheduledDate ASC, name ASC");

		return cur;
	}
	
	
	public Cursor getInventoriesInprogress(String edc_id){

		Cursor cur = null;

		SQLiteDatabase db = this.getReadableDatabase();		

		String[] args = {edc_id};

		cur = db.query("Jobs", null, "edcidLogin=? AND isInventory= 'YES' AND status='in_progress' AND archiveQueue=0", args, null, null, "scheduledDate ASC, name ASC");

		return cur;
	}
	
	public Cursor getInventoriesArchive(String edc_id){

		Cursor cur = null;

		SQLiteDatabase db = this.getReadableDatabase();		

		String[] args = {edc_id};

		// All archived inventory jobs are included, whatever their status or isSurvey value.
		cur = db.query("Jobs", null, "edcidLogin=? AND isInventory= 'YES' AND archiveQueue=1", args, null, null, "scheduledDate ASC, name ASC");

		return cur;
	}
	
	
	/**
	 * Obtener el maximo de elementos
	 * @param edcid_login
	 * @param status
	 * @return
	 */
	public int getAmountJobsInventory(String edcid_login,String status){

		Cursor cur = null;
		
		SQLiteDatabase db = this.getReadableDatabase();
		
		String[] args = {edcid_login,status};

		// Counts only non-survey, non-archived inventory jobs with the given status.
		cur = db.query("Jobs", null, "edcidLogin=? AND isInventory='YES' AND isSurvey='NO' AND archiveQueue= 0 AND status=?",args, null, null, null);
		
		return cur.getCount();
	}
	
	/**
	 * Obtener las preferencias del inventory, color, lote y sticker
	 * @param edc_id
	 * @param user_cuenta
	 * @return
	 */
	public Cursor getInventoryPreference(String edc_id,String user_cuenta){
		
		Cursor cur = null;
		SQLiteDatabase db = this.getReadableDatabase();
		
		cur = db.query("InventoryJobPreferences", null, "edcidLogin=? AND edcid=?",new String[]{edc_id,user_cuenta}, null, null, null);
		
		// Returns null when no preference row exists for this login and edcid.
		if(cur != null && cur.getCount() > 0){
			return cur;
		}else{
			return null;
		}
	}
	
	/**
	 * Obtener items de una locacion 
	 * @param edcid_login
	 * @param edcid
	 * @param roomId
	 * @return
	 */
	public Cursor getInventoryItemPerRoom(String edcid_login,String edcid, String roomId){
		
		Cursor cur = null;
		
		SQLiteDatabase db = this.getReadableDatabase();

		String[] args = {edcid_login,edcid,roomId};
		cur = db.query("InventoryItem", null, "edcidLogin=? AND edcid=? AND roomId=?", args, null, null, null);
		
		// Returns null for a room with no items.
		if(cur != null && cur.getCount() > 0)
			return cur;
		else
			return null;
	}
	
	/**
	 * Obtener items de una locacion 
	 * @param edcid_login
	 * @param roomId
	 * @return
	 */
	public Cursor getFullCountInventoryItemPerRoom(String edcid_login,String roomId){
		
		Cursor cur = null;
		
		SQLiteDatabase db = this.getReadableDatabase();

		String[] args = {edcid_login,roomId};
		// Unlike getInventoryItemPerRoom, this query does not filter on edcid. It counts the
		// room's items across every edcid of the login.
		cur = db.query("InventoryItem", null, "edcidLogin=? AND roomId=?", args, null, null, null);
		
		if(cur != null && cur.getCount() > 0)
			return cur;
		else
			return null;
	}
	

	/**
	 * Insertar nuevos datos para la tabla de preferencias del inventario que ya existia
	 * @param map
	 */
	public void insertInventoryPreference(HashMap<String, String> map){
		
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		
		ContentValues values = new ContentValues();
		
		values.put("edcidLogin",map.get("edcidLogin"));
		values.put("edcid", map.get("edcid"));
		values.put("initialColor", map.get("initialColor"));
		values.put("lastLot", map.get("lastLot"));
		// lastSticker must parse as an integer. The other preference values are stored as strings.
		values.put("lastSticker", Integer.valueOf(map.get("lastSticker")));
		values.put("lastColor", map.get("lastColor"));

		
		try{
			db.insert("InventoryJobPreferences", null, values);
			db.setTransactionSuccessful();
		}catch(SQLiteException e){
			e.printStackTrace();
		}finally{
			db.endTransaction();
		}
	}
	
	
	/**
	 * Obtener las imagenes de un item del inventario
	 * @param map
	 * @return
	 */
	public Cursor getInventoryItemPictures(HashMap<String, String> map){
		
		Cursor cur = null;
		SQLiteDatabase db = this.getReadableDatabase();
		cur = db.query("InventoryItemPicture", null, "edcidLogin=? AND edcid=? AND itemInventoryId=?",new String[]{map.get("edcidLogin"),map.get("edcid"),map.get("inventoryItemId")}, null, null, null,null);
		
		try{
			// A cursor with no rows is replaced by null.
			if(cur.getCount() <= 0){
				cur = null;
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
		return cur;
	}
	
	/**
	 * Borrar imagenes del InventoryPicture que pertenezan a dicho inventoryid
	 * @param edcid_login
	 * @param edcid
	 * @param itemInventoryId
	 */
	public void deleteInventoryItemPicturePerId(String edcid_login,String edcid, String itemInventoryId){

		SQLiteDatabase db = this.getWritableDatabase();

		String where = "edcidLogin=? AND edcid=? AND itemInventoryId=?";
		String[] args =  {edcid_login,edcid,itemInventoryId};

		db.beginTransaction();

		db.delete("InventoryItemPicture", where, args);

		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	/**
	 * Borrar condicion del inventario que pertenezan a dicho inventoryid
	 * @param edcid_login
	 * @param edcid
	 * @param itemInventoryId
	 */
	public void deleteInventoryItemConditionsPerId(String edcid_login,String edcid, String itemInventoryId){

		SQLiteDatabase db = this.getWritableDatabase();

		String where = "edcidLogin=? AND edcid=? AND itemInventoryId=?";
		String[] args =  {edcid_login,edcid,itemInventoryId};

		db.beginTransaction();

		db.delete("InventoryItemConditions", where, args);

		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	/**
	 * Borrar ITEM PER ID
	 */
	public void deleteInventoryItemPerId(String edcidLogin,String edcid, String id){

		SQLiteDatabase db = this.getWritableDatabase();

		String where = "edcidLogin=? AND edcid=? AND id=?";
		String[] args =  {edcidLogin,edcid,id};

		db.beginTransaction();

		db.delete("InventoryItem", where, args);

		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	
	
	/**
	 * Obtener el alias de una locacion
	 * @param map
	 * @return
	 */
	public Cursor getAliasRoomInventory(HashMap<String, String> map){
		
		Cursor cur = null;

		SQLiteDatabase db = this.getReadableDatabase();

		// The column is matched as roomdId, while the map key is roomId.
		cur = db.query("InventoryRoomInformation", null, "edcidLogin=? AND edcid=? AND roomdId=?", new String[]{map.get("edcidLogin"),map.get("edcid"),map.get("roomId")}, null, null, null);

		if(cur != null && cur.getCount() > 0){
			return cur;
		}else{
			return null;
		}
	}

}
