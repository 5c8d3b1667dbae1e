/*
 * A singleton callback with no arguments whose call has no effect.
 */
package org.evlazo.academy.presentation.setting.general_information

internal object ProfileImageViewAction : () -> Unit { override fun invoke() { /** no op */ } }
