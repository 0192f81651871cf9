/*
 * Inflates the activity_browser_activty layout and gives typed access to its root ConstraintLayout
 * and five child views, one of them a WebView. Either inflate overload ends in bind, and bind can
 * also be called directly on a view that was already inflated. bind resolves each child once and
 * the private constructor stores them in final fields, so later access does no lookups. If any
 * child is missing, bind throws instead of returning a partly filled object.
 */
package com.selronor.facebookdownloder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selronor.facebookdownloder.R;

public final class ActivityBrowserActivtyBinding implements ViewBinding {
   public final ImageView backBtn;
   public final LinearLayout headerLayout;
   public final ImageView infoBtn;
   private final ConstraintLayout rootView;
   public final TextView textView5;
   public final WebView webFacebookBrowser;

   private ActivityBrowserActivtyBinding(ConstraintLayout rootView, ImageView backBtn, LinearLayout headerLayout, ImageView infoBtn, TextView textView5, WebView webFacebookBrowser) {
      this.rootView = rootView;
      this.backBtn = backBtn;
      this.headerLayout = headerLayout;
      this.infoBtn = infoBtn;
      this.textView5 = textView5;
      this.webFacebookBrowser = webFacebookBrowser;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   public static ActivityBrowserActivtyBinding inflate(LayoutInflater inflater) {
      // A null parent leaves the inflated root unattached, and its XML layout params are not
      // resolved against any parent.
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static ActivityBrowserActivtyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The layout is always inflated with attachToRoot false and then added by hand, so root is
      // the inflated layout and not the parent. When attachToParent is true, parent must be
      // non-null or addView throws.
      View root = inflater.inflate(R.layout.activity_browser_activty, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static ActivityBrowserActivtyBinding bind(View rootView) {
      // id tracks the view currently being looked up, for the error message
      int id = R.id.back_btn;
      ImageView backBtn = (ImageView)rootView.findViewById(R.id.back_btn);
      if (backBtn != null) {
         id = R.id.header_layout;
         LinearLayout headerLayout = (LinearLayout)rootView.findViewById(R.id.header_layout);
         if (headerLayout != null) {
            id = R.id.info_btn;
            ImageView infoBtn = (ImageView)rootView.findViewById(R.id.info_btn);
            if (infoBtn != null) {
               id = R.id.textView5;
               TextView textView5 = (TextView)rootView.findViewById(R.id.textView5);
               if (textView5 != null) {
                  id = R.id.web_facebook_browser;
                  WebView webFacebookBrowser = (WebView)rootView.findViewById(R.id.web_facebook_browser);
                  if (webFacebookBrowser != null) {
                     // The cast assumes the layout's root is a ConstraintLayout. Any other root
                     // type throws ClassCastException here, even when every child was found.
                     return new ActivityBrowserActivtyBinding((ConstraintLayout)rootView, backBtn, headerLayout, infoBtn, textView5, webFacebookBrowser);
                  }
               }
            }
         }
      }

      // Reached as soon as any lookup returns null. For example, if back_btn and header_layout
      // exist but info_btn does not, id still holds R.id.info_btn and the message names it.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
