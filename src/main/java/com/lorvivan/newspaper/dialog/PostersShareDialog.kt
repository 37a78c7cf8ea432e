/*
 * The dialog is built on the activity that is on top when it is constructed, and the whole poster
 * is filled in the init block. That covers the text, both date labels, the page label and the
 * image, which Glide loads in the background. A two-cell grid offers the actions. Tapping either
 * one renders the poster layout into a bitmap and inserts it into MediaStore. The dialog then
 * toasts or opens a share chooser with that gallery URI, and closes.
 */
package com.lorvivan.newspaper.dialog

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb_news.databinding.LayoutDialogPostersShareBinding
import com.pribevan.xsb_news.databinding.LayoutDialogPostersShareItemBinding
import com.selrovel.core.common.glide.GlideApp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Poster of one e-paper page (its image, the paper's title and today's date) shown over the top
 * activity; the poster is saved to the gallery or shared as an image.
 */
class PostersShareDialog(
    private val imageUrl: String,
    private val title: String,
    private val paperId: String,
    private val pageIndex: Int
) : AppCompatDialog(ActivityUtils.getTopActivity()) {

    /**
     * This is declared before init so that it is already inflated when the init block runs, since
     * Kotlin runs initializers in source order.
     */
    private val binding: LayoutDialogPostersShareBinding =
        LayoutDialogPostersShareBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        binding.title.text = title
        val now = Date()
        binding.date.text = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now)
        // With Locale.CHINA, "EEEE" gives the full Chinese weekday name of the same instant as the
        // date above.
        binding.week.text = SimpleDateFormat("EEEE", Locale.CHINA).format(now)
        // pageIndex is zero-based, so pageIndex 0 shows "第1版".
        binding.text.text = "第${pageIndex + 1}版"
        GlideApp.with(context).load(imageUrl).into(binding.image)
        binding.cancelBtn.setOnClickListener { dismiss() }
        // Each entry pairs a label with the share flag passed to savePoster: false only saves,
        // true saves and then shares.
        val actions = listOf("保存图片" to false, "分享" to true)
        // The span count equals the number of actions, so both buttons sit side by side in one
        // row.
        binding.recyclerView.layoutManager = GridLayoutManager(context, actions.size)
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val item = LayoutDialogPostersShareItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return object : RecyclerView.ViewHolder(item.root) {}
            }

            override fun getItemCount(): Int = actions.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item: LayoutDialogPostersShareItemBinding? = androidx.databinding.DataBindingUtil.getBinding(holder.itemView)
                item?.title?.text = actions[position].first
                // The action is chosen by the position bound here, so the tapped cell maps
                // straight to its pair in actions.
                holder.itemView.setOnClickListener { savePoster(actions[position].second) }
            }
        }
    }

    private fun savePoster(share: Boolean) {
        val poster = binding.layoutPosters
        // Before the layout has been measured its size is 0, and createBitmap would throw, so the
        // tap does nothing.
        if (poster.width <= 0 || poster.height <= 0) return
        val bitmap = Bitmap.createBitmap(poster.width, poster.height, Bitmap.Config.ARGB_8888)
        poster.draw(Canvas(bitmap))
        // This returns the new item's content URI as a string, or null on failure. The name is,
        // for example, "paper_12_3" for paperId "12" and pageIndex 2.
        val saved = MediaStore.Images.Media.insertImage(
            context.contentResolver, bitmap, "paper_${paperId}_${pageIndex + 1}", title
        )
        if (saved == null) {
            ToastUtils.showToast(context, "保存失败")
            return
        }
        // Sharing also saves first, because the send intent streams the gallery URI that
        // insertImage returned.
        if (share) {
            val intent = Intent(Intent.ACTION_SEND).setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse(saved))
            context.startActivity(Intent.createChooser(intent, title))
        } else {
            ToastUtils.showToast(context, "已保存到相册")
        }
        // This is reached only on success; after a failed save the dialog stays open so the user
        // can try again.
        dismiss()
    }
}
