/*
 * Builds an AlertDialog and shows it immediately from inside its constructor, so callers only need
 * to construct it. Two constructors inflate a layout, either the fixed toast layout or one given
 * by id, and pass it to InitShow, which sets it as the dialog view, adds an OK button, shows the
 * dialog and starts the logo animation. The third constructor shows a plain title, icon and
 * message instead.
 */
package com.calnera.free.eoemusician.mydialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calnera.free.eoemusician.main.R;

public class myDialog extends AlertDialog.Builder
{
	
	//=====================variable for handling  the about_Dialog========================
	private LinearLayout 	     layout      =  null;                     //the Dialog view
    private ImageView            about_Logo  =  null;
   

    private LayoutInflater       inflater    =  null;
    private Animation            aboutLogoAnim; 
    
	public myDialog(final Context context) 
	{
		super(context);
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = (LinearLayout)inflater.inflate(R.layout.toast_layout ,null);
		InitShow(context);
	}
	public myDialog(final Context context,int layoutID) 
	{
		super(context);
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The inflated layout's root must be a LinearLayout, and InitShow also needs an ImageView
		// with id about_Logo inside it.
		layout = (LinearLayout)inflater.inflate(layoutID ,null);
		
		InitShow(context);
	}
	
	public myDialog(Context context, Drawable icon,String title, String message) 
	{
		super(context);
		setTitle(title);
        setIcon(icon);
		setMessage(message);
		// for button 
		  setPositiveButton("OK", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		// show the dialog
		show();

	}
	
	
	
	private void InitShow(Context context)
	{
		
		about_Logo =(ImageView)layout.findViewById(R.id.about_Logo);
		aboutLogoAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_logo);
		setView(layout);
		setPositiveButton("OK", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		show();
		// The animation starts only after show(), once the inflated layout is part of the
		// displayed dialog.
		about_Logo.startAnimation(aboutLogoAnim);
	}

}
