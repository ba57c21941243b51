/*
 * Turns the screen into a playable guitar: six string buttons, seven chord toggle buttons in two
 * rows, and an image area that takes horizontal swipes. onCreate builds the views and starts a
 * background thread that constructs the no-chord and C-chord sound objects, while a progress
 * dialog polls the static Tag counter. Tapping a chord toggle records it in check[] and selects a
 * block of eight sound ids in iwanttoPlay. A string tap or a fling then picks one id from that
 * block and plays it through the chord object for the current tune, or through noChord when no
 * chord is selected. The options menu opens a tune dialog whose OK button relabels the toggles and
 * loads that tune's chord object once.
 */
package com.calnera.free.eoemusician.funny;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.musicalinstrument.chords.Achord;
import com.calnera.free.eoemusician.musicalinstrument.chords.Bchord;
import com.calnera.free.eoemusician.musicalinstrument.chords.Cchord;
import com.calnera.free.eoemusician.musicalinstrument.chords.Dchord;
import com.calnera.free.eoemusician.musicalinstrument.chords.Echord;
import com.calnera.free.eoemusician.musicalinstrument.chords.Fchord;
import com.calnera.free.eoemusician.musicalinstrument.chords.Gchord;
import com.calnera.free.eoemusician.musicalinstrument.chords.NoChord;
import com.calnera.free.eoemusician.mydialog.myDialog;
import com.calnera.free.eoemusician.mytoast.myToast;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own click listener for the six string buttons, touch listener for the swipe image
 * and gesture listener for the detector built in InitGesture.
 */
