package org.evlazo.academy.presentation.teams.discussion

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Clears the semantics of the interactions section without setting any new ones.
private object TeamDiscussionInteractionsClearSemantics2 : (SemanticsPropertyReceiver) -> Unit {
   /**
    * Nothing is set on the receiver, so no properties are exposed.
    */
   override fun invoke(receiver: SemanticsPropertyReceiver) {}

}
