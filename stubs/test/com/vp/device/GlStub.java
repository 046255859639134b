/*
 * Device stand-in: the OpenGL ES 1.x context of a phone's GL surface, which the test host (Robolectric) doesn't
 * have. It hands out texture and buffer ids, answers glGet queries with zeros and draws nothing.
 */
package com.vp.device;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

final class GlStub {
	private GlStub() {
	}

	/** The stand-in; it adds each texture id that is bound to the given set. */
	static GL11 create(final java.util.Set<Integer> bound) {
		final int[] next = { 1 };
		return (GL11) Proxy.newProxyInstance(GL11.class.getClassLoader(), new Class<?>[] { GL11.class, GL10.class },
				(proxy, method, args) -> {
					String name = method.getName();
					if (name.equals("glBindTexture")) {
						bound.add((Integer) args[1]);
					} else if ((name.equals("glGenTextures") || name.equals("glGenBuffers")) && args.length == 3) {
						int[] ids = (int[]) args[1];
						for (int i = 0; i < (Integer) args[0]; i++) {
							ids[(Integer) args[2] + i] = next[0]++;
						}
					} else if ((name.equals("glGenTextures") || name.equals("glGenBuffers")) && args.length == 2) {
						IntBuffer ids = (IntBuffer) args[1];
						for (int i = 0; i < (Integer) args[0]; i++) {
							ids.put(ids.position() + i, next[0]++);
						}
					} else if (name.equals("toString")) {
						return "GL11 stand-in";
					} else if (name.equals("hashCode")) {
						return System.identityHashCode(proxy);
					} else if (name.equals("equals")) {
						return proxy == args[0];
					}
					Class<?> r = method.getReturnType();
					if (r == boolean.class) {
						return false;
					}
					if (r == int.class) {
						return 0;
					}
					if (r == String.class) {
						return "";
					}
					return null;
				});
	}
}
