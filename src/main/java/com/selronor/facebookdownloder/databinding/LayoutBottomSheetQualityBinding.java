/*
 * Binds the layout_bottom_sheet_quality tree, exposing three cards, several icons and arrows, and
 * four text views as fields. The inflate overloads create the tree and call bind, which first
 * takes the root itself as the bottomSheetSettings container, then looks up fourteen required
 * children in a fixed order and throws on the first one missing. A successful bind passes
 * everything to the private constructor, so each instance's fields are non-null and fixed. getRoot
 * and bottomSheetSettings return the same ConstraintLayout object.
 */
package com.selronor.facebookdownloder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selronor.facebookdownloder.R;

/**
 * Every field refers into one inflated tree, set once by the constructor.
 */
public final class LayoutBottomSheetQualityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout bottomSheetSettings;

  @NonNull
  public final CardView hdBtnNew;

  @NonNull
  public final ImageView icLanguagesBg;

  @NonNull
  public final ImageView icNotificationBg;

  @NonNull
  public final ImageView icStorageBg;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivBottomSheetHandle2;

  @NonNull
  public final CardView sdBtnNew;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvLanguages;

  @NonNull
  public final TextView tvNotifications;

  @NonNull
  public final TextView tvStorageFolder;

  @NonNull
  public final CardView watchOnline;

  private LayoutBottomSheetQualityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetSettings, @NonNull CardView hdBtnNew,
      @NonNull ImageView icLanguagesBg, @NonNull ImageView icNotificationBg,
      @NonNull ImageView icStorageBg, @NonNull ImageView ivArrow, @NonNull ImageView ivArrow1,
      @NonNull ImageView ivArrow2, @NonNull ImageView ivBottomSheetHandle2,
      @NonNull CardView sdBtnNew, @NonNull TextView textView2, @NonNull TextView tvLanguages,
      @NonNull TextView tvNotifications, @NonNull TextView tvStorageFolder,
      @NonNull CardView watchOnline) {
    this.rootView = rootView;
    this.bottomSheetSettings = bottomSheetSettings;
    this.hdBtnNew = hdBtnNew;
    this.icLanguagesBg = icLanguagesBg;
    this.icNotificationBg = icNotificationBg;
    this.icStorageBg = icStorageBg;
    this.ivArrow = ivArrow;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivBottomSheetHandle2 = ivBottomSheetHandle2;
    this.sdBtnNew = sdBtnNew;
    this.textView2 = textView2;
    this.tvLanguages = tvLanguages;
    this.tvNotifications = tvNotifications;
    this.tvStorageFolder = tvStorageFolder;
    this.watchOnline = watchOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and lacks container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here and addView runs separately, so the parent only supplies layout
    // parameters unless attachToParent is true; in that case a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetQualityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor and leaves id holding the lookup
    // that failed, which the code after the block turns into a message.
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException here rather than a missing-view error.
      ConstraintLayout bottomSheetSettings = (ConstraintLayout) rootView;

      // The fourteen lookups that follow each search the root and its descendants; their order
      // fixes which view is reported when several are absent.
      id = R.id.hd_btn_new;
      CardView hdBtnNew = rootView.findViewById(id);
      if (hdBtnNew == null) {
        break missingId;
      }

      id = R.id.ic_languages_bg;
      ImageView icLanguagesBg = rootView.findViewById(id);
      if (icLanguagesBg == null) {
        break missingId;
      }

      id = R.id.ic_notification_bg;
      ImageView icNotificationBg = rootView.findViewById(id);
      if (icNotificationBg == null) {
        break missingId;
      }

      id = R.id.ic_storage_bg;
      ImageView icStorageBg = rootView.findViewById(id);
      if (icStorageBg == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow1;
      ImageView ivArrow1 = rootView.findViewById(id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      ImageView ivArrow2 = rootView.findViewById(id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_bottom_sheet_handle2;
      ImageView ivBottomSheetHandle2 = rootView.findViewById(id);
      if (ivBottomSheetHandle2 == null) {
        break missingId;
      }

      id = R.id.sd_btn_new;
      CardView sdBtnNew = rootView.findViewById(id);
      if (sdBtnNew == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_languages;
      TextView tvLanguages = rootView.findViewById(id);
      if (tvLanguages == null) {
        break missingId;
      }

      id = R.id.tv_notifications;
      TextView tvNotifications = rootView.findViewById(id);
      if (tvNotifications == null) {
        break missingId;
      }

      id = R.id.tv_storage_folder;
      TextView tvStorageFolder = rootView.findViewById(id);
      if (tvStorageFolder == null) {
        break missingId;
      }

      id = R.id.watch_online;
      CardView watchOnline = rootView.findViewById(id);
      if (watchOnline == null) {
        break missingId;
      }

      // The root is passed twice, once as the root view and once as bottomSheetSettings, so both
      // fields share one reference.
      return new LayoutBottomSheetQualityBinding((ConstraintLayout) rootView, bottomSheetSettings,
          hdBtnNew, icLanguagesBg, icNotificationBg, icStorageBg, ivArrow, ivArrow1, ivArrow2,
          ivBottomSheetHandle2, sdBtnNew, textView2, tvLanguages, tvNotifications, tvStorageFolder,
          watchOnline);
    }
    // Names only the first failed lookup: with textView2 and watch_online both absent, textView2
    // is reported, because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
