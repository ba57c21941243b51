/*
 * Shows the guitar scale searcher layout and offers the shared options menu, where About opens a
 * myDialog and Exit finishes the activity.
 */
package com.calnera.free.eoemusician.tools;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.mydialog.myDialog;

public class ScaleSearcher extends Activity {

	private MenuInflater menuInflater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guitarscalesearcher);
	}

	// ====================Menu===============
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.about_exit_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.item_About:
			new myDialog(this);
			break;
		case R.id.item_Exit:
			finish();
			break;
		}
		// The superclass result is returned after handling, even for the two handled items.
		return super.onOptionsItemSelected(item);
	}
}
