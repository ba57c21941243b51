/*
 * Full-screen drum pad: each of seventeen buttons maps to its own sound number from 1 to 17, which
 * is played on a Drum and followed by a 50 ms vibration. The Drum is built on a background thread.
 * Meanwhile a non-cancelable progress dialog polls the static Tag counter every 500 ms and closes
 * once Tag reaches 17. A separate exit button and the options menu both finish the activity.
 */
package com.calnera.free.eoemusician.tools;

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

import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.musicalinstrument.Drum;
import com.calnera.free.eoemusician.mydialog.myDialog;

import java.util.Timer;
import java.util.TimerTask;

/** 专业鼓图 */
public class DrumProGraphics extends Activity implements View.OnClickListener {

	/**
	 * Assigned on the thread started by InitDrum, not on the UI thread.
	 */
	private Drum myDrum;
	/**
	 * Set in onClick just before SwitchPlaySound reads it.
	 */
	private int ClickId;

	private Button Side_Stick;// 边鼓
	private Button Pedal_Hi_Hat;// 像头踩镲
	private Button Open_Hi_Hat;// 打开镲
	private Button Close_Hi_Hat;// 闭合镲
	private Button Ride_Cymbal;// 叮叮镲
	private Button High_Tom;// 高音大鼓
	private Button Crash_Cymbal;// 吊镲
	private Button Acoustic_Snare;// 军鼓
	private Button Acoustic_Bass_Drum;// 底鼓
	private Button High_Mid_Tom;// 中音大鼓
	private Button Low_Tom;// 低音大鼓
	private Button Chinese_Cymbal;// 京镲
	private Button Low_Mid_Tom;// 中低大鼓
	private Button High_Floor_Tom;// 高落地鼓
	private Button Low_Floor_Tom;// 低落地鼓
	private Button CowBell;// 牛铃
	private Button Tambourine;// 铃鼓

	/**
	 * Keeps its last value between taps: a click id with no case replays the previous sound, or
	 * sound 0 if no pad has been hit yet.
	 */
	private int ID = 0;// 声音ID

	private MenuInflater inflater;// 菜单加载器

	private ProgressDialog dialog;// 进度条对话框

	/**
	 * Public and static so it can be advanced from outside this instance. onCreate resets it to 0
	 * so each launch starts the bar from zero, and the dialog closes only when it equals 17, the
	 * dialog's maximum.
	 */
	public static int Tag=0;// 进度标签
	
	protected Intent BackIntent;//返回Intent

	private Vibrator mVibrator;
	
	private Button Exit;// 退出

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Tag = 0;
		// Must run before setContentView, because requestWindowFeature is only accepted before
		// content is added.
		HideStatusBar();// 隐藏标题条
		ShowDialog();// 显示进度条
		setContentView(R.layout.drumpro_layout);

