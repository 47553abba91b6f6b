package com.zalvevel.movecoordinator.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

public class MoveDBHelper extends SQLiteOpenHelper {
	
	private Context _context;
	
	/**
	 * Returns "ok" only when the service answered with status "ok". A null response, or a reply
	 * missing either "status" or "description", gives "error", even when the status would have
	 * been "ok".
	 */
	public String rescheduled(String edcidLogin, String edcid){
		JSONObject result_ws = null;
		result_ws = RestFulClient.ReScheduled(_context, edcidLogin, edcid);
		String result = "ok";
		
		if(result_ws != null){
			try {
				String sStatus = result_ws.getString("status");
				String sDescription = result_ws.getString("description");
				
				if(!sStatus.equals("ok")){
					Log.d("MoveDBHelper", "status " + sStatus + " description: " + sDescription);
					result = "error";
				    
				}else{
					Log.d("MoveDBHelper", "result ws rescheduled: " + result_ws.toString());
				}
				
			} catch (JSONException e) {
				result = "error";
				e.printStackTrace();
			}
		}else{
			result = "error";
		}
		
		return result;
		
	}
	
	/**
	 * Sets the job to "scheduled" and returns the number of rows changed, which is 0 when no job
	 * has this EDCID.
	 */
	public int updateScheduledJob(String edcid, String scheduledDate, String scheduledTo){
		
		SQLiteDatabase db = this.getWritableDatabase();
		
		db.beginTransaction();
		
		String whereClause = "EDCID = ?"; 
		String[] whereArgs = {edcid};
		int rows_updated = 0;
		
		ContentValues values = new ContentValues();
		
		values.put("scheduledDate", scheduledDate);
		values.put("scheduledTo", scheduledTo);
		values.put("status", "scheduled");
		
		rows_updated = db.update("Jobs", values, whereClause, whereArgs);
		
		db.setTransactionSuccessful();
		db.endTransaction();

		return rows_updated;
	}
	
