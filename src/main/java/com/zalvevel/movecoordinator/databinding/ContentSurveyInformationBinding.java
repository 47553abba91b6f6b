/*
 * Wraps one inflated content_survey_information tree and gives callers typed references to its
 * buttons, text fields, containers and progress bar. Either inflate overload builds the tree and
 * passes its root to bind. bind resolves every child by resource id and only then calls the
 * private constructor, so a binding exists only once all required children were found. Three
 * LinearLayout fields may be absent and are stored as null; any other missing id aborts with a
 * NullPointerException that names it.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentSurveyInformationBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts it to RelativeLayout, so a layout
   * whose top element has another type fails with ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBackToJobs;

  @NonNull
  public final Button btnJobDetails;

  @NonNull
  public final Button btnJobInformation;

  @NonNull
  public final ImageView imgCalendarJobInfo;

  /**
   * Holds the same object as the root, because bind assigns the cast root here instead of
   * searching for it; this field and getRoot return one instance.
   */
  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final LinearLayout ly1middleExternal;

  @NonNull
  public final LinearLayout ly2middleExternal;

  /**
   * Nullable because bind does not check this lookup; code reading lyCenter, lyLeft or lyRight
   * must test for null, since the tree may lack any of them.
   */
  @Nullable
  public final LinearLayout lyCenter;

  @NonNull
  public final LinearLayout lyContact;

  @Nullable
  public final LinearLayout lyLeft;

  @NonNull
  public final RelativeLayout lyMile;

  @Nullable
  public final LinearLayout lyRight;

  @NonNull
  public final LinearLayout lyScheduledOn;

  @NonNull
  public final RelativeLayout lytop;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlDates;

  @NonNull
  public final RelativeLayout rlFrom;

  @NonNull
  public final RelativeLayout rlinfo;

  @NonNull
  public final TextView titleNotes;

  @NonNull
  public final TextView txtDateInformation;

  @NonNull
  public final TextView txtFromInformation;

  @NonNull
  public final TextView txtJobInfoMiles;

  @NonNull
  public final TextView txtJobInfoNote;

  @NonNull
  public final TextView txtJobInfoSource;

  @NonNull
  public final TextView txtRescheduleInfo;

  @NonNull
  public final TextView txtToInformation;

  @NonNull
  public final TextView txtemailInte;

  @NonNull
  public final TextView txtnphoneInte;

  @NonNull
  public final TextView txtphoneInte;

  @NonNull
  public final View v1;

  @NonNull
  public final View viewMiddleInternal;

  @NonNull
  public final View viewMiddleInternalJobInfo;

  @NonNull
  public final View viewMiddleJobInfo;

  @NonNull
  public final View viewTopJobInfo;

  private ContentSurveyInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBackToJobs, @NonNull Button btnJobDetails, @NonNull Button btnJobInformation,
      @NonNull ImageView imgCalendarJobInfo, @NonNull RelativeLayout lnync,
      @NonNull LinearLayout ly1middleExternal, @NonNull LinearLayout ly2middleExternal,
      @Nullable LinearLayout lyCenter, @NonNull LinearLayout lyContact, @Nullable LinearLayout lyLeft,
      @NonNull RelativeLayout lyMile, @Nullable LinearLayout lyRight,
      @NonNull LinearLayout lyScheduledOn, @NonNull RelativeLayout lytop, @NonNull ProgressBar pbLoad,
      @NonNull RelativeLayout rlAddress, @NonNull RelativeLayout rlDates,
      @NonNull RelativeLayout rlFrom, @NonNull RelativeLayout rlinfo, @NonNull TextView titleNotes,
      @NonNull TextView txtDateInformation, @NonNull TextView txtFromInformation,
      @NonNull TextView txtJobInfoMiles, @NonNull TextView txtJobInfoNote,
      @NonNull TextView txtJobInfoSource, @NonNull TextView txtRescheduleInfo,
      @NonNull TextView txtToInformation, @NonNull TextView txtemailInte,
      @NonNull TextView txtnphoneInte, @NonNull TextView txtphoneInte, @NonNull View v1,
      @NonNull View viewMiddleInternal, @NonNull View viewMiddleInternalJobInfo,
      @NonNull View viewMiddleJobInfo, @NonNull View viewTopJobInfo) {
    this.rootView = rootView;
    this.btnBackToJobs = btnBackToJobs;
    this.btnJobDetails = btnJobDetails;
    this.btnJobInformation = btnJobInformation;
    this.imgCalendarJobInfo = imgCalendarJobInfo;
    this.lnync = lnync;
    this.ly1middleExternal = ly1middleExternal;
    this.ly2middleExternal = ly2middleExternal;
    this.lyCenter = lyCenter;
    this.lyContact = lyContact;
    this.lyLeft = lyLeft;
    this.lyMile = lyMile;
    this.lyRight = lyRight;
    this.lyScheduledOn = lyScheduledOn;
    this.lytop = lytop;
    this.pbLoad = pbLoad;
    this.rlAddress = rlAddress;
    this.rlDates = rlDates;
    this.rlFrom = rlFrom;
    this.rlinfo = rlinfo;
    this.titleNotes = titleNotes;
    this.txtDateInformation = txtDateInformation;
    this.txtFromInformation = txtFromInformation;
    this.txtJobInfoMiles = txtJobInfoMiles;
    this.txtJobInfoNote = txtJobInfoNote;
    this.txtJobInfoSource = txtJobInfoSource;
    this.txtRescheduleInfo = txtRescheduleInfo;
    this.txtToInformation = txtToInformation;
    this.txtemailInte = txtemailInte;
    this.txtnphoneInte = txtnphoneInte;
    this.txtphoneInte = txtphoneInte;
    this.v1 = v1;
    this.viewMiddleInternal = viewMiddleInternal;
    this.viewMiddleInternalJobInfo = viewMiddleInternalJobInfo;
    this.viewMiddleJobInfo = viewMiddleJobInfo;
    this.viewTopJobInfo = viewTopJobInfo;
  }

  /**
   * Returns the RelativeLayout given to bind, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater does not turn the root element's layout attributes into layout
   * params, and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ContentSurveyInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSurveyInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // type while keeping the inflated layout, not the parent, as the returned view.
    View root = inflater.inflate(R.layout.content_survey_information, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it; the
    // root becomes the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing required view throws with the root already added
    // to the parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated root, not only one from inflate, as long as it is a
   * RelativeLayout with the required ids below it.
   */
  @NonNull
  public static ContentSurveyInformationBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup leaves the block with one break to the shared error code after it; only
    // the return inside ends the block normally, so reaching the code after the block means id
    // holds the first required id not found.
    missingId: {
      // findChildViewById searches the root's descendants but not the root itself, so every id
      // looked up here must sit on a nested view.
      id = R.id.btn_back_toJobs;
      Button btnBackToJobs = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToJobs == null) {
        break missingId;
      }

      id = R.id.btn_job_details;
      Button btnJobDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnJobDetails == null) {
        break missingId;
      }

      id = R.id.btn_job_information;
      Button btnJobInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnJobInformation == null) {
        break missingId;
      }

      id = R.id.imgCalendarJobInfo;
      ImageView imgCalendarJobInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendarJobInfo == null) {
        break missingId;
      }

      // The root is taken directly because the child search would never return it; this value is
      // therefore never missing, though the cast can throw ClassCastException.
      RelativeLayout lnync = (RelativeLayout) rootView;

      id = R.id.ly1middleExternal;
      LinearLayout ly1middleExternal = ViewBindings.findChildViewById(rootView, id);
      if (ly1middleExternal == null) {
        break missingId;
      }

      id = R.id.ly2middleExternal;
      LinearLayout ly2middleExternal = ViewBindings.findChildViewById(rootView, id);
      if (ly2middleExternal == null) {
        break missingId;
      }

      // Optional lookups pass the id inline and leave id unchanged, so a missing lyCenter neither
      // stops binding nor can appear in the error message.
      LinearLayout lyCenter = ViewBindings.findChildViewById(rootView, R.id.lyCenter);

      // Example: if the buttons, the image and both middle layouts exist but lyContact does not,
      // control breaks here with id equal to R.id.lyContact, and later lookups such as pbLoad are
      // never tried.
      id = R.id.lyContact;
      LinearLayout lyContact = ViewBindings.findChildViewById(rootView, id);
      if (lyContact == null) {
        break missingId;
      }

      LinearLayout lyLeft = ViewBindings.findChildViewById(rootView, R.id.lyLeft);

      id = R.id.lyMile;
      RelativeLayout lyMile = ViewBindings.findChildViewById(rootView, id);
      if (lyMile == null) {
        break missingId;
      }

      LinearLayout lyRight = ViewBindings.findChildViewById(rootView, R.id.lyRight);

      id = R.id.lyScheduledOn;
      LinearLayout lyScheduledOn = ViewBindings.findChildViewById(rootView, id);
      if (lyScheduledOn == null) {
        break missingId;
      }

      id = R.id.lytop;
      RelativeLayout lytop = ViewBindings.findChildViewById(rootView, id);
      if (lytop == null) {
        break missingId;
      }

      id = R.id.pbLoad;
      ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.rlAddress;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rlDates;
      RelativeLayout rlDates = ViewBindings.findChildViewById(rootView, id);
      if (rlDates == null) {
        break missingId;
      }

      id = R.id.rlFrom;
      RelativeLayout rlFrom = ViewBindings.findChildViewById(rootView, id);
      if (rlFrom == null) {
        break missingId;
      }

      id = R.id.rlinfo;
      RelativeLayout rlinfo = ViewBindings.findChildViewById(rootView, id);
      if (rlinfo == null) {
        break missingId;
      }

      id = R.id.titleNotes;
      TextView titleNotes = ViewBindings.findChildViewById(rootView, id);
      if (titleNotes == null) {
        break missingId;
      }

      id = R.id.txtDateInformation;
      TextView txtDateInformation = ViewBindings.findChildViewById(rootView, id);
      if (txtDateInformation == null) {
        break missingId;
      }

      id = R.id.txtFromInformation;
      TextView txtFromInformation = ViewBindings.findChildViewById(rootView, id);
      if (txtFromInformation == null) {
        break missingId;
      }

      id = R.id.txtJobInfo_Miles;
      TextView txtJobInfoMiles = ViewBindings.findChildViewById(rootView, id);
      if (txtJobInfoMiles == null) {
        break missingId;
      }

      id = R.id.txtJobInfo_Note;
      TextView txtJobInfoNote = ViewBindings.findChildViewById(rootView, id);
      if (txtJobInfoNote == null) {
        break missingId;
      }

      id = R.id.txtJobInfo_Source;
      TextView txtJobInfoSource = ViewBindings.findChildViewById(rootView, id);
      if (txtJobInfoSource == null) {
        break missingId;
      }

      id = R.id.txtRescheduleInfo;
      TextView txtRescheduleInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtRescheduleInfo == null) {
        break missingId;
      }

      id = R.id.txtToInformation;
      TextView txtToInformation = ViewBindings.findChildViewById(rootView, id);
      if (txtToInformation == null) {
        break missingId;
      }

      id = R.id.txtemailInte;
      TextView txtemailInte = ViewBindings.findChildViewById(rootView, id);
      if (txtemailInte == null) {
        break missingId;
      }

      id = R.id.txtnphoneInte;
      TextView txtnphoneInte = ViewBindings.findChildViewById(rootView, id);
      if (txtnphoneInte == null) {
        break missingId;
      }

      id = R.id.txtphoneInte;
      TextView txtphoneInte = ViewBindings.findChildViewById(rootView, id);
      if (txtphoneInte == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.viewMiddleInternal;
      View viewMiddleInternal = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleInternal == null) {
        break missingId;
      }

      id = R.id.viewMiddleInternalJobInfo;
      View viewMiddleInternalJobInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleInternalJobInfo == null) {
        break missingId;
      }

      id = R.id.viewMiddleJobInfo;
      View viewMiddleJobInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleJobInfo == null) {
        break missingId;
      }

      id = R.id.viewTopJobInfo;
      View viewTopJobInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewTopJobInfo == null) {
        break missingId;
      }

      // Reached only when all thirty-one required lookups returned views; arguments must follow
      // the constructor's order, because many parameters share a type and a swap would still
      // compile.
      return new ContentSurveyInformationBinding((RelativeLayout) rootView, btnBackToJobs,
          btnJobDetails, btnJobInformation, imgCalendarJobInfo, lnync, ly1middleExternal,
          ly2middleExternal, lyCenter, lyContact, lyLeft, lyMile, lyRight, lyScheduledOn, lytop,
          pbLoad, rlAddress, rlDates, rlFrom, rlinfo, titleNotes, txtDateInformation,
          txtFromInformation, txtJobInfoMiles, txtJobInfoNote, txtJobInfoSource, txtRescheduleInfo,
          txtToInformation, txtemailInte, txtnphoneInte, txtphoneInte, v1, viewMiddleInternal,
          viewMiddleInternalJobInfo, viewMiddleJobInfo, viewTopJobInfo);
    }
    // getResourceName gives a name of the form package:id/entry, ending in id/lyContact for the
    // case above, so the message names the element to add to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception needs no try block at call sites, and a layout mismatch
    // shows up at bind time rather than at first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
