/*
 * Builds the shop screen: a bobbing van preview with damage overlays, spinning wheels and turret
 * indicators, plus a weapon stats panel and three tabs. Three scroll panes of item buttons share
 * one spot, alongside buy, equip, back, play and free-oil buttons and coin, grenade and oil
 * counters. Listeners in this package read and change its package and public fields, chiefly
 * selectedItem, the panes and the labels. render animates the van and refreshes the coin label
 * each frame; other labels and overlays change only when their update methods are called.
 */
package com.game.menu;

import com.game.GameAssets;
import com.game.GameMain;
import com.game.GameSettings;
import com.game.menu2.SpriteSwapImage;
import com.game.menu2.WeaponStatsPanel;
import com.game.level.shop.AK47Item;
import com.game.level.shop.AmmoItem;
import com.game.level.shop.AmountItem;
import com.game.level.shop.BonusItem;
import com.game.level.shop.DamageItem;
import com.game.level.shop.FamasItem;
import com.game.level.shop.GunTurretItem;
import com.game.level.shop.HealthItem;
import com.game.level.shop.ItemButton;
import com.game.level.shop.LaserTurretItem;
import com.game.level.shop.M60Item;
import com.game.level.shop.MissileTurretItem;
import com.game.level.shop.RepairItem;
import com.game.level.shop.SvdItem;
import com.game.level.shop.Ump45Item;
import com.game.level.shop.UziItem;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Array;

public final class MenuScreen extends BaseScreen {
	/**
	 * Package-visible so the tab and purchase listeners can toggle its highlight and redraw the
	 * shown weapon.
	 */
	WeaponStatsPanel weaponPanel;
	/**
	 * Package-visible for the tab listeners, which swap between base and alt sprites to mark the
	 * active tab.
	 */
	SpriteSwapImage tabButtonLeft;
	SpriteSwapImage tabButtonRight;
	private Image backgroundImage;
	private Image footerImage;
	private Image logoImage;
	private Image subtitleImage;
	private Image panelImage;
	private Image vanShadowImage;
	private Image vanImage;
	private Image lowHealthIcon;
	private Image criticalHealthIcon;
	private Image rearWheel;
	private Image frontWheel;
	private Image healthIcon;
	private Image gunIndicator;
	private Image missileIndicator;
	private Image laserIndicator;
	private Label stageLabel;
	private ImageButton backButton;
	private ImageButton playButton;
	private Label grenadeLabel;
	private Image grenadeIcon;
	private Label oilLabel;
	private Image oilIcon;
	private Image buyIcon;
	private ImageButton buyOilButton;
	/**
	 * Item currently chosen in a pane, or null. The tab listeners reset it to null, and the buy
	 * and equip handlers act on it.
	 */
	public ItemButton selectedItem;
	Label coinLabel;
	/**
	 * All three panes sit at the same position; the tab listeners keep exactly one of them visible
	 * at a time.
	 */
	ScrollPane itemsPane;
	ScrollPane weaponsPane;
	ScrollPane extrasPane;
	Label healthLabel;
	public ImageButton buyButton;
	public ImageButton equipButton;
	/**
	 * Rectangle in stage coordinates, reset by touchUp to 20 by 20 units at each release point.
	 */
	private Rectangle touchArea = new Rectangle();
	/**
	 * Accumulates frame time and wraps back to 0 once it reaches one second.
	 */
	private float animTimer = 0.0f;
	/**
	 * 1 while the van moves down, 2 while it moves up; render switches it at the bob limits.
	 */
	private int bobDirection = 1;
	private float vanBaseY;
	/**
	 * Item buttons per tab; each list becomes one scroll pane in createScrollPane.
	 */
	private Array<ItemButton> itemList;
	private Array<ItemButton> extraList;
	private Array<ItemButton> weaponList;
	/**
	 * Falls by 100 per second; the wheels are rotated to 20 times this value.
	 */
	private float spinAngle;

