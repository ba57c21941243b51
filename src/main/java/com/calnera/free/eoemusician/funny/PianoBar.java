/*
 * Runs a full-screen, one-octave piano screen. onCreate hides the title and status bar and starts
 * loading the acoustic piano sound set on a background thread behind a progress dialog. It then
 * wires the thirteen key buttons, the two title buttons and the sound-set chooser. A key press
 * maps the button id to a note number and passes it to the current MusicalInstrument. The chooser,
 * opened from the title button or the menu, stores a choice in soundResID and applies it only when
 * OK is pressed; only the first sound set loads, and the other eight show a buy message with a
 * long vibration.
 */
package com.calnera.free.eoemusician.funny;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.calnera.free.eoemusician.help.PianoHelp;
import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.musicalinstrument.MusicalInstrument;
import com.calnera.free.eoemusician.musicalinstrument.pianobar.AcousticPiano;
import com.calnera.free.eoemusician.mydialog.myDialog;
import com.calnera.free.eoemusician.mytoast.myToast;

import java.util.Timer;
import java.util.TimerTask;

public class PianoBar extends Activity implements View.OnClickListener
{
	/**
	 * Progress counter polled by the loading dialog's timer; the dialog closes once it reaches 13,
	 * and this class only ever resets it to 0. Because it is public and static, every instance of
	 * this activity shares it.
	 */
	public static int Tag = 0;
	/**
	 * Instrument that key presses play; it stays null until the loading thread assigns it, so
	 * onClick checks it before playing.
	 */
	private MusicalInstrument piano = null;
	private Button titleBack;
	private Button titleTuneChoice;
	private ProgressDialog dialog;

	private Intent HelpIntent;
	private MenuInflater menuInflater;
	private AlertDialog.Builder Dialog;
	private Button btC, btSC, btD, btSD, btE, btF, btSF, btG, btSG, btA, btSA, btB, btCC;
	/**
	 * Cached acoustic piano, so choosing the first sound set again reuses it instead of loading it
	 * again.
	 */
	private AcousticPiano acousticPiano = null;

	/**
	 * Note number of the last pressed key, from 1 to 13.
	 */
	private int SoundID = 1;
	/**
	 * Current sound-set choice, from 1 to 9; the chooser shows it as list index soundResID - 1.
	 */
	private int soundResID = 1;
	/**
	 * Request code used when starting the help screen.
	 */
	private int pianoHelp = 107;

	private View.OnClickListener myOncliklistener = new View.OnClickListener()
	{
		public void onClick(View titleButton)
		{
			switch (titleButton.getId())
			{
				case R.id.piano_Tune:
					ShowRESDialog();
					break;
				case R.id.piano_Back:
					finish();
					break;
			}
		}
	};

	/**
	 * OK button of the chooser: applies whatever soundResID the list selection last stored.
	 */
	DialogInterface.OnClickListener myDialogclickListener = new DialogInterface.OnClickListener()
	{
		public void onClick(DialogInterface dialog, int which)
		{
			InitPiano(soundResID);
		}
	};

	/**
	 * List selection in the chooser: it only records the choice, and nothing loads until OK is
	 * pressed.
	 */
	DialogInterface.OnClickListener DialogclickListener = new DialogInterface.OnClickListener()
	{
		public void onClick(DialogInterface dialog, int which)
		{
			whichScale(which);
		}
	};

