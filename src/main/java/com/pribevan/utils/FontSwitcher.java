/*
 * Keeps one process-wide typeface and pushes it to registered TextViews. The constructor reads the
 * hasTextType resource flag; when it is false, most public methods return at once. Otherwise the
 * constructor restores the saved font name and file from private preferences, loads the typeface
 * through applyFont, and reads fonts.json into a name-to-file map. switchFont applies the new font
 * first and then sends ACTION_FONT_SWITCH through LocalBroadcastManager, so the receivers that
 * attachTextView registers only need to reapply currentFont. detachView undoes each registration.
 */
package com.pribevan.utils;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pribevan.view.R;
import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全局字体管理
 */
public final class FontSwitcher {
    public static final String ACTION_FONT_SWITCH = "com.tormenix.font.switch";
    @SuppressLint("StaticFieldLeak")
    private static volatile FontSwitcher instance;

    /**
     * 字体文件流Map:字体名-流
     * */
    LinkedHashMap<String, InputStream> fontStreamMap;

    /**
     * fonts.json中的字体名-字体文件Map
     * */
    private LinkedHashMap<String, String> fontFileMap;
    /**
     * Asset path of the applied font, or "" after a reset to Typeface.DEFAULT. It is volatile so a
     * write in applyFont is visible to readers on other threads.
     */
    public volatile String currentFontFile;

    /**
     * 是否支持字体切换
     * */
    public boolean textTypeEnabled;

    /**
     * Fallbacks taken from string resources, and read only when hasTextType is true. applyFont
     * retries with defaultFontFile when the requested asset fails to load.
     */
    String defaultFontName;
    String defaultFontFile;
    private Context context;
    private LocalBroadcastManager broadcastManager;
    private SharedPreferences preferences;
    //当前字体:字体名-Typeface
    private volatile Pair<String, Typeface> currentFont;
    /**
     * View tag key under which attachTextView stores the receiver it creates for a plain TextView;
     * detachView reads and clears the same key.
     */
    private final int receiverTagKey = R.id.font_switch;

    public static final String KEY_FONT_NAME = "font_name";
    public static final String KEY_FONT_FILE = "font_file";
    /**
     * A single filter shared by every registration, matching only ACTION_FONT_SWITCH.
     */
    private final IntentFilter switchIntentFilter = new IntentFilter(FontSwitcher.ACTION_FONT_SWITCH);

    private FontSwitcher(Context context) {
        this.context = context.getApplicationContext();
        this.textTypeEnabled = context.getResources().getBoolean(R.bool.hasTextType);
        if(textTypeEnabled){
            this.defaultFontName = context.getString(R.string.defaultTextType);
            this.defaultFontFile = context.getString(R.string.defaultTextTypResFileName);
            this.broadcastManager = LocalBroadcastManager.getInstance(context);
            // The preferences file is "_" followed by the package name and holds KEY_FONT_NAME and
            // KEY_FONT_FILE.
            this.preferences = context.getSharedPreferences(String.format("_%s", context.getPackageName()), Context
                    .MODE_PRIVATE);
            // The defaults apply only when a key is missing. After a reset both keys hold "", so
            // the next start skips applyFont and currentFont stays null until switchFont runs.
            // Until then applyCurrentFont does nothing.
            String fontName = preferences.getString(KEY_FONT_NAME, defaultFontName);
            String fontFile = preferences.getString(KEY_FONT_FILE, defaultFontFile);
            if (!TextUtils.isEmpty(fontName) && !TextUtils.isEmpty(fontFile))
                applyFont(fontName, fontFile);
            // Loads the fonts.json map eagerly so that switchFont can look names up.
            getFontFileMap();
        }
    }

    /**
     * Double-checked locking on a volatile field; only the first caller's application context is
     * kept for the life of the process.
     */
    public static FontSwitcher getInstance(Context context) {
        if (instance == null) {
            synchronized (FontSwitcher.class) {
                if (instance == null) {
                    instance = new FontSwitcher(context);
                }
            }
        }
        return instance;
    }

