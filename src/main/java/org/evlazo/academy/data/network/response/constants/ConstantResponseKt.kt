/*
 * Maps responses to domain models: a constant's Int id becomes a string and lang is dropped, while
 * languages keep both code and language.
 */
@file:JvmName("ConstantResponseKt")

package org.evlazo.academy.data.network.response.constants

import org.evlazo.academy.domain.model.constants.ConstantModel
import org.evlazo.academy.domain.model.constants.LanguageModel

fun ConstantResponse.toDomainModel(): ConstantModel {
    return ConstantModel(id.toString(), name, isValid)
}

fun ConstantLanguageResponse.toDomainModel(): LanguageModel {
    return LanguageModel(code, language)
}
