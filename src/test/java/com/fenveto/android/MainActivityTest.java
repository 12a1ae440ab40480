/*
 * Runs MainActivity under Robolectric and checks the banner layout, the screen and ad facts the
 * native game reads, the ad and analytics behaviour, process shutdown and the one-time shortcut
 * request. Static methods are reached through reflection with a null target, and they depend on
 * MainActivity.thiz, so most tests call start() first to create an activity. The results come from
 * the ad, analytics and engine classes under stubs.
 */
package com.fenveto.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.view.Gravity;
import android.widget.FrameLayout;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/** Calls a private method as the native game does through JNI. */
	private static Object call(Object target, String name) throws Exception {
		// Only zero-argument methods are found, and a null target works only for static ones; int
		// and boolean results come back boxed.
		Method method = MainActivity.class.getDeclaredMethod(name);
		method.setAccessible(true);
		return method.invoke(target);
	}

	private static ActivityController<MainActivity> start() {
		// setup() runs create, start, resume and makes the activity visible, so views are laid out
		// before the asserts.
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	@Test
	public void launchLaysBannerAtBottomOverGameView() {
		MainActivity activity = start().get();
		FrameLayout content = activity.findViewById(android.R.id.content);
		// Child 0 is the game view set in Cocos2dxActivity.onCreate, and child 1 is the banner
		// added later, so the banner draws on top.
		assertEquals(2, content.getChildCount());
		assertSame(activity.adview, content.getChildAt(1));
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) activity.adview.getLayoutParams()).gravity);
		// Equal bottoms mean the banner touches the bottom edge of the content area.
		assertEquals(content.getHeight(), activity.adview.getBottom());
		assertSame(activity, MainActivity.thiz);
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void screenFactsAreTheDisplays() throws Exception {
		MainActivity activity = start().get();
		// At xhdpi the density is 2, so 360dp by 640dp gives 720 by 1280 pixels and 320 dpi.
		assertEquals(720, call(activity, "getScreenWidth"));
		assertEquals(1280, call(activity, "getScreenHeight"));
		assertEquals(320, call(activity, "getDesnity"));
	}

	@Test
	public void destroyEndsTheProcess() {
		start().destroy();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void adHeightIsTheSmartBannersForTheScreen() throws Exception {
		RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
		start();
		// xhdpi: 1280 px / 2 = 640dp of height, which is at most 720, so the stub gives 50dp * 2 =
		// 100 px.
		assertEquals(100, call(null, "getADHeight"));
		RuntimeEnvironment.setQualifiers("w1024dp-h768dp-mdpi");
		// A new activity is needed because the qualifiers changed.
		start();
		// mdpi: 768dp is over 720, so the height is 90dp * 1 = 90 px.
		assertEquals(90, call(null, "getADHeight"));
	}

	@Test
	public void interstitialIsReadyOnceAnActivityLoadedIt() throws Exception {
		// Clears any activity left by an earlier test, so no interstitial can exist.
		MainActivity.thiz = null;
		assertEquals(false, call(null, "isInterstitialADReady"));
		start();
		assertEquals(true, call(null, "isInterstitialADReady"));
	}

	@Test
	public void showInterstitialShowsALoadedAdOnce() throws Exception {
		start();
		call(null, "showInterstitialAD");
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The stub's show() clears the loaded flag.
		assertEquals(false, call(null, "isInterstitialADReady"));
		call(null, "showInterstitialAD");
		// The second call finds no loaded ad, so no second dialog opens.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void loadAdLoadsANewInterstitialAfterOneShown() throws Exception {
		MainActivity activity = start().get();
		call(null, "showInterstitialAD");
		activity.loadAD();
		assertEquals(true, call(null, "isInterstitialADReady"));
	}

	@Test
	public void analyticsSessionRunsFromStartToStop() {
		ActivityController<MainActivity> controller = start();
		assertEquals("session start: " + MainActivity.FLURRY_ID, ShadowLog.getLogsForTag("FlurryAgent").get(0).msg);
		// Pausing and then stopping must end the session as the second log entry.
		controller.pause().stop();
		assertEquals("session end", ShadowLog.getLogsForTag("FlurryAgent").get(1).msg);
	}

	@Test
	public void firstStopAloneAsksForAShortcut() {
		// The activity stops twice, but only one broadcast may appear.
		start().pause().stop().restart().stop();
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals(1, sent.size());
		Intent shortcut = sent.get(0);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertEquals("Game", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		// The default is true, so the extra must be present and false.
		assertFalse(shortcut.getBooleanExtra("duplicate", true));
		Intent.ShortcutIconResource icon = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
		assertEquals("com.fenveto.android:drawable/icon", icon.resourceName);
		Intent target = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(Intent.ACTION_MAIN, target.getAction());
		assertEquals(MainActivity.class.getName(), target.getComponent().getClassName());
	}
}
