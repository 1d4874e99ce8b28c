/* Stand-in for AndEngine's TiledSprite: an entity showing one tile of a texture region. Draws nothing. */
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TiledSprite extends Entity {
	private final TiledTextureRegion region;
	private int currentTileIndex;

	/**
	 * Ignores vbom, which AndEngine's TiledSprite uses to build its vertex buffer.
	 */
	public TiledSprite(float x, float y, float width, float height, TiledTextureRegion region,
			VertexBufferObjectManager vbom) {
		super(x, y, width, height);
		this.region = region;
	}

	public void setCurrentTileIndex(int index) {
		if (index < 0 || index >= this.region.getTileCount())
			throw new IndexOutOfBoundsException("tile " + index + " of " + this.region.getTileCount());
		this.currentTileIndex = index;
	}
}
