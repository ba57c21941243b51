/*
 * Guitar tuner screen: six string buttons and six note buttons each set a sound number from 1 to
 * 6, restart that string's frame animation, and play the number on a Tuner. A vertical fling on
 * the touch image animates all six strings and plays sound 7 for an upward swipe or 8 for a
 * downward one. The Tuner is built on a background thread, and each play is skipped while the
 * field is still null. onCreate hides the title, sets the layout, then wires gestures and views,
 * which need that layout in place.
 */
package com.calnera.free.eoemusician.tools;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.musicalinstrument.Tuner;
import com.calnera.free.eoemusician.mydialog.myDialog;

//吉他调音器
public class GuitarTuner extends Activity implements View.OnClickListener,
		View.OnTouchListener, GestureDetector.OnGestureListener {
	// Set by InitTuner's thread and read on the UI thread; null until the tuner is built, and a tap
	// before then plays no sound.
	private volatile Tuner guitarTuner;

	private Button string1; // 第一弦
	private Button string2; // 第二弦
	private Button string3; // 第三弦
	private Button string4; // 第四弦
	private Button string5; // 第五弦
	private Button string6; // 第六弦

	private Button tuner_note_LE; // LE低音e
	private Button tuner_note_B; // B
	private Button tuner_note_G; // G
	private Button tuner_note_D; // D
	private Button tuner_note_A; // A
	private Button tuner_note_HE; // HE高音e

	private MenuInflater menuInflater;

	private GestureDetector myGestureDetector;
	private ImageView touchImageView;

	// 动画
	private AnimationDrawable frameAnimation1;
	private AnimationDrawable frameAnimation2;
	private AnimationDrawable frameAnimation3;
	private AnimationDrawable frameAnimation4;
	private AnimationDrawable frameAnimation5;
	private AnimationDrawable frameAnimation6;

	/**
	 * Set by the playStringN helper that onClick picks, then read right after. It keeps its last
	 * value, so an id with no case replays the previous string, or sound 0 before any tap.
	 */
	private int playSoundID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because requestWindowFeature is only accepted before
		// content is added.
		this.HideStatusBar();
		setContentView(R.layout.guitartuner);

		InitGesture();
		InitUI();

		// Started last, so the buttons already respond while the Tuner is still being built.
		InitTuner();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	private void InitTuner() {
		// The thread keeps Tuner construction off the UI thread, so onCreate does not block on it.
		new Thread(new Runnable() {
			@Override
			public void run() {
				guitarTuner = new Tuner(GuitarTuner.this);
			}
		}).start();
	}

	private void InitUI() {
		// FindViewAndSet must run first, because setAnimation uses the string buttons it assigns.
		FindViewAndSet();
		setAnimation();
	}

	private void HideStatusBar() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题条
		int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		Window myWindow = this.getWindow();
		myWindow.setFlags(flag, flag);
	}

	private void FindViewAndSet() {
		string1 = (Button) findViewById(R.id.c_string01);
		string2 = (Button) findViewById(R.id.c_string02);
		string3 = (Button) findViewById(R.id.c_string03);
		string4 = (Button) findViewById(R.id.c_string04);
		string5 = (Button) findViewById(R.id.c_string05);
		string6 = (Button) findViewById(R.id.c_string06);

		string1.setOnClickListener(this);
		string2.setOnClickListener(this);
		string3.setOnClickListener(this);
		string4.setOnClickListener(this);
		string5.setOnClickListener(this);
		string6.setOnClickListener(this);

		tuner_note_LE = (Button) findViewById(R.id.tuner_noteLE);

		tuner_note_B = (Button) findViewById(R.id.tuner_noteB);
		tuner_note_G = (Button) findViewById(R.id.tuner_noteG);
		tuner_note_D = (Button) findViewById(R.id.tuner_noteD);
		tuner_note_A = (Button) findViewById(R.id.tuner_noteA);

		tuner_note_HE = (Button) findViewById(R.id.tuner_noteHE);

		tuner_note_LE.setOnClickListener(this);
		tuner_note_B.setOnClickListener(this);
		tuner_note_G.setOnClickListener(this);
		tuner_note_D.setOnClickListener(this);
		tuner_note_A.setOnClickListener(this);
		tuner_note_HE.setOnClickListener(this);
	}

	private void InitGesture() {
		myGestureDetector = new GestureDetector(this, this);
		touchImageView = (ImageView) findViewById(R.id.ImageView_BA);
		// With onDown returning false, the detector does not claim the down event. Making the view
		// long-clickable lets the view itself consume it, so the move and up events still arrive
		// and a fling can be detected.
		touchImageView.setLongClickable(true);
		touchImageView.setOnTouchListener(this);
	}

	/**
	 * Each cast assumes the guitar_string resource inflates to an AnimationDrawable; any other
	 * drawable type would make the cast throw.
	 */
	private void setAnimation() {
		// 第一弦
		string1.setBackgroundResource(R.anim.guitar_string1);
		frameAnimation1 = (AnimationDrawable) string1.getBackground();

		// 第二弦
		string2.setBackgroundResource(R.anim.guitar_string2);
		frameAnimation2 = (AnimationDrawable) string2.getBackground();

		// 第三弦
		string3.setBackgroundResource(R.anim.guitar_string3);
		frameAnimation3 = (AnimationDrawable) string3.getBackground();

		// 第四弦
		string4.setBackgroundResource(R.anim.guitar_string4);
		frameAnimation4 = (AnimationDrawable) string4.getBackground();

		// 第五弦
		string5.setBackgroundResource(R.anim.guitar_string5);
		frameAnimation5 = (AnimationDrawable) string5.getBackground();

		// 第六弦
		string6.setBackgroundResource(R.anim.guitar_string6);
		frameAnimation6 = (AnimationDrawable) string6.getBackground();

	}

	public boolean onCreateOptionsMenu(Menu menu) {
		menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.about_exit_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.item_About:
			// Unlike the other screens, the About dialog here is given a layout resource as well.
			new myDialog(this, R.layout.about_small_layout);
			break;
		case R.id.item_Exit:
			this.finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	public void onClick(View stringView) {
		// Note buttons and string buttons share the same helpers: HE and string 1 give sound 1, B
		// and string 2 give 2, and so on down to LE and string 6, which give 6.
		switch (stringView.getId()) {
		case R.id.tuner_noteHE:
			playString1();
			break;
		case R.id.tuner_noteB:
			playString2();
			break;
		case R.id.tuner_noteG:
			playString3();
			break;
		case R.id.tuner_noteD:
			playString4();
			break;
		case R.id.tuner_noteA:
			playString5();
			break;
		case R.id.tuner_noteLE:
			playString6();
			break;

		case R.id.c_string01:
			playString1();
			break;
		case R.id.c_string02:
			playString2();
			break;
		case R.id.c_string03:
			playString3();
			break;
		case R.id.c_string04:
			playString4();
			break;
		case R.id.c_string05:
			playString5();
			break;
		case R.id.c_string06:
			playString6();
			break;

		}
		// Plays once per click, after the switch has set playSoundID.
		if (guitarTuner != null)
			guitarTuner.play(playSoundID, 0);
	}

	/**
	 * Stops the animation first so a repeated tap restarts it from the first frame, since start
	 * has no effect on an animation that is already running. Any exception from stop is discarded.
	 */
	private void playString6() {
		playSoundID = 6;
		try {
			frameAnimation6.stop();
		} catch (Exception e) {
		}
		frameAnimation6.start();
	}

	private void playString5() {
		playSoundID = 5;
		try {
			frameAnimation5.stop();
		} catch (Exception e) {
		}

		frameAnimation5.start();
	}

	private void playString4() {
		playSoundID = 4;
		try {
			frameAnimation4.stop();

		} catch (Exception e) {
		}
		frameAnimation4.start();

	}

	private void playString3() {
		playSoundID = 3;
		try {
			frameAnimation3.stop();

		} catch (Exception e) {
		}
		frameAnimation3.start();

	}

	private void playString2() {
		playSoundID = 2;
		try {
			frameAnimation2.stop();

		} catch (Exception e) {
		}
		frameAnimation2.start();

	}

	private void playString1() {
		playSoundID = 1;
		try {
			frameAnimation1.stop();
		} catch (Exception e) {
		}
		frameAnimation1.start();

	}

	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	/**
	 * Touches on the image view go only to the gesture detector, and its result becomes this
	 * listener's return value.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		return myGestureDetector.onTouchEvent(event);
	}

	public boolean onDown(MotionEvent e) {

		return false;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Screen Y grows downward, so a start point more than 10 pixels below the end point means
		// an upward swipe. Example: e1 at y=400 and e2 at y=200 gives 200 > 10, so strings 6 to 1
		// animate and sound 7 plays.
		if (e1.getY() - e2.getY() > 10) {

			if (Math.abs(velocityY) > 10) {
				playString6();
				playString5();
				playString4();
				playString3();
				playString2();
				playString1();
				if (guitarTuner != null)
					guitarTuner.play(7, 0);
			}
		} else if (e2.getY() - e1.getY() > 10) {

			if (Math.abs(velocityY) > 10) {
				playString1();
				playString2();
				playString3();
				playString4();
				playString5();
				playString6();
				if (guitarTuner != null)
					guitarTuner.play(8, 0);
			}
		}
		// Returns false even when a strum was played.
		return false;

	}

	public void onLongPress(MotionEvent e) {

	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	public void onShowPress(MotionEvent e) {

	}

	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
}
