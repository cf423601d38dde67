package com.seltatix.charactermod;

import logs.AdLog;

import promote.InitCallback;

public final class AdsManager {
  /** The callback handed to the promo SDK at initialisation: it logs a failed initialisation. */
  public static final class InitHandler implements InitCallback {
    public void onInitializeFailed(String error) {
      AdLog.log("AppPromote onInitializeFailed : " + error);
    }
  }
}
