/*
 * Inflates the activity_video layout and binds its root RelativeLayout and the single VideoView,
 * videoView1. bind returns a binding only when videoView1 exists under the root, and throws
 * otherwise.
 */
package com.selronor.facebookdownloder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;

import com.selronor.facebookdownloder.R;

public final class ActivityVideoBinding implements ViewBinding {
   private final RelativeLayout rootView;
   public final VideoView videoView1;

   private ActivityVideoBinding(RelativeLayout rootView, VideoView videoView1) {
      this.rootView = rootView;
      this.videoView1 = videoView1;
   }

   @Override
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   public static ActivityVideoBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static ActivityVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated detached and then added to parent only if attachToParent is true. In that case
      // parent must be non-null.
      View root = inflater.inflate(R.layout.activity_video, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static ActivityVideoBinding bind(View rootView) {
      // findViewById searches the whole subtree, so videoView1 may be nested at any depth inside
      // the RelativeLayout.
      VideoView videoView1 = (VideoView)rootView.findViewById(R.id.videoView1);
      if (videoView1 == null) {
         // The resource id is turned into its name, so the exception text is readable rather than
         // just a number.
         String missingId = rootView.getResources().getResourceName(R.id.videoView1);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         // A root that is not a RelativeLayout throws ClassCastException here, even though
         // videoView1 was found.
         return new ActivityVideoBinding((RelativeLayout)rootView, videoView1);
      }
   }
}
