/*
 * Runs a full-screen drum-kit screen with fourteen pad buttons. onCreate resets the shared Tag
 * counter, hides the title and status bar, shows a progress dialog, finds the pads, starts
 * building the Drum on a background thread and gets the vibrator. Each pad press goes through
 * onClick to SwitchPlaySound. That either plays a numbered drum sound with a short vibration or,
 * for four pads, shows a buy message with a long vibration. The options menu opens help or the
 * about dialog, or closes the screen.
 */
package com.calnera.free.eoemusician.funny;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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

import com.calnera.free.eoemusician.help.ProDrumHelp;
import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.musicalinstrument.Drum;
import com.calnera.free.eoemusician.mydialog.myDialog;
import com.calnera.free.eoemusician.mytoast.myToast;

import java.util.Timer;
import java.util.TimerTask;

public class ProfessionalDrum extends Activity implements View.OnClickListener
{
	/**
	 * Progress counter polled by the loading dialog, which closes when it reaches 17. It is reset
	 * to 0 in onCreate, and because it is static, all instances share it.
	 */
	public static int Tag = 0;
	private Button Ride_Cymbal, Acoustic_Bass_Drum, Close_Hi_Hat, High_Tom,
			Crash_Cymbal, Acoustic_Snare, High_Mid_Tom, Low_Tom,
			Chinese_Cymbal, Low_Mid_Tom, High_Floor_Tom, Low_Floor_Tom,
			CowBell, Tambourine;
	/**
	 * Drum sound number of the last pressed pad.
	 */
	private int ID = 0; // 用于传关键参数

	/**
	 * Assigned only when the background thread started in InitDrum finishes constructing the Drum.
	 */
	private Drum myDrum;
	private ProgressDialog dialog;
	private int ClickId;
	/**
	 * Request code for the help screen.
	 */
	private int proDrumHelp = 521;
	private Intent HelpIntent;
	private MenuInflater menuInflater;

