/*
 * Runs every operation of this content provider in a managed .NET peer through the Mono.Android
 * runtime. The static block registers the native methods from the signature table, and the
 * no-argument constructor activates the peer. Each ContentProvider override passes its arguments
 * through unchanged and returns the peer's result. The reference list keeps Java objects the peer
 * holds reachable until the runtime clears it.
 */
package com.rennelix.apps.scrollcalendar;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class backupprovider extends ContentProvider implements IGCUserPeer {
    /**
     * Holds seven newline-terminated entries, one for each native method below; each gives the JNI
     * signature that the matching managed handler must accept.
     */
    public static final String __md_methods = "n_delete:(Landroid/net/Uri;Ljava/lang/String;[Ljava/lang/String;)I:GetDelete_Landroid_net_Uri_Ljava_lang_String_arrayLjava_lang_String_Handler\nn_getType:(Landroid/net/Uri;)Ljava/lang/String;:GetGetType_Landroid_net_Uri_Handler\nn_insert:(Landroid/net/Uri;Landroid/content/ContentValues;)Landroid/net/Uri;:GetInsert_Landroid_net_Uri_Landroid_content_ContentValues_Handler\nn_onCreate:()Z:GetOnCreateHandler\nn_query:(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;:GetQuery_Landroid_net_Uri_arrayLjava_lang_String_Ljava_lang_String_arrayLjava_lang_String_Ljava_lang_String_Handler\nn_update:(Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I:GetUpdate_Landroid_net_Uri_Landroid_content_ContentValues_Ljava_lang_String_arrayLjava_lang_String_Handler\nn_openFile:(Landroid/net/Uri;Ljava/lang/String;)Landroid/os/ParcelFileDescriptor;:GetOpenFile_Landroid_net_Uri_Ljava_lang_String_Handler\n";
    private ArrayList refList;

    private native int n_delete(Uri p0, String p1, String[] p2);

    private native String n_getType(Uri p0);

    private native Uri n_insert(Uri p0, ContentValues p1);

    private native boolean n_onCreate();

    private native ParcelFileDescriptor n_openFile(Uri p0, String p1);

    private native Cursor n_query(Uri p0, String[] p1, String p2, String[] p3, String p4);

    private native int n_update(Uri p0, ContentValues p1, String p2, String[] p3);

    static {
        mono.android.Runtime.register("a.n, ScrollCalendar", backupprovider.class, __md_methods);
    }

    /**
     * Android builds providers through this no-argument constructor, so activation gets an empty
     * signature string and an empty argument array.
     */
    public backupprovider() {
        if (getClass() == backupprovider.class) {
            TypeManager.Activate("a.n, ScrollCalendar", "", this, new Object[0]);
        }
    }

    /**
     * Returns the peer's count of deleted rows, as the ContentProvider contract expects.
     */
    @Override
    public int delete(Uri p0, String p1, String[] p2) {
        return n_delete(p0, p1, p2);
    }

    @Override
    public String getType(Uri p0) {
        return n_getType(p0);
    }

    @Override
    public Uri insert(Uri p0, ContentValues p1) {
        return n_insert(p0, p1);
    }

    /**
     * Android calls this on the main thread when the provider starts, before any other call; a
     * false result from the peer reports that loading failed.
     */
    @Override
    public boolean onCreate() {
        return n_onCreate();
    }

    @Override
    public Cursor query(Uri p0, String[] p1, String p2, String[] p3, String p4) {
        return n_query(p0, p1, p2, p3, p4);
    }

    @Override
    public int update(Uri p0, ContentValues p1, String p2, String[] p3) {
        return n_update(p0, p1, p2, p3);
    }

    /**
     * The mode string, such as "r" or "rw", reaches the peer unchanged, and the descriptor the
     * peer returns goes straight back to the caller.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri p0, String p1) {
        return n_openFile(p0, p1);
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
