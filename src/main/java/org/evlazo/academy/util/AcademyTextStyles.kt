/*
 * Supplies the app's Compose typography as factory functions. Each one builds a fresh TextStyle on
 * the Roboto family with a fixed font size and, in most cases, fixed line height and letter
 * spacing, and lets callers override colour, alignment and sometimes weight, line breaking or
 * spacing. Nothing is cached or shared between calls, so the functions can be called in any order
 * and each result stands alone. Two selector functions choose between existing styles from a
 * certificate-only flag, so editing a base style also changes what those selectors return. One
 * variant paints text with a Brush instead of a solid colour.
 */
package org.evlazo.academy.util

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineBreak.Strategy
import androidx.compose.ui.text.style.LineBreak.Strictness
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import org.evlazo.academy.presentation._common.ui.black
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._common.ui.green
import org.evlazo.academy.presentation._common.ui.robotoFontFamily

/**
 * Declared as an object with no fields, so it holds no state and serves only as a namespace for
 * the style functions; results depend only on the arguments and the imported colour and font
 * values.
 */
object AcademyTextStyles {

    /**
     * Unlike most styles here, colour has no default and alignment is fixed at Center, so every
     * caller must pass a colour and cannot change alignment. The 13.5sp line height is 1.5 × the
     * 9sp font size.
     */
    fun textStyleLabelExtraSmall(color: Color): TextStyle {
        return TextStyle(
            color = color,
            fontSize = 9.sp,
            fontWeight = FontWeight.W400,
            fontFamily = robotoFontFamily,
            letterSpacing = 0.1.sp,
            lineHeight = 13.5.sp,
            textAlign = TextAlign.Center
        )
    }

    /**
     * Defaults to gray410 and start alignment, whereas most styles in this object centre their
     * text. The 16.5sp line height is 1.5 × 11sp; weight and spacing cannot be overridden.
     */
    fun textStyleLabelSmall(
        color: Color = gray410,
        textAlign: TextAlign = TextAlign.Start
    ): TextStyle {
        return TextStyle(
            color = color,
            fontSize = 11.sp,
            fontWeight = FontWeight.W500,
            fontFamily = robotoFontFamily,
            letterSpacing = 0.5.sp,
            lineHeight = 16.5.sp,
            textAlign = textAlign
        )

    }

    /**
     * The default LineBreak is built anew on each call. Passing a custom lineBreak replaces the
     * whole setting, so a caller who wants only a different strategy must also restate the
     * strictness and word break. Hyphens.Auto is set unconditionally and no parameter turns it
     * off.
     */
    fun textStyleLabelLarge(
        color: Color = gray410,
        textAlign: TextAlign = TextAlign.Center,
        fontWeight: FontWeight = FontWeight.W500,
        lineBreak: LineBreak = LineBreak(
            strategy = Strategy.Balanced,
            strictness = Strictness.Normal,
            wordBreak = LineBreak.WordBreak.Phrase
        )
    ): TextStyle {
        // Size 14sp, spacing 0.1sp, line height 21sp, automatic hyphens and the default line break
        // all match textStyleSubTitleSmall. This style differs only in its gray410 default colour
        // and its overridable weight, so changing shared metrics in one usually means changing
        // both.
        return TextStyle(
            color = color,
            fontSize = 14.sp,
            fontWeight = fontWeight,
            fontFamily = robotoFontFamily,
            letterSpacing = 0.1.sp,
            lineHeight = 21.sp,
            textAlign = textAlign,
            hyphens = Hyphens.Auto,
            lineBreak = lineBreak,
        )
    }

    /**
     * This is the only label style whose letter spacing can vary. Its balanced, phrase-based line
     * break is hard-coded, unlike in textStyleLabelLarge, so callers cannot swap it. The 18sp line
     * height is 1.5 × 12sp.
     */
    fun textStyleLabelMedium(
        color: Color = green,
        letterSpacing: TextUnit = 0.5.sp,
        textAlign: TextAlign = TextAlign.Center,
    ): TextStyle {
        return TextStyle(
            color = color,
            fontSize = 12.sp,
            fontWeight = FontWeight.W500,
            fontFamily = robotoFontFamily,
            letterSpacing = letterSpacing,
            lineHeight = 18.sp,
            textAlign = textAlign,
            hyphens = Hyphens.Auto,
            lineBreak = LineBreak(
                strategy = Strategy.Balanced,
                strictness = Strictness.Normal,
                wordBreak = LineBreak.WordBreak.Phrase
            )
        )
    }

