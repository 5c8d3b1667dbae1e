package org.evlazo.academy.presentation.learning.offline

/**
 * Maps a list index to its item's key; indexes outside the list throw.
 */
fun ItemKeyLambda(key: (Any?) -> Any, list: List<Any?>): (Int) -> Any = { idx -> key.invoke(list[idx]) }

fun ItemContentType(contentType: (Any?) -> Any?, list: List<Any?>): (Int) -> Any? = { idx -> contentType.invoke(list[idx]) }

// Every item gets the same (null) content type.
val DefaultContentType: (Any?) -> Any? = { null }
