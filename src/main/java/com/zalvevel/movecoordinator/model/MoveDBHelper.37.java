package com.zalvevel.movecoordinator.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

/**
 * Each table is scoped by edcidLogin, often together with edcid. Most Cursor-returning methods
 * give null instead of an empty cursor, so callers test for null rather than getCount().
 * getEstimateType, getTypeTariffs, getPort, getTariffSaveService and getAK_WA return the cursor
 * even when it is empty. A returned cursor belongs to the caller, who must close it.
 */
public class MoveDBHelper extends SQLiteOpenHelper {
		
	/**
	 * Returns the name of the first matching category, or "" when none matches.
	 */
	public  String getCategoryNameForId(String edcidLogin, String edcid){
		String name = "";
		SQLiteDatabase db = getReadableDatabase();
		String selection = "edcidLogin=? AND EDCID=?";
		String[] selectionArgs = {edcidLogin, edcid};
		Cursor cursor = db.query("CatalogCategories", null, selection, selectionArgs, null, null, null);
		if(cursor != null && cursor.getCount() > 0){
			if(cursor.moveToNext()){
				name = cursor.getString(cursor.getColumnIndex("name"));
			}
		}
		return name;
	}
	
	/**
	 * Adds up the subtotal column over every EstimatedItemDetail row for one estimate and
	 * category. Returns 0 when no row matches.
	 */
	public double getSubtotalCategoryIdPerFRVP(String edcid, String estimateId, String categoryId){
		double subtotal = 0;
		DecimalFormat df = new DecimalFormat("######0.00");
		// A US-locale format always uses '.' as the decimal separator, so Double.parseDouble can
		// read its output back on any device locale.
		DecimalFormat decimalFormat = (DecimalFormat)NumberFormat.getNumberInstance(Locale.US);
		decimalFormat.applyPattern("######0.00");
		SQLiteDatabase db = getReadableDatabase();
		String selection = "edcid=? AND estimatedId=? AND categoryId=?";
		String [] selectionArgs = {edcid, estimateId, categoryId};
		Cursor cursor = db.query("EstimatedItemDetail", null, selection, selectionArgs, null, null, null);
		if(cursor != null && cursor.getCount() > 0){
			while(cursor.moveToNext()){
				// Each row is rounded to two decimals before it is added, so the sum matches the
				// per-line amounts shown. For example, rows of 10.126 and 5.001 become 10.13 and
				// 5.00, giving 15.13.
				subtotal += Double.parseDouble(decimalFormat.format(cursor.getDouble(cursor.getColumnIndex("subtotal"))));
			}			
			cursor.close();
		}			
		return subtotal;
	}
	
	public Cursor getFRVP(String edcidLogin, String edcid, String estimateId){
		Cursor cursor = null; 
		SQLiteDatabase db = getReadableDatabase();
		String selection = "edcidLogin=?  AND edcid=?  AND estimateId=?";
		String[] selectionArgs = {edcidLogin, edcid, estimateId};
		cursor = db.query("AutomaticTariffs_FRVPSelected", null, selection, selectionArgs, null, null, null);
		if(cursor != null){
			int count = cursor.getCount();
			if(count > 0)
				return cursor;
			else
				return null;
		}else
			return null;
	}
	
	/**
	 * Returns the Id of the first protection row for this tariff and declared value. Returns 0
	 * when none matches or the query throws an SQLiteException.
	 */
	public int getProtectionId(String edcidLogin, int tariffId, double declaredValue){
		int id = 0;
		SQLiteDatabase db = getReadableDatabase();
		String selection = "edcidLogin =? AND tariffId=? AND DeclaredValue =?";
		// The double is bound as text, so a declared value of 1500 is passed as "1500.0".
		String[] selectionArgs = {edcidLogin, String.valueOf(tariffId), String.valueOf(declaredValue)};
		Cursor cursor = db.query("AutomaticTariffs_Protection", null, selection, selectionArgs, null, null, null);
		try{
			if(cursor != null){
				int count = cursor.getCount();
				if(count > 0){
					if(cursor.moveToNext()){
						id = cursor.getInt(cursor.getColumnIndex("Id"));
					}
				}else
					id = 0;
			}else
				id = 0;
		}catch(SQLiteException se){
			se.printStackTrace();
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}
		return id;
	}
	
