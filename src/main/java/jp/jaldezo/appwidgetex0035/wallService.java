/*
 * Started service that sets the device wallpaper once, in onCreate, from a bundled image chosen by
 * the desired minimum width; onBind returns null, so it cannot be bound.
 */
package jp.jaldezo.appwidgetex0035;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;

import java.io.IOException;

public class wallService extends Service{

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		
		super.onCreate();
		// A width of exactly 640 picks the 640x480 image; any other width, such as 1080, picks the
		// 1440x860 one.
		if(this.getWallpaperDesiredMinimumWidth()==640){
			try {
				Bitmap orgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg001_640x480);
				setWallpaper(orgBitmap);
				
			} catch (IOException e) {
				stopSelf();
			}
		}
		else
		{
			try {
				Bitmap orgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg001_1440x860);
				setWallpaper(orgBitmap);
				
			} catch (IOException e) {
				stopSelf();
			}
		}
	}

}
