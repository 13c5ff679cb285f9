/*
 * Draws a full-screen notice as a vertically centred Compose column. A header row pairs a
 * decorative icon with an emoji title. Paragraphs built with buildAnnotatedString mix plain text,
 * italic quoted passages and clickable URL spans styled in the theme's tertiary colour. A preview
 * function wraps the screen in the app theme for the IDE.
 */
package org.zalrofen.tse

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zalrofen.tse.ui.theme.TSETheme

@Composable
fun TexasWarning() {
    // The second argument to spacedBy centres the whole group vertically when it is shorter than
    // the screen, while keeping 16dp gaps between children.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it and announce only the title text.
            Icon(
                painterResource(R.drawable.ic_texas),
                contentDescription = null
            )
            // The emoji are written as UTF-16 escapes, and the last one needs a surrogate pair.
            Text("Texas Users \u26A0\uFE0F\uD83E\uDD20", style = MaterialTheme.typography.headlineMedium)
        }

        Text(buildAnnotatedString {
            append("Texas has enacted ")
            // withLink attaches a LinkAnnotation.Url, so tapping this span opens the address; the
            // nested style colours and underlines only the link text.
            withLink(LinkAnnotation.Url("https://capitol.texas.gov/tlodocs/89R/billtext/html/SB02420S.HTM")) {
                withStyle(SpanStyle(
                    color = MaterialTheme.colorScheme.tertiary,
                    textDecoration = TextDecoration.Underline
                )) {
                    append("SB 2420")
                }
            }
            append(", which requires developers who ")
            // Italics set the quoted passages apart from the surrounding prose.
            withStyle(SpanStyle(fontStyle = FontStyle.Italic)) {
                append("\"make [apps] available to users in this state through an app store\"")
            }
            append(" to ")
            withStyle(SpanStyle(fontStyle = FontStyle.Italic)) {
                append("\"create and implement a system...to verify for each user of the software application, the age category assigned to that user.\"")
            }
        })

        Text("TECHNO Style Essentials has never collected any data about its users. Implementing age verification for a completely offline beatmania IIDX chart database with no account/login system is unreasonable and goes against my users' rights to privacy.")

        Text(buildAnnotatedString {
            append("In response, I have decided to make the Play Store version of TSE unavailable to users in Texas. Please download the app from my website instead at ")
            withLink(LinkAnnotation.Url("https://download.example/tse.html")) {
                withStyle(SpanStyle(
                    color = MaterialTheme.colorScheme.tertiary,
                    textDecoration = TextDecoration.Underline
                )) {
                    // The visible text repeats the URL so readers can still see and copy the
                    // address without tapping.
                    append("https://download.example/tse.html")
                }
            }
            append(".")
        })

        Text("Jane Doe\nExample Software\nSpringfield")
    }
}

@Composable
@Preview(showSystemUi = true)
fun TexasWarningPreview() {
    // TSETheme supplies the MaterialTheme typography and colour scheme that TexasWarning reads.
    TSETheme {
        TexasWarning()
    }
}
