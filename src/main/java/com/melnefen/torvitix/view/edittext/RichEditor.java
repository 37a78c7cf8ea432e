/*
 * Edit text that holds inserted topic tokens as colored text and emoji codes drawn as images, and
 * exports its content as escaped HTML with topic links. insertSpecialStr wraps a title in its rule
 * characters, records the model in insertModelList and inserts it followed by a space. The
 * selection, key and text-watcher hooks keep that list matched to the text: they move the cursor
 * out of tokens, delete a whole token on backspace and drop models whose text is gone. getContent
 * and getRichInsertList read the same list for export.
 */
package com.melnefen.torvitix.view.edittext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.melnefen.torvitix.attendance.view.helper.ScreenUtils;
import com.melnefen.torvitix.djh.bean.send.LitePublishSubjectBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 富文本
 */
public class RichEditor extends AppCompatEditText {
    /**
     * Set when a DEL key goes down with something to delete and cleared by the next
     * afterTextChanged, so a deletion never triggers the '#' topic picker.
     */
    boolean isDelete;
    private static String TAG = "RichEditor";
    private final Context mContext;
    /**
     * Edge length in pixels of inserted icon drawables, 20dp converted; it stays 0 when the view
     * is built in the layout preview.
     */
    private int size ;
    private static final int BACKGROUND_COLOR = Color.parseColor("#FFDEAD");

    /**
     * Registry of inserted tokens. After insertion each title holds the full displayed text with
     * its rule characters, and every lookup uses indexOf, so only a token's first occurrence in
     * the text counts.
     */
    private List<InsertModel> insertModelList = new ArrayList<>();
    /**
     * Passed to requestDisallowInterceptTouchEvent at the start of each touch so a scrolling
     * parent can be kept from taking the gesture.
     */
    private boolean isRequest = false;

    private callSelectTopical mCall;
    public RichEditor(Context context) {
        super(context);
        mContext = context;
        size = ScreenUtils.INSTANCE.dip2px(context, 20);
        initView();
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        // The layout preview skips listener setup and pixel conversion.
        if (isInEditMode()) {
            return;
        }
        size = ScreenUtils.INSTANCE.dip2px(context, 20);
        initView();
    }

