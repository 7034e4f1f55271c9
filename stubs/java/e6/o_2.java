package e6;

import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the shared client registry of Google Mobile Ads
 * (com.google.android.gms:play-services-ads), which no registry serves: its helper for headers.
 */
public final class o_2 {

    public static final o_2 f = new o_2();

    public final Util a = new Util();

    public static final class Util {

        /** The headers as a JSON object. */
        public JSONObject f(Map<String, ?> headers) {
            return new JSONObject(headers);
        }
    }
}
