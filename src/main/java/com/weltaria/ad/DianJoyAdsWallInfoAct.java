/*
 * A subclass of AdsWallInfoAct that runs an offer wall through Uovlog and handles its two callback
 * interfaces. Setup happens once, guarded by bAdsWallReady, and catches Throwable so that missing
 * classes go to initAdsWallError. refreshScore asks for the remote total. gTMS stores that total
 * in addScore and spends all of it remotely, and sMS then credits it locally through
 * doUpdateScoreBack. A failure at either step shows a toast and closes the activity.
 */
package com.weltaria.ad;

import com.drarovan.GTMListener;
import com.drarovan.SMListener;
import com.drarovan.Uovlog;
import com.weltaria.common.BaseActivityHelper;
import com.weltaria.common.UserApp;

public class DianJoyAdsWallInfoAct extends AdsWallInfoAct implements
		GTMListener, SMListener {
	
	@Override
	protected void initAdsWall() {
		// Once setup succeeds, later calls do nothing.
		if(!bAdsWallReady){
		try {//避免出现由于类丢失，无法运行
			super.initAdsWall();
			Uovlog.initGoogleContext(this, AdsConstant.DianJoyAdsWallId);			
			Uovlog.setCustomActivity("com.drarovan.UovlogNativeActivity");
			Uovlog.setCustomService("com.drarovan.UovlogNativeService");	
			bAdsWallReady = true;
		} catch (Throwable ex) {
			initAdsWallError(ex);
		}
		}
	}

	@Override
	protected void doOpenAdsWall() {
		try{
			Uovlog.showOffers(this);
			// This is set only when showOffers did not throw. It decides whether the score
			// callbacks close the activity.
			isOpenAdsWall = true;
		}catch (Throwable ex) {	
			ex.printStackTrace();
			UserApp.showToastInThread(this, "无法启动应用列表，请退出，稍后重试", false);
			finishAct();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected synchronized void refreshScore() {
		super.refreshScore();
		// The remote query runs only after setup. The progress dialog it opens is closed in gTMS
		// or gTMF.
		if(bAdsWallReady){
			baseHelper.showProcessDlg("正在刷新..");
			Uovlog.getTotalMoney(this, this);
		}
	}

	@Override
	public void sMF(String errorMsg) {
		UserApp.showToast("获取积分出错，请稍后重试");
		finishAct();
	}

	@Override
	public void sMS(long score) {
		UserApp.LogD("点乐扣分成功:"+score);
		doUpdateScoreBack();
		if(isOpenAdsWall) finishAct(); //直接退出
	}

	@Override
	public void gTMF(String errorMsg) {
		baseHelper.closeProcessDlg();
		UserApp.showToastInThread(this, "获取积分出错，请稍后重试", false);
		finishAct();
	}

	@Override
	public void gTMS(String orderId,long score) {
		baseHelper.closeProcessDlg();
		
		// The score is truncated to int. The same amount is spent remotely, and the local gold is
		// credited once that succeeds (sMS). For example, 30 spends 30 and credits 30.
		if ((int)score > 0) {
			try{
				addScore = (int)score;
				Uovlog.spendMoney(this, (int)score, this); //dianjoy
			}catch(Throwable e){
				e.printStackTrace();
				BaseActivityHelper.reportError(this, e.getMessage());
				UserApp.showToastInThread(this, "获取积分出错,请稍后重试", false);
				finishAct();
			}
		} else {
			// A total of zero or less spends nothing and credits nothing.
			if(isOpenAdsWall) finishAct(); //直接退出
		}
	}	
}
