package cn.selvalio.unvs.sdk.bean;

import com.google.gson.Gson;

/**
 * A bean whose text form is its JSON (the request bodies and answers of the unvs server).
 */
public class JsonStringBean {
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
