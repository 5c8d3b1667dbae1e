/*
 * A singleton file callback that receives a file and does nothing with it.
 */
package org.evlazo.academy.presentation.setting.general_information

import java.io.File

internal object ProcessImageFileFormatAction : (File) -> Unit { override fun invoke(it: File) { /** no op */ } }
