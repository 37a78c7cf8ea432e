/*
 * Colors each "#topic" run typed into the text, and separately keeps the topics picked from a list
 * together with their ids. On every edit the TextWatcher rescans the text with TOPIC_REGEX into
 * mTopicList, prunes picked topics no longer present, recolors the matches and reports the topic
 * under the cursor through searchCallBack. The insert and replace methods edit the text first,
 * which runs that rescan, and then cache the picked bean with insertTopic. getPublishData and
 * getTextNoTopic read both lists to build what is published, and the position lookups rely on
 * mTopicList being in text order, as findTopic produces it.
 */
package com.melnefen.torvitix.view.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.send.LitePublishSubjectBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自定义编辑控件
 * 将#话题内容以其它颜色显示
 */

public class RichEditText  extends AppCompatEditText {

    private static final String TAG_REGEX = "#";//话题识别标志
    private static final String TOPIC_REGEX = "#[a-zA-Z0-9\\u4e00-\\u9fa5^ ]+";//话题正则
    private ArrayList<String> mTopicList = new ArrayList<>();//缓存话题集合
    /**
     * Picked topics with their ids, pruned by removeClickTopic on each rescan once their "#title"
     * is no longer found.
     */
    private List<LitePublishSubjectBean> mSaveTopicList = new ArrayList<>();//缓存点击话题对象集合
    /**
     * Only spans this view added are tracked, so a rescan removes them without touching other
     * spans such as the ImageSpans from replaceTopicImage.
     */
    private ArrayList<ForegroundColorSpan> mColorSpans = new ArrayList<>();//缓存字体变色集合
    private int mColor = R.color.lite_subject_square_edit_fore;//字体颜色


    private searchCallBack mSearchCallBack;//搜索回调
    private callChange mCallChange;//话题变化回调

    public RichEditText(Context context) {
        this(context, null);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            if (mCallChange!=null){
                mCallChange.change();
            }
            // Empty text: no topics remain and the search callback gets an empty string.
            if (TextUtils.isEmpty(editable)) {
                mTopicList.clear();
                if (mSearchCallBack != null) {
                    mSearchCallBack.onSearch("");
                }
                return;
            }


            String text = editable.toString();
            //查询当前句子中存在的话题
            mTopicList.clear();
            mTopicList.addAll(findTopic(editable.toString()));

            //清除之前添加的所有样式
            for (int i = 0; i < mColorSpans.size(); i++) {
                // Old spans are dropped first, or text that no longer forms a topic would stay
                // colored.
                editable.removeSpan(mColorSpans.get(i));
            }
            mColorSpans.clear();
            //重新设置样式

            int searchEndPos = 0;
            for (int i = 0, size = mTopicList.size(); i < size; i++) {
                String topic = mTopicList.get(i);
                // Each search starts where the previous match ended, so a repeated topic colors
                // each copy: in "#a x #a" the first "#a" spans 0-2 and the next search from 2
                // finds the second at 5.
                int start = text.indexOf(topic,searchEndPos);

                if (start != -1) {
                    ForegroundColorSpan value = new ForegroundColorSpan(ContextCompat.getColor(getContext(), mColor));

                    int end = start + topic.length();

                    searchEndPos = end;
                    editable.setSpan(value,
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mColorSpans.add(value);
                } else {
                    // searchEndPos becomes -1 here, and indexOf treats a negative start as 0, so
                    // the next search runs from the start of the text.
                    searchEndPos = start;
                }
            }

            //搜索词识别
            if (text.endsWith(TAG_REGEX)) {
                if (mSearchCallBack != null) {
                    mSearchCallBack.onSearch(TAG_REGEX);
                }
            } else {
                if (mSearchCallBack != null) {
                    mSearchCallBack.onSearch(searchSelectionPosition());
                }
            }
        }
    };

    /**
     * 查询符合标准的话题
     *
     * @param text 文本
     * @return
     */
    private ArrayList<String> findTopic(String text) {
        // Each match holds a single '#', at its start, since '#' is outside the character class;
        // matches beginning "# " are skipped, and the rest are cut at the first space. Every scan
        // also prunes mSaveTopicList through removeClickTopic.
        Pattern p = Pattern.compile(TOPIC_REGEX);//正则表达式
        Matcher m = p.matcher(text);
        ArrayList<String> strings = new ArrayList<>();

        while (m.find()) {

            String result = m.group();
            if (result.contains("# ")||result.equals("#")){
                continue;
            }
            String[] replace = result.split(" ");
            strings.add(replace[0]);
        }

       removeClickTopic(strings);
        return strings;
    }

    private void initViews() {
        requestFocus();//获取焦点
        setFocusable(true);//默认获得焦点
        setFocusableInTouchMode(true);//默认触摸时获得焦点

        //添加监听
        addTextChangedListener(textWatcher);
    }

