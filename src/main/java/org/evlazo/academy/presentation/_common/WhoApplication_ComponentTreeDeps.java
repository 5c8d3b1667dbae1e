/*
 * Empty marker class with no fields or methods, so it holds nothing at run time.
 */
package org.evlazo.academy.presentation._common;

public final class WhoApplication_ComponentTreeDeps {
}
