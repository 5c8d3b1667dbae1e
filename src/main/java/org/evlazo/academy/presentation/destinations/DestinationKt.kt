package org.evlazo.academy.presentation.destinations