		FindButton();
		// Runs after FindButton, so the pads are clickable while the Drum may still be under
		// construction on its thread.
		InitDrum();// 初始化鼓
		InitVibrator();
	}

	private void InitVibrator() {
		mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
	}

	private void InitDrum() {
		// The thread lets onCreate return without waiting for the Drum constructor.
		new Thread(new Runnable() {
			public void run() {
				myDrum = new Drum(DrumProGraphics.this);
			}
		}).start();

	}

	private void ShowDialog() {
		dialog = new ProgressDialog(this);
		dialog.setTitle(getResources().getString(R.string.wait));
		dialog.setIcon(R.drawable.logo);
		dialog.setMessage(getResources().getString(R.string.nowLoading));
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// 17 equals the number of pad sounds, so the bar shows Tag out of 17.
		dialog.setMax(17);
		dialog.setCancelable(false);
		dialog.show();
		// Polls Tag every 500 ms after a 1 ms delay. The dialog is dismissed and the timer
		// cancelled only when Tag equals exactly 17.
		final Timer timer = new Timer();
		// The task runs on the Timer's own thread, not the UI thread.
		timer.schedule(new TimerTask() {
			public void run() {
				if (Tag == 17) {
					dialog.dismiss();// 加载完毕后关闭进度条
					timer.cancel();// 退出任务
				} else
					dialog.setProgress(Tag);
			}
		}, 1, 500);
	}

	private void FindButton() {
		Exit = (Button) findViewById(R.id.help_Exit);
		// The exit button uses myListener rather than this activity's onClick, so pressing it
		// plays no sound and does not vibrate.
		Exit.setOnClickListener(myListener);
		
		Side_Stick = (Button) this.findViewById(R.id.play_pro_side_stick);
		Side_Stick.setOnClickListener(this);

		Pedal_Hi_Hat = (Button) this.findViewById(R.id.play_pro_pedal_hi_hat);
		Pedal_Hi_Hat.setOnClickListener(this);
		Open_Hi_Hat = (Button) this.findViewById(R.id.play_pro_open_hi_hat);
		Open_Hi_Hat.setOnClickListener(this);
		Close_Hi_Hat = (Button) this.findViewById(R.id.play_pro_close_hi_hat);
		Close_Hi_Hat.setOnClickListener(this);
		Ride_Cymbal = (Button) this.findViewById(R.id.play_pro_ride_cymbal);
		Ride_Cymbal.setOnClickListener(this);

		High_Tom = (Button) this.findViewById(R.id.play_pro_high_tom);
		High_Tom.setOnClickListener(this);

		Crash_Cymbal = (Button) this.findViewById(R.id.play_pro_crash_cymbal);
		Crash_Cymbal.setOnClickListener(this);

		Acoustic_Snare = (Button) this.findViewById(R.id.play_pro_acoustic_snare);
		Acoustic_Snare.setOnClickListener(this);

		Acoustic_Bass_Drum = (Button) this.findViewById(R.id.play_pro_acoustic_bass_drum);
		Acoustic_Bass_Drum.setOnClickListener(this);

		High_Mid_Tom = (Button) this.findViewById(R.id.play_pro_high_mid_tom);
		High_Mid_Tom.setOnClickListener(this);

		Low_Tom = (Button) this.findViewById(R.id.play_pro_low_tom);
		Low_Tom.setOnClickListener(this);

		Chinese_Cymbal = (Button) this.findViewById(R.id.play_pro_chinese_cymbal);
		Chinese_Cymbal.setOnClickListener(this);

		Low_Mid_Tom = (Button) this.findViewById(R.id.play_pro_low_mid_tom);
		Low_Mid_Tom.setOnClickListener(this);

		High_Floor_Tom = (Button) this.findViewById(R.id.play_pro_high_floor_tom);
		High_Floor_Tom.setOnClickListener(this);

		Low_Floor_Tom = (Button) this.findViewById(R.id.play_pro_low_floor_tom);
		Low_Floor_Tom.setOnClickListener(this);

		CowBell = (Button) this.findViewById(R.id.play_pro_cowbell);
		CowBell.setOnClickListener(this);

		Tambourine = (Button) this.findViewById(R.id.play_pro_tambourine);
		Tambourine.setOnClickListener(this);

	}

	private void HideStatusBar() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题条
		int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		Window myWindow = getWindow();
		myWindow.setFlags(flag, flag);
	}

	@Override
	public void onClick(View buttonC) {
		// The field is set first because SwitchPlaySound switches on the field rather than on its
		// parameter; both hold the same value here.
		ClickId = buttonC.getId();
		SwitchPlaySound(ClickId);// 判断按钮是哪个
	}

	private void SwitchPlaySound(int clickId) {
		// Example: a tap on play_pro_acoustic_snare sets ID to 5, then sound 5 plays and the phone
		// vibrates for 50 ms.
		switch (ClickId) {
		case R.id.play_pro_side_stick:
			ID = 9;
			break;
		case R.id.play_pro_pedal_hi_hat:
			ID = 10;
			break;
		case R.id.play_pro_open_hi_hat:
			ID = 11;
			break;
		case R.id.play_pro_close_hi_hat:
			ID = 1;
			break;
		case R.id.play_pro_ride_cymbal:
			ID = 2;
			break;
		case R.id.play_pro_high_tom:
			ID = 3;
			break;
		case R.id.play_pro_crash_cymbal:
			ID = 4;
			break;
		case R.id.play_pro_acoustic_snare:
			ID = 5;
			break;
		case R.id.play_pro_acoustic_bass_drum:
			ID = 6;
			break;
		case R.id.play_pro_high_mid_tom:
			ID = 7;
			break;
		case R.id.play_pro_low_tom:
			ID = 8;
			break;
		case R.id.play_pro_chinese_cymbal:
			ID = 12;
			break;
		case R.id.play_pro_low_mid_tom:
			ID = 13;
			break;
		case R.id.play_pro_high_floor_tom:
			ID = 14;
			break;
		case R.id.play_pro_low_floor_tom:
			ID = 15;
			break;
		case R.id.play_pro_cowbell:
			ID = 16;
			break;
		case R.id.play_pro_tambourine:
			ID = 17;
			break;
		}
		// Every tap reaching this method ends with a play call and a vibration, whether or not its
		// id matched a case.
		myDrum.play(ID, 0);
		mVibrator.vibrate(50);
	}

	/**
	 * Handles only help_Exit; any other view given this listener is ignored.
	 */
	private View.OnClickListener myListener = new View.OnClickListener() {
		public void onClick(View titlebutton) {
			switch (titlebutton.getId()) {
			case R.id.help_Exit:
				finish();
				break;
			}
		}
	};
	
	public boolean onCreateOptionsMenu(Menu menu) {
		inflater = getMenuInflater();
		inflater.inflate(R.menu.about_exit_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * The About item opens myDialog with only the activity. Every item returns the superclass
	 * result.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.item_About:
			new myDialog(this);
			break;
		case R.id.item_Exit:
			this.finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
