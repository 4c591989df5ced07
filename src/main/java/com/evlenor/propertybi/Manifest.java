package com.evlenor.propertybi;

public final class Manifest {
  /**
   * Holds permission names this package declares; other apps need the matching permission to
   * receive its push messages.
   */
  public static final class permission {
    /**
     * Permission to use JPush service
     */
    public static final String JPUSH_MESSAGE="com.evlenor.propertybi.permission.JPUSH_MESSAGE";
  }
}
