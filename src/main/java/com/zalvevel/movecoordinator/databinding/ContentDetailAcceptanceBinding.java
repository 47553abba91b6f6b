/*
 * Turns the content_detail_acceptance layout into one object that holds a typed, non-null
 * reference to each named view in it, so callers read fields instead of searching by id. The two
 * inflate overloads inflate the layout, optionally add it to a parent, and then pass the root to
 * bind. bind looks up each child by id under that root in a fixed order. It stops at the first one
 * it cannot find and throws a NullPointerException naming that resource. When every lookup
 * succeeds, bind passes the views to the private constructor, which stores them in final fields;
 * getRoot returns the root. The instance holds no other state, and no field changes after
 * construction.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * Instances come only from bind, because the constructor is private and both inflate overloads end
 * in bind. So any instance a caller holds has passed every lookup, and none of its fields is null.
 * The binding keeps strong references to the whole view tree, so those views stay reachable for as
 * long as the binding does. Callers that outlive the views, such as a holder kept after the screen
 * is torn down, should drop the binding along with them.
 */
public final class ContentDetailAcceptanceBinding implements ViewBinding {
  /**
   * This is the view getRoot returns. It is private because callers reach it through getRoot. It
   * is the same object stored in the public lnync field, since bind fills both from the one root
   * argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These three fields are typed RelativeLayout, not Button. A click listener or enabled state set
   * on one applies to the whole container and every child drawn inside it. If the layout changes
   * the element type under one of these ids, change this declaration, the constructor parameter
   * and the matching local in bind together. Otherwise the assignment in bind fails with a
   * ClassCastException at runtime rather than at build time.
   */
  @NonNull
  public final RelativeLayout btnAcceptOffer;

  @NonNull
  public final RelativeLayout btnRefuseOffer;

  @NonNull
  public final RelativeLayout btnSnooze;

  /**
   * Like every field here, these ImageView references are tied to their layout type through the
   * local variable type in bind. A view under the same id that is not an ImageView makes bind
   * throw a ClassCastException at that lookup.
   */
  @NonNull
  public final ImageView imgAcceptOffer;

  @NonNull
  public final ImageView imgRefuseOffer;

  @NonNull
  public final ImageView imgSnooze;

  @NonNull
  public final ImageView imgStatusShipment;

  /**
   * bind does not look this field up by id. It gets the root view itself, cast to RelativeLayout,
   * so it is the very object getRoot returns. A change made through lnync, such as visibility or
   * padding, is a change to the root.
   */
  @NonNull
  public final RelativeLayout lnync;

  /**
   * This is typed ProgressBar, so bind requires that exact class or a subclass under this id. A
   * plain View placed there would fail the cast during bind.
   */
  @NonNull
  public final ProgressBar pbAcceptanceLoad;

  /**
   * The rl fields are all RelativeLayout containers, each found by its own id beneath the root.
   * They are not found relative to one another, so moving one into a different nested container in
   * the layout does not affect bind, as long as it stays somewhere under the root.
   */
  @NonNull
  public final RelativeLayout rlAcceptanceProgress;

  @NonNull
  public final RelativeLayout rlActionButton;

  @NonNull
  public final RelativeLayout rlAddDeliveryAddress;

  @NonNull
  public final RelativeLayout rlAddPickupAddress;

  @NonNull
  public final RelativeLayout rlAwarded;

  @NonNull
  public final RelativeLayout rlChannel;

  @NonNull
  public final RelativeLayout rlCodeServices;

  @NonNull
  public final RelativeLayout rlDates;

  @NonNull
  public final RelativeLayout rlDeliveryAddress;

  @NonNull
  public final RelativeLayout rlDestinationGbloc;

  @NonNull
  public final RelativeLayout rlEstimatedWeight;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final RelativeLayout rlHistoryCompany;

  @NonNull
  public final RelativeLayout rlHistoryScac;

  @NonNull
  public final RelativeLayout rlInfo1;

  @NonNull
  public final RelativeLayout rlInfo2;

  @NonNull
  public final RelativeLayout rlInfo3;

  @NonNull
  public final RelativeLayout rlMarket;

  @NonNull
  public final RelativeLayout rlMiles;

  @NonNull
  public final RelativeLayout rlOriginGbloc;

  @NonNull
  public final RelativeLayout rlPack;

  @NonNull
  public final RelativeLayout rlPhoneNumber;

  @NonNull
  public final RelativeLayout rlPickup;

  @NonNull
  public final RelativeLayout rlPickupAddress;

  @NonNull
  public final RelativeLayout rlRDD;

  @NonNull
  public final RelativeLayout rlRemarks;

  @NonNull
  public final RelativeLayout rlStatusShipment;

  @NonNull
  public final RelativeLayout rlTextHeader;

  /**
   * Each txt field is a TextView found by id beneath the root. Subclasses of TextView, such as
   * EditText or Button, also satisfy the cast in bind, so a layout swap to a subclass keeps
   * working. A swap to an unrelated view class does not.
   */
  @NonNull
  public final TextView txtAcceptOffer;

  @NonNull
  public final TextView txtAcceptedBy;

  @NonNull
  public final TextView txtAddDeliveryAddressLabel;

  @NonNull
  public final TextView txtAddPickupAddressLabel;

  @NonNull
  public final TextView txtAwardedHistoryLabel;

