package i7;

import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for an ad request/response pair of Google Mobile Ads
 * (com.google.android.gms:play-services-ads), which no registry serves; androidx.lifecycle.h0_2.f
 * turns it into JSON.
 */
public final class d31 {

    public Response a;
    /** Signals sent with the request. */
    public JSONObject b;
    public Request c;

    public static final class Request {
        /** Base URL. */
        public String b;
        /** POST body. */
        public String c;
        /** Request URL. */
        public String f;
        /** Flags. */
        public JSONObject h;
    }

    public static final class Response {
        /** Response code. */
        public int a;
        /** Headers. */
        public Map<String, String> b;
        /** Body. */
        public String c;
        /** Latency in milliseconds. */
        public long d;
    }
}
