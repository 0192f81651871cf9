/*
 * Binds the views of the videos_permission_guide_dailog layout. Both inflate overloads inflate
 * that layout and pass its root to bind, which looks up six child views by id and hands them,
 * together with the root, to the private constructor. If any id is absent, bind throws a
 * NullPointerException naming the first missing one, so a returned binding always has every field
 * set. The root is cast to ConstraintLayout only after every lookup succeeds, so a missing id is
 * reported before a wrong root type.
 */
package com.selronor.facebookdownloder.databinding;

import androidx.viewbinding.ViewBinding;

import com.selronor.facebookdownloder.R;

public final class VideosPermissionGuideDailogBinding implements ViewBinding {
    /**
     * The outer layout that represents the dialog
     */
    @androidx.annotation.NonNull()
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * The "No" button
     */
    @androidx.annotation.NonNull()
    public final android.widget.LinearLayout buttonNo;
    /**
     * The "Yes" button
     */
    @androidx.annotation.NonNull()
    public final android.widget.LinearLayout buttonYes;
    /**
     * The linear layout containing the "Yes" and "No" buttons
     */
    @androidx.annotation.NonNull()
    public final android.widget.LinearLayout linearLayoutButtons;
    /**
     * The linear layout containing the title
     */
    @androidx.annotation.NonNull()
    public final android.widget.LinearLayout linearLayoutTitle;
    /**
     * The message text view
     */
    @androidx.annotation.NonNull()
    public final android.widget.TextView textViewMessage;
    /**
     * The title text view
     */
    @androidx.annotation.NonNull()
    public final android.widget.TextView textViewTitle;

    /**
     * Private; only bind calls it, after confirming that each view argument is non-null.
     */
    private VideosPermissionGuideDailogBinding(@androidx.annotation.NonNull()
    androidx.constraintlayout.widget.ConstraintLayout rootView,
                                               @androidx.annotation.NonNull()
                                               android.widget.LinearLayout buttonNo,
                                               @androidx.annotation.NonNull()
                                               android.widget.LinearLayout buttonYes,
                                               @androidx.annotation.NonNull()
                                               android.widget.LinearLayout linearLayoutButtons,
                                               @androidx.annotation.NonNull()
                                               android.widget.LinearLayout linearLayoutTitle,
                                               @androidx.annotation.NonNull()
                                               android.widget.TextView textViewMessage,
                                               @androidx.annotation.NonNull()
                                               android.widget.TextView textViewTitle) {
        super();
        this.rootView = rootView;
        this.buttonNo = buttonNo;
        this.buttonYes = buttonYes;
        this.linearLayoutButtons = linearLayoutButtons;
        this.linearLayoutTitle = linearLayoutTitle;
        this.textViewMessage = textViewMessage;
        this.textViewTitle = textViewTitle;
    }

    /**
     * Returns the ConstraintLayout that was passed to bind; none of the public fields refer to it.
     */
    @androidx.annotation.NonNull()
    @java.lang.Override()
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root gets no LayoutParams from a container and is left detached for the
     * caller to add.
     */
    @androidx.annotation.NonNull()
    public static com.selronor.facebookdownloder.databinding.VideosPermissionGuideDailogBinding inflate(@androidx.annotation.NonNull()
    android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull()
    public static com.selronor.facebookdownloder.databinding.VideosPermissionGuideDailogBinding inflate(@androidx.annotation.NonNull()
    android.view.LayoutInflater inflater, @androidx.annotation.Nullable()
    android.view.ViewGroup parent, boolean attachToParent) {
        // Attach is always false so that inflate returns the layout root rather than parent;
        // parent is still passed so the root gets LayoutParams built for that container.
        android.view.View root = inflater.inflate(R.layout.videos_permission_guide_dailog, parent, false);
        // Attaching manually keeps those LayoutParams; a true attachToParent needs a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull()
    public static com.selronor.facebookdownloder.databinding.VideosPermissionGuideDailogBinding bind(@androidx.annotation.NonNull()
    android.view.View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // id is reassigned before every lookup, so after a break it names the view that was
            // not found; if button_no exists but button_yes does not, id is R.id.button_yes.
            id = R.id.button_no;
            android.widget.LinearLayout buttonNo = rootView.findViewById(id);
            if (buttonNo == null) {
                break missingId;
            }

            id = R.id.button_yes;
            android.widget.LinearLayout buttonYes = rootView.findViewById(id);
            if (buttonYes == null) {
                break missingId;
            }

            id = R.id.linearLayout_buttons;
            android.widget.LinearLayout linearLayoutButtons = rootView.findViewById(id);
            if (linearLayoutButtons == null) {
                break missingId;
            }

            id = R.id.linearLayout_title;
            android.widget.LinearLayout linearLayoutTitle = rootView.findViewById(id);
            if (linearLayoutTitle == null) {
                break missingId;
            }

            id = R.id.text_view_message;
            android.widget.TextView textViewMessage = rootView.findViewById(id);
            if (textViewMessage == null) {
                break missingId;
            }

            id = R.id.text_view_title;
            android.widget.TextView textViewTitle = rootView.findViewById(id);
            if (textViewTitle == null) {
                break missingId;
            }

            // The cast is done last, so a root that is not a ConstraintLayout throws
            // ClassCastException only once all six children have been found.
            return new VideosPermissionGuideDailogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, buttonNo,
                    buttonYes, linearLayoutButtons, linearLayoutTitle, textViewMessage,
                    textViewTitle);
        }
        // The numeric id is turned into its resource name, for example one ending in
        // id/button_yes, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
