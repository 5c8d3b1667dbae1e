/*
 * Extends DestinationSpec as an interface, passing its type parameter T through unchanged.
 */
package org.evlazo.academy.presentation.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

interface TypedDestination<T> : DestinationSpec<T>
