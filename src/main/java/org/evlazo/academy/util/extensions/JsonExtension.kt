/*
 * Shares one Moshi instance with Kotlin reflection support; toJson serializes a value through an
 * adapter for its full reified type, generic arguments included.
 */
package org.evlazo.academy.util.extensions

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

val moshi: Moshi = Moshi.Builder()
    .add(KotlinJsonAdapterFactory())
    .build()

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> T.toJson(): String = moshi.adapter<T>(typeOf<T>().javaType).toJson(this)
