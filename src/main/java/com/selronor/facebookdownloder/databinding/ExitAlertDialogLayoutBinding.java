/*
 * Binds the exit_alert_dialog_layout tree to typed fields for its message text, three text buttons
 * and the layout that groups them. The inflate overloads create the tree and delegate to bind,
 * which looks up five required children, fails on the first absent one, and otherwise builds an
 * instance whose fields never change. getRoot hands back the ConstraintLayout at the top of the
 * tree.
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

public final class ExitAlertDialogLayoutBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonOk;

  @NonNull
  public final TextView buttonRateUs;

  @NonNull
  public final LinearLayout dialogButtonLayout;

  private ExitAlertDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertMessage, @NonNull TextView buttonCancel, @NonNull TextView buttonOk,
      @NonNull TextView buttonRateUs, @NonNull LinearLayout dialogButtonLayout) {
    this.rootView = rootView;
    this.alertMessage = alertMessage;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.buttonRateUs = buttonRateUs;
    this.dialogButtonLayout = dialogButtonLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false and addView is called separately; a true attachToParent with a null
    // parent therefore throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.exit_alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitAlertDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves this block with id set to the lookup that failed, so the code after the
    // block knows which view to name.
    missingId: {
      id = R.id.alert_message;
      TextView alertMessage = rootView.findViewById(id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      TextView buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_ok;
      TextView buttonOk = rootView.findViewById(id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.button_rate_us;
      TextView buttonRateUs = rootView.findViewById(id);
      if (buttonRateUs == null) {
        break missingId;
      }

      id = R.id.dialog_button_layout;
      LinearLayout dialogButtonLayout = rootView.findViewById(id);
      if (dialogButtonLayout == null) {
        break missingId;
      }

      // Succeeds only when the root itself is a ConstraintLayout; otherwise this cast throws a
      // ClassCastException.
      return new ExitAlertDialogLayoutBinding((ConstraintLayout) rootView, alertMessage,
          buttonCancel, buttonOk, buttonRateUs, dialogButtonLayout);
    }
    // Lookups run in a fixed order, so if both button_ok and button_rate_us are absent the message
    // names button_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
