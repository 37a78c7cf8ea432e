/*
 * Grid-cell model for PageGridView that shows either a title text or a delete icon in a cell. The
 * choice is made from the isDel flag each time setItemView binds a view, so setDel must come
 * before binding for the cell to change.
 */
package com.melnefen.torvitix.djh.bean.send;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.PageGridView;

public class EmjioCustomModel implements PageGridView.ItemModel {
    /**
     * Public yet also wrapped by getTitle and setTitle, so it can be changed either way.
     */
    public String title;
    private boolean isDel;

    public boolean getDel() {
        return isDel;
    }

    public void setDel(boolean del) {
        isDel = del;
    }

    /**
     * Returns null; the cell's text comes from setItemView instead.
     */
    @Override
    public String getItemName() {
        return null;
    }

    /**
     * Leaves the image untouched, since this model draws nothing through an icon.
     */
    @Override
    public void setIcon(ImageView image) {

    }

    @Override
    public void setItemView(View view) {
        // The view must contain both R.id.name and R.id.del_id. Exactly one of them is visible
        // after binding, and the text is only set when the title shows.
        TextView text = (TextView) view.findViewById(R.id.name);
        ImageView del = (ImageView) view.findViewById(R.id.del_id);
        if (getDel()) {
            del.setVisibility(View.VISIBLE);
            text.setVisibility(View.GONE);
        } else {
            del.setVisibility(View.GONE);
            text.setVisibility(View.VISIBLE);
            text.setText(title);
        }

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
