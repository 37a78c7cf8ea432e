/*
 * Lets the user choose a text size and a typeface. initView builds four size rows, checks the one
 * matching the "font_size" value in SPUtil, and on selection saves the new index and sends a
 * tracking event. It then calls initFontList, which builds one row per font from FontSwitcher's
 * map plus a trailing system-font row, shows each title in its own font, and switches the app font
 * when a row is chosen. Title size and color are computed in the constructor, so they are ready
 * before initView runs.
 */
package com.pribevan.xsb.settings.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.R;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.FontSwitcher;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb.choiceview.SingleChoiceView;
import com.pribevan.xsb.choiceview.item.SingleChoiceItemViewH;
import com.pribevan.xsb.settings.R2;
import com.pribevan.xsb.settings.SettingsConstants;
import com.pribevan.xsb.settings.presenter.FontSettingPresenter;
import com.pribevan.xsb.settingview.entity.SettingData;
import com.pribevan.xsb.settingview.entity.SettingViewItemData;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_statistics.SWBuilder;
import com.pribevan.xsb_statistics.SWUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * describe:设置字体、字号
 */

public class FontSettingActivity extends BaseActivity<FontSettingPresenter>{
    @BindView(R2.id.fontSizeChoiceView)
    SingleChoiceView mFontSizeChoiceView;
    @BindView(R2.id.tvTitle1)
    View mFontTitle;
    @BindView(R2.id.fontChoiceView)
    SingleChoiceView mFontChoiceView;
    @BindView(R2.id.dividerSecond)
    View mDivider;


    // 列表数据
    private List<SettingViewItemData> mListData = new ArrayList<>();

    /**
     * Computed in the constructor from the application instance, since the activity has no base
     * context yet when its constructor runs.
     */
    int titleSize;
    int titleColor;

    public FontSettingActivity(){
        titleSize = DensityUtil.dip2px(XSBCoreApplication.getInstance(),17);
        titleColor = ContextCompat.getColor(XSBCoreApplication.getInstance(), R.color.color_text_color_important);
    }

    private void initFontList(){
        LinkedHashMap<String,String> fontList = FontSwitcher.getInstance(this).getFontFileMap();
        String currentFont = FontSwitcher.getInstance(this).getCurrentFontName();
        List<SettingViewItemData> settingViewItemDataList = new ArrayList<>();

        // When the map is null or empty, only the system-font row is built, and it becomes index
        // 0.
        if(fontList != null && fontList.size() > 0){
            for(Map.Entry<String,String> entry : fontList.entrySet()){
                SettingViewItemData itemData = new SettingViewItemData();
                SettingData settingData = new SettingData();
                settingData.setTitle(entry.getKey());
                settingData.setTitleSize(titleSize);
                settingData.setTitleColor(titleColor);
                // A row is checked when its key equals the current font name; the system row is
                // checked when that name is null.
                settingData.setChecked(entry.getKey().equals(currentFont));
                //特殊处理,禁用 RoundTextView绑定的Window Attach事件
                itemData.setSettingData(settingData);

                SingleChoiceItemViewH singleChoiceItemView = new SingleChoiceItemViewH(FontSettingActivity.this);
                ((RoundTextView)(singleChoiceItemView.getTitle())).setIsFontAttachedToWindow(false);
                // Each row's title is detached from FontSwitcher and then given the font it names,
                // or null for the system row.
                FontSwitcher.getInstance(this).detachView(singleChoiceItemView.getTitle());
                FontSwitcher.getInstance(this).setFontByName(singleChoiceItemView.getTitle(),entry.getKey());
                itemData.setItemView(singleChoiceItemView);

                settingViewItemDataList.add(itemData);
            }
        }

        {
            SettingViewItemData itemData = new SettingViewItemData();
            SettingData settingData = new SettingData();
            settingData.setTitle("系统字体");
            settingData.setTitleSize(titleSize);
            settingData.setTitleColor(titleColor);
            settingData.setChecked(currentFont == null);
            //特殊处理,禁用 RoundTextView绑定的Window Attach事件
            itemData.setSettingData(settingData);

            SingleChoiceItemViewH singleChoiceItemView = new SingleChoiceItemViewH(FontSettingActivity.this);
            ((RoundTextView)(singleChoiceItemView.getTitle())).setIsFontAttachedToWindow(false);
            FontSwitcher.getInstance(this).detachView(singleChoiceItemView.getTitle());
            FontSwitcher.getInstance(this).setFontByName(singleChoiceItemView.getTitle(),null);
            itemData.setItemView(singleChoiceItemView);

            settingViewItemDataList.add(itemData);
        }

        mFontChoiceView.setAdapter(settingViewItemDataList);
        mFontChoiceView.setOnSingleCheckListener(new SingleChoiceView.OnSingleCheckChangedListener() {
            @Override
            public void onSingleCheckChanged(int selectIndex) {
                // The system row sits at index fontList.size(). With 3 fonts, indexes 0 to 2
                // switch to that row's title (the map key) and index 3 switches to null; with a
                // null map every choice passes null.
                if(fontList == null || selectIndex >= fontList.size()){
                    FontSwitcher.getInstance(FontSettingActivity.this).switchFont(null);
                }else {
                    FontSwitcher.getInstance(FontSettingActivity.this).switchFont(settingViewItemDataList.get(selectIndex).getSettingData().getTitle());
                }
            }
        });

        // The font list, its title and the divider are made visible only after the list has been
        // built.
        mFontChoiceView.setVisibility(View.VISIBLE);
        mFontTitle.setVisibility(View.VISIBLE);
        mDivider.setVisibility(View.VISIBLE);
    }

