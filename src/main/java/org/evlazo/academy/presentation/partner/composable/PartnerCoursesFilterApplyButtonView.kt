/*
 * Draws a full-width apply button that calls callApply on each click. The outer box is 60 dp tall
 * with 16 dp of bottom padding, leaving the button 44 dp of height.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PartnerCoursesFilterApplyButtonView(callApply: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(bottom = 16.dp)
    ) {
        // fillMaxSize fills the box's space inside its padding, so the button is 44 dp tall (60 −
        // 16).
        Button(
            onClick = {
                callApply()
            },
            modifier = Modifier.fillMaxSize(),
            shape = RoundedCornerShape(20.dp)
        ) {
            Text(text = "Apply")
        }
    }
}
