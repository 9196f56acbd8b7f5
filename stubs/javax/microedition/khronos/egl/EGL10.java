/*
 * All EGL constants except EGL_DEFAULT_DISPLAY are missing from this stub.
 */
package javax.microedition.khronos.egl;

/**
 * Stand-in for the device's EGL10, for the tests under Robolectric: the real one's constants reach
 * native code that a JVM lacks. It holds only the calls that libGDX's AndroidGraphics makes.
 */
public interface EGL10 extends EGL {
    Object EGL_DEFAULT_DISPLAY = null;

    boolean eglChooseConfig(EGLDisplay display, int[] attrib_list, EGLConfig[] configs, int config_size, int[] num_config);
    EGLContext eglGetCurrentContext();
    EGLDisplay eglGetCurrentDisplay();
    boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value);
    EGLDisplay eglGetDisplay(Object native_display);
    boolean eglInitialize(EGLDisplay display, int[] major_minor);
    boolean eglTerminate(EGLDisplay display);
}
