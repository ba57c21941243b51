/*
 * Full-screen help screen for the pro drum mode that plays a demo solo and two practice solos
 * through a HelpSounder. onCreate resets the shared static Tag, sets up the view, and shows a
 * non-cancelable progress dialog that a 500 ms Timer drives from Tag. It then builds the sounder
 * on a background thread. Each play button first asks the sounder to stop the other two clip ids
 * and then plays its own. The back button and the back menu item return RESULT_OK and finish.
 */
package com.calnera.free.eoemusician.help;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.calnera.free.eoemusician.help.sounder.HelpSounder;
import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.mydialog.myDialog;

import java.util.Timer;
import java.util.TimerTask;

public class ProDrumHelp extends Activity implements View.OnClickListener{

	private HelpSounder helpSounder;
	
	private ProgressDialog dialog;
	
	public static int Tag=0;
	
    private MenuInflater inflater;
    
    private Intent backIntent;
    
    private Button back;
    private Button playDemoSolo;
    private Button playSoloA;
    private Button playSoloB;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cleared before the dialog starts polling, so a 7 left by an earlier visit does not close
		// the new dialog on its first tick.
		Tag=0;
		InitView();
		ShowDialog();
		InitDrum();
	}
	
	private void InitDrum() {
   	   
		new Thread(new Runnable() {
        	public void run() {
            	// Runs off the UI thread, so helpSounder is null until this constructor returns.
            	helpSounder=new HelpSounder(ProDrumHelp.this);
        	}
    	}).start();
	}
    
	private void ShowDialog()               //显示进度条
	{
		dialog=new ProgressDialog(ProDrumHelp.this);
		dialog.setTitle(getResources().getString(R.string.wait));
		dialog.setIcon(R.drawable.logo);
		dialog.setMessage(getResources().getString(R.string.nowLoading));
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.setMax(7);
		dialog.setCancelable(false);
		dialog.show();
	    final Timer time=new Timer();
	    TimerTask task=new TimerTask(){

			@Override
			public void run() {
				// Reaching 7, the dialog's maximum, ends loading. Any other value, say 4, only
				// moves the bar to 4 of 7.
				if(Tag==7)
				{
				 dialog.dismiss();
				 // Cancels the Timer, which ends its thread too.
				 time.cancel();
				}
				else
				{
				dialog.setProgress(Tag);
				}
			}
	    };
	    time.schedule(task, 1, 500);
	}
	
	private void InitView()
	{
		HideStatusBar();
		setContentView(R.layout.prodrum_help);
		back=(Button)findViewById(R.id.proDrumhelpBack);
		back.setOnClickListener(this);
		playDemoSolo=(Button)findViewById(R.id.proDrumHelpPlaySolo);
		playDemoSolo.setOnClickListener(this);
		playSoloA=(Button)findViewById(R.id.help_PlaySoloA);
		playSoloA.setOnClickListener(this);
		playSoloB=(Button)findViewById(R.id.help_PlaySoloB);
		playSoloB.setOnClickListener(this);
	}

	@Override
	public void onClick(View bt) {
	switch (bt.getId()) {
	case R.id.proDrumhelpBack:
		Back();
	break;
	case R.id.proDrumHelpPlaySolo:
	    // Stops ids 1 and 2 before starting clip 3. Any exception from stopping is swallowed, so
	    // the play call below still runs.
	    try {
	    	helpSounder.stop(1);
	    	helpSounder.stop(2);
		}catch (Exception e) {
			//Do Nothing
		}
		helpSounder.play(3,0);
	break;
	case R.id.help_PlaySoloA:
		try {
			helpSounder.stop(2);
			helpSounder.stop(3);
		} catch (Exception e) {
			//Do Nothing
		}
	    // Solo A plays clip 1 after clips 2 and 3 are stopped, and solo B below plays clip 2 after
	    // clips 1 and 3 are stopped.
	    helpSounder.play(1,0);
	break;
	case R.id.help_PlaySoloB:
		try {
			helpSounder.stop(1);
			helpSounder.stop(3);
		} catch (Exception e) {
			//Do Nothing
		}
		helpSounder.play(2,0);
	break;
	default:
		break;
	}
	}
	
	private  void Back()                                    
	{
		// The result intent has no extras, so only RESULT_OK reaches the caller.
		backIntent=new Intent();                             
		setResult(RESULT_OK, backIntent);
		finish();
	}
	
	private void HideStatusBar()              
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		int flag=WindowManager.LayoutParams.FLAG_FULLSCREEN;          
		Window myWindow=this.getWindow();                             
		myWindow.setFlags(flag, flag);
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		inflater=getMenuInflater();                
		inflater.inflate(R.menu.about_back_menu, menu);               
		return super.onCreateOptionsMenu(menu);
	}



	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) 
        {
          case R.id.item_about:                //关于
        	new myDialog(this,R.layout.about_small_layout);                                             
         break;
          case R.id.item_back:                //返回
        	Back();
         break;
         default:
         break;
        }
        return super.onOptionsItemSelected(item);  
	}

}
