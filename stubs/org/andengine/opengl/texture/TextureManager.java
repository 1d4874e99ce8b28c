/* Stand-in for AndEngine's TextureManager: opens texture regions from the app's assets. Uploads nothing. */
package org.andengine.opengl.texture;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.andengine.opengl.texture.region.TiledTextureRegion;

public class TextureManager {
	private final AssetManager assets;
	private final Map<String, TiledTextureRegion> loaded = new HashMap<String, TiledTextureRegion>();

	public TextureManager(AssetManager assets) {
		this.assets = assets;
	}

	/** Opens an asset image once; a missing or unreadable one fails. */
	public TiledTextureRegion loadTiled(String path, int columns, int rows) {
		String key = path + ":" + columns + "x" + rows;
		if (this.loaded.containsKey(key))
			return this.loaded.get(key);
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Only the bounds are decoded, so no pixels are read and any image the decoder can size
		// passes.
		options.inJustDecodeBounds = true;
		try (InputStream in = this.assets.open(path)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalStateException("texture " + path, e);
		}
		if (options.outWidth <= 0)
			throw new IllegalStateException("texture " + path + " is no image");
		this.loaded.put(key, new TiledTextureRegion(columns, rows));
		return this.loaded.get(key);
	}
}
