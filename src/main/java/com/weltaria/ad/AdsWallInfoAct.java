/*
 * Base screen for an ad wall: doInit shows the adswallinfo layout through CvHelper, whose
 * afterCvLoaded step binds the title bar and calls the initAdsWall hook. Subclasses open the wall
 * and set addScore, which doUpdateScoreBack adds to the stored gold. Each resume shows the stored
 * total; title_view is bound during onCreate, before the first resume.
 */
package com.weltaria.ad;

import android.view.View;

import com.weltaria.common.*;
import com.weltaria.common.ct.*;
import com.weltaria.game.UserGameHelper;

import java.util.Collections;

public abstract class AdsWallInfoAct extends CvActivity {

	protected boolean bAdsWallReady, isOpenAdsWall;
	protected int addScore;

	@Override
	public void doInit() {
		cvHelper = new CvHelper();
		CvHelper.initCvHelperParams(cvHelper, this, Collections.singletonMap("extraParams", "&addparam=WMCV_ENNAME:adswallinfo"));
	}

	@Override
	public void afterCvLoaded() {
		baseHelper.init(this);
		initAdsWall();
	}

	protected void initAdsWall() {
	}

	protected void initAdsWallError(Throwable ex) {
		BaseActivityHelper.reportError(this, "" + ex);
		UserApp.showToast("积分墙初始化失败，请稍后重试");
		finishAct();
	}

	protected abstract void doOpenAdsWall();

	public void openAdsWall(View v) {
		doOpenAdsWall();
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshScore();
	}

	protected synchronized void refreshScore() {
		showGold();
	}

	protected void doUpdateScoreBack() {
		UserGameHelper.addUserGold(addScore);
		showGold();
	}

	private void showGold() {
		baseHelper.title_view.setText("金币: " + UserGameHelper.getTotalUserGold());
	}
}
