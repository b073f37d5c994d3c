// Stand-in for the cloud recognition API server: pixel work of its classification and image replies.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Map;

final class Pixels {
    // Buckets: red, yellow, green, cyan, blue, purple hue, then grey (low saturation or dark).
    private static final String[] COLOURS = "红,黄,绿,青,蓝,紫,灰".split(",");
    private static final Map<String, String> LABELS = Map.of(
            "plant", "月季,向日葵,绿萝,薄荷,鸢尾,紫罗兰,非植物",
            "ingredient", "番茄,玉米,西兰花,黄瓜,蓝莓,紫甘蓝,非果蔬食材",
            "dish", "麻婆豆腐,蛋炒饭,清炒时蔬,拍黄瓜,蓝莓山药,紫薯饼,非菜",
            "animal", "金鱼,老虎,青蛙,翠鸟,蓝鹊,火烈鸟,非动物",
            "multi_object_detect", "苹果,香蕉,盆栽,水杯,雨伞,花,其他",
            "car", "法拉利,兰博基尼,路虎,MINI,斯巴鲁,大众甲壳虫,非车类",
            "advanced_general", "花朵:植物-花,沙滩:自然风景-沙滩,草地:自然风景-草地,海面:自然风景-海,天空:自然风景-天空,晚霞:自然风景-晚霞,文字图:非自然图像-文字图");
    private static final String[] CURRENCY = {"人民币,100元,CNY,2015", "人民币,20元,CNY,2019", "人民币,50元,CNY,2019",
            "美元,1美元,USD,2017", "人民币,10元,CNY,2019", "人民币,5元,CNY,2020", null};
    private static final String[] WINE = {"干红葡萄酒,红葡萄酒,宝石红", "干白葡萄酒,白葡萄酒,禾秆黄", null, null, null,
            "桃红葡萄酒,桃红葡萄酒,桃红色", null};

    /** Label and score from the share of each colour bucket. */
    static JsonObject classify(String api, BufferedImage img, boolean baike) {
        // Labels come only from the colour bucket that most sampled pixels fall in, not from what
        // the picture shows as with the cloud service: a mostly saturated green photo answers 绿萝
        // for plant.
        int w = img.getWidth(), h = img.getHeight(), step = Math.max(1, (int) Math.sqrt(w * (double) h / 250000));
        double[] share = new double[7];
        float[] hsb = new float[3];
        double n = 0;
        for (int y = 0; y < h; y += step) for (int x = 0; x < w; x += step, n++) {
            int p = img.getRGB(x, y);
            Color.RGBtoHSB(p >> 16 & 255, p >> 8 & 255, p & 255, hsb);
            share[hsb[1] < .25f || hsb[2] < .2f ? 6 : Math.round(hsb[0] * 6) % 6]++;
        }
        Integer[] order = {0, 1, 2, 3, 4, 5, 6};
        for (int i = 0; i < 7; i++) share[i] /= n;
        Arrays.sort(order, (a, b) -> Double.compare(share[b], share[a]));
        int top = order[0];
        JsonObject o = new JsonObject(), r = new JsonObject();
        if (api.equals("currency") || api.equals("redwine")) {
            boolean cur = api.equals("currency");
            // Currency and wine details are likewise a fixed row per bucket; a bucket without a
            // row, such as grey, gives hasdetail 0 and empty fields rather than a recognised note
            // or wine.
            String row = (cur ? CURRENCY : WINE)[top];
            String[] t = row == null ? new String[0] : row.split(","), keys = (cur ? "currencyName,currencyDenomination,currencyCode,year"
                    : "wineNameCn,classifyByColor,color,regionCn,subRegionCn,wineryCn").split(",");
            r.addProperty("hasdetail", row == null ? 0 : 1);
            for (int i = 0; i < keys.length; i++) r.addProperty(keys[i], i < t.length ? t[i] : "");
            if (!cur) r.addProperty("description", describe(top, share));
            o.add("result", r);
            return o;
        }
        String labels = LABELS.get(api);
        if (labels == null) return RecognitionServer.error(3, "Unsupported openapi method");
        JsonArray a = new JsonArray();
        for (int i = 0; i < 3 && share[order[i]] > 0; i++) {
            int b = order[i];
            String[] label = labels.split(",")[b].split(":");
            JsonObject e = new JsonObject();
            e.addProperty(label.length > 1 ? "keyword" : "name", label[0]);
            if (label.length > 1) e.addProperty("root", label[1]);
            // The score is the bucket's share of sampled pixels, not a model confidence: 0.4 of
            // the pixels scores 0.4.
            e.addProperty("score", Math.round(share[b] * 10000) / 10000.0);
            if (baike) {
                JsonObject k = new JsonObject();
                k.addProperty("description", describe(b, share));
                e.add("baike_info", k);
            }
            a.add(e);
        }
        o.add("result", a);
        return o;
    }

    private static String describe(int b, double[] share) {
        return "主色" + COLOURS[b] + "色，占画面" + Math.round(share[b] * 100) + "%";
    }

