package com.zalvevel.movecoordinator.model;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.zalvevel.movecoordinator.utilities.Util;
import java.io.File;

/**
 * Helper class to create SQLite database
 */
public class MoveDBHelper extends SQLiteOpenHelper
{

	/**
	 * This context is used to find the files directory, and it must be set before copyJob reaches
	 * a picture row.
	 */
	private Context _context;


	/**
	 * Make a copy of a job
	 * @param edcidLogin login
	 * @param edcid the Id of a job
	 * @return edcid new Id, or an empty string if the copy failed
	 */

	public String copyJob(String edcidLogin, String edcid)
	{


		// The new id is "COPY", the server date, a dash, then the source id. For example, edcid
		// "123" becomes "COPY<date>-123". This means each copy made at a different time gets a
		// different id.
		String newEdcid = "COPY" + Util.getDateForServer() + "-" + edcid;
		SQLiteDatabase db = this.getWritableDatabase();

		// The picture cursors are read inside the same transaction as the inserts. The source rows
		// are queried before any copy is written, so the loops never see the new rows.
		db.beginTransaction();
		Cursor cursorPack = db.query("PictureItemPack", null,
				"edcidLogin= ? and edcid=?", new String[] { edcidLogin, edcid }, null, null, null);
        Cursor cursorBulky = db.query("PictureItemBulky", null,
				"edcidLogin= ? and edcid=?", new String[] { edcidLogin, edcid }, null, null, null);
        Cursor cursorItem = db.query("PictureItem", null,
				"edcidLogin= ? and edcid=?", new String[] { edcidLogin, edcid }, null, null, null);
		try
		{
			// bound in order: new edcid (SELECT list), login, old edcid (WHERE)
			Object[] scriptArgs = new Object[] { newEdcid, edcidLogin, edcid };

			String scriptJobs = "INSERT INTO Jobs (edcidLogin, EDCID, reference, scac, name, firstname, lastname, date, packDate, pickUpDate, deliveryDate, packDateTo, pickUpDateTo, deliveryDateTo, shipmentType, mail,\n" +
					"\t\t\t\tphone, cellphone, pickUpAddress, deliveryAddress, pickUpAddress1, deliveryAddress1, pickUpCity, deliveryCity, pickUpCounty, deliveryCounty, pickUpCountry, deliveryCountry, note,\n" +
					"\t\t\t\tscheduledDate, scheduledTo, pickupX, pickupY, deliveryX, deliveryY, status, pickUpZipCode, deliveryZipCode, pickUpState, deliveryState, additionalPickupAddress, additionalPickupCity,\n" +
					"\t\t\t\tadditionalPickupCounty, additionalPickupZip, additionalPickupState, additionalPickupCountry, additionalDeliveryAddress, additionalDeliveryCity, additionalDeliveryCounty, additionalDeliveryZip,\n" +
					"\t\t\t\tadditionalDeliveryState, additionalDeliveryCountry, OAZip, OriginAgent, OriginAgentAddress, OringAgentPhone,DAZip, DestinationAgent, DestinationAgentAddress, DestinationAgentPhone, BookingAgent,\n" +
					"\t\t\t\tBookingAddress, BookingPhone, lineHaulDiscount, sitDiscount, storageRequerid, branch,miles,omiles,dmiles,isSurvey,isInventory,isRepair,sprogear,progear,isMoveForHunger,boxesMoveforHunger,sentBoxes,shipmentIdMovestar,\n" +
					"\t\t\t\tinCalendar,hasSignature,signature,edit,archiveQueue,source,downloadInformation)\n" +
					"SELECT edcidLogin,?, reference, scac, name||'(Copy)' as name, firstname, lastname, date, packDate, pickUpDate, deliveryDate, packDateTo, pickUpDateTo, deliveryDateTo, shipmentType, mail,\n" +
					"\t\t\t\tphone, cellphone, pickUpAddress, deliveryAddress, pickUpAddress1, deliveryAddress1, pickUpCity, deliveryCity, pickUpCounty, deliveryCounty, pickUpCountry, deliveryCountry, note,\n" +
					"\t\t\t\tscheduledDate, scheduledTo, pickupX, pickupY, deliveryX, deliveryY,'scheduled', pickUpZipCode, deliveryZipCode, pickUpState, deliveryState, additionalPickupAddress, additionalPickupCity,\n" +
					"\t\t\t\tadditionalPickupCounty, additionalPickupZip, additionalPickupState, additionalPickupCountry, additionalDeliveryAddress, additionalDeliveryCity, additionalDeliveryCounty, additionalDeliveryZip,\n" +
					"\t\t\t\tadditionalDeliveryState, additionalDeliveryCountry, OAZip, OriginAgent, OriginAgentAddress, OringAgentPhone,DAZip, DestinationAgent, DestinationAgentAddress, DestinationAgentPhone, BookingAgent,\n" +
					"\t\t\t\tBookingAddress, BookingPhone, lineHaulDiscount, sitDiscount, storageRequerid, branch,miles,omiles,dmiles,isSurvey,isInventory,isRepair,sprogear,progear,isMoveForHunger,boxesMoveforHunger,sentBoxes,shipmentIdMovestar,\n" +
					"\t\t\t\tinCalendar,hasSignature,signature,edit,archiveQueue,source,downloadInformation\n" +
					"FROM Jobs\n" +
					"WHERE edcidLogin=? and edcid= ?";


			String scriptInfo = "INSERT INTO AccessInfo (edcidLogin, edcid, accessId, id, title, description, contentDescription, comments)\n" +
					"SELECT edcidLogin,?, accessId, id, title, description, contentDescription, comments\n" +
					"FROM AccessInfo\n" +
					"WHERE edcidLogin= ? and edcid = ?";

			String scriptAdditional = "INSERT INTO Additional (edcidLogin, edcid, extraPickUp, extraDelivery)\n" +
					"SELECT edcidLogin,?, extraPickUp, extraDelivery\n" +
					"FROM Additional\n" +
					"WHERE edcidLogin = ? and edcid = ?";


			String scripBulky = "INSERT INTO Bulky (edcidLogin, edcid, roomId, itemId, count, editEachItem)\n" +
					"SELECT edcidLogin,?, roomId, itemId, count, editEachItem\n" +
					"FROM Bulky\n" +
					"WHERE edcidLogin = ? and edcid = ?";

			String scriptDensity = "INSERT INTO Density (edcidLogin, edcid, typeDensity, cubicFeet, surveyMethod, addWeight, reason, progear, sprogear)\n" +
					"SELECT edcidLogin,?, typeDensity, cubicFeet, surveyMethod, addWeight, reason, progear, sprogear\n" +
					"FROM Density\n" +
					"WHERE edcidLogin =? and edcid = ?";

			String scriptPack = "INSERT INTO Pack (edcidLogin, edcid, roomId, itemId, typePack, count, editEachItem)\n" +
					"SELECT edcidLogin,?, roomId, itemId, typePack, count, editEachItem\n" +
					"FROM Pack\n" +
					"WHERE edcidLogin = ? and edcid = ?";

			String scriptDetailsItemPack = "INSERT INTO DetailsItemPack (edcidLogin, edcid, roomId, itemId, detailsItemId, typePackage, cubicFeet, noGo, contentList, noteList, editEachItem, status)\n" +
					"SELECT edcidLogin,?, roomId, itemId, detailsItemId, typePackage, cubicFeet, noGo, contentList, noteList, editEachItem, status\n" +
					"FROM DetailsItemPack\n" +
					"WHERE edcidLogin = ? and edcid =?";

			String scriptItem = "INSERT INTO Item (edcidLogin, edcid, roomId, itemId, count, visible, editEachItem)\n" +
					"SELECT edcidLogin,?, roomId, itemId, count, visible, editEachItem\n" +
					"FROM Item\n" +
					"WHERE edcidLogin = ? and edcid =?";

			String scriptDetailsItem = "INSERT INTO DetailsItem (edcidLogin, edcid, roomId, itemId, detailsItemId, cubicFeet, noGo, noteList, editEachItem, status)\n" +
					"SELECT edcidLogin,?, roomId, itemId, detailsItemId, cubicFeet, noGo, noteList, editEachItem, status\n" +
					"FROM DetailsItem\n" +
					"WHERE edcidLogin =? and edcid =?";

			String scriptDetailsItemBulky = "INSERT INTO DetailsItemBulky (edcidLogin, edcid, roomId, itemId, detailsItemId, cubicFeet, noteList, lenght, width, height, editEachItem, status)\n" +
					"SELECT edcidLogin,?, roomId, itemId, detailsItemId, cubicFeet, noteList, lenght, width, height, editEachItem, status\n" +
					"FROM DetailsItemBulky\n" +
					"WHERE edcidLogin = ? and edcid =?";

			String scriptSurveyNote = "INSERT INTO SurveyNotes (edcidLogin, edcid, note)\n" +
					"SELECT edcidLogin,?, note\n" +
					"FROM SurveyNotes\n" +
					"WHERE edcidLogin =? and edcid =?";

			String scriptOthers = "INSERT INTO Others (edcidLogin, edcid, othersId, Id, title, question, type, comment)\n" +
					"SELECT edcidLogin, ?, othersId, Id, title, question, type, comment\n" +
					"FROM Others\n" +
					"WHERE edcidLogin = ? and edcid =?";

			String scriptRoomInformation = "INSERT INTO RoomInformation (edcidLogin, edcid, roomdId, alias, name)\n" +
					"SELECT edcidLogin, ?, roomdId, alias, name\n" +
					"FROM RoomInformation\n" +
					"WHERE edcidLogin = ? and edcid =?";

			String scriptNextPictureId = "INSERT INTO NextPictureId (edcidLogin, edcid, ID, item_id, first_id, actual_id, next_id)\n" +
					"SELECT edcidLogin,?, ID, item_id, first_id, actual_id, next_id\n" +
					"FROM NextPictureId\n" +
					"WHERE edcidLogin = ? and edcid = ?";

			String newPictureId = "";
			if (cursorPack != null)
			{
				if (cursorPack.getCount() > 0)
				{
					while (cursorPack.moveToNext())
					{
						String pictureId = cursorPack.getString(cursorPack.getColumnIndex("pictureId"));
						String pictureName = cursorPack.getString(cursorPack.getColumnIndex("pictureName"));

						// The picture id must have at least three "_"-separated parts, or aux[2]
						// throws and the whole copy returns "". Only parts 0 and 2 are kept, with
						// the middle swapped for the new job id. For example, "p_123_4" becomes
						// "p_COPY<date>-123_4", and any fourth part is dropped.
						String aux[] = pictureId.split("_");
						newPictureId = aux[0] + "_" + newEdcid + "_" + aux[2];

						// The copied pack row keeps the source pictureId and pictureName. Only the
						// file on disk is written under newPictureId.
						String scripPicturePack = "INSERT INTO PictureItemPack (edcidLogin, edcid, roomId, itemId, detailsItemId, typePackage, correlative, pictureId, pictureName, status, tempStatus,editEachItem)\n" +
								"SELECT edcidLogin,?, roomId, itemId, detailsItemId, typePackage, correlative, pictureId, pictureName, status, tempStatus,editEachItem \n" +
								"FROM PictureItemPack\n" +
								"WHERE edcidLogin =? and edcid =? and pictureId=?";

						// The source file is found by pictureName in the app's files directory,
						// and the copy is always named newPictureId + ".jpg".
						File file = new File(_context.getFilesDir().toString(), pictureName);
						File newFile = new File(_context.getFilesDir().toString(), newPictureId + ".jpg");
						Util.copyFile(file, newFile);

						// The WHERE filters on pictureId, so each pass copies just the rows with
						// this id. If two source rows share a pictureId, both are copied on each
						// of their passes.
						db.execSQL(scripPicturePack, new Object[] { newEdcid, edcidLogin, edcid, pictureId });
					}
				}
			}

			if (cursorBulky != null)
			{
				if (cursorBulky.getCount() > 0)
				{
					while (cursorBulky.moveToNext())
					{
						String pictureId = cursorBulky.getString(cursorBulky.getColumnIndex("pictureId"));
						String pictureName = cursorBulky.getString(cursorBulky.getColumnIndex("pictureName"));

						String aux[] = pictureId.split("_");
						newPictureId = aux[0] + "_" + newEdcid + "_" + aux[2];

						// bulky copies take the new picture id as both pictureId and pictureName
						String scripPictureBulky = "INSERT INTO PictureItemBulky (edcidLogin, edcid, roomId, itemId, detailsItemId, correlative, pictureId, pictureName, status, tempStatus, editEachItem)\n" +
								"SELECT edcidLogin, ?, roomId, itemId, detailsItemId, correlative, ?, ?, status, tempStatus, editEachItem\n" +
								"FROM PictureItemBulky\n" +
								"WHERE edcidLogin = ? and edcid = ? and pictureId=?";

						File file = new File(_context.getFilesDir().toString(), pictureName);
						File newFile = new File(_context.getFilesDir().toString(), newPictureId + ".jpg");
						Util.copyFile(file, newFile);

						db.execSQL(scripPictureBulky, new Object[] { newEdcid, newPictureId, newPictureId, edcidLogin, edcid, pictureId });
					}
				}
			}


            if (cursorItem != null)
            {
                if (cursorItem.getCount() > 0)
                {
                    while (cursorItem.moveToNext())
                    {

                        String pictureId = cursorItem.getString(cursorItem.getColumnIndex("pictureId"));
                        String pictureName = cursorItem.getString(cursorItem.getColumnIndex("pictureName"));

                        String aux[] = pictureId.split("_");
                        newPictureId = aux[0] + "_" + newEdcid + "_" + aux[2];

                        // As with pack pictures, the copied item row keeps the source pictureId
                        // and pictureName, while the file is copied to newPictureId + ".jpg".
                        String scripPictureItem = "INSERT INTO PictureItem (edcidLogin, edcid, roomId, itemId, detailsItemId, correlative, pictureId, pictureName, status, tempStatus,editEachItem)\n" +
                                "SELECT edcidLogin, ?, roomId, itemId, detailsItemId,  correlative, pictureId, pictureName, status, tempStatus,editEachItem \n" +
                                "FROM PictureItem\n" +
                                "WHERE edcidLogin = ? and edcid =? and pictureId=?";

                        File file = new File(_context.getFilesDir().toString(), pictureName);
                        File newFile = new File(_context.getFilesDir().toString(), newPictureId + ".jpg");
                        Util.copyFile(file, newFile);

                        db.execSQL(scripPictureItem, new Object[] { newEdcid, edcidLogin, edcid, pictureId });
                    }
                }
            }

			// Besides the new edcid, the Jobs copy appends "(Copy)" to name and always sets status
			// to 'scheduled'. Every other table below is copied unchanged except for edcid.
			db.execSQL(scriptJobs, scriptArgs);
			db.execSQL(scriptInfo, scriptArgs);
			db.execSQL(scriptAdditional, scriptArgs);
			db.execSQL(scriptDensity, scriptArgs);
			db.execSQL(scriptPack, scriptArgs);
			db.execSQL(scriptDetailsItemPack, scriptArgs);
			db.execSQL(scriptItem, scriptArgs);
			db.execSQL(scriptDetailsItem, scriptArgs);
			db.execSQL(scripBulky, scriptArgs);
			db.execSQL(scriptDetailsItemBulky, scriptArgs);
			db.execSQL(scriptSurveyNote, scriptArgs);
			db.execSQL(scriptOthers, scriptArgs);
			db.execSQL(scriptRoomInformation, scriptArgs);
			db.execSQL(scriptNextPictureId, scriptArgs);

			// Only this call commits. Any exception before it makes endTransaction in the finally
			// block roll back every insert done so far. The picture files already copied stay on
			// disk.
			db.setTransactionSuccessful();
		} catch (Exception e)
		{
			e.printStackTrace();
			// Any exception, including a bad pictureId or a missing column, ends here. The finally
			// block still closes the cursors and the database before "" is returned.
			return "";
		} finally
		{
			if (cursorPack != null)
			{
				cursorPack.close();
			}
            if (cursorBulky != null)
            {
                cursorBulky.close();
            }
            if (cursorItem != null)
            {
                cursorItem.close();
            }
			// endTransaction must run before close, because closing with an open transaction is
			// not allowed.
			db.endTransaction();
			db.close();
		}

		return newEdcid;
	}




    /**
     * Returns true only when a matching job exists and its downloadInformation column is 0. It
     * returns false when no row matches, when the value is non-zero, or when an SQLiteException is
     * caught.
     */
    public boolean getDownloadJobInformacion(String edcidlogin, String edcid)
    {
        boolean downloadInformacion = false;
        SQLiteDatabase db = this.getReadableDatabase();
        // The query runs outside the try, so an exception thrown here is not caught by this
        // method.
        Cursor cursor = db.query("Jobs", null, "edcidLogin=? AND EDCID=?", new String[] { edcidlogin, edcid }, null, null, null, null);

        try
        {
            if (cursor != null)
            {
                if (cursor.getCount() > 0)
                {
                    // Only the first matching row is checked.
                    if (cursor.moveToNext())
                    {
                        if (cursor.getInt(cursor.getColumnIndex("downloadInformation")) == 0)
                        {
                            downloadInformacion = true;
                        }
                    }
                }
            }
        } catch (SQLiteException e)
        {
            e.printStackTrace();
        }finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return downloadInformacion;
    }

}
