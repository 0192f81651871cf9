/*
 * Inflates the alertdialog_custom_darkmode layout and holds its root ScrollView with four
 * children: two CardViews, a LinearLayout stored as ll, and an AppCompatImageView. inflate passes
 * the new tree to bind. bind finds the four ids in order and constructs the binding only when none
 * is missing. Unlike the activity bindings, getRoot here returns a ScrollView.
 */
package com.selronor.facebookdownloder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selronor.facebookdownloder.R;

public final class AlertdialogCustomDarkmodeBinding implements ViewBinding {
   public final CardView btnDarkTheme;
   public final CardView btnLightTheme;
   public final LinearLayout ll;
   private final ScrollView rootView;
   public final AppCompatImageView splashscreenBeta;

   private AlertdialogCustomDarkmodeBinding(ScrollView rootView, CardView btnDarkTheme, CardView btnLightTheme, LinearLayout ll, AppCompatImageView splashscreenBeta) {
      this.rootView = rootView;
      this.btnDarkTheme = btnDarkTheme;
      this.btnLightTheme = btnLightTheme;
      this.ll = ll;
      this.splashscreenBeta = splashscreenBeta;
   }

   @Override
   public ScrollView getRoot() {
      return this.rootView;
   }

   public static AlertdialogCustomDarkmodeBinding inflate(LayoutInflater inflater) {
      // With no parent, the root is detached, and the caller is left to place it, for example as a
      // dialog's content view.
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static AlertdialogCustomDarkmodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, so root is the ScrollView itself. It is added to parent only when
      // attachToParent is true, and parent must then be non-null.
      View root = inflater.inflate(R.layout.alertdialog_custom_darkmode, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static AlertdialogCustomDarkmodeBinding bind(View rootView) {
      // id tracks the view currently being looked up, for the error message
      int id = R.id.btn_dark_theme;
      // Lookup order is btn_dark_theme, btn_light_theme, ll, splashscreen_beta. The first null
      // stops the chain.
      CardView btnDarkTheme = (CardView)rootView.findViewById(R.id.btn_dark_theme);
      if (btnDarkTheme != null) {
         id = R.id.btn_light_theme;
         CardView btnLightTheme = (CardView)rootView.findViewById(R.id.btn_light_theme);
         if (btnLightTheme != null) {
            id = R.id.ll;
            LinearLayout ll = (LinearLayout)rootView.findViewById(R.id.ll);
            if (ll != null) {
               id = R.id.splashscreen_beta;
               AppCompatImageView splashscreenBeta = (AppCompatImageView)rootView.findViewById(R.id.splashscreen_beta);
               if (splashscreenBeta != null) {
                  // The cast assumes the layout's root is a ScrollView. The four child references
                  // are fixed for the life of the binding.
                  return new AlertdialogCustomDarkmodeBinding((ScrollView)rootView, btnDarkTheme, btnLightTheme, ll, splashscreenBeta);
               }
            }
         }
      }

      // Example: if both theme cards and ll resolve but splashscreen_beta does not, id holds
      // R.id.splashscreen_beta and the message names it.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
