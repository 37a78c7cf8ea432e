/*
 * Wraps each account, security-code and sign-in endpoint of the passport service as one public
 * method. Each method fills a RequestBuilder.ParamsBuilder with a path and its request fields and
 * hands it to executeGet, executePost or executeUrl. Those helpers turn it into a Call on the
 * shared httpClient, enqueue it with a callback, and return the Call to the caller. A WrapListener
 * subclass made per request sends failures straight to the caller's listener. It sends responses
 * to ResponseProcessor, either processResult for plain ZbResultListener callers or process with a
 * typed processor that parses data for the richer listeners. Most methods read
 * ZbPassport.getZbConfig() while building parameters, so that config is consulted on every such
 * request.
 */
package com.selrovel.passport;

import android.net.Uri;
import android.text.TextUtils;

import com.selrovel.passport.listener.IFailure;
import com.selrovel.passport.listener.ZbAuthListener;
import com.selrovel.passport.listener.ZbCheckPhoneListener;
import com.selrovel.passport.listener.ZbCheckThirdListener;
import com.selrovel.passport.listener.ZbGetAccountInfoListener;
import com.selrovel.passport.listener.ZbGetUidListener;
import com.selrovel.passport.listener.ZbGraphicListener;
import com.selrovel.passport.listener.ZbImageListener;
import com.selrovel.passport.listener.ZbInitListener;
import com.selrovel.passport.listener.ZbResultListener;
import com.selrovel.passport.net.ApiManager;
import com.selrovel.passport.net.ZbHttpClient;
import com.selrovel.passport.net.interfaces.Call;
import com.selrovel.passport.net.interfaces.CallBack;
import com.selrovel.passport.net.response.Response;
import com.selrovel.passport.processor.AccountProcessor;
import com.selrovel.passport.processor.AuthProcessor;
import com.selrovel.passport.processor.CheckPhoneProcessor;
import com.selrovel.passport.processor.CheckThirdProcessor;
import com.selrovel.passport.processor.GetImageProcessor;
import com.selrovel.passport.processor.GetUidProcessor;
import com.selrovel.passport.processor.InitProcessor;
import com.selrovel.passport.processor.ResponseProcessor;
import com.selrovel.passport.util.EncryptUtil;
import com.selrovel.passport.util.RequestBuilder;

import java.io.IOException;

/**
 * Holds no per-request state; the only field is the HTTP client, so one instance can issue many
 * requests, each with its own listener wrapper.
 */
public class NetWork {

    /**
     * Built once per NetWork instance with the builder's defaults and reused by every executeGet,
     * executePost and executeUrl call.
     */
    private final ZbHttpClient httpClient = new ZbHttpClient.Builder().build();

    /**
     * Forwards failures to the wrapped listener; subclasses handle the response.
     */
    abstract static class WrapListener {
        /**
         * Receives failures for every request; subclasses keep their own typed listener through
         * the final parameter captured by the anonymous class.
         */
        final IFailure listener;

        /**
         * The same object is usually also the listener the subclass's onResponse reports to, so
         * failures and parsed results reach one place.
         */
        WrapListener(IFailure listener) {
            this.listener = listener;
        }

        /**
         * Public so the anonymous CallBack in each execute helper can forward transport or server
         * failures here without knowing the listener's concrete type.
         */
        public void onFailure(int errorCode, String errorMsg) {
            listener.onFailure(errorCode, errorMsg);
        }

        /**
         * Each public request method overrides this to pick how the response is parsed, for
         * example processResult for ZbResultListener or process with an AuthProcessor for
         * ZbAuthListener.
         */
        public abstract void onResponse(Response response);
    }

