/*
 * getEGL always returns the same proxy, and its eglChooseConfig reports one match but leaves the
 * configs array untouched.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for the device's EGLContext, for the tests under Robolectric, which cannot shadow
 * javax.* classes; the test class path comes first, so this one wins. Its EGL offers one GL ES 2
 * config, reads no config attribute, and answers every other call with true or null.
 */
public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(
            EGLContext.class.getClassLoader(), new Class<?>[] {EGL10.class},
            (proxy, method, args) -> {
                switch (method.getName()) {
                    case "eglChooseConfig":
                        ((int[]) args[4])[0] = 1;
                        return true;
                    case "eglGetConfigAttrib":
                        return false;
                    default:
                        return method.getReturnType() == boolean.class ? true : null;
                }
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
