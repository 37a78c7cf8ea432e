/*
 * Binds a news card with four images. The inherited binding runs first. Then this holder fills
 * three more round image views from entries 1, 2 and 3 of the bean's list_pics, falling back to an
 * empty URL for any missing entry.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.view.View;

import com.pribevan.view.CircleImageView;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

public class NewsFourPicViewHolder extends NewsSinglePicViewHolder {
    private CircleImageView picFour, picThree, picTwo;

    NewsFourPicViewHolder(View view, int viewType) {
        super(view, viewType);
        picFour = view.findViewById(R.id.civ_pic_four);
        picThree = view.findViewById(R.id.civ_pic_three);
        picTwo = view.findViewById(R.id.civ_pic_two);
    }

    @Override public void bindData(int position,  NewsBean bean) {
        super.bindData(position, bean);
        displayImg(bean, picTwo,getPicUrl(bean,1));
        displayImg(bean, picThree,getPicUrl(bean,2));
        displayImg(bean, picFour,getPicUrl(bean,3));
    }

    /**
     * Returns "" rather than null when isListEmpty reports the list empty or the index is past its
     * end. For example, with two pictures, indexes 2 and 3 both give "", so displayImg always
     * receives a non-null string.
     */
    public String getPicUrl(NewsBean bean,int position){
        String picUrl = "";
        if(!NewsCommonUtils.isListEmpty(bean.list_pics)){
            if(position<bean.list_pics.size()){
                picUrl = bean.list_pics.get(position);
            }
        }
        return picUrl;
    }

}
