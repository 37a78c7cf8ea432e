/*
 * Receives callbacks from the Getui push service and either passes them to the
 * NotificationProcessor taken from PushConfig or logs them. The client id goes to
 * processor.onPosted, the device token to onDismissed and transmitted payloads to onClicked, each
 * skipped while Push.init has not set a processor. Command results for tag setting, alias binding
 * and alias unbinding are told apart by action number, cast to their message type, and logged with
 * a localized text chosen from the result code. Notification arrival, notification click and
 * service pid callbacks do nothing.
 */
package com.tormenix.push;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;
import com.tormenix.notification.NotificationProcessor;

public class PushIntentService extends GTIntentService {
    private static final String TAG = "robin";

    /**
     * Static so Push.init can set it without a service instance; stays null until setProcessor
     * runs.
     */
    private static NotificationProcessor processor;

    /**
     * The code string is parsed as an integer, so a null or non-numeric code throws there before
     * anything is logged. Codes without a case keep the unknown-exception text; for example
     * "30004" logs that text.
     */
    private void logBindAliasResult(BindAliasCmdMessage bindAliasCmdMessage) {
        String sn = bindAliasCmdMessage.getSn();
        String code = bindAliasCmdMessage.getCode();
        int textId = R.string.bind_alias_unknown_exception;
        switch (Integer.valueOf(code)) {
            case 0:
                textId = R.string.bind_alias_success;
                break;
            case 30001:
                textId = R.string.bind_alias_error_frequency;
                break;
            case 30002:
                textId = R.string.bind_alias_error_param_error;
                break;
            case 30003:
                textId = R.string.bind_alias_error_request_filter;
                break;
            case 30005:
                textId = R.string.bind_alias_error_cid_lost;
                break;
            case 30006:
                textId = R.string.bind_alias_error_connect_lost;
                break;
            case 30007:
                textId = R.string.bind_alias_error_alias_invalid;
                break;
            case 30008:
                textId = R.string.bind_alias_error_sn_invalid;
                break;
            default:
                break;
        }
        Log.e(TAG, "bindAlias result sn = " + sn + ", code = " + code + ", text = " + getResources().getString(textId));
    }

    private void handleNoOpCommand() {

    }

    /**
     * Same scheme as logBindAliasResult, using the 200xx tag codes; 20005 maps to the same text as
     * the default, and 20007 has no case, so it falls to the default.
     */
    private void logSetTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();
        int textId = R.string.add_tag_unknown_exception;
        switch (Integer.valueOf(code)) {
            case 0:
                textId = R.string.add_tag_success;
                break;
            case 20001:
                textId = R.string.add_tag_error_count;
                break;
            case 20002:
                textId = R.string.add_tag_error_frequency;
                break;
            case 20003:
                textId = R.string.add_tag_error_repeat;
                break;
            case 20004:
                textId = R.string.add_tag_error_unbind;
                break;
            case 20005:
                textId = R.string.add_tag_unknown_exception;
                break;
            case 20006:
                textId = R.string.add_tag_error_null;
                break;
            case 20008:
                textId = R.string.add_tag_error_not_online;
                break;
            case 20009:
                textId = R.string.add_tag_error_black_list;
                break;
            case 20010:
                textId = R.string.add_tag_error_exceed;
                break;
            default:
                break;
        }
        Log.e(TAG, "settag result sn = " + sn + ", code = " + code + ", text = " + getResources().getString(textId));
    }

    /**
     * Uses the same code table as bind alias, with the unbind texts.
     */
    private void logUnbindAliasResult(UnBindAliasCmdMessage unBindAliasCmdMessage) {
        String sn = unBindAliasCmdMessage.getSn();
        String code = unBindAliasCmdMessage.getCode();
        int textId = R.string.unbind_alias_unknown_exception;
        switch (Integer.valueOf(code)) {
            case 0:
                textId = R.string.unbind_alias_success;
                break;
            case 30001:
                textId = R.string.unbind_alias_error_frequency;
                break;
            case 30002:
                textId = R.string.unbind_alias_error_param_error;
                break;
            case 30003:
                textId = R.string.unbind_alias_error_request_filter;
                break;
            case 30005:
                textId = R.string.unbind_alias_error_cid_lost;
                break;
            case 30006:
                textId = R.string.unbind_alias_error_connect_lost;
                break;
            case 30007:
                textId = R.string.unbind_alias_error_alias_invalid;
                break;
            case 30008:
                textId = R.string.unbind_alias_error_sn_invalid;
                break;
            default:
                break;
        }
        Log.e(TAG, "unbindAlias result sn = " + sn + ", code = " + code + ", text = " + getResources().getString(textId));
    }

    /**
     * Stores the processor from the config, which may be null; a null pushConfig throws here.
     */
    public static void setProcessor(PushConfig pushConfig) {
        processor = pushConfig.notificationProcessor;
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        new StringBuilder().append("---onReceiveClientId-->").append(clientId);
        // A client id that arrives before setProcessor runs is dropped, not queued.
        if (processor != null) {
            processor.onPosted(context, clientId);
        }
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        // 10009 is cast to a tag result, 10010 to a bind-alias result and 10011 to an unbind-alias
        // result; 10006 goes to an empty handler, and any other action is ignored.
        int action = gtCmdMessage.getAction();
        if (action == 10009) {
            logSetTagResult((SetTagCmdMessage) gtCmdMessage);
        } else if (action == 10010) {
            logBindAliasResult((BindAliasCmdMessage) gtCmdMessage);
        } else if (action == 10011) {
            logUnbindAliasResult((UnBindAliasCmdMessage) gtCmdMessage);
        } else if (action == 10006) {
            handleNoOpCommand();
        }
    }

    @Override
    public void onReceiveDeviceToken(Context context, String deviceToken) {
        // Without a processor the device token is dropped.
        if (processor != null) {
            processor.onDismissed(context, deviceToken);
        }
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        try {
            byte[] payLoad = gtTransmitMessage.getPayload();
            // Returns before touching the processor when none is set; a null payload is still
            // reported, as the fixed text "payload is null".
            if (processor == null) return;
            if (payLoad == null) {
                processor.onClicked(context, "payload is null");
            } else {
                // Decodes the bytes with the platform default charset.
                String message = new String(payLoad);
                processor.onClicked(context, message);
            }
        } catch (Exception e) {
            // Exceptions thrown by the processor are logged and swallowed, so the callback returns
            // normally.
            e.printStackTrace();
            Log.e("robin", "崩溃");
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        // The online state is only logged, never passed to the processor.
        Log.e(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }
}
