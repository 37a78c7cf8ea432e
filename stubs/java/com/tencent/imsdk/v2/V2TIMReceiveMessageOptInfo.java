// Stand-in for com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo (Tencent IM SDK, not served): a value the SDK listener
// receives; the app reads none of its fields.
package com.tencent.imsdk.v2;

public class V2TIMReceiveMessageOptInfo {
}
