/*
 * Builds the content of a lazy grid of issuer logos. When invoked with the grid scope, it adds one
 * ImageItem per logo in list order, so an empty list gives an empty grid.
 */
package org.evlazo.academy.presentation.course.credentials

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import org.evlazo.academy.domain.model.achievements.CredentialDetailModel

class IssuerLogoGridContent(
    private val logos: List<CredentialDetailModel.CourseModel.CredentialModel.IssuerLogoModel>
) : (LazyGridScope) -> Unit {

    override fun invoke(gridScope: LazyGridScope) {
        gridScope.apply {

            items(logos){ image ->
                ImageItem(image)
            }
        }
    }
}
