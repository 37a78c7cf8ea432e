package com.melnefen.torvitix.djh.activity.editer

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * 编辑器的基类: 页面的 binding, 底部菜单的 fragment (0 字体, 1 样式, 2 表情), 表情插入编辑器的位置。
 */
abstract class BaseEditorActivity : AppCompatActivity() {

    lateinit var binding: ViewBinding

    val fragments = ArrayList<Fragment>()

    /** 表情菜单选中一个表情时调用 */
    abstract fun installEmoji(emoji: String)
}