  @NonNull
  public final TextView txtAwardedHistoryValue;

  @NonNull
  public final TextView txtChannel;

  @NonNull
  public final TextView txtChannelLabel;

  @NonNull
  public final TextView txtChronometer;

  @NonNull
  public final TextView txtCodeService;

  @NonNull
  public final TextView txtCodeServiceLabel;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtDeliveryAddressLabel;

  @NonNull
  public final TextView txtDestinationGbloc;

  @NonNull
  public final TextView txtDestinationGblocLabel;

  @NonNull
  public final TextView txtDetailAddDelivery;

  @NonNull
  public final TextView txtDetailAddPickup;

  @NonNull
  public final TextView txtDetailAwardedOrScac;

  @NonNull
  public final TextView txtDetailDeliveryAddress;

  @NonNull
  public final TextView txtDetailPhone;

  @NonNull
  public final TextView txtDetailPickupAddress;

  @NonNull
  public final TextView txtHistoryCompany;

  @NonNull
  public final TextView txtHistoryCompanyLabel;

  @NonNull
  public final TextView txtHistoryScac;

  @NonNull
  public final TextView txtHistoryScacLabel;

  @NonNull
  public final TextView txtMarket;

  @NonNull
  public final TextView txtMarketLabel;

  @NonNull
  public final TextView txtMiles;

  @NonNull
  public final TextView txtMilesLabel;

  @NonNull
  public final TextView txtOriginGLabel;

  @NonNull
  public final TextView txtOriginGbloc;

  @NonNull
  public final TextView txtPackDate;

  @NonNull
  public final TextView txtPackLabel;

  @NonNull
  public final TextView txtPhoneNumberLabel;

  @NonNull
  public final TextView txtPickupAddressLabel;

  @NonNull
  public final TextView txtPickupDate;

  @NonNull
  public final TextView txtPickupLabel;

  @NonNull
  public final TextView txtRDDDate;

  @NonNull
  public final TextView txtRddLabel;

  @NonNull
  public final TextView txtRefuseOffer;

  @NonNull
  public final TextView txtRemarks;

  @NonNull
  public final TextView txtRemarksLabel;

  @NonNull
  public final TextView txtShipmentDetailShipper;

  @NonNull
  public final TextView txtShipmentType;

  @NonNull
  public final TextView txtSnooze;

  @NonNull
  public final TextView txtStatusShipment;

  @NonNull
  public final TextView txtWeight;

  @NonNull
  public final TextView txtWeightLabel;

  @NonNull
  public final View v1;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  /**
   * The vLine fields are declared as plain View. bind therefore accepts any view class under these
   * ids, and callers get only View methods without casting. The declarations run in string order
   * of their names, not numeric order, which is why vLine10 through vLine25 come before vLine3.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine10;

  @NonNull
  public final View vLine11;

  @NonNull
  public final View vLine12;

  @NonNull
  public final View vLine13;

  @NonNull
  public final View vLine14;

  @NonNull
  public final View vLine15;

  @NonNull
  public final View vLine16;

  @NonNull
  public final View vLine17;

  @NonNull
  public final View vLine18;

  @NonNull
  public final View vLine19;

  @NonNull
  public final View vLine20;

  @NonNull
  public final View vLine21;

  @NonNull
  public final View vLine22;

  @NonNull
  public final View vLine23;

  @NonNull
  public final View vLine24;

  @NonNull
  public final View vLine25;

  /**
   * vLine3 follows vLine25 here because "vLine3" sorts after "vLine25" character by character: '3'
   * is greater than '2'. The same order is used in the constructor and in bind.
   */
  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vLine5;

  @NonNull
  public final View vLine6;

  @NonNull
  public final View vLine7;

  @NonNull
  public final View vLine8;

