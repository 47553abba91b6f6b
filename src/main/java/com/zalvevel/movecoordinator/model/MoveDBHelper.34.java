package com.zalvevel.movecoordinator.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * These are read helpers keyed by edcidLogin. Cursor methods return null instead of an empty
 * cursor, so a non-null result always has at least one row and callers must check for null.
 */
public class MoveDBHelper extends SQLiteOpenHelper {

	/* --- INVENTORY ITEMS (LIST GROUP BY LOT, COLOR & STICKER)--- */

	// SPECIALIST
	public Cursor getInventoryItemsGroups(String edcidLogin, String edcid){

		// Grouping by lot, color and sticker yields one row per combination. Rows are ordered by
		// lot, then sticker, and color plays no part in the order.
		Cursor mCursor =  null;
		SQLiteDatabase db = this.getReadableDatabase();

		// Query
		mCursor = db.query(
				"InventoryItem",
				null,
				"edcidLogin=? AND edcid=?",
				new String[] {edcidLogin, edcid},
				"lot,color,sticker",
				null,
				"lot ASC, sticker ASC"
		);

		try {
			if(mCursor != null && mCursor.getCount() > 0)
				return mCursor;
			else
				return null;
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
		finally {
			db.close();
		}

		return null;

	}

	/**
	 * This runs the same query and returns the same shape as getInventoryItemsGroups.
	 */
	public Cursor getInventoryItemsGroups2(String edcidLogin, String edcid){

		Cursor mCursor =  null;
		SQLiteDatabase db = this.getReadableDatabase();

		// Query
		mCursor = db.query(
				"InventoryItem",
				null,
				"edcidLogin=? AND edcid=?",
				new String[] {edcidLogin, edcid},
				"lot,color,sticker",
				null,
				"lot ASC, sticker ASC"
		);

		try {
			if(mCursor != null && mCursor.getCount() > 0)
				return mCursor;
			else
				return null;
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
		finally {
			db.close();
		}

		return null;

	}

	/* --- CONDITION ITEMS --- */

	// SPECIALIST
	public Cursor getInventoryConditionsDetail(String edcidLogin, String edcid, String itemInventoryId){

		// Cursor
		Cursor cursor = null;

		// Database
		SQLiteDatabase db = this.getReadableDatabase();

		// Query
		cursor = db.query(
				"InventoryItemConditions",
				null,
				"edcidLogin=? AND edcid=? AND itemInventoryId=?",
				new String[] {edcidLogin, edcid, itemInventoryId},
				null,
				null,
				null
		);

		try {
			if(cursor.getCount() <= 0)
				cursor = null;
		} catch (SQLiteException e){
			e.printStackTrace();
		}
		finally {
			db.close();
		}

		return cursor;
	}

	// Conditions of an item, without filtering by edcid
	public Cursor getInventoryConditionsDetailByItem(String edcidLogin, String itemInventoryId){

		// Cursor
		Cursor cursor = null;

		// Database
		SQLiteDatabase db = this.getReadableDatabase();

		// Query
		cursor = db.query(
				"InventoryItemConditions",
				null,
				"edcidLogin=? AND itemInventoryId=?",
				new String[] {edcidLogin, itemInventoryId},
				null,
				null,
				null
		);

		// With no edcid filter, conditions from every edcid under this login come back for the
		// item.
		if(cursor != null && cursor.getCount() > 0)
			return cursor;
		else
			return null;
	}

	// ISO
	public Cursor getInventoryConditionsDetailISO(String edcidLogin, String edcid, String itemInventoryId){

		// Cursor
		Cursor cursor = null;

		// Database
		SQLiteDatabase db = this.getReadableDatabase();

		// Query
		cursor = db.query(
				"InventoryItemConditionIso",
				null,
				"edcidLogin=? AND edcid=? AND itemInventoryId=?",
				new String[] {edcidLogin, edcid, itemInventoryId},
				null,
				null,
				null
		);

		try {
			if(cursor.getCount() <= 0)
				cursor = null;
		} catch (SQLiteException e){
			e.printStackTrace();
		}
		finally {
			db.close();
		}

		return cursor;
	}

	/**
	 * This is the ISO counterpart of getInventoryConditionsDetailByItem, matching rows of any
	 * edcid for the item.
	 */
	public Cursor getInventoryConditionsDetailISOByItem(String edcidLogin, String itemInventoryId){

		// Cursor
		Cursor cursor = null;

		// Database
		SQLiteDatabase db = this.getReadableDatabase();

		// Query
		cursor = db.query(
				"InventoryItemConditionIso",
				null,
				"edcidLogin=? AND itemInventoryId=?",
				new String[] {edcidLogin, itemInventoryId},
				null,
				null,
				null
		);

		try {
			if(cursor != null && cursor.getCount() > 0)
				return cursor;
			else
				return null;
		} catch (SQLiteException e){
			e.printStackTrace();
		}
		finally {
			db.close();
		}

		return null;
	}

	/* -- Common --*/
	public Cursor getInventoryConditionsDetail2(String edcidLogin, String edcid, String itemInventoryId){

		// Database
		SQLiteDatabase db = this.getReadableDatabase();

		// The three placeholders match selectionArgs in order: edcidLogin, edcid, itemInventoryId.
		String selection = "edcidLogin=? AND edcid=? AND itemInventoryId=?";

		String[] selectionArgs = {edcidLogin, edcid, itemInventoryId};

		Cursor mCursor =  null;

		// Query
		mCursor = this.getReadableDatabase().query(
				"InventoryItemConditions",
				null,
				selection,
				selectionArgs,
				null,
				null,
				null
		);

		// An empty result becomes null, so the caller gets either rows or null and owns closing
		// any returned cursor.
		if(mCursor != null && mCursor.getCount() > 0)
			return mCursor;
		else
			return null;

	}

	public Cursor getInventoryConditionsDetail3(String edcidLogin, String edcid, String itemInventoryId){

		// Selection & Arguments
		String selection = "edcidLogin=? AND edcid=? AND itemInventoryId=?";
		// The argument order must follow the placeholder order in the selection.
		String[] selectionArgs = {edcidLogin, edcid, itemInventoryId};

		// Query
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(
				"InventoryItemConditions",
				null,
				selection,
				selectionArgs,
				null,
				null,
				null
		);

		if(cursor != null && cursor.getCount() > 0)
			return cursor;
		else
			return null;

	}

	/* --- PER TYPE CONTAINER OR CONTAINER PBO --- */
	public Cursor getItemsPerReportContainer(String edcidLogin, String edcid, String typeItem){

		// Cursor
		Cursor mCursor =  null;

		// Name columns
		String[] columns = {
			"itemId",
			"cp",
			"pbo",
			"COUNT(itemId)"
		};

		// Selection
		String selection = "edcidLogin=? AND edcid=? AND typeItem=?";

		// Selection arguments
		String[] selectionArgs = {edcidLogin, edcid, typeItem.toLowerCase()};

		// Database
		SQLiteDatabase db = this.getReadableDatabase();

		// Query
		mCursor = db.query(
				"InventoryItem",
				columns,
				selection,
				selectionArgs,
				"itemId",
				null,
				null
		);

		// Matching on typeItem uses the lowercased argument, so only stored lowercase values
		// match. A null typeItem throws before the query runs.
		if(mCursor != null && mCursor.getCount() > 0)
			return mCursor;
		else
			return null;

	}

	/**
	 * This adds specialistId to the columns. With grouping by itemId, SQLite takes cp, pbo and
	 * specialistId from one row of each group. For example, three rows with itemId "A" give one
	 * row whose COUNT is 3.
	 */
	public Cursor getItemsPerReportContainer2(String edcidLogin, String edcid, String typeItem){

		// Cursor
		Cursor mCursor =  null;

		// Name columns
		String[] columns = {
				"itemId",
				"cp",
				"pbo",
				"COUNT(itemId)",
				"specialistId"
		};

		// Selection
		String selection = "edcidLogin=? AND edcid=? AND typeItem=?";

		// Selection arguments
		String[] selectionArgs = {edcidLogin, edcid, typeItem.toLowerCase()};

		// Database
		SQLiteDatabase db = this.getReadableDatabase();

		// Query
		mCursor = db.query(
				"InventoryItem",
				columns,
				selection,
				selectionArgs,
				"itemId",
				null,
				null
		);

		if(mCursor != null && mCursor.getCount() > 0)
			return mCursor;
		else
			return null;

	}

	public Cursor getItemsPerReportContainerWithSpecialist(String edcidLogin, String edcid, String typeItem, String specialistId){

		// Cursor
		Cursor mCursor =  null;

		// Name columns
		String[] columns = {
				"itemId",
				"cp",
				"pbo",
				"COUNT(itemId)",
				"specialistId"
		};

		// Placeholders bind by position, so specialistId must stay third and typeItem fourth in
		// both the selection and the arguments.
		String selection = "edcidLogin=? AND edcid=? AND specialistId=? AND typeItem=?";

		// Selection arguments
		String[] selectionArgs = {edcidLogin, edcid, specialistId, typeItem.toLowerCase()};

		// Database
		SQLiteDatabase db = this.getReadableDatabase();

		// Query
		mCursor = db.query(
				"InventoryItem",
				columns,
				selection,
				selectionArgs,
				"itemId",
				null,
				null
		);

		if(mCursor != null && mCursor.getCount() > 0)
			return mCursor;
		else
			return null;

	}

	/**
	 * This is the same grouped query as the specialist variant, but it reads InventoryItemIso
	 * instead of InventoryItem.
	 */
	public Cursor getItemsPerReportContainerWithSpecialistISO(String edcidLogin, String edcid, String typeItem, String specialistId){

		// Cursor
		Cursor mCursor =  null;

		// Name columns
		String[] columns = {
				"itemId",
				"cp",
				"pbo",
				"COUNT(itemId)",
				"specialistId"
		};

		String selection = "edcidLogin=? AND edcid=? AND specialistId=? AND typeItem=?";

		// Selection arguments
		String[] selectionArgs = {edcidLogin, edcid, specialistId, typeItem.toLowerCase()};

		// Database
		SQLiteDatabase db = this.getReadableDatabase();

		// Query
		mCursor = db.query(
				"InventoryItemIso",
				columns,
				selection,
				selectionArgs,
				"itemId",
				null,
				null
		);

		if(mCursor != null && mCursor.getCount() > 0)
			return mCursor;
		else
			return null;

	}

	// Count container per item
	public int getTypeContainerPerItem(String edcidLogin, String edcid, String itemId, String type){

		// Number counter
		int row = 0;

		// Any type other than "pbo" counts on the cp column, so a misspelt type silently falls
		// back to cp. The type must not be null, or equals throws.
		String selection = "edcidLogin=? AND edcid=? AND itemId=? AND ";

		if(type.equals("pbo")){
			selection += "pbo=?";
		} else {
			selection += "cp=?";
		}

		// "YES" binds to the fourth placeholder, which is whichever of pbo or cp was appended
		// above.
		String[] selectionArgs = {edcidLogin, edcid, itemId, "YES"};

		// Database
		SQLiteDatabase db = this.getReadableDatabase();

		// Execute query
		Cursor cursor = db.query(
				"InventoryItem",
				null,
				selection,
				selectionArgs,
				null,
				null,
				null);

		try {
			if(cursor != null && cursor.getCount() > 0) {
				// This is the number of matching rows, and it stays 0 when nothing matches.
				row = cursor.getCount();
			}
		} catch (SQLiteException e){
			e.printStackTrace();
		} finally {
			// Only the count leaves this method, so the cursor is closed here and never handed
			// out.
			if(cursor != null && !cursor.isClosed())
				cursor.close();
		}

		return row;

	}

	// Count container per item (ISO)
	public int getTypeContainerPerItemISO(String edcidLogin, String edcid, String itemId, String type){

		// Number counter
		int row = 0;

		String selection = "edcidLogin=? AND edcid=? AND itemId=? AND ";

		if(type.equals("pbo")){
			selection += "pbo=?";
		} else {
			selection += "cp=?";
		}

		String[] selectionArgs = {edcidLogin, edcid, itemId, "YES"};

		// Database
		SQLiteDatabase db = this.getReadableDatabase();

		// Execute query
		Cursor cursor = db.query(
				"InventoryItemIso",
				null,
				selection,
				selectionArgs,
				null,
				null,
				null);

		try {
			if(cursor != null && cursor.getCount() > 0) {
				row = cursor.getCount();
			}
		} catch (SQLiteException e){
			e.printStackTrace();
		} finally {
			if(cursor != null && !cursor.isClosed())
				cursor.close();
		}

		return row;

	}

	/* --- DAMAGE LOCATION --- */
	public Cursor getDamageLocationOrderCode(String edcidLogin){

		// Cursor
		Cursor mCursor =  null;

		// Database
		SQLiteDatabase db = this.getReadableDatabase();

		// Query
		mCursor = db.query(
				"DamageLocation",
				null,
				"edcidLogin=?",
				new String[] {edcidLogin},
				null,
				null,
				"damageLocationCode ASC"
		);

		// Rows come back sorted by damageLocationCode ascending, so callers can rely on that
		// order.
		if(mCursor != null && mCursor.getCount() > 0)
			return mCursor;
		else
			return null;

	}

	/* --- DAMAGE ISO --- */
	public Cursor getDamageISO(String edcidLogin) {

		// Cursor
		Cursor mCursor =  null;

		// Database
		SQLiteDatabase db = this.getReadableDatabase();

		// Query
		mCursor = db.query(
				"ISODamages",
				null,
				"edcidLogin=?",
				new String[] {edcidLogin},
				null,
				null,
				null
		);

		if(mCursor != null && mCursor.getCount() > 0)
			return mCursor;
		else
			return null;

	}

	// INVENTORY SIGNATURE FINAL
	public void deleteInventorySignature(String edcidLogin, String edcid){

		// Database
		SQLiteDatabase db = this.getWritableDatabase();

		// Transaction start
		db.beginTransaction();

			// Delete
			db.delete(
					"InventorySignatureFinal",
					"edcidLogin=? AND edcid=?",
					new String[] {edcidLogin, edcid}
			);

		// Transaction success
		db.setTransactionSuccessful();

		// Transaction finished
		db.endTransaction();

	}

}
