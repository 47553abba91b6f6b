package com.zalvevel.movecoordinator.utilities.survey_functions;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.zalvevel.movecoordinator.model.MoveDBHelper;
import java.util.HashMap;

/**
 * Saves and reads temporary and detailed item records in the local SQLite database.
 */
public class SurveyFunctions {

	/**
	 * Each method gets its own database handle from this helper.
	 */
	private MoveDBHelper db;
	/**
	 * Every method reassigns this field, so one instance must not run two calls at once. A second
	 * call would replace the handle the first is still using and closing.
	 */
	private SQLiteDatabase sqliteDB;

	// action: 0 inserts a new row, 1 updates its details, 2 only updates its "_action" value
	public void saveTempItemPack (HashMap<String, String> item, int detailsItemId,
								 double cubicFeet, int weightDefault, int action) {
		sqliteDB = db.getWritableDatabase();

		// Only the update cases use this. The five values identify one row and must keep the order
		// of the ? placeholders in the where clause.
		String[] where = new String[] { item.get ("edcid_login"), item.get ("edcid"),
				item.get ("roomId"), item.get ("itemId"), String.valueOf (detailsItemId) };

		ContentValues values = new ContentValues();

		try {
			sqliteDB.beginTransaction();

			// An action outside 0 to 2 writes nothing, yet the empty transaction is still marked
			// successful.
			switch (action) {
				case 0:
					// The map keys differ from the column names: "edcid_login" fills edcidLogin,
					// "typePackage" fills typePack, "edtEachItem" fills editEachItem and
					// "transaction" fills _action.
					values.put ("edcidLogin", item.get ("edcid_login"));
					values.put ("edcid", item.get ("edcid"));
					values.put ("roomId", item.get ("roomId"));
					values.put ("itemId", item.get ("itemId"));
					values.put ("detailsItemId", detailsItemId);
					values.put ("typePack", item.get ("typePackage"));
					values.put ("cubicFeet", cubicFeet);
					values.put ("noGo", item.get ("noGo"));
					values.put ("contentList", item.get ("contentList"));
					values.put ("noteList", item.get ("noteList"));
					values.put ("editEachItem", item.get ("edtEachItem"));
					values.put ("weightDefault", weightDefault);
					values.put ("_action", item.get ("transaction"));
					
					sqliteDB.insert ("TempItemPack", null, values);
					break;

				case 1:
					values.put ("typePack", item.get ("typePackage"));
					values.put ("cubicFeet", cubicFeet);
					values.put ("noGo", item.get ("noGo"));
					values.put ("contentList", item.get ("contentList"));
					values.put ("noteList", item.get ("noteList"));
					values.put ("editEachItem", item.get ("edtEachItem"));
					values.put ("weightDefault", weightDefault);
					values.put ("_action", item.get ("transaction"));

					// The key columns are not among the values, so an update never moves a row to
					// another key. If no row matches, nothing changes and no row is created.
					sqliteDB.update ("TempItemPack", values,
							"edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?",
							where);
					break;
				
				case 2:
					values.put ("_action", item.get ("transaction"));

					sqliteDB.update ("TempItemPack", values,
							"edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?",
							where);
					break;
			}
			
			sqliteDB.setTransactionSuccessful();
			sqliteDB.endTransaction();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			// The handle is closed after every call, so the next call opens a new one.
			if (sqliteDB != null && sqliteDB.isOpen()) {
				sqliteDB.close();
			}
		}
	}

