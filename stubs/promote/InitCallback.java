// Stand-in for the promo SDK's initialisation callback type, which the app hands to the SDK.
package promote;

public interface InitCallback {
}
