// Stands in for Firebase Remote Config's continuation that finishes with no value.
package db;

import y7.i_2;
import y7.l_2;

public class d_2 implements i_2.a_2 {
    @Override
    public i_2 a(i_2 task) {
        return l_2.e(null);
    }
}
