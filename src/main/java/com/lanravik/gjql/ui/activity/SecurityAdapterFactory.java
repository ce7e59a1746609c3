/*
 * A zero-argument function object whose every invoke builds a new SecurityAdapter; the shared
 * INSTANCE can be passed wherever a Function0 of SecurityAdapter is expected.
 */
package com.lanravik.gjql.ui.activity;

import app.adapter.SecurityAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecurityAdapterFactory extends Lambda<SecurityAdapter> implements Function0<SecurityAdapter> {
  public static final SecurityAdapterFactory INSTANCE = new SecurityAdapterFactory();

  public SecurityAdapterFactory() {
    // Arity 0 matches Function0.
    super(0);
  }

  @Override
  public final SecurityAdapter invoke() {
    return new SecurityAdapter();
  }
}
