package com.telnetro.recyclerview.adapter;

import com.telnetro.recyclerview.bean.MultiTypeItem;

import java.util.ArrayList;
import java.util.List;

/** The rows of a {@link MultiTypeAdapter}, with the adapter's settings from {@link AdapterConfig}. */
public class DataSource {
    private final List<MultiTypeItem> items = new ArrayList<>();
    final boolean itemClickEnable;
    final boolean loadingEnable;
    final boolean horizontal;

    DataSource(AdapterConfig config) {
        this.itemClickEnable = config.itemClickEnable;
        this.loadingEnable = config.loadingEnable;
        this.horizontal = config.horizontal;
    }

    public DataSource add(MultiTypeItem item) {
        items.add(item);
        return this;
    }

    public DataSource addAll(List<? extends MultiTypeItem> list) {
        items.addAll(list);
        return this;
    }

    public void clear() {
        items.clear();
    }

    public MultiTypeItem get(int position) {
        return items.get(position);
    }

    public int size() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /** Settings of the adapter: row clicks, a loading row while empty, and that row's orientation. */
    public static class AdapterConfig {
        boolean itemClickEnable;
        boolean loadingEnable;
        boolean horizontal;

        /** Rows report taps to {@link MultiTypeAdapter#onItemClick}. */
        public AdapterConfig setItemClickEnable(boolean enable) {
            this.itemClickEnable = enable;
            return this;
        }

        /** While the source is empty the list shows one loading row. */
        public AdapterConfig setLoadingEnable(boolean enable) {
            this.loadingEnable = enable;
            return this;
        }

        /** The loading row is laid out for a horizontal list. */
        public AdapterConfig setHorizontal(boolean horizontal) {
            this.horizontal = horizontal;
            return this;
        }

        public DataSource build() {
            return new DataSource(this);
        }
    }
}
