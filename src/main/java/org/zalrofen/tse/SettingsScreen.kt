/*
 * Renders the app's settings and about page as one scrolling column, where the user enters a
 * username and starts a score sync. The first SettingsScreen overload collects four state flows
 * from SettingsViewModel and passes their current values to the second overload, together with the
 * view model's setUsername and syncScores methods. The second overload only draws what it is
 * given. Edits go back through setUsername, the view model updates usernameStatus, and the sync
 * button becomes clickable only once that status is SUCCESS. No link is opened here except the
 * privacy link; every other link is passed as a URL string to the caller's navigateToLink
 * callback.
 */
package org.zalrofen.tse

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import org.zalrofen.tse.ui.theme.TSETheme
import org.zalrofen.tse.ui.theme.successDark
import org.zalrofen.tse.ui.theme.successLight

/**
 * This is the stateful entry point. The default argument builds the view model through its
 * Factory, so callers normally pass only navigateToLink, though a caller can supply its own
 * SettingsViewModel.
 */
@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel = viewModel(factory = SettingsViewModel.Factory),
    navigateToLink: (String) -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. The
    // delegated 'by' reads make this composable recompose whenever any of the four flows emits.
    val kamaitachiUsername by viewModel.username.collectAsStateWithLifecycle()
    val usernameStatus by viewModel.usernameStatus.collectAsStateWithLifecycle()
    val syncStatus by viewModel.syncStatus.collectAsStateWithLifecycle()
    val lastSyncDate by viewModel.lastSyncDate.collectAsStateWithLifecycle()
    // The method references keep the stateless overload free of any view model, which is why the
    // preview below can call it with plain values and no-op lambdas.
    SettingsScreen(
        kamaitachiUsername = kamaitachiUsername,
        usernameStatus = usernameStatus,
        syncStatus = syncStatus,
        lastSyncDate = lastSyncDate,
        setUsername = viewModel::setUsername,
        syncScores = viewModel::syncScores,
        navigateToLink = navigateToLink,
    )
}

/**
 * Every value shown arrives as a parameter and every action leaves through a callback, so the only
 * state kept here is focus and scroll position.
 */
