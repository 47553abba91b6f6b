package com.zalvevel.movecoordinator.model;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import java.util.UUID;

/**
 * Data access for the survey tables. Most query methods return null instead of an empty cursor, so
 * callers must check for null. A cursor that is returned belongs to the caller, who must close it.
 */
public class MoveDBHelper extends SQLiteOpenHelper {

	public int setDeleteDetailsItemBulkyId(String edcidLogin,String edcid,String roomId,String itemId,int detailsItemId,String action){
		SQLiteDatabase db=getWritableDatabase();
		db.beginTransaction();
		final String cause = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?";
		final String[] args = {edcidLogin,edcid,roomId,itemId,String.valueOf(detailsItemId)};
		ContentValues values=new ContentValues();
		values.put("_action", action);
		// Returns the number of rows changed, which is 0 when no row matches all five keys.
		int res=db.update("TempItemBulky", values, cause, args);
		db.setTransactionSuccessful();
		db.endTransaction();
		return res;
	}
	
	/**
	 * Returns the single detail row matched by all five keys, or null when none matches.
	 */
	public Cursor getTempDetailItemBulky(String edcidLogin,String edcid,String roomId,String itemId, int detailsItemId){
		SQLiteDatabase db=getReadableDatabase();
		final String cause = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?";
		final String[] args = {edcidLogin,edcid,roomId,itemId,String.valueOf(detailsItemId)};
		Cursor cur=db.query("TempItemBulky", null, cause, args, null, null, null);
		if(cur !=null && cur.getCount() > 0)
		{
			return cur;
		}
		return null;
	}
	
	/**
	 * number picks the write. 0 inserts a full row, 1 updates the measurements, notes and _action
	 * of the matching row, and 2 updates only _action. Any other value writes nothing but still
	 * commits an empty transaction.
	 */
	public void saveTempItemBulky(String edcidLogin,String edcid,String roomId,String itemId,int detailsItemId, double cubicFeet,double len,double wid,double heig,String noGo,String note,String editEachItem,String _status,int number){
		
		SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        final String cause1 = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?";
        final String[] args1 = {edcidLogin,edcid,roomId,itemId,String.valueOf(detailsItemId)};
        
        ContentValues values = new ContentValues();
		switch (number) {
		case 0:
			values.put("edcidLogin", edcidLogin);
        	values.put("edcid", edcid);
        	values.put("roomId", roomId);
        	values.put("itemId", itemId);
        	values.put("detailsItemId", detailsItemId);
			values.put("cubicFeet", cubicFeet);
	        values.put("noteList", note);
	        values.put("noGo",noGo);
			values.put("width", wid);
			// The key must match the TempItemBulky column name exactly as spelled here. A
			// different spelling makes the insert or update fail.
			values.put("lenght", len);
			values.put("height", heig);
			values.put("editEachItem", editEachItem);
	        values.put("_action", _status);
			// On an insert, cause1 and args1 are unused. Calling case 0 again with the same keys
			// adds another row unless the schema forbids it.
			db.insert("TempItemBulky", null, values);
			break;
		case 1:
			values.put("cubicFeet", cubicFeet);
	        values.put("noteList", note);
	        values.put("noGo",noGo);
			values.put("width", wid);
			values.put("lenght", len);
			values.put("height", heig);
			values.put("editEachItem", editEachItem);
	        values.put("_action", _status);
			db.update("TempItemBulky", values, cause1, args1);
			break;
		case 2:
			 values.put("_action", _status);
			 db.update("TempItemBulky", values, cause1, args1);
			 break;
		default:
			break;
		}
		db.setTransactionSuccessful();
        db.endTransaction();
	}
	
	/**
	 * Returns every detail row of the item regardless of detailsItemId, or null when there are
	 * none.
	 */
	public Cursor getTempAllDetailItemBulky(String edcidLogin,String edcid,String roomId,String itemId){
		SQLiteDatabase db=getReadableDatabase();
		final String cause = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=?";
		final String[] args = {edcidLogin,edcid,roomId,itemId};
		Cursor cur=db.query("TempItemBulky", null, cause, args, null, null, null);
		if(cur !=null && cur.getCount() > 0)
		{
			return cur;
		}
		return null;
	}
	
