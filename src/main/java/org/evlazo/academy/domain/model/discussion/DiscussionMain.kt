/*
 * Shared fields of a discussion post, made Parcelable by @Parcelize; every property is open so
 * subclasses can override it.
 */
package org.evlazo.academy.domain.model.discussion

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
open class DiscussionMain(
    open val body: String,
    open val authorName: String,
    open val authorRole: String,
    open val authorPicture: String,
    open val createdAt: Date,
): Parcelable
