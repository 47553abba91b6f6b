package com.zalvevel.movecoordinator.model;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SQLite helper that mirrors server tariff and category lists into local tables per login and
 * uploads stored inventory pictures; _context is used both for web calls and for opening
 * app-private picture files.
 */
public class MoveDBHelper extends SQLiteOpenHelper{

	int i;
	private Context _context;
	public void syncAutomaticTariffCatalogWithEDCID(String edcidLogin)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		String argsEdcidLogin[] = { edcidLogin };
		// ItemsCategory inserts into these two tables without deleting first, so they are emptied
		// here inside the same transaction as the tariff refresh.
		db.delete("ItemCategory", "edcidLogin=?", argsEdcidLogin);
		db.delete("TypeItemCategory", "edcidLogin=?", argsEdcidLogin);												
		// Each block below fetches one list, and a missing "status", "data" or list key throws
		// JSONException, which skips every later list.
		try

		{			
			/*AutomaticTariffs table*/									
			String tariffList = "tariff_protection_local";
			String tariffId = "0";					
			JSONObject tariffs = RestFulClient.AutomaticTariffs(_context,edcidLogin,tariffList,tariffId);
			if (tariffs != null && tariffs.getString("status").equals("ok")) 
			{									
				JSONObject data = tariffs.getJSONObject("data");
				if (data != null) 
				{	
					// Old rows are deleted only after an ok response with data, so a failed or
					// null response leaves the previous copy in place.
					JSONArray m_jArry = data.getJSONArray(tariffList);										
					db.delete("AutomaticTariffs_ProtectionLocal", "edcidLogin=? AND tariffId=?", new String[] { edcidLogin, "0" });
					// An empty array still clears the table, leaving no rows for this login and
					// tariffId "0".
					for (int i = 0; i < m_jArry.length(); i++) 
					{
						JSONObject jo_inside = m_jArry.getJSONObject(i);										

						ContentValues values = new ContentValues();
						values.put("edcidLogin", edcidLogin);
						values.put("tariffId", "0");
						values.put("Id", jo_inside.getString("Id"));
						values.put("MinValue", jo_inside.getString("MinValue"));
						values.put("MaxValue", jo_inside.getString("MaxValue"));
						values.put("DeclaredValue", jo_inside.getString("DeclaredValue"));
						values.put("Value1", jo_inside.getString("Value1"));
						values.put("Value2", jo_inside.getString("Value2"));
						values.put("Value3", jo_inside.getString("Value3"));
						values.put("Value4", jo_inside.getString("Value4"));
						values.put("Value5", jo_inside.getString("Value5"));
						db.insert("AutomaticTariffs_ProtectionLocal", null, values);
					}
					Log.d("MoveDBHelper", "Process completed: " + tariffList + ": " + m_jArry.length());	
					
					// The acknowledgement is sent only after the rows are written; its answer is
					// only logged and does not affect the stored rows.
					JSONObject tariffsAckTariff = RestFulClient.AutomaticAckTariff(_context,edcidLogin,tariffList,tariffId);
					if (tariffsAckTariff != null && tariffsAckTariff.getString("status").equals("ok"))					
						Log.d("MoveDBHelper", tariffList + ": successfully");
				}
			}





			/*AutomaticTariffs table*/									
			tariffList = "tariff_protection_local_description";
			tariffId = "0";					
			tariffs = RestFulClient.AutomaticTariffs(_context,edcidLogin,tariffList,tariffId);
			if (tariffs != null && tariffs.getString("status").equals("ok")) 
			{									
				JSONObject data = tariffs.getJSONObject("data");
				if (data != null) 
				{	
					JSONArray m_jArry = data.getJSONArray(tariffList);									
					db.delete("AutomaticTariffs_ProtectionLocalDescription", "edcidLogin=? AND tariffId=?", new String[] { edcidLogin, "0" });
					for (int i = 0; i < m_jArry.length(); i++) 
					{
						JSONObject jo_inside = m_jArry.getJSONObject(i);										

						ContentValues values = new ContentValues();
						values.put("edcidLogin", edcidLogin);
						values.put("tariffId", "0");
						values.put("Id", jo_inside.getString("Id"));
						values.put("Description", jo_inside.getString("Description"));
						values.put("_Order", jo_inside.getString("Order"));										
						db.insert("AutomaticTariffs_ProtectionLocalDescription", null, values);
					}
					Log.d("MoveDBHelper", "Process completed: " + tariffList + ": " + m_jArry.length());
					
					JSONObject tariffsAckTariff = RestFulClient.AutomaticAckTariff(_context,edcidLogin,tariffList,tariffId);
					if (tariffsAckTariff != null && tariffsAckTariff.getString("status").equals("ok"))					
						Log.d("MoveDBHelper", tariffList + ": successfully");
				}
			}





			/*AutomaticTariffs table*/									
			tariffList = "tariff_frvp_local";
			tariffId = "0";					
			tariffs = RestFulClient.AutomaticTariffs(_context,edcidLogin,tariffList,tariffId);
			if (tariffs != null && tariffs.getString("status").equals("ok")) 
			{									
				JSONObject data = tariffs.getJSONObject("data");
				if (data != null) 
				{	
					JSONArray m_jArry = data.getJSONArray(tariffList);										
					// This delete matches on login alone, removing FRVP rows of every tariffId,
					// while the inserts always use tariffId "0".
					db.delete("AutomaticTariffs_FRVP", "edcidLogin=?", new String[] { edcidLogin });
					for (int i = 0; i < m_jArry.length(); i++) 
					{
						JSONObject jo_inside = m_jArry.getJSONObject(i);										

						ContentValues values = new ContentValues();
						values.put("edcidLogin", edcidLogin);
						values.put("tariffId", "0");
						values.put("Id", jo_inside.getString("Id"));
						values.put("FRVPBase", jo_inside.getString("FRVPBase"));
						values.put("FRVPMinimum", jo_inside.getString("FRVPMinimum"));
						values.put("FRVPMaximum", jo_inside.getString("FRVPMaximum"));
						values.put("FRVPStorage", jo_inside.getString("FRVPStorage"));
						db.insert("AutomaticTariffs_FRVP", null, values);
					}
					Log.d("MoveDBHelper", "Process completed: " + tariffList + ": " + m_jArry.length());	
					
					JSONObject tariffsAckTariff = RestFulClient.AutomaticAckTariff(_context,edcidLogin,tariffList,tariffId);
					if (tariffsAckTariff != null && tariffsAckTariff.getString("status").equals("ok"))					
						Log.d("MoveDBHelper", tariffList + ": successfully");
				}
			}




			/*AutomaticTariffs table*/									
			tariffList = "tariff_branch_tariff";
			tariffId = "0";					
			tariffs = RestFulClient.AutomaticTariffs(_context,edcidLogin,tariffList,tariffId);
			if (tariffs != null && tariffs.getString("status").equals("ok")) 
			{									
				JSONObject data = tariffs.getJSONObject("data");
				if (data != null) 
				{	
					JSONArray m_jArry = data.getJSONArray(tariffList);									
					db.delete("Automatic_BranchTariff", "edcidLogin=? AND tariffId=?", new String[] { edcidLogin, "0" });
					for (int i = 0; i < m_jArry.length(); i++) 
					{
						JSONObject jo_inside = m_jArry.getJSONObject(i);										

						ContentValues values = new ContentValues();
						values.put("edcidLogin", edcidLogin);
						values.put("tariffId", "0");
						values.put("BranchId", jo_inside.getString("BranchId"));										
						db.insert("Automatic_BranchTariff", null, values);
					}
					Log.d("MoveDBHelper", "Process completed: " + tariffList + ": " + m_jArry.length());	
					
					JSONObject tariffsAckTariff = RestFulClient.AutomaticAckTariff(_context,edcidLogin,tariffList,tariffId);
					if (tariffsAckTariff != null && tariffsAckTariff.getString("status").equals("ok"))					
						Log.d("MoveDBHelper", tariffList + ": successfully");
				}
			}



			/*AutomaticTariffs table*/									
			tariffList = "company_logos";
			tariffId = "0";					
			tariffs = RestFulClient.AutomaticTariffs(_context,edcidLogin,tariffList,tariffId);
			if (tariffs != null && tariffs.getString("status").equals("ok")) 
			{									
				JSONObject data = tariffs.getJSONObject("data");
				if (data != null) 
				{	
					JSONArray m_jArry = data.getJSONArray(tariffList);									
					db.delete("AutomaticTariffs_CompanyLogos", "edcidLogin=? AND tariffId=?", new String[] { edcidLogin, "0" });
					for (int i = 0; i < m_jArry.length(); i++) 
					{
						JSONObject jo_inside = m_jArry.getJSONObject(i);										

						ContentValues values = new ContentValues();
						values.put("edcidLogin", edcidLogin);
						// tariffId is stored as the integer 0 here but as the string "0" in the
						// other lists; the delete above matches on the string "0".
						values.put("tariffId", 0);
						values.put("CompanyID", jo_inside.getString("CompanyID"));
						values.put("BranchID", jo_inside.getString("BranchID"));
						values.put("logo", jo_inside.getString("logo"));	
						db.insert("AutomaticTariffs_CompanyLogos", null, values);
					}
					Log.d("MoveDBHelper", "Process completed: " + tariffList + ": " + m_jArry.length());	
					
					JSONObject tariffsAckTariff = RestFulClient.AutomaticAckTariff(_context,edcidLogin,tariffList,tariffId);
					if (tariffsAckTariff != null && tariffsAckTariff.getString("status").equals("ok"))					
						Log.d("MoveDBHelper", tariffList + ": successfully");
				}
			}

		} 
		catch (JSONException jsone)
		{
			jsone.printStackTrace();
		}
		finally 
		{
			// Runs from finally, so the transaction is committed even after a JSONException; rows
			// deleted or inserted before the failure are kept.
			db.setTransactionSuccessful();
			db.endTransaction();

		}

	}
	/**
	 * Fills TypeItemCategory with one row per category and ItemCategory with one row per carton or
	 * item in it, tagged "carton" or "item" in typeItem.
	 */
	public void ItemsCategory(String edcidLogin){
		SQLiteDatabase db = this.getWritableDatabase();		
		String tariffList_category = "items_category";
		String tariffId_category = "0";
		String itemsCategory = "itemCategory";
		String jCartons = "Cartons";
		String jItems = "Items";
		String carton = "carton";
		String item = "item";
		JSONObject tariffs_category; String categoryName; String _d; int id; String cartonEDCID; String itemEDCID; JSONArray tariffs_inside = null; JSONArray tariffs_inside_item = null;

		try {

			tariffs_category = RestFulClient.AutomaticTariffs(_context,edcidLogin,tariffList_category,tariffId_category);
			if (tariffs_category != null)
			{
				// The transaction is opened only when the service answered, and committed even if
				// status is not ok, in which case nothing is written.
				db.beginTransaction();
				if (tariffs_category.getString("status").equals("ok")) 
				{ 
					JSONObject data_category = tariffs_category.getJSONObject("data");
					if (data_category != null) 
					{	
						tariffs_inside = data_category.getJSONArray(itemsCategory);

						// Nothing is deleted here, so calling this twice without the clearing in
						// syncAutomaticTariffCatalogWithEDCID stores each category twice.
						for (int i = 0; i < tariffs_inside.length(); i++)
						{						

							JSONObject jo = tariffs_inside.getJSONObject(i);
							id = jo.getInt("Id"); categoryName = jo.getString("CategoryName"); _d = jo.getString("Default");

							ContentValues values = new ContentValues();
							values.put("edcidLogin", edcidLogin);
							values.put("id", id);
							values.put("categoryName", categoryName);
							values.put("_default", _d);
							db.insert("TypeItemCategory", null, values);

							// tariffs_inside_item holds the "Cartons" array and
							// tariffs_inside_carton the "Items" array, matching the carton and
							// item tags used below.
							tariffs_inside_item = jo.getJSONArray(jCartons);
							JSONArray tariffs_inside_carton = jo.getJSONArray(jItems);

							for (int cartons = 0; cartons < tariffs_inside_item.length(); cartons++) {
								JSONObject jo_c = tariffs_inside_item.getJSONObject(cartons);
								cartonEDCID =  jo_c.getString("cartonEDCID");

								values = new ContentValues();
								values.put("edcidLogin", edcidLogin);
								values.put("categoryId", id);
								values.put("typeItem", carton);
								values.put("itemId", cartonEDCID);
								db.insert("ItemCategory", null, values);
							}

							for (int itemsItem = 0; itemsItem < tariffs_inside_carton.length(); itemsItem++) {
								JSONObject jo_ii = tariffs_inside_carton.getJSONObject(itemsItem);
								itemEDCID =  jo_ii.getString("itemEDCID");

								values = new ContentValues();
								values.put("edcidLogin", edcidLogin);
								values.put("categoryId", id);
								values.put("typeItem", item);
								values.put("itemId", itemEDCID);							
								db.insert("ItemCategory", null, values);
							}																			

						}

						Log.d("MoveDBHelper",  "Process completed: " + tariffList_category);
						
						JSONObject tariffsAckTariff = RestFulClient.AutomaticAckTariff(_context,edcidLogin,tariffList_category,tariffId_category);
						if (tariffsAckTariff != null && tariffsAckTariff.getString("status").equals("ok"))					
							Log.d("MoveDBHelper", tariffList_category + ": successfully");
					}
				}
				db.setTransactionSuccessful();
				db.endTransaction();
			}

		} catch (SQLiteException sqlie) {
			sqlie.printStackTrace();
		}
		catch (JSONException e) {
			e.printStackTrace();
		}

	}



	/**
	 * Uploads every picture recorded for this login and edcid, one web call per row, numbered by
	 * cursor position from 0.
	 */
	public void sendInventoryItemsPictures(String edcidLogin, String edcid)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		int index = 0; 
		String argsQuery[] = { edcidLogin,edcid} ;
		Cursor c = db.query("InventoryItemPicture", null, "edcidLogin=? AND edcid=?", argsQuery,null,null,null);

		try
		{	
			if(c!=null && c.getCount()>0)
			{	
				while (c.moveToNext()) 
				{
					String fileName = c.getString(c.getColumnIndex("pictureName"));					
					try {
						
						// The row's pictureName is opened as an app-private file; a missing file
						// only prints the stack trace and the loop goes on.
						Bitmap bi = BitmapFactory.decodeStream(_context.openFileInput(fileName));
						ByteArrayOutputStream baos = new ByteArrayOutputStream();  
						// Re-encodes the decoded bitmap as JPEG at quality 100 before Base64, so
						// the bytes sent are not the stored file's bytes.
						bi.compress(Bitmap.CompressFormat.JPEG, 100, baos);
						byte[] byteArrayImage = baos.toByteArray();
						String encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
						JSONObject jsonObject = RestFulClient.jobsFileInventoryPictureUpdate(_context,edcid,index,encodedImage);
						if (jsonObject!=null)
						{
							try {
								jsonObject.getString("data");
								Log.d("MoveDBHelper","Result ws itemsPictureInventory: " + jsonObject.toString());
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
					// index advances even when the file is missing or the call fails, so each
					// upload's number equals its row position, e.g. rows 0 and 2 sent as 0 and 2
					// when row 1 is missing.
					index = index + 1;					
				}

			}
			else
				Log.d("MoveDBHelper","Result ws itemsPictureInventory: " + "null");

		}catch(SQLiteException sql)
		{
			sql.printStackTrace();
		}
		finally
		{
			// The cursor is closed here on every path, including an SQLiteException while reading.
			if (c != null && !c.isClosed()) 
				c.close();			
		}			
	}



	/**
	 * Returns "ok" if at least one upload got any answer or there were no rows; returns "" when
	 * rows existed but none got an answer.
	 */
	public String sendInventoryItemsPicturesWithResult(String edcidLogin, String edcid)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		int index = 0; 
		String jResult = "";
		String argsQuery[] = { edcidLogin,edcid} ;
		Cursor c = db.query("InventoryItemPicture", null, "edcidLogin=? AND edcid=?", argsQuery,null,null,null);

		try
		{	
			if(c!=null && c.getCount()>0)
			{	
				while (c.moveToNext()) 
				{
					String fileName = c.getString(c.getColumnIndex("pictureName"));					
					try {
						
						Bitmap bi = BitmapFactory.decodeStream(_context.openFileInput(fileName));
						ByteArrayOutputStream baos = new ByteArrayOutputStream();  
						bi.compress(Bitmap.CompressFormat.JPEG, 100, baos);
						byte[] byteArrayImage = baos.toByteArray();
						String encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
						JSONObject jsonObject = RestFulClient.jobsFileInventoryPictureUpdate(_context,edcid,index,encodedImage);
						if (jsonObject!=null)
						{
							try {
								jsonObject.getString("data");
								jResult = "Result ws itemsPictureInventory: " + jsonObject.toString();
								Log.d("MoveDBHelper",jResult);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							// any answer from the service counts as success
							jResult = "ok";
						}
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
					index = index + 1;					
				}

			}
			else
			{
				Log.d("MoveDBHelper","Result ws itemsPictureInventory: " + "null");
				// nothing to send counts as success
				jResult = "ok";
			}

		}catch(SQLiteException sql)
		{
			sql.printStackTrace();
		}
		finally
		{
			if (c != null && !c.isClosed()) 
				c.close();			
		}			

		return jResult;
	}



	/**
	 * Uploads job pictures as documents; the file read is named from the row id, not from
	 * pictureName.
	 */
	public void sendInventoryJobPictures(String edcidLogin, String edcid)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		int index = 0; 
		String argsQuery[] = { edcidLogin,edcid} ;
		Cursor c = db.query("InventoryJobPicture", null, "edcidLogin=? AND edcid=?", argsQuery,null,null,null);

		try
		{	
			if(c!=null && c.getCount()>0)
			{	
				while (c.moveToNext()) 
				{
					// For example id 17 reads the private file "17.jpg".
					String _fileName = c.getString(c.getColumnIndex("id")) + ".jpg";
					c.getString(c.getColumnIndex("pictureName"));
					// For example edcid "A1" at position 2 gives the document name "UP_A1_ZD_2";
					// names are unique per edcid only while row order stays the same.
					String _DocName = "UP_" + edcid + "_ZD_" + index;
					try {
						
						Bitmap bi = BitmapFactory.decodeStream(_context.openFileInput(_fileName));
						ByteArrayOutputStream baos = new ByteArrayOutputStream();  
						bi.compress(Bitmap.CompressFormat.JPEG, 100, baos);
						byte[] byteArrayImage = baos.toByteArray();
						String encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
						JSONObject jsonObject = RestFulClient.jobsFileInventoryDocUpdate(_context,edcid,_DocName,encodedImage);
						if (jsonObject!=null)
						{
							try {
								jsonObject.getString("data");
								Log.d("MoveDBHelper","Result ws jobsPictureInventory: " + jsonObject.toString());
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
					// Advanced for every row, so document numbers follow row position even when a
					// file is missing.
					index = index + 1;					
				}

			}
			else
				Log.d("MoveDBHelper","jobsPictureInventory: " + "null");

		}catch(SQLiteException sql)
		{
			sql.printStackTrace();
		}
		finally
		{
			if (c != null && !c.isClosed()) 
				c.close();			
		}			
	}	






	/**
	 * Same upload as sendInventoryJobPictures, but returns "ok" when any upload got an answer or
	 * there were no rows, and "" otherwise.
	 */
	public String sendInventoryJobPicturesWithResult(String edcidLogin, String edcid)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		int index = 0; 
		String jResult = "";
		String argsQuery[] = { edcidLogin,edcid} ;
		Cursor c = db.query("InventoryJobPicture", null, "edcidLogin=? AND edcid=?", argsQuery,null,null,null);

		try
		{	
			if(c!=null && c.getCount()>0)
			{	
				while (c.moveToNext()) 
				{
					// For example id 17 reads the private file "17.jpg"; pictureName is not used
					// to find the file.
					String _fileName = c.getString(c.getColumnIndex("id")) + ".jpg";
					c.getString(c.getColumnIndex("pictureName"));
					String _DocName = "UP_" + edcid + "_ZD_" + index;
					try {
						
						Bitmap bi = BitmapFactory.decodeStream(_context.openFileInput(_fileName));
						ByteArrayOutputStream baos = new ByteArrayOutputStream();  
						bi.compress(Bitmap.CompressFormat.JPEG, 100, baos);
						byte[] byteArrayImage = baos.toByteArray();
						String encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
						JSONObject jsonObject = RestFulClient.jobsFileInventoryDocUpdate(_context,edcid,_DocName,encodedImage);
						if (jsonObject!=null)
						{
							try {
								jsonObject.getString("data");
								jResult = "Result ws jobsPictureInventory: " + jsonObject.toString();
								Log.d("MoveDBHelper",jResult);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							// any answer from the service counts as success
							jResult = "ok";
						}
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
					index = index + 1;					
				}

			}
			else
			{
				Log.d("MoveDBHelper","jobsPictureInventory: " + "null");
				// nothing to send counts as success
				jResult = "ok";
			}
		}catch(SQLiteException sql)
		{
			sql.printStackTrace();
		}
		finally
		{
			// The cursor is closed before the result is returned, on every path.
			if (c != null && !c.isClosed()) 
				c.close();			
		}			

		return jResult;
	}
}
