/*
 * Draws the clear-all button's label from a string resource in the small button text style:
 * blue700 when enabled, gray410 when disabled.
 */
package org.evlazo.academy.presentation._common.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.util.AcademyTextStyles

internal class ClearAllButtonText(
    private val secondaryTextId: Int,
    private val isEnableClearAllButton: Boolean
) {
    /**
     * The RowScope receiver limits calls to Row-scoped content, such as a button's content lambda.
     */
    @Composable
    fun RowScope.invoke() {
        Text(
            text = stringResource(id = secondaryTextId),
            color =
            if (isEnableClearAllButton) blue700 else gray410,
            style = AcademyTextStyles.textStyleButtonSmall()
        )
    }

}