	// action: 0 inserts a new row, 1 updates its details, 2 marks it deleted, 3 marks it saved
	public void saveDetailtsItemPack2 (HashMap<String, String> item, int detailsItemId,
									  double cubicFeet, int weightDefault, int action) {
		sqliteDB = db.getWritableDatabase();
		sqliteDB.beginTransaction();

		// Unlike TempItemPack, this key also holds typePackage, so the same detailsItemId can
		// exist once for each package type.
		String[] where = new String[] { item.get ("edcid_login"), item.get ("edcid"),
				item.get ("roomId"), item.get ("itemId"),
				item.get ("typePackage"), String.valueOf (detailsItemId) };

		ContentValues values = new ContentValues();

		try {
			switch (action) {
				case 0:
					values.put ("edcidLogin", item.get ("edcid_login"));
					values.put ("edcid", item.get ("edcid"));
					values.put ("roomId", item.get ("roomId"));
					values.put ("itemId", item.get ("itemId"));
					values.put ("detailsItemId", detailsItemId);
					values.put ("typePackage", item.get ("typePackage"));
					values.put ("cubicFeet", cubicFeet);
					values.put ("noGo", item.get ("noGo"));
					values.put ("contentList", item.get ("contentList"));
					values.put ("noteList", item.get ("noteList"));
					values.put ("editEachItem", item.get ("edtEachItem"));
					values.put ("weightDefault", weightDefault);
					// New rows always start as "save". Deleting only flips this status, so readers
					// must filter on it to hide deleted rows.
					values.put ("status", "save");

					sqliteDB.insert ("DetailsItemPack", null, values);
					break;
				
				case 1:
					// typePackage is also part of the key, so this writes back the value it
					// matched and cannot change a row's package type.
					values.put ("typePackage", item.get ("typePackage"));
					values.put ("cubicFeet", cubicFeet);
					values.put ("noGo", item.get ("nogo"));
					values.put ("contentList", item.get ("contentList"));
					values.put ("noteList", item.get ("noteList"));
					values.put ("editEachItem", item.get ("edtEachItem"));
					values.put ("weightDefault", weightDefault);

					sqliteDB.update ("DetailsItemPack", values,
							"edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND typePackage=? AND detailsItemId=?",
							where);
					break;
				
				case 2:
					// A soft delete: the row stays, and action 3 sets it back to "save".
					values.put ("status", "delete");

					sqliteDB.update ("DetailsItemPack", values,
							"edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND typePackage=? AND detailsItemId=?",
							where);
					break;
				
				case 3:
					values.put ("status", "save");

					sqliteDB.update ("DetailsItemPack", values,
							"edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND typePackage=? AND detailsItemId=?",
							where);
					break;
			}

			sqliteDB.setTransactionSuccessful();
			sqliteDB.endTransaction();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			if (sqliteDB != null && sqliteDB.isOpen()) {
				sqliteDB.close();
			}
		}
	}

	public DetailItem_Item getItem (String edcidLogin, String edcid,
								   String clientId, String itemId) {
		sqliteDB = db.getReadableDatabase();

		DetailItem_Item item = null;
		String [] where = new String [] {edcidLogin, edcid, clientId, itemId};
		// The clientId argument is matched against the roomId column, as in every method here.
		Cursor cursor = sqliteDB.query ("Item", null, "edcidLogin=? AND edcid=? AND roomId=? AND itemId=?", where, null, null, null);

		if (cursor != null) {
			try {
				// Only the first matching row is read. With no match, the method returns null.
				if (cursor.getCount() > 0) {
					if (cursor.moveToNext()) {
						int detailsItemId = cursor.getInt (cursor.getColumnIndex ("detailsItemId"));
						String noteList = cursor.getString (cursor.getColumnIndex ("noteList"));
						String noGo = cursor.getString (cursor.getColumnIndex ("noGo"));
						double cubicfeet = cursor.getDouble (cursor.getColumnIndex ("cubicFeet"));
						double baseWeight = cursor.getDouble (cursor.getColumnIndex ("weightDefault"));

						item = new DetailItem_Item();

						item.setDetailItemId (detailsItemId);
						item.setNoteList (noteList);
						item.setNoGo (noGo);
						item.setCubicFeet (cubicfeet);
						item.setWeightDefault (baseWeight);
					}
				}
			} catch (SQLiteException e) {
				e.printStackTrace();
			} finally {
				if (cursor != null && ! cursor.isClosed()) {
					cursor.close();
				}

				if (sqliteDB != null && sqliteDB.isOpen()) {
					sqliteDB.close();
				}
			}
		} else if (sqliteDB != null && sqliteDB.isOpen()) {
			sqliteDB.close();
		}

		return item;
	}

