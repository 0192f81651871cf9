/*
 * Wraps the views of the deletion_dailog layout so callers reach its two button containers, title
 * and message as fields instead of looking them up by id. Either inflate overload builds the view
 * tree and passes it to bind, or a caller passes bind a tree it already has. bind resolves each
 * required child, throws if one is absent, and hands them all to the private constructor, so every
 * instance holds non-null references. getRoot returns the outer ConstraintLayout that contains
 * them.
 */
package com.selronor.facebookdownloder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selronor.facebookdownloder.R;

/**
 * Instances come only from bind, so all seven final fields are set once and point into a single
 * inflated tree.
 */
public final class DeletionDailogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonNo;

  @NonNull
  public final LinearLayout buttonYes;

  @NonNull
  public final LinearLayout linearLayoutButtons;

  @NonNull
  public final LinearLayout linearLayoutTitle;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  private DeletionDailogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonNo, @NonNull LinearLayout buttonYes,
      @NonNull LinearLayout linearLayoutButtons, @NonNull LinearLayout linearLayoutTitle,
      @NonNull TextView textViewMessage, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.linearLayoutButtons = linearLayoutButtons;
    this.linearLayoutTitle = linearLayoutTitle;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeletionDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout parameters from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeletionDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so the parent only supplies
    // layout parameters; when attachToParent is true the parent must not be null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.deletion_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeletionDailogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the view that was not found; reaching the return means all six were found.
    missingId: {
      id = R.id.button_no;
      LinearLayout buttonNo = rootView.findViewById(id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.button_yes;
      LinearLayout buttonYes = rootView.findViewById(id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.linearLayout_buttons;
      LinearLayout linearLayoutButtons = rootView.findViewById(id);
      if (linearLayoutButtons == null) {
        break missingId;
      }

      id = R.id.linearLayout_title;
      LinearLayout linearLayoutTitle = rootView.findViewById(id);
      if (linearLayoutTitle == null) {
        break missingId;
      }

      id = R.id.text_view_message;
      TextView textViewMessage = rootView.findViewById(id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws a
      // ClassCastException here, after every lookup has passed.
      return new DeletionDailogBinding((ConstraintLayout) rootView, buttonNo, buttonYes,
          linearLayoutButtons, linearLayoutTitle, textViewMessage, textViewTitle);
    }
    // Only the first missing view in lookup order is named: a tree lacking both button_yes and
    // text_view_title is reported as missing button_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
