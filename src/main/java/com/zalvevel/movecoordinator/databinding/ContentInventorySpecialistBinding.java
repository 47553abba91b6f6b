/*
 * Holds typed references to the views of the content_inventory_specialist layout under a
 * ConstraintLayout root: navigation and finish buttons, a clickable ConstraintLayout, a
 * verify-code image, a top RelativeLayout, a RecyclerView, a loading indicator with text, several
 * labels and a plain View. inflate creates the layout from the given inflater and hands its root
 * to bind, which can also be used directly on an inflated root. bind resolves fourteen children by
 * id and casts the root, in field order, and constructs the binding only when every view is found.
 * Otherwise it throws with the first missing id, so the fields of any returned instance are all
 * non-null.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentInventorySpecialistBinding implements ViewBinding {
  /**
   * ConstraintLayout here, unlike the RelativeLayout roots of the other inventory bindings, so
   * getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBackToDetail;

  /**
   * Typed as ConstraintLayout, not Button, so whatever view the layout puts under this id must be
   * a ConstraintLayout or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout btnDoneInventory;

  @NonNull
  public final Button btnJobInventoryFinish;

  @NonNull
  public final Button btnJobInventoryInformation;

  @NonNull
  public final ImageView imgVerifyCode;

  /**
   * The same object as rootView; bind obtains it by casting the root, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout lnync;

  @NonNull
  public final RelativeLayout lytop;

  @NonNull
  public final ProgressBar pbLoadInventory;

  @NonNull
  public final RelativeLayout rlProgressInventory;

  /**
   * bind only locates this RecyclerView and sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSpecialistInventory;

  @NonNull
  public final TextView txtDone;

  @NonNull
  public final TextView txtProgressInventory;

  @NonNull
  public final TextView txtSpecialistTitle;

  /**
   * Plain View type, so bind accepts any view class under this id.
   */
  @NonNull
  public final View viewInventorySpecialist;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after all
   * fourteen lookups succeed.
   */
  private ContentInventorySpecialistBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBackToDetail, @NonNull ConstraintLayout btnDoneInventory,
      @NonNull Button btnJobInventoryFinish, @NonNull Button btnJobInventoryInformation,
      @NonNull ImageView imgVerifyCode, @NonNull ConstraintLayout lnync,
      @NonNull RelativeLayout lytop, @NonNull ProgressBar pbLoadInventory,
      @NonNull RelativeLayout rlProgressInventory, @NonNull RecyclerView rvSpecialistInventory,
      @NonNull TextView txtDone, @NonNull TextView txtProgressInventory,
      @NonNull TextView txtSpecialistTitle, @NonNull View viewInventorySpecialist) {
    this.rootView = rootView;
    this.btnBackToDetail = btnBackToDetail;
    this.btnDoneInventory = btnDoneInventory;
    this.btnJobInventoryFinish = btnJobInventoryFinish;
    this.btnJobInventoryInformation = btnJobInventoryInformation;
    this.imgVerifyCode = imgVerifyCode;
    this.lnync = lnync;
    this.lytop = lytop;
    this.pbLoadInventory = pbLoadInventory;
    this.rlProgressInventory = rlProgressInventory;
    this.rvSpecialistInventory = rvSpecialistInventory;
    this.txtDone = txtDone;
    this.txtProgressInventory = txtProgressInventory;
    this.txtSpecialistTitle = txtSpecialistTitle;
    this.viewInventorySpecialist = viewInventorySpecialist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInventorySpecialistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInventorySpecialistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself rather than parent, which bind needs;
    // parent still supplies layout parameters, and attachToParent true then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.content_inventory_specialist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInventorySpecialistBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Ids such as btn_back_to_detail use underscores while the fields are camelCase; the lookup
      // uses only the R.id value, and the found view is cast to Button on assignment, so another
      // view class here throws ClassCastException.
      id = R.id.btn_back_to_detail;
      Button btnBackToDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToDetail == null) {
        break missingId;
      }

      id = R.id.btnDoneInventory;
      ConstraintLayout btnDoneInventory = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneInventory == null) {
        break missingId;
      }

      id = R.id.btn_job_inventory_finish;
      Button btnJobInventoryFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnJobInventoryFinish == null) {
        break missingId;
      }

      id = R.id.btn_job_inventory_information;
      Button btnJobInventoryInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnJobInventoryInformation == null) {
        break missingId;
      }

      id = R.id.imgVerifyCode;
      ImageView imgVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (imgVerifyCode == null) {
        break missingId;
      }

      // The root is cast only after five lookups, so a missing button or image is reported before
      // a root that is not a ConstraintLayout would throw ClassCastException here.
      ConstraintLayout lnync = (ConstraintLayout) rootView;

      id = R.id.lytop;
      RelativeLayout lytop = ViewBindings.findChildViewById(rootView, id);
      if (lytop == null) {
        break missingId;
      }

      id = R.id.pbLoadInventory;
      ProgressBar pbLoadInventory = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadInventory == null) {
        break missingId;
      }

      id = R.id.rlProgressInventory;
      RelativeLayout rlProgressInventory = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressInventory == null) {
        break missingId;
      }

      id = R.id.rvSpecialistInventory;
      RecyclerView rvSpecialistInventory = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecialistInventory == null) {
        break missingId;
      }

      id = R.id.txtDone;
      TextView txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      id = R.id.txtProgressInventory;
      TextView txtProgressInventory = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressInventory == null) {
        break missingId;
      }

      id = R.id.txtSpecialistTitle;
      TextView txtSpecialistTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecialistTitle == null) {
        break missingId;
      }

      id = R.id.viewInventorySpecialist;
      View viewInventorySpecialist = ViewBindings.findChildViewById(rootView, id);
      if (viewInventorySpecialist == null) {
        break missingId;
      }

      return new ContentInventorySpecialistBinding((ConstraintLayout) rootView, btnBackToDetail,
          btnDoneInventory, btnJobInventoryFinish, btnJobInventoryInformation, imgVerifyCode, lnync,
          lytop, pbLoadInventory, rlProgressInventory, rvSpecialistInventory, txtDone,
          txtProgressInventory, txtSpecialistTitle, viewInventorySpecialist);
    }
    // Only reached by a break, when id names the first view not found; for example, if
    // rvSpecialistInventory is missing, the message ends with its resource name and the four views
    // after it are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
