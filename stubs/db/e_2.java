// Stands in for Firebase Remote Config's set-settings work: stores the minimum fetch interval.
package db;

import java.util.concurrent.Callable;

public class e_2 implements Callable<Void> {
    private final j_2 config;
    private final o_2 settings;

    public e_2(j_2 config, o_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.g.g.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.a).commit();
        return null;
    }
}