    private void initView() {
        addTextChangedListener(new TextWatcher() {
            // Number of characters the last onTextChanged reported as inserted; 1 means a single
            // character was typed.
            private int lastChangeCount;


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastChangeCount = count;
                System.out.println("12424");

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Pruning runs before the isDelete check so models are also dropped after
                // deletions.
                resolveDeleteSpecialStr();
                if (isDelete) {
                    isDelete = false;
                    return;
                }
                int selectionStart = RichEditor.this.getSelectionStart();
                int selectionEnd = RichEditor.this.getSelectionEnd();
                Editable localEditable = RichEditor.this.getText();
                String str = localEditable.toString();
                // Only a collapsed cursor with a character before it can have just typed a '#'.
                if (!TextUtils.isEmpty(str) && selectionStart == selectionEnd && selectionStart > 0) {
                    String preStr = str.substring(selectionStart - 1, selectionStart);
                    // Typing '#' at the end of "hi" gives "hi#", cursor 3, preStr "#" and count 1,
                    // so the '#' is removed and the picker callback runs; pasting "a#" reports
                    // count 2 and leaves it in place.
                    if (lastChangeCount == 1) {
                        if (preStr.equals("#") || preStr.equals("＃")) {
                            s.delete(selectionStart - 1, selectionEnd);
                            if (mCall != null) {
                                mCall.call();
                            }
                        }
                    }
                }
                lastChangeCount = 0;

            }
        });

        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    int selectionStart = RichEditor.this.getSelectionStart();
                    int selectionEnd = RichEditor.this.getSelectionEnd();
                    // Marks a deletion whenever there is a range or a character before the cursor,
                    // which keeps the next afterTextChanged from treating it as a typed '#'.
                    isDelete = selectionStart != selectionEnd || selectionStart > 0;
                    // With a range selected, a model is dropped only when its title equals the
                    // selected text exactly; returning false lets the normal deletion go ahead.
                    if (selectionStart != selectionEnd) {
                        String str = RichEditor.this.getText().toString();
                        str = str.substring(selectionStart, selectionEnd);
                        for (int i = 0; i < insertModelList.size(); i++) {
                            LitePublishSubjectBean model = insertModelList.get(i);
                            if (str.equals(model.getTitle())) {
                                insertModelList.remove(model);
                            }
                        }
                        return false;
                    }
                    // 光标位于话题末尾时，整体删除该话题
                    Editable localEditable = RichEditor.this.getText();
                    // With the cursor right after a token, for example at 5 in "#abc# x", the
                    // whole "#abc#" (0 to 5) is removed and the key is consumed; the trailing
                    // space stays, and the watcher then drops the model because its title is gone.
                    for (int i = 0; i < insertModelList.size(); i++) {
                        String topic = insertModelList.get(i).getTitle();
                        int fIndex = RichEditor.this.getText().toString().indexOf(topic, 0);
                        if (fIndex != -1) {
                            int lIndex = fIndex + topic.length();
                            if (selectionStart != 0 && selectionStart >= fIndex && selectionStart == lIndex) {
                                localEditable.delete(fIndex, fIndex + topic.length());
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Walks backwards so removing an entry does not shift the ones still to be checked; empty text
     * clears the list at once.
     */
    private void resolveDeleteSpecialStr() {
        String str = getText().toString();
        if (TextUtils.isEmpty(str)) {
            insertModelList.clear();
            return;
        }

        for (int i = insertModelList.size() - 1; i >= 0; i--) {
            LitePublishSubjectBean model = insertModelList.get(i);
            int index = str.indexOf(model.getTitle());
            if (index == -1) {
                insertModelList.remove(model);
            }
        }

    }

    /**
     * Drops the first and last characters, so "[smile]" looks up a drawable named "smile" in the
     * app package; an unknown name yields 0, and text shorter than two characters makes substring
     * throw.
     */
    public int ParseIconResId(String icon) {
        String resStr = icon.substring(1, icon.length() - 1);
        return this.mContext.getResources().getIdentifier(resStr, "drawable", mContext.getPackageName());

    }

    /**
     * Escapes the whole text, then for each model escapes its title the same way and replaces only
     * its first literal match with a link carrying the model id, insert color and title. Quote and
     * quoteReplacement keep regex characters and '$' in titles literal.
     */
    public String getContent() {
        String content = TextUtils.htmlEncode(this.getText().toString());

        for (int i = 0; i < insertModelList.size(); i++) {
            String nStr = TextUtils.htmlEncode(insertModelList.get(i).getTitle());
            String url = String.format("<a href=\"https://topics.example/topicals/%d\" style=\"color:%s\">%s</a>", insertModelList.get(i).getId(), insertModelList.get(i).getInsertColor(), nStr);
            Pattern pattern = Pattern.compile(Pattern.quote(nStr));
            Matcher matcher = pattern.matcher(content);
            content = matcher.replaceFirst(Matcher.quoteReplacement(url));
        }
        return content;
    }

    public String getRichContent() {
        String linkText = this.getContent();
        return linkText;
    }

    /**
     * Copies each model with every occurrence of its rule removed from the title, so "#abc#" with
     * rule "#" is returned as "abc", keeping the id.
     */
    public List<LitePublishSubjectBean> getRichInsertList() {
        List<LitePublishSubjectBean> list = new ArrayList<>();
        if (insertModelList != null && insertModelList.size() > 0) {
            for (int i = 0; i < insertModelList.size(); i++) {
                InsertModel model = insertModelList.get(i);
                LitePublishSubjectBean liteModel = new InsertModel(model.getInsertRule(), model.getTitle().replace(model.getInsertRule(), ""));
                liteModel.setId(model.getId());
                list.add(liteModel);
            }
        }
        return list;
    }

    /**
     * The icon code stays in the text; an ImageSpan over it draws the drawable at size by size.
     * The method returns without change if the drawable cannot be loaded.
     */
    public void insertIcon(String iconText) {
        String str = getText().toString();
        int resId = ParseIconResId(iconText);
        Drawable d = ContextCompat.getDrawable(mContext,resId);
        if (d == null)
            return;
        d.setBounds(0, 0, size, size);
        ImageSpan span = new ImageSpan(d);
        SpannableString ss = new SpannableString(iconText);
        ss.setSpan(span, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // getSelectionStart gives -1 when there is no selection, so the insert point is clamped to
        // 0.
        int index = Math.max(this.getSelectionStart(), 0);
        SpannableStringBuilder ssb = new SpannableStringBuilder(this.getText());
        ssb.insert(index, ss);
        // setText rebuilds the content, and the cursor is then placed after the inserted code.
        this.setText(ssb);
        this.setSelection(index + ss.length());
    }

    public void insertSpecialStr(InsertModel insertModel) {
        if (insertModel == null) {
            return;
        }
        for (InsertModel model : insertModelList) {
            if (model.getTitle().replace(model.getInsertRule(), "").equals(insertModel.getTitle()) && model.getInsertRule().equals(insertModel.getInsertRule())) {
                Toast.makeText(mContext, "不可插入重复的话题", Toast.LENGTH_LONG).show();
                return;
            }
        }
        String insertIcon = insertModel.getInsertRule();
        String inputStr = insertModel.getTitle();
        String html = insertModel.getInsertColor();
        if (TextUtils.isEmpty(insertIcon) || TextUtils.isEmpty(inputStr)) {
            return;
        }
        String indexStr;
        if (insertIcon.equals("@")) {
            indexStr = insertIcon + inputStr;
        } else {
            indexStr = insertIcon + inputStr + insertIcon;
        }
        // Rewrites the caller's model title to the displayed form, which every later lookup
        // searches for.
        insertModel.setTitle(indexStr);
        insertModelList.add(insertModel);
        int index = this.getSelectionStart();
        Editable editable = getText();
        SpannableStringBuilder ssb = new SpannableStringBuilder(editable);
        // The title is HTML-escaped before going through a font tag, so characters such as '<'
        // show literally in the insert color.
        CharSequence charSequence = Html.fromHtml(String.format("<font color='%s'>%s</font>", html, TextUtils.htmlEncode(indexStr)));
        ssb.insert(index, charSequence);
        ssb.insert(index + charSequence.length(), " ");
        // setText reports the whole new text as changed, so lastChangeCount is far above 1 and the
        // '#' check cannot fire here.
        this.setText(ssb);
        this.setSelection(index + charSequence.length() + 1);

    }

    public boolean isRequest() {
        return isRequest;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (insertModelList == null || insertModelList.size() == 0) {
            return;
        }
        for (int i = 0; i < insertModelList.size(); i++) {
            String topic = insertModelList.get(i).getTitle();
            //找到话题首位， 与光标位置
            int fIndex = this.getText().toString().indexOf(topic);
            int lIndex = fIndex + topic.length();

            // A cursor inside a token or at its end is moved to the end; the start position is
            // allowed. For a token spanning 3 to 8, a tap at 5 lands at 8. Only selStart is
            // tested, and a match collapses a range.
            if (fIndex != -1 && selStart > fIndex && selStart <= lIndex) {
                setSelection(lIndex);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        getParent().requestDisallowInterceptTouchEvent(isRequest);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                // Finger lift always hands interception back to the parent.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        return super.onTouchEvent(event);
    }

    public void setCallSelectTopical(callSelectTopical call) {
        mCall = call;
    }

    /**
     * 设置特殊插入字符串集合
     */
    public void setInsertModelList(List<InsertModel> insertList) {
        // Stores the caller's list itself, so later changes on either side are shared.
        insertModelList = insertList;
    }

    /**
     * 解决edittext嵌套到scrollview滑动不了问题
     */
    public void setIsRequest(boolean flag) {
        isRequest = flag;
    }

    /**
     * 输入#话题弹窗选择话题回调
     */
    public interface callSelectTopical {
        void call();
    }


}
