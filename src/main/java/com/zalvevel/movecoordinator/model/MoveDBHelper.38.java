package com.zalvevel.movecoordinator.model;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import java.util.HashMap;

/**
 * Read and delete helpers over the local tariff and estimate tables. Every selection uses '?'
 * placeholders bound from String arrays, so numbers are bound as text, e.g. a weight of 2500 is
 * bound as "2500". Whether the range comparisons are numeric then follows the column affinity in
 * SQLite. A bound value must not be null; Android rejects null selection arguments with
 * IllegalArgumentException.
 */
public class MoveDBHelper extends SQLiteOpenHelper {

	/**
	 * Returns an open cursor that the caller must close, or null when no service matches. Rows are
	 * sorted by ServiceName.
	 */
	public Cursor getTariffServices(String edcidLogin, String tariffId) {

		String query1 = "edcidLogin=? AND tariffId=?";
		String args[] = { edcidLogin, tariffId };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("Automatic_TariffsServices", null,
				query1, args, null, null, "ServiceName ASC");

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		return null;
	}

	public Cursor getPackingDetail(String packingDetailId) {

		String query1 = "estimateDetailId=?";
		String args[] = { packingDetailId };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("EstimatePackingDetail", null, query1, args,
				null, null, null, null);

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		return null;
	}

