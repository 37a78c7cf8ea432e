/*
 * Maps message categories to a numeric type, a display title and an icon, and builds the list of
 * categories to show. The community-chat entry is kept only when a bundled JSON asset marks the
 * current tenant as enabled.
 */
package com.pribevan.xsb_mine.bean

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pribevan.utils.FileUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_mine.R
import com.pribevan.xsb_uploader_video.slice.utils.orFalse

enum class MessageItemEnum (val type :Int,val title :String,val imgRes :Int){
    HOT(1,"热点推送",R.mipmap.icon_message_hot),//热点消息
    NEWS(2,"新闻消息",R.mipmap.icon_message_news),//新闻消息
    FORUM(3,"社群消息",R.mipmap.icon_message_forum),
    SYSTEM(4,"系统通知",R.mipmap.icon_message_system),//系统消息
    DJHMESSAGE(5,"大江号通知",R.mipmap.icon_message_forum),//大江号通知
    COMMUNITY_CHAT(6,"社区私信",R.mipmap.icon_message_community),//社区私信  json 配置
    ;
    companion object{
        @JvmStatic
        fun fromType(type: Int): MessageItemEnum {
            values().forEach {
                if (it.type == type) {
                    return it
                }
            }
            // Unknown type codes fall back to HOT rather than failing, for example fromType(9)
            // returns HOT.
            return HOT
        }
        /**
         * 社区私信从本地配置文件读取配置项,返回显示的列表
         */
        @JvmStatic
        fun getItemValues():Array<MessageItemEnum>{
            var enums = values()
            try {
                val readAssetText = FileUtils.readAssetText("message_community_chat_item.json", XSBCoreApplication.getInstance())
                val entity:Map<String,Boolean> = Gson().fromJson(readAssetText,object :TypeToken<Map<String,Boolean>>(){}.type)
                // A missing tenant key or a false value drops COMMUNITY_CHAT, while every other
                // entry passes regardless.
                enums = enums.filter { it != COMMUNITY_CHAT || entity[XSBCoreApplication.getInstance().TENANT_ID].orFalse()}.toTypedArray()
            }catch (e:Exception){
                e.fillInStackTrace()
            }
            // If reading or parsing the asset throws, the unfiltered list, still including
            // COMMUNITY_CHAT, is returned.
            return enums
        }
    }
}
