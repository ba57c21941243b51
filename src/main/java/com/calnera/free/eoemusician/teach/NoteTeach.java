/*
 * Shows the note tutorial layout and offers an options menu whose About item opens myDialog and
 * whose Exit item finishes the activity.
 */
package com.calnera.free.eoemusician.teach;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.mydialog.myDialog;

/* 音符教程 */

public class NoteTeach extends Activity {
	private MenuInflater menuInflater;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.noteteach_layout);
		
	}

	/**
	 * The inflater is fetched each time the menu is built and kept in the field.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.about_exit_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Unknown item ids do nothing, and every item, handled or not, returns the superclass result
	 * rather than true.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.item_About:
			new myDialog(this);
			break;
		case R.id.item_Exit:
			this.finish();
			break;

		}
		return super.onOptionsItemSelected(item);
	}
}
