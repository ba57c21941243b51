/*
 * Shows a chord finder screen with seven toggle buttons labelled with the chords of a key, a grid
 * of 30 cell images, one large chord image, a key spinner and a key-choice dialog. onCreate builds
 * the Chords player, reads strings, inflates and lays out the view, wires the spinner and gets the
 * vibrator, in that order: the dialog needs the strings and the spinner needs the inflated layout.
 * A button tap or spinner pick goes through setCheckButton, which checks one button and calls
 * SetSoundID to blank the grid, mark the finger cells for that chord in the current tune, and play
 * it. Picking a key other than C shows a buy toast and vibrates, and tune holds the key whose
 * labels and shapes are used.
 */
package com.calnera.free.eoemusician.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.musicalinstrument.Chords;
import com.calnera.free.eoemusician.mydialog.myDialog;
import com.calnera.free.eoemusician.mytoast.myToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own spinner listener and as the click listener of the large chord image; the
 * toggle buttons use the separate onClickListener field instead.
 */
public class ChordsSearcher extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener
{
	private Spinner MusicScale_Spinner;
	private ArrayAdapter<String> arrayAdapter;
	/**
	 * Kept after onCreate so the menu item can show the key dialog again without rebuilding it.
	 */
	private AlertDialog.Builder Dialog;
	/**
	 * Each button's view id is set to its array index, and that id is how onClickListener knows
	 * which chord was pressed.
	 */
	private RadioButton chordRadioButton[];
	/**
	 * Filled in the order set by InitImageChords: index = 6 × (second digit of the CIm id − 1) +
	 * (6 − first digit), so CIm_42 gives (2−1)×6 + (6−4) = 8.
	 */
	private ImageView chords[] = new ImageView[30];
	
	private AbsoluteLayout absoluteLayout;
	private AbsoluteLayout.LayoutParams layoutParams;
	private LayoutInflater inflater;
	/**
	 * Reset to R.drawable.chords before every redraw, and replaced as a whole for the chords that
	 * have their own drawable.
	 */
	private ImageView chordImageButton;
	private Vibrator mVibrator;
	private MenuInflater menuInflater;
	
	
	private List<String> scaleList;
	/**
	 * Read by InitString before ViewInit runs, because InitDialog puts PleaseChoice and OK on the
	 * builder.
	 */
	private String OK,PleaseChoice;
	private String tenChoice;
	private String musicscale[];
	private Chords myChords = null;
	/**
	 * The key whose labels and finger shapes are used; it starts at C and whichScale sets it only
	 * for index 0.
	 */
	private String tune = "C";
	/**
	 * Layout cursors advanced by ViewInit: the top row puts four 80-wide buttons at y 80 and x 0,
	 * 80, 160, 240; the bottom row puts three at y 128 and x 40, 120, 200, offset by half a
	 * button.
	 */
	private int x1 = 0;
	private int y1 = 80;
	private int x2 = 40;
	private int y2 = 128;
	