	/**
	 * number 0 inserts a Bulky row and 1 updates count and editEachItem for the matching item. Any
	 * other value commits nothing. The database is closed afterwards, and the next
	 * getWritableDatabase call reopens it.
	 */
	public void saveItemBulky(String edcidLogin,String edcid,String roomId,String itemId,
			int count,String editEachItem,int number){
		
		SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        final String cause1 = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=?";
        final String[] args1 = {edcidLogin,edcid,roomId,itemId};
        ContentValues values = new ContentValues();
        try {
			switch (number) {
			case 0:
				values.put("edcidLogin", edcidLogin);
		        values.put("edcid", edcid);
		        values.put("roomId", roomId);
		        values.put("itemId", itemId);
		        values.put("count", count);
		        values.put("editEachItem", editEachItem);
				db.insert("Bulky", null, values);
				break;
			case 1:
				values.put("count", count);
		        values.put("editEachItem", editEachItem);
				db.update("Bulky", values, cause1, args1);
				break;
			default:
				break;
			}
			db.setTransactionSuccessful();
			db.endTransaction();
		} catch (SQLiteException e) {
			e.printStackTrace();
		}finally{
			db.close();
		}
        
	}
	
	public void deleteDetailsItemBulkyStatus(String edcidLogin,String edcid,String roomId,
			String itemId){
		
		SQLiteDatabase db = this.getWritableDatabase();
		// Removes only the rows of this item whose status is 'delete'. Other rows are kept.
		final String cause = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND status='delete'";
		final String[] args = {edcidLogin,edcid,roomId,itemId};
		db.beginTransaction();
		db.delete("DetailsItemBulky", cause, args);
		db.setTransactionSuccessful();
		db.endTransaction();
		
	}
	
