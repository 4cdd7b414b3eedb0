package com.android.deb;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.ServiceStub;

/**
 * The start, not a test: launches the launcher activity grid_activity in its host (Robolectric),
 * with service.url at the stub web service, and writes its screen to target/grid_activity.png.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		System.setProperty("service.url", "http://127.0.0.1:" + ServiceStub.start(0, "stubs/service-data.txt").getAddress().getPort());
		View screen = Robolectric.setupActivity(grid_activity.class).getWindow().getDecorView();
		Bitmap png = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(png));
		try (FileOutputStream out = new FileOutputStream("target/grid_activity.png")) {
			png.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote target/grid_activity.png");
	}
}