	/**
	 * HideStatusBar runs before setContentView because window features must be requested before
	 * content is set.
	 */
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Tag = 0;
		HideStatusBar();
		ShowDialog();
		setContentView(R.layout.drum);
		FindButton();
		InitDrum();
		InitVibrator();
	}

	private Vibrator mVibrator; // 震动

	private void InitVibrator()
	{
		mVibrator = (Vibrator) getSystemService(Context. VIBRATOR_SERVICE);
	}

	/**
	 * Same loading dialog as on the piano screen, but with a maximum of 17. A Timer fires first
	 * after 1 ms and then every 500 ms, copying Tag into the bar; once Tag equals 17 it closes the
	 * dialog and cancels itself.
	 */
	private void ShowDialog()
	{
		dialog = new ProgressDialog(this);
		dialog.setTitle(getResources().getString(R.string.wait));
		dialog.setIcon(R.drawable.logo);
		dialog.setMessage(getResources().getString(R.string.nowLoading));
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.setMax(17);
		dialog.setCancelable(false);
		dialog.show();
		final Timer timer = new Timer();
		timer.schedule(new TimerTask()
		{
			public void run()
			{
				if (Tag == 17)
				{
					dialog.dismiss();
					timer.cancel();
				}
				else
					dialog.setProgress(Tag);
			}
		}, 1, 500);
	}

	// 初始化鼓
	private void InitDrum()
	{
		// Construction runs on a new thread, so onCreate returns before myDrum is assigned.
		new Thread(new Runnable()
		{
			public void run()
			{
				myDrum = new Drum(ProfessionalDrum.this);
			}
		}).start();
	}

	private void HideStatusBar()
	{
		// 隐藏标题栏、状态栏
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 标题为不显示
		int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		Window myWindow = this.getWindow();
		myWindow.setFlags(flag, flag);

	}

	// 查找当前页面定义的所有按钮
	private void FindButton()
	{
		Close_Hi_Hat = (Button) this.findViewById(R.id.Close_Hi_Hat);
		Close_Hi_Hat.setOnClickListener(this);
		Ride_Cymbal = (Button) this.findViewById(R.id.Ride_Cymbal);
		Ride_Cymbal.setOnClickListener(this);
		High_Tom = (Button) this.findViewById(R.id.High_Tom);
		High_Tom.setOnClickListener(this);
		Crash_Cymbal = (Button) this.findViewById(R.id.Crash_Cymbal);
		Crash_Cymbal.setOnClickListener(this);
		Acoustic_Snare = (Button) this.findViewById(R.id.Acoustic_Snare);
		Acoustic_Snare.setOnClickListener(this);
		Acoustic_Bass_Drum = (Button) this
				.findViewById(R.id.Acoustic_Bass_Drum);
		Acoustic_Bass_Drum.setOnClickListener(this);
		High_Mid_Tom = (Button) this.findViewById(R.id.High_Mid_Tom);
		High_Mid_Tom.setOnClickListener(this);
		Low_Tom = (Button) this.findViewById(R.id.Low_Tom);
		Low_Tom.setOnClickListener(this);
		Chinese_Cymbal = (Button) this.findViewById(R.id.Chinese_Cymbal);
		Chinese_Cymbal.setOnClickListener(this);
		Low_Mid_Tom = (Button) this.findViewById(R.id.Low_Mid_Tom);
		Low_Mid_Tom.setOnClickListener(this);
		High_Floor_Tom = (Button) this.findViewById(R.id.High_Floor_Tom);
		High_Floor_Tom.setOnClickListener(this);
		Low_Floor_Tom = (Button) this.findViewById(R.id.Low_Floor_Tom);
		Low_Floor_Tom.setOnClickListener(this);
		CowBell = (Button) this.findViewById(R.id.CowBell);
		CowBell.setOnClickListener(this);
		Tambourine = (Button) this.findViewById(R.id.Tambourine);
		Tambourine.setOnClickListener(this);
	}

	@Override
	public void onClick(View buttonC) // 鼓键盘频率按键
	{
		// Stored in the ClickId field, which SwitchPlaySound reads.
		ClickId = buttonC.getId(); // 获得触发声音id
		SwitchPlaySound(ClickId);
	}

	// 选择生成对应的声音
	private void SwitchPlaySound(int clickId2)
	{
		// Switches on the ClickId field, which onClick has just set to the same id it passes in.
		// Ten pads play their sound and vibrate for 50 ms. CowBell, Tambourine, Low_Mid_Tom and
		// Low_Tom only record their number, show the Buy toast and vibrate for 1000 ms. The
		// numbers used run from 1 to 17 but skip 9, 10 and 11.
		switch (ClickId)
		{
			case R.id.Close_Hi_Hat:
				ID = 1;
				myDrum.play(ID, 0);
				mVibrator.vibrate(50);
				break;
			case R.id.Ride_Cymbal:
				ID = 2;
				myDrum.play(ID, 0);
				mVibrator.vibrate(50);
				break;
			case R.id.Crash_Cymbal:
				ID = 4;
				myDrum.play(ID, 0);
				mVibrator.vibrate(50);
				break;
			case R.id.Acoustic_Bass_Drum:
				ID = 6;
				myDrum.play(ID, 0);
				mVibrator.vibrate(50);
				break;
			case R.id.Acoustic_Snare:
				ID = 5;
				myDrum.play(ID, 0);
				mVibrator.vibrate(50);
				break;
			case R.id.Chinese_Cymbal:
				ID = 12;
				myDrum.play(ID, 0);
				mVibrator.vibrate(50);
				break;
			case R.id.CowBell:
				ID = 16;
				myToast toast = new myToast(this, R.string.Buy);
				mVibrator.vibrate(1000);
				break;
			case R.id.Tambourine:
				ID = 17;
				myToast toast1 = new myToast(this, R.string.Buy);
				mVibrator.vibrate(1000);
				break;
			case R.id.High_Tom:
				ID = 3;
				myDrum.play(ID, 0);
				mVibrator.vibrate(50);
				break;
			case R.id.High_Mid_Tom:
				ID = 7;
				myDrum.play(ID, 0);
				mVibrator.vibrate(50);
				break;
			case R.id.Low_Mid_Tom:
				ID = 13;
				myToast toast2 = new myToast(this, R.string.Buy);
				mVibrator.vibrate(1000);
				break;
			case R.id.Low_Tom:
				ID = 8;
				myToast toast3 = new myToast(this, R.string.Buy);
				mVibrator.vibrate(1000);
				break;
			case R.id.Low_Floor_Tom:
				ID = 15;
				myDrum.play(ID, 0);
				mVibrator.vibrate(50);
				break;
			case R.id.High_Floor_Tom:
				ID = 14;
				myDrum.play(ID, 0);
				mVibrator.vibrate(50);
				break;
		}
	}

	/**
	 * Only the inflated help/about/exit menu is shown; unlike the piano screen, there is no
	 * sound-choice item.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) // 菜单
	{
		menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.help_about_exit_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) // 选择菜单
	{
		switch (item.getItemId())
		{
			// Opens the help screen with request code proDrumHelp (521).
			case R.id.item_Help:
				HelpIntent = new Intent();
				HelpIntent.setClass(this, ProDrumHelp.class);
				startActivityForResult(HelpIntent, proDrumHelp);
				break;
			case R.id.item_About:
				new myDialog(this, R.layout.about_small_layout);
				break;
			case R.id.item_Exit:
				finish();
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	protected void onActivityResult(int aRequestCode, int aResultCode,
			Intent aIntent) // 当前界面结束后转回来
	{
		super.onActivityResult(aRequestCode, aResultCode, aIntent);
		switch (aResultCode)
		{
			case Activity.RESULT_OK:
				if (aRequestCode == proDrumHelp)
				{

				}
		}
	}
}
