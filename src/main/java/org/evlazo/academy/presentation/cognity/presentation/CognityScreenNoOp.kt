package org.evlazo.academy.presentation.cognity.presentation

/** No-op callback */
internal val CognityScreenNoOp = {}
