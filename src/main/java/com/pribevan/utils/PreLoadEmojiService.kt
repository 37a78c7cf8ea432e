/*
 * A started service that fills Glide's cache with the GIF emoji from the map passed under
 * "allEmojiMaps", then stops itself; it offers no binding.
 */
package com.pribevan.utils

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class PreLoadEmojiService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Any HashMap, including a LinkedHashMap, passes this cast; any other extra skips
        // preloading.
        val allEmojiMaps = intent?.extras?.getSerializable("allEmojiMaps") as? HashMap<*, *>
        if (allEmojiMaps != null) {
            val onlyGif = LinkedHashMap<Any?, Any?>()
            allEmojiMaps.entries.iterator().forEach {
                if (it.value.toString().contains(".gif")) {
                    onlyGif[it.key] = it.value
                }
            }
            onlyGif.entries.iterator().forEach {
                // Each request loads the path without its size parameters, caches all of its data
                // on disk, and is not waited for.
                Glide.with(this@PreLoadEmojiService)
                    .asDrawable()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .load(EmojiUtils.getRealPath(it.value.toString())).preload()
            }

        }
        // The service stops itself once the preload requests have been queued.
        stopSelf(startId)
        // The system does not restart it if it is killed before it finishes.
        return START_NOT_STICKY
    }
}
