package news.shuwen.analytics;

/**
 * assets/report_name.json 的一项：一个租户在日志服务上的应用。
 * a() appkey（与包名一起做 MD5 取上报 key），b() 名称，c() 包名，d() 站点 id，e() 租户 id。
 */
public class ReportCityData {
    private String appkey;
    private String name;
    private String pkg;
    private String siteId;
    private String tenantId;

    public String a() {
        return appkey;
    }

    public String b() {
        return name;
    }

    public String c() {
        return pkg;
    }

    public String d() {
        return siteId;
    }

    public String e() {
        return tenantId;
    }
}
