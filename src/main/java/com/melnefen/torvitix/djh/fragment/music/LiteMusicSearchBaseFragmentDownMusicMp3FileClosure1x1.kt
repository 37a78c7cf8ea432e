package com.melnefen.torvitix.djh.fragment.music

import com.drake.net.request.UrlRequest
import java.io.File

// The download's settings: the track is kept in the app's music folder under its file's name.
internal class LiteMusicSearchBaseFragmentDownMusicMp3FileClosure1x1(
    private val url: String,
    private val fragment: LiteMusicSearchBaseFragment<*, *>
) : (UrlRequest) -> Unit {

    override fun invoke(request: UrlRequest) {
        request.setDownloadDir(File(fragment.requireContext().filesDir, "music"))
        request.setDownloadFileName(url.substringAfterLast('/'))
    }
}
