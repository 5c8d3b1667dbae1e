/*
 * Defines the extra learning sections, each pairing a drawable icon id with a string title id for
 * display.
 */
package org.evlazo.academy.presentation.learning

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon

/**
 * The annotations let lint check that each argument is the right resource kind; ordinal and
 * entries order follow declaration order, so Downloads comes first.
 */
enum class MoreLearningSectionsItemType(@DrawableRes val iconId: Int, @StringRes val titleId: Int) {
    Downloads(
        iconId = AcademyIcon.cloudLearningDownload,
        titleId = R.string.my_learning_section_downloads
    ),
    Archived(
        iconId = AcademyIcon.archivedFolder,
        titleId = R.string.my_learning_section_archived
    );
}