    /*
    Page Headline H5
    */
    fun textStyleHeadLineH5(color: Color = blue500) = TextStyle(
        color = color,
        fontSize = 28.sp,
        fontWeight = FontWeight.W400,
        fontFamily = robotoFontFamily,
        lineHeight = 35.8.sp,
        textAlign = TextAlign.Center
    )

    /*
   Page Headline H6
   */
     fun textStyleHeadLineH6(color: Color = blue500,fontWeight: FontWeight = FontWeight.W400) = TextStyle(
        color = color,
        fontSize = 24.sp,
        fontFamily = robotoFontFamily,
        lineHeight = 28.8.sp,
        textAlign = TextAlign.Center,
        fontWeight = fontWeight
    )

    /**
     * Shares the 24sp size with textStyleHeadLineH6 but sets no lineHeight, which stays
     * unspecified, so wrapped lines follow the font's own spacing. It also uses the Simple
     * strategy with default strictness and word break, so lines are filled greedily rather than
     * balanced as in the subtitle and body styles.
     */
    fun textStyleLarge(
        color: Color = blue500,
        fontWeight: FontWeight = FontWeight.W400,
        textAlign: TextAlign = TextAlign.Center
    ): TextStyle {
        return TextStyle(
            color = color,
            fontSize = 24.sp,
            fontWeight = fontWeight,
            fontFamily = robotoFontFamily,
            letterSpacing = 0.15.sp,
            textAlign = textAlign,
            lineBreak = LineBreak(
                strategy = Strategy.Simple,
                strictness = Strictness.Default,
                wordBreak = LineBreak.WordBreak.Default
            ),
        )
    }

    /**
     * In the certificate-only view the title uses the 24sp headline style. Otherwise it uses the
     * 14sp subtitle style. Both keep their default blue500 colour and centred alignment, and this
     * selector offers no way to override them.
     */
    fun credentialDetailTitleLabelStyle(isCertificateOnlyView: Boolean) =
        if (isCertificateOnlyView)
            /**
             * The headline variant has weight W400 and no explicit line-break setting. The
             * subtitle variant is W500 with balanced phrase breaking and automatic hyphens, so the
             * two modes differ in more than size.
             */
            textStyleHeadLineH6()
        else
            textStyleSubTitleSmall()

    /**
     * Pairs with credentialDetailTitleLabelStyle. The certificate-only view gets the 16sp W500
     * subtitle style; otherwise it returns the 12sp W400 body-small style. Both keep their blue500
     * default and centred alignment, and this selector takes no override for either.
     */
    fun credentialDetailSubTitleLabelStyle(isCertificateOnlyView: Boolean) =
        if (isCertificateOnlyView)
            textStyleSubTitleMedium()
        else
            textStyleBodySmall()

    /**
     * This is the only style where both line height and letter spacing are parameters. The default
     * 33sp is 1.5 × the fixed 22sp size, so a caller who overrides lineHeight should keep that
     * ratio to match the other styles. textAlign comes first in the parameter list, so positional
     * calls must follow this order rather than the colour-first order used elsewhere.
     */
    fun textStyleSubTitleLarge(
        textAlign: TextAlign = TextAlign.Center,
        color: Color = blue500,
        lineHeight: TextUnit = 33.sp,
        fontWeight: FontWeight = FontWeight.W500,
        letterSpacing: TextUnit = 0.06.sp
    ): TextStyle {
        return TextStyle(
            fontSize = 22.sp,
            lineHeight = lineHeight,
            fontFamily = robotoFontFamily,
            fontWeight = fontWeight,
            color = color,
            letterSpacing = letterSpacing,
            textAlign = textAlign
        )
    }


    /**
     * The 24sp line height is 1.5 × 16sp. Weight, spacing and line breaking are fixed, and this
     * style sets no hyphenation. credentialDetailSubTitleLabelStyle returns it for the
     * certificate-only view.
     */
    fun textStyleSubTitleMedium(
        textAlign: TextAlign = TextAlign.Center,
        color: Color = blue500
    ): TextStyle {
        return TextStyle(
            color = color,
            fontSize = 16.sp,
            fontWeight = FontWeight.W500,
            fontFamily = robotoFontFamily,
            letterSpacing = 0.15.sp,
            lineHeight = 24.sp,
            textAlign = textAlign
        )
    }

