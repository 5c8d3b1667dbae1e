/*
 * Carries a DiscussionResponseModel as a Compose Destinations navigation argument in two forms: as
 * a Parcelable stored in a Bundle or SavedStateHandle, and as a route string built by the injected
 * serializer. Null is written as a fixed marker string and read back from it, so a missing model
 * still round-trips through the route.
 */
package org.evlazo.academy.presentation.navtype

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

import org.evlazo.academy.domain.model.discussion.DiscussionResponseModel

class DiscussionResponseModelNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>,
) : DestinationsNavType<DiscussionResponseModel?>() {

    override fun get(bundle: Bundle, key: String): DiscussionResponseModel? {
        return bundle.getParcelable(key)
    }

    // A null argument arrives decoded as "\u0002null\u0003" and is sent encoded as "%02null%03".
    override fun parseValue(value: String): DiscussionResponseModel? {
        return if (value == "\u0002null\u0003") null else stringSerializer.fromRouteString(value) as DiscussionResponseModel
    }

    override fun put(bundle: Bundle, key: String, value: DiscussionResponseModel?) {
        bundle.putParcelable(key, value)
    }

    override fun serializeValue(value: DiscussionResponseModel?): String {
        // Non-null values are serialized and then URL-encoded with encodeForRoute; the null marker
        // is written already in its encoded form, so it skips that step.
        return if (value == null) "%02null%03" else encodeForRoute(stringSerializer.toRouteString(value))
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): DiscussionResponseModel? {
        return savedStateHandle.get<DiscussionResponseModel>(key)
    }
}