@Composable
fun SettingsScreen(
    kamaitachiUsername: String,
    usernameStatus: ProgressState,
    syncStatus: ProgressState,
    lastSyncDate: String?,
    setUsername: (String) -> Unit,
    syncScores: () -> Unit,
    navigateToLink: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // The scroll state is remembered across recompositions, so the position survives each status
    // change. verticalScroll lets the column grow taller than the screen.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "TECHNO Style Essentials",
            style = MaterialTheme.typography.displayMedium,
            fontSize = 40.sp,
        )
        Text(text = stringResource(id = R.string.app_description))
        // FlowRow wraps the attribution onto more lines on narrow screens. Each source name is its
        // own clickable Text, given the tertiary color and an underline so it reads as a link.
        FlowRow {
            Text(text = stringResource(R.string.data_attribution))
            Text(
                text = "atwiki bemani2sp11",
                modifier = Modifier.clickable { navigateToLink("https://w.atwiki.jp/bemani2sp11/") },
                color = MaterialTheme.colorScheme.tertiary,
                textDecoration = TextDecoration.Underline,
            )
            Text(text = stringResource(R.string.comma))
            Text(
                text = "NotesRadarBot",
                modifier = Modifier.clickable { navigateToLink("https://x.com/NotesRadarBot") },
                color = MaterialTheme.colorScheme.tertiary,
                textDecoration = TextDecoration.Underline,
            )
            Text(text = stringResource(R.string.comma))
            Text(
                text = "RemyWiki",
                modifier = Modifier.clickable { navigateToLink("https://remywiki.com/Main_Page") },
                color = MaterialTheme.colorScheme.tertiary,
                textDecoration = TextDecoration.Underline,
            )
        }

        HorizontalDivider(modifier = Modifier.padding(top = 8.dp, bottom = 8.dp))

        Text(
            text = stringResource(R.string.integrations),
            modifier = Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.headlineMedium,
        )
        // The field is controlled: it shows the username value passed in and sends every keystroke
        // to setUsername, so typed text appears only once the caller feeds the new value back. Any
        // IME action clears focus, which hides the keyboard, and singleLine keeps Enter from
        // adding a newline.
        OutlinedTextField(
            kamaitachiUsername,
            { setUsername(it) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Kamaitachi username") },
            trailingIcon = {
                when (usernameStatus) {
                    // The trailing icon follows usernameStatus: a 24 dp spinner while LOADING, a
                    // check on SUCCESS, a warning on ERROR, and nothing for any other value.
                    ProgressState.LOADING -> CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = MaterialTheme.colorScheme.primary,
                        trackColor = MaterialTheme.colorScheme.surfaceVariant,
                    )

                    ProgressState.SUCCESS -> Icon(Icons.Default.Check, null, tint = Color.Green)
                    ProgressState.ERROR -> Icon(Icons.Default.Warning, null, tint = MaterialTheme.colorScheme.error)
                    else -> {}
                }
            },
            supportingText = {
                if (usernameStatus == ProgressState.ERROR) {
                    // The message and isError both depend on ERROR alone, so a username that is
                    // still loading shows no message and keeps the normal outline.
                    Text(text = stringResource(R.string.kamaitachi_user_not_found))
                }
            },
            isError = usernameStatus == ProgressState.ERROR,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onAny = { focusManager.clearFocus() }),
            singleLine = true,
        )
        // Sync is allowed only when the username is confirmed and no sync is running. For example,
        // usernameStatus SUCCESS with syncStatus LOADING gives false, so repeated taps cannot
        // start a second sync.
        Button(
            onClick = { syncScores() },
            modifier = Modifier.fillMaxWidth(),
            enabled = usernameStatus == ProgressState.SUCCESS && syncStatus != ProgressState.LOADING,
        ) {
            // While a sync runs, the spinner takes the label's place inside the button, and
            // fillMaxWidth keeps the button's width unchanged.
            if (syncStatus == ProgressState.LOADING) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = MaterialTheme.colorScheme.primary,
                    trackColor = MaterialTheme.colorScheme.surfaceVariant,
                )
            } else {
                Text(text = stringResource(R.string.sync_scores))
            }
        }
        // Only ERROR and SUCCESS produce a result line; LOADING and any other status show nothing.
        // The success color is chosen from the system dark-mode setting, not from the theme's
        // color scheme.
        if (syncStatus == ProgressState.ERROR) {
            Text(
                text = stringResource(R.string.sync_error),
                color = MaterialTheme.colorScheme.error,
            )
        } else if (syncStatus == ProgressState.SUCCESS) {
            Text(
                text = stringResource(R.string.sync_success),
                color = if (isSystemInDarkTheme()) successDark else successLight,
            )
        }
        // A null lastSyncDate falls back to the never-synced string. The date is shown exactly as
        // the string it arrives as, with no formatting here.
        Text("${stringResource(R.string.last_synced)}: ${lastSyncDate ?: stringResource(R.string.never_synced)}")

        HorizontalDivider(modifier = Modifier.padding(top = 8.dp, bottom = 8.dp))

        // Unlike the FlowRow above, a Row does not wrap, so on a narrow screen a long prefix
        // squeezes the clickable name.
        Row(verticalAlignment = Alignment.Top) {
            Text(text = stringResource(R.string.created_by))
            Text(
                text = "exampledev",
                modifier = Modifier.clickable { navigateToLink("http://exampledev.example") },
                color = MaterialTheme.colorScheme.tertiary,
                textDecoration = TextDecoration.Underline,
            )
        }
        // String resources supply only the localized prefixes; the credited names and notices are
        // added as literal text.
        Text("${stringResource(R.string.launcher_icon_by)}Sample Artist")
        Text("beatmania IIDX © Konami Digital Entertainment Co., Ltd.")
        Row(verticalAlignment = Alignment.Top) {
            Text("© ")
            Text(
                text = "Acme Studio Inc.",
                modifier = Modifier.clickable { navigateToLink("https://www.acmestudio.example") },
                color = MaterialTheme.colorScheme.tertiary,
                textDecoration = TextDecoration.Underline,
            )
        }
        // The {...} placeholder in privacy_message is replaced by the linked policy text
        val privacyMessage = stringResource(R.string.privacy_message)
        // The text is built from three pieces: the text before the first '{', the localized link
        // text, and the text after the first '}'. For a message "See {x} here" this gives "See " +
        // link text + " here", and the placeholder's own content is dropped.
        Text(buildAnnotatedString {
            append(privacyMessage.substringBefore('{'))
            // withLink makes only the span inside this block tappable. LinkAnnotation.Url is
            // opened by the platform's default URI handler, not by navigateToLink like the other
            // links.
            withLink(LinkAnnotation.Url("https://www.acmestudio.example/privacy.html")) {
                withStyle(
                    SpanStyle(
                        color = MaterialTheme.colorScheme.tertiary,
                        textDecoration = TextDecoration.Underline,
                    )
                ) {
                    // Calling stringResource inside the builder lambda works because
                    // buildAnnotatedString, withLink and withStyle are inline and run during
                    // composition.
                    append(stringResource(R.string.privacy_policy_link))
                }
            }
            append(privacyMessage.substringAfter('}'))
        })
        Text("${stringResource(R.string.version)}1.5.0-web (5b5ea4a)")

    }
}

/**
 * Both statuses are SUCCESS, so the preview shows an enabled sync button and the success line. The
 * null date makes the never-synced fallback appear.
 */
@Preview
@Composable
fun SettingsScreenPreview() {
    TSETheme {
        SettingsScreen(
            kamaitachiUsername = "player",
            usernameStatus = ProgressState.SUCCESS,
            syncStatus = ProgressState.SUCCESS,
            lastSyncDate = null,
            setUsername = {},
            syncScores = {},
            navigateToLink = {},
        )
    }
}
