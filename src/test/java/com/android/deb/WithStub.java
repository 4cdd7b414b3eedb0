package com.android.deb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.widget.Spinner;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.ServiceStub;

/** Runs the stub web service for a test class and points service.url at it; steps through screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class WithStub {
	static HttpServer stub;

	@BeforeClass
	public static void startStub() throws Exception {
		stub = ServiceStub.start(0, "stubs/service-data.txt");
		System.setProperty("service.url", "http://127.0.0.1:" + stub.getAddress().getPort());
	}

	@AfterClass
	public static void stopStub() {
		stub.stop(0);
		System.clearProperty("service.url");
	}

	/** Refuses a request made on the main thread, as Android does for an app targeting SDK 11 or later. */
	@Before
	public void refuseRequestsOnTheMainThread() {
		final Thread main = Thread.currentThread();
		ProxySelector.setDefault(new ProxySelector() {
			public List<Proxy> select(URI uri) {
				if (Thread.currentThread() == main) {
					throw new NetworkOnMainThreadException();
				}
				return Collections.singletonList(Proxy.NO_PROXY);
			}

			public void connectFailed(URI uri, SocketAddress address, IOException e) {
			}
		});
	}

	@After
	public void allowRequests() {
		ProxySelector.setDefault(null);
	}

	/** Runs what the main thread has queued, waits for the requests it started, then runs what they posted back. */
	static void settle() {
		shadowOf(Looper.getMainLooper()).idle();
		try {
			XMLParser.REQUESTS.submit(() -> {}).get();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the screen with that Intent (none where null) and lets its requests answer. */
	static <T extends Activity> T open(Class<T> screen, Intent in) {
		T activity = Robolectric.buildActivity(screen, in).setup().get();
		settle();
		return activity;
	}

	/** Starts, with the Intent that the last click made, the screen it names, which must be the one expected. */
	static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent in = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), in.getComponent().getClassName());
		return open(expected, in);
	}

	static void choose(Spinner spinner, int position) {
		spinner.setSelection(position);
		settle();
	}

	static List<String> items(Spinner spinner) {
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
			items.add(spinner.getAdapter().getItem(i).toString());
		}
		return items;
	}

	/** The text that a list screen's row shows in the view with that id. */
	static String text(ListActivity screen, int row, int id) {
		return ((TextView) screen.getListAdapter().getView(row, null, screen.getListView()).findViewById(id)).getText().toString();
	}
}
