package com.zalvevel.movecoordinator.utilities.survey_functions;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.survey.CalendarEventItem;
import com.zalvevel.movecoordinator.utilities.EventsCalendar;
import com.zalvevel.movecoordinator.utilities.Util;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SurveyFunctions
{
	private Context context;
	private MoveDBHelper db;
	private SQLiteDatabase sqliteDB;
	private SQLiteDatabase sqliteDB2;

	/**
	 * Stores the jobs from a server response for the given login, together with their inventory
	 * specialists and, where permitted, calendar events. It returns false only for a null
	 * response.
	 */
	public boolean jobs(String edcidLogin, JSONObject json) throws JSONException
	{
		// Get Readeble and Writeble Database instances
		sqliteDB = db.getReadableDatabase();
		sqliteDB2 = db.getWritableDatabase();
		// Inicialite Events Calendar object
		EventsCalendar eventsCalendar = new EventsCalendar(context);

		if (json != null)
		{
			// get the status of the response
			String status = json.getString("status");
			// status is read before this try, so a response without "status" throws to the caller
			// before any transaction begins.
			try
			{
				// Begin transaction
				sqliteDB2.beginTransaction();
				// switch by status transaction
				if (status.equals("ok"))
				{
					// get array data
					JSONArray data = json.getJSONArray("data");
					// print in console get count array
					Log.d("SurveyFunctions", "count jobs: " + data.length());
					// For each received job
					for (int x = 0; x < data.length(); x++)
					{
						// get item Jobs from received Json
						JSONObject row = data.getJSONObject(x);
						// get edcid of item actual
						String edcid = row.getString("EDCID");
						// Content Values for saved item actual
						ContentValues values = new ContentValues();
						String[] parametros =
							{ edcid };
						// Query table Jobs for this EDCID
						Cursor cur = sqliteDB.query("Jobs", null, "EDCID=?", parametros, null, null, null);
						// Only SQLiteException is caught per job, so a database error moves on to
						// the next job. A JSONException leaves the whole loop through the outer
						// catch.
						try
						{
							// Only an EDCID not yet in Jobs is written. A job already stored is
							// left unchanged, and so are its specialists and calendar event. A
							// null cursor skips the job as well.
							if (cur != null && cur.getCount() <= 0)
							{
								// put values
								values.put("edcidLogin", edcidLogin);
								values.put("EDCID", edcid);
								// The row ID is a new random UUID on every insert, not a value
								// from the response.
								values.put("ID", UUID.randomUUID().toString());
								// getString throws JSONException on a missing key, so each of
								// these keys is required. One absent field stops this and all
								// later jobs.
								values.put("reference", row.getString("reference"));
								values.put("scac", row.getString("scac"));
								values.put("name", row.getString("name"));
								values.put("FirstName", row.getString("firstname"));
								values.put("LastName", row.getString("lastname"));
								values.put("date", row.getString("date"));
								values.put("packDate", row.getString("packDate"));
								values.put("pickUpDate", row.getString("pickUpDate"));
								values.put("deliveryDate", row.getString("deliveryDate"));

								values.put("packDateTo", row.getString("packDateTo"));
								values.put("pickUpDateTo", row.getString("pickUpDateTo"));
								values.put("deliveryDateTo", row.getString("deliveryDateTo"));

								values.put("shipmentType", row.getString("shipmentType"));

								values.put("mail", row.getString("mail"));
								values.put("phone", row.getString("phone"));
								values.put("cellphone", row.getString("cellphone"));
								values.put("pickUpAddress", row.getString("pickUpAddress"));
								values.put("deliveryAddress", row.getString("deliveryAddress"));
								values.put("pickUpAddress1", row.getString("pickUpAddress1"));
								values.put("deliveryAddress1", row.getString("deliveryAddress1"));

								values.put("pickUpCity", row.getString("PickupCity"));
								values.put("deliveryCity", row.getString("DeliveryCity"));
								values.put("pickUpCounty", row.getString("PickupCounty"));
								values.put("deliveryCounty", row.getString("DeliveryCounty"));
								values.put("pickUpCountry", row.getString("PickupCountry"));
								values.put("deliveryCountry", row.getString("DeliveryCountry"));

								values.put("note", row.getString("note"));
								values.put("scheduledDate", row.getString("scheduledDate"));
								values.put("scheduledTo", row.getString("scheduledTo"));
								values.put("pickupX", row.getString("pickUpX"));
								values.put("pickupY", row.getString("pickUpY"));
								values.put("deliveryX", row.getString("deliveryX"));
								values.put("deliveryY", row.getString("deliveryY"));
								values.put("status", row.getString("status"));

								values.put("pickUpZipCode", row.getString("pickUpZipCode"));
								values.put("deliveryZipCode", row.getString("deliveryZipCode"));
								values.put("pickUpState", row.getString("PickupState"));
								values.put("deliveryState", row.getString("DeliveryState"));

								values.put("additionalPickupAddress", row.getString("AdditionalPickupAddress"));
								values.put("additionalPickupCity", row.getString("AdditionalPickupCity"));
								values.put("additionalPickupCounty", row.getString("AdditionalPickupCounty"));
								values.put("additionalPickupZip", row.getString("AdditionalPickupZip"));
								values.put("additionalPickupState", row.getString("AdditionalPickupState"));
								values.put("additionalPickupCountry", row.getString("AdditionalPickupCountry"));

								values.put("additionalDeliveryAddress", row.getString("AdditionalDeliveryAddress"));
								values.put("additionalDeliveryCity", row.getString("AdditionalDeliveryCity"));
								values.put("additionalDeliveryCounty", row.getString("AdditionalDeliveryCounty"));
								values.put("additionalDeliveryZip", row.getString("AdditionalDeliveryZip"));
								values.put("additionalDeliveryState", row.getString("AdditionalDeliveryState"));
								values.put("additionalDeliveryCountry", row.getString("AdditionalDeliveryCountry"));

								values.put("OAZip", row.getString("OAZip"));
								values.put("OriginAgent", row.getString("OriginAgent"));
								values.put("OriginAgentAddress", row.getString("OriginAgentAddress"));
								// The column names here differ from the JSON keys (OringAgent*,
								// storageRequerid below). They must match the Jobs table, not the
								// response.
								values.put("OringAgentPhone", row.getString("OriginAgentPhone"));
								values.put("OringAgentEmail", row.getString("OriginAgentEmail"));

								values.put("DAZip", row.getString("DAZip"));
								values.put("DestinationAgent", row.getString("DestinationAgent"));
								values.put("DestinationAgentAddress", row.getString("DestinationAgentAddress"));
								values.put("DestinationAgentPhone", row.getString("DestinationAgentPhone"));

								values.put("BookingAgent", row.getString("BookingAgent"));
								values.put("BookingAddress", row.getString("BookingAddress"));
								values.put("BookingPhone", row.getString("BookingPhone"));
								values.put("BookingEmail", row.getString("BookingEmail"));

								values.put("lineHaulDiscount", row.getString("LineHaulDiscount"));
								values.put("sitDiscount", row.getString("SITDiscount"));
								values.put("storageRequerid", row.getString("StorageRequired"));

								values.put("branch", row.getString("branch"));
								values.put("miles", row.getString("miles"));

								values.put("omiles", row.getString("oMiles"));
								values.put("dmiles", row.getString("dMiles"));

								values.put("isSurvey", row.getString("IsSurvey"));
								values.put("isInventory", row.getString("IsInventory"));
								values.put("isRepair", row.getString("IsRepair"));
								values.put("progear", row.getString("Progear"));
								values.put("sprogear", row.getString("SpouseProgear"));

								values.put("shipmentIdMovestar", row.getString("ShipmentId"));

								values.put("referral", "");
								values.put("referralDetail", "");

								values.put("movestarShipmentId", row.getString("MoveStarShipmentId"));

								values.put("OriginGBLOC", row.getString("OriginGBLOC"));
								values.put("DestinationGBLOC", row.getString("DestinationGBLOC"));
								values.put("Rank", row.getString("Rank"));
								values.put("NetWeight", row.getString("NetWeight"));

								String scheduledDate = row.getString("scheduledDate");
								String scheduledTo = row.getString("scheduledTo");
								// The calendar location comes from pickUpAddress1, not
								// pickUpAddress.
								String pickUpAddress = row.getString("pickUpAddress1");
								String phone = row.getString("phone");

								if(row.has("isMoveForHunger"))
								{
									values.put("isMoveForHunger", row.getBoolean("isMoveForHunger"));
								}

								if(row.has("boxes"))
								{
									values.put("boxesMoveforHunger", row.getInt("boxes"));
								}

								if(row.has("archiveQueue"))
								{
									values.put("archiveQueue", row.getBoolean("archiveQueue"));
								}

								if(row.has("inventoryId"))
								{
									values.put("inventoryId", row.getString("inventoryId"));
								}

								if(row.has("isInventoryCompleted"))
								{
									boolean isInventoryCompleted = row.getBoolean("isInventoryCompleted");
									if(isInventoryCompleted)
									{
										// This overrides the server status written above. The
										// calendar check further down still reads the server's
										// status from row.
										values.put("status", "completed");
									}
								}

								if(row.has("Source"))
								{
									String source = row.getString("Source");
									values.put("source", source);
								}

								if (row.has("isISO"))
								{
									values.put("isISO", row.getBoolean("isISO"));
								}
								else
								{
									// isISO always gets a value. The other optional keys above are
									// omitted when absent and fall back to the column default.
									values.put("isISO", 0);
								}

								if (row.has("inventorySpecialist"))
								{
									JSONArray arraySpecialists = row.getJSONArray("inventorySpecialist");
									if (arraySpecialists.length() > 0)
									{
										for (int y = 0; y < arraySpecialists.length(); y++)
										{
											JSONObject specialist = arraySpecialists.getJSONObject(y);
											ContentValues values2 = new ContentValues();

											values2.put("firstname", specialist.getString("FirstName"));
											values2.put("lastname", specialist.getString("LastName"));
											values2.put("email", specialist.getString("Email"));
											values2.put("phone", specialist.getString("Phone"));

											// downloaded is 0 only when the key is absent. When it
											// is present and false, nothing is put, so an update
											// keeps the stored value and an insert gets the column
											// default.
											if (!row.has("isInventoryCompleted"))
											{
												values2.put("downloaded", 0);
											}
											else
											{
												boolean isInventoryCompleted = row.getBoolean("isInventoryCompleted");
												if(isInventoryCompleted)
												{
													values2.put("downloaded", 1);
												}
											}

											if (specialist.has("Deleted"))
												values2.put("deleted", specialist.getBoolean("Deleted") ? 1
														: 0);

											// A specialist is matched on login, specialist EDCID
											// and JobId. A match is refreshed and re-linked to
											// this job. Otherwise a row is inserted with those
											// keys.
											if (existsSpecialits(edcidLogin, specialist.getString("EDCID"), specialist.getString("JobId"),
													sqliteDB))
											{
												values2.put("shipment_edcid", edcid);
												String parametros2[] =
													{ edcidLogin, specialist.getString("EDCID"),
															specialist.getString("JobId") };
												sqliteDB2.update("InventorySpecialist", values2,
														"edcidLogin=? AND edcid=? AND job_Id=?",
														parametros2);
											}
											else
											{
												values2.put("edcidLogin", edcidLogin);
												values2.put("edcid", specialist.getString("EDCID"));
												values2.put("shipment_edcid", edcid);
												values2.put("job_Id", specialist.getString("JobId"));
												sqliteDB2.insert("InventorySpecialist", null, values2);
											}
										}
									}
								}

								// insert job
								sqliteDB2.insert("Jobs", null, values);

								// The job row is inserted whether or not calendar permission is
								// granted. Only the event depends on it.
								if (Util.checkPermissionCalendar(context))
								{
									// a survey takes precedence over an inventory
									String description = "";
									// The comparisons are exact and case-sensitive. If neither
									// flag is "YES", the description stays empty.
									if (row.getString("IsSurvey").equals("YES"))
									{
										description = "Survey for " + row.getString("name");
									}
									else if (row.getString("IsInventory").equals("YES"))
									{
										description = "Inventory for " + row.getString("name");
									}

									if (row.getString("status").equals("scheduled"))
									{
										// With a blank start time, no event is created.
										if (!scheduledDate.trim().equals(""))
										{
											if(scheduledTo.trim().equals(""))
											{
												// With no end time, one is derived from the start
												// using a 60-minute offset.
												scheduledTo = Util.addedOrLessMinutesToScheduled(scheduledDate, 60);
											}

											String eventId = eventsCalendar.createEventToSurvey(scheduledDate,
													scheduledTo, description, phone,
													pickUpAddress);

											CalendarEventItem item = new CalendarEventItem();
											item.setEdcid_login(edcidLogin);
											item.setEdcid(edcid);
											item.setDescription(description);
											item.setEventId(eventId);
											item.setReminder(45);
											item.setReminderId(0);
											item.setScheduledDate(scheduledDate);
											item.setScheduledTo(scheduledTo);

											// Passes 1 when existsEvent finds a stored event for
											// this login and job, otherwise 0.
											crudEventsCalendar(item,
													existsEvent(edcidLogin, edcid, sqliteDB) ? 1 : 0, sqliteDB2);
										}
									}
								}
							}
						}
						catch (SQLiteException e)
						{
							e.printStackTrace();
						}
						finally
						{
							if (cur != null)
							{
								cur.close();
							}
						}
					}
				}
				else if (status.equals("error"))
				{
					// For "error", only the description is logged. Any other status writes
					// nothing.
					Log.d("SurveyFunctions", "Job Description: " + json.getString("description"));
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			finally
			{
				// Put commit changes to db
				sqliteDB2.setTransactionSuccessful();
				// setTransactionSuccessful has already run, so this always commits. Every job
				// written before a JSONException broke out of the loop stays in the database, and
				// no path rolls back.
				sqliteDB2.endTransaction();
				// Both handles are closed after each call and reopened from the helper at the
				// start of the next.
				if (sqliteDB.isOpen())
					sqliteDB.close();
				if (sqliteDB2.isOpen())
					sqliteDB2.close();
			}
		}
		else
		{
			return false;
		}

		// The method returns true for any non-null response, including an "error" status or a
		// parse failure caught above.
		return true;
	}



}
