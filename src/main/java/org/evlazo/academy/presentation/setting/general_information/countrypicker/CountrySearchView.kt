/*
 * Supplies the country search field and the name filter used with it.
 */
package org.evlazo.academy.presentation.setting.general_information.countrypicker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.evlazo.academy.domain.model.constants.CountryModel
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray250

/**
 * Search field above the country list; every edit goes to updateSearchValue.
 */
@Composable
internal fun CountrySearchView(
    searchValue: String,
    updateSearchValue: (String) -> Unit,
) {
    // The field shows searchValue exactly as given, so the caller must store each update or typed
    // text won't appear; singleLine keeps Enter from adding line breaks.
    OutlinedTextField(
        value = searchValue,
        onValueChange = updateSearchValue,
        modifier = Modifier.fillMaxWidth(),
        singleLine = true,
        leadingIcon = { CountrySearchIcon() },
        placeholder = { CountrySearchTextLabel() },
        shape = RoundedCornerShape(8.dp),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = blue700,
            unfocusedBorderColor = gray250,
        ),
    )
}

/**
 * A case-insensitive substring match that keeps list order; for example, "an" keeps "Japan" and
 * "Andorra" but drops "Peru".
 */
internal fun searchCountryList(searchValue: String, countriesList: List<CountryModel>): List<CountryModel> =
    countriesList.filter { it.name.contains(searchValue, ignoreCase = true) }
