// Stands in for Firebase Remote Config's continuation after a fetch: finishes with no value.
package db;

public class g_2 extends d_2 {
}
