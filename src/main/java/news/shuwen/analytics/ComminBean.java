/*
 * Plain data holder for one article enter/leave event. Every setter only stores its argument
 * without checks, so null or empty values pass straight into the payload. Top-level fields carry
 * the event key, time and session id, and the nested Eargs carries the device, site, target and
 * url details.
 */
package news.shuwen.analytics;

/**
 * 进入/离开文章（comeIn / leave）事件，按日志服务的 JSON 字段序列化。
 * 访问方法沿用调用处的短名：a() 取 eargs；h/i/j 依次设 ekey、etime、sid。
 */
public class ComminBean {
    private Eargs eargs;
    private long eid;
    private String ekey;
    private long etime;
    private long sid;

    /**
     * Returns the held Eargs object itself, so calling its setters changes this event. It is null
     * until an Eargs has been assigned.
     */
    public Eargs a() {
        return eargs;
    }

    public void h(String ekey) {
        this.ekey = ekey;
    }

    public void i(long etime) {
        this.etime = etime;
    }

    public void j(long sid) {
        this.sid = sid;
    }

    /**
     * 事件参数；l..v 依次设 access、brand（n）、device_model（o）、ip（p）、os（q）、os_version（r）、
     * record_ts（s）、siteId（t）、targetId（u）、url（v）
     */
    public static class Eargs {
        /**
         * The field names double as the JSON keys, snake_case ones included, so renaming a field
         * changes what the log service receives.
         */
        private String access;
        private String articleId;
        private String brand;
        private String device_model;
        private String ip;
        private String os;
        private String os_version;
        private String record_ts;
        private String siteId;
        private String targetId;
        private String url;

        public void l(String access) {
            this.access = access;
        }

        public void n(String brand) {
            this.brand = brand;
        }

        public void o(String deviceModel) {
            this.device_model = deviceModel;
        }

        public void p(String ip) {
            this.ip = ip;
        }

        public void q(String os) {
            this.os = os;
        }

        public void r(String osVersion) {
            this.os_version = osVersion;
        }

        public void s(String recordTs) {
            this.record_ts = recordTs;
        }

        public void t(String siteId) {
            this.siteId = siteId;
        }

        public void u(String targetId) {
            this.targetId = targetId;
        }

        public void v(String url) {
            this.url = url;
        }
    }
}
