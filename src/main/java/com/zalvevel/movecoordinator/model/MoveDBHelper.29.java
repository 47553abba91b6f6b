package com.zalvevel.movecoordinator.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copies the rows of one login and job from each source table into the matching Copy table, and
 * acknowledges jobs through the web service.
 */
public class MoveDBHelper extends SQLiteOpenHelper 
{	
    private Context _context;

    /**
     * SELECT * needs DetailsItemCopy to have the same column count and order as DetailsItem.
     * Running it twice for the same pair copies the rows again unless the Copy table has a unique
     * constraint.
     */
    public void insertFromDetailsItem(String login, String idj) 
    {
        SQLiteDatabase db = this.getWritableDatabase();
               
        // SQLite supports the following format for copying a table from SQLite to another table.
        String sql = new StringBuilder()
           .append("INSERT INTO ").append("DetailsItemCopy")
           .append(" SELECT * FROM ").append("DetailsItem")
           .append(" WHERE ")
           .append("edcidLogin=? AND edcid=?")
           .toString();
        
        // Bound in order: login fills edcidLogin and idj fills edcid.
        String args[] = new String[] { login, idj };
                
        try 
        {
            db.beginTransaction();
            db.execSQL(sql, args);
            db.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            // If execSQL threw, the transaction was never marked successful, so ending it rolls
            // the insert back. The exception is only printed, so callers get no failure signal.
            if (db.inTransaction()) db.endTransaction();
        }
    }

    /**
     * Same copy as insertFromDetailsItem, for PictureItem into PictureItemCopy.
     */
    public void insertFromPictureItem(String login, String idj) 
    {
        SQLiteDatabase db = this.getWritableDatabase();
               
        // SQLite supports the following format for copying a table from SQLite to another table.
        String sql = new StringBuilder()
           .append("INSERT INTO ").append("PictureItemCopy")
           .append(" SELECT * FROM ").append("PictureItem")
           .append(" WHERE ")
           .append("edcidLogin=? AND edcid=?")
           .toString();
        
        String args[] = new String[] { login, idj };
                
        try 
        {
            db.beginTransaction();
            db.execSQL(sql, args);
            db.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (db.inTransaction()) db.endTransaction();
        }
    }
    
    /**
     * Same copy, for DetailsItemBulky into DetailsItemBulkyCopy.
     */
    public void insertFromDetailsItemBulky(String login, String idj) 
    {
        SQLiteDatabase db = this.getWritableDatabase();
               
        // SQLite supports the following format for copying a table from SQLite to another table.
        String sql = new StringBuilder()
           .append("INSERT INTO ").append("DetailsItemBulkyCopy")
           .append(" SELECT * FROM ").append("DetailsItemBulky")
           .append(" WHERE ")
           .append("edcidLogin=? AND edcid=?") 
           .toString();
        
        String args[] = new String[] { login, idj };
                
        try 
        {
            db.beginTransaction();
            db.execSQL(sql, args);
            db.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (db.inTransaction()) db.endTransaction();
        }
    }
    
    /**
     * Same copy, for PictureItemBulky into PictureItemBulkyCopy.
     */
    public void insertFromPictureItemBulky(String login, String idj) 
    {
        SQLiteDatabase db = this.getWritableDatabase();
               
        // SQLite supports the following format for copying a table from SQLite to another table.
        String sql = new StringBuilder()
           .append("INSERT INTO ").append("PictureItemBulkyCopy")
           .append(" SELECT * FROM ").append("PictureItemBulky")
           .append(" WHERE ")
           .append("edcidLogin=? AND edcid=?")
           .toString();
        
        String args[] = new String[] { login, idj };
                
        try 
        {
            db.beginTransaction();
            db.execSQL(sql, args);
            db.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (db.inTransaction()) db.endTransaction();
        }
    }
    
    /**
	 * Sends a job acknowledgement through the web service.
	 *
	 * @param login ID of the job to acknowledge
	 * @return "ok" when the service accepted it, otherwise an empty string
	 */
    public String JobAck(String login, String edcidLogin)
    {
        JSONObject jsonResult	= RestFulClient.NotificationAckBySyncLogin(_context, login, edcidLogin);
        // Stays empty on a null response, a status other than "ok", or a missing status key.
        String status = "";
        if(jsonResult != null)
        {
            try
            {
                // getString throws JSONException when "status" is absent, which leaves status
                // empty.
                if( jsonResult.getString("status").equals("ok"))
                {
                    Log.d("MoveDBHelper", "Job " + login + ": sucessfully");
                    status = jsonResult.getString("status");
                }
                else
                {
                    Log.d("MoveDBHelper", "Job " + login+": unsucessfully");
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return status;
    }
}
