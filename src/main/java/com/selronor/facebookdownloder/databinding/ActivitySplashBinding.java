/*
 * Inflates the activity_splash layout and binds its root ConstraintLayout and its one required
 * TextView, textView2. Both inflate overloads end in bind, which throws if textView2 is absent.
 */
package com.selronor.facebookdownloder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selronor.facebookdownloder.R;

public final class ActivitySplashBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final TextView textView2;

   private ActivitySplashBinding(ConstraintLayout rootView, TextView textView2) {
      this.rootView = rootView;
      this.textView2 = textView2;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   public static ActivitySplashBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated with attachToRoot false and attached by hand only when requested. A null parent
      // with attachToParent true throws.
      View root = inflater.inflate(R.layout.activity_splash, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static ActivitySplashBinding bind(View rootView) {
      // With only one required child there is no running id variable. R.id.textView2 is used
      // directly when building the error message.
      TextView textView2 = (TextView)rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
         String missingId = rootView.getResources().getResourceName(R.id.textView2);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         // The root must be a ConstraintLayout for this cast to succeed.
         return new ActivitySplashBinding((ConstraintLayout)rootView, textView2);
      }
   }
}