	/**
	 * Many actors are placed relative to ones positioned just before them, so reordering these
	 * blocks changes where things land.
	 */
	public MenuScreen(GameMain game) {
		// Passing true makes the stage fade in from transparent.
		super(game, true);
		GameSettings.playMusic(GameAssets.music1);
		this.selectedItem = null;
		game.platform.trackScreen("Menu");
		this.logoImage = new Image(GameAssets.title);
		this.subtitleImage = new Image(GameAssets.storeImage);
		// Centred horizontally, with its bottom 1.9 of its own heights above the vertical middle;
		// for example, a 50-unit-high image on a 720-high screen sits at y 360 + 95 = 455.
		this.subtitleImage.setPosition(GameSettings.screenWidth / 2
							   - this.subtitleImage.getWidth() / 2.0f,
									   GameSettings.screenHeight / 2 + this.subtitleImage.getHeight() * 1.9f);

		// The order of adds is the row order in each pane, top to bottom.
		this.itemList = new Array<ItemButton>();
		this.extraList = new Array<ItemButton>();
		this.weaponList = new Array<ItemButton>();
		this.itemList.add(new HealthItem(this));
		this.itemList.add(new RepairItem(this));
		this.itemList.add(new BonusItem(this, 1, 150, GameAssets.oilIcon, "Oil Pack"));
		this.itemList.add(new BonusItem(this, 2, 250, GameAssets.oilIcon, "Oil PackX2"));
		this.itemList.add(new BonusItem(this, 3, 350, GameAssets.oilIcon, "Oil PackX3"));
		this.itemList.add(new AmountItem(this, 1, 400, "Grenade"));
		this.itemList.add(new AmountItem(this, 2, 700, "GrenadeX2"));
		this.itemList.add(new AmountItem(this, 3, 1000, "GrenadeX3"));
		this.itemList.add(new DamageItem(this));
		this.itemList.add(new AmmoItem(this));
		this.weaponList.add(new SvdItem(this));
		this.weaponList.add(new UziItem(this));
		this.weaponList.add(new Ump45Item(this));
		this.weaponList.add(new AK47Item(this));
		this.weaponList.add(new FamasItem(this));
		this.weaponList.add(new M60Item(this));
		this.extraList.add(new GunTurretItem(this));		
		this.extraList.add(new LaserTurretItem(this));
		this.extraList.add(new MissileTurretItem(this));



		this.backgroundImage = new Image(GameAssets.store);
		this.footerImage = new Image(GameAssets.background);

		// Logo centred horizontally, with its bottom at 65% of the screen height.
		this.logoImage.setPosition(GameSettings.screenWidth / 2
							   - this.logoImage.getWidth() / 2.0f, GameSettings.screenHeight * 0.65f);
		// Below 1280 wide, the footer gets a margin of 2% and 5% of the screen height, so 800 by
		// 480 gives x 9.6, y 24. Otherwise it keeps the actor default of 0, 0.
		if (GameSettings.screenWidth < 1280) {
			this.footerImage.setX(GameSettings.screenHeight * 0.02f);
			this.footerImage.setY(GameSettings.screenHeight * 0.05f);
		}

		this.weaponPanel = new WeaponStatsPanel();
		// Offset from the footer's lower-left corner by fractions of the panel's own size.
		this.weaponPanel.setPosition(this.weaponPanel.getHeight() * 0.06f
									+ this.footerImage.getX(),
									this.footerImage.getY() + this.weaponPanel.getWidth() * 0.15f);
		// Clicking anywhere on the stats panel acts as the middle tab.
		this.weaponPanel.addListener(new SecondTabListener(this));
		this.weaponPanel.showWeapon(GameSettings.currentWeapon);

		this.tabButtonLeft = new SpriteSwapImage(GameAssets.btnUpgrades,
										 GameAssets.btnUpgradeTouch);
		// The left tab sits just right of the stats panel, bottom-aligned with it.
		this.tabButtonLeft.setPosition(this.weaponPanel.getX()
									   + this.weaponPanel.getWidth()
									   + this.tabButtonLeft.getWidth() * 0.01f,
									   this.weaponPanel.getY());
		this.tabButtonLeft.addListener(new FirstTabListener(this));
		// Starts active, matching the items pane being the one visible at start.
		this.tabButtonLeft.useAltSprite();

		this.panelImage = new Image(GameAssets.helpBack);
		// The panel rests on top of the tab row, starting at the left tab's x.
		this.panelImage.setPosition(this.tabButtonLeft.getX(),
								this.tabButtonLeft.getHeight()
								+ this.tabButtonLeft.getY());
		this.vanShadowImage = new Image(GameAssets.vanShadow);
		this.vanShadowImage.setPosition(this.panelImage.getX()
									+ this.panelImage.getWidth()
									/ 2.0f
									- this.vanShadowImage.getWidth()
									/ 2.0f,
									this.panelImage.getY()
									+ this.vanShadowImage.getHeight() * 2.0f);
		// Centred origin, so the scaleY steps in render squash the shadow about its middle.
		this.vanShadowImage.setOrigin(this.vanShadowImage.getWidth() / 2.0f,
									 this.vanShadowImage.getHeight() / 2.0f);
		this.vanImage = new Image(GameAssets.van);
		this.vanImage.setPosition(this.panelImage.getX()
									  + this.panelImage.getWidth() / 2.0f
									  - this.vanImage.getWidth() / 2.0f,
									  this.vanShadowImage.getY()
									  + this.vanShadowImage.getHeight()
									  * 1.3f);
		// Must equal the van's starting y, because render bobs the van around this value.
		this.vanBaseY = this.vanShadowImage.getY()
									  + this.vanShadowImage.getHeight()
									  * 1.3f;

		// Overlays start exactly on the van, and render moves them by the same steps, so they
		// stay aligned.
		this.lowHealthIcon = new Image(GameAssets.vanDestroy);
		this.lowHealthIcon.setPosition(this.vanImage.getX(),
									   this.vanImage.getY());
		this.lowHealthIcon.setVisible(false);
		this.criticalHealthIcon = new Image(GameAssets.vanDestroy2);
		this.criticalHealthIcon.setPosition(this.vanImage.getX(),
									   this.vanImage.getY());
		this.criticalHealthIcon.setVisible(false);
		this.rearWheel = new Image(GameAssets.buggyWheel);
		// Inset a quarter of a wheel width from the van's left edge and hanging a third of a wheel
		// height below the van.
		this.rearWheel.setPosition(
			this.vanImage.getX() + this.rearWheel.getWidth() * 0.25f,
			this.vanImage.getY() - this.rearWheel.getHeight() / 3.0f);
		// Centred origin, so the rotation set in render spins the wheel in place rather than about
		// its corner.
		this.rearWheel.setOrigin(this.rearWheel.getWidth() / 2.0f,
								 this.rearWheel.getHeight() / 2.0f);
		this.frontWheel = new Image(GameAssets.buggyWheel);
		// Uses the rear wheel's size, which matches because both are built from the same sprite.
		this.frontWheel.setPosition(
				this.vanImage.getX() + this.vanImage.getWidth()
					- this.rearWheel.getWidth(),
					this.vanImage.getY() - this.rearWheel.getHeight() / 3.0f);
		this.frontWheel.setOrigin(this.frontWheel.getWidth() / 2.0f,
								  this.frontWheel.getHeight() / 2.0f);
		// Shows current over maximum health, such as 75/100; UpgradePurchaseListener rewrites it
		// after a purchase.
		this.healthLabel = new Label(GameSettings.actualHealth + "/"
									 + GameSettings.health,
									 GameAssets.defaultLabelStyle);
		// Centred horizontally on the panel, a little above the panel's bottom edge.
		this.healthLabel.setPosition(this.panelImage.getWidth() / 2.0f
									 - this.healthLabel.getWidth() / 2.0f
									 + this.panelImage.getX(),
									 this.panelImage.getY()
									 + this.healthLabel.getHeight()
									 * 0.3f);
		this.healthIcon = new Image(GameAssets.healthIcon);
		this.healthIcon.setPosition(
				this.panelImage.getX() + this.healthIcon.getWidth() * 5.2f,
				this.panelImage.getY()	+ this.healthIcon.getHeight() * 2.7f);
		
		// Scaled about its default 0, 0 origin, so its lower-left corner stays where it was
		// placed.
		this.healthIcon.setScale(0.8f);
		// Shows text such as Stage-3, placed just above the panel near the left tab's edge.
		this.stageLabel = new Label("Stage-" + GameSettings.currentLevel,
									 GameAssets.defaultLabelStyle);
		this.stageLabel.setPosition(this.tabButtonLeft.getX() + this.tabButtonLeft.getWidth()*0.1f,
								   this.panelImage.getY() + this.panelImage.getHeight() + this.stageLabel.getHeight()*0.1f);

		this.tabButtonRight = new SpriteSwapImage(GameAssets.btnBuyTurret, GameAssets.btnBuyTurretTouch);
		this.tabButtonRight.setPosition(this.tabButtonLeft.getX()
									   + this.tabButtonLeft.getWidth(),
									   this.tabButtonLeft.getY());
		// The right tab's handler shows the extras pane.
		this.tabButtonRight.addListener(new ThirdTabListener(this));
		this.backButton = new ImageButton(
				new SpriteDrawable(GameAssets.btnBack),
				new SpriteDrawable(GameAssets.btnBackTouch));
		// Right of the right tab, raised by 7% of the button's own height.
		this.backButton.setPosition(this.tabButtonRight.getX()
									 + this.tabButtonRight.getWidth()
									 + this.backButton.getWidth()
									 * 0.01f,
									 this.tabButtonRight.getY()
									 + this.backButton.getHeight()
									 * 0.07f);
		// This handler plays the button sound and starts the game's fadeBack from this stage.
		this.backButton.addListener(new OilPurchaseListener(this, game));

		this.playButton = new ImageButton(new SpriteDrawable(GameAssets.btnPlay),
										 new SpriteDrawable(GameAssets.btnPlayTouch));
		// Right of the back button at the same height; its handler starts the fade to the next
		// screen.
		this.playButton.setPosition(this.backButton.getX()
								   + this.backButton.getWidth()
								   + this.playButton.getWidth() * 0.05f,
								   this.backButton.getY());
		this.playButton.addListener(new GrenadePurchaseListener(this, game));
		this.buyButton = new ImageButton(new SpriteDrawable(GameAssets.btnBuy),
											 new SpriteDrawable(GameAssets.btnBuyTouch));
		// Follows the play button, spaced by 5% of the play button's width.
		this.buyButton.setPosition(this.playButton.getX()
											   + this.playButton.getWidth()
											   + this.playButton.getWidth()
											   * 0.05f,
											   this.playButton.getY());
		// Buys selectedItem when score covers its price.
		this.buyButton.addListener(new UpgradePurchaseListener(this));
		this.equipButton = new ImageButton(new SpriteDrawable(GameAssets.btnEquip),
											new SpriteDrawable(GameAssets.btnEquipTouch));
		// Equip shares the buy button's spot and starts hidden; both buttons are public fields.
		this.equipButton.setPosition(this.buyButton.getX(),this.buyButton.getY());
		this.equipButton.setVisible(false);
		// This handler equips selectedItem, saves, and redraws the weapon panel.
		this.equipButton.addListener(new CancelUpgradeListener(this));

		
		this.grenadeIcon = new Image(GameAssets.cantGrenade);
		// On narrow screens the grenade counter sits a full icon width left of the buy button; on
		// wider ones it is 80% of that, lifted slightly less above the middle.
		if (GameSettings.screenWidth < 1280) {
			this.grenadeIcon
					.setPosition(this.buyButton.getX() - this.grenadeIcon.getWidth(), GameSettings.screenHeight/2 + this.grenadeIcon.getHeight());
		} else {
			this.grenadeIcon
			.setPosition(this.buyButton.getX() - this.grenadeIcon.getWidth()*0.8f, GameSettings.screenHeight/2 + this.grenadeIcon.getHeight()*0.85f);
		}
		this.grenadeLabel = new Label("" + GameSettings.grenades, GameAssets.defaultLabelStyle);
		// Placed over the right part of the icon and vertically centred on it.
		this.grenadeLabel.setPosition(this.grenadeIcon.getX() + this.grenadeIcon.getWidth()*0.6f,
								  this.grenadeIcon.getY() + this.grenadeIcon.getHeight()/2.0f - this.grenadeLabel.getHeight()/2.0f);
		this.oilIcon = new Image(GameAssets.cantOil);
		// The oil counter follows immediately right of the grenade icon on the same row.
		this.oilIcon.setPosition(this.grenadeIcon.getX() + this.grenadeIcon.getWidth(),
									 this.grenadeIcon.getY());
		this.oilLabel = new Label("" + GameSettings.oil, GameAssets.defaultLabelStyle);
		this.oilLabel.setPosition(this.oilIcon.getX() + this.oilIcon.getWidth()*0.6f,
								grenadeLabel.getY());
		this.buyIcon = new Image(GameAssets.coin);
		// The coin icon is shrunk to 85% in both dimensions.
		this.buyIcon.setWidth(this.buyIcon.getWidth()*0.85f);
		this.buyIcon.setHeight(this.buyIcon.getHeight()*0.85f);
		this.buyOilButton = new ImageButton(new SpriteDrawable(GameAssets.getFree),
			new SpriteDrawable(GameAssets.getFreeTouch));
		// The free-oil button sits on top of the grenade row; the coin icon goes above the button,
		// and the coin label to its right.
		this.buyOilButton.setPosition(this.grenadeIcon.getX(), this.grenadeIcon.getY() + this.grenadeIcon.getHeight());
		// Calls the platform's buyOil; the oil label is not refreshed by this handler.
		this.buyOilButton.addListener(new BuyOilListener(this));
		this.buyIcon.setPosition(this.buyOilButton.getX() + this.buyIcon.getWidth()*0.4f,
								this.buyOilButton.getY() + this.buyOilButton.getHeight());
		this.coinLabel = new Label("" + GameSettings.score, GameAssets.defaultLabelStyle);
		this.coinLabel.setPosition(this.buyIcon.getX() + this.buyIcon.getWidth()*1.2f,
								   this.buyIcon.getY() + this.buyIcon.getHeight()/2.0f - this.coinLabel.getHeight()/2.0f);
		// Each indicator starts near the van's top, and render moves it with the van.
		this.gunIndicator = new Image(GameAssets.gunTurret);
		this.gunIndicator.setPosition(this.vanImage.getX() - this.gunIndicator.getWidth()*0.2f, this.vanImage.getY() + this.vanImage.getHeight()*0.9f);
		this.missileIndicator = new Image(GameAssets.missileTurret);
		this.missileIndicator.setPosition(this.vanImage.getX()+5, this.vanImage.getY() + this.vanImage.getHeight()*0.9f);
		this.laserIndicator = new Image(GameAssets.laserTurret);
		this.laserIndicator.setPosition(this.vanImage.getX()+3, this.vanImage.getY() + this.vanImage.getHeight()*0.88f);
		// All start hidden; updateTurretIndicator then shows at most one.
		this.gunIndicator.setVisible(false);
		this.laserIndicator.setVisible(false);
		this.missileIndicator.setVisible(false);
		this.updateTurretIndicator();
		// Add order is draw order: later actors draw on top and are hit-tested first. The overlays
		// and indicators therefore come after the shadow, and the panes, added last in
		// createScrollPane, sit above everything.
		stage.addActor(backgroundImage);
		stage.addActor(this.footerImage);
		stage.addActor(this.logoImage);
		stage.addActor(this.subtitleImage);

		stage.addActor(this.stageLabel);
		stage.addActor(this.panelImage);
		stage.addActor(this.vanShadowImage);
		stage.addActor(this.gunIndicator);
		stage.addActor(this.missileIndicator);
		stage.addActor(this.laserIndicator);
		stage.addActor(this.vanImage);
		stage.addActor(this.lowHealthIcon);
		stage.addActor(this.criticalHealthIcon);
		stage.addActor(this.rearWheel);
		stage.addActor(this.frontWheel);
		stage.addActor(this.weaponPanel);
		stage.addActor(this.tabButtonRight);
		stage.addActor(this.tabButtonLeft);
		
		stage.addActor(this.buyIcon);
		
		stage.addActor(this.grenadeIcon);
		stage.addActor(this.grenadeLabel);
		stage.addActor(this.oilIcon);
		stage.addActor(this.oilLabel);
		stage.addActor(this.buyOilButton);
		stage.addActor(this.buyButton);
		stage.addActor(this.equipButton);
		stage.addActor(this.backButton);
		stage.addActor(this.playButton);
		stage.addActor(this.healthLabel);
		stage.addActor(this.coinLabel);
		stage.addActor(this.healthIcon);
		// Damage overlays are set from current health once here; later health changes need another
		// call.
		this.updateWarningIcons();
		// Must run after backButton is positioned, since each pane is anchored directly above it.
		this.itemsPane = this.createScrollPane(this.itemList);
		this.weaponsPane = this.createScrollPane(this.weaponList);
		this.extrasPane = this.createScrollPane(this.extraList);
		// Only the items pane starts visible, since createScrollPane leaves each one hidden.
		this.itemsPane.setVisible(true);
		
	}

