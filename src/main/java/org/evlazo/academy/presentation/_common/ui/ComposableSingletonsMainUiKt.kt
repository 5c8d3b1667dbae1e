package org.evlazo.academy.presentation._common.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.evlazo.academy.presentation._common.composable.LoadingCourseCard

// Placeholder item shown in lazy lists while courses are loading
internal val loadingCourseCardItem: @Composable LazyItemScope.(index: Int) -> Unit = { _ ->
  LoadingCourseCard()
}
