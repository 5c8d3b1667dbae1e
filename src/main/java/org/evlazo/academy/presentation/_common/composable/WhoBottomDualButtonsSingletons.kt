package org.evlazo.academy.presentation._common.composable

import androidx.compose.runtime.Composable

//VARIANT: singletons
internal val whoBottomDualButtonsLambda: @Composable () -> Unit = { WhoBottomDualButtons(onNegative = {  }, onPositive = {  }) }
