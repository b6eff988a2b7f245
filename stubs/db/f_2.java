// Stands in for Firebase Remote Config's activation: puts the fetched values over the active
// config; the task's result says whether there was a fetched config to activate.
package db;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import y7.i_2;
import y7.l_2;

public class f_2 implements i_2.a_2 {
    private final j_2 config;

    public f_2(j_2 config) {
        this.config = config;
    }

    @Override
    public i_2 a(i_2 task) throws Exception {
        eb.f_2 fetched = (eb.f_2) config.g.e.b().result;
        if (fetched == null) {
            return l_2.e(false);
        }
        eb.f_2 active = (eb.f_2) config.f.b().result;
        JSONObject values = new JSONObject(active == null ? "{}" : active.a.toString());
        for (Iterator<String> keys = fetched.a.keys(); keys.hasNext(); ) {
            String key = keys.next();
            values.put(key, fetched.a.get(key));
        }
        config.f.c(new eb.f_2(values, fetched.b, new JSONArray(), new JSONObject(), 0L));
        return l_2.e(true);
    }
}
