/*
 * Lets the user change a single date and returns it to the caller in the device's short date
 * format. onCreate reads the name and the current date from the launching intent, parses the date
 * with the system locale's short pattern and sets the inline date picker to it. The confirm
 * image's listener formats the picker's date with that same pattern and finishes with it in the
 * "date" extra. Back navigation finishes without a result.
 */
package com.zalvevel.movecoordinator.survey;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.utilities.Util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class EditDateTimeActivity extends AppCompatActivity {
    private final String TAG = "EditJobActivity";
    private Toolbar tb;
    private ImageView imgConfirm;
    private DatePicker datePicker;
    private SimpleDateFormat dateFormatter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_date_time);
        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        final ActionBar ab = getSupportActionBar();
        Objects.requireNonNull(ab);
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        tb.setBackgroundColor(getResources().getColor(R.color.SurveyColorPrimary));
        TextView action_bar_title = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        //get intent value
        Intent intent = getIntent();
        Bundle extra = intent.getExtras();
        String name = "";
        String date = "";
        if (extra != null) {
            name = extra.getString("name", "");
            date  = extra.getString("date", "");
        }
        action_bar_title.setText(name);
        Drawable backArrow = ContextCompat.getDrawable(this, R.drawable.ic_icon_backarrow);
        tb.setTitle("");
        tb.setNavigationIcon(backArrow);
        setSupportActionBar(tb);

        imgConfirm = (ImageView) findViewById(R.id.imgConfirmEditDateTime);
        datePicker = (DatePicker)findViewById(R.id.datePicker);

        // The same system-locale pattern parses the incoming date and formats the returned one, so
        // a value keeps one shape in both directions.
        Resources res = Resources.getSystem();
        final Configuration conf = res.getConfiguration();
        final Locale local = conf.locale;
        SimpleDateFormat shortDateFormat = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, local);
        final String pattern = shortDateFormat.toPattern();
        SimpleDateFormat sdf2 = new SimpleDateFormat(pattern, local);
        Date d = null;
        // A blank date leaves the picker at its own default. "None" is replaced by
        // Util.getDateJob() before parsing, and if parsing fails d stays null, so the picker opens
        // on today.
        if (!date.trim().equals("")) {
            try {
                if (date.equals("None")) {
                    date = Util.getDateJob();
                }
                d = sdf2.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calendar = Calendar.getInstance();
            if (d != null) calendar.setTime(d);
            int y = calendar.get(Calendar.YEAR);
            int m = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // No change listener is attached, because the chosen date is read from the picker only
            // when confirm is pressed.
            datePicker.init(y, m, day, null);
        }

        imgConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // newDate keeps the current time of day, but the short pattern has only date
                // fields, so only year, month and day reach the result.
                dateFormatter = new SimpleDateFormat(pattern, local);
                int month = datePicker.getMonth();
                int day = datePicker.getDayOfMonth();
                int year = datePicker.getYear();
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, month, day);
                // Returning the launching intent echoes back its other extras, with "date"
                // overwritten.
                Intent intent = getIntent();
                intent.putExtra("date", dateFormatter.format(newDate.getTime()));
                setResult(RESULT_OK, intent);
                finish();
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishing without setResult gives the caller RESULT_CANCELED and no date.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
