/*
 * Shows a screen and, when start is called, opens SplashActivity.
 */
package com.cydador.dexparser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cydador.dexparser.activity.SplashActivity;
import com.gw.listen.free.R;

/**
 * 例子
 * 
 *
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The Activity superclass must run its onCreate first, or Android throws an exception.
		super.onCreate(savedInstanceState);
		setContentView(R.array.group_names);
	}

	//跳转到Spash页面
	public void start(View v){
		// Explicit intent, so only SplashActivity launches, and this activity stays underneath it.
		startActivity(new Intent(this, SplashActivity.class));
	}
	
}
