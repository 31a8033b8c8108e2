/*
 * Draws each widget instance from one fixed layout; the static updateAppWidget serves both
 * onUpdate's loop over ids and the configuration activity.
 */
package jp.jaldezo.appwidgetex0035;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

public class HSWidgetProvider extends AppWidgetProvider {
	
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		for (int i = 0; i < appWidgetIds.length; i++) {
			updateAppWidget(context, appWidgetManager, appWidgetIds[i]);
		}
	}
	
	public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, 
			int appWidgetId) {
		// No views are bound here, so the widget shows only what the layout itself holds.
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_provider);
		appWidgetManager.updateAppWidget(appWidgetId, views);
	}
}
