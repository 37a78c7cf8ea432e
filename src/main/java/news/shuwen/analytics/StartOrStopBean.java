/*
 * Plain data holder for one app start or stop event. Each setter only stores its value without
 * checks, so nulls reach the payload as they are. The top level carries the event key and time,
 * and the nested Eargs carries the device, site and user details.
 */
package news.shuwen.analytics;

/**
 * 启动/退出（startApp / stopApp）事件，按日志服务的 JSON 字段序列化。
 * 访问方法沿用调用处的短名：a() 取 eargs；g/h 设 ekey、etime。
 */
public class StartOrStopBean {
    private Eargs eargs;
    private long eid;
    private String ekey;
    private long etime;

    /**
     * Returns the held Eargs itself, not a copy, so its setters edit this event. It is null while
     * none is assigned.
     */
    public Eargs a() {
        return eargs;
    }

    public void g(String ekey) {
        this.ekey = ekey;
    }

    public void h(long etime) {
        this.etime = etime;
    }

    /**
     * 事件参数；k..t 依次设 access、brand、call_type、device_model、ip、os、os_version、record_ts、
     * siteId、userId
     */
    public static class Eargs {
        /**
         * The field names, snake_case included, double as the JSON keys, so they must stay as
         * spelled.
         */
        private String access;
        private String brand;
        private String call_type;
        private String device_model;
        private String ip;
        private String os;
        private String os_version;
        private String record_ts;
        private String siteId;
        private String userId;

        public void k(String access) {
            this.access = access;
        }

        public void l(String brand) {
            this.brand = brand;
        }

        public void m(String callType) {
            this.call_type = callType;
        }

        public void n(String deviceModel) {
            this.device_model = deviceModel;
        }

        public void o(String ip) {
            this.ip = ip;
        }

        public void p(String os) {
            this.os = os;
        }

        public void q(String osVersion) {
            this.os_version = osVersion;
        }

        public void r(String recordTs) {
            this.record_ts = recordTs;
        }

        public void s(String siteId) {
            this.siteId = siteId;
        }

        public void t(String userId) {
            this.userId = userId;
        }
    }
}
