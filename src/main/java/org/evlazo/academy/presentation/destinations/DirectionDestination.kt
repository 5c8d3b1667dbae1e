/*
 * Base for destinations whose route carries no navigation arguments.
 */
package org.evlazo.academy.presentation.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

interface DirectionDestination : TypedDestination<Unit>, DirectionDestinationSpec
