/*
 * Hosts a Cocos2d-x game whose native code comes from the "game" library, and adds ads and
 * analytics around it. onCreate stores the instance in the static thiz, then builds a smart banner
 * at the bottom of the content frame and an interstitial, and starts loading both. The static
 * helpers reach the ads only through thiz, so they see nothing until onCreate has run. onStart and
 * onStop open and close a Flurry session, and onStop also sends a one-time home-screen shortcut
 * request.
 */
package com.fenveto.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MainActivity extends Cocos2dxActivity{
	static final String INTERSTITIAL_ADID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	static final String BANNER_ADID = "YOUR_BANNER_AD_UNIT_ID";
	static final String FLURRY_ID = "YOUR_FLURRY_API_KEY";
	
	final static String TAG = "cocos2d";
	/**
	 * Static handle used by the static ad helpers; it stays null until onCreate runs.
	 */
	public static MainActivity thiz = null;
	public AdView adview = null;
	public InterstitialAd interstitial = null;

	static {
        // Runs once, when the class first loads, so the native game code is in place before any
        // lifecycle method.
        System.loadLibrary("game");
    }
 
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the ads are built so the static helpers find the instance they read from.
		thiz = this;
		createBannerAD(BANNER_ADID);
		createInterstitialAD(INTERSTITIAL_ADID);	
	}
    
	@Override
	protected void onStart() {
	    super.onStart();
	    FlurryAgent.onStartSession(this, FLURRY_ID);
	}
	
	@Override
	protected void onStop() {
	   super.onStop();
	   FlurryAgent.onEndSession(this);
	   // Called on every stop, but the preference flag inside limits the broadcast to the first
	   // time.
	   addShortcut();
	}
	
    private void createBannerAD(String adid) {
        adview = new AdView(this);
        adview.setAdSize(AdSize.SMART_BANNER);
        adview.setAdUnitId(adid);
        // Pixel height of the smart banner for this device, kept in the static adHeight that
        // getADHeight returns.
        adHeight = adview.getAdSize().getHeightInPixels(this);
        // Pins the banner to the bottom centre of the content frame, where it is drawn over the
        // game view.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        adview.setLayoutParams(lp);
		FrameLayout framelayout = findViewById(android.R.id.content);
		framelayout.addView(adview);
		
		adview.setVisibility(View.VISIBLE);
		loadBannerAD();
    }

    private void createInterstitialAD(String adid) {
    	interstitial = new InterstitialAd(this);
    	interstitial.setAdUnitId(adid);
    	loadInterstitialAD();
	}
    
    /**
     * Sends a fresh request for each ad, reusing the views made in onCreate.
     */
    public void loadAD(){
    	loadBannerAD();
    	loadInterstitialAD();
    }
    
    private void loadBannerAD() {
        AdRequest request = new AdRequest.Builder()
        .build();
        adview.loadAd(request);
	}    
    
    public void loadInterstitialAD() {
        AdRequest request = new AdRequest.Builder()
        .build();
    	interstitial.loadAd(request);
	}    
    
    @Override
    protected void onDestroy() {
		super.onDestroy();	
		// Ends the whole process, including the native game state, once the activity is destroyed.
		android.os.Process.killProcess(android.os.Process.myPid());
    }
	
	private int getScreenWidth() {
		Display display = getWindowManager().getDefaultDisplay();                         
		return display.getWidth();  // deprecated
	}
	private int getScreenHeight() {
		Display display = getWindowManager().getDefaultDisplay();             
		return display.getHeight();  // deprecated
	}
	
	private int getDesnity(){
		return getResources().getDisplayMetrics().densityDpi;
	}
	
	private static String normalizeString(String string) {
	    // Maps null to "unknown" and returns any other string as it is, so "abc" stays "abc".
	    return (string == null) ? "unknown" : string;
	}
	
    private static void showInterstitialAD(){
    	if(thiz != null){
    		// The show call is posted to the UI thread, and isLoaded skips it while no ad has
    		// finished loading.
    		thiz.runOnUiThread(new Runnable(){
    			public void run(){
    				if( thiz.interstitial.isLoaded()){
    					thiz.interstitial.show();
    				}
    			}
    		});
    	}
    }
    
    private static boolean isInterstitialADReady(){
    	// Returns false before onCreate has run or while the interstitial is missing.
    	if(thiz!=null && thiz.interstitial!=null){
        	return thiz.interstitial.isLoaded();  
    	}
    	return false;
    }
    /**
     * Stays 0 until createBannerAD measures the banner.
     */
    private static int adHeight = 0;
    private static int getADHeight(){
    	return adHeight;
    }
    
    private void SetManufactuer(String manufactuer){
    	
    }
    
	private void SetModel(String model){
		
	}
	
	private void SetSdk(int sdk){
		
	}
	private void addShortcut()
	{
		// The "shortcut" flag in the private "app.xml" preferences is written before the
		// broadcast, so a later stop skips this block.
		if(!getSharedPreferences("app.xml", MODE_PRIVATE).getBoolean("shortcut", false)){
			Log.e(TAG,"add shortcut");
			getSharedPreferences("app.xml", MODE_PRIVATE).edit().putBoolean("shortcut", true).commit();
	        Context context = getApplicationContext();  
	        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");  
	        // 快捷方式的名称  
	        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, getResources().getString(  
	            R.string.app_name));  
	        shortcut.putExtra("duplicate", false); // 不允许重复创建  
	       
	        Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);  
	        // An explicit launch intent for this activity, opened when the shortcut is tapped.
	        shortcutIntent.setClass(context, MainActivity.class);
	       
	        // 快捷方式的动作  
	        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);  
	       
	        // 快捷方式的图标  
	        Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(  
	            MainActivity.this, R.drawable.icon);  
	        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);  
	        context.sendBroadcast(shortcut);  
		}
	} 
}