	/**
	 * Order matters here: HideStatusBar must run before setContentView because window features
	 * must be requested before content is set. mVibrator is assigned last, so only the loading
	 * path of InitPiano can run at this point; soundResID is still 1, which takes that path.
	 */
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		HideStatusBar();
		setContentView(R.layout.piano);
		//初始化钢琴
		InitPiano(soundResID);
		//初始化按键
		InitButtonSet();
		//初始化对话框
		InitDialog();
		//初始化震动
		InitVibrator();
	}

	private Vibrator mVibrator; // 震动

	private void InitVibrator()
	{
		mVibrator = (Vibrator) getSystemService(Context. VIBRATOR_SERVICE);
	}

	/**
	 * Shown for every sound set except the first: a toast with the Buy string and a one-second
	 * vibration. It relies on InitVibrator having already run.
	 */
	private void IwantYouBuy()
	{
		myToast toast = new myToast(this, R.string.Buy);
		mVibrator.vibrate(1000);
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
	}

	private void HideStatusBar()
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 标题为不显示
		int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		Window myWindow = this.getWindow();
		myWindow.setFlags(flag, flag);
	}

	@Override
	protected void onResume()
	{
		super.onResume();

	}

	/**
	 * Opens a non-cancelable horizontal progress dialog with a maximum of 13. It starts a Timer
	 * that, after 1 ms and then every 500 ms, copies Tag into the bar; when Tag equals 13 it
	 * closes the dialog and cancels the timer.
	 */
	private void ShowDialog()
	{
		dialog = new ProgressDialog(this);
		dialog.setTitle(getResources().getString(R.string.wait));
		dialog.setIcon(R.drawable.logo);
		dialog.setMessage(getResources().getString(R.string.nowLoading));
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.setMax(13);
		dialog.setCancelable(false);
		dialog.show();
		final Timer timer = new Timer();
		timer.schedule(new TimerTask()
		{
			public void run()
			{
				if (Tag == 13)
				{
					dialog.dismiss();
					timer.cancel();
				}
				else
					dialog.setProgress(Tag);
			}
		}, 1, 500);
	}

	private void InitButtonSet()
	{
		btC = (Button) findViewById(R.id.Piano_C);
		btSC = (Button) findViewById(R.id.Piano_sC);
		btD = (Button) findViewById(R.id.Piano_D);
		btSD = (Button) findViewById(R.id.Piano_sD);
		btE = (Button) findViewById(R.id.Piano_E);
		btF = (Button) findViewById(R.id.Piano_F);
		btSF = (Button) findViewById(R.id.Piano_sF);
		btG = (Button) findViewById(R.id.Piano_G);
		btSG = (Button) findViewById(R.id.Piano_sG);
		btA = (Button) findViewById(R.id.Piano_A);
		btSA = (Button) findViewById(R.id.Piano_sA);
		btB = (Button) findViewById(R.id.Piano_B);
		btCC = (Button) findViewById(R.id.Piano_Cc);

		btC.setOnClickListener(this);
		btSC.setOnClickListener(this);
		btD.setOnClickListener(this);
		btSD.setOnClickListener(this);
		btE.setOnClickListener(this);
		btF.setOnClickListener(this);
		btSF.setOnClickListener(this);
		btG.setOnClickListener(this);
		btSG.setOnClickListener(this);
		btA.setOnClickListener(this);
		btSA.setOnClickListener(this);
		btB.setOnClickListener(this);
		btCC.setOnClickListener(this);

		titleTuneChoice = (Button) findViewById(R.id.piano_Tune);
		titleBack = (Button) findViewById(R.id.piano_Back);

		titleTuneChoice.setOnClickListener(myOncliklistener);
		titleBack.setOnClickListener(myOncliklistener);

	}

	/**
	 * Switches the active instrument by sound-set number. For 1, the first call resets Tag, shows
	 * the progress dialog and builds the acoustic piano on a new thread, which sets piano when
	 * construction returns; later calls reuse the cached object. For 2 to 9 only the buy message
	 * appears and piano keeps its previous value, and any other number does nothing.
	 */
	private void InitPiano(int soundResID)
	{
		switch (soundResID)
		{
			case 1:
				if (acousticPiano == null)
				{
					Tag = 0;
					ShowDialog();
					new Thread(new Runnable()
					{
						public void run()
						{
							acousticPiano = new AcousticPiano(PianoBar.this);
							piano = acousticPiano;
						}
					}).start();
				}
				else
					piano = acousticPiano;
				break;
			case 2:
				IwantYouBuy();
				break;
			case 3:
				IwantYouBuy();
				break;
			case 4:
				IwantYouBuy();
				break;
			case 5:
				IwantYouBuy();
				break;
			case 6:
				IwantYouBuy();
				break;
			case 7:
				IwantYouBuy();
				break;
			case 8:
				IwantYouBuy();
				break;
			case 9:
				IwantYouBuy();
				break;
			default:
				break;
		}
	}

	/**
	 * Adds a sound-choice item with id 111 in group 1 ahead of the inflated help/about/exit menu;
	 * onOptionsItemSelected matches that id.
	 */
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuItem item = menu.add(1, 111, 1, this.getResources().getString(R.string.ChoiceRES));
		item.setIcon(R.drawable.menu_tune);
		menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.help_about_exit_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/** 选择菜单 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case 111:
				ShowRESDialog();
				break;
			// Opens the help screen with request code pianoHelp (107).
			case R.id.item_Help:
				HelpIntent = new Intent();
				HelpIntent.setClass(this, PianoHelp.class);
				startActivityForResult(HelpIntent, pianoHelp);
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

	/**
	 * Reuses the builder from InitDialog, so InitDialog must have run first. The list is set again
	 * on each call so the checked item follows the current soundResID; for example, soundResID 1
	 * checks index 0, the first name.
	 */
	private void ShowRESDialog()
	{
		Dialog.setSingleChoiceItems(new String[] { "Acoustic Grand Piano",
				"Bird Tweet", "Bottle Blow", "Glockenspiel", "Lead Sawtooth",
				"Pad", "Percussive Organ", "Pizzicato Strings",
				"String Ensemble" }, soundResID - 1, DialogclickListener);
		Dialog.show();
	}

	/**
	 * Builds the chooser once: nine sound-set names, the checked index taken from soundResID, a
	 * list listener that records a choice, and an OK button that applies it.
	 */
	private void InitDialog()
	{
		Dialog = new AlertDialog.Builder(this);
		Dialog.setIcon(R.drawable.piano);
		Dialog.setSingleChoiceItems(new String[] { "Acoustic Grand Piano",
				"Bird Tweet", "Bottle Blow", "Glockenspiel", "Lead Sawtooth",
				"Pad", "Percussive Organ", "Pizzicato Strings",
				"String Ensemble" }, soundResID - 1, DialogclickListener);
		Dialog.setTitle(this.getResources().getString(R.string.ChoiceRES));
		Dialog.setPositiveButton("OK", myDialogclickListener);

	}

	/**
	 * Turns a zero-based list index into a one-based sound-set number; for example, index 4 (the
	 * fifth name) gives soundResID 5. Indexes outside 0 to 8 leave soundResID unchanged.
	 */
	private void whichScale(int which)
	{
		switch (which)
		{
			case 0:
				soundResID = 1;
				break;
			case 1:
				soundResID = 2;
				break;
			case 2:
				soundResID = 3;
				break;
			case 3:
				soundResID = 4;
				break;
			case 4:
				soundResID = 5;
				break;
			case 5:
				soundResID = 6;
				break;
			case 6:
				soundResID = 7;
				break;
			case 7:
				soundResID = 8;
				break;
			case 8:
				soundResID = 9;
				break;
			default:
				break;
		}
	}

	/**
	 * Maps each key id to a chromatic note number, from 1 for the lower C to 13 for the upper C,
	 * with the s-prefixed keys between their neighbours; for example, Piano_sF gives 7, between F
	 * (6) and G (8). An id that matches no case replays the previous SoundID.
	 */
	@Override
	public void onClick(View pianobt)
	{
		switch (pianobt.getId())
		{
			case R.id.Piano_C:
				SoundID = 1;
				break;
			case R.id.Piano_D:
				SoundID = 3;
				break;
			case R.id.Piano_E:
				SoundID = 5;
				break;
			case R.id.Piano_F:
				SoundID = 6;
				break;
			case R.id.Piano_G:
				SoundID = 8;
				break;
			case R.id.Piano_A:
				SoundID = 10;
				break;
			case R.id.Piano_B:
				SoundID = 12;
				break;
			case R.id.Piano_Cc:
				SoundID = 13;
				break;
			case R.id.Piano_sC:
				SoundID = 2;
				break;
			case R.id.Piano_sD:
				SoundID = 4;
				break;
			case R.id.Piano_sF:
				SoundID = 7;
				break;
			case R.id.Piano_sG:
				SoundID = 9;
				break;
			case R.id.Piano_sA:
				SoundID = 11;
				break;
		}
		// Any exception from play is caught and logged under the tag EOE, so it does not propagate
		// out of the click handler.
		try
		{
			// While the background load is still running, piano is null, so the press is only
			// logged.
			if (piano != null)
			{
				piano.play(SoundID, 0);
			}
			else
			{
				Log.d("EOE", "piano===============>NULL");
			}
		}
		catch (Exception e)
		{
			Log.d("EOE", "piano.play(SoundID, 0);===============>ERROR");
		}
	}

	protected void onActivityResult(int aRequestCode, int aResultCode,
			Intent aIntent)
	{
		super.onActivityResult(aRequestCode, aResultCode, aIntent);
		switch (aResultCode)
		{
			case Activity.RESULT_OK:
				if (aRequestCode == pianoHelp)
				{

				}
		}
	}

}
