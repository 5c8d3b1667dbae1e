/*
 * Renders one chat message, picking its layout from who sent it and which MessageModel subtype it
 * is. User text goes through MarkdownTextScreen as an end-aligned gradient bubble, followed by the
 * timestamp. Bot messages get a light bubble plus, by subtype, quick-reply chips, a sideways
 * course carousel or a thumbs reaction pill. A tapped chip or reaction first has its
 * isClickableItem or isReactionClickableItem flag set to true and is then handed to
 * onQuickReplySelected. Those flags decide on later compositions whether controls still show or
 * look chosen, while links and course cards go straight to onLinkClicked and onCarouselSelected.
 */
package org.evlazo.academy.presentation.cognity.presentation.componemts

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dev.jeziellago.compose.markdowntext.MarkdownText
import kotlinx.coroutines.launch
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.core.designsystem.util.LocalSeventyFivePercentScreenWidth
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._common.ui.blue01
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.gray250
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._common.ui.purple
import org.evlazo.academy.presentation.cognity.domain.model.CourseCarouselModel
import org.evlazo.academy.presentation.cognity.domain.model.MessageModel
import org.evlazo.academy.presentation.cognity.domain.model.QuickReplyModel
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Every callback defaults to a no-op, so a caller that passes none still gets chips and reactions
 * that set their model flags when tapped but notify nobody.
 */
