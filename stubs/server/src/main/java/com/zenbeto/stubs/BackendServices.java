// Stand-in for the gateway's Dubbo backend: one generic handler answers every backend interface; no copy of the real backend.
package com.zenbeto.stubs;

import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.ProtocolConfig;
import com.alibaba.dubbo.config.RegistryConfig;
import com.alibaba.dubbo.config.ServiceConfig;
import com.zenbeto.mtop.client.domain.MtopResult;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.jar.JarEntry;

/**
 * Stand-in for the backend services reached over Dubbo.
 * Exports over Dubbo (127.0.0.1, no registry) every interface found at run time in the backend service packages.
 * A method returning MtopResult answers success with the call's parameters: a copy of the map when the single
 * argument is a map, else a map of the arguments by parameter name. An export method answers {fileName, headers,
 * list} for /export. Account methods are answered by {@link Accounts}; other return types get null, false or 0.
 */
final class BackendServices implements InvocationHandler {

	private static final String[] PACKAGES = {"com.zenbeto.actv.service", "com.zenbeto.admin.service",
			"com.zenbeto.funds.service", "com.zenbeto.uc.service", "com.zenbeto.base.service"};

	private final Map<String, Function<Object[], Object>> accounts;

	private BackendServices(Accounts accounts) {
		this.accounts = accounts.methods;
	}

	static void export(int port, Accounts accounts) throws Exception {
		ApplicationConfig application = new ApplicationConfig("stubs-backend");
		application.setQosEnable(false);
		ProtocolConfig protocol = new ProtocolConfig("dubbo", port);
		protocol.setHost("127.0.0.1");
		// Dubbo's own dependency org.jboss.netty (its "netty" server needs io.netty 4, not on the class path)
		protocol.setServer("netty3");
		RegistryConfig registry = new RegistryConfig(RegistryConfig.NO_AVAILABLE);
		BackendServices handler = new BackendServices(accounts);
		for (Class<?> type : interfaces()) {
			ServiceConfig<Object> service = new ServiceConfig<>();
			service.setApplication(application);
			service.setProtocol(protocol);
			service.setRegistry(registry);
			service.setInterface(type);
			service.setRef(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
			service.export();
			System.out.println("[stubs] dubbo exported " + type.getName() + " on 127.0.0.1:" + port);
		}
	}

	/** The interfaces in PACKAGES, read from the class path (directories and jars). */
	static List<Class<?>> interfaces() throws Exception {
		ClassLoader loader = BackendServices.class.getClassLoader();
		Set<String> names = new TreeSet<>();
		for (String pkg : PACKAGES) {
			String path = pkg.replace('.', '/') + "/";
			for (URL url : Collections.list(loader.getResources(path))) {
				List<String> files = new ArrayList<>();
				URLConnection connection = url.openConnection();
				if (connection instanceof JarURLConnection) {
					for (JarEntry entry : Collections.list(((JarURLConnection) connection).getJarFile().entries())) {
						if (entry.getName().startsWith(path)) {
							files.add(entry.getName().substring(path.length()));
						}
					}
				} else {
					files.addAll(Arrays.asList(new File(url.toURI()).list()));
				}
				for (String file : files) {
					if (file.endsWith(".class") && file.indexOf('/') < 0 && file.indexOf('$') < 0) {
						names.add(pkg + "." + file.substring(0, file.length() - 6));
					}
				}
			}
		}
		List<Class<?>> types = new ArrayList<>();
		for (String name : names) {
			Class<?> type = Class.forName(name, false, loader);
			if (type.isInterface()) {
				types.add(type);
			}
		}
		return types;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		if (method.getDeclaringClass() == Object.class) {
			return method.getName().equals("equals") ? proxy == args[0]
					: method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "stub " + proxy.getClass().getInterfaces()[0].getName();
		}
		Object[] a = args == null ? new Object[0] : args;
		String name = method.getDeclaringClass().getSimpleName() + "." + method.getName();
		System.out.println("[stubs] dubbo " + method.getDeclaringClass().getName() + "." + method.getName() + " " + Arrays.deepToString(a));
		Function<Object[], Object> account = accounts.get(name);
		if (account != null) {
			return account.apply(a);
		}
		Class<?> type = method.getReturnType();
		if (type != MtopResult.class) {
			return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
		}
		Map<String, Object> params = new LinkedHashMap<>();
		if (a.length == 1 && a[0] instanceof Map) {
			((Map<?, ?>) a[0]).forEach((k, v) -> params.put(String.valueOf(k), v));
		} else {
			for (int i = 0; i < a.length; i++) {
				params.put(method.getParameters()[i].getName(), a[i]);
			}
		}
		String lower = method.getName().toLowerCase();
		return MtopResult.of(lower.startsWith("export") || lower.contains("excel") || lower.contains("excile")
				? exportData(method.getName(), params) : new HashMap<>(params));
	}

	/** {fileName, headers, list} for /export: the headers are the parameter names (a map argument's keys), one row of their values. */
	private static Map<String, Object> exportData(String fileName, Map<String, Object> params) {
		Map<String, Object> row = new LinkedHashMap<>();
		params.forEach((k, v) -> {
			if (v instanceof Map) {
				((Map<?, ?>) v).forEach((k2, v2) -> row.put(String.valueOf(k2), v2));
			} else {
				row.put(k, v);
			}
		});
		Map<String, Object> data = new HashMap<>();
		data.put("fileName", fileName);
		data.put("headers", row.keySet().toArray(new String[0]));
		List<Object> list = new ArrayList<>();
		list.add(new ArrayList<>(row.values()));
		data.put("list", list);
		return data;
	}
}
