/*
 * Same factory shape as the thumbs-down one: each call yields a separate mutable Boolean state
 * that starts at false.
 */
package org.evlazo.academy.presentation.cognity.presentation.componemts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ThumbUpReactionStateInit : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
