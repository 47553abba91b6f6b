/*
 * Binds the content_chat layout: its RelativeLayout root plus twenty-four required views, among
 * them a message field, a send button, two list views, seven image views and several
 * RelativeLayouts. The inflate overloads create the layout and delegate to bind. bind finds each
 * child by id in declaration order and builds the holder in one constructor call. The root fills
 * two slots, rootView and lnync, so both refer to the same view. If any id is absent, binding
 * stops at that id and throws a NullPointerException naming it.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnSendMessage;

  @NonNull
  public final EditText edtmessage;

  /**
   * The declared type is LinearLayout, so the view under id form must be one; any other type fails
   * the cast in bind.
   */
  @NonNull
  public final LinearLayout form;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgDocument;

  @NonNull
  public final ImageView imgDocumentTemplate;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView imgNote;

  @NonNull
  public final ImageView imgOK;

  @NonNull
  public final ImageView imgShow;

  @NonNull
  public final ListView listDetails;

  /**
   * This field is not looked up by id. bind passes the root here, so it is the same view that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final ListView msgList;

  @NonNull
  public final RelativeLayout rlChat;

  @NonNull
  public final RelativeLayout rlDShipment1;

  @NonNull
  public final RelativeLayout rlDShipment2;

  @NonNull
  public final RelativeLayout rlDShipment3;

  @NonNull
  public final RelativeLayout rlc1;

  @NonNull
  public final RelativeLayout rlc2;

  @NonNull
  public final TextView txtDetailShipmentReference;

  @NonNull
  public final TextView txtDetailShipmentStatus;

  @NonNull
  public final TextView txtName;

  /**
   * Typed as plain View, so whatever widget carries this id passes the cast, and callers get only
   * View methods.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final RelativeLayout viewInformation;

  @NonNull
  public final View viewcenter;

  /**
   * The argument order must match the field list. lnync sits between listDetails and msgList,
   * which is where bind passes the root.
   */
  private ContentChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnSendMessage, @NonNull EditText edtmessage,
      @NonNull LinearLayout form, @NonNull ImageView imgCall, @NonNull ImageView imgDocument,
      @NonNull ImageView imgDocumentTemplate, @NonNull ImageView imgEmail,
      @NonNull ImageView imgNote, @NonNull ImageView imgOK, @NonNull ImageView imgShow,
      @NonNull ListView listDetails, @NonNull RelativeLayout lnync, @NonNull ListView msgList,
      @NonNull RelativeLayout rlChat, @NonNull RelativeLayout rlDShipment1,
      @NonNull RelativeLayout rlDShipment2, @NonNull RelativeLayout rlDShipment3,
      @NonNull RelativeLayout rlc1, @NonNull RelativeLayout rlc2,
      @NonNull TextView txtDetailShipmentReference, @NonNull TextView txtDetailShipmentStatus,
      @NonNull TextView txtName, @NonNull View view1, @NonNull RelativeLayout viewInformation,
      @NonNull View viewcenter) {
    this.rootView = rootView;
    this.btnSendMessage = btnSendMessage;
    this.edtmessage = edtmessage;
    this.form = form;
    this.imgCall = imgCall;
    this.imgDocument = imgDocument;
    this.imgDocumentTemplate = imgDocumentTemplate;
    this.imgEmail = imgEmail;
    this.imgNote = imgNote;
    this.imgOK = imgOK;
    this.imgShow = imgShow;
    this.listDetails = listDetails;
    this.lnync = lnync;
    this.msgList = msgList;
    this.rlChat = rlChat;
    this.rlDShipment1 = rlDShipment1;
    this.rlDShipment2 = rlDShipment2;
    this.rlDShipment3 = rlDShipment3;
    this.rlc1 = rlc1;
    this.rlc2 = rlc2;
    this.txtDetailShipmentReference = txtDetailShipmentReference;
    this.txtDetailShipmentStatus = txtDetailShipmentStatus;
    this.txtName = txtName;
    this.view1 = view1;
    this.viewInformation = viewInformation;
    this.viewcenter = viewcenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root. Attachment happens on the next lines
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each null lookup breaks to the throw after this block, and the return at its end is reached
    // only when all twenty-four views exist. Because lookups run in field order, only the first
    // missing id is reported.
    missingId: {
      id = R.id.btnSendMessage;
      ImageButton btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.edtmessage;
      EditText edtmessage = ViewBindings.findChildViewById(rootView, id);
      if (edtmessage == null) {
        break missingId;
      }

      id = R.id.form;
      LinearLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.imgCall;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.imgDocument;
      ImageView imgDocument = ViewBindings.findChildViewById(rootView, id);
      if (imgDocument == null) {
        break missingId;
      }

      id = R.id.imgDocumentTemplate;
      ImageView imgDocumentTemplate = ViewBindings.findChildViewById(rootView, id);
      if (imgDocumentTemplate == null) {
        break missingId;
      }

      id = R.id.imgEmail;
      ImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.imgNote;
      ImageView imgNote = ViewBindings.findChildViewById(rootView, id);
      if (imgNote == null) {
        break missingId;
      }

      id = R.id.imgOK;
      ImageView imgOK = ViewBindings.findChildViewById(rootView, id);
      if (imgOK == null) {
        break missingId;
      }

      id = R.id.imgShow;
      ImageView imgShow = ViewBindings.findChildViewById(rootView, id);
      if (imgShow == null) {
        break missingId;
      }

      id = R.id.listDetails;
      ListView listDetails = ViewBindings.findChildViewById(rootView, id);
      if (listDetails == null) {
        break missingId;
      }

      // The root is cast after the first eleven lookups. So if the root is not a RelativeLayout,
      // ClassCastException appears only when those eleven views exist, and an earlier missing id
      // is reported first.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.msgList;
      ListView msgList = ViewBindings.findChildViewById(rootView, id);
      if (msgList == null) {
        break missingId;
      }

      // Some field names differ from their ids: rlChat comes from rl_chat, the rlDShipment fields
      // from rl_DShipment ids, and viewInformation from view_information. Search by the id name
      // when tracing a missing-view message.
      id = R.id.rl_chat;
      RelativeLayout rlChat = ViewBindings.findChildViewById(rootView, id);
      if (rlChat == null) {
        break missingId;
      }

      id = R.id.rl_DShipment1;
      RelativeLayout rlDShipment1 = ViewBindings.findChildViewById(rootView, id);
      if (rlDShipment1 == null) {
        break missingId;
      }

      id = R.id.rl_DShipment2;
      RelativeLayout rlDShipment2 = ViewBindings.findChildViewById(rootView, id);
      if (rlDShipment2 == null) {
        break missingId;
      }

      id = R.id.rl_DShipment3;
      RelativeLayout rlDShipment3 = ViewBindings.findChildViewById(rootView, id);
      if (rlDShipment3 == null) {
        break missingId;
      }

      id = R.id.rlc1;
      RelativeLayout rlc1 = ViewBindings.findChildViewById(rootView, id);
      if (rlc1 == null) {
        break missingId;
      }

      id = R.id.rlc2;
      RelativeLayout rlc2 = ViewBindings.findChildViewById(rootView, id);
      if (rlc2 == null) {
        break missingId;
      }

      id = R.id.txtDetailShipmentReference;
      TextView txtDetailShipmentReference = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailShipmentReference == null) {
        break missingId;
      }

      id = R.id.txtDetailShipmentStatus;
      TextView txtDetailShipmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailShipmentStatus == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_information;
      RelativeLayout viewInformation = ViewBindings.findChildViewById(rootView, id);
      if (viewInformation == null) {
        break missingId;
      }

      id = R.id.viewcenter;
      View viewcenter = ViewBindings.findChildViewById(rootView, id);
      if (viewcenter == null) {
        break missingId;
      }

      // The root is cast again here for rootView and also passed as rootView_ for lnync, so both
      // parameters receive the same object.
      return new ContentChatBinding((RelativeLayout) rootView, btnSendMessage, edtmessage, form,
          imgCall, imgDocument, imgDocumentTemplate, imgEmail, imgNote, imgOK, imgShow, listDetails,
          rootView_, msgList, rlChat, rlDShipment1, rlDShipment2, rlDShipment3, rlc1, rlc2,
          txtDetailShipmentReference, txtDetailShipmentStatus, txtName, view1, viewInformation,
          viewcenter);
    }
    // id holds the lookup that failed. For example, if only view_information is missing, the
    // message reports that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
