/*
 * Parcelable result that says whether a section needs refreshing and, optionally, which section
 * type; Parcelize generates the parcel code.
 */
package org.evlazo.academy.presentation.learning

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyLearningNavigationResult(
    val isSectionRefreshRequired: Boolean,
    val typeOfSection: String?
) : Parcelable {

}
