/*
 * Stand-in for com.tapadoo.alerter.Alerter, which no registry serves: just the members that the app
 * calls. A banner with icon, title and text, in the given colour, over the top of the activity,
 * hidden again after a few seconds.
 */
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Alerter {
    private static final long DURATION_MS = 3000;
    private final Activity activity;
    private final LinearLayout banner;
    private final ImageView icon;
    private final TextView title;
    private final TextView text;

    private Alerter(Activity activity) {
        this.activity = activity;
        banner = new LinearLayout(activity);
        banner.setGravity(Gravity.CENTER_VERTICAL);
        banner.setPadding(32, 32, 32, 32);
        icon = new ImageView(activity);
        banner.addView(icon);
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(24, 0, 0, 0);
        title = new TextView(activity);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        texts.addView(title);
        texts.addView(text);
        banner.addView(texts);
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(String title) {
        this.title.setText(title);
        return this;
    }

    public Alerter setText(String text) {
        this.text.setText(text);
        return this;
    }

    public Alerter setIcon(int iconId) {
        icon.setImageResource(iconId);
        return this;
    }

    public Alerter setBackgroundColorRes(int colorResId) {
        banner.setBackgroundColor(activity.getResources().getColor(colorResId, activity.getTheme()));
        return this;
    }

    /**
     * Shown and removed without animation, and taps do nothing, whereas the real Alerter slides in
     * and out and can be dismissed by touch.
     */
    public void show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(banner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        banner.postDelayed(() -> decor.removeView(banner), DURATION_MS);
    }
}