@Composable
fun MessageItem(
    message: MessageModel,
    onQuickReplySelected: (QuickReplyModel) -> Unit = {},
    onCarouselSelected: (CourseCarouselModel) -> Unit = {},
    onLinkClicked: (String) -> Unit = {},
) {
    // Scoping to message lets the body read text, isSentByUser, sentAt and the subtype fields
    // directly; this@with is the message itself, which the type checks in the when below test.
    with(message) {
        val shape = RoundedCornerShape(8.dp)
        // Light fill shared by every bot text bubble; the user bubble uses the gradient modifier
        // instead.
        val bgModifier =
            Modifier.background(color = blue01, shape = shape)
        // Read once from a composition local and reused, so bubbles, chips and the reaction row
        // all share the same maximum width.
        val seventyFivePercentScreenWidth = LocalSeventyFivePercentScreenWidth.current
        // Purple-to-blue gradient with the same 8dp rounding and width cap; it is passed only to
        // MarkdownTextScreen, which draws user text on it.
        val withCognityBGModifier = Modifier
            .background(
                brush = Brush.horizontalGradient(listOf(purple, blue500)),
                shape = shape
            )
            .widthIn(max = seventyFivePercentScreenWidth)

        // Width cap alone, later chained before bgModifier and padding(8.dp), so the padding falls
        // inside the coloured area and the text never touches the bubble edge.
        val textModifier = Modifier
            .widthIn(max = seventyFivePercentScreenWidth)
        // Scope tied to this item's composition, used only by the reaction buttons to run the flag
        // update and callback; running work is cancelled when the item leaves composition.
        val coroutine = rememberCoroutineScope()

        Column {
            // Draws the user's own text first; for a bot message it emits at most an empty
            // full-width row, because bot text is drawn inside the matching branch below.
            MarkdownTextScreen(
                model = this@with,
                modifier = withCognityBGModifier,
                onLinkClicked = onLinkClicked
            )

            // Branches are tried in order and the first match wins, so isSentByUser is checked
            // before any subtype: a user-sent quick reply or carousel shows only its timestamp,
            // never chips or cards.
            when {
                isSentByUser -> {
                    // End-aligned grey timestamp under the user bubble; bot messages never show
                    // sentAt.
                    Text(
                        text = sentAt,
                        modifier = Modifier
                            .fillMaxWidth(),
                        style = AcademyTextStyles.textStyleBodyRegular(
                            textAlign = TextAlign.End,
                            color = gray410
                        )
                    )
                }

                // Internal quick replies: the bot bubble plus a set of chips that, unlike the Url
                // branch, vanish as a whole once any chip is flagged.
                this@with is MessageModel.QuickReply.Internal -> {
                    MarkdownText(
                        text,
                        modifier = Modifier.then(textModifier)
                            .then(bgModifier)
                            .padding(8.dp),
                        color = Color.Black,
                        linkColor = Color.Blue,
                        onLinkClicked = onLinkClicked,
                        style = AcademyTextStyles.textStyleBodyRegular()
                    )
                    // Layout is chosen from titles: if any title contains the thumbs-up character
                    // anywhere, e.g. "👍 Helpful", all replies go in one row; otherwise they stack
                    // in a column.
                    if ((message as MessageModel.QuickReply).quickReplies.any { it.title.contains("👍") }) {
                        // Reaction replies are laid out side by side
                        Row(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .widthIn(max = seventyFivePercentScreenWidth)
                                .background(
                                    color = blue01,
                                    shape = RoundedCornerShape(5.dp)
                                ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Chips render only while no reply carries isClickableItem; a tap sets
                            // that flag, so from the next composition on the row is empty and the
                            // user answers once. Each chip gets the same weight, so two replies
                            // take half the row each.
                            if (!(message as MessageModel.QuickReply).quickReplies.any { it.isClickableItem }) {
                                (message as MessageModel.QuickReply).quickReplies.forEach { model ->
                                    Box(
                                        contentAlignment = Alignment.TopStart,
                                        modifier = Modifier
                                            .padding(8.dp)
                                            .weight(0.3f)
                                            .shadow(
                                                if (model.isClickableItem) 8.dp else 0.dp,
                                                shape = RoundedCornerShape(50.dp),
                                                clip = false
                                            )
                                            .clip(RoundedCornerShape(50.dp))
                                            .background(color = if (model.isClickableItem) Color.White else blue01)
                                            .border(
                                                1.dp,
                                                brush = Brush.horizontalGradient(
                                                    if (model.isClickableItem) listOf(
                                                        purple,
                                                        blue500
                                                    ) else listOf(gray700, gray700)
                                                ),
                                                shape = RoundedCornerShape(50.dp)
                                            )
                                            .customRippleEffect(onClick = {
                                                model.isClickableItem = true
                                                onQuickReplySelected(model)
                                            })
                                            .padding(horizontal = 10.dp, vertical = 8.dp),
                                    ) {
                                        // Title is centred in the pill; its colour and gradient
                                        // brush follow the same isClickableItem flag as the pill's
                                        // border and background.
                                        Text(
                                            text = model.title,
                                            modifier = Modifier.align(Alignment.Center),
                                            color = if (model.isClickableItem) blue500 else gray700,
                                            textAlign = TextAlign.Center,
                                            style = AcademyTextStyles.cognityTextStyle(
                                                brush = Brush.horizontalGradient(
                                                    if (model.isClickableItem) listOf(
                                                        purple,
                                                        blue500
                                                    ) else listOf(gray700, gray700)
                                                )
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // Column layout for replies without a thumbs-up title: one full-width pill
                        // per reply, stacked from the top and centred horizontally.
                        Column(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .background(
                                    color = blue01,
                                    shape = RoundedCornerShape(5.dp)
                                ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Same answer-once rule as the row layout: as soon as one reply is
                            // flagged, no chip in this column is drawn on later compositions.
                            if (!(message as MessageModel.QuickReply).quickReplies.any { it.isClickableItem }) {
                                (message as MessageModel.QuickReply).quickReplies.forEach { model ->
                                    Box(
                                        contentAlignment = Alignment.TopStart,
                                        modifier = Modifier.widthIn(max = seventyFivePercentScreenWidth)
                                            .padding(8.dp)
                                            .shadow(
                                                if (model.isClickableItem) 8.dp else 0.dp,
                                                shape = RoundedCornerShape(50.dp),
                                                clip = false
                                            )
                                            .clip(RoundedCornerShape(50.dp))
                                            .background(color = if (model.isClickableItem) Color.White else blue01)
                                            .border(
                                                1.dp,
                                                brush = Brush.horizontalGradient(
                                                    if (model.isClickableItem) listOf(
                                                        purple,
                                                        blue500
                                                    ) else listOf(gray700, gray700)
                                                ),
                                                shape = RoundedCornerShape(50.dp)
                                            )
                                            .fillMaxWidth()
                                            .customRippleEffect(onClick = {
                                                model.isClickableItem = true
                                                onQuickReplySelected(model)
                                            })
                                            .padding(horizontal = 10.dp, vertical = 8.dp),
                                    ) {
                                        // Same centred title as the row variant; only the
                                        // container and fillMaxWidth differ.
                                        Text(
                                            text = model.title,
                                            modifier = Modifier.align(Alignment.Center),
                                            color = if (model.isClickableItem) blue500 else gray700,
                                            textAlign = TextAlign.Center,
                                            style = AcademyTextStyles.cognityTextStyle(
                                                brush = Brush.horizontalGradient(
                                                    if (model.isClickableItem) listOf(
                                                        purple,
                                                        blue500
                                                    ) else listOf(gray700, gray700)
                                                )
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // Url quick replies keep every chip on screen after a tap; the tapped one turns
                // white with an 8dp shadow and a purple-to-blue border and text, so it stays
                // visibly chosen.
                this@with is MessageModel.QuickReply.Url -> {
                    MarkdownText(
                        text,
                        modifier = Modifier.then(textModifier)
                            .then(bgModifier)
                            .padding(8.dp),
                        color = Color.Black,
                        linkColor = Color.Blue,
                        onLinkClicked = onLinkClicked,
                        style = AcademyTextStyles.textStyleBodyRegular()
                    )
                    // No isClickableItem guard here, so each reply in quickReplies gets a chip on
                    // every composition; an empty list leaves only the empty light-blue column.
                    Column(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .background(
                                color = blue01,
                                shape = RoundedCornerShape(5.dp)
                            ),

                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        (message as MessageModel.QuickReply).quickReplies.forEach { model ->
                            Box(
                                contentAlignment = Alignment.TopStart,
                                modifier = Modifier.widthIn(max = seventyFivePercentScreenWidth)
                                    .padding(8.dp)
                                    .shadow(
                                        if (model.isClickableItem) 8.dp else 0.dp,
                                        shape = RoundedCornerShape(50.dp),
                                        clip = false
                                    )
                                    .clip(RoundedCornerShape(50.dp))
                                    .background(color = if (model.isClickableItem) Color.White else blue01)
                                    .border(
                                        1.dp,
                                        brush = Brush.horizontalGradient(
                                            if (model.isClickableItem) listOf(
                                                purple,
                                                blue500
                                            ) else listOf(gray700, gray700)
                                        ),
                                        shape = RoundedCornerShape(50.dp)
                                    )
                                    .fillMaxWidth()
                                    .customRippleEffect(onClick = {
                                        model.isClickableItem = true
                                        onQuickReplySelected(model)
                                    })
                                    .padding(horizontal = 10.dp, vertical = 8.dp)
                            ) {
                                // Colour and gradient are chosen per chip from that chip's own
                                // flag, so the look of one chip does not depend on the others.
                                Text(
                                    text = model.title,
                                    modifier = Modifier.align(Alignment.Center),
                                    color = if (model.isClickableItem) blue500 else gray700,
                                    textAlign = TextAlign.Center,
                                    style = AcademyTextStyles.cognityTextStyle(
                                        brush = Brush.horizontalGradient(
                                            if (model.isClickableItem) listOf(
                                                purple,
                                                blue500
                                            ) else listOf(gray700, gray700)
                                        )
                                    )
                                )
                            }
                        }
                    }
                }

                // Course carousel: the bot bubble followed by a horizontally scrolling row of
                // course cards.
                this@with is MessageModel.CourseCarousel -> {
                    MarkdownText(
                        text,
                        modifier = Modifier.then(textModifier)
                            .then(bgModifier)
                            .padding(8.dp),
                        color = Color.Black,
                        linkColor = Color.Blue,
                        onLinkClicked = onLinkClicked,
                        style = AcademyTextStyles.textStyleBodyRegular()
                    )
                    // LazyRow composes only the cards in view, spaced 16dp apart, so a long course
                    // list scrolls sideways without laying out every entry at once.
                    LazyRow(
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The lambda parameter shadows the message's course list, so inside it
                        // course is the single CourseCarouselModel for this card.
                        items(course) { course ->
                            Box(
                                contentAlignment = Alignment.TopStart,
                                modifier = Modifier.clickable { onCarouselSelected(course) }
                            ) {
                                // A card shows only the course text; the whole box calls
                                // onCarouselSelected with that course and sets no flag, so cards
                                // stay tappable any number of times.
                                Text(course.text)
                            }
                        }
                    }
                }

                else -> {
                    // This covers every other bot message. Its text bubble is always drawn; the
                    // reaction pill only when the reaction list is non-empty.
                    run {
                        // Wraps its content and adds 8dp below, leaving room for the reaction pill
                        // that is pulled up over the bubble's lower corner.
                        Column(
                            modifier = Modifier
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .padding(bottom = 8.dp),

                            horizontalAlignment = Alignment.Start
                        ) {
                            // Bot text in the light bubble, pinned to the start edge of the
                            // column.
                            MarkdownText(
                                text,
                                modifier = Modifier.then(textModifier)
                                    .then(bgModifier)
                                    .align(Alignment.Start)
                                    .padding(8.dp),
                                color = Color.Black,
                                linkColor = Color.Blue,
                                onLinkClicked = onLinkClicked,
                                style = AcademyTextStyles.textStyleBodyRegular()

                            )
                            // Reaction models come from sentByUserReactionModel; the two buttons
                            // below find theirs by exact emoji title.
                            val reactionItems = sentByUserReactionModel
                            // True once any reaction has been flagged; that hides the whole pill
                            // below, so each message takes at most one reaction.
                            val reactionClickableItem =
                                reactionItems.any { it.isReactionClickableItem }
                            // Saved states survive recomposition and configuration change, but
                            // they are overwritten from the model flags whenever the matching
                            // model exists, so the model drives the icon.
                            var thumbDownSelected by rememberSaveable {
                                mutableStateOf(
                                    false
                                )
                            }
                            var thumbUpSelected by rememberSaveable {
                                mutableStateOf(
                                    false
                                )
                            }
                            // The pill shows only for a non-empty list with nothing flagged. For
                            // example, 👎 and 👍 both unflagged show both buttons; after either is
                            // tapped and the item recomposes, reactionClickableItem is true and
                            // the pill is gone.
                            if (reactionItems.isNotEmpty() && !reactionClickableItem) {
                                // End-aligned and offset 4dp left and up, so the pill overlaps the
                                // lower end corner of the bubble.
                                Box(
                                    modifier = Modifier.align(Alignment.End)
                                        .offset(x = (-4).dp, y = (-4).dp)
                                ) {
                                    // White, 32dp-high pill with a 2dp shadow; children are spaced
                                    // 16dp apart and packed toward the end.
                                    Row(
                                        modifier = Modifier
                                            .wrapContentWidth()
                                            .height(32.dp)
                                            .shadow(
                                                2.dp,
                                                shape = RoundedCornerShape(50.dp),
                                                clip = false
                                            )
                                            .background(
                                                color = Color.White,
                                                shape = RoundedCornerShape(50.dp)
                                            )
                                            .padding(start = 8.dp, end = 8.dp),
                                        horizontalArrangement = Arrangement.spacedBy(
                                            16.dp,
                                            Alignment.End
                                        ),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // Matched by exact title, so a title with extra
                                        // characters, e.g. "👎 No", is not found; thumbsDown is
                                        // then null and its button does nothing when tapped.
                                        var thumbsDown = reactionItems.find { it.title == "👎" }
                                        // Syncs the saved state from the model flag during
                                        // composition; with no model the saved value keeps
                                        // whatever it held.
                                        thumbsDown?.isReactionClickableItem?.let {
                                            thumbDownSelected = it
                                        }
                                        // A 24dp button whose handler runs in the item's coroutine
                                        // scope rather than directly in the click callback.
                                        IconButton(
                                            onClick = {
                                                coroutine.launch {
                                                    // Flags the model first so later compositions treat
                                                    // the message as answered, then passes it to the
                                                    // caller, then reads the flag back for the icon.
                                                    thumbsDown?.let {
                                                        it.isReactionClickableItem = true
                                                        onQuickReplySelected(it)
                                                        // True at this point because the flag was just set;
                                                        // assigning the state is what makes the icon
                                                        // recompose as filled.
                                                        thumbDownSelected =
                                                            it.isReactionClickableItem == true
                                                    }
                                                }
                                            },
                                            modifier = Modifier.size(24.dp)
                                        ) {
                                            // Switches between outline and filled drawables;
                                            // Color.Unspecified leaves the drawable's own colours
                                            // untinted.
                                            Icon(
                                                painter = painterResource(id = if (thumbDownSelected) AcademyIcon.thumpDownFiled else AcademyIcon.thumpDown),
                                                contentDescription = "Thumbs down",
                                                tint = Color.Unspecified
                                            )
                                        }

                                        // Divider between the two reactions
                                        Box(
                                            modifier = Modifier
                                                .width(1.dp)
                                                .height(20.dp)
                                                .background(gray250)
                                        )

                                        // Same exact-title lookup as thumbs down; if no model is
                                        // titled "👍", this button stays inert.
                                        var thumbsUp = reactionItems.find { it.title == "👍" }
                                        // Same composition-time sync as above, keeping
                                        // thumbUpSelected in line with the model flag whenever
                                        // that model exists.
                                        thumbsUp?.isReactionClickableItem?.let { thumbUpSelected = it }
                                        IconButton(
                                            onClick = {
                                                thumbsUp?.let {
                                                    // Unlike thumbs down, the null check runs before
                                                    // launch, so no coroutine starts without a thumbs-up
                                                    // model; the steps inside match the thumbs-down
                                                    // handler.
                                                    coroutine.launch {
                                                        it.isReactionClickableItem = true
                                                        onQuickReplySelected(it)
                                                        thumbUpSelected =
                                                            it.isReactionClickableItem == true
                                                    }
                                                }
                                            },
                                            modifier = Modifier.size(24.dp)
                                        ) {
                                            // Shows the filled icon only while thumbUpSelected is
                                            // true. That state comes either from the model flag or
                                            // from the read-back after a tap.
                                            Icon(
                                                painter = painterResource(
                                                    id = if (thumbUpSelected) AcademyIcon.thumpUpFilled else AcademyIcon.thumpUp,
                                                ),
                                                contentDescription = "Thumbs up",
                                                tint = Color.Unspecified,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws user-sent text only, as a white markdown bubble on the caller's gradient at the end of a
 * full-width row. Bot text is left to MessageItem's branches. linkColor and style default to blue
 * and the body style, and MessageItem overrides neither.
 */
@Composable
private fun MarkdownTextScreen(
    model: MessageModel,
    modifier: Modifier,
    linkColor: Color = Color.Blue,
    style: TextStyle = AcademyTextStyles.textStyleBodyRegular(),
    onLinkClicked: (String) -> Unit,
) {

    // Blank or whitespace-only text emits nothing, so a user message without text shows only its
    // timestamp.
    if (model.text.isNotBlank()) {
        // Arrangement depends on the sender, but only the user case ever gets a child; for a bot
        // message this row stays empty.
        Row(
            horizontalArrangement = if (model.isSentByUser) Arrangement.End else Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            with(model) {
                // The caller's modifier supplies the gradient and width cap; the 8dp padding added
                // after it keeps the text inside the gradient.
                if (isSentByUser) {
                    MarkdownText(
                        text,
                        modifier = modifier.padding(8.dp),
                        color = Color.White,
                        linkColor = linkColor,
                        onLinkClicked = onLinkClicked,
                        style = style
                    )
                }
            }
        }
    }
}

/**
 * User-sent preview: the gradient bubble at the end edge with its link in blue, then the
 * end-aligned timestamp below.
 */
@Preview
@Composable
private fun MessageItemPrev() {
    WHOAcademyTheme {
        MessageItem(
            message = MessageModel.Text(
                text = "Welcome to Sample Learning Hub.\nWe make free, open access, and award-winning courses for the global public health workforce.\nLearn more about our different courses at [courses.example/our-learning](https://courses.example/our-learning)",
                isSentByUser = true,
                sentAt = "16:37:14",
                sentByUserReactionModel = listOf()
            )
        )
    }
}

/**
 * Preview of a plain-text bot message. It goes through the fallback branch, which draws the
 * reaction pill only when reactions are present.
 */
@Preview
@Composable
private fun MessageItemBotPrev() {
    WHOAcademyTheme {
        // With isSentByUser false, no timestamp is drawn and MarkdownTextScreen adds only an empty
        // row; the text appears in the light fallback bubble.
        MessageItem(
            message = MessageModel.Text(
                text = "Welcome to Sample Learning Hub.\nWe make free, open access, and award-winning courses for the global public health workforce.\nLearn more about our different courses at [courses.example/our-learning](https://courses.example/our-learning)",
                isSentByUser = false,
                sentAt = "16:37:14",
                sentByUserReactionModel = listOf()
            )
        )
    }
}
