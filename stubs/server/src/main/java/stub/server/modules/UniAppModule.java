package stub.server.modules;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stub.server.ApiError;
import stub.server.StubModule;
import stub.server.StubServer;

/**
 * Uni-app mini programs: GET /api/uniapp/detail?id={uniapp_id} answers the mini
 * program of "uniapps" (data/uniapp.json) as uniapp_detail {id, uniapp_id, uniapp_name,
 * uniapp_version, wgt_url}; GET /uniapp/wgt/{uniapp_id}.wgt is its package, a zip made from the
 * record: manifest.json (id, name, version) and one html file per page of "pages".
 */
public class UniAppModule implements StubModule {

    @Override
    public void register(StubServer server) {
        server.get("/api/uniapp/detail", req -> {
            JSONObject app = find(req.store.query("uniapps", a -> a.getString("uniapp_id").equals(req.requireParam("id"))));
            JSONObject detail = new JSONObject(true);
            for (String key : new String[]{"id", "uniapp_id", "uniapp_name", "uniapp_version", "wgt_url"}) {
                detail.put(key, app.get(key));
            }
            JSONObject data = new JSONObject(true);
            data.put("uniapp_detail", detail);
            return data;
        });

        server.get("/uniapp/wgt/{file}", req -> {
            String id = req.pathVar("file").replaceAll("\\.wgt$", "");
            JSONObject app = find(req.store.query("uniapps", a -> a.getString("uniapp_id").equals(id)));
            JSONObject manifest = new JSONObject(true);
            manifest.put("id", id);
            manifest.put("name", app.getString("uniapp_name"));
            JSONObject version = new JSONObject(true);
            version.put("code", app.getIntValue("uniapp_version"));
            manifest.put("version", version);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("manifest.json"));
                zip.write(manifest.toJSONString().getBytes(StandardCharsets.UTF_8));
                for (Object page : app.getJSONArray("pages")) {
                    zip.putNextEntry(new ZipEntry(page + ".html"));
                    zip.write(("<html><body><h1>" + app.getString("uniapp_name") + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
                }
            }
            return new StubServer.Raw(bytes.toByteArray());
        });
    }

    private static JSONObject find(List<JSONObject> apps) {
        if (apps.isEmpty()) {
            throw new ApiError(404, "no such uni-app");
        }
        return apps.get(0);
    }
}
