/*
 * Supplies the initializer for the activity's view model Lazy. Each invoke builds a new
 * CleanMoreViewModel, and the Lazy calls it only once, so the activity keeps one instance; the
 * shared INSTANCE holds no state.
 */
package com.lanravik.gjql.ui.activity;

import com.lanravik.gjql.model.viewmodel.CleanMoreViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactory extends Lambda<CleanMoreViewModel> implements Function0<CleanMoreViewModel> {
  public static final ViewModelFactory INSTANCE = new ViewModelFactory();

  public ViewModelFactory() {
    super(0);
  }

  @Override
  public final CleanMoreViewModel invoke() {
    return new CleanMoreViewModel();
  }
}
