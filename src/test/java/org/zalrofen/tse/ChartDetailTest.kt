/*
 * Robolectric UI tests for the chart detail page and the Settings links, driven through Screen.
 * Each test launches the app, moves around by clicking visible text and checks what shows and what
 * lands on the clipboard. It also checks which URI each link sends out as an ACTION_VIEW intent,
 * read back through opened(). A score is put in the database before launch so the detail page has
 * play data to show.
 */
package org.zalrofen.tse

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChartDetailTest {
    /**
     * Takes the next activity the app started from Robolectric's record, requires it to be a view
     * intent and returns its URI. It fails if nothing was started or if the intent carries no
     * data.
     */
    private fun MainActivity.opened(): String {
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.dataString!!
    }

    @Test
    fun detailShowsTheChartItsLinksAndPlayData() {
        // Chart id 0 with a bp of -1, which the page should show as a missing miss count.
        storeScore(ScoreDataLocal(0, "30012", 3000, -1, "HARD CLEAR"))
        launchApp { activity ->
            click("地力S")
        click("Aurora Circuit")
            idle(1000)
            assertTrue(has("Lumen Drive") && has("TECHNO") && has("RESIDENT"))
            assertTrue(has("ANOTHER 12 / 174 BPM / 1820 NOTES") && has("地力A+") && has("地力S"))
            // Tapping a tag copies its text to the clipboard.
            click("連打")
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals("連打", clipboard.primaryClip!!.getItemAt(0).text)
            click("RemyWiki")
            assertEquals("https://remywiki.com/index.php?search=Aurora+Circuit", activity.opened())
            click("YouTube")
            assertEquals("https://www.youtube.com/results?search_query=Aurora+Circuit+iidx", activity.opened())
            click("TexTage")
            assertEquals("https://textage.cc/score/30/aurora.html?1AC00", activity.opened())
            click("Show values")
            assertTrue(has("Show labels"))
            // PLAY DATA: lamp, score with grade, "—" for a missing miss count
            waitFor("PLAY DATA")
            // The score line divides 3000 by 2 × 1820 = 3640, giving 82.42% and an AA.
            assertTrue(has("HARD CLEAR") && has("3000\nAA (82.42%)") && has("—"))
            click("Back")
            idle(1000)
            click("地力S+")
            // a chart without a score shows no PLAY DATA; the wiki search drops a trailing (L)
            click("Night Signal (L)")
            idle(1000)
            assertFalse(has("PLAY DATA"))
            assertFalse(has("TexTage"))
            click("RemyWiki")
            // The space before (L) is kept, so the query ends in an encoded space.
            assertEquals("https://remywiki.com/index.php?search=Night+Signal+", activity.opened())
        }
    }

    @Test
    fun settingsLinksOpenTheBrowser() = launchApp { activity ->
        click("Settings", 1)
        click("atwiki bemani2sp11")
        assertEquals("https://w.atwiki.jp/bemani2sp11/", activity.opened())
        click("exampledev")
        assertEquals("http://exampledev.example", activity.opened())
        click("Acme Studio Inc.")
        assertEquals("https://www.acmestudio.example", activity.opened())
        assertTrue(has("Version 1.5.0-web (5b5ea4a)"))
        // the privacy message's {...} part is its link
        val privacy = "This app collects no data. Kamaitachi sync only sends your username to Kamaitachi. See the privacy policy for details."
        // click() walks up from a node and never down, so the link child's own click action is
        // invoked directly.
        find(privacy).children.single().config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals("https://www.acmestudio.example/privacy.html", activity.opened())
    }
}
