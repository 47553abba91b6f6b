/*
 * Shows the last screen of an inventory job. From here the user opens the report, adds pictures,
 * records Move For Hunger boxes, returns to the job list or finishes the inventory. onCreate reads
 * the job id and name from the launching intent and the login id from shared preferences, then
 * works out whether the job is ISO standard and how many specialists share it; onClick uses these
 * fields. Finishing goes through pending-item checks in onClick, a confirmation in
 * finishTheInventory and, for Move For Hunger jobs with no boxes recorded, a second confirmation
 * in requiredBoxes. Only then is the report activity opened in finish mode.
 */
package com.zalvevel.movecoordinator.inventory;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.ActivityAnimator;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryFunctions;
import com.zalvevel.movecoordinator.utilities.inventory_functions.SpecialistInventory;
import com.zalvevel.movecoordinator.utilities.inventory_functions.SpecialistItemList;

import java.util.List;
import java.util.Objects;

/**
 * Serves as the single click listener for its buttons and images, and onClick dispatches on the
 * clicked view's id.
 */
public class FinishInventoryActivity extends AppCompatActivity implements  View.OnClickListener{

    private ImageView imgInventoryReport, imgAdditionalPicture, imgFinish,imgMoveForHunger;
    private Button btn_backToDetail,btn_jobs;
    private Toolbar tb;
    private MoveDBHelper dbHelper;
    private InventoryFunctions inventoryFunctions;
    /**
     * name and edcid come from the intent extras and edcid_login from shared preferences.
     * isISOStandard holds the text "yes" or "no", set once in onCreate.
     */
    private String name,edcid,isISOStandard,edcid_login;
    private SharedPreferences sharedPref;
    private final String TAG = "FinishInventoryActivity";
    /**
     * Set when more than one specialist inventory exists for this login and job; in this class it
     * only changes the back button label on large screens.
     */
    private boolean showInventorySpecialistScreen = false;
    /**
     * Set at the end of onCreate. When true, finishing skips the per-specialist room and sent
     * checks and goes straight to the confirmation dialog.
     */
    private boolean isOnlyOneSpecialist = false;
    private LinearLayout lyMoveForHunger;
    private View vLineCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_inventory);

        tb = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tb);

        // requireNonNull fails at once if no action bar exists, although setSupportActionBar was
        // just called with the toolbar.
        ActionBar aBar = Objects.requireNonNull(getSupportActionBar());
        // Showing only the custom view hides the default title, so the title text is written into
        // the view that is looked up below by the name action_bar_title in this package.
        aBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        tb.setBackgroundColor(getResources().getColor(R.color.InventoryColorPrimary));

        dbHelper = new MoveDBHelper(getApplicationContext());
        inventoryFunctions = new InventoryFunctions(this);
        sharedPref                          = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);

        TextView mTitle = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));

        Bundle b            = getIntent().getExtras();
        // Without extras, name and edcid stay null, and the lookups below receive null.
        if(b != null){
            name = b.getString("name","");
            edcid = b.getString("edcid","");
        }

        edcid_login         = sharedPref.getString("loginEDCID", "");
        // Any count above zero from the ISO lookup marks the job as ISO standard; later checks
        // compare this text with "yes" after lowercasing it.
        isISOStandard       = (inventoryFunctions.getIsISOByJob(edcid) > 0) ? "yes" : "no";
        mTitle.setText(name);

        btn_backToDetail        = (Button) findViewById(R.id.btn_back_toDetailInventory);
        btn_jobs                = (Button) findViewById(R.id.btn_jobsInventory);
        imgInventoryReport      = (ImageView) findViewById(R.id.imgInventoryReport);
        imgAdditionalPicture    = (ImageView) findViewById(R.id.imgAdditionalPictures);
        imgFinish               = (ImageView) findViewById(R.id.imgFinish);
        imgMoveForHunger        = (ImageView)findViewById(R.id.imgmoveForHunger);
        lyMoveForHunger         = (LinearLayout) findViewById(R.id.lyRightHunger);
        vLineCenter             =  findViewById(R.id.viewFinish);

        btn_backToDetail.setOnClickListener(this);
        btn_jobs.setOnClickListener(this);
        imgAdditionalPicture.setOnClickListener(this);
        imgFinish.setOnClickListener(this);
        imgInventoryReport.setOnClickListener(this);
        imgMoveForHunger.setOnClickListener(this);
        lyMoveForHunger.setVisibility(View.GONE);
        vLineCenter.setVisibility(View.VISIBLE);

        // These two calls override the pair just above, so the Move For Hunger layout ends up
        // visible and the center line hidden.
        lyMoveForHunger.setVisibility(View.VISIBLE);
        vLineCenter.setVisibility(View.GONE);

        //Condition to show InventorySpecialistActivity
        List<SpecialistInventory> specialistItemListList = inventoryFunctions.getSpecialistInventory(edcid_login, edcid);
        // One specialist record or none keeps the flag false; for example, two records set it to
        // true.
        if(specialistItemListList.size() > 1){
            //Show the InventorySpecialistActivity
            showInventorySpecialistScreen = true;
        }
        //On small and normal screens the back button shows no text
        int screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;

        // The masked value picks the screen size class. Sizes other than the four listed, such as
        // undefined, keep the button text from the layout.
        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                btn_backToDetail.setText("");
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                if(showInventorySpecialistScreen){
                    btn_backToDetail.setText("Multiple specialist");
                }else{
                    btn_backToDetail.setText("DETAIL");
                }
                break;
        }

        isOnlyOneSpecialist = inventoryFunctions.isOnlyOneSpecialist(edcid_login, edcid);

    }

    /**
     * The back key is ignored, so the user leaves this screen only through its two buttons or the
     * activities it opens.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }


    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.btn_back_toDetailInventory:
                finish();
                break;

            // CLEAR_TOP brings back an existing InventoryActivity and closes the activities above
            // it. This one is finished too, and the slide animation is applied after finish.
            case R.id.btn_jobsInventory:
                Intent backIntent = new Intent(this,InventoryActivity.class);
                backIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                backIntent.putExtra("mainmenu",false);
                startActivity(backIntent);
                finish();
                final ActivityAnimator animator = new ActivityAnimator();
                animator.PullRightPushLeft(this);
                break;

            case R.id.imgInventoryReport:
                Intent detailActivity = new Intent(this,InventoryReportActivity.class);
                detailActivity.putExtra("edcid",edcid);
                // "report" with isFinish false opens the report for viewing, while
                // finishTheInventory passes "finish" instead.
                detailActivity.putExtra("typeView","report");
                detailActivity.putExtra("isFinish",false);
                startActivity(detailActivity);
                break;

            case R.id.imgAdditionalPictures:
                Intent additionalPicturesIntent = new Intent(this,Inventory_AdditionalPicturesActivity.class);
                additionalPicturesIntent.putExtra("edcid",edcid);
                startActivity(additionalPicturesIntent);
                break;

            case R.id.imgFinish:
                //ISO standard jobs check the ISO rooms, otherwise the normal rooms
                if(isOnlyOneSpecialist){
                    // With a lone specialist the confirmation appears at once, and no pending-item
                    // count is checked.
                    finishTheInventory("Are you sure you want to finish the inventory?");
                }else{
                    //Find the specialist , in the inventory
                    List<SpecialistItemList> specialistItemListList = inventoryFunctions.getSpecialistByShipmentId(edcid_login, edcid);
                    // Each specialist on the shipment must have at least one room. The first one
                    // with none stops the finish with a dialog.
                    if(specialistItemListList.size()>0){
                        for (SpecialistItemList specialistItemList: specialistItemListList){

                            List<String> roomList;
                            if(isISOStandard.toLowerCase().equals("yes")){
                                 roomList = inventoryFunctions.getRoomsISOBySpecialist(edcid_login, specialistItemList.getId(),specialistItemList.getJobId());
                            }else{
                                 roomList = inventoryFunctions.getRoomsBySpecialist(edcid_login, specialistItemList.getId(),specialistItemList.getJobId());
                            }

                            // The rooms are stored on the list entry. Only the entry whose id
                            // equals the login id is then checked for unsent items.
                            if(roomList.size()>0){
                                specialistItemList.setRooms(roomList);
                                //Validate if the info has been sent
                                if(specialistItemList.getId().equals(edcid_login)){
                                    //Validate if everything has been sent
                                    boolean  everythinghasbeensent = inventoryFunctions.itemsHasBeenSent(edcid_login, specialistItemList.getId(),
                                            specialistItemList.getJobId());

                                    // Unsent items show the same dialog, and return ends the click
                                    // handling, so neither the toast nor the confirmation follows.
                                    if(!everythinghasbeensent){
                                        //Show a dialog, to say that the items have not been sent
                                        showDialog();
                                        return;
                                    }
                                }

                            }else{
                                //Show a dialog, to say that the items have not been sent
                                showDialog();
                                return;
                            }
                        }
                    }

                    // Reached only when every specialist passed the checks or none was found. A
                    // count above zero, for example 3 pending items, shows a toast instead of the
                    // confirmation.
                    if(isISOStandard.toLowerCase().equals("yes")){
                        int itemsToSendISO =  inventoryFunctions.getInventoryItemISOToSend(edcid_login, edcid);
                        if(itemsToSendISO > 0){
                            Toast.makeText(this, "There are still inventory items pending to send", Toast.LENGTH_LONG).show();
                        }else{
                            finishTheInventory("Are you sure you want to finish the inventory?");
                        }

                    }else{
                        int itemsToSend =  inventoryFunctions.getInventoryItemToSend(edcid_login, edcid);
                        if(itemsToSend > 0){
                            Toast.makeText(this, "There are still inventory items pending to send", Toast.LENGTH_LONG).show();
                        }else{
                            finishTheInventory("Are you sure you want to finish the inventory?");
                        }
                    }
                }
                break;
            case R.id.imgmoveForHunger:
                MoveForHunger();
                break;
        }
    }

    /**
     * Builds the confirmation dialog. The intent is created once and every branch fills it with
     * the same job id, "finish" view type and name, so the report always opens in finish mode.
     */
    public void finishTheInventory(String message){
        final Intent intent = new Intent(this,InventoryReportByPagesActivity2.class);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Relocation Manager®");
        builder.setMessage(message);
        builder.setPositiveButton("FINISH", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {

                // For Move For Hunger jobs, a recorded box count above zero opens the report
                // directly. A count of zero or less asks again through requiredBoxes, which starts
                // the intent only on YES.
                if(dbHelper.isMoveForHunger(edcid_login,edcid)){
                    if(dbHelper.getBoxesMoveForHunger(edcid_login,edcid)>0){
                        intent.putExtra("edcid",edcid);
                        intent.putExtra("typeView", "finish");
                        intent.putExtra("name",name);
                        startActivity(intent);
                    }else{
                        intent.putExtra("edcid",edcid);
                        intent.putExtra("typeView", "finish");
                        intent.putExtra("name",name);
                        requiredBoxes(intent);
                    }
                }else{

                    intent.putExtra("edcid",edcid);
                    intent.putExtra("typeView", "finish");
                    intent.putExtra("name",name);
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        // The button colors are set in the show listener because getButton has buttons to return
        // only after the dialog has been shown.
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener( new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface arg0) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLUE);
            }
        });
        dialog.show();
    }

    /**
     * Gives a second confirmation for Move For Hunger jobs with no boxes. YES starts the prepared
     * finish intent, and NO only closes the dialog, leaving the user on this screen.
     */
    private void requiredBoxes(final Intent intent){
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Relocation Manager®");
        builder.setMessage("Are you sure you want to continue without completing the Move For Hunger information?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener( new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface arg0) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLUE);
            }
        });
        dialog.show();
    }
    /**
     * Opens a dialog that cannot be cancelled for entering the Move For Hunger box count. It
     * closes only through its send button or its back image.
     */
    private void MoveForHunger(){
        LayoutInflater inflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        android.app.AlertDialog.Builder build = new android.app.AlertDialog.Builder(this);
        build.setCancelable(false);
        View view = inflater.inflate(R.layout.dialog_move_for_hunger, null, false);
        build.setView(view);
        final android.app.AlertDialog alertDialog = build.create();
        // A transparent window background lets the inflated layout supply its own shape, and the
        // soft keyboard stays hidden when the dialog opens.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Button btnSent          = (Button) view.findViewById(R.id.btnBoxes);
        ImageView imgBack       = (ImageView)view.findViewById(R.id.imgBackMoveForHunger);
        final EditText edt      = (EditText) view.findViewById(R.id.edtBoxes);
        int boxes = dbHelper.getBoxesMoveForHunger(edcid_login,edcid);
        // A stored count of 0 leaves the field empty rather than showing "0".
        if (boxes != 0){
            edt.setText(boxes+"");
        }
        btnSent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String temp = edt.getText().toString();
                // Empty text and counts of zero or less are not saved, but the dialog closes
                // anyway. For example, typing 12 saves 12 boxes for this login and job.
                if(!temp.equals("")){
                    int boxes = Integer.parseInt(temp);
                    if(boxes>0){
                        dbHelper.SentBoxesMoveForHunger(edcid_login,edcid,boxes,0);
                    }
                }
                alertDialog.dismiss();
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Tells the user that items are still pending and closes only on Ok. The callers return right
     * after it, so the finish stops there.
     */
    private void showDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("There are still inventory items pending to send by another inventory specialist.");
        builder.setPositiveButton("Ok", null);
        builder.create().show();
    }
}
