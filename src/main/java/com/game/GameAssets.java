/*
 * Loads the game's textures, fonts, sounds and music and publishes them as static fields, choosing
 * an HD or a low-resolution set by screen width. The inherited AssetLoader constructor drives it:
 * configureLoaders registers resolution-aware loaders for atlases and fonts, then queueAssets
 * picks the paths, sets the GameSettings screen size and unitSize, and queues every file on the
 * shared assetManager. Once the manager has loaded everything, finishLoading copies each asset out
 * of the manager and cuts the atlas into sprites, drawables and label styles that other code reads
 * straight from the static fields. Until finishLoading runs with loading complete, those fields
 * stay null.
 */
package com.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

/**
 * The asset fields are static, so once loading is done any class can read them without a reference
 * to this object. The instance's role is to carry the overridden hooks that the inherited
 * constructor calls.
 */
public final class GameAssets extends AssetLoader {
	/* Path to the assets */
	private static String atlasPath;
	/**
	 * Font paths have no fixed value: queueAssets assigns each one in its HD or low branch, and
	 * finishLoading reads the same field back as the key for assetManager.get. The two calls must
	 * therefore see the same value, or the lookup asks for a path that was never queued.
	 */
	private static String redFontPath;
	private static String mainFontPath;
	private static String font20Path;
	private static String greenFontPath;
	private static String font50Path;
	
	/**
	 * Sound and music paths are the same for both resolutions. Each one is used twice, once to
	 * queue the file and once as the key to fetch it.
	 */
	private static String soundAk47Path = "data/sound/ak47.mp3";
	private static String soundCashRegisterPath = "data/sound/cashRegister.mp3";
	private static String soundExplodeGrenadePath = "data/sound/explodeGrenade.mp3";
	private static String soundExplosionPath = "data/sound/explosion.mp3";
	private static String soundFamasPath = "data/sound/famas.mp3";
	private static String soundGrenadeThrowPath = "data/sound/grenadeThrow.mp3";
	private static String soundUziPath = "data/sound/uzi.mp3";
	private static String music1Path = "data/sound/music1.mp3";
	private static String soundButtonTouchedPath = "data/sound/buttonTouched.mp3";
	private static String soundEquipPath = "data/sound/equip.mp3";
	private static String soundGameOverPath = "data/sound/gameOver.mp3";
	private static String soundChangeItemPath = "data/sound/changeSelectedItem.mp3";
	private static String soundNotEnoughMoneyPath = "data/sound/notEnoughMoney.mp3";
	private static String soundSniperPath = "data/sound/sniper.mp3";
	private static String soundP90Path = "data/sound/p90.mp3";
	private static String soundMachinePath = "data/sound/machine.mp3";
	private static String soundEnemyShotPath = "data/sound/enemyShot.mp3";
	
	
	/* Assets */
	public static TextureAtlas atlas;
	/**
	 * Every sprite field is filled by finishLoading from the atlas. Each call to createSprite
	 * builds a separate Sprite, so a position, scale or tint set on one does not change another
	 * made from the same region.
	 */
	public static Sprite van1;
	public static Sprite vanShoot1;
	public static BitmapFont font20;
	public static Sprite title;	
	
	/**
	 * These wrap atlas sprites as drawables for scene2d widgets that take a Drawable rather than a
	 * Sprite.
	 */
	public static SpriteDrawable btnGrenadeDrawable;
	public static SpriteDrawable btnReloadDrawable;
	
	public static Sprite energyBarGreen;
	public static Sprite energyBarRed;
	public static Sprite granade;	
	public static Sprite reloadBar;
	public static Sprite reloadEmptyPanel;
	
	public static Sprite reloadNow;
	public static Sprite reloading;
	public static Sprite btnYes;
	public static Sprite btnYesTouch;
	public static Sprite btnNo;
	public static Sprite btnNoTouch;
	
	public static Sprite select;  
	public static Sprite vanDestroy;   
	public static Sprite vanDestroy2;  
	public static Sprite storeImage;   
	public static Sprite ak47Menu;
	public static Sprite uziMenu;
	public static Sprite ak5Menu;
	public static Sprite m60Menu;
	public static Sprite svdMenu;
	public static Sprite ump45Menu;
	public static Sprite tank2Wheel;
	public static Sprite tank2Wheel2;	
	public static Sprite tank2Shadow;			
	public static Sprite tank2Turret;			
	public static Sprite tanket;				
	public static Sprite tanketWheel;			
	public static Sprite tanketShadow;		
	public static Sprite buggy;	
	public static Sprite buggyWheel;
	public static Sprite buggyWheel2;
	public static Sprite buggyShadow;
	public static Sprite ak47;
	public static Sprite sight;
	public static Sprite sight2;
	
