/*
 * Contract for objects that carry an Android Bundle of extras, with get and set access.
 */
package home.ads;

import android.os.Bundle;

public interface HasExtras {
    Bundle getExtras();

    void setExtras(Bundle extras);
}
