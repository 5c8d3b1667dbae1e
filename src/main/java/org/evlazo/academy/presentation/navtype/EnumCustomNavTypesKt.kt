/*
 * Exposes a Compose Destinations nav type so CourseStatus enum values can be passed as navigation
 * arguments.
 */
@file:JvmName("EnumCustomNavTypesKt")

package org.evlazo.academy.presentation.navtype

import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType

import org.evlazo.academy.presentation._common.data.CourseStatus

val courseStatusEnumNavType = DestinationsEnumNavType(CourseStatus::class.java)
