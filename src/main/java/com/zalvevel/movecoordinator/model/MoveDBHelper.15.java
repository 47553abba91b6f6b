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
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.UUID;

/**
 * Query and write helpers over the local move database. Most Cursor getters return null rather
 * than an empty cursor when no row matches, so callers must null-check and then close the cursor
 * they get.
 */
public class MoveDBHelper extends SQLiteOpenHelper {

	private Context _context;

	public Cursor getAllTaskPerShipmentIdToday(String today) {
		// CompleteOn is compared as text, so the bounds only work when the stored value is the
		// caller's date prefix followed by six time digits. For a prefix D this yields D000000.
		String todayDate = today + "000000";

		String where = "Deleted=? AND CompleteOn >= ?";
		String[] whereValues = { "0", todayDate };
		// Completed is 0 or 1, so open tasks sort ahead of finished ones. Despite the name, this
		// query has no shipment filter.
		String orderBy = "Completed ASC";
		Cursor cursor = getReadableDatabase().query("Tasks",
				null, where, whereValues, null, null, orderBy);
		if (cursor != null && cursor.getCount() > 0)
			return cursor;
		return null;
	}

	public Cursor getTaskBeforeToday(String date) {
		// The date is passed through unchanged, so the caller must give a value in the same text
		// form as CompleteOn for the string comparison to be meaningful.
		String query = "SELECT DISTINCT s.id,s.firstName,s.lastName,t.Id,"
				+ "t.TaskTypeId,t.Task,t.CompleteOn,t.Completed,t.TaskType"
				+ " FROM Tasks t INNER JOIN Shipments s ON t.shipmentId = s.id"
				+ " WHERE t.Deleted= 0 AND t.CompleteOn < ?"
				+ " AND t.Completed= 0 AND s.deleted= 0"
				+ " ORDER BY t.CompleteOn ASC";

		Cursor cursor = getReadableDatabase().rawQuery(query,
				new String[] { date });
		if (cursor != null && cursor.getCount() > 0)
			return cursor;
		return null;
	}

	public Cursor getTaskToday(String today) {
		// These two bounds cover the whole day inclusively. For a prefix D the range is D000000 to
		// D235959.
		String todayDateMin = today + "000000";
		String todayDateMax = today + "235959";

		String where = "Deleted=? AND CompleteOn >= ? AND CompleteOn <= ?"
				+ " AND Completed=?";
		String[] whereValues = { "0", todayDateMin, todayDateMax, "0" };
		String orderBy = "CompleteOn ASC";
		Cursor cursor = getReadableDatabase().query("Tasks",
				null, where, whereValues, null, null, orderBy);
		if (cursor != null && cursor.getCount() > 0) {
			return cursor;
		}
		return null;
	}

	public Cursor getTaskHigherToday(String today) {
		// The comparison is strictly greater than D000000, so the result includes tasks later in
		// the current day as well as those on later days.
		String todayDate = today + "000000";

		String query = "SELECT DISTINCT s.id,s.firstName,s.lastName,t.Id,"
				+ "t.TaskTypeId,t.Task,t.CompleteOn,t.Completed,t.TaskType"
				+ " FROM Tasks t INNER JOIN Shipments s ON t.shipmentId = s.id"
				+ " WHERE t.Deleted= 0 AND t.CompleteOn > ?"
				+ " AND t.Completed= 0 AND s.deleted= 0"
				+ " ORDER BY t.CompleteOn ASC";

		Cursor cursor = getReadableDatabase().rawQuery(query,
				new String[] { todayDate });
		if (cursor != null && cursor.getCount() > 0)
			return cursor;
		return null;

	}

	public Cursor getMyTask(String coordinatorId) {
		String where = "coordinatorId=? AND Deleted=?";
		// Unlike the other queries, Deleted is matched here against the text "false", not "0".
		String[] whereValues = { coordinatorId, "false" };
		Cursor cursor = getReadableDatabase().query(
				"TaskCoordinator", null, where, whereValues,
				null, null, null);
		if (cursor != null && cursor.getCount() > 0)
			return cursor;
		return null;
	}

