/* Stand-in for AndEngine's Text: an entity holding a string in a font. Draws nothing. */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private CharSequence text;

	public Text(float x, float y, Font font, CharSequence text, VertexBufferObjectManager vbom) {
		super(x, y, 0, 0);
		this.text = text;
	}

	public void setText(CharSequence text) {
		this.text = text;
	}

	public CharSequence getText() {
		return this.text;
	}
}