    /** The endpoint's pixel work, or null for an unknown endpoint or style option. */
    static BufferedImage process(String op, String option, BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight();
        int[] p = img.getRGB(0, 0, w, h, null, 0, w), o = new int[p.length], l = new int[p.length], hist = new int[256];
        for (int i = 0; i < p.length; i++) hist[l[i] = (299 * (p[i] >> 16 & 255) + 587 * (p[i] >> 8 & 255) + 114 * (p[i] & 255)) / 1000]++;
        if (op.equals("style_trans")) op = option == null ? "" : option;
        // Each operation is one fixed pixel filter, named in its case comment, so the images
        // differ from the cloud service's output.
        switch (op) {
            case "colourize": // sepia map of the grey image
                for (int i = 0; i < p.length; i++) o[i] = rgb(l[i] + 40, l[i] + 20, l[i] - 20);
                break;
            case "dehaze": // per-channel contrast stretch
                for (int c = 0; c < 24; c += 8) {
                    int lo = 255, hi = 0;
                    for (int v : p) {
                        lo = Math.min(lo, v >> c & 255);
                        hi = Math.max(hi, v >> c & 255);
                    }
                    for (int i = 0; i < p.length; i++) o[i] |= ((p[i] >> c & 255) - lo) * 255 / Math.max(1, hi - lo) << c;
                }
                break;
            case "contrast_enhance": { // histogram equalisation of the luminance
                int[] map = new int[256];
                for (int v = 0, sum = 0; v < 256; v++) map[v] = (int) ((sum += hist[v]) * 255L / p.length);
                for (int i = 0; i < p.length; i++) {
                    int m = map[l[i]], d = Math.max(1, l[i]);
                    o[i] = rgb((p[i] >> 16 & 255) * m / d, (p[i] >> 8 & 255) * m / d, (p[i] & 255) * m / d);
                }
                break;
            }
            case "remove_moire":
                o = blur(p, w, h, 1);
                break;
            case "selfie_anime":
            case "cartoon": // posterise + Sobel edges
                for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) {
                    int i = y * w + x, v = p[i] & 0xC0C0C0 | 0x202020;
                    if (x > 0 && y > 0 && x < w - 1 && y < h - 1) {
                        int gx = l[i - w + 1] + 2 * l[i + 1] + l[i + w + 1] - l[i - w - 1] - 2 * l[i - 1] - l[i + w - 1];
                        int gy = l[i + w - 1] + 2 * l[i + w] + l[i + w + 1] - l[i - w - 1] - 2 * l[i - w] - l[i - w + 1];
                        if (gx * gx + gy * gy > 128 * 128) v = 0;
                    }
                    o[i] = v;
                }
                break;
            case "pencil":
            case "color_pencil": { // colour dodge of the grey image by its blurred negative
                int[] neg = new int[p.length];
                for (int i = 0; i < p.length; i++) neg[i] = 0x10101 * (255 - l[i]);
                int[] bl = blur(neg, w, h, 4);
                for (int i = 0; i < p.length; i++) {
                    int b = bl[i] & 255, s = b >= 255 ? 255 : Math.min(255, l[i] * 255 / (255 - b));
                    o[i] = op.equals("pencil") ? rgb(s, s, s)
                            : rgb((p[i] >> 16 & 255) * s / 255, (p[i] >> 8 & 255) * s / 255, (p[i] & 255) * s / 255);
                }
                break;
            }
            case "warm":
                for (int i = 0; i < p.length; i++) o[i] = rgb((p[i] >> 16 & 255) * 11 / 10 + 15, p[i] >> 8 & 255, (p[i] & 255) * 85 / 100);
                break;
            case "doc_repair": { // Otsu threshold: the light background turns white
                double sum = 0, sumB = 0, best = -1;
                for (int v = 0; v < 256; v++) sum += v * (double) hist[v];
                int t = 0;
                for (int v = 0, wB = 0; v < 255; v++) {
                    wB += hist[v];
                    sumB += v * (double) hist[v];
                    double wF = p.length - wB, d = sumB / wB - (sum - sumB) / wF, between = wB * wF * d * d;
                    if (wB > 0 && wF > 0 && between > best) {
                        best = between;
                        t = v;
                    }
                }
                for (int i = 0; i < p.length; i++) o[i] = l[i] > t ? 0xFFFFFF : p[i];
                break;
            }
            default:
                return null;
        }
        BufferedImage r = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        r.setRGB(0, 0, w, h, o, 0, w);
        return r;
    }

    /** Separable box blur of radius r. */
    private static int[] blur(int[] p, int w, int h, int r) {
        for (int pass = 0; pass < 2; pass++) {
            int[] o = new int[p.length];
            for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) {
                int sr = 0, sg = 0, sb = 0, n = 0;
                for (int d = -r; d <= r; d++) {
                    int xx = pass == 0 ? x + d : x, yy = pass == 0 ? y : y + d;
                    if (xx < 0 || yy < 0 || xx >= w || yy >= h) continue;
                    int q = p[yy * w + xx];
                    sr += q >> 16 & 255;
                    sg += q >> 8 & 255;
                    sb += q & 255;
                    n++;
                }
                o[y * w + x] = rgb(sr / n, sg / n, sb / n);
            }
            p = o;
        }
        return p;
    }

    private static int rgb(int r, int g, int b) {
        return Math.max(0, Math.min(255, r)) << 16 | Math.max(0, Math.min(255, g)) << 8 | Math.max(0, Math.min(255, b));
    }
}
