/*
 * Binds one item_download row, exposing its header container, four action icons, a file image and
 * the file name and size texts as fields. The inflate overloads build the row and call bind; bind
 * can also be called on an existing row view. bind looks up eight required children in a fixed
 * order, throws on the first absent one, and otherwise builds an instance whose final fields never
 * change. getRoot returns the row's ConstraintLayout.
 */
package com.selronor.facebookdownloder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selronor.facebookdownloder.R;

/**
 * Each instance refers to views of exactly one row, so a caller that inflates several rows gets
 * one binding per row.
 */
public final class ItemDownloadBinding implements ViewBinding {
  /**
   * Reached by callers only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerLayoutDownloads;

  @NonNull
  public final ImageView icDelete;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final ImageView icProfile;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final ImageView ivFileImage;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  private ItemDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerLayoutDownloads, @NonNull ImageView icDelete,
      @NonNull ImageView icPlay, @NonNull ImageView icProfile, @NonNull ImageView icShare,
      @NonNull ImageView ivFileImage, @NonNull TextView tvFileName, @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.headerLayoutDownloads = headerLayoutDownloads;
    this.icDelete = icDelete;
    this.icPlay = icPlay;
    this.icProfile = icProfile;
    this.icShare = icShare;
    this.ivFileImage = ivFileImage;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row has no container layout parameters and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then attaches by hand, so the parent shapes layout parameters
    // even when the row is left detached; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.item_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set to the missing view, so code
    // after the block can report it.
    missingId: {
      id = R.id.header_layout_downloads;
      LinearLayout headerLayoutDownloads = rootView.findViewById(id);
      if (headerLayoutDownloads == null) {
        break missingId;
      }

      id = R.id.ic_delete;
      ImageView icDelete = rootView.findViewById(id);
      if (icDelete == null) {
        break missingId;
      }

      id = R.id.ic_play;
      ImageView icPlay = rootView.findViewById(id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.ic_profile;
      ImageView icProfile = rootView.findViewById(id);
      if (icProfile == null) {
        break missingId;
      }

      id = R.id.ic_share;
      ImageView icShare = rootView.findViewById(id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.iv_file_image;
      ImageView ivFileImage = rootView.findViewById(id);
      if (ivFileImage == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the row's root is not a ConstraintLayout, even
      // after all eight lookups succeed.
      return new ItemDownloadBinding((ConstraintLayout) rootView, headerLayoutDownloads, icDelete,
          icPlay, icProfile, icShare, ivFileImage, tvFileName, tvFileSize);
    }
    // Lookups run in declaration order, so if ic_play and tv_file_size are both absent, ic_play is
    // the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
