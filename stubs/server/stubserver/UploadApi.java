// Part of the backend stand-in (stubs/server): picture uploads, kept in memory and served back under files/.
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import com.google.gson.JsonElement;

/**
 * picturesvr/upload takes one or more "file" parts and answers UploadImgBean
 * {resultFlag, msg, data:{obj: url (comma-joined when several), list: [url...]}}. Seed pictures
 * are named "seed-..." and are drawn on request as a plain coloured PNG.
 */
final class UploadApi extends Api {

    UploadApi(State st, Crypto crypto) {
        super(st, crypto);
    }

    @Override
    void routes(Map<String, Handler> m) {
        m.put("picturesvr/upload", this::upload);
    }

    private JsonElement upload(Req r) {
        if (r.files.isEmpty()) {
            return fail("请选择图片");
        }
        List<String> urls = new ArrayList<>();
        for (Req.Part p : r.files) {
            urls.add(store(st, p));
        }
        return ok(J.o("obj", String.join(",", urls), "list", J.arr(urls)));
    }

    /** Keeps the part's bytes and returns the URL this server serves them at. */
    static String store(State st, Req.Part p) {
        String ext = p.filename != null && p.filename.contains(".") ? p.filename.substring(p.filename.lastIndexOf('.')) : ".jpg";
        String name = "u" + (st.files.size() + 1) + ext.toLowerCase();
        st.files.put(name, p.bytes);
        return st.base + "files/" + name;
    }

    static byte[] file(State st, String name) {
        byte[] b = st.files.get(name);
        if (b == null && name.startsWith("seed-")) {
            b = placeholder(name);
            st.files.put(name, b);
        }
        return b;
    }

    static String mime(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg";
    }

    /** A 120x90 PNG in a colour taken from the name, so different pictures look different. */
    private static byte[] placeholder(String name) {
        BufferedImage img = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, c.getRGB());
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
