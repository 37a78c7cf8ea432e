/*
 * Holds an id, an int state and two copywriting strings, built either empty and filled by setters
 * or all at once through the four-argument constructor.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;

public class CommonResponse implements Serializable {

    private int id;
    private int state;
    private String copywriting_credit;
    private String copywriting;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCopywriting_credit() {
        return copywriting_credit;
    }

    public void setCopywriting_credit(String copywriting_credit) {
        this.copywriting_credit = copywriting_credit;
    }

    public String getCopywriting() {
        return copywriting;
    }

    public void setCopywriting(String copywriting) {
        this.copywriting = copywriting;
    }

    /**
     * Leaves id and state at 0 and both strings null.
     */
    public CommonResponse() {
    }

    /**
     * Arguments follow the field order, and the two Strings sit next to each other, so swapping
     * copywriting_credit and copywriting compiles without error.
     */
    public CommonResponse(int id, int state, String copywriting_credit, String copywriting) {
        this.id = id;
        this.state = state;
        this.copywriting_credit = copywriting_credit;
        this.copywriting = copywriting;
    }

    /**
     * Quotes the two Strings but not the ints, so a null copywriting prints as 'null'.
     */
    @Override
    public String toString() {
        return "CommonResponse{" +
                "id=" + id +
                ", state=" + state +
                ", copywriting_credit='" + copywriting_credit + '\'' +
                ", copywriting='" + copywriting + '\'' +
                '}';
    }

}
