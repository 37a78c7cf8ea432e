package stub.server.modules;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import stub.server.ApiError;
import stub.server.StubModule;
import stub.server.StubRequest;
import stub.server.StubServer;

/**
 * The storage the uploaders (xsb_uploader_image, xsb_uploader_video,
 * slice.utils.ChunkUploader) talk to. A signed-in user asks for a token for one picture, video or
 * audio file (bbs/api/media/get{Picture,Video,Audio}Token, media/get...Token, video/upload_token,
 * audio/upload_token: fileName, fileSize, filePartNum); the token's uploadUrl takes the file's
 * slices (POST /tss/upload: id, currentPartNum, file; header X-SIGNATURE = the token), /tss/checkFile/{id}
 * checks the joined slices against the file's MD5 (fileHash) and answers each part's status, and the
 * complete call (…Complete?fileId= / id= / key=) hands back the stored file's URL (GET /media/{id}/{name}).
 *
 * Data: "media_files" (id, kind picture/video/audio, fileName, fileSize, filePartNum, token,
 * account_id, parts {partNum: base64}, checked, done, url; content base64 once checked).
 */
public class UploadModule implements StubModule {
    private static final String[] PICTURE = {"jpg", "jpeg", "png", "gif", "webp", "bmp", "heic", "heif"};
    private static final String[] VIDEO = {"mp4", "mov", "3gp", "m4v", "avi", "mkv", "webm"};
    private static final String[] AUDIO = {"mp3", "aac", "m4a", "amr", "wav", "ogg"};

    @Override
    public void register(StubServer server) {
        for (String path : new String[]{"bbs/api/media/getPictureToken", "media/getPictureToken"}) {
            server.get("/api/" + path, req -> token(req, "picture", PICTURE));
        }
        for (String path : new String[]{"bbs/api/media/getVideoToken", "media/getVideoToken", "video/upload_token"}) {
            server.get("/api/" + path, req -> token(req, "video", VIDEO));
        }
        for (String path : new String[]{"bbs/api/media/getAudioToken", "media/getAudioToken", "audio/upload_token"}) {
            server.get("/api/" + path, req -> token(req, "audio", AUDIO));
        }
        // a live room comment's picture (ImageUploader type 5): asked with the room's token (Authorization),
        // completed by the token's id as key
        server.get("/api/back-live/api/file/uploadInfo", req -> {
            LiveModule.requireToken(req);
            return token(req, "picture", PICTURE);
        });
        for (String path : new String[]{"bbs/api/media/pictureComplete", "media/pictureComplete", "back-live/api/file/imgComplete"}) {
            server.get("/api/" + path, req -> {
                JSONObject file = complete(req, "picture");
                Map<String, Object> o = new HashMap<>();
                o.put("id", file.getLongValue("id"));
                o.put("imgId", file.getString("id"));
                o.put("imgUrl", file.getString("url"));
                return o;
            });
        }
        for (String path : new String[]{"bbs/api/media/videoComplete", "media/videoComplete", "video/complete"}) {
            server.on("*", "/api/" + path, req -> {
                JSONObject file = complete(req, "video");
                Map<String, Object> o = new HashMap<>();
                o.put("video_id", file.getLongValue("id"));
                o.put("videoId", file.getString("id"));
                o.put("video_url", file.getString("url"));
                o.put("cover", null);
                return o;
            });
        }
        for (String path : new String[]{"bbs/api/media/audioComplete", "media/audioComplete", "audio/complete"}) {
            server.on("*", "/api/" + path, req -> {
                JSONObject file = complete(req, "audio");
                Map<String, Object> o = new HashMap<>();
                o.put("audio_id", file.getLongValue("id"));
                o.put("audio_url", file.getString("url"));
                o.put("duration", req.intParam("duration", 0));
                return o;
            });
        }

        // one slice of a file: the storage keeps its bytes under its part number
        server.post("/tss/upload", req -> {
            JSONObject file = signed(req, req.requireParam("id"));
            int part = req.intParam("currentPartNum", -1);
            StubRequest.UploadedFile slice = req.file("file");
            if (part < 0 || part >= file.getIntValue("filePartNum") || slice == null) {
                throw new ApiError(400, "分片不对");
            }
            synchronized (req.store) {
                file.getJSONObject("parts").put(String.valueOf(part), Base64.getEncoder().encodeToString(slice.content));
            }
            return null;
        });

        // checks the joined slices against the client's hash; a part not yet stored has status 0
        server.post("/tss/checkFile/{id}", req -> {
            JSONObject file = signed(req, req.pathVar("id"));
            JSONArray status = new JSONArray();
            ByteArrayOutputStream joined = new ByteArrayOutputStream();
            synchronized (req.store) {
                for (int i = 0; i < file.getIntValue("filePartNum"); i++) {
                    String part = file.getJSONObject("parts").getString(String.valueOf(i));
                    status.add(part == null ? 0 : 1);
                    if (part != null) {
                        joined.write(Base64.getDecoder().decode(part));
                    }
                }
                if (!status.contains(0)) {
                    byte[] bytes = joined.toByteArray();
                    if (bytes.length != file.getLongValue("fileSize") || !md5(bytes).equals(req.param("fileHash"))) {
                        throw new ApiError(400, "文件校验失败");
                    }
                    file.put("content", Base64.getEncoder().encodeToString(bytes));
                    file.put("checked", true);
                }
            }
            Map<String, Object> data = new HashMap<>();
            data.put("id", file.getLongValue("id"));
            data.put("fileTitle", file.getString("fileName"));
            data.put("fileUrl", file.getString("url"));
            data.put("fileHash", req.param("fileHash"));
            data.put("fileSize", file.getLongValue("fileSize"));
            data.put("filePartNum", file.getIntValue("filePartNum"));
            data.put("filePartStatus", status);
            data.put("fileStatus", file.getBooleanValue("checked") ? "1" : "0");
            return data;
        });

        // a web page's upload (ttnews.upload → UploadFileUtils: multipart type and file), stored whole;
        // answers the stored file's address as {"url": [address]}
        server.post("/api/upload", req -> {
            StubRequest.UploadedFile upload = req.file("file");
            if (upload == null || upload.content.length == 0) {
                throw new ApiError(400, "文件为空");
            }
            Map<String, Object> values = new HashMap<>();
            values.put("kind", req.param("type"));
            values.put("fileName", upload.fileName);
            values.put("fileSize", upload.content.length);
            values.put("content", Base64.getEncoder().encodeToString(upload.content));
            values.put("checked", true);
            values.put("done", true);
            JSONObject file = req.store.add("media_files", values);
            synchronized (req.store) {
                file.put("url", url(req, file, upload.fileName));
            }
            Map<String, Object> o = new HashMap<>();
            o.put("url", java.util.Collections.singletonList(file.getString("url")));
            return new StubServer.Raw(o);
        });

        // a stored file, as it was uploaded
        server.get("/media/{id}/{name}", req -> {
            JSONObject file = req.store.find("media_files", req.pathVar("id"));
            if (file == null || !file.getBooleanValue("done")) {
                throw new ApiError(404, "文件不存在");
            }
            return new StubServer.Raw(Base64.getDecoder().decode(file.getString("content")));
        });
    }

