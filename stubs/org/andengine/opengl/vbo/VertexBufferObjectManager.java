/* Stand-in for AndEngine's VertexBufferObjectManager: a plain handle, as no buffers are drawn. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
