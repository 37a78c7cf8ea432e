package stub.server.modules;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stub.server.ApiError;
import stub.server.StubModule;
import stub.server.StubServer;

/**
 * The collection page's OCR api (the api_url a page hands to turnToCollectionOcrActivity,
 * /app/?m=api&subm=zscollect&action=clienttake&pid=<collection>): the app posts a camera picture (image: a
 * JPEG in Base64) and the page's api_params. The picture is read for the code printed on a card (a QR code);
 * a card of the collection pid with that code ("ocr_cards" in data/ocr.json: pid, code, name, image) is
 * collected for the page's api_params (stored in "ocr_collected"); the answer is the app's OcrResponse.
 * No card in the picture: result false (the app looks again).
 */
public class OcrCollectModule implements StubModule {

    @Override
    public void register(StubServer server) {
        server.post("/app", req -> {
            if (!"zscollect".equals(req.param("subm")) || !"clienttake".equals(req.param("action"))) {
                throw new ApiError(404, "no api " + req.param("subm") + "/" + req.param("action"));
            }
            String pid = req.requireParam("pid");
            String code = readCode(Base64.getMimeDecoder().decode(req.requireParam("image")));
            String holder = String.valueOf(req.param("api_params"));
            List<JSONObject> cards = req.store.query("ocr_cards", c -> pid.equals(c.getString("pid")) && c.getString("code").equals(code));
            JSONObject answer = new JSONObject(true);
            if (code == null || cards.isEmpty()) {
                answer.put("result", false);
                answer.put("middle_content", "");
                return answer;
            }
            JSONObject card = cards.get(0);
            boolean had = !req.store.query("ocr_collected", c -> card.getString("id").equals(c.getString("card_id"))
                    && holder.equals(c.getString("holder"))).isEmpty();
            if (!had) {
                Map<String, Object> collected = new HashMap<>();
                collected.put("card_id", card.getString("id"));
                collected.put("holder", holder);
                req.store.add("ocr_collected", collected);
            }
            answer.put("result", true);
            answer.put("middle_content", had ? "「" + card.getString("name") + "」已经集过了" : "恭喜集得「" + card.getString("name") + "」");
            answer.put("middle_image", card.getString("image"));
            answer.put("button_content", had ? "继续扫描" : "收下");
            answer.put("button_action", had ? "continue" : "close");
            return answer;
        });
    }

    /** the text of the QR code the picture shows, or null */
    private static String readCode(byte[] jpeg) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(jpeg));
            if (image == null) {
                return null;
            }
            int width = image.getWidth();
            int height = image.getHeight();
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, java.util.EnumSet.of(BarcodeFormat.QR_CODE));
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (IOException | NotFoundException e) {
            return null;
        }
    }
}