	/**
	 * Wraps a new Table in a ScrollPane one button pack wide and 2.77 pack heights tall, places it
	 * right above the back button, and adds it to the stage. Each item goes into its own row and
	 * gets an ItemSelectListener. The pane is returned hidden.
	 */
	private ScrollPane createScrollPane(Array<ItemButton> items) {
		Table t = new Table();
		ScrollPane newpane = new ScrollPane(t);
		newpane.setWidth(GameAssets.buttonPack.getWidth());
		newpane.setHeight(GameAssets.buttonPack.getHeight()*2.77f);
		newpane.setX(this.backButton.getX());
		newpane.setY(this.backButton.getY() + this.backButton.getHeight());
		stage.addActor(newpane);
		// Negative bottom padding makes each row overlap the next by 10 units.
		t.defaults().padBottom(-10.0f);
		t.row();
		for(int i = 0;i < items.size;i++) {
			ItemButton newButton = items.get(i);
			t.row();
			newButton.addListener(new ItemSelectListener(this,newButton));
			t.add(newButton);
		}
		newpane.setVisible(false);
		return newpane;

	}

	/**
	 * Each frame clears the screen and sets the full-window viewport, then advances the timers and
	 * updates the camera. Next it bobs the van group, spins the wheels and refreshes the coin
	 * label. Finally it acts and draws the stage.
	 */
	@Override
	public final void render() {
		GL10 gl = Gdx.graphics.getGL10();

		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		final float delta = Gdx.graphics.getDeltaTime();
		this.animTimer += delta;
		if (this.animTimer >= 1.0f) {
			this.animTimer = 0.0f;
		}
		// Runs before drawing so that this frame uses the current zoom and position.
		super.updateCamera(delta);

		// bob the van and its overlays between the base height and one unit below it
		if (this.vanImage.getY() > this.vanBaseY) {
			this.bobDirection = 1;
		} else {
			if (this.vanImage.getY() < this.vanBaseY - 1.0f) {
				this.bobDirection = 2;
			}
		}
		// Steps are 0.5 units per frame and are not scaled by delta. From the base, y runs 0,
		// -0.5, -1, -1.5, -1, -0.5, 0, +0.5, 0, so the van swings from about 1.5 below to 0.5
		// above the base, and shadow scaleY from about 0.7 to 1.1. Every actor listed must move in
		// both branches or it drifts off the van.
		if (this.bobDirection == 1) {
			this.vanImage.setY(this.vanImage.getY() - 0.5f);
			this.lowHealthIcon.setY(this.lowHealthIcon.getY() - 0.5f);
			this.criticalHealthIcon.setY(this.criticalHealthIcon.getY() - 0.5f);
			this.vanShadowImage.setScaleY(this.vanShadowImage.getScaleY() - 0.1f);
			this.gunIndicator.setY(this.gunIndicator.getY() - 0.5f);
			this.laserIndicator.setY(this.laserIndicator.getY() - 0.5f);
			this.missileIndicator.setY(this.missileIndicator.getY() - 0.5f);
		} else {
			this.vanImage.setY(this.vanImage.getY() + 0.5f);
			this.lowHealthIcon.setY(this.lowHealthIcon.getY() + 0.5f);
			this.criticalHealthIcon.setY(this.criticalHealthIcon.getY() + 0.5f);
			this.vanShadowImage.setScaleY(this.vanShadowImage.getScaleY() + 0.1f);
			this.gunIndicator.setY(this.gunIndicator.getY() + 0.5f);
			this.laserIndicator.setY(this.laserIndicator.getY() + 0.5f);
			this.missileIndicator.setY(this.missileIndicator.getY() + 0.5f);
		}
		// At 60 frames per second, delta is about 0.0167, so spinAngle drops about 1.67 and each
		// wheel turns about 33 degrees per frame, clockwise because the rotation is negative.
		this.spinAngle -= 100.f * delta;
		this.rearWheel.setRotation(this.spinAngle * 20.0f);
		this.frontWheel.setRotation(this.spinAngle * 20.0f);
		// Rewritten every frame, so score changes made elsewhere show without a call; the grenade
		// and oil labels are not refreshed this way.
		this.coinLabel.setText("" + GameSettings.score);
		// act runs before draw so that running actions, such as the opening fade-in, apply to this
		// frame's drawing.
		stage.act(delta);
		stage.draw();
	}

