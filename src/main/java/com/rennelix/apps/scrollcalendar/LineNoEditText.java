/*
 * Hands this edit-text widget's drawing to a managed .NET peer through the Mono.Android runtime.
 * The static block binds the native method before any instance exists. The constructors then
 * activate the peer, and onDraw forwards every canvas to it. The reference list keeps Java objects
 * the peer holds reachable until the runtime clears them.
 */
package com.rennelix.apps.scrollcalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class LineNoEditText extends AppCompatEditText implements IGCUserPeer {
    /**
     * Each newline-terminated entry pairs a native method and its JNI signature with the managed
     * handler that implements it.
     */
    public static final String __md_methods = "n_onDraw:(Landroid/graphics/Canvas;)V:GetOnDraw_Landroid_graphics_Canvas_Handler\n";
    private ArrayList refList;

    private native void n_onDraw(Canvas canvas);

    static {
        mono.android.Runtime.register("a.ak, ScrollCalendar", LineNoEditText.class, __md_methods);
    }

    public LineNoEditText(Context p0) {
        super(p0);
        // Activation runs only when this exact class is built, because a subclass has its own
        // wrapper that activates its own peer; the check prevents a second activation.
        if (getClass() == LineNoEditText.class) {
            TypeManager.Activate("a.ak, ScrollCalendar", "Android.Content.Context, Mono.Android", this, new Object[]{p0});
        }
    }

    public LineNoEditText(Context p0, AttributeSet p1) {
        super(p0, p1);
        if (getClass() == LineNoEditText.class) {
            TypeManager.Activate("a.ak, ScrollCalendar", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new Object[]{p0, p1});
        }
    }

    public LineNoEditText(Context p0, AttributeSet p1, int p2) {
        super(p0, p1, p2);
        if (getClass() == LineNoEditText.class) {
            TypeManager.Activate("a.ak, ScrollCalendar", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new Object[]{p0, p1, p2});
        }
    }

    @Override
    public void onDraw(Canvas p0) {
        n_onDraw(p0);
    }

    @Override
    public void monodroidAddReference(Object obj) {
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
