/*
 * Holds one answer option of a study question, whose option key alone decides equality, hashing
 * and the string form.
 */
package com.torsadex.familyeducation.bean;

public class CourseStudyQuestionAnswerBean {
    public String text;
    public String val;
    public String option_val;
    public String option_key;
    public boolean isRight;

    public CourseStudyQuestionAnswerBean(){

    }

    public CourseStudyQuestionAnswerBean( String option_val, String option_key, boolean isRight) {
        this.option_val = option_val;
        this.option_key = option_key;
        this.isRight = isRight;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CourseStudyQuestionAnswerBean QuestionAnswerBean = (CourseStudyQuestionAnswerBean) o;
        // Equality looks only at option_key: two beans with key "A" are equal even if their text
        // or isRight differ, so a HashSet keeps just one; two null keys are also equal.
        return option_key != null ? option_key.equals(QuestionAnswerBean.option_key) : QuestionAnswerBean.option_key == null;
    }
    /**
     * Copies option_val, option_key and isRight through the three-argument constructor; text and
     * val stay null in the copy.
     */
    public CourseStudyQuestionAnswerBean getNew(){
        return  new CourseStudyQuestionAnswerBean(option_val,option_key,isRight);
    }
    @Override
    public int hashCode() {
        return option_key != null ? option_key.hashCode() : 0;
    }
    public void setText(String text) {
        this.text = text;
        this.option_val = text;
    }

    /**
     * Also sets option_key, so setVal changes equality and hashCode; don't call it while the bean
     * sits in a hash-based collection.
     */
    public void setVal(String val) {
        this.val = val;
        this.option_key = val;
    }
    @Override
    public String toString() {
        return option_key;
    }
}
