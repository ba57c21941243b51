/*
 * Builds the launcher list for the instruments. InitString reads the labels. Three initData calls
 * then give ExpendList a drum group with three children, a guitar group and a piano group, and
 * each child has its info line. onChildClick maps the tapped group and child positions to an
 * activity class and starts that activity.
 */
package com.calnera.free.eoemusician.funny;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.calnera.free.eoemusician.main.ExpendList;
import com.calnera.free.eoemusician.main.R;

/* 娱乐主界面: the instruments to play, in an expandable list */
public class Funny extends Activity implements ExpandableListView.OnChildClickListener {
	/**
	 * Labels and info lines that InitString reads from resources; nothing changes them afterwards.
	 */
	private String Drum, crazingDrum, crazyGDrum, myDrumPoint;
	private String crazingDrumInfo, crazyGDrumInfo, myDrumPointInfo;
	private String Guitar, GuitarBar, GuitarBarInfo;
	private String Piano, PianoString, PianoStringInfo;

	private ExpendList myExpendList;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The strings must be read before initData; groups get positions 0, 1 and 2 in call
		// order, which onChildClick switches on.
		InitString();
		myExpendList = new ExpendList(this);
		myExpendList.initData("RootItem", Drum, "ChildItem",
				new String[] { crazingDrum, crazyGDrum, myDrumPoint }, null,
				new String[] { crazingDrumInfo, crazyGDrumInfo, myDrumPointInfo }, 1);
		myExpendList.initData("RootItem", Guitar, "ChildItem",
				new String[] { GuitarBar }, null, new String[] { GuitarBarInfo }, 1);
		myExpendList.initData("RootItem", Piano, "ChildItem",
				new String[] { PianoString }, null, new String[] { PianoStringInfo }, 1);
	}

	private void InitString() {
		Drum = getResources().getString(R.string.Drum);
		crazingDrum = getResources().getString(R.string.crazingDrum);
		crazingDrumInfo = getResources().getString(R.string.crazingDrumInfo);
		crazyGDrum = getResources().getString(R.string.crazyGDrum);
		crazyGDrumInfo = getResources().getString(R.string.crazyGDrumInfo);
		myDrumPoint = getResources().getString(R.string.myDrumPoint);
		myDrumPointInfo = getResources().getString(R.string.myDrumPointInfo);
		Guitar = getResources().getString(R.string.Guitar);
		GuitarBar = getResources().getString(R.string.GuitarBar);
		GuitarBarInfo = getResources().getString(R.string.GuitarBarInfo);
		Piano = getResources().getString(R.string.Piano);
		PianoString = getResources().getString(R.string.PianoString);
		PianoStringInfo = getResources().getString(R.string.PianoStringInfo);
	}

	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// Stays null for a position the switch does not list, so nothing starts.
		Class<?> screen = null;
		switch (groupPosition) {
		case 0:
			switch (childPosition) {
			case 0:
				screen = ProfessionalDrum.class;
				break;
			case 1:
				screen = GravityDrum.class;
				break;
			case 2:
				screen = DrumPoint.class;
				break;
			}
			break;
		// The guitar and piano groups have one child each, so childPosition is not checked for
		// them.
		case 1:
			screen = GuitarPlayer.class;
			break;
		case 2:
			screen = PianoBar.class;
			break;
		}
		if (screen != null) {
			startActivity(new Intent(this, screen));
		}
		// Returning false reports the click as not consumed.
		return false;
	}
}
