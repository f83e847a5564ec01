/*
 * Binds the v3requestfilter layout to typed public fields, so callers reach its fourteen child
 * views without repeated lookups. Either inflate overload creates the view tree and hands it to
 * bind. bind looks up each child by id, and only a complete set reaches the private constructor. A
 * caller holding an already inflated tree can call bind directly. The returned object only keeps
 * references; it stores no other state and adds no listeners.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bundle.android.views.elements.extendedviews.AccelaTextView;

import com.lornenex.psmobile.R;

public final class V3requestfilterBinding implements ViewBinding {
  /**
   * The top of the tree is kept private and exposed through getRoot, which returns it typed as a
   * RelativeLayout rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout endDatePicker;

  @NonNull
  public final AccelaTextView endDatePickerText;

  @NonNull
  public final SwitchCompat filterCloseSwitch;

  @NonNull
  public final LinearLayout filterDatePickerSection;

  @NonNull
  public final SwitchCompat filterMyRequest;

  @NonNull
  public final LinearLayout filterMyRequestSection;

  @NonNull
  public final SwitchCompat filterOpenSwitch;

  @NonNull
  public final LinearLayout filterRequestTypeSection;

  @NonNull
  public final AccelaTextView requestTypeText;

  @NonNull
  public final TextView reset;

  @NonNull
  public final LinearLayout resetButtonLayout;

  @NonNull
  public final RelativeLayout startDatePicker;

  @NonNull
  public final AccelaTextView startDatePickerText;

  @NonNull
  public final AccelaTextView toggleButtonTitle;

  /**
   * Private, so bind is the only path to an instance, and every field has been checked non-null
   * before it is stored.
   */
  private V3requestfilterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout endDatePicker, @NonNull AccelaTextView endDatePickerText,
      @NonNull SwitchCompat filterCloseSwitch, @NonNull LinearLayout filterDatePickerSection,
      @NonNull SwitchCompat filterMyRequest, @NonNull LinearLayout filterMyRequestSection,
      @NonNull SwitchCompat filterOpenSwitch, @NonNull LinearLayout filterRequestTypeSection,
      @NonNull AccelaTextView requestTypeText, @NonNull TextView reset,
      @NonNull LinearLayout resetButtonLayout, @NonNull RelativeLayout startDatePicker,
      @NonNull AccelaTextView startDatePickerText, @NonNull AccelaTextView toggleButtonTitle) {
    this.rootView = rootView;
    this.endDatePicker = endDatePicker;
    this.endDatePickerText = endDatePickerText;
    this.filterCloseSwitch = filterCloseSwitch;
    this.filterDatePickerSection = filterDatePickerSection;
    this.filterMyRequest = filterMyRequest;
    this.filterMyRequestSection = filterMyRequestSection;
    this.filterOpenSwitch = filterOpenSwitch;
    this.filterRequestTypeSection = filterRequestTypeSection;
    this.requestTypeText = requestTypeText;
    this.reset = reset;
    this.resetButtonLayout = resetButtonLayout;
    this.startDatePicker = startDatePicker;
    this.startDatePickerText = startDatePickerText;
    this.toggleButtonTitle = toggleButtonTitle;
  }

  /**
   * Returns the view to add to a window or container; it is the same object that was passed to
   * bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
   * layout params; the caller must attach the root and size it.
   */
  @NonNull
  public static V3requestfilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with false lets the parent build layout params from the XML without adding
   * the view. Attaching through addView here means bind always receives this layout's root rather
   * than the parent. When attachToParent is true the parent must be non-null, since addView is
   * called on it.
   */
  @NonNull
  public static V3requestfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v3requestfilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3requestfilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return; id still holds the
    // value that failed, and it is read below for the message.
    missingId: {
      id = R.id.endDatePicker;
      // findChildViewById searches the descendants of rootView, not rootView itself, and the
      // result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException.
      RelativeLayout endDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (endDatePicker == null) {
        break missingId;
      }

      id = R.id.endDatePickerText;
      AccelaTextView endDatePickerText = ViewBindings.findChildViewById(rootView, id);
      if (endDatePickerText == null) {
        break missingId;
      }

      id = R.id.filterCloseSwitch;
      SwitchCompat filterCloseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (filterCloseSwitch == null) {
        break missingId;
      }

      id = R.id.filterDatePickerSection;
      LinearLayout filterDatePickerSection = ViewBindings.findChildViewById(rootView, id);
      if (filterDatePickerSection == null) {
        break missingId;
      }

      id = R.id.filterMyRequest;
      SwitchCompat filterMyRequest = ViewBindings.findChildViewById(rootView, id);
      if (filterMyRequest == null) {
        break missingId;
      }

      id = R.id.filterMyRequestSection;
      LinearLayout filterMyRequestSection = ViewBindings.findChildViewById(rootView, id);
      if (filterMyRequestSection == null) {
        break missingId;
      }

      id = R.id.filterOpenSwitch;
      SwitchCompat filterOpenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (filterOpenSwitch == null) {
        break missingId;
      }

      id = R.id.filterRequestTypeSection;
      LinearLayout filterRequestTypeSection = ViewBindings.findChildViewById(rootView, id);
      if (filterRequestTypeSection == null) {
        break missingId;
      }

      id = R.id.requestTypeText;
      AccelaTextView requestTypeText = ViewBindings.findChildViewById(rootView, id);
      if (requestTypeText == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.resetButtonLayout;
      LinearLayout resetButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetButtonLayout == null) {
        break missingId;
      }

      id = R.id.startDatePicker;
      RelativeLayout startDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (startDatePicker == null) {
        break missingId;
      }

      id = R.id.startDatePickerText;
      AccelaTextView startDatePickerText = ViewBindings.findChildViewById(rootView, id);
      if (startDatePickerText == null) {
        break missingId;
      }

      id = R.id.toggleButtonTitle;
      AccelaTextView toggleButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonTitle == null) {
        break missingId;
      }

      // The inflated root must be a RelativeLayout; any other root type throws ClassCastException
      // here instead of the missing-view error.
      return new V3requestfilterBinding((RelativeLayout) rootView, endDatePicker,
          endDatePickerText, filterCloseSwitch, filterDatePickerSection, filterMyRequest,
          filterMyRequestSection, filterOpenSwitch, filterRequestTypeSection, requestTypeText,
          reset, resetButtonLayout, startDatePicker, startDatePickerText, toggleButtonTitle);
    }
    // getResourceName gives the full package:type/entry form, so if only toggleButtonTitle is
    // absent, the message ends in id/toggleButtonTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
