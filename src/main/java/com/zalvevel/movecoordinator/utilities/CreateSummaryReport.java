/*
 * Builds an HTML move summary from a template string and the move database for one login and one
 * job identifier. The constructor stores the template and stamps the current date. createReport
 * then cuts the page and five row templates out of the template by their marker tags, and fills
 * one row copy per database record for access, others, bulky items, items and cartons. It computes
 * an estimated weight from room contents, substitutes job, branch and surveyor details, and may
 * write the branch logo to private app storage as logoReport.jpg. Row text piles up in instance
 * fields that createReport never clears, so a second call on the same instance appends to the rows
 * of the first.
 */
package com.zalvevel.movecoordinator.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.zalvevel.movecoordinator.model.MoveDBHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CreateSummaryReport {
	private final String TAG = "SummaryReport";
	private MoveDBHelper dbHelper;
	private Context context;
	private NumberFormat nf;
	private DecimalFormat dfd;
	
	/**
	 * Page bounds: the page runs from the doctype through the closing html tag, and both bounds
	 * are kept in the cut text.
	 */
	private String initPage = "<!doctype html>";
	private String endPage = "</html>";	
	/**
	 * Row template markers: the text between a start marker and its end marker is one row
	 * template. createReport skips each start marker by its length (5, 11, 10, 10 and 9
	 * characters), so those offsets must change if a marker does.
	 */
	private String initRow = "@row@";
	private String endRow = "@rowEnd@";
	private String initRowAccess = "@rowAccess@";
	private String endRowAccess = "@rowAccessEnd@";
	private String initRowOther = "@rowOther@";
	private String endRowOther = "@rowOtherEnd@";
	private String initRowBulky = "@rowBulky@";
	private String endRowBulky = "@rowBulkyEnd@";
	private String initRowItem = "@rowItem@";
	private String endRowItem = "@rowItemEnd@";
	
	/**
	 * row, rowAccess, rowOther, rowBulky and rowItem hold a fresh template copy per record.
	 * itemsRow, access, others, bulkys and items collect the filled rows that later replace the
	 * matching Rows placeholders.
	 */
	private String page = "";
	private String row = "";
	private String rowAccess = "";
	private String rowOther = "";
	private String rowBulky = "";
	private String rowItem = "";
	private String itemsRow = "";
	private String access = "";
	private String others = "";
	private String bulkys = "";
	private String items = "";
	/**
	 * Job details read from the job record. They keep their empty or zero defaults when the job
	 * query returns no rows, and those defaults are what reach the page.
	 */
	private String name = "";
	private String pickupAddress = "";
	private String deliveryAddress = "";
	private String branchId = "";
	private String date = "";	
	private String pickupDate = "";
	private int miles = 0;
	private int progear = 0;
	private int sprogear = 0;
	
	/**
	 * Applied to the local number format, giving thousands grouping and exactly two decimals.
	 */
	private String patternDecimal = "###,##0.00";
	private String edcid_login;
	private String edcid;
	private String report;
	private SharedPreferences sharedPref;
	private String token;
	
	/**
	 * Only stores the arguments and opens the database helper; no query runs until createReport.
	 * date is taken here, so the report shows the day the instance was made, not the day
	 * createReport runs.
	 */
	public CreateSummaryReport(String edcid_login, String edcid, String report, Context context){		
		this.edcid_login = edcid_login;
		this.edcid = edcid;
		this.report = report;
		this.date = getDate();
		dbHelper = new MoveDBHelper(context);		
		this.context = context;
	}

	/**
	 * Runs every query and substitution and returns the finished HTML. The logo file is written as
	 * a side effect and is not part of the returned text.
	 */
	public String createReport(){
		// Runs deletedForReport for each item named by getItemsToDelete before anything is read,
		// so every later query sees the store after those calls.
		for (String item : dbHelper.getItemsToDelete(edcid_login, edcid)) {
        	dbHelper.deletedForReport(edcid_login, edcid, item);
		}
		
		nf = Util.getNumberFormatLocal();
		
		// The cast does not copy, so applying the pattern through dfd also changes nf, which
		// formats the weight later.
		dfd = (DecimalFormat)nf;
        dfd.applyPattern(patternDecimal);
		
		int init = report.indexOf(initPage);
		// Adding 7, the length of the closing html tag, keeps that tag inside the page text.
		int end = report.indexOf(endPage) + 7;
		
		page = report.substring(init, end);		
		
		// ROW Carton ITEM
		init = report.indexOf(initRow) + 5;
		end = report.indexOf(endRow);
		// The start index skips the five characters of the row marker, so row holds only the
		// carton template between its markers.
		row = report.substring(init, end);
		
		// ROW Access ITEM
		init = report.indexOf(initRowAccess) + 11;
		end = report.indexOf(endRowAccess);
		rowAccess = report.substring(init, end);
		
		// ROW Others ITEM
		init = report.indexOf(initRowOther) + 10;
		end = report.indexOf(endRowOther);
		rowOther = report.substring(init, end);
		
		// ROW Bulky ITEM
		init = report.indexOf(initRowBulky) + 10;
		end = report.indexOf(endRowBulky);
		rowBulky = report.substring(init, end);
		
		// ROW Item
		init = report.indexOf(initRowItem) + 9;
		end = report.indexOf(endRowItem);
		rowItem = report.substring(init, end);
				
		String notes = "";
		String notesAux = "";
		
		//notes
		Cursor contentNotes = dbHelper.getNotes(edcid_login, edcid);
		// Each note is followed by a line break so notes stack in one cell; with no notes the
		// placeholder becomes empty.
		if (contentNotes != null){
			while (contentNotes.moveToNext()){				
				notesAux = contentNotes.getString(contentNotes.getColumnIndex("note"));												
				notes = notes + notesAux + "<br/> ";				
			}
		}
		
		if (contentNotes != null) {
			contentNotes.close();
		}
		
		//General Information
		Cursor contentJobInfo = dbHelper.getJobForEDCID(edcid);
		
		// Only the first job row is read; with none, the job fields keep their defaults.
		if (contentJobInfo != null && contentJobInfo.getCount() > 0) {		
			if (contentJobInfo.moveToNext()) {
				name = contentJobInfo.getString(contentJobInfo.getColumnIndex("name"));
				pickupDate = convertDate(contentJobInfo.getString(contentJobInfo.getColumnIndex("pickUpDate")));
	    		pickupAddress = contentJobInfo.getString(contentJobInfo.getColumnIndex("pickUpAddress"));
	    		deliveryAddress = contentJobInfo.getString(contentJobInfo.getColumnIndex("deliveryAddress"));
	    		miles = contentJobInfo.getInt(contentJobInfo.getColumnIndex("miles"));
	    		branchId = contentJobInfo.getString(contentJobInfo.getColumnIndex("branch"));
	    		progear = contentJobInfo.getInt(contentJobInfo.getColumnIndex("progear"));
	    		sprogear = contentJobInfo.getInt(contentJobInfo.getColumnIndex("sprogear"));
			}
		}
		
		if (contentJobInfo != null) {
			contentJobInfo.close();
		}
		
		Cursor contentAccess = dbHelper.getAccessInfo(edcid_login, edcid);
		
		//access
		if (contentAccess != null) {
			
			// Each access row starts from a fresh template copy cut again from report, so filled
			// values of earlier rows are never carried over. The local name hides the field name,
			// so the shipper name is not touched here.
			while (contentAccess.moveToNext()){
				// ROW Access ITEM
				init = report.indexOf(initRowAccess) + 11;
				end = report.indexOf(endRowAccess);
				rowAccess = report.substring(init, end);
				
				String name = contentAccess.getString(contentAccess.getColumnIndex("title"));
				String description = contentAccess.getString(contentAccess.getColumnIndex("description"));
				String descriptionContent = contentAccess.getString(contentAccess.getColumnIndex("contentDescription"));
				String comment = contentAccess.getString(contentAccess.getColumnIndex("comments"));
				
				rowAccess = rowAccess.replace("@accessName@", name);
				rowAccess = rowAccess.replace("@accessDescriptionLabel@", description);
				rowAccess = rowAccess.replace("@accessDescription@", descriptionContent);
				rowAccess = rowAccess.replace("@accessComment@", comment);
				
				access = access + rowAccess;
			}
			contentAccess.close();
			
		}
		
		//others		
		Cursor contentOthers = dbHelper.getOthers(edcid_login, edcid);
		if (contentOthers != null){
			// One row per others record, built from its title and comment the same way as the
			// access rows.
			while (contentOthers.moveToNext()){
				// ROW Others ITEM
				init = report.indexOf(initRowOther) + 10;
				end = report.indexOf(endRowOther);
				rowOther = report.substring(init, end);
				
				String name = contentOthers.getString(contentOthers.getColumnIndex("title"));
				String comment = contentOthers.getString(contentOthers.getColumnIndex("comment"));
				
				rowOther = rowOther.replace("@otherName@", name);
				rowOther = rowOther.replace("@otherComment@", comment);				
			
				others = others + rowOther;
			}
			contentOthers.close();
		}
		else {		
			// ROW Others ITEM
			init = report.indexOf(initRowOther) + 10;
			// With no others cursor, one row with its placeholders blanked is still added, so the
			// section shows a single blank row.
			end = report.indexOf(endRowOther);
			rowOther = report.substring(init, end);
			
			rowOther = rowOther.replace("@otherName@", "");
			rowOther = rowOther.replace("@otherComment@", "");
			
			others = others + rowOther;
		}
		
		//Additional Information
		Cursor additional = dbHelper.getAdditionalInformation(edcid_login, edcid);
		// Only the first additional-information row is used; without one, both extras become empty
		// strings.
		if (additional != null && additional.moveToNext()) {
			String extraPickup = additional.getString(additional.getColumnIndex("extraPickUp"));
			String extraDelivery = additional.getString(additional.getColumnIndex("extraDelivery"));
			
			page = page.replace("@extraPickup@", extraPickup);
			page = page.replace("@extraDelivery@", extraDelivery);
		}
		else {
			page = page.replace("@extraPickup@", "");
			page = page.replace("@extraDelivery@", "");
		}
		
		if (additional != null) {
			additional.close();
		}
		
		// BULKY ITEMS
		Cursor contentBulky = dbHelper.getItemBulky(edcid_login, edcid);
		// For each bulky item, the item name comes from getNamePerItem and its detail rows come
		// from a second query on the same item id.
		if (contentBulky != null) {
			while (contentBulky.moveToNext()){
				String itemId = contentBulky.getString(contentBulky.getColumnIndex("itemId"));
				String perItem = contentBulky.getString(contentBulky.getColumnIndex("editEachItem"));
				int count = contentBulky.getInt(contentBulky.getColumnIndex("count"));
				String namePerItem = dbHelper.getNamePerItem(edcid_login, itemId);
				
				// When editEachItem is "true", every detail row gets its own line with quantity 1.
				// Otherwise only the first detail row is used, and it shows the item's count.
				// Either way a line is written only when that row's noGo value is the string
				// "false".
				if (perItem.equals("true")) {
					//Traer cada bulky
					Cursor contentItem = dbHelper.getItemBulky(edcid_login, edcid, itemId);
					if (contentItem != null) {
						while (contentItem.moveToNext()){
							String noGo = contentItem.getString(contentItem.getColumnIndex("noGo"));
							String itemUUID = contentItem.getString(contentItem.getColumnIndex("itemId"));
							
							if (noGo.equals("false")){
								// ROW Bulky ITEM
								init = report.indexOf(initRowBulky) + 10;
								end = report.indexOf(endRowBulky);
								rowBulky = report.substring(init, end);
							
								// Dimensions are stored as doubles and cut toward zero by the
								// cast, so 4.9 prints as 4.
								int lenght = (int)contentItem.getDouble(contentItem.getColumnIndex("lenght"));
								int width = (int)contentItem.getDouble(contentItem.getColumnIndex("width"));
								int height = (int)contentItem.getDouble(contentItem.getColumnIndex("height"));
								String comment = contentItem.getString(contentItem.getColumnIndex("noteList"));
								
								rowBulky = rowBulky.replace("@bulkyName@", namePerItem);
								rowBulky = rowBulky.replace("@bulkyQty@", "" + 1);
								rowBulky = rowBulky.replace("@bulkyL@", "" + lenght);
								rowBulky = rowBulky.replace("@bulkyW@", "" + width);
								rowBulky = rowBulky.replace("@bulkyH@", "" + height);
								rowBulky = rowBulky.replace("@bulkyComment@", comment);
								
								bulkys = bulkys + rowBulky;
							}
						}
						contentItem.close();
					}
				}
				else {
					//Traer uno solo ó con cantidad
					Cursor contentItem = dbHelper.getItemBulky(edcid_login, edcid, itemId);
					if (contentItem != null) {
						if (contentItem.moveToNext()) {
							// ROW Bulky ITEM
							init = report.indexOf(initRowBulky) + 10;
							end = report.indexOf(endRowBulky);
							rowBulky = report.substring(init, end);
						
							int lenght = (int)contentItem.getDouble(contentItem.getColumnIndex("lenght"));
							int width = (int)contentItem.getDouble(contentItem.getColumnIndex("width"));
							int height = (int)contentItem.getDouble(contentItem.getColumnIndex("height"));
							String comment = contentItem.getString(contentItem.getColumnIndex("noteList"));
							
							String noGo = contentItem.getString(contentItem.getColumnIndex("noGo"));
							
							// A first detail row with any other noGo value means this bulky item
							// gets no line at all.
							if (noGo.equals("false")){
								rowBulky = rowBulky.replace("@bulkyName@", namePerItem);
								rowBulky = rowBulky.replace("@bulkyQty@", "" + count);
								rowBulky = rowBulky.replace("@bulkyL@", "" + lenght);
								rowBulky = rowBulky.replace("@bulkyW@", "" + width);
								rowBulky = rowBulky.replace("@bulkyH@", "" + height);
								rowBulky = rowBulky.replace("@bulkyComment@", comment);
								
								bulkys = bulkys + rowBulky;																
							}
						}
						contentItem.close();
					}
				}
			}
			contentBulky.close();
		}
		
		Cursor contentItem = dbHelper.getItem(edcid_login, edcid);
		
		if (contentItem != null) {
			while (contentItem.moveToNext()) {
				String itemId = contentItem.getString(contentItem.getColumnIndex("itemId"));				
				String perItem = contentItem.getString(contentItem.getColumnIndex("editEachItem"));				
				int count = contentItem.getInt(contentItem.getColumnIndex("count"));
				String namePerItem = dbHelper.getNamePerItem(edcid_login, itemId);
				
				// Items with a count of zero or less, or with an editEachItem value other than
				// "true" or "false", add no row. Per-unit rows show quantity 1 and each unit's own
				// note. A grouped item shows its count once, with the note of its first detail
				// row. For example, count 3 with editEachItem "false" gives a single row with
				// quantity 3.
				if (perItem.equals("true") && count > 0) {					
					//Traer cada item
					Cursor contentItemInfo = dbHelper.getItemPerReport(edcid_login, edcid, itemId);
					if (contentItemInfo != null) {
						while (contentItemInfo.moveToNext()){
							init = report.indexOf(initRowItem) + 9;
							end = report.indexOf(endRowItem);
							rowItem = report.substring(init, end);	
							
							String noGo = contentItemInfo.getString(contentItemInfo.getColumnIndex("noGo"));						
														
							String comment = contentItemInfo.getString(contentItemInfo.getColumnIndex("noteList"));
							
							// Units whose noGo is not "false" are left out of the listing.
							if (noGo.equals("false")){
								rowItem = rowItem.replace("@itemName@", namePerItem);
								rowItem = rowItem.replace("@itemQty@", "" + 1);							
								rowItem = rowItem.replace("@itemComment@", comment);
									
								items = items + rowItem;		
							}
						}
						contentItemInfo.close();
					}
				}
				else if (perItem.equals("false") && count > 0) {
					//Traer uno solo ó con cantidad
					Cursor contentItemInfo = dbHelper.getItemPerReport(edcid_login, edcid, itemId);										
										
					// This copy is replaced below when a detail row exists; without a detail row
					// nothing is appended.
					init = report.indexOf(initRowItem) + 9;
					end = report.indexOf(endRowItem);
					rowItem = report.substring(init, end);
					
					if (contentItemInfo != null) {							
						if (contentItemInfo.moveToNext()) {
							// ROW Item
							init = report.indexOf(initRowItem) + 9;
							end = report.indexOf(endRowItem);
							rowItem = report.substring(init, end);							
									
							String comment = contentItemInfo.getString(contentItemInfo.getColumnIndex("noteList"));										
						
							rowItem = rowItem.replace("@itemName@", namePerItem);
							rowItem = rowItem.replace("@itemQty@", "" + count);					
							rowItem = rowItem.replace("@itemComment@", comment);
									
							items = items + rowItem;																
							
						}
						contentItemInfo.close();
					}
				}
			}
			contentItem.close();
		}
		
		// ROW Carton ITEM
		Cursor contentPackDetails = dbHelper.getPackDetailsForReport(edcid_login, edcid);
		
		// Totals across all cartons, put into the page after the loop; an empty or missing pack
		// cursor puts zeros instead.
		int totalCP = 0, totalPBO = 0, totalCartons = 0;
		
		if (contentPackDetails != null && contentPackDetails.getCount() > 0) {
			while(contentPackDetails.moveToNext()){
				// ROW Carton ITEM
				init = report.indexOf(initRow) + 5;
				end = report.indexOf(endRow);
				row = report.substring(init, end);
								
				String itemId = contentPackDetails.getString(contentPackDetails.getColumnIndex("itemId"));
				
				String nameCarton = dbHelper.getNamePerCarton(edcid_login, itemId);
				
				Cursor contentItems = dbHelper.getItemDetailsPack(edcid_login, edcid, itemId);
				
				if (contentItems != null) {
					int CP = 0, PBO = 0;
					
					while (contentItems.moveToNext()){
						String typePackage = contentItems.getString(contentItems.getColumnIndex("typePackage"));
						// Only CP and PBO are counted, and other package types leave both tallies
						// unchanged. For example, three CP rows and two PBO rows give a carton
						// total of 5 and add 3, 2 and 5 to the page totals.
						if (typePackage.equals("CP")){
							CP = CP + 1;
						}
						else {
							if (typePackage.equals("PBO")){
								PBO = PBO + 1;
							}
						}
					}
					
					row = row.replace("@cartonName@", "" + nameCarton);
					row = row.replace("@cartonCP@", "" + CP);
					row = row.replace("@cartonPBO@", "" + PBO);
					int total = CP + PBO;
					row = row.replace("@cartonTotal@", "" + total);
					
					itemsRow = itemsRow + row;
					
					totalCP = totalCP + CP;
					totalPBO = totalPBO + PBO;
					totalCartons = totalCartons + total;
					contentItems.close();
				}
			}
			
			page = page.replace("@totalCP@", "" + totalCP);
			page = page.replace("@totalPBO@", "" + totalPBO);
			page = page.replace("@totalCartons@", "" + totalCartons);
		}
		else {
			page = page.replace("@totalCP@", "" + 0);
			page = page.replace("@totalPBO@", "" + 0);
			page = page.replace("@totalCartons@", "" + 0);
		}
		
		if (contentPackDetails != null) {
			contentPackDetails.close();
		}
		
		double cubicFeet = 0;
		
		double encuentra_weight = 0;
		
		//Get estimate weight;
		double estimateWeight = 0;
		double addWeight = 0;
		
		Cursor contentDensity = dbHelper.getDensity(edcid_login, edcid);
		if (contentDensity != null && contentDensity.getCount() > 0) {
			if (contentDensity.moveToNext()) {
				// estimateWeight comes from the cubicFeet column and multiplies every counted
				// cubic foot. With no density row it stays 0, so the room sum is 0 too.
				estimateWeight = contentDensity.getDouble(contentDensity.getColumnIndex("cubicFeet"));
				addWeight = contentDensity.getDouble(contentDensity.getColumnIndex("addWeight"));
			}
		}
		
		if (contentDensity != null) {
			contentDensity.close();
		}
		
		// Get cubicfeet from rooms.
		Cursor contentRooms = dbHelper.getRoomsForCubeReport(edcid_login, edcid);
		
		// The weight is set only when at least one room row exists. Otherwise it stays 0, even if
		// addWeight or the pro gear values are non-zero.
		if (contentRooms != null && contentRooms.getCount() > 0) {
			while (contentRooms.moveToNext()) {
				String roomId = contentRooms.getString(contentRooms.getColumnIndex("roomId"));
				String roomName = dbHelper.getRoomName(edcid_login, roomId);								
				
				Cursor contentItems = dbHelper.getItemsDetailsPack(edcid_login, edcid, roomId);
								
				if (contentItems != null && contentItems.getCount() > 0) {
					while (contentItems.moveToNext()) {
						String itemId = contentItems.getString(contentItems.getColumnIndex("itemId"));
						String typePacking = contentItems.getString(contentItems.getColumnIndex("typePackage"));
						double cFeetItem = contentItems.getDouble(contentItems.getColumnIndex("cubicFeet"));
						String nameItem = dbHelper.getNamePerCarton(edcid_login, itemId);
						
						// count is the number of rows the count query returns for this room, item,
						// size and package type; a null cursor counts as 0.
						Cursor countItems = dbHelper.getCountItemsDetailsPack(edcid_login, edcid, roomId, itemId, cFeetItem, typePacking,"false");
						int count = 0;
						if (countItems != null) {
							count = countItems.getCount();
							countItems.close();
						}
						
						// Each detail row adds size times count times the density value. For
						// example, 3 cubic feet, a count of 2 and a density value of 7 add 42.
						cubicFeet = cubicFeet + (cFeetItem * count * estimateWeight);
					}
				}
				
				if (contentItems != null) {
					contentItems.close();
				}
				
				Cursor contentItemsItem = dbHelper.getItemsDetailsItem(edcid_login, edcid, roomId);
								
				if (contentItemsItem != null && contentItemsItem.getCount() > 0) {
					while (contentItemsItem.moveToNext()) {
						String itemId = contentItemsItem.getString(contentItemsItem.getColumnIndex("itemId"));						
						double cFeetItem = contentItemsItem.getDouble(contentItemsItem.getColumnIndex("cubicFeet"));						
						
						// Plain items and, below, bulky items feed the same running sum by the
						// same rule, just without a package type in the count query.
						Cursor countItems = dbHelper.getCountItemsDetailsItem(edcid_login, edcid, roomId, itemId, cFeetItem,"false");
						int count = 0;
						if (countItems != null) {
							count = countItems.getCount();
							countItems.close();
						}
						
						cubicFeet = cubicFeet + (cFeetItem * count * estimateWeight);
					}
				}
				
				if (contentItemsItem != null) {
					contentItemsItem.close();
				}
				
				Cursor contentItemsBulky = dbHelper.getItemsDetailsBulky(edcid_login, edcid, roomId);
								
				if (contentItemsBulky != null && contentItemsBulky.getCount() > 0) {
					while (contentItemsBulky.moveToNext()) {
						String itemId = contentItemsBulky.getString(contentItemsBulky.getColumnIndex("itemId"));						
						double cFeetItem = contentItemsBulky.getDouble(contentItemsBulky.getColumnIndex("cubicFeet"));						
						
						Cursor countItems = dbHelper.getCountItemsDetailsBulky(edcid_login, edcid, roomId, itemId, cFeetItem,"false");
						int count = 0;
						if (countItems != null) {
							count = countItems.getCount();
							countItems.close();
						}
						
						cubicFeet = cubicFeet + (cFeetItem * count * estimateWeight);
					}
				}
				
				if (contentItemsBulky != null) {
					contentItemsBulky.close();
				}
			}
			// Final weight is the room sum plus addWeight plus both pro gear figures. For example,
			// 42 + 100 + 500 + 0 gives 642, which prints with two decimals through nf.
			double proGearFinal = progear + sprogear;
			encuentra_weight = encuentra_weight + (cubicFeet + addWeight + proGearFinal);
		}
		if (contentRooms != null) {
			contentRooms.close();
		}
		
		// The row placeholders are filled only after every section has been built from its cursor.
		page = page.replace("@notes@", notes);
		page = page.replace("@accessRows@", access);
		page = page.replace("@otherRows@", others);
		page = page.replace("@bulkyRows@", bulkys);
		page = page.replace("@itemRows@", items);
		page = page.replace("@cartonRows@", itemsRow);
		page = page.replace("@weight@", "" + nf.format(encuentra_weight));				
		
		Cursor contentSurveyors = dbHelper.getLogin();
		
		String username = "";
		String companyName = "";
		
		// The branch alias supplies the company name; when no branch row matches, companyName
		// stays empty.
		Cursor contentCorrentBranch = dbHelper.getBranches(edcid_login, branchId);
		if (contentCorrentBranch == null || contentCorrentBranch.getCount() <= 0) {
			if (contentSurveyors != null && contentSurveyors.getCount() > 0) {
				contentSurveyors.moveToNext();
			}
		}
		
		if (contentCorrentBranch != null && contentCorrentBranch.getCount() > 0) {
			if (contentCorrentBranch.moveToNext()) {				
				companyName = contentCorrentBranch.getString(contentCorrentBranch.getColumnIndex("alias"));
			}
		}
		
		if (contentSurveyors != null && contentSurveyors.getCount() > 0) {
			// username joins the first and last name of the first login row; with no login rows it
			// stays empty.
			if (contentSurveyors.moveToFirst()) {
				username = contentSurveyors.getString(contentSurveyors.getColumnIndex("firstname")) + " " 
						+ contentSurveyors.getString(contentSurveyors.getColumnIndex("lastname"));
			}
		}
				
		if (contentSurveyors != null) {
			contentSurveyors.close();
		}
		if (contentCorrentBranch != null) {
			contentCorrentBranch.close();
		}
		
		page = page.replace("@shipperName@", name);
		page = page.replace("@username@", username);
		page = page.replace("@pickupDate@", pickupDate);
		page = page.replace("@pickupAddress@", pickupAddress);
		page = page.replace("@deliveryAddress@", deliveryAddress);
		if (page.contains("@miles@")) {
			page = page.replace("@miles@", miles+"");
		}
		page = page.replace("@companyName@", companyName);
		page = page.replace("@date@", date);	
		// Turns plain br tags into self-closing ones, including any that arrived inside
		// substituted text such as notes or comments.
		page = page.replace("<br>", "<br />");
		
		
		// The surveyor name is looked up only when the template asks for it.
		if (page.contains("@surveyor@")) {
			page = page.replace("@surveyor@", dbHelper.getSurveyorNameByEDCID(edcid_login));
		}	
		
		
		
		// The logo file is produced only when the template refers to it by that file name.
		if (page.contains("logoReport.jpg")) {
			Cursor contentLogo = null;
			
			Log.d(TAG, "BranchId: " + branchId);
			
			// An empty branchId skips both lookups, so no logo is written. The general logo is
			// tried only when the branch lookup returns null.
			if (!branchId.equals("")) {
				contentLogo = dbHelper.getLogoByBranch(edcid_login, branchId);
				if (contentLogo == null) {
					contentLogo = dbHelper.getLogo(edcid_login);
				}
			}
			
			try {
				
				if (contentLogo != null && contentLogo.getCount() > 0) {
					if (contentLogo.moveToNext()) {
						String imageBytes = contentLogo.getString(contentLogo.getColumnIndex("logo"));
						
						String root = context.getFilesDir().toString();
						Log.d(TAG, root);
	    				
						try {				
	
	    					// The logo is stored as Base64 text. It is decoded to bytes, then to a
	    					// Bitmap, and re-encoded as JPEG at quality 100.
	    					byte[] decodedString = Base64.decode(imageBytes, Base64.DEFAULT);
	    					Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
	    					
	    					File file = new File(root, "logoReport.jpg");
	    						    					
	    					// Any existing file is removed before writing. openFileOutput writes
	    					// to the same private files directory that root names, so the new file
	    					// replaces the old one.
	    					if (file.exists()){
	    						file.delete();
	    					}
	                        
	                        FileOutputStream outStream;
	    				    String fileName = "logoReport.jpg";

	    				    outStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
	    				    try {
	    				    	decodedByte.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
	    				    } finally {
	    				    	outStream.close();
	    				    }
	    				} catch (Exception e) {
	    					// Decode or write errors are printed and ignored, so the page is still
	    					// returned.
	    					e.printStackTrace();
	    					
	    				}
					}
				}
				
				
			} catch (SQLiteException e) {
				e.printStackTrace();
			} finally {
				// The logo cursor is closed whatever happened inside the try.
				if (contentLogo != null) {
					contentLogo.close();
				}
			}
			
		}
		
		return page;
		
	}
	
	/**
	 * Current date from the device clock as MM-dd-yyyy, with US locale.
	 */
	public String getDate() {
        Calendar actual = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
        return simpleDateFormat.format(actual.getTime());
    }
	
	/**
	 * Parses a 14-digit timestamp laid out as yyyyMMddHHmmss and reformats it as MM-dd-yyyy,
	 * dropping the time. Text that fails to parse yields an empty string.
	 */
	public String convertDate(String date) {
		SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);        
		Date d;
		String dt = "";
		try {
			d = fmt.parse(date);
			SimpleDateFormat fmtOut = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
			dt = fmtOut.format(d);
		} catch (ParseException e) {
			e.printStackTrace();
		}	
    	
		return dt;		
	}
	
}
