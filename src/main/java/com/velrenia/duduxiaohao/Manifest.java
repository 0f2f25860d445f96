/*
 * Exposes the app's JPUSH_MESSAGE permission name as a string constant.
 */
package com.velrenia.duduxiaohao;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.velrenia.duduxiaohao.permission.JPUSH_MESSAGE";
  }
}
