/*
 * Binds the content_quick_quote_tariff layout: a RelativeLayout root, also exposed as lnync, plus
 * a ProgressBar and a RecyclerView found under it. inflate inflates the layout and hands the root
 * to bind. bind builds the binding only if both children exist and otherwise throws
 * NullPointerException naming the missing ID.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentQuickQuoteTariffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RecyclerView rvTariff;

  private ContentQuickQuoteTariffBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lnync, @NonNull ProgressBar pbLoad, @NonNull RecyclerView rvTariff) {
    this.rootView = rootView;
    this.lnync = lnync;
    this.pbLoad = pbLoad;
    this.rvTariff = rvTariff;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentQuickQuoteTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentQuickQuoteTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, but attachToRoot stays false so that the inflated root,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.content_quick_quote_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentQuickQuoteTariffBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Cast rather than searched, since lnync is the root itself; a root that is not a
      // RelativeLayout fails here with ClassCastException before either child lookup.
      RelativeLayout lnync = (RelativeLayout) rootView;

      id = R.id.pbLoad;
      ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.rvTariff;
      RecyclerView rvTariff = ViewBindings.findChildViewById(rootView, id);
      if (rvTariff == null) {
        break missingId;
      }

      // Reached only if both lookups succeeded; rootView and lnync are the same object.
      return new ContentQuickQuoteTariffBinding((RelativeLayout) rootView, lnync, pbLoad, rvTariff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
