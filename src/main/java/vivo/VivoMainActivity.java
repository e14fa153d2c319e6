/*
 * Hosts the Unity game and ties it to VivoApi and the TransformUtil helpers. Lifecycle callbacks
 * reach VivoApi only after the Unity base class has run, and each new intent is passed to
 * TransformConfig.whereItFrom. Key and touch events are logged, then handled as usual. The back
 * key is the exception: dispatchKeyEvent stops it and makes a single TransformUtil.onGameExit call
 * per press instead.
 */
package vivo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.google.transform.TransformConfig;
import com.google.transform.TransformUtil;
import com.unity3d.player.UnityPlayerActivity;

public class VivoMainActivity extends UnityPlayerActivity {
    static final String Tag = VivoMainActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // VivoApi gets the activity only after super.onCreate has set up the Unity player.
        VivoApi.initActivity(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents sent to an instance that is already running arrive here; onCreate does not
        // pass the launch intent to whereItFrom.
        TransformConfig.whereItFrom(intent);
    }


    @Override
    protected void onPause() {
        super.onPause();
        VivoApi.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        VivoApi.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VivoApi.onDestroy(this);
    }

    @Override
    public void onBackPressed() {
        // The default back handling is replaced because super is not called, so leaving the screen
        // is left to TransformUtil.backPressed.
        TransformUtil.backPressed();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Logs both the key code given to the callback and the event's own code, then lets the
        // Unity player handle the event unchanged.
        Log.e(Tag, "onKeyUp " + keyCode + " " + event.getKeyCode());
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e(Tag, "onKeyDown " + keyCode + " " + event.getKeyCode());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        Log.e(Tag, "onGenericMotionEvent ");
        return super.onGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.e(Tag, "dispatchKeyEvent");
        // The back key is consumed here for every event, down and up alike, so onKeyDown, onKeyUp
        // and onBackPressed never see it through this path; only the first key-down asks to exit.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) TransformUtil.onGameExit();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.e(Tag, "dispatchTouchEvent");
        return super.dispatchTouchEvent(ev);
    }
}
