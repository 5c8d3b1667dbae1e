package org.evlazo.academy.presentation._common.composable

import androidx.compose.runtime.Composable

//VARIANT: singletons
internal val whoModalBottomSheetComposableLambda1: @Composable () -> Unit = {}

//VARIANT: singletons
internal val whoModalBottomSheetComposableLambda2: @Composable () -> Unit = {}