	public static Sprite fire1;
	public static Sprite famas;
	public static Sprite fire2;
	public static Sprite fire0;
	public static Sprite m60;
	public static Sprite p90;
	public static Sprite ump45;
	public static Sprite uzi;
	public static Sprite moto;
	public static Sprite motoWheel;
	public static Sprite motoArm;
	public static Sprite motoArmGun;
	public static Sprite motoShoot;
		
	/**
	 * Built in finishLoading around mainFont. The other public label styles follow the same
	 * pattern, with one font each.
	 */
	public static Label.LabelStyle defaultLabelStyle;

	public static Sprite getFreeTouch;
	
	public static Sprite coin;	
	public static Sprite background;			
	public static Sprite store;					
	public static Sprite buttonPack;			
	public static Sprite stateBox;				
	public static Sprite grenadeIcon;			
	public static Sprite healthIcon;			
	public static Sprite repairIcon;			
	public static Sprite tank;		
	public static Sprite helicopter;			
	public static Sprite helicopter2;			
	public static Sprite tankWheel;				
	public static Sprite turretFire2;			

	public static Sprite groundTile0;			
	public static Sprite groundTile1;			
	public static Sprite groundTile2;			
	public static Sprite groundTile3;			
	public static Sprite groundTile4;			
	public static Sprite groundTile5;			
	public static Sprite ruins1;				
	public static Sprite ruins2;				
	public static Sprite ruins3;				
	public static Sprite skyTile0;				
	public static Sprite skyTile1;			
	public static Sprite trunk;		
	
	public static Sprite van;		
	public static Sprite tank2;			
	
	public static Sprite clipSize;			
	public static Sprite oilIcon;							
								
	public static SpriteDrawable indicatorOilDrawable;		

	public static Sprite ratioPress;		
	public static Sprite granadeLabel;
	public static Sprite oilLabel;
	public static Sprite rechargeLabel;
	public static Sprite scoreLabel;
	public static Sprite upgradesLabel;
	public static Sprite gunsLabel;
	public static Sprite turretsLabel;
	public static Sprite scrollLabel;	
	public static Sprite energyBarTwo;
	public static Sprite energyBar;	
	public static Sprite ratio;
	
	public static Sprite gunTurret;			
	public static Sprite laserTurret;		
	public static Sprite missileTurret;		
	public static Sprite turretFire;		
	public static Sprite missile;		
	public static Sprite laser5;	
	/**
	 * Filled in finishLoading by index, with oil1 going to slot 0.
	 */
	public static SpriteDrawable[] oilDrawables;
	
	public static Sprite lorry;
	
	public static Sprite lorryWheel;
	public static Sprite lorryShadow;
	public static Sprite jeep;
	public static Sprite jeepShadow;
	public static Sprite jeepWheel;
	public static Sprite redEx;
	public static Sprite redExWheel;
	public static Sprite redExShadow;
	public static Sprite motoBikeWheel;
	public static Sprite motoBikeWheel2;
	public static Sprite motoBike;
	public static Sprite motoBikeShadow;
	
	
	public static Sprite vanShadow;
	
	public static Sprite continueButton;	
	public static Sprite continueButtonTouch; 
	public static Sprite exitButton;		
	public static Sprite exitButtonTouched;	
	public static Sprite btnBuy;			
	public static Sprite btnBuyTouch;		
	public static Sprite actualWeapon;		
	public static Sprite actualWeaponTouch;	
	public static Sprite moreGamesButton;	
	public static Sprite moreGamesButtonTouch;
	public static Sprite newGameButton;		
	public static Sprite newGameButtonTouched;
	public static Sprite btnBack;			 
	public static Sprite btnBackTouch;			
	public static Sprite btnBuyTurret;			
	public static Sprite btnBuyTurretTouch;	
	public static Sprite btnEquip;		
	public static Sprite btnEquipTouch;		
	public static Sprite btnPlay;				
	public static Sprite btnPlayTouch;		
	public static Sprite btnUpgrades;			
	public static Sprite btnUpgradeTouch;		
	public static Sprite cantGrenade;	
	public static Sprite cantOil;			
	public static Sprite getFree;				
	
	
	/**
	 * Kept private. finishLoading wraps them in label styles, and disposeFonts releases them.
	 */
	private static BitmapFont mainFont;
	private static BitmapFont redFont;
	private static BitmapFont greenFont;
	private static BitmapFont font50;
	
