package com.lanravik.gjql.ui.activity;

import app.adapter.SecurityAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ManagerFactory extends Lambda<SecurityAdapter> implements Function0<SecurityAdapter> {
  public static final ManagerFactory INSTANCE = new ManagerFactory();

  public ManagerFactory() {
    super(0);
  }

  @Override
  public final SecurityAdapter invoke() {
    return new SecurityAdapter();
  }
}
