/*
 * Full-screen help screen for the gravity drum that lets the user hear four drum sounds from a
 * HelpSounder. onCreate resets the shared static Tag, builds the view behind a non-cancelable
 * progress dialog, creates the sounder on a separate thread and fetches the vibrator. A Timer
 * polls Tag every 500 ms and copies it into the dialog's bar until it reads 7, then dismisses the
 * dialog. Clicks play sound ids 4 to 7 or close the screen, and every click ends with a short
 * vibration.
 */
package com.calnera.free.eoemusician.help;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.calnera.free.eoemusician.help.sounder.HelpSounder;
import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.mydialog.myDialog;

import java.util.Timer;
import java.util.TimerTask;

public class GravityDrumHelp extends Activity implements View.OnClickListener {

	private HelpSounder helpSounder;

	private ProgressDialog dialog;

	/**
	 * Public and static, so one value is shared by all instances and can be read from other
	 * classes; the loading dialog treats 7 as done.
	 */
	public static int Tag = 0;

	private MenuInflater inflater;

	private Intent backIntent;

	private Button back;
	private Button playa;
	private Button playb;
	private Button playc;
	private Button playd;
	
	private Vibrator mVibrator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reset on every creation, because a static value left at 7 by an earlier visit would make
		// the timer dismiss the new dialog on its first tick.
		Tag = 0;
		InitView();
		InitDrum(); 
		InitVibrator();
	}

	private void InitVibrator(){
    	// 获取Vibrator系统服务 
	    mVibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE); 
	}
	
	private void InitView() {
		HideStatusBar();
		ShowDialog();
		setContentView(R.layout.gravity_help_layout);
		playa = (Button) findViewById(R.id.gravity_help_play_bass_drum);
		playb = (Button) findViewById(R.id.gravity_help_play_arm_drum);
		playc = (Button) findViewById(R.id.gravity_help_play_close_hi_hat);
		playd = (Button) findViewById(R.id.gravity_help_play_cymbal);
		back = (Button) findViewById(R.id.gravity_help_Back);
		playa.setOnClickListener(this);
		playb.setOnClickListener(this);
		playc.setOnClickListener(this);
		playd.setOnClickListener(this);
		back.setOnClickListener(this);
	}

	private void InitDrum() {
		 // The sounder is built off the UI thread, so helpSounder stays null until that thread
		 // finishes the constructor.
		 new Thread(new Runnable() {
	        	public void run() {
	            	helpSounder = new HelpSounder(GravityDrumHelp.this);
	        	}
	    	}).start();
	}

	private void HideStatusBar() // 隐藏状态栏
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		Window myWindow = this.getWindow();
		myWindow.setFlags(flag, flag);

	}

	private void ShowDialog() // 显示进度条
	{
		dialog = new ProgressDialog(GravityDrumHelp.this);
		dialog.setTitle(getResources().getString(R.string.wait));
		dialog.setIcon(R.drawable.logo);
		dialog.setMessage(getResources().getString(R.string.nowLoading));
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.setMax(7);
		// Not cancelable, so only the timer seeing Tag reach 7 closes it.
		dialog.setCancelable(false);
		dialog.show();
		final Timer time = new Timer();
		TimerTask task = new TimerTask() {

			@Override
			public void run() {
				if (Tag == 7) {
					dialog.dismiss();
					// Cancels the Timer, which ends its thread too.
					time.cancel();
				} else {
					dialog.setProgress(Tag);
				}
			}
		};
		// The first tick comes after 1 ms and then one every 500 ms; if Tag reads 3, the bar shows
		// 3 of 7.
		time.schedule(task, 1, 500);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		inflater = getMenuInflater();
		inflater.inflate(R.menu.about_back_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.item_about: // 关于
			new myDialog(GravityDrumHelp.this);
			break;
		case R.id.item_back: // 返回
			Back();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	private void Back() {
		backIntent = new Intent();
		setResult(RESULT_OK, backIntent);
		finish();
	}

	@Override
	public void onClick(View bt) {
		switch (bt.getId()) {
		case R.id.gravity_help_Back:
			Back();
			break;
        case R.id.gravity_help_play_bass_drum:
        	helpSounder.play(5, 0);
        	break;
        case R.id.gravity_help_play_arm_drum:
        	helpSounder.play(4, 0);
        	break;
        case R.id.gravity_help_play_close_hi_hat:
        	helpSounder.play(6, 0);
        	break;
        case R.id.gravity_help_play_cymbal:
        	helpSounder.play(7, 0);
        	break;
		default:
			break;
		}
		// This runs after the switch, so the back button also vibrates for 50 ms just before the
		// activity finishes.
		mVibrator.vibrate(50);
	}

}