    private static Object token(StubRequest req, String kind, String[] types) {
        JSONObject account = req.account();
        if (account == null) {
            throw new ApiError(400, "请先登录");
        }
        String name = req.requireParam("fileName");
        long size = Long.parseLong(req.requireParam("fileSize"));
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        if (!java.util.Arrays.asList(types).contains(ext)) {
            throw new ApiError(400, "不支持的文件格式");
        }
        if (size <= 0) {
            throw new ApiError(400, "文件为空");
        }
        Map<String, Object> values = new HashMap<>();
        values.put("kind", kind);
        values.put("fileName", name);
        values.put("fileSize", size);
        values.put("filePartNum", req.intParam("filePartNum", 1));
        values.put("token", UUID.randomUUID().toString());
        values.put("account_id", account.getString("id"));
        values.put("parts", new JSONObject());
        JSONObject file = req.store.add("media_files", values);
        synchronized (req.store) {
            file.put("url", url(req, file, name));
        }
        Map<String, Object> token = new HashMap<>();
        token.put("id", file.getLongValue("id"));
        token.put("cloudType", 4);
        token.put("key", file.getString("id") + "/" + name);
        token.put("token", file.getString("token"));
        token.put("uploadUrl", "http://" + req.header("Host") + "/tss/upload");
        Map<String, Object> o = new HashMap<>();
        o.put("uploadToken", token);
        return o;
    }

    /** where a stored file is served (GET /media/{id}/{name}) */
    private static String url(StubRequest req, JSONObject file, String name) {
        return "http://" + req.header("Host") + "/media/" + file.getString("id") + "/"
                + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static JSONObject signed(StubRequest req, String id) {
        JSONObject file = req.store.find("media_files", id);
        if (file == null || !file.getString("token").equals(req.header("X-SIGNATURE")) || file.getBooleanValue("done")) {
            throw new ApiError(403, "上传凭证无效");
        }
        return file;
    }

    private static JSONObject complete(StubRequest req, String kind) {
        String id = req.param("fileId") != null ? req.param("fileId") : req.param("id") != null ? req.param("id") : req.param("key");
        JSONObject file = req.store.find("media_files", id);
        if (file == null || !kind.equals(file.getString("kind")) || req.account() == null
                || !req.account().getString("id").equals(file.getString("account_id"))) {
            throw new ApiError(404, "文件不存在");
        }
        if (!file.getBooleanValue("checked")) {
            throw new ApiError(400, "文件未上传完成");
        }
        synchronized (req.store) {
            file.put("done", true);
            file.remove("parts");
        }
        return file;
    }

    static String md5(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