	/**
	 * Nine frames, grenade01 to grenade09, stored at indexes 0 to 8 in that order.
	 */
	private static SpriteDrawable[] grenadeDrawables;
	public static Label.LabelStyle smallLabelStyle;
	public static Label.LabelStyle redLabelStyle;
	public static Label.LabelStyle font50LabelStyle;
	
	/**
	 * libGDX keeps a Sound fully in memory so it can be played repeatedly and can overlap, while
	 * the Music field below is streamed.
	 */
	public static Sound soundAk47;
	public static Sound soundFamas;
	public static Sound soundUzi;
	public static Sound soundSniper;
	public static Sound soundMachine;
	public static Sound soundP90;
	public static Sound soundEnemyShot;
	
	public static Sound soundCashRegister;
	public static Sound soundButtonTouched;
	public static Sound soundEquip;
	public static Sound soundGameOver;
	public static Sound soundChangeItem;
	public static Sound soundNotEnoughMoney;
	
	public static Sound soundExplodeGrenade;
	public static Sound soundExplosion;
	public static Sound soundGrenadeThrow;

	public static Music music1;
	
	/**
	 * Releases the native resources of the five fonts. Call it only after finishLoading has
	 * assigned them. If any font is still null, this throws a NullPointerException at that font,
	 * and the fonts after it in the list are not disposed.
	 */
	public static void disposeFonts(){
		GameAssets.mainFont.dispose();
		GameAssets.redFont.dispose();
		GameAssets.greenFont.dispose();
		GameAssets.font20.dispose();	
		GameAssets.font50.dispose();
	}

	/**
	 * Filled in finishLoading like the sprite fields above.
	 */
	public static Sprite helpBack;
	public static Sprite help2Back;
	public static Sprite lblShot;
	
