package com.jpeng.jptabbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the JPTabBar bottom tab bar (com.jpeng.jptabbar), which is not on Maven Central.
 * It builds one tab per title from the fields of its activity marked @Titles, @SeleIcons and
 * @NorIcons; the selected tab shows its selected icon and the others their normal icons. With
 * setContainer, a tapped tab turns the ViewPager to its page and a page turned in the pager
 * selects its tab.
 */
public class JPTabBar extends LinearLayout {
    /**
     * The tab colors here are fixed, and the 24dp icon size and 12sp title size are fixed too. The
     * attrs given to the constructor go only to LinearLayout. The JPTabBar library instead reads
     * its tab colors and sizes from its own styled XML attributes.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#3A7BF6");
    private static final int NORMAL_COLOR = Color.parseColor("#999999");

    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();
    private int[] selectedIcons = new int[0];
    private int[] normalIcons = new int[0];
    private ViewPager pager;

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        String[] tabTitles = new String[0];
        Activity activity = activityOf(context);
        if (activity != null) {
            for (Field field : activity.getClass().getDeclaredFields()) {
                try {
                    field.setAccessible(true);
                    if (field.isAnnotationPresent(Titles.class)) {
                        tabTitles = (String[]) field.get(activity);
                    } else if (field.isAnnotationPresent(SeleIcons.class)) {
                        selectedIcons = (int[]) field.get(activity);
                    } else if (field.isAnnotationPresent(NorIcons.class)) {
                        normalIcons = (int[]) field.get(activity);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        for (int i = 0; i < tabTitles.length; i++) {
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            tab.addView(icon, new LayoutParams(iconSize, iconSize));
            TextView title = new TextView(context);
            title.setText(tabTitles[i]);
            title.setTextSize(12);
            title.setGravity(Gravity.CENTER);
            tab.addView(title);
            final int index = i;
            tab.setOnClickListener(v -> {
                select(index);
                if (pager != null) {
                    pager.setCurrentItem(index, false);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            icons.add(icon);
            titles.add(title);
        }
        select(0);
    }

    public void setContainer(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int index) {
        for (int i = 0; i < titles.size(); i++) {
            int[] set = i == index ? selectedIcons : normalIcons;
            if (i < set.length) {
                icons.get(i).setImageResource(set[i]);
            }
            titles.get(i).setTextColor(i == index ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