	/**
	 * A null where clause deletes every TempItemBulky row for every login.
	 */
	public void deleteAllTempDetailsItemBulky(){
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		db.delete("TempItemBulky", null, null);
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	public void deletePictureBulkyId(String edcidLogin, String edcid, 
			String roomId, String itemId, int detailsItemId, String pictureId){
		
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		final String cause = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=? AND pictureId=?";
		final String[] args = {edcidLogin,edcid,roomId,itemId,String.valueOf(detailsItemId),pictureId};
		// pictureId narrows the delete to one picture of the detail item.
		db.delete("PictureItemBulky", cause, args);
		db.setTransactionSuccessful();
		db.endTransaction();
		
	}
	
	public void deleteTempDetailsItemBulky(String edcidLogin,String edcid,String roomId,String itemId){
		
		SQLiteDatabase db = this.getWritableDatabase();
		final String cause = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=?";
		final String[] args = {edcidLogin,edcid,roomId,itemId};
		db.beginTransaction();
		// Removes every temporary detail row of the item, whatever its detailsItemId.
		db.delete("TempItemBulky", cause, args);
		db.setTransactionSuccessful();
		db.endTransaction();
		
	}
	
	public void deleteDetailsItemBulky(String edcidLogin,String edcid,String roomId,String itemId){
		
		SQLiteDatabase db = this.getWritableDatabase();
		final String cause = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=?";
		final String[] args = {edcidLogin,edcid,roomId,itemId};
		db.beginTransaction();
		db.delete("DetailsItemBulky", cause, args);
		db.setTransactionSuccessful();
		db.endTransaction();
		
	}
	
	/**
	 * This method only reads. It returns the PictureItemBulky rows of the item whose status is
	 * 'save', or null when there are none.
	 */
	public Cursor detelePictureBulkyWithoutSaving(String edcidLogin,String edcid,String roomId,String itemId){
		final String cause = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND status='save'";
		final String[] args = {edcidLogin,edcid,roomId,itemId};
		SQLiteDatabase db = getReadableDatabase();
		Cursor cur = db.query("PictureItemBulky", null, cause, args, null, null, null);
		if(cur != null && cur.getCount() > 0)
		{
			return cur;
		}
		return null;
	}
	
	public Cursor getItemCategory(String edcidLogin){
		final String [] args={edcidLogin};
		SQLiteDatabase db= getReadableDatabase();
		// Rows with the highest _default value come first.
		Cursor cur=db.query("TypeItemCategory", null, "edcidLogin=?", args, null, null, "_default DESC");
		if(cur !=null && cur.getCount() > 0)
		{
			return cur;
		}
		return null;
	}
	
	public void insertContentList(String edcidLogin,String content){
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		ContentValues values =new ContentValues();
		values.put("edcidLogin", edcidLogin);
		values.put("content", content);
		db.insert("ContentList", null, values);
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	public void deleteContent(String edcidLogin, int id){
		
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		// The delete is scoped to the login as well as _id, so an _id that belongs to another
		// login removes nothing.
		final String cause = "edcidLogin=? AND _id=?";
		final String[] args = {edcidLogin,String.valueOf(id)};
		db.delete("ContentList", cause, args);
		db.setTransactionSuccessful();
		db.endTransaction();
		
	}
	
	public void deleteNote(String edcidLogin, int id){
		
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		final String cause = "edcidLogin=? AND _id=?";
		final String[] args = {edcidLogin,String.valueOf(id)};
		db.delete("NoteList", cause, args);
		db.setTransactionSuccessful();
		db.endTransaction();
		
	}
	
	public void deleteAccesInfo(String edcidLogin, String edcid,String id){
		
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		final String cause = "edcidLogin=? AND edcid=? AND id=?";
		// String.valueOf on a String hands the id through unchanged. A null id becomes the text
		// "null" and matches no row.
		final String[] args = {edcidLogin,edcid,String.valueOf(id)};
		db.delete("AccessInfo", cause, args);
		db.setTransactionSuccessful();
		db.endTransaction();
		
	}


	/**
	 * Unlike the other getters, this returns the cursor even when it is empty. Only rows with d
	 * equal to "0" are included, sorted by name.
	 */
	public Cursor getCatalogAccess(String edcidLogin){
		final String[] args={edcidLogin,"0"};
		SQLiteDatabase db= getReadableDatabase();
		Cursor cur=db.query("CatalogAccess", null, "edcidLogin=? AND d=?", args, null, null, "name ASC");
		return cur;
	}
	
	public Cursor getAccessInfo(String edcidLogin, String edcid){
		final String[] args={edcidLogin,edcid};
		SQLiteDatabase db= getReadableDatabase();
		Cursor cur=db.query("AccessInfo", null, "edcidLogin=? AND edcid=?", args, null, null, null);
		if(cur !=null && cur.getCount() > 0)
		{
			return cur;
		}
		return null;
	}
	
	public void updateAccessInfo(String edcidLogin,String edcid,String accessId,String id,String contDesc,String comments){
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		final String cause = "edcidLogin=? AND edcid=? AND accessId=? AND id=?";
		final String[] args = {edcidLogin,edcid,accessId,id};
		ContentValues values=new ContentValues();
		values.put("contentDescription", contDesc);
		values.put("comments", comments);
		db.update("AccessInfo", values, cause, args);
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	public void saveAccessInfo(String edcidLogin,String edcid,String accessId,String title,
			String description,String contDesc,String comments){
		
		SQLiteDatabase mdb =this.getWritableDatabase();
		mdb.beginTransaction();
		ContentValues values =new ContentValues();
		values.put("edcidLogin", edcidLogin);
		values.put("edcid", edcid);
		// A fresh UUID is generated on every call, so each save adds a new row. updateAccessInfo
		// and deleteAccesInfo later find that row by this id.
		values.put("id", UUID.randomUUID().toString());
		values.put("accessId", accessId);
		values.put("title", title);
		values.put("description", description);
		values.put("contentDescription", contDesc);
		values.put("comments", comments);
		try {
			mdb.insert("AccessInfo", null, values);
			mdb.setTransactionSuccessful();
			mdb.endTransaction();
		} catch (SQLiteException e) {
			e.printStackTrace();
		}finally{
			mdb.close();
		}
		
	}


	/**
	 * This writes to SurveyNotes with only edcidLogin and note. No edcid is set.
	 */
	public void insertNoteList(String edcidLogin,String note){
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		ContentValues values =new ContentValues();
		values.put("edcidLogin", edcidLogin);
		values.put("note", note);
		db.insert("SurveyNotes", null, values);
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * Same contract as getCatalogAccess. The cursor is returned even when empty, holds only rows
	 * with d = "0", and is sorted by name.
	 */
	public Cursor getCatalogOther(String edcidLogin){
		final String[] args={edcidLogin,"0"};
		SQLiteDatabase db= getReadableDatabase();
		Cursor cur=db.query("CatalogOthers", null, "edcidLogin=? AND d=?", args, null, null, "name ASC");
		return cur;
	}
	
	public void saveOthers(String edcidLogin,String edcid, String othersId, String title,
			String comment,String question, String type){
		
		SQLiteDatabase mdb =this.getWritableDatabase();
		mdb.beginTransaction();
		ContentValues values =new ContentValues();
		values.put("edcidLogin", edcidLogin);
		values.put("edcid", edcid);
		values.put("othersId", othersId);
		// This is the Id column that updateOthers matches on. deleteOther matches on _id instead.
		values.put("Id", UUID.randomUUID().toString());
		values.put("title", title);
		values.put("comment", comment);
		values.put("question", question);
		values.put("type", type);
		try {
			mdb.insert("Others", null, values);
			mdb.setTransactionSuccessful();
			mdb.endTransaction();
		} catch (SQLiteException e) {
			e.printStackTrace();
		}finally{
			mdb.close();
		}
		
	}

	public void updateOthers(String edcidLogin,String edcid,String othersId,String idd,String comments,
			String question){
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		final String cause = "edcidLogin=? AND edcid=? AND othersId=? AND Id=?";
		final String[] args = {edcidLogin,edcid,othersId,idd};
		ContentValues values=new ContentValues();
		values.put("comment", comments);
		values.put("question", question);
		db.update("Others", values, cause, args);
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	public Cursor getOthers(String edcidLogin, String edcid){
		final String[] args={edcidLogin,edcid};
		SQLiteDatabase db= getReadableDatabase();
		Cursor cur=db.query("Others", null, "edcidLogin=? AND edcid=?", args, null, null, null);
		if(cur.getCount() > 0)
		{
			return cur;
		}else{
			return null;
		}
		
	}
	
	/**
	 * Same as the two-argument version, narrowed to one type value.
	 */
	public Cursor getOthers(String edcidLogin, String edcid,String type){
		final String[] args={edcidLogin,edcid,type};
		SQLiteDatabase db= getReadableDatabase();
		Cursor cur=db.query("Others", null, "edcidLogin=? AND edcid=? AND type=?", args, null, null, null);
		if(cur.getCount() > 0)
		{
			return cur;
		}else{
			return null;
		}
		
	}
	
	
	public void deleteOther(String edcidLogin, String edcid, String id){
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		// This matches the _id column, not the UUID stored in Id by saveOthers.
		final String cause="edcidLogin=? AND edcid=? AND _id=?";
		final String [] args={edcidLogin,edcid,String.valueOf(id)};
		db.delete("Others",cause,args);
		db.setTransactionSuccessful();
		db.endTransaction();
		
	}
	
	public void deleteSurveyNote(String edcidLogin,String edcid,int id){
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		final String cause="edcidLogin=? AND edcid=? AND _id=?";
		final String [] args={edcidLogin,edcid,String.valueOf(id)};
		db.delete("SurveyNotes",cause,args);
		db.setTransactionSuccessful();
		db.endTransaction();

	}

	public void updateNotes(String edcidLogin,String edcid,int id,String note){
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		final String cause = "edcidLogin=? AND edcid=? AND _id=?";
		final String[] args = {edcidLogin,edcid,String.valueOf(id)};
		ContentValues values=new ContentValues();
		values.put("note", note);
		db.update("SurveyNotes", values, cause, args);
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	public void saveNotes(String edcidLogin,String edcid,String note){
		SQLiteDatabase mdb =this.getWritableDatabase();
		mdb.beginTransaction();
		ContentValues values =new ContentValues();
		values.put("edcidLogin", edcidLogin);
		values.put("edcid", edcid);
		values.put("note", note);
		try {
			mdb.insert("SurveyNotes", null, values);
			mdb.setTransactionSuccessful();
			mdb.endTransaction();
		} catch (SQLiteException e) {
			e.printStackTrace();
		}finally{
			mdb.close();
		}
		
	}
	
	public Cursor getNotes(String edcidLogin, String edcid){
		final String[] args={edcidLogin,edcid};
		// _id is returned because updateNotes and deleteSurveyNote match rows on it.
		final String[] campos={"_id","note"};
		SQLiteDatabase db= getReadableDatabase();
		Cursor cur=db.query("SurveyNotes",campos, "edcidLogin=?  AND edcid=?", args, null, null, null);
		if(cur.getCount() > 0)
		{
			return cur;
		}else{
			return null;
		}
		
	}

	public Cursor getAdditionalInformation(String edcidLogin,String edcid){
		final String[] args={edcidLogin,edcid};
		// Only the two extra texts are selected, so a caller cannot read any other column from
		// this cursor.
		final String[] campos={"extraPickUp","extraDelivery"};
		SQLiteDatabase db= getReadableDatabase();
		Cursor cur=db.query("Additional",campos,"edcidLogin=? AND edcid=?", args, null, null, null);
		if(cur.getCount() > 0)
		{
			return cur;
		}else{
			return null;
		}
		
	}
	
	/**
	 * number 0 inserts one Additional row for the job and 1 overwrites both texts on the existing
	 * rows. Any other value commits nothing.
	 */
	public void saveAdditionalComments(String edcidLogin,String edcid,String extraPickUp, String extraDelivery, int number){
		SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        final String cause1 = "edcidLogin=? AND edcid=?";
        final String[] args1 = {edcidLogin,edcid};
        ContentValues values = new ContentValues();
        values.put("extraDelivery", extraDelivery);
        values.put("extraPickUp", extraPickUp);
        try {
        	switch (number) {
			case 0:
				values.put("edcidLogin", edcidLogin);
				values.put("edcid", edcid);
				db.insert("Additional", null, values);
				break;
			case 1:
				db.update("Additional", values, cause1, args1);
				break;
        	}
        	
        	db.setTransactionSuccessful();
            db.endTransaction();
		} catch (SQLiteException e) {
			e.printStackTrace();
		}finally{
			db.close();
		}
		
	}
	
	/**
	 * Only the listed columns are selected. The first row holds the values written by saveDensity
	 * or updateDensity.
	 */
	public Cursor getDensity(String edcidLogin, String edcid){
		final String[] args={edcidLogin, edcid};
		final String[] campos={"typeDensity","cubicFeet","surveyMethod","addWeight","reason","progear","sprogear"};
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cur = db.query("Density", campos, "edcidLogin=? AND edcid=?", args, null, null, null);
		if(cur !=null && cur.getCount() > 0){
			return cur;
		}
		return null;
	}
	
	/**
	 * Overwrites every density field on all rows of the job. When no row exists it changes
	 * nothing, so saveDensity must create the row first.
	 */
	public void updateDensity(String edcidLogin,String edcid,int typeDensity, double cubicFeet,
            String surveyMeth,double addWeight,String reason,int progear,int sprogear){
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			db.beginTransaction();
			final String cause = "edcidLogin=? AND edcid=?";
			final String[] args = {edcidLogin,edcid};
			ContentValues values=new ContentValues();
			values.put("typeDensity", typeDensity);
			values.put("cubicFeet", cubicFeet);
			values.put("surveyMethod", surveyMeth);
			values.put("addWeight", addWeight);
			values.put("reason", reason);
			values.put("progear", progear);
			values.put("sprogear", sprogear);
			db.update("Density", values, cause, args);
			db.setTransactionSuccessful();
			db.endTransaction();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public void updSProgear_Job(String edcidLogin,String edcid,int progear,int sprogear){
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			db.beginTransaction();
			// SQLite column names are case-insensitive, so EDCID and edcid refer to the same
			// column.
			final String cause = "edcidLogin=? AND EDCID=?";
			final String[] args = {edcidLogin,edcid};
			ContentValues values=new ContentValues();
			values.put("progear", progear);
			values.put("sprogear", sprogear);
			db.update("Jobs", values, cause, args);
			db.setTransactionSuccessful();
			db.endTransaction();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * endTransaction sits in finally, so the transaction is always closed. It rolls back when the
	 * insert throws before setTransactionSuccessful.
	 */
	public void saveDensity(String edcidLogin,String edcid,int typeDensity, double cubicFeet,
			String surveyMeth,double addWeight,String reason, int progear,int sprogear){

		SQLiteDatabase mdb =this.getWritableDatabase();
		mdb.beginTransaction();
		ContentValues values =new ContentValues();
		values.put("edcidLogin", edcidLogin);
		values.put("edcid", edcid);
		values.put("typeDensity", typeDensity);
		values.put("cubicFeet", cubicFeet);
		values.put("surveyMethod", surveyMeth);
		values.put("addWeight", addWeight);
		values.put("reason", reason);
		values.put("progear", progear);
		values.put("sprogear", sprogear);
		try {
			// SQLiteDatabase.insert reports a failed row by returning -1 instead of throwing, so
			// the transaction is still marked successful in that case.
			mdb.insert("Density", null, values);
			mdb.setTransactionSuccessful();

		} catch (SQLiteException e) {
			e.printStackTrace();
		}finally{
			mdb.endTransaction();
			mdb.close();
		}
	}
	
	public Cursor getReports(String edcidLogin){
		final String[] args={edcidLogin};
		SQLiteDatabase db = getReadableDatabase();
		Cursor cur = db.query("SurveyReports",null,"edcidLogin=?",args,null,null,null);
		if(cur !=null && cur.getCount() > 0){
			return cur;
		}
		return null;
	}

	/**
	 * Reads shipmentType from the first matching Jobs row. It returns an empty string when no row
	 * matches, and it closes both the cursor and the database.
	 */
	public String getShipmentype(String edcidLogin,String edcid){
		SQLiteDatabase db=getReadableDatabase();
		final String[] args={edcidLogin,edcid};
		Cursor cur=db.query("Jobs", null, "edcidLogin=? and EDCID=?", args, null, null, null);
		String shipmentType="";

		try {
			if(cur !=null && cur.getCount() > 0 && cur.moveToNext()){
				shipmentType= cur.getString(cur.getColumnIndex("shipmentType"));
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		}finally{
			if(cur !=null)
				cur.close();
			db.close();
		}
		return shipmentType;
	}

	/**
	 * Returns true when another open job for this login is scheduled between startDate and
	 * endDate. The job edcid itself is left out, and so are jobs whose status is completed or
	 * DELETED.
	 */
	public boolean verifiedScheduleDate(String edcidLogin, String edcid, String endDate,String startDate){
		SQLiteDatabase db=getReadableDatabase();
		boolean res=false;
		// The bind order is startDate then endDate, although the parameters arrive as endDate then
		// startDate. BETWEEN includes both ends and matches nothing when the first bound is
		// greater than the second.
		final String[] args={edcidLogin,edcid,startDate,endDate};
		Cursor cur=db.query("Jobs", null,
				"edcidLogin=? and EDCID <> ? AND status not in ('completed','DELETED') AND scheduledDate BETWEEN ? AND ?",
				args, null, null, null);
		try {
			if(cur !=null){
				if(cur.getCount()>0)
				{
					res=true;
				}
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		}finally{
			if(cur !=null)
				cur.close();
			db.close();
		}

		return res;
	}
}
