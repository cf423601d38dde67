// Stand-in for an SDK helper that names a merge mode by its number.
package com.ironsource.mediationsdk;

public final class c0_2 {
  private static final String[] NAMES = {"MERGE", "ADD", "SUBTRACT", "INTERSECT", "EXCLUDE_INTERSECTIONS"};

  public static String b(int mode) {
    return NAMES[mode - 1];
  }
}
