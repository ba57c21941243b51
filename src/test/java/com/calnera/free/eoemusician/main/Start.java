/*
 * Runs as a single test that drives the app's real launch path instead of a fixed activity class.
 * The launch intent comes from the package manager, the tab list from the shadow's private field,
 * and the Home screen from the first tab's own intent. Native graphics mode lets drawing the decor
 * view produce real pixels for the PNG.
 */
package com.calnera.free.eoemusician.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TabHost;

import com.calnera.free.eoemusician.Screens;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's start under Robolectric (not one of the tests; run it with the README's command):
 * launches the manifest's launcher activity, prints its tabs, starts the Home tab's activity
 * from that tab's own intent and saves that screen as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The cast assumes the launcher activity is a TabActivity; any other class fails here with
		// ClassCastException.
		TabActivity main = (TabActivity) Screens.start(launch);
		System.out.println("Started " + main.getClass().getName());

		TabHost tabs = main.getTabHost();
		ShadowTabHost shadowTabs = shadowOf(tabs);
		// ShadowTabHost keeps the added specs in a private field named tabSpecs, so reflection is
		// the only way to list them; index 0 below is taken as the Home tab.
		List<TabHost.TabSpec> specs = ReflectionHelpers.getField(shadowTabs, "tabSpecs");
		for (TabHost.TabSpec spec : specs) {
			System.out.println("Tab " + shadowOf(spec).getIndicatorLabel() + " -> "
					+ shadowOf(spec).getContentAsIntent().getComponent().getClassName());
		}

		Intent homeIntent = shadowOf(specs.get(0)).getContentAsIntent();
		Activity home = Screens.start(homeIntent);
		View root = home.getWindow().getDecorView();
		// The bitmap takes the decor view's size after start; a zero width or height would make
		// createBitmap throw.
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		// The target directory must already exist, because FileOutputStream does not create it;
		// quality 100 has no effect for PNG, which is lossless.
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Opened " + home.getClass().getName() + ", saved target/home.png");
	}
}
