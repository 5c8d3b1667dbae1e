/*
 * A singleton string callback that discards the text it receives.
 */
package org.evlazo.academy.presentation.setting.general_information

internal object PublicNameViewAction : (String) -> Unit { override fun invoke(it: String) { /** no op */ } }
