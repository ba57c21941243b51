/*
 * Builds the tutorial menu as a two-group expandable list and routes taps on its children. In the
 * first group, the two children open the beat and note tutorial activities. In the second group,
 * the only child shows a long toast. Titles are read from resources into fields before the list is
 * filled, because initData receives them as plain values.
 */
package com.calnera.free.eoemusician.teach;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.calnera.free.eoemusician.main.ExpendList;
import com.calnera.free.eoemusician.main.R;

/* 教程主界面 */
public class Teach extends Activity implements ExpandableListView.OnChildClickListener {
	private String Music_Knowledge;
	private String More;
	private String Beats;
	private String Tune;
	private String Gate;
	private String Rock_tune;
	private String Up_Knowledge;
	private String Begin;

	private Intent BeatIntent;
	private Intent NoteIntent;

	private ExpendList myExpendList;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the initData calls below; otherwise every title passed to them would
		// still be null.
		InitString();
		myExpendList = new ExpendList(this);
		// onChildClick treats group 0 as the Beats/Tune group and group 1 as the Up_Knowledge
		// group, so the order of these two calls must stay in step with it.
		myExpendList.initData("RootItem", Music_Knowledge, "ChildItem",
				new String[] { Beats, Tune }, null, new String[] { Gate,
						Rock_tune }, 2);
		myExpendList.initData("RootItem", More, "ChildItem",
				new String[] { Up_Knowledge }, null, new String[] { Begin }, 2);
	}

	private void InitString() {
		Music_Knowledge = getResources().getString(R.string.Music_Knowledge);
		Beats = getResources().getString(R.string.Beat);
		Tune = getResources().getString(R.string.Tunes);
		Gate = getResources().getString(R.string.Gate);
		Rock_tune = getResources().getString(R.string.Rock_tune);
		More = getResources().getString(R.string.More);
		Up_Knowledge = getResources().getString(R.string.Up_Knowledge);
		Begin = getResources().getString(R.string.Begin);
	}

	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// Example: tapping the second child of the first group (group 0, child 1) starts
		// NoteTeach. Positions with no case, such as child 1 of group 1, do nothing.
		switch (groupPosition) {
		case 0:
			switch (childPosition) {
			case 0:
				BeatIntent = new Intent();
				BeatIntent.setClass(this, BeatTeach.class);
				this.startActivity(BeatIntent);
				break;
			case 1:
				NoteIntent = new Intent();
				NoteIntent.setClass(this, NoteTeach.class);
				this.startActivity(NoteIntent);
				break;
			}
			break;
		case 1:
			switch (childPosition) {
			case 0:
				Toast.makeText(this,
						getResources().getString(R.string.PleaseBuy),
						Toast.LENGTH_LONG).show();
				break;
			}
			break;
		}
		// Returns false for every tap, including handled ones, so the click is reported as not
		// consumed.
		return false;
	}
}
