/*
 * Builds one child view per CustomTabEntity and keeps the highlight in step with mCurrentTab.
 * setTabData rebuilds all children and then repaints them. setCurrentTab and taps update
 * mCurrentTab and repaint through updateTabSelection, which finds each tab's icon and title by
 * child position. The entity list and the child views must stay in the same order and number.
 */
package com.jalvivo.third.flyco_tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvivo.third.flyco_tablayout.listener.CustomTabEntity;
import com.jalvivo.third.flyco_tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Row of equally wide tabs, each an icon over a title. The current tab shows its selected icon and
 * the accent colour; setCurrentTab only moves the highlight, a tap also tells the listener.
 */
public class CommonTabLayout extends LinearLayout {
    private static final int TEXT_SELECT_COLOR = Color.parseColor("#2B8CFF");
    private static final int TEXT_UNSELECT_COLOR = Color.parseColor("#666666");
    /**
     * Holds a copy of the caller's entries; index i matches child view i.
     */
    private final ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();
    /**
     * Not reset by setTabData, so a selection survives new data; an index past the end highlights
     * no tab.
     */
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        mTabEntitys.clear();
        mTabEntitys.addAll(tabEntitys);
        removeAllViews();
        // Converts 24 dp to pixels, truncated; for example, density 2.75 gives 66 and density 1.5
        // gives 36.
        int iconSize = (int) (24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mTabEntitys.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            // The icon must stay child 0 and the title child 1, because updateTabSelection casts
            // by these positions.
            tab.addView(new ImageView(getContext()), new LayoutParams(iconSize, iconSize));
            TextView title = new TextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setText(mTabEntitys.get(i).getTabTitle());
            tab.addView(title);
            // A final copy for the lambda, since i keeps changing across the loop.
            final int position = i;
            tab.setOnClickListener(v -> {
                // Compared before setCurrentTab changes it, so a new tab gets onTabSelect and the
                // current one gets onTabReselect.
                if (mCurrentTab != position) {
                    setCurrentTab(position);
                    if (mListener != null) mListener.onTabSelect(position);
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            });
            // Width 0 with weight 1 splits the row equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Applies mCurrentTab, which may have been set before any tabs existed.
        updateTabSelection();
    }

    public void setCurrentTab(int currentTab) {
        // There is no range check and no listener call; only the highlight moves.
        mCurrentTab = currentTab;
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void updateTabSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean selected = i == mCurrentTab;
            CustomTabEntity entity = mTabEntitys.get(i);
            tab.setSelected(selected);
            ((ImageView) tab.getChildAt(0)).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? TEXT_SELECT_COLOR : TEXT_UNSELECT_COLOR);
        }
    }
}
