/*
 * Hands this ViewPager's measuring to a managed .NET peer through the Mono.Android runtime.
 * Registration in the static block binds n_onMeasure, the constructors activate the peer, and the
 * reference list keeps Java objects the peer holds reachable until it is cleared.
 */
package com.rennelix.apps.scrollcalendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class WrapViewPager extends ViewPager implements IGCUserPeer {
    public static final String __md_methods = "n_onMeasure:(II)V:GetOnMeasure_IIHandler\n";
    private ArrayList refList;

    private native void n_onMeasure(int p0, int p1);

    static {
        mono.android.Runtime.register("a.aj, ScrollCalendar", WrapViewPager.class, __md_methods);
    }

    public WrapViewPager(Context p0) {
        super(p0);
        if (getClass() == WrapViewPager.class) {
            TypeManager.Activate("a.aj, ScrollCalendar", "Android.Content.Context, Mono.Android", this, new Object[]{p0});
        }
    }

    public WrapViewPager(Context p0, AttributeSet p1) {
        super(p0, p1);
        if (getClass() == WrapViewPager.class) {
            TypeManager.Activate("a.aj, ScrollCalendar", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new Object[]{p0, p1});
        }
    }

    /**
     * View.measure throws IllegalStateException if onMeasure sets no measured size, so the managed
     * handler must call setMeasuredDimension, either directly or through the base ViewPager.
     */
    @Override
    public void onMeasure(int p0, int p1) {
        n_onMeasure(p0, p1);
    }

    @Override
    public void monodroidAddReference(Object obj) {
        // The list is created on first use, so views whose peer never adds a reference carry no
        // list.
        if (this.refList == null) {
            this.refList = new ArrayList();
        }
        this.refList.add(obj);
    }

    @Override
    public void monodroidClearReferences() {
        if (this.refList != null) {
            this.refList.clear();
        }
    }
}
