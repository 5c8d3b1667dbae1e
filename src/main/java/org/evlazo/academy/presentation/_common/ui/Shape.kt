/*
 * Defines the Material corner shapes the app theme uses.
 */
package org.evlazo.academy.presentation._common.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

/**
 * Small and medium share 4dp corners, and large uses 8dp.
 */
val shapes =
  Shapes(small = RoundedCornerShape(4.dp), medium = RoundedCornerShape(4.dp), large = RoundedCornerShape(8.dp))
