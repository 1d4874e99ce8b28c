/*
 * Stand-in for AndEngine's LayoutGameActivity and its engine: no OpenGL. It holds the scene and the
 * managers, ticks on the main looper while resumed, and maps the RenderSurfaceView's touches into
 * camera units for the scene.
 */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class LayoutGameActivity extends Activity implements Runnable, View.OnTouchListener {
	private final float cameraWidth, cameraHeight;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Scene scene = new Scene();
	private final FontManager fontManager = new FontManager();
	private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
	private TextureManager textureManager;
	private long lastTick;

	protected LayoutGameActivity(float cameraWidth, float cameraHeight) {
		this.cameraWidth = cameraWidth;
		this.cameraHeight = cameraHeight;
	}

	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	/** Fills the scene once the layout and managers are there. */
	protected abstract void onPopulateScene(Scene scene);

	/** Called on every tick with the seconds since the last one. */
	protected abstract void onUpdate(float secondsElapsed);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutID());
		findViewById(getRenderSurfaceViewID()).setOnTouchListener(this);
		this.textureManager = new TextureManager(getAssets());
		onPopulateScene(this.scene);
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.lastTick = SystemClock.uptimeMillis();
		this.handler.postDelayed(this, 16);
	}

	@Override
	protected void onPause() {
		this.handler.removeCallbacks(this);
		super.onPause();
	}

	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		onUpdate((now - this.lastTick) / 1000f);
		this.lastTick = now;
		this.handler.postDelayed(this, 16);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return this.scene.onSceneTouchEvent(new TouchEvent(event.getActionMasked(),
				event.getX() * this.cameraWidth / view.getWidth(),
				event.getY() * this.cameraHeight / view.getHeight()));
	}

	public Scene getScene() {
		return this.scene;
	}

	public FontManager getFontManager() {
		return this.fontManager;
	}

	public TextureManager getTextureManager() {
		return this.textureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.vertexBufferObjectManager;
	}
}
