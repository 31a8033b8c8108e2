/*
 * Configuration screen shown when the widget is placed: it reads the widget id from the launching
 * intent, and either button draws the widget and returns that id as an OK result. The save button
 * also starts wallService, and the shared intent field lets onCreate and onDestroy stop that same
 * service.
 */
package jp.jaldezo.appwidgetex0035;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class HSWidgetConfigure extends Activity implements View.OnClickListener {

	private int appWidgetID;
	private Intent intent;
	
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		intent = new Intent(this, wallService.class);
		this.stopService(intent);
		
		// Set first so that leaving by back, or the invalid-id finish below, reports the placement
		// as cancelled.
		setResult(RESULT_CANCELED);

		setContentView(R.layout.appwidget_configure);

		findViewById(R.id.save_button).setOnClickListener(this);
		findViewById(R.id.Button01).setOnClickListener(this);

		// Find the widget id from the intent. 
		// このインテントを含むIDを発見します。
		Bundle extras = getIntent().getExtras();
		appWidgetID = AppWidgetManager.INVALID_APPWIDGET_ID;
		if (extras != null) {
			appWidgetID = extras.getInt(
					AppWidgetManager.EXTRA_APPWIDGET_ID, 
					AppWidgetManager.INVALID_APPWIDGET_ID);
		}
		
		// If they gave us an intent without the widget id, just bail.
		// ウィジェットIDなしでインテントを受け取ったら、そのまま終了します。
		if (appWidgetID == AppWidgetManager.INVALID_APPWIDGET_ID) {
			finish();
		}
	}

	@Override
	public void onClick(View v) {

		// Only the save button starts the service; Button01 skips this and still completes the
		// setup.
		if( v == this.findViewById(R.id.save_button)){
			intent = new Intent(this, wallService.class);
			this.startService(intent);
		}
		
		// Make sure we pass back the original appWidgetID. 
		// オリジナルのウィジェットIDを返しておきます。
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
		HSWidgetProvider.updateAppWidget(this, appWidgetManager, appWidgetID);
		Intent resultValue = new Intent();
		resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetID);
		setResult(RESULT_OK, resultValue);
		finish();

	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.stopService(intent);
	}
}
