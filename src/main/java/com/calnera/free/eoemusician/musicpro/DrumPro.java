/*
 * Shows a full-screen drum pad screen with five buttons that all share this activity as their
 * click listener. A single DPlayer is built in onCreate after the layout is set, and every tap
 * calls its play method with the button's number. The about / exit options menu works the same way
 * as on the other pad screens: about opens a self-showing dialog and exit finishes the activity.
 */
package com.calnera.free.eoemusician.musicpro;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.musicalinstrument.DPlayer;
import com.calnera.free.eoemusician.mydialog.myDialog;

public class DrumPro extends Activity implements View.OnClickListener
{
	
	//variable for option menu
	private MenuInflater menuInflater;
	//variable for music player
	private DPlayer myDPlayer;
	//variable for button set of play
	private Button play1 ,play2 , play3 , play4 , play5;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The no-title request has to come before setContentView, or Android throws when the
		// feature is requested after content exists.
		HideStatusBar();
		setContentView(R.layout.music_drumpro);
		InitDPlayer();
		// Depends on the layout set just above, since the five drum buttons are looked up by id in
		// it.
		InitButtonSet();
		
	}
	
	/*
	 * Init the values
	 * */
	private void InitDPlayer()
	{
		// Built once per activity instance, so every tap goes to the same player object.
		myDPlayer = new DPlayer(this);
	}
	/*
	 * function for hiding status bar
	 * */
	private void HideStatusBar()
	{
		// request for hiding title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		Window myWindow = getWindow();
		myWindow.setFlags(flag,flag);
	}
	//Init ButtonSet
	private void InitButtonSet()
	{
		play1=(Button)findViewById(R.id.drumPlay_1);
		play2=(Button)findViewById(R.id.drumPlay_2);
		play3=(Button)findViewById(R.id.drumPlay_3);
		play4=(Button)findViewById(R.id.drumPlay_4);
		play5=(Button)findViewById(R.id.drumPlay_5);
		
		
		play1.setOnClickListener(this);
		play2.setOnClickListener(this);
		play3.setOnClickListener(this);
		play4.setOnClickListener(this);
		play5.setOnClickListener(this);
		
		
	}
	/** Builds the about / exit option menu. */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menuInflater = this.getMenuInflater();
		menuInflater.inflate(R.menu.about_exit_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}





	/*
	 * function for menu's click listener
	 * */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId())
		{
			case R.id.item_About:
			{
				// Constructing myDialog is enough to display it, because its constructor calls
				// show().
				new myDialog(this,R.layout.about_small_layout);      //show the about logo
				break;
			}
			case R.id.item_Exit:          //exit operation
			{
				// finish closes only this activity; the menu event is still passed on to super
				// afterwards.
				finish();
				break;
			}
		}
		return super.onOptionsItemSelected(item);
	}



	@Override
	public void onClick(View v) 
	{
		switch(v.getId()){
		case R.id.drumPlay_1:{
			// Example: tapping drumPlay_4 calls play(4,0); the first argument always equals the
			// button's number from 1 to 5, and the second is always 0.
			myDPlayer.play(1,0);
			break;
		}
		case R.id.drumPlay_2:{
			myDPlayer.play(2,0);
			break;
		}
		case R.id.drumPlay_3:{
			myDPlayer.play(3,0);
			break;
		}
		case R.id.drumPlay_4:{
			myDPlayer.play(4,0);
			break;
		}
		case R.id.drumPlay_5:{
			myDPlayer.play(5,0);
			break;
		}
		}
		
	}

	
}