	public String getCoordinatorPerTaskId(String taskId) {
		String where = "TaskId=?";
		String[] whereValues = { taskId };
		Cursor cursor = getReadableDatabase().query(
				"TaskCoordinator", null, where, whereValues,
				null, null, null);
		// An empty string, not null, means no TaskCoordinator row was found. Only the first row's
		// FullName is used.
		if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToNext()) {
				String fullName = cursor.getString(cursor
						.getColumnIndex("FullName"));
				cursor.close();
				return fullName;
			}
		}

		return "";
	}

	public Cursor getCoordinatorPerId(String coordinatorId) {
		String where = "Id=?";
		String[] whereValues = { coordinatorId };
		Cursor cursor = getReadableDatabase().query(
				"Coordinators", null, where, whereValues, null,
				null, null);
		if (cursor != null && cursor.getCount() > 0)
			return cursor;
		return null;
	}

	public Cursor getDataCoordinatorPerTaskId(String taskId) {
		String where = "TaskId=?";
		String[] whereValues = { taskId };
		Cursor cursor = getReadableDatabase().query(
				"TaskCoordinator", null, where, whereValues,
				null, null, null);
		if (cursor != null && cursor.getCount() > 0)
			return cursor;
		return null;
	}

	public Cursor getCompletedTaskToday(String shipmentId) {
		String query = "SELECT DISTINCT s.id,s.firstName,s.lastName,t.Id,"
				+ "t.TaskTypeId,t.Task,t.CompleteOn,t.Completed,t.TaskType"
				+ " FROM Tasks t INNER JOIN Shipments s ON t.shipmentId = s.id"
				+ " WHERE t.Deleted= 0 AND t.Completed= 1 AND s.deleted= 0"
				+ " ORDER BY t.CompleteOn ASC";
		// This query has no date or shipment condition. It lists every completed, non-deleted task
		// joined to a live shipment.
		Cursor cursor = getReadableDatabase().rawQuery(query, null);
		if (cursor != null && cursor.getCount() > 0)
			return cursor;
		return null;
	}

	public Cursor getTaskPerShipmentId(String shipmentId) {
		String where = "shipmentId=? AND Deleted=?";
		String[] whereValues = { shipmentId, "0" };
		Cursor cursor = getReadableDatabase().query("Tasks",
				null, where, whereValues, null, null, null);
		if (cursor != null && cursor.getCount() > 0)
			return cursor;
		return null;
	}

	public Cursor getTodayTaskPerCoordinator(String shipmentId,
			String todayDate) {
		String todayDateMin = todayDate + "000000";
		String todayDateMax = todayDate + "235959";

		// Only coordinator tasks that are still open and fall inside the given day are returned.
		String where = "shipmentId=? AND IsCoordinatorTask= 1 AND Completed= 0"
				+ " AND CompleteOn BETWEEN ? AND ? AND Deleted = 0";
		String[] whereValues = { shipmentId, todayDateMin, todayDateMax };
		String orderBy = "CompleteOn ASC";
		Cursor cursor = getReadableDatabase().query("Tasks",
				null, where, whereValues, null, null, orderBy);
		if (cursor != null && cursor.getCount() > 0)
			return cursor;
		return null;
	}

	public Cursor getTodayTaskPerShipmentAndCoordinator(String todayDate) {
		String todayDateMin = todayDate + "000000";
		String todayDateMax = todayDate + "235959";

		// This select leaves out TaskType and orders by ModifiedOn, unlike the sibling joins.
		// Callers must not read a TaskType column from it.
		String query = "SELECT DISTINCT s.id,s.firstName,s.lastName,t.Id,"
				+ "t.TaskTypeId,t.Task,t.CompleteOn,t.Completed"
				+ " FROM Tasks t INNER JOIN Shipments s ON t.shipmentId = s.id"
				+ " WHERE t.IsCoordinatorTask= 1 AND t.Completed= 0"
				+ " AND t.CompleteOn BETWEEN ? AND ?"
				+ " AND t.Deleted= 0 AND s.deleted= 0"
				+ " ORDER BY t.ModifiedOn ASC";

		Cursor cursor = getReadableDatabase().rawQuery(query,
				new String[] { todayDateMin, todayDateMax });
		if (cursor != null && cursor.getCount() > 0)
			return cursor;

		return null;
	}

	public Cursor getAllTaskForCoordinator() {

		String query = "SELECT DISTINCT s.id,s.firstName,s.lastName,t.Id,"
				+ "t.TaskTypeId,t.Task,t.CompleteOn,t.Completed,t.TaskType"
				+ " FROM Tasks t INNER JOIN Shipments s ON t.shipmentId = s.id"
				+ " WHERE t.Deleted= 0 AND s.deleted= 0"
				+ " ORDER BY t.ModifiedOn DESC";

		Cursor cursor = getReadableDatabase().rawQuery(query, null);
		if (cursor != null && cursor.getCount() > 0)
			return cursor;

		return null;
	}

	public int getTodayTaskAmount(String today) {
		String todayDateMin = today + "000000";
		String todayDateMax = today + "235959";

		String where = "IsCoordinatorTask= 1 AND Completed= 0"
				+ " AND CompleteOn BETWEEN ? AND ? AND Deleted = 0";
		String[] whereValues = { todayDateMin, todayDateMax };
		Cursor cursor = getReadableDatabase().query("Tasks",
				null, where, whereValues, null, null, null);
		// Returns the row count and closes the cursor itself. It returns 0 when the query yields
		// no cursor.
		if (cursor != null) {
			int size = cursor.getCount();
			cursor.close();
			return size;
		}

		return 0;
	}

	public Cursor getTodayTask() {
		// The bounds are built into the SQL text rather than bound as arguments. They come from
		// two separate calls to Util.getDateForServerOnlyDate.
		String todayDateMin = Util.getDateForServerOnlyDate() + "000000";
		String todayDateMax = Util.getDateForServerOnlyDate() + "235959";

		String where = "IsCoordinatorTask = 1 AND CompleteOn BETWEEN '"
				+ todayDateMin + "' AND '" + todayDateMax
				+ "' AND Completed = 0 AND Deleted = 0";
		Cursor cursor = getReadableDatabase().query("Tasks",
				null, where, null, null, null, null);
		if (cursor != null && cursor.getCount() > 0)
			return cursor;
		return null;
	}

	public Cursor getAllDates() {
		// This returns the cursor even when it is empty, unlike the filtered getters.
		Cursor cursor = getReadableDatabase().query("Dates",
				null, null, null, null, null, null);
		return cursor;
	}

	public Cursor getDatesPerShipment(String shipmentId) {
		String where = "shipmentId=?";
		String[] whereValues = { shipmentId };
		String orderBy = "DateTypeOrder DESC";
		Cursor cursor = getReadableDatabase().query("Dates",
				null, where, whereValues, null, null, orderBy);
		if (cursor != null && cursor.getCount() > 0)
			return cursor;
		return null;
	}

	public Cursor getAllLocations() {

		// This returns the cursor even when it is empty.
		Cursor cursor = getReadableDatabase().query(
				"Locations", null, null, null, null, null,
				null);
		return cursor;
	}

	public Cursor getLocationsPerShipment(String shipmentId) {
		String where = "shipmentId=?";
		String[] whereValues = { shipmentId };
		String orderBy = "LocationTypeOrder ASC";
		Cursor cursor = getReadableDatabase().query(
				"Locations", null, where, whereValues, null,
				null, orderBy);
		if (cursor != null && cursor.getCount() > 0)
			return cursor;
		return null;
	}

	public Cursor getNotesPerShipment(String shipmentId) {
		String where = "shipmentId=? AND deleted=?";
		String[] whereValues = { shipmentId, "0" };
		String orderBy = "date DESC";
		Cursor cursor = getReadableDatabase().query("Notes",
				null, where, whereValues, null, null, orderBy);
		if (cursor != null && cursor.getCount() > 0)
			return cursor;
		return null;
	}

	public String getNoteUsername(String id) {

		String where = "Id=? AND deleted=?";
		String[] whereValues = { id, "0" };
		Cursor getNotes = getReadableDatabase().query("Notes",
				null, where, whereValues, null, null, null);
		// An empty string means no live note has that id.
		if (getNotes != null && getNotes.getCount() > 0) {
			if (getNotes.moveToNext()) {
				String modifiedBy = getNotes
						.getString(getNotes
								.getColumnIndex("modifiedBy"));
				getNotes.close();
				return modifiedBy;
			}

		}
		return "";
	}

	public Cursor getNotesPerId(String id) {
		String where = "Id=?";
		String[] whereValues = { id };
		Cursor cursor = getReadableDatabase().query("Notes",
				null, where, whereValues, null, null, null);
		if (cursor != null && cursor.getCount() > 0)
			return cursor;
		return null;
	}

	public void updateNoteToDB(String noteId, HashMap<String, String> listData) {
		try {
			SQLiteDatabase writeableDB = getWritableDatabase();
			// The server is notified only when a row was actually updated. That call runs inside
			// the open transaction, before the commit.
			writeableDB.beginTransaction();

			String where = "Id=?";
			String[] whereValues = { noteId };
			ContentValues values = new ContentValues();

			String shipmentId = listData.get("shipmentId");
			String subject = listData.get("subject");
			String modifiedBy = listData.get("user");
			String note = listData.get("note");
			String date = getDate();

			values.put("subject", subject);
			values.put("ModifiedOn", date);
			values.put("modifiedBy", modifiedBy);
			values.put("note", note);
			int notes = writeableDB.update("Notes", values,
					where, whereValues);
			// An update count of 0 means no note has this id, so nothing is sent.
			if (notes > 0) {
				RestFulClient.sendNotes(_context, shipmentId, noteId, date,
						subject, note, modifiedBy);
			}
			writeableDB.setTransactionSuccessful();
			writeableDB.endTransaction();
		} catch (SQLiteException e) {
			e.printStackTrace();

		}
	}

	public void insertNoteToDB(HashMap<String, String> noteData) {
		try {
			SQLiteDatabase writeableDB = getWritableDatabase();
			writeableDB.beginTransaction();
			ContentValues values = new ContentValues();

			// A fresh UUID serves as both the local primary key and the id sent to the server.
			String id = UUID.randomUUID().toString();
			String shipmentId = noteData.get("shipmentId");
			String subject = noteData.get("subject");
			String modifiedBy = noteData.get("user");
			String note = noteData.get("note");
			String date = getDate();

			values.put("Id", id);
			values.put("shipmentId", shipmentId);
			values.put("subject", subject);
			values.put("timestamp", date);
			values.put("ModifiedOn", date);
			values.put("modifiedBy", modifiedBy);
			values.put("date", date);
			values.put("note", note);
			values.put("deleted", 0);
			// from_ marks the row as created on the device.
			values.put("from_", "app");

			long notes = writeableDB.insert("Notes", null,values);
			// insert returns -1 on failure, so the note is sent only after a successful insert.
			if (notes > 0) {
				RestFulClient.sendNotes(_context, shipmentId, id, date,
						subject, note, modifiedBy);
			}

			writeableDB.setTransactionSuccessful();
			writeableDB.endTransaction();
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
	}

	public Cursor getTaskType() {
		String orderBy = "Name COLLATE NOCASE ASC";
		Cursor cursor = getReadableDatabase().query("TaskType",
				null, null, null, null, null, orderBy);
		if (cursor != null && cursor.getCount() > 0) {
			return cursor;
		}
		return null;
	}

	public String getTaskTypeId(String taskType) {
		String where = "Name=?";
		String[] whereValues = { taskType };
		Cursor cursor = getReadableDatabase().query("TaskType",
				null, where, whereValues, null, null, null);
		if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToNext()) {
				String id = cursor.getString(cursor
						.getColumnIndex("Id"));
				cursor.close();
				return id;
			}
		}
		// "none" is the sentinel for an unknown task type name. Callers must check for it rather
		// than for null or an empty string.
		return "none";
	}

	public void updateTaskDB(String id, HashMap<String, String> taskData,
			int taskValue) {
		String where = "Id=?";
		String[] whereValues = { id };

		try {
			SQLiteDatabase writeableDB = getWritableDatabase();
			writeableDB.beginTransaction();

			String taskTypeId = taskData.get("taskTypeId");
			String taskType = taskData.get("taskType");
			String task = taskData.get("task");
			String completeon = taskData.get("completeon");
			String noteExplanation = taskData.get("note");
			String date = getDate();
			String coordinatorId = taskData.get("loginId");
			String shipmentId = taskData.get("shipmentId");

			ContentValues values = new ContentValues();
			values.put("ModifiedOn", date);
			values.put("TaskTypeId", taskTypeId);
			values.put("TaskTypeModifiedOn", date);
			values.put("TaskType", taskType);
			values.put("Task", task);
			values.put("CompleteOn", completeon);
			values.put("Explanation", noteExplanation);

			int task_ = writeableDB.update("Tasks",
					values, where, whereValues);
			Log.d("MoveDBHelper", "ok: " + task_);
			if (task_ > 0) {
				RestFulClient.sendTask(_context, shipmentId, id, taskTypeId,
						taskType, task, completeon, "false", noteExplanation,
						coordinatorId);
			}

			// A taskValue of 2 also reassigns the task's TaskCoordinator rows to the logged-in
			// coordinator. whereValues still holds the task id and is reused here as the TaskId
			// argument.
			if (taskValue == 2) {
				ContentValues eachData = new ContentValues();
				Cursor writer = getCoordinatorPerId(coordinatorId);
				if (writer != null) {
					if (writer.moveToNext()) {
						// the Coordinators table holds the name as "fullname"
						String nameLog = writer.getString(writer
								.getColumnIndex("fullname"));

						eachData.put("FullName", nameLog);
						eachData.put("coordinatorId",
								coordinatorId);
						eachData.put("ModifiedOn",
								Util.getDateForServer());
						writeableDB.update(
								"TaskCoordinator", eachData,
								"TaskId=?",
								whereValues);
					}
					writer.close();
				}
			}
			writeableDB.setTransactionSuccessful();
			writeableDB.endTransaction();
		} catch (SQLiteException e) {
			e.printStackTrace();

		}
	}

	public void insertTaskDB(HashMap<String, String> taskData) {
		try {
			SQLiteDatabase writeableDB = getWritableDatabase();
			writeableDB.beginTransaction();

			ContentValues values = new ContentValues();

			String id = UUID.randomUUID().toString();
			String coordinatorId = taskData.get("loginId");
			String shipmentId = taskData.get("shipmentId");
			String taskTypeId = taskData.get("taskTypeId");
			String taskType = taskData.get("taskType");
			String task = taskData.get("task");
			String completeon = taskData.get("completeon");
			String date = getDate();

			values.put("Id", id);
			values.put("shipmentId", shipmentId);
			values.put("Timestamp", date);
			values.put("ModifiedOn", date);
			values.put("TaskTypeId", taskTypeId);
			values.put("TaskTypeTimestamp", date);
			values.put("TaskTypeModifiedOn", date);
			values.put("TaskType", taskType);
			values.put("IsCoordinatorTask", 1);
			values.put("Task", task);
			values.put("CompleteOn", completeon);
			values.put("Completed", 0);
			values.put("Explanation", "");
			values.put("Deleted", 0);
			values.put("from_", "app");

			long task_ = writeableDB.insert("Tasks", null,
					values);

			// The task id is a fresh UUID, so a matching TaskCoordinator row is not normally
			// expected. The insert branch is then the usual path.
			String where = "TaskId=? AND coordinatorId=?";
			String[] whereValues = { id, coordinatorId };
			Cursor owner = writeableDB.query("TaskCoordinator",
					null, where, whereValues, null, null, null);

			ContentValues coordinatorData = new ContentValues();
			coordinatorData.put("Timestamp", date);
			coordinatorData.put("ModifiedOn", date);
			coordinatorData.put("FullName", getCoordinatorPerTaskId(coordinatorId));
			coordinatorData.put("Deleted", 0);
			if (owner != null && owner.getCount() > 0) {
				writeableDB.update("TaskCoordinator",coordinatorData, where, whereValues);
			} else {
				// coordinatorId and TaskId are only added on insert. On the update path they
				// already match the where clause.
				coordinatorData.put("coordinatorId",coordinatorId);
				coordinatorData.put("TaskId", id);
				writeableDB.insert("TaskCoordinator", null,coordinatorData);
			}

			// The task is sent after both local writes, and only if the Tasks insert returned a
			// row id.
			if (task_ > 0) {
				RestFulClient.sendTask(_context, shipmentId, id, taskTypeId,
						taskType, task, completeon, "false", "", coordinatorId);
			}

			writeableDB.setTransactionSuccessful();
			writeableDB.endTransaction();
		} catch (SQLiteException e) {
			e.printStackTrace();

		}
	}

	public String insertTaskTypeDB(HashMap<String, String> taskData) {
		try {
			SQLiteDatabase writeableDB = getWritableDatabase();
			writeableDB.beginTransaction();
			ContentValues values = new ContentValues();

			String id = UUID.randomUUID().toString();
			String taskType = taskData.get("taskType");
			String date = getDate();

			values.put("Id", id);
			values.put("Timestamp", date);
			values.put("ModifiedOn", date);
			values.put("Name", taskType);
			// New task types start with Order_ 0 and are created locally only. Nothing is sent to
			// the server here.
			values.put("Order_", 0);
			values.put("Deleted", 0);
			writeableDB.insert("TaskType", null, values);

			writeableDB.setTransactionSuccessful();
			writeableDB.endTransaction();
			return id;
		} catch (SQLiteException e) {
			e.printStackTrace();
			// "error" is returned in place of an id when the insert throws.
			return "error";
		}
	}

	public void completedTask(String taskId, String shipmentId, String remark,
			String taskType, String note, String user) {
		String where = "Id=? AND shipmentId=?";
		String[] whereValues = { taskId, shipmentId };
		SQLiteDatabase writeableDB = getWritableDatabase();
		try {
			writeableDB.beginTransaction();

			ContentValues values = new ContentValues();
			values.put("Completed", 1);
			int size = writeableDB.update("Tasks", values,
					where, whereValues);

			// The completion note is written only when both the local update hit a row and the
			// server call reported success.
			if (size > 0) {
				if (RestFulClient.setCompleteTask(_context, shipmentId, taskId,
						remark)) {
					HashMap<String, String> taskData = new HashMap<String, String>();
					taskData.put("shipmentId", shipmentId);
					taskData.put("subject", "Task Completed: '"
							+ taskType + "'");
					taskData.put("user", user);
					taskData.put("note", note + ": " + remark);
					// insertNoteToDB opens a nested transaction on the same connection.
					// SQLiteDatabase folds it into this outer one, so the note is committed
					// together with the Completed flag.
					insertNoteToDB(taskData);
				}
			}

			writeableDB.setTransactionSuccessful();
			writeableDB.endTransaction();
		} catch (SQLiteException e) {
			e.printStackTrace();
		}

	}

	public Cursor getDocumentsPerShipment(String shipmentId) {
		String where = "shipmentId=? AND deleted=?";
		String[] whereValues = { shipmentId, "0" };
		String orderBy = "date DESC";
		Cursor cursor = getReadableDatabase().query(
				"Documents", null, where, whereValues, null,
				null, orderBy);
		if (cursor != null && cursor.getCount() > 0) {
			return cursor;
		} else {
			return null;
		}
	}

	public Cursor getDocumentsPerId(String id) {
		String where = "Id=?";
		String[] whereValues = { id };
		Cursor cursor = getReadableDatabase().query(
				"Documents", null, where, whereValues, null,
				null, null);
		if (cursor != null && cursor.getCount() > 0)
			return cursor;
		return null;
	}

	public String insertDocumentDB(HashMap<String, String> noteData) {
		try {
			SQLiteDatabase writeableDB = getWritableDatabase();
			writeableDB.beginTransaction();

			ContentValues values = new ContentValues();
			String id = UUID.randomUUID().toString();
			String shipmentId = noteData.get("shipmentId");
			String description = noteData.get("description");
			// The stored filename is the document id plus ".jpg". sentPictureToServer reads the
			// image back from private app storage under that same name.
			String filename = id + ".jpg";
			String modifiedBy = noteData.get("modifiedBy");
			String date = getDate();

			values.put("Id", id);
			values.put("shipmentId", shipmentId);
			values.put("filename", filename);
			values.put("description", description);
			values.put("date", date);
			values.put("modifiedBy", modifiedBy);
			values.put("deleted", 0);

			writeableDB.insert("Documents", null, values);

			writeableDB.setTransactionSuccessful();
			writeableDB.endTransaction();
			return id;
		} catch (SQLiteException e) {
			e.printStackTrace();
			// An empty string is returned in place of an id when the insert throws.
			return "";
		}
	}

	public void sentPictureToServer(String id) {
		Cursor cursor = getDocumentsPerId(id);
		if (cursor != null) {
			if (cursor.moveToNext()) {
				String shipmentId = cursor
						.getString(cursor
								.getColumnIndex("shipmentId"));
				String documentId = cursor.getString(cursor
						.getColumnIndex("Id"));
				String description = cursor.getString(cursor
						.getColumnIndex("description"));
				String date = cursor.getString(cursor
						.getColumnIndex("date"));
				String modifiedBy = cursor.getString(cursor
						.getColumnIndex("modifiedBy"));

				try {
					// The image is decoded and re-encoded as JPEG at quality 80 before upload, so
					// the bytes sent differ from the file on disk.
					FileInputStream fis = _context.openFileInput(id + ".jpg");
					Bitmap bm = BitmapFactory.decodeStream(fis);
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					bm.compress(Bitmap.CompressFormat.JPEG, 80, baos);
					byte[] encode = baos.toByteArray();
					// Base64.DEFAULT inserts line breaks into the output. The receiving side must
					// accept wrapped Base64.
					String encodeString = Base64.encodeToString(encode,
							Base64.DEFAULT);
					RestFulClient.sendPicture(_context, shipmentId, documentId,
							description, date, id + ".jpg", encodeString, modifiedBy);

				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
		}

	}

	public Cursor getStatusesPerShipmentId(String shipmentId) {
		String where = "shipmentId=?";
		String[] whereValues = { shipmentId };
		String orderBy = "StatusTypeOrder ASC";
		Cursor cursor = getReadableDatabase().query("Statuses",
				null, where, whereValues, null, null, orderBy);
		if (cursor != null && cursor.getCount() > 0)
			return cursor;
		return null;
	}
}
