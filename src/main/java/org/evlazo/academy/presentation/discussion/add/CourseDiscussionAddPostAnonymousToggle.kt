/*
 * Shows a switch bound to the caller's anonymous-post flag, so each toggle writes straight back
 * into that caller-owned state.
 */
package org.evlazo.academy.presentation.discussion.add

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun PostSection(
    isAnonymous: MutableState<Boolean>
) {
    Row {
        Switch(
            checked = isAnonymous.value,
            onCheckedChange = { isAnonymous.value = it }
        )
    }
}
