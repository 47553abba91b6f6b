package com.zalvevel.movecoordinator.utilities.survey_functions;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.survey.CompanyParameterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Database helpers that check, read, write and delete survey records such as
 * calendar events, jobs, company parameters, estimates and packing details.
 */
public class SurveyFunctions {
	/**
	 * Each method that uses this helper gets a new connection and closes it before returning, so
	 * sqliteDB holds no open connection between calls.
	 */
	private MoveDBHelper db;
	private SQLiteDatabase sqliteDB;
	
	/**
	 * The caller owns local_sqliteDB, and this method leaves it open, closing only its own cursor.
	 * Methods without that parameter open the shared connection and close it before they return.
	 */
	public boolean existsEvent(String log, String edcid, SQLiteDatabase local_sqliteDB){
		boolean exists = false;
		Cursor cr = local_sqliteDB.query("CalendarEvents", null, "EDCID_LOGIN=? AND EDCID=?", new String[] {log, edcid}, null, null, null);
		try {

			if(cr != null && cr.getCount() > 0) exists = true;
		} catch(SQLiteException e) {
			e.printStackTrace();
		} finally {
			if(cr != null && !cr.isClosed()) cr.close();
		}
		return exists;
	}
		
	public boolean existsSpecialits(String log, String edcid, String job_Id, SQLiteDatabase local_sqliteDB){
		boolean exists = false;
		// Returns true when at least one specialist row exists for this login, EDCID and job.
		Cursor cr = local_sqliteDB.query("InventorySpecialist", null, "edcidLogin=? AND edcid=? AND job_Id=?", new String[] {log, edcid, job_Id}, null, null, null);
		try {

			if(cr != null && cr.getCount() > 0) exists = true;
		} catch(SQLiteException e) {
			e.printStackTrace();
		} finally {
			if(cr != null && !cr.isClosed()) cr.close();
		}
		return exists;
	}
	public String existsEventId(String log, String edcid, SQLiteDatabase local_sqliteDB){
		Cursor cr = local_sqliteDB.query("CalendarEvents", null, "EDCID_LOGIN=? AND EDCID=?", new String[] {log, edcid}, null, null, null);
		// Returns "" when no event matches the login and EDCID. Otherwise it returns the eventId
		// of the first matching row.
		String eventId = "";
		try {

			if(cr != null && cr.getCount() > 0){
				if(cr.moveToNext()){
					eventId = cr.getString(cr.getColumnIndex("eventId"));
				}
			}
		} catch(SQLiteException e) {
			e.printStackTrace();
		} finally {
			if(cr != null && !cr.isClosed()) cr.close();
		}
		return eventId;
	}
	
	public String existsEventId2(String log, String edcid){
		sqliteDB = db.getReadableDatabase();
		Cursor cr = sqliteDB.query("CalendarEvents", null, "EDCID_LOGIN=? AND EDCID=?", new String[] {log, edcid}, null, null, null);
		String eventId = "";
		try {
			if(cr != null && cr.getCount() > 0){
				if(cr.moveToNext()){
					eventId = cr.getString(cr.getColumnIndex("eventId"));
				}
			}
		} catch(SQLiteException e) {
			e.printStackTrace();
		} finally {
			if(sqliteDB != null && sqliteDB.isOpen()) sqliteDB.close();
			if(cr != null && !cr.isClosed()) cr.close();
		}
		return eventId;
	}
	
