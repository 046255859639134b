/*
 * Device stand-in: the start command. Starts the game server stand-in on loopback, points the app's HTTP at it
 * with the JVM's proxy settings, starts MainActivity on the Device stand-in and reads commands from standard
 * input, one a line (README lists them), printing what each changed. Robolectric hosts it as a JUnit run.
 */
package com.vp.device;

import com.vp.server.GameServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
public class Start {
	public static void main(String[] args) {
		org.junit.runner.Result r = JUnitCore.runClasses(Start.class);
		for (org.junit.runner.notification.Failure f : r.getFailures()) {
			System.out.println(f.getTrace());
		}
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		GameServer server = new GameServer();
		server.start();
		server.useAsProxy();
		try {
			Device d = new Device();
			// the loading screen, then the first screen the app goes to
			d.until(() -> d.app.screen.state != com.vp.vslot1.GameState.E_GAME_LOADING, 120);
			d.until(() -> d.app.screen.playController.state != com.vp.vslot1.PlayState.E_PLAY_NULL, 30);
			String before = d.show();
			System.out.println(before);
			// the screen keeps running between commands: a reader thread hands over each line
			java.util.concurrent.BlockingQueue<String> lines = new java.util.concurrent.LinkedBlockingQueue<>();
			Thread reader = new Thread(() -> {
				try {
					BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
					for (String l; (l = in.readLine()) != null;) {
						lines.add(l);
					}
				} catch (java.io.IOException e) {
					e.printStackTrace();
				}
				lines.add("quit");
			});
			reader.setDaemon(true);
			reader.start();
			while (true) {
				String line = lines.poll();
				if (line == null) {
					d.frames(1);
					continue;
				}
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) {
					continue;
				}
				System.out.println("> " + line);
				String[] w = line.split("\\s+");
				switch (w[0]) {
				case "show":
					before = d.show();
					System.out.println(before);
					continue;
				case "tap":
					if (w.length == 3) {
						d.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
					} else if (!d.tap(w[1])) {
						System.out.println("no visible button " + w[1]);
					}
					break;
				case "drag":
					d.drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]));
					break;
				case "type":
					if (!d.type(Integer.parseInt(w[1]), line.replaceFirst("^type\\s+\\S+\\s?", ""))) {
						System.out.println("no text field " + w[1]);
					}
					break;
				case "press":
					if (!d.press(line.substring(6).trim())) {
						System.out.println("no dialog button " + line.substring(6).trim());
					}
					break;
				case "key":
					d.back();
					break;
				case "pause":
					d.pauseApp();
					break;
				case "resume":
					d.resumeApp();
					break;
				case "call":
					d.call(w[1].equals("ringing"));
					break;
				case "frames":
					d.frames(Integer.parseInt(w[1]));
					break;
				case "wait":
					d.waitSeconds(Double.parseDouble(w[1]));
					break;
				case "quit":
					return;
				default:
					System.out.println("unknown command: " + w[0]);
					continue;
				}
				String now = d.show();
				if (!now.equals(before)) {
					System.out.println(now);
				}
				before = now;
			}
		} finally {
			server.stop();
		}
	}
}
