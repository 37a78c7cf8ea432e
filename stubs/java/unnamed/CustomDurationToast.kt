// Stand-in for unnamed.CustomDurationToast (an unidentified library no registry serves): a text
// toast at a gravity that stays up for a given number of milliseconds; only the members
// VoiceVolumeControlView calls.
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

class CustomDurationToast(private val context: Context, private val gravity: Int, message: String) {
    private val handler = Handler(Looper.getMainLooper())
    private val hideTask = Runnable { hide() }
    private var toast: Toast? = null

    /** The text; a toast on screen shows a new text at once. */
    var message: String = message
        set(value) {
            field = value
            toast?.setText(value)
        }

    /** True until show() and again after hide() or once the duration has passed. */
    var canceled: Boolean = true
        private set

    fun show(durationMillis: Int) {
        handler.removeCallbacks(hideTask)
        toast?.cancel()
        toast = Toast.makeText(context.applicationContext ?: context, message, Toast.LENGTH_LONG).apply {
            setGravity(gravity, 0, 0)
            show()
        }
        canceled = false
        handler.postDelayed(hideTask, durationMillis.toLong())
    }

    /** The countdown's seconds on the toast that is up (its message holds them). */
    fun showTimeCountToast(count: Int) {
        toast?.setText(message)
    }

    fun hide() {
        handler.removeCallbacks(hideTask)
        toast?.cancel()
        toast = null
        canceled = true
    }
}
