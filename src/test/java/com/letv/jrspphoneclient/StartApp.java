/*
 * start finds the manifest's launcher intent and then shows up to five screens in turn: each
 * activity is built and set up, the main looper settled, its visible texts printed and its decor
 * view drawn at 480×800 into a PNG. The next screen is whichever activity the current one started.
 * If none was started and the screen has a skip or interest-confirm button, that button is clicked
 * and the looper settled up to ten times for one to start.
 */
package com.letv.jrspphoneclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs the stand-in server and starts the app from its manifest's
 * launcher under Robolectric, follows the screens it opens, prints each screen's texts and writes
 * screenshots under target/. Not a test: run it by name with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		ServerTestSupport.startServer();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Intent next = launch;
		// Capped at five screens, so activities that keep starting each other still end the run.
		for (int screen = 0; next != null && screen < 5; screen++) {
			Activity activity = show(next, screen);
			// getNextStartedActivity consumes the intent, so each started activity is followed
			// once.
			next = shadowOf(activity).getNextStartedActivity();
			// The first run asks to log in or skip, then for interests: skip, and confirm them.
			View onward = activity.findViewById(R.id.login_skip) != null
					? activity.findViewById(R.id.login_skip) : activity.findViewById(R.id.interest_confirm);
			if (next == null && onward != null) {
				onward.performClick();
				// Up to ten rounds of 100 ms of looper time and 50 ms of real sleep for the
				// click's work to start the next screen.
				for (int i = 0; i < 10 && next == null; i++) {
					settle();
					next = shadowOf(activity).getNextStartedActivity();
				}
			}
		}
		// Stopping first waits for the app's background work.
		ServerTestSupport.stopServer();
	}

	private static Activity show(Intent intent, int screen) throws Exception {
		// The component's class must be an Activity, or asSubclass throws.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup runs the activity through create, start, resume and becoming visible.
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
		Activity activity = controller.get();
		// Thirty settles give network replies and posted work time to reach the screen before it
		// is printed.
		for (int i = 0; i < 30; i++)
			settle();
		View root = activity.getWindow().getDecorView();
		System.out.println("== " + type.getSimpleName());
		printTexts(root);
		// Measured and laid out by hand at a fixed 480×800, so the screenshot size does not depend
		// on Robolectric's display.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		// The NATIVE graphics mode on the class makes this draw real pixels.
		root.draw(new android.graphics.Canvas(bitmap));
		// target/ must already exist, since FileOutputStream does not create directories.
		File png = new File("target/screen-" + screen + "-" + type.getSimpleName() + ".png");
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("   screenshot: " + png.getPath());
		return activity;
	}

	private static void settle() throws InterruptedException {
		// idleFor moves the main looper's clock forward 100 ms and runs the tasks due in that
		// span; the real sleep lets background threads post their results.
		shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
		Thread.sleep(50);
	}

	private static void printTexts(View view) {
		// A hidden view hides its whole subtree, so nothing under it is printed.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("   " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}
}
