/*
 * Base for the JSON column converters: each subclass instance builds its own Moshi with Kotlin
 * reflection support and DateAdapter.
 */
package org.evlazo.academy.data.local.converter

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

open class Converter {

    internal val moshi: Moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(DateAdapter())
            .build()
}
