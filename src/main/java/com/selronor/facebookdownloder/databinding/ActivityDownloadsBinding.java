/*
 * Inflates the activity_downloads layout and holds typed references to its root ConstraintLayout
 * and five children, including a RecyclerView and a LinearLayout stored as ivEmpty. Both inflate
 * overloads funnel into bind, which finds every child in a fixed order and fails fast on the first
 * one that is absent. After construction the fields never change, so one binding stays tied to one
 * inflated view tree.
 */
package com.selronor.facebookdownloder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selronor.facebookdownloder.R;

public final class ActivityDownloadsBinding implements ViewBinding {
   public final ImageView backBtn;
   public final LinearLayout headerLayout;
   public final LinearLayout ivEmpty;
   public final RecyclerView recyclerview;
   private final ConstraintLayout rootView;
   public final TextView textView5;

   private ActivityDownloadsBinding(ConstraintLayout rootView, ImageView backBtn, LinearLayout headerLayout, LinearLayout ivEmpty, RecyclerView recyclerview, TextView textView5) {
      this.rootView = rootView;
      this.backBtn = backBtn;
      this.headerLayout = headerLayout;
      this.ivEmpty = ivEmpty;
      this.recyclerview = recyclerview;
      this.textView5 = textView5;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   public static ActivityDownloadsBinding inflate(LayoutInflater inflater) {
      // Same as calling the three-argument overload with a null parent and attachToParent false.
      // The returned root is not in any hierarchy until the caller adds it.
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static ActivityDownloadsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // With a non-null parent, the parent is used only to build the root's layout params.
      // Attaching happens on the next line, and only when asked.
      View root = inflater.inflate(R.layout.activity_downloads, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static ActivityDownloadsBinding bind(View rootView) {
      // id tracks the view currently being looked up, for the error message
      int id = R.id.back_btn;
      // findViewById searches rootView and all of its descendants, so these views may sit at any
      // depth under the root.
      ImageView backBtn = (ImageView)rootView.findViewById(R.id.back_btn);
      if (backBtn != null) {
         id = R.id.header_layout;
         LinearLayout headerLayout = (LinearLayout)rootView.findViewById(R.id.header_layout);
         if (headerLayout != null) {
            id = R.id.iv_empty;
            LinearLayout ivEmpty = (LinearLayout)rootView.findViewById(R.id.iv_empty);
            if (ivEmpty != null) {
               id = R.id.recyclerview;
               RecyclerView recyclerview = (RecyclerView)rootView.findViewById(R.id.recyclerview);
               if (recyclerview != null) {
                  id = R.id.textView5;
                  TextView textView5 = (TextView)rootView.findViewById(R.id.textView5);
                  if (textView5 != null) {
                     // All five lookups must succeed to get here, and the root is cast to
                     // ConstraintLayout, which the layout is expected to use as its root.
                     return new ActivityDownloadsBinding((ConstraintLayout)rootView, backBtn, headerLayout, ivEmpty, recyclerview, textView5);
                  }
               }
            }
         }
      }

      // getResourceName turns the numeric id into a readable resource name for the exception text,
      // such as the name of recyclerview when only that lookup failed.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
