/*
 * Shares one nav type instance for DiscussionResponseModel, built with the library's default
 * Parcelable route serializer for that class.
 */
@file:JvmName("DiscussionResponseModelNavTypeKt")

package org.evlazo.academy.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

import org.evlazo.academy.domain.model.discussion.DiscussionResponseModel

val discussionResponseModelNavType =
    DiscussionResponseModelNavType(DefaultParcelableNavTypeSerializer(DiscussionResponseModel::class.java))
