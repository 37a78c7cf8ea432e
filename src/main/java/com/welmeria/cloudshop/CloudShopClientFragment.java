/*
 * A web client fragment whose page URL comes from its arguments. newInstance stores the URL and
 * user id, and getUrl reads the URL back. When doLogin runs and the user is not logged in, it
 * opens the login route with REQUEST_CODE. onActivityResult then reloads through loadData if login
 * succeeded; if the user was already logged in, doLogin calls loadData directly. loadData asks
 * CloudRequest for a URL and loads whatever URL comes back.
 */
package com.welmeria.cloudshop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravator.client.auto.AutoLoginParams;
import com.dravator.client.bridge.data.ShareData;
import com.dravator.client.callback.O2OAsyncUIDCallback;
import com.dravator.client.callback.O2OPostImageCallback;
import com.dravator.client.ui.fragment.AbsClientFragment;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

public class CloudShopClientFragment extends AbsClientFragment {


  public static final int REQUEST_CODE = 90;
  /**
   * Saved by doLogin so that onActivityResult can reuse it after the login screen returns. If
   * doLogin never ran it is null, and loadData then falls back to the argument URL.
   */
  AutoLoginParams params;
  public static final String USER_ID = "user_id";
  private static final String O2O_URL = "o2oUrl";

  public static CloudShopClientFragment newInstance(String url, String user_id) {
    CloudShopClientFragment fragment = new CloudShopClientFragment();
    Bundle bundle = new Bundle();
    // A null user id is stored as an empty string.
    bundle.putString(USER_ID, user_id == null ? "" : user_id);
    bundle.putString(O2O_URL, url);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void doLogin(AutoLoginParams autoLoginParams) {
    params = autoLoginParams;
    super.doLogin(autoLoginParams);
    Log.e("CloudShopClientFragment", "doLogin");
    if (!XSBCoreApplication.getInstance().isLogin()) {
      new Nav(this).to(getString(R.string.loginregister_login_path), REQUEST_CODE);
    } else {
      loadData(autoLoginParams);
    }
  }

  public String getO2oUrl() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      // Returns "" when the key is absent.
      return arguments.getString(O2O_URL, "");
    }
    return "";
  }

  @Override
  public String getThemeColor() {
    return "#f38242";
  }

  @Override
  public String getUrl() {
    return getO2oUrl();
  }

  @Override
  public String getUserAgent() {
    return XSBCoreApplication.getInstance().getUserAgent();
  }


  public String getUserId() {
    // The account id is read only when logged in; otherwise the method returns "".
    return XSBCoreApplication.getInstance().isLogin() ? XSBCoreApplication.getInstance()
        .getAccount().id : "";
  }

  public void loadData(AutoLoginParams params) {
    Log.e("CloudShopClientFragment", "loadData");
    CloudRequest cloudRequest = new CloudRequest();
    // The account and session are read without a login check, so both callers here call this only
    // after isLogin() is true. The redirect comes from params when present, and from the argument
    // URL otherwise.
    cloudRequest.request(getContext(),
        XSBCoreApplication.getInstance().getAccount().id,
        XSBCoreApplication.getInstance().getSessionId().id,
        params == null ? getO2oUrl() : params.getRyredirect(),
        url -> {
          Log.e("CloudShopClientFragment", url);
          loadUrl(url);
        });
  }

  @Override
  public void onActivityResult(int i, int i1, @Nullable Intent intent) {
    super.onActivityResult(i, i1, intent);
    // Here i is the request code and i1 is the result code; the reload needs an OK result for
    // REQUEST_CODE and a logged-in user.
    if (i1 == Activity.RESULT_OK) {
      if (i == REQUEST_CODE && XSBCoreApplication.getInstance().isLogin()) {
        Log.e("CloudShopClientFragment", "i:" + i + "-->i1:" + i1);
        loadData(params);
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  public void openNewPage(String s) {
    XSBCoreApplication.getInstance().routerToUrl(s, -1);
  }


  @Override
  public void share(@NonNull final ShareData shareData, @Nullable O2OPostImageCallback callback) {
    super.share(shareData, callback);
    // Forwards every share field to the application object along with the fixed code 1012.
    XSBCoreApplication.getInstance()
        .doSomething(1012, getActivity(), shareData.getTitle(), shareData.getDescription(),
            shareData.getUrl(), shareData.getMinPath(), shareData.getMinId(), shareData.getMinType(),
            shareData.getImageUrl());
  }

  @Override
  public void sharePostImage(@NonNull Bitmap bitmap) {
    super.sharePostImage(bitmap);
  }


  @Override
  public void getUserId(@NonNull O2OAsyncUIDCallback o2OAsyncUIDCallback) {
    String userId = getUserId();
    // Guards against a null id so the callback always receives a string.
    o2OAsyncUIDCallback.setUserId(userId == null ? "" : userId);
  }

}