	/**
	 * One flag per button, rebuilt by setCheckButton and ShowDialogToChoice so that at most one is
	 * true.
	 */
	private boolean[] check = new boolean[7]; 
	
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
    	InitChord();
    	InitString();
        ViewInit(this);
        initSpinnerData();
        // mVibrator is first read by IwantYouBuy, which runs only from dialog or spinner callbacks
        // after onCreate has returned.
        InitVibrator();
    }
    private void InitVibrator()
    {
    	mVibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
    }
    private void InitChord()
    {
    	// Builds the Chords instance only when none exists yet. Chords loads its samples on its own
    	// threads, so building it here holds nothing up, and myChords is set before any chord plays.
    	if (myChords == null)
    	{
    		myChords = new Chords(ChordsSearcher.this);
    	}
    }
    private void InitString()
    {
    	PleaseChoice = getResources().getString(R.string.PleaseChoice);
    	OK = getResources().getString(R.string.OK);
    	tenChoice = getResources().getString(R.string.tenChoice);
    }
    private void initSpinnerData()
    {
    	// Looked up inside absoluteLayout, so ViewInit must have run before this method.
    	MusicScale_Spinner  = (Spinner)absoluteLayout.findViewById(R.id.tune_spinner);
    	musicscale = new String[] {"C","D","E","F","G", "A","B" };
    	scaleList = new ArrayList<String>();
		for(int i=0;i<musicscale.length;i++)
		{
			scaleList.add(musicscale[i]);
		}
		// The spinner lists the same seven keys in the same order as the dialog, so a position
		// means the same key to whichScale from either source.
		arrayAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,scaleList);
		arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		MusicScale_Spinner.setAdapter(arrayAdapter);
		MusicScale_Spinner.setOnItemSelectedListener(this);
    }
    private void ViewInit(Context context)
    {
    	chordRadioButton = new RadioButton[7];
    	inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	// Inflated with no parent; it becomes the content view at the end of this method.
    	absoluteLayout = (AbsoluteLayout)inflater.inflate(R.layout.chordsearcher, null);
    	for(int i = 0; i<7; i++)
    	{
    		// Indices 0–3 go on the top row and 4–6 on the bottom row.
    		if (i<4)
    		{
				layoutParams = new AbsoluteLayout.LayoutParams(80, 48, x1, y1);
				x1+=80;
			}
    		else
    		{
    			layoutParams = new AbsoluteLayout.LayoutParams(80, 48, x2, y2);
    			x2+=80;
			}
    		// buttonStyleToggle only gives the toggle look; the buttons are not in a RadioGroup,
    		// so setCheckButton keeps just one checked by hand.
    		chordRadioButton[i]= new RadioButton(context, null, android.R.attr.buttonStyleToggle);
    		absoluteLayout.addView(chordRadioButton[i],layoutParams);
    		chordRadioButton[i].setOnClickListener(onClickListener);
    		// Read back in onClickListener as the chord index 0–6.
    		chordRadioButton[i].setId(i);
    	}
    	// Starts with the C labels, matching the initial value of tune.
    	SetRadioToggleButtonText(new String[]{"C","Dm","Em","F","G", "Am","G7"});
    	InitImageView();
    	// The dialog is shown here, before the spinner is looked up; its listener runs only on a
    	// later tap, by which time MusicScale_Spinner is set for whichScale.
    	InitDialog();
    	setContentView(absoluteLayout);
    }
    private void InitDialog()
    {
    	Dialog = new AlertDialog.Builder(this);
		Dialog.setIcon(R.drawable.menu_tune);
		// The list starts with index 0 checked; the builder keeps that, so every dialog made from
		// it opens on the first key.
		Dialog.setSingleChoiceItems(new String[]{"C","D","E","F","G", "A","B"}, 0, DialogclickListener);
	    Dialog.setTitle(PleaseChoice);
	    Dialog.setPositiveButton(OK, DialogclickListener);
	    Dialog.show();
    }
    DialogInterface.OnClickListener DialogclickListener = new DialogInterface.OnClickListener()
	{
		@Override
		public void onClick(DialogInterface arg0, int arg1)
		{
			whichScale(arg1);
		}
	};
	/**
	 * Index 0 sets C and moves the spinner to it; indices 1–6 leave tune as it is and show the buy
	 * prompt. In every case LoadChords relabels from tune: index 4 keeps tune at C, so the labels
	 * stay C, Dm, Em, F, G, Am, G7.
	 */
	private void whichScale(int which)
	{
		switch (which)
		{
			case 0: 
				tune = "C";
				MusicScale_Spinner.setSelection(0);
			break;
			case 1: IwantYouBuy();break;
			case 2: IwantYouBuy();break;
			case 3: IwantYouBuy();break;
			case 4: IwantYouBuy();break;
			case 5: IwantYouBuy();break;
			case 6: IwantYouBuy();break;
		}
		LoadChords(tune);
	}
	private void IwantYouBuy()
	{
		// Shows the buy message and vibrates for 1000 ms; mVibrator must already be set by
		// InitVibrator.
		new myToast(ChordsSearcher.this, R.string.Buy);
		mVibrator.vibrate(1000);
	}
	private void InitImageView()
	{
		chordImageButton = (ImageView) absoluteLayout.findViewById(R.id.ImageView_GuitarChords);
		chordImageButton.setOnClickListener(this);
		// The 30 cell lookups run here, on the UI thread, so every chords entry is set before the
		// spinner's first selection clears them.
		InitImageChords();
	}
    /**
     * Fills the grid six cells per group: each group takes the ids with one second digit, with the
     * first digit running from 6 down to 1.
     */
    private void InitImageChords()
    {
    	chords[0]  = (ImageView) absoluteLayout.findViewById(R.id.CIm_61);
        chords[1]  = (ImageView) absoluteLayout.findViewById(R.id.CIm_51);
        chords[2]  = (ImageView) absoluteLayout.findViewById(R.id.CIm_41);
        chords[3]  = (ImageView) absoluteLayout.findViewById(R.id.CIm_31);
        chords[4]  = (ImageView) absoluteLayout.findViewById(R.id.CIm_21);
        chords[5]  = (ImageView) absoluteLayout.findViewById(R.id.CIm_11);
        
        
        chords[6]  = (ImageView) absoluteLayout.findViewById(R.id.CIm_62);
        chords[7]  = (ImageView) absoluteLayout.findViewById(R.id.CIm_52);
        chords[8]  = (ImageView) absoluteLayout.findViewById(R.id.CIm_42);
        chords[9]  = (ImageView) absoluteLayout.findViewById(R.id.CIm_32);
        chords[10]  = (ImageView) absoluteLayout.findViewById(R.id.CIm_22);
        chords[11]  = (ImageView) absoluteLayout.findViewById(R.id.CIm_12);

        chords[12]  = (ImageView) absoluteLayout.findViewById(R.id.CIm_63);
        chords[13]  = (ImageView) absoluteLayout.findViewById(R.id.CIm_53);
        chords[14]  = (ImageView) absoluteLayout.findViewById(R.id.CIm_43);
        chords[15]  = (ImageView) absoluteLayout.findViewById(R.id.CIm_33);
        chords[16]  = (ImageView) absoluteLayout.findViewById(R.id.CIm_23);
        chords[17]  = (ImageView) absoluteLayout.findViewById(R.id.CIm_13);

        chords[18]  = (ImageView) absoluteLayout.findViewById(R.id.CIm_64);
        chords[19]  = (ImageView) absoluteLayout.findViewById(R.id.CIm_54);
        chords[20]  = (ImageView) absoluteLayout.findViewById(R.id.CIm_44);
        chords[21]  = (ImageView) absoluteLayout.findViewById(R.id.CIm_34);
        chords[22]  = (ImageView) absoluteLayout.findViewById(R.id.CIm_24);
        chords[23]  = (ImageView) absoluteLayout.findViewById(R.id.CIm_14);

        chords[24]  = (ImageView) absoluteLayout.findViewById(R.id.CIm_65);
        chords[25]  = (ImageView) absoluteLayout.findViewById(R.id.CIm_55);
        chords[26]  = (ImageView) absoluteLayout.findViewById(R.id.CIm_45);
        chords[27]  = (ImageView) absoluteLayout.findViewById(R.id.CIm_35);
        chords[28]  = (ImageView) absoluteLayout.findViewById(R.id.CIm_25);
        chords[29]  = (ImageView) absoluteLayout.findViewById(R.id.CIm_15);
    }
    /**
     * Relabels the seven buttons with the triads on degrees 1 to 6 of the key plus the dominant
     * seventh, so D gives D, Em, #Fm, G, A, Bm, A7. Each test is separate, and a key not listed
     * leaves the labels as they were; graphics and checked state are left alone.
     */
    protected void LoadChords(String whichtune)
    {
    	if (whichtune.equals("A"))
		{
    		SetRadioToggleButtonText(new String[]{"A","Bm","#Cm","D","E", "#Fm","E7"});
		}
    	if (whichtune.equals("B"))
		{
    		SetRadioToggleButtonText(new String[]{"B","#Cm","#Dm","E","#F", "#Gm","#F7"});
		}
		if (whichtune.equals("C"))
		{
			SetRadioToggleButtonText(new String[]{"C","Dm","Em","F","G", "Am","G7"});
		}
		if (whichtune.equals("D"))
		{
			SetRadioToggleButtonText(new String[]{"D","Em","#Fm","G","A", "Bm","A7"});
		}
		if (whichtune.equals("E"))
		{
			SetRadioToggleButtonText(new String[]{"E","#Fm","#Gm","A","B", "#Cm","B7"});
		}
		if (whichtune.equals("F"))
		{
			SetRadioToggleButtonText(new String[]{"F","Gm","Am","bB","C", "Dm","C7"});
		}
		if (whichtune.equals("G"))
		{
			SetRadioToggleButtonText(new String[]{"G","Am","Bm","C","D","Em","D7"});
		}
    }

    /**
     * Makes the button at temp the only checked one, then draws and plays its chord for the
     * current tune.
     */
    private void setCheckButton(int temp)
    {
    	for(int i = 0;i<7;i++)
		{
			check[i] = false;
		}

    	// Has the effect of check[temp] = true with a bounds test. A temp outside 0–6 leaves every
    	// button unchecked, and SetSoundID then only blanks the graphics.
    	switch (temp)
		{
			case 0: check[0] = true;break;
			case 1: check[1] = true;break;
			case 2: check[2] = true;break;
			case 3: check[3] = true;break;
			case 4: check[4] = true;break;
			case 5: check[5] = true;break;
			case 6: check[6] = true;break;
		}
		for(int i = 0 ;i< 7 ;i++)
		{
			chordRadioButton[i].setChecked(check[i]);
		}
		SetSoundID(temp);
    }
	private View.OnClickListener onClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View buttonView)
		{
			// This is the index given by setId in ViewInit, so 0 means the first chord label.
			int temp = buttonView.getId();
			setCheckButton(temp);
		}
	};
    /**
     * title must hold at least seven entries, which are applied in button order.
     */
    private void SetRadioToggleButtonText(String[] title)
    {
        for(int i=0;i<7;i++)
        {
        	chordRadioButton[i].setText(title[i]);
        }
    }
    /**
     * Runs before every chord is drawn so that no markers from the previous chord remain. It needs
     * all 30 cells set by InitImageChords.
     */
    private void CleanChordGraphics()
    {
    	chordImageButton.setImageResource(R.drawable.chords);
		for (int i = 0; i < chords.length; i++)
		{
			chords[i].setImageResource(R.drawable.blank);
		}
    }
    /**
     * The outer switch picks the button index and the inner tests pick the tune. Each branch sets
     * finger_1 to finger_4 on grid cells and calls playChords(index + 1, 0, key), with C=1, D=2,
     * E=3, F=4, G=5, A=6, B=7. Button 0 in C marks cells 4, 8, 12, 13 and plays (1, 0, 1).
     */
    private void SetSoundID(int tempButtonId)
    {
    	CleanChordGraphics();
    	// Rebuilds the player only if myChords is null, so each playChords call below has an
    	// instance.
    	InitChord();
    	switch(tempButtonId)
    	{
    		case 0:
    			if (tune.equals("C"))
				{
    				chords[4].setImageResource(R.drawable.finger_1);
    				chords[8].setImageResource(R.drawable.finger_2);
    				chords[12].setImageResource(R.drawable.finger_3);
    				chords[13].setImageResource(R.drawable.finger_4);
    				myChords.playChords(1,0,1);
				}
    			if (tune.equals("D"))
				{
    				chords[9].setImageResource(R.drawable.finger_1);
    				chords[11].setImageResource(R.drawable.finger_2);
    				chords[16].setImageResource(R.drawable.finger_3);
    				myChords.playChords(1,0,2);
				}
    			if (tune.equals("E"))
				{
    				chords[3].setImageResource(R.drawable.finger_1);
    				chords[7].setImageResource(R.drawable.finger_2);
    				chords[8].setImageResource(R.drawable.finger_3);
    				myChords.playChords(1,0,3);
				}
    			if (tune.equals("F"))
				{

    				// Three cells share finger_1 here. The same F shape is drawn for button 3
    				// under C, so a change to it must be made in both places.
    				chords[0].setImageResource(R.drawable.finger_1);
    				chords[4].setImageResource(R.drawable.finger_1);
    				chords[5].setImageResource(R.drawable.finger_1);
    				
    				chords[9].setImageResource(R.drawable.finger_2);
    				chords[13].setImageResource(R.drawable.finger_3);
    				chords[14].setImageResource(R.drawable.finger_4);
    				myChords.playChords(1,0,4);
				}
    			if (tune.equals("G"))
				{
    				// Cells 7, 12, 17 are the G shape, also used by button 4 under C and button 3
    				// under D.
    				chords[7].setImageResource(R.drawable.finger_1);
    				chords[12].setImageResource(R.drawable.finger_2);
    				chords[17].setImageResource(R.drawable.finger_3);
    				myChords.playChords(1,0,5);
				}
    			if (tune.equals("A"))
				{
    				chords[8].setImageResource(R.drawable.finger_1);
    				chords[9].setImageResource(R.drawable.finger_2);
    				chords[10].setImageResource(R.drawable.finger_3);
    				myChords.playChords(1,0,6);
				}
    			if (tune.equals("B"))
				{
    				chords[7].setImageResource(R.drawable.finger_1);
    				
    				chords[11].setImageResource(R.drawable.finger_1);
    				
    				// Cells 20, 21 and 22 all take the finger_3 image.
    				chords[20].setImageResource(R.drawable.finger_3);
    				chords[21].setImageResource(R.drawable.finger_3);
    				chords[22].setImageResource(R.drawable.finger_3);
    				myChords.playChords(1,0,7);
				}
    		break;
    		case 1:
    			if (tune.equals("C"))
				{
    				chords[5].setImageResource(R.drawable.finger_1);
    				chords[9].setImageResource(R.drawable.finger_2);
    				chords[16].setImageResource(R.drawable.finger_3);
    				myChords.playChords(2,0,1);
				}
    			if (tune.equals("D"))
				{
    				chords[7].setImageResource(R.drawable.finger_2);
    				chords[8].setImageResource(R.drawable.finger_3);
    				myChords.playChords(2,0,2);
				}
    			if (tune.equals("E"))
				{
    				chords[6].setImageResource(R.drawable.finger_1);
    				chords[9].setImageResource(R.drawable.finger_1);
    				chords[10].setImageResource(R.drawable.finger_1);
    				chords[11].setImageResource(R.drawable.finger_1);
    				chords[19].setImageResource(R.drawable.finger_3);
    				chords[20].setImageResource(R.drawable.finger_4);
    				myChords.playChords(2,0,3);
				}
    			if (tune.equals("F"))
				{
    				chords[1].setImageResource(R.drawable.finger_1);
    				chords[12].setImageResource(R.drawable.finger_2);
    				chords[16].setImageResource(R.drawable.finger_3);
    				chords[17].setImageResource(R.drawable.finger_4);
    				myChords.playChords(2,0,4);
				}
    			if (tune.equals("G"))
				{
    				chords[4].setImageResource(R.drawable.finger_1);
    				chords[8].setImageResource(R.drawable.finger_2);
    				chords[9].setImageResource(R.drawable.finger_3);
    				myChords.playChords(2,0,5);
				}
    			if (tune.equals("A"))
				{
    				chords[7].setImageResource(R.drawable.finger_1);
    				chords[11].setImageResource(R.drawable.finger_1);
    				chords[16].setImageResource(R.drawable.finger_2);
    				chords[20].setImageResource(R.drawable.finger_3);
    				chords[21].setImageResource(R.drawable.finger_4);
    				myChords.playChords(2,0,6);
				}
    			if (tune.equals("B"))
				{
    				// This chord uses a full drawable on the large image instead of grid markers,
    				// as do E button 2, A button 2 and B button 5; CleanChordGraphics restores the
    				// large image on the next draw.
    				chordImageButton.setImageResource(R.drawable.b_scm);
    				myChords.playChords(2,0,7);
				}
    		break;
    		case 2:
    			if (tune.equals("C"))
				{
    				chords[7].setImageResource(R.drawable.finger_2);
    				chords[8].setImageResource(R.drawable.finger_3);
    				myChords.playChords(3,0,1);
				}
    			if (tune.equals("D"))
				{
    				chords[6].setImageResource(R.drawable.finger_1);
    				chords[9].setImageResource(R.drawable.finger_1);
    				chords[10].setImageResource(R.drawable.finger_1);
    				chords[11].setImageResource(R.drawable.finger_1);
    				chords[19].setImageResource(R.drawable.finger_3);
    				chords[20].setImageResource(R.drawable.finger_4);
    				myChords.playChords(3,0,2);
				}
    			if (tune.equals("E"))
				{
    				chordImageButton.setImageResource(R.drawable.e_sgm);
    				myChords.playChords(3,0,3);
				}
    			if (tune.equals("F"))
				{
    				chords[4].setImageResource(R.drawable.finger_1);
    				chords[8].setImageResource(R.drawable.finger_2);
    				chords[9].setImageResource(R.drawable.finger_3);
    				myChords.playChords(3,0,4);
				}
    			if (tune.equals("G"))
				{
    				chords[7].setImageResource(R.drawable.finger_1);
    				chords[11].setImageResource(R.drawable.finger_1);
    				chords[16].setImageResource(R.drawable.finger_2);
    				chords[20].setImageResource(R.drawable.finger_3);
    				chords[21].setImageResource(R.drawable.finger_4);
    				myChords.playChords(3,0,5);
				}
    			if (tune.equals("A"))
				{
    				chordImageButton.setImageResource(R.drawable.a_scm);
    				myChords.playChords(3,0,6);
				}
    			if (tune.equals("B"))
				{
    				chords[2].setImageResource(R.drawable.finger_1);
    				chords[11].setImageResource(R.drawable.finger_2);
    				chords[15].setImageResource(R.drawable.finger_3);
    				chords[22].setImageResource(R.drawable.finger_4);
    				myChords.playChords(3,0,7);
				}
    		break;
    		case 3:
    			if (tune.equals("C"))
				{
    				chords[0].setImageResource(R.drawable.finger_1);
    				chords[4].setImageResource(R.drawable.finger_1);
    				chords[5].setImageResource(R.drawable.finger_1);
    				
    				chords[9].setImageResource(R.drawable.finger_2);
    				chords[13].setImageResource(R.drawable.finger_3);
    				chords[14].setImageResource(R.drawable.finger_4);
    				myChords.playChords(4,0,1);
				}
    			if (tune.equals("D"))
				{
    				chords[7].setImageResource(R.drawable.finger_1);
    				chords[12].setImageResource(R.drawable.finger_2);
    				chords[17].setImageResource(R.drawable.finger_3);
    				// The D shape also appears under G button 4 and A button 0 with the same cells
    				// 8, 9, 10.
    				myChords.playChords(4, 0, 2);
				}
    			if (tune.equals("E"))
				{
    				chords[8].setImageResource(R.drawable.finger_1);
    				chords[9].setImageResource(R.drawable.finger_2);
    				chords[10].setImageResource(R.drawable.finger_3);
    				
    				myChords.playChords(4,0,3);
				}
    			if (tune.equals("F"))
				{
    				chords[5].setImageResource(R.drawable.finger_1);
    				chords[15].setImageResource(R.drawable.finger_3);
    				chords[16].setImageResource(R.drawable.finger_4);
    				myChords.playChords(4, 0, 4);
				}
    			if (tune.equals("G"))
				{
    				chords[4].setImageResource(R.drawable.finger_1);
    				chords[8].setImageResource(R.drawable.finger_2);
    				chords[12].setImageResource(R.drawable.finger_3);
    				chords[13].setImageResource(R.drawable.finger_4);
    				myChords.playChords(4,0,5);
				}
    			if (tune.equals("A"))
				{
    				chords[9].setImageResource(R.drawable.finger_1);
    				chords[11].setImageResource(R.drawable.finger_2);
    				chords[16].setImageResource(R.drawable.finger_3);
    				myChords.playChords(4,0,6);
				}
    			if (tune.equals("B"))
				{
    				chords[3].setImageResource(R.drawable.finger_1);
    				chords[7].setImageResource(R.drawable.finger_2);
    				chords[8].setImageResource(R.drawable.finger_3);
    				myChords.playChords(4,0,7);
				}
    		break;
    		case 4:
    			if (tune.equals("C"))
				{
    				chords[7].setImageResource(R.drawable.finger_1);
    				chords[12].setImageResource(R.drawable.finger_2);
    				chords[17].setImageResource(R.drawable.finger_3);
    				myChords.playChords(5,0,1);
				}
    			if (tune.equals("D"))
				{
    				chords[8].setImageResource(R.drawable.finger_1);
    				chords[9].setImageResource(R.drawable.finger_2);
    				chords[10].setImageResource(R.drawable.finger_3);
    				myChords.playChords(5,0,2);
				}
    			if (tune.equals("E"))
				{
    				chords[7].setImageResource(R.drawable.finger_1);
    				chords[20].setImageResource(R.drawable.finger_3);
    				chords[21].setImageResource(R.drawable.finger_3);
    				chords[22].setImageResource(R.drawable.finger_3);
    				myChords.playChords(5,0,3);
				}
    			if (tune.equals("F"))
				{
    				chords[4].setImageResource(R.drawable.finger_1);
    				chords[8].setImageResource(R.drawable.finger_2);
    				chords[12].setImageResource(R.drawable.finger_3);
    				chords[13].setImageResource(R.drawable.finger_4);
    				myChords.playChords(5,0,4);
				}
    			if (tune.equals("G"))
				{
    				chords[9].setImageResource(R.drawable.finger_1);
    				chords[11].setImageResource(R.drawable.finger_2);
    				chords[16].setImageResource(R.drawable.finger_3);
    				myChords.playChords(5,0,5);
				}
    			if (tune.equals("A"))
				{
    				chords[3].setImageResource(R.drawable.finger_1);
    				chords[7].setImageResource(R.drawable.finger_2);
    				chords[8].setImageResource(R.drawable.finger_3);
    				myChords.playChords(5,0,6);
				}
    			if (tune.equals("B"))
				{
    				chords[6].setImageResource(R.drawable.finger_1);
    				chords[10].setImageResource(R.drawable.finger_1);
    				chords[11].setImageResource(R.drawable.finger_1);
    				chords[15].setImageResource(R.drawable.finger_2);
    				chords[19].setImageResource(R.drawable.finger_3);
    				chords[20].setImageResource(R.drawable.finger_4);
    				myChords.playChords(5,0,7);
				}
    		break;
    		case 5:
    			if (tune.equals("C"))
				{
    				chords[4].setImageResource(R.drawable.finger_1);
    				chords[8].setImageResource(R.drawable.finger_2);
    				chords[9].setImageResource(R.drawable.finger_3);
    				myChords.playChords(6,0,1);
				}
    			if (tune.equals("D"))
				{
    				chords[7].setImageResource(R.drawable.finger_1);
    				chords[11].setImageResource(R.drawable.finger_1);
    				chords[16].setImageResource(R.drawable.finger_2);
    				chords[20].setImageResource(R.drawable.finger_3);
    				chords[21].setImageResource(R.drawable.finger_4);
    				myChords.playChords(6,0,2);
				}
    			if (tune.equals("E"))
				{
    				chords[3].setImageResource(R.drawable.finger_1);
    				chords[8].setImageResource(R.drawable.finger_2);
    				chords[10].setImageResource(R.drawable.finger_3);
    				myChords.playChords(6,0,3);
				}
    			if (tune.equals("F"))
				{
    				chords[5].setImageResource(R.drawable.finger_1);
    				chords[9].setImageResource(R.drawable.finger_2);
    				chords[16].setImageResource(R.drawable.finger_3);
    				myChords.playChords(6,0,4);
				}
    			if (tune.equals("G"))
				{
    				chords[7].setImageResource(R.drawable.finger_2);
    				chords[8].setImageResource(R.drawable.finger_3);
    				myChords.playChords(6,0,5);
				}
    			if (tune.equals("A"))
				{
    				chords[6].setImageResource(R.drawable.finger_1);
    				chords[9].setImageResource(R.drawable.finger_1);
    				chords[10].setImageResource(R.drawable.finger_1);
    				chords[11].setImageResource(R.drawable.finger_1);
    				chords[19].setImageResource(R.drawable.finger_3);
    				chords[20].setImageResource(R.drawable.finger_4);
    				myChords.playChords(6,0,6);
				}
    			if (tune.equals("B"))
				{
    				chordImageButton.setImageResource(R.drawable.b_sgm);
    				myChords.playChords(6,0,7);
				}	
    		break;
    		case 6:
    			if (tune.equals("C"))
				{
    				chords[5].setImageResource(R.drawable.finger_1);
    				chords[7].setImageResource(R.drawable.finger_2);
    				chords[12].setImageResource(R.drawable.finger_3);
    				myChords.playChords(7,0,1);
				}
    			if (tune.equals("D"))
				{
    				chords[8].setImageResource(R.drawable.finger_1);
    				chords[9].setImageResource(R.drawable.finger_1);
    				chords[10].setImageResource(R.drawable.finger_1);
    				chords[17].setImageResource(R.drawable.finger_2);
    				myChords.playChords(7,0,2);
				}
    			if (tune.equals("E"))
				{
    				chords[2].setImageResource(R.drawable.finger_1);
    				chords[7].setImageResource(R.drawable.finger_2);
    				chords[9].setImageResource(R.drawable.finger_3);
    				chords[11].setImageResource(R.drawable.finger_4);
    				myChords.playChords(7,0,3);
				}
    			if (tune.equals("F"))
				{
    				chords[4].setImageResource(R.drawable.finger_1);
    				chords[8].setImageResource(R.drawable.finger_2);
    				chords[13].setImageResource(R.drawable.finger_3);
    				chords[15].setImageResource(R.drawable.finger_4);
    				myChords.playChords(7,0,4);
				}
    			if (tune.equals("G"))
				{
    				chords[4].setImageResource(R.drawable.finger_1);
    				chords[9].setImageResource(R.drawable.finger_2);
    				chords[11].setImageResource(R.drawable.finger_3);
    				myChords.playChords(7,0,5);
				}
    			if (tune.equals("A"))
				{
    				chords[8].setImageResource(R.drawable.finger_1);
    				chords[16].setImageResource(R.drawable.finger_2);
    				chords[21].setImageResource(R.drawable.finger_3);
    				chords[23].setImageResource(R.drawable.finger_4);
    				myChords.playChords(7,0,6);
				}
    			if (tune.equals("B"))
				{
    				chords[6].setImageResource(R.drawable.finger_1);
    				chords[8].setImageResource(R.drawable.finger_1);
    				chords[10].setImageResource(R.drawable.finger_1);
    				chords[11].setImageResource(R.drawable.finger_1);
    				chords[15].setImageResource(R.drawable.finger_2);
    				chords[19].setImageResource(R.drawable.finger_3);
    				myChords.playChords(7,0,7);
				}
    		break;
    	}
    }
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// 885 is the id of the "choose tune" menu item
		menu.add(0, 885, 1,tenChoice).setIcon(R.drawable.menu_tune);
		// The key-choice item is added in code with id 885, and the About and Exit items come from
		// the XML menu.
		menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.about_exit_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}
	@Override 
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		// 885 matches the id added in onCreateOptionsMenu. About opens myDialog and Exit finishes
		// the activity, and each case still returns the superclass result.
		switch(item.getItemId()) 
		{
			case 885 : ShowDialogToChoice();break;
			case R.id.item_About: new myDialog(this);break;
			case R.id.item_Exit:finish();break;
		}
		return super.onOptionsItemSelected(item); 
	}
	/**
	 * Resets the large image and unchecks every button, but leaves the grid cells as they are.
	 * Builder.show creates and shows a fresh dialog on each call.
	 */
	private void ShowDialogToChoice()
	{
		chordImageButton.setImageResource(R.drawable.chords);
		for(int i=0;i<7;i++)
		{
			check[i] = false;
			chordRadioButton[i].setChecked(check[i]);
		}
		Dialog.show();
	}
	/**
	 * Runs the same key logic as the dialog, then checks the button at the same index and draws
	 * and plays that chord in the current tune. Position 2, for example, gives the buy prompt and
	 * then button 2, which is Em in C.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		whichScale(position);
		setCheckButton(position);
		// Returns the spinner to its first entry after every pick.
		MusicScale_Spinner.setSelection(0);
	}
	/**
	 * Losing the spinner selection leaves tune, labels and graphics as they were.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent){}
	/**
	 * Taps on the large chord image arrive here and change nothing.
	 */
	@Override
	public void onClick(View v){}
}
