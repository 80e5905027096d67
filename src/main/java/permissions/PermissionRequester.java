/*
 * Gates a callback on runtime permissions. request either runs the callback at once or hands the
 * whole list to the system and returns. In the second case the callback is not kept anywhere.
 */
package permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import kotlin.jvm.functions.Function0;

public final class PermissionRequester {
  private PermissionRequester() {
  }

  /**
   * Runs the callback when every permission is held (an empty list is); otherwise asks the system,
   * whose answer comes to the activity's onRequestPermissionsResult with this request code.
   */
  public static void request(Activity activity, int requestCode, String[] permissions, Function0<?> callback) {
    for (String permission : permissions) {
      if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
        // The whole array is requested, entries already granted included, and only once even when
        // several are missing.
        activity.requestPermissions(permissions, requestCode);
        return;
      }
    }
    callback.invoke();
  }
}
