/*
 * Base screen whose onCreate calls the doInit hook, which subclasses override to load a layout
 * through CvHelper; the other hooks are empty. View clicks and back go to CtUrlHelper, which pops
 * cvHelperStack or finishes.
 */
package com.weltaria.common.ct;

import android.app.Activity;
import android.os.Bundle;
import android.view.*;

import com.weltaria.common.BaseActivityHelper;

import java.util.*;

public abstract class CvActivity extends Activity {

	public CvHelper cvHelper;
	public BaseActivityHelper baseHelper = new BaseActivityHelper();
	public CtUrlHelper cvActUrlHelper = new CtUrlHelper(this);
	public Stack<CvHelper> cvHelperStack = new Stack<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		doInit();
	}

	public void doInit() {
	}

	public void afterCvLoaded() {
	}

	public void afterDataLoaded() {
	}

	public void afterListItemViewLoaded(int position, View ItemView, ViewGroup parent, Map dataMap, String bandName) {
	}

	public void doListItemClick(int position, View v, Map dataMap) {
	}

	public void doViewClick(View v) {
		cvActUrlHelper.doViewClicked(v);
	}

	@Override
	public void onBackPressed() {
		// super is not called, so back finishes only through checkReturn when the stack is empty.
		execBackKey();
	}

	public void execBackKey() {
		cvActUrlHelper.checkReturn();
	}

	public void finishAct() {
		finish();
	}
}
