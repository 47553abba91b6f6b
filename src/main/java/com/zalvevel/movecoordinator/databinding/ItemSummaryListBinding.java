package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * A view binding class for the layout resource {@code item_summary_list.xml}. Generated from the
 * 'item_summary_list.xml' resource file.
 */
public final class ItemSummaryListBinding implements ViewBinding {
  /**
   * The root view of the corresponding layout resource.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A reference to the field corresponding to the {@code rlBilling} view element.
   */
  @NonNull
  public final RelativeLayout rlBilling;

  /**
   * A reference to the field corresponding to the {@code rlClaims} view element.
   */
  @NonNull
  public final RelativeLayout rlClaims;

  /**
   * A reference to the field corresponding to the {@code rlLeads} view element.
   */
  @NonNull
  public final RelativeLayout rlLeads;

  /**
   * A reference to the field corresponding to the {@code rlShipments} view element.
   */
  @NonNull
  public final RelativeLayout rlShipments;

  /**
   * A reference to the field corresponding to the {@code rlSurvey} view element.
   */
  @NonNull
  public final RelativeLayout rlSurvey;

  /**
   * A reference to the field corresponding to the {@code txtAverage} view element.
   */
  @NonNull
  public final TextView txtAverage;

  /**
   * A reference to the field corresponding to the {@code txtClaim} view element.
   */
  @NonNull
  public final TextView txtClaim;

  /**
   * A reference to the field corresponding to the {@code txtClaimedAmount} view element.
   */
  @NonNull
  public final TextView txtClaimedAmount;

  /**
   * A reference to the field corresponding to the {@code txtExpenses} view element.
   */
  @NonNull
  public final TextView txtExpenses;

  /**
   * A reference to the field corresponding to the {@code txtLead} view element.
   */
  @NonNull
  public final TextView txtLead;

  /**
   * A reference to the field corresponding to the {@code txtPaidAmount} view element.
   */
  @NonNull
  public final TextView txtPaidAmount;

  /**
   * A reference to the field corresponding to the {@code txtRevenue} view element.
   */
  @NonNull
  public final TextView txtRevenue;

  /**
   * A reference to the field corresponding to the {@code txtShipment} view element.
   */
  @NonNull
  public final TextView txtShipment;

  /**
   * A reference to the field corresponding to the {@code txtSurveys} view element.
   */
  @NonNull
  public final TextView txtSurveys;

  /**
   * A reference to the field corresponding to the {@code txtTAverage} view element.
   */
  @NonNull
  public final TextView txtTAverage;

  /**
   * A reference to the field corresponding to the {@code txtTClaimed} view element.
   */
  @NonNull
  public final TextView txtTClaimed;

  /**
   * A reference to the field corresponding to the {@code txtTClaims} view element.
   */
  @NonNull
  public final TextView txtTClaims;

  /**
   * A reference to the field corresponding to the {@code txtTExpenses} view element.
   */
  @NonNull
  public final TextView txtTExpenses;

  /**
   * A reference to the field corresponding to the {@code txtTLead} view element.
   */
  @NonNull
  public final TextView txtTLead;

  /**
   * A reference to the field corresponding to the {@code txtTPaid} view element.
   */
  @NonNull
  public final TextView txtTPaid;

  /**
   * A reference to the field corresponding to the {@code txtTRevenue} view element.
   */
  @NonNull
  public final TextView txtTRevenue;

  /**
   * A reference to the field corresponding to the {@code txtTShipment} view element.
   */
  @NonNull
  public final TextView txtTShipment;

  /**
   * A reference to the field corresponding to the {@code txtTSurvey} view element.
   */
  @NonNull
  public final TextView txtTSurvey;

  /**
   * A reference to the field corresponding to the {@code txtTWeight} view element.
   */
  @NonNull
  public final TextView txtTWeight;

  /**
   * A reference to the field corresponding to the {@code txtTitleItem} view element.
   */
  @NonNull
  public final TextView txtTitleItem;

  /**
   * A reference to the field corresponding to the {@code txtWeight} view element.
   */
  @NonNull
  public final TextView txtWeight;

