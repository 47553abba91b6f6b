package com.zalvevel.movecoordinator.model;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public class MoveDBHelper extends SQLiteOpenHelper {

	/**
	 * Deletes every WSD_Tier row of the detail in one transaction. An SQLiteException is only
	 * printed, so the caller cannot tell success from failure.
	 */
	public void deleteDetailTier(String detailId){
		String where = "detailId=?";
		String[] whereArgs = new String[] { detailId };

		SQLiteDatabase db = getWritableDatabase();

		try {
			db.beginTransaction();

			db.delete("WSD_Tier", where, whereArgs);

			db.setTransactionSuccessful();

			db.endTransaction();
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same as deleteDetailTier, for WSD_ShipmentPiece.
	 */
	public void deleteDetailShipment(String detailId){
		String where = "detailId=?";
		String[] whereArgs = new String[] { detailId };

		SQLiteDatabase db = getWritableDatabase();

		try {
			db.beginTransaction();

			db.delete("WSD_ShipmentPiece", where, whereArgs);

			db.setTransactionSuccessful();

			db.endTransaction();
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Returns "" when no WSDetail row has this Id. Only the first matching row is read.
	 */
	public String getStorageIdPerDetailId(String detailId) {
		Cursor c = null;
		SQLiteDatabase db = getReadableDatabase();
		String storageId = "";

		String where = "Id=?";
		String[] whereArgs = new String[] { detailId };

		c = db.query("WSDetail", null, where, whereArgs,
				null, null, null);
		if (c != null && c.getCount() > 0 && c.moveToNext()) {
			storageId = c
					.getString(c
							.getColumnIndex("storageId"));
			c.close();
		}

		return storageId;
	}

	/**
	 * Like getStorageIdPerDetailId, but a detail whose action is "stored" yields "".
	 */
	public String getStorageIdPerDetailIdPerReceive(String detailId) {
		Cursor c = null;
		SQLiteDatabase db = getReadableDatabase();
		String storageId = "";

		// Rows with a NULL action fail "action!=?" too, so such a detail yields "" here.
		String where = "Id=? AND action!=?";
		String[] whereArgs = new String[] { detailId, "stored"};

		c = db.query("WSDetail", null, where, whereArgs,
				null, null, null);
		if (c != null && c.getCount() > 0 && c.moveToNext()) {
			storageId = c
					.getString(c
							.getColumnIndex("storageId"));
			c.close();
		}

		return storageId;
	}

	/**
	 * Returns "" when no WarehouseStorage row has this Id.
	 */
	public String getTransactionTypePerStorageId(String storageId) {
		Cursor c = null;
		SQLiteDatabase db = getReadableDatabase();
		String transactionType = "";

		String where = "Id=?";
		String[] whereArgs = new String[] { storageId };

		c = db.query("WarehouseStorage", null, where, whereArgs, null,
				null, null);
		if (c != null && c.getCount() > 0 && c.moveToNext()) {
			transactionType = c
					.getString(c
							.getColumnIndex("TransactionType"));
			c.close();
		}

		return transactionType;
	}

	/**
	 * Like most cursor getters here, returns null rather than an empty cursor when nothing
	 * matches. A returned cursor is open and positioned before the first row, and the caller must
	 * close it.
	 */
	public Cursor getWarehousePerDetailId(String shipmentId) {
		Cursor c = null;
		SQLiteDatabase db = getReadableDatabase();
		String where = "detailId=?";
		String[] whereArgs = new String[] { shipmentId };

		c = db.query("WSD_Warehouse", null, where,
				whereArgs, null, null, null);

		if (c != null && c.getCount() > 0)
			return c;
		else
			return null;
	}

	public Cursor getBayPerDetailId(String shipmentId) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = null;
		// "!=" never matches a NULL action, so rows with a NULL action are left out along with the
		// "stored" ones.
		String where = "detailId=? AND action!=?";
		String[] whereArgs = new String[] { shipmentId,
				"stored" };

		c = db.query("WSD_Bay", null, where,
				whereArgs, null, null, null);

		if (c != null && c.getCount() > 0)
			return c;
		else
			return null;
	}

	/**
	 * Only rows whose action is exactly "save". Rows with any other action, or with NULL, are left
	 * out.
	 */
	public Cursor getBayPerDetailIdOnlySave(String shipmentId) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = null;
		String where = "detailId=? AND action=?";
		String[] whereArgs = new String[] { shipmentId,
				"save" };

		c = db.query("WSD_Bay", null, where,
				whereArgs, null, null, null);

		if (c != null && c.getCount() > 0)
			return c;
		else
			return null;
	}

	/**
	 * Only rows whose action is exactly "stored"; this is the complement of getBayPerDetailId
	 * apart from NULL actions.
	 */
	public Cursor getBayPerDetailIdOnlyStored(String shipmentId){
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = null;
		String where = "detailId=? AND action=?";
		String[] whereArgs = new String[] { shipmentId,
				"stored" };

		c = db.query("WSD_Bay", null, where,
				whereArgs, null, null, null);

		if (c != null && c.getCount() > 0)
			return c;
		else
			return null;
	}

	/**
	 * Reads TWSD_Bay rather than WSD_Bay, with no action filter.
	 */
	public Cursor getTemBay(String shipmentId) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = null;
		String where = "detailId=?";
		String[] whereArgs = new String[] { shipmentId };

		c = db.query("TWSD_Bay", null, where,
				whereArgs, null, null, null);

		if (c != null && c.getCount() > 0)
			return c;
		else
			return null;
	}

	/**
	 * All WSD_Bay rows of the detail, whatever their action.
	 */
	public Cursor getBayPerDetailIdForList(String shipmentId) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = null;
		String where = "detailId=?";
		String[] whereArgs = new String[] { shipmentId };

		c = db.query("WSD_Bay", null, where,
				whereArgs, null, null, null);

		if (c != null && c.getCount() > 0)
			return c;
		else
			return null;
	}

	public Cursor getRowPerDetailId(String shipmentId) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = null;
		// As in getBayPerDetailId, rows with a NULL action are excluded as well as "stored" ones.
		String where = "detailId=? AND action!=?";
		String[] whereArgs = new String[] { shipmentId,
				"stored" };

		c = db.query("WSD_Row", null, where,
				whereArgs, null, null, null);

		if (c != null && c.getCount() > 0)
			return c;
		else
			return null;
	}

	public Cursor getRowPerDetailIdOnlyStored(String shipmentId){
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = null;
		String where = "detailId=? AND action=?";
		String[] whereArgs = new String[] { shipmentId,
				"stored"};

		c = db.query("WSD_Row", null, where,
				whereArgs, null, null, null);

		if (c != null && c.getCount() > 0)
			return c;
		else
			return null;
	}

	public Cursor getRowPerDetailIdOnlySave(String shipmentId) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = null;
		String where = "detailId=? AND action=?";
		String[] whereArgs = new String[] { shipmentId,
				"save"};

		c = db.query("WSD_Row", null, where,
				whereArgs, null, null, null);

		if (c != null && c.getCount() > 0)
			return c;
		else
			return null;
	}

	/**
	 * Reads TWSD_Row rather than WSD_Row, with no action filter.
	 */
	public Cursor getTempRow(String shipmentId) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = null;
		String where = "detailId=?";
		String[] whereArgs = new String[] { shipmentId };

		c = db.query("TWSD_Row", null, where,
				whereArgs, null, null, null);

		if (c != null && c.getCount() > 0)
			return c;
		else
			return null;
	}

	public Cursor getRowPerDetailIdForList(String shipmentId) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = null;
		String where = "detailId=?";
		String[] whereArgs = new String[] { shipmentId };

		c = db.query("WSD_Row", null, where,
				whereArgs, null, null, null);

		if (c != null && c.getCount() > 0)
			return c;
		else
			return null;
	}

	/**
	 * Reads TWSD_Tier rather than WSD_Tier, with no action filter.
	 */
	public Cursor getTempTier(String shipmentId) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = null;
		String where = "detailId=?";
		String[] whereArgs = new String[] { shipmentId };

		c = db.query("TWSD_Tier", null, where,
				whereArgs, null, null, null);

		if (c != null && c.getCount() > 0)
			return c;
		else
			return null;
	}

	public Cursor getTierPerDetailId(String shipmentId) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = null;
		// As in getBayPerDetailId, rows with a NULL action are excluded as well as "stored" ones.
		String where = "detailId=? AND action!=?";
		String[] whereArgs = new String[] { shipmentId,
				"stored" };

		c = db.query("WSD_Tier", null, where,
				whereArgs, null, null, null);

		if (c != null && c.getCount() > 0)
			return c;
		else
			return null;
	}

	public Cursor getTierPerDetailIdOnlyStored(String shipmentId){
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = null;
		String where = "detailId=? AND action=?";
		String[] whereArgs = new String[] { shipmentId,
				"stored"};

		c = db.query("WSD_Tier", null, where,
				whereArgs, null, null, null);

		if (c != null && c.getCount() > 0)
			return c;
		else
			return null;
	}

	public Cursor getTierPerDetailIdOnlySave(String shipmentId) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = null;
		String where = "detailId=? AND action=?";
		String[] whereArgs = new String[] { shipmentId,
				"save"};

		c = db.query("WSD_Tier", null, where,
				whereArgs, null, null, null);

		if (c != null && c.getCount() > 0)
			return c;
		else
			return null;
	}

	public Cursor getTierPerDetailIdForList(String shipmentId) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = null;
		String where = "detailId=?";
		String[] whereArgs = new String[] { shipmentId };

		c = db.query("WSD_Tier", null, where,
				whereArgs, null, null, null);

		if (c != null && c.getCount() > 0)
			return c;
		else
			return null;
	}

	/**
	 * Pieces come back in ascending ItemNum order.
	 */
	public Cursor getPiecesPershipmentId(String shipmentId) {
		Cursor c = null;
		SQLiteDatabase db = getReadableDatabase();
		String where = "shipmentId=?";
		String[] whereArgs = new String[] { shipmentId };
		String order_by = "ItemNum ASC";
		c = db.query("WSShipment_Pieces", null, where, whereArgs,
				null, null, order_by);

		if (c != null && c.getCount() > 0)
			return c;
		else
			return null;
	}
	
	public Cursor getPiecePerDetailId(String shipmentId){
		Cursor c = null;
		SQLiteDatabase db = getReadableDatabase();
		String where = "detailId=?";
		String[] whereArgs = new String[] { shipmentId };

		c = db.query("WSD_ShipmentPiece", null, where,
				whereArgs, null, null, null);

		if (c != null && c.getCount() > 0)
			return c;
		else
			return null;
		
	}
	
	/**
	 * Only pieces of the detail whose transactionType is "WO".
	 */
	public Cursor getPiecePerDetailReleaseId(String shipmentId) {
		Cursor c = null;
		SQLiteDatabase db = getReadableDatabase();
		String where = "detailId=? AND transactionType=?";
		String[] whereArgs = new String[] { shipmentId,
				"WO" };

		c = db.query("WSD_ShipmentPiece", null, where,
				whereArgs, null, null, null);

		if (c != null && c.getCount() > 0)
			return c;
		else
			return null;

	}
	
	/**
	 * True only when the piece exists under this detail with transactionType "WO".
	 */
	public boolean getPieceRelease(String detailId, String pieceId) {
		Cursor c = null;
		SQLiteDatabase db = getReadableDatabase();
		String where = "detailId=? AND Id=? AND transactionType=?";
		String[] whereArgs = new String[] { detailId, pieceId,
				"WO" };

		c = db.query("WSD_ShipmentPiece", null, where,
				whereArgs, null, null, null);

		if (c != null && c.getCount() > 0) {
			c.close();
			return true;
		} else
			return false;

	}
	
	/**
	 * True only when the detail exists with this storageId and transactionType "WO".
	 */
	public boolean getDetailRelease(String detailId, String storageId) {
		Cursor c = null;
		SQLiteDatabase db = getReadableDatabase();
		String where = "Id=? AND storageId=? AND transactionType=?";
		String[] whereArgs = new String[] { detailId, storageId,
				"WO" };
		
		c = db.query("WSDetail", null, where,
				whereArgs, null, null, null);
		
		if (c != null && c.getCount() > 0) {
			c.close();
			return true;
		} else
			return false;
		
	}
	
	/**
	 * Same as the two-argument overload, without the storageId condition.
	 */
	public boolean getDetailRelease(String detailId) {
		Cursor c = null;
		SQLiteDatabase db = getReadableDatabase();
		String where = "Id=? AND transactionType=?";
		String[] whereArgs = new String[] { detailId, 
				"WO" };
		
		c = db.query("WSDetail", null, where,
				whereArgs, null, null, null);
		
		if (c != null && c.getCount() > 0) {
			c.close();
			return true;
		} else
			return false;
		
	}
	
	/**
	 * True only when the storage row exists with TransactionType "WO".
	 */
	public boolean getStorageRelease(String storageId){
		Cursor c = null;
		SQLiteDatabase db = getReadableDatabase();
		String where = "Id=? AND TransactionType=?";
		String[] whereArgs = new String[] { storageId,
				"WO" };
		
		c = db.query("WarehouseStorage", null, where,
				whereArgs, null, null, null);
		
		if (c != null && c.getCount() > 0) {
			c.close();
			return true;
		} else
			return false;

	}
	
	/**
	 * Returns the warehouseServiceId of the WSShipments row, or "" when none matches.
	 */
	public String getStorageIdPerShipmentId(String shipmentId){
		SQLiteDatabase db = getReadableDatabase();
		String storageId = "";
		
		String where = "Id=?";
		String[] whereArgs = new String[] { shipmentId };
		
		Cursor c = db.query("WSShipments", null, where, whereArgs, null, null, null);
		if (c != null && c.getCount() > 0 && c.moveToNext()) {
			storageId = c.getString(
					c.getColumnIndex("warehouseServiceId"));
		}
		
		return storageId;
	}
	
	public Cursor getStoragePerShipmentId(String shipmentId){
		SQLiteDatabase db = getReadableDatabase();
		
		String where = "Id=?";
		String[] whereArgs = new String[] { shipmentId };
		
		Cursor c = db.query("WSShipments", null, where, whereArgs, null, null, null);
		if (c != null && c.getCount() > 0)
			return c;
		else
			return null;
		
	}
	
	public Cursor getStoragePerId(String storageId){
		SQLiteDatabase db = getReadableDatabase();

		String where = "Id=?";
		String[] whereArgs = new String[] { storageId };

		Cursor c = db.query("WarehouseStorage", null, where, whereArgs, null, null, null);
		if (c != null && c.getCount() > 0)
			return c;
		else
			return null;

	}

	/**
	 * Matches WSShipment_Pieces by shipmentId and piece Id. It does not query WSD_ShipmentPiece by
	 * detail.
	 */
	public Cursor getPiecePerDetailId(String shipmentId, String pieceId) {
		Cursor c = null;
		SQLiteDatabase db = getReadableDatabase();
		String where = "shipmentId=?" + " AND " + "Id=?";
		String[] whereArgs = new String[] { shipmentId, pieceId };
		c = db.query("WSShipment_Pieces", null, where, whereArgs,
				null, null, null);

		if (c != null && c.getCount() > 0)
			return c;
		else
			return null;
	}
	
	/**
	 * A piece matches if its action equals either value. Pass the same value twice to filter on
	 * one.
	 */
	public Cursor getPiecePerDetailId(String detailId, String action, String actionDos) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = null;
		String where = "detailId=? AND (action=? OR action=? )";
		String[] whereArgs = new String[] { detailId, action, actionDos };

		c = db.query("WSD_ShipmentPiece", null, where,
				whereArgs, null, null, null);

		if (c != null && c.getCount() > 0)
			return c;
		else
			return null;
	}
	
	public Cursor getPiecePerDetailIdAndPieceId(String pieceId, String detailId){
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = null;
		String where = "Id=? AND detailId=?";
		String[] whereArgs = new String[] { pieceId, detailId };

		c = db.query("WSD_ShipmentPiece", null, where,
				whereArgs, null, null, null);

		if (c != null && c.getCount() > 0)
			return c;
		else
			return null;
		
	}

	/**
	 * Filters WSD_Row on transactionType "WI", while the piece and detail release checks use "WO".
	 */
	public Cursor getRowPerDetailReleaseId(String shipmentId) {
		Cursor c = null;
		SQLiteDatabase db = getReadableDatabase();
		String where = "detailId=? AND transactionType=?";
		String[] whereArgs = new String[] { shipmentId,
				"WI" };

		c = db.query("WSD_Row", null, where, whereArgs, null, null, null);

		if (c != null && c.getCount() > 0)
			return c;
		else
			return null;
	}
	
	public Cursor getPiecesPerShipmentAndStorageId(String storageId,
			String shipmentId) {
		SQLiteDatabase db = getReadableDatabase();
		// The order follows the placeholders: d.Deleted, then s.Id, then d.shipmentId.
		String[] args = { "0", storageId, shipmentId};

		// DISTINCT collapses the repeated piece rows that the joins produce when several
		// WSShipments rows point at the storage, so each piece appears once.
		String sql = "SELECT DISTINCT "
				+ "d.Id,d.ItemDescription,d.ItemNum,d.ItemCondition"
				+ " FROM " + "WSShipment_Pieces" + " d "
				+ "INNER JOIN " + "WarehouseStorage" + " s "
				+ "INNER JOIN " + "WSShipments" + " sh ON s."
				+ "Id" + " = sh."
				+ "warehouseServiceId" +  " WHERE d."
				+ "Deleted=?" + " AND s."
				+ "Id=?" + " AND d."
				+ "shipmentId=?";

		Cursor c = db.rawQuery(sql, args);

		if (c != null && c.getCount() > 0) {
			return c;
		} else
			return null;
	}

	public Cursor getAllShipments() {
		SQLiteDatabase db = getReadableDatabase();
		String where = "deleted=?";
		String[] whereArgs = new String[] { "0" };
		// Sorts by last name ignoring case, then puts the most recently modified first among equal
		// names.
		String order_by = "lastName COLLATE NOCASE ASC,modifiedOn DESC";

		Cursor c = db.query("Shipments", null, where, whereArgs, null,
				null, order_by);
		if (c != null && c.getCount() > 0)
			return c;
		else
			return null;
	}

	public Cursor getAllShipmentsNotReceived() {
		SQLiteDatabase db = getReadableDatabase();
		String where = "deleted=? AND received=? ";
		String[] whereArgs = new String[] { "0", "0" };

		// Unlike most getters here, returns the cursor even when it holds no rows, so callers must
		// expect an empty cursor rather than null.
		Cursor c = db.query("Shipments", null, where, whereArgs, null,
				null, null);
		return c;
	}

	public boolean shipmentReceived(String shipmentId) {
		SQLiteDatabase db = getReadableDatabase();
		String where = "id=?";
		String[] whereArgs = new String[] { shipmentId };
		String[] columns = new String[] { "received" };

		Cursor cursor = db.query("Shipments", columns, where, whereArgs,
				null, null, null);
		try {
			// Returns false only when a row exists and received is 0. No row, a non-zero value or
			// an SQLException all fall through to true.
			if (cursor != null && cursor.moveToNext()) {
				if (cursor.getInt(cursor.getColumnIndex("received")) == 0) {
					return false;
				}
			}
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return true;
	}
	
	public Cursor getAllShipmentsAndTaskToShipmentList(String checkDay) {
		SQLiteDatabase db = getReadableDatabase();

		String where = "CompleteOn < ?";
		// The clause is appended after "t.", so it must name a Tasks column and carry exactly one
		// placeholder.
		String sqlCurrentTaskCount = "SELECT COUNT(t.Id) FROM Tasks t WHERE "
				+ "t.shipmentId=s.id AND t.Deleted=0 AND t.Completed=0 AND t." + where;

		String sqlShipments = "SELECT s.id,s.branchId,s.branch,s.code,s.firstName,s.lastName,"
				+ "s.isMilitary,s.reference,s.scacId,s.scac,s.militaryRank,("
				+ sqlCurrentTaskCount + ") taskCount FROM Shipments"
				+ " s ORDER BY s.lastName COLLATE NOCASE ASC,s.modifiedOn DESC";

		// The one bound argument fills the placeholder inside the correlated subquery. So
		// taskCount is, per shipment, the number of undeleted, uncompleted tasks with CompleteOn
		// before checkDay. A shipment with no such task gets 0 and still appears. String.valueOf
		// turns a null checkDay into the text "null", not SQL NULL.
		Cursor c = db.rawQuery(sqlShipments, new String[] { String.valueOf(checkDay) });

		if (c != null && c.getCount() > 0)
			return c;
		else
			return null;
	}
	
	public Cursor getAllShipmentsForChat() {
		SQLiteDatabase db = getReadableDatabase();

		String where = "deleted=? AND deleted=?";
		String[] whereArgs = new String[] { "0" };
		String order_by = "lastName COLLATE NOCASE ASC";

		Cursor c = db.query("Shipments", null, where, whereArgs, null,
				null, order_by);
		return c;
	}

	//We get shipments for id
	public Cursor getShipmentPerId(String shipmentId) {
		SQLiteDatabase db = getReadableDatabase();
		String where = "id=?";
		String[] whereArgs = new String[] { shipmentId };
		String order_by = "lastName COLLATE NOCASE ASC";

		Cursor c = db.query("Shipments", null, where, whereArgs, null,
				null, order_by);
		if (c != null && c.getCount() > 0)
			return c;
		else
			return null;

	}

	//Distinct shippers of the non-deleted shipments
	public Cursor getShippers() {
		SQLiteDatabase db = getReadableDatabase();
		String[] columns = new String[] { "firstName", "lastName",
				"reference", "id" };

		// The 0 is written into the clause itself, so no selection arguments are passed.
		String where = "deleted=" + 0;

		// Distinct applies to all four columns including id, so each shipment gives one row. Two
		// shipments with the same shipper name still give two rows.
		Cursor c = db.query(true, "Shipments", columns, where, null,
				null, null, "lastName", null);

		if (c != null && c.getCount() > 0)
			return c;
		else
			return null;
	}
	
	public String getShipperPerShimentId(String shipmentid){
		String shipperName = "";
		SQLiteDatabase db = getReadableDatabase();
		String where = "id=?";
		String[] whereArgs = new String[] { shipmentid };
		
		Cursor c = db.query("Shipments", null, where, whereArgs, null, null, null);
		if(c != null && c.getCount() > 0){
			if(c.moveToNext()){
				// A NULL firstName or lastName comes back from the cursor as null and is
				// concatenated as the text "null". A missing shipment yields "".
				shipperName = c.getString(c.getColumnIndex("firstName")) + 
						" " + c.getString(c.getColumnIndex("lastName"));
			}
			c.close();
		}
		
		return shipperName;
	}
	
	public String getFullNameOfJob(String idJob){
		String jobName = "";
		SQLiteDatabase db = getReadableDatabase();
		String where = "ID=?";
		String[] whereArgs = new String[] { idJob };
		
		Cursor c = db.query("Jobs", null, where, whereArgs, null, null, null);
		try{
			if(c != null && c.getCount() > 0){
				if(c.moveToNext()){
					// Same concatenation as getShipperPerShimentId. A missing job or a caught
					// SQLiteException yields "".
					jobName = c.getString(c.getColumnIndex("FirstName")) +
							" " + c.getString(c.getColumnIndex("LastName"));
				}
			}
		}catch(SQLiteException msqle){
			msqle.printStackTrace();
		}finally{
			if(c != null)
				c.close();
		}
		
		return jobName;
	}
	
	public String getShipperPerWarehouseShimentId(String shipmentId){
		SQLiteDatabase db = getReadableDatabase();
		String where = "Id=?";
		String[] whereArgs = new String[] { shipmentId };
		
		Cursor cursor = db.query("WSShipments", null, where, whereArgs, null, null, null);
		String shipperName = "";
		
		if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToNext()) {
				shipperName = cursor.getString(
						cursor.getColumnIndex("FullName"));				
			}
			cursor.close();
		}
		
		return shipperName;
	}
	
	/**
	 * TASKS PER SHIPMENTS
	 */
	public Cursor getAllTasks() {
		Cursor cursor = null;
		SQLiteDatabase db = getReadableDatabase();

		String where = "Deleted=?";
		String[] whereArgs = new String[] { "0" };

		cursor = db.query("Tasks", null, where, whereArgs, null, null,
				null);

		if (cursor != null && cursor.getCount() > 0)
			return cursor;
		else
			return null;
	}

	public Cursor getTaskPerId(String taskId) {
		Cursor cursor = null;
		SQLiteDatabase db = getReadableDatabase();

		String where = "Id=?";
		String[] whereArgs = new String[] { taskId };
		// The Id filter selects the task; the ordering only matters if several rows share that Id.
		String orderBy = "Completed ASC";

		cursor = db.query("Tasks", null, where, whereArgs, null, null,
				orderBy);

		if (cursor != null && cursor.getCount() > 0)
			return cursor;
		else
			return null;
	}

	public Cursor getTaskPerShipmentIdBeforeToday(String shipmentId, String checkDate){
		SQLiteDatabase db = getReadableDatabase();
		
		// Earliest due first. This query and getTaskPerShipmentIdToday split open tasks on "<" and
		// ">=" the same checkDate, so each open task falls in exactly one of them.
		String sql = "SELECT DISTINCT "
				+ "s.id,s.firstName,s.lastName,"
				+ "t.Id,"
				+ "t.TaskTypeId,"
				+ "t.Task,"
				+ "t.CompleteOn,"
				+ "t.Completed,"
				+ "t.TaskType"
				+ " FROM " + "Tasks" + " t " 
				+ "INNER JOIN " + "Shipments" + " s " + 
				"ON t.shipmentId = s.id" 
				+ " WHERE t.Deleted= 0"
				+ " AND t.Completed= 0"
				+ " AND t.CompleteOn < ?"
				+ " AND s.id= ?"
				+ " AND s.deleted= 0"
				+ " ORDER BY t.CompleteOn ASC";
		
		Cursor c = db.rawQuery(sql, new String[]{String.valueOf(checkDate), shipmentId});
		
		if(c != null && c.getCount() > 0)
			return c;
		else
			return null;
	}
	
	public boolean getTaskBeforeDayToShipmentList(String shipmentId, String checkDate){		
		SQLiteDatabase db = getReadableDatabase();
		
		String where = "shipmentId=?" + " AND "
				+ "Deleted=?" + " AND "
				+ "Completed=?" + " AND "
				+ "CompleteOn < ?";
		
		// True when the shipment has at least one open task due before checkDate. This is the same
		// condition that getAllShipmentsAndTaskToShipmentList counts as taskCount.
		String[] whereArgs = new String[] {shipmentId, "0", "0", String.valueOf(checkDate)};
		Cursor c = db.query("Tasks", null, where, whereArgs, null, null, null);
		
		if(c != null && c.getCount() > 0){
			c.close();
			return true;
		}else
			return false;
	}
	
	public Cursor getTaskPerTaskIdBeforeToday(String taskId, String checkDate){		
		SQLiteDatabase db = getReadableDatabase();
		
		// Only the task-level lookups append six zeros to checkDate. The shipment-level ones bind
		// it unchanged, so the same caller value compares differently against CompleteOn. For a
		// value "D", the argument bound here is "D000000".
		checkDate = checkDate + "000000";
		
		String where = "Id=?" + " AND "
				+ "Deleted=?" + " AND "
				+ "Completed=?" + " AND "
				+ "CompleteOn < ?";
		
		String[] whereArgs = new String[] {taskId, "0", "0", checkDate};
		Cursor c = db.query("Tasks", null, where, whereArgs, null, null, null);
		
		if(c != null && c.getCount() > 0)
			return c;
		else
			return null;
		
	}

	//Open tasks of a shipment due on or after the given date
	public Cursor getTaskPerShipmentIdToday(String shipmentId, String checkDate){
		SQLiteDatabase db = getReadableDatabase();
		
		// Counterpart of getTaskPerShipmentIdBeforeToday: open tasks with CompleteOn at or after
		// checkDate.
		String sql = "SELECT DISTINCT "
				+ "s.id,s.firstName,s.lastName,"
				+ "t.Id,"
				+ "t.TaskTypeId,"
				+ "t.Task,"
				+ "t.CompleteOn,"
				+ "t.Completed,"
				+ "t.TaskType"
				+ " FROM " + "Tasks" + " t " 
				+ "INNER JOIN " + "Shipments" + " s " + 
				"ON t.shipmentId = s.id" 
				+ " WHERE t.Deleted= 0"
				+ " AND t.Completed= 0"
				+ " AND t.CompleteOn >= ?"
				+ " AND s.id= ?"
				+ " AND s.deleted= 0"
				+ " ORDER BY t.CompleteOn ASC";
		
		Cursor c = db.rawQuery(sql, new String[]{String.valueOf(checkDate), shipmentId});
		
		if(c != null && c.getCount() > 0)
			return c;
		else
			return null;
		
	}
	
	public Cursor getTaskPerTaskIdToday(String taskId, String checkDate){		
		SQLiteDatabase db = getReadableDatabase();
		
		// Uses the same padding as getTaskPerTaskIdBeforeToday, so the two split a task at the
		// same boundary. CompleteOn below "D000000" is matched there, and at or above it here.
		checkDate = checkDate + "000000";
		
		String where = "Id=?" + " AND "
				+ "Deleted=?" + " AND "
				+ "Completed=?" + " AND "
				+ "CompleteOn >= ?";
		
		String[] whereArgs = new String[] {taskId, "0", "0", checkDate};
		Cursor c = db.query("Tasks", null, where, whereArgs, null, null, "Completed ASC");
		
		if(c != null && c.getCount() > 0)
			return c;
		else
			return null;
		
	}
	
	public Cursor getCompletedTaskPerShipmentIdToday(String shipmentId, String checkDate){
		SQLiteDatabase db = getReadableDatabase();
		
		// Unlike the open-task queries, no CompleteOn condition applies here. All completed,
		// undeleted tasks of the shipment are returned.
		String sql = "SELECT DISTINCT "
				+ "s.id,s.firstName,s.lastName,"
				+ "t.Id,"
				+ "t.TaskTypeId,"
				+ "t.Task,"
				+ "t.CompleteOn,"
				+ "t.Completed,"
				+ "t.TaskType"
				+ " FROM " + "Tasks" + " t " 
				+ "INNER JOIN " + "Shipments" + " s " + 
				"ON t.shipmentId = s.id" 
				+ " WHERE t.Deleted= 0"
				+ " AND t.Completed= 1"
				+ " AND s.id= ?"
				+ " AND s.deleted= 0"
				+ " ORDER BY t.CompleteOn ASC";
		
		Cursor c = db.rawQuery(sql, new String[]{shipmentId});
		
		if(c != null && c.getCount() > 0)
			return c;
		else
			return null;
		
	}
	
	/**
	 * Matches the task only when it is undeleted and completed.
	 */
	public Cursor getCompletedTaskPerTaskIdToday(String taskId, String checkDate){		
		SQLiteDatabase db = getReadableDatabase();
		
		String[] whereArgs = new String[] {taskId, "0", "1"};
		Cursor c = db.query("Tasks", null, 
				"Id=?" + " AND "
				+ "Deleted=?" + " AND "
				+ "Completed=?", 
				whereArgs, null, null, "Completed ASC");
		
		if(c != null && c.getCount() > 0)
			return c;
		else
			return null;
	}
	
}
