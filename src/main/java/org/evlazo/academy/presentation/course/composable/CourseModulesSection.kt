/*
 * Renders a course's sections as a vertical list of bordered cards, and each card opens to show
 * the titles of its sequences. CourseModuleSection owns one expanded flag per section and passes
 * it down with a callback that flips it. CourseModulesItem keeps its own rotation flag and flips
 * both flags on every tap, so they stay matched because both start false. CourseModuleExpandButton
 * reads both flags: expanded picks the plus or close icon, and the rotation flag drives an
 * animated turn of that icon. A preview shows one item built from fake data inside the app theme.
 */
package org.evlazo.academy.presentation.course.composable

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.data.repository.FakeRepository
import org.evlazo.academy.domain.model.courseStructure.CourseDetailSectionModel
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._common.ui.gray100

@Composable
fun CourseModuleSection(
    sections: List<CourseDetailSectionModel>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The flag is remembered inside the loop, so it belongs to the item's position in the
        // list. If sections are reordered or removed, the flags stay with positions rather than
        // with sections.
        sections.forEach { section ->
            var expanded: Boolean by remember { mutableStateOf(false) }
            CourseModulesItem(
                section = section,
                expanded = expanded,
                onClick = {
                    expanded = !expanded
                }
            )
        }
    }
}

@Composable
fun CourseModulesItem(
    section: CourseDetailSectionModel,
    expanded: Boolean,
    onClick: () -> Unit
) {

    // This flag is kept apart from expanded and handed to the button as a MutableState. It starts
    // false like the parent's flag, so the two flips in the click handler keep them in step.
    val isRotated: MutableState<Boolean> = remember {
        mutableStateOf(false)
    }

    // animateContentSize sits at the end of the modifier chain, so the card's height animates when
    // the sequence list is added below the header or removed.
    Column(
        modifier = Modifier
            .clickable {
                // This is flipped before calling the parent, so the button's rotation target
                // changes in the same tap that toggles expansion.
                isRotated.value = !isRotated.value
                onClick.invoke()
            }
            .border(1.dp, gray100, RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .padding(16.dp)
            .animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights 9 and 2 split the row into eleven parts. On a row 330dp wide, for example,
            // the title gets 270dp and the button gets 60dp.
            Row(
                modifier = Modifier
                    .weight(9f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = section.title,
                    modifier = Modifier
                        .padding(
                            horizontal = 8.dp
                        ),
                    fontWeight = FontWeight.Bold
                )
            }

            CourseModuleExpandButton(
                modifier = Modifier.weight(2f),
                expanded = expanded,
                isRotated = isRotated
            )
        }

        // Sequences are composed only while expanded. An empty sequences list leaves the open card
        // with only its header row.
        if (expanded) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                section.sequences.forEach { sub ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A fixed 16dp spacer indents each sequence title past the section title's
                        // 8dp padding.
                        Spacer(
                            modifier = Modifier.width(16.dp)
                        )
                        Text(sub.title)
                    }
                }
            }
        }
    }
}

@Composable
private fun CourseModuleExpandButton(
    modifier: Modifier,
    expanded: Boolean,
    isRotated: MutableState<Boolean>
) {
    // The angle animates toward 90 degrees while the flag is true and back to 0 when it is false,
    // using the tween's default duration. LinearOutSlowInEasing starts fast and settles slowly.
    val rotate: Float by animateFloatAsState(
        targetValue = if (isRotated.value) 90f else 0f,
        animationSpec = tween(
            easing = LinearOutSlowInEasing
        )
    )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The color is read outside onDraw because the theme lookup is a composable read, and the
        // draw lambda is not a composable scope.
        val color = MaterialTheme.colors.primary
        // The caller's modifier is applied to the enclosing box; the circle keeps its fixed 24dp size and shadow.
        Canvas(
            modifier = Modifier
                .size(24.dp)
                .shadow(elevation = 1.dp, shape = CircleShape),
            onDraw = {
                val centerX: Float = size.width / 2
                val centerY: Float = size.height / 2
                val center: Offset = Offset(centerX, centerY)
                val radius: Float = size.minDimension / 2
                drawCircle(
                    color = color,
                    radius = radius,
                    center = center
                )
            }
        )
        // The icon is drawn after the Canvas, so it sits on top of the circle. After one tap both
        // flags are true, so the close icon shows turned by 90 degrees. A second tap shows the
        // plus icon back at 0.
        Icon(
            if (expanded) Icons.Filled.Close else Icons.Filled.Add,
            contentDescription = null,
            modifier = Modifier.rotate(rotate),
            tint = Color.White
        )
    }
}

@Preview
@Composable
private fun CourseModulesSectionPreview() {
    val fakeCourseDetailSectionModel = FakeRepository.getFakeCourseDetailSectionModel()
    WHOAcademyTheme {
        // The preview keeps its own expanded flag in place of the one CourseModuleSection would
        // hold, so taps in an interactive preview still open and close the card.
        var expanded: Boolean by remember { mutableStateOf(false) }
        CourseModulesItem(
            section = fakeCourseDetailSectionModel,
            expanded = expanded,
            onClick = {
                expanded = !expanded
            }
        )
    }
}

@Preview
@Composable
private fun CourseModulesSectionListPreview() {
    WHOAcademyTheme {
    }
}
