/*
 * Makes a view pager as tall as its tallest page. onMeasure runs the base onMeasure through
 * Runtime.base, then measures every child at the pager's content width with unbounded height. It
 * adds the vertical padding, caps the result at an AT_MOST limit, and measures the pager again at
 * that EXACTLY height. An EXACTLY height spec is kept as given.
 */
package a;

import android.view.View;
import android.view.View.MeasureSpec;

import com.rennelix.apps.scrollcalendar.WrapViewPager;

import java.lang.invoke.MethodType;

import mono.android.Runtime;

/** Managed peer of WrapViewPager: unless its height is exact, the pager is as tall as its tallest page. */
public class aj {
    private static final MethodType ON_MEASURE = MethodType.methodType(void.class, int.class, int.class);
    private final WrapViewPager pager;

    public aj(WrapViewPager pager) {
        this.pager = pager;
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) throws Throwable {
        // This first pass sets getMeasuredWidth, and the page width below is derived from it.
        Runtime.base(pager, "onMeasure", ON_MEASURE, widthMeasureSpec, heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            return;
        }
        // For example, a measured width of 200 with left and right padding of 10 gives each page
        // an exact width of 180.
        int pageWidth = MeasureSpec.makeMeasureSpec(pager.getMeasuredWidth() - pager.getPaddingLeft() - pager.getPaddingRight(), MeasureSpec.EXACTLY);
        int height = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            page.measure(pageWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, page.getMeasuredHeight());
        }
        height += pager.getPaddingTop() + pager.getPaddingBottom();
        if (mode == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        Runtime.base(pager, "onMeasure", ON_MEASURE, widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