  /**
   * Only bind calls this constructor, and it trusts bind to pass non-null views in the same order
   * as these parameters. Many parameters share a type, such as RelativeLayout or TextView.
   * Swapping two of the same type at the call site therefore still compiles but stores each view
   * in the other's field. When adding a view, keep the parameter list, the assignments and the
   * call in bind in the same position.
   */
  private ContentDetailAcceptanceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnAcceptOffer, @NonNull RelativeLayout btnRefuseOffer,
      @NonNull RelativeLayout btnSnooze, @NonNull ImageView imgAcceptOffer,
      @NonNull ImageView imgRefuseOffer, @NonNull ImageView imgSnooze,
      @NonNull ImageView imgStatusShipment, @NonNull RelativeLayout lnync,
      @NonNull ProgressBar pbAcceptanceLoad, @NonNull RelativeLayout rlAcceptanceProgress,
      @NonNull RelativeLayout rlActionButton, @NonNull RelativeLayout rlAddDeliveryAddress,
      @NonNull RelativeLayout rlAddPickupAddress, @NonNull RelativeLayout rlAwarded,
      @NonNull RelativeLayout rlChannel, @NonNull RelativeLayout rlCodeServices,
      @NonNull RelativeLayout rlDates, @NonNull RelativeLayout rlDeliveryAddress,
      @NonNull RelativeLayout rlDestinationGbloc, @NonNull RelativeLayout rlEstimatedWeight,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlHistory,
      @NonNull RelativeLayout rlHistoryCompany, @NonNull RelativeLayout rlHistoryScac,
      @NonNull RelativeLayout rlInfo1, @NonNull RelativeLayout rlInfo2,
      @NonNull RelativeLayout rlInfo3, @NonNull RelativeLayout rlMarket,
      @NonNull RelativeLayout rlMiles, @NonNull RelativeLayout rlOriginGbloc,
      @NonNull RelativeLayout rlPack, @NonNull RelativeLayout rlPhoneNumber,
      @NonNull RelativeLayout rlPickup, @NonNull RelativeLayout rlPickupAddress,
      @NonNull RelativeLayout rlRDD, @NonNull RelativeLayout rlRemarks,
      @NonNull RelativeLayout rlStatusShipment, @NonNull RelativeLayout rlTextHeader,
      @NonNull TextView txtAcceptOffer, @NonNull TextView txtAcceptedBy,
      @NonNull TextView txtAddDeliveryAddressLabel, @NonNull TextView txtAddPickupAddressLabel,
      @NonNull TextView txtAwardedHistoryLabel, @NonNull TextView txtAwardedHistoryValue,
      @NonNull TextView txtChannel, @NonNull TextView txtChannelLabel,
      @NonNull TextView txtChronometer, @NonNull TextView txtCodeService,
      @NonNull TextView txtCodeServiceLabel, @NonNull TextView txtCompanyName,
      @NonNull TextView txtDeliveryAddressLabel, @NonNull TextView txtDestinationGbloc,
      @NonNull TextView txtDestinationGblocLabel, @NonNull TextView txtDetailAddDelivery,
      @NonNull TextView txtDetailAddPickup, @NonNull TextView txtDetailAwardedOrScac,
      @NonNull TextView txtDetailDeliveryAddress, @NonNull TextView txtDetailPhone,
      @NonNull TextView txtDetailPickupAddress, @NonNull TextView txtHistoryCompany,
      @NonNull TextView txtHistoryCompanyLabel, @NonNull TextView txtHistoryScac,
      @NonNull TextView txtHistoryScacLabel, @NonNull TextView txtMarket,
      @NonNull TextView txtMarketLabel, @NonNull TextView txtMiles, @NonNull TextView txtMilesLabel,
      @NonNull TextView txtOriginGLabel, @NonNull TextView txtOriginGbloc,
      @NonNull TextView txtPackDate, @NonNull TextView txtPackLabel,
      @NonNull TextView txtPhoneNumberLabel, @NonNull TextView txtPickupAddressLabel,
      @NonNull TextView txtPickupDate, @NonNull TextView txtPickupLabel,
      @NonNull TextView txtRDDDate, @NonNull TextView txtRddLabel,
      @NonNull TextView txtRefuseOffer, @NonNull TextView txtRemarks,
      @NonNull TextView txtRemarksLabel, @NonNull TextView txtShipmentDetailShipper,
      @NonNull TextView txtShipmentType, @NonNull TextView txtSnooze,
      @NonNull TextView txtStatusShipment, @NonNull TextView txtWeight,
      @NonNull TextView txtWeightLabel, @NonNull View v1, @NonNull View v3, @NonNull View v4,
      @NonNull View vLine, @NonNull View vLine10, @NonNull View vLine11, @NonNull View vLine12,
      @NonNull View vLine13, @NonNull View vLine14, @NonNull View vLine15, @NonNull View vLine16,
      @NonNull View vLine17, @NonNull View vLine18, @NonNull View vLine19, @NonNull View vLine20,
      @NonNull View vLine21, @NonNull View vLine22, @NonNull View vLine23, @NonNull View vLine24,
      @NonNull View vLine25, @NonNull View vLine3, @NonNull View vLine4, @NonNull View vLine5,
      @NonNull View vLine6, @NonNull View vLine7, @NonNull View vLine8) {
    // Each assignment stores the reference it was given, so the fields point at the live views in
    // the inflated tree. Changing a view through a field changes what is on screen.
    this.rootView = rootView;
    this.btnAcceptOffer = btnAcceptOffer;
    this.btnRefuseOffer = btnRefuseOffer;
    this.btnSnooze = btnSnooze;
    this.imgAcceptOffer = imgAcceptOffer;
    this.imgRefuseOffer = imgRefuseOffer;
    this.imgSnooze = imgSnooze;
    this.imgStatusShipment = imgStatusShipment;
    // This is the same object assigned to rootView two lines above. bind passes the cast root both
    // as rootView and as lnync, so the two fields are always identical references.
    this.lnync = lnync;
    this.pbAcceptanceLoad = pbAcceptanceLoad;
    this.rlAcceptanceProgress = rlAcceptanceProgress;
    this.rlActionButton = rlActionButton;
    this.rlAddDeliveryAddress = rlAddDeliveryAddress;
    this.rlAddPickupAddress = rlAddPickupAddress;
    this.rlAwarded = rlAwarded;
    this.rlChannel = rlChannel;
    this.rlCodeServices = rlCodeServices;
    this.rlDates = rlDates;
    this.rlDeliveryAddress = rlDeliveryAddress;
    this.rlDestinationGbloc = rlDestinationGbloc;
    this.rlEstimatedWeight = rlEstimatedWeight;
    this.rlHeader = rlHeader;
    this.rlHistory = rlHistory;
    this.rlHistoryCompany = rlHistoryCompany;
    this.rlHistoryScac = rlHistoryScac;
    this.rlInfo1 = rlInfo1;
    this.rlInfo2 = rlInfo2;
    this.rlInfo3 = rlInfo3;
    this.rlMarket = rlMarket;
    this.rlMiles = rlMiles;
    this.rlOriginGbloc = rlOriginGbloc;
    this.rlPack = rlPack;
    this.rlPhoneNumber = rlPhoneNumber;
    this.rlPickup = rlPickup;
    this.rlPickupAddress = rlPickupAddress;
    this.rlRDD = rlRDD;
    this.rlRemarks = rlRemarks;
    this.rlStatusShipment = rlStatusShipment;
    this.rlTextHeader = rlTextHeader;
    this.txtAcceptOffer = txtAcceptOffer;
    this.txtAcceptedBy = txtAcceptedBy;
    this.txtAddDeliveryAddressLabel = txtAddDeliveryAddressLabel;
    this.txtAddPickupAddressLabel = txtAddPickupAddressLabel;
    this.txtAwardedHistoryLabel = txtAwardedHistoryLabel;
    this.txtAwardedHistoryValue = txtAwardedHistoryValue;
    this.txtChannel = txtChannel;
    this.txtChannelLabel = txtChannelLabel;
    this.txtChronometer = txtChronometer;
    this.txtCodeService = txtCodeService;
    this.txtCodeServiceLabel = txtCodeServiceLabel;
    this.txtCompanyName = txtCompanyName;
    this.txtDeliveryAddressLabel = txtDeliveryAddressLabel;
    this.txtDestinationGbloc = txtDestinationGbloc;
    this.txtDestinationGblocLabel = txtDestinationGblocLabel;
    this.txtDetailAddDelivery = txtDetailAddDelivery;
    this.txtDetailAddPickup = txtDetailAddPickup;
    this.txtDetailAwardedOrScac = txtDetailAwardedOrScac;
    this.txtDetailDeliveryAddress = txtDetailDeliveryAddress;
    this.txtDetailPhone = txtDetailPhone;
    this.txtDetailPickupAddress = txtDetailPickupAddress;
    this.txtHistoryCompany = txtHistoryCompany;
    this.txtHistoryCompanyLabel = txtHistoryCompanyLabel;
    this.txtHistoryScac = txtHistoryScac;
    this.txtHistoryScacLabel = txtHistoryScacLabel;
    this.txtMarket = txtMarket;
    this.txtMarketLabel = txtMarketLabel;
    this.txtMiles = txtMiles;
    this.txtMilesLabel = txtMilesLabel;
    this.txtOriginGLabel = txtOriginGLabel;
    this.txtOriginGbloc = txtOriginGbloc;
    this.txtPackDate = txtPackDate;
    this.txtPackLabel = txtPackLabel;
    this.txtPhoneNumberLabel = txtPhoneNumberLabel;
    this.txtPickupAddressLabel = txtPickupAddressLabel;
    this.txtPickupDate = txtPickupDate;
    this.txtPickupLabel = txtPickupLabel;
    this.txtRDDDate = txtRDDDate;
    this.txtRddLabel = txtRddLabel;
    this.txtRefuseOffer = txtRefuseOffer;
    this.txtRemarks = txtRemarks;
    this.txtRemarksLabel = txtRemarksLabel;
    this.txtShipmentDetailShipper = txtShipmentDetailShipper;
    this.txtShipmentType = txtShipmentType;
    this.txtSnooze = txtSnooze;
    this.txtStatusShipment = txtStatusShipment;
    this.txtWeight = txtWeight;
    this.txtWeightLabel = txtWeightLabel;
    this.v1 = v1;
    this.v3 = v3;
    this.v4 = v4;
    this.vLine = vLine;
    this.vLine10 = vLine10;
    this.vLine11 = vLine11;
    this.vLine12 = vLine12;
    this.vLine13 = vLine13;
    this.vLine14 = vLine14;
    this.vLine15 = vLine15;
    this.vLine16 = vLine16;
    this.vLine17 = vLine17;
    this.vLine18 = vLine18;
    this.vLine19 = vLine19;
    this.vLine20 = vLine20;
    this.vLine21 = vLine21;
    this.vLine22 = vLine22;
    this.vLine23 = vLine23;
    this.vLine24 = vLine24;
    this.vLine25 = vLine25;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vLine5 = vLine5;
    this.vLine6 = vLine6;
    this.vLine7 = vLine7;
    this.vLine8 = vLine8;
  }

  /**
   * This implements the ViewBinding contract. The return type is narrowed from View to
   * RelativeLayout, so callers that need RelativeLayout methods on the root need no cast. It
   * returns the stored root unchanged on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload is for a view that is not yet placed in any container. It is equivalent to
   * calling the three-argument form with a null parent and attachToParent set to false.
   */
  @NonNull
  public static ContentDetailAcceptanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout parameters from. The
    // layout_* attributes on the layout's root element take effect only once the caller adds the
    // view to a container that supplies parameters.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because parent.addView is
   * called on it directly. When attachToParent is false, parent may be null. If it is not null, it
   * is used only to build layout parameters for the root.
   */
  @NonNull
  public static ContentDetailAcceptanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false to the inflater whatever attachToParent says. With false, LayoutInflater
    // returns the inflated layout root itself, which is what bind must receive. With true it would
    // return the parent instead, and every child lookup would run from the wrong starting view.
    View root = inflater.inflate(R.layout.content_detail_acceptance, parent, false);
    // Attaching is done here by hand, so the inflated root is still the value held in root. That
    // value is the one bind needs.
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws for a missing id, the half-bound
      // view has already become a child of parent and stays there.
      parent.addView(root);
    }
    // Both inflate paths end here. Any exception from the lookups comes out of inflate unchanged,
    // and the caller gets either a fully bound instance or an exception, never a partial one.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, a RelativeLayout holding every id listed below among
   * its descendants. A root without one of those ids throws a NullPointerException naming the
   * first absent id. A view with the right id but the wrong class, or a root that is not a
   * RelativeLayout, throws a ClassCastException. bind can also be used on a view inflated
   * elsewhere, provided it meets those conditions.
   */
  @NonNull
  public static ContentDetailAcceptanceBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id still in "id".
    int id;
    // The block is the only path that returns normally. Every successful run leaves through the
    // return at the end of the block, so the code after the closing brace runs only after a break,
    // that is, only when some lookup returned null.
    missingId: {
      // id is set before each lookup, not after. That way a break finds it holding the id that
      // failed, and the error message after the block can name it without repeating the list.
      id = R.id.btnAcceptOffer;
      // findChildViewById searches only beneath rootView, not rootView itself. It returns null
      // when rootView is not a ViewGroup. Its generic result is cast to the type of the local
      // variable at this assignment. That is where a wrong view class under the id raises a
      // ClassCastException instead of returning null.
      RelativeLayout btnAcceptOffer = ViewBindings.findChildViewById(rootView, id);
      // A null here means no descendant carries this id. The break skips all remaining lookups, so
      // views later in the order are never searched for on this call.
      if (btnAcceptOffer == null) {
        break missingId;
      }

      id = R.id.btnRefuseOffer;
      RelativeLayout btnRefuseOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuseOffer == null) {
        break missingId;
      }

      id = R.id.btnSnooze;
      RelativeLayout btnSnooze = ViewBindings.findChildViewById(rootView, id);
      if (btnSnooze == null) {
        break missingId;
      }

      id = R.id.imgAcceptOffer;
      ImageView imgAcceptOffer = ViewBindings.findChildViewById(rootView, id);
      if (imgAcceptOffer == null) {
        break missingId;
      }

      id = R.id.imgRefuseOffer;
      ImageView imgRefuseOffer = ViewBindings.findChildViewById(rootView, id);
      if (imgRefuseOffer == null) {
        break missingId;
      }

      id = R.id.imgSnooze;
      ImageView imgSnooze = ViewBindings.findChildViewById(rootView, id);
      if (imgSnooze == null) {
        break missingId;
      }

      id = R.id.imgStatusShipment;
      ImageView imgStatusShipment = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusShipment == null) {
        break missingId;
      }

      // The root is taken by casting rather than by id, because findChildViewById never returns
      // the view it starts from. The cast throws ClassCastException if the root is not a
      // RelativeLayout. A root that is not a ViewGroup at all never reaches this line. The first
      // lookup, btnAcceptOffer, has already returned null for it, so the error reported is the
      // missing btnAcceptOffer.
      RelativeLayout lnync = (RelativeLayout) rootView;

      // Lookups resume in a fixed order, and that order decides which id is reported when several
      // are absent. For example, if both pbAcceptanceLoad and txtWeight are missing, the break
      // happens here. The message names pbAcceptanceLoad, and txtWeight is never searched for.
      id = R.id.pbAcceptanceLoad;
      ProgressBar pbAcceptanceLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbAcceptanceLoad == null) {
        break missingId;
      }

      id = R.id.rlAcceptanceProgress;
      RelativeLayout rlAcceptanceProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlAcceptanceProgress == null) {
        break missingId;
      }

      id = R.id.rlActionButton;
      RelativeLayout rlActionButton = ViewBindings.findChildViewById(rootView, id);
      if (rlActionButton == null) {
        break missingId;
      }

      id = R.id.rlAddDeliveryAddress;
      RelativeLayout rlAddDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.rlAddPickupAddress;
      RelativeLayout rlAddPickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddPickupAddress == null) {
        break missingId;
      }

      id = R.id.rlAwarded;
      RelativeLayout rlAwarded = ViewBindings.findChildViewById(rootView, id);
      if (rlAwarded == null) {
        break missingId;
      }

      id = R.id.rlChannel;
      RelativeLayout rlChannel = ViewBindings.findChildViewById(rootView, id);
      if (rlChannel == null) {
        break missingId;
      }

      id = R.id.rlCodeServices;
      RelativeLayout rlCodeServices = ViewBindings.findChildViewById(rootView, id);
      if (rlCodeServices == null) {
        break missingId;
      }

      id = R.id.rlDates;
      RelativeLayout rlDates = ViewBindings.findChildViewById(rootView, id);
      if (rlDates == null) {
        break missingId;
      }

      id = R.id.rlDeliveryAddress;
      RelativeLayout rlDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlDeliveryAddress == null) {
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

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlHistory;
      RelativeLayout rlHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.rlHistoryCompany;
      RelativeLayout rlHistoryCompany = ViewBindings.findChildViewById(rootView, id);
      if (rlHistoryCompany == null) {
        break missingId;
      }

      id = R.id.rlHistoryScac;
      RelativeLayout rlHistoryScac = ViewBindings.findChildViewById(rootView, id);
      if (rlHistoryScac == null) {
        break missingId;
      }

      id = R.id.rlInfo1;
      RelativeLayout rlInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo1 == null) {
        break missingId;
      }

      id = R.id.rlInfo2;
      RelativeLayout rlInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo2 == null) {
        break missingId;
      }

      id = R.id.rlInfo3;
      RelativeLayout rlInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo3 == null) {
        break missingId;
      }

      id = R.id.rlMarket;
      RelativeLayout rlMarket = ViewBindings.findChildViewById(rootView, id);
      if (rlMarket == null) {
        break missingId;
      }

      id = R.id.rlMiles;
      RelativeLayout rlMiles = ViewBindings.findChildViewById(rootView, id);
      if (rlMiles == null) {
        break missingId;
      }

      id = R.id.rlOriginGbloc;
      RelativeLayout rlOriginGbloc = ViewBindings.findChildViewById(rootView, id);
      if (rlOriginGbloc == null) {
        break missingId;
      }

      id = R.id.rlPack;
      RelativeLayout rlPack = ViewBindings.findChildViewById(rootView, id);
      if (rlPack == null) {
        break missingId;
      }

      id = R.id.rlPhoneNumber;
      RelativeLayout rlPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneNumber == null) {
        break missingId;
      }

      id = R.id.rlPickup;
      RelativeLayout rlPickup = ViewBindings.findChildViewById(rootView, id);
      if (rlPickup == null) {
        break missingId;
      }

      id = R.id.rlPickupAddress;
      RelativeLayout rlPickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlPickupAddress == null) {
        break missingId;
      }

      id = R.id.rlRDD;
      RelativeLayout rlRDD = ViewBindings.findChildViewById(rootView, id);
      if (rlRDD == null) {
        break missingId;
      }

      id = R.id.rlRemarks;
      RelativeLayout rlRemarks = ViewBindings.findChildViewById(rootView, id);
      if (rlRemarks == null) {
        break missingId;
      }

      id = R.id.rlStatusShipment;
      RelativeLayout rlStatusShipment = ViewBindings.findChildViewById(rootView, id);
      if (rlStatusShipment == null) {
        break missingId;
      }

      id = R.id.rlTextHeader;
      RelativeLayout rlTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTextHeader == null) {
        break missingId;
      }

      id = R.id.txtAcceptOffer;
      TextView txtAcceptOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtAcceptOffer == null) {
        break missingId;
      }

      id = R.id.txtAcceptedBy;
      TextView txtAcceptedBy = ViewBindings.findChildViewById(rootView, id);
      if (txtAcceptedBy == null) {
        break missingId;
      }

      id = R.id.txtAddDeliveryAddressLabel;
      TextView txtAddDeliveryAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtAddDeliveryAddressLabel == null) {
        break missingId;
      }

      id = R.id.txtAddPickupAddressLabel;
      TextView txtAddPickupAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtAddPickupAddressLabel == null) {
        break missingId;
      }

      id = R.id.txtAwardedHistoryLabel;
      TextView txtAwardedHistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtAwardedHistoryLabel == null) {
        break missingId;
      }

      id = R.id.txtAwardedHistoryValue;
      TextView txtAwardedHistoryValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAwardedHistoryValue == null) {
        break missingId;
      }

      id = R.id.txtChannel;
      TextView txtChannel = ViewBindings.findChildViewById(rootView, id);
      if (txtChannel == null) {
        break missingId;
      }

      id = R.id.txtChannelLabel;
      TextView txtChannelLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtChannelLabel == null) {
        break missingId;
      }

      id = R.id.txtChronometer;
      TextView txtChronometer = ViewBindings.findChildViewById(rootView, id);
      if (txtChronometer == null) {
        break missingId;
      }

      id = R.id.txtCodeService;
      TextView txtCodeService = ViewBindings.findChildViewById(rootView, id);
      if (txtCodeService == null) {
        break missingId;
      }

      id = R.id.txtCodeServiceLabel;
      TextView txtCodeServiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtCodeServiceLabel == null) {
        break missingId;
      }

      id = R.id.txtCompanyName;
      TextView txtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txtDeliveryAddressLabel;
      TextView txtDeliveryAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryAddressLabel == null) {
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

      id = R.id.txtDetailAddDelivery;
      TextView txtDetailAddDelivery = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailAddDelivery == null) {
        break missingId;
      }

      id = R.id.txtDetailAddPickup;
      TextView txtDetailAddPickup = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailAddPickup == null) {
        break missingId;
      }

      id = R.id.txtDetailAwardedOrScac;
      TextView txtDetailAwardedOrScac = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailAwardedOrScac == null) {
        break missingId;
      }

      id = R.id.txtDetailDeliveryAddress;
      TextView txtDetailDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.txtDetailPhone;
      TextView txtDetailPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailPhone == null) {
        break missingId;
      }

      id = R.id.txtDetailPickupAddress;
      TextView txtDetailPickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailPickupAddress == null) {
        break missingId;
      }

      id = R.id.txtHistoryCompany;
      TextView txtHistoryCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryCompany == null) {
        break missingId;
      }

      id = R.id.txtHistoryCompanyLabel;
      TextView txtHistoryCompanyLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryCompanyLabel == null) {
        break missingId;
      }

      id = R.id.txtHistoryScac;
      TextView txtHistoryScac = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryScac == null) {
        break missingId;
      }

      id = R.id.txtHistoryScacLabel;
      TextView txtHistoryScacLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryScacLabel == null) {
        break missingId;
      }

      id = R.id.txtMarket;
      TextView txtMarket = ViewBindings.findChildViewById(rootView, id);
      if (txtMarket == null) {
        break missingId;
      }

      id = R.id.txtMarketLabel;
      TextView txtMarketLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtMarketLabel == null) {
        break missingId;
      }

      id = R.id.txtMiles;
      TextView txtMiles = ViewBindings.findChildViewById(rootView, id);
      if (txtMiles == null) {
        break missingId;
      }

      id = R.id.txtMilesLabel;
      TextView txtMilesLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtMilesLabel == null) {
        break missingId;
      }

      id = R.id.txtOriginGLabel;
      TextView txtOriginGLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtOriginGLabel == null) {
        break missingId;
      }

      id = R.id.txtOriginGbloc;
      TextView txtOriginGbloc = ViewBindings.findChildViewById(rootView, id);
      if (txtOriginGbloc == null) {
        break missingId;
      }

      id = R.id.txtPackDate;
      TextView txtPackDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPackDate == null) {
        break missingId;
      }

      id = R.id.txtPackLabel;
      TextView txtPackLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPackLabel == null) {
        break missingId;
      }

      id = R.id.txtPhoneNumberLabel;
      TextView txtPhoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.txtPickupAddressLabel;
      TextView txtPickupAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupAddressLabel == null) {
        break missingId;
      }

      id = R.id.txtPickupDate;
      TextView txtPickupDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupDate == null) {
        break missingId;
      }

      id = R.id.txtPickupLabel;
      TextView txtPickupLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupLabel == null) {
        break missingId;
      }

      id = R.id.txtRDDDate;
      TextView txtRDDDate = ViewBindings.findChildViewById(rootView, id);
      if (txtRDDDate == null) {
        break missingId;
      }

      id = R.id.txtRddLabel;
      TextView txtRddLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtRddLabel == null) {
        break missingId;
      }

      id = R.id.txtRefuseOffer;
      TextView txtRefuseOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtRefuseOffer == null) {
        break missingId;
      }

      id = R.id.txtRemarks;
      TextView txtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (txtRemarks == null) {
        break missingId;
      }

      id = R.id.txtRemarksLabel;
      TextView txtRemarksLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtRemarksLabel == null) {
        break missingId;
      }

      id = R.id.txtShipmentDetailShipper;
      TextView txtShipmentDetailShipper = ViewBindings.findChildViewById(rootView, id);
      if (txtShipmentDetailShipper == null) {
        break missingId;
      }

      id = R.id.txtShipmentType;
      TextView txtShipmentType = ViewBindings.findChildViewById(rootView, id);
      if (txtShipmentType == null) {
        break missingId;
      }

      id = R.id.txtSnooze;
      TextView txtSnooze = ViewBindings.findChildViewById(rootView, id);
      if (txtSnooze == null) {
        break missingId;
      }

      id = R.id.txtStatusShipment;
      TextView txtStatusShipment = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusShipment == null) {
        break missingId;
      }

      id = R.id.txtWeight;
      TextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      id = R.id.txtWeightLabel;
      TextView txtWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtWeightLabel == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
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

      // The vLine lookups follow string order, so vLine10 is checked before vLine3. If both are
      // missing, the exception names vLine10. Only after that view is restored does a second call
      // report vLine3.
      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLine10;
      View vLine10 = ViewBindings.findChildViewById(rootView, id);
      if (vLine10 == null) {
        break missingId;
      }

      id = R.id.vLine11;
      View vLine11 = ViewBindings.findChildViewById(rootView, id);
      if (vLine11 == null) {
        break missingId;
      }

      id = R.id.vLine12;
      View vLine12 = ViewBindings.findChildViewById(rootView, id);
      if (vLine12 == null) {
        break missingId;
      }

      id = R.id.vLine13;
      View vLine13 = ViewBindings.findChildViewById(rootView, id);
      if (vLine13 == null) {
        break missingId;
      }

      id = R.id.vLine14;
      View vLine14 = ViewBindings.findChildViewById(rootView, id);
      if (vLine14 == null) {
        break missingId;
      }

      id = R.id.vLine15;
      View vLine15 = ViewBindings.findChildViewById(rootView, id);
      if (vLine15 == null) {
        break missingId;
      }

      id = R.id.vLine16;
      View vLine16 = ViewBindings.findChildViewById(rootView, id);
      if (vLine16 == null) {
        break missingId;
      }

      id = R.id.vLine17;
      View vLine17 = ViewBindings.findChildViewById(rootView, id);
      if (vLine17 == null) {
        break missingId;
      }

      id = R.id.vLine18;
      View vLine18 = ViewBindings.findChildViewById(rootView, id);
      if (vLine18 == null) {
        break missingId;
      }

      id = R.id.vLine19;
      View vLine19 = ViewBindings.findChildViewById(rootView, id);
      if (vLine19 == null) {
        break missingId;
      }

      id = R.id.vLine20;
      View vLine20 = ViewBindings.findChildViewById(rootView, id);
      if (vLine20 == null) {
        break missingId;
      }

      id = R.id.vLine21;
      View vLine21 = ViewBindings.findChildViewById(rootView, id);
      if (vLine21 == null) {
        break missingId;
      }

      id = R.id.vLine22;
      View vLine22 = ViewBindings.findChildViewById(rootView, id);
      if (vLine22 == null) {
        break missingId;
      }

      id = R.id.vLine23;
      View vLine23 = ViewBindings.findChildViewById(rootView, id);
      if (vLine23 == null) {
        break missingId;
      }

      id = R.id.vLine24;
      View vLine24 = ViewBindings.findChildViewById(rootView, id);
      if (vLine24 == null) {
        break missingId;
      }

      id = R.id.vLine25;
      View vLine25 = ViewBindings.findChildViewById(rootView, id);
      if (vLine25 == null) {
        break missingId;
      }

      // This is the first of the single-digit vLine lookups. They run last because their names
      // sort after vLine25. A failure from here to the end of the block means every other listed
      // view was found.
      id = R.id.vLine3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.vLine4;
      View vLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vLine4 == null) {
        break missingId;
      }

      id = R.id.vLine5;
      View vLine5 = ViewBindings.findChildViewById(rootView, id);
      if (vLine5 == null) {
        break missingId;
      }

      id = R.id.vLine6;
      View vLine6 = ViewBindings.findChildViewById(rootView, id);
      if (vLine6 == null) {
        break missingId;
      }

      id = R.id.vLine7;
      View vLine7 = ViewBindings.findChildViewById(rootView, id);
      if (vLine7 == null) {
        break missingId;
      }

      // This is the final lookup. Passing it means every listed id resolved to a view of the
      // declared type, so all the arguments in the constructor call below are non-null.
      id = R.id.vLine8;
      View vLine8 = ViewBindings.findChildViewById(rootView, id);
      if (vLine8 == null) {
        break missingId;
      }

      // This is reached only when no break happened. Casting rootView again cannot fail, because
      // the same cast into lnync has already succeeded on this object. Each argument's position
      // must match the constructor's parameter of the same name, or the value lands in a different
      // field.
      return new ContentDetailAcceptanceBinding((RelativeLayout) rootView, btnAcceptOffer,
          btnRefuseOffer, btnSnooze, imgAcceptOffer, imgRefuseOffer, imgSnooze, imgStatusShipment,
          lnync, pbAcceptanceLoad, rlAcceptanceProgress, rlActionButton, rlAddDeliveryAddress,
          rlAddPickupAddress, rlAwarded, rlChannel, rlCodeServices, rlDates, rlDeliveryAddress,
          rlDestinationGbloc, rlEstimatedWeight, rlHeader, rlHistory, rlHistoryCompany,
          rlHistoryScac, rlInfo1, rlInfo2, rlInfo3, rlMarket, rlMiles, rlOriginGbloc, rlPack,
          rlPhoneNumber, rlPickup, rlPickupAddress, rlRDD, rlRemarks, rlStatusShipment,
          rlTextHeader, txtAcceptOffer, txtAcceptedBy, txtAddDeliveryAddressLabel,
          txtAddPickupAddressLabel, txtAwardedHistoryLabel, txtAwardedHistoryValue, txtChannel,
          txtChannelLabel, txtChronometer, txtCodeService, txtCodeServiceLabel, txtCompanyName,
          txtDeliveryAddressLabel, txtDestinationGbloc, txtDestinationGblocLabel,
          txtDetailAddDelivery, txtDetailAddPickup, txtDetailAwardedOrScac, txtDetailDeliveryAddress,
          txtDetailPhone, txtDetailPickupAddress, txtHistoryCompany, txtHistoryCompanyLabel,
          txtHistoryScac, txtHistoryScacLabel, txtMarket, txtMarketLabel, txtMiles, txtMilesLabel,
          txtOriginGLabel, txtOriginGbloc, txtPackDate, txtPackLabel, txtPhoneNumberLabel,
          txtPickupAddressLabel, txtPickupDate, txtPickupLabel, txtRDDDate, txtRddLabel,
          txtRefuseOffer, txtRemarks, txtRemarksLabel, txtShipmentDetailShipper, txtShipmentType,
          txtSnooze, txtStatusShipment, txtWeight, txtWeightLabel, v1, v3, v4, vLine, vLine10,
          vLine11, vLine12, vLine13, vLine14, vLine15, vLine16, vLine17, vLine18, vLine19, vLine20,
          vLine21, vLine22, vLine23, vLine24, vLine25, vLine3, vLine4, vLine5, vLine6, vLine7,
          vLine8);
    }
    // getResourceName yields the full resource name, of the form package:type/entry. For example,
    // "com.zalvevel.movecoordinator:id/txtWeight" is reported when txtWeight is the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries just one id per call. When several views are absent, a
    // caller fixing the layout sees them one at a time, in the lookup order above. Code that wants
    // to handle a failed bind must catch NullPointerException, not a resources exception. The
    // other failure is a ClassCastException from a wrong view type or root type, which comes from
    // the casts above rather than from here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
