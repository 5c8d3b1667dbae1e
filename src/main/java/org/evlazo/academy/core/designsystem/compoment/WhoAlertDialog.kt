package org.evlazo.academy.core.designsystem.compoment

/**
 * A null callback makes dismissing a no-op instead of failing.
 */
internal fun whoAlertDialogDismissAction(onDismissAction: (() -> Unit)?): () -> Unit = { onDismissAction?.invoke() }
