/*
 * Builds a two-group expandable menu from string resources and routes child clicks: the first
 * group opens the guitar, bass or drum pad activity, and the second shows a purchase notice as a
 * toast. InitString loads every item label into fields first, and the labels are then handed to
 * ExpendList.initData once per root item, with the activity passed to the ExpendList constructor.
 * onChildClick decides only by group and child position, so its switch must stay in step with the
 * order of the initData calls and their child arrays.
 */
package com.calnera.free.eoemusician.musicpro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.calnera.free.eoemusician.main.ExpendList;
import com.calnera.free.eoemusician.main.R;

public class MusicPro extends Activity implements ExpandableListView.OnChildClickListener
{
	private ExpendList   myExpendList       =    null;                                //variable for ExpendList
	private Intent       GuitarProIntent    =    null;
	private Intent       BassProIntent      =    null;
	private Intent       DrumProIntent      =    null;
	// variable for item name
	private String Original  ,  E_Guitar  ,  Low_Bass  , Crazy_Drum;
	private String More_Original  , Dark_Metal  ,  Death_Soul;
	private String Fire_shout,Break_heart,Crash;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Must come before the initData calls; until it runs, every label field is still null.
		InitString();                                                                       //init the string in this activity
		myExpendList = new ExpendList(this);
		// onChildClick treats this root item as group 0 with E_Guitar, Low_Bass and Crazy_Drum as
		// children 0, 1 and 2, so reordering this array means changing that switch too.
		myExpendList.initData("RootItem",Original,
				"ChildItem", new String[]{E_Guitar, Low_Bass, Crazy_Drum},          //the first Root item
				null,                                                                                
				new String[]{Fire_shout,Break_heart,Crash},  3);
		myExpendList.initData("RootItem",More_Original,
				"ChildItem", new String[]{Dark_Metal},          //the second Root item
				null,                                                                                
				new String[]{Death_Soul},  3);
	}

	
   /*********************************functions for init*********************************/
	/*
	 * Init the Strings
	 * */
	private void InitString()
	{
		//Root item Name
		Original         = getResources().getString(R.string.Original);
		More_Original    = getResources().getString(R.string.More_Original);
		//child item Name
		E_Guitar         = getResources().getString(R.string.E_Guitar);
		Low_Bass         = getResources().getString(R.string.Low_Bass);
		Crazy_Drum       = getResources().getString(R.string.Crazy_Drum);
		
		Dark_Metal       = getResources().getString(R.string.Dark_Metal);
		//Child Grand Children item Name
		Fire_shout       = getResources().getString(R.string.Fire_shout);
		Break_heart      = getResources().getString(R.string.Break_heart);
		Crash            = getResources().getString(R.string.Crash);
                                       
		Death_Soul       = getResources().getString(R.string.Death_Soul);
	}
	/*
	 * function for ExpendList's child click listener
	 * */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,int groupPosition, int childPosition, long id) 
	{
		// Example: group 0 with child 1 starts BassPro; group 1 with child 0 only shows a long
		// toast; any other pair falls through and does nothing.
		switch(groupPosition)
		{
		case 0 :
			switch(childPosition)
			{
			case 0:
			{
				// A fresh Intent is built on every click and stored in the field, replacing
				// whatever the previous click left there.
				GuitarProIntent =   new Intent();
				GuitarProIntent.setClass(this, GuitarPro.class);
				startActivity(GuitarProIntent);
				break;
			}
			case 1 :
			{
				BassProIntent =   new Intent();
				BassProIntent.setClass(this, BassPro.class);
				startActivity(BassProIntent);
				break;	
			}
			case 2:
			{
				DrumProIntent =   new Intent();
				DrumProIntent.setClass(this, DrumPro.class);
				startActivity(DrumProIntent);
				break;	
			}
			}
			break;
		case 1 :
			switch(childPosition)
			{
			case 0:
			{
				Toast.makeText(this,getResources().getString(R.string.PleaseBuy),
						Toast.LENGTH_LONG).show();
				
				break;	
			}
			}
	         break;
	     default:
	    	 break;
		}
		// Returns false for every click, including those that started an activity.
		return false;
	}

}
