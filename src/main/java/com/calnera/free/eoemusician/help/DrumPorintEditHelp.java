/*
 * Full-screen help screen for the drum point editor that plays three sample solos through a
 * DrumPointHelpSounder. onCreate builds the view first and then the sounder on the UI thread. Each
 * button click goes through onClick, which sends clip ids 1 to 3 to play, while the exit button
 * closes the screen. The exit button and the back menu item both end in Back, which returns
 * RESULT_OK to the caller.
 */
package com.calnera.free.eoemusician.help;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.calnera.free.eoemusician.help.sounder.DrumPointHelpSounder;
import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.mydialog.myDialog;

public class DrumPorintEditHelp extends Activity implements View.OnClickListener{
	private Intent backIntent;                   
	
	private DrumPointHelpSounder drumPointHelpSounder;

	private MenuInflater inflater;             
	
	private Button back;                        

	private Button Play_soloA; 
	private Button Play_soloB;
	private Button Play_soloC;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		InitView();
		InitHelpSounder();
	}
	
	
	
	private void InitHelpSounder()
	{
		// Built on the UI thread during onCreate, so it is already set before any click can reach
		// onClick.
		drumPointHelpSounder=new DrumPointHelpSounder(this);
	}
	
	
	private void InitView()
	{
		// Must come before setContentView, since requestWindowFeature throws once content has been
		// added.
		HideStatusBar();
		setContentView(R.layout.drumpointeditor_help_layout);
		back=(Button)findViewById(R.id.help_Exit);
		back.setOnClickListener(this);
		
		Play_soloA=(Button)findViewById(R.id.drumpoint_pro_play_soloa);
		Play_soloA.setOnClickListener(this);
		Play_soloB=(Button)findViewById(R.id.drumpoint_pro_play_solob);
		Play_soloB.setOnClickListener(this);
		Play_soloC=(Button)findViewById(R.id.drumpoint_pro_play_soloc);
		Play_soloC.setOnClickListener(this);
		
	}
	
	private void HideStatusBar()                 
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		int flag=WindowManager.LayoutParams.FLAG_FULLSCREEN;          
		Window myWindow=this.getWindow();                             
		myWindow.setFlags(flag, flag);
		
	}
	
	
	private  void Back()                                     
	{
		backIntent=new Intent();                            
		// The result intent carries no extras, so callers see only RESULT_OK.
		setResult(RESULT_OK, backIntent);
		finish();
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
        // Handled and unhandled items alike fall through to the base class result.
        return super.onOptionsItemSelected(item);  
	}

	@Override
	public void onClick(View bt) {
	switch (bt.getId()) {
	case R.id.help_Exit:
		Back();
	break;
	case R.id.drumpoint_pro_play_soloa:
		// Solo A, B and C map to clip ids 1, 2 and 3, and the second argument is 0 in every call
		// here.
		drumPointHelpSounder.play(1,0);
	break;
	case R.id.drumpoint_pro_play_solob:
	    drumPointHelpSounder.play(2,0);
	break;
	case R.id.drumpoint_pro_play_soloc:
		drumPointHelpSounder.play(3,0);
	break;
	default:
		break;
	}
	}
}
