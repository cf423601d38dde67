// Stand-in for the Audience Network ad that its listener is told about.
package com.facebook.ads;

public interface Ad {
    boolean isAdInvalidated();
}