	/**
	 * Same lookup as getProtectionId, but against the local protection table.
	 */
	public int getProtectionLocalId(String edcidLogin, int tariffId, double declaredValue){
		int id = 0;
		SQLiteDatabase db = getReadableDatabase();
		String selection = "edcidLogin =? AND tariffId=? AND DeclaredValue=?";
		String[] selectionArgs = {edcidLogin, String.valueOf(tariffId), String.valueOf(declaredValue)};
		Cursor cursor = db.query("AutomaticTariffs_ProtectionLocal", null, selection, selectionArgs, null, null, null);
		try{
			if(cursor != null){
				int count = cursor.getCount();
				if(count > 0){
					if(cursor.moveToNext()){
						id = cursor.getInt(cursor.getColumnIndex("Id"));
					}
				}else
					id = 0;
			}else
				id = 0;
		}catch(SQLiteException se){
			se.printStackTrace();
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}
		return id;
	}
	
	/**
	 * mode 0 inserts a new row. mode 1 updates the row keyed by edcidLogin, edcid and estimateId.
	 * Any other mode writes nothing, yet still commits the empty transaction.
	 */
	public void saveFRVPSelected(String edcidLogin, String edcid, String estimateId, double frvpDiscount,
			int opt, int mode, int tariffId, int protectionId, double declareValue, double storageMonthly){
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		
		String selection = "edcidLogin=? AND edcid=? AND estimateId=?";
		String []selectArgs = {edcidLogin, edcid, estimateId};
		ContentValues values = new ContentValues();
		
		if(mode == 0){
			values.put("edcidLogin", edcidLogin);
			values.put("edcid", edcid);
			values.put("estimateId", estimateId);
			values.put("includeStorage", opt);
			values.put("frvpDiscount", frvpDiscount);
			values.put("tariffId", tariffId);
			values.put("protectionId", protectionId);
			values.put("declareValue", declareValue);
			values.put("storageMonthly", storageMonthly);
			db.insert("AutomaticTariffs_FRVPSelected", null, values);
			
		}else if(mode == 1){
			values.put("includeStorage", opt);
			values.put("frvpDiscount", frvpDiscount);
			values.put("tariffId", tariffId);
			values.put("protectionId", protectionId);
			values.put("declareValue", declareValue);
			values.put("storageMonthly", storageMonthly);
			db.update("AutomaticTariffs_FRVPSelected", values, selection, selectArgs);
		}
		
		// Without setTransactionSuccessful, endTransaction rolls the write back.
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	/**
	 * Reverse of getCategoryNameForId: returns the EDCID of the first category with this name, or
	 * "".
	 */
	public String getCategoryIdForName(String edcidLogin, String name){
		String catId = "";
		SQLiteDatabase db = getReadableDatabase();
		String selection = "edcidLogin=? AND name=?";
		String[] selectionArgs = {edcidLogin, name};		
		Cursor cursor = db.query("CatalogCategories", null, selection, selectionArgs, null, null, null);
		if(cursor != null && cursor.getCount() > 0){
			if(cursor.moveToNext()){
				catId = cursor.getString(cursor.getColumnIndex("EDCID"));
			}
		}
		return catId;
	}
	
	/**
	 * Same as getCategoryIdForName, but looks up items in CatalogDescription.
	 */
	public String getCategoryItemIdForName(String edcidLogin, String name){
		String catId = "";
		SQLiteDatabase db = getReadableDatabase();
		String selection = "edcidLogin=? AND name=?";
		String[] selectionArgs = {edcidLogin, name};		
		Cursor cursor = db.query("CatalogDescription", null, selection, selectionArgs, null, null, null);
		if(cursor != null && cursor.getCount() > 0){
			if(cursor.moveToNext()){
				catId = cursor.getString(cursor.getColumnIndex("EDCID"));
			}
		}
		return catId;
	}
	
	public Cursor getEstimatedItemDetailFRVP(String edcid, String estimatedId, String categoryId){
		Cursor cursor = null;
		SQLiteDatabase db = getReadableDatabase();
		String selection = "edcid=? AND estimatedId=? AND categoryId=? ";
		String[] selectionArgs = {edcid, estimatedId, categoryId};
		cursor = db.query("EstimatedItemDetail", null, selection, selectionArgs, null, null, null);
		if(cursor != null){
			int count = cursor.getCount();
			if(count > 0)
				return cursor;
			else
				return null;			
		}else
			return null;
	}
	
	/**
	 * Removes only rows that match all four keys.
	 */
	public void deleteEstimatedDetail(String edcid, String detailId, String estimateId, String categoryId){
		SQLiteDatabase db = getWritableDatabase();
		String selection = "edcid=? AND id=? AND estimatedId=? AND categoryId=?";
		String[] selectArgs = {edcid, detailId, estimateId, categoryId};
		db.beginTransaction();
		db.delete("EstimatedItemDetail", selection, selectArgs);
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	public Cursor getAutomaticTariffPerName(String edcidLogin, String tariffName){
		Cursor cursor = null;
		SQLiteDatabase db = getReadableDatabase();
		String selection = "edcidLogin =? AND TariffName =? ";
		String[] selectionArgs = {edcidLogin, tariffName };
		cursor = db.query("Automatic_Tariff", null, selection, selectionArgs, null, null, null);
		if(cursor != null){
			int count = cursor.getCount();
			if(count > 0)
				return cursor;
			else
				return null;
		}else
			return null;
		
	}
	
	public Cursor getProtectionDescription(String edcidLogin, String tariffId){
		Cursor cursor = null;
		SQLiteDatabase db = getReadableDatabase();
		String selection = "edcidLogin =? AND tariffId =? ";
		String[] selectionArgs = {edcidLogin, tariffId };
		// Rows come back in their _Order sequence.
		cursor = db.query("Automatic_ProtectionDescription", null, selection, selectionArgs, null, null, "_Order ASC");
		if(cursor != null){
			int count = cursor.getCount();
			if(count > 0)
				return cursor;
			else
				return null;
		}else
			return null;
	}
	
	public Cursor getProtectionPerProtectionId(String edcidLogin, String tariffId, int protectionId){
		Cursor cursor = null;
		SQLiteDatabase db = getReadableDatabase();
		String selection = "edcidLogin =? AND tariffId =? AND Id=?";
		String[] selectionArgs = {edcidLogin, tariffId, String.valueOf(protectionId)};
		cursor = db.query("AutomaticTariffs_Protection", null, selection, selectionArgs, null, null, null);
		if(cursor != null){
			int count = cursor.getCount();
			if(count > 0)
				return cursor;
			else
				return null;
		}else
			return null;
	}	
	
	public Cursor getProtection(String edcidLogin, String tariffId, double value){
		Cursor cursor = null;
		SQLiteDatabase db = getReadableDatabase();
		// The value is bound twice, once for each bound. Both ends are inclusive, so a value equal
		// to MinValue or MaxValue matches. If ranges overlap, several rows come back.
		String selection = "edcidLogin =? AND tariffId =? AND MinValue <= ? AND MaxValue >= ?";
		String[] selectionArgs = {edcidLogin, tariffId, String.valueOf(value), String.valueOf(value) };
		cursor = db.query("AutomaticTariffs_Protection", null, selection, selectionArgs, null, null, null);
		if(cursor != null){
			int count = cursor.getCount();
			if(count > 0)
				return cursor;
			else
				return null;
		}else
			return null;
	}
	
	public Cursor getTariffFRVPLocal(String edcidLogin){
		Cursor cursor = null;
		SQLiteDatabase db = getReadableDatabase();
		String selection = "edcidLogin=?";
		String[] selectionArgs = {edcidLogin};
		cursor = db.query("AutomaticTariffs_FRVP", null, selection, selectionArgs, null, null, null);
		if(cursor != null){
			int count = cursor.getCount();
			if(count > 0)
				return cursor;
			else
				return null;
		}else
			return null;		
	}
	
	public Cursor getProtectionLocalDescription(String edcidLogin, String tariffId){
		Cursor cursor = null;
		SQLiteDatabase db = getReadableDatabase();
		String selection = "edcidLogin =? AND tariffId =? ";
		String[] selectionArgs = {edcidLogin, tariffId };
		cursor = db.query("AutomaticTariffs_ProtectionLocalDescription", null, selection, selectionArgs, null, null, "_Order ASC");
		if(cursor != null){
			int count = cursor.getCount();
			if(count > 0)
				return cursor;
			else
				return null;
		}else
			return null;
	}
	
	public Cursor getProtectionLocalPerProtectionId(String edcidLogin, String tariffId, int protectionId){
		Cursor cursor = null;
		SQLiteDatabase db = getReadableDatabase();
		String selection = "edcidLogin =? AND tariffId=? AND Id=?";
		String[] selectionArgs = {edcidLogin, tariffId, String.valueOf(protectionId)};
		cursor = db.query("AutomaticTariffs_ProtectionLocal", null, selection, selectionArgs, null, null, null);
		if(cursor != null){
			int count = cursor.getCount();
			if(count > 0)
				return cursor;
			else
				return null;
		}else
			return null;
	}
	
	/**
	 * Local counterpart of getProtection, with the same inclusive range rule.
	 */
	public Cursor getProtectionLocal(String edcidLogin, String tariffId, double value){
		Cursor cursor = null;
		SQLiteDatabase db = getReadableDatabase();
		String selection = "edcidLogin =? AND tariffId =? AND MinValue <= ? AND MaxValue >= ?";
		String[] selectionArgs = {edcidLogin, tariffId, String.valueOf(value), String.valueOf(value) };
		cursor = db.query("AutomaticTariffs_ProtectionLocal", null, selection, selectionArgs, null, null, null);
		if(cursor != null){
			int count = cursor.getCount();
			if(count > 0)
				return cursor;
			else
				return null;
		}else{
			return null;
		}		
	}
	
	public Cursor getCompanyTariffsName(String edcidLogin, String branchName, String tariffId, String descriptionId){
		Cursor cursor = null;
		SQLiteDatabase db = getReadableDatabase();
		String selection = "edcidLogin=? AND branchName=? AND tariffTypeId=? AND descriptionId=?";
		// The query always matches rows whose branchName is "All"; the branchName parameter does
		// not take part in it. The tariffId argument is compared with the tariffTypeId column.
		String[] selectionArgs = {edcidLogin, "All", tariffId, descriptionId};
		cursor = db.query("CompanyTariffs", null, selection, selectionArgs, null, null, null);
		if(cursor != null){
			int count = cursor.getCount();
			if(count > 0)
				return cursor;
			else
				return null;
		}else
			return null;
	}
	
	/**
	 * Branch-specific counterpart of getCompanyTariffsName, matched by branchId instead of the
	 * "All" branch.
	 */
	public Cursor getCompanyTariffs(String edcidLogin, String currentBranchId, String tariffId, String descriptionId){
		Cursor cursor = null;
		SQLiteDatabase db = getReadableDatabase();
		String selection = "edcidLogin=? AND branchId=? AND tariffTypeId=? AND descriptionId=?";
		String[] selectionArgs = {edcidLogin, currentBranchId, tariffId, descriptionId};
		cursor = db.query("CompanyTariffs", null, selection, selectionArgs, null, null, null);
		if(cursor != null){
			int count = cursor.getCount();
			if(count > 0)
				return cursor;
			else
				return null;
		}else
			return null;		
	}
	
	public Cursor getEstimatedItemDetail(String edcid, String estimatedId, String chargesId, String categoryId){
		Cursor cursor = null;
		SQLiteDatabase db = getReadableDatabase();
		String selection = "edcid=? AND id=? AND estimatedId=? AND categoryId=? ";
		String[] selectionArgs = {edcid, estimatedId, chargesId, categoryId};
		cursor = db.query("EstimatedItemDetail", null, selection, selectionArgs, null, null, null);
		if(cursor != null){
			int count = cursor.getCount();
			if(count > 0)
				return cursor;
			else
				return null;			
		}else
			return null;
	}
	
	public Cursor existsFuelSurcharge(String edcid, String estimatedId, String categoryId, String itemId){
		Cursor cursor = null;
		SQLiteDatabase db = getReadableDatabase();
		// Finds rows attached to an item, that is, rows whose parentId equals itemId.
		String selection = "edcid=? AND estimatedId=? AND categoryId=? AND parentId=?";
		String[] selectionArgs = {edcid, estimatedId, categoryId, itemId};
		cursor = db.query("EstimatedItemDetail", null, selection, selectionArgs, null, null, null);
		if(cursor != null){
			int count = cursor.getCount();
			if(count > 0)
				return cursor;
			else
				return null;		
		}else
			return null;
	}
	
	/**
	 * Every numeric key in values must be present and hold a parseable number. Otherwise
	 * Double.valueOf throws before the update runs.
	 */
	public void updateEstimateItemFuelCharge(String edcid, String estimatedId, String categoryId, String id, HashMap<String, String> values){
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		String selection = "edcid=? AND estimatedId=? AND categoryId=? AND id=?";
		String[] selectionArgs = {edcid, estimatedId, categoryId, id, "YES"};
		ContentValues cv = new ContentValues();		
		cv.put("parentId", values.get("parentId"));
		cv.put("itemId", values.get("itemId"));
		cv.put("qtySource1", Double.valueOf(values.get("qtySource1")));
		cv.put("qtySource2", Double.valueOf(values.get("qtySource2")));
		cv.put("price", Double.valueOf(values.get("price")));
		cv.put("subtotal", Double.valueOf(values.get("subtotal")));
		cv.put("tax", Double.valueOf(values.get("tax")));
		cv.put("description", values.get("description"));
		cv.put("total", Double.valueOf(values.get("total")));
		db.update("EstimatedItemDetail", cv, selection, selectionArgs);
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	/**
	 * Overwrites the editable columns of one EstimatedItemDetail row from string values, which are
	 * parsed to numbers here. A missing or non-numeric numeric key throws before anything is
	 * written.
	 */
	public void updateEstimateItemDetail(String edcid, String estimatedId, String categoryId, String id, HashMap<String, String> values){
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		String selection = "edcid=? AND estimatedId=? AND categoryId=? AND id=?";
		String[] selectionArgs = {edcid, estimatedId, categoryId, id};
		ContentValues cv = new ContentValues();		
		cv.put("parentId", values.get("parentId"));
		cv.put("itemId", values.get("itemId"));
		cv.put("qtySource1", Double.valueOf(values.get("qtySource1")));
		cv.put("qtySource2", Double.valueOf(values.get("qtySource2")));
		cv.put("price", Double.valueOf(values.get("price")));
		cv.put("subtotal", Double.valueOf(values.get("subtotal")));
		cv.put("tax", Double.valueOf(values.get("tax")));
		cv.put("description", values.get("description"));
		cv.put("total", Double.valueOf(values.get("total")));
		// isPacking is optional. When the key is absent, the column keeps its stored value.
		if(values.containsKey("isPacking"))
			cv.put("isPacking", Integer.valueOf(values.get("isPacking")));
		db.update("EstimatedItemDetail", cv, selection, selectionArgs);
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	public Cursor tariffDescriptionForId(String edcidLogin, String categoryId){
		Cursor cursor = null;
		SQLiteDatabase db = getReadableDatabase();
		String selection = "edcidLogin=? AND categoryId=?";
		String[] selectionArgs = {edcidLogin, categoryId};
		// Sorted by name so lists show alphabetically.
		cursor = db.query("CatalogDescription", null, selection, selectionArgs, null, null, "name ASC");
		if(cursor != null){
			int count = cursor.getCount();
			if(count > 0)
				return cursor;
			else
				return null;
		}else
			return null;
	}
	
	public Cursor getEstimateType(String edcidLogin){
		Cursor cursor = null;
		SQLiteDatabase db = getReadableDatabase();
		String selection = "edcidLogin=?";
		String[] selectionArgs = {edcidLogin};
		cursor = db.query("CatalogEstimate", null, selection, selectionArgs, null, null, null);
		if(cursor != null){
			return cursor;
		}else
			return null;
	}
	
	public Cursor getTypeTariffs(String edcidLogin){
		Cursor cursor = null;
		SQLiteDatabase db = getReadableDatabase();
		// deleted=0 leaves out flagged rows. An empty result comes back as an empty cursor, not
		// null.
		String selection = "edcidLogin=? and deleted=0";
		String[] selectionArgs = {edcidLogin};
		cursor = db.query("CatalogsType", null, selection, selectionArgs, null, null, null);
		
		if(cursor == null)
			return null;
		else
			return cursor;
	}
	
	public Cursor getFromTariff(String edcidLogin, String edcid, String tariffId){
		Cursor cursor = null;
		SQLiteDatabase db = getReadableDatabase();
		String selection = "edcidLogin =? AND edcid =? AND tariffId =? ";
		String[] selectionArgs ={edcidLogin, edcid, tariffId };
		cursor = db.query("Automatic_SaveFromTariff", null, selection, selectionArgs, null, null, null);
		if(cursor != null){
			int count = cursor.getCount();
			if(count > 0)
				return cursor;
			else
				return null;
		}else
			return null;
	}
	
	public Cursor getPort(String edcid, int portId){
		Cursor cursor = null;
		SQLiteDatabase db = getReadableDatabase();
		// The edcid parameter is compared with the edcidLogin column.
		String selection = "edcidLogin=? AND Id=?";
		String[] selectionArgs = {edcid, String.valueOf(portId)};
		cursor = db.query("Tariffs_AK_Ports ", null, selection, selectionArgs, null, null, null);
		if(cursor != null){
			return cursor;
		}else
			return null;
	}
	
	public Cursor getTariffSaveService(String edcidLogin, String edcid, String tariffId){
		Cursor cursor = null;
		SQLiteDatabase db = getReadableDatabase();
		String selection = "edcidLogin=? AND edcid=? AND tariffId=? AND _Action=?";
		// Only rows whose _Action is "S" are returned. Rows flagged "D" by
		// updateTariffSaveDeleteService drop out here.
		String[] selectionArgs = {edcidLogin, edcid, tariffId, "S"};
		cursor = db.query("Automatic_SaveService", null, selection, selectionArgs, null, null, null);
		if(cursor != null){
			return cursor;
		}else
			return null;
	}
	
	/**
	 * Same mode rule as saveFRVPSelected. 0 inserts, 1 updates the row keyed by edcidLogin, edcid
	 * and tariffId, and any other mode writes nothing.
	 */
	public void SaveTariffAutomaticSelected(String edcidLogin, String edcid, String tariffId, double hourCharge, 
			String detail, int mode, int akId, int awId){
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		String selection = "edcidLogin=? AND edcid=? AND tariffId=?";
		String []selectArgs = {edcidLogin, edcid, tariffId};		
		ContentValues values = new ContentValues();
		
		if(mode == 0){
			values.put("edcidLogin", edcidLogin);
			values.put("edcid", edcid);
			values.put("tariffId", tariffId);
			values.put("rate", hourCharge);
			values.put("detail", detail);
			values.put("portAkId", akId);
			values.put("portAwId", awId);
			db.insert("Automatic_SaveFromTariff", null, values);
			
		}else if(mode == 1){
			values.put("rate", hourCharge);
			values.put("detail", detail);
			values.put("portAkId", akId);
			values.put("portAwId", awId);			
			db.update("Automatic_SaveFromTariff", values, selection, selectArgs);
		}
		
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	public Cursor getAK_WA(String edcid, boolean isAK){
		Cursor cursor = null;
		SQLiteDatabase db = getReadableDatabase();
		String selection = "edcidLogin=? AND IsAlaska=?";
		String[] selectionArgs;
		// isAK picks rows whose IsAlaska flag is "1" when true and "0" when false.
		if(isAK){
			selectionArgs = new String[]{edcid, "1"};
			cursor = db.query("Tariffs_AK_Ports ", null, selection, selectionArgs, null, null, null);
			
		}else{
			selectionArgs = new String[]{edcid, "0"};
			cursor = db.query("Tariffs_AK_Ports ", null, selection, selectionArgs, null, null, null);
		}
		if(cursor != null){
			return cursor;
		}else
			return null;
	}
	
	
	public Cursor getTariffSaveServicePerId(String edcidLogin, String edcid, String tariffId, String serviceId, String id){
		Cursor cursor = null;
		SQLiteDatabase db = getReadableDatabase();
		String selection = "edcidLogin=? AND edcid=? AND tariffId=? AND ServiceId=? AND Id=?";
		String[] selectionArgs = {edcidLogin, edcid, tariffId, serviceId, id};
		cursor = db.query("Automatic_SaveService", null, selection, selectionArgs, null, null, null);
		if(cursor != null){
			int count = cursor.getCount();
			if(count > 0)
				return cursor;
			else
				return null;
		}else
			return null;
	}
	
	public Cursor getTariffServicesId(String edcidLogin, String tariffId, String id){
		Cursor cursor = null;
		SQLiteDatabase db = getReadableDatabase();
		String selection = "edcidLogin=? AND tariffId=? AND Id=?";
		String[] selectionArgs = {edcidLogin, tariffId, id};
		cursor = db.query("Automatic_TariffsServices", null, selection, selectionArgs, null, null, null);
		if(cursor != null){
			int count = cursor.getCount();
			if(count > 0)
				return cursor;
			else
				return null;
		}else
			return null;
	}
	
	public Cursor getTariffServicePerId(String edcidLogin, String tariffId, String id){
		Cursor cursor = null;
		SQLiteDatabase db = getReadableDatabase();
		String selection = "edcidLogin=? AND tariffId=? AND Id=?";
		String [] selectionArgs = {edcidLogin, tariffId, id};
		// The extra trailing null is the limit argument, so no row limit applies. Otherwise this
		// matches getTariffServicesId.
		cursor = db.query("Automatic_TariffsServices", null, selection, selectionArgs, null, null, null, null);
		if(cursor != null){
			int count = cursor.getCount();
			if(count > 0)
				return cursor;
			else
				return null;
		}else
			return null;
	}

	
	/**
	 * Inserts a saved service under a fresh random UUID. Returns that Id, or "" when the insert
	 * fails. Every numeric key in values must be present and parseable, otherwise valueOf throws
	 * before the insert.
	 */
	public String createTariffSaveService(HashMap<String, String> values){
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		
		// The Id is made here and returned, so callers can address the row later through
		// updateTariffSaveService or updateTariffSaveDeleteService.
		String uuid = UUID.randomUUID().toString();
		ContentValues cv = new ContentValues();
		cv.put("edcidLogin", values.get("edcidLogin"));
		cv.put("edcid", values.get("edcid"));
		cv.put("tariffId", values.get("tariffId"));
		cv.put("Id", uuid);
		cv.put("ServiceId", values.get("serviceId"));
		cv.put("ServiceName", values.get("serviceName"));
		cv.put("ServiceType", values.get("serviceType"));
		cv.put("SPName", values.get("spname"));
		cv.put("Price", Double.valueOf(values.get("price")));
		cv.put("LocationType", Integer.valueOf(values.get("locationType")));
		cv.put("AskLocation", values.get("location"));
		cv.put("Days", Integer.valueOf(values.get("days")));
		cv.put("Miles", Integer.valueOf(values.get("miles")));
		cv.put("Weight", Integer.valueOf(values.get("weight")));
		cv.put("Hours", Integer.valueOf(values.get("hours")));
		cv.put("Discount", Double.valueOf(values.get("discount")));
		cv.put("ZipCode", values.get("zipcode"));
		cv.put("Overtime", Integer.valueOf(values.get("overtime")));
		cv.put("OvertimeFactor", Double.valueOf(values.get("overtimefactor")));
		// _Action comes from the caller. getTariffSaveService only lists rows whose _Action is
		// "S".
		cv.put("_Action", values.get("action"));
		// Every new service starts with ValueOfItem 0; no update method here changes it.
		cv.put("ValueOfItem", Integer.valueOf(0));
		
		long result = db.insert("Automatic_SaveService", null, cv);
		// SQLiteDatabase.insert returns -1 on failure, so only a positive row id commits and
		// returns the UUID.
		if(result > 0){
			db.setTransactionSuccessful();
			db.endTransaction();
			return uuid;
		}else
			return "";
	}
	
	
	/**
	 * The row is located by the "Id" key (capital I), unlike the lower-case keys used for the
	 * fields. Keys, Id and _Action are never changed by this update.
	 */
	public void updateTariffSaveService(HashMap<String, String> values){
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		String selection = "edcidLogin=? AND edcid=? AND tariffId=? AND Id=?";
		String[] selectionArgs = {values.get("edcidLogin"), values.get("edcid"), values.get("tariffId"), values.get("Id")};
		
		ContentValues cv = new ContentValues();
		cv.put("ServiceId", values.get("serviceId"));
		cv.put("ServiceName", values.get("serviceName"));
		cv.put("ServiceType", values.get("serviceType"));
		cv.put("SPName", values.get("spname"));
		cv.put("Price", Double.valueOf(values.get("price")));
		cv.put("LocationType", Integer.valueOf(values.get("locationType")));
		cv.put("AskLocation", values.get("location"));
		cv.put("Days", Integer.valueOf(values.get("days")));
		cv.put("Miles", Integer.valueOf(values.get("miles")));
		cv.put("Weight", Integer.valueOf(values.get("weight")));
		cv.put("Hours", Integer.valueOf(values.get("hours")));
		cv.put("Discount", Double.valueOf(values.get("discount")));
		cv.put("ZipCode", values.get("zipcode"));
		cv.put("Overtime", Integer.valueOf(values.get("overtime")));
		cv.put("OvertimeFactor", Double.valueOf(values.get("overtimefactor")));
		db.update("Automatic_SaveService", cv, selection, selectionArgs);
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	/**
	 * Soft delete: the row stays in the table with _Action set to "D", which hides it from
	 * getTariffSaveService.
	 */
	public void updateTariffSaveDeleteService(HashMap<String, String> values){
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		String selection = "edcidLogin=? AND edcid=? AND tariffId=? AND Id=?";
		String[] selectionArgs = {values.get("edcidLogin"), values.get("edcid"), values.get("tariffId"), values.get("Id")};
		
		ContentValues cv = new ContentValues();
		cv.put("_Action", "D");
		int result = db.update("Automatic_SaveService", cv, selection, selectionArgs);
		// result is the number of rows changed. It is 0 when no row matches all four keys.
		Log.d("MoveDBHelper", "update service: " + result);
		db.setTransactionSuccessful();
		db.endTransaction();
	}
}