	/**
	 * Compares actualHealth with fractions of the maximum. Below half shows the first damage
	 * overlay, and below a quarter adds the second. With health 100, actualHealth 40 shows only
	 * the first, 20 shows both, and 50 shows neither.
	 */
	public final void updateWarningIcons() {
		if (GameSettings.actualHealth < GameSettings.health / 2) {
			this.lowHealthIcon.setVisible(true);
			if (GameSettings.actualHealth < GameSettings.health / 4) {
				this.criticalHealthIcon.setVisible(true);
			} else {
				this.criticalHealthIcon.setVisible(false);
			}
		} else {
			this.lowHealthIcon.setVisible(false);
			this.criticalHealthIcon.setVisible(false);
		}
	}

	/**
	 * Rewrites the grenade count from GameSettings; it must be called after the count changes,
	 * because render does not refresh this label.
	 */
	public final void refreshGrenadeLabel() {
		this.grenadeLabel.setText("" + GameSettings.grenades);
	}

	/**
	 * Rewrites the oil count from GameSettings; like the grenade label, it changes only when this
	 * is called.
	 */
	public final void refreshOilLabel() {
		this.oilLabel.setText("" + GameSettings.oil);
	}

	/**
	 * Shows the one indicator matching the equipped turret, or none when currentTurret is null. An
	 * enum value not listed in the switch leaves the indicators as they were.
	 */
	public final void updateTurretIndicator() {
		if (GameSettings.currentTurret != null) {
			switch (GameSettings.currentTurret) {
				case LASER: {
					this.gunIndicator.setVisible(false);
					this.laserIndicator.setVisible(true);
					this.missileIndicator.setVisible(false);
					return;
				}
				case GUN: {
					this.gunIndicator.setVisible(true);
					this.laserIndicator.setVisible(false);
					this.missileIndicator.setVisible(false);
					return;
				}
				case MISSILE: {
					this.gunIndicator.setVisible(false);
					this.laserIndicator.setVisible(false);
					this.missileIndicator.setVisible(true);
					break;
				}
			}
			return;
		} else {
			this.gunIndicator.setVisible(false);
			this.laserIndicator.setVisible(false);
			this.missileIndicator.setVisible(false);
		}
	}

	/**
	 * Keyboard, mouse-move and scroll events are not handled, so each of these methods returns
	 * false.
	 */
	@Override
	public final boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public final boolean keyTyped(char character) {
		return false;
	}

	@Override
	public final boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public final boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public final boolean scrolled(int amount) {
		return false;
	}

	@Override
	public final boolean touchDown(int x, int y, int pointer, int button) {
		// Touches go straight to the stage, which dispatches them to the buttons and their
		// listeners.
		return stage.touchDown(x, y, pointer, button);
	}

	@Override
	public final boolean touchDragged(int x, int y, int pointer) {
		return stage.touchDragged(x, y, pointer);
	}

	@Override
	public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Converts from window pixels to stage coordinates so that touchArea matches actor
		// positions, then forwards the release to the stage.
		Vector2 coord = stage
				.screenToStageCoordinates(new Vector2(screenX,
										  screenY));
		this.touchArea.set(coord.x, coord.y,
						20.0f, 20.0f);
		return stage.touchUp(screenX, screenY, pointer, button);
	}
}