	public DetailItem_Item getTempDetailItem (String edcidLogin, String edcid,
											  String clientId, String itemId, int detailsItemId) {
		sqliteDB = db.getReadableDatabase();

		DetailItem_Item item = null;
		String [] where = new String [] {edcidLogin, edcid, clientId, itemId, String.valueOf (detailsItemId)};
		// Unlike getItem, detailsItemId is part of the key here, so this picks one detail row of
		// the item.
		Cursor cursor = sqliteDB.query ("TempDetailsItem", null,
				"edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?",
				where, null, null, null);

		if (cursor != null) {
			try {
				// As in getItem, only the first match is read, and the result is null when nothing
				// matches.
				if (cursor.getCount() > 0) {
					if (cursor.moveToNext()) {
						int detailsId = cursor.getInt (cursor.getColumnIndex ("detailsItemId"));
						String noteList = cursor.getString (cursor.getColumnIndex ("noteList"));
						String noGo = cursor.getString (cursor.getColumnIndex ("noGo"));
						double cubicfeet = cursor.getDouble (cursor.getColumnIndex ("cubicFeet"));
						double baseWeight = cursor.getDouble (cursor.getColumnIndex ("weightDefault"));

						item = new DetailItem_Item();

						item.setDetailItemId (detailsId);
						item.setNoteList (noteList);
						item.setNoGo (noGo);
						item.setCubicFeet (cubicfeet);
						item.setWeightDefault (baseWeight);
					}
				}
			} catch (SQLiteException e) {
				e.printStackTrace();
			} finally {
				if (cursor != null && ! cursor.isClosed()) {
					cursor.close();
				}

				if (sqliteDB != null && sqliteDB.isOpen()) {
					sqliteDB.close();
				}
			}
		} else if (sqliteDB != null && sqliteDB.isOpen()) {
			sqliteDB.close();
		}

		return item;
	}

	// typeAction: 0 inserts a new row, 1 updates its details, 2 only updates its "_action" value
	public void saveTempItem (String edcidLogin, String edcid,
							 String clientId, String itemId, int detailsItemId,
							 double cubicFeet, String noGo, String noteList, String edtEachItem,
							 String action, int weightDefault, int typeAction) {
		sqliteDB = db.getWritableDatabase();

		try {
			sqliteDB.beginTransaction();

			// Built inside the try, so a failure while building it still reaches the finally
			// block.
			String [] where = new String [] {edcidLogin, edcid, clientId, itemId, String.valueOf (detailsItemId)};

			ContentValues values = new ContentValues();

			switch (typeAction) {
				case 0:
					values.put ("edcidLogin", edcidLogin);
					values.put ("edcid", edcid);
					values.put ("roomId", clientId);
					values.put ("itemId", itemId);
					values.put ("detailsItemId", detailsItemId);
					values.put ("cubicFeet", cubicFeet);
					values.put ("noGo", noGo);
					values.put ("noteList", noteList);
					values.put ("editEachItem", edtEachItem);
					values.put ("weightDefault", weightDefault);
					values.put ("_action", action);

					sqliteDB.insert ("TempDetailsItem", null, values);
					break;
				case 1:
					values.put ("cubicFeet", cubicFeet);
					values.put ("noGo", noGo);
					values.put ("noteList", noteList);
					values.put ("editEachItem", edtEachItem);
					values.put ("weightDefault", weightDefault);
					values.put ("_action", action);

					sqliteDB.update ("TempDetailsItem", values,
							"edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?",
							where);
					break;
				
				case 2:
					values.put ("_action", action);

					sqliteDB.update ("TempDetailsItem", values,
							"edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?",
							where);
					break;
			}
			
			sqliteDB.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			// Ending the transaction here runs on every path. If an exception comes before
			// setTransactionSuccessful, the write is rolled back.
			sqliteDB.endTransaction();
		}
	}

