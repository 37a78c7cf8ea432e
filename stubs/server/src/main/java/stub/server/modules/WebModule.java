package stub.server.modules;

import com.alibaba.fastjson.JSONObject;

import stub.server.StubModule;
import stub.server.StubServer;

/**
 * H5 pages for the in-app browser: GET /h5/page/{id} answers the page of "web_pages"
 * (data/web.json: title, summary, image, share_link, share_to, share_label). Its script talks to the app
 * through the JSBridgeNative bridge (com.pribevan.web.weblistener.JsProxy): its share button calls
 * JSBridgeNative.share with the page's share info, and the app answers in JSBridgeUtils.onResult.
 * GET /h5/card/{id}: an article's share card page (ShareDialog).
 */
public class WebModule implements StubModule {

    @Override
    public void register(StubServer server) {
        server.get("/h5/page/{id}", req -> {
            JSONObject page = req.store.find("web_pages", req.pathVar("id"));
            if (page == null) {
                return new StubServer.Raw("<!DOCTYPE html><html><body>页面不存在</body></html>", 404);
            }
            JSONObject share = new JSONObject(true);
            share.put("title", page.getString("title"));
            share.put("desc", page.getString("summary"));
            share.put("imgUrl", page.getString("image"));
            share.put("link", page.getString("share_link"));
            share.put("dataType", page.getIntValue("share_to")); // 1-5: WeChat, Moments, QQ, Qzone, Weibo; 0: the app's share panel
            return new StubServer.Raw("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page.getString("title") + "</title></head><body>"
                    + "<h1>" + page.getString("title") + "</h1><p>" + page.getString("summary") + "</p>"
                    + "<button id=\"share\">" + page.getString("share_label") + "</button><p id=\"result\"></p><script>\n"
                    + "var shareInfo = " + share.toJSONString() + ";\n"
                    + "window.JSBridgeUtils = {onResult: function (method, res) { document.getElementById('result').textContent = method + ': ' + res.code; }};\n"
                    + "document.getElementById('share').onclick = function () { JSBridgeNative.share(JSON.stringify(shareInfo)); };\n"
                    + "</script></body></html>");
        });
        // the share card of an article (ShareDialog's card page): it asks the app for the article through the
        // shareCard bridge (CardWebLinkJavaScript.getNewsJson), draws it, and the app snapshots the page
        server.get("/h5/card/{id}", req -> new StubServer.Raw("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>"
                + "<h2 id=\"title\"></h2><p id=\"from\"></p><script>\n"
                + "function render(data) { document.getElementById('title').textContent = data.detail.doc_title;"
                + " document.getElementById('from').textContent = data.shareFromClient; }\n"
                + "shareCard.getNewsJson('render');\n</script></body></html>"));
    }
}
