package com.zalvevel.movecoordinator.model;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import java.util.HashMap;

/**
 * Queries and updates for inventory rooms, items, conditions, catalog entries and pictures.
 */
public class MoveDBHelper extends SQLiteOpenHelper {

	/**
	 * Returns the alias of the first matching room row. It returns "" when there is no match or
	 * the query throws SQLiteException.
	 */
	public String getAliasRoomNameInventory(String edcidLogin, String edcid, String roomId) {

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("InventoryRoomInformation", null, "edcidLogin=? AND edcid=? AND roomdId=?", new String[] { edcidLogin, edcid, roomId }, null, null, null);
		String alias = "";
		try {
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					if (cursor.moveToNext()) {
						alias = cursor.getString(cursor.getColumnIndex("alias"));
					}
				}
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			if (db.isOpen()) db.close();
			if (cursor != null && !cursor.isClosed()) cursor.close();
		}
		return alias;
	}

	/**
	 * Obtiene los códigos de color.
	 * @param edcidLogin
	 * @return
	 */
	public Cursor getColors(String edcidLogin) {

		Cursor cursor = null;
		SQLiteDatabase db = this.getReadableDatabase();
		String whereClause = "edcidLogin=?";
		String[] whereArgs = {edcidLogin};
		String orderBy = "name ASC";
		cursor = db.query("Colors", null, whereClause, whereArgs, null, null, orderBy);
		// Returns null rather than an empty cursor, so callers test for null. A non-null cursor
		// belongs to the caller to close.
		if (cursor != null && cursor.getCount() > 0) {
			return cursor;
		}
		return null;
	}

	public Cursor getColors(String edcidLogin, String name) {
		this.getReadableDatabase();
		SQLiteDatabase db = this.getReadableDatabase();
		String whereClause = "edcidLogin=? AND name=?";
		String[] whereArgs = {edcidLogin, name};
		String orderBy = "name ASC";

		// Unlike the other overload, this one returns the cursor even when it holds no rows, so
		// callers must check its count, not null.
		Cursor cursor = db.query("Colors", null, whereClause, whereArgs, null, null, orderBy);
		if (cursor != null) {
			cursor.getCount();
		}
		return cursor;
	}

	public void updateAliasPerRoomInventory(HashMap<String, String> result) {


		String edcidLogin = result.get("edcidLogin");
		String edcid = result.get("edcid");
		// The map key is "roomId" but the column is "roomdId"; both spellings must stay as they
		// are.
		String roomdId = result.get("roomId");
		String alias = result.get("alias");

		SQLiteDatabase db = this.getWritableDatabase();
		String args[] = {edcidLogin, edcid, roomdId};
		db.beginTransaction();

		ContentValues cv = new ContentValues();
		cv.put("alias", alias);

		// Changes only the alias of an existing row. If no row matches, nothing is written;
		// insertAliasPerRoomInventory creates the row.
		db.update("InventoryRoomInformation", cv, "edcidLogin=? AND edcid=? AND roomdId=?", args);
		db.setTransactionSuccessful();
		db.endTransaction();

	}

	public void insertAliasPerRoomInventory(HashMap<String, String> result) {

	SQLiteDatabase db = this.getWritableDatabase();
	db.beginTransaction();
	ContentValues cv = new ContentValues();
	cv.put("edcidLogin", result.get("edcidLogin"));
	cv.put("edcid", result.get("edcid"));
	// The map key "roomId" is written to the column "roomdId", the spelling
	// getAliasRoomNameInventory and updateAliasPerRoomInventory filter on.
	cv.put("roomdId", result.get("roomId"));
	cv.put("alias", result.get("alias"));
	cv.put("name", result.get("name"));
	db.insert("InventoryRoomInformation", null, cv);
	db.setTransactionSuccessful();
	db.endTransaction();
	}

	/**
	 * Obtiene los items que se mostraran en la tabla de inventario por roomId.
	 * @param edcidLogin
	 * @param edcid
	 * @param roomId
	 * @return
	 */
	public Cursor getInventoryItemsPerRoom(String edcidLogin, String edcid, String roomId) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = null;
		cursor = db.query("InventoryItem", null, "edcidLogin=? AND edcid=? AND roomId=? ", new String[]{
				edcidLogin, edcid, roomId}, null, null, null);
		// Null means no items in the room. A returned cursor has at least one row and must be
		// closed by the caller.
		if (cursor != null && cursor.getCount() > 0) {
			return cursor;
		} else {
			return null;
		}
	}

	/**
	 * Obtiene los items que se mostraran en la tabla de inventario por roomId.
	 * @param edcidLogin
	 * @param edcid
	 * @param roomId
	 * @return
	 */
	public Cursor getInventoryItemsPerRoomISO(String edcidLogin, String edcid, String roomId) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = null;
		// Same as getInventoryItemsPerRoom but reads the InventoryItemIso table.
		cursor = db.query("InventoryItemIso", null, "edcidLogin=? AND edcid=? AND roomId=? ", new String[]{
				edcidLogin, edcid, roomId}, null, null, null);
		if (cursor != null && cursor.getCount() > 0) {
			return cursor;
		} else {
			return null;
		}
	}

	/**
	 * Obtiene el item de inventario por su id.
	 * @param edcidLogin
	 * @param edcid
	 * @param itemId
	 * @return
	 */
	public Cursor getInventoryItem(String edcidLogin, String edcid, String itemId) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = null;
		cursor = db.query("InventoryItem", null, "edcidLogin=? AND edcid=? AND id=? ", new String[]{
				edcidLogin, edcid, itemId}, null, null, null);
		if (cursor != null && cursor.getCount() > 0) {
			return cursor;
		} else {
			return null;
		}
	}

	/**
	 * Obtiene el item de inventario ISO por su id.
	 * @param edcidLogin
	 * @param edcid
	 * @param itemId
	 * @return
	 */
	public Cursor getInventoryItemISO(String edcidLogin, String edcid, String itemId) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = null;
		cursor = db.query("InventoryItemIso", null, "edcidLogin=? AND edcid=? AND id=? ", new String[]{
				edcidLogin, edcid, itemId}, null, null, null);
		if (cursor != null && cursor.getCount() > 0) {
			return cursor;
		} else {
			return null;
		}
	}

	/**
	 * getInventoryItemConditions
	 * @param result
	 * @return
	 */
	public Cursor getInventoryItemConditions(HashMap<String, String> result) {

		Cursor cursor = null;

		String edcidLogin = result.get("edcidLogin");
		String edcid = result.get("edcid");
		String inventoryItemId = result.get("inventoryItemId");

		SQLiteDatabase db = this.getReadableDatabase();
		// The map key "inventoryItemId" is matched against the itemInventoryId column. An empty
		// result gives null.
		cursor = db.query("InventoryItemConditions", null, "edcidLogin=? AND edcid=? AND itemInventoryId=?", new String[]{
				edcidLogin, edcid, inventoryItemId}, null, null, null, null);

		if (cursor != null && cursor.getCount() > 0) {
			return cursor;
		} else {
			return null;
		}
	}

	/**
	 * getInventoryItemConditionsISO
	 * @param result
	 * @return
	 */
	public Cursor getInventoryItemConditionsISO(HashMap<String, String> result) {

		Cursor cursor = null;

		String edcidLogin = result.get("edcidLogin");
		String edcid = result.get("edcid");
		String inventoryItemId = result.get("inventoryItemId");

		SQLiteDatabase db = this.getReadableDatabase();
		// Reads the InventoryItemConditionIso table with the same keys and null-on-empty rule as
		// getInventoryItemConditions.
		cursor = db.query("InventoryItemConditionIso", null, "edcidLogin=? AND edcid=? AND itemInventoryId=?", new String[]{
				edcidLogin, edcid, inventoryItemId}, null, null, null, null);

		if (cursor != null && cursor.getCount() > 0) {
			return cursor;
		} else {
			return null;
		}
	}

	/**
	 * deleteAllConditionsPerInventoryItem
	 */
	public void deleteAllConditionsPerInventoryItem(String edcidLogin, String edcid, String itemId) {

		String args[] = {edcidLogin, edcid, itemId};

		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		// Removes every condition of the item in one statement. Nothing fails if the item has
		// none.
		db.delete("InventoryItemConditions", "edcidLogin=? AND edcid=? AND itemInventoryId=?", args);
		db.setTransactionSuccessful();
		db.endTransaction();
	}


	/**
	 * deleteAllPicturesPerInventoryItem
	 * @param edcidLogin
	 * @param edcid
	 * @param itemId
	 */
	public void deleteAllPicturesPerInventoryItem(String edcidLogin, String edcid, String itemId) {

		String args[] = {edcidLogin, edcid, itemId};

		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		// Removes every picture row of the item. Picture files named in those rows are not touched
		// here.
		db.delete("InventoryItemPicture", "edcidLogin=? AND edcid=? AND itemInventoryId=?", args);
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * <p>insertInventoryItem.</p>
	 * @param result a {@link java.util.HashMap} object.
	 */
	public void insertInventoryItem(HashMap<String, String> result) {

		String edcidLogin = result.get("edcidLogin");
		String edcid = result.get("edcid");
		String inventoryItemId = result.get("id");
		String roomId = result.get("roomId");
		String itemId = result.get("itemId");
		String color = result.get("color");
		String lot = result.get("lot");
		String sticker = result.get("sticker");
		String hv = result.get("hv");
		String fa = result.get("fa");
		String ngo = result.get("ngo");
		String cp = result.get("cp");
		String pbo = result.get("pbo");
		String sp = result.get("sp");
		String conditions = result.get("conditions");
		String contents = result.get("contents");
		String seal = result.get("seal");
		String weight = result.get("weight");
		String notes = result.get("notes");
		String typeItem = result.get("typeItem");
		String bw = result.get("bw");
		String isColorTV = result.get("isColorTV");
		String cd = result.get("cd");
		String dbo = result.get("dbo");
		String mcu = result.get("mcu");
		String pb = result.get("pb");
		String pe = result.get("pe");
		String pp = result.get("pp");
		String cubicFeet = result.get("cubicFeet");
		String co = result.get("co");
		String cw = result.get("cw");
		String make = result.get("make");
		String model = result.get("model");
		String serial = result.get("serial");
		String caliber = result.get("caliber");
		String colorItem = result.get("colorItem");
		String itemTypeSelected = result.get("itemTypeSelected");
		String specialistId = result.get("specialistId");
		int sent = 0;
		String parentItemId = result.get("parentItemId");

		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		ContentValues cv = new ContentValues();

		cv.put("edcidLogin", edcidLogin);
		cv.put("edcid", edcid);
		// The row id comes from the map key "id". Callers that later update or query this item
		// pass the same value under "inventoryItemId".
		cv.put("id", inventoryItemId);
		cv.put("roomId", roomId);
		cv.put("itemId", itemId);
		cv.put("color", color);
		cv.put("lot", lot);
		cv.put("sticker", sticker);
		cv.put("hv", hv);
		cv.put("fa", fa);
		cv.put("ngo", ngo);
		cv.put("cp", cp);
		cv.put("pbo", pbo);
		cv.put("sp", sp);
		cv.put("conditions", conditions);
		cv.put("contents", contents);
		cv.put("seal", seal);
		cv.put("weight", weight);
		cv.put("notes", notes);
		cv.put("typeItem", typeItem);
		cv.put("bw", bw);
		cv.put("isColorTV", isColorTV);
		cv.put("cd", cd);
		cv.put("dbo", dbo);
		cv.put("mcu", mcu);
		cv.put("pb", pb);
		cv.put("pe", pe);
		cv.put("pp", pp);
		// Some map keys differ from column names: cubicFeet goes to cubic_feet, colorItem to
		// color_item and itemTypeSelected to typeItemSelected.
		cv.put("cubic_feet", cubicFeet);
		cv.put("co", co);
		cv.put("cw", cw);
		cv.put("make", make);
		cv.put("model", model);
		cv.put("serial", serial);
		cv.put("caliber", caliber);
		cv.put("color_item", colorItem);
		cv.put("typeItemSelected", itemTypeSelected);
		cv.put("specialistId", specialistId);
		// New items always start with sent set to 0.
		cv.put("sent", sent);
		cv.put("parentItemId", parentItemId);

		try {
			db.insert("InventoryItem", null, cv);
			db.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * <p>updateInventoryPreference.</p>
	 * @param result a {@link java.util.HashMap} object.
	 */
	public void updateInventoryPreference(HashMap<String, String> result) {

		SQLiteDatabase db = this.getWritableDatabase();
		String edcidLogin = result.get("edcidLogin");
		String edcid = result.get("edcid");
		String lastLot = result.get("lastLot");
		String lastSticker = result.get("lastSticker");
		String lastColor = result.get("lastColor");

		String args[] = {edcidLogin, edcid};
		db.beginTransaction();
		ContentValues cv = new ContentValues();

		cv.put("lastLot", lastLot);
		cv.put("lastSticker", lastSticker);
		cv.put("lastColor", lastColor);

		try {
			// Only updates an existing preferences row for the job. If none matches, no row is
			// created.
			db.update("InventoryJobPreferences", cv, "edcidLogin=? AND edcid=?", args);
			db.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * <p>updateInventoryItem.</p>
	 * @param result a {@link java.util.HashMap} object.
	 */
	public void updateInventoryItem(HashMap<String, String> result) {

		String edcidLogin = result.get("edcidLogin");
		String edcid = result.get("edcid");
		String inventoryItemId = result.get("inventoryItemId");
		String roomId = result.get("roomId");
		String itemId = result.get("itemId");
		String hv = result.get("hv");
		String fa = result.get("fa");
		String ngo = result.get("ngo");
		String cp = result.get("cp");
		String pbo = result.get("pbo");
		String sp = result.get("sp");
		String conditions = result.get("conditions");
		String contents = result.get("contents");
		String seal = result.get("seal");
		String weight = result.get("weight");
		String notes = result.get("notes");
		String typeItem = result.get("typeItem");
		String bw = result.get("bw");
		String isColorTV = result.get("isColorTV");
		String cd = result.get("cd");
		String dbo = result.get("dbo");
		String mcu = result.get("mcu");
		String pb = result.get("pb");
		String pe = result.get("pe");
		String pp = result.get("pp");
		String cubicFeet = result.get("cubicFeet");
		String co = result.get("co");
		String cw = result.get("cw");
		String make = result.get("make");
		String model = result.get("model");
		String serial = result.get("serial");
		String caliber = result.get("caliber");
		String colorItem = result.get("colorItem");
		String itemTypeSelected = result.get("itemTypeSelected");
		String parentItemId = result.get("parentItemId");
		int sent = 0;

		SQLiteDatabase db = this.getWritableDatabase();
		// The item is found by the map key "inventoryItemId", whereas insertInventoryItem reads
		// the same id from the key "id".
		String args[] = {edcidLogin, edcid, inventoryItemId};
		db.beginTransaction();
		ContentValues cv = new ContentValues();

		// Only these columns change. edcidLogin, edcid, id, color, lot, sticker and specialistId
		// keep their stored values. A key missing from the map yields null, which writes NULL into
		// that column.
		cv.put("roomId", roomId);
		cv.put("itemId", itemId);
		cv.put("hv", hv);
		cv.put("fa", fa);
		cv.put("ngo", ngo);
		cv.put("cp", cp);
		cv.put("pbo", pbo);
		cv.put("sp", sp);
		cv.put("conditions", conditions);
		cv.put("contents", contents);
		cv.put("seal", seal);
		cv.put("weight", weight);
		cv.put("notes", notes);
		cv.put("typeItem", typeItem);
		cv.put("bw", bw);
		cv.put("isColorTV", isColorTV);
		cv.put("cd", cd);
		cv.put("dbo", dbo);
		cv.put("mcu", mcu);
		cv.put("pb", pb);
		cv.put("pe", pe);
		cv.put("pp", pp);
		// Every edit writes sent back to 0, the same value a fresh insert gets.
		cv.put("sent", sent);
		cv.put("cubic_feet", cubicFeet);
		cv.put("co", co);
		cv.put("cw", cw);
		cv.put("make", make);
		cv.put("model", model);
		cv.put("serial", serial);
		cv.put("caliber", caliber);
		cv.put("color_item", colorItem);
		cv.put("typeItemSelected", itemTypeSelected);
		cv.put("parentItemId", parentItemId);

		db.update("InventoryItem", cv, "edcidLogin=?  AND edcid=? AND id=?", args);
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * insertInventoryItemPictures
	 */
	public String insertInventoryItemPictures(HashMap<String, String> result) {

		String epictureName = "";
		String edcidLogin = result.get("edcidLogin");
		String edcid = result.get("edcid");
		String itemInventoryId = result.get("inventoryItemId");

		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();

		// A random UUID serves as both the row id and the tail of the picture name, so two
		// pictures for the same item never share a name.
		String imageId = java.util.UUID.randomUUID().toString();
		String imageName = "IM_" + result.get("edcid") + "_" + imageId;
		ContentValues cv = new ContentValues();

		cv.put("edcidLogin", edcidLogin);
		cv.put("edcid", edcid);
		cv.put("id", imageId);
		cv.put("itemInventoryId", itemInventoryId);
		// The stored name carries a ".jpg" suffix but the returned name does not. For edcid "123"
		// the row holds "IM_123_<uuid>.jpg" while the caller gets "IM_123_<uuid>".
		cv.put("pictureName", imageName + ".jpg");
		cv.put("sent", 0);

		try {
			db.insert("InventoryItemPicture", null, cv);
			db.setTransactionSuccessful();
			// Set only after the insert call, so an SQLiteException returns null and never a
			// half-built name.
			epictureName = imageName;
		} catch (SQLiteException e) {
			e.printStackTrace();
			return null;
		} finally {
			db.endTransaction();
		}
		return epictureName;
	}

	/**
	 * getItemsIsCartons
	 * @param edcidLogin
	 * @return
	 */
	public Cursor getItemsIsCartons(String edcidLogin) {

		Cursor cursor = null;

		SQLiteDatabase db = this.getReadableDatabase();
		// Only entries flagged isInventory = 'YES' with d equal to "0" are listed, sorted by name
		// regardless of case.
		String selection = "edcidLogin=? AND isInventory = 'YES' AND d =?";
		String[] selectionArgs = {edcidLogin, "0"};
		cursor = db.query("CatalogCartons", null, selection, selectionArgs, null, null, "name COLLATE NOCASE ASC");
		if (cursor != null && cursor.getCount() > 0) {
			return cursor;
		} else {
			return null;
		}
	}

	/**
	 * getItemsIsInventory
	 * @param edcidLogin
	 * @return
	 */
	public Cursor getItemsIsInventory(String edcidLogin) {

		Cursor cursor = null;

		SQLiteDatabase db = this.getReadableDatabase();
		String selection = "edcidLogin=? AND isInventory = 'YES' AND d =?";
		String[] selectionArgs = {edcidLogin, "0"};
		cursor = db.query("CatalogItem", null, selection, selectionArgs, null, null, "name COLLATE NOCASE ASC");
		if (cursor != null && cursor.getCount() > 0) {
			return cursor;
		} else {
			return null;
		}
	}
	public Cursor getItemsIsProgear(String edcidLogin) {

		String query = "";

		SQLiteDatabase db = this.getReadableDatabase();
		String selection1 = "edcidLogin= ? AND isInventory = 'YES' AND d='0'";
		String selection2 = "edcidLogin= ? AND isInventory= 'YES' AND d='0'";
		// UNION merges both catalogs and drops rows that match in all four selected columns. The
		// ORDER BY applies to the combined result, so items and cartons interleave by name
		// regardless of case.
		query = "SELECT _id,ID,_from,name FROM CatalogItem  WHERE " + selection1 + " UNION SELECT _id,ID,_from,name FROM CatalogCartons  WHERE " + selection2 + " ORDER BY name COLLATE NOCASE ASC";
		// The same login is bound twice, once for each "?" in the two halves of the union.
		Cursor cursor = db.rawQuery(query, new String[]{edcidLogin, edcidLogin});
		if (cursor != null && cursor.getCount() > 0) {
			return cursor;
		} else {
			return null;
		}
	}

	public void createItemCatalogCartonsInventory(String edcidLogin, String itemId, String itemName, double cubicFeet) {

		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		ContentValues cv = new ContentValues();
		cv.put("ID", itemId);
		cv.put("edcidLogin", edcidLogin);
		cv.put("name", itemName);
		cv.put("cubicFeet", cubicFeet);
		cv.put("isBulky", "NO");
		cv.put("isSurvey", "NO");
		cv.put("isInventory", "YES");
		cv.put("isRepair", "NO");
		cv.put("e", "0");
		// Setting isInventory to "YES" and d to "0" is what makes the new entry appear in
		// getItemsIsCartons and getItemsIsProgear.
		cv.put("d", "0");
		cv.put("_from", "app");
		db.insert("CatalogCartons", null, cv);
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();

	}

	public void createItemCatalogItemsInventory(String edcidLogin, String itemId, String itemName, double cubicFeet) {

		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		ContentValues cv = new ContentValues();
		cv.put("edcidLogin", edcidLogin);
		cv.put("ID", itemId);
		cv.put("name", itemName);
		cv.put("cubicFeet", cubicFeet);
		cv.put("isBulky", "NO");
		cv.put("isSurvey", "NO");
		cv.put("isInventory", "YES");
		cv.put("isRepair", "NO");
		cv.put("e", "0");
		// Same flags as the carton case, so the new entry appears in getItemsIsInventory and
		// getItemsIsProgear.
		cv.put("d", "0");
		cv.put("_from", "app");
		db.insert("CatalogItem", null, cv);
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();

	}

	/**
	 * deletePictureItem
	 * @param edcidLogin
	 * @param edcid
	 * @param idPicture
	 */
	public void deletePictureItem(String edcidLogin, String edcid, String idPicture) {

		String args[] = {edcidLogin, edcid, idPicture};
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		// Deletes one picture row by its own id, unlike deleteAllPicturesPerInventoryItem, which
		// matches the item id.
		db.delete("InventoryItemPicture", "edcidLogin=? AND edcid=? AND id=?", args);
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * insertInventoryItemConditions
	 * @param result
	 * @return
	 */
	public String insertInventoryItemConditions(HashMap<String, String> result) {

		String conditionId = "";
		String edcidLogin = result.get("edcidLogin");
		String edcid = result.get("edcid");
		String itemInventoryId = result.get("inventoryItemId");
		String damage = result.get("damage");
		String location = result.get("location");


		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("edcidLogin", edcidLogin);
		cv.put("edcid", edcid);
		cv.put("id", "");
		cv.put("itemInventoryId", itemInventoryId);
		cv.put("damage", damage);
		cv.put("location", location);

		try {
			db.beginTransaction();
			db.insert("InventoryItemConditions", null, cv);
			db.setTransactionSuccessful();
			conditionId = java.util.UUID.randomUUID().toString();
			db.endTransaction();
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
		return conditionId;
	}

	/**
	 * deleteConditions
	 * @param edcidLogin
	 * @param edcid
	 * @param id
	 */
	public void deleteConditions(String edcidLogin, String edcid, String id) {

		String args[] = {edcidLogin, edcid, id};
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		// Deletes a single condition by its id within the job.
		db.delete("InventoryItemConditions", "edcidLogin=? AND edcid=? AND id=?", args);
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * getItemConditions
	 * @param edcidLogin
	 * @return
	 */
	public Cursor getItemConditions(String edcidLogin) {
		SQLiteDatabase db = this.getReadableDatabase();
		// Only conditions with d equal to 0 are listed.
		String selection = "edcidLogin=? AND d=0 ";
		String[] selectionArgs = {edcidLogin};
		// Both keys are cast to INTEGER so "10" sorts after "9" instead of before it as text
		// would. A value with no leading digits casts to 0 and sorts first.
		String orderBy = " CAST(conditionOrder AS INTEGER) ASC, CAST(name AS INTEGER) ASC";
		Cursor cursor = db.query("ItemsCondition", null, selection, selectionArgs, null, null, orderBy);
		if (cursor != null && cursor.getCount() > 0) {
			return cursor;
		} else {
			return null;
		}
	}

	/**
	 * getDamageLocationISO
	 * @param edcidLogin
	 * @return
	 */
	public Cursor getDamageLocationISO(String edcidLogin) {
		SQLiteDatabase db = this.getReadableDatabase();
		String selection = "edcidLogin=?";
		String[] selectionArgs = {edcidLogin};
		// Unlike getDamageLocation there is no d filter and no ORDER BY, so rows come back in
		// whatever order SQLite returns them.
		Cursor cursor = db.query("ISODamageLocations", null, selection, selectionArgs, null, null, null);
		if (cursor != null && cursor.getCount() > 0) {
			return cursor;
		} else {
			return null;
		}
	}

	/**
	 * getDamageLocation
	 * @param edcidLogin
	 * @return
	 */
	public Cursor getDamageLocation(String edcidLogin) {
		SQLiteDatabase db = this.getReadableDatabase();
		String selection = "edcidLogin=? AND d=0";
		String[] selectionArgs = {edcidLogin};
		// Same numeric ordering as getItemConditions: for example, order values "2" and "10" come
		// out 2 then 10.
		String orderBy = " CAST(damageLocationOrder AS INTEGER) ASC , CAST(name AS INTEGER) ASC";
		Cursor cursor = db.query("DamageLocation", null, selection, selectionArgs, null, null, orderBy);
		if (cursor != null && cursor.getCount() > 0) {
			return cursor;
		} else {
			return null;
		}
	}

	/**
	 * getBoxesMoveForHunger
	 * @param edcidLogin
	 * @param edcid
	 * @return
	 */
	public int getBoxesMoveForHunger(String edcidLogin, String edcid) {

		int BoxesForHunger = 0;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("Jobs", null, "edcidLogin=? AND EDCID=?", new String[]{edcidLogin, edcid}, null, null, null);
		try {
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					if (cursor.moveToNext()) {
						// Returns 0 when the job row is missing or the query throws.
						BoxesForHunger = cursor.getInt(cursor.getColumnIndex("boxesMoveforHunger"));
					}
				}
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return BoxesForHunger;
	}


	/**
	 * SentBoxesMoveForHunger
	 * @param edcidLogin
	 * @param edcid
	 * @param total
	 * @param send
	 */
	public void SentBoxesMoveForHunger(String edcidLogin, String edcid, int total, int send) {

		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		String args[] = {edcidLogin, edcid};
		ContentValues cv = new ContentValues();
		cv.put("boxesMoveforHunger", total);
		// Overwrites the stored box count with total for the matching job row.
		db.update("Jobs", cv, "edcidLogin=? AND EDCID=?", args);
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * isMoveForHunger
	 * @param edcidLogin
	 * @param edcid
	 * @return
	 */
	public boolean isMoveForHunger(String edcidLogin, String edcid) {

		boolean isMFH = false;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("Jobs", null, "edcidLogin=? AND EDCID=?", new String[]{edcidLogin, edcid}, null, null, null);
		try {
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					if (cursor.moveToNext()) {
						// True only when the stored value is exactly 1. Any other value, a missing
						// job row or an SQLiteException gives false.
						if (cursor.getInt(cursor.getColumnIndex("isMoveForHunger")) == 1) {
							isMFH = true;
						} else {
							isMFH = false;
						}
					}
				}
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return isMFH;
	}


	public String insertAdditionalPictureInventory(HashMap<String, String> hc) {

		String edcidLogin = hc.get("edcidLogin");
		String edcid = hc.get("edcid");
		String fileName = hc.get("pictureName");
		String id = GetNextPictureId(edcidLogin, edcid);

		// A counter of "0" takes the insert branch and the counter insert supplies the id. Any
		// other value is used as the id and the counter row is updated with the new file name.
		// This runs before, and outside, the transaction that writes the picture row.
		if (id.equals("0")) {//Nuevo
			id = insertNextPictureId(edcidLogin, edcid, fileName);
		} else {//Update
			updateNextPictureId(edcidLogin, edcid, fileName, id);
		}

		// Builds the id as "ZD_<edcid>_<counter>". For example, edcid "123" with counter "4" gives
		// "ZD_123_4". That same string is the key deleteAdditionalPicture expects.
		String imageId = "ZD_" + edcid + "_" + id;
		ContentValues cv = new ContentValues();

		cv.put("edcidLogin", edcidLogin);
		cv.put("edcid", edcid);
		cv.put("id", imageId);
		cv.put("pictureName", fileName);

		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		db.insert("InventoryJobPicture", null, cv);
		db.setTransactionSuccessful();
		db.endTransaction();

		return imageId;

	}

	public Cursor getPicturesPerJob(HashMap<String, String> result) {

		Cursor cursor = null;

		String edcidLogin = result.get("edcidLogin");
		String edcid = result.get("edcid");

		SQLiteDatabase db = this.getReadableDatabase();
		cursor = db.query("InventoryJobPicture", null, "edcidLogin=? AND edcid=?", new String[]{
				edcidLogin, edcid}, null, null, null);

		// Null when the job has no additional pictures; otherwise the caller closes the cursor.
		if (cursor != null && cursor.getCount() > 0) {
			return cursor;
		} else {
			return null;
		}
	}

	/**
	 * deleteAdditionalPicture
	 * @param edcidLogin
	 * @param edcid
	 * @param pictureName
	 */
	public void deleteAdditionalPicture(String edcidLogin, String edcid, String pictureName) {

		String args[] = {edcidLogin, edcid, pictureName};
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		// The pictureName argument is matched against the id column, not the pictureName column.
		// Callers must pass the "ZD_..." id that insertAdditionalPictureInventory returns, not the
		// file name.
		db.delete("InventoryJobPicture", "edcidLogin=? AND edcid=? AND id=?", args);
		db.setTransactionSuccessful();
		db.endTransaction();
	}
}
