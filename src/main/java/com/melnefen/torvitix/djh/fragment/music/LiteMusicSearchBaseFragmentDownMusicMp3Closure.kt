/*
 * Runs as a suspend lambda over the caller's coroutine scope. It fetches the transformed play URL
 * into a File on the IO dispatcher, suspends until that file exists, closes the fragment's
 * download dialog and stops its playback. It then reports the file path with the title and id of
 * the item at the fragment's download position.
 */
package com.melnefen.torvitix.djh.fragment.music

import com.drake.net.internal.NetDeferred
import com.melnefen.torvitix.djh.activity.editer.NewEditorViewModleDowmImageInvokeSuspendInlinedGetDefaultClosure1x1
import com.melnefen.torvitix.djh.bean.music.MusicListItemBean
import com.melnefen.torvitix.newsdetail.AppconfigBase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

// Downloads the music file, then hands its path to the fragment for the selected item.
internal class LiteMusicSearchBaseFragmentDownMusicMp3Closure(
    private val url: String,
    private val fragment: LiteMusicSearchBaseFragment<*, *>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val playUrl = AppconfigBase.AppImageUrl(url)
        // The async job runs on Dispatchers.IO. The SupervisorJob in its context replaces the
        // scope's job as parent, and await suspends until the download yields the File.
        val file: File = NetDeferred(
            scope.async(
                Dispatchers.IO + SupervisorJob(),
                block = NewEditorViewModleDowmImageInvokeSuspendInlinedGetDefaultClosure1x1(
                    playUrl,
                    null,
                    LiteMusicSearchBaseFragmentDownMusicMp3FileClosure1x1(url, fragment)
                )
            )
        ).await()
        fragment.dissMisDownDialog()
        fragment.stopMedia()
        // This read happens only after the download, so mDownPosition must still index the
        // downloaded item. The cast throws if that entry is not a MusicListItemBean.
        val data = fragment.mSuperBaseAdapter.mData[fragment.mDownPosition] as MusicListItemBean
        fragment.downMusicFinishCall(file.absolutePath, data.title, data.id)
    }
}
