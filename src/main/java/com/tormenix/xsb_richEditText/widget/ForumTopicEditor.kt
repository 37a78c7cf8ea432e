/*
 * Keeps an EditText's content as a run of topics, each a # followed by a name and ended by a
 * space, such as "#ab #cd ". A TextWatcher intercepts each edit. Deletions that touch a #, a
 * separating space or a topic's last character remove the whole topic, while insertions are
 * normalized so new text gets a leading # and neighbouring topics stay apart. The index helpers
 * read the snapshot in currentCharSequence, so it must be current before they run, and
 * programmatic setText calls are made with the watcher detached. Topic inserts and typing query
 * the topic-list API for the topic under the cursor, and a listener hears about focus, popup state
 * and the edited topic.
 */
package com.tormenix.xsb_richEditText.widget

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.tormenix.xsb_richEditTex.databinding.ForumTopicEditorBinding
import com.tormenix.xsb_richEditText.api.NetApiInstance
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb_core_net.factory.CreateTaskFactory

/**
 * The constructor casts its Context to Activity to reach the window's decor view, so it must be
 * inflated with an Activity context; any other Context throws ClassCastException.
 */
class ForumTopicEditor @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null,
                                                 defStyle: Int = 0) : FrameLayout(context, attributeSet, defStyle) {
    /**
     * Snapshot of the text that the index helpers read; the watcher and the insertion paths
     * overwrite it before using them, and a stale value gives wrong indices.
     */
    private var currentCharSequence: CharSequence = ""
    val mBinding: ForumTopicEditorBinding
    /**
     * Set in beforeTextChanged when a deletion removed a whole topic, and read in afterTextChanged
     * to skip the hint request for that edit.
     */
    var isDeleteTopic = false
    var isEnableCreateNewTopic = true
    private var isInputByUser = true // false while a topic is inserted from code
    /**
     * isReachMaxTopics refuses further topics once getTopicArray holds this many entries, since it
     * compares with >=.
     */
    val maxChooseSize = 50
    var forumTopicEditorListener: ForumTopicEditorListener? = null
    var editTextPosition = 0
    /**
     * Counts name characters only: onTextChanged cuts a longer topic to its first 51 characters,
     * the # plus 50.
     */
    val topicMaxLength = 50
    var keyboardHeight: Int = 0
    internal var inputHintPopupWindow: ForumInputHintPopupWindow? = null
    val decorView: View
    internal lateinit var textWatcher: TextWatcher
    init {

        mBinding = ForumTopicEditorBinding.inflate(LayoutInflater.from(context), this, true)
        val activity = context as Activity

        decorView = activity.window.decorView
        // Kept as one object so the same instance can be removed and re-added around each
        // programmatic setText; removeTextChangedListener matches this exact reference.
        textWatcher = object: android.text.TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                currentCharSequence = mBinding.editText.text.toString()
                if (!isDeleteTopic) {
                    requestInputHint()
                }
                currentCharSequence.toString()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                if (text == null) {
                    return
                }
                currentCharSequence = text
                "$text" + "__" + start + "__" + count + "__" + after
                // after == 0 means count characters are being removed and none added, a pure
                // deletion such as backspace; edits that add text only clear isDeleteTopic.
                if (after == 0) {
                    val deleteSequence = text.subSequence(start, start + count)
                    // detach the watcher while the text is rewritten
                    mBinding.editText.removeTextChangedListener(textWatcher)
                    if (deleteSequence.toString() == "#") {
                        // deleting a # removes the whole topic behind it
                        isDeleteTopic = true
                        // A # that is the last character is a topic with no name yet, so the
                        // watcher is reattached and the ordinary deletion goes ahead.
                        if (start == currentCharSequence.length - 1) {
                            mBinding.editText.addTextChangedListener(textWatcher)
                            hideHintPopupWindow()
                            return
                        }
                        // start is the # itself, so startIndex equals start and removeIndex drops
                        // the topic plus the space after it, its end bound being inclusive.
                        // Example: deleting the # at 4 of "#ab #cd" takes "#cd", leaving "#ab "
                        // with the cursor at 4.
                        val currentTopic = getStartIndexOfTopic(start)
                        val startIndex = getStartIndexOfRecentTopic(start)
                        val temp = removeIndex(startIndex, startIndex + currentTopic.length, currentCharSequence)
                        mBinding.editText.setText(temp)

                        // The removed topic lay after the cursor, so the cursor stays at start when
                        // that index is still inside the rewritten text; otherwise it stays where
                        // setText left it.
                        if (start >= 0 && start <= mBinding.editText.length()) {
                            mBinding.editText.setSelection(start)
                        }
                        hideHintPopupWindow()

                    } else if (deleteSequence.toString() == " " || isInTopicEnd(start)) {
                        // deleting the separator or the end of a topic removes the whole topic before it
                        isDeleteTopic = true
                        // Example: in "#ab #cd", deleting the space at 3 or the b at 2 gives
                        // currentTopic "#ab" and startIndex 0; removeIndex(0, 3) leaves "#cd". For
                        // the space the cursor goes to 3 - 3 = 0; for the b, 2 - 3 is negative, so
                        // the selection stays where setText put it.
                        val currentTopic = getEndIndexOfTopic(start)
                        val startIndex = getStartIndexOfRecentTopic(start)
                        val temp = removeIndex(startIndex, startIndex + currentTopic.length, currentCharSequence)
                        mBinding.editText.setText(temp)
                        if (start - currentTopic.length >= 0 && start - currentTopic.length < mBinding.editText.length()) {
                            mBinding.editText.setSelection(start - currentTopic.length)
                        }
                        hideHintPopupWindow()


                    } else {
                        isDeleteTopic = false
                    }
                    // Reattached on every path past the early return above, so later edits reach
                    // the watcher again.
                    mBinding.editText.addTextChangedListener(textWatcher)
                    deleteSequence.toString()
                } else {
                    isDeleteTopic = false
                }
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                "$text" + "__" + start + "__" + before + "__" + count
                if (text == null) {
                    return
                }
                currentCharSequence = text

                // count > before means more characters went in than came out, as in typing or
                // pasting; edits that shrink the text skip this block.
                if (count > before) {
                    var addedText = text.subSequence(start, start + count).toString()

                    mBinding.editText.removeTextChangedListener(textWatcher)
                    // Example: a lone space typed at 3 of "#ab" trims to "", so the text stays
                    // "#ab" with the cursor at 3; inner spaces of pasted text survive the trim.
                    if (addedText.contains(" ") || addedText.contains("\n")) {
                        // strip surrounding spaces and line breaks from the inserted text
                        addedText = addedText.trim()
                        addedText = addedText.replace("\n", "")

                        val temp = StringBuilder(currentCharSequence)
                        temp.replace(start, start + count, addedText)

                        mBinding.editText.setText(temp)
                        currentCharSequence = temp
                        mBinding.editText.setSelection(start)

                    } else if (addedText.isNotEmpty()) {
                        if (addedText == "#") {
                            // a # typed right before another # gets a space after it
                            if (start + 1 < text.length && text.subSequence(start + 1, start + count + 1).toString() == "#") {
                                // Example: typing # at 0 of "#ab" gives "##ab"; the next character
                                // is #, so the insert becomes "# ", the text "# #ab" and the
                                // cursor 1.
                                addedText += " "
                                val temp = StringBuilder(currentCharSequence)
                                temp.replace(start, start + count, addedText)

                                mBinding.editText.setText(temp)
                                currentCharSequence = temp
                                mBinding.editText.setSelection(start + 1)
                            }
                            requestInputHint()

                        }
                        // Reached for every non-empty insert without spaces or newlines; addedText
                        // may have grown to "# " above.
                        addTopicText(addedText, start)

                    }
                    val iputTopic = getCurrentInputTopic()
                    // cut the topic being typed down to the maximum length
                    if (iputTopic.length > topicMaxLength) {

                        // topicMaxLength + 1 keeps the # plus 50 name characters;
                        // replaceCurrentInputTopic writes this back followed by a space.
                        val maxTopic = iputTopic.substring(0, topicMaxLength + 1)
                        replaceCurrentInputTopic(maxTopic)
                        val position: Int
                        // If the insert ran past the cut, the cursor goes to the end of the
                        // shortened topic; otherwise it stays right after the inserted text.
                        if (start + addedText.length > maxTopic.length) {
                            position = getStartIndexOfRecentTopic(mBinding.editText.selectionStart) + maxTopic.length
                        } else {
                            position = start + addedText.length

                        }
                        mBinding.editText.removeTextChangedListener(textWatcher)
                        mBinding.editText.setSelection(position)

                    }

                    // Handler() binds to the current thread's Looper; the runnable built with this
                    // editor runs 20 ms later.
                    Handler().postDelayed(ForumTopicEditorOnTextChangedLambdaInlinedRunnableClosure1x2x1(this@ForumTopicEditor), 20L)

                }

            }



        }

        mBinding.editText.addTextChangedListener(textWatcher)


        // Focus changes go to the listener; losing focus also closes the hint popup.
        mBinding.editText.setOnFocusChangeListener { v, hasFocus ->

            forumTopicEditorListener?.onEditTextFocus(hasFocus)
            if (!hasFocus) {
                hideHintPopupWindow()

            }
        }
        mBinding.editText.customSelectionActionModeCallback = ForumTopicEditorClosure3()
    }

    /**
     * Handles text inserted at [start], keeping topics prefixed with # and separated by spaces.
     */
    private fun addTopicText(addedText: CharSequence, start: Int) {
        addedText.toString()
        // Inserts starting with # add a new topic; anything else is name text typed into or after
        // a topic.
        if (addedText.startsWith("#")) {
            // At the limit the insert is undone: the inclusive end start + length - 1 drops
            // exactly the inserted characters, e.g. a # typed at 5 becomes removeIndex(5, 5).
            if (isReachMaxTopics()) {
                mBinding.editText.setText(removeIndex(start, start + addedText.length - 1, currentCharSequence))
                mBinding.editText.setSelection(start)
                return
            }

            // Only when text follows the insert: a # directly after or before it gets a space put
            // after the new text, and the cursor stays right after that text.
            if (currentCharSequence.length > start + addedText.length) {
                val nextText = currentCharSequence.subSequence(start + addedText.length, start + addedText.length + 1)
                val lastText: CharSequence = if (start > 0) currentCharSequence.subSequence(start - 1, start) else ""
                if (nextText.toString() == "#" || lastText.toString() == "#") {
                    val temp = StringBuilder(currentCharSequence)
                    temp.insert(start + addedText.length, " ")
                    mBinding.editText.setText(temp)
                    mBinding.editText.setSelection(start + addedText.length)
                    currentCharSequence = temp
                }
            }

            // separate the new topic from the text before it
            if (start > 0) {
                // Example: # typed at 3 of "#ab" gives "#ab#"; the character before is b, so the
                // text becomes "#ab #" and the cursor moves to 3 + 1 + 1 = 5, clamped to the text
                // length.
                if (currentCharSequence.subSequence(start - 1, start).toString() != " ") {
                    val temp = StringBuilder(currentCharSequence).insert(start, " ")
                    mBinding.editText.setText(temp)
                }
                mBinding.editText.setSelection(if (start + addedText.length + 1 > mBinding.editText.text!!.length) mBinding.editText.text!!.length else start + addedText.length + 1)

            }
        } else {

            // Plain text typed after a space starts a topic: c typed at 4 of "#ab " gives "#ab c",
            // which becomes "#ab #c" with the cursor at 4 + 1 + 1 = 6.
            if (start > 0) {
                if (currentCharSequence.subSequence(start - 1, start).toString() == " ") {
                    val cursorPosition = start + addedText.length + 1

                    val temp = StringBuilder(currentCharSequence).insert(start, "#")
                    mBinding.editText.setText(temp)
                    mBinding.editText.setSelection(cursorPosition)

                }

                // Re-read because the branch above may have inserted a #, and the check below
                // needs the current text.
                currentCharSequence = mBinding.editText.text.toString()
                // text typed right before a # becomes its own topic
                val selectionStart = mBinding.editText.selectionStart
                // Example: x typed at 4 of "#ab #cd" first becomes "#ab #x#cd" with the cursor at
                // 6, where a # follows; the text finally set is the snapshot with a space at 6,
                // "#ab #x #cd", and the cursor returns to 6.
                if (selectionStart < mBinding.editText.text!!.length && currentCharSequence.subSequence(selectionStart, selectionStart + 1).toString() == "#") {
                    val cursorPosition = start + addedText.length + 1
                    val temp = StringBuilder(currentCharSequence).insert(start, "#")
                    mBinding.editText.setText(temp)
                    mBinding.editText.setSelection(cursorPosition)


                    val temp1 = StringBuilder(currentCharSequence).insert(mBinding.editText.selectionStart, " ")
                    mBinding.editText.setText(temp1)
                    mBinding.editText.setSelection(selectionStart)
                    currentCharSequence = temp1
                }
            } else if (!(currentCharSequence.toString().startsWith("#"))) {
                // text at the very beginning gets a leading #
                val temp = StringBuilder(currentCharSequence).insert(0, "#")
                mBinding.editText.setText(temp)
                mBinding.editText.setSelection(mBinding.editText.text!!.length)

            }
            // False while addFullTopic drives this method, so only typed text requests hints here.
            if (isInputByUser) {
                requestInputHint()
            }
        }
        forumTopicEditorListener?.onTextWatcher(getRecentIndexOfTopic(start))

    }

    /**
     * Topic around the given position.
     */
    private fun getRecentIndexOfTopic(start: Int): String {
        // Example: in "#ab #cd", start 5 finds the # at 4 and returns "#cd". With no # at or
        // before start the whole snapshot is returned with a # prefixed, and an empty snapshot
        // gives "".
        val index = getStartIndexOfRecentTopic(start)

        if (index >= 0) {
            return (getStartIndexOfTopic(index))

        } else if (currentCharSequence.isNotEmpty()) {
            return "#" + currentCharSequence
        }
        return ""
    }


    // topics in the editor, split by spaces
    private fun getTopicArray(): List<String> {

        // Splits the live EditText text, not the snapshot, on single spaces; the two removeAll
        // predicates then drop entries before the list is used.
        val topicArray = mBinding.editText.text.toString().split(" ").map { it.trim() }.toMutableList()
        topicArray.removeAll(ForumTopicEditorGetTopicArrayClosure)
        topicArray.removeAll(ForumTopicEditorGetTopicArrayClosure2)
        return topicArray
    }

    /**
     * Whether the position is the last character of a topic.
     */
    private fun isInTopicEnd(start: Int): Boolean {

        // Example: in "#ab #cd", start 2 finds "#ab" at 0, whose last index is 0 + 3 - 1 = 2, so
        // the result is true; start 3, the space, gives false.
        val rencent = getRecentIndexOfTopic(start)
        val index = getStartIndexOfRecentTopic(start) + rencent.length - 1

        return start == index
    }

    /**
     * Replaces the topic at the cursor with the given one.
     */
    internal fun replaceCurrentInputTopic(selectedName: String) {
        var topicName = selectedName

        if (!topicName.startsWith("#")) {
            topicName = "#$topicName"
        }
        if (!topicName.endsWith(" ")) {
            topicName += " "
        }
        // Refreshed first because the index helpers below read the snapshot.
        currentCharSequence = mBinding.editText.text.toString()
        var newTopic = getCurrentInputTopic()
        val topicIndex = getStartIndexOfRecentTopic(mBinding.editText.selectionStart)

        if (topicIndex >= 0) {

            var temp: CharSequence = mBinding.editText.text!!
            // Example: "#ab #c", cursor at 6, selection "cat": "#c" at 4 is removed with the
            // character after it, giving "#ab ", then "#cat " is inserted at 4 for "#ab #cat " and
            // the cursor lands at 4 + 5 = 9.
            temp = removeIndex(topicIndex, topicIndex + newTopic.length, temp)
            newTopic = (StringBuilder(temp).insert(topicIndex, topicName)).toString()
            mBinding.editText.removeTextChangedListener(textWatcher)
            mBinding.editText.setText(newTopic)
            // An out-of-range cursor is logged rather than thrown, leaving the selection where
            // setText put it.
            try {
                mBinding.editText.setSelection(topicIndex + topicName.length)
            } catch (e: IndexOutOfBoundsException) {

                Log.e("IndexOutOfBoundsException:", e.toString())

            }
            mBinding.editText.addTextChangedListener(textWatcher)

        }
    }

    /**
     * Inserts a complete topic at the cursor.
     */
    fun addFullTopic(inputTopic: String?) {

        if (inputTopic == null) {
            return
        }
        var newTopic = inputTopic

        // Moving the cursor to the end means the selectionStart == 0 check below holds only for an
        // empty editor.
        if (mBinding.editText.text?.isNotEmpty() == true) {
            mBinding.editText.setSelection(mBinding.editText.text!!.length)
        }
        if (!newTopic.startsWith("#")) {
            newTopic = "#$newTopic"
        }
        // A bare # gets no space so the name can be typed after it, and it triggers the hint
        // request further down.
        if (!newTopic.endsWith(" ") && newTopic != "#") {
            newTopic += " "
        }

        // Duplicates are found by comparing the trimmed topic, e.g. "#ab", with the entries of
        // getTopicArray; nothing is inserted and no toast appears.
        if (getTopicArray().contains(newTopic.trim())) {
            return
        }

        if (isReachMaxTopics()) {
            return
        }

        mBinding.editText.removeTextChangedListener(textWatcher)
        // Cleared while code writes the text so addTopicText skips its own hint request; restored
        // at the end.
        isInputByUser = false
        val selectionStart = mBinding.editText.selectionStart
        if (selectionStart == 0) {
            mBinding.editText.setText(newTopic)
            mBinding.editText.setSelection(mBinding.editText.text!!.length)

        } else {

            val temp = StringBuilder(mBinding.editText.text.toString())
            temp.insert(selectionStart, newTopic)

            mBinding.editText.setText(temp)
            currentCharSequence = temp
            // The snapshot already holds the inserted topic, so addTopicText treats it like typed
            // text and fixes the spacing around it.
            addTopicText(newTopic, selectionStart)

        }

        mBinding.editText.addTextChangedListener(textWatcher)

        mBinding.editText.requestFocus()
        if (newTopic == "#") {
            requestInputHint()
        }
        isInputByUser = true
    }

    /**
     * Topic at the cursor.
     */
    fun getCurrentInputTopic(): String {
        val index = mBinding.editText.selectionStart
        return (getRecentIndexOfTopic(index))
    }

    /**
     * Topic from the last # up to the given position.
     */
    fun getEndIndexOfTopic(start: Int): String {
        // Works out an exclusive end: the text end when start is the last character, one past
        // start when start ends a topic, otherwise start. The result runs from the last # before
        // that end. Example: "#ab #cd" gives "#ab" for start 2 and for start 3; no # before the
        // end gives "".
        var index = start
        if (index == currentCharSequence.length - 1) {
            index = currentCharSequence.length
        } else if (isInTopicEnd(index)) {
            index += 1
        }
        var downIndex = -1
        for ((dex, value) in currentCharSequence.subSequence(0, index).withIndex()) {
            if (value.toString() == "#") {
                downIndex = dex
            }
        }

        if (downIndex >= 0) {
            return (currentCharSequence.subSequence(downIndex, index).toString())
        }
        return ""
    }

    /**
     * Chosen topics without the leading #.
     */
    fun getHasChooseTopicIds(): List<String> {

        val rst = getTopicArray().toMutableList()
        // Only the first character is cut and only when it is #, so "#ab" becomes "ab".
        for (i in 0 until rst.size) {
            val topic = rst[i]
            if (topic.startsWith("#")) {
                rst[i] = topic.substring(1, topic.length)
            }

        }
        return rst
    }

    /**
     * Scans forward keeping the last # seen and stops after index start, so it returns the nearest
     * # at or before start, or -1. Example: "#ab #cd", start 5 gives 4; a start past the end scans
     * the whole snapshot.
     */
    fun getStartIndexOfRecentTopic(start: Int): Int {
        var downIndex = -1
        for ((dex, value) in currentCharSequence.withIndex()) {
            if (value.toString() == "#") {
                downIndex = dex
            }
            if (dex == start) {
                break
            }
        }
        return downIndex
    }

    /**
     * Topic starting at the given index, up to the next space.
     */
    fun getStartIndexOfTopic(start: Int): String {
        var upIndex = start
        var downIndex = start
        val subArray = currentCharSequence.subSequence(upIndex, currentCharSequence.length)

        // The text from start being exactly "#" is a topic with no name, reported as empty.
        if (subArray.toString() == "#") {
            return ""
        }
        // upIndex advances over each character until the first space, capped at the snapshot
        // length, so the result runs from start up to that space. Example: "#ab #cd" gives "#ab"
        // from 0 and "#cd" from 4.
        for (value in subArray) {
            if (value.toString() == " ") {
                break
            }
            if (upIndex < currentCharSequence.length) {
                upIndex++
            }

        }
        if (upIndex <= currentCharSequence.length) {
            return (currentCharSequence.subSequence(downIndex, upIndex).toString())
        } else {
            return ""

        }

    }

    /**
     * The listener hears first; the null-safe dismiss then works whether or not a popup is open.
     */
    fun hideHintPopupWindow() {
        forumTopicEditorListener?.onShowInputHintPop(false)
        inputHintPopupWindow?.dismiss()
        inputHintPopupWindow = null
        mBinding.inputHintPlaceHolder.visibility = View.GONE
    }


    // shows a toast and returns true when the topic limit is reached
    fun isReachMaxTopics(): Boolean {
        // Each call at or over the limit shows the toast, since the check carries that side
        // effect.
        if (getTopicArray().size >= maxChooseSize) {
            ToastUtils.showToast(context, "\u8bdd\u9898\u6570\u91cf\u5df2\u8fbe\u4e0a\u9650")
            return true
        }
        return false
    }

    /**
     * Removes characters start through end inclusive: the kept tail begins at end + 1, and when
     * end equals the length there is no tail. Out-of-range bounds return the input unchanged;
     * otherwise a String comes back. Example: removeIndex(0, 3, "#ab #cd") gives "#cd".
     */
    fun removeIndex(start: Int, end: Int, charSequence: CharSequence): CharSequence {
        if (0 <= start && end <= charSequence.length) {
            val startString = charSequence.subSequence(0, start).toString()
            val end = if ((end + 1) <= charSequence.length) charSequence.subSequence(end + 1, charSequence.length) else ""
            return ("" + startString + end)
        }
        return charSequence
    }

    fun requestInputHint() {

        val originTopicName = getCurrentInputTopic()
        // Every # is stripped and the rest trimmed, so "#ab" queries "ab" and a bare # queries an
        // empty name.
        val realTopicName = originTopicName.replace("#", "").trim()
        val task = NetApiInstance.netApi.getTopicList(realTopicName)

        // The request runs through CreateTaskFactory with a callback holding the stripped name,
        // the original topic and this editor.
        CreateTaskFactory.createTask(ForumTopicEditorRequestInputHintInlinedGoClosure(realTopicName, originTopicName, this), task, 0)
    }


}
