package com.pribevan.xsb_mine.utils

import android.content.Context
import android.graphics.Color

//把颜色值转换成字符串
 fun getColorHexByColor(color: Int) :String{
    // Channels are written as lowercase hex in ARGB order, each padded to two digits, e.g.
    // 0xFF3366CC gives "#ff3366cc" and 0xFF0A0B0C gives "#ff0a0b0c".
    return  StringBuffer().append("#").append(Integer.toHexString(Color.alpha(color)).padStart(2, '0')).append(Integer.toHexString(Color.red(color)).padStart(2, '0'))
            .append(Integer.toHexString(Color.green(color)).padStart(2, '0')).append(Integer.toHexString(Color.blue(color)).padStart(2, '0')).toString()
}
//把color的id转换成字符串颜色
 fun getColorHexById(id:Int, context: Context):String{
    // An id missing from the resources throws Resources.NotFoundException.
    var color = context.resources.getColor(id)
    return  StringBuffer().append("#").append(Integer.toHexString(Color.alpha(color)).padStart(2, '0')).append(Integer.toHexString(Color.red(color)).padStart(2, '0'))
            .append(Integer.toHexString(Color.green(color)).padStart(2, '0')).append(Integer.toHexString(Color.blue(color)).padStart(2, '0')).toString()
}
