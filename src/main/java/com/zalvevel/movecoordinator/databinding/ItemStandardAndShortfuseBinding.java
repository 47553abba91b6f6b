/*
 * Wraps the item_standard_and_shortfuse layout so callers get typed references to its image, row
 * containers, text fields and plain views. Control runs from inflate to bind to the private
 * constructor. inflate builds the tree from the layout resource, bind resolves the fields by
 * resource ID under that root, and the constructor copies the results into final fields. An
 * instance never changes afterwards, so it stays tied to the one tree it was built from. A layout
 * lacking any required ID fails the whole bind with an exception naming that ID, so no partly
 * filled binding is ever returned.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemStandardAndShortfuseBinding implements ViewBinding {
  /**
   * The inflated root. It is also exposed publicly as rlShipment, and getRoot returns this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the first lookup in bind, so whenever it is absent the exception names it, whatever
   * else is also missing.
   */
  @NonNull
  public final ImageView imgTypeShipment;

  @NonNull
  public final RelativeLayout rlCompany;

  @NonNull
  public final RelativeLayout rlDestinationGbloc;

  @NonNull
  public final RelativeLayout rlEstimatedWeight;

  @NonNull
  public final RelativeLayout rlExpiring;

  @NonNull
  public final RelativeLayout rlFrom;

  @NonNull
  public final RelativeLayout rlItem1;

  @NonNull
  public final RelativeLayout rlItem2;

  @NonNull
  public final RelativeLayout rlOriginGbloc;

  @NonNull
  public final RelativeLayout rlScac;

  /**
   * This field is not found by ID, because bind passes the root itself. It and rootView are
   * therefore one object. A root that is not a RelativeLayout fails the cast in bind with
   * ClassCastException instead of the missing-ID exception.
   */
  @NonNull
  public final RelativeLayout rlShipment;

  @NonNull
  public final RelativeLayout rlTo;

  @NonNull
  public final TextView txtAwarded;

  @NonNull
  public final TextView txtAwarded2;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtCompanyLabel;

  @NonNull
  public final TextView txtCompanyLabel2;

  @NonNull
  public final TextView txtCompanyName2;

  @NonNull
  public final TextView txtCrewName;

  @NonNull
  public final TextView txtDeliveryDate;

  @NonNull
  public final TextView txtDeliveryDateLabel;

  @NonNull
  public final TextView txtDestinationGbloc;

  @NonNull
  public final TextView txtDestinationGblocLabel;

  @NonNull
  public final TextView txtEstimatedWeight;

  @NonNull
  public final TextView txtEstimatedWeightLabel;

  @NonNull
  public final TextView txtExpiring;

  @NonNull
  public final TextView txtExpiringLabel;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtFromTitle;

  @NonNull
  public final TextView txtOriginGbloc;

  @NonNull
  public final TextView txtOriginGblocLabel;

  @NonNull
  public final TextView txtPickupDate;

  @NonNull
  public final TextView txtPickupDateLabel;

  @NonNull
  public final TextView txtScac;

  @NonNull
  public final TextView txtScac2;

  @NonNull
  public final TextView txtTo;

  @NonNull
  public final TextView txtToTitle;

  @NonNull
  public final TextView txtTypeShipment;

  /**
   * v1 to v7, vExpiring1 and vItem are typed as plain View. Any view class under those IDs binds,
   * and callers get only the View methods unless they cast.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  @NonNull
  public final View v5;

  @NonNull
  public final View v6;

  @NonNull
  public final View v7;

  @NonNull
  public final View vExpiring1;

  @NonNull
  public final View vItem;

  /**
   * Private, so bind is the only way to build an instance. Long runs of parameters share one type,
   * so swapping two RelativeLayout or TextView arguments still compiles and silently wires the
   * wrong view. Keep this order matched to the call in bind.
   */
  private ItemStandardAndShortfuseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgTypeShipment, @NonNull RelativeLayout rlCompany,
      @NonNull RelativeLayout rlDestinationGbloc, @NonNull RelativeLayout rlEstimatedWeight,
      @NonNull RelativeLayout rlExpiring, @NonNull RelativeLayout rlFrom,
      @NonNull RelativeLayout rlItem1, @NonNull RelativeLayout rlItem2,
      @NonNull RelativeLayout rlOriginGbloc, @NonNull RelativeLayout rlScac,
      @NonNull RelativeLayout rlShipment, @NonNull RelativeLayout rlTo,
      @NonNull TextView txtAwarded, @NonNull TextView txtAwarded2, @NonNull TextView txtCompany,
      @NonNull TextView txtCompanyLabel, @NonNull TextView txtCompanyLabel2,
      @NonNull TextView txtCompanyName2, @NonNull TextView txtCrewName,
      @NonNull TextView txtDeliveryDate, @NonNull TextView txtDeliveryDateLabel,
      @NonNull TextView txtDestinationGbloc, @NonNull TextView txtDestinationGblocLabel,
      @NonNull TextView txtEstimatedWeight, @NonNull TextView txtEstimatedWeightLabel,
      @NonNull TextView txtExpiring, @NonNull TextView txtExpiringLabel, @NonNull TextView txtFrom,
      @NonNull TextView txtFromTitle, @NonNull TextView txtOriginGbloc,
      @NonNull TextView txtOriginGblocLabel, @NonNull TextView txtPickupDate,
      @NonNull TextView txtPickupDateLabel, @NonNull TextView txtScac, @NonNull TextView txtScac2,
      @NonNull TextView txtTo, @NonNull TextView txtToTitle, @NonNull TextView txtTypeShipment,
      @NonNull View v1, @NonNull View v2, @NonNull View v3, @NonNull View v4, @NonNull View v5,
      @NonNull View v6, @NonNull View v7, @NonNull View vExpiring1, @NonNull View vItem) {
    // The assignments do no null checks. The @NonNull promise holds only because bind leaves its
    // labeled block before reaching the constructor whenever a lookup returns null.
    this.rootView = rootView;
    this.imgTypeShipment = imgTypeShipment;
    this.rlCompany = rlCompany;
    this.rlDestinationGbloc = rlDestinationGbloc;
    this.rlEstimatedWeight = rlEstimatedWeight;
    this.rlExpiring = rlExpiring;
    this.rlFrom = rlFrom;
    this.rlItem1 = rlItem1;
    this.rlItem2 = rlItem2;
    this.rlOriginGbloc = rlOriginGbloc;
    this.rlScac = rlScac;
    this.rlShipment = rlShipment;
    this.rlTo = rlTo;
    this.txtAwarded = txtAwarded;
    this.txtAwarded2 = txtAwarded2;
    this.txtCompany = txtCompany;
    this.txtCompanyLabel = txtCompanyLabel;
    this.txtCompanyLabel2 = txtCompanyLabel2;
    this.txtCompanyName2 = txtCompanyName2;
    this.txtCrewName = txtCrewName;
    this.txtDeliveryDate = txtDeliveryDate;
    this.txtDeliveryDateLabel = txtDeliveryDateLabel;
    this.txtDestinationGbloc = txtDestinationGbloc;
    this.txtDestinationGblocLabel = txtDestinationGblocLabel;
    this.txtEstimatedWeight = txtEstimatedWeight;
    this.txtEstimatedWeightLabel = txtEstimatedWeightLabel;
    this.txtExpiring = txtExpiring;
    this.txtExpiringLabel = txtExpiringLabel;
    this.txtFrom = txtFrom;
    this.txtFromTitle = txtFromTitle;
    this.txtOriginGbloc = txtOriginGbloc;
    this.txtOriginGblocLabel = txtOriginGblocLabel;
    this.txtPickupDate = txtPickupDate;
    this.txtPickupDateLabel = txtPickupDateLabel;
    this.txtScac = txtScac;
    this.txtScac2 = txtScac2;
    this.txtTo = txtTo;
    this.txtToTitle = txtToTitle;
    this.txtTypeShipment = txtTypeShipment;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.v5 = v5;
    this.v6 = v6;
    this.v7 = v7;
    this.vExpiring1 = vExpiring1;
    this.vItem = vItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same reference as rlShipment, so callers that attach, measure or recycle the
    // root act on the whole inflated tree.
    return rootView;
  }

  @NonNull
  public static ItemStandardAndShortfuseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The root comes back detached, and whatever
    // container later adds it supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStandardAndShortfuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while inflating unattached lets the inflater turn the root's layout
    // attributes into params suited to that parent. Attaching is done separately just below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_standard_and_shortfuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are separate steps, so bind can also wrap a tree that was inflated
    // elsewhere, as long as it has the same IDs.
    return bind(root);
  }

  @NonNull
  public static ItemStandardAndShortfuseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw after it. Only a full
    // pass reaches the return inside, so the code after the block runs only on failure.
    missingId: {
      // Each lookup stores its ID in id before searching. After a break, id still holds the ID
      // that returned null, which is what the exception reports.
      id = R.id.imgTypeShipment;
      ImageView imgTypeShipment = ViewBindings.findChildViewById(rootView, id);
      if (imgTypeShipment == null) {
        break missingId;
      }

      id = R.id.rlCompany;
      RelativeLayout rlCompany = ViewBindings.findChildViewById(rootView, id);
      if (rlCompany == null) {
        break missingId;
      }

      id = R.id.rlDestinationGbloc;
      RelativeLayout rlDestinationGbloc = ViewBindings.findChildViewById(rootView, id);
      if (rlDestinationGbloc == null) {
        break missingId;
      }

      id = R.id.rlEstimatedWeight;
      RelativeLayout rlEstimatedWeight = ViewBindings.findChildViewById(rootView, id);
      if (rlEstimatedWeight == null) {
        break missingId;
      }

      id = R.id.rlExpiring;
      RelativeLayout rlExpiring = ViewBindings.findChildViewById(rootView, id);
      if (rlExpiring == null) {
        break missingId;
      }

      id = R.id.rlFrom;
      RelativeLayout rlFrom = ViewBindings.findChildViewById(rootView, id);
      if (rlFrom == null) {
        break missingId;
      }

      id = R.id.rlItem1;
      RelativeLayout rlItem1 = ViewBindings.findChildViewById(rootView, id);
      if (rlItem1 == null) {
        break missingId;
      }

      id = R.id.rlItem2;
      RelativeLayout rlItem2 = ViewBindings.findChildViewById(rootView, id);
      if (rlItem2 == null) {
        break missingId;
      }

      id = R.id.rlOriginGbloc;
      RelativeLayout rlOriginGbloc = ViewBindings.findChildViewById(rootView, id);
      if (rlOriginGbloc == null) {
        break missingId;
      }

      id = R.id.rlScac;
      RelativeLayout rlScac = ViewBindings.findChildViewById(rootView, id);
      if (rlScac == null) {
        break missingId;
      }

      // id is not updated here because no lookup happens. If the root is not a RelativeLayout,
      // this cast throws before the remaining lookups run.
      RelativeLayout rlShipment = (RelativeLayout) rootView;

      // Worked trace: suppose every view above is present but rlTo is absent. id is R.id.rlTo when
      // the break fires, and the message ends with the full resource name of rlTo. The later text
      // and view lookups are never tried.
      id = R.id.rlTo;
      RelativeLayout rlTo = ViewBindings.findChildViewById(rootView, id);
      if (rlTo == null) {
        break missingId;
      }

      // The text lookups follow in the same order as the fields. If a layout lacks several of
      // them, only the first missing one in this sequence is reported, so fixing one may reveal
      // the next.
      id = R.id.txtAwarded;
      TextView txtAwarded = ViewBindings.findChildViewById(rootView, id);
      if (txtAwarded == null) {
        break missingId;
      }

      id = R.id.txtAwarded2;
      TextView txtAwarded2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAwarded2 == null) {
        break missingId;
      }

      id = R.id.txtCompany;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txtCompanyLabel;
      TextView txtCompanyLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyLabel == null) {
        break missingId;
      }

      id = R.id.txtCompanyLabel2;
      TextView txtCompanyLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyLabel2 == null) {
        break missingId;
      }

      id = R.id.txtCompanyName2;
      TextView txtCompanyName2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName2 == null) {
        break missingId;
      }

      id = R.id.txtCrewName;
      TextView txtCrewName = ViewBindings.findChildViewById(rootView, id);
      if (txtCrewName == null) {
        break missingId;
      }

      id = R.id.txtDeliveryDate;
      TextView txtDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryDate == null) {
        break missingId;
      }

      id = R.id.txtDeliveryDateLabel;
      TextView txtDeliveryDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryDateLabel == null) {
        break missingId;
      }

      id = R.id.txtDestinationGbloc;
      TextView txtDestinationGbloc = ViewBindings.findChildViewById(rootView, id);
      if (txtDestinationGbloc == null) {
        break missingId;
      }

      id = R.id.txtDestinationGblocLabel;
      TextView txtDestinationGblocLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtDestinationGblocLabel == null) {
        break missingId;
      }

      id = R.id.txtEstimatedWeight;
      TextView txtEstimatedWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtEstimatedWeight == null) {
        break missingId;
      }

      id = R.id.txtEstimatedWeightLabel;
      TextView txtEstimatedWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtEstimatedWeightLabel == null) {
        break missingId;
      }

      id = R.id.txtExpiring;
      TextView txtExpiring = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiring == null) {
        break missingId;
      }

      id = R.id.txtExpiringLabel;
      TextView txtExpiringLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiringLabel == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtFromTitle;
      TextView txtFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFromTitle == null) {
        break missingId;
      }

      id = R.id.txtOriginGbloc;
      TextView txtOriginGbloc = ViewBindings.findChildViewById(rootView, id);
      if (txtOriginGbloc == null) {
        break missingId;
      }

      id = R.id.txtOriginGblocLabel;
      TextView txtOriginGblocLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtOriginGblocLabel == null) {
        break missingId;
      }

      id = R.id.txtPickupDate;
      TextView txtPickupDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupDate == null) {
        break missingId;
      }

      id = R.id.txtPickupDateLabel;
      TextView txtPickupDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupDateLabel == null) {
        break missingId;
      }

      id = R.id.txtScac;
      TextView txtScac = ViewBindings.findChildViewById(rootView, id);
      if (txtScac == null) {
        break missingId;
      }

      id = R.id.txtScac2;
      TextView txtScac2 = ViewBindings.findChildViewById(rootView, id);
      if (txtScac2 == null) {
        break missingId;
      }

      id = R.id.txtTo;
      TextView txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      id = R.id.txtToTitle;
      TextView txtToTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToTitle == null) {
        break missingId;
      }

      id = R.id.txtTypeShipment;
      TextView txtTypeShipment = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeShipment == null) {
        break missingId;
      }

      // These lookups are typed View, so any widget class placed under these IDs is accepted.
      // Removing one from the layout still fails the bind.
      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.v5;
      View v5 = ViewBindings.findChildViewById(rootView, id);
      if (v5 == null) {
        break missingId;
      }

      id = R.id.v6;
      View v6 = ViewBindings.findChildViewById(rootView, id);
      if (v6 == null) {
        break missingId;
      }

      id = R.id.v7;
      View v7 = ViewBindings.findChildViewById(rootView, id);
      if (v7 == null) {
        break missingId;
      }

      id = R.id.vExpiring1;
      View vExpiring1 = ViewBindings.findChildViewById(rootView, id);
      if (vExpiring1 == null) {
        break missingId;
      }

      // This is the last lookup. Once it succeeds, every reference the constructor needs is known
      // to be non-null.
      id = R.id.vItem;
      View vItem = ViewBindings.findChildViewById(rootView, id);
      if (vItem == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once through rlShipment, so both fields
      // point at the same object. The argument order must track the constructor's parameter list
      // exactly.
      return new ItemStandardAndShortfuseBinding((RelativeLayout) rootView, imgTypeShipment,
          rlCompany, rlDestinationGbloc, rlEstimatedWeight, rlExpiring, rlFrom, rlItem1, rlItem2,
          rlOriginGbloc, rlScac, rlShipment, rlTo, txtAwarded, txtAwarded2, txtCompany,
          txtCompanyLabel, txtCompanyLabel2, txtCompanyName2, txtCrewName, txtDeliveryDate,
          txtDeliveryDateLabel, txtDestinationGbloc, txtDestinationGblocLabel, txtEstimatedWeight,
          txtEstimatedWeightLabel, txtExpiring, txtExpiringLabel, txtFrom, txtFromTitle,
          txtOriginGbloc, txtOriginGblocLabel, txtPickupDate, txtPickupDateLabel, txtScac,
          txtScac2, txtTo, txtToTitle, txtTypeShipment, v1, v2, v3, v4, v5, v6, v7, vExpiring1,
          vItem);
    }
    // Resolves the numeric ID left in id into its full resource name for the message. This runs
    // only after a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException at bind time, not as a null field found
    // later. A layout edit that drops a required ID therefore fails as soon as the row is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