    /**
     * credentialDetailTitleLabelStyle returns this in the non-certificate view, so edits here also
     * change that title. The lineBreak default matches the one in textStyleLabelLarge and the body
     * styles; it is rebuilt on every call and fully replaced when overridden.
     */
    fun textStyleSubTitleSmall(
        color: Color = blue500,
        textAlign: TextAlign = TextAlign.Center,
        lineBreak: LineBreak = LineBreak(
            strategy = Strategy.Balanced,
            strictness = Strictness.Normal,
            wordBreak = LineBreak.WordBreak.Phrase
        )
    ): TextStyle {
        return TextStyle(
            color = color,
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
            fontFamily = robotoFontFamily,
            letterSpacing = 0.1.sp,
            textAlign = textAlign,
            lineBreak = lineBreak,
            hyphens = Hyphens.Auto,
            lineHeight = 21.sp
        )
    }


    /**
     * Colour is required here, with no default. The 27sp line height is 1.5 × 18sp, and weight
     * W500 with 0.15sp spacing is fixed.
     */
    fun textStyleSubTitleRegular(color: Color, textAlign: TextAlign = TextAlign.Center): TextStyle {
        return TextStyle(
            color = color,
            fontSize = 18.sp,
            fontFamily = robotoFontFamily,
            lineHeight = 27.sp,
            textAlign = textAlign,
            fontWeight = FontWeight.W500,
            letterSpacing = 0.15.sp,

            )
    }

    /**
     * Uses the same 16sp size and 24sp line height as textStyleSubTitleMedium. It differs in its
     * W400 default weight, 0.25sp spacing, gray700 colour and its balanced line breaking with
     * automatic hyphens. Weight and lineBreak can be overridden, so callers can emphasise body
     * text without a separate style.
     */
    fun textStyleBodyRegular(
        textAlign: TextAlign = TextAlign.Center,
        color: Color = gray700,
        fontWeight: FontWeight = FontWeight.W400,
        lineBreak: LineBreak = LineBreak(
            strategy = Strategy.Balanced,
            strictness = Strictness.Normal,
            wordBreak = LineBreak.WordBreak.Phrase
        )
    ) =
        TextStyle(
            color = color,
            fontSize = 16.sp,
            fontWeight = fontWeight,
            fontFamily = robotoFontFamily,
            letterSpacing = 0.25.sp,
            textAlign = textAlign,
            lineBreak = lineBreak,
            hyphens = Hyphens.Auto,
            lineHeight = 24.sp
        )


    /*
    Generic body large
     */
    fun textStyleBodyLarge(textAlign: TextAlign = TextAlign.Center, color: Color = black) =
        TextStyle(
            color = color,
            fontSize = 18.sp,
            fontWeight = FontWeight.W400,
            fontFamily = robotoFontFamily,
            lineHeight = 27.sp,
            letterSpacing = 0.1.sp,
            textAlign = textAlign
        )

    /*
   Generic body large text
    */
    fun textStyleBodyLargeText(
        textAlign: TextAlign = TextAlign.Center,
        color: Color = black
    ) =
        TextStyle(
            color = color,
            fontSize = 18.sp,
            fontFamily = robotoFontFamily,
            lineHeight = 26.sp,
            letterSpacing = 0.1.sp,
            textAlign = textAlign,
            fontWeight = FontWeight.W500
        )

    /*
   Generic body medium
    */
    fun textStyleBodyMedium(
        textAlign: TextAlign = TextAlign.Center,
        color: Color = blue700,
        weight: FontWeight = FontWeight.W400,
        lineBreak: LineBreak = LineBreak(
            strategy = Strategy.Balanced,
            strictness = Strictness.Normal,
            wordBreak = LineBreak.WordBreak.Phrase
        )
    ) =
        TextStyle(
            fontFamily = robotoFontFamily,
            fontSize = 14.sp,
            fontWeight = weight,
            lineHeight = 21.sp,
            letterSpacing = 0.25.sp,
            textAlign = textAlign,
            color = color,
            hyphens = Hyphens.Auto,
            lineBreak = lineBreak,
        )

