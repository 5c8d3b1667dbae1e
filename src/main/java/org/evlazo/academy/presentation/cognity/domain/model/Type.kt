/*
 * An enum with one entry, PlainText, so a when over it has a single branch.
 */
package org.evlazo.academy.presentation.cognity.domain.model

enum class Type {
    PlainText
}
