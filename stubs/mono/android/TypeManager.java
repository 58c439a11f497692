// Stand-in for the Xamarin.Android runtime's TypeManager: creates a wrapper's managed peer, here the
// Java class named by the managed type, and keeps instance -> peer for Runtime.
package mono.android;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class TypeManager {
    private static final Map<Object, WeakReference<Object>> peers = new WeakHashMap<>();

    /** "a.ak, ScrollCalendar" -> new a.ak(instance); the wrapper's own constructor used the args. */
    public static void Activate(String managedType, String signature, Object instance, Object[] args) {
        try {
            // Signature and args go unused, and the peer gets only the instance. Xamarin.Android
            // runs the managed constructor matching the signature with those args.
            Object peer = peerClass(managedType, instance.getClass()).getConstructors()[0].newInstance(instance);
            ((IGCUserPeer) instance).monodroidAddReference(peer);
            synchronized (peers) {
                peers.put(instance, new WeakReference<>(peer));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "a.ak, ScrollCalendar" -> class a.ak, seen from the wrapper's class loader. */
    static Class<?> peerClass(String managedType, Class<?> wrapper) throws ClassNotFoundException {
        return Class.forName(managedType.split(",")[0], false, wrapper.getClassLoader());
    }

    static Object peerOf(Object instance) {
        synchronized (peers) {
            return peers.get(instance).get();
        }
    }
}
