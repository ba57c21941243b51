/*
 * Builds an expandable list in code and installs it as the content view of the activity passed in.
 * initData creates a fresh ExpandableListView, adds one group and its children to the backing
 * lists, then builds a SimpleExpandableListAdapter over those lists. The group and child lists
 * live for the object's lifetime, so each initData call adds one more group. The context must be
 * an Activity that implements OnChildClickListener.
 */
package com.calnera.free.eoemusician.main;

import android.app.Activity;
import android.content.Context;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.SimpleExpandableListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpendList{
	Context context; 
	private ExpandableListView EListView;
	private List<Map<String, Object>> rootList;
	private Map<String, Object> rootMap;
	private ExpandableListAdapter mAdapter;
	
    /**
     * Holds one child list per group, in the same order as rootList. The adapter pairs entry i of
     * rootList with entry i of this list.
     */
    private List<List<Map<String, Object>>> BigListmap;
    private List<Map<String, Object>> childList;
    private Map<String, Object> childMap;
    private LinearLayout linearLayout;
    private LinearLayout.LayoutParams layoutParams;
    /**
     * FILL_PARENT is used for both width and height, which is why initView suppresses the
     * deprecation warning.
     */
    private int FP = LinearLayout.LayoutParams.FILL_PARENT;
    private int ShowTextID, ShowInfoID;
    
	public ExpendList(Context context){
		this.context = context;
		BigListmap = new ArrayList<List<Map<String, Object>>>();
		rootList = new ArrayList<Map<String,Object>>();
	}
	
	/*
	 * Initial the customer ExpandableListAdapter
	 */
	private void setAdapter(String ItemName , String Name ,int ItemLayoutID){
		// Layout codes 1, 2 and 3 pick a child row layout and its two text views. Any other value
		// passes through unchanged as the layout ID, and the text view IDs keep their values from
		// the previous call, or 0 on the first call.
		switch(ItemLayoutID){
		case 1:
			ItemLayoutID = R.layout.option_item_funny; 
			ShowTextID = R.id.TextView_Option_funny;
			ShowInfoID = R.id.TextView_Option_info;
			break; 
		case 2:
			ItemLayoutID = R.layout.option_item_teaching;
			ShowTextID = R.id.TextView_Option_teaching;
			ShowInfoID = R.id.TextView_Option_teachinfo;
			break; 
		case 3:
			ItemLayoutID = R.layout.option_item_musicpro;
			ShowTextID = R.id.TextView_Option_musicpro;
			ShowInfoID = R.id.TextView_Option_musicproInfo;
			break;
		}
		// Group rows read the rootSign key into TextView_Option_list. Child rows read the
		// childSign key and "Info" into ShowTextID and ShowInfoID.
		mAdapter = new SimpleExpandableListAdapter(context, rootList, R.layout.option_item_list, 
				new String[]{ItemName},new int[]{R.id.TextView_Option_list},
				BigListmap, ItemLayoutID,  
				new String[]{Name, "Info"}, new int[]{ShowTextID, ShowInfoID});
		EListView.setAdapter(mAdapter);
		// Throws ClassCastException unless the context implements OnChildClickListener.
		EListView.setOnChildClickListener((ExpandableListView.OnChildClickListener)context);
		EListView.setSelector(R.drawable.selector_back);
	}
	
	public void initData(String rootSign , String rootName ,
						 String childSign , String[] childName ,int[] IconID, String[] info,
						 int layoutID){
		// Order matters: the view must exist before setAdapter attaches to it, and the lists must
		// be filled before the adapter is built over them.
		initView();
		addItemAndChild(rootSign, rootName, childSign, childName, IconID,info);
		setAdapter(rootSign, childSign,layoutID);
		
	}

	private void addItemAndChild(String rootSign , String rootName,
								 String childSign , String[] childName,int[] IconID, String[] info){
		childList = new ArrayList<Map<String, Object>>();	
		rootMap = new HashMap<String, Object>();
		rootMap.put(rootSign, rootName);
		rootList.add(rootMap);
		// info needs at least as many entries as childName, or this loop throws
		// ArrayIndexOutOfBoundsException. For example, childSign "c", names {"Guitar","Drum"} and
		// info {"i1","i2"} yield [{c=Guitar, Info=i1}, {c=Drum, Info=i2}].
		for(int i = 0; i < childName.length ; i++){
			childMap = new HashMap<String, Object>();
			childMap.put(childSign, childName[i]);
			childMap.put("Info", info[i]);
			childList.add(childMap);
		}
		// Appended in step with rootList so the group and child indices stay aligned.
		BigListmap.add(childList);
	}	
	
	@SuppressWarnings("deprecation")
	private void initView(){
        linearLayout = new LinearLayout(context);  
  
        linearLayout.setOrientation(LinearLayout.VERTICAL);  
        layoutParams = new LinearLayout.LayoutParams(FP , FP);  
        
        linearLayout.setBackgroundResource(R.drawable.bg_metalx);
        
        EListView = new ExpandableListView(context);  
        linearLayout.addView(EListView, layoutParams);  
        ((Activity) context).setContentView(linearLayout);  
	}

}