    /*
   Generic Medium body text
    */
    fun cognityTextStyle(textAlign: TextAlign = TextAlign.Center, brush: Brush) =
        TextStyle(
            fontFamily = robotoFontFamily,
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
            brush = brush,
            lineHeight = 21.sp,
            letterSpacing = 0.25.sp,
            textAlign = textAlign,
        )


    /*
   Generic Small body text
    */
    fun textStyleBodySmall(
        textAlign: TextAlign = TextAlign.Center,
        color: Color = blue500,
        lineBreak: LineBreak = LineBreak(
            strategy = Strategy.Balanced,
            strictness = Strictness.Normal,
            wordBreak = LineBreak.WordBreak.Phrase
        )
    ) =
        TextStyle(
            fontFamily = robotoFontFamily,
            fontSize = 12.sp,
            lineHeight = 18.sp,
            fontWeight = FontWeight.W400,
            letterSpacing = 0.4.sp,
            textAlign = textAlign,
            color = color,
            hyphens = Hyphens.Auto,
            lineBreak = lineBreak
        )

    /*
   Generic Small body text  Type 1
   */
    fun textStyleSmallBodyTypeOne(textAlign: TextAlign = TextAlign.Center, color: Color = blue500) =
        TextStyle(
            fontSize = 12.sp,
            lineHeight = 16.sp,
            fontFamily = robotoFontFamily,
            fontWeight = FontWeight.W400,
            color = color,
            textAlign = textAlign,
            letterSpacing = 0.4.sp,
        )

    /*
   Generic Small body text  Type 2
   */
    fun textStyleSmallBodyTypeTwo(textAlign: TextAlign = TextAlign.Center, color: Color = blue500) =
        TextStyle(
            fontSize = 12.sp,
            lineHeight = 24.sp,
            fontFamily = robotoFontFamily,
            fontWeight = FontWeight.W400,
            color = color,
            textAlign = textAlign,
            letterSpacing = 0.25.sp
        )

    /*
  Generic app buttons
  */
    fun textStyleButton(textAlign: TextAlign = TextAlign.Center, color: Color = blue700) =
        TextStyle(
            fontSize = 18.sp,
            fontFamily = robotoFontFamily,
            lineHeight = 21.6.sp,
            fontWeight = FontWeight.W500,
            color = color,
            textAlign = textAlign,
            letterSpacing = 1.25.sp
        )

    /*
   Generic small app buttons
   */
    fun textStyleButtonSmall(textAlign: TextAlign = TextAlign.Center, color: Color = blue500) =
        TextStyle(
            fontSize = 16.sp,
            lineHeight = 24.sp,
            fontFamily = robotoFontFamily,
            fontWeight = FontWeight.W500,
            color = color,
            textAlign = textAlign,
            letterSpacing = 1.25.sp
        )


    /**
     * Matches textStyleButtonSmall in size (16sp), weight (W500) and spacing (1.25sp). It differs
     * only in its 19.2sp line height, which is 1.2 × 16sp, against that style's 24sp. This mirrors
     * the 1.2 ratio of textStyleButton (21.6sp over 18sp), so the label version sits tighter
     * vertically.
     */
    fun textStyleLabelButtonSmall(textAlign: TextAlign = TextAlign.Center, color: Color = blue500,) =
        TextStyle(
            fontSize = 16.sp,
            lineHeight = 19.2.sp,
            fontFamily = robotoFontFamily,
            fontWeight = FontWeight.W500,
            color = color,
            textAlign = textAlign,
            letterSpacing = 1.25.sp
        )

    /**
     * This is the largest size in the object, 32sp, with a 40sp line height (1.25 ×). It defaults
     * to black70 and centred alignment, and weight W400 with 0.08sp spacing is fixed.
     */
    fun textStyleHeadlineH4(
        textAlign: TextAlign = TextAlign.Center,
        color: Color = black70
    ) = TextStyle(
        fontSize = 32.sp,
        lineHeight = 40.sp,
        fontFamily = robotoFontFamily,
        fontWeight = FontWeight.W400,
        color = color,
        textAlign = textAlign,
        letterSpacing = 0.08.sp
    )

}
