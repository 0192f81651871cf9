/*
 * Binds the help_layout tree, whose one required child is the close_info card, so callers can
 * reach it and the ConstraintLayout root directly. inflate builds the tree and passes it to bind,
 * which throws if the card is missing.
 */
package com.selronor.facebookdownloder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selronor.facebookdownloder.R;

public final class HelpLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView closeInfo;

  private HelpLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView closeInfo) {
    this.rootView = rootView;
    this.closeInfo = closeInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; when attachToParent is true it must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.help_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close_info;
      CardView closeInfo = rootView.findViewById(id);
      if (closeInfo == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new HelpLayoutBinding((ConstraintLayout) rootView, closeInfo);
    }
    // Reached only when close_info is absent, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