	public List<String> getJobsDeleted(String log)
    {
        List<String> list = new ArrayList<>();
        sqliteDB = db.getReadableDatabase();

        // Rows sort by how their reference is filled: the CASE gives 3 for a non-empty reference,
        // 2 for '' and 1 for NULL, and DESC puts 3 first. So a row with reference "A12" comes
        // before one with '', which comes before NULL; ties are broken by scheduledDate, then
        // name.
        Cursor cr = sqliteDB.query("Jobs", null, "edcidLogin=? AND isSurvey= 'YES' AND status='DELETED'", new String[]{log}, null, null, "CASE WHEN reference IS NULL THEN 1 WHEN  reference= '' THEN 2 ELSE 3 END DESC, scheduledDate ASC,name ASC");
        try {

            if(cr != null && cr.getCount() > 0){
                if(cr.moveToNext()) {
                    list.add(cr.getString(cr.getColumnIndex("EDCID")));
                }
            }
        } catch(SQLiteException e) {
            e.printStackTrace();
        } finally {
            if(sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();
            if(cr != null && !cr.isClosed())
                cr.close();
        }
        return list;
    }

    public void deleteJobs(String log, String edcid)
    {

        sqliteDB = db.getReadableDatabase();

        try {

            sqliteDB.beginTransaction();

            /*Delete Jobs Deleted*/
            String _whereJobs = "edcidLogin=? AND EDCID=? AND status='DELETED'";
            String[] _whereArgsJobs = new String[] {log, edcid};
            sqliteDB.delete("Jobs", _whereJobs, _whereArgsJobs);

            /*Exec Transaction*/
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();

        } catch(SQLiteException e) {
            e.printStackTrace();
        } finally {
            if(sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();
        }
    }
	
	/*=== Company Parameters ===*/
	public boolean existsCompanyParameters(String edcidLogin, String id, String parameterName){
		boolean exists = false;
		
		sqliteDB = db.getReadableDatabase();
		
		Cursor cr = sqliteDB.query("CompanyParameters", null, 
								"edcid_login=? AND Id=? AND ParameterName=?", 
								new String[] {edcidLogin, id, parameterName}, null, null, null);
				
		try {
			if(cr != null && cr.getCount() > 0) 
				exists = true;
			
		} catch(SQLiteException e) {
			e.printStackTrace();
		} finally {
			if(sqliteDB != null && sqliteDB.isOpen())
				sqliteDB.close();
			if(cr != null && !cr.isClosed()) 
				cr.close();
		}
		
		return exists;
	}
	
	public void crudCompanyParameters(CompanyParameterItem cpi, int option){		
        sqliteDB = db.getWritableDatabase();
    	
        try {
        	ContentValues values = new ContentValues();
			int exists = 0;
        	/*Init Transaction*/
            sqliteDB.beginTransaction();
       	 	
            // Option 0 inserts and option 1 updates. Any other value writes nothing but still
            // commits the empty transaction.
            switch (option) {
				case 0:
					/*Insert*/
					
					values.put("edcid_login", 
							cpi.getEdcid_login());
					values.put("Id", 
							cpi.getId());
					values.put("Timestamp", 
							cpi.getTimestamp());
					values.put("ModifiedOn", 
							cpi.getModifiedOn());
					values.put("ParameterName", 
							cpi.getParameterName());
					values.put("ParameterValue", 
							cpi.getParameterValue());
					// The deleted flag is stored as 1 or 0. usePickupDate reads only rows where
					// Deleted=0.
					exists = cpi.isDeleted() ? 1 : 0;
					values.put("Deleted", 
							exists);
					
					sqliteDB.insert("CompanyParameters", null, values);
					
					break;
					
				case 1:
					 /*Update*/
					values.put("ModifiedOn", 
							cpi.getModifiedOn());
					values.put("ParameterValue", 
							cpi.getParameterValue());
					exists = cpi.isDeleted() ? 1 : 0;
					values.put("Deleted", 
							exists);
					
					// Rows are matched by login and parameter name only, so every row with that
					// name under the login gets the new value, modified time and deleted flag.
					String _whereUpdate = "edcid_login=? AND ParameterName=?";
					String[] _whereArgsUpdate = new String[] {cpi.getEdcid_login(), cpi.getParameterName()};
					sqliteDB.update("CompanyParameters", values, _whereUpdate, _whereArgsUpdate);
					
					break;
				default:
					break;
			}
            
            /*Exec Transaction*/
            sqliteDB.setTransactionSuccessful();
        	sqliteDB.endTransaction();
		} catch(SQLiteException e) {
			e.printStackTrace();
		} finally {
			if(sqliteDB != null && sqliteDB.isOpen())
				sqliteDB.close();
		}
	}
	
	/**
	 * Reads the first undeleted parameter with this name for the login and reports whether its
	 * value is yes.
	 */
	public boolean usePickupDate(String edcidLogin, String parameterName){
		boolean use = false;
		
		sqliteDB = db.getReadableDatabase();
		
		Cursor cr = sqliteDB.query("CompanyParameters", null, 
								"edcid_login=? AND ParameterName=? AND Deleted=0", 
								new String[] {edcidLogin, parameterName}, null, null, null);
				
		try {
			if(cr != null && cr.getCount() > 0) {
				if(cr.moveToNext()){
					String stat = cr.getString(cr.getColumnIndex("ParameterValue"));
					// The match ignores case and outer spaces, so " Yes " counts as yes. Any other
					// value gives false, and so does having no undeleted row.
					stat = stat.toLowerCase().trim();
					use = stat.equals("yes") ? true : false;
				}
			}
			
		} catch(SQLiteException e) {
			e.printStackTrace();
		} finally {
			if(sqliteDB != null && sqliteDB.isOpen())
				sqliteDB.close();
			if(cr != null && !cr.isClosed()) 
				cr.close();
		}
		
		return use;
	}
	/*Estimates for a job*/
	public List<String> getEstimatesbyJob(String edcidLogin, String edcid){
		// Collects every idEstimate for the job, in cursor order. The list is empty when none
		// exist or the query fails.
		String[] _whereEstimate = new String[] { edcidLogin, edcid };
		String idEstimate = "";
		List<String> arrayListIdEstimate = new ArrayList<String>();
		
        sqliteDB = db.getReadableDatabase();
        
        Cursor cr = sqliteDB.query("Estimates", null, "edcidLogin=? AND edcid=?", _whereEstimate, null, null, null);
        try{
        	if(cr != null && cr.getCount() > 0){
                while(cr.moveToNext()){
                	idEstimate = cr.getString(cr.getColumnIndex("idEstimate"));
                    
                    arrayListIdEstimate.add(idEstimate);
                }
            }
        } catch(SQLiteException e) {
			e.printStackTrace();
		} finally {
			if(cr != null && !cr.isClosed()) cr.close();
			if(sqliteDB != null && sqliteDB.isOpen()) sqliteDB.close();
		}
		return arrayListIdEstimate;
	}
	
	public void deleteCartonByEstimatePacking(String idEDetail, String item_id){
		sqliteDB = db.getWritableDatabase();
		
		// Removes every packing row for this estimate detail and item. The number of rows deleted
		// is logged, and 0 means nothing matched.
		String _whereCaron = "estimateDetailId=? AND itemId=?";
		String[] _whereArgsCarton = new String[] {idEDetail, item_id};
		
		/*Init Transaction*/
		sqliteDB.beginTransaction();
        
        int del = sqliteDB.delete("EstimatePackingDetail", _whereCaron, _whereArgsCarton);
        Log.d("SurveyFunctions", "delete item: " + del);
        
        /*Exec Transaction*/
        sqliteDB.setTransactionSuccessful();
        sqliteDB.endTransaction();
        if(sqliteDB != null && sqliteDB.isOpen())
			sqliteDB.close();
	}

	public DetailsItemPackItem getDetailsItemsPack(String edcidLogin, String edcid, String roomId, String itemId, String typePackage, String editEachItem){
		DetailsItemPackItem dipt = null;
		String[] _whereItem = {edcidLogin, edcid, roomId, itemId, typePackage, editEachItem};
		
		sqliteDB = db.getReadableDatabase();
		
		// Only rows with status 'save' count. The method returns null when none match, and only
		// the first match is read.
		Cursor cr = sqliteDB.query("DetailsItemPack", null, "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? " +
								"AND typePackage=? AND editEachItem=? AND status='save'", _whereItem, null, null, null);
		try {
			if(cr != null && cr.getCount() > 0){
				if(cr.moveToNext()){
					int detailsItemId = cr.getInt(cr.getColumnIndex("detailsItemId"));
					String contentList = cr.getString(cr.getColumnIndex("contentList"));
					String noteList = cr.getString(cr.getColumnIndex("noteList"));
					String noGo = cr.getString(cr.getColumnIndex("noGo"));
					double cubicFeet = cr.getDouble(cr.getColumnIndex("cubicFeet"));
					double weightDefault = cr.getDouble(cr.getColumnIndex("weightDefault"));
					dipt = new DetailsItemPackItem();
					dipt.setDetailItemId(detailsItemId);
					dipt.setContentList(contentList);
					dipt.setNoteList(noteList);
					dipt.setNoGo(noGo);
					dipt.setCubicFeet(cubicFeet);
					dipt.setWeightDefault(weightDefault);
				}
			}

		} catch(SQLiteException e) {
			e.printStackTrace();
		} finally {
			if(cr != null && !cr.isClosed()) cr.close();
			if(sqliteDB != null && sqliteDB.isOpen()) sqliteDB.close();
		}
		return dipt;
	}
	
	public DetailsItemPackItem getTempDetailItemPack(String edcidLogin, String edcid, String roomId, String itemId, int detailsItemId, String typePack){
		DetailsItemPackItem dipt = null;
		
		sqliteDB = db.getReadableDatabase();
		
		// Selection arguments are strings, so the numeric id is passed as text. The returned item
		// takes its id from this argument, not from the row.
		String[] _whereItem = {edcidLogin, edcid, roomId, itemId, String.valueOf(detailsItemId), typePack};
		
		// Reads from the temporary pack table, keyed by the same room and item plus the detail id
		// and pack type. The method returns null when no row matches.
		Cursor cr = sqliteDB.query("TempItemPack", null, 
								"edcidLogin=? AND edcid=? AND roomId =? AND itemId =? AND detailsItemId=? AND typePack=?", 
								_whereItem, null, null, null);
		try {
			if(cr != null && cr.getCount() > 0){
				if(cr.moveToNext()){
					String contentList = cr.getString(cr.getColumnIndex("contentList"));
					String noteList = cr.getString(cr.getColumnIndex("noteList"));
					String noGo = cr.getString(cr.getColumnIndex("noGo"));
					double cubicFeet = cr.getDouble(cr.getColumnIndex("cubicFeet"));
					double weightDefault = cr.getDouble(cr.getColumnIndex("weightDefault"));
					dipt = new DetailsItemPackItem();
					dipt.setDetailItemId(detailsItemId);
					dipt.setContentList(contentList);
					dipt.setNoteList(noteList);
					dipt.setNoGo(noGo);
					dipt.setCubicFeet(cubicFeet);
					dipt.setWeightDefault(weightDefault);
				}
			}

		} catch(SQLiteException e) {
			e.printStackTrace();
		} finally {
			if(cr != null && !cr.isClosed()) cr.close();
			if(sqliteDB != null && sqliteDB.isOpen()) sqliteDB.close();
		}
		return dipt;
	}
	
}
