/*
 * Binds one item layout of the activity feed: a RelativeLayout root holding comment and date
 * TextViews, a comment ImageView, a plain stroke View and a userName of the custom AccelaTextView
 * class. Both inflate overloads end in bind. bind looks up the five children in field order and
 * throws a NullPointerException naming the first missing id; otherwise it returns the holder.
 */
package com.lornenex.psmobile.databinding;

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

import bundle.android.views.elements.extendedviews.AccelaTextView;

import com.lornenex.psmobile.R;

public final class FragmentRequestDetailsActivityFeedItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final TextView date;

  @NonNull
  public final View stroke;

  /**
   * Declared as AccelaTextView, so the view under R.id.userName must be of that class, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final AccelaTextView userName;

  /**
   * Private; bind is the only caller, after all five lookups have returned non-null.
   */
  private FragmentRequestDetailsActivityFeedItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView comment, @NonNull ImageView commentImage, @NonNull TextView date,
      @NonNull View stroke, @NonNull AccelaTextView userName) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentImage = commentImage;
    this.date = date;
    this.stroke = stroke;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestDetailsActivityFeedItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestDetailsActivityFeedItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params. addView below attaches when
    // asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_request_details_activity_feed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestDetailsActivityFeedItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentImage;
      ImageView commentImage = ViewBindings.findChildViewById(rootView, id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // Plain View type: any view class under this id passes, and only a missing one stops bind.
      id = R.id.stroke;
      View stroke = ViewBindings.findChildViewById(rootView, id);
      if (stroke == null) {
        break missingId;
      }

      id = R.id.userName;
      AccelaTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // ClassCastException if the root is not a RelativeLayout.
      return new FragmentRequestDetailsActivityFeedItemBinding((RelativeLayout) rootView, comment,
          commentImage, date, stroke, userName);
    }
    // id names the failed lookup. With date and userName both missing, the message names date, the
    // earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
