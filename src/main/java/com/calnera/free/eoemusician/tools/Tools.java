/*
 * Lists five tools in a ListView and opens the matching activity when a row is tapped. initString
 * loads each tool's name and description, and initToolList builds one map per row keyed Icon,
 * Tool_Name and Tool_Info, bound through a SimpleAdapter. setListListener routes clicks and
 * selections back to this activity. Row position is the only link between a row and its screen, so
 * the order of rows in initToolList must match the switch cases in onItemClick and onItemSelected.
 */
package com.calnera.free.eoemusician.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.calnera.free.eoemusician.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// This class is only used to collect the tools
public class Tools extends Activity implements AdapterView.OnItemClickListener,
		AdapterView.OnItemSelectedListener {
	private ListView tool_list;
	private ArrayList<Map<String, Object>> arrayList;
	private Map<String, Object> map;
	private SimpleAdapter simpleAdapter;
	private String rhythmBeat, chordSearch, scaleSearch, guitarTuner,
			drumProGraphic;
	private String rhythmBeatInfo, chordSearchInfo, scaleSearchInfo,
			guitarTunerInfo, drumProGraphicInfo;
	private Intent rhythmBeatIntent, chordSearcherIntent, scaleSearcherIntent,
			guitarTunerIntent, drumProGraphicIntent;
	private String showTitle, showToast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tools_layout);
		initString();
		initToolList();
		setListListener();
	}

	private void initString() {
		rhythmBeat = getResources().getString(R.string.ERhythmbeat);
		chordSearch = getResources().getString(R.string.ChordSearch);
		scaleSearch = getResources().getString(R.string.ScaleSearch);
		guitarTuner = getResources().getString(R.string.GuitarTuner);
		drumProGraphic = getResources().getString(R.string.DrumProGraphic);

		rhythmBeatInfo = getResources().getString(R.string.ERhythmbeatInfo);
		chordSearchInfo = getResources().getString(R.string.ChordSearchInfo);
		scaleSearchInfo = getResources().getString(R.string.ScaleSearchInfo);
		guitarTunerInfo = getResources().getString(R.string.GuitarTunerInfo);
		drumProGraphicInfo = getResources().getString(
				R.string.DrumProGraphicInfo);
	}

	// set the options item for tools
	private void initToolList() {
		tool_list = (ListView) findViewById(R.id.tools_List);
		tool_list.setSelector(R.drawable.selector_back);
		arrayList = new ArrayList<Map<String, Object>>();

		// Each row needs its own new map; reusing one map would make every row show the last tool.
		map = new HashMap<String, Object>();
		map.put("Icon", R.drawable.list_rhythmbeat);
		map.put("Tool_Name", rhythmBeat);
		map.put("Tool_Info", rhythmBeatInfo);
		arrayList.add(map);

		map = new HashMap<String, Object>();
		map.put("Icon", R.drawable.list_chordsearch);
		map.put("Tool_Name", chordSearch);
		map.put("Tool_Info", chordSearchInfo);
		arrayList.add(map);

		map = new HashMap<String, Object>();
		map.put("Icon", R.drawable.list_scalesearch);
		map.put("Tool_Name", scaleSearch);
		map.put("Tool_Info", scaleSearchInfo);
		arrayList.add(map);

		map = new HashMap<String, Object>();
		map.put("Icon", R.drawable.list_guitartuner);
		map.put("Tool_Name", guitarTuner);
		map.put("Tool_Info", guitarTunerInfo);
		arrayList.add(map);

		map = new HashMap<String, Object>();
		map.put("Icon", R.drawable.list_drumpro);
		map.put("Tool_Name", drumProGraphic);
		map.put("Tool_Info", drumProGraphicInfo);
		arrayList.add(map);

		// The keys bind in order to the views: Icon to the image, Tool_Name to the title text and
		// Tool_Info to the description.
		simpleAdapter = new SimpleAdapter(this, arrayList,
				R.layout.option_item_tools, new String[] { "Icon", "Tool_Name",
						"Tool_Info" }, new int[] {
						R.id.ImageView_Option_tools,
						R.id.TextView_Option_tools,
						R.id.TextView_Option_toolsInfo });
		tool_list.setAdapter(simpleAdapter);
	}

	private void setListListener() {
		tool_list.setOnItemClickListener(this);
		// Selection fires when focus moves without a tap, and it only changes the title.
		tool_list.setOnItemSelectedListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		// Indexes 0 to 4 open RhythmBeaterTool, ChordsSearcher, ScaleSearcher, GuitarTuner and
		// DrumProGraphics. For example, tapping the third row (index 2) opens ScaleSearcher, then
		// sets the title and toasts its name.
		switch (index) {
		case 0:
			showToast = rhythmBeat;
			rhythmBeatIntent = new Intent();
			rhythmBeatIntent.setClass(this, RhythmBeaterTool.class);
			startActivity(rhythmBeatIntent);
			break;
		case 1:
			showToast = chordSearch;
			chordSearcherIntent = new Intent();
			chordSearcherIntent.setClass(this, ChordsSearcher.class);
			startActivity(chordSearcherIntent);
			break;
		case 2:
			showToast = scaleSearch;
			scaleSearcherIntent = new Intent();
			scaleSearcherIntent.setClass(this, ScaleSearcher.class);
			startActivity(scaleSearcherIntent);
			break;
		case 3:
			showToast = guitarTuner;
			guitarTunerIntent = new Intent();
			guitarTunerIntent.setClass(this, GuitarTuner.class);
			startActivity(guitarTunerIntent);
			break;
		case 4:
			showToast = drumProGraphic;
			drumProGraphicIntent = new Intent();
			drumProGraphicIntent.setClass(this, DrumProGraphics.class);
			startActivity(drumProGraphicIntent);
			break;
		default:
			// Reached only for an index outside 0 to 4, which the five rows do not produce.
			showToast = "Sorry,no this item!!";
			break;
		}
		setTitle(showToast);
		showToast(showToast);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int indexselect, long id) {
		switch (indexselect) {
		case 0:
			showTitle = rhythmBeat;
			break;
		case 1:
			showTitle = chordSearch;
			break;
		case 2:
			showTitle = scaleSearch;
			break;
		case 3:
			showTitle = guitarTuner;
			break;
		case 4:
			showTitle = drumProGraphic;
			break;
		default:
			break;
		}
		// An unmatched index leaves showTitle at its previous value, which is null before the
		// first selection.
		setTitle(showTitle);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		setTitle("Nothing is Selected!!");
	}

	private void showToast(String showToast) {
		// Shows the text as a long-duration toast.
		Toast.makeText(this, showToast, Toast.LENGTH_LONG).show();
	}
}
