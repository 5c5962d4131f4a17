/*
 * Draws an external (OES) texture onto a quad that fills the viewport, either unchanged or
 * recoloured by a grayscale-to-jet colormap. The constructor fills direct buffers with the quad
 * corners, two sets of texture coordinates and the index list. It then compiles one program, from
 * the pass-through vertex shader and the fragment shader that the flag selects, and looks up its
 * two attribute slots. Each draw() call reuses that program and those buffers, choosing only the
 * texture name and whether to use the mirrored coordinates. Every GL call here, the constructor's
 * included, needs a current GL context on the calling thread.
 */
package app.glfilter;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * The program and attribute handles belong to the GL context that was current when the constructor
 * ran, so draw() must run in that context or one sharing with it.
 */
public class TextureRenderer {

    /**
     * The four corners in clip space are top-left, bottom-left, bottom-right and top-right, as x,y
     * pairs. This order winds counter-clockwise, which is the default front face, so the culling
     * that draw() enables keeps the quad under default cull settings.
     */
    private static final float[] positionCoords = {
            -1.0f,
            1.0f,
            -1.0f,
            -1.0f,
            1.0f,
            -1.0f,
            1.0f,
            1.0f
    };

    /**
     * Pairs with positionCoords corner by corner, giving s = (1 - y) / 2 and t = (1 - x) / 2. For
     * example, the bottom-left corner (-1, -1) samples (1, 1), and the top-right corner (1, 1)
     * samples (0, 0). Texture s therefore runs down the screen and t runs right to left.
     */
    private static final float[] textureCoords = {
            0.0f, 1.0f,
            1.0f, 1.0f,
            1.0f, 0.0f,
            0.0f, 0.0f
    };

    /**
     * Same pairing as textureCoords, but s is replaced by 1 - s while t is unchanged. The top-left
     * corner now samples (1, 1) instead of (0, 1), so the image is mirrored top-to-bottom on
     * screen.
     */
    private static final float[] flippedTextureCoords = new float[] {
            1.0f, 1.0f,
            0.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f
    };

    /**
     * With GL_TRIANGLE_FAN these indices form triangles (0, 1, 2) and (0, 2, 3), which together
     * cover the quad.
     */
    private static final byte[] drawOrder = {0, 1, 2, 3};

