/*
 * Inflates the activity_home layout and binds its root ConstraintLayout plus six children, three
 * of which are CardViews. The inflate overloads create the view tree and pass it to bind. bind
 * then checks the six ids one after another and builds the binding only if every one resolves.
 * Callers read the public final fields, and getRoot returns the same root view that bind received.
 */
package com.selronor.facebookdownloder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selronor.facebookdownloder.R;

public final class ActivityHomeBinding implements ViewBinding {
   public final CardView browserFb;
   public final CardView downloadFb;
   public final LinearLayout headerLayout;
   public final ImageView imageView;
   private final ConstraintLayout rootView;
   public final TextView textView5;
   public final CardView urlFb;

   private ActivityHomeBinding(ConstraintLayout rootView, CardView browserFb, CardView downloadFb, LinearLayout headerLayout, ImageView imageView, TextView textView5, CardView urlFb) {
      this.rootView = rootView;
      this.browserFb = browserFb;
      this.downloadFb = downloadFb;
      this.headerLayout = headerLayout;
      this.imageView = imageView;
      this.textView5 = textView5;
      this.urlFb = urlFb;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   public static ActivityHomeBinding inflate(LayoutInflater inflater) {
      // Convenience overload: a null parent and false produce a detached root whose XML layout
      // params are not applied against any parent.
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false keeps the inflated root as the return value. The manual
      // addView below is skipped unless attachToParent is true, and in that case a null parent
      // throws.
      View root = inflater.inflate(R.layout.activity_home, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static ActivityHomeBinding bind(View rootView) {
      // id tracks the view currently being looked up, for the error message
      int id = R.id.browser_fb;
      // The lookups run in a fixed order, browser_fb first and url_fb last. When more than one
      // view is missing, the error names the first missing view in that order.
      CardView browserFb = (CardView)rootView.findViewById(R.id.browser_fb);
      if (browserFb != null) {
         id = R.id.download_fb;
         CardView downloadFb = (CardView)rootView.findViewById(R.id.download_fb);
         if (downloadFb != null) {
            id = R.id.header_layout;
            LinearLayout headerLayout = (LinearLayout)rootView.findViewById(R.id.header_layout);
            if (headerLayout != null) {
               id = R.id.imageView;
               ImageView imageView = (ImageView)rootView.findViewById(R.id.imageView);
               if (imageView != null) {
                  id = R.id.textView5;
                  TextView textView5 = (TextView)rootView.findViewById(R.id.textView5);
                  if (textView5 != null) {
                     id = R.id.url_fb;
                     CardView urlFb = (CardView)rootView.findViewById(R.id.url_fb);
                     if (urlFb != null) {
                        // Reached only when all six lookups are non-null. Casting rootView to
                        // ConstraintLayout throws ClassCastException if bind is handed a view with
                        // a different root type.
                        return new ActivityHomeBinding((ConstraintLayout)rootView, browserFb, downloadFb, headerLayout, imageView, textView5, urlFb);
                     }
                  }
               }
            }
         }
      }

      // id still holds the id whose lookup failed. For example, if imageView is absent, the
      // message names imageView and the later lookups for textView5 and url_fb are never tried.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
