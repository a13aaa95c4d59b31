/*
 * Device stand-in: a GL10 that draws nothing. It hands out texture names and records, for each
 * frame, the quads drawn per bound texture with their texture coordinates.
 */
package device;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public class RecordingGL10 implements InvocationHandler {
	/**
	 * Nothing is ever drawn. Every call that returns a value answers false, 0, 0f or null,
	 * whatever a real GL10 would report from its state.
	 */
	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, this);
	/** texture name -> the u1, v1, u2, v2 and alpha of each quad drawn with it in the current frame */
	public final Map<Integer, List<float[]>> frame = new LinkedHashMap<Integer, List<float[]>>();
	private int nextTexture = 1;
	private int bound;
	private FloatBuffer texCoords, colors;
	private int texStart, texStride, colorStart;

	public void beginFrame() {
		frame.clear();
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		switch (method.getName()) {
		// Texture names count up from 1 and are never reused, because glDeleteTextures is ignored
		// here. A real GL may hand freed names out again.
		case "glGenTextures":
			int[] names = (int[]) args[1];
			for (int i = 0; i < (Integer) args[0]; i++)
				names[(Integer) args[2] + i] = nextTexture++;
			break;
		case "glBindTexture":
			bound = (Integer) args[1];
			break;
		case "glTexCoordPointer":
			texCoords = (FloatBuffer) args[3];
			texStart = texCoords.position();
			texStride = (Integer) args[2] / 4;
			break;
		case "glColorPointer":
			colors = (FloatBuffer) args[3];
			colorStart = colors.position();
			break;
		case "glDrawElements":
			List<float[]> quads = frame.get(bound);
			if (quads == null)
				frame.put(bound, quads = new ArrayList<float[]>());
			for (int q = 0; q < (Integer) args[1] / 6; q++) {
				float[] uv = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE,
						colors.get(colorStart + q * 4 * texStride + 3) };
				for (int k = 0; k < 4; k++) {
					int at = texStart + (q * 4 + k) * texStride;
					uv[0] = Math.min(uv[0], texCoords.get(at));
					uv[1] = Math.min(uv[1], texCoords.get(at + 1));
					uv[2] = Math.max(uv[2], texCoords.get(at));
					uv[3] = Math.max(uv[3], texCoords.get(at + 1));
				}
				quads.add(uv);
			}
			break;
		default:
			break;
		}
		Class<?> type = method.getReturnType();
		if (type == boolean.class)
			return false;
		if (type == int.class)
			return 0;
		if (type == float.class)
			return 0f;
		return null;
	}
}
