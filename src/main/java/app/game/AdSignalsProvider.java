/*
 * Provides shared helpers around ad request signals and holds the static InitCallback that
 * InterstitialAdListener2 reads. apply logs a JSON object in indented form and returns it
 * unchanged; convert turns a JSON object into a byte stream. The banner callbacks only log, and
 * create returns a fresh TreeSet. Two separate instances and a Pool of size 2 are kept in static
 * fields.
 */
package app.game;

import com.google.android.gms.ads.internal.util.zze;

import continuations.Marker;

import factories.ObjectFactory;

import java.io.ByteArrayInputStream;
import java.util.TreeSet;

import logs.AdLog;

import org.json.JSONObject;

import promote.BannerListener;
import promote.InitCallback;

import shared.JsonStreamConverter;
import shared.Pool;
import shared.StreamEncoding;
import shared.ValueTransformer;

public final class AdSignalsProvider implements BannerListener, JsonStreamConverter, ValueTransformer, ObjectFactory {
  /**
   * Read by InterstitialAdListener2 on init events; null means no callback is registered and those
   * events are dropped or only logged.
   */
  public static InitCallback listener;
  public static final AdSignalsProvider INSTANCE = new AdSignalsProvider();
  public static final Pool pool = new Pool(2);
  public static final AdSignalsProvider ALT_INSTANCE = new AdSignalsProvider();
  public static final Marker CONDITION_FALSE = new Marker("CONDITION_FALSE");

  @Override
  public Object apply(Object value) {
    // Both the cast and toString(2) can fail; each failure is rethrown unchanged, with no
    // wrapping.
    try {
      JSONObject object = (JSONObject) value;
      zze.zza("Ad request signals:");
      // toString(2) indents nested members by two spaces per level, so the logged form spans
      // several lines.
      zze.zza(object.toString(2));
      return object;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public Object convert(JSONObject object) {
    // Uses the compact toString() form, not the indented one, encoded with the shared charset; for
    // {"a":1} the stream holds the bytes of {"a":1}.
    return new ByteArrayInputStream(object.toString().getBytes(StreamEncoding.charset));
  }

  @Override
  public void onBannerAdLoaded() {
    AdLog.log("banner loaded.");
  }

  @Override
  public void onBannerAdFailedToLoad() {
    AdLog.log(
        "banner failed to load : The Ad list is empty ! please check your json file."
    );
  }

  @Override
  public void onBannerAdClicked() {
    AdLog.log("banner clicked.");
  }

  @Override
  public Object create() {
    // The TreeSet uses natural ordering, so elements added to it must be mutually Comparable.
    return new TreeSet<>();
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
