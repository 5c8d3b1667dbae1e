/*
 * Text click handler whose body is empty; the string is ignored.
 */
package org.evlazo.academy.presentation.cognity.presentation.componemts

object MessageItemStringClick : (String) -> Unit {
    override fun invoke(text: String) {

    }
}
