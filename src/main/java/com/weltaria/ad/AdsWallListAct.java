/*
 * An activity that builds a configured view screen showing the user's gold total in its title, a
 * panel for rating the app, share and market-comment actions, and navigation back to a game
 * activity. doInit copies the intent extras into a parameter map, adds a language-dependent view
 * name and passes the map to CvHelper. Once the view has loaded, initUI wires the left button and
 * sets the panel's visibility. The title's score is refreshed again on every resume. The COMMENT
 * shared preference links the actions: returning from the market stores a timestamp in it unless
 * it already reads REWARD, and REWARD hides the panel.
 */
package com.weltaria.ad;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.weltaria.common.UserApp;
import com.weltaria.common.ct.CtEnvHelper;
import com.weltaria.common.ct.CtUrlHelper;
import com.weltaria.common.ct.CvActivity;
import com.weltaria.common.ct.CvHelper;
import com.weltaria.common.utils.TypeUtil;
import com.weltaria.game.UserGameHelper;

import java.util.HashMap;
import java.util.Map;

public class  AdsWallListAct extends CvActivity {
	
	/**
	 * Sent to CvHelper as the strings "-1" and "1". Because they are put after the extras, they
	 * replace any extras with the same keys.
	 */
	private final int cvId    = -1;
	private final int itemId  = 1;
	private final String viewName = "adswalllist";
	private final String viewName_en = "adswalllist_en";

	static final String ADSWALL_NAME = "MYSCORE";
	
	final int COMMENT_RQCODE = 119;

	@Override
	public void doInit() {
		Map<String, String> parMap = new HashMap<String, String>();

		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			for (String key : bundle.keySet()) {
				// Each extra value is converted to a string so that the map can hold it whatever
				// its type.
				parMap.put(key, TypeUtil.ObjectToString(bundle.get(key)));
			}
		}
		
		cvHelper = new CvHelper();
		String extraParams = "";
		
		String lang = UserApp.getAppLanguage(this);
		if("zh_CN".equals(lang) || "zh_TW".equals(lang))
			extraParams += "&addparam=WMCV_ENNAME:" + viewName;
		else 
			extraParams += "&addparam=WMCV_ENNAME:" + viewName_en;
		
		// An incoming extraParams extra is appended after the view name rather than replacing it.
		// For example, zh_CN with the extra "&x=1" gives "&addparam=WMCV_ENNAME:adswalllist&x=1".
		if(parMap.get("extraParams") != null)
			extraParams += parMap.get("extraParams");
		parMap.put("extraParams", extraParams);
		
		parMap.put("cvId", Integer.toString(cvId));
		parMap.put("itemId", Integer.toString(itemId));		
		
		// 60000 ms, so cached data lasts one minute.
		cvHelper.cacheExpireTm = 60000;  //1分钟后过期
		CvHelper.initCvHelperParams(cvHelper, this, parMap); 
	}

	@Override
	public void afterDataLoaded() {
	}

	@Override
	public void afterCvLoaded() {
		this.initUI();
	}

	private void initUI() {
		baseHelper.init(this);
		
		// The left button goes to the game activity instead of performing the default action.
		baseHelper.left_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startGameAct();
			}
		});
		
		refreshScore();		
		
		// With the empty default, the panel is shown; only the exact value REWARD hides it.
		String comment = UserApp.curApp().getSharePrefParamValue("COMMENT", "");
		RelativeLayout layout_comment = findViewById(CtUrlHelper.getAndroidResourceIdOfURL("res://id/layout_comment"));
		if("REWARD".equals(comment))
			layout_comment.setVisibility(View.GONE);
		else 
			layout_comment.setVisibility(View.VISIBLE);
	}

	@Override
	public void doViewClick(View v) {	
		super.doViewClick(v);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		refreshScore();
	}
	
	void refreshScore(){
		//更新积分
		int myScore = UserGameHelper.getTotalUserGold();
		String title;
		String lang = UserApp.getAppLanguage(this);
		if("zh_CN".equals(lang) || "zh_TW".equals(lang))
			title = "金币: %d";
		else 
			title = "Gold: %d";
		// For example, an English locale with 250 gold gives "Gold: 250".
		baseHelper.title_view.setText(String.format(title, myScore));
	}

	@Override
	public void afterListItemViewLoaded(int position, View ItemView,
			ViewGroup parent, Map dataMap, String bandName) {

	}

	/**
	 * 当前项被点击
	 */
	@Override
	public void doListItemClick(int position, View v, Map dataMap){
		
	}
	
	public void shareApp(View v){
		UserGameHelper.shareApp();
	}

    public void commentApp(View v) {
        try {
            // Opens the market page for this app's own package. If launching fails, the exception
            // is caught and a hint dialog is shown instead.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ UserApp.curApp().getPackageName()));
            startActivityForResult(intent, COMMENT_RQCODE);
        } catch(Exception ex){
            UserApp.showMessage(this, CtUrlHelper.getAndroidResourceString(this, "hint"),
                    CtUrlHelper.getAndroidResourceString(this, "no_market_hint"));
        }
    }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result code is ignored, so any return from the market request records the current
		// time, unless REWARD has already been stored.
		if(COMMENT_RQCODE == requestCode){
			String comment = UserApp.curApp().getSharePrefParamValue("COMMENT", "");
			if(!"REWARD".equals(comment)){
				UserApp.curApp().setSharePrefParamValue("COMMENT", TypeUtil.getCurDateTimeStr());
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}		
	}
	
	@Override
	public void execBackKey() {
		// A view named backcmd takes priority. Without it, an empty helper stack sends the user to
		// the game and a non-empty one returns through checkReturn.
		View backView = CtEnvHelper.findViewOfCtName(this, "backcmd");
		if (backView != null)
			cvActUrlHelper.doViewClicked(backView);
		else {
			if (cvHelperStack.size() == 0) {
				startGameAct();
			} else {
				cvActUrlHelper.checkReturn();
			}
		}
	}
	
	void startGameAct() {
        try {
            String pkgname = UserApp.getAppPkgName(this);
            // The class is resolved by name from the app package plus ".GameAct". Any failure to
            // find or start it closes this activity.
            Class gameActClass = Class.forName(pkgname + ".GameAct");
            UserApp.startActivity(this, gameActClass, true, null);
        } catch (Exception ex) {
            ex.printStackTrace();
            finishAct();
        }
    }

}
