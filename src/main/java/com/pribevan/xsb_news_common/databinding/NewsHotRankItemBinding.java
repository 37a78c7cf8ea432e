/*
 * Wraps an inflated hot-rank list item, giving typed non-null access to its root LinearLayout, the
 * first-rank image, the rank text and the title view. Both inflate overloads end in bind. bind
 * looks up each child by id in turn and builds the binding only when all three are found.
 * Otherwise it throws, naming the first id that was missing.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;

@SuppressWarnings("ALL")
public final class NewsHotRankItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageRankFirst;

    @NonNull
    public final RoundTextView rankText;

    @NonNull
    public final AlignCornerTextView tvTitleItem;

    private NewsHotRankItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageRankFirst,
            @NonNull RoundTextView rankText, @NonNull AlignCornerTextView tvTitleItem) {
        this.rootView = rootView;
        this.imageRankFirst = imageRankFirst;
        this.rankText = rankText;
        this.tvTitleItem = tvTitleItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsHotRankItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsHotRankItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach fixed to false so the parent still supplies layout params, then
        // adds the view by hand when asked; either way bind receives the item's own root, not the
        // parent.
        View root = inflater.inflate(R.layout.news_hot_rank_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsHotRankItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup break out while id still holds the failing id.
        // For example, if rank_text is absent the exception names rank_text and the title lookup
        // is never attempted.
        missingId: {
            id = R.id.image_rank_first;
            ImageView imageRankFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageRankFirst == null) {
                break missingId;
            }

            id = R.id.rank_text;
            RoundTextView rankText = ViewBindings.findChildViewById(rootView, id);
            if (rankText == null) {
                break missingId;
            }

            id = R.id.tv_title_item;
            AlignCornerTextView tvTitleItem = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleItem == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type fails
            // here with a ClassCastException.
            return new NewsHotRankItemBinding((LinearLayout) rootView, imageRankFirst, rankText,
                    tvTitleItem);
        }
        // Reached only through a break; getResourceName turns the numeric id into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
