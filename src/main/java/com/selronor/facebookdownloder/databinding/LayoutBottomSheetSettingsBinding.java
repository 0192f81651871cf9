/*
 * Holds typed references to the views of the layout_bottom_sheet_settings layout, so callers reach
 * them without repeated id lookups. Both inflate overloads inflate the layout and end in bind, and
 * a caller may also hand an already inflated view straight to bind. bind casts the root to
 * ConstraintLayout and finds each child view by id in a fixed order. Only if every lookup succeeds
 * does it pass them all to the private constructor; the first absent id instead ends in a
 * NullPointerException naming that id. Every field is final and set once in the constructor.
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
 * Implements ViewBinding so generic code can get the root through getRoot without knowing this
 * concrete type.
 */
public final class LayoutBottomSheetSettingsBinding implements ViewBinding {
    /**
     * The view returned by getRoot; bind stores this same object in bottomSheetSettings as well.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id: bind sets it to the root view itself, so this field and getRoot return
     * the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout bottomSheetSettings;

    /**
     * Each remaining field holds the result of a findViewById on the root for its matching id, and
     * none is null once bind has returned.
     */
    @NonNull
    public final CardView cardViewDownloads;

    @NonNull
    public final CardView cardViewGotoFb;

    @NonNull
    public final CardView cardViewPrivacy;

    @NonNull
    public final CardView cardViewRateUs;

    @NonNull
    public final CardView cardViewShareApp;

    @NonNull
    public final ImageView icDownloadsBg;

    @NonNull
    public final ImageView icInstaBg;

    @NonNull
    public final ImageView icLanguagesBg;

    @NonNull
    public final ImageView icNotificationBg;

    @NonNull
    public final ImageView icStorageBg;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivArrow0;

    @NonNull
    public final ImageView ivArrow1;

    @NonNull
    public final ImageView ivArrow2;

    @NonNull
    public final ImageView ivArrow3;

    @NonNull
    public final ImageView ivBottomSheetHandle;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView tvAdvanced;

    @NonNull
    public final TextView tvDownloads;

    @NonNull
    public final TextView tvLanguages;

    @NonNull
    public final TextView tvNotifications;

    @NonNull
    public final TextView tvOpenInsta;

    @NonNull
    public final TextView tvStorageFolder;

    @NonNull
    public final TextView tvVersion;