	/**
	 * Returns null instead of an empty cursor. A non-null result is open, and the caller must
	 * close it.
	 */
	public Cursor getSynchronize(String edcidLogin, String edcid, String type, String action){
		
		SQLiteDatabase db = this.getReadableDatabase();
		
        Cursor cursor = null;
        
        String selection = "edcidLogin=? AND edcid=? AND type=? AND _action=?";
		String[] selectionArgs = {edcidLogin, edcid, type, action};
		
		cursor = db.query("Synchronize", null, selection, selectionArgs, null, null, null);
		
		if(cursor != null){
			if(cursor.getCount() > 0){
				return cursor;
			}
		}
		
		return null;
	}
	
	
	/**
	 * Matches on login and edcid only, so every Synchronize row for that pair gets the new type,
	 * action and status. The map key "action" is written to column "_action".
	 */
	public void updateSynchronize(HashMap<String, String> user){
		
		String whereClause = "edcidLogin=? AND edcid=?"; 
		String[] whereArgs = {user.get("edcidLogin"), user.get("edcid")};
		
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues values = new ContentValues();
		
		values.put("type", user.get("type"));
		values.put("_action", user.get("action"));
		values.put("status", user.get("status"));
		
		db.beginTransaction();
		
		db.update("Synchronize", values, whereClause, whereArgs);
		
		db.setTransactionSuccessful();
		db.endTransaction();
		
	}
	
	
	/**
	 * The map key "action" is stored in column "_action". insert returns -1 on failure, and that
	 * value is only logged.
	 */
	public void insertSynchronize(HashMap<String, String> user){
		
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues values = new ContentValues();
		
		values.put("edcidLogin", user.get("edcidLogin"));
		values.put("edcid", user.get("edcid"));
		values.put("estimateId", user.get("estimateId"));
		values.put("type", user.get("type"));
		values.put("_action", user.get("action"));
		values.put("status", user.get("status"));
		
		db.beginTransaction();
		
		long idres = db.insert("Synchronize", null, values);
		Log.d("MoveDBHelper", "insert synchronize: " + idres);
		
		db.setTransactionSuccessful();
		db.endTransaction();
		
		
	}
	
	
	/**
	 * Catalog rows created by the app start with e and d set to "0", and _from set to "app".
	 * getItemsIsSurvey lists only rows with d = "0".
	 */
	public void createItemCatalogCartonsSurvey(String edcidLogin, String ID, String name, double cubicFeet, String isSurvey) {
		
		SQLiteDatabase db = this.getWritableDatabase();
		
		db.beginTransaction();
		
		
		ContentValues values = new ContentValues();
 
        values.put("edcidLogin", edcidLogin);
		values.put("ID", ID);
		values.put("name", name);
		values.put("cubicFeet", cubicFeet);
		values.put("isBulky", "NO");
		values.put("isSurvey", isSurvey);
		values.put("isInventory", "NO");
		values.put("isRepair", "NO");
		values.put("e", "0");
		values.put("d", "0");
		values.put("_from", "app");

        db.insert("CatalogCartons", null, values);
        
        db.setTransactionSuccessful();
        
        db.endTransaction();
	}
	
	
	/**
	 * Bulky survey items share the CatalogItem table but carry isBulky "YES", so getItemsIsSurvey
	 * leaves them out.
	 */
	public void createItemCatalogItems_BulkySurvey(String edcidLogin, String ID, String name, double cubicFeet) {
		
		SQLiteDatabase db = this.getWritableDatabase();
		
		db.beginTransaction();
		
		
		ContentValues values = new ContentValues();
 
		values.put("edcidLogin", edcidLogin);
		values.put("ID", ID);
		values.put("name", name);
		values.put("cubicFeet", cubicFeet);
		values.put("isBulky", "YES");
		values.put("isSurvey", "YES");
		values.put("isInventory", "NO");
		values.put("isRepair", "NO");
		values.put("e", "0");
		values.put("d", "0");
		values.put("_from", "app");

		db.insert("CatalogItem", null, values);
		     
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	
	public void createItemCatalogItemsSurvey(String edcidLogin, String ID, String name, double cubicFeet) {
		
		SQLiteDatabase db = this.getWritableDatabase();
		
		db.beginTransaction();
		
		
		ContentValues values = new ContentValues();
 
        values.put("edcidLogin", edcidLogin);
		values.put("ID", ID);
		values.put("name", name);
		values.put("cubicFeet", cubicFeet);
		values.put("isBulky", "NO");
		values.put("isSurvey", "YES");
		values.put("isInventory", "NO");
		values.put("isRepair", "NO");
		values.put("e", "0");
		values.put("d", "0");
		values.put("_from", "app");

        db.insert("CatalogItem", null, values);
        
        db.setTransactionSuccessful();
        
        db.endTransaction();
	}
	
	public void createItemCatalogRooms(String edcidLogin, String ID, String name, String roomOrder) {
		
		SQLiteDatabase db = this.getWritableDatabase();
		
		db.beginTransaction();
		
		
		ContentValues values = new ContentValues();
 
        values.put("edcidLogin", edcidLogin);
		values.put("ID", ID);
		values.put("name", name);
		values.put("roomOrder", roomOrder);
		values.put("e", "0");
		values.put("d", "0");
		values.put("_from", "app");

		db.insert("CatalogAreas", null, values);     
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	/**
	 * Unlike the lookup methods, this returns the cursor even when it is empty, and the caller
	 * closes it.
	 */
	public Cursor getItemsIsSurvey(String edcidLogin){
		
		SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        String selection = "edcidLogin=? AND isSurvey = 'YES' AND isBulky = 'NO' AND d =?";
		String[] selectionArgs = {edcidLogin, "0"};
		cursor = db.query("CatalogItem", null, selection, selectionArgs, null, null, "name COLLATE NOCASE ASC");
        return cursor;
		
	}
	
	/**
	 * All three keys must match, both the row id _id and the catalog ID, or nothing is deleted.
	 */
	public void deleteCarton(String edcidLogin, int ID, String cartonID) {
		
		SQLiteDatabase db = this.getWritableDatabase();
		
		db.beginTransaction();
		db.delete("CatalogCartons", "edcidLogin=? AND _id=? AND ID=?", new String[]{edcidLogin, String.valueOf(ID), cartonID}); 
		db.setTransactionSuccessful();
		db.endTransaction();
 
	}
	
	public void deleteItem(String edcidLogin, int ID, String itemID) {
		
		SQLiteDatabase db = this.getWritableDatabase();
		
		db.beginTransaction();
		db.delete("CatalogItem", "edcidLogin=? AND _id=? AND ID=?", new String[]{edcidLogin, String.valueOf(ID), itemID}); 
		db.setTransactionSuccessful();
		db.endTransaction();
 
	}
	
	public void deleteItemBulky(String edcidLogin, int ID, String itemID) {
		
		SQLiteDatabase db = this.getWritableDatabase();
		
		db.beginTransaction();
		db.delete("CatalogItem", "edcidLogin=? AND _id=? AND ID=?", new String[]{edcidLogin, String.valueOf(ID), itemID}); 
		db.setTransactionSuccessful();
		db.endTransaction();
 
	}
	
	public void deleteRoom(String edcidLogin, int ID, String roomID) {
		
		SQLiteDatabase db = this.getWritableDatabase();
		
		db.beginTransaction();
		db.delete("CatalogAreas", "edcidLogin=? AND _id=? AND ID=?", new String[]{edcidLogin, String.valueOf(ID), roomID}); 
		db.setTransactionSuccessful();
		db.endTransaction();
 
	}
	
	/**
	 * Returns the "selected" value of the first matching row, or "" when no row exists or the
	 * query fails.
	 */
	public String getFavoriteItemLocalSelected(String edcidLogin, String roomID, String itemID){
		
		String result = "";
        
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = null;
        
		c = db.query("CatalogsFavoriteItemsLocal", null, "edcidLogin=? AND roomEdcid=? AND itemEdcid=?", 
				new String[] {edcidLogin, roomID, itemID}, null, null, null);
											
		
        try{
        	if (c != null){
        		if(c.getCount() > 0){
        	 		if (c.moveToNext()) {
        	 			result = c.getString(c.getColumnIndex("selected"));
        	 		}
                }
        	}
        }catch(SQLiteException s){
		         s.printStackTrace();
		}finally{
			if (c != null)c.close();
		}
		
        return result;
	}
	
	/**
	 * True only while an unread favorite (readed = 'NO') exists for these keys.
	 */
	public boolean getFavoriteItem(String edcidLogin, String roomID, String itemID){
		
		boolean result = false;
        
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = null;
        
        c = db.query("CatalogsFavoriteItems", null, "edcidLogin=? AND roomEdcid=? AND itemEdcid=? AND readed='NO'", 
				new String[] {edcidLogin, roomID, itemID}, null, null, null, null);
 
        try{
        	if (c != null){
        		if(c.getCount() > 0)
                	result = true;
        	}
        }catch(SQLiteException s){
		         s.printStackTrace();
		}finally{
			if (c != null)c.close();
		}
		
        return result;
	}
	
	/**
	 * After this runs, getFavoriteItem returns false for the same keys.
	 */
	public void updateFavoriteItems_Readed(String edcidLogin, String roomID, String itemID){
		
		SQLiteDatabase db = this.getWritableDatabase();
		try{
			db.beginTransaction();
						
			String whereClause = "edcidLogin=? AND roomEdcid=? AND itemEdcid=?"; 
			String[] whereArgs = {edcidLogin, roomID, itemID};
			
			ContentValues values = new ContentValues();
		
			values.put("readed", "YES");
			
			db.update("CatalogsFavoriteItems", values, whereClause, whereArgs);
			
			db.setTransactionSuccessful();
			db.endTransaction();
		}catch(SQLiteException s){
	         s.printStackTrace();
		}
	}
	
	
	public void updateCatalogFavoriteItemsLocal(String edcidLogin, String roomID, 
			String itemID, String selected){
		
		SQLiteDatabase db = this.getWritableDatabase();
		try{
			db.beginTransaction();
						
			String whereClause = "edcidLogin=? AND roomEdcid=? AND itemEdcid=?"; 
			String[] whereArgs = {edcidLogin, roomID, itemID};
			
			ContentValues values = new ContentValues();
		
			values.put("selected", selected);
			
			db.update("CatalogsFavoriteItemsLocal", values, whereClause, whereArgs);
			
			db.setTransactionSuccessful();
			db.endTransaction();
		}catch(SQLiteException s){
	         s.printStackTrace();
		}
	}
	
	
	/**
	 * Returns null when no Item row matches; otherwise an open cursor that the caller closes.
	 */
	public Cursor existsItem(String edcidLogin, String roomId, String itemId){
		
		SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        String selection = "edcidLogin=? AND roomId=? AND itemId=?";
		String[] selectionArgs = {edcidLogin, roomId, itemId};
		
		cursor = db.query("Item", null, selection, selectionArgs, null, null, null, null);
	    
		if(cursor != null){
			if(cursor.getCount() > 0){
				return cursor;
			}
		}
		
		return null;
				
	}
	
	/**
	 * The visible value is written as given, and no row changes when the keys match nothing.
	 */
	public void updateItemSelected(String edcidLogin, String roomId, String itemId, String visible){
		
		SQLiteDatabase db = null;
		db = this.getWritableDatabase();
		
		db.beginTransaction();
					
		String whereClause = "edcidLogin=? AND roomId=? AND itemId=?"; 
		String[] whereArgs = {edcidLogin, roomId, itemId};
		
		ContentValues values = new ContentValues();
	
		values.put("visible", visible);
		
		db.update("Item", values, whereClause, whereArgs);
		
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	/**
	 * Allocates the next picture number for this login and edcid and stores a PictureItemPack row
	 * named from it. Returns the picture id, or "" when anything throws. In that case the outer
	 * transaction ends without being marked successful, so the counter change made by the nested
	 * helpers is rolled back along with the insert.
	 */
	public String savePictureItemPack(String edcidLogin, String edcid, String roomId, 
			String itemId, int idDetails, String typePackage, String editEachItem){
		
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
				
		db.beginTransaction();
		
		String pictureID = "";
		
		
		try{
			// The counter helpers open nested transactions on the same database. Their work is
			// committed only when this outer transaction is marked successful.
			String correlative = this.GetNextPictureId(edcidLogin, edcid);
			//Verificar si existe el item en la tabla NextPictureId
			
			if(correlative.equals("0")){
				correlative = this.insertNextPictureId(edcidLogin, edcid, itemId);
			}else{
				this.updateNextPictureId(edcidLogin, edcid, itemId, correlative);
			}
			
			// Example: edcid "A7" with a stored next_id of "5" gives "IM_A7_5", and the counter
			// moves to 6. With no counter row yet, the first picture is "IM_A7_1".
			pictureID = "IM_" + edcid + "_" + correlative;
			
			values.put("edcidLogin", edcidLogin);
			values.put("edcid", edcid);
			values.put("roomId", roomId);
			values.put("itemId", itemId);
			values.put("detailsItemId", idDetails);
			values.put("typePackage", typePackage);
			values.put("correlative", correlative);
			values.put("pictureId", pictureID);
	 		values.put("pictureName", pictureID + ".jpg");
	 		values.put("status", "save");
	 		values.put("tempStatus", "save");
	 		values.put("editEachItem", editEachItem);
	 		
	 		db.insert("PictureItemPack", null, values);
	 		
	 		db.setTransactionSuccessful();
		
		}catch(Exception e){
			e.printStackTrace();
			return "";
		}finally{
			db.endTransaction();
			db = null;
		}
		
		return pictureID;
	}
	
	
	/**
	 * Returns next_id of the first NextPictureId row for this login and edcid, or "0" when there
	 * is none. Callers treat "0" as "no counter yet", so a stored next_id of "0" would also lead
	 * to a fresh insert.
	 */
	public String GetNextPictureId(String edcidLogin, String edcid){
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		
		Cursor cursor = null;
		String result = "0";
		
		String selection = "edcidLogin=? AND edcid=?";
		String[] selectionArgs = {edcidLogin, edcid};
		
		cursor = db.query("NextPictureId", new String[] { "next_id" }, selection, selectionArgs, null, null, null);
		
		try{
			
			if (cursor != null) {
				if (cursor.moveToNext()) {
					result = cursor.getString(cursor.getColumnIndex("next_id"));
				}
			}
			
		}catch(SQLiteException s){
	        s.printStackTrace();
	    } finally{
	    	if(cursor != null)
	        	cursor.close();
	    }
		
		db.setTransactionSuccessful();
		db.endTransaction();
		
		return result;
	}

	/**
	 * Same numbering and rollback rules as savePictureItemPack, but writes to PictureItem without
	 * typePackage or editEachItem.
	 */
	public String savePictureItem(String edcidLogin, 
			String edcid, String roomId, String itemId, int idDetails){
		
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
				
		db.beginTransaction();
		
		String pictureID = "";
		
		
		try{
			String correlative = this.GetNextPictureId(edcidLogin, edcid);
			//Verificar si existe el item en la tabla NextPictureId
			
			if(correlative.equals("0")){
				correlative = this.insertNextPictureId(edcidLogin, edcid, itemId);
			}else{
				this.updateNextPictureId(edcidLogin, edcid, itemId, correlative);
			}
			
			pictureID = "IM_" + edcid + "_" + correlative;
			
			values.put("edcidLogin", edcidLogin);
			values.put("edcid", edcid);
			values.put("roomId", roomId);
			values.put("itemId", itemId);
			values.put("detailsItemId", idDetails);
			values.put("correlative", correlative);
			values.put("pictureId", pictureID);
	 		values.put("pictureName", pictureID + ".jpg");
	 		values.put("status", "save");
	 		values.put("tempStatus", "save");
	 		
	 		db.insert("PictureItem", null, values);
	 		
	 		db.setTransactionSuccessful();
		
		}catch(Exception e){
			e.printStackTrace();
			return "";
		}finally{
			db.endTransaction();
			db = null;
		}
		
		return pictureID;
	}
	
	/**
	 * Creates the counter row with picture 1 in use and 2 as the next. The returned "1" must stay
	 * equal to the actual_id written here, because it becomes the first picture number.
	 */
	public String insertNextPictureId(String edcidLogin, String edcid, String itemId){
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		
		ContentValues values = new ContentValues();
		
		values.put("edcidLogin", edcidLogin);
		values.put("edcid", edcid);
		// This random ID only identifies the row; lookups go by edcidLogin and edcid.
		values.put("ID", UUID.randomUUID().toString());
		values.put("item_id", itemId);
		values.put("first_id", "1");
		values.put("actual_id", "1");
		values.put("next_id", "2");
		
		db.insert("NextPictureId", null, values); 
		
		db.setTransactionSuccessful();
		db.endTransaction();
		
		return "1";
	}
	
	/**
	 * Marks correlative as used and sets next_id to correlative + 1; for example, "5" gives
	 * actual_id 5 and next_id 6. A non-numeric correlative throws NumberFormatException, which the
	 * save methods catch and turn into "".
	 */
	public void updateNextPictureId(String edcidLogin, String edcid, String itemId, String correlative){
		
		SQLiteDatabase db = null;
		db = this.getWritableDatabase();
	
		db.beginTransaction();
						
		// The counter is kept per login and edcid, not per item. item_id only records the last
		// item that took a number.
		String whereClause = "edcidLogin=? AND edcid=?"; 
		String[] whereArgs = {edcidLogin, edcid};
		
		ContentValues values = new ContentValues();
	
		int next_id = Integer.valueOf(correlative) +  1;
		
		values.put("item_id", itemId);
		values.put("actual_id", correlative);
		values.put("next_id", next_id);
		
		db.update("NextPictureId", values, whereClause, whereArgs);
		
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	/**
	 * Same numbering and rollback rules as savePictureItem, but writes to PictureItemBulky.
	 */
	public String savePictureItemBulky(String edcidLogin, 
			String edcid, String roomId, String itemId, int idDetails){
		
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
				
		db.beginTransaction();
		
		String pictureID = "";
		
		
		try{
			String correlative = this.GetNextPictureId(edcidLogin, edcid);
			//Verificar si existe el item en la tabla NextPictureId
			
			if(correlative.equals("0")){
				correlative = this.insertNextPictureId(edcidLogin, edcid, itemId);
			}else{
				this.updateNextPictureId(edcidLogin, edcid, itemId, correlative);
			}
			
			pictureID = "IM_" + edcid + "_" + correlative;
			
			values.put("edcidLogin", edcidLogin);
			values.put("edcid", edcid);
			values.put("roomId", roomId);
			values.put("itemId", itemId);
			values.put("detailsItemId", idDetails);
			
			values.put("correlative", correlative);
			values.put("pictureId", pictureID);
	 		values.put("pictureName", pictureID + ".jpg");
	 		values.put("status", "save");
	 		values.put("tempStatus", "save");
	 		
	 		db.insert("PictureItemBulky", null, values);
	 		
	 		db.setTransactionSuccessful();
		
		}catch(Exception e){
			e.printStackTrace();
			return "";
		}finally{
			db.endTransaction();
			db = null;
		}
		
		return pictureID;
	}
	
	public void createItemCatalogAccessInfo(String edcidLogin, String ID, String name, String description) {
		
		SQLiteDatabase db = this.getWritableDatabase();
		
		db.beginTransaction();
		
		
		ContentValues values = new ContentValues();
 
        values.put("edcidLogin", edcidLogin);
		values.put("ID", ID);
		values.put("name", name);
		values.put("description", description);
		values.put("e", "0");
		values.put("d", "0");
		values.put("_from", "app");

        db.insert("CatalogAccess", null, values);
        
        db.setTransactionSuccessful();
        
        db.endTransaction();
	}
	
	public void createItemCatalogOthers(String edcidLogin, String ID, String name, String type) {
		
		SQLiteDatabase db = this.getWritableDatabase();
		
		db.beginTransaction();
	
		ContentValues values = new ContentValues();
 
		values.put("edcidLogin", edcidLogin);
		values.put("ID", ID);
		values.put("name", name);
		values.put("e", "0");
		values.put("d", "0");
		values.put("_from", "app");
		values.put("type", type);
				
		db.insert("CatalogOthers", null, values);
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	/**
	 * Deletes by ID across all logins, unlike deleteCatalogOthers, which also matches edcidLogin.
	 */
	public void deleteItemCatalogAccess(String ID) {
		
		SQLiteDatabase db = null;
		db = this.getWritableDatabase();
		
		String whereClause = "ID=?"; 
		String[] whereArgs = {ID};
		
		db.beginTransaction();
		
		
		db.delete("CatalogAccess", whereClause, whereArgs); 
		
		db.setTransactionSuccessful();
		db.endTransaction();
		
	}
	
	public void deleteCatalogOthers(String edcidLogin, String ID) {
		
		SQLiteDatabase db = this.getWritableDatabase();
		
		String whereClause = "edcidLogin=? AND ID=?"; 
		String[] whereArgs = {edcidLogin, ID};
		
		db.beginTransaction();
		
		db.delete("CatalogOthers", whereClause, whereArgs); 
		db.setTransactionSuccessful();
		db.endTransaction();
 
	}
	
	/**
	 * Returns null when no details row matches; otherwise an open cursor that the caller closes.
	 */
	public Cursor getItemBulky(String edcidLogin, String edcid, String itemId){
		
		SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        String selection = "edcidLogin=? AND edcid=? AND itemId=?";
		String[] selectionArgs = {edcidLogin, edcid, itemId};
		
		cursor = db.query("DetailsItemBulky", null, selection, selectionArgs, null, null, null);
	    
		if(cursor != null){
			if(cursor.getCount() > 0){
				return cursor;
			}
		}
		
		return null;
				
	}
	
	
	/**
	 * DISTINCT over itemId, editEachItem and count collapses rows that repeat all three values.
	 * Returns null when nothing matches.
	 */
	public Cursor getItemBulky(String edcidLogin, String edcid){
		
		SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        String selection = "edcidLogin=? AND edcid=?";
		String[] selectionArgs = {edcidLogin, edcid};
		String groupBy = null;
		String having = null;
		
		cursor = db.query(true, "Bulky", new String[] { "itemId", "editEachItem", "count"}, selection, selectionArgs, groupBy, having, null, null);
	    
		if(cursor != null){
			if(cursor.getCount() > 0){
				return cursor;
			}
		}
		
		return null;
	}
	
	
	/**
	 * The join matches on item id alone, so several catalog rows with the same ID, for instance
	 * under other logins, would repeat an item; DISTINCT collapses them. Returns null when nothing
	 * matches, otherwise an open cursor the caller closes.
	 */
	public Cursor getItem(String edcidLogin, String edcid){
		
		SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        
        String whereItem = "i.edcidLogin=? AND i.edcid=?";
		String[] whereArgs = {edcidLogin, edcid};
		
		// Only items that also exist in the item catalog, sorted by catalog name
		String sql = "SELECT DISTINCT " +
		        "i.itemId, i.editEachItem, i.count" +
		        " FROM Item i " +
		        "INNER JOIN CatalogItem" +
		        " ci ON i.itemId" +
		        " = ci.ID" +
		        " WHERE " + whereItem +
		        " ORDER BY name ASC";
		
		Log.d("MoveDBHelper", "edcid_login summary: " + edcidLogin);
		Log.d("MoveDBHelper", "edcid summary: " + edcid);
		Log.d("MoveDBHelper", "Query summary: " + sql);
		
		cursor = db.rawQuery(sql, whereArgs);
		
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		
		
		return null;
	}
	
	
	/**
	 * Returns an empty list when nothing matches. The join is on item id alone, so an id appears
	 * once per matching favorite row.
	 */
	public List<String> getItemsToDelete(String edcidLogin, String edcid) {
		
		SQLiteDatabase db = this.getReadableDatabase();
		
		List<String> itemIds = new ArrayList<>();
		
		// Items with a zero count whose local favorite entry is not selected
		String sql = "SELECT i.itemId" + 
                " FROM Item i " +
                "INNER JOIN CatalogsFavoriteItemsLocal" +
                " cf ON i.itemId" +
                " = cf.itemEdcid" +
                " WHERE i.edcidLogin=?" +
                " AND i.edcid=?" +
                " AND cf.selected=?" +
                " AND i.count=0";
		
		String[] args = {edcidLogin, edcid, "NO"}; 
		
		Cursor cursor = db.rawQuery(sql, args);

	    
	    if (cursor != null && cursor.getCount() > 0) {
	        while (cursor.moveToNext()) {
	        	itemIds.add(cursor.getString(cursor.getColumnIndex("itemId")));
	        }
	        cursor.close();
	    }

	    return itemIds;
		
	}
	
}
