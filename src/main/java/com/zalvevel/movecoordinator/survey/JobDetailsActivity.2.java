package com.zalvevel.movecoordinator.survey;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.ActivityAnimator;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

/**
 * Survey detail screen for one job. Each of the four category icons selects the matching item
 * list, and pictures taken here are stored under the selected category and item.
 */
public class JobDetailsActivity extends AppCompatActivity implements View.OnClickListener, NumberPicker.OnValueChangeListener {
    private List<PictureItem> pictureItem;
    private PicturesItemAdapter adapter_pictureItems;
    private AlertDialog alertDialog;
    private MoveDBHelper dbHelper;
    private String edcid, edcid_login, jemail, name;
    /**
     * The ids used when storing a picture. They must match the item whose picture is being taken
     * before the camera result returns.
     */
    private String itemIdForPicture, roomIdForPicture, selectedOption, roomIdSelected;
    private EditText edtItemDetails;
    private GridView gvPhotos;
    private ImageView imgBox, imgBulky, imgCP, imgItem, imgPBO;
    private int dtIdForPicture, itemCategoryId;
    private boolean isSeletedEachitem, isSeleted_CPPBO, isSeleted_Item, isSeleted_Bulky, isItemCategory;

    /**
     * The home button opens the add-menu dialog instead of leaving the screen. The call and e-mail
     * entries use the stored job contact.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                AlertDialog.Builder builder = new AlertDialog.Builder(JobDetailsActivity.this);
                LayoutInflater inflate = getLayoutInflater();
                builder.setCancelable(false);
                View v = inflate.inflate(R.layout.menu_options_detail, null);
                builder.setView(v);
                // This dialog is kept in a local that hides the field of the same name. The back
                // arrow dismisses this menu, while the field keeps holding the jobs menu from
                // onClick.
                AlertDialog alertDialog = builder.create();

                ImageView btnBack = v.findViewById(R.id.img_back_arrow2);
                Button btnRoom = v.findViewById(R.id.btn_menu_add_rooms);
                Button btnCartons = v.findViewById(R.id.btn_menu_add_cartons);
                Button btnOOS = v.findViewById(R.id.btn_menu_add_bulky);
                Button btnItems = v.findViewById(R.id.btn_menu_add_items);
                Button btnItemPerRoom = v.findViewById(R.id.btn_menu_add_perRoom);

                final Activity a = JobDetailsActivity.this;
                btnRoom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(JobDetailsActivity.this, EditDetailsInformationActivity.class);
                        // CLEAR_TOP finishes any activities above an existing instance of the
                        // target in this task instead of stacking a second copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("name", btnRoom.getText().toString());

                        // Request code 200 comes back to onActivityResult, where a "DoLoad" result
                        // reloads the current item list.
                        startActivityForResult(intent, 200);
                        new ActivityAnimator().PullRightPushLeft(a);

                    }
                });
                btnCartons.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(JobDetailsActivity.this, EditDetailsInformationActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The cartons, bulky and items buttons pass their label with a "Survey "
                        // prefix. The rooms and per-room buttons pass the label unchanged.
                        intent.putExtra("name", "Survey " + btnCartons.getText().toString());

                        startActivityForResult(intent, 200);
                        new ActivityAnimator().PullRightPushLeft(a);

                    }
                });
                btnOOS.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(JobDetailsActivity.this, EditDetailsInformationActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("name", "Survey " + btnOOS.getText().toString());

                        startActivityForResult(intent, 200);
                        new ActivityAnimator().PullRightPushLeft(a);

                    }
                });
                btnItems.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(JobDetailsActivity.this, EditDetailsInformationActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("name", "Survey " + btnItems.getText().toString());

                        startActivityForResult(intent, 200);
                        new ActivityAnimator().PullRightPushLeft(a);

                    }
                });
                btnItemPerRoom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(JobDetailsActivity.this, EditItemPerRoomActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("name", btnItemPerRoom.getText().toString());
                        // Only the per-room screen receives edcid from this menu.
                        intent.putExtra("edcid", edcid);

                        startActivityForResult(intent, 200);
                        new ActivityAnimator().PullRightPushLeft(a);

                    }
                });

                // back arrow reloads the current list and closes the menu
                btnBack.setOnClickListener(view -> {
                    new DetailItemsAsync(selectedOption, roomIdSelected, isItemCategory, itemCategoryId, true, 0, false).execute();
                    alertDialog.dismiss();
                });

                alertDialog.show();

                // The window size is set after show(). Setting it beforehand is overridden when
                // the dialog lays itself out on show. requireNonNull throws here if the dialog has
                // no window.
                Window windows = alertDialog.getWindow();
                Objects.requireNonNull(windows);
                windows.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                break;

            case R.id.submenu_call:
                invokeCallPhone();
                break;
            case R.id.submenu_e_mail:
            case R.id.email_contact:
                invokeEmail(jemail);
                break;
        }
        // Handled items still return the superclass result, because each case breaks out to this
        // line.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Dispatches by view id: the jobs menu, the category dialog, the four category icons, and
     * direct navigation.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_job_details:
                AlertDialog.Builder builderJobs = new AlertDialog.Builder(JobDetailsActivity.this);
                LayoutInflater inflaterJobs = getLayoutInflater();
                builderJobs.setCancelable(false);
                View viewJobs = inflaterJobs.inflate(R.layout.navigation_menu_jobs, null);
                builderJobs.setView(viewJobs);
                // Stored in the field so every listener below dismisses this same dialog.
                alertDialog = builderJobs.create();

                ImageView btnJobs_close = viewJobs.findViewById(R.id.img_back_arrow);

                Button btnMJobs = viewJobs.findViewById(R.id.btn_menu_jobs);
                Button btnMInfo = viewJobs.findViewById(R.id.btn_menu_information);
                Button btnMDetails = viewJobs.findViewById(R.id.btn_menu_detail);
                Button btnMAI = viewJobs.findViewById(R.id.btn_menu_access_info);
                Button btnMOthers = viewJobs.findViewById(R.id.btn_menu_others);
                Button btnMNotes = viewJobs.findViewById(R.id.btn_menu_notes);
                Button btnMAdditional = viewJobs.findViewById(R.id.btn_menu_additional);
                Button btnMDensity = viewJobs.findViewById(R.id.btn_menu_density);
                Button btnMFinish = viewJobs.findViewById(R.id.btn_menu_finish);
                // The button for the current screen is highlighted and disabled so it cannot
                // relaunch this activity.
                btnMDetails.setBackgroundResource(R.drawable.button_menu_navigation_selected);
                btnMDetails.setEnabled(false);

                final Activity jdActivity = JobDetailsActivity.this;
                btnMJobs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(JobDetailsActivity.this, SurveyActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("mainmenu", false);
                        startActivity(intent);
                        // finish() removes this screen, so back from the jobs list does not return
                        // here.
                        finish();
                        new ActivityAnimator().PullRightPushLeft(jdActivity);
                    }
                });
                btnMInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(JobDetailsActivity.this, SurveyInformationActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("edcid", edcid);
                        intent.putExtra("status", "scheduled");
                        intent.putExtra("editSurvey", "NO");
                        startActivity(intent);
                        alertDialog.dismiss();
                        finish();
                    }
                });
                btnMAI.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(JobDetailsActivity.this, AccessInfoActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("edcid", edcid);
                        startActivity(intent);
                        alertDialog.dismiss();
                        finish();
                    }
                });
                btnMOthers.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(JobDetailsActivity.this, OthersActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("edcid", edcid);
                        startActivity(intent);
                        alertDialog.dismiss();
                        finish();
                    }
                });
                btnMNotes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(JobDetailsActivity.this, SurveyNotesActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("edcid", edcid);
                        startActivity(intent);
                        alertDialog.dismiss();
                        finish();
                    }
                });
                btnMAdditional.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(JobDetailsActivity.this, AdditionalActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("edcid", edcid);
                        startActivity(intent);
                        alertDialog.dismiss();
                        finish();
                    }
                });
                btnMDensity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(JobDetailsActivity.this, DensityActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("edcid", edcid);
                        startActivity(intent);
                        alertDialog.dismiss();
                        finish();
                    }
                });
                btnMFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(JobDetailsActivity.this, FinishActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("edcid", edcid);
                        startActivity(intent);
                        alertDialog.dismiss();
                        finish();
                    }
                });
                btnJobs_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
                break;
            case R.id.rlCategories:
                dialogCategory();
                break;
            case R.id.imgPBO:
                imgPBO.setImageResource(R.drawable.ic_icon_pbo_seleted);
                // imgBox can be null, so every use is guarded. The box icon follows the carton
                // group: it is selected for PBO and CP and unselected for Item and Bulky.
                if (imgBox != null) {
                    imgBox.setImageResource(R.drawable.ic_icon_box_seleted);
                }
                imgCP.setImageResource(R.drawable.ic_icon_cp_unseleted);
                imgItem.setImageResource(R.drawable.ic_icon_furniture_unseleted);
                imgBulky.setImageResource(R.drawable.ic_icon_crates_unseleted);
                // The detail text is cleared and the hint changes to match the category, so text
                // typed for one category does not carry into another.
                edtItemDetails.setText("");
                edtItemDetails.setHint("Carton");

                // Exactly one category flag is true at a time. PBO and CP share isSeleted_CPPBO
                // and differ only in selectedOption.
                isSeleted_Bulky = false;
                isSeleted_Item = false;
                isSeleted_CPPBO = true;
                // selectedOption later decides which DB helper savePicture calls and which picture
                // list onActivityResult reloads.
                selectedOption = "PBO";

                new DetailItemsAsync("PBO", roomIdSelected, isItemCategory, itemCategoryId, false, 0, false).execute();
                break;
            case R.id.imgCP:
                imgCP.setImageResource(R.drawable.ic_icon_cp_seleted);
                if (imgBox != null) {
                    imgBox.setImageResource(R.drawable.ic_icon_box_seleted);
                }
                imgPBO.setImageResource(R.drawable.ic_icon_pbo_unseleted);
                imgItem.setImageResource(R.drawable.ic_icon_furniture_unseleted);
                imgBulky.setImageResource(R.drawable.ic_icon_crates_unseleted);
                edtItemDetails.setText("");
                edtItemDetails.setHint("Carton");

                isSeleted_Bulky = false;
                isSeleted_Item = false;
                isSeleted_CPPBO = true;
                selectedOption = "CP";

                new DetailItemsAsync("CP", roomIdSelected, isItemCategory, itemCategoryId, false, 0, false).execute();
                break;
            case R.id.imgItem:
                imgPBO.setImageResource(R.drawable.ic_icon_pbo_unseleted);
                imgCP.setImageResource(R.drawable.ic_icon_cp_unseleted);
                if (imgBox != null) {
                    imgBox.setImageResource(R.drawable.ic_icon_box_unseleted);
                }
                imgItem.setImageResource(R.drawable.ic_icon_furniture_seleted);
                imgBulky.setImageResource(R.drawable.ic_icon_crates_unseleted);
                edtItemDetails.setText("");
                edtItemDetails.setHint("Special Item");

                isSeleted_Bulky = false;
                isSeleted_Item = true;
                isSeleted_CPPBO = false;
                selectedOption = "I";

                new DetailItemsAsync("I", roomIdSelected, isItemCategory, itemCategoryId, false, 0, false).execute();
                break;
            case R.id.imgBulk:
                imgPBO.setImageResource(R.drawable.ic_icon_pbo_unseleted);
                imgCP.setImageResource(R.drawable.ic_icon_cp_unseleted);
                imgItem.setImageResource(R.drawable.ic_icon_furniture_unseleted);
                imgBulky.setImageResource(R.drawable.ic_icon_crates_seleted);
                if (imgBox != null) {
                    imgBox.setImageResource(R.drawable.ic_icon_box_unseleted);
                }
                edtItemDetails.setText("");
                edtItemDetails.setHint("Bulky");

                isSeleted_Bulky = true;
                isSeleted_Item = false;
                isSeleted_CPPBO = false;
                selectedOption = "B";

                new DetailItemsAsync("B", roomIdSelected, isItemCategory, itemCategoryId, false, 0, false).execute();//load bulky in JD
                break;
            case R.id.btn_job_accessinfo:
                Intent accessInfo = new Intent(JobDetailsActivity.this, AccessInfoActivity.class);
                accessInfo.putExtra("name", name);
                accessInfo.putExtra("edcid", edcid);
                startActivity(accessInfo);
                // Each navigation button finishes this activity after starting the target, so
                // these survey screens replace one another instead of stacking.
                finish();
                new ActivityAnimator().PullRightPushLeft(JobDetailsActivity.this);
                break;
            case R.id.btn_back_toInformation:
                Intent intent = new Intent(JobDetailsActivity.this, SurveyInformationActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("edcid", edcid);
                intent.putExtra("status", "scheduled");
                intent.putExtra("editSurvey", "NO");
                startActivity(intent);
                finish();
                // Going back to Information uses the opposite slide direction from forward
                // navigation.
                new ActivityAnimator().PullLeftPushRight(JobDetailsActivity.this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result without extras is ignored and the grid is left as it was.
        if (requestCode == 100 && resultCode == RESULT_OK) {//Cam
            if (data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                Bitmap bmp = (Bitmap) bundle.get("data");
                savePicture(bmp);

                // The list is cleared and the grid detached before reloading, so the old adapter
                // never shows a half-replaced list. A new adapter is then built on whatever list
                // the switch leaves in pictureItem.
                pictureItem.clear();
                gvPhotos.setAdapter(null);

                // selectedOption must be set before a camera result arrives, since a switch on a
                // null String throws NullPointerException. For any value other than B, I, CP or
                // PBO, pictureItem stays the list just cleared and the grid is rebuilt empty.
                switch (selectedOption) {
                    case "B":
                        pictureItem = listPicturesBulky(dtIdForPicture);
                        break;
                    case "I":
                        pictureItem = listPicturesItem(dtIdForPicture);
                        break;
                    case "CP":
                    case "PBO":
                        pictureItem = listPictures(dtIdForPicture);
                        break;
                    default:
                        break;
                }

                gridPicture(gvPhotos);
                adapter_pictureItems = new PicturesItemAdapter(JobDetailsActivity.this, pictureItem);
                gvPhotos.setAdapter(adapter_pictureItems);
            }
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            // Screens started with request code 200 must return an Intent carrying a "load" extra.
            // Only "DoLoad" triggers a reload, and that reload passes an empty room id instead of
            // roomIdSelected.
            String load = data.getStringExtra("load");
            if (load.equals("DoLoad")) {
                //get data
                new DetailItemsAsync(selectedOption, "", isItemCategory, itemCategoryId, false, 0, false).execute();
            }
        } else if (requestCode == 10 && resultCode == RESULT_OK) {
            // Request code 10 returns to the contents list and 20 to the notes list. Both dialogs
            // reopen only on RESULT_OK.
            ContentListDialog();
        } else if (requestCode == 20 && resultCode == RESULT_OK) {
            NoteListDialog();
        }


    }

    /**
     * Stores the picture's database row first and then the image file named after the returned
     * sequence number.
     */
    public void savePicture(Bitmap bmp) {
        String seqNo = "";
        // The each-item flag is passed to the helper as the text "true" or "false". Only the CP
        // and PBO branches use it.
        String packGroup = isSeletedEachitem ? "true" : "false";
        // The DB helper picked here must match selectedOption. Its returned sequence number
        // becomes the image file name, so for example "12" is saved as "12.jpg".
        switch (selectedOption) {
            case "B":
                seqNo = dbHelper.savePictureItemBulky(edcid_login, edcid, roomIdForPicture, itemIdForPicture, dtIdForPicture);
                break;
            case "I":
                seqNo = dbHelper.savePictureItem(edcid_login, edcid, roomIdForPicture, itemIdForPicture, dtIdForPicture);
                break;
            case "CP":
                seqNo = dbHelper.savePictureItemPack(edcid_login, edcid, roomIdForPicture, itemIdForPicture, dtIdForPicture, selectedOption, packGroup);
                break;
            case "PBO":
                seqNo = dbHelper.savePictureItemPack(edcid_login, edcid, roomIdForPicture, itemIdForPicture, dtIdForPicture, selectedOption, packGroup);
                break;

        }
        saveFile(seqNo + ".jpg", bmp);
    }
    /**
     * Writes to the app's private files directory and replaces any existing file with the same
     * name. A null bitmap writes nothing and reports nothing. An IOException is only printed, so
     * the caller never learns the save failed.
     */
    public void saveFile(String filename, Bitmap bmp) {
        if (bmp != null) {
            try {
                FileOutputStream outputStream = openFileOutput(filename, Context.MODE_PRIVATE);
                // JPEG at quality 100, the highest setting Bitmap.compress accepts.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
