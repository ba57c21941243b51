/*
 * Runs a metronome-style rhythm screen. Radio buttons pick a note value and a beats-per-bar
 * setting, and a spinner picks a style; whichNote turns these choices into a numeric note id for
 * RhythmBeater. Switching the toggle on starts three frame animations and two timers. One timer
 * pulses the rock button on the UI thread every AnimationLoop ms, and the other calls Beater.play
 * every SoundLoop ms from its own thread. A change made while playing stops and restarts the beat
 * so new timers get the new periods. The RhythmBeater is built on a background thread while a
 * progress dialog polls the shared static PTag.
 */
package com.calnera.free.eoemusician.tools;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.musicalinstrument.RhythmBeater;
import com.calnera.free.eoemusician.mydialog.myDialog;
import com.calnera.free.eoemusician.mytoast.myToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

// This class is used to play rhythm
public class RhythmBeaterTool extends Activity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

	/**
	 * Style code read by whichNote: 1000 normal, 2000 pop, 3000 funk, 4000 rock; the spinner
	 * handler below only ever assigns 1000.
	 */
	private int Tag = 1000;

	// loading progress shown in the progress dialog
	public static int PTag = 0;

	/**
	 * Three light images whose backgrounds become the frame animations below; InitImageV fills
	 * both groups.
	 */
	private ImageView lightVA, lightVB, lightVC;
	private AnimationDrawable lightAnim1, lightAnim2, lightAnim3;

	private ArrayAdapter<String> arrayAdapter;
	private Spinner MusicStyle_Spinner; // MusicalStyle
	private String normal, pop, funk, rock;
	private String[] musicStyles;
	private List<String> musicList;
	private ProgressDialog dialog;

	private MenuInflater menuInflater;
	private ToggleButton myToggleButton;
	private Button rockButton;
	private RadioButton four_note, eight_note, sixteen_note, threeper_note,
			four_onebeat, four_twobeat, four_threebeat, four_fourbeat;

	/**
	 * Timer periods in milliseconds chosen by StartAnimation from the checked beat button; if no
	 * beat button is checked they keep their previous values.
	 */
	private int AnimationLoop, SoundLoop;

	private Animation buttonAnimation;
	private Animation Rockanimation;

	private Vibrator mVibrator;

	/**
	 * A cancelled Timer cannot be scheduled again, so StartAnimation creates fresh instances each
	 * time it runs.
	 */
	private Timer rockTimer, soundTimer, colorTimer;

	/**
	 * isPlaying follows the toggle and survives onStop, which lets onRestart resume; noteID holds
	 * the id from the last whichNote call.
	 */
	private boolean isPlaying = false;
	private int noteID = 1;

	/**
	 * Assigned on the thread started in InitRhythmBeater, so it stays null until that thread
	 * finishes.
	 */
	private RhythmBeater Beater;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CancelTimer();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Cancelling here stops sound while the screen is hidden, but isPlaying stays true for
		// onRestart.
		CancelTimer();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// onStop cancelled the timers, so a beat that was playing starts again.
		if (isPlaying)
			StartAnimation();
	}

	private void CancelTimer() {
		// Timers are null until StartAnimation first runs. The exception from calling cancel on
		// one is swallowed, and the calls after it in the block are then not reached.
		try {
			rockTimer.cancel();
			soundTimer.cancel();
			colorTimer.cancel();
		} catch (Exception e) {

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// reset the loading progress
		PTag = 0;
		// The dialog is shown before the layout is set and keeps polling PTag while setup
		// continues.
		ShowDialog();
		setContentView(R.layout.rhythmbeat_layout);
		// Exceptions from view setup are swallowed; InitRhythmBeater returns at once because it
		// only starts a thread.
		try {
			InitUI();
			InitRhythmBeater();
		} catch (Exception e) {

		}
		InitVibrator();
	}

	private void InitVibrator() {
		mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
	}

	private void ShowDialog() {
		dialog = new ProgressDialog(this);
		dialog.setTitle(getResources().getString(R.string.wait));
		dialog.setIcon(R.drawable.logo);
		dialog.setMessage(getResources().getString(R.string.nowLoading));
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// The maximum matches the value 19 that the poller below waits for in PTag.
		dialog.setMax(19);
		dialog.setCancelable(false);
		dialog.show();
		// Polls every 500 ms after a 1 ms delay, updating the bar from the timer thread. It
		// dismisses and cancels itself only when PTag equals exactly 19.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				if (PTag == 19) {
					dialog.dismiss();
					timer.cancel();
				} else {
					dialog.setProgress(PTag);
				}
			}
		}, 1, 500);
	}

	/**
	 * initString must run before initSpinnerData, because the spinner's array is built from those
	 * strings.
	 */
	private void InitUI() {
		initString();
		initSpinnerData();
		findButtonAndSet();
		setAnimation();
		InitImageV();
	}

	protected void initString() {
		normal = getResources().getString(R.string.normal);
		pop = getResources().getString(R.string.pop);
		funk = getResources().getString(R.string.funk);
		rock = getResources().getString(R.string.rock);
	}

	private void InitImageV() {
		lightVA = (ImageView) findViewById(R.id.ligheViewA);
		lightVB = (ImageView) findViewById(R.id.ligheViewB);
		lightVC = (ImageView) findViewById(R.id.ligheViewC);

		lightVA.setBackgroundResource(R.anim.rhythmlight_a);
		// The cast relies on each rhythmlight resource inflating to an AnimationDrawable.
		lightAnim1 = (AnimationDrawable) lightVA.getBackground();
		lightVB.setBackgroundResource(R.anim.rhythmlight_b);
		lightAnim2 = (AnimationDrawable) lightVB.getBackground();
		lightVC.setBackgroundResource(R.anim.rhythmlight_c);
		lightAnim3 = (AnimationDrawable) lightVC.getBackground();
	}

	private void InitRhythmBeater() {
		// Building the beater here keeps that work off the UI thread; it receives this activity.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Beater = new RhythmBeater(RhythmBeaterTool.this);
			}
		}).start();
	}

	private void initSpinnerData() {
		MusicStyle_Spinner = (Spinner) findViewById(R.id.Spinner);
		// This order fixes the spinner positions used in onItemSelected: 0 normal, 1 pop, 2 funk,
		// 3 rock.
		musicStyles = new String[] { normal, pop, funk, rock };
		musicList = new ArrayList<String>();
		for (int i = 0; i < musicStyles.length; ++i) {
			musicList.add(musicStyles[i]);
		}
		arrayAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, musicList);
		arrayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		MusicStyle_Spinner.setAdapter(arrayAdapter);
		MusicStyle_Spinner.setOnItemSelectedListener(this);
	}

	private void findButtonAndSet() {
		myToggleButton = (ToggleButton) findViewById(R.id.ToggleButton);
		// The toggle has its own anonymous listener; the activity's onCheckedChanged serves only
		// the eight radio buttons.
		myToggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (myToggleButton.isChecked()) {
					StartAnimation();
					setTitle("Start");
					myToggleButton.startAnimation(buttonAnimation);
				} else {
					StopAnimation();
					setTitle("Stop");
					myToggleButton.startAnimation(buttonAnimation);
				}
			}
		});
		rockButton = (Button) findViewById(R.id.RockButton);

		four_note = (RadioButton) findViewById(R.id.four_note_RB);
		eight_note = (RadioButton) findViewById(R.id.eight_note_RB);
		sixteen_note = (RadioButton) findViewById(R.id.sixteen_note_RB);
		threeper_note = (RadioButton) findViewById(R.id.threepre_note_RB);
		four_onebeat = (RadioButton) findViewById(R.id.Beat_fourone_RB);
		four_twobeat = (RadioButton) findViewById(R.id.Beat_fourtwo_RB);
		four_threebeat = (RadioButton) findViewById(R.id.Beat_fourthree_RB);
		four_fourbeat = (RadioButton) findViewById(R.id.Beat_fourfour_RB);

		// Every note and beat button shares the activity's onCheckedChanged, which restarts the
		// beat only while playing.
		four_note.setOnCheckedChangeListener(this);
		eight_note.setOnCheckedChangeListener(this);
		sixteen_note.setOnCheckedChangeListener(this);
		threeper_note.setOnCheckedChangeListener(this);
		four_onebeat.setOnCheckedChangeListener(this);
		four_twobeat.setOnCheckedChangeListener(this);
		four_threebeat.setOnCheckedChangeListener(this);
		four_fourbeat.setOnCheckedChangeListener(this);
	}

	private void setAnimation() {
		Rockanimation = AnimationUtils.loadAnimation(this, R.anim.rock);
		buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.buttonbig);
	}

	private void StopAnimation() {
		lightAnim1.stop();
		lightAnim2.stop();
		lightAnim3.stop();
		lightVA.setVisibility(View.INVISIBLE);
		lightVB.setVisibility(View.INVISIBLE);
		lightVC.setVisibility(View.INVISIBLE);
		isPlaying = false;
		// Stops the note id that was played last; the radio buttons may already show the next one.
		Beater.stop(noteID);
		// Only the rock and sound timers are cancelled here.
		rockTimer.cancel();
		soundTimer.cancel();
	}

	private void StartAnimation() {
		lightVA.setVisibility(View.VISIBLE);
		lightVB.setVisibility(View.VISIBLE);
		lightVC.setVisibility(View.VISIBLE);
		lightAnim1.start();
		lightAnim2.start();
		lightAnim3.start();
		isPlaying = true;
		// Both timers are null on the first start; any earlier timers are cancelled so two
		// schedules never run at once.
		try {
			rockTimer.cancel();
			soundTimer.cancel();
		} catch (Exception e) {
		}
		// Each beat lasts 500 ms, so the sound period is 500 times the beats per bar: 3/4 gives
		// 1500 ms between play calls. The button pulse stays at 1000 ms.
		if (four_fourbeat.isChecked()) {
			AnimationLoop = 1000;
			SoundLoop = 2000;
		} else if (four_threebeat.isChecked()) {
			AnimationLoop = 1000;
			SoundLoop = 1500;
		} else if (four_twobeat.isChecked()) {
			AnimationLoop = 1000;
			SoundLoop = 1000;
		} else if (four_onebeat.isChecked()) {
			AnimationLoop = 1000;
			SoundLoop = 500;
		}

		// The pulse starts immediately and repeats every AnimationLoop ms.
		rockTimer = new Timer();
		rockTimer.schedule(new TimerTask() {

			@Override
			public void run() {
				// Views are touched on the UI thread only.
				runOnUiThread(new Runnable() {
					public void run() {
						rockButton.startAnimation(Rockanimation);
					}
				});
			}
		}, 0, AnimationLoop);
		soundTimer = new Timer();
		// The sound starts after 100 ms. whichNote runs on every tick from the timer thread, so
		// each play uses the buttons' current state.
		soundTimer.schedule(new TimerTask() {

			@Override
			public void run() {
				Beater.play(whichNote(), 0);
			}
		}, 100, SoundLoop);
	}

	// ====================Menu=============
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.about_exit_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.item_About:
			new myDialog(this);
			break;
		case R.id.item_Exit:
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// While stopped, a change does nothing here; the next sound tick picks it up through
		// whichNote. While playing, StopAnimation stops the old noteID before the new one is
		// computed.
		if (isPlaying) {
			StopAnimation();
			// The return value is discarded; the call only refreshes noteID.
			whichNote();
			StartAnimation();
		}
	}

	/**
	 * No view in this class registers the activity as its click listener.
	 */
	@Override
	public void onClick(View v) {

	}

	/**
	 * For the normal style, ids 1 to 16 run by beat (4/4, 3/4, 2/4, 1/4) and then by note
	 * (quarter, eighth, sixteenth, triplet): id = beatIndex × 4 + noteIndex + 1. For example, 2/4
	 * with eighth notes gives 1×4+1+1... more plainly 2/4 starts at 9, so eighth notes give 10. If
	 * no button is checked in a group, noteID keeps its last value.
	 */
	private int whichNote() {
		if (Tag == 1000)// Normal
		{
			if (four_fourbeat.isChecked())// 4/4
			{
				if (four_note.isChecked()) {
					noteID = 1;
				} else if (eight_note.isChecked()) {
					noteID = 2;
				} else if (sixteen_note.isChecked()) {
					noteID = 3;
				} else if (threeper_note.isChecked()) {
					noteID = 4;
				}
			} else if (four_threebeat.isChecked())// 3/4
			{
				if (four_note.isChecked()) {
					noteID = 5;
				} else if (eight_note.isChecked()) {
					noteID = 6;
				} else if (sixteen_note.isChecked()) {
					noteID = 7;
				} else if (threeper_note.isChecked()) {
					noteID = 8;
				}
			} else if (four_twobeat.isChecked())// 2/4
			{
				if (four_note.isChecked()) {
					noteID = 9;
				} else if (eight_note.isChecked()) {
					noteID = 10;
				} else if (sixteen_note.isChecked()) {
					noteID = 11;
				} else if (threeper_note.isChecked()) {
					noteID = 12;
				}
			} else if (four_onebeat.isChecked())// 1/4
			{
				if (four_note.isChecked()) {
					noteID = 13;
				} else if (eight_note.isChecked()) {
					noteID = 14;
				} else if (sixteen_note.isChecked()) {
					noteID = 15;
				} else if (threeper_note.isChecked()) {
					noteID = 16;
				}
			}
		} else if (Tag == 2000)// Pop
		{
			noteID = 17;
		} else if (Tag == 3000)// Funk
		{
			noteID = 18;
		} else if (Tag == 4000)// Rock
		{
			noteID = 19;
		}
		return noteID;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions 1 to 3 show the Buy toast and vibrate for 1000 ms but leave Tag unchanged.
		switch (position) {
		case 0:
			setTitle(normal);
			Tag = 1000;
			// Pop, Funk and Rock are not available
			break;
		case 1:
			new myToast(this, R.string.Buy);
			mVibrator.vibrate(1000);
			break;
		case 2:
			new myToast(this, R.string.Buy);
			mVibrator.vibrate(1000);
			break;
		case 3:
			new myToast(this, R.string.Buy);
			mVibrator.vibrate(1000);
			break;
		default:
			break;
		}
		// A playing beat is stopped and restarted so the timers use the current selection.
		if (isPlaying) {
			StopAnimation();
			StartAnimation();
			whichNote();
			StartAnimation();
		} else
			whichNote();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