public class GuitarPlayer extends Activity implements View.OnClickListener,
		View.OnTouchListener, GestureDetector.OnGestureListener {

	// Record how much res load;if res load done,Tag=56;/**加载多少资源，由UI显示。如果全部采载完成提示可以使用。*/
	public static int Tag = 0;

	// 定义本工具要使用的所有按钮/Define all the widgets and others things//
	private Button guitarstring1, guitarstring2, guitarstring3, guitarstring4,
			guitarstring5, guitarstring6;
	private Vibrator mVibrator;
	/**
	 * Seven toggle buttons whose view ids are set to their array index 0 to 6; the chord click
	 * listener switches on that id.
	 */
	private RadioButton chordRadioButton[];
	private ImageView playguitarPar;
	private ProgressDialog dialog;
	private MenuInflater menuInflater;
	private LayoutInflater inflater;
	private AbsoluteLayout absoluteLayout;
	private AbsoluteLayout.LayoutParams layoutParams;
	private AlertDialog.Builder Dialog;
	/**
	 * frameAnimation1 to 6 are the backgrounds of the six string buttons, assigned in
	 * SetAnimation; they are null before it runs.
	 */
	private AnimationDrawable frameAnimation1;
	private AnimationDrawable frameAnimation2;
	private AnimationDrawable frameAnimation3;
	private AnimationDrawable frameAnimation4;
	private AnimationDrawable frameAnimation5;
	private AnimationDrawable frameAnimation6;
	private GestureDetector myGestureDetector;

	// 防止读取时报空指针,在初始化和切换调式时需要//
	private NoChord noChord = null;
	/**
	 * Each chord field stays null until its constructor returns on a background thread; LoadChords
	 * tests for null so each one is built at most once.
	 */
	private Cchord myCchord = null;
	private Dchord myDchord = null;
	private Echord myEchord = null;
	private Fchord myFchord = null;
	private Gchord myGchord = null;
	private Achord myAchord = null;
	private Bchord myBchord = null;

	// 用于存储播放哪个音效；//
	private int iwanttoPlay[] = { 1, 2, 3, 4, 5, 6, 7, 8 };
	// 用于存放当前调调子是什么；/
	private String tune = "C";
	/**
	 * id is the number 1 to 6 of the last string tapped; playSoundID is the sound id taken from
	 * iwanttoPlay and passed to play.
	 */
	private int id = 1, playSoundID = 1;
	/**
	 * Row origins for the chord toggles: the first row starts at (0,0), the second is shifted
	 * right by 40 and down by 48. These are only ever incremented, so ViewInit's layout is right
	 * only on its first run.
	 */
	private int x1 = 0, y1 = 0, x2 = 40, y2 = 48;
	// 记录那个RX被选中；//
	private boolean check[] = new boolean[7];
	/**
	 * True until a chord toggle is clicked; both tune dialog listeners set it back to true, so
	 * strings then use noChord.
	 */
	protected boolean noChordsSelected = true;

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Resetting Tag first makes the progress bar start from zero on every creation, as Tag is
		// static and outlives the activity.
		Tag = 0;
		// Order matters: HideStatusBar calls requestWindowFeature, which must run before
		// setContentView inside ViewInit, and ViewInit assigns the buttons and image that
		// InitGesture and SetAnimation use.
		HideStatusBar();
		ShowDialog();
		ViewInit(this);
		InitGuitar();
		InitGesture();
		SetAnimation();
		InitVibrator();

	}

	private void InitVibrator() {
		// Used only by IwantYouBuy.
		mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
	}

	private void ShowDialog() {
		dialog = new ProgressDialog(this);
		dialog.setTitle(getResources().getString(R.string.wait));
		dialog.setIcon(R.drawable.logo);
		dialog.setMessage(getResources().getString(R.string.nowLoading));
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// The max matches the value of Tag at which the timer closes the dialog.
		dialog.setMax(56);
		dialog.setCancelable(false);
		dialog.show();
		// Polls every 500 ms, starting after 1 ms, copying Tag into the progress bar.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				// The dialog closes only when Tag equals exactly 56, the value set as its max. It
				// cannot be cancelled, so it stays up until that happens. timer.cancel() then ends
				// the Timer and its thread.
				if (Tag == 56) {
					dialog.dismiss();
					timer.cancel();
				} else {
					dialog.setProgress(Tag);
				}

			}
		}, 1, 500);
	}

	private void InitGuitar() {

		// Builds noChord, then myCchord, off the UI thread; both fields stay null until their
		// constructors return.
		new Thread(new Runnable() {
			public void run() {
				noChord = new NoChord(GuitarPlayer.this);
				myCchord = new Cchord(GuitarPlayer.this);
			}
		}).start();

	}

	// Init gesture for Imageview myPar//
	private void InitGesture() {

		myGestureDetector = new GestureDetector(this, this);
		// onDown returns false, so onTouch returns false for the down event; a long-clickable view
		// consumes the down itself, so the later move and up events still reach the detector and a
		// fling can be seen.
		playguitarPar.setLongClickable(true);
		playguitarPar.setOnTouchListener(this);

	}

	private void HideStatusBar() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Setting FLAG_FULLSCREEN in both the flags and the mask turns on fullscreen and leaves
		// every other window flag unchanged.
		int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		Window myWindow = this.getWindow();
		myWindow.setFlags(flag, flag);
	}

	private void SetAnimation() {
		// use to create animatition for button;//
		guitarstring1.setBackgroundResource(R.anim.play_string1);
		frameAnimation1 = (AnimationDrawable) guitarstring1.getBackground();
		guitarstring2.setBackgroundResource(R.anim.play_string2);
		frameAnimation2 = (AnimationDrawable) guitarstring2.getBackground();
		guitarstring3.setBackgroundResource(R.anim.play_string3);
		frameAnimation3 = (AnimationDrawable) guitarstring3.getBackground();
		guitarstring4.setBackgroundResource(R.anim.play_string4);
		frameAnimation4 = (AnimationDrawable) guitarstring4.getBackground();
		guitarstring5.setBackgroundResource(R.anim.play_string5);
		frameAnimation5 = (AnimationDrawable) guitarstring5.getBackground();
		guitarstring6.setBackgroundResource(R.anim.play_string6);
		frameAnimation6 = (AnimationDrawable) guitarstring6.getBackground();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 885 is matched in onOptionsItemSelected to open the tune dialog; the rest of the
		// menu comes from the inflated XML.
		menu.add(0, 885, 1, getResources().getString(R.string.tenChoice))
				.setIcon(R.drawable.menu_tune);
		menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.about_exit_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 885:
			ShowDialogToChoice();
			break;
		case R.id.item_About:
			new myDialog(this);
			break;
		case R.id.item_Exit:
			finish();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	private void ShowDialogToChoice() {
		// The choice starts a fresh selection: no toggle is checked and the sound block goes back
		// to the first chord's ids 1 to 8. noChordsSelected is set back to true by the dialog
		// listeners, not here.
		Tag = 0;
		// Let all check box is Selected=false;//
		for(int i=0;i<7;i++){
			check[i]=false;
			chordRadioButton[i].setChecked(check[i]);
		}
		// and make buttonnumber default is 0;//
		iwanttoPlay = new int[]{1,2,3,4,5,6,7,8};
		//Then show the diagoldialog_choice//
		Dialog.show();
	}
	
	private void ViewInit(Context context) {
		// put all check box to Array list and additems to absolutelayout container●//
		chordRadioButton = new RadioButton[7];
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// inflater to layout&absolutelayout//
		absoluteLayout = (AbsoluteLayout) inflater.inflate(R.layout.guitarplayer, null);
		// Example: toggles 0 to 3 go to x = 0, 80, 160, 240 at y = 0, and toggles 4 to 6 to x =
		// 40, 120, 200 at y = 48, each 80 by 48.
		for (int i = 0; i < 7; i++) {
			if (i < 4) {
				layoutParams = new AbsoluteLayout.LayoutParams(80, 48, x1, y1);
				x1 += 80;
			} else {
				layoutParams = new AbsoluteLayout.LayoutParams(80, 48, x2, y2);
				x2 += 80;
			}
			// A RadioButton drawn in the toggle button style; the index becomes its view id so the
			// shared listener can tell the seven apart.
			chordRadioButton[i] = new RadioButton(context, null, 
					android.R.attr.buttonStyleToggle);
			absoluteLayout.addView(chordRadioButton[i], layoutParams);
			chordRadioButton[i].setOnClickListener(onClickListener);
			chordRadioButton[i].setId(i);
		}

		// Labels for the default tune "C", in the same order as the sound blocks of SetSoundID.
		String title[] = { "C", "Dm", "Em", "F", "G", "Am", "G7" };
		SetRadioToggleButtonText(title);
		InitButton();
		InitImageView();
		// The views are looked up in the inflated layout before it is shown, which is why each
		// init searches absoluteLayout rather than the activity.
		InitDialog();
		// show this layout page=absoluteLayout//
		setContentView(absoluteLayout);
	}

	private void InitImageView() {
		playguitarPar = (ImageView) absoluteLayout.findViewById(R.id.play_Par);
		playguitarPar.setOnTouchListener(this);
	}

	private void InitDialog() {

		Dialog = new AlertDialog.Builder(GuitarPlayer.this);
		Dialog.setIcon(R.drawable.menu_tune);
		// Item 0 ("C") is preselected; the list listener updates tune as soon as an item is
		// tapped, before OK.
		Dialog.setSingleChoiceItems(new String[] { "C", "D", "E", "F", "G",
				"A", "B" }, 0, DialogclickListener);
		Dialog.setCancelable(false);
		Dialog.setTitle(getResources().getString(R.string.PleaseChoice));
		Dialog.setPositiveButton(getResources().getString(R.string.OK),
				DialogclickListenerOK);
	}

	DialogInterface.OnClickListener DialogclickListenerOK = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			// Reload next tune and prepareFor button playing.//
			noChordsSelected = true;
			Log.d("EOE4", "####Diaolg Choice  OK ---->" + tune);
			LoadChords(tune);
		}
	};

	DialogInterface.OnClickListener DialogclickListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			noChordsSelected = true;
			// Every option leaves tune as "C"; options 1 to 6 also show the Buy toast and vibrate,
			// so OK always loads the C layout.
			switch (which) {
			case 0:
				tune = "C";
				break;
			case 1:
				tune = "C";
				IwantYouBuy();
				break;
			case 2:
				tune = "C";
				IwantYouBuy();
				break;
			case 3:
				tune = "C";
				IwantYouBuy();
				break;
			case 4:
				tune = "C";
				IwantYouBuy();
				break;
			case 5:
				tune = "C";
				IwantYouBuy();
				break;
			case 6:
				tune = "C";
				IwantYouBuy();
				break;

			}
		}
	};

	private void IwantYouBuy() {
		new myToast(GuitarPlayer.this, R.string.Buy);
		// Vibrates for 1000 ms; the Vibrator call requires the VIBRATE permission.
		mVibrator.vibrate(1000);

	}

	private void InitButton() {
		// The six buttons share this activity as click listener; onClick tells them apart by their
		// resource ids.
		guitarstring1 = (Button) absoluteLayout.findViewById(R.id.play_string01);
		guitarstring2 = (Button) absoluteLayout.findViewById(R.id.play_string02);
		guitarstring3 = (Button) absoluteLayout.findViewById(R.id.play_string03);
		guitarstring4 = (Button) absoluteLayout.findViewById(R.id.play_string04);
		guitarstring5 = (Button) absoluteLayout.findViewById(R.id.play_string05);
		guitarstring6 = (Button) absoluteLayout.findViewById(R.id.play_string06);
		guitarstring1.setOnClickListener(this);
		guitarstring2.setOnClickListener(this);
		guitarstring3.setOnClickListener(this);
		guitarstring4.setOnClickListener(this);
		guitarstring5.setOnClickListener(this);
		guitarstring6.setOnClickListener(this);
	}

	/**
	 * Relabels the chord buttons for the chosen tune and loads its chord
	 * sounds if they are not loaded yet.
	 */
	protected void LoadChords(String whichtune) {

		// Each branch always relabels the toggles but builds its chord object only when still
		// null, resetting Tag and opening a new progress dialog and timer. Example: the first
		// switch to "D" loads Dchord; a later switch to "D" only relabels. A tune matching no
		// branch changes nothing.
		if (whichtune.equals("C")) {
			String title[] = { "C", "Dm", "Em", "F", "G", "Am", "G7" };
			SetRadioToggleButtonText(title);
			if (myCchord == null) {
				// Tag starts again from zero so the new dialog tracks this load alone.
				Tag = 0;
				ShowDialog();
				new Thread(new Runnable() {
					public void run() {
						myCchord = new Cchord(GuitarPlayer.this);
					}
				}).start();
			}
		}
		if (whichtune.equals("D")) {
			String title[] = { "D", "Em", "#Fm", "G", "A", "Bm", "A7" };
			SetRadioToggleButtonText(title);
			if (myDchord == null) {
				Tag = 0;
				ShowDialog();
				new Thread(new Runnable() {
					public void run() {
						myDchord = new Dchord(GuitarPlayer.this);
					}
				}).start();
			}
		}
		if (whichtune.equals("E")) {
			String title[] = { "E", "#Fm", "#Gm", "A", "B", "#Cm", "B7" };
			SetRadioToggleButtonText(title);
			if (myEchord == null) {
				Tag = 0;
				ShowDialog();
				new Thread(new Runnable() {
					public void run() {
						myEchord = new Echord(GuitarPlayer.this);
					}
				}).start();
			}
		}
		if (whichtune.equals("F")) {
			String title[] = { "F", "Gm", "Am", "bB", "C", "Dm", "C7" };
			SetRadioToggleButtonText(title);
			if (myFchord == null) {
				Tag = 0;
				ShowDialog();
				new Thread(new Runnable() {
					public void run() {
						myFchord = new Fchord(GuitarPlayer.this);
					}
				}).start();
			}
		}
		if (whichtune.equals("G")) {
			String title[] = { "G", "Am", "Bm", "C", "D", "Em", "D7" };
			SetRadioToggleButtonText(title);
			if (myGchord == null) {
				Tag = 0;
				ShowDialog();
				new Thread(new Runnable() {
					public void run() {
						myGchord = new Gchord(GuitarPlayer.this);
					}
				}).start();
			}
		}
		if (whichtune.equals("A")) {
			String title[] = { "A", "Bm", "#Cm", "D", "E", "#Fm", "E7" };
			SetRadioToggleButtonText(title);
			if (myAchord == null) {
				Tag = 0;
				ShowDialog();
				new Thread(new Runnable() {
					public void run() {
						myAchord = new Achord(GuitarPlayer.this);
					}
				}).start();
			}
		}
		if (whichtune.equals("B")) {
			String title[] = { "B", "#Cm", "#Dm", "E", "#F", "#Gm", "#F7" };
			SetRadioToggleButtonText(title);
			if (myBchord == null) {
				Tag = 0;
				ShowDialog();
				new Thread(new Runnable() {
					public void run() {
						myBchord = new Bchord(GuitarPlayer.this);
					}
				}).start();
			}
		}

	}

	public void SetRadioToggleButtonText(String title[]) {
		// title needs at least seven entries, or indexing throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < 7; i++) {
			chordRadioButton[i].setText(title[i]);
		}

	}

	// use to get AbsoluteLayout--absoluteLayout

	public AbsoluteLayout getAbsoluteLayout() {
		// Returns the inflated root that ViewInit set as content view.
		return absoluteLayout;
	}

	public boolean[] getCheckBoxStatus() {
		// Returns the live array, so a caller sees later selections and can change them.
		return check;
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {

		public void onClick(View buttonView) {
			// temp is the index 0 to 6 set with setId in ViewInit.
			int temp = buttonView.getId();
			// Any toggle click, even one on an already checked toggle, switches strings from
			// noChord to the chord path.
			noChordsSelected = false;
			// 首先把所有rx的状态都设置为未选择//
			for (int i = 0; i < 7; i++) {
				check[i] = false;
			}
			// 然后把被rx被选中的Boolean值Check[]设置为true;//
			switch (temp) {
			case 0:
				check[0] = true;
				break;
			case 1:
				check[1] = true;
				break;
			case 2:
				check[2] = true;
				break;
			case 3:
				check[3] = true;
				break;
			case 4:
				check[4] = true;
				break;
			case 5:
				check[5] = true;
				break;
			case 6:
				check[6] = true;
				break;
			default:
				break;
			}
			// 然后再使用循环把所有的被视为false的置为isChecked False,同时设置Check被选中的;//
			for (int i = 0; i < 7; i++) {
				chordRadioButton[i].setChecked(check[i]);
			}
			// At last,setsoundID;//
			SetSoundID(temp);
		}

	};

	/**
	 * Toggle n maps to sound ids 8n+1 to 8n+8, e.g. toggle 2 to 17 to 24. Indices 0 to 5 are used
	 * by the six strings, 6 by a right fling and 7 by a left fling; other ids keep the previous
	 * block.
	 */
	private void SetSoundID(int tempButtonId) {
		switch (tempButtonId) {
		case 0:
			iwanttoPlay = new int[]{1,2,3,4,5,6,7,8};
			break;
		case 1:
			iwanttoPlay = new int[]{9,10,11,12,13,14,15,16};
			break;
		case 2:
			iwanttoPlay = new int[]{17,18,19,20,21,22,23,24};
			break;
		case 3:
			iwanttoPlay = new int[]{25,26,27,28,29,30,31,32};
			break;
		case 4:
			iwanttoPlay = new int[]{33,34,35,36,37,38,39,40};
			break;
		case 5:
			iwanttoPlay = new int[]{41,42,43,44,45,46,47,48};
			break;
		case 6:
			iwanttoPlay = new int[]{49,50,51,52,53,54,55,56};
			break;
		default:
			break;
		}
	}

	/**
	 * Each playStringN sets playSoundID before the play call below, so this switch must come
	 * first.
	 */
	public void onClick(View stringbutton) {

		// 判断当前是哪个Button被点击了；//
		switch (stringbutton.getId()) {
		case R.id.play_string06:
			id = 6;
			playString6();
			break;
		case R.id.play_string05:
			id = 5;
			playString5();
			break;
		case R.id.play_string04:
			id = 4;
			playString4();
			break;
		case R.id.play_string03:
			id = 3;
			playString3();
			break;
		case R.id.play_string02:
			id = 2;
			playString2();
			break;
		case R.id.play_string01:
			id = 1;
			playString1();
			break;

		}

		// noChord receives the string number 1 to 6, while the chord path uses playSoundID from
		// the current block.
		if (noChordsSelected) {
			noChord.play(id, 0);
		} else {
			WhichToPlay();
		}

	}

	/**
	 * The tune picks the chord object; every string case of a tune makes the same call, so id only
	 * has to be 1 to 6. Any other id plays nothing.
	 */
	public void WhichToPlay() {
		if (tune.equals("C")) {
			switch (id) {
			case 1:
				myCchord.play(playSoundID, 0);
				break;
			case 2:
				myCchord.play(playSoundID, 0);
				break;
			case 3:
				myCchord.play(playSoundID, 0);
				break;
			case 4:
				myCchord.play(playSoundID, 0);
				break;
			case 5:
				myCchord.play(playSoundID, 0);
				break;
			case 6:
				myCchord.play(playSoundID, 0);
				break;
			}

		}
		if (tune.equals("D")) {
			switch (id) {
			case 1:
				myDchord.play(playSoundID, 0);
				break;
			case 2:
				myDchord.play(playSoundID, 0);
				break;
			case 3:
				myDchord.play(playSoundID, 0);
				break;
			case 4:
				myDchord.play(playSoundID, 0);
				break;
			case 5:
				myDchord.play(playSoundID, 0);
				break;
			case 6:
				myDchord.play(playSoundID, 0);
				break;
			}

		}
		if (tune.equals("E")) {
			switch (id) {
			case 1:
				myEchord.play(playSoundID, 0);
				break;
			case 2:
				myEchord.play(playSoundID, 0);
				break;
			case 3:
				myEchord.play(playSoundID, 0);
				break;
			case 4:
				myEchord.play(playSoundID, 0);
				break;
			case 5:
				myEchord.play(playSoundID, 0);
				break;
			case 6:
				myEchord.play(playSoundID, 0);
				break;
			}
		}
		if (tune.equals("F")) {
			switch (id) {
			case 1:
				myFchord.play(playSoundID, 0);
				break;
			case 2:
				myFchord.play(playSoundID, 0);
				break;
			case 3:
				myFchord.play(playSoundID, 0);
				break;
			case 4:
				myFchord.play(playSoundID, 0);
				break;
			case 5:
				myFchord.play(playSoundID, 0);
				break;
			case 6:
				myFchord.play(playSoundID, 0);
				break;
			}

		}
		if (tune.equals("G")) {
			switch (id) {
			case 1:
				myGchord.play(playSoundID, 0);
				break;
			case 2:
				myGchord.play(playSoundID, 0);
				break;
			case 3:
				myGchord.play(playSoundID, 0);
				break;
			case 4:
				myGchord.play(playSoundID, 0);
				break;
			case 5:
				myGchord.play(playSoundID, 0);
				break;
			case 6:
				myGchord.play(playSoundID, 0);
				break;
			}

		}
		if (tune.equals("A")) {
			switch (id) {
			case 1:
				myAchord.play(playSoundID, 0);
				break;
			case 2:
				myAchord.play(playSoundID, 0);
				break;
			case 3:
				myAchord.play(playSoundID, 0);
				break;
			case 4:
				myAchord.play(playSoundID, 0);
				break;
			case 5:
				myAchord.play(playSoundID, 0);
				break;
			case 6:
				myAchord.play(playSoundID, 0);
				break;
			}

		}
		if (tune.equals("B")) {
			switch (id) {
			case 1:
				myBchord.play(playSoundID, 0);
				break;
			case 2:
				myBchord.play(playSoundID, 0);
				break;
			case 3:
				myBchord.play(playSoundID, 0);
				break;
			case 4:
				myBchord.play(playSoundID, 0);
				break;
			case 5:
				myBchord.play(playSoundID, 0);
				break;
			case 6:
				myBchord.play(playSoundID, 0);
				break;
			}

		}

	}

	private void playString6() {
		// Index 5 of the block: with toggle 1 clicked, ids 9 to 16, this gives 14.
		playSoundID = iwanttoPlay[5];
		// Stopping first lets start run the animation again from its first frame, since start has
		// no effect on a drawable that is already running.
		try {
			frameAnimation6.stop();
		} catch (Exception e) {
		}
		frameAnimation6.start();

	}

	private void playString5() {
		playSoundID = iwanttoPlay[4];
		try {
			frameAnimation5.stop();
		} catch (Exception e) {
		}
		frameAnimation5.start();

	}

	private void playString4() {
		playSoundID = iwanttoPlay[3];

		try {
			frameAnimation4.stop();
		} catch (Exception e) {
		}
		frameAnimation4.start();

	}

	private void playString3() {
		playSoundID = iwanttoPlay[2];
		try {
			frameAnimation3.stop();
		} catch (Exception e) {
		}
		frameAnimation3.start();

	}

	private void playString2() {
		playSoundID = iwanttoPlay[1];
		try {
			frameAnimation2.stop();
		} catch (Exception e) {
		}
		frameAnimation2.start();

	}

	private void playString1() {
		playSoundID = iwanttoPlay[0];

		try {
			frameAnimation1.stop();
		} catch (Exception e) {
		}
		frameAnimation1.start();

	}

	// 重写Ontouch和onGestureListener接口中的方法;//
	public boolean onTouch(View v, MotionEvent event) {
		// Passes every touch on the image to the gesture detector and returns its result.
		return myGestureDetector.onTouchEvent(event);
	}

	public boolean onDown(MotionEvent e) {
		// Returning false leaves the down event to the view, which consumes it because it is
		// long-clickable.
		return false;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// 右向左甩动；//
		if (e1.getX() - e2.getX() > 10 && Math.abs(velocityX) > 10) {
			setTitle("Fling Left <-------");
			playSoundID = iwanttoPlay[7];
			// All six animations are stopped then started so every string restarts together,
			// strumming from string 1 to 6.
			frameAnimation1.stop();
			frameAnimation2.stop();
			frameAnimation3.stop();
			frameAnimation4.stop();
			frameAnimation5.stop();
			frameAnimation6.stop();
			frameAnimation1.start();
			frameAnimation2.start();
			frameAnimation3.start();
			frameAnimation4.start();
			frameAnimation5.start();
			frameAnimation6.start();
			// 判断当前播放的是哪个和弦；//
			if (noChordsSelected) {
				// Without a chord the fixed id 8 is played, matching index 7 of the first block.
				noChord.play(8, 0);
			} else {
				if (tune.equals("C")) {
					myCchord.play(playSoundID, 0);
				}
				if (tune.equals("D")) {
					myDchord.play(playSoundID, 0);
				}
				if (tune.equals("E")) {
					myEchord.play(playSoundID, 0);
				}
				if (tune.equals("F")) {
					myFchord.play(playSoundID, 0);
				}
				if (tune.equals("G")) {
					myGchord.play(playSoundID, 0);
				}
				if (tune.equals("A")) {
					myAchord.play(playSoundID, 0);
				}
				if (tune.equals("B")) {
					myBchord.play(playSoundID, 0);
				}
			}

		}
		// 左向右甩动；//
		else if (e2.getX() - e1.getX() > 10 && Math.abs(velocityX) > 10) {
			setTitle("Fling right   ------->");
			playSoundID = iwanttoPlay[6];
			frameAnimation6.stop();
			frameAnimation5.stop();
			frameAnimation4.stop();
			frameAnimation3.stop();
			frameAnimation2.stop();
			frameAnimation1.stop();
			frameAnimation6.start();
			frameAnimation5.start();
			frameAnimation4.start();
			frameAnimation3.start();
			frameAnimation2.start();
			frameAnimation1.start();
			// 判断当前播放的是哪个和弦；//
			if (noChordsSelected) {
				// Without a chord the fixed id 7 is played, matching index 6 of the first block.
				noChord.play(7, 0);
			} else {
				if (tune.equals("C")) {
					myCchord.play(playSoundID, 0);
				}
				if (tune.equals("D")) {
					myDchord.play(playSoundID, 0);
				}
				if (tune.equals("E")) {
					myEchord.play(playSoundID, 0);
				}
				if (tune.equals("F")) {
					myFchord.play(playSoundID, 0);
				}
				if (tune.equals("G")) {
					myGchord.play(playSoundID, 0);
				}
				if (tune.equals("A")) {
					myAchord.play(playSoundID, 0);
				}
				if (tune.equals("B")) {
					myBchord.play(playSoundID, 0);
				}
			}

		}

		// Returns false in every case, so the fling is never reported as consumed.
		return false;
	}

	// Implments from onGestureListener Interface;
	public void onLongPress(MotionEvent e) {

	}

	/**
	 * Scrolls, taps, show-press and long press are not used; these stubs only satisfy the listener
	 * interface.
	 */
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
