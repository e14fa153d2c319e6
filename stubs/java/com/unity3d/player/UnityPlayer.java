// Stand-in for the Unity engine's UnityPlayer: keeps each message sent to the game.
package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    /** Every message received, as "obj.method(arg)", in order. */
    public static final List<String> messages = new ArrayList<>();

    public static void UnitySendMessage(String obj, String method, String arg) {
        messages.add(obj + "." + method + "(" + arg + ")");
    }
}
