/*
 * Provides one shared instance that serves three roles. It logs banner click, load and failure
 * events, builds a FirebaseInstanceId from three services looked up by class in a dependency
 * container, and creates empty OrderedMap objects on demand.
 */
package app.game;

import com.google.firebase.iid.FirebaseInstanceId;

import agent.UserAgent;

import components.InstanceCreator;

import continuations.Marker;

import core.AppCore;

import dependencies.DependencyLookup;

import factories.ObjectFactory;
import factories.OrderedMap;

import logs.AdLog;

import meta.AppMetadata;

import promote.BannerListener;

public final class AdListenerAdapter implements BannerListener, InstanceCreator, ObjectFactory {
  /**
   * A named marker object; callers compare against it by identity.
   */
  public static final Marker noDecision = new Marker("NO_DECISION");
  public static final AdListenerAdapter INSTANCE = new AdListenerAdapter();

  @Override
  public void onBannerAdClicked() {
    AdLog.log("banner clicked.");
  }

  @Override
  public void onBannerAdFailedToLoad() {
    // Every load failure logs the same fixed message, whatever the real cause was.
    AdLog.log(
        "banner failed to load : The Ad list is empty ! please check your json file."
    );
  }

  @Override
  public void onBannerAdLoaded() {
    AdLog.log("banner loaded.");
  }

  @Override
  public Object createInstanceId(DependencyLookup container) {
    // Each call builds a new FirebaseInstanceId from the container's AppCore, AppMetadata and
    // UserAgent entries.
    return new FirebaseInstanceId(
        (AppCore) container.get(AppCore.class),
        (AppMetadata) container.get(AppMetadata.class),
        (UserAgent) container.get(UserAgent.class));
  }

  @Override
  public Object create() {
    // Returns a fresh, empty map on each call, so callers never share state through it.
    return new OrderedMap<>();
  }
}
