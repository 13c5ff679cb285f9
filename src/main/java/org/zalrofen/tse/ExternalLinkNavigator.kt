/*
 * Abstracts opening videos, wiki pages and links, and copying tags.
 */
package org.zalrofen.tse

interface ExternalLinkNavigator {
    fun navigateToVideo(title: String)
    fun navigateToWiki(title: String)
    fun navigateToLink(url: String)
    fun copyTagToClipboard(tag: String)
}
