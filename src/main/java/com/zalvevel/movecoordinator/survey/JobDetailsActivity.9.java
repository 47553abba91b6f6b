package com.zalvevel.movecoordinator.survey;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.utilities.survey_functions.SurveyFunctions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Survey screen for one job. The row adapter below reads the job ids, the selected type flags and
 * selectedOption from this activity, so those fields must be set before any row is clicked.
 */
public class JobDetailsActivity extends AppCompatActivity implements View.OnClickListener, NumberPicker.OnValueChangeListener{

    private String edcid;
    private String edcid_login;
    private String itemIdForPicture;
    private String name;
    private String roomIdForPicture;
    private RoomsAdapter2 roomsAdapter2;
    private SurveyFunctions surveyFunc;

    /**
     * Rows of DetailsItem. Add and subtract change a row's count and write it through surveyFunc
     * along one of three paths chosen by the row's type code: "CP" or "PBO" for cartons, "I" for
     * items, "B" for bulky.
     */
    public class DetailsAdapter3 extends RecyclerView.Adapter<DetailsAdapter3.SurveyHolder> {
        private List<DetailsItem> mDatasSet;
        /**
         * Shared by every holder and overwritten at the start of each add or subtract click, so
         * they only hold the values of the row clicked last.
         */
        String itemId;
        String roomId;
        String typeSelection;

        public class SurveyHolder extends RecyclerView.ViewHolder {
            private TextView txtDescription;
            private TextView txtAmount;

            private ImageView imgAdd;
            private ImageView imgSubtract;

            private RelativeLayout rlOptionDetail;

