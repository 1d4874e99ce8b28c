package com.mirorix.ane.tools.widget;

import com.mirorix.ane.tools.screen.ScreenActivity;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

/**
 * A tile with a text label. On the board a placed tile is matched and hidden; a slot links to the
 * tile whose text it holds, and a fixed slot keeps it.
 */
public class TextTile extends TiledWidget {
	public boolean matched;
	private String text = "";
	private Text label;
	private boolean fixed;
	private WidgetKey linkedKey;

	public TextTile(float x, float y, float width, float height, TiledTextureRegion region,
			ScreenActivity screen, short tag) {
		super(x, y, width, height, region, screen, tag);
	}

	/** Sets the text, shown by a label in parent over the tile. */
	public void setLabel(String text, VertexBufferObjectManager vbom, Entity parent, Font font, Color color) {
		this.text = text;
		if (this.label == null) {
			this.label = new Text(this.x, this.y, font, text, vbom);
			parent.attachChild(this.label);
		}
		this.label.setText(text);
		this.label.setColor(color);
	}

	public String getText() {
		return this.text;
	}

	public boolean hasText() {
		return this.text.length() > 0;
	}

	public boolean isFixed() {
		return this.fixed;
	}

	public void setFixed(boolean fixed) {
		this.fixed = fixed;
	}

	public void link(TextTile tile) {
		this.linkedKey = tile.getKey();
	}

	/** The linked tile's key while this holds text, else null. */
	public WidgetKey getLinkedKey() {
		return this.hasText() ? this.linkedKey : null;
	}

	public void setShown(boolean shown) {
		this.matched = !shown;
	}

	/** frames: the fade's length, which the engine does not draw. */
	public void show(int frames) {
		this.setVisible(true);
	}

	public void hide(int frames) {
		this.matched = true;
		this.setVisible(false);
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (this.label != null)
			this.label.setVisible(visible);
	}

	public void dispose() {
		if (this.label != null)
			this.label.detachSelf();
		this.label = null;
	}
}
