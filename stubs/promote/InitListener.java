// Stand-in for the promo SDK's initialisation listener interface.
package promote;

public interface InitListener {
    void onInitializeSuccess();

    void onInitializeFailed(String error);
}
