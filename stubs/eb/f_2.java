// Stands in for Firebase Remote Config's config container: the values and when they were fetched.
package eb;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class f_2 {
    /** The fetch time of defaults. */
    public static final Date g = new Date(0L);
    public final JSONObject a;
    public final Date b;

    public f_2(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject personalization,
            long templateVersion) throws JSONException {
        a = new JSONObject(configs.toString());
        b = fetchTime;
    }
}
