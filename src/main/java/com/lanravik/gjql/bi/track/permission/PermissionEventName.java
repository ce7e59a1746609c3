/*
 * Holds nine String constants for permission event names. Each is computed by StringCrypto.decrypt
 * once, when the class is first initialized, so every later read returns that same value.
 */
package com.lanravik.gjql.bi.track.permission;

import app.core.StringCrypto;

public final class PermissionEventName {
  public static final String INITIATE_APPLICATION = StringCrypto.decrypt("");

  public static final String USER_AGREE = StringCrypto.decrypt("");

  public static final String USER_ONCE_REJECTED = StringCrypto.decrypt("");

  public static final String USER_LASTING_REJECTED = StringCrypto.decrypt("");

  public static final String PERMISSION_ACCESSIBILITY = StringCrypto.decrypt("");

  public static final String PERMISSION_APP_USE = StringCrypto.decrypt("");

  public static final String PERMISSION_AUTO_START = StringCrypto.decrypt("");

  public static final String PERMISSION_OVERLAY = StringCrypto.decrypt("");

  public static final String PERMISSION_DEVICE_ADMIN = StringCrypto.decrypt("");

  /**
   * This is a single shared instance, and the private constructor prevents any other from being
   * made, though every other member is static and needs no instance.
   */
  public static final PermissionEventName INSTANCE = new PermissionEventName();

  private PermissionEventName() {
  }
}
