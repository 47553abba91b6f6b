package com.zalvevel.movecoordinator.model;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zalvevel.movecoordinator.survey.newmodel.ReferralItem;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SQLite helper for the catalog, note and inventory tables. Every query and write here filters on
 * or stores edcidLogin, so rows stay scoped to the login identifier the caller passes.
 */
public class MoveDBHelper extends SQLiteOpenHelper {
	private Context _context;
	
	public List<ReferralItem> getCatalogReferral(String EDCID_FROM_LOGIN) {
		List<ReferralItem> listRef = new ArrayList<ReferralItem>();
		String args[] = new String[] { EDCID_FROM_LOGIN };
		final String DATABASE_REFERRAL = "CatalogReferal";
		
		// Only SQLiteException is caught. A row whose EDCID or name is null makes trim() throw a
		// NullPointerException, which reaches the caller; the finally block still closes the
		// cursor.
		Cursor c = this.getReadableDatabase().query(DATABASE_REFERRAL, null,
				"edcidLogin=?", args, null, null, null);
			try {
				if (null != c) {
			      int iCount = c.getCount();
			      if (iCount > 0) {
			        // The cursor starts before the first row, so each moveToNext() lands on row i.
			        // The loop runs exactly getCount() times.
			        for (int i = 0; i < iCount; i++) {
			          c.moveToNext();
			          String coddi = c.getString(c.getColumnIndex("EDCID")).trim();
			          String name = c.getString(c.getColumnIndex("name")).trim();
			          ReferralItem ref = new ReferralItem(coddi, name);
			          
			          listRef.add(ref);
			        }
			      }
				}
			} catch (SQLiteException e) {
				e.printStackTrace();
			} finally {
				if (null != c && !c.isClosed()) {
					c.close();
				}        
			}
		return listRef;
	}
	
	
	
	public List<String> getCatalogReferralDetail(String EDCID_FROM_LOGIN, String EDCID_REFERRAL) {
		List<String> listRef = new ArrayList<String>();
		String args[] = new String[] { EDCID_FROM_LOGIN, EDCID_REFERRAL };
		final String DATABASE_REFERRAL_DETAIL = "CatalogReferalDetail";
		
		// Only rows matching both the login and the referral EDCID are read. An empty list means
		// none matched or the query failed.
		Cursor c = this.getReadableDatabase().query(DATABASE_REFERRAL_DETAIL, null,
				"edcidLogin=? AND referalEdcid=?", args, null, null, null);
			try {
				if (null != c) {
			      int iCount = c.getCount();
			      if (iCount > 0) {
			        for (int i = 0; i < iCount; i++) {
			          c.moveToNext();
			          String name = c.getString(c.getColumnIndex("name")).trim();
			          
			          listRef.add(name);
			        }
			      }
				}
			} catch (SQLiteException e) {
				e.printStackTrace();
			} finally {
				if (null != c && !c.isClosed()) {
					c.close();
				}        
			}
		return listRef;
	}
	