    /**
     * 去除文本中已不存在的点击话题
     * @param strings
     */
    private void removeClickTopic(List<String> strings){
        if (mSaveTopicList.size()==0){
            return;
        }
        for (int i=0;i<mSaveTopicList.size();i++){

            // Puts "#" before the saved title to match the form findTopic returns.
            if (!strings.contains("#"+mSaveTopicList.get(i).getTitle())){
                mSaveTopicList.remove(i);
                // Steps back so the element shifted into slot i is checked too.
                i--;
            }
        }
    }
    /**
     * 去重
     *
     * @param subjectBeanList
     */
    private void removeDuplicate(List<LitePublishSubjectBean> subjectBeanList) {

        //去重优化:第一层循环0~list.size()  第二层从最后一位至i
        for (int i = 0; i < subjectBeanList.size() - 1; i++) {
            // The inner loop runs from the end down to i+1, so removals never shift an index still
            // to be visited, and the first bean of each title is kept: [A, B, A] becomes [A, B].
            for (int j = subjectBeanList.size() - 1; j > i; j--) {
                if (subjectBeanList.get(j).getTitle().equals(subjectBeanList.get(i).getTitle())) {
                    subjectBeanList.remove(j);
                }
            }
        }

    }
    /**
     * 验证光标位置
     */
    private void setSelectionPosition() {
        if (TextUtils.isEmpty(getText().toString().trim())) {
            return;
        }
        if (mTopicList == null || mTopicList.size() == 0) {
            return;
        }
        //1.获得光标位置
        int index = getSelectionStart();
        //2.以话题分组并循环
        int searchPos = 0;
        for (int i = 0, size = mTopicList.size(); i < size; i++) {
            String topic = mTopicList.get(i);
            //拿到#话题的起始光标位置
            int pos = getText().toString().indexOf(topic,searchPos);
            //验证当前光标位置 光标在话题内容的位置
            if (pos != -1) {   //当前光标落在起始至终点之间防止首尾的#下标重复取错
                if (index > pos && index <= pos + topic.length()) {
                    setSelection(pos + topic.length());//设置光标位置
                }
            }
            searchPos = pos + topic.length();
        }
    }


    /**
     * 获取完整publish 话题集合
     * @return
     */
    public List<LitePublishSubjectBean> getPublishData() {
        // Picked topics keep their id. A topic typed by hand gets a new bean with the "#" removed.
        // Each match takes the picked entry out of a working copy, so a repeated topic is reused
        // only once.
        List<LitePublishSubjectBean> returnList = new ArrayList<>();
        List<LitePublishSubjectBean> saveTopicList = new ArrayList<>(mSaveTopicList);
        //①遍历返回的话题，并比较保留真实存在的
        for (int i = 0; i < mTopicList.size(); i++) {
            String sling = mTopicList.get(i);
            boolean isExist = false;
            //判断是否存在之前点击的话题里，若存在则取出put进返回集合并重复时的保留
            for (int j = 0; j < saveTopicList.size(); j++) {
                if (sling.equals("#" + saveTopicList.get(j).getTitle())) {
                    returnList.add(saveTopicList.get(j));
                    saveTopicList.remove(j);
                    isExist = true;
                    break;
                }
            }
            //②若话题不存在，则直接初始化值话题并保留
            if (!isExist) {
                LitePublishSubjectBean subjectBean = new LitePublishSubjectBean();
                subjectBean.setTitle(mTopicList.get(i).replace("#",""));
                returnList.add(subjectBean);
            }
        }
        //③去重（因为查询集合在遍历话题时有重复，则出现重复）
        //去重优化，第一层循环0~list.size()  第二层从最后一位至i
        removeDuplicate(returnList);
        return returnList;
    }

    /**
     * 获取去除话题后的文本
     * @return
     */
    public String getTextNoTopic(){
        String text=getText().toString();

        if (mSaveTopicList.size()>0){
            for (int i=0;i<mSaveTopicList.size();i++){
                // Picked topics are removed first, each as "#title" with its trailing space, every
                // occurrence at once.
                String title="#"+mSaveTopicList.get(i).getTitle()+" ";
                if (text.contains(title)){
                    text = text.replace(title, "");
                }

            }
        }

        if (mTopicList.size()>0){

            for (int i=0;i<mTopicList.size();i++){
                String title=mTopicList.get(i)+" ";

                if (text.contains(title)){
                    text = text.replace(title, "");
                }

                // A topic with no following space is removed only when the text ends with it: "hi
                // #a" becomes "hi ".
                if (text.endsWith(mTopicList.get(i))){
                    text = text.replace(mTopicList.get(i), "");
                }

            }
        }


        return text;
    }

    /**
     * 插入选中的点击话题
     */
    public void insertSelectionPosition(String title,int topicId) {

        // Does nothing on blank text; otherwise inserts title exactly as given, with no '#' added,
        // plus a space at the cursor.
        if (TextUtils.isEmpty(getText().toString().trim())) {
            return;
        }

        int index = getSelectionStart();
        Editable edit = getText();
        // The insert fires the TextWatcher rescan before insertTopic caches the bean, so the prune
        // in that rescan cannot drop the new bean.
        edit.insert(index, title+" ");
        //缓存数据
        insertTopic(title,topicId);
    }