    /**
     * Builds a GET request from the params, enqueues it, and bridges both callback methods to the
     * given WrapListener.
     */
    private Call executeGet(RequestBuilder.ParamsBuilder paramsBuilder, final WrapListener listener) {
        Call call = httpClient.newCall(RequestBuilder.buildGet(paramsBuilder));
        // The CallBack only delegates; all parsing is left to the WrapListener subclass so the
        // three execute helpers stay identical except for how the request is built.
        call.enqueue(new CallBack() {

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                listener.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                listener.onResponse(response);
            }
        });
        // The Call is returned after enqueue, so the caller gets a handle to a request that has
        // already been handed off.
        return call;
    }

    /**
     * Same flow as executeGet, but the request comes from RequestBuilder.buildPost, so parameters
     * go the way the builder lays out a POST.
     */
    private Call executePost(RequestBuilder.ParamsBuilder paramsBuilder, final WrapListener listener) {
        Call call = httpClient.newCall(RequestBuilder.buildPost(paramsBuilder));
        call.enqueue(new CallBack() {

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                listener.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                listener.onResponse(response);
            }
        });
        return call;
    }

    /**
     * Uses buildWithUrl so the request targets an explicit URL; securityAuth passes an empty
     * ParamsBuilder and puts its fields in the URL's query string instead.
     */
    private Call executeUrl(RequestBuilder.ParamsBuilder paramsBuilder, String url, final WrapListener listener) {
        Call call = httpClient.newCall(RequestBuilder.buildWithUrl(paramsBuilder, url));
        call.enqueue(new CallBack() {

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                listener.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                listener.onResponse(response);
            }
        });
        return call;
    }

    /**
     * Requests an SMS code for phoneNumber; captcha is optional and is left out when
     * TextUtils.isEmpty reports it null or of zero length.
     */
    public Call sendSecurityCode(String phoneNumber, String captcha,
                                            final ZbResultListener resultListener) {
        RequestBuilder.ParamsBuilder paramsBuilder = new RequestBuilder.ParamsBuilder()
                .setPath("/web/security/send_security_code")
                .addParam("client_id", ZbPassport.getZbConfig().getClientId()+"")
                .addParam("phone_number", phoneNumber);
        // Only a non-empty captcha is sent, so a first attempt can omit it and a retry can supply
        // one.
        if (!TextUtils.isEmpty(captcha)) {
            paramsBuilder.addParam("captcha", captcha);
        }
        return executePost(paramsBuilder, new WrapListener(resultListener) {
            @Override
            public void onResponse(Response response) {
                ResponseProcessor.processResult(response, resultListener);
            }
        });
    }

    /**
     * Same endpoint as sendSecurityCode, but captcha_key is added unconditionally while captcha is
     * still added only when non-empty.
     */
    public Call sendSecurityCodeWithCaptchaKey(String phoneNumber, String captcha, String captchaKey,
                              final ZbResultListener resultListener) {
        RequestBuilder.ParamsBuilder paramsBuilder = new RequestBuilder.ParamsBuilder()
                .setPath("/web/security/send_security_code")
                .addParam("client_id", ZbPassport.getZbConfig().getClientId()+"")
                .addParam("phone_number", phoneNumber)
                .addParam("captcha_key", captchaKey);
        if (!TextUtils.isEmpty(captcha)) {
            paramsBuilder.addParam("captcha", captcha);
        }
        return executePost(paramsBuilder, new WrapListener(resultListener) {
            @Override
            public void onResponse(Response response) {
                ResponseProcessor.processResult(response, resultListener);
            }
        });
    }

    /**
     * Uses a separate endpoint that takes a captcha_verification value instead of a plain captcha;
     * no field here is optional.
     */
    public Call sendSecurityCodeNewCaptcha(String phoneNumber, String captchaVerification,
                              final ZbResultListener resultListener) {
        RequestBuilder.ParamsBuilder paramsBuilder = new RequestBuilder.ParamsBuilder()
                .setPath("/web/security/send_security_code_newcaptcha")
                .addParam("client_id", ZbPassport.getZbConfig().getClientId()+"")
                .addParam("phone_number", phoneNumber)
                .addParam("captcha_verification", captchaVerification);
        return executePost(paramsBuilder, new WrapListener(resultListener) {
            @Override
            public void onResponse(Response response) {
                ResponseProcessor.processResult(response, resultListener);
            }
        });
    }

    /**
     * Identified by the access token instead of a phone number, so no phone_number field is sent;
     * captcha is again optional.
     */
    public Call sendSecurityCodeOld(String captcha, String currentAccessToken, final ZbResultListener resultListener) {
        RequestBuilder.ParamsBuilder paramsBuilder = new RequestBuilder.ParamsBuilder()
                .setPath("/web/security/send_security_code_old")
                .setAccessToken(currentAccessToken)
                .addParam("client_id", ZbPassport.getZbConfig().getClientId()+"");
        if (!TextUtils.isEmpty(captcha)) {
            paramsBuilder.addParam("captcha", captcha);
        }
        return executePost(paramsBuilder, new WrapListener(resultListener) {
            @Override
            public void onResponse(Response response) {
                ResponseProcessor.processResult(response, resultListener);
            }

        });

    }

    /**
     * authType goes out as a decimal string through "" + authType, so 3 becomes "3"; the access
     * token identifies the account to change.
     */
    public Call unbindThirdParty(int authType, String accessToken, final ZbResultListener resultListener) {
        final Call call = executePost(new RequestBuilder.ParamsBuilder().setPath("/web/account/unbind_third_party")
                .setAccessToken(accessToken)
                .addParam("client_id", ZbPassport.getZbConfig().getClientId()+"")
                .addParam("auth_type", "" + authType), new WrapListener(resultListener) {
            @Override
            public void onResponse(Response response) {
                ResponseProcessor.processResult(response, resultListener);
            }
        });
        return call;
    }

    /**
     * Checks a code for the account tied to currentAccessToken using a GET; the result comes back
     * only as success or failure through processResult.
     */
    public Call validateSecurityCodeOld(String securityCode, String currentAccessToken,
                                        final ZbResultListener resultListener) {
        final Call call = executeGet(new RequestBuilder.ParamsBuilder().setPath("/web/security/valid_security_code_old")
                .setAccessToken(currentAccessToken)
                .addParam("client_id", ZbPassport.getZbConfig().getClientId()+"")
                .addParam("security_code", securityCode), new WrapListener(resultListener) {
            @Override
            public void onResponse(Response response) {
                ResponseProcessor.processResult(response, resultListener);
            }
        });
        return call;
    }

    /**
     * Links a third-party identity (uid, type, token) to the account owned by accessToken;
     * authType is turned into a string as in unbindThirdParty.
     */
    public Call bindThirdParty(String authUid, int authType, String authToken, String accessToken, final ZbResultListener resultListener) {

        final Call call = executePost(new RequestBuilder.ParamsBuilder()
                .setPath("/web/account/bind_third_party")
                .setAccessToken(accessToken)
                .addParam("client_id", ZbPassport.getZbConfig().getClientId()+"")
                .addParam("auth_uid", authUid)
                .addParam("auth_type", "" + authType)
                .addParam("auth_token", authToken), new WrapListener(resultListener) {
            @Override
            public void onResponse(Response response) {
                ResponseProcessor.processResult(response, resultListener);
            }
        });

        return call;
    }

    /**
     * Both passwords pass through EncryptUtil.encrypt before being added, so plain text is never
     * put into the request parameters.
     */
    public Call alterPassword(String newPassword, String oldPassword, String accessToken, final ZbResultListener resultListener) {

        final Call call = executePost(new RequestBuilder.ParamsBuilder()
                .setPath("/web/account/alter_password")
                .setAccessToken(accessToken)
                .addParam("client_id", ZbPassport.getZbConfig().getClientId()+"")
                .addParam("new_password", EncryptUtil.encrypt(newPassword))
                .addParam("old_password", EncryptUtil.encrypt(oldPassword)), new WrapListener(resultListener) {
            @Override
            public void onResponse(Response response) {
                ResponseProcessor.processResult(response, resultListener);
            }
        });

        return call;
    }

    /**
     * The security code goes with the new number and the access token identifies whose number is
     * changed.
     */
    public Call alterPhoneNumber(String newPhoneNumber, String securityCode, String accessToken, final ZbResultListener resultListener) {

        final Call call = executePost(new RequestBuilder.ParamsBuilder()
                .setPath("/web/account/alter_phone_number")
                .setAccessToken(accessToken)
                .addParam("client_id", ZbPassport.getZbConfig().getClientId()+"")
                .addParam("new_phone_number", newPhoneNumber)
                .addParam("security_code", securityCode), new WrapListener(resultListener) {
            @Override
            public void onResponse(Response response) {
                ResponseProcessor.processResult(response, resultListener);
            }
        });

        return call;
    }

    /**
     * Needs no access token, so it works before sign-in; it checks a code against a phone number
     * with a GET.
     */
    public Call checkSecurityCode(String phoneNumber, String securityCode, final ZbResultListener resultListener) {

        final Call call = executeGet(new RequestBuilder.ParamsBuilder()
                .setPath("/web/security/check_security_code")
                .addParam("client_id", ZbPassport.getZbConfig().getClientId()+"")
                .addParam("phone_number", phoneNumber)
                .addParam("security_code", securityCode), new WrapListener(resultListener) {
            @Override
            public void onResponse(Response response) {
                ResponseProcessor.processResult(response, resultListener);
            }
        });

        return call;
    }

    /**
     * The password is encrypted and sent under the key old_password, the same key alterPassword
     * uses for the current password.
     */
    public Call checkPassword(String password, String accessToken, final ZbResultListener resultListener) {

        final Call call = executeGet(new RequestBuilder.ParamsBuilder()
                .setPath("/web/account/check_password")
                .setAccessToken(accessToken)
                .addParam("client_id", ZbPassport.getZbConfig().getClientId()+"")
                .addParam("old_password", EncryptUtil.encrypt(password)), new WrapListener(resultListener) {

            @Override
            public void onResponse(Response response) {
                ResponseProcessor.processResult(response, resultListener);
            }
        });

        return call;
    }

    /**
     * Unlike the result-only methods, the response goes through CheckPhoneProcessor, which reports
     * parsed data to checkPhoneListener; the same listener also gets failures through the wrapper.
     */
    public Call checkPhoneNumber(String phoneNumber, final ZbCheckPhoneListener checkPhoneListener) {
        final Call call = executeGet(new RequestBuilder.ParamsBuilder().setPath("/web/account/check_phone_number")
                .addParam("client_id", ZbPassport.getZbConfig().getClientId()+"")
                .addParam("phone_number", phoneNumber), new WrapListener(checkPhoneListener) {

            @Override
            public void onResponse(Response response) {
                ResponseProcessor.process(response, new CheckPhoneProcessor(checkPhoneListener), checkPhoneListener);
            }

        });
        return call;
    }

    /**
     * authType is a String here and is sent as given, while the other third-party methods take an
     * int and turn it into a string.
     */
    public Call checkThirdRegister(String authType, String authUid, String authToken, final ZbCheckThirdListener checkThirdListener) {

        final Call call = executeGet(new RequestBuilder.ParamsBuilder()
                .setPath("/web/oauth/register_check")
                .addParam("client_id", ZbPassport.getZbConfig().getClientId()+"")
                .addParam("auth_type", authType)
                .addParam("auth_uid", authUid)
                .addParam("auth_token", authToken), new WrapListener(checkThirdListener) {
            @Override
            public void onResponse(Response response) {
                ResponseProcessor.process(response, new CheckThirdProcessor(checkThirdListener), checkThirdListener);
            }
        });
        return call;
    }

    /**
     * Fetches account details for the token's owner; AccountProcessor turns the response into the
     * data given to accountInfoListener.
     */
    public Call getAccountInfo(String accessToken, final ZbGetAccountInfoListener accountInfoListener) {

        final Call call = executeGet(new RequestBuilder.ParamsBuilder()
                .setPath("/web/account/detail")
                .setAccessToken(accessToken)
                .addParam("client_id", ZbPassport.getZbConfig().getClientId()+""), new WrapListener(accountInfoListener) {

            @Override
            public void onResponse(Response response) {
                ResponseProcessor.process(response, new AccountProcessor(accountInfoListener), accountInfoListener);
            }
        });
        return call;
    }

    /**
     * Swaps a code for a uid through GetUidProcessor; only client_id and code are sent.
     */
    public Call getDingdingUid(String code, final ZbGetUidListener uidListener) {
        final Call call = executeGet(new RequestBuilder.ParamsBuilder()
                .setPath("/web/oauth/get_dingding_uid")
                .addParam("client_id", ZbPassport.getZbConfig().getClientId()+"")
                .addParam("code", code), new WrapListener(uidListener) {
            @Override
            public void onResponse(Response response) {
                ResponseProcessor.process(response, new GetUidProcessor(uidListener), uidListener);
            }

        });
        return call;
    }

    /**
     * Sends no client_id and parses through processCaptchaImage instead of the generic process
     * path.
     */
    public Call getCaptchaImage(final ZbGraphicListener graphicListener) {
        final Call call = executeGet(new RequestBuilder.ParamsBuilder()
                .setPath("/web/security/captcha_image")
                , new WrapListener(graphicListener) {

                    @Override
                    public void onResponse(Response response) {
                        ResponseProcessor.processCaptchaImage(response, graphicListener);
                    }
                });
        return call;
    }

    /**
     * @return the captcha image URL, e.g. for loading in a WebView
     */
    public String getCaptchaImageUrl() {
        // No request is sent; only the URL for the same path getCaptchaImage fetches is built,
        // with no client_id added, for callers that load it themselves.
        return new RequestBuilder.ParamsBuilder()
                .setPath("/web/security/captcha_image").getUrl();
    }

    /**
     * Uses a separate endpoint from getCaptchaImage, includes client_id, and parses through
     * GetImageProcessor into imageListener.
     */
    public Call getCaptchaImageNew(final ZbImageListener imageListener) {
        final Call call = executeGet(new RequestBuilder.ParamsBuilder()
                        .setPath("/web/security/captcha_image_new")
                        .addParam("client_id", ZbPassport.getZbConfig().getClientId()+"")
                , new WrapListener(imageListener) {
                    @Override
                    public void onResponse(Response response) {
                        ResponseProcessor.process(response, new GetImageProcessor(imageListener), imageListener);
                    }

                });
        return call;
    }

    /**
     * Sends only client_id to /web/init; InitProcessor parses the response for initListener.
     */
    public Call init(final ZbInitListener initListener) {
        final Call call = executeGet(new RequestBuilder.ParamsBuilder()
                        .setPath("/web/init")
                        .addParam("client_id", ZbPassport.getZbConfig().getClientId()+"")
                , new WrapListener(initListener) {

                    @Override
                    public void onResponse(Response response) {
                        ResponseProcessor.process(response, new InitProcessor(initListener), initListener);

                    }

                });
        return call;
    }

    /**
     * Signs in with phone and SMS code; like every ZbAuthListener method here, success is parsed
     * by a new AuthProcessor made for this request.
     */
    public Call securityCodeAuth(String phoneNumber, String securityCode,
                                            final ZbAuthListener authListener) {
        final Call call = executePost(new RequestBuilder.ParamsBuilder()
                .setPath("/web/oauth/security_code_auth")
                .addParam("client_id", ZbPassport.getZbConfig().getClientId()+"")
                .addParam("phone_number", phoneNumber)
                .addParam("security_code", securityCode), new WrapListener(authListener) {
            @Override
            public void onResponse(Response response) {
                ResponseProcessor.process(response, new AuthProcessor(authListener), authListener);
            }
        });
        return call;
    }

    /**
     * The password is encrypted before sending and captcha is added only when non-empty, matching
     * the optional captcha in sendSecurityCode.
     */
    public Call credentialAuth(String phoneNumber, String password, String captcha,
                                          final ZbAuthListener authListener) {

        final RequestBuilder.ParamsBuilder paramsBuilder = new RequestBuilder.ParamsBuilder()
                .setPath("/web/oauth/credential_auth")
                .addParam("client_id", ZbPassport.getZbConfig().getClientId()+"")
                .addParam("phone_number", phoneNumber)
                .addParam("password", EncryptUtil.encrypt(password));

        if (!TextUtils.isEmpty(captcha)) {
            paramsBuilder.addParam("captcha", captcha);
        }
        final Call call = executePost(paramsBuilder, new WrapListener(authListener) {
            @Override
            public void onResponse(Response response) {
                ResponseProcessor.process(response, new AuthProcessor(authListener), authListener);
            }
        });
        return call;
    }

    /**
     * Posts the code with client_id; AuthProcessor handles the sign-in response as it does for the
     * other auth methods.
     */
    public Call dingdingLogin(String code, final ZbAuthListener authListener) {
        final Call call = executePost(new RequestBuilder.ParamsBuilder()
                .setPath("/web/oauth/dingding_login")
                .addParam("client_id", ZbPassport.getZbConfig().getClientId()+"")
                .addParam("code", code), new WrapListener(authListener) {
            @Override
            public void onResponse(Response response) {
                ResponseProcessor.process(response, new AuthProcessor(authListener), authListener);
            }
        });
        return call;
    }

    /**
     * Sends the request to a full URL whose query string carries the client id and phone number.
     */
    public Call securityAuth(String phoneNumber, String clientId, final ZbAuthListener authListener) {
        // Builds the query by hand with Uri.encode on each value, so for example a phone number
        // "+1 555" is sent as "%2B1%20555"; client_id comes from the argument, not ZbPassport's
        // config.
        final Call call = executeUrl(new RequestBuilder.ParamsBuilder(),
                ApiManager.getBaseUrl() + "/web/oauth/security_auth" + "?client_id=" + Uri.encode(clientId)
                        + "&phone_number=" + Uri.encode(phoneNumber), new WrapListener(authListener) {

                    @Override
                    public void onResponse(Response response) {
                        ResponseProcessor.process(response, new AuthProcessor(authListener), authListener);
                    }
                });
        return call;
    }

    /**
     * Signs in with a third-party identity; authType is sent as a decimal string.
     */
    public Call thirdPartyAuth(String authUid, int authType, String authToken, final ZbAuthListener authListener) {
        final Call call = executePost(new RequestBuilder.ParamsBuilder()
                .setPath("/web/oauth/third_party_auth")
                .addParam("client_id", ZbPassport.getZbConfig().getClientId()+"")
                .addParam("auth_uid", authUid)
                .addParam("auth_type", "" + authType)
                .addParam("auth_token", authToken), new WrapListener(authListener) {

            @Override
            public void onResponse(Response response) {
                ResponseProcessor.process(response, new AuthProcessor(authListener), authListener);

            }
        });
        return call;
    }

    /**
     * Posts under the account path rather than the oauth path and sends every identity and phone
     * field with no optional ones.
     */
    @Deprecated
    public Call bindPhoneNumberAuth(String authUid, int authType, String authToken,
                                               String phoneNumber, String securityCode, final ZbAuthListener authListener) {
        final Call call = executePost(new RequestBuilder.ParamsBuilder()
                .setPath("/web/account/bind_phone_number_auth")
                .addParam("client_id", ZbPassport.getZbConfig().getClientId()+"")
                .addParam("auth_uid", authUid)
                .addParam("auth_type", "" + authType)
                .addParam("auth_token", authToken)
                .addParam("phone_number", phoneNumber)
                .addParam("security_code", securityCode), new WrapListener(authListener) {
            @Override
            public void onResponse(Response response) {
                ResponseProcessor.process(response, new AuthProcessor(authListener), authListener);
            }
        });
        return call;
    }

    /**
     * Uses GET, so both tokens go through the GET form RequestBuilder.buildGet makes.
     */
    public Call oneClickAuth(String ydToken, String mobileAccessToken,final ZbAuthListener authListener) {
        final Call call = executeGet(new RequestBuilder.ParamsBuilder()
                .setPath("/web/oauth/one_click")
                .addParam("client_id", ZbPassport.getZbConfig().getClientId()+"")
                .addParam("yd_token", ydToken)
                .addParam("mobile_access_token", mobileAccessToken),
                new WrapListener(authListener) {
                    @Override
                    public void onResponse(Response response) {
                        ResponseProcessor.process(response, new AuthProcessor(authListener), authListener);
                    }
                });
        return call;
    }

    /**
     * Sends security_code unconditionally, unlike registerWithType, which drops it when empty.
     */
    public Call register(String phoneNumber, String securityCode, String authUid, int authType,
                                    String authToken, final ZbAuthListener authListener) {
        final Call call = executePost(new RequestBuilder.ParamsBuilder()
                .setPath("/web/oauth/register")
                .addParam("client_id", ZbPassport.getZbConfig().getClientId()+"")
                .addParam("phone_number", phoneNumber)
                .addParam("security_code", securityCode)
                .addParam("auth_type", "" + authType)
                .addParam("auth_uid", authUid)
                .addParam("auth_token", authToken),
                new WrapListener(authListener) {
            @Override
            public void onResponse(Response response) {
                ResponseProcessor.process(response, new AuthProcessor(authListener), authListener);

            }
        });
        return call;
    }

    /**
     * Same endpoint as register plus a type field; security_code is added only when non-empty, so
     * a caller can register without one.
     */
    public Call registerWithType(String type, String phoneNumber, String securityCode, String authUid, int authType,
                            String authToken, final ZbAuthListener authListener) {
        RequestBuilder.ParamsBuilder paramsBuilder=new RequestBuilder.ParamsBuilder()
                .setPath("/web/oauth/register")
                .addParam("client_id", ZbPassport.getZbConfig().getClientId()+"")
                .addParam("phone_number", phoneNumber)
                .addParam("auth_type", "" + authType)
                .addParam("auth_uid", authUid)
                .addParam("type", type)
                .addParam("auth_token", authToken);

        if (!TextUtils.isEmpty(securityCode)) {
            paramsBuilder.addParam("security_code", securityCode);
        }
        final Call call = executePost(paramsBuilder,
                new WrapListener(authListener) {
                    @Override
                    public void onResponse(Response response) {
                        ResponseProcessor.process(response, new AuthProcessor(authListener), authListener);

                    }
                });
        return call;
    }

    /**
     * The new password is encrypted before sending and the outcome is reported only as a plain
     * result through processResult.
     */
    public Call resetPassword(String phoneNumber, String securityCode, String newPassword, final ZbResultListener resultListener) {

        final Call call = executePost(new RequestBuilder.ParamsBuilder()
                .setPath("/web/oauth/reset_password")
                .addParam("client_id", ZbPassport.getZbConfig().getClientId()+"")
                .addParam("phone_number", phoneNumber)
                .addParam("security_code", securityCode)
                .addParam("new_password", EncryptUtil.encrypt(newPassword)),
                new WrapListener(resultListener) {
                    @Override
                    public void onResponse(Response response) {
                        ResponseProcessor.processResult(response, resultListener);
                    }
                });

        return call;
    }


}
