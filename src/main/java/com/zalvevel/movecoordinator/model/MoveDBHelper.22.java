package com.zalvevel.movecoordinator.model;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MoveDBHelper extends SQLiteOpenHelper {

	/**
	 * Returns null rather than an empty cursor when no row matches. The caller closes a returned
	 * cursor. The same rule holds for each cursor-returning method below that checks getCount.
	 */
	public Cursor getAllPicturePackDetailId(String edcidLogin, String jobCode, String numberRoom, String itemId, int specialIdentification, String typePack) {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;
		String selection = "edcidLogin=?" + " AND " +
				"edcid=?" + " AND " + "roomId=?" + " AND " +
				"itemId=?" + " AND " + "detailsItemId=?" + " AND " + "typePackage=?";
		String[] selectionArgs = {edcidLogin, jobCode, numberRoom, itemId, String.valueOf(specialIdentification), typePack};
		cursor = db.query("PictureItemPack", null, selection, selectionArgs, null, null, null);
		if(cursor != null && cursor.getCount() > 0){
			return cursor;
		}
		return null;

	}

	/**
	 * Each delete below wraps a single delete in a transaction. setTransactionSuccessful before
	 * endTransaction makes it commit. Every row matching all the keys is removed.
	 */
	public void deletePicturePackDetailId(String edcidLogin, String jobCodeId, String roomNumber, String itemId, String type, int id) {

		SQLiteDatabase db = getWritableDatabase();
		// These values must stay in the same order as the placeholders, with type before id.
		String[] whereArgs = {edcidLogin, jobCodeId, roomNumber, itemId, type, String.valueOf(id)};
		db.beginTransaction();
		String whereClause = "edcidLogin=?" + " AND " +
				"edcid=?" + " AND " + "roomId=?" + " AND " +
				"itemId=?" + " AND " + "typePackage=?" + " AND " + "detailsItemId=?";
		db.delete("PictureItemPack", whereClause, whereArgs);
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	public void deleteItemPack(String edcidLogin, String jobCodeId, String roomNumber, String itemId, String typePack ) {

		SQLiteDatabase db = getWritableDatabase();
		String[] whereArgs = {edcidLogin, jobCodeId, roomNumber, itemId, typePack };
		db.beginTransaction();
		// In the Pack table the package column is named typePack, not typePackage as in
		// PictureItemPack.
		String whereClause = "edcidLogin=?" + " AND " +
				"edcid=?" + " AND " + "roomId=?" + " AND " +
				"itemId=?" + " AND " + "typePack=?" ;
		db.delete("Pack", whereClause, whereArgs);
		db.setTransactionSuccessful();
		db.endTransaction();
	}



	public void deleteTempDetailsItemId(String edcidLogin, String jobCodeId, String roomNumber, String itemId, int id) {

		SQLiteDatabase db = getWritableDatabase();
		String[] whereArgs = {edcidLogin, jobCodeId, roomNumber, itemId, String.valueOf(id)};
		db.beginTransaction();
		String whereClause = "edcidLogin=?" + " AND " +
				"edcid=?" + " AND " + "roomId=?" + " AND " +
				"itemId=?" + " AND " + "detailsItemId=?";
		db.delete("TempDetailsItem", whereClause, whereArgs);
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	public void deleteDetailsItemId(String edcidLogin, String jobCodeId, String roomNumber, String itemId, int id) {

		SQLiteDatabase db = getWritableDatabase();
		String[] whereArgs = {edcidLogin, jobCodeId, roomNumber, itemId, String.valueOf(id)};
		db.beginTransaction();
		String whereClause = "edcidLogin=?" + " AND " +
				"edcid=?" + " AND " + "roomId=?" + " AND " +
				"itemId=?" + " AND " + "detailsItemId=?";
		db.delete("DetailsItem", whereClause, whereArgs);
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	public void deletePictureItemDetailId(String edcidLogin, String jobCodeId, String roomNumber, String itemId, int id) {

		SQLiteDatabase db = getWritableDatabase();
		String[] whereArgs = {edcidLogin, jobCodeId, roomNumber, itemId, String.valueOf(id)};
		db.beginTransaction();
		String whereClause = "edcidLogin=?" + " AND " +
				"edcid=?" + " AND " + "roomId=?" + " AND " +
				"itemId=?" + " AND " + "detailsItemId=?";
		db.delete("PictureItem", whereClause, whereArgs);
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	public Cursor getAllPictureItemDetailsId(String edcidLogin, String jobCode, String numberRoom, String itemId, int specialIdentification) {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;
		String selection = "edcidLogin=?" + " AND " +
				"edcid=?" + " AND " + "roomId=?" + " AND " +
				"itemId=?" + " AND " + "detailsItemId=?";
		String[] selectionArgs = {edcidLogin, jobCode, numberRoom, itemId, String.valueOf(specialIdentification)};
		cursor = db.query("PictureItem", null, selection, selectionArgs, null, null, null);
		if(cursor != null && cursor.getCount() > 0){
			return cursor;
		}
		return null;

	}

	/**
	 * Updates only, and never inserts. The return value is the number of Item rows changed, so 0
	 * means no row had these keys and this visible value. For example, a call for an item with no
	 * Item row returns 0 and leaves the table unchanged.
	 */
	public long saveItem(String edcidLogin, String jobCodeId, String roomNumber, String itemId,
	                     int count, String visible, String isHandled) {
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();

		// visible is part of the key, so the same item with another visible value is a separate
		// row that is left untouched.
		String[] whereArgs = {edcidLogin, jobCodeId, roomNumber, itemId, visible};
		ContentValues newItemValues = new ContentValues();
		String whereClause;
		whereClause = "edcidLogin=?" + " AND " +
				"edcid=?" + " AND " + "roomId=?" + " AND " +
				"itemId=?" + " AND " + "visible=?";
		newItemValues.put("editEachItem", isHandled);
		newItemValues.put("count", count);
		long itemsDB = db.update("Item", newItemValues, whereClause, whereArgs);
		Log.d("MoveDBHelper", "update Item: "+isHandled+" : "+itemsDB);

		db.setTransactionSuccessful();
		db.endTransaction();
		return itemsDB;
	}


	public void deleteTempDetailsItemBulkyId(String edcidLogin, String jobCodeId, String roomNumber, String itemId, int id) {

		SQLiteDatabase db = getWritableDatabase();
		String[] whereArgs = {edcidLogin, jobCodeId, roomNumber, itemId, String.valueOf(id)};
		db.beginTransaction();
		String whereClause = "edcidLogin=?" + " AND " +
				"edcid=?" + " AND " + "roomId=?" + " AND " +
				"itemId=?" + " AND " + "detailsItemId=?";
		db.delete("TempItemBulky", whereClause, whereArgs);
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	public void deleteDetailsItemBulkyId(String edcidLogin, String jobCodeId, String roomNumber, String itemId, int id) {

		SQLiteDatabase db = getWritableDatabase();
		String[] whereArgs = {edcidLogin, jobCodeId, roomNumber, itemId, String.valueOf(id)};
		db.beginTransaction();
		String whereClause = "edcidLogin=?" + " AND " +
				"edcid=?" + " AND " + "roomId=?" + " AND " +
				"itemId=?" + " AND " + "detailsItemId=?";
		db.delete("DetailsItemBulky", whereClause, whereArgs);
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	public Cursor getAllPictureBulkyDetailsId(String edcidLogin, String jobCode, String numberRoom, String itemId, int specialIdentification) {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;
		String selection = "edcidLogin=?" + " AND " +
				"edcid=?" + " AND " + "roomId=?" + " AND " +
				"itemId=?" + " AND " + "detailsItemId=?";
		String[] selectionArgs = {edcidLogin, jobCode, numberRoom, itemId, String.valueOf(specialIdentification)};
		cursor = db.query("PictureItemBulky", null, selection, selectionArgs, null, null, null);
		if(cursor != null && cursor.getCount() > 0){
			return cursor;
		}
		return null;

	}

	public void deletePictureBulkyDetailId(String edcidLogin, String jobCodeId, String roomNumber, String itemId, int id) {

		SQLiteDatabase db = getWritableDatabase();
		String[] whereArgs = {edcidLogin, jobCodeId, roomNumber, itemId, String.valueOf(id)};
		db.beginTransaction();
		String whereClause = "edcidLogin=?" + " AND " +
				"edcid=?" + " AND " + "roomId=?" + " AND " +
				"itemId=?" + " AND " + "detailsItemId=?";
		db.delete("PictureItemBulky", whereClause, whereArgs);
		db.setTransactionSuccessful();
		db.endTransaction();
	}



	/**
	 * There is no detailsItemId filter, so every Bulky row of the item in the room is removed.
	 */
	public void deleteItemBulky(String edcidLogin, String jobCodeId, String roomNumber, String itemId) {

		SQLiteDatabase db = getWritableDatabase();
		String[] whereArgs = {edcidLogin, jobCodeId, roomNumber, itemId};
		db.beginTransaction();
		String whereClause = "edcidLogin=?" + " AND " +
				"edcid=?" + " AND " + "roomId=?" + " AND " +
				"itemId=?" ;
		db.delete("Bulky", whereClause, whereArgs);
		db.setTransactionSuccessful();
		db.endTransaction();
	}


	/**
	 * True only when the Login row with this id has CfInItems equal to 1. It is false when there
	 * is no row or an SQLiteException is thrown.
	 */
	public boolean jobIsCFinItems(String jobCodeID) {

		boolean cfInItems = true;
		String[] selectionArgs = {jobCodeID};
		String selection = "id=?";
		Cursor cursor = null;

		SQLiteDatabase db = getReadableDatabase();
		cursor = db.query("Login", null, selection, selectionArgs, null, null, null);
		try {
			if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
				cfInItems = cursor.getInt(cursor.getColumnIndex("CfInItems")) == 1;
			} else {
				cfInItems = false;
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
			cfInItems = false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return cfInItems;
	}


	public Cursor getCartonsWithCategory(String edcidlogin, String cadno, int action) {

		// The action value is pasted into the SQL as an int and is not bound. UNION drops
		// duplicate rows. The second branch adds cartons already counted in the room and returns 0
		// for the e and d columns. The union is then sorted by name, ignoring case.
		String unionQuery = "SELECT * FROM (" +
				" SELECT cc.ID,cc.name,cc.cubicFeet,cc.e,cc.d FROM CatalogCartons"
				+"  cc INNER JOIN ItemCategory ic ON cc.ID = ic.itemId"
				+ " WHERE cc.edcidLogin=? AND cc.isSurvey='YES' AND cc.d=0" +
				" AND ic.categoryId = " + action +
				" UNION SELECT p.itemId,cc.name,cc.cubicFeet,0,0" +
				" from Pack p INNER JOIN CatalogCartons" +
				" cc ON p.itemId = cc.Id INNER JOIN ItemCategory ic ON p.itemId = ic.itemId where p.roomId=?" +
				" and p.count > 0"+
				") ORDER BY name COLLATE NOCASE ASC";
		// a null value is bound as the text "null"
		String[] selectionArgs = {String.valueOf(edcidlogin), String.valueOf(cadno)};


		Cursor cursor = null;
		SQLiteDatabase db = getReadableDatabase();
		cursor = db.rawQuery(unionQuery, selectionArgs);
		if(cursor != null && cursor.getCount() > 0){
			return cursor;
		}
		return null;
	}


	public Cursor getItemWithCategory(String edcidLogin, String jobCodeID, int categoryId, String edcid) {

		// The first branch is favourites selected for the room in the given category. The second
		// branch is hidden items (visible='false') with a positive count, and it is not filtered
		// by category.
		String unionCountQuery = "SELECT * FROM ("+
				"SELECT DISTINCT ic.ID,ic.name,ic.cubicFeet,ic.e,ic.d FROM CatalogItem ic INNER JOIN CatalogsFavoriteItemsLocal i ON ic.ID"+
				" = i.itemEdcid INNER JOIN ItemCategory ci ON ic.ID =ci.itemId"+
				" WHERE i.edcidLogin = ?" +
				" AND i.roomEdcid =?" +
				" AND i.selected ='YES' AND ci.categoryId = "+categoryId +
				" UNION SELECT DISTINCT ict.ID, ict.name,ict.cubicFeet,ict.e,ict.d"+
				" FROM CatalogItem ict INNER JOIN Item i ON ict.ID = i.itemId"+
				" WHERE i.edcidLogin = ?" +
				" AND ict.d ='0'"+
				" AND i.edcid =?" +
				" AND i.roomId =?" +
				" AND i.visible ='false' AND i.count > 0 "+
				")" +
				" ORDER BY name COLLATE NOCASE ASC";
		// a null value is bound as the text "null"
		String[] selectionArgs = {String.valueOf(edcidLogin), String.valueOf(jobCodeID), String.valueOf(edcidLogin),
				String.valueOf(edcid), String.valueOf(jobCodeID)};

		Cursor cursor = null;
		SQLiteDatabase db = getReadableDatabase();
		cursor = db.rawQuery(unionCountQuery, selectionArgs);
		if(cursor != null && cursor.getCount() > 0){
			return cursor;
		}
		return null;
	}


	public Cursor getItemsSurveyPerRoomAndLocal(String edcidLogin, String roomId, String roomNumber) {

		// Like getItemWithCategory, but with no category filter, both tables are limited to the
		// login, and only visible items with a positive count are taken.
		String unionCountQuery = "SELECT * FROM ("+
				"SELECT DISTINCT ic.ID,ic.name,ic.cubicFeet,ic.e,ic.d FROM CatalogItem ic INNER JOIN CatalogsFavoriteItemsLocal"+
				" i ON ic.ID"+
				" = i.itemEdcid"+
				" WHERE i.edcidLogin = ? AND ic.edcidLogin = ?" +
				" AND i.roomEdcid =?" +
				" AND i.selected ='YES'"+
				" UNION SELECT DISTINCT ict.ID, ict.name,ict.cubicFeet,ict.e,ict.d FROM CatalogItem ict INNER JOIN Item i ON ict.ID = i.itemId"+
				" WHERE i.edcidLogin = ? AND ict.edcidLogin = ?" +
				" AND ict.d ='0'"+
				" AND i.edcid =?" +
				" AND i.roomId =?" +
				" AND i.visible ='true' AND i.count > 0 "+
				")" +
				" ORDER BY name COLLATE NOCASE ASC";
		// a null value is bound as the text "null"
		String[] selectionArgs = {String.valueOf(edcidLogin), String.valueOf(edcidLogin), String.valueOf(roomNumber),
				String.valueOf(edcidLogin), String.valueOf(edcidLogin), String.valueOf(roomId), String.valueOf(roomNumber)};

		Cursor cursor = null;
		SQLiteDatabase db = getReadableDatabase();
		// Only the SQL text is logged, so the bound values do not appear in it.
		Log.d("MoveDBHelper","Query: "+unionCountQuery);
		cursor = db.rawQuery(unionCountQuery, selectionArgs);
		if(cursor != null && cursor.getCount() > 0){
			return cursor;
		}
		return null;
	}

	/**
	 * This is the only query here that returns the cursor even when it is empty. The caller must
	 * close it.
	 */
	public Cursor getCatalogCartons(String edcidLogin) {

		SQLiteDatabase db = getReadableDatabase();
		// d is compared with the text "0".
		String[] selectionArgs = {edcidLogin, "0"};
		String selection = "edcidLogin=?" + " AND isSurvey='YES' AND " + "d=?";
		Cursor cursor = db.query("CatalogCartons", null, selection, selectionArgs, null, null, "name COLLATE NOCASE ASC");
		return cursor;
	}

	/**
	 * Only survey items marked bulky and with d equal to "0", sorted by name ignoring case.
	 */
	public Cursor getItemsIsBulky(String edcidLogin) {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;
		String selection = "edcidLogin = ? AND isSurvey = 'YES' AND isBulky = 'YES' AND d =?";
		String[] selectionArgs = {edcidLogin, "0"};
		cursor = db.query("CatalogItem", null, selection, selectionArgs, null, null, "name COLLATE NOCASE ASC");
		if(cursor != null && cursor.getCount() > 0){
			return cursor;
		}
		return null;
	}


	/**
	 * Returns the count of the first visible ('true') Item row that matches, or 0 when there is
	 * none or on an SQLiteException.
	 */
	public int getCountItemsPerRoom(String edcidLogin, String iDItemsSelected, String roomId, String roomNumber) {

		int count = 0;
		Cursor cursor = null;

		SQLiteDatabase db = getReadableDatabase();

		String[] columns = {"count"};

		// Bound in order to edcidLogin, edcid, roomId, itemId and visible. Here iDItemsSelected
		// fills edcid, roomId fills roomId and roomNumber fills itemId.
		String[] selectionArgs = {edcidLogin, iDItemsSelected, roomId, roomNumber, "true"};
		String selection = "edcidLogin=?" + " AND " + "edcid=?" + " AND " + "roomId=?" + " AND "
				+ "itemId=?"+ " AND " + "visible=?";
		cursor = db.query("Item", columns, selection, selectionArgs, null, null, null);
		try {

			if(cursor != null && cursor.getCount() > 0){
				if(cursor.moveToNext()){
					count = cursor.getInt(cursor.getColumnIndex("count"));
				}
			}
		} catch(SQLiteException e){
			e.printStackTrace();
		} finally {
			if(cursor != null){
				cursor.close();
			}
		}
		return count;
	}

	/**
	 * The first default category's id, or 0 when the login has no default or on an
	 * SQLiteException.
	 */
	public int defaultItemCategoryId(String edcidLogin) {

		int categoryId = 0;

		String[] selectionArgs = { edcidLogin };
		String selection = "edcidLogin=? AND _default= 'YES'";
		Cursor cursor = null;

		SQLiteDatabase db = getReadableDatabase();
		cursor = db.query("TypeItemCategory", null, selection, selectionArgs, null, null, "_default DESC");
		try {
			if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
				categoryId =  cursor.getInt(cursor.getColumnIndex("id"));
			} else {
				categoryId = 0;
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return categoryId;
	}

	/**
	 * Returns "" when no category has this id for the login.
	 */
	public String defaultItemCategoryPerId(String edcidLogin, int categoryId) {

		String categoryName = "";

		String[] selectionArgs = { edcidLogin, String.valueOf(categoryId) };
		String selection = "edcidLogin=? AND id=?";
		Cursor cursor = null;

		SQLiteDatabase db = getReadableDatabase();
		cursor = db.query("TypeItemCategory", null, selection, selectionArgs, null, null, null);
		try {
			if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
				categoryName = cursor.getString(cursor.getColumnIndex("categoryName"));
			} else {
				categoryName = "";
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return categoryName;
	}


	/**
	 * Falls back to "All items" when no default category row exists. An SQLiteException also
	 * leaves that fallback in place.
	 */
	public String defaultItemCategory(String edcidLogin) {

		String categoryName = "All items";

		String[] selectionArgs = { edcidLogin };
		String selection = "edcidLogin=? AND _default= 'YES'";
		Cursor cursor = null;

		SQLiteDatabase db = getReadableDatabase();
		cursor = db.query("TypeItemCategory", null, selection, selectionArgs, null, null, "_default DESC");
		try {
			if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
				categoryName = cursor.getString(cursor.getColumnIndex("categoryName"));
			} else {
				categoryName = "All items";
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return categoryName;
	}

	/**
	 * Returns only the pictures whose status is 'stored' or 'save', or null when none match. The
	 * caller closes a returned cursor.
	 */
	public Cursor getPicturePack(String edcidLogin, String jobCode, String numberRoom, String itemId, String typePack, int specialIdentification) {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;
		// The parentheses around the two status tests are needed because AND binds tighter than
		// OR. Without them, every row with status 'save' would match, whatever its login, job or
		// item.
		String selection = "edcidLogin=?" + " AND " +
				"edcid=?" + " AND " + "roomId=?" + " AND " +
				"itemId=?" + " AND " + "detailsItemId=?" + " AND " + "typePackage=?" + " AND (" +
				"status=" + "'stored' OR " + "status=" + "'save')";
		String[] selectionArgs = {edcidLogin, jobCode, numberRoom, itemId, String.valueOf(specialIdentification), typePack};
		cursor = db.query("PictureItemPack", null, selection, selectionArgs, null, null, null);
		if(cursor != null && cursor.getCount() > 0){
			return cursor;
		}
		return null;

	}
	/**
	 * detailsItemId is matched against the editEachItem column. Only rows with status 'save' are
	 * returned.
	 */
	public Cursor getDetailsItemsPack(String edcidLogin,  String roomId, String roomNumber, String itemId, String typePack, String detailsItemId) {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;
		String selection = "edcidLogin=?" + " AND " +
				"edcid=?" + " AND " + "roomId=?" + " AND " +
				"itemId=?" + " AND " + "typePackage=?" + " AND " +
				"editEachItem=?" + " AND " + "status='save'" ;
		// Values follow placeholder order: roomId fills edcid and roomNumber fills roomId.
		String[] selectionArgs = { edcidLogin, roomId, roomNumber, itemId,typePack, detailsItemId};
		cursor = db.query("DetailsItemPack", null, selection, selectionArgs, null, null, null);
		if(cursor != null && cursor.getCount() > 0){
			return cursor;
		}
		return null;

	}

	public Cursor getAllPicturePack(String edcidLogin, String jobCode, String numberRoom, String itemId, String typePack) {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;
		String selection = "edcidLogin=?" + " AND " +
				"edcid=?" + " AND " + "roomId=?" + " AND " +
				"itemId=?" + " AND " + "typePackage=?";
		String[] selectionArgs = {edcidLogin, jobCode, numberRoom, itemId, typePack};
		cursor = db.query("PictureItemPack", null, selection, selectionArgs, null, null, null);
		if(cursor != null && cursor.getCount() > 0){
			return cursor;
		}
		return null;

	}


	/**
	 * Sets status and tempStatus to the same value for every picture of the item's package, across
	 * all detailsItemId values.
	 */
	public void updateAllStatusPicturePack(String edcidLogin, String jobCode, String numberRoom, String itemId, String typePack, String status) {
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();

		String[] selectionArgs = {edcidLogin, jobCode, numberRoom, itemId, typePack};
		ContentValues newItemValues = new ContentValues();
		String selection ="edcidLogin=?" + " AND " +  "edcid=?" + " AND " + "roomId=?" + " AND " + "itemId=?" + " AND " + "typePackage=?";
		newItemValues.put("tempStatus",status);
		newItemValues.put("status", status);
		db.update("PictureItemPack", newItemValues, selection, selectionArgs);

		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * Updates one picture, keyed by the item, detailsItemId, package type and pictureId.
	 */
	public void updateStatusPicturePack(String edcidLogin, String jobCode, String numberRoom, String itemId, int id,String type,
	                                    String pictureId, String status, String action) {
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		String selection ="edcidLogin=?" + " AND " +  "edcid=?" + " AND " + "roomId=?" + " AND " + "itemId=?"+ " AND " + "detailsItemId=?" + " AND "+"typePackage=?" + " AND " + "pictureId=?";
		String[] selectionArgs = {edcidLogin, jobCode, numberRoom, itemId, String.valueOf(id), type, pictureId};
		ContentValues newItemValues = new ContentValues();
		// Both known actions write the same value to status and tempStatus. Any other action
		// leaves the values empty, and SQLiteDatabase.update throws IllegalArgumentException on
		// empty values. A null action throws NullPointerException at the switch.
		switch (action) {
			case "save":
				newItemValues.put("status", status);
				newItemValues.put("tempStatus", status);
				break;
			case "delete":
				newItemValues.put("tempStatus", status);
				newItemValues.put("status", status);
				break;
		}
		db.update("PictureItemPack", newItemValues, selection, selectionArgs);
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * Marks the TempItemPack rows through _action instead of deleting them. It matches on every
	 * package type and returns the number of rows changed.
	 */
	public int setDeleteDetailsItemPackId(String edcidLogin, String jobCodeId,
	                              String roomNumber, String itemId, int id, String action) {

		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();

		String[] whereArgs = {edcidLogin, jobCodeId, roomNumber, itemId, String.valueOf(id)};
		ContentValues cv = new ContentValues();
		cv.put("_action",action);
		String whereClause = "edcidLogin=?" + " AND " +
				"edcid=?" + " AND " + "roomId=?" + " AND " +
				"itemId=?" + " AND " + "detailsItemId=?" ;

		int update = db.update("TempItemPack",cv,whereClause,whereArgs);
		db.setTransactionSuccessful();
		db.endTransaction();
		return update;
	}

	/**
	 * In TempItemPack the package column is typePack.
	 */
	public Cursor getTempDetailItemPack(String edcidLogin, String jobCodeId,
	                                         String numberRoom, String itemId, int specialIdentification, String typePack) {

		final Cursor cursor;
		String selection = "edcidLogin=?" + " AND " +
				"edcid=?" + " AND " + "roomId =?" + " AND " +
				"itemId =?" + " AND " + "detailsItemId=?" + " AND " + "typePack=?" ;
		String[] selectionArgs = {edcidLogin, jobCodeId, numberRoom, itemId, String.valueOf(specialIdentification), typePack};
		cursor = getReadableDatabase().query("TempItemPack", null, selection, selectionArgs, null, null, null);
		if(cursor != null && cursor.getCount() > 0){
			return cursor;
		}
		return null;

	}



	/**
	 * Returns null when the login has no rows. The same holds for getNoteList and
	 * getFavEstimateNoteList.
	 */
	public Cursor getContentList(String edcidLogin) {
		String selection = "edcidLogin=?";
		String[] selectionArgs = { edcidLogin };
		Cursor cursor = getReadableDatabase().query("ContentList", null, selection, selectionArgs, null, null, null);
		if(cursor != null && cursor.getCount() > 0){
			return cursor;
		}
		return null;
	}


	public Cursor getNoteList(String edcidLogin) {
		String selection = "edcidLogin=?";
		String[] selectionArgs = { edcidLogin };
		Cursor cursor = getReadableDatabase().query("NoteList", null, selection, selectionArgs, null, null, null);
		if(cursor != null && cursor.getCount() > 0){
			return cursor;
		}
		return null;
	}

	public Cursor getFavEstimateNoteList(String edcidLogin) {

		String selection = "edcidLogin=?";
		String[] selectionArgs = { edcidLogin };
		Cursor cursor = getReadableDatabase().query("EstimateFavNotes", null, selection, selectionArgs, null, null, null);
		if(cursor != null && cursor.getCount() > 0){
			return cursor;
		}
		return null;
	}
}
