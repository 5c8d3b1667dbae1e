/*
 * SingletonC in WhoApplication_HiltComponents implements this interface, which lets the root
 * component inject a WhoApplication instance.
 */
package org.evlazo.academy.presentation._common;

public interface WhoApplication_GeneratedInjector {
  void injectWhoApplication(WhoApplication whoApplication);
}
