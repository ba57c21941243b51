/*
 * Home screen activity with seven buttons, each of which opens one feature activity. A click
 * starts a shared scale animation on the pressed button. It then schedules the launch 370 ms later
 * on a single Timer, so the animation is visible before the next screen starts. The delayed tasks
 * run on the Timer's background thread, and onDestroy cancels the Timer so that no pending launch
 * fires afterwards.
 */
package com.calnera.free.eoemusician.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.calnera.free.eoemusician.funny.GuitarPlayer;
import com.calnera.free.eoemusician.funny.PianoBar;
import com.calnera.free.eoemusician.funny.ProfessionalDrum;
import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.tools.ChordsSearcher;
import com.calnera.free.eoemusician.tools.GuitarTuner;
import com.calnera.free.eoemusician.tools.RhythmBeaterTool;
import com.calnera.free.eoemusician.tools.ScaleSearcher;

import java.util.Timer;
import java.util.TimerTask;

public class Home extends Activity implements View.OnClickListener{
	private Button home2Guitarbt, home2Drumbt, home2Pianobt,
				   home2Tunerbt, home2Chordorbt, home2Scalerbt, home2Rhythmerbt;
	/**
	 * Loaded once and shared by all seven buttons.
	 */
	private Animation btAnim;
	/**
	 * Reassigned inside each timer task, so each launch builds a fresh Intent.
	 */
	private Intent goGuitar, goDrum, goPiano, goTuner, goChorder, goScaler, goRhythmer;
	// One Timer runs every delayed launch, and onDestroy ends it with its thread.
	private Timer launchTimer = new Timer();

	@Override
	protected void onDestroy() {
		launchTimer.cancel();
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before FindButton runs. Otherwise findViewById returns null and
		// setOnClickListener throws.
		setContentView(R.layout.home_layout);
		
		InitAnim();
		FindButton();

	}
	
	private void InitAnim(){
		btAnim = AnimationUtils.loadAnimation(this,R.anim.buttonbig);
	}
	
	/**
	 * Binds the seven buttons and makes this activity their single click handler. onClick tells
	 * the buttons apart by view ID.
	 */
	private void FindButton(){
		home2Guitarbt = (Button)findViewById(R.id.homeToGuitar);
		home2Drumbt = (Button)findViewById(R.id.homeToDrum);
		home2Pianobt = (Button)findViewById(R.id.homeToPaino);
		
		home2Tunerbt = (Button)findViewById(R.id.homeToTuner);
		home2Chordorbt = (Button)findViewById(R.id.homeToChordor);
		home2Scalerbt = (Button)findViewById(R.id.homeToScaler);
		home2Rhythmerbt = (Button)findViewById(R.id.homeToRhythmer);
		
		home2Guitarbt.setOnClickListener(this);
		home2Drumbt.setOnClickListener(this);
		home2Pianobt.setOnClickListener(this);
		
		home2Tunerbt.setOnClickListener(this);
		home2Chordorbt.setOnClickListener(this);
		home2Scalerbt.setOnClickListener(this);
		home2Rhythmerbt.setOnClickListener(this);
	}

	@Override
	public void onClick(View button) {
		// Every case follows the same pattern: animate now, launch later. Clicking one button
		// twice within 370 ms schedules two launches, and both run.
		switch(button.getId()){
		case R.id.homeToGuitar:
			home2Guitarbt.startAnimation(btAnim);
    		// The 370 ms delay lets the button animation play before the new activity covers it.
    		launchTimer.schedule(new TimerTask() {
    			@Override
    			public void run() {
    				// Runs on the Timer thread, so this Home instance is used from off the UI
    				// thread.
    				goGuitar = new Intent();
    				goGuitar.setClass(Home.this, GuitarPlayer.class);
    				startActivity(goGuitar);
    			}
    		}, 370);
			break;
		case R.id.homeToDrum:
			home2Drumbt.startAnimation(btAnim);
			launchTimer.schedule(new TimerTask() {
    			@Override
    			public void run() {
    				goDrum = new Intent();
    				goDrum.setClass(Home.this, ProfessionalDrum.class);
    				startActivity(goDrum);
    			}
    		}, 370);
			break;
		// The Piano button's view ID is homeToPaino, so the ID must be spelled that way here.
		case R.id.homeToPaino:
			home2Pianobt.startAnimation(btAnim);
			launchTimer.schedule(new TimerTask() {
    			@Override
    			public void run() {
    				goPiano = new Intent();
    				goPiano.setClass(Home.this, PianoBar.class);
    				startActivity(goPiano);
    			}
    		}, 370);
			break;
		case R.id.homeToTuner:
			home2Tunerbt.startAnimation(btAnim);
			launchTimer.schedule(new TimerTask() {
    			@Override
    			public void run() {
    				goTuner = new Intent();
    				goTuner.setClass(Home.this, GuitarTuner.class);
    				startActivity(goTuner);
    			}
    		}, 370);
			break;
		case R.id.homeToChordor:
			home2Chordorbt.startAnimation(btAnim);
			launchTimer.schedule(new TimerTask() {
    			@Override
    			public void run() {
    				goChorder = new Intent();
    				goChorder.setClass(Home.this, ChordsSearcher.class);
    				startActivity(goChorder);
    			}
    		}, 370);
			break;
		case R.id.homeToScaler:
			home2Scalerbt.startAnimation(btAnim);
			launchTimer.schedule(new TimerTask() {
    			@Override
    			public void run() {
    				goScaler = new Intent();
    				goScaler.setClass(Home.this, ScaleSearcher.class);
    				startActivity(goScaler);
    			}
    		}, 370);
			break;
		case R.id.homeToRhythmer:
			home2Rhythmerbt.startAnimation(btAnim);
			// The last case is the same as the others and opens the rhythm tool after the same 370
			// ms delay. An unmatched view ID does nothing.
			launchTimer.schedule(new TimerTask() {
    			@Override
    			public void run() {
    				goRhythmer = new Intent();
    				goRhythmer.setClass(Home.this, RhythmBeaterTool.class);
    				startActivity(goRhythmer);
    			}
    		}, 370);	
			break;
		}
	}	
}
