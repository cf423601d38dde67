// Stand-in for the Firebase SDK's instance id: keeps what it is given.
package com.google.firebase.iid;

import agent.UserAgent;

import core.AppCore;

import meta.AppMetadata;

public final class FirebaseInstanceId {
  public final AppCore app;
  public final AppMetadata metadata;
  public final UserAgent userAgent;

  public FirebaseInstanceId(AppCore app, AppMetadata metadata, UserAgent userAgent) {
    this.app = app;
    this.metadata = metadata;
    this.userAgent = userAgent;
  }
}
