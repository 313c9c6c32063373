/*
 * Carries the BGABadge annotation naming the view types, from View through RelativeLayout, that
 * the badge library gives badge support; the class has no members.
 */
package com.cydetec.foreman.infrastructure.utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.annotation.BGABadge;

@BGABadge({View.class, ImageView.class, TextView.class, RadioButton.class, LinearLayout.class, FrameLayout.class, RelativeLayout.class})
public class BGABadgeInit {
}
