/*
 * Draws a certificate card with a fixed icon, title and body text taken from resources, followed
 * by one rounded uppercase chip for each string in the given list. FlowRow wraps the chips across
 * rows, and CustomChip draws each one.
 */
package org.evlazo.academy.presentation.course.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.flowlayout.FlowRow
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._common.ui.gray600
import org.evlazo.academy.presentation._common.ui.robotoTypography

/**
 * Only the chip row depends on the input, so an empty list still leaves the spacer but draws no
 * chips.
 */
@Composable
fun CourseDetailCertificateSection(
    certificate: List<String>
) {
    //CardCertificate
    Card(
        elevation = 8.dp
    ) {

        // The title is shifted up 20dp so it overlaps the icon's lower edge; offset moves only the
        // drawing, so the column still reserves the title's original space.
        Column(modifier = Modifier.padding(20.dp)) {
            // Image
            Image(
                modifier = Modifier,
                painter = painterResource(id = R.drawable.ic_certificate),
                contentDescription = null
            )

            // Title
            Text(
                modifier = Modifier
                    .offset(y = -20.dp),
                text = stringResource(R.string.course_certificate_title),
                style = robotoTypography.h3
            )

            // Body
            Text(
                modifier = Modifier,
                text = stringResource(R.string.course_certificate_body),
                color = gray600,
                style = robotoTypography.body1
            )

            // Chips
            Spacer(modifier = Modifier.padding(bottom = 16.dp))
            // Chips sit 8dp apart within a row and rows sit 12dp apart; a chip that does not fit
            // moves to the next row.
            FlowRow(
                mainAxisSpacing = 8.dp,
                crossAxisSpacing = 12.dp
            ) {
                certificate.forEach { cert ->
                    CustomChip(text = cert)
                }
            }
        }
    }
}

@Composable
fun CustomChip(
    text: String
) {
    // The label is uppercased and kept to one line, so text wider than the available width ends in
    // an ellipsis; the padded CircleShape background gives each chip its pill shape.
    Text(
        modifier = Modifier
            .background(MaterialTheme.colors.primary, shape = CircleShape)
            .padding(horizontal = 8.dp, vertical = 3.dp),
        text = text.uppercase(),
        color = Color.White,
        fontSize = 10.sp,
        fontWeight = FontWeight.W500,
        letterSpacing = 1.25.sp,
        lineHeight = 16.sp,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

@Preview
@Composable
private fun CourseDetailCardCertificatePreview() {
    WHOAcademyTheme {

    }
}
