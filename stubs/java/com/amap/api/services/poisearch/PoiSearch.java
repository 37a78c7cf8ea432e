// Stand-in for AMap Search's POI search (com.amap.api:search): the SDK searches on AMap's servers with
// its key, which this host has neither of, so this one class (with its Query, SearchBound and listener)
// is replaced; PoiItem, PoiResult, LatLonPoint and AMapException stay the served ones. A search around
// a point lists the places the device's Geocoder knows there (an Address's feature name as the title,
// its first address line as the snippet, in the Geocoder's order), at most a page of them, answered on
// the main thread (none there: an empty page, as AMap answers); without a Geocoder, AMap's IO error.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PoiSearch {
    private final Context context;
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void searchPOIAsyn() {
        new Thread(() -> {
            ArrayList<PoiItem> items = new ArrayList<>();
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                LatLonPoint center = bound.getCenter();
                List<Address> places = Geocoder.isPresent() ? new Geocoder(context, Locale.CHINA)
                        .getFromLocation(center.getLatitude(), center.getLongitude(), query.getPageSize()) : null;
                if (places == null) {
                    code = AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION;
                } else {
                    for (Address a : places) {
                        PoiItem item = new PoiItem(String.valueOf(items.size()), new LatLonPoint(a.getLatitude(), a.getLongitude()),
                                a.getFeatureName(), a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "");
                        item.setCityName(a.getLocality());
                        items.add(item);
                    }
                }
            } catch (Exception e) {
                code = AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION;
            }
            PoiResult result = code == AMapException.CODE_AMAP_SUCCESS
                    ? PoiResult.createPagedResult(query, bound, null, null, query.getPageSize(), 1, items) : null;
            int answer = code;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) listener.onPoiSearched(result, answer);
            });
        }).start();
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private boolean cityLimit;
        private boolean distanceSort = true;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public boolean getCityLimit() {
            return cityLimit;
        }

        public void setDistanceSort(boolean distanceSort) {
            this.distanceSort = distanceSort;
        }

        public boolean isDistanceSort() {
            return distanceSort;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int range) {
            this.center = center;
            this.range = range;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }
}
