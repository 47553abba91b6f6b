/*
 * Gives typed access to the dialog_tariff_type layout. inflate builds the hierarchy and passes it
 * to bind, which fetches the back button and the list by id and stores them with the root in final
 * fields. The LinearLayout root serves both as getRoot and as popupTariffType.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class DialogTariffTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBackTariffType;

  @NonNull
  public final ListView listTariffType;

  /**
   * Same object as the root; bind assigns it without a lookup.
   */
  @NonNull
  public final LinearLayout popupTariffType;

  private DialogTariffTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBackTariffType, @NonNull ListView listTariffType,
      @NonNull LinearLayout popupTariffType) {
    this.rootView = rootView;
    this.btnBackTariffType = btnBackTariffType;
    this.listTariffType = listTariffType;
    this.popupTariffType = popupTariffType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTariffTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTariffTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that addView below does the attaching; a null parent with
    // attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.dialog_tariff_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTariffTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Two lookups happen. If both views are absent, the message names btnBackTariffType because it
    // is checked first.
    missingId: {
      id = R.id.btnBackTariffType;
      ImageButton btnBackTariffType = ViewBindings.findChildViewById(rootView, id);
      if (btnBackTariffType == null) {
        break missingId;
      }

      // The resource id list_tariffType is spelled differently from the field listTariffType, so
      // renaming one does not carry over to the other.
      id = R.id.list_tariffType;
      ListView listTariffType = ViewBindings.findChildViewById(rootView, id);
      if (listTariffType == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      LinearLayout popupTariffType = (LinearLayout) rootView;

      return new DialogTariffTypeBinding((LinearLayout) rootView, btnBackTariffType,
          listTariffType, popupTariffType);
    }
    // Turns the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