            public SurveyHolder(View itemView) {
                super(itemView);
                txtAmount = (TextView) itemView.findViewById(R.id.txtAmount);
                imgAdd = (ImageView) itemView.findViewById(R.id.imgAdd);
                imgSubtract = (ImageView) itemView.findViewById(R.id.imgSubtract);
                txtDescription = (TextView) itemView.findViewById(R.id.txtBoxDescription);
                rlOptionDetail = (RelativeLayout) itemView.findViewById(R.id.rlOptionDetail);

                imgAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = getAdapterPosition();
                        DetailsItem categoryItem = mDatasSet.get(position);

                        itemId = categoryItem.getId();
                        roomId = categoryItem.getRoomId();
                        typeSelection = categoryItem.getTypeSelection();
                        int amount;
                        // An empty label means a count of zero, because subtract clears the label
                        // rather than showing 0. In that case the stored model amount is used
                        // instead, e.g. 0 + 1 = 1.
                        if(!txtAmount.getText().toString().equals("")){
                            amount = Integer.parseInt(txtAmount.getText().toString()) + 1;
                            txtAmount.setText(amount + "");
                        }else{
                            amount = mDatasSet.get(position).getAmount() + 1;
                            txtAmount.setText(amount+"");
                        }
                        categoryItem.setAmount(amount);
                        // Carton counts are looked up and saved under selectedOption here, not
                        // under the row's type code.
                        if(typeSelection.equals("CP") || typeSelection.equals("PBO")){
                            int amountCarctons = surveyFunc.getCartonsPerRooms(edcid_login, edcid, roomId,itemId, selectedOption);
                            // A result of -1 means the room has no carton row yet. The last
                            // argument is 1 when a row already exists and 0 when one is created.
                            if(amountCarctons > -1){
                                surveyFunc.saveCartonItemsPerRoom(edcid_login, edcid, roomId, itemId, selectedOption, amount, 1);

                                // Each unit has its own detail row keyed by its index. Raising the
                                // count from 2 to 3 checks for, and creates, the row for unit 3
                                // only.
                                boolean isDetailsCartonId = surveyFunc.getDetailsItemIdPack(edcid_login, edcid, roomId, itemId, amount, selectedOption);

                                if(!isDetailsCartonId){
                                    double catalogCubicFeet = surveyFunc.getCubicFeetFromCatalogCartons(edcid_login,itemId);
                                    String edtEachItemCarton = surveyFunc.getItemPack(edcid_login,edcid,roomId,itemId,selectedOption);
                                    // The detail row for the new unit is written only when the
                                    // pack already has an edtEachItem value.
                                    if(!edtEachItemCarton.equals("")) {
                                        HashMap<String, String> cartonDetailsItem = new HashMap<>();
                                        cartonDetailsItem.put("edcid_login", edcid_login);
                                        cartonDetailsItem.put("edcid", edcid);
                                        cartonDetailsItem.put("roomId", roomId);
                                        cartonDetailsItem.put("itemId", itemId);
                                        cartonDetailsItem.put("typePackage",selectedOption);
                                        cartonDetailsItem.put("noGo", "false");
                                        cartonDetailsItem.put("contentList", "");
                                        cartonDetailsItem.put("noteList", "");
                                        cartonDetailsItem.put("edtEachItem", edtEachItemCarton);
                                        surveyFunc.saveDetailtsItemPack2(cartonDetailsItem, amount, catalogCubicFeet, 0, 0);
                                    }
                                }
                            }else{
                                double catalogCubicFeet = surveyFunc.getCubicFeetFromCatalogCartons(edcid_login,itemId);
                                surveyFunc.saveCartonItemsPerRoom(edcid_login, edcid, roomId, itemId, selectedOption, amount, 0);

                                HashMap<String,String> newCarton = new HashMap<>();
                                newCarton.put("edcid_login", edcid_login);
                                newCarton.put("edcid", edcid);
                                newCarton.put("roomId", roomId);
                                newCarton.put("itemId", itemId);
                                newCarton.put("typePackage", selectedOption);
                                newCarton.put("noGo", "false");
                                newCarton.put("contentList", "");
                                newCarton.put("noteList", "");
                                newCarton.put("edtEachItem", "false");
                                surveyFunc.saveDetailtsItemPack2(newCarton, amount, catalogCubicFeet, 0,0);
                            }
                        }else if(typeSelection.equals("I")){
                            // An item the room does not list yet is first registered locally with
                            // "NO" and then saved with "false". A known item is saved through
                            // saveItems only when saveItemPerRoom returns 0.
                            boolean exist = surveyFunc.existsFavoriteItemLocal(edcid_login,roomId,itemId);
                            if(exist){
                                int amountItems = surveyFunc.saveItemPerRoom(edcid_login, edcid, roomId,itemId, amount);
                                if(amountItems == 0) {
                                    surveyFunc.saveItems(edcid_login, edcid, roomId, itemId, "true", amount, "false",0);
                                }
                            }else{
                                surveyFunc.insertFavoriteItems_Local(edcid_login,roomId,itemId, "NO");
                                surveyFunc.saveItems(edcid_login, edcid, roomId,itemId, "false", amount, "false", 0);
                            }

                            // Same per-unit rule as for cartons: only the detail row whose index
                            // equals the new count is added.
                            boolean exists = surveyFunc.existsDetailsItemId(edcid_login, edcid, roomId, itemId, amount);

                            if(!exists){
                                //Obtener Cubic Feet
                                double catalogCubicFeet = surveyFunc.getCubicFeetFromCatalogItems(edcid_login,itemId);

                                String eachItem = surveyFunc.getEachItem(edcid_login, edcid, roomId, itemId);

                                if(!eachItem.equals("")){
                                    surveyFunc.saveDetailtsItem(edcid_login, edcid, roomId, itemId, amount, catalogCubicFeet,"false","", eachItem, 0);
                                }else{
                                    surveyFunc.saveDetailtsItem(edcid_login,edcid,roomId,itemId, amount, catalogCubicFeet, "false","","false",0);
                                }
                            }
                        }else if(typeSelection.equals("B")){
                            //Antes de guardar el bulky debemos ver si existe, de ser asi solo lo actualiza
                            int amountBulky = surveyFunc.getBulkyPerRooms(edcid_login,edcid,roomId,itemId);
                            // A result of -1 means no bulky row exists for this room and item. The
                            // flag passed is 1 for an existing row and 0 for a new one.
                            if(amountBulky > -1){
                                surveyFunc.saveBulkyPerRooms(edcid_login,edcid,roomId,itemId, amount, 1);
                                boolean exists = surveyFunc.getExistsDetailsItemIdBulky(edcid_login,edcid,roomId,itemId, amount);
                                if(!exists){
                                    //Obtener Cubic Feet
                                    double catalogCubicFeet = surveyFunc.getCubicFeetFromCatalogItems(edcid_login,itemId);

                                    String eachItemBulky = surveyFunc.getEachItemBulky(edcid_login, edcid, roomId, itemId);

                                    // For an existing bulky row, the new unit's detail is written
                                    // only when eachItemBulky is non-empty.
                                    if(!eachItemBulky.equals("")){
                                        surveyFunc.saveDetailtsItemBulky(edcid_login, edcid, roomId, itemId, amount, catalogCubicFeet,"false","",0d,0d,0d,eachItemBulky,0);
                                    }
                                }
                            }else{
                                double catalogCubicFeet = surveyFunc.getCubicFeetFromCatalogItems(edcid_login,itemId);
                                surveyFunc.saveBulkyPerRooms(edcid_login,edcid,roomId,itemId, amount, 0);
                                surveyFunc.saveDetailtsItemBulky(edcid_login, edcid, roomId, itemId, amount,catalogCubicFeet, "false","",0d,0d,0d,"false",0);
                            }
                        }
                        mDatasSet.set(position, categoryItem);
                        // Refreshes roomsAdapter2, not this adapter. This row's label has already
                        // been set directly above.
                        roomsAdapter2.notifyDataSetChanged();
                    }
                });

