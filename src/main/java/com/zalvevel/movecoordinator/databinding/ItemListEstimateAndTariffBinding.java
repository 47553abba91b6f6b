/*
 * Binds the item_list_estimate_and_tariff layout, whose root view is itself a Button. bind does no
 * id lookup and exposes that single Button both as getRoot() and as btnEstimatype, so the two
 * always refer to the same object.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvevel.movecoordinator.R;

public final class ItemListEstimateAndTariffBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button btnEstimatype;

  private ItemListEstimateAndTariffBinding(@NonNull Button rootView,
      @NonNull Button btnEstimatype) {
    this.rootView = rootView;
    this.btnEstimatype = btnEstimatype;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListEstimateAndTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListEstimateAndTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_estimate_and_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListEstimateAndTariffBinding bind(@NonNull View rootView) {
    // An explicit check, since no lookup here would otherwise reject a null root; it throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Button throws ClassCastException here.
    Button btnEstimatype = (Button) rootView;

    return new ItemListEstimateAndTariffBinding((Button) rootView, btnEstimatype);
  }
}
