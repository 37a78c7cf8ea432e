/*
 * Binds the xsb_mine_item_broke_news layout to typed fields. The layout's LinearLayout root holds
 * two circular images, an image frame, a delete icon and three text views. inflate creates the
 * view tree and always ends by calling bind. bind resolves the seven children in declaration order
 * and either returns a binding with every field set or throws. It never returns a partly filled
 * binding. Apart from these view references the object keeps no state.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

public final class XsbMineItemBrokeNewsBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    /**
     * civImg and civVideoIcon share the CircleImageView type but come from distinct ids, civ_img
     * and civ_videoIcon.
     */
    @NonNull public final CircleImageView civImg;

    @NonNull public final CircleImageView civVideoIcon;

    @NonNull public final FrameLayout flImage;

    @NonNull public final ImageView imgDel;

    @NonNull public final RoundTextView rtvContent;

    @NonNull public final RoundTextView rtvTime;

    @NonNull public final RoundTextView rtvType;

    private XsbMineItemBrokeNewsBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView civImg,
            @NonNull CircleImageView civVideoIcon,
            @NonNull FrameLayout flImage,
            @NonNull ImageView imgDel,
            @NonNull RoundTextView rtvContent,
            @NonNull RoundTextView rtvTime,
            @NonNull RoundTextView rtvType) {
        this.rootView = rootView;
        this.civImg = civImg;
        this.civVideoIcon = civVideoIcon;
        this.flImage = flImage;
        this.imgDel = imgDel;
        this.rtvContent = rtvContent;
        this.rtvTime = rtvTime;
        this.rtvType = rtvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XsbMineItemBrokeNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XsbMineItemBrokeNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching is requested, so the manual addView below
        // is the only attach; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.xsb_mine_item_broke_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XsbMineItemBrokeNewsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before every lookup, so a break leaves it holding the view that was
        // missing. If civ_img, civ_videoIcon, fl_image and img_del resolve but rtv_content does
        // not, the throw names rtv_content, and rtv_time and rtv_type are never searched.
        missingId: {
            id = R.id.civ_img;
            CircleImageView civImg = ViewBindings.findChildViewById(rootView, id);
            if (civImg == null) {
                break missingId;
            }

            id = R.id.civ_videoIcon;
            CircleImageView civVideoIcon = ViewBindings.findChildViewById(rootView, id);
            if (civVideoIcon == null) {
                break missingId;
            }

            id = R.id.fl_image;
            FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
            if (flImage == null) {
                break missingId;
            }

            id = R.id.img_del;
            ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
            if (imgDel == null) {
                break missingId;
            }

            id = R.id.rtv_content;
            RoundTextView rtvContent = ViewBindings.findChildViewById(rootView, id);
            if (rtvContent == null) {
                break missingId;
            }

            id = R.id.rtv_time;
            RoundTextView rtvTime = ViewBindings.findChildViewById(rootView, id);
            if (rtvTime == null) {
                break missingId;
            }

            id = R.id.rtv_type;
            RoundTextView rtvType = ViewBindings.findChildViewById(rootView, id);
            if (rtvType == null) {
                break missingId;
            }

            // The cast requires that bind received the layout's LinearLayout root, not one of its
            // children; any other root type throws ClassCastException.
            return new XsbMineItemBrokeNewsBinding((LinearLayout) rootView, civImg, civVideoIcon,
                    flImage, imgDel, rtvContent, rtvTime, rtvType);
        }
        // Converts the tracked id to its resource name for the message; the NullPointerException
        // signals the missing required view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
