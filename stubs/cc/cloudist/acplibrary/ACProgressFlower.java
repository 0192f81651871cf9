/*
 * Stand-in for the ACProgressFlower dialog of cc.cloudist.acplibrary, which no registry serves:
 * just the members that the app calls. A dialog that shows a spinner and its text.
 */
package cc.cloudist.acplibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ACProgressFlower extends Dialog {
    private ACProgressFlower(Builder builder) {
        super(builder.context);
        LinearLayout layout = new LinearLayout(builder.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        ProgressBar spinner = new ProgressBar(builder.context);
        spinner.setIndeterminateTintList(ColorStateList.valueOf(builder.themeColor));
        layout.addView(spinner);
        TextView label = new TextView(builder.context);
        label.setText(builder.text);
        label.setTextColor(builder.themeColor);
        layout.addView(label);
        setContentView(layout);
        getWindow().setBackgroundDrawable(new ColorDrawable(builder.fadeColor));
    }

    public static class Builder {
        private final Context context;
        private int themeColor;
        private int fadeColor;
        private String text;

        public Builder(Context context) {
            this.context = context;
        }

        /** The petals' turning direction: the spinner here has only one. */
        public Builder direction(int direction) {
            return this;
        }

        public Builder themeColor(int color) {
            themeColor = color;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder fadeColor(int color) {
            fadeColor = color;
            return this;
        }

        public ACProgressFlower build() {
            return new ACProgressFlower(this);
        }
    }
}
