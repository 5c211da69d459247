// Stand-in: starts the stand-ins for the gateway's backend (Dubbo) and its outside services (HTTP); not the real ones.
package com.zenbeto.stubs;

/**
 * Stand-in for the backend services reached over Dubbo and the outside services reached over HTTP.
 * Settings (system properties, or main arguments key=value):
 * stubs.dubboPort (20880), stubs.httpPort (18080), stubs.admins (back-office accounts name:password:role, comma
 * separated; admin:admin123:0 when not set).
 * Run: java --add-opens java.base/java.lang=ALL-UNNAMED --add-opens java.base/java.math=ALL-UNNAMED
 * --add-opens java.base/java.util=ALL-UNNAMED -jar stubs/server/target/server-1.0.0-SNAPSHOT-exec.jar [key=value ...]
 */
public final class StubServer {

	private static boolean started;

	private StubServer() {
	}

	public static void main(String[] args) throws Exception {
		for (String arg : args) {
			int eq = arg.indexOf('=');
			if (eq > 0) {
				System.setProperty(arg.substring(arg.startsWith("--") ? 2 : 0, eq), arg.substring(eq + 1));
			}
		}
		start();
		Thread.currentThread().join();
	}

	/** Starts both stand-ins once; later calls do nothing. */
	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		BackendServices.export(Integer.parseInt(setting("stubs.dubboPort", "20880")),
				new Accounts(setting("stubs.admins", "admin:admin123:0")));
		OutsideServices.start(Integer.parseInt(setting("stubs.httpPort", "18080")));
		started = true;
	}

	/** The last SMS text sent to this mobile, or null. */
	public static String lastSms(String mobile) {
		return OutsideServices.lastSms(mobile);
	}

	static String setting(String key, String def) {
		return System.getProperty(key, def);
	}
}
