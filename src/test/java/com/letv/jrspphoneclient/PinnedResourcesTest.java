/*
 * Runs under Robolectric against the app's merged resources, inflating layouts and reading
 * strings, colours, drawables and styles both by raw integer ids and by the com.letv.res
 * constants. The test fails if a pinned number no longer resolves, or if a constant stops matching
 * its R value, so a resource change that shifts generated ids breaks it first.
 */
package com.letv.jrspphoneclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ids that the code holds as numbers resolve to the resources it means. */
@RunWith(RobolectricTestRunner.class)
public class PinnedResourcesTest {

	@Test
	public void numericIdsResolve() {
		Application app = RuntimeEnvironment.getApplication();
		View player = LayoutInflater.from(app).inflate(2130903089, null);
		// The view id must exist inside the layout inflated by number, not just somewhere in the
		// app.
		assertNotNull(player.findViewById(2131296399));
		assertEquals("jrsp", app.getString(2131165215));
		// The com.letv.res constants must equal the R values they mirror; strings are compared by
		// their resolved text.
		assertEquals(app.getString(R.string.app_name), app.getString(com.letv.res.StringResources.app_name));
		assertEquals(R.drawable.ic_launcher, com.letv.res.DrawableResources.ic_launcher);
		assertEquals(R.style.AppTheme, com.letv.res.StyleResources.AppTheme);
		assertEquals(app.getResources().getColor(R.color.color_ff67ba1d), app.getResources().getColor(2131427393));
		assertNotNull(app.getResources().getDrawable(2130837661));
		// The pull-to-refresh library's own header layout and view id must also resolve in this
		// app's resources.
		assertNotNull(LayoutInflater.from(app).inflate(
				com.markupartist.android.widget.pulltorefresh.R$layout.pull_to_refresh_header, null)
				.findViewById(com.markupartist.android.widget.pulltorefresh.R$id.pull_to_refresh_updated_at));
	}
}
