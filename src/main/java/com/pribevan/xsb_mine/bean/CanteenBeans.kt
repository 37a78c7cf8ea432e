/*
 * Holds the data classes for card account requests and responses: fetching a token, looking up
 * user info, getting a QR code and paging transaction history. Callers build a request class,
 * often giving only the identifying field and relying on the defaults. Each response carries a
 * code and message, with its payload under a data field. Most payload fields are nullable strings.
 */
package com.pribevan.xsb_mine.bean

object CanteenBeans {
    /**
     * Unlike the other responses, code is an Int here and no field is nullable; the token comes
     * back as a bare string in data.
     */
    data class TokenResponse(
        var code: Int,
        var msg: String,
        var data: String, // 实际 Token 数据
    )
    /**
     * Only uniqueId has no default, so a request can be built from the identifier alone; the other
     * three fields keep their fixed string values unless overridden.
     */
    data class UserInfoRequest(
        var encryptFlag: String ="0",
        var queryType: String = "6",
        var idType: String = "1",
        var uniqueId: String
    )
    data class UserInfoResponse(
        var code: String,
        var msg: String,
        var data: UserInfoResponseData
    )
    /**
     * Every field is a nullable String, including balance and date values, so callers must
     * null-check and parse them themselves.
     */
    data class UserInfoResponseData(
        var accName: String?,
        var accNum: String?,
        var sexNum: String?,
        var accStatusNum: String?,
        var cardAccNum: String?,
        var accType: String?,
        var campusId: String?,
        var birthday: String?,
        var idNo: String?,
        var idTypeNum: String?,
        var clsName: String?,
        var accDepFullPathName: String?,
        var accDepName: String?,
        var accDepNum: String?,
        var email: String?,
        var joinDate: String?,
        var disableDate: String?,
        var phoneNo: String?,
        var isFreezed: String?,
        var nativePlace: String?,
        var zkPerCode: String?,
        var qq: String?,
        var rechargeable: String?,
        var rechargeableAmount: String?,
        var cardAlias: String?,
        var cardSid: String?,
        var cardStatusNum: String?,
        var balance: String?,
        var eWalletId: String?,
        var eWalletName: String?,
        var idZipPhoto: String?,
        var faceOriPhoto: String?,
        var perCode: String?,
        var mainOrViceNum: String?,
        var sign: String?
    )

    data class QrCodeRequest(
        var accNum: String,
    )

    data class QrCodeResponse(
        var code: String?,
        var msg: String?,
        var data: QrCodeResponseData?
    )

    data class QrCodeResponseData(
        var qrCode: String?,
        var sign: String?
    )

    /**
     * Paging and the deal-time window are strings with defaults; given only accNum, the request
     * asks for start 1, limit 20, between the two default timestamps.
     */
    data class HistoryListRequestBean(
        var accNum: String,
        var start: String ="1",
        var limit: String="20",
        var startDealTime: String ="2025-06-01 00:00:00",
        var endDealTime: String ="2525-06-10 00:00:00",
    )


    data class HistoryResponseBean(
        var code: String?,
        var msg: String?,
        var data: HistoryResponseDataBean?
    )

    /**
     * count and list are separate nullable fields, so one can be present without the other.
     */
    data class HistoryResponseDataBean(
        var count: String?,
        var list: List<HistoryResponseListBean>?
    )

    data class HistoryResponseListBean(
        var recNum: String?,
        var accName: String?,
        var accNum: String?,
        var accAreaNum: String?,
        var payAreaNum: String?,
        var staName: String?,
        var staNum: String?,
        var terminalNum: String?,
        var staSid: String?,
        var terSid: String?,
        var businessName: String?,
        var businessNum: String?,
        var dealTime: String?,
        var uploadTime: String?,
        var depName: String?,
        var eWalletId: String?,
        var feeName: String?,
        var monCard: String?,
        var monDb: String?,
        var monDeal: String?,
        var monDiscount: String?,
        var optNum: String?,
        var perCode: String?,
        var payWay: String?
    )
}
