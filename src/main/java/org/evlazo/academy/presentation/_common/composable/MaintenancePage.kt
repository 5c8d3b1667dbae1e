/*
 * Shows one fixed drawable with a null content description, so accessibility services read no text
 * for it.
 */
package org.evlazo.academy.presentation._common.composable

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import org.evlazo.academy.R

@Composable
fun MaintenancePage() {
    Image(painter = painterResource(id = R.drawable.ic_keep_learning), contentDescription = null)
}
