/*
 * Shows the end-of-stage overlay: init builds a win panel and a lose panel inside the layer's
 * container, and setResult chooses which one is visible. Choosing a win or loss also plays sounds,
 * changes coins in the shared GameState and saves it, and a win moves the state to the next stage.
 * The layer root stays hidden while the state is STATE_NONE. Both panel buttons post the same
 * screen event, so init must run before setResult, which uses the panels.
 */
package com.mirorix.game.menu;

import com.mirorix.ane.tools.layer.BaseLayer;
import com.mirorix.ane.tools.screen.ScreenActivity;
import com.mirorix.ane.tools.util.Logger;
import com.mirorix.ane.tools.util.MathUtil;
import com.mirorix.ane.tools.util.ScreenInfo;
import com.mirorix.ane.tools.widget.ButtonWidget;
import com.mirorix.ane.tools.widget.NumberWidget;
import com.mirorix.ane.tools.widget.TiledWidget;
import com.mirorix.ane.tools.widget.WidgetFactory;
import com.mirorix.ane.tools.widget.WidgetGroup;
import com.mirorix.ane.tools.widget.WidgetKey;
import com.mirorix.game.SoundManager;
import com.mirorix.game.data.ImageNames;
import com.mirorix.game.data.TextureNames;
import com.mirorix.game.global.GameGlobal;
import com.mirorix.game.state.GameState;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class SubMenu extends BaseLayer {

	public static final short STATE_NONE = 0;
	public static final short STATE_LOSE = 1;
	public static final short STATE_WIN = 2;
	public static final short STATE_THREE = 3;
	public static final short STATE_EXTRA = 4;

	private final String texturePrefix = "ui/menu/";
	private WidgetGroup winPanel;
	private WidgetGroup losePanel;
	/**
	 * One of the STATE_ constants; anything other than STATE_NONE and STATE_WIN shows the lose
	 * panel.
	 */
	private int state;
	private int pendingCount;
	private boolean locked;
	public SubMenu(ScreenActivity screen) {
		super(screen, (short) 801);
		this.state = SubMenu.STATE_NONE;
		this.pendingCount = 0;
		this.locked = false;
	}

	public boolean isReady() {
		return this.pendingCount <= 0;
	}

	@Override
	public void init() {
		
		Logger.debug("SubMenu init");
		WidgetFactory.beginBatch(getTag());
		Scene scene = screen.getScene();
		WidgetGroup containerLayer = getContainer();
		scene.attachChild(containerLayer);
		this.winPanel = new WidgetGroup();
		containerLayer.attachChild(this.winPanel);
		this.losePanel = new WidgetGroup();
		containerLayer.attachChild(this.losePanel);
		this.buildWinPanel();
		this.buildLosePanel();
		WidgetFactory.endBatch();
		this.updateVisibility();
	}

	/**
	 * Builds three reward rows at y 300, 344 and 388, each an icon frame, a coin and a number with
	 * key 600 and index 0 to 2; setResult writes the stage, bonus and extra coins into them.
	 */
	public void buildWinPanel() {
		float width = ScreenInfo.width;
		{
			WidgetFactory.attach(this, WidgetFactory.createPanel("ui/web/rpanel",45, 135, 390, 460, screen),this.winPanel);
		}
		{
			TiledWidget ui = WidgetFactory.createTiledSprite("ui/menu/title",MathUtil.center(width,194), 187, 194, 52, screen,1,1);
			WidgetFactory.attach(this, ui,this.winPanel);
		}
		for(int i=0;i < 3; i++){
			int y = 300 + i*44;
			NumberWidget ui= null;
			{
				TiledWidget uiIcon = WidgetFactory.createTiledSprite("ui/menu/title1",90, y, 150, 37, screen,1,3);
				uiIcon.setCurrentTileIndex(i);
				WidgetFactory.attach(this, uiIcon,this.winPanel);
				TiledWidget coin = WidgetFactory.createSprite("ui/map/gold",uiIcon.getRight()+7, y, 37, 37, screen);
				WidgetFactory.attach(this, coin,this.winPanel);
				ui = WidgetFactory.createNumber("ui/allnum",coin.getRight()+7, coin.getY()+3, 30, 30, screen,301);
				ui.setText("0", 1.0f);
				ui.setKey(600,i);
				WidgetFactory.attach(this, ui,this.winPanel);
			}
		}
		{
			// Key 100 is handled in onWidgetTouch.
			ButtonWidget ui = WidgetFactory.createButton("ui/map/btn",MathUtil.center(width,180), 500, 180, 60, screen);
			ui.setKey(100);
			WidgetFactory.attach(this, ui,this.winPanel);
			TiledWidget uiText = WidgetFactory.createTiledSprite(TextureNames.buttonText(),MathUtil.center(width,180), 500, 180, 60, screen,1,6);
			uiText.setCurrentTileIndex(4);
			WidgetFactory.attach(this, uiText,this.winPanel);
		}
	}
	
	/**
	 * Same frame layout as the win panel, with one picture in place of the reward rows and a
	 * button keyed 102.
	 */
	public void buildLosePanel() {
		float width = ScreenInfo.width;
		{
			WidgetFactory.attach(this, WidgetFactory.createPanel("ui/web/rpanel",45, 135, 390, 460, screen),this.losePanel);
		}
		{
			TiledWidget ui = WidgetFactory.createTiledSprite("ui/menu/title2",MathUtil.center(width,194), 187, 194, 52, screen,1,2);
			ui.setCurrentTileIndex(1);
			WidgetFactory.attach(this, ui,this.losePanel);
		}
		{
			WidgetFactory.attach(this, WidgetFactory.createSprite(ImageNames.get(0),MathUtil.center(width,190), 300, 190, 160, screen,1,2),this.losePanel);
		}
		{
			ButtonWidget ui = WidgetFactory.createButton("ui/map/btn",MathUtil.center(width,180), 500, 180, 60, screen);
			ui.setKey(102);
			WidgetFactory.attach(this, ui,this.losePanel);
			TiledWidget uiText = WidgetFactory.createTiledSprite(TextureNames.buttonText(),MathUtil.center(width,180), 500, 180, 60, screen,1,6);
			uiText.setCurrentTileIndex(3);
			WidgetFactory.attach(this, uiText,this.losePanel);
		}
	}
	private void updateVisibility() {
		if (this.state == SubMenu.STATE_NONE) 
			this.root.setVisible(false);
		else
			this.root.setVisible(true);
	}

	/**
	 * Must be called after init, since it changes the panels' visibility.
	 */
	public void setResult(int state) {
		this.state = state;
		this.updateVisibility();
		if (this.state != SubMenu.STATE_NONE) {
			if (this.state == SubMenu.STATE_WIN) {
				this.winPanel.setVisible(true);
				this.losePanel.setVisible(false);
				SoundManager.getInstance().playSound("cheer.ogg");
				SoundManager.getInstance().playSound("coin.ogg");
				GameState gs = GameGlobal.getState();
				
				// The last stage pays more for the stage itself but gives no extra coins unless a
				// bonus was claimed.
				boolean isLastStage = gs.currentStage == gs.maxStage;
				int extraCoins;
				int stageCoins;
				if(!isLastStage){
					extraCoins = 1;
					stageCoins = 1;
				}else{
					stageCoins = 5;
					extraCoins = 0;
				}
				int bonusCoins;
				// With the bonus enabled, a claimed bonus raises extra to 2 on the last stage, so
				// the last stage with a claimed bonus pays 5+1+2 = 8; with the bonus disabled,
				// bonus and extra are both 0, so a normal stage pays just 1.
				if(GameGlobal.isBonusEnabled()){
					if(gs.bonusClaimed){
						if(!isLastStage){
							extraCoins = 1;
						}else{
							extraCoins = 2;
						}
					}
					bonusCoins = 1;
				}else{
					extraCoins = 0;
					bonusCoins = 0;
				}
				
				// The reward rows show the same amounts that are then added to the state.
				this.uiRegistry.setText((short)600,0, stageCoins+"");
				this.uiRegistry.setText((short)600,1, bonusCoins+"");
				this.uiRegistry.setText((short)600,2, extraCoins+"");
				gs.addCoins(stageCoins);
				gs.addCoins(bonusCoins);
				gs.addCoins(extraCoins);
				gs.nextStage();
	
				gs.save();
				
			
			} else {
				this.winPanel.setVisible(false);
				this.losePanel.setVisible(true);
				
				SoundManager.getInstance().playSound("error.ogg");
				GameState gs = GameGlobal.getState();
				
				// A loss takes 2 coins but never goes below zero: 5 becomes 3, and 1 becomes 0.
				if(gs.coins >= 2){
					gs.addCoins(-2);
				}else{
					gs.coins = 0;
				}
				SoundManager.getInstance().playSound("error.ogg");
				
				gs.save();
			}
		}
	}

	public void reset() {
		this.setResult(SubMenu.STATE_NONE);
	}

	/**
	 * True while a result panel is showing, not just while pendingCount is positive.
	 */
	public boolean isBusy() {
		return this.pendingCount > 0 || this.state != SubMenu.STATE_NONE;
	}

	public int getState() {
		return this.state;
	}

	@Override
	public void update(float interval) {

	}

	@Override
	public void refresh() {

	}


	@Override
	public void release(){
		
	}
	/**
	 * The click sound plays for any key with this tag, before the id is checked; both the win and
	 * lose buttons post the same event.
	 */
	@Override
	public boolean onWidgetTouch(TouchEvent e, WidgetKey key) {
		Logger.debug("SubMenu onWidgetTouch key=" + key.getId() + ",index="
				+ key.getIndex() + ",tag=" + key.getTag());
		if (key.getTag() != this.getTag()) {
			return false;
		}
		short item = key.getId();

		SoundManager.getInstance().playMenuSound("start.ogg");

		switch (item) {
		case 100:
			this.screen.postScreenEvent(3, 0);
			break;
		case 102:
			this.screen.postScreenEvent(3, 0);
			
			break;
		}
		return true;
	}
}
