package com.zalvevel.movecoordinator.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoveDBHelper extends SQLiteOpenHelper {

	int i;
	private Context _context;

	/**
	 * Pulls the parameter document from the server and rebuilds the local lookup tables from it.
	 * Each section ("groupby", "type", "fields", "values", "filters") is handled only when its key
	 * is present. A missing key leaves that section's stored rows untouched, and an empty array
	 * clears them.
	 */
	public void getParametersFromServer(String token) {		
		JSONObject object = RestFulClient.getParameter(_context);
		if(null != object){
			
			try {
				SQLiteDatabase db = this.getWritableDatabase();	
				db.beginTransaction();
				
				//GroupBy
				JSONArray _GroupBy = null;
				String _KeyGroupBy = "groupby";
				if(object.has(_KeyGroupBy))
					_GroupBy = object.getJSONArray(_KeyGroupBy);				

				//Type
				JSONArray _Type = null;
				String _KeyType = "type";
				if(object.has(_KeyType))
					_Type = object.getJSONArray(_KeyType);
				
				//Fields
				JSONArray _Fields = null;
				String _KeyFields = "fields";
				if(object.has(_KeyFields))
					_Fields = object.getJSONArray(_KeyFields);	
				
				//Values
				JSONArray _Values = null;
				String _KeyValues= "values";
				if(object.has(_KeyValues))
					_Values = object.getJSONArray(_KeyValues);
				
				//FiltersServer
				JSONArray _FiltersServer = null;
				String _KeyFiltersServer = "filters";
				if(object.has(_KeyFiltersServer))
					_FiltersServer = object.getJSONArray(_KeyFiltersServer);				
				
				if(null != _GroupBy){
					deleteGroupBy();
					// This ContentValues is reused across items without being cleared. That works
					// only because every insert puts the same three keys, so each put overwrites
					// the previous item's value.
					ContentValues valuesGroupBy = new ContentValues();
					for(int i = 0; i < _GroupBy.length(); i++){ 
						JSONObject data = _GroupBy.getJSONObject(i);
						String display = data.getString("display");						
						String value = data.getString("value");
						String module = data.getString("module");
					
						// A module value holding commas is fanned out into one row per module,
						// with the same display and value. For example, "a,b" inserts two GroupBy
						// rows.
						if(module.contains(",")){
							String[] splitModule = module.split(",");
							for (int j = 0; j < splitModule.length; j++) {

								valuesGroupBy = new ContentValues();								
								valuesGroupBy.put("display", display);
								valuesGroupBy.put("value", value);
								valuesGroupBy.put("module", splitModule[j]);								
								db.insert("GroupBy", null, valuesGroupBy);							
							}							
							
						}else{							
							valuesGroupBy.put("display", display);
							valuesGroupBy.put("value", value);
							valuesGroupBy.put("module", module);							
							db.insert("GroupBy", null, valuesGroupBy);
						}
					}
				}
				
				if(null != _Type){
					// Operators are cleared before Type because operator rows point at Type ids
					// through typeId.
					deleteOperators();
					deleteType();
					ContentValues valuesType = new ContentValues();

					for(int i = 0; i < _Type.length(); i++){ 
						JSONObject data = _Type.getJSONObject(i);
						// Each Type row gets a fresh UUID on every import, so typeId links from
						// earlier imports never survive a refresh.
						String id = UUID.randomUUID().toString();
						String type = data.getString("type");	
						// getJSONArray throws JSONException when "operators" is absent, which
						// aborts the whole import rather than skipping this type.
						JSONArray operators = data.getJSONArray("operators");
						if(null != operators){
							for (int j = 0; j < operators.length(); j++) {
								ContentValues valuesOperators = new ContentValues();
								String operator= operators.getString(j);

								valuesOperators.put("Id", UUID.randomUUID().toString());
								valuesOperators.put("typeId", id);
								valuesOperators.put("operator", operator);
								db.insert("operators", null, valuesOperators);
							}
						}
						valuesType.put("id", id);
						valuesType.put("type", type);
						db.insert("Type", null, valuesType);
					}
				}
				
				if(null != _Fields){
					ContentValues valuesFields = new ContentValues();
					// FieldsValues are cleared before Fields because value rows point at Fields
					// ids through fieldId.
					deleteFieldsValues();
					deleteFields();
					for(int i = 0; i < _Fields.length(); i++){ 
						JSONObject data = _Fields.getJSONObject(i);
						String type = data.getString("type");	
						String value = data.getString("value");						
						String display = data.getString("display");
						String module = data.getString("module");						

						if(module.contains(",")){
							String[] splitModule = module.split(",");
							// Every module copy gets its own Id and its own copy of the value
							// list. For example, module "a,b" with 3 values gives 2 Fields rows
							// and 6 FieldsValues rows.
							for (int j = 0; j < splitModule.length; j++) {
								String id = UUID.randomUUID().toString();
								valuesFields = new ContentValues();								
								valuesFields.put("Id", id);
								valuesFields.put("value", value);
								valuesFields.put("type", type);
								valuesFields.put("display", display);
								valuesFields.put("module", splitModule[j]);																
								
								JSONArray values = data.getJSONArray("values");
								if(null != values){
									for (int k = 0; k < values.length(); k++) {
										ContentValues valuesFieldValueArray = new ContentValues();
										String item= values.getString(k);

										valuesFieldValueArray.put("fieldId", id);
										valuesFieldValueArray.put("value", item);
										db.insert("FieldsValues", null, valuesFieldValueArray);
									}
								}

								db.insert("Fields", null, valuesFields);	
							}							
						}else{
							String id = UUID.randomUUID().toString();
							valuesFields.put("Id", id);	
							valuesFields.put("value", value);
							valuesFields.put("type", type);
							valuesFields.put("display", display);
							valuesFields.put("module", module);		
							JSONArray values = data.getJSONArray("values");
							if(null != values){
								for (int j = 0; j < values.length(); j++) {
									ContentValues valuesFieldValueArray = new ContentValues();
									String item= values.getString(j);

									valuesFieldValueArray.put("fieldId", id);
									valuesFieldValueArray.put("value", item);
									db.insert("FieldsValues", null, valuesFieldValueArray);
								}
							}
							db.insert("Fields", null, valuesFields);	
						}					
					}
				}
				
				
				if(null != _Values){
					ContentValues valuesGroupBy = new ContentValues();

					deleteValues();
					
					for(int i = 0; i < _Values.length(); i++){
						JSONObject data = _Values.getJSONObject(i);
						String displayName = data.getString("displayName");
						String displayTotal = data.getString("displayTotal");
						String value = data.getString("value");
						String type = data.getString("type");
						String module = data.getString("module");
						String order = data.getString("order");
						
						// All six keys are put for every item, so reusing this ContentValues never
						// carries a column over from the previous item.
						valuesGroupBy.put("displayName", displayName);
						valuesGroupBy.put("displayTotal", displayTotal);
						valuesGroupBy.put("value", value);
						valuesGroupBy.put("type", type);
						valuesGroupBy.put("module", module);
						// The server's "order" is stored in the "_order" column because ORDER is a
						// reserved SQL word.
						valuesGroupBy.put("_order", order);
						
						db.insert("_Values", null, valuesGroupBy);						
					}
				}
				
				
				if(null != _FiltersServer){
					
					// Filter children are removed before their parent filters, which they
					// reference through filterId.
					deleteFiltersChildFromServer();
					deleteFiltersFromServer();
					
					ContentValues valuesFiltersServer = new ContentValues();					
					for(int i = 0; i < _FiltersServer.length(); i++){ 
						JSONObject data = _FiltersServer.getJSONObject(i);
						String name = data.getString("name");							
						String module = data.getString("module");
						
						if(module.contains(",")){
							String[] splitModule= module.split(",");
							for (int j = 0; j < splitModule.length; j++) {
								valuesFiltersServer = new ContentValues();								
								String id = UUID.randomUUID().toString();							
								
								// Each server filter item carries a nested "filters" array of
								// conditions. These are stored as FiltersChild rows linked to the
								// parent's generated Id.
								JSONArray _FiltersChild = data.getJSONArray("filters");
								if(null != _FiltersChild){
									for(int k = 0; k < _FiltersChild.length(); k++){
										ContentValues valuesFiltersChild = new ContentValues();
										
										JSONObject jo = _FiltersChild.getJSONObject(k);
										String idChild = UUID.randomUUID().toString();
										String field = jo.getString("field");
										String typeField = jo.getString("type");
										String op = jo.getString("op");
										String value = jo.getString("value");							
										
										valuesFiltersChild.put("id", idChild);									
										valuesFiltersChild.put("filterId", id);
										valuesFiltersChild.put("field", field);
										valuesFiltersChild.put("type", typeField);
										valuesFiltersChild.put("op", op);
										valuesFiltersChild.put("value", value);	
										valuesFiltersChild.put("status", "stored");
										db.insert("FiltersChild", null, valuesFiltersChild);
									}
								}
								
								valuesFiltersServer.put("Id", id);
								valuesFiltersServer.put("name", name);
								valuesFiltersServer.put("module", splitModule[j]);
								// Rows created here are tagged as coming from the server and as
								// already stored.
								valuesFiltersServer.put("_from", "server");
								valuesFiltersServer.put("status", "stored");
								
								db.insert("Filters", null, valuesFiltersServer);	
							}
						}else{							
							
							JSONArray _FiltersChild = data.getJSONArray("filters");
							String id = UUID.randomUUID().toString();
							
							if(null != _FiltersChild){
								for(int j = 0; j < _FiltersChild.length(); j++){
									ContentValues valuesFiltersChild = new ContentValues();
								
									JSONObject jo = _FiltersChild.getJSONObject(j);
									String field = jo.getString("field");
									String type = jo.getString("type");
									String op = jo.getString("op");
									String value = jo.getString("value");
									
									valuesFiltersChild.put("filterId", id);
									valuesFiltersChild.put("field", field);
									valuesFiltersChild.put("type", type);
									valuesFiltersChild.put("op", op);
									valuesFiltersChild.put("value", value);									
									
									db.insert("FiltersChild", null, valuesFiltersChild);
								}
							}
							
							valuesFiltersServer.put("Id", id);
							valuesFiltersServer.put("name", name);
							valuesFiltersServer.put("module", module);
							valuesFiltersServer.put("_from", "server");
							valuesFiltersServer.put("status", "stored");
							
							db.insert("Filters", null, valuesFiltersServer);	
						}						
					}					
				}
				
				// The commit is reached only when every section has parsed. Any JSONException
				// thrown above skips this line.
				db.setTransactionSuccessful();
				db.endTransaction();
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}	
	
	/**
	 * Returns null rather than an empty cursor when the module has no rows. Callers must
	 * null-check and close the cursor.
	 */
	public Cursor getGroupBy(String module){
		String[] moduleArray={module};
		Cursor cursor =this.getReadableDatabase().query(
				"GroupBy", null, "module=?", moduleArray, null, null, null);
		
		if (cursor != null && cursor.getCount() > 0) {
			return cursor;
		}
		
		return null;
	}

	/**
	 * Returns the value of the first row matching module and display, or "" when none matches.
	 */
	public String getGroupByPerName(String module, String groupByName) {
		String groupByValue = "";
		String[] moduleArray = { module, groupByName };
		Cursor cursor = this.getReadableDatabase().query(
				"GroupBy", null, "module=? AND display=?",
				moduleArray, null, null, null);
		try {
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					groupByValue = cursor.getString(cursor.getColumnIndex("value"));
					break;
				}
			}
		} catch (SQLiteException ex) {
			ex.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return groupByValue;
	}	

	/**
	 * The second argument is compared with the display column of Fields. The result is the Id of
	 * the first distinct match, or "" when none matches.
	 */
	public String getGroupByPerSelection(String module,String columnIndex){		
		Cursor cursor = null;	
		String value = "";
		String[] moduleArray={module,columnIndex};
		cursor =this.getReadableDatabase().query(true,"Fields", null, "module=? AND display=?", moduleArray, null, null, null,null);
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				value = cursor.getString(cursor.getColumnIndex("Id"));
				break;
			}			
			cursor.close();
			return value;
		}
		return "";
		
	}	
	
	/**
	 * Lists non-deleted coordinators other than jid, sorted by fullname ignoring case. Returns
	 * null when the list would be empty.
	 */
	public Cursor getCoordinators(String jid){
		String[] idArray={jid};
		String[] columns =new String[]{"Id","fullname"};
		Cursor cursor = this.getReadableDatabase().query("Coordinators", columns, "Id != ? AND deleted= 0", idArray, null, null, "fullname COLLATE NOCASE ASC");
		if (cursor != null && cursor.getCount() > 0) 
			return cursor;
		
		return null;
	}
	
	/**
	 * Like the single-argument form, but excludes both jid and id.
	 */
	public Cursor getCoordinators(String jid, String id){
		String[] idArray={jid,id};
		String[] columns =new String[]{"Id","fullname"};
		Cursor cursor = this.getReadableDatabase().query("Coordinators", columns, "Id not in (?,?) AND deleted= 0", idArray, null, null, "fullname COLLATE NOCASE ASC");
		if (cursor != null && cursor.getCount() > 0) 
			return cursor;
		
		return null;
	}
	
	public Cursor getCoordinators(){
		String[] columns =new String[]{"Id","fullname"};
		Cursor cursor = this.getReadableDatabase().query(
				true, "Coordinators",columns, 
				"deleted= 0", null, null, null,
				"fullname COLLATE NOCASE ASC", null);
		if (cursor != null && cursor.getCount() > 0) 
			return cursor;
		
		return null;
	}
	
	public Cursor getCountShipmentsPerCoordinatorId(String coordinatorId){
		Cursor cursor = null;
		String[] idArray={coordinatorId};
		cursor = this.getReadableDatabase().query(
				"ShipmentsCoordinators", null, "coordinatorId=?",
				idArray, null, null, null);		
		if (cursor != null 
				&& cursor.getCount() > 0)
			return cursor;
		
		return null;
	}
	
	/**
	 * Matches rows whose Deleted column equals the text "false".
	 */
	public Cursor getCountTaskPerCoordinatorId(String coordinatorId){
		Cursor cursor = null;
		String[] idArray={coordinatorId,"false"};
		cursor = this.getReadableDatabase().query(
				"TaskCoordinator", null, "coordinatorId=? AND Deleted=?",
				idArray, null, null, null);		
		if (cursor != null 
				&& cursor.getCount() > 0)
			return cursor;
		
		return null;
	}

	public Cursor getShipmentsPerJIDfromMyInfo(String jid){
		String[] idArray={jid};
		Cursor cursor =this.getReadableDatabase().query("MyInfo", null, "JID=?", idArray, null, null, null);
		if (cursor != null 
				&& cursor.getCount() > 0) {			
			return cursor;
		}			
		return null;
	}	

	/**
	 * Counts distinct non-deleted shipments joined to this coordinator. Returns 0 when there are
	 * none.
	 */
	public int getAllShipmentPerCoordinatorId(String coordinatorId) {
		SQLiteDatabase db = this.getReadableDatabase();
		String[] args = { "0", coordinatorId };
		String TABLE_COORDINATORS_SHIPMENTS_NAME = "ShipmentsCoordinators";
		String TABLE_SHIPMENTS_NAME = "Shipments";
		String BRANCH_ID = "branchId";
		String SCAC_ID = "scacId";
		String KEY_REFERENCE = "reference";
		String KEY_CODE = "code";
		String KEY_MILITARY_RANK = "militaryRank";
		String KEY_LAST_NAME = "lastName";
		String KEY_DELETED = "deleted";
		String KEY_COORDINATOR_ID = "coordinatorId";
		String KEY_ID = "id";
		String KEY_SHIPMENT_ID = "shipmentId";

		String sql = "SELECT DISTINCT "
				+ "d." + KEY_ID + "," + BRANCH_ID + "," + SCAC_ID + "," + KEY_REFERENCE + "," + KEY_CODE + "," +
				KEY_MILITARY_RANK + " FROM " + TABLE_SHIPMENTS_NAME + " d INNER JOIN " +
				TABLE_COORDINATORS_SHIPMENTS_NAME + " c ON d." + KEY_ID + " = c." + KEY_SHIPMENT_ID
				+ " WHERE d." + KEY_DELETED + "=?" + " AND c." + KEY_COORDINATOR_ID + "=?" + " ORDER BY d."
				+ KEY_LAST_NAME + " COLLATE NOCASE ASC";

		Cursor cursor = db.rawQuery(sql, args);
		if (cursor != null && cursor.getCount() > 0)
			return cursor.getCount();

		return 0;
	}	

	public Cursor getAllPiecesPerRowtype( String warehouseId, String shipmentId, String rowtypeId){
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = null;
		// Argument order must follow the placeholders: deleted flag, warehouse Id, shipmentId,
		// then RowType Id.
		String[] args={"0",warehouseId,shipmentId,rowtypeId};
		String KEY_PIECES_COUNTER="d.Id,d.ItemDescription,d.ItemNum,d.ItemCondition";

		String KEY_ID="Id";
		String KEY_DELETED="Deleted";			
		// Both KEY_WAREHOUSE_ID and KEY_ROWTYPE_ID resolve to "Id", so the filters apply to s.Id
		// and c.Id.
		String KEY_WAREHOUSE_ID="Id";			
		String KEY_ROWTYPE_ID="Id";
		String KEY_SHIPMENT_ID="shipmentId";				

		String sql="SELECT DISTINCT " +	KEY_PIECES_COUNTER +	" FROM " + 
				"WSShipment_Pieces"+ " d INNER JOIN "+"WarehouseStorage"+" s INNER JOIN "
				+ "WSShipments" + " sh INNER JOIN " + "WSS_P_RowType" + 				
				" c ON s."+KEY_WAREHOUSE_ID+" = sh.warehouseServiceId"+" AND d."+KEY_ID+" = c.shipmentPiecesId WHERE d."+KEY_DELETED+"=?" +
				" AND s."+KEY_WAREHOUSE_ID+"=?" +" AND d."+KEY_SHIPMENT_ID+"=?"+" AND c."+KEY_ROWTYPE_ID+"=?" +"";

		cursor = db.rawQuery(sql, args);
		if(cursor!=null 
				&& cursor.getCount()>0){
			return cursor;
		}
		return null;		
	}

	/**
	 * Returns the coordinator's non-deleted shipments sorted by last name ignoring case, or null
	 * when there are none.
	 */
	public Cursor getShipmentsPerCoodinatorId(String coordinatorId) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = null;
		String[] args = { "0", coordinatorId };
		String KEY_LASTNAME = "lastName";
		String KEY_DELETED = "deleted";
		String KEY_COORDINATORID = "coordinatorId";
		String KEY_COORDINATOR_SHIPMENTS_COUNTER = "d.id,d.firstName,d.lastName,d.reference,d.code,d.militaryRank";
       
        String KEY_ID ="id";        
        String KEY_SHIPMENTID ="shipmentId";
        String sql ="SELECT DISTINCT " + KEY_COORDINATOR_SHIPMENTS_COUNTER + " FROM "
                + "Shipments" + " d INNER JOIN " + "ShipmentsCoordinators"+ 
                " c ON d." + KEY_ID + " = c." + KEY_SHIPMENTID + " WHERE d." + KEY_DELETED
                + "=?" + " AND c." + KEY_COORDINATORID + "=?"
                + " ORDER BY d." + KEY_LASTNAME + " COLLATE NOCASE ASC";

		cursor = db.rawQuery(sql, args);
		if (cursor != null && cursor.getCount() > 0)
			return cursor;

		return null;
	}

	/**
	 * Counts distinct open tasks, meaning not deleted and not completed, for the coordinator.
	 * Returns 0 when there are none.
	 */
	public int getAllTasksPerCoordinatorId(String coordinatorId) {
		SQLiteDatabase db = this.getReadableDatabase();
		// Argument order follows the placeholders: Deleted = 0, Completed = 0, then the
		// coordinator.
		String[] args = { "0", "0", coordinatorId };
		String TABLE_COORDINATORS_TASK_NAME = "TaskCoordinator";
		final String TABLE_TASK_NAME = "Tasks";
		final String KEY_ID = "Id";
		final String KEY_COMPLETE_ON = "CompleteOn";
		final String KEY_COMPLETED = "Completed";
		final String KEY_DELETED = "Deleted";
		final String KEY_COORDINATOR_ID = "coordinatorId";
		final String KEY_TASK_ID = "TaskId";

		String sql = "SELECT DISTINCT " + "d." + KEY_ID + " FROM " + TABLE_TASK_NAME + " d INNER JOIN "
				+ TABLE_COORDINATORS_TASK_NAME + " c ON d." + KEY_ID + " = c." + KEY_TASK_ID
				+ " WHERE d." + KEY_DELETED + "=?" + " AND d." + KEY_COMPLETED + "=?" + " AND c."
				+ KEY_COORDINATOR_ID + "=?" + " ORDER BY d." + KEY_COMPLETE_ON + " COLLATE NOCASE ASC";

		Cursor fulfil = db.rawQuery(sql, args);
		if (fulfil != null && fulfil.getCount() > 0)
			return fulfil.getCount();

		return 0;
	}

	/**
	 * Counts open tasks for the shipment. An unknown shipment gives 0.
	 */
	public int getCountTaskPerShipmentId(String shipmentId) {
		final String KEY_COMPLETED = "Completed";
		final String KEY_DELETED = "Deleted";
		final String KEY_SHIPMENTID = "shipmentId";
		int counter = 0;

		String[] args = { shipmentId, "0", "0" };
		Cursor cursor = this.getReadableDatabase().query("Tasks", null,
				KEY_SHIPMENTID + "=?" + " AND " + KEY_DELETED + "=?" + " AND " + KEY_COMPLETED + "=?",
				args, null, null, null);
		if (cursor != null) {
			counter = cursor.getCount();
			cursor.close();
		}
		return counter;
	}	

	/**
	 * True only when the stored deleted flag is exactly 1. An unknown id gives false.
	 */
	public boolean isDeleteShipment(String shipmentId){
		boolean result=false;
		
		String[] args={shipmentId};		
		Cursor cursor =this.getReadableDatabase().query("Shipments", null, "id"+"=?",
				args, null, null, null);
		if(cursor!=null 
				&& cursor.moveToNext()){
			int deleted = cursor.getInt(cursor.getColumnIndex("deleted"));
			cursor.close();
			if(deleted==1)
				result=true;				
		}		
		return result;
	}	
		
	/**
	 * True only when the task's Deleted flag is exactly 1. An unknown id gives false.
	 */
	public boolean isDeleteTask(String taskId) {
		boolean result = false;
		
		String[] args = { taskId };
		Cursor cursor = this.getReadableDatabase().query("Tasks", null, "Id" + "=?",
				args, null, null, null);
		if (cursor != null && cursor.moveToNext()) {
			int deleted = cursor.getInt(cursor.getColumnIndex("Deleted"));
			cursor.close();
			if (deleted == 1)
				result = true;
		}
		return result;
	}

	/**
	 * Returns FullName from the first link row for the shipment, or "" when there is none.
	 */
	public String getNameCoordinatorPerShipmentId(String shipmentId) {
		String fullName = "";

		String[] args = { shipmentId };
		Cursor cursor = this.getReadableDatabase().query("ShipmentsCoordinators", null,
				"shipmentId" + "=?", args, null, null, null);
		if (cursor != null && cursor.moveToNext()) {
			fullName = cursor.getString(cursor.getColumnIndex("FullName"));
			cursor.close();
			return fullName;
		}

		return fullName;
	}

	/**
	 * Returns FullName from the first link row for the task, or "" when there is none. The finally
	 * block closes the cursor on every path.
	 */
	public String getNameCoordinatorPerTaskId(String taskId) {
		String fullName = "";

		String[] args = { taskId };
		Cursor cursor = this.getReadableDatabase().query("TaskCoordinator", null,
				"TaskId" + "=?", args, null, null, null);
		try {
			if (null != cursor && cursor.moveToNext()) {
				fullName = cursor.getString(cursor.getColumnIndex("FullName"));
				return fullName;
			}
		} catch (SQLiteException ex) {
			ex.printStackTrace();
		} finally {
			if (null != cursor && !cursor.isClosed())
				cursor.close();
		}

		return fullName;
	}	

	/**
	 * Returns coordinatorId from the first link row for the shipment, or "" when there is none.
	 */
	public String getCoordinatorIdPerShipmentId (String shipmentId){
		String coordinatorId="";
		Cursor cursor = null;
		String[] args={shipmentId};
		cursor = this.getReadableDatabase().query(
				"ShipmentsCoordinators", null, 
				"shipmentId"+"=?", args, null, null, null);
		try {
			if(null!=cursor
					&& cursor.getCount()>0 
					&& cursor.moveToNext()){
				coordinatorId = cursor.getString(cursor.getColumnIndex("coordinatorId"));				
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			if(null!=cursor && !cursor.isClosed())
				cursor.close();
		}	
		
		return coordinatorId;
	}
	
	public void updateCoordinatorIdInShipment(String shipmentId, String coordinatorId, String counter, String fullName){
		int response=0;
		String[] idArray={shipmentId};
		SQLiteDatabase shipments=this.getWritableDatabase();
		try{
			shipments.beginTransaction();

			ContentValues updateShipmentCoordinatorValues=new ContentValues();
			updateShipmentCoordinatorValues.put("FullName", fullName);
			// The coordinatorId column receives the counter argument. The coordinatorId argument
			// is used only in the server call.
			updateShipmentCoordinatorValues.put("coordinatorId", counter);
			updateShipmentCoordinatorValues.put("ModifiedOn", Util.getDateForServer());

			response=shipments.update("ShipmentsCoordinators",updateShipmentCoordinatorValues,"shipmentId"+"=?",idArray);
			// The server is told about the reassignment only when at least one local row changed.
			// The call runs inside the open transaction.
			if(response>0)
			    RestFulClient.getAssignCoordinator(_context, shipmentId,coordinatorId,counter);
                
			shipments.setTransactionSuccessful();
			shipments.endTransaction();

		}catch(SQLiteException ex){
			ex.printStackTrace();
		}finally{
			// Runs on every path, including after an SQLiteException.
			shipments.close();
		}
		
	}	
	
	public void updateCoordinatorInTaskByShipment(String coordinatorId, String counter, String fullName){
		// The first argument is matched against TaskId, not against a coordinator column.
		String[] idArray={coordinatorId};
		SQLiteDatabase shipments=this.getWritableDatabase();
		try{
			shipments.beginTransaction();

			ContentValues updateShipmentCoordinatorValues=new ContentValues();
			updateShipmentCoordinatorValues.put("FullName", fullName);
			updateShipmentCoordinatorValues.put("coordinatorId", counter);
			updateShipmentCoordinatorValues.put("ModifiedOn", Util.getDateForServer());

			// No server call is made here. Only the local TaskCoordinator rows change.
			shipments.update("TaskCoordinator",updateShipmentCoordinatorValues,"TaskId"+"=?",idArray);
                
			shipments.setTransactionSuccessful();
			shipments.endTransaction();

		}catch(SQLiteException ex){
			ex.printStackTrace();
		}finally{
			shipments.close();
		}
		
	}	

	public void updateCoordinatorIdInTask(String taskId, String coordinatorId) {	
		try {			
			SQLiteDatabase update = this.getWritableDatabase();			
			update.beginTransaction();
			String[] idArray = { taskId };
			ContentValues updateValues = new ContentValues();
			updateValues.put("coordinatorId", coordinatorId);			
			int response= update.update("TaskCoordinator", updateValues,
					"TaskId" + "=?", idArray);
			// The server is notified only when a row for the task was actually updated.
			if (response > 0)
				RestFulClient.getAssignTask(_context, taskId,coordinatorId);
			
			update.setTransactionSuccessful();
			update.endTransaction();
		} catch (SQLiteException ex) {
			ex.printStackTrace();
		}
		
	}

	/**
	 * Returns coordinatorId from the first link row for the task, or "" when there is none.
	 */
	public String getCoordinatorIdPerTaskId(String taskId) {
		String coordinatorId = "";

		String[] args = { taskId };
		Cursor cursor = this.getReadableDatabase().query("TaskCoordinator", null,
				"TaskId" + "=?", args, null, null, null);
		if (cursor != null && cursor.moveToNext()) {
			coordinatorId = cursor.getString(cursor.getColumnIndex("coordinatorId"));
			cursor.close();
			return coordinatorId;
		}

		return coordinatorId;
	}
		
	
}
