package com.zalvevel.movecoordinator.utilities;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.model.inventory.report.Pages;
import com.zalvevel.movecoordinator.model.inventory.report.itemContainer;
import com.zalvevel.movecoordinator.model.inventory.report.itemsFirearms;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryItem;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Generates the inventory report's content from the local SQLite database values.
 */
public class CreateInventoryReport {
    private MoveDBHelper dbHelper;
    private String edcid;
    private String edcid_login;
    private String TAG = "CreateInventoryReport";

    /**
     * Builds the map used for the PDF. It holds numbered page keys mapped to row lists, "page_pgy"
     * and "page_pgn" for progear, and "pages" listing the Pages entries in output order.
     */
    public HashMap<String, Object> getDataToPdf() {
        HashMap<String, Object> DataToPdf = new HashMap<>();
        List<Pages> pages = new ArrayList<>();
        try {
            Cursor misc = dbHelper.getJobForEDCID(edcid);
            HashMap<String, String> data_report = new HashMap<>();
            try {
                if (misc != null) {
                    if (misc.moveToNext()) {

                        String reference = misc.getString(misc.getColumnIndex("reference"));
                        String firstName = misc.getString(misc.getColumnIndex("FirstName"));
                        String lastName = misc.getString(misc.getColumnIndex("LastName"));
                        String pickUP = misc.getString(misc.getColumnIndex("pickUpAddress"));
                        String delivery = misc.getString(misc.getColumnIndex("deliveryAddress"));
                        String origin = misc.getString(misc.getColumnIndex("OriginAgent"));
                        String Name = firstName + " " + lastName;

                        data_report.put("reference", reference);
                        data_report.put("shipperName", Name);
                        data_report.put("originAgent", origin);
                        data_report.put("pickupAddress", pickUP);
                        data_report.put("deliveryAddress", delivery);
                    }
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally {
                if (misc != null) {
                    misc.close();
                }
            }

            List<InventoryItem> NGOItems = new ArrayList<>();
            List<InventoryItem> HVItems = new ArrayList<>();
            List<InventoryItem> FAItems = new ArrayList<>();
            List<InventoryItem> SPyes = new ArrayList<>();
            List<InventoryItem> SPnot = new ArrayList<>();

            // Each row of this cursor becomes one InventoryItem. Column names must match the query
            // exactly, because getColumnIndex is looked up by name.
            Cursor invetory = dbHelper.getInventoryItemsGroups(edcid_login, edcid);
            String id = "";
            String lot = "";
            String sticker = "";
            String room = "";
            String item = "";
            String color = "";
            String hv = "";
            String fa = "";
            String ngo = "";
            String pbo = "";
            String cp = "";
            String sp = "";
            String bw = "";
            String cd = "";
            String dbo = "";
            String mcu = "";
            String pb = "";
            String pe = "";
            String pp = "";
            String conditions = "";
            String contents = "";
            String notes = "";
            String seal = "";
            String weight = "";
            String typeItem = "";
            String isColorTV = "";
            try {
                if (invetory != null) {
                    if (invetory.getCount() > 0) {
                        while (invetory.moveToNext()) {
                            id = invetory.getString(invetory.getColumnIndex("id"));
                            sticker = invetory.getString(invetory.getColumnIndex("sticker"));
                            lot = invetory.getString(invetory.getColumnIndex("lot"));
                            color = invetory.getString(invetory.getColumnIndex("color"));
                            // room takes the itemId column and item takes the roomId column.
                            // Below, item drives the room name lookup and room drives the item
                            // name lookup.
                            room = invetory.getString(invetory.getColumnIndex("itemId"));
                            item = invetory.getString(invetory.getColumnIndex("roomId"));
                            hv = invetory.getString(invetory.getColumnIndex("hv"));
                            fa = invetory.getString(invetory.getColumnIndex("fa"));
                            ngo = invetory.getString(invetory.getColumnIndex("ngo"));
                            pbo = invetory.getString(invetory.getColumnIndex("pbo"));
                            cp = invetory.getString(invetory.getColumnIndex("cp"));
                            sp = invetory.getString(invetory.getColumnIndex("sp"));
                            conditions = invetory.getString(invetory.getColumnIndex("conditions"));
                            contents = invetory.getString(invetory.getColumnIndex("contents"));
                            seal = invetory.getString(invetory.getColumnIndex("seal"));
                            weight = invetory.getString(invetory.getColumnIndex("weight"));
                            notes = invetory.getString(invetory.getColumnIndex("notes"));
                            typeItem = invetory.getString(invetory.getColumnIndex("typeItem"));
                            bw = invetory.getString(invetory.getColumnIndex("bw"));
                            isColorTV = invetory.getString(invetory.getColumnIndex("isColorTV"));
                            cd = invetory.getString(invetory.getColumnIndex("cd"));
                            dbo = invetory.getString(invetory.getColumnIndex("dbo"));
                            mcu = invetory.getString(invetory.getColumnIndex("mcu"));
                            pb = invetory.getString(invetory.getColumnIndex("pb"));
                            pe = invetory.getString(invetory.getColumnIndex("pe"));
                            pp = invetory.getString(invetory.getColumnIndex("pp"));


                            // The alias stored for this job is tried first. When it is "", the
                            // general room name for the login is used.
                            String roomName = dbHelper.getAliasRoomNameInventory(edcid_login, edcid, item);

                            if (roomName.equals("")) {
                                roomName = dbHelper.getRoomName(edcid_login, item);
                            }
                            String IndexName = "";
                            // A null or blank itemId leaves IndexName as "". Otherwise the
                            // per-item name is tried first, then the carton name.
                            if (room != null) {
                                if (!room.trim().equals("")) {
                                    IndexName = dbHelper.getNamePerItem(edcid_login, room);
                                    if (IndexName.equals("")) {
                                        IndexName = dbHelper.getNamePerCarton(edcid_login, room);

                                    }
                                }
                            }


                            InventoryItem mcdata = new InventoryItem(id, roomName, IndexName, color, lot, sticker, hv, fa, ngo, cp, pbo, sp, bw, isColorTV, cd, dbo, mcu, pb, pe, pp, conditions, contents, seal, weight, notes);

                            // NGOItems receives every row, whatever its ngo value. The HV, FA and
                            // progear lists get separate copies of the flagged rows. The
                            // comparisons lower-case the value first, so "YES" also matches. A
                            // null hv, fa, typeItem or sp throws NullPointerException, which only
                            // the outer catch takes.
                            NGOItems.add(mcdata);
                            if (hv.toLowerCase().equals("yes")) {
                                HVItems.add(new InventoryItem(id, roomName, IndexName, color, lot, sticker, hv, fa, ngo, cp, pbo, sp, bw, isColorTV, cd, dbo, mcu, pb, pe, pp, conditions, contents, seal, weight, notes));
                            }
                            if (fa.toLowerCase().equals("yes")) {
                                FAItems.add(new InventoryItem(id, roomName, IndexName, color, lot, sticker, hv, fa, ngo, cp, pbo, sp, bw, isColorTV, cd, dbo, mcu, pb, pe, pp, conditions, contents, seal, weight, notes));
                            }
                            // Progear items whose sp is neither "yes" nor "no" go into neither
                            // progear list.
                            if (typeItem.toLowerCase().equals("progear")) {
                                if (sp.toLowerCase().equals("yes")) {
                                    SPyes.add(new InventoryItem(id, roomName, IndexName, color, lot, sticker, hv, fa, ngo, cp, pbo, sp, bw, isColorTV, cd, dbo, mcu, pb, pe, pp, conditions, contents, seal, weight, notes));
                                }
                            }
                            if (typeItem.toLowerCase().equals("progear")) {
                                if (sp.toLowerCase().equals("no")) {
                                    SPnot.add(new InventoryItem(id, roomName, IndexName, color, lot, sticker, hv, fa, ngo, cp, pbo, sp, bw, isColorTV, cd, dbo, mcu, pb, pe, pp, conditions, contents, seal, weight, notes));
                                }
                            }


                        }

                    }

                }
            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally {
                if (invetory != null) {
                    if (!invetory.isClosed()) {
                        invetory.close();
                    }

                }
            }

            // Page numbers start at 1 and increase across every section.
            int count = 1;

            // Each pass takes one run of consecutive stickers; the rest is handled in the next pass.
            while (NGOItems.size() != 0) {
                int prevSticker = 0;
                List<InventoryItem> page = new ArrayList<>();
                List<InventoryItem> pageFirst = new ArrayList<>();
                String previousColor = "";
                String previousLot = "";
                for (InventoryItem itemNgo : NGOItems) {
                    String idItem = itemNgo.getId();
                    String stickerItem = itemNgo.getSticker();
                    String lotItem = itemNgo.getLot();
                    String colorItem = itemNgo.getColor();
                    String IndexName = itemNgo.getItemId();


                    String roomItem = itemNgo.getRoomId();
                    String hvItem = itemNgo.getHv();
                    String faItem = itemNgo.getFa();
                    String ngoItem = itemNgo.getNgo();
                    String pboItem = itemNgo.getPbo();
                    String cpItem = itemNgo.getCp();
                    String spItem = itemNgo.getSp();
                    String bwItem = itemNgo.getBw();
                    String cItem = itemNgo.getC();
                    String cdItem = itemNgo.getCd();
                    String dboItem = itemNgo.getDbo();
                    String mcuItem = itemNgo.getMcu();
                    String pbItem = itemNgo.getPb();
                    String peItem = itemNgo.getPe();
                    String ppItem = itemNgo.getPp();
                    String conditionsItem = itemNgo.getConditions();
                    String contentsItem = itemNgo.getContents();
                    String sealItem = itemNgo.getSeal();
                    String weightItem = itemNgo.getWeight();
                    String notesItem = itemNgo.getNotes();

                    // A non-empty page means a run is already open. previousColor and previousLot
                    // are set only from the run's first item, which is enough because every later
                    // member must match them.
                    if (page.size() != 0) {
                        if (colorItem.equals(previousColor)) {
                            if (lotItem.equals(previousLot)) {

                                // The sticker must parse as an integer. A non-numeric sticker
                                // throws NumberFormatException, which only the outer catch takes,
                                // so every section not yet built is left out of the returned map.
                                // The same applies wherever a sticker is parsed in this method.
                                if (Integer.valueOf(stickerItem) - 1 == prevSticker) {
                                    String print = "";
                                    prevSticker = Integer.valueOf(stickerItem);
                                    // CP takes precedence over PBO; only one of the two is printed
                                    // even when both are "yes".
                                    if (cpItem.toLowerCase().equals("yes")) {
                                        print += "CP ";
                                    } else if (pboItem.toLowerCase().equals("yes")) {
                                        print += "PBO ";
                                    }

                                    if (hvItem.toLowerCase().equals("yes")) {
                                        print += "HV ";
                                    }
                                    // A seal of "0" or "" is skipped. When the seal is the first
                                    // token it gets no "~" and no trailing space, so a following
                                    // flag is appended directly, as in "12BW ". Otherwise "~12 "
                                    // is appended. Example: CP yes, HV yes, seal "12" and contents
                                    // "Books" give "CP HV ~12 ~Books".
                                    if (!sealItem.equals("0") && sealItem.length() > 0) {
                                        if (print.equals("") && print.length() <= 0) {
                                            print = print + sealItem;
                                        } else {
                                            print += "~" + sealItem;
                                            print += " ";
                                        }
                                    }
                                    if (bwItem != null && bwItem.toLowerCase().equals("yes")) {
                                        print += "BW ";
                                    }
                                    if (cItem != null && cItem.toLowerCase().equals("yes")) {
                                        print += "C ";
                                    }
                                    if (cdItem != null && cdItem.toLowerCase().equals("yes")) {
                                        print += "CD ";
                                    }
                                    if (dboItem != null && dboItem.toLowerCase().equals("yes")) {
                                        print += "DBO ";
                                    }
                                    if (mcuItem != null && mcuItem.toLowerCase().equals("yes")) {
                                        print += "MCU ";
                                    }
                                    if (pbItem != null && pbItem.toLowerCase().equals("yes")) {
                                        print += "PB ";
                                    }
                                    if (peItem != null && peItem.toLowerCase().equals("yes")) {
                                        print += "PE ";
                                    }
                                    if (ppItem != null && ppItem.toLowerCase().equals("yes")) {
                                        print += "PP ";
                                    }
                                    // Weight is added only for items that continue a run. The
                                    // branch for a run's first item has no weight step, so its
                                    // label never shows the weight.
                                    if (!weightItem.equals("0") && weightItem.length() > 0) {
                                        if (print.equals("") && print.length() <= 0) {
                                            print = print + weightItem;
                                        } else {
                                            print += "~" + weightItem;
                                        }
                                    }
                                    if (!contentsItem.equals("") && contentsItem.length() > 0) {
                                        if (print.equals("") && print.length() <= 0) {
                                            print = print + contentsItem;
                                        } else {
                                            print += "~" + contentsItem;
                                        }
                                    }
                                    // Rows that continue a run read their conditions from
                                    // getInventoryConditionsDetail2. The first row of a run uses
                                    // getInventoryConditionsDetail, and HV rows use
                                    // getInventoryConditionsDetail3.
                                    Cursor cur3 = dbHelper.getInventoryConditionsDetail2(edcid_login, edcid, idItem);
                                    String conditionDetail = "";
                                    try {
                                        if (cur3 != null) {
                                            while (cur3.moveToNext()) {
                                                String damageDetail = cur3.getString(cur3.getColumnIndex("damage"));
                                                String locationDetail = cur3.getString(cur3.getColumnIndex("location"));
                                                // damage must have at least 3 characters. Otherwise
                                                // substring throws StringIndexOutOfBoundsException,
                                                // which this catch does not take; the finally block
                                                // still closes cur3, and the outer catch ends the
                                                // report. Worked example: damage "ABCDE" gives
                                                // "ABC", and "AB=X" gives "AB " trimmed to "AB".
                                                // Several rows are joined with "; ".
                                                String col = damageDetail.substring(0, 3);

                                                if (col.contains("=")) {
                                                    col = col.replace("=", " ");
                                                }
                                                col = col.trim();

                                                if (!conditionDetail.equals("")) {
                                                    if (conditionDetail.length() > 0) {
                                                        conditionDetail += "; ";
                                                        conditionDetail += col;
                                                    } else {
                                                        conditionDetail += col;
                                                    }
                                                } else {
                                                    conditionDetail += col;
                                                }
                                                // Each comma-separated location is cut to its first
                                                // 3 characters, so each one must be at least that
                                                // long. Example: location "XY12,ZZZ" gives "XY1 -
                                                // ZZZ". Together with damage "ABCDE" the row reads
                                                // "ABC/XY1 - ZZZ".
                                                String[] values = locationDetail.split(",");
                                                int len = values.length;
                                                String row = "";
                                                for (int i = 0; i < len; i++) {
                                                    String id7 = values[i];
                                                    String inv7 = id7.substring(0, 3);
                                                    if (inv7.contains("=")) {
                                                        inv7 = inv7.replace("=", " ");
                                                    }
                                                    inv7 = inv7.trim();
                                                    if (!row.equals("")) {
                                                        if (row.length() > 0) {
                                                            row += " - ";
                                                            row += inv7;
                                                        } else {
                                                            row += inv7;
                                                        }

                                                    } else {
                                                        row += inv7;
                                                    }
                                                }
                                                conditionDetail += "/" + row;
                                            }
                                        }
                                    } catch (SQLiteException e) {
                                        e.printStackTrace();
                                    } finally {
                                        if (cur3 != null) {
                                            cur3.close();
                                        }
                                    }
                                    // An empty conditionDetail leaves print unchanged. Otherwise
                                    // it is appended after "~", or without "~" when print is still
                                    // empty.
                                    if (conditionDetail.equals("") && conditionDetail.length() <= 0) {
                                        print = print + conditionDetail;
                                    } else {
                                        if (print.equals("") && print.length() <= 0) {
                                            print = print + conditionDetail;
                                        } else {
                                            print += "~" + conditionDetail;

                                        }


                                    }
                                    // The composed label is passed in the conditions position, so
                                    // page rows carry the display text there instead of the raw
                                    // conditions column.
                                    page.add(new InventoryItem(idItem, roomItem, IndexName, colorItem, lotItem, stickerItem, hvItem, faItem, ngoItem, cpItem, pboItem, spItem, bwItem, cItem, cdItem, dboItem, mcuItem, pbItem, peItem, ppItem, print, contentsItem, sealItem, weightItem, notesItem));
                                } else {
                                    // Deferred copies keep the raw conditions, so the label can be
                                    // built again when the item is placed in a later pass.
                                    pageFirst.add(new InventoryItem(idItem, roomItem, IndexName, colorItem, lotItem, stickerItem, hvItem, faItem, ngoItem, cpItem, pboItem, spItem, bwItem, cItem, cdItem, dboItem, mcuItem, pbItem, peItem, ppItem, conditionsItem, contentsItem, sealItem, weightItem, notesItem));
                                }
                            } else {
                                pageFirst.add(new InventoryItem(idItem, roomItem, IndexName, colorItem, lotItem, stickerItem, hvItem, faItem, ngoItem, cpItem, pboItem, spItem, bwItem, cItem, cdItem, dboItem, mcuItem, pbItem, peItem, ppItem, conditionsItem, contentsItem, sealItem, weightItem, notesItem));

                            }
                        } else {
                            pageFirst.add(new InventoryItem(idItem, roomItem, IndexName, colorItem, lotItem, stickerItem, hvItem, faItem, ngoItem, cpItem, pboItem, spItem, bwItem, cItem, cdItem, dboItem, mcuItem, pbItem, peItem, ppItem, conditionsItem, contentsItem, sealItem, weightItem, notesItem));

                        }

                    } else {
                        String print = "";
                        prevSticker = Integer.valueOf(stickerItem);
                        if (cpItem.toLowerCase().equals("yes")) {
                            print += "CP ";
                        } else if (pboItem.toLowerCase().equals("yes")) {
                            print += "PBO ";
                        }

                        if (hvItem.toLowerCase().equals("yes")) {
                            print += "HV ";
                        }
                        if (!sealItem.equals("0") && sealItem.length() > 0) {
                            if (print.equals("") && print.length() <= 0) {
                                print = print + sealItem;
                            } else {
                                print += "~" + sealItem;
                                print += " ";
                            }
                        }
                        if (bwItem != null && bwItem.toLowerCase().equals("yes")) {
                            print += "BW ";
                        }
                        if (cItem != null && cItem.toLowerCase().equals("yes")) {
                            print += "C ";
                        }
                        if (cdItem != null && cdItem.toLowerCase().equals("yes")) {
                            print += "CD ";
                        }
                        if (dboItem != null && dboItem.toLowerCase().equals("yes")) {
                            print += "DBO ";
                        }
                        if (mcuItem != null && mcuItem.toLowerCase().equals("yes")) {
                            print += "MCU ";
                        }
                        if (pbItem != null && pbItem.toLowerCase().equals("yes")) {
                            print += "PB ";
                        }
                        if (peItem != null && peItem.toLowerCase().equals("yes")) {
                            print += "PE ";
                        }
                        if (ppItem != null && ppItem.toLowerCase().equals("yes")) {
                            print += "PP ";
                        }
                        if (!contentsItem.equals("") && contentsItem.length() > 0) {
                            if (print.equals("") && print.length() <= 0) {
                                print = print + contentsItem;
                            } else {
                                print += "~" + contentsItem;
                            }
                        }
                        Cursor cur3 = dbHelper.getInventoryConditionsDetail(edcid_login, edcid, idItem);
                        String conditionDetail = "";
                        try {
                            if (cur3 != null) {
                                while (cur3.moveToNext()) {
                                    String damageDetail = cur3.getString(cur3.getColumnIndex("damage"));
                                    String locationDetail = cur3.getString(cur3.getColumnIndex("location"));
                                    String col = damageDetail.substring(0, 3);

                                    if (col.contains("=")) {
                                        col = col.replace("=", " ");
                                    }
                                    col = col.trim();

                                    if (!conditionDetail.equals("")) {
                                        if (conditionDetail.length() > 0) {
                                            conditionDetail += "; ";
                                            conditionDetail += col;
                                        } else {
                                            conditionDetail += col;
                                        }
                                    } else {
                                        conditionDetail += col;
                                    }
                                    String[] values = locationDetail.split(",");
                                    int len = values.length;
                                    String row = "";
                                    for (int i = 0; i < len; i++) {
                                        String id7 = values[i];
                                        String inv7 = id7.substring(0, 3);
                                        if (inv7.contains("=")) {
                                            inv7 = inv7.replace("=", " ");
                                        }
                                        inv7 = inv7.trim();
                                        if (!row.equals("")) {
                                            if (row.length() > 0) {
                                                row += " - ";
                                                row += inv7;
                                            } else {
                                                row += inv7;
                                            }

                                        } else {
                                            row += inv7;
                                        }
                                    }
                                    conditionDetail += "/" + row;
                                }
                            }
                        } catch (SQLiteException e) {
                            e.printStackTrace();
                        } finally {
                            if (cur3 != null) {
                                cur3.close();
                            }
                        }
                        if (conditionDetail.equals("") && conditionDetail.length() <= 0) {
                            print = print + conditionDetail;
                        } else {
                            if (print.equals("") && print.length() <= 0) {
                                print = print + conditionDetail;
                            } else {
                                print += "~" + conditionDetail;

                            }


                        }
                        page.add(new InventoryItem(idItem, roomItem, IndexName, colorItem, lotItem, stickerItem, hvItem, faItem, ngoItem, cpItem, pboItem, spItem, bwItem, cItem, cdItem, dboItem, mcuItem, pbItem, peItem, ppItem, print, contentsItem, sealItem, weightItem, notesItem));

                        previousColor = colorItem;
                        previousLot = lotItem;
                    }

                }
                if (page.size() > 0) {
                    if (page.size() > 30) {

                        int amount = page.size();
                        int from = 0, to;
                        int next = 30;

                        // Worked example: 45 rows give subList(0,30) and then subList(30,45).
                        // amount goes 45, 15, -15; it is then reset to 0, which ends the loop.
                        // With exactly 60 rows, amount reaches 0 directly after the second page.
                        // `to` is clamped to the list size, so the last subList never runs past
                        // the end.
                        while (amount != 0) {
                            // subList returns a view sharing storage with page. page is a new list
                            // in each pass and is not changed after this point, so the stored
                            // views keep their contents.
                            List<InventoryItem> sublist = page.subList(from, next);

                            // count is shared by all sections, so the page_d_, page_fr_, page_hv_
                            // and page_c_ keys never reuse a number. The pages list keeps the
                            // order in which the sections are produced: detail, FA, HV,
                            // containers, then progear.
                            DataToPdf.put("page_d_" + count, sublist);
                            Pages pg = new Pages("page_d_" + count, count);
                            pages.add(pg);
                            count++;

                            to = next + 30;
                            if (to > page.size()) {

                                to = page.size();
                            }

                            amount = amount - 30;
                            if (amount < 0) {
                                amount = amount - amount;
                            }

                            from = next;
                            next = to;
                        }
                    } else {

                        DataToPdf.put("page_d_" + count, page);
                        Pages pg = new Pages("page_d_" + count, count);
                        pages.add(pg);
                        count++;
                    }
                } else {
                    Log.d(TAG, "No Create Report");
                }
                // Deferred items become the next pass's input in their original cursor order.
                NGOItems = pageFirst;
            }


            // HV rows are not grouped into runs; every HV item goes into one list. That list is
            // paged after the FA section, so HV page numbers follow the FA ones.
            List<InventoryItem> pageHv = new ArrayList<>();
            for (InventoryItem itemHv : HVItems) {
                String idItem = itemHv.getId();
                String stickerItem = itemHv.getSticker();
                String lotItem = itemHv.getLot();
                String colorItem = itemHv.getColor();
                String IndexName = itemHv.getItemId();
                String roomItem = itemHv.getRoomId();
                String hvItem = itemHv.getHv();
                String faItem = itemHv.getFa();
                String ngoItem = itemHv.getNgo();
                String pboItem = itemHv.getPbo();
                String cpItem = itemHv.getCp();
                String spItem = itemHv.getSp();
                String bwItem = itemHv.getBw();
                String cItem = itemHv.getC();
                String cdItem = itemHv.getCd();
                String dboItem = itemHv.getDbo();
                String mcuItem = itemHv.getMcu();
                String pbItem = itemHv.getPb();
                String peItem = itemHv.getPe();
                String ppItem = itemHv.getPp();
                String contentsItem = itemHv.getContents();
                String sealItem = itemHv.getSeal();
                String weightItem = itemHv.getWeight();
                String notesItem = itemHv.getNotes();

                String print = "";
                if (cpItem.toLowerCase().equals("yes")) {
                    print += "CP ";
                } else if (pboItem.toLowerCase().equals("yes")) {
                    print += "PBO ";
                }
                // HV rows print the weight where detail rows print the seal, with the same "~" and
                // trailing-space rules. Example: CP yes and weight "40" give "CP ~40 ".
                if (!weightItem.equals("0") && weightItem.length() > 0) {
                    if (print.equals("") && print.length() <= 0) {
                        print = print + weightItem;
                    } else {
                        print += "~" + weightItem;
                        print += " ";
                    }
                }
                if (bwItem != null && bwItem.toLowerCase().equals("yes")) {
                    print += "BW ";
                }
                if (cItem != null && cItem.toLowerCase().equals("yes")) {
                    print += "C ";
                }
                // On HV rows, CD is written as "-CD ".
                if (cdItem != null && cdItem.toLowerCase().equals("yes")) {
                    print += "-CD ";
                }
                if (dboItem != null && dboItem.toLowerCase().equals("yes")) {
                    print += "DBO ";
                }
                if (mcuItem != null && mcuItem.toLowerCase().equals("yes")) {
                    print += "MCU ";
                }
                if (pbItem != null && pbItem.toLowerCase().equals("yes")) {
                    print += "PB ";
                }
                if (peItem != null && peItem.toLowerCase().equals("yes")) {
                    print += "PE ";
                }
                if (ppItem != null && ppItem.toLowerCase().equals("yes")) {
                    print += "PP ";
                }
                if (!contentsItem.equals("") && contentsItem.length() > 0) {
                    if (print.equals("") && print.length() <= 0) {
                        print = print + contentsItem;
                    } else {
                        print += "~" + contentsItem;
                    }
                }
                Cursor cur3 = dbHelper.getInventoryConditionsDetail3(edcid_login, edcid, idItem);
                String conditionDetail = "";
                try {
                    if (cur3 != null) {
                        while (cur3.moveToNext()) {
                            String damageDetail = cur3.getString(cur3.getColumnIndex("damage"));
                            String locationDetail = cur3.getString(cur3.getColumnIndex("location"));
                            String col = damageDetail.substring(0, 3);

                            if (col.contains("=")) {
                                col = col.replace("=", " ");
                            }
                            col = col.trim();

                            if (!conditionDetail.equals("")) {
                                if (conditionDetail.length() > 0) {
                                    conditionDetail += "; ";
                                    conditionDetail += col;
                                } else {
                                    conditionDetail += col;
                                }
                            } else {
                                conditionDetail += col;
                            }
                            String[] values = locationDetail.split(",");
                            int len = values.length;
                            String row = "";
                            for (int i = 0; i < len; i++) {
                                String id7 = values[i];
                                String inv7 = id7.substring(0, 3);
                                if (inv7.contains("=")) {
                                    inv7 = inv7.replace("=", " ");
                                }
                                inv7 = inv7.trim();
                                if (!row.equals("")) {
                                    if (row.length() > 0) {
                                        row += " - ";
                                        row += inv7;
                                    } else {
                                        row += inv7;
                                    }

                                } else {
                                    row += inv7;
                                }
                            }
                            conditionDetail += "/" + row;
                        }
                    }
                } catch (SQLiteException e) {
                    e.printStackTrace();
                } finally {
                    if (cur3 != null) {
                        cur3.close();
                    }
                }
                if (conditionDetail.equals("") && conditionDetail.length() <= 0) {
                    print = print + conditionDetail;
                } else {
                    if (print.equals("") && print.length() <= 0) {
                        print = print + conditionDetail;
                    } else {
                        print += "~" + conditionDetail;
                    }
                }
                pageHv.add(new InventoryItem(idItem, roomItem, IndexName, colorItem, lotItem, stickerItem, hvItem, faItem, ngoItem, cpItem, pboItem, spItem, bwItem, cItem, cdItem, dboItem, mcuItem, pbItem, peItem, ppItem, print, contentsItem, sealItem, weightItem, notesItem));
            }


            if (FAItems.size() > 0) {
                // The initials come from the first signature row only. With no row they stay "",
                // and the FA text shows "[]". Any exception here is caught locally, so a failed
                // lookup leaves the initials empty and the FA pages are still built.
                Cursor signature = dbHelper.getSignatureInitials(edcid_login);
                String nameSignature = "";
                try {
                    if (signature != null) {
                        if (signature.moveToNext()) {
                            nameSignature = signature.getString(signature.getColumnIndex("nameSignature"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (signature != null) {
                        signature.close();
                    }
                }

                // Each pass takes one run of consecutive stickers; the rest is handled in the next pass.
                while (FAItems.size() != 0) {
                    List<itemsFirearms> page = new ArrayList<>();
                    List<InventoryItem> pageFirst = new ArrayList<>();
                    int prevSticker = 0;
                    String previousColor = "";
                    String previousLot = "";

                    for (InventoryItem itemFirearms : FAItems) {
                        String idItem = itemFirearms.getId();
                        String stickerItem = itemFirearms.getSticker();
                        String lotItem = itemFirearms.getLot();
                        String colorItem = itemFirearms.getColor();
                        String itemId = itemFirearms.getItemId();
                        String roomItem = itemFirearms.getRoomId();
                        String hvItem = itemFirearms.getHv();
                        String faItem = itemFirearms.getFa();
                        String ngoItem = itemFirearms.getNgo();
                        String pboItem = itemFirearms.getPbo();
                        String cpItem = itemFirearms.getCp();
                        String spItem = itemFirearms.getSp();
                        String bwItem = itemFirearms.getBw();
                        String cItem = itemFirearms.getC();
                        String cdItem = itemFirearms.getCd();
                        String dboItem = itemFirearms.getDbo();
                        String mcuItem = itemFirearms.getMcu();
                        String pbItem = itemFirearms.getPb();
                        String peItem = itemFirearms.getPe();
                        String ppItem = itemFirearms.getPp();
                        String conditionsItem = itemFirearms.getConditions();
                        String contentsItem = itemFirearms.getContents();
                        String sealItem = itemFirearms.getSeal();
                        String weightItem = itemFirearms.getWeight();
                        String notesItem = itemFirearms.getNotes();
                        String prompt1;
                        String prompt2;
                        String itemFa;


                        if (page.size() != 0) {
                            if (colorItem.equals(previousColor)) {
                                if (lotItem.equals(previousLot)) {
                                    if (Integer.valueOf(stickerItem) - 1 == prevSticker) {
                                        prevSticker = Integer.valueOf(stickerItem);
                                        // Any item whose cp is not "yes" is labelled "PBO ",
                                        // whatever its pbo value.
                                        if (cpItem.toLowerCase().equals("yes")) {
                                            prompt1 = "CP ";
                                        } else {
                                            prompt1 = "PBO ";
                                        }

                                        // Example: itemId "Box", cp "yes" and initials "ab" give
                                        // "Box(CP )[AB]".
                                        itemFa = itemId + "(" + prompt1 + ")[" + nameSignature.toUpperCase() + "]";
                                        // A seal of "0" is left out. With notes "n" and initials
                                        // "ab", this gives "n,/AB"; with seal "7" it gives "n,7
                                        // /AB".
                                        if (sealItem.equals("0")) {
                                            prompt2 = notesItem + "," + "/" + nameSignature.toUpperCase();
                                        } else {
                                            prompt2 = notesItem + "," + sealItem + " /" + nameSignature.toUpperCase();
                                        }

                                        // Only the five display fields are kept for an FA row; the
                                        // flags stay on the deferred InventoryItem copies alone.
                                        page.add(new itemsFirearms(lotItem, colorItem, stickerItem, itemFa, prompt2));
                                    } else {
                                        pageFirst.add(new InventoryItem(idItem, roomItem, itemId, colorItem, lotItem, stickerItem, hvItem, faItem, ngoItem, cpItem, pboItem, spItem, bwItem, cItem, cdItem, dboItem, mcuItem, pbItem, peItem, ppItem, conditionsItem, contentsItem, sealItem, weightItem, notesItem));

                                    }
                                } else {
                                    pageFirst.add(new InventoryItem(idItem, roomItem, itemId, colorItem, lotItem, stickerItem, hvItem, faItem, ngoItem, cpItem, pboItem, spItem, bwItem, cItem, cdItem, dboItem, mcuItem, pbItem, peItem, ppItem, conditionsItem, contentsItem, sealItem, weightItem, notesItem));

                                }
                            } else {
                                pageFirst.add(new InventoryItem(idItem, roomItem, itemId, colorItem, lotItem, stickerItem, hvItem, faItem, ngoItem, cpItem, pboItem, spItem, bwItem, cItem, cdItem, dboItem, mcuItem, pbItem, peItem, ppItem, conditionsItem, contentsItem, sealItem, weightItem, notesItem));
                            }

                        } else {
                            prevSticker = Integer.valueOf(stickerItem);
                            if (cpItem.toLowerCase().equals("yes")) {
                                prompt1 = "CP ";
                            } else {
                                prompt1 = "PBO ";
                            }
                            itemFa = itemId + "(" + prompt1 + ")[" + nameSignature.toUpperCase() + "]";
                            if (sealItem.equals("0")) {
                                prompt2 = notesItem + "," + "/" + nameSignature.toUpperCase();
                            } else {
                                prompt2 = notesItem + "," + sealItem + " /" + nameSignature.toUpperCase();
                            }

                            page.add(new itemsFirearms(lotItem, colorItem, stickerItem, itemFa, prompt2));

                            previousColor = colorItem;
                            previousLot = lotItem;

                        }

                    }


                    if (page.size() > 0) {
                        // FA pages hold at most 10 rows, using the same arithmetic as the detail
                        // pages. Example: 23 rows give 0-10, 10-20 and 20-23, with amount going
                        // 23, 13, 3, -7 and then 0.
                        if (page.size() > 10) {
                            int amount = page.size();
                            int from = 0, to;
                            int next = 10;
                            while (amount != 0) {
                                List<itemsFirearms> sublist = page.subList(from, next);
                                DataToPdf.put("page_fr_" + count, sublist);
                                Pages pageF = new Pages("page_fr_" + count, count);
                                pages.add(pageF);
                                count++;
                                to = next + 10;
                                if (to > page.size()) {
                                    to = page.size();
                                }
                                amount = amount - 10;
                                if (amount < 0) {
                                    amount = amount - amount;
                                }

                                from = next;
                                next = to;
                            }


                        } else {

                            DataToPdf.put("page_fr_" + count, page);
                            Pages pageF = new Pages("page_fr_" + count, count);
                            pages.add(pageF);
                            count++;
                        }
                    } else {
                        Log.d(TAG, "No Create Report Firearms");
                    }
                    FAItems = pageFirst;
                }
            }


            // HV pages hold at most 25 rows. The else branch runs for 0 to 25 items, so a page_hv_
            // entry is added even when no item is HV; its list is then empty.
            if (pageHv.size() > 25) {
                int amount = pageHv.size();
                int from = 0, to;
                int next = 25;

                while (amount != 0) {
                    List<InventoryItem> sublist = pageHv.subList(from, next);

                    DataToPdf.put("page_hv_" + count, sublist);
                    Pages page = new Pages("page_hv_" + count, count);
                    pages.add(page);
                    count++;

                    to = next + 25;
                    if (to > pageHv.size()) {

                        to = pageHv.size();
                    }

                    amount = amount - 25;
                    if (amount < 0) {
                        amount = amount - amount;
                    }

                    from = next;
                    next = to;
                }
            } else {


                DataToPdf.put("page_hv_" + count, pageHv);
                Pages page = new Pages("page_hv_" + count, count);
                pages.add(page);
                count++;
            }


            // Container rows come grouped for "pack". The query's count column must be named
            // exactly "COUNT(itemId)" for getColumnIndex to find it.
            Cursor containerP = dbHelper.getItemsPerReportContainer(edcid_login, edcid, "pack");
            List<itemContainer> dataPack = new ArrayList<>();
            int countCp = 0, countPbo = 0;
            try {
                if (containerP != null) {
                    while (containerP.moveToNext()) {
                        String itemId = containerP.getString(containerP.getColumnIndex("itemId"));
                        String cpPack = containerP.getString(containerP.getColumnIndex("cp"));
                        String pboPack = containerP.getString(containerP.getColumnIndex("pbo"));
                        int qty = containerP.getInt(containerP.getColumnIndex("COUNT(itemId)"));

                        String nameCarton = dbHelper.getNamePerCarton(edcid_login, itemId);
                        // The CP and PBO counts come from separate per-item queries. qty is the
                        // group count read from this cursor.
                        countCp = dbHelper.getTypeContainerPerItem(edcid_login,
                                edcid, itemId, "cp");
                        countPbo = dbHelper.getTypeContainerPerItem(edcid_login,
                                edcid, itemId, "pbo");
                        itemContainer itc = new itemContainer(itemId, nameCarton, countCp, countPbo, qty);
                        dataPack.add(itc);

                    }
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally {
                if (containerP != null) {
                    if (!containerP.isClosed()) {
                        containerP.close();
                    }

                }
            }


            if (dataPack.size() > 0) {
                // Container pages hold at most 26 rows; with none, no page_c_ entry is added and
                // count is unchanged.
                if (dataPack.size() > 26) {
                    int amount = dataPack.size();
                    int from = 0, to;
                    int next = 26;

                    while (amount != 0) {
                        List<itemContainer> sublist = dataPack.subList(from, next);

                        DataToPdf.put("page_c_" + count, sublist);
                        Pages page = new Pages("page_c_" + count, count);
                        pages.add(page);
                        count++;

                        to = next + 26;
                        if (to > dataPack.size()) {

                            to = dataPack.size();
                        }

                        amount = amount - 26;
                        if (amount < 0) {
                            amount = amount - amount;
                        }

                        from = next;
                        next = to;
                    }
                } else {

                    DataToPdf.put("page_c_" + count, dataPack);
                    Pages page = new Pages("page_c_" + count, count);
                    pages.add(page);
                    count++;
                }

            } else {
                Log.d(TAG, "No Create Report container");
            }

            // The progear lists are stored under fixed keys, so at most one progear page exists.
            // Its Pages entry takes the current count, which is not advanced because nothing
            // follows.
            if (SPyes.size() > 0 || SPnot.size() > 0) {

                DataToPdf.put("page_pgy", SPyes);
                DataToPdf.put("page_pgn", SPnot);

                Pages page = new Pages("page_progear_" + count, count);
                pages.add(page);

            }
        } catch (Exception e) {
            // Any exception stops the remaining sections. Entries already stored stay in the map.
            e.printStackTrace();
        }
        // "pages" is stored even after a failure. It lists only the pages whose data key was
        // stored before that point, in output order.
        DataToPdf.put("pages", pages);
        return DataToPdf;
    }
}