  /**
   * A reference to the field corresponding to the {@code vd1} view element.
   */
  @NonNull
  public final View vd1;

  /**
   * A reference to the field corresponding to the {@code vd2} view element.
   */
  @NonNull
  public final View vd2;

  /**
   * A reference to the field corresponding to the {@code vd3} view element.
   */
  @NonNull
  public final View vd3;

  /**
   * A reference to the field corresponding to the {@code vd4} view element.
   */
  @NonNull
  public final View vd4;

  /**
   * A reference to the field corresponding to the {@code vd5} view element.
   */
  @NonNull
  public final View vd5;

  /**
   * A reference to the field corresponding to the {@code vs1} view element.
   */
  @NonNull
  public final View vs1;

  /**
   * A reference to the field corresponding to the {@code vs2} view element.
   */
  @NonNull
  public final View vs2;

  /**
   * A reference to the field corresponding to the {@code vs3} view element.
   */
  @NonNull
  public final View vs3;

  /**
   * A reference to the field corresponding to the {@code vs4} view element.
   */
  @NonNull
  public final View vs4;

  /**
   * A reference to the field corresponding to the {@code vs5} view element.
   */
  @NonNull
  public final View vs5;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so every
   * field holds a real view. The arguments are positional and 21 of them are TextViews. Reordering
   * a parameter here without reordering the call in bind still compiles, but puts one text view
   * into another's field.
   */
  private ItemSummaryListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlBilling, @NonNull RelativeLayout rlClaims,
      @NonNull RelativeLayout rlLeads, @NonNull RelativeLayout rlShipments,
      @NonNull RelativeLayout rlSurvey, @NonNull TextView txtAverage, @NonNull TextView txtClaim,
      @NonNull TextView txtClaimedAmount, @NonNull TextView txtExpenses, @NonNull TextView txtLead,
      @NonNull TextView txtPaidAmount, @NonNull TextView txtRevenue, @NonNull TextView txtShipment,
      @NonNull TextView txtSurveys, @NonNull TextView txtTAverage, @NonNull TextView txtTClaimed,
      @NonNull TextView txtTClaims, @NonNull TextView txtTExpenses, @NonNull TextView txtTLead,
      @NonNull TextView txtTPaid, @NonNull TextView txtTRevenue, @NonNull TextView txtTShipment,
      @NonNull TextView txtTSurvey, @NonNull TextView txtTWeight, @NonNull TextView txtTitleItem,
      @NonNull TextView txtWeight, @NonNull View vd1, @NonNull View vd2, @NonNull View vd3,
      @NonNull View vd4, @NonNull View vd5, @NonNull View vs1, @NonNull View vs2, @NonNull View vs3,
      @NonNull View vs4, @NonNull View vs5) {
    this.rootView = rootView;
    this.rlBilling = rlBilling;
    this.rlClaims = rlClaims;
    this.rlLeads = rlLeads;
    this.rlShipments = rlShipments;
    this.rlSurvey = rlSurvey;
    this.txtAverage = txtAverage;
    this.txtClaim = txtClaim;
    this.txtClaimedAmount = txtClaimedAmount;
    this.txtExpenses = txtExpenses;
    this.txtLead = txtLead;
    this.txtPaidAmount = txtPaidAmount;
    this.txtRevenue = txtRevenue;
    this.txtShipment = txtShipment;
    this.txtSurveys = txtSurveys;
    this.txtTAverage = txtTAverage;
    this.txtTClaimed = txtTClaimed;
    this.txtTClaims = txtTClaims;
    this.txtTExpenses = txtTExpenses;
    this.txtTLead = txtTLead;
    this.txtTPaid = txtTPaid;
    this.txtTRevenue = txtTRevenue;
    this.txtTShipment = txtTShipment;
    this.txtTSurvey = txtTSurvey;
    this.txtTWeight = txtTWeight;
    this.txtTitleItem = txtTitleItem;
    this.txtWeight = txtWeight;
    // vd1 to vd5 and vs1 to vs5 are held as plain View, so any view class under those ids
    // satisfies bind.
    this.vd1 = vd1;
    this.vd2 = vd2;
    this.vd3 = vd3;
    this.vd4 = vd4;
    this.vd5 = vd5;
    this.vs1 = vs1;
    this.vs2 = vs2;
    this.vs3 = vs3;
    this.vs4 = vs4;
    this.vs5 = vs5;
  }

  /**
   * Returns the RelativeLayout that bind received. It is non-null because bind casts it before
   * construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached. Its layout attributes are not turned
   * into LayoutParams until some container adds it.
   */
  @NonNull
  public static ItemSummaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach. With attachment it would return the parent instead of
   * the layout root, and bind must receive the layout root. A given parent still supplies the
   * root's LayoutParams.
   */
  @NonNull
  public static ItemSummaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_summary_list, parent, false);
    // attachToParent requires a non-null parent. Passing true with a null parent throws
    // NullPointerException on addView, after inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing child throws with the root already added to
    // parent, and it stays there.
    return bind(root);
  }

  /**
   * Binds to an already inflated tree. Only the ids and classes of the 36 child views and the
   * root's class are checked, not which layout resource produced rootView.
   */
  @NonNull
  public static ItemSummaryListBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found leaves the block with its id.
    int id;
    // Lookups run in field order. When several views are missing, the exception names only the
    // first in this order, so rlBilling is reported before vs5.
    missingId: {
      // id is set before each lookup so that, on break, it names the view just missed. A lookup
      // added without its own assignment would report the previous view's id.
      id = R.id.rlBilling;
      // findChildViewById is generic, so its result is cast to the declared type here. A view with
      // this id but the wrong class throws ClassCastException instead of the missing-view
      // NullPointerException.
      RelativeLayout rlBilling = ViewBindings.findChildViewById(rootView, id);
      if (rlBilling == null) {
        break missingId;
      }

      id = R.id.rlClaims;
      RelativeLayout rlClaims = ViewBindings.findChildViewById(rootView, id);
      if (rlClaims == null) {
        break missingId;
      }

      id = R.id.rlLeads;
      RelativeLayout rlLeads = ViewBindings.findChildViewById(rootView, id);
      if (rlLeads == null) {
        break missingId;
      }

      id = R.id.rlShipments;
      RelativeLayout rlShipments = ViewBindings.findChildViewById(rootView, id);
      if (rlShipments == null) {
        break missingId;
      }

      id = R.id.rlSurvey;
      RelativeLayout rlSurvey = ViewBindings.findChildViewById(rootView, id);
      if (rlSurvey == null) {
        break missingId;
      }

      id = R.id.txtAverage;
      TextView txtAverage = ViewBindings.findChildViewById(rootView, id);
      if (txtAverage == null) {
        break missingId;
      }

      id = R.id.txtClaim;
      TextView txtClaim = ViewBindings.findChildViewById(rootView, id);
      if (txtClaim == null) {
        break missingId;
      }

      id = R.id.txtClaimedAmount;
      TextView txtClaimedAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtClaimedAmount == null) {
        break missingId;
      }

      id = R.id.txtExpenses;
      TextView txtExpenses = ViewBindings.findChildViewById(rootView, id);
      if (txtExpenses == null) {
        break missingId;
      }

      id = R.id.txtLead;
      TextView txtLead = ViewBindings.findChildViewById(rootView, id);
      if (txtLead == null) {
        break missingId;
      }

      id = R.id.txtPaidAmount;
      TextView txtPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPaidAmount == null) {
        break missingId;
      }

      id = R.id.txtRevenue;
      TextView txtRevenue = ViewBindings.findChildViewById(rootView, id);
      if (txtRevenue == null) {
        break missingId;
      }

      id = R.id.txtShipment;
      TextView txtShipment = ViewBindings.findChildViewById(rootView, id);
      if (txtShipment == null) {
        break missingId;
      }

      id = R.id.txtSurveys;
      TextView txtSurveys = ViewBindings.findChildViewById(rootView, id);
      if (txtSurveys == null) {
        break missingId;
      }

      id = R.id.txtTAverage;
      TextView txtTAverage = ViewBindings.findChildViewById(rootView, id);
      if (txtTAverage == null) {
        break missingId;
      }

      id = R.id.txtTClaimed;
      TextView txtTClaimed = ViewBindings.findChildViewById(rootView, id);
      if (txtTClaimed == null) {
        break missingId;
      }

      id = R.id.txtTClaims;
      TextView txtTClaims = ViewBindings.findChildViewById(rootView, id);
      if (txtTClaims == null) {
        break missingId;
      }

      id = R.id.txtTExpenses;
      TextView txtTExpenses = ViewBindings.findChildViewById(rootView, id);
      if (txtTExpenses == null) {
        break missingId;
      }

      id = R.id.txtTLead;
      TextView txtTLead = ViewBindings.findChildViewById(rootView, id);
      if (txtTLead == null) {
        break missingId;
      }

      id = R.id.txtTPaid;
      TextView txtTPaid = ViewBindings.findChildViewById(rootView, id);
      if (txtTPaid == null) {
        break missingId;
      }

      id = R.id.txtTRevenue;
      TextView txtTRevenue = ViewBindings.findChildViewById(rootView, id);
      if (txtTRevenue == null) {
        break missingId;
      }

      id = R.id.txtTShipment;
      TextView txtTShipment = ViewBindings.findChildViewById(rootView, id);
      if (txtTShipment == null) {
        break missingId;
      }

      id = R.id.txtTSurvey;
      TextView txtTSurvey = ViewBindings.findChildViewById(rootView, id);
      if (txtTSurvey == null) {
        break missingId;
      }

      id = R.id.txtTWeight;
      TextView txtTWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtTWeight == null) {
        break missingId;
      }

      id = R.id.txtTitleItem;
      TextView txtTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleItem == null) {
        break missingId;
      }

      id = R.id.txtWeight;
      TextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      id = R.id.vd1;
      View vd1 = ViewBindings.findChildViewById(rootView, id);
      if (vd1 == null) {
        break missingId;
      }

      id = R.id.vd2;
      View vd2 = ViewBindings.findChildViewById(rootView, id);
      if (vd2 == null) {
        break missingId;
      }

      id = R.id.vd3;
      View vd3 = ViewBindings.findChildViewById(rootView, id);
      if (vd3 == null) {
        break missingId;
      }

      id = R.id.vd4;
      View vd4 = ViewBindings.findChildViewById(rootView, id);
      if (vd4 == null) {
        break missingId;
      }

      id = R.id.vd5;
      View vd5 = ViewBindings.findChildViewById(rootView, id);
      if (vd5 == null) {
        break missingId;
      }

      id = R.id.vs1;
      View vs1 = ViewBindings.findChildViewById(rootView, id);
      if (vs1 == null) {
        break missingId;
      }

      id = R.id.vs2;
      View vs2 = ViewBindings.findChildViewById(rootView, id);
      if (vs2 == null) {
        break missingId;
      }

      id = R.id.vs3;
      View vs3 = ViewBindings.findChildViewById(rootView, id);
      if (vs3 == null) {
        break missingId;
      }

      id = R.id.vs4;
      View vs4 = ViewBindings.findChildViewById(rootView, id);
      if (vs4 == null) {
        break missingId;
      }

      id = R.id.vs5;
      View vs5 = ViewBindings.findChildViewById(rootView, id);
      if (vs5 == null) {
        break missingId;
      }

      // The root cast comes after all 36 child lookups. A root that is not a RelativeLayout fails
      // with ClassCastException only when every child was found.
      return new ItemSummaryListBinding((RelativeLayout) rootView, rlBilling, rlClaims, rlLeads,
          rlShipments, rlSurvey, txtAverage, txtClaim, txtClaimedAmount, txtExpenses, txtLead,
          txtPaidAmount, txtRevenue, txtShipment, txtSurveys, txtTAverage, txtTClaimed, txtTClaims,
          txtTExpenses, txtTLead, txtTPaid, txtTRevenue, txtTShipment, txtTSurvey, txtTWeight,
          txtTitleItem, txtWeight, vd1, vd2, vd3, vd4, vd5, vs1, vs2, vs3, vs4, vs5);
    }
    // getResourceName gives the full package:type/entry name, so a missing txtWeight is reported
    // as a name ending in ":id/txtWeight" rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and inflate are not forced
    // to handle a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