	/**
	 * Chooses the asset set and queues it without blocking. The AssetLoader constructor calls this
	 * after configureLoaders. Files are read only as assetManager is updated or told to finish
	 * loading. Until then the queued paths are pending and not yet readable.
	 */
	@Override
	public final void queueAssets(){


		// HD needs both a surface at least 1280 pixels wide and the HD atlas present as an
		// internal file. For example, a 1920-wide screen without data/PackHD.atlas still takes the
		// low branch, and so does a 1024-wide screen that does have the file.
		if(Gdx.graphics.getWidth() >= 1280 && Gdx.files.internal("data/PackHD.atlas").exists()){
			atlasPath = "data/PackHD.atlas";
			// GameSettings gets a fixed logical size for each branch, 1280x720 here and 800x480
			// below, not the device's actual size.
			GameSettings.screenHeight = 720;
			GameSettings.screenWidth = 1280;
			mainFontPath = "data/fonts/Kaliberr.fnt";
			redFontPath = "data/fonts/Kaliberr32Red.fnt";
			font20Path = "data/fonts/Kaliberr20.fnt";
			greenFontPath = "data/fonts/Kaliberr32Green.fnt";			
			font50Path = "data/fonts/Kaliberr50.fnt";
		}else{
			atlasPath = "data/PackLow.atlas";
			GameSettings.screenHeight = 480;
			GameSettings.screenWidth = 800;
			mainFontPath = "data/fontLow/Kaliberr20.fnt";
			redFontPath = "data/fontLow/KaliberrRed.fnt";
			font20Path = "data/fontLow/Kaliberr14.fnt";
			greenFontPath = "data/fontLow/KaliberrGreen.fnt";
			font50Path = "data/fontLow/Kaliberr.fnt";
		}
		// Must follow the branch, because it depends on the width just chosen: 1280 gives 16000
		// and 800 gives 10000. AssetLoader.convertRate divides the product by 3600. In the low
		// set, speed 1 with delta 0.36 gives 10000 * 0.36 / 3600 = 1 unit.
		GameSettings.unitSize = GameSettings.screenWidth * 12.5f;
		
		
		// The base hook has an empty body, so the loads below are all the queueing that happens.
		super.queueAssets(); 
		
		// Each load only records a path and type. A get for the same path succeeds only after the
		// manager reports that asset loaded. The atlas and the five fonts go through the
		// resolution-aware loaders set in configureLoaders.
		assetManager.load(atlasPath, TextureAtlas.class);
		assetManager.load(mainFontPath, BitmapFont.class);
		assetManager.load(redFontPath, BitmapFont.class);
		assetManager.load(font20Path, BitmapFont.class);
		assetManager.load(greenFontPath, BitmapFont.class);
		assetManager.load(font50Path, BitmapFont.class);
		
		// Sounds use the manager's default loader for their type and do not pass through the
		// resolution resolver.
		assetManager.load(soundAk47Path, Sound.class);
		assetManager.load(soundCashRegisterPath, Sound.class);
		assetManager.load(soundExplodeGrenadePath, Sound.class);
		assetManager.load(soundExplosionPath, Sound.class);
		assetManager.load(soundFamasPath, Sound.class);
		assetManager.load(soundGrenadeThrowPath, Sound.class);
		assetManager.load(soundUziPath, Sound.class);
		assetManager.load(soundButtonTouchedPath, Sound.class);
		assetManager.load(soundEnemyShotPath, Sound.class);
		assetManager.load(soundEquipPath, Sound.class);
		assetManager.load(soundGameOverPath, Sound.class);
		assetManager.load(soundMachinePath, Sound.class);
		assetManager.load(soundNotEnoughMoneyPath, Sound.class);
		assetManager.load(soundP90Path, Sound.class);
		assetManager.load(soundChangeItemPath, Sound.class);
		assetManager.load(soundSniperPath, Sound.class);
		
		// Queued as Music, so the manager yields a streamed track rather than a Sound decoded
		// fully into memory.
		assetManager.load(music1Path, Music.class);
		
	}
	
	/**
	 * Runs from the AssetLoader constructor before queueAssets, so the atlas and font loaders are
	 * in place before any atlas or font is queued. Both loaders resolve files through
	 * resolutionResolver, which holds the 480x854 and 720x1280 variants declared in AssetLoader.
	 */
	@Override
	public final void configureLoaders(){
		super.configureLoaders();

		// setLoader replaces the manager's default loader for the type. From here on, every
		// TextureAtlas and BitmapFont this manager loads resolves its file through
		// resolutionResolver.
		assetManager.setLoader(TextureAtlas.class, new TextureAtlasLoader(resolutionResolver));
		assetManager.setLoader(BitmapFont.class, new BitmapFontLoader(resolutionResolver));
	}
	
