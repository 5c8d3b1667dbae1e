/*
 * Holds one discussion post, passing its author, body and creation fields up to DiscussionMain and
 * adding mutable vote and comment counters. The color getters pick a tint from the title length.
 * writeToParcel and the nested Creator flatten and rebuild the post in one fixed field order, and
 * CREATOR exposes that Creator.
 */
package org.evlazo.academy.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.graphics.Color
import java.util.Date
import org.evlazo.academy.domain.model.discussion.DiscussionMain
import org.evlazo.academy.presentation._common.ui.*

data class DiscussionPostModel(
    val id: String,
    val title: String,
    override val authorName: String,
    override val authorPicture: String,
    override val authorRole: String,
    var voteCount: Int,
    var userVoted: Boolean,
    override val body: String,
    var commentCount: Int,
    override val createdAt: Date,
    val updatedAt: Date,
) : DiscussionMain(body, authorName, authorRole, authorPicture, createdAt) {

    fun getDarkColor(): Color {
        val colors = listOf(
            ExtraAlpha99,
            ExtraBeta99,
            ExtraGamma99,
            ExtraDelta99,
            ExtraEpsilon99,
            ExtraZeta99,
            ExtraEta99
        )
        // Divides the title length by seven and truncates, so a 20-character title gives 2.857,
        // index 2 (ExtraGamma99). Titles of 49 or more characters overshoot the list and fall back
        // to the first color.
        return colors.getOrNull((title.length / colors.size.toDouble()).toInt())
            ?: colors.first()
    }

    fun getLightColor(): Color {
        val colors = listOf(
            ExtraAlpha95,
            ExtraBeta95,
            ExtraGamma95,
            ExtraDelta95,
            ExtraEpsilon95,
            ExtraZeta95,
            ExtraEta95
        )
        // The conversion applies to the size before dividing, so this is integer division by seven
        // with the same index as getDarkColor, e.g. 20 / 7 = 2.
        return colors.getOrNull(title.length / colors.size.toDouble().toInt())
            ?: colors.first()
    }

    // A Parcel holds values by position, so this write order must match the reads in
    // Creator.createFromParcel exactly.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(authorName)
        parcel.writeString(authorPicture)
        parcel.writeString(authorRole)
        parcel.writeInt(voteCount)
        parcel.writeInt(if (userVoted) 1 else 0)
        parcel.writeString(body)
        parcel.writeInt(commentCount)
        // Dates travel as Serializable and are cast back to Date when read.
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
    }

    class Creator : Parcelable.Creator<DiscussionPostModel> {
        override fun createFromParcel(parcel: Parcel): DiscussionPostModel {
            return DiscussionPostModel(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                authorName = parcel.readString()!!,
                authorPicture = parcel.readString()!!,
                authorRole = parcel.readString()!!,
                voteCount = parcel.readInt(),
                userVoted = parcel.readInt() != 0,
                body = parcel.readString()!!,
                commentCount = parcel.readInt(),
                createdAt = parcel.readSerializable() as Date,
                updatedAt = parcel.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<DiscussionPostModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscussionPostModel> = Creator()
    }
}