    /**
     * Passes the clip-space corner through with no matrix, so the quad always spans the whole
     * viewport. The attribute names must match the strings looked up in the constructor.
     */
    private final String vertexShader = "" +
            "attribute vec4 vPosition;" +
            "attribute vec2 inputTextureCoordinate;" +
            "varying vec2 textureCoordinate;" +
            "void main()" +
            "{" +
            "gl_Position = vPosition;" +
            "textureCoordinate = inputTextureCoordinate;" +
            "}";
    private final String heatShader = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "uniform samplerExternalOES s_texture;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(s_texture, textureCoordinate);\n"
            + "    float value = color.r;\n"
            + "    vec3 heatColor = vec3(1.0,1.0-value,0.0);\n"
            + "    gl_FragColor = vec4(heatColor,1.0);}";
    private final String flipShader = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;varying vec2 textureCoordinate;\n"
            + "uniform samplerExternalOES s_texture;\n"
            + "void main() {   vec4 color = texture2D(s_texture, vec2(textureCoordinate.x, 1.0 - textureCoordinate.y));"
            + "   gl_FragColor = color;}";
    /**
     * Copies the sampled texel unchanged. samplerExternalOES requires the extension directive on
     * the first line. s_texture is never given a unit here, so it keeps the default value 0, which
     * matches the GL_TEXTURE0 binding made in draw().
     */
    private final String fragmentShader = "" +
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;" +
            "varying vec2 textureCoordinate;\n" +
            "uniform samplerExternalOES s_texture;\n" +
            "void main() {" +
            "  gl_FragColor = texture2D( s_texture, textureCoordinate );\n" +
            "}";
    private final String grayscaleShader = "" +
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;" +
            "varying vec2 textureCoordinate;\n" +
            "uniform samplerExternalOES s_texture;\n" +
            "void main() {" +
            "  gl_FragColor = texture2D(s_texture, textureCoordinate);\n" +
            "  float average = 0.2126 * gl_FragColor.r + 0.7152 * gl_FragColor.g + 0.0722 * gl_FragColor.b;\n" +
            "  gl_FragColor = vec4(average, average, average, 1.0);\n" +
            "}";
    private final String blueTintShader = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;"
            + "varying vec2 textureCoordinate;\n"
            + "uniform samplerExternalOES s_texture;\n"
            + "void main() {vec4 mask = texture2D(s_texture, textureCoordinate);\n"
            + "    gl_FragColor = mask + vec4(0.0,0.0,0.3,0.0);}";
    private final String coolColormapShader = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;varying vec2 textureCoordinate;\n" +
            "uniform samplerExternalOES s_texture;\n" +
            "void main()\n" +
            "{\n" +
            "    // 使用COLORMAP_COOL预设的颜色映射表\n" +
            "    vec4 c0 = vec4(0.0, 0.0, 0.5, 1.0);\n" +
            "    vec4 c1 = vec4(0.0, 0.5, 1.0, 1.0);\n" +
            "    vec4 c2 = vec4(0.5, 1.0, 1.0, 1.0);\n" +
            "    vec4 c3 = vec4(1.0, 1.0, 1.0, 1.0);\n" +
            "    vec4 c4 = vec4(1.0, 1.0, 0.5, 1.0);\n" +
            "    vec4 c5 = vec4(1.0, 0.5, 0.0, 1.0);\n" +
            "    vec4 c6 = vec4(0.5, 0.0, 0.0, 1.0);\n" +
            "    vec4 c7 = vec4(0.0, 0.0, 0.0, 1.0);\n" +
            "    // 读取纹理颜色值\n" +
            "    vec4 texColor = texture2D(s_texture, textureCoordinate);\n" +
            "    // 计算灰度值\n" +
            "    float gray = dot(texColor.rgb, vec3(0.2126, 0.7152, 0.0722));\n" +
            "    // 根据灰度值进行颜色映射\n" +
            "    vec4 color;\n" +
            "    if (gray < 0.125) {\n" +
            "        color = mix(c0, c1, gray * 8.0);\n" +
            "    } else if (gray < 0.25) {\n" +
            "        color = mix(c1, c2, (gray - 0.125) * 8.0);\n" +
            "    } else if (gray < 0.375) {\n" +
            "        color = mix(c2, c3, (gray - 0.25) * 8.0);\n" +
            "    } else if (gray < 0.5) {\n" +
            "        color = mix(c3, c4, (gray - 0.375) * 8.0);\n" +
            "    } else if (gray < 0.625) {\n" +
            "        color = mix(c4, c5, (gray - 0.5) * 8.0);\n" +
            "    } else if (gray < 0.75) {\n" +
            "        color = mix(c5, c6, (gray - 0.625) * 8.0);\n" +
            "    } else if (gray < 0.875) {\n" +
            "        color = mix(c6, c7, (gray - 0.75) * 8.0);\n" +
            "    } else {\n" +
            "        color = c7;\n" +
            "    }\n" +
            "    // 输出颜色值\n" +
            "    gl_FragColor = color;\n" +
            "}";
    private final String hotColormapShader = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;varying vec2 textureCoordinate;\n" +
            "uniform samplerExternalOES s_texture;\n" +
            "void main()\n" +
            "{\n" +
            "    // 使用COLORMAP_HOT预设的颜色映射表\n" +
            "    vec4 c0 = vec4(0.0416, 0.0, 0.0, 1.0);\n" +
            "    vec4 c1 = vec4(1.0, 0.0, 0.0, 1.0);\n" +
            "    vec4 c2 = vec4(1.0, 1.0, 0.0, 1.0);\n" +
            "    vec4 c3 = vec4(1.0, 1.0, 1.0, 1.0);\n" +
            "    // 读取纹理颜色值\n" +
            "    vec4 texColor = texture2D(s_texture, textureCoordinate);\n" +
            "    // 计算灰度值\n" +
            "    float gray = dot(texColor.rgb, vec3(0.299, 0.587, 0.114));\n" +
            "    // 根据灰度值进行颜色映射\n" +
            "    vec4 color;\n" +
            "    if (gray < 0.25) {\n" +
            "        color = mix(c0, c1, gray * 4.0);\n" +
            "    } else if (gray < 0.5) {\n" +
            "        color = mix(c1, c2, (gray - 0.25) * 4.0);\n" +
            "    } else if (gray < 0.75) {\n" +
            "        color = mix(c2, c3, (gray - 0.5) * 4.0);\n" +
            "    } else {\n" +
            "        color = c3;\n" +
            "    }\n" +
            "    // 输出颜色值\n" +
            "    gl_FragColor = color;\n" +
            "}";
    private final String hotRgbColormapShader = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;"
            + "uniform samplerExternalOES s_texture;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main()\n"
            + "{\n"
            + "    // 使用COLORMAP_HOT预设的颜色映射表rgb\n"
            + "    vec4 c0 = vec4(0.0, 0.0, 0.0, 1.0);\n"
            + "    vec4 c1 = vec4(1.0, 0.0, 0.0, 1.0);\n"
            + "    vec4 c2 = vec4(1.0, 1.0, 0.0, 1.0);\n"
            + "    vec4 c3 = vec4(1.0, 1.0, 1.0, 1.0);\n"
            + "    vec4 c4 = vec4(0.0, 0.0, 1.0, 1.0);\n"
            + "    vec4 c5 = vec4(0.0, 1.0, 1.0, 1.0);\n"
            + "    vec4 c6 = vec4(1.0, 1.0, 1.0, 1.0);\n"
            + "    // 读取纹理颜色值\n"
            + "    vec4 texColor = texture2D(s_texture, textureCoordinate);\n"
            + "    // 计算灰度值\n"
            + "    float gray = dot(texColor.rgb, vec3(0.299, 0.587, 0.114));\n"
            + "    // 根据灰度值进行颜色映射\n"
            + "    vec4 color;\n"
            + "    if (gray < 0.1) {\n"
            + "        color = mix(c0, c1, gray * 10.0);\n"
            + "    } else if (gray < 0.2) {\n"
            + "        color = mix(c1, c2, (gray - 0.1) * 10.0);\n"
            + "    } else if (gray < 0.3) {\n"
            + "        color = mix(c2, c3, (gray - 0.2) * 10.0);\n"
            + "    } else if (gray < 0.4) {\n"
            + "        color = mix(c3, c4, (gray - 0.3) * 10.0);\n"
            + "    } else if (gray < 0.5) {\n"
            + "        color = mix(c4, c5, (gray - 0.4) * 10.0);\n"
            + "    } else if (gray < 0.6) {\n"
            + "        color = mix(c5, c6, (gray - 0.5) * 10.0);\n"
            + "    } else {\n"
            + "        color = c6;\n"
            + "    }\n"
            + "    // 输出颜色值\n"
            + "    gl_FragColor = color;\n"
            + "}";
    private final String invertShader = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;"
            + "varying vec2 textureCoordinate;\n"
            + "uniform samplerExternalOES s_texture;\n"
            + "void main() {"
            + "   gl_FragColor = vec4(vec3(1.0 - texture2D(s_texture, textureCoordinate)), 1.0);"
            + "}";
    private final String jetColormapShader = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;uniform samplerExternalOES s_texture;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main()\n"
            + "{\n"
            + "    // 使用COLORMAP_JET预设的颜色映射表RGBA\n"
            + "    vec4 c0 = vec4(0.0, 0.0, 0.5, 1.0);\n"
            + "    vec4 c1 = vec4(0.0, 0.0, 1.0, 1.0);\n"
            + "    vec4 c2 = vec4(0.0, 0.5, 1.0, 1.0);\n"
            + "    vec4 c3 = vec4(0.0, 1.0, 1.0, 1.0);\n"
            + "    vec4 c4 = vec4(0.5, 1.0, 0.5, 1.0);\n"
            + "    vec4 c5 = vec4(1.0, 1.0, 0.0, 1.0);\n"
            + "    vec4 c6 = vec4(1.0, 0.5, 0.0, 1.0);\n"
            + "    vec4 c7 = vec4(1.0, 0.0, 0.0, 1.0);\n"
            + "    vec4 c8 = vec4(0.5, 0.0, 0.0, 1.0);\n"
            + "    // 读取纹理颜色值\n"
            + "    vec4 texColor = texture2D(s_texture, textureCoordinate);\n"
            + "    // 计算灰度值\n"
            + "    float gray = dot(texColor.rgb, vec3(0.299, 0.587, 0.114));\n"
            + "    // 根据灰度值进行颜色映射\n"
            + "    vec4 color;\n"
            + "    if (gray < 0.125) {\n"
            + "        color = mix(c0, c1, gray * 8.0);\n"
            + "    } else if (gray < 0.25) {\n"
            + "        color = mix(c1, c2, (gray - 0.125) * 8.0);\n"
            + "    } else if (gray < 0.375) {\n"
            + "        color = mix(c2, c3, (gray - 0.25) * 8.0);\n"
            + "    } else if (gray < 0.5) {\n"
            + "        color = mix(c3, c4, (gray - 0.375) * 8.0);\n"
            + "    } else if (gray < 0.625) {\n"
            + "        color = mix(c4, c5, (gray - 0.5) * 8.0);\n"
            + "    } else if (gray < 0.75) {\n"
            + "        color = mix(c5, c6, (gray - 0.625) * 8.0);\n"
            + "    } else if (gray < 0.875) {\n"
            + "        color = mix(c6, c7, (gray - 0.75) * 8.0);\n"
            + "    } else {\n"
            + "        color = mix(c7, c8, (gray - 0.875) * 8.0);\n"
            + "    }\n"
            + "    // 输出颜色值\n"
            + "    gl_FragColor = color;\n"
            + "}";
    /**
     * Gray uses the Rec. 601 weights, and each branch below 0.875 scales its 0.125-wide band by 8
     * into a 0..1 mix factor; from 0.875 up the output is c7. For example, gray 0.1 gives
     * mix(c0, c1, 0.8) = (0, 0, 0.9, 1). Alpha is always 1.
     */
    private final String jetRgbaColormapShader = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;"
            + "uniform samplerExternalOES s_texture;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main()\n"
            + "{\n"
            + "    //对应RGBA的值\n"
            + "    vec4 c0 = vec4(0.0, 0.0, 0.5, 1.0);\n"
            + "    vec4 c1 = vec4(0.0, 0.0, 1.0, 1.0);\n"
            + "    vec4 c2 = vec4(0.0, 0.5, 1.0, 1.0);\n"
            + "    vec4 c3 = vec4(0.5, 1.0, 0.5, 1.0);\n"
            + "    vec4 c4 = vec4(1.0, 1.0, 0.0, 1.0);\n"
            + "    vec4 c5 = vec4(1.0, 0.5, 0.0, 1.0);\n"
            + "    vec4 c6 = vec4(1.0, 0.0, 0.0, 1.0);\n"
            + "    vec4 c7 = vec4(0.5, 0.0, 0.0, 1.0);\n"
            + "    // 读取纹理颜色值\n"
            + "    vec4 texColor = texture2D(s_texture, textureCoordinate);\n"
            + "    // 计算灰度值\n"
            + "    float gray = dot(texColor.rgb, vec3(0.299, 0.587, 0.114));\n"
            + "    // 根据灰度值进行颜色映射\n"
            + "    vec4 color;\n"
            + "    if (gray < 0.125) {\n"
            + "        color = mix(c0, c1, gray * 8.0);\n"
            + "    } else if (gray < 0.25) {\n"
            + "        color = mix(c1, c2, (gray - 0.125) * 8.0);\n"
            + "    } else if (gray < 0.375) {\n"
            + "        color = mix(c2, c3, (gray - 0.25) * 8.0);\n"
            + "    } else if (gray < 0.5) {\n"
            + "        color = mix(c3, c4, (gray - 0.375) * 8.0);\n"
            + "    } else if (gray < 0.625) {\n"
            + "        color = mix(c4, c5, (gray - 0.5) * 8.0);\n"
            + "    } else if (gray < 0.75) {\n"
            + "        color = mix(c5, c6, (gray - 0.625) * 8.0);\n"
            + "    } else if (gray < 0.875) {\n"
            + "        color = mix(c6, c7, (gray - 0.75) * 8.0);\n"
            + "    } else {\n"
            + "        color = c7;\n"
            + "    }\n"
            + "    // 输出颜色值\n"
            + "    gl_FragColor = color;\n"
            + "}";
    private final String maskShader = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;varying vec2 textureCoordinate;\n"
            + "uniform samplerExternalOES s_texture;\n"
            + "void main() {   vec4 mask = texture2D(s_texture, textureCoordinate);\n"
            + "   gl_FragColor = mask + vec4(0.3,0.3,0.0,0.0);}";
    /**
     * Both floats per vertex are x,y pairs, and the 8-byte stride is 2 floats of 4 bytes each. The
     * texture pointer in draw() repeats these values as literals, so the two must stay equal.
     */
    private final int coordsPerVertex;
    private final int vertexStride;
    /**
     * Direct buffers in native byte order, because GL reads them as raw memory at draw time. Each
     * is rewound to position 0 after filling, because the attribute pointer starts reading at the
     * buffer's current position.
     */
    private FloatBuffer positionBuffer;
    private FloatBuffer textureBuffer;
    private FloatBuffer flippedTextureBuffer;
    private ByteBuffer drawListBuffer;
    /**
     * The link result from ShaderLoader, used by every draw() call. The two handles are the
     * attribute slots that glGetAttribLocation found in this program.
     */
    private int program;
    private int positionHandle;
    private int textureHandle;