    /**
     * Private so that instances only come from bind, which has already checked every view argument
     * for null; the constructor does no checks of its own.
     */
    private LayoutBottomSheetSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomSheetSettings, @NonNull CardView cardViewDownloads,
            @NonNull CardView cardViewGotoFb, @NonNull CardView cardViewPrivacy,
            @NonNull CardView cardViewRateUs, @NonNull CardView cardViewShareApp,
            @NonNull ImageView icDownloadsBg, @NonNull ImageView icInstaBg,
            @NonNull ImageView icLanguagesBg, @NonNull ImageView icNotificationBg,
            @NonNull ImageView icStorageBg, @NonNull ImageView ivArrow, @NonNull ImageView ivArrow0,
            @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow2, @NonNull ImageView ivArrow3,
            @NonNull ImageView ivBottomSheetHandle, @NonNull TextView textView,
            @NonNull TextView textView2, @NonNull TextView tvAdvanced, @NonNull TextView tvDownloads,
            @NonNull TextView tvLanguages, @NonNull TextView tvNotifications,
            @NonNull TextView tvOpenInsta, @NonNull TextView tvStorageFolder,
            @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.bottomSheetSettings = bottomSheetSettings;
        this.cardViewDownloads = cardViewDownloads;
        this.cardViewGotoFb = cardViewGotoFb;
        this.cardViewPrivacy = cardViewPrivacy;
        this.cardViewRateUs = cardViewRateUs;
        this.cardViewShareApp = cardViewShareApp;
        this.icDownloadsBg = icDownloadsBg;
        this.icInstaBg = icInstaBg;
        this.icLanguagesBg = icLanguagesBg;
        this.icNotificationBg = icNotificationBg;
        this.icStorageBg = icStorageBg;
        this.ivArrow = ivArrow;
        this.ivArrow0 = ivArrow0;
        this.ivArrow1 = ivArrow1;
        this.ivArrow2 = ivArrow2;
        this.ivArrow3 = ivArrow3;
        this.ivBottomSheetHandle = ivBottomSheetHandle;
        this.textView = textView;
        this.textView2 = textView2;
        this.tvAdvanced = tvAdvanced;
        this.tvDownloads = tvDownloads;
        this.tvLanguages = tvLanguages;
        this.tvNotifications = tvNotifications;
        this.tvOpenInsta = tvOpenInsta;
        this.tvStorageFolder = tvStorageFolder;
        this.tvVersion = tvVersion;
    }

    /**
     * Returns the outermost view of the inflated layout, the one the ViewBinding interface exposes
     * to generic code.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout XML attributes produce no LayoutParams and the view stays
     * detached, so the caller must add it to a container itself.
     */
    @NonNull
    public static LayoutBottomSheetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomSheetSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always passed as false, because LayoutInflater would otherwise return the
        // parent instead of the new root, and bind needs the root; the parent is still given so
        // the inflater can build LayoutParams for the root from the XML.
        View root = inflater.inflate(R.layout.layout_bottom_sheet_settings, parent, false);
        // Attaching by hand after inflation adds the view with the LayoutParams the inflater
        // already set; a true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // The id lookups happen in bind, so a layout lacking any expected view fails here with a
        // NullPointerException.
        return bind(root);
    }

    /**
     * Works on any view whose hierarchy contains the expected ids, whether inflated by this class
     * or elsewhere; lookups run in field order and stop at the first miss.
     */
    @NonNull
    public static LayoutBottomSheetSettingsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException rather than with a missing-id error.
            ConstraintLayout bottomSheetSettings = (ConstraintLayout) rootView;

            // id is overwritten before each lookup so that after a break it still holds the id
            // just searched for; if card_view_downloads is found but card_view_goto_fb is not, id
            // is R.id.card_view_goto_fb when control leaves the block.
            id = R.id.card_view_downloads;
            // findViewById searches the root and its descendants and returns null when no view
            // carries the id, which is what each null check below catches.
            CardView cardViewDownloads = rootView.findViewById(id);
            if (cardViewDownloads == null) {
                break missingId;
            }

            id = R.id.card_view_goto_fb;
            CardView cardViewGotoFb = rootView.findViewById(id);
            if (cardViewGotoFb == null) {
                break missingId;
            }

            id = R.id.card_view_privacy;
            CardView cardViewPrivacy = rootView.findViewById(id);
            if (cardViewPrivacy == null) {
                break missingId;
            }

            id = R.id.card_view_rate_us;
            CardView cardViewRateUs = rootView.findViewById(id);
            if (cardViewRateUs == null) {
                break missingId;
            }

            id = R.id.card_view_share_app;
            CardView cardViewShareApp = rootView.findViewById(id);
            if (cardViewShareApp == null) {
                break missingId;
            }

            id = R.id.ic_downloads_bg;
            ImageView icDownloadsBg = rootView.findViewById(id);
            if (icDownloadsBg == null) {
                break missingId;
            }

            id = R.id.ic_insta_bg;
            ImageView icInstaBg = rootView.findViewById(id);
            if (icInstaBg == null) {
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

            id = R.id.iv_arrow0;
            ImageView ivArrow0 = rootView.findViewById(id);
            if (ivArrow0 == null) {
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

            id = R.id.iv_arrow3;
            ImageView ivArrow3 = rootView.findViewById(id);
            if (ivArrow3 == null) {
                break missingId;
            }

            id = R.id.iv_bottom_sheet_handle;
            ImageView ivBottomSheetHandle = rootView.findViewById(id);
            if (ivBottomSheetHandle == null) {
                break missingId;
            }

            // The same pattern repeats to the end; adding a view to the layout means adding a
            // field, a constructor parameter and a lookup block here, with the constructor
            // arguments kept in matching order.
            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.tv_advanced;
            TextView tvAdvanced = rootView.findViewById(id);
            if (tvAdvanced == null) {
                break missingId;
            }

            id = R.id.tv_downloads;
            TextView tvDownloads = rootView.findViewById(id);
            if (tvDownloads == null) {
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

            id = R.id.tv_open_insta;
            TextView tvOpenInsta = rootView.findViewById(id);
            if (tvOpenInsta == null) {
                break missingId;
            }

            id = R.id.tv_storage_folder;
            TextView tvStorageFolder = rootView.findViewById(id);
            if (tvStorageFolder == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            // Reached only when all 25 lookups succeeded; the root is passed twice, once as
            // rootView and once as bottomSheetSettings.
            return new LayoutBottomSheetSettingsBinding((ConstraintLayout) rootView,
                    bottomSheetSettings, cardViewDownloads, cardViewGotoFb, cardViewPrivacy,
                    cardViewRateUs, cardViewShareApp, icDownloadsBg, icInstaBg, icLanguagesBg,
                    icNotificationBg, icStorageBg, ivArrow, ivArrow0, ivArrow1, ivArrow2, ivArrow3,
                    ivBottomSheetHandle, textView, textView2, tvAdvanced, tvDownloads, tvLanguages,
                    tvNotifications, tvOpenInsta, tvStorageFolder, tvVersion);
        }
        // getResourceName turns the integer id into its full resource name, for example one ending
        // in id/card_view_goto_fb in the case traced above, so the message names the view rather
        // than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, which keeps the @NonNull promise made by bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
