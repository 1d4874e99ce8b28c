/* Stand-in for AndEngine's TextureManager: opens texture regions from the app's assets. Uploads nothing. */
package org.andengine.opengl.texture;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TiledTextureRegion;

public class TextureManager {
	private final AssetManager assets;

	public TextureManager(AssetManager assets) {
		this.assets = assets;
	}

	/** Reads the size of an asset image; a missing or unreadable one fails. */
	public TiledTextureRegion loadTiled(String path, int columns, int rows) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = this.assets.open(path)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalStateException("texture " + path, e);
		}
		if (options.outWidth <= 0)
			throw new IllegalStateException("texture " + path + " is no image");
		return new TiledTextureRegion(columns, rows);
	}
}