                imgSubtract.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = getAdapterPosition();
                        DetailsItem categoryItem = mDatasSet.get(position);
                        itemId = categoryItem.getId();
                        roomId = categoryItem.getRoomId();
                        typeSelection = categoryItem.getTypeSelection();
                        int amount;
                        // An empty label means the count is already zero, so nothing is changed or
                        // deleted, and the model keeps its amount.
                        if(!txtAmount.getText().toString().equals("")){
                            // amount_aux is the count before the click and also the index of the
                            // last unit. Going from 3 to 2 removes the details and pictures of
                            // unit 3.
                            int amount_aux = Integer.parseInt(txtAmount.getText().toString());
                            amount = amount_aux - 1;
                            categoryItem.setAmount(amount);

                            // Amount stored per room never goes below zero
                            int savedAmount;
                            // The label and the stored per-room count never show a value below
                            // zero. categoryItem keeps the raw result.
                            if(amount > 0) {
                                txtAmount.setText(amount + "");
                                savedAmount = amount;
                            }else{
                                txtAmount.setText("");
                                savedAmount = 0;
                            }
                            if(typeSelection.equals("CP") || typeSelection.equals("PBO")){

                                // Temp and saved detail rows for the removed unit are deleted
                                // first.
                                surveyFunc.deleteTempDetailsItemPackId(edcid_login,edcid,roomId,itemId, selectedOption, amount_aux);
                                surveyFunc.deleteDetailsItemPackId(edcid_login,edcid,roomId,itemId, selectedOption, amount_aux);

                                // Picture paths are read from their rows before those rows are
                                // deleted, because the rows are the only source of the paths.
                                ArrayList<String> arrayPictures = surveyFunc.getAllPicturePackDetailId(edcid_login,edcid,roomId,itemId, amount_aux, selectedOption);
                                for(String value: arrayPictures){
                                    deletePicture(value);
                                }
                                surveyFunc.deletePicturePackDetailId(edcid_login,edcid,roomId,itemId, selectedOption, amount_aux);

                                // When the last carton is removed, the pack row is dropped and the
                                // carton is taken out of every estimate of this job.
                                if(amount == 0){
                                    surveyFunc.deleteItemPack(edcid_login,edcid,roomId,itemId,selectedOption);
                                    ArrayList<String> arrayEstimateId = surveyFunc.getEstimatesbyJob(edcid_login,edcid);
                                    for(String estimateId: arrayEstimateId){
                                        Log.d("JobDetailActivity","estimateId: " + estimateId);
                                        Log.d("JobDetailActivity","itemId: " + itemId);
                                        surveyFunc.deleteCartonByEstimatePacking(estimateId,itemId);
                                    }
                                }
                                // The carton count is updated only if a per-room row still exists.
                                // It is looked up and saved under the row's type code.
                                int amountCarctons = surveyFunc.getCartonsPerRooms(edcid_login, edcid, roomId,itemId, typeSelection);
                                if(amountCarctons > -1){
                                    surveyFunc.saveCartonItemsPerRoom(edcid_login, edcid, roomId, itemId, typeSelection, savedAmount, 1);
                                }
                            }else if(typeSelection.equals("I")){
                                surveyFunc.deleteTempDetailsItemId(edcid_login,edcid,roomId,itemId,amount_aux);
                                surveyFunc.deleteDetailsItemId(edcid_login,edcid,roomId,itemId, amount_aux);

                                ArrayList<String> arrayPictures = surveyFunc.getAllPictureItemDetailsId(edcid_login,edcid,roomId,itemId, amount_aux);
                                for(String value: arrayPictures){
                                    deletePicture(value);
                                }
                                surveyFunc.deletePictureItemDetailId(edcid_login,edcid,roomId,itemId, amount_aux);

                                // At zero, an item whose each-item flag is "true" is saved again
                                // with amount 0 instead of being removed.
                                if(amount == 0){
                                    Log.d("JobDetailActivity","subtract_amount 0");
                                    String itemTableSubtract = surveyFunc.getEachItem(edcid_login,edcid,roomId,itemId);
                                    if(itemTableSubtract.equals("true")){
                                        surveyFunc.saveItem(edcid_login,edcid,roomId,itemId,amount,"true","false");
                                    }
                                }
                                surveyFunc.saveItemPerRoom(edcid_login, edcid, roomId, itemId, savedAmount);
                            }else if(typeSelection.equals("B")){

                                surveyFunc.deleteTempDetailsItemBulkyId(edcid_login,edcid,roomId,itemId,amount_aux);
                                surveyFunc.deleteDetailsItemBulkyId(edcid_login,edcid,roomId,itemId, amount_aux);

                                ArrayList<String> arrayPictures = surveyFunc.getAllPictureBulkyDetailsId(edcid_login,edcid,roomId,itemId, amount_aux);
                                for(String value: arrayPictures){
                                    deletePicture(value);
                                }
                                surveyFunc.deletePictureBulkyDetailId(edcid_login,edcid,roomId,itemId, amount_aux);

                                // At zero, the bulky row itself is removed, so the following
                                // lookup can return -1 and skip the count update.
                                if(amount == 0){
                                    surveyFunc.deleteItemBulky(edcid_login,edcid,roomId,itemId);
                                }
                                int amountBulky = surveyFunc.getBulkyPerRooms(edcid_login,edcid,roomId,itemId);
                                if(amountBulky > -1){
                                    surveyFunc.saveBulkyPerRooms(edcid_login,edcid,roomId,itemId, savedAmount, 1);
                                }
                            }
                            mDatasSet.set(position, categoryItem);
                        }
                        roomsAdapter2.notifyDataSetChanged();
                    }
                });

                rlOptionDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = getAdapterPosition();
                        DetailsItem categoryItem = mDatasSet.get(position);
                        double cubicFeet = categoryItem.getCubic_feet();
                        // Locals shadow the adapter's roomId and itemId, so opening a dialog
                        // leaves the values from the last add or subtract untouched.
                        String roomId = categoryItem.getRoomId();
                        String itemId = categoryItem.getId();
                        int amount = 1;
                        // The dialog is always opened with at least one unit, even for a row whose
                        // count is zero.
                        if(categoryItem.getAmount() > 0){
                            amount = categoryItem.getAmount();
                        }
                        String name = categoryItem.getName();
                        // A dialog opens only when exactly one type flag is set. With none or
                        // several set, the click does nothing.
                        if(isSeleted_CPPBO == true && isSeleted_Item == false && isSeleted_Bulky == false){
                            // The ids are kept on the activity before each dialog opens, separate
                            // from the adapter's fields.
                            roomIdForPicture = roomId;
                            itemIdForPicture = itemId;
                            dialogCPPBO(roomId,itemId,name,cubicFeet,amount, selectedOption);
                        }else if(isSeleted_Item == true && isSeleted_CPPBO == false && isSeleted_Bulky == false){
                            roomIdForPicture = roomId;
                            itemIdForPicture = itemId;
                            dialogItem(roomId,itemId,name,cubicFeet,amount);
                        }else if(isSeleted_Bulky == true && isSeleted_CPPBO == false && isSeleted_Item == false){
                            roomIdForPicture = roomId;
                            itemIdForPicture = itemId;
                            dialogBulky(roomId,itemId,name,cubicFeet,amount);
                        }
                    }
                });
            }
        }
    }

    /**
     * Type selection flags read by the row click to pick the dialog. Only one is expected to be
     * true at a time.
     */
    private boolean isSeleted_CPPBO;
    private boolean isSeleted_Item;
    private boolean isSeleted_Bulky;

    /**
     * Package type passed to every carton lookup and save in add, and to the carton detail,
     * picture and pack calls in subtract.
     */
    private String selectedOption;

}
