/*
 * Supplies pages to a ViewPager from a list, either inflating layoutId and passing the view to
 * initViewData, or, when layoutId is 0, asking initViewAndBind to build the view. In looping mode
 * getCount reports a large fixed count. instantiateItem then wraps each page position over the
 * list size, so swiping cycles through the items again and again.
 */
package com.pribevan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 基础PagerAdapter
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter {
    protected List<T> data;
    private int layoutId;
    boolean isLooper;

    public BasePagerAdapter(List<T> myData, int layoutId) {
        this.data = myData;
        this.layoutId = layoutId;
    }

    public BasePagerAdapter(boolean isLooper) {
        this(null);
        this.isLooper = isLooper;
    }

    public BasePagerAdapter(List<T> myData) {
        this(myData, 0);
    }

    public BasePagerAdapter<T> setLooper(boolean isLooper) {
        this.isLooper = isLooper;
        return this;
    }

    @Override
    public int getCount() {
        if (isLooper) {
            int dataCount = data == null ? 0 : data.size();
            // Zero or one item is not looped, since there is nothing to cycle between.
            if (dataCount == 0 || dataCount == 1) {
                return dataCount;
            }
            // With two or more items, the large count lets the pager scroll far in either
            // direction; for example, position 7 with 3 items shows item 1.
            return 1000000;
        }
        return data == null ? 0 : data.size();
    }

    /**
     * 获取数据
     */
    public List<T> getData() {
        return this.data;
    }

    public void setData(List<T> myData) {
        this.data = myData;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }  //滑动过的数据销毁掉

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // Modulo maps a looped position back into the list. Without looping, positions are already
        // below the size, so they pass through unchanged.
        int currPosition = position % data.size();
        T item = data.get(currPosition);
        View view = null;
        if (layoutId != 0) {
            view = LayoutInflater.from(container.getContext()).inflate(layoutId, null);
            initViewData(view, item, currPosition);
        } else {
            view = initViewAndBind(item, currPosition);
        }

        if (view == null) {
            throw new IndexOutOfBoundsException("Please override method initViewData()or initViewAndBind");
        }
        container.addView(view);//添加滑动数据
        return view;
    }

    protected View initViewAndBind(T item, int position) {
        return null;
    }

    protected void initViewData(View view, T t, int position) {
    }
}
