// Stand-in for com.nirhart:parallaxscroll's ParallaxListView (not served by Maven): own code, only
// what the app uses. A ListView whose parallaxed header scrolls at half the list's speed.
package com.nirhart.parallaxscroll.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class ParallaxListView extends ListView {

    private View parallaxedHeader;

    public ParallaxListView(Context context) {
        this(context, null);
    }

    public ParallaxListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (parallaxedHeader != null && getChildCount() > 0 && getChildAt(0) == parallaxedHeader) {
                    parallaxedHeader.setTranslationY(-parallaxedHeader.getTop() / 2f);
                }
            }
        });
    }

    public void addParallaxedHeaderView(View header) {
        parallaxedHeader = header;
        addHeaderView(header);
    }
}
