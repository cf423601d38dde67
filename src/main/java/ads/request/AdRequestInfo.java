package ads.request;

/**
 * A request for an ad: the id of the ad asked for.
 */
public final class AdRequestInfo {

  public final String adId;

  public AdRequestInfo(String adId) {
    this.adId = adId;
  }
}
