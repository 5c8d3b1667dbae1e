/*
 * Holds an id, title and validity flag as list-screen data, converts them to a local database
 * entity, and makes them Parcelable by hand.
 */
package org.evlazo.academy.domain.model.constants

import android.os.Parcel
import android.os.Parcelable
import org.evlazo.academy.data.local.entity.ConstantEntity
import org.evlazo.academy.presentation._common.ListScreenData

data class ConstantModel(override val id: String,
                         override val title: String,
                         override val isValid: Boolean = false) : ListScreenData(id, title, isValid) {
    fun toEntity(): ConstantEntity = ConstantEntity(id, title, isValid)

    constructor() : this("", "", false)

    /**
     * Writes the fields in the same order that createFromParcel reads them, with the Boolean
     * stored as 1 or 0; reordering either side breaks the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(id)
        writeString(title)
        writeInt(if (isValid) 1 else 0)
    }

    class Creator : Parcelable.Creator<ConstantModel> {
        /**
         * Both strings are forced non-null, so a null read from the parcel throws.
         */
        override fun createFromParcel(parcel: Parcel): ConstantModel =
            ConstantModel(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)

        override fun newArray(size: Int): Array<ConstantModel?> =
            arrayOfNulls(size)
    }

    companion object {
        /**
         * Android finds a Parcelable's creator through this static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ConstantModel> = Creator()
    }
}
