/* Stand-in for AndEngine's TiledTextureRegion: an asset image cut into columns x rows tiles. */
package org.andengine.opengl.texture.region;

public class TiledTextureRegion {
	private final int columns, rows;

	public TiledTextureRegion(int columns, int rows) {
		this.columns = columns;
		this.rows = rows;
	}

	public int getTileCount() {
		return this.columns * this.rows;
	}
}
