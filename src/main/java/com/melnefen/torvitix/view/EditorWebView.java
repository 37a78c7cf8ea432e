/*
 * Wraps a WebView that hosts a JavaScript rich-text editor page and turns each toolbar action into
 * a script string run through evaluateJavascript. Every constructor ends in init, which sets the
 * background and the web settings. Several commands pass a callback that runs after the script
 * finishes and asks the style fragment at index 1 of the hosting NewEditorMainActivity to re-query
 * its button states; plain inline commands pass none. Content is read back through html and
 * queryState, whose results go to callbacks supplied by the caller.
 */
package com.melnefen.torvitix.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.melnefen.torvitix.attendance.utils.AppUtils;
import com.melnefen.torvitix.djh.activity.editer.NewEditorMainActivity;
import com.melnefen.torvitix.djh.activity.editer.fragment.EditorMenuStyleFragment;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.pribevan.utils.LogUtils;

import org.json.JSONObject;

public class EditorWebView extends WebView {

    public EditorWebView(Context context) {
        super(context);
        init();
    }

    public EditorWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public EditorWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init(){
        setBackgroundColor(0x00000000);
        // The app-specific user agent is prepended to the engine's default string, so the default
        // still ends the header.
        getSettings().setUserAgentString(AppUtils.getWebViewUserAgent()+getSettings().getUserAgentString());
        getSettings().setAppCacheEnabled(true);//是否使用缓存
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//缓存模式
        getSettings().setJavaScriptEnabled(true);//开启JS支持
        getSettings().setDomStorageEnabled(true);//开启DOM storage API功能
        getSettings().setDatabaseEnabled(true);//开启database storage API功能
        getSettings().setDefaultTextEncodingName("UTF-8");
        getSettings().setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        getSettings().setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        getSettings().setSupportMultipleWindows(true);
        //支持Zoom
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(true);
        //支持自定屏幕大小
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setDisplayZoomControls(false);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//自动打开

    }


    public void bold(){evaluateJavascript("javascript:editor.command('bold')",null);
    }
    /**
     * The int is converted by AppUtils.getColorHex and placed in single quotes inside the options
     * object.
     */
    public void bgColor(int type){evaluateJavascript("javascript:editor.command('fontBackgroundColor',{value:'"+AppUtils.getColorHex(type)+"'})",null);
    }
    public void blur(){evaluateJavascript("javascript:editor.blur()",null);}
    public void focus(){ evaluateJavascript("javascript:editor.foucs()",null);}
    /**
     * type is inserted unescaped between single quotes, so a value containing a single quote
     * breaks the script; alignment, queryState and videoUploader build their strings the same way.
     */
    public void fontSize(String type){ evaluateJavascript("javascript:editor.command('fontSize',{value:'"+type+"'})",null);}
    public void fontColor(int type){ evaluateJavascript("javascript:editor.command('fontColor',{value:'"+AppUtils.getColorHex(type)+"'})",null);}
    public void italic(){ evaluateJavascript("javascript:editor.command('italic')",null);}
    public void list(){
        // After the command runs, the callback casts the context to NewEditorMainActivity and
        // fragment index 1 to EditorMenuStyleFragment to refresh the list state. Any exception
        // there is caught and ignored, so the command still takes effect when the view sits in
        // another host.
        evaluateJavascript("javascript:editor.command('bulletedList')",result -> {
            try {
                ((EditorMenuStyleFragment) ((NewEditorMainActivity) getContext()).getFragments().get(1))
                        .queryBulletedListState();
            }catch (Exception e){}
        });

    }



    public void alignment(String type){
        evaluateJavascript("javascript:editor.command('alignment',{value:'"+type+"'})",result -> {
            try {
                ((EditorMenuStyleFragment) ((NewEditorMainActivity) getContext()).getFragments().get(1))
                        .queryAlignmentState();
            }catch (Exception e){}
        });

    }
    public void quote(){
        evaluateJavascript("javascript:editor.execute('blockQuote')",result -> {
            try {
                ((EditorMenuStyleFragment) ((NewEditorMainActivity) getContext()).getFragments().get(1))
                        .queryBlockQuoteState();
            }catch (Exception e){}
        });

    }
    public void indent(){
        evaluateJavascript("javascript:editor.command('indentBlock')",result -> {
            try {
            ((EditorMenuStyleFragment) ((NewEditorMainActivity) getContext()).getFragments().get(1))
                    .queryOutdentState();}catch (Exception e){}
        });

    }
    public void indentOut(){
        evaluateJavascript("javascript:editor.command('outdentBlock')",result -> {
            try {
            ((EditorMenuStyleFragment) ((NewEditorMainActivity) getContext()).getFragments().get(1))
                    .queryOutdentState();
        }catch (Exception e){}

        });
    }
    /**
     * Sends the same blockQuote command as quote with an added class option, then refreshes the
     * same block-quote state.
     */
    public void quoteBg(){ evaluateJavascript("javascript:editor.execute('blockQuote',{class:'blockQuote2'})",result -> {
        try {
        ((EditorMenuStyleFragment) ((NewEditorMainActivity) getContext()).getFragments().get(1))
                .queryBlockQuoteState();
            }catch (Exception e){}

        });
    }

