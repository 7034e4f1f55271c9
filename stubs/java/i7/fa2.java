package i7;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for an interface of Google Mobile Ads (com.google.android.gms:play-services-ads), which
 * no registry serves, that androidx.lifecycle.h0_2 implements: turns an object into JSON.
 */
public interface fa2 {

    JSONObject f(Object obj) throws JSONException;
}
