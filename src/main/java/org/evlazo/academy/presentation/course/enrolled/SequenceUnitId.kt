/*
 * Parcelable pair of sequence and unit ids; @Parcelize generates its serialization.
 */
package org.evlazo.academy.presentation.course.enrolled

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SequenceUnitId(val sequenceId: String, val unitId: String) : Parcelable
