// Stands in for Firebase Remote Config's fetch: keeps the fetched config while it is younger than
// the interval, else fetches. There is no server, so a fetch brings no remote values.
package eb;

import com.google.firebase.remoteconfig.internal.b_2;

import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import y7.i_2;

public class g_2 implements i_2.a_2 {
    private final b_2 handler;
    private final long interval;

    /** The headers would go to the server; there is none. */
    public g_2(b_2 handler, long interval, Map<String, String> headers) {
        this.handler = handler;
        this.interval = interval;
    }

    @Override
    public i_2 a(i_2 task) throws Exception {
        f_2 fetched = (f_2) task.result;
        long now = System.currentTimeMillis();
        if (fetched != null && now - fetched.b.getTime() < interval * 1000) {
            return task;
        }
        return handler.e.c(new f_2(new JSONObject(), new Date(now), new JSONArray(), new JSONObject(), 0L));
    }
}
