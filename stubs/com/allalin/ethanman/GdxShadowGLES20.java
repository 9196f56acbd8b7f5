/*
 * One counter from 1 names both shaders and programs, so each gets a distinct name; every other
 * status query gets 0.
 */
package com.allalin.ethanman;

import android.opengl.GLES20;
import java.nio.IntBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's GPU, for the tests under Robolectric: a shadow of GLES20 whose shaders
 * compile and link and get names, so that libGDX's SpriteBatch can be built. Every other GL call
 * does nothing, as in Robolectric's own.
 */
@Implements(GLES20.class)
public class GdxShadowGLES20 {
    private static int names = 1;

    @Implementation protected static int glCreateShader(int type) { return names++; }
    @Implementation protected static int glCreateProgram() { return names++; }
    @Implementation protected static String glGetString(int name) { return ""; }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? 1 : 0);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? 1 : 0);
    }
}
