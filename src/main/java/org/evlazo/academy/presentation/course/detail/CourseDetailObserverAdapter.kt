/*
 * Wraps a one-argument function as a lifecycle Observer that forwards each changed value to it;
 * equality and hashing go by the wrapped function, so two adapters around the same function
 * compare equal.
 */
package org.evlazo.academy.presentation.course.detail

internal class CourseDetailObserverAdapter(
    private val function: Function1<Any?, Unit>
) : androidx.lifecycle.Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
  override fun getFunctionDelegate(): kotlin.Function<*> = function

  override fun onChanged(p0: Any?) {
    function(p0)
  }

  override fun equals(other: Any?): Boolean = other is Any && other is androidx.lifecycle.Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
