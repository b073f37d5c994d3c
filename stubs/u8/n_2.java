// Stand-in for ZXing Result (obfuscated): a = text, b = raw bytes, d = format, e = metadata; copied from a real Result.
package u8;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;

import java.util.EnumMap;
import java.util.Map;

public final class n_2 {
    public final String a;
    public final byte[] b;
    public final BarcodeFormat d;
    public final Map<o_2, Object> e = new EnumMap<>(o_2.class);

    public n_2(Result r) {
        a = r.getText();
        b = r.getRawBytes();
        d = r.getBarcodeFormat();
        Map<ResultMetadataType, Object> m = r.getResultMetadata();
        if (m != null) for (Map.Entry<ResultMetadataType, Object> x : m.entrySet()) e.put(o_2.valueOf(x.getKey().name()), x.getValue());
    }
}
