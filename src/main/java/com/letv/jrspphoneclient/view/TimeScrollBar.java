/*
 * Clock-faced label that follows a list's scrollbar. setTime turns both hands to the given time
 * with a short rotation and sets a text saying how long ago that time was. formatTime picks
 * seconds, minutes or hours for times under a day, a month-day date beyond that, and blank text
 * for future times.
 */
package com.letv.jrspphoneclient.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.jrspphoneclient.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 
 * 页面滚动条上的时间背景
 */
public class TimeScrollBar extends RelativeLayout {
	private ImageView minuteHand;
	private ImageView hourHand;
	/**
	 * Last target angles in degrees. Each new rotation starts from them, and both begin at 0.
	 */
	private float hourAngle;
	private float minuteAngle;
	private TextView timeText;
	private long lastTimeMillis;

	public TimeScrollBar(Context context, AttributeSet attributeset, int defStyle) {
		super(context, attributeset, defStyle);
		initLayout(context);
	}

	public TimeScrollBar(Context context, AttributeSet attributeset) {
		this(context, attributeset, 0);
	}

	public TimeScrollBar(Context context) {
		this(context, null);
	}

	private void initViews() {
		minuteHand = (ImageView) findViewById(R.id.minuteHand);
		hourHand = (ImageView) findViewById(R.id.hourHand);
		timeText = (TextView) findViewById(R.id.timeText);
	}

	private void initLayout(Context context) {
		inflate(context, R.layout.widget_time_scrollbar, this);
		initViews();
	}

	public SpannableString formatTime(long time) {

		// Elapsed whole seconds since time; a future time gives a negative count and empty text.
		int seconds = (int) ((System.currentTimeMillis() - time) / 1000);
		SpannableString result;
		if (seconds >= 0) {
			String value;
			StringBuilder builder = new StringBuilder();
			builder.append(" ");
			if (seconds < 60) {
				value = Integer.toString(seconds);
				builder.append(getContext().getString(R.string.second));
			} else if (seconds < 60 * 60) {
				// Integer division truncates, so 119 seconds shows 1 minute.
				value = Integer.toString(seconds / 60);
				builder.append(getContext().getString(R.string.minute));
			} else if (seconds >= 60 * 60 * 24) {

				Date date = new Date();
				date.setTime(time);
				// Pattern M-dd gives an unpadded month and a two-digit day.
				SimpleDateFormat df = new SimpleDateFormat("M-dd", Locale.getDefault());
				String dateText = df.format(date);
				result = new SpannableString(dateText);
				result.setSpan(new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(R.dimen.textSize11)), 0, dateText.length(), 0);

				return result;
			} else {
				// The day test comes before this branch, so 3600 to 86399 seconds land here, and
				// 7200 gives 2.
				value = Integer.toString(seconds / 3600);
				builder.append(getContext().getString(R.string.hour));
			}

			// The number goes in front of the space and unit, and only the number's characters get
			// the size span.
			builder.insert(0, value);

			result = new SpannableString(builder.toString());
			result.setSpan(new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(R.dimen.textSize11)), 0, value.length(), 0);

		} else {
			result = new SpannableString("");
		}
		return result;
	}
	
	/**
	 * 设置时间
	 */
	public void setTime(long time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		setTime(calendar);
	}
	/**
	 * 设置时间
	 */
	public void setTime(Calendar calendar) {
		if (calendar == null) {
			return;
		}
		long millis = calendar.getTimeInMillis();
		long secondsDifference = (millis - lastTimeMillis) / 1000;
		// Calendar.HOUR is the 12-hour field, 0 to 11.
		int hours = calendar.get(Calendar.HOUR);
		int minutes = calendar.get(Calendar.MINUTE);
		// The hour hand turns 30 degrees an hour plus half a degree a minute, with minutes/2
		// truncated, so 3:45 gives 90 + 22 = 112. The minute hand gives 45 * 6 = 270.
		float newHour = hours * 30 + minutes / 2;
		float newMinute = minutes * 6;
		RotateAnimation hourAnim = new RotateAnimation(hourAngle, newHour, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		hourAngle = newHour;
		hourAnim.setFillBefore(true);
		// Fill after keeps the hand at its end angle when the 500 ms animation stops.
		hourAnim.setFillAfter(true);
		hourAnim.setInterpolator(new DecelerateInterpolator());
		hourAnim.setDuration(500);

		RotateAnimation minuteAnim = new RotateAnimation(minuteAngle, newMinute, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		minuteAngle = newMinute;
		minuteAnim.setFillBefore(true);
		minuteAnim.setFillAfter(true);
		minuteAnim.setDuration(500);
		minuteAnim.setInterpolator(new DecelerateInterpolator());
		lastTimeMillis = millis;
		hourHand.startAnimation(hourAnim);
		minuteHand.startAnimation(minuteAnim);
		timeText.setText(formatTime(millis));
	}

}