	/**
	 * Returns the Id of the first matching Automatic_Tariff row, or the literal "none" when there
	 * is no match. Callers must compare against that exact string.
	 */
	public String existsTariffInServices(String edcidLogin, String tariffName) {

		String query1 = "edcidLogin =? AND TariffName =? ";
		String args[] = { edcidLogin, tariffName };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("Automatic_Tariff", null, query1, args, null,
				null, null);

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				if (cursor.moveToNext())
					return cursor.getString(cursor.getColumnIndex("Id"));
			}
		}
		return "none";
	}

	/**
	 * The two bounds are bound separately: a row matches when FromWeight <= cubicFoot and ToWeight
	 * >= cubicFoot2. Pass the same value twice to find the bracket that contains one weight.
	 */
	public Cursor getTariffsSeedFilter1(String edcidLogin, String tariffId,
			String seedType, int cubicFoot, int cubicFoot2) {

		String query1 = "edcidLogin=? AND tariffId=? AND SeedType=? AND FromWeight <= ? AND ToWeight >= ?";
		String args[] = { edcidLogin, tariffId, seedType,
				String.valueOf(cubicFoot), String.valueOf(cubicFoot2) };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("Automatic_TariffSeed", null, query1, args,
				null, null, null);

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		return null;
	}

	/**
	 * The nearest bracket that starts below the weight comes first. For cubicFoot 1200 with
	 * brackets starting at 0, 1000 and 2000, the row with FromWeight 1000 is first.
	 */
	public Cursor getTariffsSeedFilter2(String edcidLogin, String tariffId,
			String seedType, int cubicFoot) {

		String query1 = "edcidLogin=? AND tariffId=? AND SeedType=? AND FromWeight< ?";
		String args[] = { edcidLogin, tariffId, seedType,
				String.valueOf(cubicFoot) };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("Automatic_TariffSeed", null, query1, args,
				null, null, "FromWeight DESC");

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		return null;
	}

	/**
	 * The nearest bracket that ends above the weight, ordered by ascending FromWeight. Use this
	 * with getTariffsSeedFilter2 when no bracket contains the weight.
	 */
	public Cursor getTariffsSeedFilter3(String edcidLogin, String tariffId,
			String seedType, int cubicFoot) {
		String query1 = "edcidLogin=? AND tariffId=? AND SeedType=? AND ToWeight> ?";
		String args[] = { edcidLogin, tariffId, seedType,
				String.valueOf(cubicFoot) };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("Automatic_TariffSeed", null, query1, args,
				null, null, "FromWeight ASC");

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		return null;
	}

	public Cursor getTariffType(String edcidLogin) {
		String query1 = "edcidLogin=?";
		String args[] = { edcidLogin };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("Automatic_TariffsFactor", null, query1,
				args, null, null, null);

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		return null;
	}

	public Cursor getTariffFactor(String edcidLogin, String tariffId) {
		String query1 = "edcidLogin=? AND tariffId=?";
		String args[] = { edcidLogin, tariffId };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("Automatic_TariffsFactor", null, query1,
				args, null, null, null);

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		return null;
	}

	/**
	 * The fourth argument is compared with StartDate and the fifth with EndDate. A row matches
	 * when StartDate <= deliverySource and EndDate >= schedule, so both values must be in the
	 * format stored in those columns.
	 */
	public Cursor getTariffFactor(String edcidLogin, String tariffId,
								  String type, String deliverySource, String schedule) {
		String query1 = "edcidLogin=? AND tariffId=? AND Type=? AND StartDate <= ? AND EndDate >= ?";
		String args[] = { edcidLogin, tariffId, type, deliverySource,
				schedule };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("Automatic_TariffsFactor", null, query1,
				args, null, null, null);

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		return null;
	}

	/**
	 * Returns 0 when the zip pair has no row, so the order of the zips matters: fromZip is the
	 * first argument and toZip the second. The cursor is always closed here.
	 */
	public int getMilesByZips(String zipCode, String zipCode2) {
		int miles = 0;
		String query1 = "fromZip=? AND toZip=?";
		String args[] = { zipCode, zipCode2 };
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("ZMiles", null, query1, args, null, null,
				null);
		try {
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					if (cursor.moveToNext()) {
						// The miles column is read as a string and then parsed into an int.
						miles = Integer.valueOf(cursor.getString(cursor
								.getColumnIndex("miles")));
					}
				}

			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return miles;
	}

	/**
	 * The key comes from the Login row whose id equals edcidLogin. An empty string is returned
	 * when there is no row or an SQLiteException occurs.
	 */
	public String getMapQuestKeyByLogin(String edcidLogin) {
		String mapQuest = "";
		String query1 = "id=?";
		String args[] = { edcidLogin };
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("Login", null, query1, args, null, null, null);
		try {
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					if (cursor.moveToNext()) {
						mapQuest = cursor.getString(cursor
								.getColumnIndex("MapQuestKey"));
					}
				}

			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return mapQuest;
	}

	/**
	 * The zipCode is a prefix match: "981" becomes "981%". Any '%' or '_' inside zipCode also acts
	 * as a wildcard. The city is uppercased before an exact comparison, and a null city throws
	 * NullPointerException. With LIMIT 1 and ascending order, only the lowest matching zip is
	 * returned.
	 */
	public Cursor getCityWithZipCodeWA(String zipCode, String city) {
		String query1 = "zipCode like ? and state='WA' and city=?";
		String args[] = { zipCode + "%", city.toUpperCase() };
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("ZipCode", null, query1, args, null, null,
				"zipCode ASC", "1");
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		return null;
	}

	public Cursor getTariffServicesExtraStop(String edcidLogin, String tariffId) {

		String query1 = "edcidLogin=? AND tariffId=? AND SPName=?";
		// The SPName is fixed to EXTRASTOP, so only that service row is returned.
		String args[] = { edcidLogin, tariffId, "EXTRASTOP" };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("Automatic_TariffsServices", null, query1,
				args, null, null, "ServiceName ASC");

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		return null;
	}

	public Cursor getTariffSaveServicePerZIP(String edcidLogin, String edcid,
			String tariffId, String serviceId, String zipCode) {
		String query1 = "edcidLogin=? AND edcid=? AND tariffId=? AND ServiceId=? AND ZipCode=?";
		String args[] = { edcidLogin, edcid, tariffId, serviceId, zipCode };
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("Automatic_SaveService", null, query1, args,
				null, null, null);
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		return null;
	}

	/**
	 * The serviceId argument is matched against SPName, and only rows with _Action 'S' are
	 * included. Unlike most methods here, an empty cursor is returned rather than null, so callers
	 * must check getCount().
	 */
	public Cursor getTariffSaveServicePerSPName(String edcidLogin, String edcid,
			String tariffId, String serviceId) {

		String query1 = "edcidLogin=? AND edcid=? AND tariffId=? AND SPName=? AND _Action=?";
		String args[] = { edcidLogin, edcid, tariffId, serviceId, "S" };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("Automatic_SaveService", null, query1,
				args, null, null, null);

		if (cursor != null) {
			return cursor;
		}
		return null;
	}

	public Cursor getTariffsSeed(String edcidLogin) {

		String query1 = "edcidLogin=?";
		String args[] = { edcidLogin };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("Automatic_TariffSeed", null,
				query1, args, null, null, null);

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		return null;
	}

	/**
	 * Use the same weight and the same miles for both bounds of each range. A row matches only
	 * when it covers both the weight and the distance.
	 */
	public Cursor getTariffLinehauls(String edcidLogin, String tariffId,
			int cubicFoot, int miles) {
		String query1 = "edcidLogin=? AND tariffId=? AND FromWeight <= ? AND ToWeight >= ? AND FromMiles <= ? AND ToMiles >= ?";
		String args[] = { edcidLogin, tariffId, String.valueOf(cubicFoot),
				String.valueOf(cubicFoot), String.valueOf(miles),
				String.valueOf(miles) };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("Automatic_TariffsLinehaul", null, query1,
				args, null, null, null);

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		return null;
	}

	public Cursor getTariffLinehaulsMaxWeight(String edcidLogin,
			String tariffId, int cubicFoot, int miles) {
		// Weight enters this query only through ToWeight = 0. The row is chosen by miles alone,
		// and cubicFoot is never bound.
		String query1 = "edcidLogin=? AND tariffId=? AND ToWeight == 0 AND FromMiles <= ? AND ? <= ToMiles";
		String args[] = { edcidLogin, tariffId, String.valueOf(miles),
				String.valueOf(miles) };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("Automatic_TariffsLinehaul", null, query1,
				args, null, null, null);

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		return null;
	}

	public Cursor getTariffIntraMaxWeight(String edcidLogin, String tariffId,
			int cubicFoot, int miles) {
		// This is the same selection as getTariffLinehaulsMaxWeight, but it reads the intrastate
		// table.
		String query1 = "edcidLogin=? AND tariffId=? AND ToWeight == 0 AND FromMiles <= ? AND ? <= ToMiles";
		String args[] = { edcidLogin, tariffId, String.valueOf(miles),
				String.valueOf(miles) };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("Automatic_TariffIntrastates", null,
				query1, args, null, null, null);

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		return null;
	}

	public Cursor getTariffInstrastate(String edcidLogin, String tariffId,
			int cubicFoot, int miles) {

		String query1 = "edcidLogin=? AND tariffId=? AND FromWeight <= ? AND ToWeight >= ? AND FromMiles <= ? AND ToMiles >= ?";
		String args[] = { edcidLogin, tariffId, String.valueOf(cubicFoot),
				String.valueOf(cubicFoot), String.valueOf(miles),
				String.valueOf(miles) };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("Automatic_TariffIntrastates", null,
				query1, args, null, null, null);

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		return null;

	}

	public Cursor getTariffIntrastateExcess(String edcidLogin, String id,
			int cubicFoot, int miles) {

		// The match is on id rather than tariffId.
		String query1 = "edcidLogin=? AND id=? AND FromWeight <= ? AND ToWeight >= ? AND FromMiles <= ? AND ToMiles >= ?";
		String args[] = { edcidLogin, id, String.valueOf(cubicFoot),
				String.valueOf(cubicFoot), String.valueOf(miles),
				String.valueOf(miles) };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("Automatic_TariffLinehaulWTExcess", null,
				query1, args, null, null, null);

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		return null;
	}

	public Cursor getTariffShorthaul(String edcidLogin, String tariffId,
			int miles, int miles2) {

		// The miles value is compared with FromBase and miles2 with ToBase.
		String query1 = "edcidLogin=? AND tariffId=? AND FromBase <= ? AND ToBase >= ? ";
		String args[] = { edcidLogin, tariffId, String.valueOf(miles),
				String.valueOf(miles2) };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("Automatic_TariffShortHaul", null,
				query1, args, null, null, null);

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		return null;

	}

	public Cursor getTariffSchedule(String edcidLogin, String tariffId,
			String toZip3) {

		String query1 = "edcidLogin=? AND tariffId=? AND ZIP3=? ";
		String args[] = { edcidLogin, tariffId, toZip3 };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("Automatic_TariffSchedule", null,
				query1, args, null, null, null);

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		return null;

	}

	/**
	 * LIMIT 1 with RateCycle DESC picks the row with the highest RateCycle among the matches.
	 * Returns 0 when there is no match. The argument order follows the selection: destinationCity
	 * first, then tariffType.
	 */
	public int getWaterhaulValue(String edcidLogin, String tariffId,
								 String tariffType, String destinationCity, int cubicFoot) {
		int value = 0;
		String query1 = "edcidLogin=? AND tariffId=? AND City=? AND TariffType=? AND FromWeight <= ? AND ToWeight >= ?";
		String args[] = { edcidLogin, tariffId, destinationCity, tariffType,
				String.valueOf(cubicFoot), String.valueOf(cubicFoot) };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("Tariffs_AK_Waterhaul", null, query1,
				args, null, null, "RateCycle DESC", "1");

		try {
			if (cursor != null) {
				if (cursor.moveToNext()) {

					value = cursor.getInt(cursor.getColumnIndex("_Values"));

				}

			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return value;
	}

	/**
	 * Only rows flagged isAutomatic='y' are removed, so manually added detail rows stay. The first
	 * argument is bound to edcid and the second to estimatedId.
	 */
	public void deleteAllEstimatedDetail(String estimate, String edcid,
			String estimatedDetId) {

		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		String args[] = new String[] { estimate, edcid, estimatedDetId };
		db.delete("EstimatedItemDetail",
				"edcid=? AND estimatedId=? AND categoryId=? AND isAutomatic='y'",
				args);
		// Without this call, endTransaction rolls the delete back.
		db.setTransactionSuccessful();
		db.endTransaction();

	}


	public Cursor tariffDescriptionForName(String edcidLogin, String tariffId, String name) {

		String query1 = "edcidLogin=? AND categoryId=? AND name=?";
		String args[] = { edcidLogin, tariffId, name };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("CatalogDescription", null, query1,
				args, null, null, null);

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		return null;
	}

	public Cursor tariffDescriptionForName_FullUnPack(String edcidLogin,
			String tariffId, String name) {

		String query1 = "edcidLogin=? AND categoryId=? AND name=? or name= 'Full Unpack' ";
		String args[] = { edcidLogin, tariffId, name };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("CatalogDescription", null, query1,
				args, null, null, null);

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		return null;
	}

	public Cursor getEstimateItemCategories(String estimatedId,
			String edcidLogin, String tariffId, String id) {

		// The first argument is bound to edcid and the second to estimatedId, in the order of the
		// selection.
		String query2 = "edcid=? AND estimatedId=? AND categoryId=? AND itemId=?";
		String args1[] = { estimatedId, edcidLogin, tariffId, id };
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("EstimatedItemDetail", null, query2,
				args1, null, null, null);

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		return null;
	}

	/**
	 * An empty cursor is returned rather than null when there are no rows, so callers must check
	 * getCount().
	 */
	public Cursor getTariffPacking(String edcidLogin, String tariffId) {

		String query2 = "edcidLogin=? AND tariffId= ?";
		String args1[] = { edcidLogin, tariffId };
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("AutomaticTariffs_Packing", null, query2, args1, null,
				null, null);

		if (cursor != null) {
			return cursor;
		}
		return null;
	}

	public Cursor getTariffPacking(String edcidLogin, String tariffId,
			String packingId, String extra) {
		// The packingId is compared with CartonName and extra with Schedule.
		String query1 = "edcidLogin=? AND tariffId=? AND CartonName =? AND Schedule =?";
		String args[] = { edcidLogin, tariffId, packingId, extra };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("AutomaticTariffs_Packing", null, query1,
				args, null, null, null);

		if (cursor != null) {
			return cursor;
		}
		return null;
	}

	public Cursor getAllTariffSaveService(String edcidLogin, String edcid,
			String tariffId) {
		String query1 = "edcidLogin=? AND edcid=? AND tariffId=?";
		String args[] = { edcidLogin, edcid, tariffId };
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("Automatic_SaveService", null, query1, args,
				null, null, null);
		if (cursor != null) {
			return cursor;
		}
		return null;
	}

	/**
	 * Map keys are case-sensitive: "edcidLogin", "edcid", "tariffId", "serviceId" and "Id". A
	 * missing key gives a null argument, which Android rejects. The log records how many rows were
	 * deleted, 0 when nothing matched.
	 */
	public void deleteTariffSaveService(HashMap<String, String> map) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		String query1 = "edcidLogin=? AND edcid=? AND tariffId=? AND ServiceId=? AND Id=?";
		String args[] = { map.get("edcidLogin"), map.get("edcid"),
				map.get("tariffId"), map.get("serviceId"), map.get("Id") };
		int delete = db.delete("Automatic_SaveService", query1, args);
		Log.d("MoveDBHelper", "delete service: "+delete);
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	public Cursor getTariffSITPD(String edcidLogin, String tariffId,
			int fromWeight, int toWeight, int schedule) {
		// A row matches when FromWeight <= fromWeight and ToWeight >= toWeight. Passing 3000 for
		// both finds the bracket containing 3000.
		String query1 = "edcidLogin=? AND tariffId=? AND FromWeight <=? AND ToWeight >= ? AND Schedule = ?";
		String args[] = { edcidLogin, tariffId, String.valueOf(fromWeight),
				String.valueOf(toWeight), String.valueOf(schedule) };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("AutomaticTariffs_SITPD", null, query1,
				args, null, null, null);

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		return null;
	}

	public Cursor getTariffSITPDMaxWeight(String edcidLogin, String tariffId,
			int fromWeight, int toWeight, int schedule) {
		// Only ToWeight = 0 and Schedule filter here. The fromWeight and toWeight arguments are
		// not bound.
		String query1 = "edcidLogin=? AND tariffId=? AND ToWeight = 0 AND Schedule = ?";
		String args[] = { edcidLogin, tariffId, String.valueOf(schedule) };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("AutomaticTariffs_SITPD", null, query1,
				args, null, null, null);

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		return null;
	}

	public Cursor getTariffShuttleExceptions(String edcidLogin, String tariffId,
			int fromWeight, int toWeight, int schedule, String zipCode) {
		// Weight bounds as in getTariffSITPD, plus an exact match on Zip3.
		String query1 = "edcidLogin=? AND tariffId=? AND FromWeight <=? AND ToWeight >= ? AND Schedule = ? AND Zip3 = ?";
		String args[] = { edcidLogin, tariffId, String.valueOf(fromWeight),
				String.valueOf(toWeight), String.valueOf(schedule), zipCode };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("AutomaticTariffs_ShuttleExceptions", null,
				query1, args, null, null, null);

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		return null;
	}

	public Cursor getTariffServicesCharge(String edcidLogin, String tariffId,
			String serviceId, int tariffType) {
		// The tariffType argument is compared with the Schedule column.
		String query1 = "edcidLogin=? AND tariffId=? AND ServiceId=? AND Schedule=?";
		String args[] = { edcidLogin, tariffId, serviceId,
				String.valueOf(tariffType) };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("Automatic_ServicesCharges", null, query1,
				args, null, null, null);

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		return null;
	}

	public Cursor getTariffServicesCharge(String edcidLogin, String tariffId,
			String serviceId, int fromWeight, int toWeight, int tariffType) {
		String query1 = "edcidLogin=? AND tariffId=? AND ServiceId=? AND Schedule=? AND FromWeight <=? AND ToWeight >= ?";
		String args[] = { edcidLogin, tariffId, serviceId,
				String.valueOf(tariffType), String.valueOf(fromWeight),
				String.valueOf(toWeight) };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("Automatic_ServicesCharges", null, query1,
				args, null, null, null);

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		return null;
	}

	public Cursor getTariffServicesChargeMaxWeight(String edcidLogin,
			String tariffId, String serviceId, int fromWeight, int toWeight,
			int tariffType) {
		// Only ToWeight = 0 and Schedule select the row. The fromWeight and toWeight arguments are
		// not bound.
		String query1 = "edcidLogin=? AND tariffId=? AND ServiceId=? AND Schedule=? AND ToWeight = 0";
		String args[] = { edcidLogin, tariffId, serviceId,
				String.valueOf(tariffType) };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("Automatic_ServicesCharges", null, query1,
				args, null, null, null);

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		return null;
	}

	public Cursor getTariffFactorPerCode(String edcidLogin, String tariffId,
										 String type, int code) {
		String query1 = "edcidLogin=? AND tariffId=? AND Type=? AND Code=?";
		String args[] = { edcidLogin, tariffId, type, String.valueOf(code) };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("Automatic_TariffsFactor", null, query1,
				args, null, null, null);

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		return null;
	}

	public Cursor getTariffFullPack(String edcidLogin, String tariffId,
			int fromWeight, int toWeight, int tariffType) {
		String query1 = "edcidLogin=? AND tariffId=? AND FromWeight <=? AND ToWeight >= ? AND Schedule =?";
		String args[] = { edcidLogin, tariffId, String.valueOf(fromWeight),
				String.valueOf(toWeight), String.valueOf(tariffType) };

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query("AutomaticTariffs_FullPack", null, query1,
				args, null, null, null);

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				return cursor;
			}
		}
		return null;
	}

	/**
	 * The result starts as true and is cleared on every path that finds no row, including a null
	 * cursor or an SQLiteException.
	 */
	public boolean existsCartonFullpack(String edcidLogin) {
		String query1 = "edcidLogin=? and ID='FULLPACK'";
		String args[] = { edcidLogin };
		SQLiteDatabase db = this.getReadableDatabase();
		boolean exists = true;
		Cursor cursor = db.query("CatalogCartons", null, query1, args, null,
				null, null);
		try {
			if (cursor != null) {

				if (cursor.getCount() > 0) {

				} else {
					exists = false;
				}

			} else {
				exists = false;
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
			exists = false;
		} finally {
			// The isClosed check avoids closing a cursor twice.
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}

		return exists;
	}

	/**
	 * Same logic as existsCartonFullpack, for the FULLUNPACK catalog row.
	 */
	public boolean existsCartonFullUnPack(String edcidLogin) {
		String query1 = "edcidLogin=? and ID='FULLUNPACK'";
		String args[] = { edcidLogin };
		SQLiteDatabase db = this.getReadableDatabase();
		boolean exists = true;
		Cursor cursor = db.query("CatalogCartons", null, query1, args, null,
				null, null);
		try {
			if (cursor != null) {

				if (cursor.getCount() > 0) {

				} else {
					exists = false;
				}

			} else {
				exists = false;
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
			exists = false;
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}

		return exists;
	}

	public void deleteFullpackEstimate(String estimateDetailId) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		// Only the FULLPACK item of this estimate detail is deleted. Other packing rows for the
		// same estimate stay.
		String query1 = "estimateDetailId=? and itemId='FULLPACK'";
		String args[] = { estimateDetailId };
		db.delete("EstimatePackingDetail", query1, args);
		db.setTransactionSuccessful();
		db.endTransaction();
	}
}