    public void redo(){ evaluateJavascript("javascript:editor.command('redo')",null);}
    public void strikethrough(){ evaluateJavascript("javascript:editor.command('strikethrough')",null);}
    public void sortList(){
        evaluateJavascript("javascript:editor.command('numberedList')",result -> {
            try {
                ((EditorMenuStyleFragment) ((NewEditorMainActivity) getContext()).getFragments().get(1))
                        .queryNumberedListState();
            }catch (Exception e){
            }
        });

    }
    /**
     * Removing formatting can change any state, so every state is re-queried instead of a single
     * one.
     */
    public void removeFormat(){
        evaluateJavascript("javascript:editor.command('removeFormat')",result -> {
            try {
                ((EditorMenuStyleFragment) ((NewEditorMainActivity) getContext()).getFragments().get(1))
                        .queryAllStates();
            }catch (Exception e){}
        });

    }
    /**
     * Both heading methods send the same command, with heading-center here and heading-left below,
     * and both refresh the heading state.
     */
    public void theading(){
        evaluateJavascript("javascript:editor.command('heading',{value:'heading-center'})",result -> {
            try {
                ((EditorMenuStyleFragment) ((NewEditorMainActivity) getContext()).getFragments().get(1))
                        .queryHeadingState();
            }catch (Exception e){
            }
        });

    }
    public void theadingBottom(){
        evaluateJavascript("javascript:editor.command('heading',{value:'heading-left'})",result -> {
            try {
                ((EditorMenuStyleFragment) ((NewEditorMainActivity) getContext()).getFragments().get(1))
                        .queryHeadingState();
            }catch (Exception e){
            }
        });

    }
    public void underline(){ evaluateJavascript("javascript:editor.command('underline')",null);}
    public void undo(){ evaluateJavascript("javascript:editor.command('undo')",null);}
    public void hr(){ evaluateJavascript("javascript:editor.command('horizontalLine')",null);}
    public void authorization(){}

    /**
     * The return value of submitForm reaches valueCallback asynchronously, once the script has
     * finished.
     */
    public void html(@NonNull ValueCallback<String> valueCallback){
        evaluateJavascript("javascript:submitForm()",valueCallback);
    }

    public void queryState(String key,ValueCallback<String> valueCallback){
        evaluateJavascript("javascript:editor.queryState('"+key+"')",valueCallback);
    }

    public void installHtml(String content){
        // Line breaks are stripped before quoting, so "a\r\nb" becomes "ab". JSONObject.quote then
        // escapes quotes and backslashes, which turns the HTML into a single JavaScript string
        // literal.
        if(content!=null)content=content.replaceAll("\\r?\\n|\\r","");
        evaluateJavascript("javascript:editor.setData("+JSONObject.quote(content)+")",null);
    }
    public void installHtmlCursor(String str){
        evaluateJavascript("javascript:editor.insertText("+JSONObject.quote(str)+")",null);
    }
    public void installTitle(String str){
        // Unlike the editor commands, this writes straight to the form field named title and then
        // calls the page's titleChange function.
        evaluateJavascript("document.querySelector('[name=\"title\"]').value="+JSONObject.quote(str)+";titleChange();",null);
    }
    public void videoUploader(String id, String name, String url, ValueCallback valueCallback){
        // Only id and url reach the script, each placed unescaped in single quotes; valueCallback
        // receives the script's result.
        evaluateJavascript("javascript:editor.video('"+id+"','"+url+"')",valueCallback);
        LogUtils.logDebugLong(id+"===="+url);
    }


    /**
     * With isDelete the script first deletes one character backwards and then inserts the topical
     * item in the same evaluation. value is wrapped in # marks and not escaped: value "abc" with
     * id 7 gives title '#abc#', id:7.
     */
    public void installSpecial(int id,String value,boolean isDelete){
        if(isDelete)evaluateJavascript("javascript:editor.execute('delete', 'backspace');editor.command('topical', { title:'#"+value+"#', id:"+id+" })",null);
                else
        evaluateJavascript("javascript:editor.command('topical', { title:'#"+value+"#', id:"+id+" })",null);
    }





}
