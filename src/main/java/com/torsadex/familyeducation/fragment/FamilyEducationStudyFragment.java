/*
 * Shows a paged study list and a credit badge on the family-education screen. initView wires up
 * the list, the reload handler, the search button and the score row, then requests a token and the
 * first page. List pages come back under request code 0. The badge follows a chain of requests:
 * token (9), then the annual credit list (10), then the user's credit for the current year (12),
 * with each success starting the next. The token field is shared state: null means no token
 * response has arrived yet, and an empty string means the token step failed.
 */
package com.torsadex.familyeducation.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.torsadex.familyeducation.FamilyEductionUtils;
import com.torsadex.familyeducation.R;
import com.torsadex.familyeducation.R2;
import com.torsadex.familyeducation.activity.LearnStatisticActivity;
import com.torsadex.familyeducation.api.Api;
import com.torsadex.familyeducation.api.ApiUtils;
import com.torsadex.familyeducation.bean.CreditBean;
import com.torsadex.familyeducation.bean.CreditListBean;
import com.torsadex.familyeducation.request.GetStudyListRequest;
import com.torsadex.familyeducation.response.GetStudyListResponse;
import com.torsadex.widgetadapter.TorsaDexBaseAdapter;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FamilyEducationStudyFragment extends BaseFragment<IBasePresenter> implements XRecyclerView.XRecyclerViewListener {
    public static final int SPAN_COUNT = 2;
    public static final String WHITE_LIST_KEY = "whiteList";
    public static final String CREDIT_LIST_KEY = "creditList";

    @BindView(R2.id.xrl_content)
    XRecyclerView xrl_content;
    @BindView(R2.id.loadingView)
    LoadingView loadingView;
    @BindView(R2.id.rtv_score)
    RoundTextView rtvScore;
    @BindView(R2.id.ll_score)
    LinearLayout llScore;
    @BindView(R2.id.rtv_search)
    RoundTextView rtvSearch;

    TorsaDexBaseAdapter torsaDexBaseAdapter;
    public GetStudyListRequest request;
    Api api = ApiUtils.Companion.createApi();
    public String token; // 学习中心用户token

    /**
     * Set from the latest user-credit response and passed to LearnStatisticActivity, together with
     * listData, when the score row is clicked.
     */
    private boolean inWhiteList = false;
    /**
     * Holds the most recent annual credit list; it is cleared and refilled on each non-empty
     * credit-list response and sent as a parcelable extra.
     */
    private ArrayList<CreditListBean> listData = new ArrayList<>();

    @Override
    public void initView(View view, IBasePresenter presenter) {
        request = new GetStudyListRequest("published", "list");
        xrl_content.setXRecyclerViewListener(this);
        torsaDexBaseAdapter = new TorsaDexBaseAdapter();
        xrl_content.setAdapter(torsaDexBaseAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        xrl_content.setLayoutManager(layoutManager);
        loadingView.setReloadListener(new LoadingView.ReloadListener() {
            @Override
            public boolean reLoad(View v) {
                loadData(LoadType.LOAD);
                return true;
            }
        });
        rtvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpUtils.activityJump(FamilyEducationStudyFragment.this, R.string.familySearchActivity);
            }
        });
        llScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null token means the token request hasn't answered yet, so the click is
                // silently ignored; an empty token means that step failed, so a toast is shown
                // instead of opening the statistics screen.
                if (token == null) {
                    return;
                }
                if (token.isEmpty()) {
                    ToastUtils.showTopToast(getContext(), "用户身份认证失败");
                    return;
                }

                Intent intent = new Intent(getContext(), LearnStatisticActivity.class);
                intent.putExtra(WHITE_LIST_KEY, inWhiteList);
                intent.putParcelableArrayListExtra(CREDIT_LIST_KEY, listData);
                startActivity(intent);
            }
        });

        // The token chain and the first list page are requested independently, and neither waits
        // for the other.
        getToken();
        loadData(LoadType.LOAD);
    }

    public void loadData(LoadType loadType) {
        if (loadType == LoadType.LOAD) {
            loadingView.startLoading();
        }
        // A MORE load advances request.offset by one, while LOAD and FLASH reset it to 0 so the
        // list restarts from the first page.
        if (loadType == LoadType.MORE) {
            request.offset++;
        } else {
            request.offset = 0;
        }
        // The results reach the handlers annotated with request code 0, together with the same
        // loadType.
        if (api != null) {
            getHttpData(api.getStudyList(request), loadType, 0);
        }
    }

    @MvpNetResult(isSuccess = true, netRequestCode = 0)
    public void onGetSuccess(LinkedHashMap<String, GetStudyListResponse> data, LoadType loadType) {
        if (loadType == LoadType.LOAD) {
            loadingView.stopLoading();
        }
        // Only the map's values are kept, in insertion order because the map is a LinkedHashMap;
        // the keys are dropped.
        List<GetStudyListResponse> list = new ArrayList<>();
        for (Map.Entry<String, GetStudyListResponse> entry : data.entrySet()) {
            list.add(entry.getValue());
        }
        xrl_content.notifyComplete(loadType, list, false);
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 0)
    public void onGetFail(String msg, int errorCode, LoadType loadType) {
        // A failed first load shows the error state in the loading view, while a failed refresh or
        // load-more only stops the list's indicator; in both cases a toast repeats the message.
        if (loadType == LoadType.LOAD) {
            FamilyEductionUtils.showLoadErrorWithImage(loadingView, msg, errorCode, true);
        } else {
            xrl_content.stopFlashOrLoad(loadType, getString(R.string.news_load_more_error));
        }
        ToastUtils.showToast(getContext(), msg);
    }

    @MvpNetResult(netRequestCode = 9)
    public void onGetToken(Map<String, String> data) {
        if (data != null) {
            String token = data.get("token");
            if (!TextUtils.isEmpty(token)) {
                this.token = token;
                // The token is also stored as an application-wide tag under R.id.study_token_tag,
                // so it can be reached through the application instance beyond this fragment.
                XSBCoreApplication.getInstance().setTag(R.id.study_token_tag, this.token);
                // The credit-list request is posted 30 ms later on rtvSearch's message queue
                // rather than being issued inside this callback.
                rtvSearch.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fetchCreditList();
                    }
                }, 30);
            } else {
                // A missing or empty token is stored as "", so later clicks on the score row show
                // the failure toast, and the row is shown without a number.
                this.token = "";
                onApiFailed();
            }

        } else {
            this.token = "";
            onApiFailed();
        }
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 9)
    public void onGetTokenFailed(String msg, int errorCode) {
        this.token = "";
        onApiFailed();
    }

    /**
     * Second step of the badge chain; its response is handled under request code 10.
     */
    private void fetchCreditList() {
        getHttpData(api.getAnnualCredits(), 10);
    }

    @MvpNetResult(netRequestCode = 10)
    public void getCreditsSuccess(List<CreditListBean> data) {
        if (data != null) {
            if (!Utils.isEmpty(data)) {
                listData.clear();
                listData.addAll(data);
                // Years are compared as text, so an entry matches only when its year field is
                // exactly the decimal form of the current calendar year. Only the first match
                // sends the user-credit request (code 12). With no match, nothing more is
                // requested and the badge stays as it was.
                String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
                for (int i = 0; i < data.size(); i++) {
                    if (TextUtils.equals(data.get(i).year, year)) {
                        getHttpData(api.getUserCredit(data.get(i).id), 12);
                        break;
                    }
                }
            } else {
                onApiFailed();
            }

        } else {
            onApiFailed();
        }
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 10)
    public void getCreditsFailed(String msg, int errorCode) {
        onApiFailed();
    }

    @MvpNetResult(netRequestCode = 12)
    public void getCreditSuccess(CreditBean data) {
        // The score row becomes visible on any successful response, even a null one.
        llScore.setVisibility(View.VISIBLE);
        if (data != null) {
            String strCredit = data.credit;
            // A credit of "0" is treated like a missing credit: the row stays visible but the
            // number badge is hidden.
            if (TextUtils.isEmpty(strCredit) || TextUtils.equals(strCredit, "0")) {
                rtvScore.setVisibility(View.GONE);
            } else {
                rtvScore.setVisibility(View.VISIBLE);
                rtvScore.setText(strCredit);
            }
            // Only the exact string "1" counts as whitelisted; any other value, including null,
            // clears the flag.
            this.inWhiteList = TextUtils.equals(data.isWhiteList, "1");
        } else {
            onApiFailed();
        }
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 12)
    public void getCreditFailed(String msg, int errorCode) {
        onApiFailed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the request until a token response has set the field, so a resume before any
        // response doesn't send a second token request.
        if (token == null) return;
        getToken();
    }

    @Override
    public void loadMore() {
        loadData(LoadType.MORE);
    }

    @Override
    public void notifyFragmentFlash() {
        if (xrl_content.getLayoutManager() != null) {
            // Scrolls back to the top before starting the refresh animation.
            xrl_content.getLayoutManager().scrollToPosition(0);
            xrl_content.startFlashing(true);
        }
    }

    @Override
    public void onFlash() {
        loadData(LoadType.FLASH);
    }

    private void getToken() {
        getHttpData(api.getToken(), 9);
    }

    /**
     * Shared fallback for each failed step of the badge chain: the score row is shown, but without
     * a number.
     */
    private void onApiFailed() {
        llScore.setVisibility(View.VISIBLE);
        rtvScore.setVisibility(View.GONE);
    }
}
