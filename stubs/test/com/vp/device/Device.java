/*
 * Device stand-in: the phone around the app. Robolectric hosts Android but has no GL surface, never calls a
 * renderer, and has no screen or touch panel. This class gives the GameRenderer its surface (onSurfaceCreated,
 * onSurfaceChanged(800, 480), onDrawFrame with a GL11 stand-in), runs the main looper between frames, its clock
 * keeping real time, and turns commands into touches, typing, keys and phone events. It holds no game logic: it only
 * reads what the app shows.
 */
package com.vp.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.vp.vslot1.GD;
import com.vp.vslot1.MainActivity;
import com.vp.vslot1.resource.ButtonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL11;

public final class Device {
	public static final int WIDTH = 800;
	public static final int HEIGHT = 480;

	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	public final GD app;
	private final java.util.Set<Integer> bound = new java.util.HashSet<>();
	private final GL11 gl = GlStub.create(bound);
	private java.util.Set<Integer> drawn = new java.util.HashSet<>();
	private Intent lastIntent;
	private long lastFrameMs = System.currentTimeMillis();

	/** Starts MainActivity (create, start, resume, visible) and gives its renderer a surface. */
	public Device() {
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
			System.out.println("app exception on " + t.getName() + ":");
			e.printStackTrace(System.out);
		});
		// an 800x480 landscape screen
		org.robolectric.RuntimeEnvironment.setQualifiers("w800dp-h480dp-land-mdpi");
		// a phone writes leak reports to its log, not to the screen
		dalvik.system.CloseGuard.setEnabled(false);
		dalvik.system.CloseGuard.setReporter((message, allocationSite) -> {
		});
		// the phone plays every music file, ready at once; the music loops, which Robolectric's player does not
		// model, so each file lasts an hour and none ends during a run
		org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3600000, 0));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		app = activity.app;
		surface();
	}

	private void surface() {
		activity.renderer.onSurfaceCreated(gl, null);
		activity.renderer.onSurfaceChanged(gl, WIDTH, HEIGHT);
	}

	/** One frame: draws, then runs what the app posted to the main thread, up to the time that has passed. */
	public void frame() {
		bound.clear();
		try {
			activity.renderer.onDrawFrame(gl);
			drawn = new java.util.HashSet<>(bound);
		} catch (RuntimeException e) {
			System.out.println("app exception:");
			e.printStackTrace(System.out);
		}
		long now = System.currentTimeMillis();
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - lastFrameMs));
		lastFrameMs = now;
	}

	/** n frames at about 30 a second. */
	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			frame();
			pause(33);
		}
	}

	/** Frames for the given real time. */
	public void waitSeconds(double seconds) {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (System.currentTimeMillis() < end) {
			frame();
			pause(10);
		}
	}

	/** Frames until the condition holds or the time is up; says whether it held. */
	public boolean until(java.util.function.BooleanSupplier condition, double seconds) {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			frame();
			pause(5);
		}
		return true;
	}

	private static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	// ---- touches and keys

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Each event gets its own down time here, while on a phone the move and up events of a
		// gesture carry the time of their down.
		MotionEvent ev = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.dispatchTouchEvent(ev);
		ev.recycle();
	}

	/** A finger down and up at screen coordinates (origin top left). */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(2);
		touch(MotionEvent.ACTION_UP, x, y);
		// a button acts once its 0.1 s press event has run
		frames(6);
	}

	/** Taps the centre of a visible button by its ButtonObject name (with or without E_BTNOBJ_). */
	public boolean tap(String name) {
		com.vp.vslot1.Button b = button(name);
		if (b == null || !shown(b)) {
			return false;
		}
		float[] c = centre(b);
		tap(c[0], c[1]);
		return true;
	}

	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(1);
		for (int i = 1; i <= 5; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(3);
	}

	/** Whether the last frame drew one of the button's images. */
	public boolean shown(com.vp.vslot1.Button b) {
		for (int id : b.config.imageIds) {
			com.vp.engine.graphics.Sprite s = id < 0 ? null : app.screen.sprites[id];
			if (s != null) {
				for (Object f : s.frames) {
					if (drawn.contains(((com.vp.engine.graphics.TextureFrame) f).textureId)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public com.vp.vslot1.Button button(String name) {
		String full = name.startsWith("E_BTNOBJ_") ? name : "E_BTNOBJ_" + name;
		for (ButtonObject o : ButtonObject.values()) {
			if (o.name().equals(full) && o.getIndex() < app.screen.buttons.length) {
				return app.screen.buttons[o.getIndex()];
			}
		}
		return null;
	}

	/** A button's centre in screen coordinates: the game's are centred, y up, in 800x480 design units. */
	public float[] centre(com.vp.vslot1.Button b) {
		float x = (b.config.bounds.left + b.config.bounds.right) / 2 + b.dragX;
		float y = (b.config.bounds.top + b.config.bounds.bottom) / 2 + b.dragY;
		return new float[] { x * app.scaleWidth + WIDTH / 2f, HEIGHT / 2f - y * app.scaleHeight };
	}

	public void key(int code) {
		// These key events carry no down or event time, unlike a phone's, whose key events are
		// stamped with uptime.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		frames(2);
	}

	public void back() {
		key(KeyEvent.KEYCODE_BACK);
	}

	/** Types into the n-th visible text field (from 1), as the keyboard would. */
	public boolean type(int n, String text) {
		List<EditText> fields = fields();
		if (n < 1 || n > fields.size()) {
			return false;
		}
		EditText f = fields.get(n - 1);
		f.requestFocus();
		f.setText("");
		f.append(text);
		frames(1);
		return true;
	}

	/** Clicks the button with this label on the dialog that is showing. */
	public boolean press(String label) {
		Dialog d = dialog();
		if (d instanceof AlertDialog) {
			for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL }) {
				Button b = ((AlertDialog) d).getButton(which);
				if (b != null && b.getVisibility() == View.VISIBLE && b.getText().toString().equalsIgnoreCase(label)) {
					b.performClick();
					frames(2);
					return true;
				}
			}
		}
		return false;
	}

	public void pauseApp() {
		controller.pause();
		frames(1);
	}

	public void resumeApp() {
		controller.resume();
		surface();
		frames(1);
	}

	/** Sets the phone's call state (ringing or idle); the app's phone-state listener hears it. */
	public void call(boolean ringing) {
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setCallState(ringing ? TelephonyManager.CALL_STATE_RINGING : TelephonyManager.CALL_STATE_IDLE);
		frames(1);
	}

	// ---- what the screen shows

	public Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d : null;
	}

	public String dialogText() {
		Dialog d = dialog();
		if (!(d instanceof AlertDialog)) {
			return null;
		}
		StringBuilder s = new StringBuilder();
		s.append(shadowOf((AlertDialog) d).getTitle()).append(": ").append(shadowOf((AlertDialog) d).getMessage());
		for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL }) {
			Button b = ((AlertDialog) d).getButton(which);
			if (b != null && b.getVisibility() == View.VISIBLE && b.getText().length() > 0) {
				s.append(" [").append(b.getText()).append(']');
			}
		}
		return s.toString();
	}

	public String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	public List<EditText> fields() {
		List<EditText> out = new ArrayList<>();
		collect(activity.getWindow().getDecorView(), EditText.class, out);
		return out;
	}

	public WebView webView() {
		List<WebView> out = new ArrayList<>();
		collect(activity.getWindow().getDecorView(), WebView.class, out);
		return out.isEmpty() ? null : out.get(0);
	}

	private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
		if (!v.isShown()) {
			return;
		}
		if (type.isInstance(v)) {
			out.add(type.cast(v));
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), type, out);
			}
		}
	}

	/** The intent the app started last (a market link, another app), or null. */
	public Intent lastIntent() {
		Intent i = shadowOf(activity).getNextStartedActivity();
		if (i != null) {
			lastIntent = i;
		}
		return lastIntent;
	}

	public String show() {
		StringBuilder s = new StringBuilder();
		s.append("state: ").append(app.screen.state).append(" / ").append(app.screen.playController == null ? null : app.screen.playController.state).append('\n');
		s.append("buttons:");
		for (ButtonObject o : ButtonObject.values()) {
			com.vp.vslot1.Button b = app.screen.buttons == null || o.getIndex() >= app.screen.buttons.length ? null : app.screen.buttons[o.getIndex()];
			if (b != null && shown(b)) {
				float[] c = centre(b);
				s.append(String.format(" %s%s(%d,%d)", o.name().replace("E_BTNOBJ_", ""), b.enabled ? "" : "[disabled]", Math.round(c[0]), Math.round(c[1])));
			}
		}
		s.append('\n');
		int n = 1;
		for (EditText f : fields()) {
			s.append("field ").append(n++).append(": '").append(f.getText()).append("'\n");
		}
		List<TextView> texts = new ArrayList<>();
		collect(activity.getWindow().getDecorView(), TextView.class, texts);
		for (TextView t : texts) {
			if (!(t instanceof EditText) && !(t instanceof Button) && t.getText().length() > 0) {
				s.append("text: ").append(t.getText()).append('\n');
			}
		}
		if (dialog() != null) {
			s.append("dialog: ").append(dialogText()).append('\n');
		}
		if (toast() != null) {
			s.append("toast: ").append(toast()).append('\n');
		}
		WebView w = webView();
		if (w != null) {
			s.append("web: ").append(shadowOf(w).getLastLoadedUrl()).append('\n');
		}
		s.append("player: ").append(app.byteCodec.decode(app.userInfo.nickname)).append(", coins ").append(app.userInfo.coins).append('\n');
		Intent i = lastIntent();
		if (i != null) {
			s.append("intent: ").append(i.getAction()).append(' ').append(i.getData() != null ? i.getData() : i.getPackage()).append('\n');
		}
		return s.toString();
	}
}
