/*
 * Static full-screen help page for the piano with a single back button. That button and the back
 * menu item both call Back, which sets RESULT_OK and finishes, and the about menu item opens a
 * myDialog.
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

import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.mydialog.myDialog;

public class PianoHelp extends Activity implements View.OnClickListener {

	private MenuInflater inflater;

	private Intent backIntent;

	private Button back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		InitView();
	}

	private void InitView() {
		// Called before setContentView because requestWindowFeature is rejected once content
		// exists.
		HideStatusBar();
		setContentView(R.layout.piano_help);
		back = (Button) findViewById(R.id.piano_help_Back);
		back.setOnClickListener(this);
	}

	private void Back() {
		backIntent = new Intent();
		setResult(RESULT_OK, backIntent);
		finish();
	}

	private void HideStatusBar() // 隐藏状态栏
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		Window myWindow = this.getWindow();
		myWindow.setFlags(flag, flag);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		inflater = getMenuInflater();
		inflater.inflate(R.menu.about_back_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.item_about: // 关于
			// Built from this activity with no layout argument, unlike the two drum help screens
			// that pass the small about layout.
			new myDialog(PianoHelp.this);
			break;
		case R.id.item_back: // 返回
			Back();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		// Only the back button has this listener, so any click that arrives here closes the
		// screen.
		Back();
	}

}
