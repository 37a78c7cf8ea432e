/*
 * Course search screen: the user types a query and presses the keyboard's search action, and
 * results arrive page by page in a two-column grid. loadSearchData handles first load, refresh and
 * load-more. It stores the query and fills the shared SearchRequest with the query and an offset.
 * The annotated handlers onSearchSuccess and onSearchFail take the same LoadType. They use it to
 * choose between updating the full-screen loading view and stopping the list's own refresh or
 * load-more.
 */
package com.torsadex.familyeducation.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsadex.familyeducation.FamilyEductionUtils;
import com.torsadex.familyeducation.R;
import com.torsadex.familyeducation.R2;
import com.torsadex.familyeducation.api.Api;
import com.torsadex.familyeducation.api.ApiUtils;
import com.torsadex.familyeducation.request.SearchRequest;
import com.torsadex.familyeducation.response.GetCourseResponse;
import com.torsadex.widgetadapter.CourseGridAdapter;
import com.torsadex.widgetadapter.TorsaDexBaseAdapter;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;

public class SearchActivity extends BaseActivity<IBasePresenter> implements TextView.OnEditorActionListener, XRecyclerView.XRecyclerViewListener {
    @BindView(R2.id.rcv_content)
    XRecyclerView rcv_content;
    @BindView(R2.id.rev_search)
    RoundEditTextView rev_search;
    @BindView(R2.id.loadingView)
    LoadingView loadingView;


    /**
     * Fetched once when the activity is constructed; if it is null, loadSearchData sends no
     * request.
     */
    Api api = ApiUtils.instance.getApi();
    /**
     * Created in initView and reused for every search; each call to loadSearchData overwrites its
     * query and offset.
     */
    SearchRequest request;
    CourseGridAdapter gridAdapter;
    /**
     * The last query sent, reused by reload, refresh and load-more; it is null until the first
     * search.
     */
    String searchContent;

    @Override
    public void initView(IBasePresenter presenter) {
        request = new SearchRequest();
        rcv_content.setFlashEnable(false);
        gridAdapter = new CourseGridAdapter();
        gridAdapter.setLayout(TorsaDexBaseAdapter.GRID_LAYOUT);
        rcv_content.setAdapter(gridAdapter);
        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rcv_content.setLayoutManager(gridLayoutManager);
        rcv_content.setXRecyclerViewListener(this);
        rev_search.setOnEditorActionListener(this);

        loadingView.setReloadListener(new LoadingView.ReloadListener() {
            @Override
            public boolean reLoad(View v) {
                // Retries the last query as a fresh first load, so the offset goes back to 0.
                loadSearchData(searchContent,LoadType.LOAD);
                return true;
            }
        });
        rev_search.addRightImgClickListener(new RoundEditTextView.OnRightImgClickListener() {
            @Override
            public void onRightImgClick(RoundEditTextView editText) {
                // Clears the shown results when the right image is tapped; the count check avoids
                // refreshing an empty grid.
                if(gridAdapter.getItemCount()>0){
                    gridAdapter.getData().clear();
                    gridAdapter.notifyDataSetChanged();
                }
            }
        });
        showSoftInputFromWindow(this,rev_search);
    }

    /**
     * Makes the field focusable by key and by touch, then requests focus for it.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText){
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

    }

    @OnClick({R2.id.rtv_cancel})
    public void onClick(View view){
        if(view.getId()==R.id.rtv_cancel){
            finish();
        }
    }


    @Override
    public void loadMore() {
        loadSearchData(searchContent,LoadType.MORE);
    }
    /**
     * Offset of the page being requested; it is kept between calls.
     */
    int offset;
    public void loadSearchData(String content, LoadType loadType){
        searchContent=content;
        request.courseSetTitle=content;
        if(loadType==LoadType.LOAD){
            // Only a first load shows the full-screen loading view; the failure handler stops
            // refresh and load-more through the list instead.
            loadingView.startLoading();
        }
        if(loadType==LoadType.MORE){
            // Load-more continues after the items already shown: with 20 items in the grid the
            // offset becomes 20, while first load and refresh start again at 0.
            offset = Utils.sizeOf(gridAdapter.getData());
        }else {
            offset = 0;
        }
        request.offset = offset;
        if(api!=null){
            // loadType is passed on, and the result handlers branch on it.
            getHttpData(api.searchCourses(request),loadType,0);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String content=rev_search.getText().toString().trim();
            // An empty or blank query sends nothing, yet the search action is still reported as
            // handled.
            if(!TextUtils.isEmpty(content)){
                loadSearchData(content,LoadType.LOAD);
            }
            return true;
        }
        // Other editor actions fall through to default handling.
        return false;
    }

    @Override
    public void onFlash() {
        loadSearchData(searchContent,LoadType.FLASH);
    }


    @MvpNetResult(isSuccess = false)
    public void onSearchFail(String message, int code,LoadType loadType){
        // Every failure shows a toast. A first load also puts the error into the loading view,
        // while other load types only stop the list's indicator with the load-more error text.
        ToastUtils.showToast(this,message);
        loadingView.stopLoading();
        if(loadType==LoadType.LOAD){
            FamilyEductionUtils.showLoadErrorWithImage(loadingView,message,code,true);
        }else {
            rcv_content.stopFlashOrLoad(loadType,getString(R.string.news_load_more_error));
        }
    }
    @MvpNetResult
    public void onSearchSuccess(GetCourseResponse data,LoadType loadType){
        Utils.hideKeyBoard(this);
        gridAdapter.setKeyword(searchContent);
        loadingView.stopLoading();
        // The third argument comes from comparing the returned list with paging.limit, and -1 is
        // used when the response has no paging.
        rcv_content.notifyComplete(loadType,data.data,FamilyEductionUtils.isCollectionSizeAtLeast(data.data,data.paging==null?-1:data.paging.limit));
        // An empty first page shows a no-results message with code 0 in the loading view; an empty
        // load-more page does not.
        if(loadType==LoadType.LOAD && (data.data==null || data.data.size()==0)){
            FamilyEductionUtils.showLoadErrorWithImage(loadingView,"搜索无结果",0,false);
        }
    }

    @Override
    public void setStatusBarTextColor() {
        super.setStatusBarTextColor();
        // After the base setup, sizes and styles the layout's own status bar placeholder view.
        View statusBarView=findViewById(R.id.view_status_bar);
        StatusBarUtils.setStatusBar(this,statusBarView);
        StatusBarUtils.setStatusBarHeight(statusBarView);
    }
}
