/*
 * Runs a sixteen-step drum pattern editor. The layout holds a grid of eight rows by sixteen toggle
 * cells, which the class finds by composed ids, and a java.util.Timer walks the steps and asks
 * Drum to sound every checked row. onCreate hides the title before setContentView, shows a loading
 * dialog that a timer polls, and then builds the Drum on a background thread. The options menu
 * starts or stops playback, clears the grid, or opens Help, About and Exit. onStop and onDestroy
 * cancel playback, so the pattern stops when the screen goes away.
 */
package com.calnera.free.eoemusician.funny;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.calnera.free.eoemusician.help.DrumPorintEditHelp;
import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.musicalinstrument.Drum;
import com.calnera.free.eoemusician.mydialog.myDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Drum point editor: eight drums (Drum keys 1 to 8) by sixteen steps. Play loops the steps at 120
 * beats a minute, one sixteenth a step, and plays every marked drum of each step.
 */
public class DrumPoint extends Activity
{
	/**
	 * Shared loading counter that the dialog timer reads. onCreate resets it to 0, and the dialog
	 * closes only when it equals 17, the dialog's max.
	 */
	public static int Tag = 0;
	/**
	 * The row order matters twice: index d names row d's cell ids, and row d plays Drum key d + 1,
	 * so Close_Hi_Hat is key 1 and Low_Tom is key 8.
	 */
	private static final String[] DRUMS = { "Close_Hi_Hat", "Ride_Cymbal", "High_Tom",
			"Crash_Cymbal", "Acoustic_Snare", "Acoustic_Bass_Drum", "High_Mid_Tom", "Low_Tom" };
	private static final String[] BEATS = { "one", "two", "three", "four" };
	/**
	 * 120 beats a minute is 500 ms a beat, and a quarter of that is 125 ms, so one pass of sixteen
	 * steps lasts 2000 ms.
	 */
	private static final int STEP = 125; // ms: a sixteenth at 120 beats a minute

	private CompoundButton cells[][] = new CompoundButton[8][16];
	private Drum myDrum;
	private ProgressDialog dialog;
	private Timer playTimer;
	/**
	 * Index of the next step to play, from 0 to 15; StartPlay resets it and the play timer's
	 * thread advances it.
	 */
	private int step = 0;
	/**
	 * Request code passed with the help intent.
	 */
	private int DrumPointHelp = 523;
	private Intent HelpIntent;
	private MenuInflater menuInflater;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Tag = 0;
		// requestWindowFeature must run before setContentView or Android throws, so HideStatusBar
		// comes first.
		HideStatusBar();
		ShowDialog();
		setContentView(R.layout.drum_beateditor);
		FindCells();
		InitDrum();
	}

	protected void onStop()
	{
		super.onStop();
		StopPlay();
	}

	protected void onDestroy()
	{
		super.onDestroy();
		StopPlay();
	}

	private void ShowDialog()
	{
		dialog = new ProgressDialog(this);
		dialog.setTitle(getResources().getString(R.string.wait));
		dialog.setIcon(R.drawable.logo);
		dialog.setMessage(getResources().getString(R.string.nowLoading));
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.setMax(17);
		// Not cancelable, so the user waits until the polling task sees Tag reach 17.
		dialog.setCancelable(false);
		dialog.show();
		final Timer timer = new Timer();
		// Polls every 500 ms from the timer's own thread and copies Tag into the bar; the timer
		// cancels itself in the same run that closes the dialog.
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

	private void InitDrum()
	{
		// Building Drum off the main thread keeps onCreate short; myDrum stays null until this
		// thread finishes.
		new Thread(new Runnable()
		{
			public void run()
			{
				myDrum = new Drum(DrumPoint.this);
			}
		}).start();
	}

	private void HideStatusBar()
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		getWindow().setFlags(flag, flag);
	}

	// The cell ids are named <Drum>_<beat><sixteenth>, e.g. Close_Hi_Hat_one1.
	private void FindCells()
	{
		// Example: d = 0 and s = 5 give BEATS[1] and 5 % 4 + 1 = 2, so the id is
		// Close_Hi_Hat_two2.
		for (int d = 0; d < 8; d++)
			for (int s = 0; s < 16; s++)
				cells[d][s] = (CompoundButton) findViewById(getResources().getIdentifier(
						DRUMS[d] + "_" + BEATS[s / 4] + (s % 4 + 1), "id", getPackageName()));
	}

	private void StartPlay()
	{
		step = 0;
		playTimer = new Timer();
		// The first step plays at once. Fixed-rate scheduling keeps the steps 125 ms apart on
		// average, even when one run is late.
		playTimer.scheduleAtFixedRate(new TimerTask()
		{
			public void run()
			{
				for (int d = 0; d < 8; d++)
					if (cells[d][step].isChecked())
						myDrum.play(d + 1, 0);
				// After step 15 the index wraps back to 0, so the bar loops.
				step = (step + 1) % 16;
			}
		}, 0, STEP);
	}

	private void StopPlay()
	{
		// A null timer means stopped. onOptionsItemSelected relies on this to toggle item 886, and
		// it makes a second call do nothing.
		if (playTimer != null)
		{
			playTimer.cancel();
			playTimer = null;
		}
	}

	private void CleanEdit()
	{
		for (int d = 0; d < 8; d++)
			for (int s = 0; s < 16; s++)
				cells[d][s].setChecked(false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// onOptionsItemSelected switches on ids 886 and 887. Help, About and Exit come from the
		// inflated menu.
		menu.add(0, 886, 1, getResources().getString(R.string.playPoint));
		menu.add(0, 887, 2, getResources().getString(R.string.cleanEdit));
		menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.help_about_exit_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case 886:
				// One item toggles: it starts playback when nothing plays and stops it otherwise.
				if (playTimer == null)
					StartPlay();
				else
					StopPlay();
				break;
			case 887:
				CleanEdit();
				break;
			case R.id.item_Help:
				HelpIntent = new Intent();
				HelpIntent.setClass(this, DrumPorintEditHelp.class);
				startActivityForResult(HelpIntent, DrumPointHelp);
				break;
			case R.id.item_About:
				new myDialog(this, R.layout.about_small_layout);
				break;
			case R.id.item_Exit:
				finish();
				break;
		}
		return super.onOptionsItemSelected(item);
	}
}
