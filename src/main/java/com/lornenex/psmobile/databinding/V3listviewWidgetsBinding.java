/*
 * Holds typed references to the eleven views of the list widget layout under a LinearLayout root.
 * Callers obtain an instance by inflating the layout or by passing an already inflated root to
 * bind. bind checks the children one after another and reports the first id it cannot find. Two of
 * the fields, gradientTop and homeListDivider, are typed only as View, so callers get no subclass
 * methods on them.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bundle.android.views.elements.extendedviews.AccelaIcon;

import com.lornenex.psmobile.R;

public final class V3listviewWidgetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccelaIcon buttonImageView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final View gradientTop;

  @NonNull
  public final View homeListDivider;

  @NonNull
  public final AccelaIcon icCellNext;

  @NonNull
  public final RelativeLayout lowerLayout;

  @NonNull
  public final LinearLayout newRequestButtonLinearLayout;

  @NonNull
  public final LinearLayout widgetContent;

  @NonNull
  public final AccelaIcon widgetImage;

  @NonNull
  public final TextView widgetSubText;

  @NonNull
  public final TextView widgetText;

  /**
   * Only bind calls this, after each of the eleven lookups returned a view, so none of the public
   * fields is ever null.
   */
  private V3listviewWidgetsBinding(@NonNull LinearLayout rootView,
      @NonNull AccelaIcon buttonImageView, @NonNull TextView buttonText, @NonNull View gradientTop,
      @NonNull View homeListDivider, @NonNull AccelaIcon icCellNext,
      @NonNull RelativeLayout lowerLayout, @NonNull LinearLayout newRequestButtonLinearLayout,
      @NonNull LinearLayout widgetContent, @NonNull AccelaIcon widgetImage,
      @NonNull TextView widgetSubText, @NonNull TextView widgetText) {
    this.rootView = rootView;
    this.buttonImageView = buttonImageView;
    this.buttonText = buttonText;
    this.gradientTop = gradientTop;
    this.homeListDivider = homeListDivider;
    this.icCellNext = icCellNext;
    this.lowerLayout = lowerLayout;
    this.newRequestButtonLinearLayout = newRequestButtonLinearLayout;
    this.widgetContent = widgetContent;
    this.widgetImage = widgetImage;
    this.widgetSubText = widgetSubText;
    this.widgetText = widgetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static V3listviewWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3listviewWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root instead of the parent. Attaching, if
    // asked for, is done by the next lines.
    View root = inflater.inflate(R.layout.v3listview_widgets, parent, false);
    // With attachToParent true, a null parent fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3listviewWidgetsBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, and the first null ends the block with id still set. If
    // buttonImageView and buttonText exist but gradientTop does not, the exception names
    // gradientTop and nothing after it is searched.
    missingId: {
      id = R.id.buttonImageView;
      AccelaIcon buttonImageView = ViewBindings.findChildViewById(rootView, id);
      if (buttonImageView == null) {
        break missingId;
      }

      id = R.id.buttonText;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.gradientTop;
      View gradientTop = ViewBindings.findChildViewById(rootView, id);
      if (gradientTop == null) {
        break missingId;
      }

      // The id names here use underscores while the field is camel case, so home_list_divider
      // fills homeListDivider and ic_cell_next fills icCellNext.
      id = R.id.home_list_divider;
      View homeListDivider = ViewBindings.findChildViewById(rootView, id);
      if (homeListDivider == null) {
        break missingId;
      }

      id = R.id.ic_cell_next;
      AccelaIcon icCellNext = ViewBindings.findChildViewById(rootView, id);
      if (icCellNext == null) {
        break missingId;
      }

      id = R.id.lowerLayout;
      RelativeLayout lowerLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowerLayout == null) {
        break missingId;
      }

      id = R.id.newRequestButtonLinearLayout;
      LinearLayout newRequestButtonLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (newRequestButtonLinearLayout == null) {
        break missingId;
      }

      id = R.id.widgetContent;
      LinearLayout widgetContent = ViewBindings.findChildViewById(rootView, id);
      if (widgetContent == null) {
        break missingId;
      }

      id = R.id.widgetImage;
      AccelaIcon widgetImage = ViewBindings.findChildViewById(rootView, id);
      if (widgetImage == null) {
        break missingId;
      }

      id = R.id.widgetSubText;
      TextView widgetSubText = ViewBindings.findChildViewById(rootView, id);
      if (widgetSubText == null) {
        break missingId;
      }

      id = R.id.widgetText;
      TextView widgetText = ViewBindings.findChildViewById(rootView, id);
      if (widgetText == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top view to be a LinearLayout; any other type
      // throws ClassCastException here.
      return new V3listviewWidgetsBinding((LinearLayout) rootView, buttonImageView, buttonText,
          gradientTop, homeListDivider, icCellNext, lowerLayout, newRequestButtonLinearLayout,
          widgetContent, widgetImage, widgetSubText, widgetText);
    }
    // Only a failed lookup reaches this point; the id is turned into its resource name so the
    // error shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
