/*
 * Renders a searchable country picker in which a search field narrows a list of countries and the
 * user's location country can be offered above it as a suggestion. CountryListView keeps the
 * search text in saveable state, leaves the location country out of the main list, narrows the
 * rest through searchCountryList, and passes each tapped CountryModel to onItemSelected.
 * highlightSearchText bolds the typed text inside each listed name. When nothing matches, a
 * no-results image and message replace both the suggestion and the list.
 */
package org.evlazo.academy.presentation.setting.general_information.countrypicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.domain.model.constants.CountryModel
import org.evlazo.academy.presentation._common.ui.gray250
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles

/**
 * The caller supplies the location country name and whether it is available; selection is reported
 * only through onItemSelected, and this view keeps no state besides the search text.
 */
@Composable
fun CountryListView(
    currentLocationCountryName: String,
    isCountryAvailable: Boolean,
    countriesList: List<CountryModel>,
    onItemSelected: (item: CountryModel) -> Unit
) {
    // rememberSaveable keeps the typed query across configuration changes such as rotation, so the
    // filtered list and highlights come back unchanged.
    var searchValue by rememberSaveable {
        mutableStateOf("")
    }
    // Only names exactly equal to the location name are removed, so the location country cannot
    // appear both as the suggestion and in the main list.
    val filteredList = countriesList.filter {
        it.name != currentLocationCountryName
    }
    // The filtered result is cached; a change to searchValue, countriesList or the location name
    // recomputes it.
    val searchedCountries = remember(searchValue, countriesList, currentLocationCountryName) {
        // filteredList is rebuilt on every recomposition, but it is only read here when one of the
        // remember keys has changed.
        searchCountryList(searchValue, filteredList)
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()

    ) {
        CountrySearchView(
            searchValue = searchValue,
            updateSearchValue = {
                searchValue = it
            }
        )
        // This check runs before the suggestion block, so a query with no matches hides the
        // suggested location row even when isCountryAvailable is true.
        if (searchedCountries.isEmpty()) {
            Image(
                alignment = Alignment.Center,
                painter = painterResource(AcademyIcon.searchNoResults),
                contentDescription = "Search Icon No result"
            )
            Text(
                text = stringResource(id = R.string.country_not_found_message),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, end = 32.dp),
                style = AcademyTextStyles.textStyleBodyRegular(
                    textAlign = TextAlign.Center, gray700
                )
            )
        } else {
            // The suggestion does not depend on the query: whenever at least one country matches,
            // the location row is shown if the flag is set.
            if (isCountryAvailable) {
                Text(
                    text = stringResource(id = R.string.suggested_based_on_your_location),
                    modifier = Modifier
                        .fillMaxWidth(),
                    style = AcademyTextStyles.textStyleLabelMedium(
                        gray700, 1.25.sp
                    )
                )
                // Clicks are handled by customRippleEffect, and the clip to the 8 dp rounded shape
                // is applied before it so the ripple stays inside the rounded corners.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .customRippleEffect(onClick = {
                            onItemSelected(countriesList.filter {
                                // The lookup runs on the full countriesList, not filteredList,
                                // because filteredList has already dropped the exact location
                                // name. The match is a case-insensitive contains, and the first
                                // match in list order is the one passed on.
                                it.name.contains(
                                    currentLocationCountryName,
                                    ignoreCase = true
                                )
                            }[0])
                        })
                        .background(Color.White)
                        .fillMaxWidth()
                        .padding(start = 8.dp, end = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Shows the raw location name, not a name taken from a CountryModel, with no
                    // highlighting and tighter 8 dp vertical padding than the list rows.
                    Text(
                        text = currentLocationCountryName,
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .padding(top = 8.dp, bottom = 8.dp),
                        style = AcademyTextStyles.textStyleBodyRegular(
                            TextAlign.Start, gray700
                        )
                    )
                }
                // Separates the suggestion from the main list and is drawn only when the
                // suggestion is shown.
                Divider(
                    modifier = Modifier.fillMaxWidth(), color = gray250, thickness = 1.dp
                )
            }
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            ) {

                // Each row passes its own CountryModel to onItemSelected, so a tap reports exactly
                // the item shown.
                items(searchedCountries) { item ->
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .customRippleEffect(onClick = {
                                onItemSelected(item)
                            })
                            .background(Color.White)
                            .fillMaxWidth()
                            .padding(start = 8.dp, end = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // The current searchValue is passed to every row, so each name bolds
                        // whatever part of it matches the query.
                        val highlightedText =
                            highlightSearchText(item.name, searchValue)
                        Text(
                            text = highlightedText,
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                                .padding(top = 16.dp, bottom = 16.dp),
                            style = AcademyTextStyles.textStyleBodyRegular(
                                TextAlign.Start, gray700
                            )
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun highlightSearchText(text: String, searchText: String): AnnotatedString {
    val annotatedString = AnnotatedString.Builder(text)

    // Only the first case-insensitive occurrence is found, so a name with repeated matches has
    // just the first one bolded. For example, "Germany" with "MAN" gives startIndex 3.
    val startIndex = text.indexOf(searchText, ignoreCase = true)
    if (startIndex != -1) {
        // Continuing the example, endIndex is 3 + 3 = 6, so characters 3 to 5 ("man") get the W700
        // span. An empty query gives startIndex 0 and endIndex 0, a zero-length span that bolds
        // nothing.
        val endIndex = startIndex + searchText.length

        annotatedString.addStyle(
            style = SpanStyle(fontWeight = FontWeight.W700),
            start = startIndex, end = endIndex
        )
    }

    return annotatedString.toAnnotatedString()
}
