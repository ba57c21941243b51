/*
 * Top-level tab host with five tabs, each of which embeds its own activity. It also tracks which
 * tab is current, so the menu's Help dialog can show that tab's icon, title and text. A spinner
 * dialog is shown while the tabs are built and dismissed 5 seconds later by a Timer. Drawables and
 * strings are loaded before the tabs because the tab labels, icons and change checks all use those
 * fields.
 */
package com.calnera.free.eoemusician.main;

import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TabHost;

import com.calnera.free.eoemusician.funny.Funny;
import com.calnera.free.eoemusician.home.Home;
import com.calnera.free.eoemusician.musicpro.MusicPro;
import com.calnera.free.eoemusician.mydialog.myDialog;
import com.calnera.free.eoemusician.teach.Teach;
import com.calnera.free.eoemusician.tools.Tools;

import java.util.Timer;
import java.util.TimerTask;

public class eoeMusician extends TabActivity 
					  implements TabHost.OnTabChangeListener{
	/**
	 * Tab icons. icon holds the one for the current tab.
	 */
	private Drawable homeD, toolsD, funnyD, teachD, musicproD;
	private Drawable icon;
	/**
	 * Help titles per tab. aboutwhich is the title for the current tab.
	 */
	private String about, about_tools,
					about_funny,about_teaching,
					about_musicpro,aboutwhich;
	/**
	 * Help texts per tab. aboutwhich_info is the text for the current tab.
	 */
	private String about_info, about_tools_info,
					about_funny_info,about_teaching_info,
					about_musicpro_info,aboutwhich_info;
	/**
	 * Each tab's text serves as both its tag and its label, and onTabChanged matches on these same
	 * strings.
	 */
	private String Home,Tools,Funny,Teach,MusicPro;
	private ProgressDialog dialog;
	// Runs the delayed dismiss; onDestroy cancels it, so it never reaches a dialog whose window
	// is gone.
	private Timer dialogTimer = new Timer();
	TabHost myTabHost;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is shown before setup and its dismissal is scheduled afterwards.
        // ShowDialog(false) relies on the dialog field that this call sets.
        ShowDialog(true);
        initDrawable();
        initString();
        initTab();
        ShowDialog(false);
    }
    
    @Override
    protected void onDestroy() {
    	dialogTimer.cancel();
    	super.onDestroy();
    }
    
    private void ShowDialog(boolean show){
    	if(show){
    		dialog = new ProgressDialog(eoeMusician.this);
            dialog.setTitle(getResources().getString(R.string.wait));
            dialog.setIcon(R.drawable.logo);
            dialog.setMessage(getResources().getString(R.string.nowLoading));
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.show();
    	}else{
    		// Dismisses 5000 ms later on the Timer thread, whether or not setup finished sooner.
    		dialogTimer.schedule(new TimerTask(){
                @Override
                public void run() {     			
                	dialog.dismiss();
                }
                }, 5000);	
    	}    	
    }
        
    private void initDrawable(){
    	homeD = getResources().getDrawable(R.drawable.logo);
        toolsD = getResources().getDrawable(R.drawable.tab_tools);
        funnyD = getResources().getDrawable(R.drawable.tab_funny);
        teachD = getResources().getDrawable(R.drawable.tab_teaching);
        musicproD = getResources().getDrawable(R.drawable.tab_musicpro); 
        // The Home tab opens first, so Help starts with the Home icon.
        icon = homeD;
    }

    private void initString(){
    	//ABOUT
    	about = getResources().getString(R.string.About);
    	about_tools = getResources().getString(R.string.About_tools);
    	about_funny = getResources().getString(R.string.About_funny);
    	about_teaching = getResources().getString(R.string.About_teaching);
    	about_musicpro = getResources().getString(R.string.About_musicPro);
    	// These defaults match the Home tab, which is selected before any tab change occurs.
    	aboutwhich = about;
    	
    	about_info = getResources().getString(R.string.home_info);
    	about_tools_info = getResources().getString(R.string.tools_info);
    	about_funny_info = getResources().getString(R.string.funny_info);
    	about_teaching_info = getResources().getString(R.string.teaching_info);
    	about_musicpro_info = getResources().getString(R.string.musicpro_info);
    	aboutwhich_info = about_info;
    	
    	//TAB
    	Home = getResources().getString(R.string.Home);
    	Tools = getResources().getString(R.string.Tools);
    	Funny = getResources().getString(R.string.Funny);
    	Teach = getResources().getString(R.string.Teach);
    	MusicPro = getResources().getString(R.string.MusicPro);
    }
    
    private void initTab(){
    	
    	myTabHost = getTabHost();
    	myTabHost.addTab(myTabHost.newTabSpec(Home)
                .setIndicator(Home,homeD)
                .setContent(new Intent(eoeMusician.this, Home.class)));
    		
        myTabHost.addTab(myTabHost.newTabSpec(Tools)
                .setIndicator(Tools, toolsD)
                .setContent(new Intent(eoeMusician.this, Tools.class)));
    		
        myTabHost.addTab(myTabHost.newTabSpec(Funny)
                .setIndicator(Funny,funnyD)
                .setContent(new Intent(eoeMusician.this, Funny.class)));
    		
        myTabHost.addTab(myTabHost.newTabSpec(Teach)
                .setIndicator(Teach,teachD)
                .setContent(new Intent(eoeMusician.this, Teach.class)));
    		
        myTabHost.addTab(myTabHost.newTabSpec(MusicPro)
                .setIndicator(MusicPro,musicproD)
                .setContent(new Intent(eoeMusician.this, MusicPro.class)));
        // The listener is added after all five tabs, so onTabChanged does not run for the tabs
        // added here.
        myTabHost.setOnTabChangedListener(this);
    }
    
    @Override
    public void onTabChanged(String tabId) {  	
    	Log.d("EOE", "Tab Changed");
    	// The checks are separate ifs rather than else-ifs. If two tab labels had the same text,
    	// the later block would win. An unknown tabId leaves the previous Help content unchanged.
    	if(tabId.equals(Home)){  				
    		aboutwhich = about;
    		icon = homeD;
    		aboutwhich_info = about_info;
    	}
    	if(tabId.equals(Tools)){
    		aboutwhich = about_tools;
    		icon = toolsD;
    		aboutwhich_info = about_tools_info;
    	}
    	if(tabId.equals(Funny)){
    		aboutwhich = about_funny;
    		icon = funnyD;
    		aboutwhich_info = about_funny_info;
    	}
    	if(tabId.equals(Teach)){
    		aboutwhich = about_teaching;
    		icon = teachD;
    		aboutwhich_info = about_teaching_info;
    	}
    	if(tabId.equals(MusicPro)){
    		aboutwhich = about_musicpro;
    		icon = musicproD; 
    		aboutwhich_info = about_musicpro_info;
    	}
    }
    
    // MENU
    /*
     * 
     * creat the menu
     */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	/*
	 * set all the menu's source code here
	 * 
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()){
		
		case R.id.item_About:
			// About uses the one-argument dialog. Help passes in the current tab's icon, title and
			// text.
			new myDialog(eoeMusician.this);
			break;
			
		case R.id.item_Exit:
			finish();
			break;
			
		case R.id.item_Help:
			new myDialog(eoeMusician.this, icon, aboutwhich, aboutwhich_info);
			break;
			
		case R.id.item_MoreAPPs:
			//try to go to market first, then the webpage
			try {  
	            // Tries the store's market: URI first. If startActivity throws, for example
	            // because no app handles that scheme, the catch opens a web page instead.
	            String uri = "market://search?q=eoe";  
	            Intent itt = new Intent(Intent.ACTION_VIEW,  
	                      Uri.parse(uri));  
	            startActivity(itt);  
			} catch (Exception e) {  
			    String uri = "http://www.musicapps.example/works";  
			    Intent itt = new Intent(Intent.ACTION_VIEW,  
			                Uri.parse(uri));  
			    startActivity(itt);  
	        }
			break;
		}
		// Every item is handled above, and then the superclass result is returned.
		return super.onOptionsItemSelected(item);
	}
	
}