    public void insertSelectionPositionTopic(String title,int topicId) {

        // Unlike insertSelectionPosition this works on an empty field and adds the '#' itself, so
        // title "a" inserts "#a ".
        int index = getSelectionStart();
        Editable edit = getText();
        edit.insert(index, "#" + title+" ");
        //缓存数据
        insertTopic(title,topicId);
    }
    /**
     * 缓存点击的话题
     */
    public void insertTopic(String title,int topicId) {

        LitePublishSubjectBean bean= new LitePublishSubjectBean();
        bean.setId(topicId);
        bean.setTitle(title);
        mSaveTopicList.add(bean);

    }

    public void installSaveTopicList(List<LitePublishSubjectBean> list) {

        // Appends to the cache without clearing or checking; the next edit's rescan prunes entries
        // that are absent from the text.
        mSaveTopicList.addAll(list);

    }
    public void installTopicListString(List<String> list) {

        mTopicList.addAll(list);

    }
    /**
     * 光标选择时监听
     *
     * @param selStart 选择的起始下标
     * @param selEnd   选择的终点下标
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

    }

    /**
     * 替换选中的搜索到的话题
     */
    public void replaceSelectionPosition(String title,int topicId) {

        // Blank text changes nothing; with no scanned topics it falls back to a plain insert at
        // the cursor.
        if (TextUtils.isEmpty(getText().toString().trim())) {
            return;
        }

        if (mTopicList == null || mTopicList.size() == 0) {
            insertSelectionPosition(title,topicId);
            return;
        }


        int index = getSelectionStart();
        //1.以话题分组并循环
        int searchPos = 0;
        for (int i = 0, size = mTopicList.size(); i < size; i++) {
            String topic = mTopicList.get(i);
            //拿到#话题的起始光标位置
            int pos = getText().toString().indexOf(topic,searchPos);
            //验证当前光标位置 光标在话题内容的位置
            if (pos != -1) {   //当前光标落在起始至终点之间防止首尾的#下标重复取错
                // The cursor counts as inside when it lies after the '#' and up to the topic's
                // end: in "hi #ab" a cursor at 6 selects "#ab" at 3, and "#ab" becomes "#title ".
                if (index > pos && index <= pos + topic.length()) {

                    int selectionPosition=pos+topic.length();
                    //判断光标位置是否有空格
                    String textString= getText().toString();
                    char selectionChar = 'a';
                    // When the topic ends the text, selectionChar keeps 'a', so a space is
                    // appended.
                    if (textString.length()>selectionPosition){
                        selectionChar=textString.charAt(selectionPosition);
                    }
                    if (selectionChar==' '){
                        getText().replace(pos,pos+topic.length(),"#"+title);
                    }else {
                        getText().replace(pos,pos+topic.length(),"#"+title+" ");
                    }



                    insertTopic(title,topicId);
                    return;

                }
            }
            searchPos = pos + topic.length();
        }

        // A cursor outside every topic inserts only when it is at the end of the text; elsewhere
        // nothing changes.
        if (index == getText().length())   //在最后一位插入
            insertSelectionPosition(title,topicId);
    }

    /**
     * 查找光标所在的话题
     */
    public String searchSelectionPosition() {
        if (TextUtils.isEmpty(getText().toString().trim())) {
            return "";
        }
        if (mTopicList == null || mTopicList.size() == 0) {
            return "";
        }
        //1.获得光标位置
        int index = getSelectionStart();
        //2.以话题分组并循环
        int searchPos = 0;
        for (int i = 0, size = mTopicList.size(); i < size; i++) {
            String topic = mTopicList.get(i);
            //拿到#话题的起始光标位置
            int pos = getText().toString().indexOf(topic,searchPos);
            //验证当前光标位置
            if (pos != -1) {   //当前光标落在起始至终点之间
                // Same inside test as replaceSelectionPosition: in "#ab cd" cursors 1 to 3 return
                // "#ab", while 0 and 4 return an empty string.
                if (index > pos && index <= pos + topic.length()) {
                    return topic;
                }
            }
            searchPos = pos + topic.length();//搜索起始位置
        }
        return "";
    }

    public void replaceTopicImage() {

    }

    /**
     * 将#替换为图片
     */
    public void replaceTopicImage(@DrawableRes int imageId) {

        if (TextUtils.isEmpty(getText())) {
            return;
        }

        // Covers every '#' with an ImageSpan on a copy that keeps the existing spans; setText then
        // triggers the watcher rescan, and the cursor moves to the end.
        SpannableStringBuilder span = new SpannableStringBuilder(getText());
        Pattern p = Pattern.compile(TAG_REGEX);
        Matcher m = p.matcher(getText());
        while (m.find()) {//获取所有#
            span.setSpan(new ImageSpan(getContext(), imageId),
                    m.start(),
                    m.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(span);
        setSelection(getText().toString().length());
    }

    public interface searchCallBack {
        /**
         * Receives "", "#", or the topic under the cursor including its '#'.
         */
        void onSearch(String topic);
    }

    public void setSearchCallBack(searchCallBack searchCallBack) {
        mSearchCallBack = searchCallBack;
    }

    public void setColor(@ColorRes int color) {
        mColor = color;
    }


    public void setCallChange(callChange callChange) {
        mCallChange = callChange;
    }

    public interface callChange {
        void change();
    }
}