    /**
     * 应用指定字体
     * */
    private void applyFont(String fontName, String fontile) {
        if(!textTypeEnabled)
            return;
        // An empty file means reset: currentFont becomes Typeface.DEFAULT and both saved keys are
        // cleared. switchFont with an empty name arrives here with fontName null, so
        // getCurrentFontName then returns null.
        if(TextUtils.isEmpty(fontile) || TextUtils.isEmpty(fontile)) {
            //字体置空
            currentFont = new Pair<>(fontName, Typeface.DEFAULT);
            currentFontFile = "";
            preferences.edit().putString(KEY_FONT_NAME, "").apply();
            preferences.edit().putString(KEY_FONT_FILE, "").apply();
            return;
        }
        //应用新字体
        try{
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontile);
            if(typeface != null) {
                currentFont = new Pair<>(fontName, typeface);
                currentFontFile = fontile;
                preferences.edit().putString(KEY_FONT_NAME, fontName).apply();
                preferences.edit().putString(KEY_FONT_FILE, currentFontFile).apply();
            }
        }catch (Exception e){
            e.printStackTrace();
            // If the requested asset throws, the default file is tried, and if that throws as well
            // the font is reset as above. With no default file configured, the previous
            // currentFont is kept unchanged.
            if(!TextUtils.isEmpty(defaultFontFile)) {
                //尝试默认字体
                try {
                    Typeface  defaultTypeface = Typeface.createFromAsset(context.getAssets(), defaultFontFile);
                    if(defaultTypeface != null){
                        currentFont = new Pair<>(defaultFontName, defaultTypeface);
                        currentFontFile = defaultFontFile;
                        preferences.edit().putString(KEY_FONT_NAME, defaultFontName).apply();
                        preferences.edit().putString(KEY_FONT_FILE, currentFontFile).apply();
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                    //默认都不可用,字体置空
                    currentFont = new Pair<>(fontName, Typeface.DEFAULT);
                    currentFontFile = "";
                    preferences.edit().putString(KEY_FONT_NAME, "").apply();
                    preferences.edit().putString(KEY_FONT_FILE, "").apply();
                }
            }
        }
    }

    public void applyCurrentFont(TextView textView) {
        if(currentFont == null || textView == null)
            return;
        //xml布局文件字体style或code中设置值的style,-1代表无
        int firstStyle = -1;
        if (textView instanceof RoundEditTextView)
            firstStyle = ((RoundEditTextView) textView).textStyle;
        else if (textView instanceof RoundTextView)
            firstStyle = ((RoundTextView) textView).textStyle;
        // Identity check against Typeface.DEFAULT, the marker applyFont sets on a reset. The
        // custom views restore the typeface from their XML attributes, while a plain TextView gets
        // the default typeface.
        if(currentFont.second == Typeface.DEFAULT){
            if (textView instanceof RoundTextView)
                ((RoundTextView) textView).setXmlTypeface();
            else if (textView instanceof RoundEditTextView)
                ((RoundEditTextView) textView).setXmlTypeface();
            else
                textView.setTypeface(currentFont.second);
        } else {
            // Passing the view's recorded style keeps, for example, bold text bold in the new
            // family.
            if (firstStyle != -1)
                textView.setTypeface(currentFont.second, firstStyle);
            else
                textView.setTypeface(currentFont.second);
        }
    }

    /**
     * The custom views return their own receiver; any other view uses the one stored under
     * receiverTagKey. Clearing the tag lets a later attachTextView register a fresh receiver.
     */
    public void detachView(View view) {
        if (view == null||!textTypeEnabled)
            return;
        BroadcastReceiver receiver = null;
        if (view instanceof RoundTextView)
            receiver = ((RoundTextView) view).getReceiver();
        else if (view instanceof RoundEditTextView)
            receiver = ((RoundEditTextView) view).getReceiver();
        if(receiver != null) {
            //已设置了receiver的，直接移除
            if (broadcastManager != null)
                broadcastManager.unregisterReceiver(receiver);
        }else {
            //尝试从view的tag中取出receiver并移除监听
            Object tag = view.getTag(receiverTagKey);
            if(tag != null) {
                BroadcastReceiver tempReceiver = (BroadcastReceiver) tag;
                if (broadcastManager != null && tempReceiver != null)
                    broadcastManager.unregisterReceiver(tempReceiver);
                view.setTag(receiverTagKey, null);
            }
        }
    }

