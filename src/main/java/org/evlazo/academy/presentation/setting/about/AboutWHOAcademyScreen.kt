/*
 * Renders an about screen: a scrollable list with a white header (logo and description) and a
 * white card of link rows, under a top bar that changes its look with scroll position.
 * AboutWHOAcademyScreen supplies the click handler, and AboutWHOAcademyContent lays out the list
 * and passes each tapped AboutMenuItem back up unchanged. The screen then branches on the item's
 * actionType and hands a URL to IntentUtil. The LazyColumn and the top bar share one
 * LazyListState, so scrolling the list drives the bar's colour and elevation.
 */
package org.evlazo.academy.presentation.setting.about

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.core.designsystem.util.shouldAnimateHeader
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.gray620
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles
import org.evlazo.academy.util.IntentUtil

/**
 * Holds the Context-dependent handling of taps, while the content composable only reports which
 * item was tapped; only actionType and url of the item are read here.
 */
@Destination
@Composable
fun AboutWHOAcademyScreen(navigator: DestinationsNavigator) {
    // Read during composition and captured by the click lambda, because that lambda runs later in
    // an event handler, where composition locals such as LocalContext cannot be read.
    val context = LocalContext.current
    AboutWHOAcademyContent(navigator = navigator) { aboutMenuItem ->
        when (aboutMenuItem.actionType) {
            AboutMenuEnum.ABOUT_SHARE -> {
                // For share and Play Store the item's url is only a prefix and the app's package
                // name is appended, so a url "X" with package "p" yields "Xp"; the other link
                // types use their url as is.
                IntentUtil.handleShareAction(context, aboutMenuItem.url + context.packageName)
            }

            AboutMenuEnum.ABOUT_GOOGLE_PLAY -> {
                IntentUtil.openGooglePlayStore(context, aboutMenuItem.url + context.packageName)
            }

            // All five link types open the item's url unchanged in a browser; any actionType not
            // listed falls to the else branch and the tap does nothing.
            AboutMenuEnum.ABOUT_FACEBOOK,
            AboutMenuEnum.ABOUT_INSTAGRAM,
            AboutMenuEnum.ABOUT_X,
            AboutMenuEnum.ABOUT_LEARN_MORE,
            AboutMenuEnum.ABOUT_YOUTUBE,
            -> {
                IntentUtil.openLinkInBrowser(context, aboutMenuItem.url)
            }

            else -> {}
        }
    }
}

@Composable
fun AboutWHOAcademyContent(navigator: DestinationsNavigator, aboutMenuClick: (AboutMenuItem) -> Unit) {
    val scaffoldState = rememberScaffoldState()
    val lazyListState = rememberLazyListState()

    // derivedStateOf recomputes when the list state read by shouldAnimateHeader changes, but
    // readers of shadowVisibility recompose only when the Boolean result flips, not on every
    // scroll offset.
    val shadowVisibility by remember {
        derivedStateOf {
            shouldAnimateHeader(lazyListState)
        }
    }

    // The Scaffold and the LazyColumn both paint blue05, so the area between the white blocks
    // shows that colour.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(blue05),
        scaffoldState = scaffoldState,
        topBar = {
            AboutTopBar(
                shadowVisibility,
                stringResource(R.string.my_profile_about_the_who_academy),
                navigationBackClick = { navigator.popBackStack() },
            )
        },
        content = { paddingValue ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(blue05)
                    .padding(paddingValue),
                state = lazyListState,
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The items appear in this order: the header, then the card of menu rows, then a
                // trailing spacer.
                item {
                    HeaderView()
                }

                // The white background and the clip use the same 6dp shape, so the rows' own
                // backgrounds and ripples stay inside the card's rounded corners.
                item {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(6.dp),
                            )
                            .clip(RoundedCornerShape(6.dp))
                    ) {
                        // The order of this list is the order of the rows on screen; adding a row
                        // here also needs a matching branch in AboutWHOAcademyScreen, or its tap
                        // falls to the else branch.
                        AboutMenuList(
                            menuItems = listOf(
                                AboutMenuItem.GooglePlay,
                                AboutMenuItem.AboutFacebook,
                                AboutMenuItem.AboutInstagram,
                                AboutMenuItem.AboutX,
                                AboutMenuItem.AboutYoutube,
                                AboutMenuItem.AboutLearnMore,
                                AboutMenuItem.AboutShare,
                            ),
                            aboutMenuClick = { aboutMenuClick(it) },
                        )
                    }
                }

                // With spacedBy(16.dp) between items, this spacer leaves 16 + 16 = 32dp of blue05
                // below the card at the end of the list.
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        },
    )
}

/**
 * When shadowVisibility is true the bar is blue05 with 0dp elevation; when false it is white with
 * 5dp elevation, so the shadow shows only in the false case.
 */
@Composable
fun AboutTopBar(shadowVisibility: Boolean, title: String, navigationBackClick: () -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        color = if (shadowVisibility) blue05 else Color.White,
        elevation = if (shadowVisibility) 0.dp else 5.dp,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // clickable comes before padding, so the tap area includes the 8dp padding around the
            // icon.
            Image(
                painter = painterResource(id = AcademyIcon.back),
                contentDescription = null,
                modifier = Modifier
                    .clickable { navigationBackClick() }
                    .padding(8.dp)
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // The title is centred in the space right of the back icon, and its 56dp end
                // padding moves the visible text 28dp left of that space's centre.
                AcademyTextStyles.textStyleBodyRegular(TextAlign.Center, gray620).let {
                    Text(
                        text = title,
                        modifier = Modifier.padding(end = 56.dp),
                        style = it,
                    )
                }
            }
        }
    }
}

@Composable
private fun HeaderView() {
    // The outer white Column paints full width, and the inner Column adds 16dp padding and 24dp
    // spacing between the logo and the description.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painter = painterResource(AcademyIcon.wHOAcademyIcon), contentDescription = null)
            AcademyTextStyles.textStyleBodyMedium(TextAlign.Center, gray700).let {
                Text(
                    text = stringResource(R.string.my_profile_about_the_who_academy_desc),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    style = it,
                )
            }
        }
    }
}

/**
 * Renders one row per entry in the given order, and a tap on a row passes that entry itself to
 * aboutMenuClick.
 */
@Composable
private fun AboutMenuList(menuItems: List<AboutMenuItem>, aboutMenuClick: (AboutMenuItem) -> Unit) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(Color.White), horizontalAlignment = Alignment.Start) {
        menuItems.forEach {
            // The click lambda takes no parameter, so `it` here is still the forEach element and
            // each row reports its own item.
            MenuListItem(it.iconId, it.menuItemId) {
                aboutMenuClick(it)
            }
        }
    }
}

@Composable
private fun MenuListItem(drawableId: Int, titleId: Int, onClick: () -> Unit) {
    // clip comes before background and customRippleEffect, so both the fill and the ripple are cut
    // to the 8dp rounded shape.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
            .customRippleEffect(onClick = {
                onClick()
            }),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Image(painter = painterResource(id = drawableId), contentDescription = null)
            AcademyTextStyles.textStyleBodyRegular(TextAlign.Start, gray700).let {
                // weight(1f) gives the title all the width left after the icon and the 16dp gap,
                // and its 16dp top and bottom padding sets the row's height around the text.
                Text(
                    text = stringResource(id = titleId),
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(top = 16.dp, bottom = 16.dp),
                    style = it,
                )
            }
        }
    }
}
