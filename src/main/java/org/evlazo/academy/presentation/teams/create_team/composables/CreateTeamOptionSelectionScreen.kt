/*
 * Shows a picker screen. A JSON string of ListScreenData entries is decoded with Moshi and listed
 * under a title and subtitle header, and tapping an entry sends its id back to the calling
 * destination through ResultBackNavigator. The top bar's navigation button pops the back stack
 * without sending a result. TopicListItem draws each row with the one shared icon and a
 * case-normalised title.
 */
package org.evlazo.academy.presentation.teams.create_team.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.squareup.moshi.Types
import org.evlazo.academy.presentation._common.ListScreenData
import org.evlazo.academy.presentation.teams.composables.TeamHeaderTitleDescription
import org.evlazo.academy.util.extensions.moshi

@Destination
@Composable
fun CreateTeamOptionSelectionScreen(
    data: String,
    title: String,
    subtitle: String,
    icon: Int,
    resultNavigator: ResultBackNavigator<String>,
    navigator: DestinationsNavigator
) {

    // Moshi needs the full List<ListScreenData> type at runtime, because generic type arguments
    // are erased.
    val type = Types.newParameterizedType(List::class.java, ListScreenData::class.java)
    val adapter = moshi.adapter<List<ListScreenData>>(type)
    // A JSON null yields an empty list. Malformed JSON throws instead. Decoding runs again on
    // every recomposition.
    val list = adapter.fromJson(data) ?: emptyList()

    Scaffold(
        topBar = {
            TopAppBar(
                title = `ComposableSingletons$CreateTeamOptionSelectionScreenKt`.`lambda-1`,
                navigationIcon = {
                    IconButton(
                        onClick = { navigator.popBackStack() },
                        content = `ComposableSingletons$CreateTeamOptionSelectionScreenKt`.`lambda-2`
                    )
                },
                backgroundColor = Color.White
            )
        },
    ) {
        LazyColumn(contentPadding = PaddingValues(16.dp)) {
            item {
                TeamHeaderTitleDescription(title, subtitle)
            }
            // Every row shows the same icon passed into the screen. Only the tapped entry's id is
            // returned.
            items(list) {
                TopicListItem(drawableRes = icon, it.title) {
                    resultNavigator.navigateBack(result = it.id)
                }
                // The divider follows each row, including the last.
                Divider()
            }
        }
    }

}

@Composable
fun TopicListItem(@DrawableRes drawableRes: Int, title: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = onClick
            )
            .padding(vertical = 16.dp)
        ,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The icon is marked decorative, so screen readers announce only the title text.
        Image(
            painter = painterResource(id = drawableRes),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 8.dp)
        )
        Text(
            text = title.lowercase().capitalize(Locale.current), fontWeight = FontWeight.SemiBold
        )
    }
}
