/*
 * Holds shared state for one process-wide instance: the current cid and aId pair and the latest
 * WenJiTopListBean, each pushed to registered listener lambdas when it is updated. The add methods
 * skip a lambda that is already registered, and the remove methods must be given that same lambda
 * instance. setHeader separately stamps an ApiTask with a timestamp in seconds and an MD5
 * signature built from that timestamp.
 */
package com.pribevan.xsb_news_common.utils

import com.core.network.api.ApiTask
import com.pribevan.mvp.bean.WenJiTopListBean
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

class WJHelper {
    private var cid:Int = 0
    /**
     * This value may be null, but getAid and the cid listeners both receive null as 0.
     */
    private var aId:Int? = 0
    private val listenerList = mutableListOf<(Int,Int) ->Unit>()
    private val listenerWJDataCount = mutableListOf<(WenJiTopListBean) ->Unit>()
    private var wenJiTopListBean: WenJiTopListBean ?=null

    fun getCid() :Int{
        return cid
    }
    fun getAid() :Int{
        return aId ?: 0
    }
    fun getWJCountData():WenJiTopListBean? {
        return wenJiTopListBean
    }

    private fun md5(s: String): String {
        try {
            // Create MD5 Hash
            val digest = MessageDigest
                .getInstance("MD5")
            val messageDigest = digest.digest(s.toByteArray())

            // Create Hex String
            val hexString = StringBuilder()
            for (aMessageDigest in messageDigest) {
                var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
                // Pads single-digit bytes so each byte becomes two hex characters. For example,
                // 0x0A gives "a", which becomes "0a". A digest therefore always yields 32
                // characters.
                while (h.length < 2) h = "0$h"
                hexString.append(h)
            }
            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }
    fun addCidChangeListener(changeCid: (Int,Int) ->Unit){
        if(!listenerList.contains(changeCid)){
            listenerList.add(changeCid)
        }
    }

    fun addWJDataCountListener(listener: (WenJiTopListBean) ->Unit){
        if(!listenerWJDataCount.contains(listener)){
            listenerWJDataCount.add(listener)
        }
    }

    fun removeCidChangeListener( listener: (Int,Int) ->Unit){
        listenerList.remove(listener)
    }

    fun removeWJDataCountListener(listener: (WenJiTopListBean) ->Unit){
        listenerWJDataCount.remove(listener)
    }

    fun setHeader(baseTask: ApiTask){
        // The timestamp is in whole seconds. The same value feeds the signed string and the
        // timestrap header, so the two match.
        val tim = System.currentTimeMillis()/1000
        val sign = md5(
            (tim.toString()+ "YOUR_SIGN_SALT")
        ).lowercase(Locale.getDefault())
        baseTask.addHeader("timestrap", "${tim}")
        baseTask.addHeader("sign", "$sign")
    }

    fun updateCidData(cid:Int,aId:Int? =0){
        this.cid = cid
        this.aId = aId
        // Listeners run synchronously on the calling thread, in the order they were registered.
        listenerList.forEach{
            it.invoke(cid,aId ?: 0)
        }
    }

    fun updateWJCountData(bean: WenJiTopListBean){
        wenJiTopListBean = bean
        listenerWJDataCount.forEach{
            it.invoke(bean)
        }
    }

    companion object {
        @JvmStatic
        val instance by lazy {
             WJHelper()
        }
    }

}
