/*
 * Lists the two snackbar variants that the achievement state can record.
 */
package org.evlazo.academy.presentation.learning.achievements.list.data

enum class SnackBarType {
    AWARDS,
    EXPIRED
}