    public void attachTextView(final TextView textView) {
        if (textView == null||!textTypeEnabled)
            return;
        if(currentFont != null)
            applyCurrentFont(textView);
        BroadcastReceiver receiver = null;
        if (textView instanceof RoundTextView)
            receiver = ((RoundTextView) textView).getReceiver();
        else if (textView instanceof RoundEditTextView)
            receiver = ((RoundEditTextView) textView).getReceiver();
        // The custom views' own receivers are registered on every call with no tag check, so each
        // attach needs a matching detachView.
        if(receiver != null) {
            //RoundTextView/RoundEditTextView自带receiver
            broadcastManager.registerReceiver(receiver, switchIntentFilter);
            return;
        }
        // The tag also acts as a guard, so attaching the same plain TextView twice registers only
        // one receiver. That receiver holds the TextView and stays registered with the
        // application-wide manager until detachView runs.
        if (textView.getTag(receiverTagKey) == null) {
            BroadcastReceiver fontReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (ACTION_FONT_SWITCH.equals(intent.getAction())) {
                        String fontName = intent.getStringExtra(KEY_FONT_NAME);
                        String fontFile = intent.getStringExtra(KEY_FONT_FILE);
                        FontSwitcher.this.onFontChanged(textView, fontName, fontFile);
                    }
                }
            };
            broadcastManager.registerReceiver(fontReceiver, switchIntentFilter);
            textView.setTag(receiverTagKey, fontReceiver);
        }
    }

    /**
     * The name and file arguments are not read. switchFont updates currentFont before
     * broadcasting, so reapplying the current font is enough.
     */
    public void onFontChanged(TextView textView, String fontName, String fontile) {
        if(!textTypeEnabled)
            return;
        if (currentFont == null || currentFont.second == null || textView == null)
            return;
        applyCurrentFont(textView);
    }

    public void switchFont(String fontName) {
        if(!textTypeEnabled)
            return;
        // An empty name resets to the default typeface and broadcasts with no extras. A non-empty
        // name missing from fonts.json changes nothing and sends nothing.
        if (TextUtils.isEmpty(fontName)) {
            //默认字体
            Intent intent = new Intent(ACTION_FONT_SWITCH);
            applyFont(null,null);
            broadcastManager.sendBroadcast(intent);
        }else if (fontFileMap != null && fontFileMap.containsKey(fontName)){
            Intent intent = new Intent(ACTION_FONT_SWITCH);
            intent.putExtra(KEY_FONT_NAME, fontName);
            intent.putExtra(KEY_FONT_FILE, fontFileMap.get(fontName));
            // applyFont runs before sendBroadcast so that receivers already see the new
            // currentFont.
            applyFont(fontName,fontFileMap.get(fontName));
            broadcastManager.sendBroadcast(intent);
        }
    }

    /**
     * Sets the typeface of one view only and leaves currentFont, preferences and receivers
     * untouched. Names not found in fonts.json leave the view unchanged.
     */
    @SuppressLint("RestrictedApi")
    public void setFontByName(final TextView textView, String fontName) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(fontName)){
            //默认字体
            textView.setTypeface(Typeface.DEFAULT);
            return;
        }
        if (fontFileMap == null)
            return;
        if(!fontFileMap.containsKey(fontName))
            return;
        Typeface tf = Typeface.createFromAsset(context.getAssets(), fontFileMap.get(fontName));
        if (tf != null) {
            textView.setTypeface(tf);
        }
    }

    public LinkedHashMap<String, String> getFontFileMap() {
        if (fontFileMap != null)
            return fontFileMap;
        // The map is cached on the first call even if fonts.json is missing or malformed, so a
        // failed load is never retried, and entries parsed before a JSON error are kept. The
        // expected shape is {"fonts":[{"name":...,"file":...}]}. A repeated name keeps its first
        // position but takes the later file.
        fontFileMap = new LinkedHashMap<>();
        try (InputStream inputStream = context.getAssets().open("fonts.json");
             BufferedReader br = new BufferedReader(new InputStreamReader(inputStream))) {
            StringBuilder builder = new StringBuilder();
            String line = null;
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }
            JSONObject jsonObject = new JSONObject(builder.toString());
            JSONArray fontArray = jsonObject.getJSONArray("fonts");
            for (int i = 0; i < fontArray.length(); i++) {
                fontFileMap.put(fontArray.getJSONObject(i).getString("name"), fontArray.getJSONObject(i).getString
                        ("file"));
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return fontFileMap;
    }

    public void putFontStream(String fontFile, InputStream inputStream) {
        // Created lazily and keyed by the fontFile string; a second put for the same key replaces
        // the stream. getFontStream returns null before any put.
        if (fontStreamMap == null)
            fontStreamMap = new LinkedHashMap<>();
        fontStreamMap.put(fontFile, inputStream);
    }

    public Typeface getCurrentTypeface() {
        return (currentFont == null) ? null : currentFont.second;
    }

    public String getCurrentFontName() {
        return (currentFont == null) ? null : currentFont.first;
    }

    public InputStream getFontStream(String fontFile) {
        if (fontStreamMap == null) {
            return null;
        }
        return fontStreamMap.get(fontFile);
    }

    public Pair<String, Typeface> getCurrentFont() {
        return currentFont;
    }

}
