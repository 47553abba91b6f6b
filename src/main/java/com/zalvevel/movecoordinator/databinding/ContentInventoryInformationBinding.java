/*
 * Binds the views of the content_inventory_information layout to typed fields, so callers can
 * reach them without repeated lookups. Both inflate methods lead into bind, which looks up each
 * child by its resource id, checks that every required one exists and then passes them all to the
 * private constructor. Three child lookups, lyCenter, lyLeft and lyRight, skip the null check and
 * may stay null. Every other field is non-null once an instance exists. A missing required view
 * stops binding with an exception that names its resource.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentInventoryInformationBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts it to LinearLayout, so a layout whose root is another
   * type fails there with a ClassCastException instead of reaching this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addressGPS;

  @NonNull
  public final Button btnBackToJobsInventory;

  @NonNull
  public final Button btnJobInventoryDetails;

  @NonNull
  public final Button btnJobInventoryInformation;

  @NonNull
  public final ConstraintLayout clInventorySpecialist;

  @NonNull
  public final EditText edtNotesInventory;

  @NonNull
  public final ImageView imgContactInventory;

  /**
   * Holds the same object as rootView, because bind assigns it from the root by cast instead of
   * searching the children.
   */
  @NonNull
  public final LinearLayout lnync;

  /**
   * Nullable because bind stores whatever the lookup returns without breaking out on null, so
   * callers must check it before use; the same holds for lyLeft and lyRight.
   */
  @Nullable
  public final LinearLayout lyCenter;

  @NonNull
  public final RelativeLayout lyInfo;

  @NonNull
  public final RelativeLayout lyInfo1;

  @NonNull
  public final RelativeLayout lyInfo2;

  @NonNull
  public final RelativeLayout lyInfo3;

  @Nullable
  public final LinearLayout lyLeft;

  @Nullable
  public final LinearLayout lyRight;

  @NonNull
  public final RelativeLayout lytop;

  @NonNull
  public final RecyclerView rvInventorySpecialist;

  @NonNull
  public final ImageView scheduledCalendar;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtAddressInfo;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtEmailInfo;

  @NonNull
  public final TextView txtInventorySpecialist;

  @NonNull
  public final TextView txtNotesInventory;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final TextView txtScheduled;

  @NonNull
  public final TextView txtScheduledDate;

  @NonNull
  public final View viewInventoryInfo;

  @NonNull
  public final View viewInventoryInfo1;

  @NonNull
  public final View viewInventoryInfo2;

  @NonNull
  public final View viewInventoryInfo3;

  /**
   * Private, so an instance can only come from bind, which has already verified every non-null
   * argument; the constructor itself only stores the references.
   */
  private ContentInventoryInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addressGPS, @NonNull Button btnBackToJobsInventory,
      @NonNull Button btnJobInventoryDetails, @NonNull Button btnJobInventoryInformation,
      @NonNull ConstraintLayout clInventorySpecialist, @NonNull EditText edtNotesInventory,
      @NonNull ImageView imgContactInventory, @NonNull LinearLayout lnync,
      @Nullable LinearLayout lyCenter, @NonNull RelativeLayout lyInfo,
      @NonNull RelativeLayout lyInfo1, @NonNull RelativeLayout lyInfo2,
      @NonNull RelativeLayout lyInfo3, @Nullable LinearLayout lyLeft, @Nullable LinearLayout lyRight,
      @NonNull RelativeLayout lytop, @NonNull RecyclerView rvInventorySpecialist,
      @NonNull ImageView scheduledCalendar, @NonNull TextView txtAddress,
      @NonNull TextView txtAddressInfo, @NonNull TextView txtEmail, @NonNull TextView txtEmailInfo,
      @NonNull TextView txtInventorySpecialist, @NonNull TextView txtNotesInventory,
      @NonNull TextView txtPhone, @NonNull TextView txtPhoneNumber, @NonNull TextView txtScheduled,
      @NonNull TextView txtScheduledDate, @NonNull View viewInventoryInfo,
      @NonNull View viewInventoryInfo1, @NonNull View viewInventoryInfo2,
      @NonNull View viewInventoryInfo3) {
    this.rootView = rootView;
    this.addressGPS = addressGPS;
    this.btnBackToJobsInventory = btnBackToJobsInventory;
    this.btnJobInventoryDetails = btnJobInventoryDetails;
    this.btnJobInventoryInformation = btnJobInventoryInformation;
    this.clInventorySpecialist = clInventorySpecialist;
    this.edtNotesInventory = edtNotesInventory;
    this.imgContactInventory = imgContactInventory;
    this.lnync = lnync;
    this.lyCenter = lyCenter;
    this.lyInfo = lyInfo;
    this.lyInfo1 = lyInfo1;
    this.lyInfo2 = lyInfo2;
    this.lyInfo3 = lyInfo3;
    this.lyLeft = lyLeft;
    this.lyRight = lyRight;
    this.lytop = lytop;
    this.rvInventorySpecialist = rvInventorySpecialist;
    this.scheduledCalendar = scheduledCalendar;
    this.txtAddress = txtAddress;
    this.txtAddressInfo = txtAddressInfo;
    this.txtEmail = txtEmail;
    this.txtEmailInfo = txtEmailInfo;
    this.txtInventorySpecialist = txtInventorySpecialist;
    this.txtNotesInventory = txtNotesInventory;
    this.txtPhone = txtPhone;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtScheduled = txtScheduled;
    this.txtScheduledDate = txtScheduledDate;
    this.viewInventoryInfo = viewInventoryInfo;
    this.viewInventoryInfo1 = viewInventoryInfo1;
    this.viewInventoryInfo2 = viewInventoryInfo2;
    this.viewInventoryInfo3 = viewInventoryInfo3;
  }

  /**
   * Returns the root view passed to bind, which is the view a caller adds to a window or
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes are not resolved
   * against any container.
   */
  @NonNull
  public static ContentInventoryInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers passing true for attachToParent must also pass a non-null parent, since the parent is
   * dereferenced to add the view.
   */
  @NonNull
  public static ContentInventoryInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // the parent, which is what bind needs to search children and cast to LinearLayout; the
    // parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.content_inventory_information, parent, false);
    // Attachment is done by hand after inflation, because asking the inflater to attach would make
    // it return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view throws with the root already added to
    // the parent.
    return bind(root);
  }

  /**
   * Accepts any view tree already inflated from this layout, not only one produced by the inflate
   * methods here.
   */
  @NonNull
  public static ContentInventoryInformationBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, so a missing one can be named in the error.
    int id;
    // The labelled block lets every failed lookup jump straight past the return to the exception;
    // reaching the return means all required lookups succeeded.
    missingId: {
      // Lookups run in declaration order and stop at the first miss, so only the earliest missing
      // view is reported. For example, if addressGPS is present but btn_back_toJobsInventory is
      // absent, id is left at R.id.btn_back_toJobsInventory and the exception names that resource
      // even if later views are also missing.
      id = R.id.addressGPS;
      ImageView addressGPS = ViewBindings.findChildViewById(rootView, id);
      if (addressGPS == null) {
        break missingId;
      }

      id = R.id.btn_back_toJobsInventory;
      Button btnBackToJobsInventory = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToJobsInventory == null) {
        break missingId;
      }

      id = R.id.btn_job_inventory_details;
      Button btnJobInventoryDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnJobInventoryDetails == null) {
        break missingId;
      }

      id = R.id.btn_job_inventory_information;
      Button btnJobInventoryInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnJobInventoryInformation == null) {
        break missingId;
      }

      id = R.id.clInventorySpecialist;
      ConstraintLayout clInventorySpecialist = ViewBindings.findChildViewById(rootView, id);
      if (clInventorySpecialist == null) {
        break missingId;
      }

      id = R.id.edtNotesInventory;
      EditText edtNotesInventory = ViewBindings.findChildViewById(rootView, id);
      if (edtNotesInventory == null) {
        break missingId;
      }

      id = R.id.imgContactInventory;
      ImageView imgContactInventory = ViewBindings.findChildViewById(rootView, id);
      if (imgContactInventory == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup; if rootView is not a LinearLayout this
      // throws ClassCastException before any later view is checked.
      LinearLayout lnync = (LinearLayout) rootView;

      // Optional view: its id is passed directly instead of through id, so a missing lyCenter
      // neither breaks out nor changes which id an error would report.
      LinearLayout lyCenter = ViewBindings.findChildViewById(rootView, R.id.lyCenter);

      id = R.id.lyInfo;
      RelativeLayout lyInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyInfo == null) {
        break missingId;
      }

      id = R.id.lyInfo1;
      RelativeLayout lyInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (lyInfo1 == null) {
        break missingId;
      }

      id = R.id.lyInfo2;
      RelativeLayout lyInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (lyInfo2 == null) {
        break missingId;
      }

      id = R.id.lyInfo3;
      RelativeLayout lyInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (lyInfo3 == null) {
        break missingId;
      }

      // Optional like lyCenter; lyLeft and the lyRight below may both be null in the bound result.
      LinearLayout lyLeft = ViewBindings.findChildViewById(rootView, R.id.lyLeft);

      LinearLayout lyRight = ViewBindings.findChildViewById(rootView, R.id.lyRight);

      id = R.id.lytop;
      RelativeLayout lytop = ViewBindings.findChildViewById(rootView, id);
      if (lytop == null) {
        break missingId;
      }

      id = R.id.rvInventorySpecialist;
      RecyclerView rvInventorySpecialist = ViewBindings.findChildViewById(rootView, id);
      if (rvInventorySpecialist == null) {
        break missingId;
      }

      id = R.id.scheduledCalendar;
      ImageView scheduledCalendar = ViewBindings.findChildViewById(rootView, id);
      if (scheduledCalendar == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtAddressInfo;
      TextView txtAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressInfo == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtEmailInfo;
      TextView txtEmailInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailInfo == null) {
        break missingId;
      }

      id = R.id.txtInventorySpecialist;
      TextView txtInventorySpecialist = ViewBindings.findChildViewById(rootView, id);
      if (txtInventorySpecialist == null) {
        break missingId;
      }

      id = R.id.txtNotesInventory;
      TextView txtNotesInventory = ViewBindings.findChildViewById(rootView, id);
      if (txtNotesInventory == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtPhoneNumber;
      TextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txtScheduled;
      TextView txtScheduled = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduled == null) {
        break missingId;
      }

      id = R.id.txtScheduledDate;
      TextView txtScheduledDate = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduledDate == null) {
        break missingId;
      }

      id = R.id.viewInventoryInfo;
      View viewInventoryInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInventoryInfo == null) {
        break missingId;
      }

      id = R.id.viewInventoryInfo1;
      View viewInventoryInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (viewInventoryInfo1 == null) {
        break missingId;
      }

      id = R.id.viewInventoryInfo2;
      View viewInventoryInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (viewInventoryInfo2 == null) {
        break missingId;
      }

      id = R.id.viewInventoryInfo3;
      View viewInventoryInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (viewInventoryInfo3 == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, giving the same object that lnync holds.
      return new ContentInventoryInformationBinding((LinearLayout) rootView, addressGPS,
          btnBackToJobsInventory, btnJobInventoryDetails, btnJobInventoryInformation,
          clInventorySpecialist, edtNotesInventory, imgContactInventory, lnync, lyCenter, lyInfo,
          lyInfo1, lyInfo2, lyInfo3, lyLeft, lyRight, lytop, rvInventorySpecialist, scheduledCalendar,
          txtAddress, txtAddressInfo, txtEmail, txtEmailInfo, txtInventorySpecialist,
          txtNotesInventory, txtPhone, txtPhoneNumber, txtScheduled, txtScheduledDate,
          viewInventoryInfo, viewInventoryInfo1, viewInventoryInfo2, viewInventoryInfo3);
    }
    // Only reached through a break, so id is the first required id that was not found;
    // getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so bind and both inflate methods
    // can fail at runtime without declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
