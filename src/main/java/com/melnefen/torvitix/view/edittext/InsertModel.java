/*
 * Adds an insertion rule and a text color to the topic bean; the constructor sets the rule and the
 * title, plus a fixed default color that setInsertColor can replace.
 */
package com.melnefen.torvitix.view.edittext;

import com.melnefen.torvitix.djh.bean.send.LitePublishSubjectBean;

public class InsertModel extends LitePublishSubjectBean {


    private String insertColor;
    private String insertRule;

    public InsertModel(String insertRule,String title) {
        this.insertRule = insertRule;
        this.insertColor = "#093DD8";
        setTitle(title);
    }

    public String getInsertColor() {
        return insertColor;
    }

    public String getInsertRule() {
        return insertRule;
    }

    public void setInsertColor(String insertColor) {
        this.insertColor = insertColor;
    }

    public void setInsertRule(String insertRule) {
        this.insertRule = insertRule;
    }
}
