/*
 * Small UI helpers for layout inflation, dp conversion, view visibility, keyboard hiding and
 * toasts. All toast methods share one static Toast built on the application context. Each method
 * cancels the previous toast before showing its own, so a new message replaces the old one
 * immediately instead of queueing behind it.
 */
package com.letv.jrspphoneclient.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.letv.jrspphoneclient.application.MyApplication;
import com.letv.jrspphoneclient.view.PublicLoadLayout;
import com.letv.jrspphoneclient.view.RetryListener;

public class UiUtil {
	public static int getScreenWidth(Context ctx) {
		WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
		// Width in pixels of the default display, as reported by the given context's window
		// manager.
		return wm.getDefaultDisplay().getWidth();
	}
	public static View inflateLayout(Context ctx, int layoutResID, ViewGroup root) {
		LayoutInflater inflater = LayoutInflater.from(ctx);
		// The two-argument inflate attaches the result to root when root is non-null, and then
		// returns root rather than the inflated view.
		return inflater.inflate(layoutResID, root);
	}

	public static View inflateLayoutAttach(Context ctx, int layoutResID, ViewGroup root, boolean attachToRoot) {
		LayoutInflater inflater = LayoutInflater.from(ctx);
		return inflater.inflate(layoutResID, root, attachToRoot);
	}

	public static View inflateView(LayoutInflater inflater, int layoutResID, ViewGroup root, boolean attachToRoot) {
		return inflater.inflate(layoutResID, root, attachToRoot);
	}
	
	public static PublicLoadLayout createLoadLayout(Context context,
			int layoutId,RetryListener retryListener) {
		// The retry listener is set on the new layout before layoutId is inflated into it.
		PublicLoadLayout loadLayout = new PublicLoadLayout(context);
		loadLayout.setRetryListener(retryListener);
		loadLayout.inflateContent(layoutId);
		return loadLayout;
	}
	/**
	 * The most recent toast shown by any method here, kept so that the next call can cancel it.
	 */
	private static Toast toast = null;

	public static void showToastRes(int res) {
		// Cancelling first keeps only the newest message on screen.
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(MyApplication.getInstance(), res,
				Toast.LENGTH_SHORT);
		toast.setText(res);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}

	public static void hideKeyboard(Activity activity) {
		// A focused view is needed to get the window token, so with no focus nothing is hidden.
		if (activity != null && activity.getCurrentFocus() != null) {
			InputMethodManager manager = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (manager != null)
				manager.hideSoftInputFromWindow(activity.getCurrentFocus()
						.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public static void hideView(View view) {
		// Skips setVisibility when the view is already gone.
		if (view.getVisibility() != View.GONE)
			view.setVisibility(View.GONE);
	}

	public static void showToast(String text) {
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(MyApplication.getInstance(), text,
				Toast.LENGTH_SHORT);
		toast.setText(text);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}

	public static boolean isNetworkConnected() {
		// Same test as NetworkUtil.isNetworkAvailable: true only for an existing, available
		// network.
		return NetworkUtil.getActiveNetworkInfo() != null;
	}

	public static int dpToPx(int dp) {
		float density = MyApplication.getInstance().getResources()
				.getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds positive values to the nearest pixel; for example, 3
		// dp at density 1.5 is 4.5, and adding 0.5 gives 5 pixels.
		return (int) (dp * density + 0.5f);
	}

	public static void showView(View view) {
		if (view.getVisibility() != View.VISIBLE)
			view.setVisibility(View.VISIBLE);
	}

	public static void showToastCentered(String text) {
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(MyApplication.getInstance(), text,
				Toast.LENGTH_LONG);
		toast.setText(text);
		// Centred with no offset and shown for the long duration, unlike showToast.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.show();
	}

	public static float dpToFloat(int dp) {
		float density = MyApplication.getInstance().getResources()
				.getDisplayMetrics().density;
		// Returns the unrounded pixel value, for callers that need fractions.
		return dp * density;
	}

	public static void showToastCenteredRes(int res) {
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(MyApplication.getInstance(), res,
				Toast.LENGTH_LONG);
		toast.setText(res);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.show();
	}
}
