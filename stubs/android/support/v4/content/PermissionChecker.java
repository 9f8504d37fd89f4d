// Stand-in for the old Android support library, which grantor 2.5 still calls and no registry here serves:
// it hands on to androidx, as the build tools' jetifier would.
package android.support.v4.content;

import android.content.Context;

public final class PermissionChecker {

    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.PermissionChecker.checkSelfPermission(context, permission);
    }
}
