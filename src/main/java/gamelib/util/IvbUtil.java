/*
 * A static flag that other code sets, and an init hook whose body is empty.
 */
package gamelib.util;

import android.app.Activity;

public class IvbUtil {
    /** Set by TransformUtil.setCanErase. */
    public static boolean active;

    public static void initIvbs(Activity activity, long delay) {
        // Nothing in the project says what this sets up.
    }
}