	//OPERACIONES SOBRE LA LISTA LLAMADA ESTIMATE FAV NOTES
	public void insertEstimateFavNoteList(String EDCID_FROM_LOGIN, String note){
		SQLiteDatabase db = this.getWritableDatabase();
		// A single insert is wrapped in a transaction. setTransactionSuccessful must come before
		// endTransaction, or the insert is rolled back.
		db.beginTransaction();
			
		final String DATABASE_INVENTORY = "EstimateFavNotes";
			
		//DATOS DEL INSERT
		ContentValues valuesInventory = new ContentValues();
		//identificacion
		valuesInventory.put("edcidLogin", EDCID_FROM_LOGIN);
		valuesInventory.put("note", note);
			
		db.insert(DATABASE_INVENTORY, null, valuesInventory);
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	//OPERACIONES SOBRE LA LISTA LLAMADA NOTE LIST
		public void insertSurveyItemDetNoteList(String EDCID_FROM_LOGIN, String note){
			SQLiteDatabase db = this.getWritableDatabase();
			db.beginTransaction();
				
			final String DATABASE_INVENTORY = "NoteList";
				
			//DATOS DEL INSERT
			ContentValues valuesInventory = new ContentValues();
			//identificacion
			valuesInventory.put("edcidLogin", EDCID_FROM_LOGIN);
			valuesInventory.put("note", note);
				
			db.insert(DATABASE_INVENTORY, null, valuesInventory);
			db.setTransactionSuccessful();
			db.endTransaction();
		}
	
	public void deleteEstimateFavNote(String EDCID_FROM_LOGIN, int _idFav) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		String args[] = new String[] { EDCID_FROM_LOGIN, String.valueOf(_idFav) };
		// Both edcidLogin and _id must match, so an _id belonging to another login deletes
		// nothing.
		db.delete("EstimateFavNotes", "edcidLogin=? AND _id=?", args);
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	public void updateInventoryItemISO(HashMap<String, String> param){
		//OBTENER LA LLAVE PRIMARIA
		String params[] = new String[] { param.get("edcidLogin"), param.get("edcid"), param.get("inventoryItemId"), };
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
			
		final String DATABASE_INVENTORY = "InventoryItemIso";
			
		//DATOS A ACTUALIZAR
		ContentValues valuesInventoryItem = new ContentValues();
		//identificacion
		valuesInventoryItem.put("roomId", param.get("roomId"));
		valuesInventoryItem.put("itemId", param.get("itemId"));
		//condiciones
		valuesInventoryItem.put("hv", param.get("hv"));
		valuesInventoryItem.put("fa", param.get("fa"));
		valuesInventoryItem.put("cp", param.get("pbc"));
		valuesInventoryItem.put("pbo", param.get("pbo"));
		valuesInventoryItem.put("sp", param.get("sp"));
		valuesInventoryItem.put("conditions", param.get("conditions"));
		//datos de item
		valuesInventoryItem.put("contents", param.get("contents"));
		valuesInventoryItem.put("seal", param.get("seal"));
		valuesInventoryItem.put("weight", param.get("weight"));
		valuesInventoryItem.put("notes", param.get("notes"));
		valuesInventoryItem.put("typeItem", param.get("typeItem"));
		valuesInventoryItem.put("od", param.get("od"));
		valuesInventoryItem.put("cd", param.get("cd"));
		valuesInventoryItem.put("dbo", param.get("od"));
		valuesInventoryItem.put("mcu", param.get("mcu"));
		valuesInventoryItem.put("other", param.get("other"));
		valuesInventoryItem.put("locked", param.get("l"));
		valuesInventoryItem.put("ptp", param.get("ptp"));
		valuesInventoryItem.put("co", param.get("co"));
		valuesInventoryItem.put("cw", param.get("cw"));
		valuesInventoryItem.put("make", param.get("make"));
		valuesInventoryItem.put("model", param.get("model"));
		valuesInventoryItem.put("serial", param.get("serial"));
		valuesInventoryItem.put("caliber", param.get("caliber"));
		valuesInventoryItem.put("color_item", param.get("colorItem"));
		
		// cubicFeet must be present in the map. An empty string stores 0, and any other value must
		// parse as a double: "12.5" stores 12.5, while "abc" throws NumberFormatException before
		// the update runs.
		double cubicAux = 0;
		String cubic = param.get("cubicFeet");
		if (cubic.equals("")) {
			cubicAux = 0;
		} else {
			cubicAux = Double.parseDouble(param.get("cubicFeet"));
		}
		
		valuesInventoryItem.put("cubic_feet", cubicAux);
		
		// Every edit writes sent back to 0, whatever it was before.
		valuesInventoryItem.put("sent", 0);
		valuesInventoryItem.put("typeItemSelected", param.get("itemTypeSelected"));
		valuesInventoryItem.put("parentItemId", param.get("parentItemId"));
		
		db.update(DATABASE_INVENTORY, valuesInventoryItem, 
				"edcidLogin=?  AND edcid=? AND id=?", params);
		
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	public void UpdateInventoryItemConditions(String EDCID_FROM_LOGIN,
			String EDCID,String ID) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
			
		String args[] = new String[] { EDCID_FROM_LOGIN, EDCID, ID };
		
		final String DATABASE_INVENTORY_DETAIL = "InventoryItem";
			
		ContentValues values_Condition = new ContentValues();
		
		//valores para actualizar
		values_Condition.put("conditions", "YES");
		
		// Only the conditions column changes. The rest of the row is left as it is.
		db.update(DATABASE_INVENTORY_DETAIL, values_Condition, 
				"edcidLogin=? AND edcid=? AND id=?", args);
		
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	public void UpdateInventoryItemConditionsISO(String EDCID_FROM_LOGIN,String EDCID, String ID) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		
		String args[] = new String[] { EDCID_FROM_LOGIN, EDCID, ID };
		final String DATABASE_INVENTORY_DETAIL = "InventoryItemIso";
			
		ContentValues values_Condition = new ContentValues();
		
		//valores para actualizar
		values_Condition.put("conditions", "YES");
		
		db.update(DATABASE_INVENTORY_DETAIL, values_Condition, 
				"edcidLogin=? AND edcid=? AND id=?", args);
		
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	public String sendInventoryReports(String EDCID_FROM_LOGIN, String EDCID, String name) {
		String gsonResult = "";
		try {
			// The file is read from the app's private files directory, and name is taken as a path
			// relative to it.
			String PATH_STORAGE = _context.getFilesDir().toString() + File.separator;
			File file = new File(PATH_STORAGE, name);
			FileInputStream inputStream = new FileInputStream(file);
			String  fileContentFound = android.util.Base64.encodeToString(IOUtils.toByteArray(inputStream), android.util.Base64.DEFAULT);
			JSONObject result = RestFulClient.postInventoryDocument(_context, EDCID,  fileContentFound, name);
			
			// Any non-null response returns "ok", because it is assigned before getString("data").
			// A missing "data" key only throws a JSONException that is caught, so the log line is
			// skipped. An empty string comes back when the file cannot be read or the response is
			// null.
			if (result != null) {
				try {
					gsonResult = "ok";
					result.getString("data");
					Log.d("MoveDBHelper", "Result ws sendInventoryReport: " + result.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		  	
		return gsonResult;
	}
	
	public String getInventoryDocumentList(String s, String e){
		String gsonResult = "";
		try {
			// Any exception from the web call is caught and logged, so callers only see "" or
			// "ok".
			JSONObject result = RestFulClient.getInventoryDocumentList(_context, e);
			
			if (result != null) {
				try {
					gsonResult = "ok";
					result.getString("data");
					Log.d("MoveDBHelper", "Result ws sendInventoryReport: " + result.toString());
				} catch (JSONException ex) {
					ex.printStackTrace();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return gsonResult;
	}
	

	/**
	 * Returns null when no row matches. Otherwise the cursor is positioned before its first row,
	 * and the caller must move it and close it.
	 */
	public Cursor getInventoryItemISONotes(String EDCIDLOGIN,String EDCID, String ID) {
		String params[] = new String[] { EDCIDLOGIN, EDCID, ID };
		String fields[] = new String[] { "shipperNotes", "driverNotes"};
		
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.query("InventoryItemIso", fields,
				"edcidLogin=? AND edcid=? AND id=? ",
				params, null, null, null);
		if (c != null && c.getCount() > 0) {
			return c;
		} else {
			return null;
		}
	}

	/**
	 * Same contract as getInventoryItemISONotes, but for InventoryItem: null when no row matches,
	 * and an open cursor the caller must close otherwise.
	 */
	public Cursor getInventoryItemNotes(String EDCIDLOGIN,String EDCID, String ID) {
		String params[] = new String[] { EDCIDLOGIN, EDCID, ID };
		String fields[] = new String[] { "shipperNotes", "driverNotes"};
		
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.query("InventoryItem", fields,
				"edcidLogin=? AND edcid=? AND id=? ",
				params, null, null, null);
		if (c != null && c.getCount() > 0) {
			return c;
		} else {
			return null;
		}
	}
	
	private boolean existsColumnInTable(SQLiteDatabase inDatabase, String inTable, String columnToCheck) {
        Cursor mCursor = null;
        try {
            // Query no rows, only the column names
            mCursor = inDatabase.rawQuery("SELECT * FROM " + inTable + " LIMIT 0",null);
            
            // getColumnIndex() gives us the index (0 to ...) of the column - otherwise we get a -1
            if (mCursor.getColumnIndex(columnToCheck) != -1) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Log.d("MoveDBHelper","When checking whether a column exists in the table, an error occurred: " + e.getMessage());
            return false;
        } finally {
            if (mCursor != null) mCursor.close();
        }
    }

	/**
	 * Returns null when no row matches, or an open cursor the caller must close.
	 */
	public Cursor getShipperOriginNotes(String edcidlogin, String edcid, String id) {
		String params[] = new String[] { edcidlogin, edcid, id };
		String fields[] = new String[] { "shipperNotesOrigin"};
		
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.query("InventoryItem", fields,
				"edcidLogin=? AND edcid=? AND id=? ",
				params, null, null, null);
		if (c != null && c.getCount() > 0) {
			return c;
		} else {
			return null;
		}
	}
	public Cursor getShipperOriginNotesIso(String edcidlogin,String edcid, String id) {
		String params[] = new String[] { edcidlogin, edcid, id };
		String fields[] = new String[] { "shipperNotesOrigin"};
		SQLiteDatabase db = this.getReadableDatabase();
			Cursor c = db.query("InventoryItemIso", fields,
					"edcidLogin=? AND edcid=? AND id=? ",
					params, null, null, null);
			if (c != null && c.getCount() > 0) {
				return c;
			} else {
				return null;
			}
	}
}
