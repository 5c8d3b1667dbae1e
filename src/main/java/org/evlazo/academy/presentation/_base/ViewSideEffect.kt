/*
 * A marker with no members; implementing it tags a type as a side effect.
 */
package org.evlazo.academy.presentation._base

interface ViewSideEffect
