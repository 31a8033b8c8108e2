/*
 * Launcher activity that builds, in code, an untitled white screen with one black line of text
 * asking the user to add the widget to the home screen.
 */
package jp.jaldezo.appwidgetex0035;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class appwidgetex0035 extends Activity {
	
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        LinearLayout ll = new LinearLayout(this);
        ll.setBackgroundColor(Color.WHITE);
        ll.setOrientation(LinearLayout.VERTICAL);
        setContentView(ll);
        
        TextView message = new TextView(this);
        message.setText("ヴィジェットとしてホームに追加してください");
        message.setTextSize(16);
        message.setTextColor(Color.BLACK);
        setLLParams(message);
        ll.addView(message);
        
    }
    /**
     * Gives the view wrap-content width and height inside the vertical LinearLayout.
     */
    static private void setLLParams(View v) {
		v.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}
}
