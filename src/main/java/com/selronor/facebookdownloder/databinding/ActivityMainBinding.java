/*
 * Inflates the activity_main layout and exposes its root LinearLayout together with eight
 * children: three ImageViews, a CardView, an EditText, a RelativeLayout and two TextViews. inflate
 * creates the tree and passes it to bind. bind performs eight nested lookups in a fixed order and
 * throws on the first null. The private constructor then stores all nine views in final fields, so
 * a binding always refers to a complete tree. getRoot returns the LinearLayout root, not a
 * ConstraintLayout as in the other layouts here.
 */
package com.selronor.facebookdownloder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selronor.facebookdownloder.R;

public final class ActivityMainBinding implements ViewBinding {
   public final ImageView btnDownloads;
   public final ImageView btnFacebook;
   public final ImageView btnModeChange;
   public final CardView cardView;
   public final EditText editTextLink;
   private final LinearLayout rootView;
   public final RelativeLayout toolbar;
   public final TextView tvHelloThere;
   public final TextView tvPoint1;

   private ActivityMainBinding(LinearLayout rootView, ImageView btnDownloads, ImageView btnFacebook, ImageView btnModeChange, CardView cardView, EditText editTextLink, RelativeLayout toolbar, TextView tvHelloThere, TextView tvPoint1) {
      this.rootView = rootView;
      this.btnDownloads = btnDownloads;
      this.btnFacebook = btnFacebook;
      this.btnModeChange = btnModeChange;
      this.cardView = cardView;
      this.editTextLink = editTextLink;
      this.toolbar = toolbar;
      this.tvHelloThere = tvHelloThere;
      this.tvPoint1 = tvPoint1;
   }

   @Override
   public LinearLayout getRoot() {
      // Returns the same instance that bind received, typed as LinearLayout because the override
      // narrows ViewBinding's View return type.
      return this.rootView;
   }

   public static ActivityMainBinding inflate(LayoutInflater inflater) {
      // Delegates with a null parent and false, so the root comes back detached and without
      // parent-derived layout params.
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The inflated root is never attached by the inflater itself. It is added to parent only
      // when attachToParent is true, and that path needs a non-null parent.
      View root = inflater.inflate(R.layout.activity_main, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static ActivityMainBinding bind(View rootView) {
      // id tracks the view currently being looked up, for the error message
      int id = R.id.btn_downloads;
      // Each lookup runs only if every earlier one succeeded, which keeps id pointing at the first
      // missing view.
      ImageView btnDownloads = (ImageView)rootView.findViewById(R.id.btn_downloads);
      if (btnDownloads != null) {
         id = R.id.btn_facebook;
         ImageView btnFacebook = (ImageView)rootView.findViewById(R.id.btn_facebook);
         if (btnFacebook != null) {
            id = R.id.btn_mode_change;
            ImageView btnModeChange = (ImageView)rootView.findViewById(R.id.btn_mode_change);
            if (btnModeChange != null) {
               id = R.id.card_view;
               CardView cardView = (CardView)rootView.findViewById(R.id.card_view);
               if (cardView != null) {
                  id = R.id.edit_text_link;
                  // The EditText is found by its id and cast. If a view with this id exists but is
                  // not an EditText, the cast throws ClassCastException instead of taking the
                  // missing-view path.
                  EditText editTextLink = (EditText)rootView.findViewById(R.id.edit_text_link);
                  if (editTextLink != null) {
                     id = R.id.toolbar;
                     RelativeLayout toolbar = (RelativeLayout)rootView.findViewById(R.id.toolbar);
                     if (toolbar != null) {
                        id = R.id.tv_hello_there;
                        TextView tvHelloThere = (TextView)rootView.findViewById(R.id.tv_hello_there);
                        if (tvHelloThere != null) {
                           id = R.id.tv_point1;
                           TextView tvPoint1 = (TextView)rootView.findViewById(R.id.tv_point1);
                           if (tvPoint1 != null) {
                              // All eight views were found. The root must be a LinearLayout,
                              // otherwise this cast throws ClassCastException.
                              return new ActivityMainBinding((LinearLayout)rootView, btnDownloads, btnFacebook, btnModeChange, cardView, editTextLink, toolbar, tvHelloThere, tvPoint1);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Example: if btn_downloads, btn_facebook and btn_mode_change exist but card_view does not,
      // id holds R.id.card_view and the exception names it. The remaining four lookups are
      // skipped.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
