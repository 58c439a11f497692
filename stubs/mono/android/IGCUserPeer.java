// Stand-in for the Xamarin.Android runtime's interface of Java callable wrappers: the two methods
// the wrappers implement, with which an instance holds on to its managed peer.
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
