// Stands in for Firebase Remote Config's config cache: holds one config container.
package eb;

import y7.i_2;
import y7.l_2;

public class c_2 {
    private f_2 container;

    public i_2 c(f_2 container) {
        this.container = container;
        return l_2.e(container);
    }

    public i_2 b() {
        return l_2.e(container);
    }
}
