/*
 * Builds a GL program: each source is compiled by loadShader, both shaders are attached, and the
 * program is linked. It must run on a thread with a current GL context.
 */
package app.glfilter;

import android.opengl.GLES20;

/**
 * Compiles a vertex and a fragment shader and links them into a GL program.
 */
public class ShaderLoader {
    /**
     * Returns the program handle for glUseProgram. Compile and link status are not read here.
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, vertexSource));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
