package com.zalvevel.movecoordinator.model;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;
import android.util.Log;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.UUID;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoveDBHelper extends SQLiteOpenHelper {

	int i;

	private Context _context;


	public void sendInventoryReport(String edcidLogin, String edcid){
		try {
			// The report is read from files/<edcid>/InventoryReport.pdf. If the file is missing,
			// the FileNotFoundException is caught as an IOException and nothing is sent.
			String fileString = _context.getFilesDir().toString() +  File.separator + edcid;
			File file = new File(fileString,"InventoryReport.pdf");
			FileInputStream fis = new FileInputStream(file);
			byte[] byteArray = IOUtils.toByteArray(fis);
			// Flag 0 is Base64.DEFAULT, which inserts line breaks into the encoded text.
			String strBase64 = Base64.encodeToString(byteArray, 0);

			JSONObject result;
			result = RestFulClient.jobsInventoryReport(_context, edcid, strBase64);
			if (result != null) {
				try {
					// A response without "data" throws here and skips the log line.
					result.getString("data");
					Log.d("MoveDBHelper", "Result ws sendInventoryReport: " + result.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public String sendInventoryReportWithResult(String edcidLogin, String edcid){
		String result = "";
		try {
			String fileString = _context.getFilesDir().toString() +  File.separator + edcid;
			File file = new File(fileString,"InventoryReport.pdf");
			FileInputStream fis = new FileInputStream(file);
			byte[] byteArray = IOUtils.toByteArray(fis);
			String strBase64 = Base64.encodeToString(byteArray, 0);

			JSONObject resultJson;
			resultJson = RestFulClient.sendInventoryReport(_context, edcid, strBase64);
			if (resultJson != null) {
				try {
					// "ok" is set before "data" is checked, so any non-null response counts as
					// success. "" means the file could not be read or no response came back.
					result = "ok";
					resultJson.getString("data");
					Log.d("MoveDBHelper", "Result ws sendInventoryReport: " + resultJson.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	public String getBranchesId(String idEdc, String name) {
		String _edcid = "";
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = "edcidLogin=? AND name=?";
		String[] selectionArgs = new String[] { idEdc, name };
		Cursor cursor = db.query("CatalogBranches", null, sql, selectionArgs,
				null, null, null);
		if (cursor != null) {
			if (cursor.getCount() > 0) {

				// Only the first matching branch is used. The result is "" when none match.
				if (cursor.moveToNext()) {
					_edcid = cursor.getString(cursor.getColumnIndex("EDCID"));

				}

			}
		}
		return _edcid;
	}

	public void insertJob(String idEdc, HashMap<String, String> params, boolean connection) {

		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();

		String currentDate = getDate();
		// getDate is called again here, so the timestamp in the id and the stored date come from
		// separate calls. The login id follows the '&'.
		String edcid = "NEW0" + getDate() + "&" + idEdc;

		ContentValues values = new ContentValues();
		values.put("edcidLogin", idEdc);
		values.put("EDCID", edcid);

		// Additional
		values.put("additionalDeliveryCity", params.get("additionalDeliveryCity"));
		values.put("additionalDeliveryCounty",
				params.get("additionalDeliveryCounty"));
		values.put("additionalDeliveryState",
				params.get("additionalDeliveryState"));
		values.put("additionalDeliveryAddress",
				params.get("additionalDeliveryStreet"));
		values.put("additionalDeliveryZip",
				params.get("additionalDeliveryZipCode"));
		values.put("additionalPickupCity", params.get("additionalPickupCity"));
		values.put("additionalPickupCounty",
				params.get("additionalPickupCounty"));
		values.put("additionalPickupState",
				params.get("additionalPickupState"));
		values.put("additionalPickupAddress",
				params.get("additionalPickupStreet"));
		values.put("additionalPickupZip",
				params.get("additionalPickupZipCode"));
		values.put("branch", params.get("branch"));
		values.put("cellphone", params.get("cellphone"));
		values.put("note", params.get("comments"));
		values.put("source", params.get("source"));
		values.put("date", currentDate);
		// params is changed in place so createJsonNewJob sends the same date that was stored.
		params.put("date", currentDate);

		// User
		values.put("mail", params.get("mail"));
		values.put("FirstName", params.get("firstname"));
		values.put("LastName", params.get("lastname"));
		// Java string concatenation turns a missing first or last name into the text "null".
		values.put("name", params.get("firstname") + " " + params.get("lastname"));
		values.put("miles", params.get("miles"));
		values.put("packDate", params.get("packDate"));
		values.put("packDateTo", params.get("packDateTo"));
		values.put("phone", params.get("phone"));

		values.put("pickUpCity", params.get("pickupCity"));
		values.put("pickUpCounty", params.get("pickupCounty"));
		values.put("pickUpState", params.get("pickupState"));
		// pickupStreet goes to pickUpAddress1 and pickupStreet1 goes to pickUpAddress. The
		// delivery fields below follow the same crossover.
		values.put("pickUpAddress1", params.get("pickupStreet"));
		values.put("pickUpAddress", params.get("pickupStreet1"));
		values.put("pickUpDate", params.get("pickupDate"));
		values.put("pickUpDateTo", params.get("pickupDateTo"));
		values.put("pickUpZipCode", params.get("pickupZipCode"));
		values.put("pickupX", params.get("pickupX"));
		values.put("pickupY", params.get("pickupY"));

		values.put("deliveryCity", params.get("deliveryCity"));
		values.put("deliveryCounty", params.get("deliveryCounty"));
		values.put("deliveryState", params.get("deliveryState"));
		values.put("deliveryAddress1", params.get("deliveryStreet"));
		values.put("deliveryAddress", params.get("deliveryStreet1"));
		values.put("deliveryDate", params.get("deliveryDate"));
		values.put("deliveryDateTo", params.get("deliveryDateTo"));
		// The value is read from the key spelled develiveryZipCode, so callers must fill that
		// exact key.
		values.put("deliveryZipCode", params.get("develiveryZipCode"));
		values.put("deliveryX", params.get("deliveryX"));
		values.put("deliveryY", params.get("deliveryY"));

		values.put("scheduledTo", params.get("scheduledTo"));
		values.put("scheduledDate", params.get("scheduledDate"));
		values.put("status", params.get("status"));
		values.put("isSurvey", "YES");
		values.put("isInventory", "NO");
		values.put("isRepair", "NO");
		values.put("inCalendar", "NO");
		values.put("hasSignature", "NO");
		values.put("signature", "NO");
		values.put("edit", "NO");
		values.put("referral", params.get("Referral"));
		values.put("referralDetail", params.get("ReferralDetail"));


		db.insert("Jobs", null, values);

		db.setTransactionSuccessful();
		// The job row is committed before the sync step. A failed upload or queue write leaves the
		// row in place.
		db.endTransaction();

		if (connection) {
			createJsonNewJob(idEdc, edcid, params, "new");
		} else {

			// Offline, the sync queue is upserted for this job. An existing "survey"/"new" entry
			// is updated, otherwise a new one is inserted.
			Cursor c = getSynchronize(idEdc, edcid, "survey", "new");
			if (c != null) {
				HashMap<String, String> ma = new HashMap<String, String>();
				ma.put("edcidLogin", idEdc);
				ma.put("edcid", edcid);
				ma.put("estimateId", "");
				ma.put("type", "survey");
				ma.put("action", "new");
				ma.put("status", "synchronize");
				updateSynchronize(ma);
			} else {
				HashMap<String, String> ma = new HashMap<String, String>();
				ma.put("edcidLogin", idEdc);
				ma.put("edcid", edcid);
				ma.put("estimateId", "");
				ma.put("type", "survey");
				ma.put("action", "new");
				ma.put("status", "synchronize");
				insertSynchronize(ma);
			}
		}
	}

	public void updateJob(String idEdc, String edcid,
			HashMap<String, String> params, boolean connection) {

		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		String table = "Jobs";
		String whereClause = "EDCID=?";
		String[] whereArgs = new String[] { edcid };
		String currentDate = getDate();
		
		// put with a null value writes NULL, so any key missing from params clears its column on
		// update. The only exception is status, which is guarded below.
		ContentValues values = new ContentValues();
		
		//Additional
		values.put("additionalDeliveryCity", params.get("additionalDeliveryCity"));
		values.put("additionalDeliveryCounty",	params.get("additionalDeliveryCounty"));
		values.put("additionalDeliveryState", params.get("additionalDeliveryState"));
		values.put("additionalDeliveryAddress",	params.get("additionalDeliveryStreet"));
		values.put("additionalDeliveryZip", params.get("additionalDeliveryZipCode"));
		values.put("additionalPickupCity", params.get("additionalPickupCity"));
		values.put("additionalPickupCounty", params.get("additionalPickupCounty"));
		values.put("additionalPickupState",	params.get("additionalPickupState"));
		values.put("additionalPickupAddress", params.get("additionalPickupStreet"));
		values.put("additionalPickupZip", params.get("additionalPickupZipCode"));
		
		values.put("branch", params.get("branch"));
		values.put("cellphone", params.get("cellphone"));
		values.put("note", params.get("comments"));

		values.put("mail", params.get("mail"));
		values.put("FirstName", params.get("firstname"));
		values.put("LastName", params.get("lastname"));
		values.put("name", params.get("firstname") + " " + params.get("lastname"));
		values.put("miles", params.get("miles"));
		values.put("packDate", params.get("packDate"));
		values.put("packDateTo", params.get("packDateTo"));
		values.put("phone", params.get("phone"));
		params.put("date", currentDate);
		
		values.put("pickUpCity", params.get("pickupCity"));
		values.put("pickUpCounty", params.get("pickupCounty"));
		values.put("pickUpState", params.get("pickupState"));
		values.put("pickUpAddress", params.get("pickupStreet"));
		values.put("pickUpDate", params.get("pickupDate"));
		values.put("pickUpDateTo", params.get("pickupDateTo"));
		values.put("pickUpZipCode", params.get("pickupZipCode"));
		values.put("pickupX", params.get("pickupX"));
		values.put("pickupY", params.get("pickupY"));
		
		values.put("deliveryCity", params.get("deliveryCity"));
		values.put("deliveryCounty", params.get("deliveryCounty"));
		values.put("deliveryState", params.get("deliveryState"));
		values.put("deliveryAddress", params.get("deliveryStreet"));
		values.put("deliveryDate", params.get("deliveryDate"));
		values.put("deliveryDateTo", params.get("deliveryDateTo"));
		values.put("deliveryZipCode", params.get("develiveryZipCode"));
		values.put("deliveryX", params.get("deliveryX"));
		values.put("deliveryY", params.get("deliveryY"));
		
		values.put("scheduledTo", params.get("scheduledTo"));
		values.put("scheduledDate", params.get("scheduledDate"));
		if (params.containsKey("status")) {
		values.put("status", params.get("status"));
		}
		// Every update resets these flags, including isInventory, hasSignature, signature and
		// edit, whatever they held before.
		values.put("isSurvey", "YES");
		values.put("isInventory", "NO");
		values.put("isRepair", "NO");
		values.put("inCalendar", "NO");

		values.put("hasSignature", "NO");
		values.put("signature", "NO");
		values.put("edit", "NO");
		values.put("referral", params.get("Referral"));
		values.put("referralDetail", params.get("ReferralDetail"));

		db.update(table, values, whereClause, whereArgs);

		db.setTransactionSuccessful();
		db.endTransaction();

		// Online edits are sent with action "update", while the offline queue records them as
		// "edit".
		if (connection) {
			createJsonNewJob(idEdc, edcid, params, "update");
		} else {

			Cursor c = getSynchronize(idEdc, edcid, "survey", "edit");
			if (c != null) {
				HashMap<String, String> ma = new HashMap<String, String>();
				ma.put("edcidLogin", idEdc);
				ma.put("edcid", edcid);
				ma.put("estimateId", "");
				ma.put("type", "survey");
				ma.put("action", "edit");
				ma.put("status", "synchronize");
				updateSynchronize(ma);
			} else {
				HashMap<String, String> ma = new HashMap<String, String>();
				ma.put("edcidLogin", idEdc);
				ma.put("edcid", edcid);
				ma.put("estimateId", "");
				ma.put("type", "survey");
				ma.put("action", "edit");
				ma.put("status", "synchronize");
				insertSynchronize(ma);
			}
		}
	}

	public String getDefaultBranchId(String idLogin, String branchName) {
		String branchId = "";
		Cursor cursor = null;
		SQLiteDatabase db = this.getReadableDatabase();
		String[] columns = new String[] { "EDCID" };
		String sql = "edcidLogin=? AND name=?";
		String[] selectionArgs = new String[] {idLogin, branchName};

		// Among branches with the same name, sorting by Default_ DESC with limit 1 picks the one
		// marked default. The result is "" when nothing matches.
		cursor = db.query("CatalogBranches", columns, sql, selectionArgs, null, null, "Default_ DESC", "1");
		try {
		if (cursor != null) {
			while (cursor.moveToNext()) {
				branchId = cursor.getString(cursor.getColumnIndex("EDCID"));
			}
		 }
		} catch (SQLiteException e) {
			e.printStackTrace();
		}finally {
		    if (cursor != null) {
		        cursor.close();
		    }

		}
		return branchId;
	}

	public Cursor getAutomaticTariffPerID(String logEdcid, int id) {
		String sql = "edcidLogin =? AND Id =? ";
		Cursor cursor = null;
		SQLiteDatabase db = this.getReadableDatabase();
		// The result is null instead of an empty cursor, so callers must check for null and close
		// the cursor they receive.
		cursor = db.query("Automatic_Tariff", null, sql, new String[]{logEdcid, String.valueOf(id)}, null, null, null);
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}

		}
		return null;
	}

	public double getTariffSRAPerDates2(String idEdc, String tariffId, String origin,
			String destination, String edate, String edateTo, double cubicWeight) {
			double rate = 0;
			Cursor cursor = null;
			SQLiteDatabase db = this.getReadableDatabase();
			String[] columns = new String[] { "Rate" };
			// A row matches only if its date range covers the whole requested span: it must start
			// on or before edate and end on or after edateTo.
			String whereClause =  "edcidLogin=? AND tariffId=? AND Origin=? AND Destination=? AND StartDate <= ? AND Enddate >= ?";
			String orderBy = null;
			String limit = "1";

			try {
			cursor = db.query("Automaticf_TariffSRA", columns, whereClause,
					new String[] { idEdc, tariffId, origin, destination,
							edate, edateTo }, null, null, orderBy, limit);
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					while (cursor.moveToNext()) {
						// The stored Rate is a per-hundred figure scaled by cubicWeight: Rate 250
						// with cubicWeight 40 gives 250 / 100 * 40 = 100. With limit 1 the loop
						// runs at most once, and 0 is returned when no row matches or the query
						// fails.
						rate = cursor.getDouble(cursor.getColumnIndex("Rate")) / 100
								* cubicWeight;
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
			return rate;
	}

	public String copyEstimate(String _edcid_login, String _estimateId, int correlative) {
		String new_estimateId = UUID.randomUUID().toString();
		SQLiteDatabase db = this.getWritableDatabase();
		// The item rows are read before the transaction begins. Each copied row gets its own new
		// UUID and points at the new estimate; the login is written to the edcid_login column of
		// this table.
		Cursor cursor = this.getReadableDatabase().query("EstimatedItemDetail", null, "estimatedId=?",
				new String[] { String.valueOf(_estimateId) }, null, null, null);

		try {
			db.beginTransaction();
			// The copy gets the new UUID and the passed correlative, starts as 'inProgress' with
			// sentEstimate 0, and keeps the source's isBooked and totals. Source rows are matched
			// on both login and estimate id.
			db.execSQL("INSERT INTO Estimates (edcidLogin, edcid, idEstimate, estimatedWeight, totalCubicFeet, totalPacking,subTotal, total,taxTotal,estimateType,tariffType,notes,status,sentEstimate,isBooked,correlative)\n" +
					"SELECT edcidLogin, edcid,?, estimatedWeight, totalCubicFeet, totalPacking,subTotal, total,taxTotal,estimateType,tariffType,notes, 'inProgress',0,isBooked," + correlative + " \n" +
					"FROM Estimates\n" +
					"WHERE edcidLogin= ? and idEstimate = ?",
					new Object[] { new_estimateId, String.valueOf(_edcid_login), String.valueOf(_estimateId) });
			// Packing rows are keyed by the estimate id itself in estimateDetailId, so they are
			// copied by swapping in the new estimate id.
			db.execSQL("INSERT INTO EstimatePackingDetail (estimateDetailId,itemId,quantity,price,laborPrice,subTotalPacking,unpackQuantity,unpackLaborPrice,subtotalUnPacking,subtotal,tax,total)\n" +
					"SELECT ?,itemId,quantity,price,laborPrice,subTotalPacking,unpackQuantity,unpackLaborPrice,subtotalUnPacking,subtotal,tax,total\n" +
					"FROM EstimatePackingDetail\n" +
					"WHERE estimateDetailId = ?",
					new Object[] { new_estimateId, String.valueOf(_estimateId) });
			if(cursor != null) {
				if (cursor.getCount() > 0) {
					while (cursor.moveToNext()) {
						String edcid = cursor.getString(cursor.getColumnIndex("edcid"));
						String parentId = cursor.getString(cursor.getColumnIndex("parentId"));
						String categoryId = cursor.getString(cursor.getColumnIndex("categoryId"));
						String itemId = cursor.getString(cursor.getColumnIndex("itemId"));
						double qty1 = cursor.getDouble(cursor.getColumnIndex("qtySource1"));
						double qty2 = cursor.getDouble(cursor.getColumnIndex("qtySource2"));
						double price = cursor.getDouble(cursor.getColumnIndex("price"));
						double subtotal = cursor.getDouble(cursor.getColumnIndex("subtotal"));
						double tax = cursor.getDouble(cursor.getColumnIndex("tax"));
						String description = cursor.getString(cursor.getColumnIndex("description"));
						double total = cursor.getDouble(cursor.getColumnIndex("total"));
						int isPacking = cursor.getInt(cursor.getColumnIndex("isPacking"));

						ContentValues vals = new ContentValues();
						vals.put("edcid_login", _edcid_login);
						vals.put("edcid", edcid);
						vals.put("id", UUID.randomUUID().toString());
						vals.put("estimatedId", new_estimateId);
						vals.put("parentId", parentId);
						vals.put("categoryId", categoryId);
						vals.put("itemId", itemId);
						vals.put("qtySource1", qty1);
						vals.put("qtySource2", qty2);
						vals.put("price", price);
						vals.put("subtotal", subtotal);
						vals.put("tax", tax);
						vals.put("description", description);
						vals.put("total", total);
						vals.put("isPacking", isPacking);

						db.insert("EstimatedItemDetail", null, vals);
					}
				}
			}
			db.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			// The transaction ends and the database is closed on every path. Later calls to
			// getReadableDatabase or getWritableDatabase open it again.
			db.endTransaction();
			db.close();
		}

		// The new id is returned even when the copy was rolled back after an SQLiteException, so
		// it does not prove that any rows were written.
		return new_estimateId;
	}

	public boolean getEstimateIsBooked(String _estimateId) {
		Cursor cursor = null;
		SQLiteDatabase db = this.getReadableDatabase();
		// The match is on the edcid column, not idEstimate. This returns true if any estimate for
		// that value has sentEstimate 'YES'.
		cursor = db.query("Estimates", null, "edcid=? and sentEstimate='YES'",
				new String[] { String.valueOf(_estimateId) }, null, null, null);

		try {
			if (cursor != null) {
				if (cursor.getCount() > 0)
					return true;

			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return false;
	}

	public void loadZipCode() {
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			// If the asset can't be read, loadFile returns "" and the JSONArray constructor throws
			// JSONException, so nothing is inserted. All fields, lat and lon included, are stored
			// as strings.
			JSONArray obj = new JSONArray(loadFile("ZCode.txt"));
			db.beginTransaction();

			for (int i = 0; i < obj.length(); i++) {
				JSONObject jsonObject = obj.getJSONObject(i);

				ContentValues values = new ContentValues();
				values.put("zipCode", jsonObject.getString("zipcode"));
				values.put("city", jsonObject.getString("city"));
				values.put("county", jsonObject.getString("county"));
				values.put("state", jsonObject.getString("state"));
				values.put("lat", jsonObject.getString("lat"));
				values.put("lon", jsonObject.getString("lon"));

				db.insert("ZipCode", null, values);
			}

			db.setTransactionSuccessful();
			db.endTransaction();

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void loadMiles() {
		SQLiteDatabase db = this.getWritableDatabase();

		try {
			db.beginTransaction();

			// Each pair of zip codes becomes one row, and miles is stored as a string.
			JSONArray obj = new JSONArray(loadFile("ZMiles.txt"));

			JSONObject jsonObject;
			for (int i = 0; i < obj.length(); i++) {
				jsonObject = obj.getJSONObject(i);

				ContentValues values = new ContentValues();
				values.put("fromZip", jsonObject.getString("FromZip"));
				values.put("toZip", jsonObject.getString("ToZip"));
				values.put("miles", jsonObject.getString("Miles"));

				db.insert("ZMiles", null, values);
			}

			db.setTransactionSuccessful();
			db.endTransaction();

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String loadFile(String _fileName) {
		AssetManager assetManager = _context.getAssets();

		InputStream ims;
		try {
			ims = assetManager.open(_fileName);

			// The whole asset is sized from available() and read in a single call. toString
			// decodes the bytes with the platform default charset.
			int size = ims.available();
			byte[] buffer = new byte[size];

			ims.read(buffer);

			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			outStream.write(buffer);

			outStream.close();
			ims.close();
			return outStream.toString();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// An empty string signals a read failure to the callers.
		return "";

	}

	public Cursor getItemsIsBulkyInv(String idEdc) {
		Cursor cursor = null;
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = "edcidLogin = ? AND isInventory = 'YES' AND isBulky = 'YES' AND d =?";
		// Only non-deleted rows (d = "0") that are both inventory and bulky are returned, sorted
		// by name without regard to case. The result is null when none match.
		cursor = db.query("CatalogItem", null, sql, new String[] { idEdc, "0" }, null, null, "name COLLATE NOCASE ASC");

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}

		}

		return null;
	}

}
