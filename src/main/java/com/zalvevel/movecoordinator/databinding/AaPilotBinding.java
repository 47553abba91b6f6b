/*
 * Binds the views of the aa_pilot layout to typed, final fields so that callers can reach each
 * widget without looking it up by id. inflate builds the view tree from R.layout.aa_pilot and
 * hands its root to bind. bind looks up each required id beneath that root and stops at the first
 * one it cannot find. If every view is found, bind passes them all to the private constructor,
 * which stores them in the public fields. If a view is missing, bind throws a NullPointerException
 * naming that view's resource id, so a partial binding is never returned.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.utilities.ClearEditText2;

/**
 * Holds direct references to the widgets of one inflated aa_pilot tree. A new instance is needed
 * for each inflation because every field points into one specific tree. All fields are final and
 * set once in the constructor, so the instance never switches to a different tree.
 */
public final class AaPilotBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the root to RelativeLayout, so a
   * layout whose top element is another type fails with a ClassCastException before any field is
   * set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgConfirmJob;

  /**
   * Refers to the same object as rootView, not to a child view. bind assigns it from the root cast
   * instead of from an id lookup, so it needs no child id in the layout.
   */
  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final LinearLayout lyConfirm;

  /**
   * The progress bar and its enclosing layout are separate fields, so callers can show or hide the
   * container as a whole and still reach the bar itself.
   */
  @NonNull
  public final ProgressBar pbNewSurvey;

  @NonNull
  public final RelativeLayout rlProgressNewSurvey;

  /**
   * The two spinners are bound as plain Spinner views. Their adapters and selection listeners are
   * not set here and must be attached by the code that owns this binding.
   */
  @NonNull
  public final Spinner spSource;

  @NonNull
  public final Spinner spSourceDetail;

  @NonNull
  public final TableLayout tblBranch;

  @NonNull
  public final TableLayout tblDates;

  @NonNull
  public final TextView txtAddDeliveryLabel;

  /**
   * Editable fields use the project's ClearEditText2 type, so the matching XML elements must be of
   * that class or a subclass. Otherwise the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ClearEditText2 txtAddDeliveryStreet;

  @NonNull
  public final ClearEditText2 txtAddDeliveryZip;

  @NonNull
  public final TextView txtAdditionalLabel;

  @NonNull
  public final ClearEditText2 txtAdditionalPickup;

  @NonNull
  public final ClearEditText2 txtAdditionalZip;

  @NonNull
  public final TextView txtAppointment;

  @NonNull
  public final TextView txtBranch;

  @NonNull
  public final ClearEditText2 txtCellphone;

  @NonNull
  public final ClearEditText2 txtComments;

  @NonNull
  public final TextView txtDateAppointment;

  @NonNull
  public final TextView txtDateDeliveryEnd;

  @NonNull
  public final TextView txtDateDeliveryStart;

  @NonNull
  public final TextView txtDatePackEnd;

  @NonNull
  public final TextView txtDatePackStart;

  @NonNull
  public final TextView txtDatePickupEnd;

  @NonNull
  public final TextView txtDatePickupStart;

  @NonNull
  public final TextView txtDeliveryEnd;

  @NonNull
  public final TextView txtDeliveryStart;

  @NonNull
  public final ClearEditText2 txtDeliveryStreet;

  @NonNull
  public final ClearEditText2 txtDeliveryZip;

  @NonNull
  public final TextView txtDeliveryZipLabel;

  @NonNull
  public final TextView txtDiv1;

  @NonNull
  public final TextView txtDiv2;

  @NonNull
  public final TextView txtDiv3;

  @NonNull
  public final TextView txtDiv4;

  @NonNull
  public final ClearEditText2 txtEmail;

  @NonNull
  public final ClearEditText2 txtFirstName;

  @NonNull
  public final TextView txtLabelPickUpZip;

  @NonNull
  public final ClearEditText2 txtLastName;

  @NonNull
  public final TextView txtPackEnd;

  @NonNull
  public final TextView txtPackStart;

  @NonNull
  public final ClearEditText2 txtPhone;

  @NonNull
  public final TextView txtPickUpEnd;

  @NonNull
  public final TextView txtPickUpStart;

  @NonNull
  public final ClearEditText2 txtPickUpStreet;

  @NonNull
  public final ClearEditText2 txtPickUpZip;

  @NonNull
  public final TextView txtSource;

  @NonNull
  public final TextView txtSourceDeatil;

  @NonNull
  public final TextView txtValueBranch;

  /**
   * The viewJn fields map the layout ids view_jn10 through view_jn25 to camelCase names. Only the
   * numbers declared here are bound; view_jn14 and view_jn20 have no field, so any view with those
   * ids stays reachable only through findViewById on the root.
   */
  @NonNull
  public final View viewJn10;

  @NonNull
  public final View viewJn11;

  @NonNull
  public final View viewJn12;

  @NonNull
  public final View viewJn13;

  @NonNull
  public final View viewJn15;

  @NonNull
  public final View viewJn16;

  @NonNull
  public final View viewJn17;

  @NonNull
  public final View viewJn18;

  @NonNull
  public final View viewJn19;

  @NonNull
  public final View viewJn21;

  @NonNull
  public final View viewJn22;

  @NonNull
  public final View viewJn23;

  @NonNull
  public final View viewJn24;

  @NonNull
  public final View viewJn25;

  /**
   * Private so that bind is the only way to build an instance, which guarantees that every
   * argument has already been null-checked. Many parameters share the type TextView or
   * ClearEditText2. Because of that, swapping two of them in the call inside bind still compiles
   * but binds the wrong widget to a field, so the argument order there must match this parameter
   * list exactly.
   */
  private AaPilotBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgConfirmJob,
      @NonNull RelativeLayout lnync, @NonNull LinearLayout lyConfirm,
      @NonNull ProgressBar pbNewSurvey, @NonNull RelativeLayout rlProgressNewSurvey,
      @NonNull Spinner spSource, @NonNull Spinner spSourceDetail, @NonNull TableLayout tblBranch,
      @NonNull TableLayout tblDates, @NonNull TextView txtAddDeliveryLabel,
      @NonNull ClearEditText2 txtAddDeliveryStreet, @NonNull ClearEditText2 txtAddDeliveryZip,
      @NonNull TextView txtAdditionalLabel, @NonNull ClearEditText2 txtAdditionalPickup,
      @NonNull ClearEditText2 txtAdditionalZip, @NonNull TextView txtAppointment,
      @NonNull TextView txtBranch, @NonNull ClearEditText2 txtCellphone,
      @NonNull ClearEditText2 txtComments, @NonNull TextView txtDateAppointment,
      @NonNull TextView txtDateDeliveryEnd, @NonNull TextView txtDateDeliveryStart,
      @NonNull TextView txtDatePackEnd, @NonNull TextView txtDatePackStart,
      @NonNull TextView txtDatePickupEnd, @NonNull TextView txtDatePickupStart,
      @NonNull TextView txtDeliveryEnd, @NonNull TextView txtDeliveryStart,
      @NonNull ClearEditText2 txtDeliveryStreet, @NonNull ClearEditText2 txtDeliveryZip,
      @NonNull TextView txtDeliveryZipLabel, @NonNull TextView txtDiv1, @NonNull TextView txtDiv2,
      @NonNull TextView txtDiv3, @NonNull TextView txtDiv4, @NonNull ClearEditText2 txtEmail,
      @NonNull ClearEditText2 txtFirstName, @NonNull TextView txtLabelPickUpZip,
      @NonNull ClearEditText2 txtLastName, @NonNull TextView txtPackEnd,
      @NonNull TextView txtPackStart, @NonNull ClearEditText2 txtPhone,
      @NonNull TextView txtPickUpEnd, @NonNull TextView txtPickUpStart,
      @NonNull ClearEditText2 txtPickUpStreet, @NonNull ClearEditText2 txtPickUpZip,
      @NonNull TextView txtSource, @NonNull TextView txtSourceDeatil,
      @NonNull TextView txtValueBranch, @NonNull View viewJn10, @NonNull View viewJn11,
      @NonNull View viewJn12, @NonNull View viewJn13, @NonNull View viewJn15,
      @NonNull View viewJn16, @NonNull View viewJn17, @NonNull View viewJn18,
      @NonNull View viewJn19, @NonNull View viewJn21, @NonNull View viewJn22,
      @NonNull View viewJn23, @NonNull View viewJn24, @NonNull View viewJn25) {
    // rootView and lnync receive the same object from bind. They are kept as two fields only
    // because the layout root is also exposed under the lnync name.
    this.rootView = rootView;
    this.imgConfirmJob = imgConfirmJob;
    this.lnync = lnync;
    this.lyConfirm = lyConfirm;
    this.pbNewSurvey = pbNewSurvey;
    this.rlProgressNewSurvey = rlProgressNewSurvey;
    this.spSource = spSource;
    this.spSourceDetail = spSourceDetail;
    this.tblBranch = tblBranch;
    this.tblDates = tblDates;
    this.txtAddDeliveryLabel = txtAddDeliveryLabel;
    this.txtAddDeliveryStreet = txtAddDeliveryStreet;
    this.txtAddDeliveryZip = txtAddDeliveryZip;
    this.txtAdditionalLabel = txtAdditionalLabel;
    this.txtAdditionalPickup = txtAdditionalPickup;
    this.txtAdditionalZip = txtAdditionalZip;
    this.txtAppointment = txtAppointment;
    this.txtBranch = txtBranch;
    this.txtCellphone = txtCellphone;
    this.txtComments = txtComments;
    this.txtDateAppointment = txtDateAppointment;
    this.txtDateDeliveryEnd = txtDateDeliveryEnd;
    this.txtDateDeliveryStart = txtDateDeliveryStart;
    this.txtDatePackEnd = txtDatePackEnd;
    this.txtDatePackStart = txtDatePackStart;
    this.txtDatePickupEnd = txtDatePickupEnd;
    this.txtDatePickupStart = txtDatePickupStart;
    this.txtDeliveryEnd = txtDeliveryEnd;
    this.txtDeliveryStart = txtDeliveryStart;
    this.txtDeliveryStreet = txtDeliveryStreet;
    this.txtDeliveryZip = txtDeliveryZip;
    this.txtDeliveryZipLabel = txtDeliveryZipLabel;
    this.txtDiv1 = txtDiv1;
    this.txtDiv2 = txtDiv2;
    this.txtDiv3 = txtDiv3;
    this.txtDiv4 = txtDiv4;
    this.txtEmail = txtEmail;
    this.txtFirstName = txtFirstName;
    this.txtLabelPickUpZip = txtLabelPickUpZip;
    this.txtLastName = txtLastName;
    this.txtPackEnd = txtPackEnd;
    this.txtPackStart = txtPackStart;
    this.txtPhone = txtPhone;
    this.txtPickUpEnd = txtPickUpEnd;
    this.txtPickUpStart = txtPickUpStart;
    this.txtPickUpStreet = txtPickUpStreet;
    this.txtPickUpZip = txtPickUpZip;
    this.txtSource = txtSource;
    this.txtSourceDeatil = txtSourceDeatil;
    this.txtValueBranch = txtValueBranch;
    this.viewJn10 = viewJn10;
    this.viewJn11 = viewJn11;
    this.viewJn12 = viewJn12;
    this.viewJn13 = viewJn13;
    this.viewJn15 = viewJn15;
    this.viewJn16 = viewJn16;
    this.viewJn17 = viewJn17;
    this.viewJn18 = viewJn18;
    this.viewJn19 = viewJn19;
    this.viewJn21 = viewJn21;
    this.viewJn22 = viewJn22;
    this.viewJn23 = viewJn23;
    this.viewJn24 = viewJn24;
    this.viewJn25 = viewJn25;
  }

  /**
   * Returns the tree root, which is the object an activity or fragment passes to setContentView or
   * returns as its content view. This is also the same object as the public lnync field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so layout parameters declared on the root element of
   * the XML are not resolved against any container. Use the three-argument form when the view is
   * going into a known parent.
   */
  @NonNull
  public static AaPilotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent supplied, the root's layout parameters are generated from that parent even when
   * attachToParent is false. When attachToParent is true, parent must be non-null because it is
   * dereferenced for addView.
   */
  @NonNull
  public static AaPilotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards. LayoutInflater.inflate
    // with attachToRoot true returns the parent instead of the new root, so bind would then
    // receive the wrong view and fail its RelativeLayout cast or its id lookups.
    View root = inflater.inflate(R.layout.aa_pilot, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so when a required view is missing the tree has already been
      // added to parent even though no binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere, for example by a fragment or an adapter, as long
   * as it came from a layout with the same ids and types. Each lookup runs in declaration order,
   * and the first failure ends the whole bind, so no partial binding object is ever returned.
   */
  @NonNull
  public static AaPilotBinding bind(@NonNull View rootView) {
    // Always holds the id currently being checked. After a break out of the labeled block, it
    // therefore names exactly the view that was not found, and the code below uses it to build the
    // error message.
    int id;
    // A labeled block acts as a single exit path for every failed lookup. Each null check breaks
    // to the code after the block, and only the path where every check passes reaches the return
    // inside it.
    missingId: {
      id = R.id.imgConfirmJob;
      // ViewBindings.findChildViewById searches beneath rootView, and its generic return type is
      // cast to the declared local type. A view found with the right id but the wrong class fails
      // with ClassCastException here, not with the missing-id message.
      ImageView imgConfirmJob = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmJob == null) {
        break missingId;
      }

      // No id is looked up for this field. The root itself is reused, and it is cast again
      // separately at the return statement.
      RelativeLayout lnync = (RelativeLayout) rootView;

      // From this point every step repeats the same pattern: set id, look the view up, and break
      // on null. When adding a new required view, follow the same pattern so that id is always
      // current at the moment a lookup fails.
      id = R.id.lyConfirm;
      LinearLayout lyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (lyConfirm == null) {
        break missingId;
      }

      id = R.id.pbNewSurvey;
      ProgressBar pbNewSurvey = ViewBindings.findChildViewById(rootView, id);
      if (pbNewSurvey == null) {
        break missingId;
      }

      id = R.id.rlProgressNewSurvey;
      RelativeLayout rlProgressNewSurvey = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressNewSurvey == null) {
        break missingId;
      }

      id = R.id.spSource;
      Spinner spSource = ViewBindings.findChildViewById(rootView, id);
      if (spSource == null) {
        break missingId;
      }

      id = R.id.spSourceDetail;
      Spinner spSourceDetail = ViewBindings.findChildViewById(rootView, id);
      if (spSourceDetail == null) {
        break missingId;
      }

      id = R.id.tblBranch;
      TableLayout tblBranch = ViewBindings.findChildViewById(rootView, id);
      if (tblBranch == null) {
        break missingId;
      }

      id = R.id.tblDates;
      TableLayout tblDates = ViewBindings.findChildViewById(rootView, id);
      if (tblDates == null) {
        break missingId;
      }

      // Lookup order decides which error is reported when several views are missing. For example,
      // if both txtAddDeliveryLabel and viewJn25 are absent, the exception names only
      // txtAddDeliveryLabel, because it is checked first and the block is left immediately.
      id = R.id.txtAddDeliveryLabel;
      TextView txtAddDeliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtAddDeliveryLabel == null) {
        break missingId;
      }

      // Typed as ClearEditText2, so this lookup also checks that the XML element has the custom
      // class. A plain EditText with the same id would compile in the layout but fail here at
      // runtime.
      id = R.id.txtAddDeliveryStreet;
      ClearEditText2 txtAddDeliveryStreet = ViewBindings.findChildViewById(rootView, id);
      if (txtAddDeliveryStreet == null) {
        break missingId;
      }

      id = R.id.txtAddDeliveryZip;
      ClearEditText2 txtAddDeliveryZip = ViewBindings.findChildViewById(rootView, id);
      if (txtAddDeliveryZip == null) {
        break missingId;
      }

      id = R.id.txtAdditionalLabel;
      TextView txtAdditionalLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtAdditionalLabel == null) {
        break missingId;
      }

      id = R.id.txtAdditionalPickup;
      ClearEditText2 txtAdditionalPickup = ViewBindings.findChildViewById(rootView, id);
      if (txtAdditionalPickup == null) {
        break missingId;
      }

      id = R.id.txtAdditionalZip;
      ClearEditText2 txtAdditionalZip = ViewBindings.findChildViewById(rootView, id);
      if (txtAdditionalZip == null) {
        break missingId;
      }

      id = R.id.txtAppointment;
      TextView txtAppointment = ViewBindings.findChildViewById(rootView, id);
      if (txtAppointment == null) {
        break missingId;
      }

      id = R.id.txtBranch;
      TextView txtBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtBranch == null) {
        break missingId;
      }

      id = R.id.txtCellphone;
      ClearEditText2 txtCellphone = ViewBindings.findChildViewById(rootView, id);
      if (txtCellphone == null) {
        break missingId;
      }

      id = R.id.txtComments;
      ClearEditText2 txtComments = ViewBindings.findChildViewById(rootView, id);
      if (txtComments == null) {
        break missingId;
      }

      // The date TextViews are bound in pairs, with a label and a value for each of start and end,
      // but the binding does not relate them. Any rule that an end date follows its start date has
      // to be enforced by whoever fills them in.
      id = R.id.txtDateAppointment;
      TextView txtDateAppointment = ViewBindings.findChildViewById(rootView, id);
      if (txtDateAppointment == null) {
        break missingId;
      }

      id = R.id.txtDateDeliveryEnd;
      TextView txtDateDeliveryEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtDateDeliveryEnd == null) {
        break missingId;
      }

      id = R.id.txtDateDeliveryStart;
      TextView txtDateDeliveryStart = ViewBindings.findChildViewById(rootView, id);
      if (txtDateDeliveryStart == null) {
        break missingId;
      }

      id = R.id.txtDatePackEnd;
      TextView txtDatePackEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtDatePackEnd == null) {
        break missingId;
      }

      id = R.id.txtDatePackStart;
      TextView txtDatePackStart = ViewBindings.findChildViewById(rootView, id);
      if (txtDatePackStart == null) {
        break missingId;
      }

      id = R.id.txtDatePickupEnd;
      TextView txtDatePickupEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtDatePickupEnd == null) {
        break missingId;
      }

      id = R.id.txtDatePickupStart;
      TextView txtDatePickupStart = ViewBindings.findChildViewById(rootView, id);
      if (txtDatePickupStart == null) {
        break missingId;
      }

      id = R.id.txtDeliveryEnd;
      TextView txtDeliveryEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryEnd == null) {
        break missingId;
      }

      id = R.id.txtDeliveryStart;
      TextView txtDeliveryStart = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryStart == null) {
        break missingId;
      }

      id = R.id.txtDeliveryStreet;
      ClearEditText2 txtDeliveryStreet = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryStreet == null) {
        break missingId;
      }

      id = R.id.txtDeliveryZip;
      ClearEditText2 txtDeliveryZip = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryZip == null) {
        break missingId;
      }

      id = R.id.txtDeliveryZipLabel;
      TextView txtDeliveryZipLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryZipLabel == null) {
        break missingId;
      }

      id = R.id.txtDiv1;
      TextView txtDiv1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDiv1 == null) {
        break missingId;
      }

      id = R.id.txtDiv2;
      TextView txtDiv2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDiv2 == null) {
        break missingId;
      }

      id = R.id.txtDiv3;
      TextView txtDiv3 = ViewBindings.findChildViewById(rootView, id);
      if (txtDiv3 == null) {
        break missingId;
      }

      id = R.id.txtDiv4;
      TextView txtDiv4 = ViewBindings.findChildViewById(rootView, id);
      if (txtDiv4 == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      ClearEditText2 txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtFirstName;
      ClearEditText2 txtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstName == null) {
        break missingId;
      }

      id = R.id.txtLabelPickUpZip;
      TextView txtLabelPickUpZip = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelPickUpZip == null) {
        break missingId;
      }

      id = R.id.txtLastName;
      ClearEditText2 txtLastName = ViewBindings.findChildViewById(rootView, id);
      if (txtLastName == null) {
        break missingId;
      }

      id = R.id.txtPackEnd;
      TextView txtPackEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtPackEnd == null) {
        break missingId;
      }

      id = R.id.txtPackStart;
      TextView txtPackStart = ViewBindings.findChildViewById(rootView, id);
      if (txtPackStart == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      ClearEditText2 txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtPickUpEnd;
      TextView txtPickUpEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtPickUpEnd == null) {
        break missingId;
      }

      id = R.id.txtPickUpStart;
      TextView txtPickUpStart = ViewBindings.findChildViewById(rootView, id);
      if (txtPickUpStart == null) {
        break missingId;
      }

      id = R.id.txtPickUpStreet;
      ClearEditText2 txtPickUpStreet = ViewBindings.findChildViewById(rootView, id);
      if (txtPickUpStreet == null) {
        break missingId;
      }

      id = R.id.txtPickUpZip;
      ClearEditText2 txtPickUpZip = ViewBindings.findChildViewById(rootView, id);
      if (txtPickUpZip == null) {
        break missingId;
      }

      id = R.id.txtSource;
      TextView txtSource = ViewBindings.findChildViewById(rootView, id);
      if (txtSource == null) {
        break missingId;
      }

      // The id txtSourceDeatil is used with its spelling exactly as declared in the layout.
      // Renaming the field alone would not change the id that this lookup searches for.
      id = R.id.txtSourceDeatil;
      TextView txtSourceDeatil = ViewBindings.findChildViewById(rootView, id);
      if (txtSourceDeatil == null) {
        break missingId;
      }

      id = R.id.txtValueBranch;
      TextView txtValueBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtValueBranch == null) {
        break missingId;
      }

      // Layout ids containing an underscore, such as view_jn10, are read through R.id under that
      // exact name, while the local variable and the field use the camelCase name viewJn10.
      id = R.id.view_jn10;
      View viewJn10 = ViewBindings.findChildViewById(rootView, id);
      if (viewJn10 == null) {
        break missingId;
      }

      id = R.id.view_jn11;
      View viewJn11 = ViewBindings.findChildViewById(rootView, id);
      if (viewJn11 == null) {
        break missingId;
      }

      id = R.id.view_jn12;
      View viewJn12 = ViewBindings.findChildViewById(rootView, id);
      if (viewJn12 == null) {
        break missingId;
      }

      id = R.id.view_jn13;
      View viewJn13 = ViewBindings.findChildViewById(rootView, id);
      if (viewJn13 == null) {
        break missingId;
      }

      id = R.id.view_jn15;
      View viewJn15 = ViewBindings.findChildViewById(rootView, id);
      if (viewJn15 == null) {
        break missingId;
      }

      id = R.id.view_jn16;
      View viewJn16 = ViewBindings.findChildViewById(rootView, id);
      if (viewJn16 == null) {
        break missingId;
      }

      id = R.id.view_jn17;
      View viewJn17 = ViewBindings.findChildViewById(rootView, id);
      if (viewJn17 == null) {
        break missingId;
      }

      id = R.id.view_jn18;
      View viewJn18 = ViewBindings.findChildViewById(rootView, id);
      if (viewJn18 == null) {
        break missingId;
      }

      id = R.id.view_jn19;
      View viewJn19 = ViewBindings.findChildViewById(rootView, id);
      if (viewJn19 == null) {
        break missingId;
      }

      id = R.id.view_jn21;
      View viewJn21 = ViewBindings.findChildViewById(rootView, id);
      if (viewJn21 == null) {
        break missingId;
      }

      id = R.id.view_jn22;
      View viewJn22 = ViewBindings.findChildViewById(rootView, id);
      if (viewJn22 == null) {
        break missingId;
      }

      id = R.id.view_jn23;
      View viewJn23 = ViewBindings.findChildViewById(rootView, id);
      if (viewJn23 == null) {
        break missingId;
      }

      id = R.id.view_jn24;
      View viewJn24 = ViewBindings.findChildViewById(rootView, id);
      if (viewJn24 == null) {
        break missingId;
      }

      id = R.id.view_jn25;
      View viewJn25 = ViewBindings.findChildViewById(rootView, id);
      if (viewJn25 == null) {
        break missingId;
      }

      // This is reached only when every lookup above returned non-null, which keeps the @NonNull
      // promise on each public field. The root is cast to RelativeLayout a second time here, so a
      // root of another type has already failed at the earlier lnync cast.
      return new AaPilotBinding((RelativeLayout) rootView, imgConfirmJob, lnync, lyConfirm,
          pbNewSurvey, rlProgressNewSurvey, spSource, spSourceDetail, tblBranch, tblDates,
          txtAddDeliveryLabel, txtAddDeliveryStreet, txtAddDeliveryZip, txtAdditionalLabel,
          txtAdditionalPickup, txtAdditionalZip, txtAppointment, txtBranch, txtCellphone,
          txtComments, txtDateAppointment, txtDateDeliveryEnd, txtDateDeliveryStart,
          txtDatePackEnd, txtDatePackStart, txtDatePickupEnd, txtDatePickupStart, txtDeliveryEnd,
          txtDeliveryStart, txtDeliveryStreet, txtDeliveryZip, txtDeliveryZipLabel, txtDiv1,
          txtDiv2, txtDiv3, txtDiv4, txtEmail, txtFirstName, txtLabelPickUpZip, txtLastName,
          txtPackEnd, txtPackStart, txtPhone, txtPickUpEnd, txtPickUpStart, txtPickUpStreet,
          txtPickUpZip, txtSource, txtSourceDeatil, txtValueBranch, viewJn10, viewJn11, viewJn12,
          viewJn13, viewJn15, viewJn16, viewJn17, viewJn18, viewJn19, viewJn21, viewJn22, viewJn23,
          viewJn24, viewJn25);
    }
    // Turns the failing id into its full resource name, for example
    // "com.zalvevel.movecoordinator:id/spSource", so the message points at the XML view rather than a
    // bare integer. getResourceName itself throws Resources.NotFoundException if the id is not in
    // the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting a missing view as a NullPointerException with the resource name makes a mismatch
    // between this binding and the XML fail at bind time. For example, if txtDiv3 is removed from
    // the layout, id still holds R.id.txtDiv3 when the block is left, and the message ends with
    // id/txtDiv3 rather than failing later on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
