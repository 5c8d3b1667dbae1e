/*
 * Holds a composable lambda in a public mutable JVM field that renders a 343 dp wide
 * CertificateCard with an empty string and a no-op callback.
 */
package org.evlazo.academy.presentation.course.credentials.composable

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
public object ComposableSingletonsCertificateCardKt {
    @JvmField
    public var lambda_1: @Composable () -> Unit =
        @Composable {
            CertificateCard(
                Modifier.width(343.dp), "", {},
            )
        }
}
