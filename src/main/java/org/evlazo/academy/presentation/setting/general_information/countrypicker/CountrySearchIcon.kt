package org.evlazo.academy.presentation.setting.general_information.countrypicker

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import org.evlazo.academy.core.designsystem.icon.AcademyIcon

@Composable
internal fun CountrySearchIcon() {
    // Accessibility services announce contentDescription for this image. Passing null marks
    // the image as decorative.
    Image(
        painter = painterResource(AcademyIcon.search),
        contentDescription = null
    )
}
