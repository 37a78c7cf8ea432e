/*
 * Coroutine body that shows a progress bar, fetches the linked page on the IO dispatcher, reads
 * its title and first large image, then hides the bar and hands both to the activity.
 */
package com.tormenix.xsb_richEditText.activities

import android.view.View

import com.tormenix.xsb_richEditTex.databinding.ActivityPublishLinkBinding
import com.tormenix.xsb_richEditText.utils.Util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.jsoup.Jsoup

class PublishForumLinkActivityInitViewClosure3x1(
    private val binding: ActivityPublishLinkBinding,
    private val activity: PublishForumLinkActivity,
    private val link: String
) : suspend (CoroutineScope) -> Unit {
    // Loads the page on the IO dispatcher and reads its title and header image.
    override suspend fun invoke(scope: CoroutineScope) {
        binding.pb.visibility = View.VISIBLE
        // Both are assigned inside the IO block; withContext suspends until that block returns, so
        // they are set before being read below.
        var title = ""
        var headerImg = ""
        withContext(Dispatchers.IO) {
            val document = Jsoup.connect(link).get()
            title = Util.getPageTitle(document)
            headerImg = Util.findFirstLargeImageUrl(document)
        }
        binding.pb.visibility = View.GONE
        // Runs back on the caller's context after the fetch.
        activity.showInputTitle(link, title, headerImg)
    }
}
