/*
 * Draws the apply button's label from a string resource in the small button text style: white when
 * enabled, gray410 when disabled.
 */
package org.evlazo.academy.presentation._common.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.util.AcademyTextStyles

internal class ApplyButtonText(
    private val primaryTextId: Int,
    private val isEnableApplyButton: Boolean
) {

    /**
     * Being a RowScope extension, it can only be called where a RowScope receiver exists, such as
     * a button's content lambda.
     */
    @Composable
    fun RowScope.invoke() {
        Text(
            text = stringResource(id = primaryTextId),
            color =
            if (isEnableApplyButton) Color.White else gray410,
            style = AcademyTextStyles.textStyleButtonSmall()
        )
    }

}