    public static void startForResult(Activity activity,int RequestCode){
        Intent intent = new Intent(activity,FontSettingActivity.class);
        activity.startActivityForResult(intent,RequestCode);
    }

    @Override
    public void initView(FontSettingPresenter mPresenter) {
        // Stored values 0 to 3 match the row order below; any other value leaves no size row
        // checked.
        int currentFontSize = SPUtil.get().getInt("font_size",SettingsConstants.DEFAULT_FONT_SIZE);
        {
            SettingViewItemData itemData = new SettingViewItemData();
            SettingData settingData = new SettingData();
            settingData.setTitle("小号");
            // Sizes scale from titleSize and are rounded: for 34 px, small is 30.6, giving 31,
            // large 40.8 gives 41, and extra large 47.6 gives 48.
            settingData.setTitleSize(Math.round(titleSize*0.9f));
            settingData.setTitleColor(titleColor);
            settingData.setChecked(currentFontSize == 0);
            itemData.setSettingData(settingData);
            itemData.setItemView(new SingleChoiceItemViewH(this));
            mListData.add(itemData);
        }

        {
            SettingViewItemData itemData = new SettingViewItemData();
            SettingData settingData = new SettingData();
            settingData.setTitle("中号");
            settingData.setTitleSize(titleSize);
            settingData.setTitleColor(titleColor);
            settingData.setChecked(currentFontSize == 1);
            itemData.setSettingData(settingData);
            itemData.setItemView(new SingleChoiceItemViewH(this));
            mListData.add(itemData);
        }

        {
            SettingViewItemData itemData = new SettingViewItemData();
            SettingData settingData = new SettingData();
            settingData.setTitle("大号");
            settingData.setTitleSize(Math.round(titleSize*1.2f));
            settingData.setTitleColor(titleColor);
            settingData.setChecked(currentFontSize == 2);
            itemData.setSettingData(settingData);
            itemData.setItemView(new SingleChoiceItemViewH(this));
            mListData.add(itemData);
        }

        {
            SettingViewItemData itemData = new SettingViewItemData();
            SettingData settingData = new SettingData();
            settingData.setTitle("特大号");
            settingData.setTitleSize(Math.round(titleSize*1.4f));
            settingData.setTitleColor(titleColor);
            settingData.setChecked(currentFontSize == 3);
            itemData.setSettingData(settingData);
            itemData.setItemView(new SingleChoiceItemViewH(this));
            mListData.add(itemData);
        }

        mFontSizeChoiceView.setAdapter(mListData);
        mFontSizeChoiceView.setOnSingleCheckListener(new SingleChoiceView.OnSingleCheckChangedListener() {
            @Override
            public void onSingleCheckChanged(int selectIndex) {
                // The row index is saved directly as font_size, so the order of the rows is the
                // meaning of the stored value.
                SPUtil.get().put("font_size", selectIndex);

                // The tracking label stays "" for any index outside 0 to 3.
                String fontSize = "";
                if(selectIndex == 0){
                    fontSize = "小";
                }else if(selectIndex == 1){
                    fontSize = "中";
                }else if(selectIndex == 2){
                    fontSize = "大";
                }else if(selectIndex == 3){
                    fontSize = "特大";
                }
                //点击字体设置
                SWUtil.track(SWBuilder.create("点击字体设置", "140004",null, "设置页")
                        .putEntry("", "se_action",fontSize));
            }
        });

        // The font list is built only after the size list is in place.
        initFontList();
    }
}
