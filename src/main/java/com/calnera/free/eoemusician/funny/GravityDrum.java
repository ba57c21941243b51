/*
 * Turns swings of the phone into drum hits. onSensorChanged receives accelerometer readings
 * between onResume and onPause. A threshold with a latch turns each swing into a single hit, and
 * the stronger of the x and y axes picks one of four Drum keys. Each hit plays the sound, vibrates
 * for 50 ms and animates the matching picture. Loading uses a dialog polled against Tag and builds
 * the Drum on a background thread.
 */
package com.calnera.free.eoemusician.funny;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.calnera.free.eoemusician.help.GravityDrumHelp;
import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.musicalinstrument.Drum;
import com.calnera.free.eoemusician.mydialog.myDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Swing the phone to play: left the bass drum, right the snare, forward the closed hi-hat and
 * back the crash cymbal.
 */
public class GravityDrum extends Activity implements SensorEventListener
{
	/**
	 * Loading counter that the dialog polls; onCreate resets it to 0, and the dialog closes when
	 * it reaches 17.
	 */
	public static int Tag = 0;
	// 超过此加速度(m/s²)才算一次甩动
	private static final float THRESHOLD = 12f;

	private ImageView Bass_Drum, Snare, Hi_Hat, Crash_Cymbal;
	private Animation drumAnim;
	private Drum myDrum;
	private ProgressDialog dialog;
	private Vibrator mVibrator;
	private SensorManager sensorManager;
	// true from a swing until the reading is back under the threshold
	private boolean swung = false;
	/**
	 * Request code for the help activity.
	 */
	private int gravityDrumHelp = 522;
	private Intent HelpIntent;
	private MenuInflater menuInflater;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Tag = 0;
		HideStatusBar();
		ShowDialog();
		setContentView(R.layout.gravitydrum);
		FindImage();
		InitDrum();
		mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
	}

	protected void onResume()
	{
		super.onResume();
		// Registering here and unregistering in onPause means readings arrive only while the
		// screen is in front. SENSOR_DELAY_GAME asks for a faster rate than the normal delay,
		// which helps catch short swings.
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	protected void onPause()
	{
		super.onPause();
		sensorManager.unregisterListener(this);
	}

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
		// Runs on the timer's thread every 500 ms and copies Tag into the bar; the timer cancels
		// itself in the same run that closes the dialog.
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
		// myDrum stays null until this thread finishes, and onSensorChanged checks for that before
		// it plays.
		new Thread(new Runnable()
		{
			public void run()
			{
				myDrum = new Drum(GravityDrum.this);
			}
		}).start();
	}

	private void HideStatusBar()
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		getWindow().setFlags(flag, flag);
	}

	private void FindImage()
	{
		Bass_Drum = (ImageView) findViewById(R.id.funny_Acoustic_Bass_Drum);
		Snare = (ImageView) findViewById(R.id.funny_Acoustic_Snare);
		Hi_Hat = (ImageView) findViewById(R.id.funy_Hi_Hat);
		Crash_Cymbal = (ImageView) findViewById(R.id.funy_Crash_Cymbal);
		// All four pictures share this one Animation object.
		drumAnim = AnimationUtils.loadAnimation(this, R.anim.buttonbig);
	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{
		// Only x and y are read. Gravity falls mostly along z when the phone lies flat, so resting
		// does not trigger a hit.
		float x = event.values[0], y = event.values[1];
		// A reading under 12 on both axes ends the swing and re-arms the latch.
		if (Math.abs(x) < THRESHOLD && Math.abs(y) < THRESHOLD)
		{
			swung = false;
			return;
		}
		// Nothing plays while the drum is still loading.
		if (swung || myDrum == null)
			return;
		// Example: readings of x = -15, -15 and -15 followed by 0 play the bass drum once, and the
		// fourth reading re-arms the latch.
		swung = true;
		// The stronger axis decides the direction.
		if (Math.abs(x) >= Math.abs(y))
		{
			// Example: x = -15 and y = 5 give |x| ≥ |y| with x < 0, so key 6 plays; a tie goes to
			// the x axis.
			if (x < 0)
				PlayDrum(6, Bass_Drum); // left
			else
				PlayDrum(5, Snare); // right
		}
		else
		{
			if (y > 0)
				PlayDrum(1, Hi_Hat); // forward
			else
				PlayDrum(4, Crash_Cymbal); // back
		}
	}

	private void PlayDrum(int ID, ImageView drum)
	{
		myDrum.play(ID, 0);
		// Each hit vibrates for 50 ms.
		mVibrator.vibrate(50);
		drum.startAnimation(drumAnim);
	}

	/**
	 * Accuracy changes are ignored.
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.help_about_exit_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.item_Help:
				HelpIntent = new Intent();
				HelpIntent.setClass(this, GravityDrumHelp.class);
				startActivityForResult(HelpIntent, gravityDrumHelp);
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
