/*
 * Lists the attachments of a news item, one file per row. Each row shows the name, the formatted
 * file size and an icon picked from the file type. Tapping a row opens the file preview screen
 * with the Appendix passed as a parcelable. The static icon helpers are public and work on their
 * own, so other code can reuse the type-to-icon mapping.
 */
package com.pribevan.xsb_news.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.Utils;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.bean.Appendix;

public class NewsDetailAppendixAdapter extends BaseRecyclerAdapter<Appendix, BaseRecycleViewHolder>
{
    /**
     * Bundle key under which the preview screen receives the Appendix; both sides must use the
     * same string.
     */
    public static final String APPENDIX_KEY="appendixKey";
    public NewsDetailAppendixAdapter(int layout)
    {
        super( layout );
    }

    @Override
    protected void setViewData(BaseRecycleViewHolder holder, final Appendix appendix, int position)
    {
        holder.setText(R.id.rtv_title,appendix.name);
        // The size goes through Utils.formatFileSize and gets the "文件大小：" label in front.
        holder.setText(R.id.rtv_fileMsg,"文件大小："+ Utils.formatFileSize(appendix.size));
        setFileIcon(holder.getView(R.id.civ_fileImg),appendix.file_type);
        // A new listener is set on every bind, so a recycled row always opens the appendix it
        // currently shows.
        holder.getView(R.id.ll_appendix).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转
                Bundle bundle=new Bundle();
                bundle.putParcelable(APPENDIX_KEY,appendix);
                // The target screen is named by a string resource rather than a class, which
                // JumpUtils resolves.
                JumpUtils.activityJump(v.getContext(),R.string.news_NewsPreviewFileActivity,bundle);
            }
        });
    }


    /**
     * The branches are checked in order and the first match sets the icon. Matching ignores case,
     * so "PDF" and "pdf" give the same icon. equalsIgnoreCase returns false for null, so a null
     * type falls through every branch to the unknown icon. The spreadsheet branch also accepts
     * "xsl" and "xsn" as well as "xls" and "xlsx".
     */
    public static void setFileIcon(ImageView icon, String type) {
        if ("doc".equalsIgnoreCase(type) || "docx".equalsIgnoreCase(type)) {
            icon.setImageResource(R.mipmap.newsdetailspage_accessory_word_icon);
        } else if ("xsl".equalsIgnoreCase(type) || "xls".equalsIgnoreCase(type) || "xlsx".equalsIgnoreCase(type) || "xsn".equalsIgnoreCase(type)) {
            icon.setImageResource(R.mipmap.newsdetailspage_accessory_excel_icon);
        } else if ("ppt".equalsIgnoreCase(type) || "pptx".equalsIgnoreCase(type)) {
            icon.setImageResource(R.mipmap.newsdetailspage_accessory_ppt_icon);
        } else if ("pdf".equalsIgnoreCase(type)) {
            icon.setImageResource(R.mipmap.newsdetailspage_accessory_pdf_icon);
        } else if ("txt".equalsIgnoreCase(type)) {
            icon.setImageResource(R.mipmap.newsdetailspage_accessory_txt_icon);
        } else if ("zip".equalsIgnoreCase(type) || "rar".equalsIgnoreCase(type)) {
            icon.setImageResource(R.mipmap.newsdetailspage_accessory_zip_icon);
        } else if (isImageExtension(type)) {
            icon.setImageResource(R.mipmap.newsdetailspage_accessory_pic_icon);
        } else if ("mp3".equalsIgnoreCase(type)) {
            icon.setImageResource(R.mipmap.newsdetailspage_accessory_audio_icon);
        } else if ("mp4".equalsIgnoreCase(type) || "flv".equalsIgnoreCase(type) || "3gp".equalsIgnoreCase(type)) {
            icon.setImageResource(R.mipmap.newsdetailspage_accessory_video_icon);
        } else if ("shtm".equalsIgnoreCase(type) || "shtml".equalsIgnoreCase(type) || "html".equalsIgnoreCase(type) || "htm".equalsIgnoreCase(type) || "js".equalsIgnoreCase(type) || "css".equalsIgnoreCase(type) || "xml".equalsIgnoreCase(type)) {
            icon.setImageResource(R.mipmap.newsdetailspage_accessory_html_icon);
        } else {
            // Any type not listed, including empty or null, gets the unknown icon.
            icon.setImageResource(R.mipmap.newsdetailspage_accessory_unknown_icon);
        }
    }

    /**
     * True only for the eight extensions listed, in any case: "JPEG" is true, "tiff" is false, and
     * null is false.
     */
    public static boolean isImageExtension(String extension) {
        return "webp".equalsIgnoreCase(extension) || "jpg".equalsIgnoreCase(extension) || "jpeg".equalsIgnoreCase(extension) || "jpe".equalsIgnoreCase(extension) || "png".equalsIgnoreCase(extension) || "ico".equalsIgnoreCase(extension) || "gif".equalsIgnoreCase(extension) || "bmp".equalsIgnoreCase(extension);

    }
}
