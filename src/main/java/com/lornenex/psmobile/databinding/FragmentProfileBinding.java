/*
 * Wraps the views of the profile screen layout in one object, so callers reach each widget through
 * a typed final field instead of repeated id lookups. Callers either call inflate, which builds
 * the view tree and hands it to bind, or pass an existing tree straight to bind. bind resolves
 * every required id in a fixed order and builds the object only when all of them are found. The
 * first absent id ends the search and raises a NullPointerException naming that id. After
 * construction the object holds no other state, and getRoot returns the ScrollView at the top of
 * the tree.
 */
package com.lornenex.psmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bundle.android.views.elements.extendedcomponents.AccelaInputView;
import bundle.android.views.elements.extendedviews.AccelaIcon;

import com.lornenex.psmobile.R;

/**
 * Instances come only from bind, because the constructor is private, so every field below is
 * non-null and points into the same view tree that getRoot returns.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Holds the top of the tree: the same object bind received, cast to ScrollView. Callers reach it
   * only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * profileDelete and profileDeleteButtonLayout are resolved by separate ids and stored
   * separately, so code can act on the text and on its layout independently.
   */
  @NonNull
  public final TextView profileDelete;

  @NonNull
  public final LinearLayout profileDeleteButtonLayout;

  @NonNull
  public final TextView profileDisplayName;

  /**
   * The email rows come in threes for each topic (closure changes, new comment, status changes): a
   * label, a ConstraintLayout and a SwitchCompat, each resolved by its own id. Hiding a row and
   * reading its switch therefore go through different fields.
   */
  @NonNull
  public final TextView profileEmailClosureChangesLabel;

  @NonNull
  public final ConstraintLayout profileEmailClosureChangesLayout;

  /**
   * This class neither reads nor writes the checked state of any switch, so the state shown is
   * whatever the layout or the caller sets.
   */
  @NonNull
  public final SwitchCompat profileEmailClosureChangesSwitch;

  @NonNull
  public final TextView profileEmailHeaderLabel;

  @NonNull
  public final TextView profileEmailNewCommentLabel;

  @NonNull
  public final ConstraintLayout profileEmailNewCommentLayout;

  @NonNull
  public final SwitchCompat profileEmailNewCommentSwitch;

  @NonNull
  public final TextView profileEmailStatusChangesLabel;

  @NonNull
  public final ConstraintLayout profileEmailStatusChangesLayout;

  @NonNull
  public final SwitchCompat profileEmailStatusChangesSwitch;

  /**
   * The five input fields share one view type and are told apart only by id. Swapping two of their
   * ids in the layout would silently swap the fields rather than fail in bind.
   */
  @NonNull
  public final AccelaInputView profileEtEmail;

  @NonNull
  public final AccelaInputView profileEtFirstname;

  @NonNull
  public final AccelaInputView profileEtLastname;

  @NonNull
  public final AccelaInputView profileEtPhone;

  @NonNull
  public final AccelaInputView profileEtUsername;

  @NonNull
  public final TextView profileHeaderLabel;

  @NonNull
  public final AccelaIcon profileIcon;

  @NonNull
  public final TextView profileInterestHeaderLabel;

  @NonNull
  public final TextView profileInterestLabel;

  @NonNull
  public final ConstraintLayout profileInterestLayout;

  @NonNull
  public final LinearLayout profileInterestSectionLinearlayout;

  /**
   * The logout pair follows the delete pair: a TextView and a LinearLayout, each looked up by its
   * own id.
   */
  @NonNull
  public final TextView profileLogout;

  @NonNull
  public final LinearLayout profileLogoutButtonLayout;

  /**
   * The mobile rows repeat the email pattern with the same three topics, each again a label, a
   * ConstraintLayout and a SwitchCompat, plus their own header label.
   */
  @NonNull
  public final TextView profileMobileClosureChangesLabel;

  @NonNull
  public final ConstraintLayout profileMobileClosureChangesLayout;

  @NonNull
  public final SwitchCompat profileMobileClosureChangesSwitch;

  @NonNull
  public final TextView profileMobileHeaderLabel;

  @NonNull
  public final TextView profileMobileNewCommentLabel;

  @NonNull
  public final ConstraintLayout profileMobileNewCommentLayout;

  @NonNull
  public final SwitchCompat profileMobileNewCommentSwitch;

  @NonNull
  public final TextView profileMobileStatusChangesLabel;

  @NonNull
  public final ConstraintLayout profileMobileStatusChangesLayout;

  @NonNull
  public final SwitchCompat profileMobileStatusChangesSwitch;

  /**
   * The municipal, password and timezone entries each have only a label and a ConstraintLayout,
   * with no switch.
   */
  @NonNull
  public final TextView profileMunicipalLabel;

  @NonNull
  public final ConstraintLayout profileMunicipalLayout;

  @NonNull
  public final TextView profilePasswordLabel;

  @NonNull
  public final ConstraintLayout profilePasswordLayout;

  /**
   * Looked up by id under the tree like every other field. The top of the tree is the ScrollView
   * held in rootView, not this LinearLayout.
   */
  @NonNull
  public final LinearLayout profileRootLayout;

  @NonNull
  public final TextView profileTimezoneLabel;

  @NonNull
  public final ConstraintLayout profileTimezoneLayout;

  /**
   * Only stores the references; it does no lookup or check, so the non-null guarantee comes from
   * bind, which calls it after every lookup has succeeded. The parameter order must match the call
   * in bind exactly, because many parameters share a type and a swapped pair would still compile.
   */
  private FragmentProfileBinding(@NonNull ScrollView rootView, @NonNull TextView profileDelete,
      @NonNull LinearLayout profileDeleteButtonLayout, @NonNull TextView profileDisplayName,
      @NonNull TextView profileEmailClosureChangesLabel,
      @NonNull ConstraintLayout profileEmailClosureChangesLayout,
      @NonNull SwitchCompat profileEmailClosureChangesSwitch,
      @NonNull TextView profileEmailHeaderLabel, @NonNull TextView profileEmailNewCommentLabel,
      @NonNull ConstraintLayout profileEmailNewCommentLayout,
      @NonNull SwitchCompat profileEmailNewCommentSwitch,
      @NonNull TextView profileEmailStatusChangesLabel,
      @NonNull ConstraintLayout profileEmailStatusChangesLayout,
      @NonNull SwitchCompat profileEmailStatusChangesSwitch,
      @NonNull AccelaInputView profileEtEmail, @NonNull AccelaInputView profileEtFirstname,
      @NonNull AccelaInputView profileEtLastname, @NonNull AccelaInputView profileEtPhone,
      @NonNull AccelaInputView profileEtUsername, @NonNull TextView profileHeaderLabel,
      @NonNull AccelaIcon profileIcon, @NonNull TextView profileInterestHeaderLabel,
      @NonNull TextView profileInterestLabel, @NonNull ConstraintLayout profileInterestLayout,
      @NonNull LinearLayout profileInterestSectionLinearlayout,
      @NonNull TextView profileLogout, @NonNull LinearLayout profileLogoutButtonLayout,
      @NonNull TextView profileMobileClosureChangesLabel,
      @NonNull ConstraintLayout profileMobileClosureChangesLayout,
      @NonNull SwitchCompat profileMobileClosureChangesSwitch,
      @NonNull TextView profileMobileHeaderLabel, @NonNull TextView profileMobileNewCommentLabel,
      @NonNull ConstraintLayout profileMobileNewCommentLayout,
      @NonNull SwitchCompat profileMobileNewCommentSwitch,
      @NonNull TextView profileMobileStatusChangesLabel,
      @NonNull ConstraintLayout profileMobileStatusChangesLayout,
      @NonNull SwitchCompat profileMobileStatusChangesSwitch,
      @NonNull TextView profileMunicipalLabel, @NonNull ConstraintLayout profileMunicipalLayout,
      @NonNull TextView profilePasswordLabel, @NonNull ConstraintLayout profilePasswordLayout,
      @NonNull LinearLayout profileRootLayout, @NonNull TextView profileTimezoneLabel,
      @NonNull ConstraintLayout profileTimezoneLayout) {
    this.rootView = rootView;
    this.profileDelete = profileDelete;
    this.profileDeleteButtonLayout = profileDeleteButtonLayout;
    this.profileDisplayName = profileDisplayName;
    this.profileEmailClosureChangesLabel = profileEmailClosureChangesLabel;
    this.profileEmailClosureChangesLayout = profileEmailClosureChangesLayout;
    this.profileEmailClosureChangesSwitch = profileEmailClosureChangesSwitch;
    this.profileEmailHeaderLabel = profileEmailHeaderLabel;
    this.profileEmailNewCommentLabel = profileEmailNewCommentLabel;
    this.profileEmailNewCommentLayout = profileEmailNewCommentLayout;
    this.profileEmailNewCommentSwitch = profileEmailNewCommentSwitch;
    this.profileEmailStatusChangesLabel = profileEmailStatusChangesLabel;
    this.profileEmailStatusChangesLayout = profileEmailStatusChangesLayout;
    this.profileEmailStatusChangesSwitch = profileEmailStatusChangesSwitch;
    this.profileEtEmail = profileEtEmail;
    this.profileEtFirstname = profileEtFirstname;
    this.profileEtLastname = profileEtLastname;
    this.profileEtPhone = profileEtPhone;
    this.profileEtUsername = profileEtUsername;
    this.profileHeaderLabel = profileHeaderLabel;
    this.profileIcon = profileIcon;
    this.profileInterestHeaderLabel = profileInterestHeaderLabel;
    this.profileInterestLabel = profileInterestLabel;
    this.profileInterestLayout = profileInterestLayout;
    this.profileInterestSectionLinearlayout = profileInterestSectionLinearlayout;
    this.profileLogout = profileLogout;
    this.profileLogoutButtonLayout = profileLogoutButtonLayout;
    this.profileMobileClosureChangesLabel = profileMobileClosureChangesLabel;
    this.profileMobileClosureChangesLayout = profileMobileClosureChangesLayout;
    this.profileMobileClosureChangesSwitch = profileMobileClosureChangesSwitch;
    this.profileMobileHeaderLabel = profileMobileHeaderLabel;
    this.profileMobileNewCommentLabel = profileMobileNewCommentLabel;
    this.profileMobileNewCommentLayout = profileMobileNewCommentLayout;
    this.profileMobileNewCommentSwitch = profileMobileNewCommentSwitch;
    this.profileMobileStatusChangesLabel = profileMobileStatusChangesLabel;
    this.profileMobileStatusChangesLayout = profileMobileStatusChangesLayout;
    this.profileMobileStatusChangesSwitch = profileMobileStatusChangesSwitch;
    this.profileMunicipalLabel = profileMunicipalLabel;
    this.profileMunicipalLayout = profileMunicipalLayout;
    this.profilePasswordLabel = profilePasswordLabel;
    this.profilePasswordLayout = profilePasswordLayout;
    this.profileRootLayout = profileRootLayout;
    this.profileTimezoneLabel = profileTimezoneLabel;
    this.profileTimezoneLayout = profileTimezoneLayout;
  }

  /**
   * Returns the same ScrollView that was passed to bind. The narrower return type is allowed as a
   * covariant override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. With no parent, LayoutInflater gives the root no layout params from a
   * parent and adds it nowhere, so the caller must attach getRoot itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that LayoutInflater can still create layout
    // params for the root from the parent, while the attaching is left to the explicit addView
    // below. This also makes inflate return the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, whether it comes from inflate or elsewhere, as long
   * as its top view is a ScrollView. If it is not, the cast in the final return throws
   * ClassCastException after all lookups have passed.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id whose
    // lookup failed, which the code after the block turns into a name.
    int id;
    // Each step sets id, looks that id up under rootView and breaks out on null. The lookups run
    // in a fixed order and stop at the first miss. For example, if profile_et_phone and
    // profile_timezone_layout are both missing, the break happens at profile_et_phone, id holds
    // R.id.profile_et_phone, and the message names only that view.
    missingId: {
      id = R.id.profile_delete;
      // The result is converted to the type of the receiving variable. A view found under the
      // right id but of the wrong class therefore fails here with ClassCastException rather than
      // reaching the null check.
      TextView profileDelete = ViewBindings.findChildViewById(rootView, id);
      if (profileDelete == null) {
        break missingId;
      }

      id = R.id.profile_delete_button_layout;
      LinearLayout profileDeleteButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileDeleteButtonLayout == null) {
        break missingId;
      }

      id = R.id.profile_display_name;
      TextView profileDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (profileDisplayName == null) {
        break missingId;
      }

      id = R.id.profile_email_closure_changes_label;
      TextView profileEmailClosureChangesLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileEmailClosureChangesLabel == null) {
        break missingId;
      }

      id = R.id.profile_email_closure_changes_layout;
      ConstraintLayout profileEmailClosureChangesLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileEmailClosureChangesLayout == null) {
        break missingId;
      }

      id = R.id.profile_email_closure_changes_switch;
      SwitchCompat profileEmailClosureChangesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (profileEmailClosureChangesSwitch == null) {
        break missingId;
      }

      id = R.id.profile_email_header_label;
      TextView profileEmailHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileEmailHeaderLabel == null) {
        break missingId;
      }

      id = R.id.profile_email_new_comment_label;
      TextView profileEmailNewCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileEmailNewCommentLabel == null) {
        break missingId;
      }

      id = R.id.profile_email_new_comment_layout;
      ConstraintLayout profileEmailNewCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileEmailNewCommentLayout == null) {
        break missingId;
      }

      id = R.id.profile_email_new_comment_switch;
      SwitchCompat profileEmailNewCommentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (profileEmailNewCommentSwitch == null) {
        break missingId;
      }

      id = R.id.profile_email_status_changes_label;
      TextView profileEmailStatusChangesLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileEmailStatusChangesLabel == null) {
        break missingId;
      }

      id = R.id.profile_email_status_changes_layout;
      ConstraintLayout profileEmailStatusChangesLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileEmailStatusChangesLayout == null) {
        break missingId;
      }

      id = R.id.profile_email_status_changes_switch;
      SwitchCompat profileEmailStatusChangesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (profileEmailStatusChangesSwitch == null) {
        break missingId;
      }

      // None of the ids is optional, so a missing input field stops bind here just as a missing
      // label does.
      id = R.id.profile_et_email;
      AccelaInputView profileEtEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileEtEmail == null) {
        break missingId;
      }

      id = R.id.profile_et_firstname;
      AccelaInputView profileEtFirstname = ViewBindings.findChildViewById(rootView, id);
      if (profileEtFirstname == null) {
        break missingId;
      }

      id = R.id.profile_et_lastname;
      AccelaInputView profileEtLastname = ViewBindings.findChildViewById(rootView, id);
      if (profileEtLastname == null) {
        break missingId;
      }

      id = R.id.profile_et_phone;
      AccelaInputView profileEtPhone = ViewBindings.findChildViewById(rootView, id);
      if (profileEtPhone == null) {
        break missingId;
      }

      id = R.id.profile_et_username;
      AccelaInputView profileEtUsername = ViewBindings.findChildViewById(rootView, id);
      if (profileEtUsername == null) {
        break missingId;
      }

      id = R.id.profile_header_label;
      TextView profileHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderLabel == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      AccelaIcon profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.profile_interest_header_label;
      TextView profileInterestHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileInterestHeaderLabel == null) {
        break missingId;
      }

      id = R.id.profile_interest_label;
      TextView profileInterestLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileInterestLabel == null) {
        break missingId;
      }

      id = R.id.profile_interest_layout;
      ConstraintLayout profileInterestLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileInterestLayout == null) {
        break missingId;
      }

      id = R.id.profile_interest_section_linearlayout;
      LinearLayout profileInterestSectionLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (profileInterestSectionLinearlayout == null) {
        break missingId;
      }

      id = R.id.profile_logout;
      TextView profileLogout = ViewBindings.findChildViewById(rootView, id);
      if (profileLogout == null) {
        break missingId;
      }

      id = R.id.profile_logout_button_layout;
      LinearLayout profileLogoutButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLogoutButtonLayout == null) {
        break missingId;
      }

      id = R.id.profile_mobile_closure_changes_label;
      TextView profileMobileClosureChangesLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileMobileClosureChangesLabel == null) {
        break missingId;
      }

      id = R.id.profile_mobile_closure_changes_layout;
      ConstraintLayout profileMobileClosureChangesLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileMobileClosureChangesLayout == null) {
        break missingId;
      }

      id = R.id.profile_mobile_closure_changes_switch;
      SwitchCompat profileMobileClosureChangesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (profileMobileClosureChangesSwitch == null) {
        break missingId;
      }

      id = R.id.profile_mobile_header_label;
      TextView profileMobileHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileMobileHeaderLabel == null) {
        break missingId;
      }

      id = R.id.profile_mobile_new_comment_label;
      TextView profileMobileNewCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileMobileNewCommentLabel == null) {
        break missingId;
      }

      id = R.id.profile_mobile_new_comment_layout;
      ConstraintLayout profileMobileNewCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileMobileNewCommentLayout == null) {
        break missingId;
      }

      id = R.id.profile_mobile_new_comment_switch;
      SwitchCompat profileMobileNewCommentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (profileMobileNewCommentSwitch == null) {
        break missingId;
      }

      id = R.id.profile_mobile_status_changes_label;
      TextView profileMobileStatusChangesLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileMobileStatusChangesLabel == null) {
        break missingId;
      }

      id = R.id.profile_mobile_status_changes_layout;
      ConstraintLayout profileMobileStatusChangesLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileMobileStatusChangesLayout == null) {
        break missingId;
      }

      id = R.id.profile_mobile_status_changes_switch;
      SwitchCompat profileMobileStatusChangesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (profileMobileStatusChangesSwitch == null) {
        break missingId;
      }

      // From here each entry needs only two lookups, its label and its layout, because these
      // entries have no switch.
      id = R.id.profile_municipal_label;
      TextView profileMunicipalLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileMunicipalLabel == null) {
        break missingId;
      }

      id = R.id.profile_municipal_layout;
      ConstraintLayout profileMunicipalLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileMunicipalLayout == null) {
        break missingId;
      }

      id = R.id.profile_password_label;
      TextView profilePasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (profilePasswordLabel == null) {
        break missingId;
      }

      id = R.id.profile_password_layout;
      ConstraintLayout profilePasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilePasswordLayout == null) {
        break missingId;
      }

      // Looked up like any other child. If it is missing, bind fails the same way, even though
      // rootView itself was passed in.
      id = R.id.profile_root_layout;
      LinearLayout profileRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileRootLayout == null) {
        break missingId;
      }

      id = R.id.profile_timezone_label;
      TextView profileTimezoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileTimezoneLabel == null) {
        break missingId;
      }

      // This is the last lookup; the constructor below runs only after it passes.
      id = R.id.profile_timezone_layout;
      ConstraintLayout profileTimezoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileTimezoneLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast of rootView to ScrollView
      // is the one place where the root's type is checked.
      return new FragmentProfileBinding((ScrollView) rootView, profileDelete, profileDeleteButtonLayout,
          profileDisplayName, profileEmailClosureChangesLabel, profileEmailClosureChangesLayout,
          profileEmailClosureChangesSwitch, profileEmailHeaderLabel, profileEmailNewCommentLabel,
          profileEmailNewCommentLayout, profileEmailNewCommentSwitch, profileEmailStatusChangesLabel,
          profileEmailStatusChangesLayout, profileEmailStatusChangesSwitch, profileEtEmail,
          profileEtFirstname, profileEtLastname, profileEtPhone, profileEtUsername, profileHeaderLabel,
          profileIcon, profileInterestHeaderLabel, profileInterestLabel, profileInterestLayout,
          profileInterestSectionLinearlayout, profileLogout, profileLogoutButtonLayout,
          profileMobileClosureChangesLabel, profileMobileClosureChangesLayout,
          profileMobileClosureChangesSwitch, profileMobileHeaderLabel, profileMobileNewCommentLabel,
          profileMobileNewCommentLayout, profileMobileNewCommentSwitch, profileMobileStatusChangesLabel,
          profileMobileStatusChangesLayout, profileMobileStatusChangesSwitch, profileMunicipalLabel,
          profileMunicipalLayout, profilePasswordLabel, profilePasswordLayout, profileRootLayout,
          profileTimezoneLabel, profileTimezoneLayout);
    }
    // Converts the int id left by the break into its full resource name, of the form
    // package:id/entry, so the message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
