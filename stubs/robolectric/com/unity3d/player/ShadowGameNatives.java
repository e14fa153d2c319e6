// Stand-in for the Unity game's native functions behind TransformUtil (addGems, init_env, setReview):
// a Robolectric shadow that keeps what it receives.
package com.unity3d.player;

import com.google.transform.TransformUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(TransformUtil.class)
public class ShadowGameNatives {
    /** Each addGems count, in order. */
    public static final List<Integer> gems = new ArrayList<>();
    /** How many times init_env ran. */
    public static int envInitCount;
    /** The last setReview value; null until it is called. */
    public static Boolean review;

    @Implementation
    protected static void addGems(int count) {
        gems.add(count);
    }

    @Implementation
    protected static void init_env() {
        envInitCount++;
    }

    @Implementation
    protected static void setReview(boolean isReview) {
        review = isReview;
    }
}
