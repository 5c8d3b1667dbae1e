/*
 * A list item holding an id and a title that Android can pass in a Parcel: writeToParcel writes
 * the id and then the title, and CREATOR reads them back in that same order.
 */
package org.evlazo.academy.domain.model.constants

import android.os.Parcel
import android.os.Parcelable
import org.evlazo.academy.presentation._common.ListScreenData

data class LocalConstantModel(
    override val id: String,
    override val title: String,
) : ListScreenData(id, title) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<LocalConstantModel> {
        override fun createFromParcel(parcel: Parcel): LocalConstantModel {
            // The non-null assertions hold because writeToParcel always writes two non-null
            // strings; reordering either side would swap the id and the title.
            return LocalConstantModel(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LocalConstantModel?> {
            return arrayOfNulls(size)
        }
    }
}
