package org.evlazo.academy.data.repository

import org.evlazo.academy.data.network.response.VleNewUserResponse
import org.evlazo.academy.domain.model.courseStructure.VleNewUserModel

/**
 * This response has no envelope, so the whole object converts directly.
 */
suspend fun mapVleNewUser(response: VleNewUserResponse): VleNewUserModel {
    return response.toDomainModel()
}
