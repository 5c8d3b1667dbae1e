/*
 * Declares a read-only data list of ConstantResponse items that every subclass must supply.
 */
package org.evlazo.academy.data.network.response.constants

public abstract class MainConstantResponse {
    abstract val data: List<ConstantResponse>
}
