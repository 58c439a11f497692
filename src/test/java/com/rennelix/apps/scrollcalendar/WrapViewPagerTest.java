/*
 * Robolectric test of WrapViewPager's height in three cases. With no adapter, the pager is
 * measured under an AT_MOST 300 spec. It is measured again under the same spec with two pages
 * whose minimum heights are 40 and 90. Finally it is measured under an EXACTLY 300 spec.
 */
package com.rennelix.apps.scrollcalendar;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WrapViewPagerTest {
    @Test
    public void isAsTallAsItsTallestPage() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        WrapViewPager pager = new WrapViewPager(activity);
        activity.setContentView(pager);
        int width = MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY);
        pager.measure(width, MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST));
        // There are no pages yet, so the tallest child is 0 and the height is 0 even though 300 is
        // allowed.
        assertEquals(0, pager.getMeasuredHeight());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(activity);
                // A plain View measured with an UNSPECIFIED height reports its minimum height, and
                // that is how the pager measures its pages.
                page.setMinimumHeight(position == 0 ? 40 : 90);
                container.addView(page);
                return page;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        pager.measure(width, MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST));
        // 90 is the taller page, and it stays below the AT_MOST cap of 300.
        assertEquals(90, pager.getMeasuredHeight());
        pager.measure(width, MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
        // EXACTLY skips measuring the pages and keeps the given 300.
        assertEquals(300, pager.getMeasuredHeight());
    }
}
