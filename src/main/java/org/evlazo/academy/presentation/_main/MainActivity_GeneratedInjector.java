/*
 * Declares the one method that fills a MainActivity's injected members.
 */
package org.evlazo.academy.presentation._main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
