package org.evlazo.academy.presentation.course.vle

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.composable.WhoRoundedButton
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.blue650
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles
import org.evlazo.academy.util.extensions.userLocaleDateFormat
import org.evlazo.academy.util.extensions.userLocaleTimeFormat

/**
 * Shows why content is locked: by an unfinished prerequisite when isReleaseDate is false, or by a
 * future release date when it is true. That flag picks the icon, the message and the buttons.
 */
@Composable
internal fun ShowLockedContentBottomSheet(
  preReqMetaInfoTitle: String?,
  preReqMetaInfoBlockId: String?,
  shouldHideSkipCTA: Boolean,
  shouldHideBackCTA: Boolean,
  isDeviceLandscape: Boolean,
  isReleaseDate: Boolean,
  releaseDate: String,
  onClickCompletePrerequisite: (String) -> Unit = {},
  onSkip: () -> Unit = {},
  onBack: () -> Unit = {},
  onClickFAQs: () -> Unit = {},
) {
  Column(
    modifier = Modifier.padding(16.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    if (!isReleaseDate) {
      Image(
        painter = painterResource(AcademyIcon.lockedCompletion),
        null,
      )
    } else {
      Image(
        painter = painterResource(AcademyIcon.lockedDateDependancy),
        null,
      )
    }
    Text(
      stringResource(R.string.vle_locked_content_title),
      modifier = Modifier.fillMaxWidth(),
      style =
        AcademyTextStyles.textStyleSubTitleLarge(color = gray700),
    )
    if (!isReleaseDate) {
      val annotatedString = buildAnnotatedString {
        // A null preReqMetaInfoTitle is passed to the string as an empty string, so the sentence
        // still renders without a course title.
        append(
          stringResource(
            if (isDeviceLandscape) R.string.vle_locked_content_description_complete_prerequisite_landscape
            else R.string.vle_locked_content_description_complete_prerequisite,
            preReqMetaInfoTitle ?: "",
          )
        )
        // The "FAQs" annotation spans the leading space and the highlighted link text
        pushStringAnnotation(
          tag = "FAQs",
          annotation = stringResource(R.string.vle_locked_content_description_faqs) + ".",
        )
        append(" ")
        withStyle(SpanStyle(color = blue500)) {
          append(stringResource(R.string.vle_locked_content_description_faqs) + ".")
        }
        pop()
      }
      ClickableText(
        text = annotatedString,
        modifier = Modifier.fillMaxWidth(),
        style =
          AcademyTextStyles.textStyleBodyRegular(
            color = gray700,
            lineBreak =
              LineBreak(
                strategy = LineBreak.Strategy.Simple,
                strictness = LineBreak.Strictness.Default,
                wordBreak = LineBreak.WordBreak.Default,
              ),
          ),
        onClick = { offset ->
          annotatedString
            .getStringAnnotations(
              start = offset,
              end = offset,
            )
            .firstOrNull()
            ?.let { annotation ->
              when (annotation.tag) {
                "FAQs" -> {
                  // The lookup uses the exact tap offset, so a tap on the space before the link
                  // also opens the FAQs. A tap anywhere else finds no annotation and does nothing.
                  onClickFAQs()
                }
              }
            }
        },
      )
    } else {
      // The date and the time both come from the same releaseDate string and are bold. Only their
      // formatting, not their value, differs.
      val annotatedString = buildAnnotatedString {
        append(stringResource(R.string.vle_locked_content_description_complete_prerequisite_future_date))
        append(" ")
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
          append(releaseDate.userLocaleDateFormat())
        }
        append(" ")
        append(stringResource(R.string.vle_locked_content_at))
        append(" ")
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
          append(releaseDate.userLocaleTimeFormat())
        }
        append(".")
      }
      Text(
        text = annotatedString,
        modifier =
          Modifier.fillMaxWidth()
            .padding(8.dp),
        style =
          AcademyTextStyles.textStyleBodyRegular(
            color = gray700,
            lineBreak =
              LineBreak(
                strategy = LineBreak.Strategy.Simple,
                strictness = LineBreak.Strictness.Default,
                wordBreak = LineBreak.WordBreak.Default,
              ),
          ),
      )
    }
    // Outlined style shared by the secondary buttons (Back and outlined Skip). Primary buttons
    // skip it and get only the top padding, so the first button in a group stands out.
    val buttonModifier =
      Modifier.padding(top = 8.dp)
        .clip(RoundedCornerShape(50))
        .border(
          BorderStroke(width = 2.dp, blue650),
          RoundedCornerShape(50.dp),
        )
        .background(Color.Transparent)

    // Landscape puts the buttons side by side with equal weight. When one is hidden, the other
    // fills the row. Portrait stacks them at full width.
    when (isDeviceLandscape) {
      true ->
        Row(
          verticalAlignment = Alignment.CenterVertically,
          horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
          modifier = Modifier.fillMaxWidth(),
        ) {
          when (isReleaseDate) {
            true -> {
              // In landscape with a release date, Back sits left of Skip. In portrait, Skip sits
              // above Back.
              if (!shouldHideBackCTA) {
                BackButton(
                  modifier = Modifier.weight(1f).then(buttonModifier),
                  onClick = onBack,
                )
              }
              // Skip is the filled primary action when waiting for a release date. It is outlined
              // when a prerequisite can be completed.
              if (!shouldHideSkipCTA) {
                WhoRoundedButton(
                  modifier =
                    Modifier.weight(1f)
                      .padding(top = 8.dp),
                  text = stringResource(R.string.general_skip),
                  textStyle = AcademyTextStyles.textStyleButton(color = blue05),
                  onClick = onSkip,
                )
              }
            }

            false -> {
              if (!shouldHideSkipCTA) {
                SkipButton(
                  modifier = Modifier.weight(1f).then(buttonModifier),
                  onClick = {
                    onSkip()
                  },
                )
              }
              // Always shown when a prerequisite blocks access. With a null preReqMetaInfoBlockId
              // the tap does nothing.
              CompletePrerequisiteButton(
                modifier =
                  Modifier.weight(1f)
                    .padding(top = 8.dp),
                onClick = {
                  preReqMetaInfoBlockId?.let(onClickCompletePrerequisite)
                },
              )
            }
          }
        }
      false ->
        when (isReleaseDate) {
          true -> {
            if (!shouldHideSkipCTA) {
              WhoRoundedButton(
                modifier =
                  Modifier.fillMaxWidth()
                    .padding(top = 8.dp),
                text = stringResource(R.string.general_skip),
                textStyle = AcademyTextStyles.textStyleButton(color = blue05),
                onClick = onSkip,
              )
            }
            if (!shouldHideBackCTA) {
              BackButton(
                modifier = Modifier.fillMaxWidth().then(buttonModifier),
                onClick = onBack,
              )
            }
          }
          false -> {
            // Complete prerequisite comes first in portrait and second in landscape, so it stays
            // the primary action in both layouts.
            CompletePrerequisiteButton(
              modifier =
                Modifier.fillMaxWidth()
                  .padding(top = 8.dp),
              onClick = {
                preReqMetaInfoBlockId?.let(onClickCompletePrerequisite)
              },
            )
            if (!shouldHideSkipCTA) {
              SkipButton(
                modifier = Modifier.fillMaxWidth().then(buttonModifier),
                onClick = {
                  onSkip()
                },
              )
            }
          }
        }
    }
  }
}