    /**
     * isRGBA chooses the fragment shader once. Switching between the colormap and the plain copy
     * needs a new instance.
     */
    public TextureRenderer(boolean isRGBA) {
        coordsPerVertex = 2;
        vertexStride = coordsPerVertex * 4;

        // Eight floats take 32 bytes. The cast makes position(0) resolve to Buffer.position(int),
        // and the rewind after put() is required, or GL would start reading past the end of the
        // data.
        positionBuffer = ByteBuffer
                .allocateDirect(positionCoords.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) positionBuffer.put(positionCoords)).position(0);

        // The same fill-and-rewind pattern as positionBuffer, used for the unflipped texture
        // coordinates.
        textureBuffer = ByteBuffer
                .allocateDirect(textureCoords.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) textureBuffer.put(textureCoords)).position(0);

        // The same fill-and-rewind pattern, used for the mirrored coordinates that draw() selects
        // when isFlip is true.
        flippedTextureBuffer = ByteBuffer
                .allocateDirect(flippedTextureCoords.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) flippedTextureBuffer.put(flippedTextureCoords)).position(0);

        // Sized by element count, since each index is one byte. Byte order has no effect on
        // single-byte values.
        drawListBuffer = ByteBuffer.allocateDirect(drawOrder.length).order(ByteOrder.nativeOrder());
        ((Buffer) drawListBuffer.put(drawOrder)).position(0);

        // The colormap shader is used only when requested; otherwise the texture is drawn as is
        if (isRGBA) {
            // Uses the jet-style map over Rec. 601 gray, so a black pixel becomes dark blue (0, 0,
            // 0.5) and any gray of 0.875 or more becomes dark red (0.5, 0, 0).
            program = ShaderLoader.createProgram(vertexShader, jetRgbaColormapShader);
        } else {
            // Uses the plain copy shader, so texels reach the screen unchanged.
            program = ShaderLoader.createProgram(vertexShader, fragmentShader);
        }

        // These lookups need the names in vertexShader. They can only succeed after a successful
        // link, because attribute locations are assigned at link time.
        positionHandle = GLES20.glGetAttribLocation(program, "vPosition");
        textureHandle = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
    }

    /**
     * textureId must name a texture bound as GL_TEXTURE_EXTERNAL_OES, since both fragment shaders
     * sample through samplerExternalOES. When isFlip is true, the mirrored coordinates are used.
     */
    public void draw(int textureId, boolean isFlip) {
        GLES20.glUseProgram(program);

        // The quad winds counter-clockwise, so it stays visible with the default cull mode and
        // front face. Culling is left enabled when this method returns.
        GLES20.glEnable(GLES20.GL_CULL_FACE);
        // Unit 0 is the unit that s_texture reads from by default, so the bind must go to this
        // unit.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);

        GLES20.glEnableVertexAttribArray(positionHandle);
        // The last argument is a client-side buffer, so GL reads the corners from positionBuffer
        // during the draw call. This requires that no array buffer object is bound at that point.
        GLES20.glVertexAttribPointer(
                positionHandle,
                coordsPerVertex,
                GLES20.GL_FLOAT,
                false,
                vertexStride,
                positionBuffer
        );

        GLES20.glEnableVertexAttribArray(textureHandle);
        // Only the texture coordinates change between the two modes, while the positions and
        // indices stay the same. This alone mirrors the sampled image.
        if (isFlip) {
            GLES20.glVertexAttribPointer(textureHandle, 2, GLES20.GL_FLOAT, false, 8, flippedTextureBuffer);
        } else {
            GLES20.glVertexAttribPointer(textureHandle, 2, GLES20.GL_FLOAT, false, 8, textureBuffer);
        }

        // The count of 4 comes from drawOrder, and the index bytes are read from drawListBuffer on
        // the client side. These produce the two fan triangles that cover the viewport.
        GLES20.glDrawElements(
                GLES20.GL_TRIANGLE_FAN,
                drawOrder.length,
                GLES20.GL_UNSIGNED_BYTE,
                drawListBuffer
        );

        // Disabling both arrays stops later draws from reading these client pointers. The program
        // and texture binding stay in place after the call returns.
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(textureHandle);
    }
}