	// action: 0 inserts a new row, 1 updates its details, 2 marks it deleted, 3 marks it saved
	public void saveDetailtsItem2 (String edcidLogin, String edcid, String clientId,
								  String itemId, int detailsItemId, double cubicFeet,
								  String noGo, String noteList, String edtEachItem,
								  int weightDefault, int action) {
		sqliteDB = db.getWritableDatabase();

		// This key has no package type, unlike the one for DetailsItemPack.
		String [] where = new String [] {edcidLogin, edcid, clientId, itemId, String.valueOf (detailsItemId)};

		try {
			sqliteDB.beginTransaction();

			ContentValues values = new ContentValues();

			switch (action) {
				case 0:
					values.put ("edcidLogin", edcidLogin);
					values.put ("edcid", edcid);
					values.put ("roomId", clientId);
					values.put ("itemId", itemId);
					values.put ("detailsItemId", detailsItemId);
					values.put ("cubicFeet", cubicFeet);
					values.put ("noGo", noGo);
					values.put ("noteList", noteList);
					values.put ("editEachItem", edtEachItem);
					values.put ("weightDefault", weightDefault);
					// Same status rule as DetailsItemPack: inserts start as "save", and actions 2
					// and 3 switch between "delete" and "save".
					values.put ("status", "save");

					sqliteDB.insert ("DetailsItem", null, values);
					break;
				case 1:
					values.put ("cubicFeet", cubicFeet);
					values.put ("noGo", noGo);
					values.put ("noteList", noteList);
					values.put ("editEachItem", edtEachItem);
					values.put ("weightDefault", weightDefault);
					
					sqliteDB.update ("DetailsItem", values,
							"edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?",
							where);
					break;
				
				case 2:
					values.put ("status", "delete");

					sqliteDB.update ("DetailsItem", values,
							"edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?",
							where);
					break;
				
				case 3:
					values.put ("status", "save");

					sqliteDB.update ("DetailsItem", values,
							"edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?",
							where);
					break;
			}
			
			sqliteDB.setTransactionSuccessful();
			sqliteDB.endTransaction();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			// The handle is closed on every path, including after a caught exception.
			sqliteDB.close();
		}
	}

	public DetailBulkyItem getItemBulky (String edcidLogin, String edcid,
						   	   			 String clientId, String itemId) {
		sqliteDB = db.getReadableDatabase();

		DetailBulkyItem item = null;
		String [] where = new String [] {edcidLogin, edcid, clientId, itemId};
		// Bulky rows use the same four-part key as Item, plus the three size columns.
		Cursor cursor = sqliteDB.query ("Bulky", null, "edcidLogin=? AND edcid=? AND roomId=? AND itemId=?",
							where, null, null, null);

		if (cursor != null) {
			try {
				if (cursor.getCount() > 0) {
					// Only the first matching row is read. With no match, the method returns null.
					if (cursor.moveToNext()) {
						int detailsItemId = cursor.getInt (cursor.getColumnIndex ("detailsItemId"));
						String noteList = cursor.getString (cursor.getColumnIndex ("noteList"));
						String noGo = cursor.getString (cursor.getColumnIndex ("noGo"));
						double cubicfeet = cursor.getDouble (cursor.getColumnIndex ("cubicFeet"));
						double baseWeight = cursor.getDouble (cursor.getColumnIndex ("weightDefault"));
						int width = cursor.getInt (cursor.getColumnIndex ("width"));
						// The column name is spelled "lenght" in the table, so the lookup must use
						// that spelling.
						int length = cursor.getInt (cursor.getColumnIndex ("lenght"));
						int height = cursor.getInt (cursor.getColumnIndex ("height"));

						item = new DetailBulkyItem();

						item.setDetailItemId (detailsItemId);
						item.setNoteList (noteList);
						item.setNoGo (noGo);
						item.setCubicFeet (cubicfeet);
						item.setWeightDefault (baseWeight);
						item.setWidth (width);
						item.setHeight (height);
						item.setLength (length);
					}
				}
			} catch (SQLiteException e) {
				e.printStackTrace();
			} finally {
				if (cursor != null && ! cursor.isClosed()) {
					cursor.close();
				}

				if (sqliteDB != null && sqliteDB.isOpen()) {
					sqliteDB.close();
				}
			}
		} else if (sqliteDB != null && sqliteDB.isOpen()) {
			sqliteDB.close();
		}

		return item;
	}

}
