/*
 * Robolectric tests for the app's launcher activity, home-screen widget provider, widget
 * configuration activity and wallpaper service. WallpaperManager's static sGlobals holds the
 * binder service that every test shares: a test may swap its mService for a proxy, and
 * restoreWallpaperService puts the captured original back after each test. The configuration tests
 * go through configure, which finds the activity named by the provider's widget metadata.
 * configureNewWidget first creates a widget, so the intent carries a real widget id.
 */
package jp.jaldezo.appwidgetex0035;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.IWallpaperManager;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AnalogClock;
import android.widget.TextView;
import java.lang.reflect.Proxy;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Extra key under which the widget id travels into the configuration activity and back in its
	 * result.
	 */
	private static final String ID = AppWidgetManager.EXTRA_APPWIDGET_ID;
	private final Context context = RuntimeEnvironment.getApplication();
	private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
	private final WallpaperManager wallpaper = WallpaperManager.getInstance(context);
	private final Object globals = ReflectionHelpers.getStaticField(WallpaperManager.class, "sGlobals");
	private final Object hostService = ReflectionHelpers.getField(globals, "mService");

	@After
	public void restoreWallpaperService() {
		// sGlobals outlives a test in this run.
		ReflectionHelpers.setField(globals, "mService", hostService);
	}

	@Test
	public void launcherShowsBlackHintOnWhitePageWithoutTitle() {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(appwidgetex0035.class.getName(), launch.getComponent().getClassName());
		// setup() runs the activity through create, start and resume, so the window and content
		// view exist.
		Activity activity = Robolectric.buildActivity(appwidgetex0035.class, launch).setup().get();
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		// The first child of the content frame is the root of the activity's own layout.
		ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(Color.WHITE, ((ColorDrawable) page.getBackground()).getColor());
		TextView text = (TextView) page.getChildAt(0);
		assertEquals("ヴィジェットとしてホームに追加してください", text.getText().toString());
		assertEquals(Color.BLACK, text.getCurrentTextColor());
		// Dividing the pixel size by scaledDensity gives sp, so a 16sp text at scaledDensity 2.0
		// reads 32px and yields 16.
		assertEquals(16f, text.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
	}

	@Test
	public void updateDrawsClockOnEveryWidget() {
		// The widgets start on another layout, so only onUpdate can put the clock there.
		for (int id : widgets.createWidgets(HSWidgetProvider.class, R.layout.appwidget_configure, 2)) {
			// Each widget's current views must now contain AnalogClock01 as an AnalogClock.
			assertTrue(widgets.getViewFor(id).findViewById(R.id.AnalogClock01) instanceof AnalogClock);
		}
	}

	/** Opens the configuration screen that the widget's metadata names, as the host does. */
	private Activity configure(Intent intent) throws Exception {
		// Reads the appwidget-provider XML that the receiver's meta-data points to.
		XmlResourceParser xml = context.getPackageManager()
				.getReceiverInfo(new ComponentName(context, HSWidgetProvider.class), PackageManager.GET_META_DATA)
				.loadXmlMetaData(context.getPackageManager(), AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
		// Skips events up to the first start tag, the root element that carries android:configure.
		while (xml.next() != XmlResourceParser.START_TAG) {
		}
		intent.setAction(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClassName(context,
				xml.getAttributeValue("http://schemas.android.com/apk/res/android", "configure"));
		return Robolectric.buildActivity(HSWidgetConfigure.class, intent).setup().get();
	}

	private Activity configureNewWidget() throws Exception {
		// createWidget returns the new widget's id, which becomes the intent's extra.
		return configure(new Intent().putExtra(ID, widgets.createWidget(HSWidgetProvider.class, R.layout.appwidget_provider)));
	}

	private void assertConfirmed(Activity activity) {
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// The two defaults differ, so the check fails if either intent lacks the id.
		assertEquals(activity.getIntent().getIntExtra(ID, -1), shadowOf(activity).getResultIntent().getIntExtra(ID, -2));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void configureStaysCancelledAndFinishesWithoutWidgetId() throws Exception {
		// A widget exists, so the activity waits for a button and neither confirms nor finishes
		// yet.
		Activity activity = configureNewWidget();
		assertNotNull(activity.findViewById(R.id.save_button));
		assertNotNull(activity.findViewById(R.id.Button01));
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		assertFalse(activity.isFinishing());

		// Without a widget id the activity gives up at once, still cancelled.
		activity = configure(new Intent());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void saveButtonStartsWallpaperServiceAndConfirms() throws Exception {
		Activity activity = configureNewWidget();
		activity.findViewById(R.id.save_button).performClick();
		// getNextStartedService takes the earliest service the click started.
		assertEquals(wallService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
		assertConfirmed(activity);
	}

	@Test
	public void button01ConfirmsWithoutWallpaper() throws Exception {
		Activity activity = configureNewWidget();
		activity.findViewById(R.id.Button01).performClick();
		// Null means the click started no service.
		assertNull(shadowOf(activity).getNextStartedService());
		assertConfirmed(activity);
	}

	private void assertWallpaperSize(int width, int height) {
		Robolectric.setupService(wallService.class);
		Bitmap set = shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM);
		// Comparing "WxH" strings shows both sizes in a single failure message.
		assertEquals(width + "x" + height, set.getWidth() + "x" + set.getHeight());
	}

	@Test
	public void wallServicePicksImageByDesiredWidth() {
		// With the host's own width hint, the service sets the 1440x860 image.
		assertWallpaperSize(1440, 860);
		// The proxy answers getWidthHint with 640 and forwards every other call to the original
		// service, so only the desired width changes.
		ReflectionHelpers.setField(globals, "mService", Proxy.newProxyInstance(
				IWallpaperManager.class.getClassLoader(), new Class<?>[] {IWallpaperManager.class},
				(proxy, method, args) -> method.getName().equals("getWidthHint") ? 640 : method.invoke(hostService, args)));
		assertWallpaperSize(640, 480);
	}
}
