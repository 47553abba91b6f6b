package com.zalvevel.movecoordinator.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoveDBHelper extends SQLiteOpenHelper{
	/**
	 * Passed to every RestFulClient call as the request context.
	 */
	private Context _context;
	int i;
			
	/**
	 * Downloads the automatic tariffs and their detail tables from the web service
	 * and stores them in the local database.
	 */
	public boolean automaticTarrifs(String edcidLogin, String local_userid, String local_password) throws JSONException{
		 // Returns false only when the first download gives no response; the database is then not
		 // touched. Any missing JSON key makes org.json throw, and that leaves this method through
		 // rethrow$.
		 try {
				JSONObject jsonrootobject = RestFulClient.AutomaticTariffs(
						_context, edcidLogin, local_userid,
						local_password);

				// A null response means the tariff list could not be fetched. Nothing is deleted
				// and no transaction is opened.
				if (jsonrootobject == null) {

					return false;
				} else {
					
					SQLiteDatabase db = getWritableDatabase();
					
					// One transaction covers every delete and insert below, including those done
					// after the many network calls inside the tariff loop. The write lock is held
					// while those requests run, and nothing becomes visible to other connections
					// until the commit at the end.
					db.beginTransaction();
					
					// getString throws when "status" is absent rather than returning null. A
					// missing status therefore ends in the catch below, not in the "No object
					// data" branch.
					String status = jsonrootobject.getString("status");
					if (status != null) {
						if (status.equals("ok")) {
							JSONObject jobj = jsonrootobject.getJSONObject("data");
							if (jobj != null) {

								JSONArray jarray = jobj.getJSONArray("tariff");
								if (jarray != null) {
									Log.d("MoveDBHelper", "tariff: " + jarray.length());
									
									Log.d("MoveDBHelper", "tariff: " + jarray.toString());

									
									// Replaces this login's whole tariff header set. Rows stored
									// under other logins stay. An empty array leaves this login
									// with no tariffs, and then the detail loop below has nothing
									// to fetch.
									db.delete("Automatic_Tariff", "edcidLogin=?", new String[] {edcidLogin});

									// db.insert returns -1 on a constraint failure instead of
									// throwing, so a rejected row is dropped and the loop goes on.
									for (int i = 0; i < jarray.length(); i++) {
										JSONObject row = jarray.getJSONObject(i);

										ContentValues initialValues = new ContentValues();
										
										// Every row is tagged with the login so the per-login
										// delete above and the per-tariff deletes below can scope
										// to it.
										initialValues.put(
												"edcidLogin",
												edcidLogin);
										
										// getString turns JSON numbers and booleans into their
										// text form, so these columns receive strings whatever
										// type the service sends.
										initialValues
												.put("Id",
														row.getString("Id"));

										initialValues
												.put("TariffName",
														row.getString("TariffName"));

										initialValues
												.put("RateCycle",
														row.getString("RateCycle"));

										initialValues
												.put("FuelSurcharge",
														row.getString("FuelSurcharge"));

										initialValues
												.put("InsuranceSurcharge",
														row.getString("InsuranceSurcharge"));

										initialValues
												.put("UnpackPercentage",
														row.getString("UnpackPercentage"));

										initialValues
												.put("FRVPBase",
														row.getString("FRVPBase"));

										initialValues
												.put("FRVPMinimun",
														row.getString("FRVPMinimun"));

										initialValues
												.put("FRVPMaximun",
														row.getString("FRVPMaximun"));

										initialValues
												.put("FRVPStorage",
														row.getString("FRVPStorage"));
										initialValues
												.put("TariffType",
														row.getString("TariffType"));
										initialValues
												.put("LinehaulType",
														row.getString("LinehaulType"));
										initialValues
												.put("isFullPack",
														row.getString("isFullPack"));
										initialValues
												.put("BasicFuelSurcharge",
														row.getString("BasicFuelSurcharge"));
										
										initialValues
												.put("MinWeight",
														row.getString("MinWeight"));
										
										initialValues
												.put("FuelSurchargeValue",
														row.getString("FuelSurchargeValue"));
										
										initialValues
												.put("MilesShuttleFactor",
														row.getString("MilesShuttleFactor"));
										
										initialValues
												.put("DestinationShuttleFactor",
														row.getString("DestinationShuttleFactor"));
										
										initialValues
												.put("intrastateDescription",
														row.getString("intrastateDescription"));
										
										initialValues
												.put("DeclareValueCalculated",
														row.getString("DeclareValueCalculated"));
										
										initialValues
												.put("FuelBunkerFee",
														row.getString("FuelBunkerFee"));
										
										//SHOWFUELSURCHARGEPERCENTAGE
										if(jsonrootobject.has("ShowFuelSurchargePercentage")){
											
											initialValues
													.put("ShowFuelSurchargePercentage",
															row.getBoolean("ShowFuelSurchargePercentage"));	
										}
																				
										db.insert("Automatic_Tariff", null, initialValues);

									}

									
									// ACK
									JSONObject jsonrootobject_ack = RestFulClient.AutomaticAckTariff(
											_context, edcidLogin, "tariff",
											"0");
									
									// Only logged; the result does not affect what is stored.
									if (jsonrootobject_ack != null) {
										if (jsonrootobject_ack.getString(
												"status").equals("ok")) {
											Log.d("MoveDBHelper", "Tariff: successfully");
										}
									}
									

								}

							}
							
							// Runs after the header rows are inserted and before they are read
							// back. It works on the same open transaction.
							syncAutomaticTariffCatalogWithEDCID(edcidLogin);
							
							// Detail tables are fetched per tariff Id read back from the local
							// table, not straight from the JSON array above.
							Cursor c = getAutomaticTariff(edcidLogin);
						
							// Only SQLiteException is caught here. It is printed and the method
							// still sends the final ACK and commits whatever was written. A
							// JSONException passes through after the cursor is closed.
							try {

								if(c != null)
								while (c.moveToNext()) {
									
									String tariffid = c.getString(c
											.getColumnIndex("Id"));
									
									

									// The same client call fetches detail tables. Here the third
									// argument is the table name and the fourth is the tariff id,
									// in place of the user id and password used for the header
									// request.
									JSONObject jsonrootobjecttariffseed = RestFulClient.AutomaticTariffs(
											_context, edcidLogin, "tariff_seed",
											tariffid);

									if (jsonrootobjecttariffseed != null) {
										// Each detail table is cleared only after an "ok" status.
										// A null or failed response leaves the rows already stored
										// for this tariff untouched.
										if (jsonrootobjecttariffseed.getString("status").equals("ok")) {

											JSONObject jobjs = jsonrootobjecttariffseed
													.getJSONObject("data");
											if (jobjs != null) {

												JSONArray jarrays = jobjs
														.getJSONArray("tariff_seed");

												// delete all rows from this tariff in master detail
												db.delete("Automatic_TariffSeed",
														"edcidLogin=? AND tariffId=?",
														new String[] { edcidLogin,	tariffid });

												
												// An empty tariff_seed array still clears this
												// tariff's seed rows, because the delete above runs
												// first.
												for (int j = 0; j < jarrays.length(); j++) {
													JSONObject rowj = jarrays
															.getJSONObject(j);

													ContentValues initialValuesSeed = new ContentValues();

													initialValuesSeed
															.put("edcidLogin",
																	edcidLogin);

													initialValuesSeed
															.put("Id",
																	rowj.getString("Id"));

													// tariffId comes from the local cursor, not from the
													// JSON row. Seed rows are linked to the tariff that
													// requested them.
													initialValuesSeed
															.put("tariffId",
																	tariffid);

													initialValuesSeed
															.put("SeedType",
																	rowj.getString("SeedType"));

													initialValuesSeed
															.put("FromWeight",
																	rowj.getString("FromWeight"));

													initialValuesSeed
															.put("ToWeight",
																	rowj.getString("ToWeight"));

													initialValuesSeed
															.put("BaseWeight",
																	rowj.getString("BaseWeight"));

													initialValuesSeed
															.put("BaseRate",
																	rowj.getString("BaseRate"));

													initialValuesSeed
															.put("SeedRate",
																	rowj.getString("SeedRate"));

													db.insert(
															"Automatic_TariffSeed",
															null,
															initialValuesSeed);
												}

												Log.d("MoveDBHelper", "Process completed: TariffSeed: "
														+ jobjs.length());
												
												// ACK
												JSONObject jsonrootobjecttariffseed_ack = RestFulClient.AutomaticAckTariff(
														_context, edcidLogin, "tariff_seed",
														tariffid);

												// ACK outcomes are only logged. A null or non-"ok"
												// ACK does not undo the rows written above.
												if (jsonrootobjecttariffseed_ack != null) {
													if (jsonrootobjecttariffseed_ack
															.getString("status").equals("ok")) {
														Log.d("MoveDBHelper", "TariffSeed: successfully");
													}
												}
											}

										}
									}
							
									
									//tariff_factors
									JSONObject jsonrootobjecttariff_factors = RestFulClient.AutomaticTariffs(
											_context, edcidLogin, "tariff_factors",
											tariffid);
									
									// Same rule as the seed table: factors for this tariff are
									// replaced only after an "ok" status.
									if (jsonrootobjecttariff_factors != null) {
										if (jsonrootobjecttariff_factors.getString("status").equals("ok")) {

											JSONObject jobjs = jsonrootobjecttariff_factors
													.getJSONObject("data");
											if (jobjs != null) {

												JSONArray jarrays = jobjs
														.getJSONArray("tariff_factors");

												// delete all rows from this tariff in master detail
												db.delete("Automatic_TariffsFactor",
														"edcidLogin=? AND tariffId=?",
														new String[] { edcidLogin,	tariffid });

												
												// Factor rows keep StartDate and EndDate as the
												// strings the service sends; no date parsing happens
												// here.
												for (int j = 0; j < jarrays.length(); j++) {
													JSONObject rowj = jarrays
															.getJSONObject(j);

													ContentValues initialValues_tariff_factors = new ContentValues();

													initialValues_tariff_factors
															.put("edcidLogin",
																	edcidLogin);

													initialValues_tariff_factors
															.put("Id",
																	rowj.getString("Id"));

													initialValues_tariff_factors
															.put("tariffId",
																	tariffid);

													initialValues_tariff_factors
															.put("Type",
																	rowj.getString("Type"));

													initialValues_tariff_factors
															.put("Code",
																	rowj.getString("Code"));

													initialValues_tariff_factors
															.put("Factor",
																	rowj.getString("Factor"));

													initialValues_tariff_factors
															.put("StartDate",
																	rowj.getString("StartDate"));

													initialValues_tariff_factors
															.put("EndDate",
																	rowj.getString("EndDate"));


													db.insert(
															"Automatic_TariffsFactor",
															null,
															initialValues_tariff_factors);
												}

												Log.d("MoveDBHelper", "Process completed: tariff_factors: "
														+ jarrays.length());
												
												// ACK
												JSONObject jsonrootobjecttariff_factors_ack = RestFulClient.AutomaticAckTariff(
														_context, edcidLogin, "tariff_factors",
														tariffid);

												if (jsonrootobjecttariff_factors_ack != null) {
													if (jsonrootobjecttariff_factors_ack
															.getString("status").equals("ok")) {
														Log.d("MoveDBHelper", "tariff_factors: successfully");
													}
												}
											}

										}
									}
									
									//tariff_services
									JSONObject jsonrootobjecttariff_services = RestFulClient.AutomaticTariffs(
											_context, edcidLogin, "tariff_services",
											tariffid);

									// Services are replaced per login and tariff only on an "ok"
									// response.
									if (jsonrootobjecttariff_services != null) {
										if (jsonrootobjecttariff_services.getString("status").equals("ok")) {

											JSONObject jobjs = jsonrootobjecttariff_services
													.getJSONObject("data");
											if (jobjs != null) {

												JSONArray jarrays = jobjs
														.getJSONArray("tariff_services");

												// delete all rows from this tariff in master detail
												db.delete("Automatic_TariffsServices",
														"edcidLogin=? AND tariffId=?",
														new String[] { edcidLogin,	tariffid });

												
												// All Ask* flags are stored as text, so a JSON
												// boolean true is stored as "true".
												for (int j = 0; j < jarrays.length(); j++) {
													JSONObject rowj = jarrays
															.getJSONObject(j);

													ContentValues initialValues_tariff_services = new ContentValues();

													initialValues_tariff_services
															.put("edcidLogin",
																	edcidLogin);

													initialValues_tariff_services
															.put("Id",
																	rowj.getString("Id"));

													initialValues_tariff_services
															.put("tariffId",
																	tariffid);

													initialValues_tariff_services
															.put("ServiceName",
																	rowj.getString("ServiceName"));

													initialValues_tariff_services
															.put("ServiceType",
																	rowj.getString("ServiceType"));

													initialValues_tariff_services
															.put("SPName",
																	rowj.getString("SPName"));

													initialValues_tariff_services
															.put("Price",
																	rowj.getString("Price"));

													initialValues_tariff_services
															.put("LocationType",
																	rowj.getString("LocationType"));

													initialValues_tariff_services
															.put("AskLocation",
																	rowj.getString("AskLocation"));

													initialValues_tariff_services
															.put("AskDays",
																	rowj.getString("AskDays"));

													initialValues_tariff_services
															.put("AskMiles",
																	rowj.getString("AskMiles"));

													initialValues_tariff_services
															.put("AskWeight",
																	rowj.getString("AskWeight"));

													initialValues_tariff_services
															.put("AskHours",
																	rowj.getString("AskHours"));

													initialValues_tariff_services
															.put("AskDiscount",
																	rowj.getString("AskDiscount"));

													initialValues_tariff_services
															.put("AskZipCode",
																	rowj.getString("AskZipCode"));

													initialValues_tariff_services
															.put("AskOvertime",
																	rowj.getString("AskOvertime"));

													initialValues_tariff_services
															.put("OvertimeFactor",
																	rowj.getString("OvertimeFactor"));
													
													//ShowReference
													if(rowj.has("ShowReference")){
														// ShowReference is optional. When absent, the column
														// is left out of the insert and takes the table
														// default. When present, getBoolean accepts
														// true/false or the strings "true"/"false".
														initialValues_tariff_services
																.put("ShowReference",
																		rowj.getBoolean("ShowReference"));	
													}

													db.insert(
															"Automatic_TariffsServices",
															null,
															initialValues_tariff_services);
												}

												Log.d("MoveDBHelper", "Process completed: tariff_services: "
														+ jarrays.length());
												
												// ACK
												JSONObject jsonrootobjecttariff_services_ack = RestFulClient.AutomaticAckTariff(
														_context, edcidLogin, "tariff_services",
														tariffid);

												if (jsonrootobjecttariff_services_ack != null) {
													if (jsonrootobjecttariff_services_ack
															.getString("status").equals("ok")) {
														Log.d("MoveDBHelper", "tariff_services: successfully");
													}
												}
											}

										}
									}
									
									//tariff_intrastate
									JSONObject jsonrootobjecttariff_intrastate = RestFulClient.AutomaticTariffs(
											_context, edcidLogin, "tariff_intrastate",
											tariffid);
									
									// Intrastate rows are replaced only after an "ok" response for
									// this tariff.
									if (jsonrootobjecttariff_intrastate != null) {
										if (jsonrootobjecttariff_intrastate.getString("status").equals("ok")) {

											JSONObject jobjs = jsonrootobjecttariff_intrastate
													.getJSONObject("data");
											if (jobjs != null) {

												JSONArray jarrays = jobjs
														.getJSONArray("tariff_intrastate");

												// delete all rows from this tariff in master detail
												db.delete("Automatic_TariffIntrastates",
														"edcidLogin=? AND tariffId=?",
														new String[] { edcidLogin, tariffid });

												
												// Each row keeps its mile and weight bounds as the
												// strings received.
												for (int j = 0; j < jarrays.length(); j++) {
													JSONObject rowj = jarrays
															.getJSONObject(j);

													ContentValues initialValues_tariff_intrastate = new ContentValues();

													initialValues_tariff_intrastate
															.put("edcidLogin",
																	edcidLogin);

													initialValues_tariff_intrastate
															.put("tariffId",
																	tariffid);

													initialValues_tariff_intrastate
															.put("Id",
																	rowj.getString("Id"));

													initialValues_tariff_intrastate
															.put("FromMiles",
																	rowj.getString("FromMiles"));

													initialValues_tariff_intrastate
															.put("ToMiles",
																	rowj.getString("ToMiles"));

													initialValues_tariff_intrastate
															.put("FromWeight",
																	rowj.getString("FromWeight"));

													initialValues_tariff_intrastate
															.put("ToWeight",
																	rowj.getString("ToWeight"));


													initialValues_tariff_intrastate
															.put("Tariff",
																	rowj.getString("Tariff"));

													db.insert(
															"Automatic_TariffIntrastates",
															null,
															initialValues_tariff_intrastate);
												}

												Log.d("MoveDBHelper", "Process completed: tariff_intrastate: "
														+ jarrays.length());
												
												// ACK
												JSONObject jsonrootobjecttariff_intrastate_ack = RestFulClient.AutomaticAckTariff(
														_context, edcidLogin, "tariff_intrastate",
														tariffid);

												if (jsonrootobjecttariff_intrastate_ack != null) {
													if (jsonrootobjecttariff_intrastate_ack
															.getString("status").equals("ok")) {
														Log.d("MoveDBHelper", "tariff_intrastate: successfully");
													}
												}
											}

										}
									}
									

									
									//tariff_linehaul
									JSONObject jsonrootobjecttariff_linehaul = RestFulClient.AutomaticTariffs(
											_context, edcidLogin, "tariff_linehaul",
											tariffid);
									
									// Linehaul rows are replaced only after an "ok" response for
									// this tariff.
									if (jsonrootobjecttariff_linehaul != null) {
										if (jsonrootobjecttariff_linehaul.getString("status").equals("ok")) {

											JSONObject jobjs = jsonrootobjecttariff_linehaul
													.getJSONObject("data");
											if (jobjs != null) {

												JSONArray jarrays = jobjs
														.getJSONArray("tariff_linehaul");

												// delete all rows from this tariff in master detail
												db.delete("Automatic_TariffsLinehaul",
														"edcidLogin=? AND tariffId=?",
														new String[] { edcidLogin, tariffid });

												
												// TariffPeak must be present in every row, or
												// getString throws and aborts the sync.
												for (int j = 0; j < jarrays.length(); j++) {
													JSONObject rowj = jarrays
															.getJSONObject(j);

													ContentValues initialValues_tariff_linehaul = new ContentValues();

													initialValues_tariff_linehaul
															.put("edcidLogin",
																	edcidLogin);

													initialValues_tariff_linehaul
															.put("tariffId",
																	tariffid);

													initialValues_tariff_linehaul
															.put("Id",
																	rowj.getString("Id"));

													initialValues_tariff_linehaul
															.put("FromMiles",
																	rowj.getString("FromMiles"));

													initialValues_tariff_linehaul
															.put("ToMiles",
																	rowj.getString("ToMiles"));

													initialValues_tariff_linehaul
															.put("FromWeight",
																	rowj.getString("FromWeight"));

													initialValues_tariff_linehaul
															.put("ToWeight",
																	rowj.getString("ToWeight"));


													initialValues_tariff_linehaul
															.put("Tariff",
																	rowj.getString("Tariff"));

													initialValues_tariff_linehaul
															.put("TariffPeak",
																	rowj.getString("TariffPeak"));

													db.insert(
															"Automatic_TariffsLinehaul",
															null,
															initialValues_tariff_linehaul);
												}

												Log.d("MoveDBHelper", "Process completed: tariff_linehaul: "
														+ jarrays.length());
												
												// ACK
												JSONObject jsonrootobjecttariff_linehaul_ack = RestFulClient.AutomaticAckTariff(
														_context, edcidLogin, "tariff_linehaul",
														tariffid);

												if (jsonrootobjecttariff_linehaul_ack != null) {
													if (jsonrootobjecttariff_linehaul_ack
															.getString("status").equals("ok")) {
														Log.d("MoveDBHelper", "tariff_linehaul: successfully");
													}
												}
											}

										}
									}
									
									
									//tariff_schedule
									JSONObject jsonrootobjecttariff_schedule = RestFulClient.AutomaticTariffs(
											_context, edcidLogin, "tariff_schedule",
											tariffid);
									
									// Schedule rows are replaced only after an "ok" response for
									// this tariff.
									if (jsonrootobjecttariff_schedule != null) {
										if (jsonrootobjecttariff_schedule.getString("status").equals("ok")) {

											JSONObject jobjs = jsonrootobjecttariff_schedule
													.getJSONObject("data");
											if (jobjs != null) {

												JSONArray jarrays = jobjs
														.getJSONArray("tariff_schedule");

												// delete all rows from this tariff in master detail
												db.delete("Automatic_TariffSchedule",
														"edcidLogin=? AND tariffId=?",
														new String[] { edcidLogin, tariffid });

												
												// Every factor column is required per row. A single
												// missing key ends the whole sync through the outer
												// catch.
												for (int j = 0; j < jarrays.length(); j++) {
													JSONObject rowj = jarrays
															.getJSONObject(j);

													ContentValues initialValues_tariff_schedule = new ContentValues();

													initialValues_tariff_schedule
															.put("edcidLogin",
																	edcidLogin);

													initialValues_tariff_schedule
															.put("tariffId",
																	tariffid);

													initialValues_tariff_schedule
															.put("Id",
																	rowj.getString("Id"));

													initialValues_tariff_schedule
															.put("ZIP3",
																	rowj.getString("ZIP3"));

													initialValues_tariff_schedule
															.put("Schedule",
																	rowj.getString("Schedule"));

													initialValues_tariff_schedule
															.put("Schedule2",
																	rowj.getString("Schedule2"));

													initialValues_tariff_schedule
															.put("LHFactor",
																	rowj.getString("LHFactor"));


													initialValues_tariff_schedule
															.put("OriginFactor",
																	rowj.getString("OriginFactor"));

													initialValues_tariff_schedule
															.put("DeliveryFactor",
																	rowj.getString("DeliveryFactor"));

													initialValues_tariff_schedule
															.put("SITFirstDayFactor",
																	rowj.getString("SITFirstDayFactor"));

													initialValues_tariff_schedule
															.put("SITAdditionalDaysFactor",
																	rowj.getString("SITAdditionalDaysFactor"));


													db.insert(
															"Automatic_TariffSchedule",
															null,
															initialValues_tariff_schedule);
												}

												Log.d("MoveDBHelper", "Process completed: tariff_schedule: "
														+ jarrays.length());
												
												// ACK
												JSONObject jsonrootobjecttariff_schedule_ack = RestFulClient.AutomaticAckTariff(
														_context, edcidLogin, "tariff_schedule",
														tariffid);

												if (jsonrootobjecttariff_schedule_ack != null) {
													if (jsonrootobjecttariff_schedule_ack
															.getString("status").equals("ok")) {
														Log.d("MoveDBHelper", "tariff_schedule: successfully");
													}
												}
											}

										}
									}
									
									//tariff_shorthaul
									JSONObject jsonrootobjecttariff_shorthaul = RestFulClient.AutomaticTariffs(
											_context, edcidLogin, "tariff_shorthaul",
											tariffid);
									
									// Shorthaul rows are replaced only after an "ok" response for
									// this tariff.
									if (jsonrootobjecttariff_shorthaul != null) {
										if (jsonrootobjecttariff_shorthaul.getString("status").equals("ok")) {

											JSONObject jobjs = jsonrootobjecttariff_shorthaul
													.getJSONObject("data");
											if (jobjs != null) {

												JSONArray jarrays = jobjs
														.getJSONArray("tariff_shorthaul");

												// delete all rows from this tariff in master detail
												db.delete("Automatic_TariffShortHaul",
														"edcidLogin=? AND tariffId=?",
														new String[] { edcidLogin, tariffid });

												
												for (int j = 0; j < jarrays.length(); j++) {
													JSONObject rowj = jarrays
															.getJSONObject(j);

													ContentValues initialValues_tariff_shorthaul = new ContentValues();

													initialValues_tariff_shorthaul
															.put("edcidLogin",
																	edcidLogin);

													initialValues_tariff_shorthaul
															.put("tariffId",
																	tariffid);

													initialValues_tariff_shorthaul
															.put("Id",
																	rowj.getString("Id"));

													initialValues_tariff_shorthaul
															.put("FromBase",
																	rowj.getString("FromBase"));

													initialValues_tariff_shorthaul
															.put("ToBase",
																	rowj.getString("ToBase"));

													initialValues_tariff_shorthaul
															.put("Tariff",
																	rowj.getString("Tariff"));

													db.insert(
															"Automatic_TariffShortHaul",
															null,
															initialValues_tariff_shorthaul);
												}

												Log.d("MoveDBHelper", "Process completed: tariffShorthaul: "
														+ jarrays.length());
												
												// ACK
												JSONObject jsonrootobjecttariff_shorthaul_ack = RestFulClient.AutomaticAckTariff(
														_context, edcidLogin, "tariff_shorthaul",
														tariffid);

												if (jsonrootobjecttariff_shorthaul_ack != null) {
													if (jsonrootobjecttariff_shorthaul_ack
															.getString("status").equals("ok")) {
														Log.d("MoveDBHelper", "tariff_shorthaul: successfully");
													}
												}
											}

										}
									}
									
									
									//Tariff_LineHaul_WtExcess
									JSONObject jsonrootobjectTariff_LineHaul_WtExcess = RestFulClient.AutomaticTariffs(
											_context, edcidLogin, "Tariff_LineHaul_WtExcess",
											tariffid);
									
									// The request, ACK and JSON array all use the mixed-case name
									// "Tariff_LineHaul_WtExcess". It must match the service
									// exactly.
									if (jsonrootobjectTariff_LineHaul_WtExcess != null) {
										if (jsonrootobjectTariff_LineHaul_WtExcess.getString("status").equals("ok")) {

											JSONObject jobjs = jsonrootobjectTariff_LineHaul_WtExcess
													.getJSONObject("data");
											if (jobjs != null) {

												JSONArray jarrays = jobjs
														.getJSONArray("Tariff_LineHaul_WtExcess");

												// delete all rows from this tariff in master detail
												db.delete("Automatic_TariffLinehaulWTExcess",
														"edcidLogin=? AND tariffId=?",
														new String[] { edcidLogin, tariffid });

												
												for (int j = 0; j < jarrays.length(); j++) {
													JSONObject rowj = jarrays
															.getJSONObject(j);

													ContentValues initialValues_Tariff_LineHaul_WtExcess = new ContentValues();

													initialValues_Tariff_LineHaul_WtExcess
															.put("edcidLogin",
																	edcidLogin);

													initialValues_Tariff_LineHaul_WtExcess
															.put("tariffId",
																	tariffid);

													// SQLite column names are case-insensitive, so the
													// lowercase "id" lands in the same column the other
													// tables fill as "Id".
													initialValues_Tariff_LineHaul_WtExcess
															.put("id",
																	rowj.getString("Id"));

													initialValues_Tariff_LineHaul_WtExcess
															.put("FromMiles",
																	rowj.getString("FromMiles"));

													initialValues_Tariff_LineHaul_WtExcess
															.put("ToMiles",
																	rowj.getString("ToMiles"));

													initialValues_Tariff_LineHaul_WtExcess
															.put("FromWeight",
																	rowj.getString("FromWeight"));

													initialValues_Tariff_LineHaul_WtExcess
															.put("ToWeight",
																	rowj.getString("ToWeight"));

													initialValues_Tariff_LineHaul_WtExcess
															.put("Tariff",
																	rowj.getString("Tariff"));

													initialValues_Tariff_LineHaul_WtExcess
															.put("TariffPeak",
																	rowj.getString("TariffPeak"));

													initialValues_Tariff_LineHaul_WtExcess
															.put("AddWtTariff",
																	rowj.getString("AddWtTariff"));

													db.insert(
															"Automatic_TariffLinehaulWTExcess",
															null,
															initialValues_Tariff_LineHaul_WtExcess);
												}

												Log.d("MoveDBHelper", "Process completed: tariffLineHaulWTExcess: "
														+ jarrays.length());
												
												// ACK
												JSONObject jsonrootobjectTariff_LineHaul_WtExcess_ack = RestFulClient.AutomaticAckTariff(
														_context, edcidLogin, "Tariff_LineHaul_WtExcess",
														tariffid);

												if (jsonrootobjectTariff_LineHaul_WtExcess_ack != null) {
													if (jsonrootobjectTariff_LineHaul_WtExcess_ack
															.getString("status").equals("ok")) {
														Log.d("MoveDBHelper", "Tariff_LineHaul_WtExcess: successfully");
													}
												}
											}

										}
									}

									
									//tariff_rsf
									JSONObject jsonrootobjecttariff_rsf = RestFulClient.AutomaticTariffs(
											_context, edcidLogin, "tariff_rsf",
											tariffid);
									
									// RSF rows are replaced only after an "ok" response for this
									// tariff.
									if (jsonrootobjecttariff_rsf != null) {
										if (jsonrootobjecttariff_rsf.getString("status").equals("ok")) {

											JSONObject jobjs = jsonrootobjecttariff_rsf
													.getJSONObject("data");
											if (jobjs != null) {

												JSONArray jarrays = jobjs
														.getJSONArray("tariff_rsf");

												// delete all rows from this tariff in master detail
												db.delete("Automatic_TariffRSF",
														"edcidLogin=? AND tariffId=?",
														new String[] { edcidLogin, tariffid });

												
												for (int j = 0; j < jarrays.length(); j++) {
													JSONObject rowj = jarrays
															.getJSONObject(j);

													ContentValues initialValues_tariff_rsf = new ContentValues();

													initialValues_tariff_rsf
															.put("edcidLogin",
																	edcidLogin);

													initialValues_tariff_rsf
															.put("tariffId",
																	tariffid);

													initialValues_tariff_rsf
															.put("Id",
																	rowj.getString("Id"));

													initialValues_tariff_rsf
															.put("Code",
																	rowj.getString("Code"));

													initialValues_tariff_rsf
															.put("Factor",
																	rowj.getString("Factor"));

													initialValues_tariff_rsf
															.put("FromWeight",
																	rowj.getString("FromWeight"));

													initialValues_tariff_rsf
															.put("ToWeight",
																	rowj.getString("ToWeight"));


													db.insert(
															"Automatic_TariffRSF",
															null,
															initialValues_tariff_rsf);
												}

												Log.d("MoveDBHelper", "Process completed: tariffrsf");
												
												// ACK
												JSONObject jsonrootobjecttariff_rsf_ack = RestFulClient.AutomaticAckTariff(
														_context, edcidLogin, "tariff_rsf",
														tariffid);

												if (jsonrootobjecttariff_rsf_ack != null) {
													if (jsonrootobjecttariff_rsf_ack
															.getString("status").equals("ok")) {
														Log.d("MoveDBHelper", "tariff_rsf: successfully");
													}
												}
											}

										}
									}


									//tariff_packing
									JSONObject jsonrootobjecttariff_packing = RestFulClient.AutomaticTariffs(
											_context, edcidLogin, "tariff_packing",
											tariffid);
									
									// Packing rows are replaced only after an "ok" response for
									// this tariff.
									if (jsonrootobjecttariff_packing != null) {
										if (jsonrootobjecttariff_packing.getString("status").equals("ok")) {

											JSONObject jobjs = jsonrootobjecttariff_packing
													.getJSONObject("data");
											if (jobjs != null) {

												JSONArray jarrays = jobjs
														.getJSONArray("tariff_packing");

												// delete all rows from this tariff in master detail
												db.delete("AutomaticTariffs_Packing",
														"edcidLogin=? AND tariffId=?",
														new String[] { edcidLogin, tariffid });

												
												for (int j = 0; j < jarrays.length(); j++) {
													JSONObject rowj = jarrays
															.getJSONObject(j);

													ContentValues initialValues_tariff_packing = new ContentValues();

													initialValues_tariff_packing
															.put("edcidLogin",
																	edcidLogin);

													initialValues_tariff_packing
															.put("tariffId",
																	tariffid);

													initialValues_tariff_packing
															.put("Id",
																	rowj.getString("Id"));

													initialValues_tariff_packing
															.put("CartonName",
																	rowj.getString("CartonName"));

													initialValues_tariff_packing
															.put("Schedule",
																	rowj.getString("Schedule"));

													initialValues_tariff_packing
															.put("UnitPrice",
																	rowj.getString("UnitPrice"));

													initialValues_tariff_packing
															.put("PackLabor",
																	rowj.getString("PackLabor"));

													// The local column name differs from the JSON key:
													// "UnpackLabor" is stored in unpack_labor.
													initialValues_tariff_packing
															.put("unpack_labor",
																	rowj.getString("UnpackLabor"));

													db.insert(
															"AutomaticTariffs_Packing",
															null,
															initialValues_tariff_packing);
												}

												Log.d("MoveDBHelper", "Process completed: tariffpacking: "
														+ jarrays.length());
												
												// ACK
												JSONObject jsonrootobjecttariff_packing_ack = RestFulClient.AutomaticAckTariff(
														_context, edcidLogin, "tariff_packing",
														tariffid);

												if (jsonrootobjecttariff_packing_ack != null) {
													if (jsonrootobjecttariff_packing_ack
															.getString("status").equals("ok")) {
														Log.d("MoveDBHelper", "tariff_packing: successfully");
													}
												}
											}

										}
									}


									//tariff_sitpd
									JSONObject jsonrootobjecttariff_sitpd = RestFulClient.AutomaticTariffs(
											_context, edcidLogin, "tariff_sitpd",
											tariffid);
									
									// SIT rows are replaced only after an "ok" response for this
									// tariff.
									if (jsonrootobjecttariff_sitpd != null) {
										if (jsonrootobjecttariff_sitpd.getString("status").equals("ok")) {

											JSONObject jobjs = jsonrootobjecttariff_sitpd
													.getJSONObject("data");
											if (jobjs != null) {

												JSONArray jarrays = jobjs
														.getJSONArray("tariff_sitpd");

												// delete all rows from this tariff in master detail
												db.delete("AutomaticTariffs_SITPD",
														"edcidLogin=? AND tariffId=?",
														new String[] { edcidLogin, tariffid });

												
												for (int j = 0; j < jarrays.length(); j++) {
													JSONObject rowj = jarrays
															.getJSONObject(j);

													ContentValues initialValues_tariff_sitpd = new ContentValues();

													initialValues_tariff_sitpd
															.put("edcidLogin",
																	edcidLogin);

													initialValues_tariff_sitpd
															.put("tariffId",
																	tariffid);

													initialValues_tariff_sitpd
															.put("Id",
																	rowj.getString("Id"));

													initialValues_tariff_sitpd
															.put("Schedule",
																	rowj.getString("Schedule"));

													initialValues_tariff_sitpd
															.put("FromWeight",
																	rowj.getString("FromWeight"));

													initialValues_tariff_sitpd
															.put("ToWeight",
																	rowj.getString("ToWeight"));

													initialValues_tariff_sitpd
															.put("Tariff",
																	rowj.getString("Tariff"));

													db.insert(
															"AutomaticTariffs_SITPD",
															null,
															initialValues_tariff_sitpd);
												}

												Log.d("MoveDBHelper", "Process completed: tariff_sitpd: "
														+ jarrays.length());
												
												// ACK
												JSONObject jsonrootobjecttariff_sitpd_ack = RestFulClient.AutomaticAckTariff(
														_context, edcidLogin, "tariff_sitpd",
														tariffid);

												if (jsonrootobjecttariff_sitpd_ack != null) {
													if (jsonrootobjecttariff_sitpd_ack
															.getString("status").equals("ok")) {
														Log.d("MoveDBHelper", "tariff_sitpd: successfully");
													}
												}
											}

										}
									}

									
									//Tariff_Shuttle_Exceptions
									JSONObject jsonrootobjectTariff_Shuttle_Exceptions = RestFulClient.AutomaticTariffs(
											_context, edcidLogin, "Tariff_Shuttle_Exceptions",
											tariffid);
									
									// Shuttle exception rows are replaced only after an "ok"
									// response. Note the JSON key is "Zip3" here, while the
									// schedule table reads "ZIP3".
									if (jsonrootobjectTariff_Shuttle_Exceptions != null) {
										if (jsonrootobjectTariff_Shuttle_Exceptions.getString("status").equals("ok")) {

											JSONObject jobjs = jsonrootobjectTariff_Shuttle_Exceptions
													.getJSONObject("data");
											if (jobjs != null) {

												JSONArray jarrays = jobjs
														.getJSONArray("Tariff_Shuttle_Exceptions");

												// delete all rows from this tariff in master detail
												db.delete("AutomaticTariffs_ShuttleExceptions",
														"edcidLogin=? AND tariffId=?",
														new String[] { edcidLogin, tariffid });

												
												for (int j = 0; j < jarrays.length(); j++) {
													JSONObject rowj = jarrays
															.getJSONObject(j);

													ContentValues initialValues_Tariff_Shuttle_Exceptions = new ContentValues();

													initialValues_Tariff_Shuttle_Exceptions
															.put("edcidLogin",
																	edcidLogin);

													initialValues_Tariff_Shuttle_Exceptions
															.put("tariffId",
																	tariffid);

													initialValues_Tariff_Shuttle_Exceptions
															.put("Id",
																	rowj.getString("Id"));

													initialValues_Tariff_Shuttle_Exceptions
															.put("Schedule",
																	rowj.getString("Schedule"));

													initialValues_Tariff_Shuttle_Exceptions
															.put("FromWeight",
																	rowj.getString("FromWeight"));

													initialValues_Tariff_Shuttle_Exceptions
															.put("ToWeight",
																	rowj.getString("ToWeight"));

													initialValues_Tariff_Shuttle_Exceptions
															.put("Rate",
																	rowj.getString("Rate"));
													
													initialValues_Tariff_Shuttle_Exceptions
														.put("Zip3",
																rowj.getString("Zip3"));

													db.insert(
															"AutomaticTariffs_ShuttleExceptions",
															null,
															initialValues_Tariff_Shuttle_Exceptions);
												}

												Log.d("MoveDBHelper", "Process completed: Tariff_Shuttle_Exceptions: "
														+ jarrays.length());
												
												// ACK
												JSONObject jsonrootobjecttariff_Shuttle_Exceptions_ack = RestFulClient.AutomaticAckTariff(
														_context, edcidLogin, "Tariff_Shuttle_Exceptions",
														tariffid);

												if (jsonrootobjecttariff_Shuttle_Exceptions_ack != null) {
													if (jsonrootobjecttariff_Shuttle_Exceptions_ack
															.getString("status").equals("ok")) {
														Log.d("MoveDBHelper", "Tariff_Shuttle_Exceptions: successfully");
													}
												}
											}

										}
									}

									
									//tariff_fullpack
									JSONObject jsonrootobjecttariff_fullpack = RestFulClient.AutomaticTariffs(
											_context, edcidLogin, "tariff_fullpack",
											tariffid);
									
									// Full-pack rows are replaced only after an "ok" response for
									// this tariff.
									if (jsonrootobjecttariff_fullpack != null) {
										if (jsonrootobjecttariff_fullpack.getString("status").equals("ok")) {

											JSONObject jobjs = jsonrootobjecttariff_fullpack
													.getJSONObject("data");
											if (jobjs != null) {

												JSONArray jarrays = jobjs
														.getJSONArray("tariff_fullpack");

												// delete all rows from this tariff in master detail
												db.delete("AutomaticTariffs_FullPack",
														"edcidLogin=? AND tariffId=?",
														new String[] { edcidLogin, tariffid });

												
												for (int j = 0; j < jarrays.length(); j++) {
													JSONObject rowj = jarrays
															.getJSONObject(j);

													ContentValues initialValues_tariff_fullpack = new ContentValues();

													initialValues_tariff_fullpack
															.put("edcidLogin",
																	edcidLogin);

													initialValues_tariff_fullpack
															.put("tariffId",
																	tariffid);

													initialValues_tariff_fullpack
															.put("Id",
																	rowj.getString("Id"));

													initialValues_tariff_fullpack
															.put("Type",
																	rowj.getString("Type"));

													initialValues_tariff_fullpack
													.put("Schedule",
															rowj.getString("Schedule"));

													initialValues_tariff_fullpack
															.put("FromWeight",
																	rowj.getString("FromWeight"));

													initialValues_tariff_fullpack
															.put("ToWeight",
																	rowj.getString("ToWeight"));

													initialValues_tariff_fullpack
															.put("UnitPriceTariff",
																	rowj.getString("UnitPriceTariff"));

													initialValues_tariff_fullpack
														.put("PackTariff",
																rowj.getString("PackTariff"));

													initialValues_tariff_fullpack
													.put("UnpackTariff",
															rowj.getString("UnpackTariff"));

													initialValues_tariff_fullpack
													.put("UnpackType",
															rowj.getString("UnpackType"));

													db.insert(
															"AutomaticTariffs_FullPack",
															null,
															initialValues_tariff_fullpack);
												}

												Log.d("MoveDBHelper", "Process completed: tariff_fullpack: "
														+ jarrays.length());
												
												// ACK
												JSONObject jsonrootobjecttariff_fullpack_ack = RestFulClient.AutomaticAckTariff(
														_context, edcidLogin, "tariff_fullpack",
														tariffid);

												if (jsonrootobjecttariff_fullpack_ack != null) {
													if (jsonrootobjecttariff_fullpack_ack
															.getString("status").equals("ok")) {
														Log.d("MoveDBHelper", "tariff_fullpack: successfully");
													}
												}
											}

										}
									}

									
									//tariff_services_charges
									JSONObject jsonrootobjecttariff_services_charges = RestFulClient.AutomaticTariffs(
											_context, edcidLogin, "tariff_services_charges",
											tariffid);
									
									// Service charge rows are replaced only after an "ok" response
									// for this tariff.
									if (jsonrootobjecttariff_services_charges != null) {
										if (jsonrootobjecttariff_services_charges.getString("status").equals("ok")) {

											JSONObject jobjs = jsonrootobjecttariff_services_charges
													.getJSONObject("data");
											if (jobjs != null) {

												JSONArray jarrays = jobjs
														.getJSONArray("tariff_services_charges");

												// delete all rows from this tariff in master detail
												db.delete("Automatic_ServicesCharges",
														"edcidLogin=? AND tariffId=?",
														new String[] { edcidLogin, tariffid });

												
												for (int j = 0; j < jarrays.length(); j++) {
													JSONObject rowj = jarrays
															.getJSONObject(j);

													ContentValues initialValues_tariff_services_charges = new ContentValues();

													initialValues_tariff_services_charges
															.put("edcidLogin",
																	edcidLogin);

													initialValues_tariff_services_charges
															.put("tariffId",
																	tariffid);

													initialValues_tariff_services_charges
															.put("Id",
																	rowj.getString("Id"));

													initialValues_tariff_services_charges
															.put("ServiceId",
																	rowj.getString("ServiceId"));

													initialValues_tariff_services_charges
													.put("ServiceType",
															rowj.getString("ServiceType"));

													initialValues_tariff_services_charges
															.put("Schedule",
																	rowj.getString("Schedule"));

													initialValues_tariff_services_charges
															.put("FromWeight",
																	rowj.getString("FromWeight"));

													initialValues_tariff_services_charges
															.put("ToWeight",
																	rowj.getString("ToWeight"));

													initialValues_tariff_services_charges
														.put("Tariff",
																rowj.getString("Tariff"));

													db.insert(
															"Automatic_ServicesCharges",
															null,
															initialValues_tariff_services_charges);
												}

												Log.d("MoveDBHelper", "Process completed: tariff_services_charges: "
														+ jarrays.length());
												
												// ACK
												JSONObject jsonrootobjecttariff_services_charges_ack = RestFulClient.AutomaticAckTariff(
														_context, edcidLogin, "tariff_services_charges",
														tariffid);

												if (jsonrootobjecttariff_services_charges_ack != null) {
													if (jsonrootobjecttariff_services_charges_ack
															.getString("status").equals("ok")) {
														Log.d("MoveDBHelper", "tariff_services_charges: successfully");
													}
												}
											}

										}
									}



									
									//tariff_protection
									JSONObject jsonrootobjecttariff_protection = RestFulClient.AutomaticTariffs(
											_context, edcidLogin, "tariff_protection",
											tariffid);
									
									// Protection rows are replaced only after an "ok" response.
									// Value1 through Value5 are all required per row.
									if (jsonrootobjecttariff_protection != null) {
										if (jsonrootobjecttariff_protection.getString("status").equals("ok")) {

											JSONObject jobjs = jsonrootobjecttariff_protection
													.getJSONObject("data");
											if (jobjs != null) {

												JSONArray jarrays = jobjs
														.getJSONArray("tariff_protection");

												// delete all rows from this tariff in master detail
												db.delete("AutomaticTariffs_Protection",
														"edcidLogin=? AND tariffId=?",
														new String[] { edcidLogin, tariffid });

												
												for (int j = 0; j < jarrays.length(); j++) {
													JSONObject rowj = jarrays
															.getJSONObject(j);

													ContentValues initialValues_tariff_protection = new ContentValues();

													initialValues_tariff_protection
															.put("edcidLogin",
																	edcidLogin);

													initialValues_tariff_protection
															.put("tariffId",
																	tariffid);

													initialValues_tariff_protection
															.put("Id",
																	rowj.getString("Id"));

													initialValues_tariff_protection
															.put("MinValue",
																	rowj.getString("MinValue"));

													initialValues_tariff_protection
													.put("MaxValue",
															rowj.getString("MaxValue"));

													initialValues_tariff_protection
															.put("DeclaredValue",
																	rowj.getString("DeclaredValue"));

													initialValues_tariff_protection
															.put("Value1",
																	rowj.getString("Value1"));

													initialValues_tariff_protection
														.put("Value2",
																rowj.getString("Value2"));

													initialValues_tariff_protection
													.put("Value3",
															rowj.getString("Value3"));
													
													initialValues_tariff_protection
													.put("Value4",
															rowj.getString("Value4"));

													initialValues_tariff_protection
													.put("Value5",
															rowj.getString("Value5"));
													

													db.insert(
															"AutomaticTariffs_Protection",
															null,
															initialValues_tariff_protection);
												}

												Log.d("MoveDBHelper", "Process completed: tariff_protection: "
														+ jarrays.length());
												
												// ACK
												JSONObject jsonrootobjecttariff_protection_ack = RestFulClient.AutomaticAckTariff(
														_context, edcidLogin, "tariff_protection",
														tariffid);

												if (jsonrootobjecttariff_protection_ack != null) {
													if (jsonrootobjecttariff_protection_ack
															.getString("status").equals("ok")) {
														Log.d("MoveDBHelper", "tariff_protection: successfully");
													}
												}
											}

										}
									}

									
									//tariff_protection_description
									JSONObject jsonrootobjecttariff_protection_description = RestFulClient.AutomaticTariffs(
											_context, edcidLogin, "tariff_protection_description",
											tariffid);
									
									// Protection descriptions are replaced only after an "ok"
									// response for this tariff.
									if (jsonrootobjecttariff_protection_description != null) {
										if (jsonrootobjecttariff_protection_description.getString("status").equals("ok")) {

											JSONObject jobjs = jsonrootobjecttariff_protection_description
													.getJSONObject("data");
											if (jobjs != null) {

												JSONArray jarrays = jobjs
														.getJSONArray("tariff_protection_description");

												// delete all rows from this tariff in master detail
												db.delete("Automatic_ProtectionDescription",
														"edcidLogin=? AND tariffId=?",
														new String[] { edcidLogin, tariffid });

												
												for (int j = 0; j < jarrays.length(); j++) {
													JSONObject rowj = jarrays
															.getJSONObject(j);

													ContentValues initialValues_tariff_protection_description = new ContentValues();

													initialValues_tariff_protection_description
															.put("edcidLogin",
																	edcidLogin);

													initialValues_tariff_protection_description
															.put("tariffId",
																	tariffid);

													initialValues_tariff_protection_description
															.put("Id",
																	rowj.getString("Id"));

													initialValues_tariff_protection_description
															.put("Description",
																	rowj.getString("Description"));

													// ORDER is an SQL keyword, so the local column
													// carries a leading underscore while the JSON key
													// stays "Order".
													initialValues_tariff_protection_description
													.put("_Order",
															rowj.getString("Order"));

													
													db.insert(
															"Automatic_ProtectionDescription",
															null,
															initialValues_tariff_protection_description);
												}

												Log.d("MoveDBHelper", "Process completed: tariff_protection_description: "
														+ jarrays.length());
												
												// ACK
												JSONObject jsonrootobjecttariff_protection_description_ack = RestFulClient.AutomaticAckTariff(
														_context, edcidLogin, "tariff_protection_description",
														tariffid);

												if (jsonrootobjecttariff_protection_description_ack != null) {
													if (jsonrootobjecttariff_protection_description_ack
															.getString("status").equals("ok")) {
														Log.d("MoveDBHelper", "tariff_protection_description: successfully");
													}
												}
											}

										}
									}

									//Tariff_AK_Waterhaul
									JSONObject jsonrootobjectTariff_AK_Waterhaul = RestFulClient.AutomaticTariffs(
											_context, edcidLogin, "Tariff_AK_Waterhaul",
											tariffid);
									
									// Waterhaul rows are replaced only after an "ok" response for
									// this tariff.
									if (jsonrootobjectTariff_AK_Waterhaul != null) {
										if (jsonrootobjectTariff_AK_Waterhaul.getString("status").equals("ok")) {

											JSONObject jobjs = jsonrootobjectTariff_AK_Waterhaul
													.getJSONObject("data");
											if (jobjs != null) {

												JSONArray jarrays = jobjs
														.getJSONArray("Tariff_AK_Waterhaul");

												// delete all rows from this tariff in master detail
												db.delete("Tariffs_AK_Waterhaul",
														"edcidLogin=? AND tariffId=?",
														new String[] { edcidLogin, tariffid });

												
												for (int j = 0; j < jarrays.length(); j++) {
													JSONObject rowj = jarrays
															.getJSONObject(j);

													ContentValues initialValues_Tariff_AK_Waterhaul = new ContentValues();

													initialValues_Tariff_AK_Waterhaul
															.put("edcidLogin",
																	edcidLogin);

													initialValues_Tariff_AK_Waterhaul
															.put("tariffId",
																	tariffid);

													initialValues_Tariff_AK_Waterhaul
															.put("Id",
																	rowj.getString("Id"));

													initialValues_Tariff_AK_Waterhaul
															.put("TariffType",
																	rowj.getString("TariffType"));

													// Unlike most fields, this table stores RateCycle,
													// FromWeight and ToWeight through getInt. A number
													// or numeric string is accepted, and anything else
													// throws a JSONException that aborts the whole sync.
													initialValues_Tariff_AK_Waterhaul
															.put("RateCycle",
																	rowj.getInt("RateCycle"));

													initialValues_Tariff_AK_Waterhaul
															.put("City",
																	rowj.getString("City"));

													initialValues_Tariff_AK_Waterhaul
															.put("FromWeight",
																	rowj.getInt("FromWeight"));

													initialValues_Tariff_AK_Waterhaul
														.put("ToWeight",
																	rowj.getInt("ToWeight"));

													// VALUES is an SQL keyword too. The local column is
													// "_Values" and the JSON key is "Values".
													initialValues_Tariff_AK_Waterhaul
															.put("_Values",
																	rowj.getString("Values"));

													db.insert(
															"Tariffs_AK_Waterhaul",
															null,
															initialValues_Tariff_AK_Waterhaul);
												}

												Log.d("MoveDBHelper", "Process completed: Tariff_AK_Waterhaul: "
														+ jarrays.length());
												
												// ACK
												JSONObject jsonrootobjectTariff_AK_Waterhaul_ack = RestFulClient.AutomaticAckTariff(
														_context, edcidLogin, "Tariff_AK_Waterhaul",
														tariffid);

												if (jsonrootobjectTariff_AK_Waterhaul_ack != null) {
													if (jsonrootobjectTariff_AK_Waterhaul_ack
															.getString("status").equals("ok")) {
														Log.d("MoveDBHelper", "Tariff_AK_Waterhaul: successfully");
													}
												}
											}

										}
									}


									
									// delete all rows from this tariff in master detail
									db.delete("Automaticf_TariffSRA",
											"edcidLogin=? AND tariffId=?",
											new String[] { edcidLogin, tariffid });

									
									//tariff_sra: fetched in ten chunks, "<tariffid>_0" to "<tariffid>_9"
									for (int fs = 0; fs < 10; fs++) {
										
											// Chunk key sent to the service: tariff id "42" gives
											// "42_0" through "42_9", ten requests in all. The
											// stored tariffId column keeps the plain "42".
											String tariffidtemp = tariffid + "_" + fs;

										JSONObject jsonrootobjecttariff_sra = RestFulClient.AutomaticTariffs(
												_context, edcidLogin, "tariff_sra",
												tariffidtemp);
										
										// A null or non-"ok" chunk is skipped, and the remaining
										// chunks are still requested.
										if (jsonrootobjecttariff_sra != null) {
											if (jsonrootobjecttariff_sra.getString("status").equals("ok")) {

												JSONObject jobjs = jsonrootobjecttariff_sra
														.getJSONObject("data");
												if (jobjs != null) {

													JSONArray jarrays = jobjs
															.getJSONArray("tariff_sra");


													// Each chunk appends to the rows already inserted by
													// earlier chunks, because the delete ran once before
													// the loop.
													for (int j = 0; j < jarrays.length(); j++) {
														
														JSONObject rowj = jarrays
																.getJSONObject(j);
	
														ContentValues initialValues_tariff_sra = new ContentValues();
	
														initialValues_tariff_sra
																.put("edcidLogin",
																		edcidLogin);
	
														// Rows from all ten chunks are stored under the
														// plain tariff id, so together they form one set for
														// that tariff.
														initialValues_tariff_sra
																.put("tariffId",
																		tariffid);
	
														initialValues_tariff_sra
																.put("Id",
																		rowj.getString("Id"));
	
														initialValues_tariff_sra
																.put("Rate",
																		rowj.getString("Rate"));
	
														initialValues_tariff_sra
																.put("Origin",
																		rowj.getString("Origin"));
	
														initialValues_tariff_sra
														.put("Destination",
																		rowj.getString("Destination"));
	
														initialValues_tariff_sra
																.put("StartDate",
																		rowj.getString("StartDate"));
	
														initialValues_tariff_sra
															.put("Enddate",
																			rowj.getString("Enddate"));
	
	
														db.insert(
																"Automaticf_TariffSRA",
																null,
																initialValues_tariff_sra);
													}
	
													Log.d("MoveDBHelper", "Process completed: tariff_sra " + tariffidtemp + " : "
															+ jarrays.length());
													
													// ACK
													JSONObject jsonrootobjecttariff_sra_ack = RestFulClient.AutomaticAckTariff(
															_context, edcidLogin, "tariff_sra",
															tariffidtemp);
	
													if (jsonrootobjecttariff_sra_ack != null) {
														if (jsonrootobjecttariff_sra_ack
																.getString("status").equals("ok")) {
															Log.d("MoveDBHelper", "tariff_sra: successfully");
														}
													}
												}
	
											}
										}
									}
									
									
								}
							} catch (SQLiteException e) {
								// The stack trace is the only trace of a database error. Rows
								// written before the error stay in the transaction and are
								// committed below.
								e.printStackTrace();
							}
							finally
							{
								 // The cursor is closed on both normal exit and exception,
								 // including a JSONException escaping the loop.
								 if (c != null) { 
							            c.close(); 
							        }
							}
							
							// ACK
							JSONObject jsonrootobject_ack = RestFulClient.AutomaticAckTariff(
									_context, edcidLogin, "tariff",
									"0");
							
							if (jsonrootobject_ack != null) {
								if (jsonrootobject_ack.getString(
										"status").equals("ok")) {
									Log.d("MoveDBHelper", "tariff_ack: successfully");
								}
							}
							


						} else if (status.equals("error")) {
							// Error responses only log the description, which must be present or
							// getString throws. The method still commits an empty transaction and
							// returns true.
							Log.d("MoveDBHelper", "Tariff Description: "
									+ jsonrootobject
											.getString("description"));
						}

					} else {
						Log.d("MoveDBHelper", "No object data");

					}

					// Commits everything written since beginTransaction. It is also reached when
					// status is "error" or any other value, so true only means a response object
					// arrived, not that any table was refreshed.
					db.setTransactionSuccessful();
					db.endTransaction();
					return true;
				}
				
			} catch (Throwable thrown) {
				// Every throwable, checked or not, leaves through rethrow$.
				throw rethrow$(thrown);
			}
	}

}