	/**
	 * Publishes the loaded assets but does not advance loading itself. Call it once the manager
	 * has finished. With progress below 1, the method returns and every field keeps its previous
	 * value, which is null on first use.
	 */
	@Override
	public final void finishLoading() {
		super.finishLoading();
		
		
		// getProgress reaches 1 only when every queued asset has loaded, so each get below finds
		// its asset. A get for an asset that is not loaded would throw instead of returning null.
		if(assetManager.getProgress() >= 1){
			/* Obtain assets from asset manager */
			
			atlas = assetManager.get(atlasPath, TextureAtlas.class);
			// The keys are the same path fields set in queueAssets, so the HD or low choice made
			// there decides which fonts come back.
			mainFont = assetManager.get(mainFontPath, BitmapFont.class);
			redFont = assetManager.get(redFontPath, BitmapFont.class);
			font20 = assetManager.get(font20Path, BitmapFont.class);
			greenFont = assetManager.get(greenFontPath, BitmapFont.class);
			font50 = assetManager.get(font50Path, BitmapFont.class);

			// Each Sound is fetched with the same path it was queued under. A path missing from
			// queueAssets would make its get throw.
			soundAk47 = assetManager.get(soundAk47Path, Sound.class);
			soundCashRegister = assetManager.get(soundCashRegisterPath, Sound.class);
			soundExplodeGrenade = assetManager.get(soundExplodeGrenadePath, Sound.class);
			soundExplosion = assetManager.get(soundExplosionPath, Sound.class);
			soundFamas = assetManager.get(soundFamasPath, Sound.class);
			soundGrenadeThrow = assetManager.get(soundGrenadeThrowPath, Sound.class);
			soundUzi = assetManager.get(soundUziPath, Sound.class);
			soundButtonTouched = assetManager.get(soundButtonTouchedPath, Sound.class);
			soundEnemyShot = assetManager.get(soundEnemyShotPath, Sound.class);
			soundEquip = assetManager.get(soundEquipPath, Sound.class);
			soundGameOver = assetManager.get(soundGameOverPath, Sound.class);
			soundMachine = assetManager.get(soundMachinePath, Sound.class);
			soundNotEnoughMoney = assetManager.get(soundNotEnoughMoneyPath, Sound.class);
			soundP90 = assetManager.get(soundP90Path, Sound.class);
			soundChangeItem = assetManager.get(soundChangeItemPath, Sound.class);
			soundSniper = assetManager.get(soundSniperPath, Sound.class);
			
			
			// The Music handle is owned by assetManager like the other assets, so it is fetched
			// rather than created here.
			music1 = assetManager.get(music1Path, Music.class);
			
			
			/*
			 * Obtain sprites from the atlas, keeping their configuration in only one place.
			 */
			famas = atlas.createSprite("famas");
			// createSprite looks a region up by exact, case-sensitive name. It returns null when
			// the atlas has no such region, so a renamed region leaves its field null here rather
			// than failing at this point.
			fire2 = atlas.createSprite("fire2");
			fire0 = atlas.createSprite("fire0");
			m60 = atlas.createSprite("m60");
			p90 = atlas.createSprite("p90");
			ump45 = atlas.createSprite("ump45");
			uzi = atlas.createSprite("uzi");
			ak47 = atlas.createSprite("ak47");
			fire1 = atlas.createSprite("fire1");
			sight = atlas.createSprite("Sigth");
			sight2 = atlas.createSprite("Sigth2");
			
			// These names must exist in both PackHD and PackLow, since the same calls run
			// whichever atlas was loaded.
			helpBack = atlas.createSprite("helpBack");
			help2Back = atlas.createSprite("help2Back");

			lblShot = atlas.createSprite("lblShot");
			
			granadeLabel = atlas.createSprite("lblGranade");
			oilLabel = atlas.createSprite("lblOil");
			rechargeLabel = atlas.createSprite("lblRecharge");
			scoreLabel = atlas.createSprite("lblScore");
			scrollLabel = atlas.createSprite("lblScroll");
			gunsLabel = atlas.createSprite("lblGuns");
			turretsLabel = atlas.createSprite("lblTurrets");
			upgradesLabel = atlas.createSprite("lblUpgrades");
			
			energyBarTwo =  atlas.createSprite("energyBar2");
			energyBar =  atlas.createSprite("energyBar");
			
			ratioPress = atlas.createSprite("ratioPress");
			ratio = atlas.createSprite("Ratio");
			
			title = atlas.createSprite("title");
			
			// The suffix of each region name matches the field's suffix, so ground3 becomes
			// groundTile3.
			groundTile0 = atlas.createSprite("ground0");
			groundTile1 = atlas.createSprite("ground1");
			groundTile2 = atlas.createSprite("ground2");
			groundTile3 = atlas.createSprite("ground3");
			groundTile4 = atlas.createSprite("ground4");
			groundTile5 = atlas.createSprite("ground5");
			
			ruins1 = atlas.createSprite("ruins1");
			ruins2 = atlas.createSprite("ruins2");
			ruins3 = atlas.createSprite("ruins3");		
			
			skyTile0 = atlas.createSprite("sky0");
			skyTile1 = atlas.createSprite("sky1");
			
			trunk = atlas.createSprite("trunk");
			
			van = atlas.createSprite("van");
			atlas.createSprite("wheel");
			atlas.createSprite("leftArm");
			atlas.createSprite("rightArm");
			
			
			lorry = atlas.createSprite("Lorry");
			
			lorryWheel = atlas.createSprite("LorryWheel");
			lorryShadow = atlas.createSprite("LorryShadow");
			jeep = atlas.createSprite("Jeep");
			jeepShadow = atlas.createSprite("JeepShadow");
			jeepWheel = atlas.createSprite("JeepWheel");
			redEx = atlas.createSprite("RedEx");
			redExWheel = atlas.createSprite("RedExWheel");
			redExShadow = atlas.createSprite("RedExShadow");
			atlas.createSprite("PickUpWheel");
			atlas.createSprite("PickUpShadow");
			atlas.createSprite("PickUp");
			motoBikeWheel = atlas.createSprite("MotorBikeWheel");
			motoBikeWheel2 = atlas.createSprite("MotorBikeWheel2");
			motoBike = atlas.createSprite("MotorBike");
			motoBikeShadow = atlas.createSprite("MotorBikeShadow");
			
			// Each vehicle takes its body, wheel, shadow and, where present, turret as separate
			// sprites, so code can move or rotate the parts independently.
			tank2 = atlas.createSprite("Tank2");
			tank2Wheel = atlas.createSprite("Tank2Wheel");
			tank2Wheel2 = atlas.createSprite("Tank2Wheel2");
			tank2Shadow = atlas.createSprite("Tank2Shadow");
			tank2Turret = atlas.createSprite("Tank2T");
			
			tanket = atlas.createSprite("Tanket");
			tanketWheel = atlas.createSprite("TanketWheel");
			tanketShadow = atlas.createSprite("TanketShadow");
			
			buggy = atlas.createSprite("Buggy");
			buggyWheel = atlas.createSprite("BuggyWheel");
			buggyWheel2 = atlas.createSprite("BuggyWheel2");
			buggyShadow = atlas.createSprite("BuggyShadow");
			
			tank = atlas.createSprite("tank");
			tankWheel = atlas.createSprite("tankWheel");
			turretFire2 = atlas.createSprite("turretFire2");
			
			helicopter = atlas.createSprite("helicopter");
			helicopter2 = atlas.createSprite("Helicopter2");
			
			moto = atlas.createSprite("moto");
			motoArm = atlas.createSprite("motoArm");
			motoArmGun = atlas.createSprite("motoArmGun");
			motoShoot = atlas.createSprite("motoShoot");
			motoWheel = atlas.createSprite("motoWheel");

			van1 = atlas.createSprite("van1");
			vanShoot1 = atlas.createSprite("vanShoot1");
			atlas.createSprite("wheel");
		
			
			// "grenade0" plus i + 1 gives grenade01 through grenade09 for i from 0 to 8. A tenth
			// frame would come out as grenade010, so this name pattern holds only up to nine
			// frames.
			grenadeDrawables = new SpriteDrawable[9];
			for(int i=0;i<9;i++){
				grenadeDrawables[i] = new SpriteDrawable(atlas.createSprite("grenade0"+(i+1)));
			}
			
			// These two buttons are kept only as drawables. No plain Sprite field holds these
			// regions.
			btnGrenadeDrawable = new SpriteDrawable(atlas.createSprite("btnGrenade"));
			btnReloadDrawable = new SpriteDrawable(atlas.createSprite("btnReload"));
			
			energyBarGreen = atlas.createSprite("energyBarGreen");
			energyBarRed = atlas.createSprite("energyBarRed");
			granade = atlas.createSprite("granade");
			atlas.createSprite("indicatorAmo");
			atlas.createSprite("indicatorScore");
			reloadBar = atlas.createSprite("reloadBar");
			reloadEmptyPanel = atlas.createSprite("reloadEmptyPanel");
			atlas.createSprite("reloadNowPanel");
			reloadNow = atlas.createSprite("reloadNow");
			reloading = atlas.createSprite("reloading");		
			background = atlas.createSprite("Background");
			select = atlas.createSprite("select");   
			vanDestroy = atlas.createSprite("vanDestroy");   
			vanDestroy2 = atlas.createSprite("vanDestroy2");  
			storeImage = atlas.createSprite("imgstore");   
			ak47Menu = atlas.createSprite("AK47menu");
			uziMenu = atlas.createSprite("UZImenu");
			ak5Menu = atlas.createSprite("AK5menu");
			m60Menu = atlas.createSprite("M60menu");
			svdMenu = atlas.createSprite("SVDmenu");
			ump45Menu = atlas.createSprite("UMP45menu");
			vanShadow = atlas.createSprite("VanShadow");
			
			// Each button has a normal sprite and a Touch variant, taken as separate regions from
			// the atlas.
			btnYes = atlas.createSprite("btnYes");
			btnYesTouch = atlas.createSprite("btnYesTouch");
			btnNo = atlas.createSprite("btnNo");
			btnNoTouch = atlas.createSprite("btnNoTouch");
		
			coin = atlas.createSprite("Coin");
			
			store = atlas.createSprite("store");
			buttonPack = atlas.createSprite("ButtonPack");
			grenadeIcon = atlas.createSprite("GrenadeIcon");
			healthIcon = atlas.createSprite("HealthIcon");
			repairIcon = atlas.createSprite("RepairIcon");
			btnBuy = atlas.createSprite("btnBuy");
			btnBuyTouch = atlas.createSprite("btnBuyTouch");
			actualWeapon = atlas.createSprite("ActualWeapon");
			actualWeaponTouch = atlas.createSprite("ActualWeaponTouch");
			coin = atlas.createSprite("Coin");
			stateBox = atlas.createSprite("StateBox");
			
			continueButton = atlas.createSprite("Continue");
			continueButtonTouch = atlas.createSprite("ContinueTouch");
			exitButton = atlas.createSprite("Exit");
			exitButtonTouched = atlas.createSprite("ExitTouched");
			moreGamesButton = atlas.createSprite("MoreGames");
			moreGamesButtonTouch = atlas.createSprite("MoreGamesTouch");
			newGameButton = atlas.createSprite("NewGame");
			newGameButtonTouched = atlas.createSprite("NewGameTouched");
			btnBack = atlas.createSprite("btnBack");
			btnBackTouch = atlas.createSprite("btnBackTouch");
			btnBuyTurret = atlas.createSprite("btnBuyTurret");
			btnBuyTurretTouch = atlas.createSprite("btnBuyTurretTouch");
			btnEquip = atlas.createSprite("btnEquip");
			btnEquipTouch = atlas.createSprite("btnEquipTouch");
			btnPlay = atlas.createSprite("btnPlay");
			btnPlayTouch = atlas.createSprite("btnPlayTouch");
			btnUpgrades = atlas.createSprite("btnUpgrades");
			btnUpgradeTouch = atlas.createSprite("btnUpgradeTouch");
			cantGrenade = atlas.createSprite("CantGrenade");
			cantOil = atlas.createSprite("CantOil");
			getFree = atlas.createSprite("GetFree");
			getFreeTouch = atlas.createSprite("GetFreeTouch");
			clipSize = atlas.createSprite("clipSize");
			
			// Turret sprites and their projectiles come from the same atlas, so they share its
			// texture and switch with the HD or low choice.
			gunTurret = atlas.createSprite("gunTurret");
			laserTurret = atlas.createSprite("laserTurret");
			missileTurret = atlas.createSprite("missileTurret");
			turretFire = atlas.createSprite("turretFire");
			missile = atlas.createSprite("missile");
			laser5 = atlas.createSprite("laser5");
			
			
			oilIcon = atlas.createSprite("oilIcon");
			// indicatorOil is wrapped as a drawable, like the frames below, while oilIcon above
			// stays a plain Sprite.
			indicatorOilDrawable = new SpriteDrawable(atlas.createSprite("indicatorOil"));
			// The loop fills slots 0 to 10 from regions oil1 to oil11; for example, i = 4 reads
			// oil5 into slot 4. Slot 11 of the 12 is not assigned here.
			oilDrawables = new SpriteDrawable[12];
			
			for(int i=0;i<11;i++){
				oilDrawables[i] = new SpriteDrawable(atlas.createSprite("oil"+(i+1)));
			}
			
			// Each style stores the font reference it is given here, so the fonts must already be
			// fetched above, or the style would keep null.
			defaultLabelStyle = new Label.LabelStyle();
			defaultLabelStyle.font = mainFont;
			
			redLabelStyle = new Label.LabelStyle();
			redLabelStyle.font = redFont;
			
			smallLabelStyle = new Label.LabelStyle();
			smallLabelStyle.font = font20;
			
			Label.LabelStyle greenLabelStyle = new Label.LabelStyle();
			greenLabelStyle.font = greenFont;
			
			// Uses font50, the largest face in the HD set; in the low set the same field points at
			// the plain Kaliberr font instead.
			font50LabelStyle = new Label.LabelStyle();
			font50LabelStyle.font = font50;
			
		}
	}

}
