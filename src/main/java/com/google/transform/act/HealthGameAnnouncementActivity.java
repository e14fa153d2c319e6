/*
 * Makes the notice text the whole content view, then picks one of two paths to the game. If
 * TransformConfig.need_policy is set and no agreement is saved, the dialog's answer decides.
 * Otherwise a main-looper task opens the game after 2000 ms. Both paths end in startGame, which
 * hands TransformConfig.mainActivity to TransformUtil and finishes this screen.
 */
package com.google.transform.act;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.google.transform.TransformConfig;
import com.google.transform.TransformUtil;
import com.piao.renyong.protocal.ProtoclApi;

/**
 * Shows the health-game notice, asks for the agreement when it is needed and not yet made, then
 * opens the game.
 */
public class HealthGameAnnouncementActivity extends Activity
{
	static final String NOTICE = "健康游戏忠告\n\n抵制不良游戏，拒绝盗版游戏。\n注意自我保护，谨防受骗上当。\n适度游戏益脑，沉迷游戏伤身。\n合理安排时间，享受健康生活。";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		TextView notice = new TextView(this);
		notice.setText(NOTICE);
		notice.setTextSize(18);
		notice.setGravity(Gravity.CENTER);
		setContentView(notice);

		if (TransformConfig.need_policy && !ProtoclApi.getIsAgreeProtocol(this))
		{
			ProtoclApi.showProtocolDialog(this, new ProtoclApi.ProtocolListener()
			{
				@Override
				public void onAgree()
				{
					// real_init_app runs before startGame, so its set-up is done before the game
					// activity starts. A refusal finishes this screen without opening the game.
					TransformUtil.real_init_app();
					startGame();
				}

				@Override
				public void onRefuse()
				{
					finish();
				}
			});
		} else
		{
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					startGame();
				}
			}, 2000);
		}
	}

	private void startGame()
	{
		TransformUtil.statMainActivity(this, TransformConfig.mainActivity);
		finish();
	}
}
