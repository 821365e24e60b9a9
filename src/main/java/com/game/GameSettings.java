/*
 * Holds the game's tuning constants and the player's progress as static fields, and stores that
 * progress in one libGDX Preferences store. loadPreferences must run first because it assigns
 * prefs, which every save, load and reset method uses. It also reads the music, sound and vibrate
 * flags, writing true for any flag that is missing. saveGame writes the progress fields under
 * SaveKey names, and loadGame reads them back with defaults for missing keys. resetGame restores
 * new-game values and saves them at once.
 */
package com.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public final class GameSettings {
	
	/**
	 * Saved by name under "actualWeapon". It must be non-null whenever saveGame runs, since
	 * saveGame calls its toString.
	 */
	public static WeaponType currentWeapon;
	public static Preferences prefs;
	public static boolean isPlaying, hasAK47, hasFAMAS, hasUZI, hasM60, hasUMP45, hasLaserTurret, hasGunTurret, hasMissileTurret;
	//weapons
	
	public static int screenWidth=1280, screenHeight=720;
	/**
	 * Computed once when the class initializes: 1280 * 12.5 = 16000. Assigning screenWidth later
	 * does not update it.
	 */
	public static float unitSize = screenWidth*12.5f;
	
	/**
	 * Only loadPreferences sets these; playMusic, playSound and playSoundWithVolume read them.
	 */
	private static boolean musicEnabled = true, soundEnabled = true;
	public static boolean vibrateEnabled = true;
	
	/**
	 * bonusPoints is zeroed by resetGame but never saved or loaded, so it resets to 0 each
	 * session. The other counters here, except reloadLength, are saved under SaveKey names.
	 */
	public static int reloadLength = 1, currentLevel=0, score= 0, bonusPoints=0, health,actualHealth=0, grenades=0, oil=0;
	/**
	 * Stored with putFloat rather than the int helper.
	 */
	public static float extraAmmo=0;
	public static int extraDamage=0;
	/**
	 * The starting weapon: resetGame and loadGame both default hasSVD to true and currentWeapon to
	 * SVD.
	 */
	public static boolean hasSVD = true;
	
	//***********
	//TURRETS
	//*********
	
	public static TurretType currentTurret = null;
	public static int baseKillTarget = 10;
	 
	public static float fadeDuration= 0.25f;
	
	// **********
	// Settings
	// **********
	public static float vanSpeed = 40f, 
			staggerDuration = 4f,
			sawSpawnRate = 1.5f, 
			laserFireRate = 3f, 
			autoGunFireRate = 3f, 
			turretDamage = 1f, 
			flashRate = 20f, 
			enemyAttackRate = 3f, 
			smallGearTurretSpeed = 60f, 
			smallGearTurretOverlap = 0.3f;
	
	public static int smallGearTurretPoints = 20,
			smallGearTurretHealth = 30,
			smallGearTurretDamage = 10; 
	
	public static float birdSpeed = 60;
	public static int birdPoints = 5; 
	
	public static int birdHealth = 7,
			birdDamage = 6;
	
	public static float trainSpeed = 50f;
	
	public static float trainOverlap=0.2f,
		trainAttackRate = 0.5f;
	
	public static int trainPoints=100,
			trainHealth=100;
	
	
	public static int trainDamage=50;
	public static float gearTurretSpeed= 55f,
		gearTurretOverlap=0.1f;
	public static float gearTurretAttackRate=1f;
	
	public static int gearTurretPoints = 60,
			gearTurretHealth = 50, 
			gearTurretDamage= 20;
	
	public static float propellerSpeed=60,
			propellerOverlap=0.05f;
	public static int propellerPoints=15,
			propellerHealth=15, 
			propellerDamage=10;
	
	public static float fanSpeed=50f,
			fanOverlap=0.2f,fanAttackRate=0.2f;
	
	public static int  fanPoints=60, 
			fanHealth=60, 
			fanDamage=50;
	/*Boss*/
	public static float bossSpeed=70f,
			bossOverlap=0.1f,
			bossBlinkDelay=0.03f;
	//Boss and civilians
	public static int bossPoints=80,
			bossHealth=80,
			bossDamage=10,
			cartSpeed=80,
			buggySpeed=80,
			helicopterSpeed=80,
			kartSpeed=80,
			cartPoints=20,
			kartPoints=20,
			buggyPoints= 20,
			helicopterPoints=20,
			civilianInterval=15;
	public static float ak47FireRate = 10,
			ak47ReleaseRate=20,
			ak47Damage=1.5f;
	public static int ak47Clip=80;
	public static float uziFireRate= 10,
			uziReleaseRate=20;
	public static float uziDamage = 1f;
	public static int uziClip=60;
	
	public static float m60FireRate = 10,
			m60ReleaseRate=20,
			m60Damage=2.4f;
	
	public static int m60Clip=150;
	
	public static float svdFireRate = 10,
			svdReleaseRate=20,
			svdDamage=0.6f;
	public static int svdClip=50;
	
	public static float ump45FireRate = 6,
			ump45ReleaseRate=20,
			ump45Damage=2f;
	public static int ump45Clip=60;
	
	public static float famasFireRate=2f,
			famasReleaseRate=20,
			famasDamage=15;
	public static int  famasClip=10;
	
	/**
	 * Returns the instance id from Sound.play, or -1 when sound is off. Callers that use the id
	 * must handle -1.
	 */
	public static long playSound(Sound snd) {
		return soundEnabled ? snd.play() : -1;
	}

	/**
	 * Same contract as playSound, with -1 when sound is off.
	 */
	public static long playSoundWithVolume(Sound snd, Float volume) {
		return soundEnabled ? snd.play(volume) : -1;
	}
	
	public static void resetGame () {
		// The music, sound and vibrate settings and MAX_LEVEL_REACHED are kept. Removing the old
		// "Turret" entry first matters, as saveGame never deletes it.
		prefs.remove("Turret");
		// Health and actualHealth both start at 1000, the same default that loadGame uses.
		health = 1000;
		actualHealth=1000;
		currentLevel=1;
		extraAmmo=0;
		extraDamage=0;
		grenades=1;
		oil=1;
		
		// The starting score of 100 matches loadGame's default for a missing SCORE key.
		score=100;
		bonusPoints=0;
		hasAK47=false;
		hasFAMAS=false;
		hasM60=false; 
		hasSVD=true;
		hasUMP45=false;
		hasUZI=false;
		isPlaying=false;
		currentWeapon = WeaponType.SVD;
		currentTurret = null;
		hasMissileTurret = false;
		hasGunTurret = false;
		hasLaserTurret = false;
		// Writes every reset field at once, so the new game survives a restart.
		saveGame();
	}	
	
	/**
	 * Always stores true, whatever the current flag value. Its only use is to seed missing keys in
	 * loadPreferences.
	 */
	private static void saveSettingOption (SettingKey key) {		
		saveBoolean(key.toString(), true);			
	}

	/**
	 * The stored key is the enum constant's name. StatKey.SCORE and SaveKey.SCORE both yield
	 * "SCORE", so they read and write the same stored value.
	 */
	public static void saveStat (StatKey key, int val) {		
		saveInt(key.toString(), val);
	}
	
	public static void playMusic (Music m) {
		// Does nothing if the music is already playing, so repeated calls never restart the track.
		// Otherwise it plays on a loop at volume 0.1.
		if (!m.isPlaying() && musicEnabled == true) {		
			m.setLooping(true);	
			m.setVolume(0.1f);
			m.play();
		}
	}
							
	public static void loadPreferences (String path) {		
		prefs = Gdx.app.getPreferences(path);
			
		// On first run, this seeds the highest level reached as 1.
		if (!prefs.contains(StatKey.MAX_LEVEL_REACHED.toString())) {			
			saveStat(StatKey.MAX_LEVEL_REACHED, 1);							
		}				
	
		if (!prefs.contains(SettingKey.MUSIC.toString())) {				
			saveSettingOption(SettingKey.MUSIC);
			musicEnabled = true;			} 
		else {
			musicEnabled = loadBoolean(SettingKey.MUSIC.toString());			
		}
		
		if (!prefs.contains(SettingKey.SOUND.toString())) {				
			saveSettingOption(SettingKey.SOUND);
			soundEnabled = true;			} 
		else {				
			soundEnabled = loadBoolean(SettingKey.SOUND.toString());									}
		
		if (!prefs.contains(SettingKey.VIBRATE.toString())) {				
			saveSettingOption(SettingKey.VIBRATE);
			vibrateEnabled = true;			} 
		else {				
			vibrateEnabled = loadBoolean(SettingKey.VIBRATE.toString());									}
	}

	
	/**
	 * Every write is flushed immediately, so saveGame flushes once per field instead of once at
	 * the end.
	 */
	private static void saveInt (String key, int val) {
		prefs.putInteger(key, val);	
		prefs.flush();
	}
	
	private static void saveBoolean (String key, boolean val) {		
		prefs.putBoolean(key, val);
		prefs.flush();
	}
	
		
	public static void saveGame(){		
		saveInt(SaveKey.ACTUALHEALTH.toString() , actualHealth);	
		saveInt(SaveKey.CURRENTLEVEL.toString(), currentLevel);
		// No float helper exists, so extraAmmo is put and flushed directly.
		prefs.putFloat(SaveKey.EXTRAAMU.toString(), extraAmmo);
		prefs.flush();
		saveInt(SaveKey.EXTRADAMAGE.toString(), extraDamage);
		saveInt(SaveKey.GRANADES.toString(), grenades);
		saveInt(SaveKey.HEALTH.toString(), health);
		saveInt(SaveKey.SCORE.toString(), score);
		saveInt(SaveKey.OIL.toString(), oil);
		
		saveBoolean(SaveKey.isAK47.toString(), hasAK47);
		saveBoolean(SaveKey.isFAMAS.toString(), hasFAMAS);
		saveBoolean(SaveKey.isM60.toString(), hasM60);
		saveBoolean(SaveKey.isSVD.toString(), hasSVD);
		saveBoolean(SaveKey.isUZI.toString(), hasUZI);		
		saveBoolean(SaveKey.isUMP45.toString(), hasUMP45);		
		saveBoolean(SaveKey.IsPlaying.toString(), isPlaying);
		saveBoolean(SaveKey.isMissileTurret.toString(), hasMissileTurret);
		saveBoolean(SaveKey.isGunTurret.toString(), hasGunTurret);
		saveBoolean(SaveKey.isLaserTurret.toString(), hasLaserTurret);
		// The turret is written only when one is chosen. A null currentTurret leaves the earlier
		// stored value, which loadGame will read back.
		if(currentTurret != null){
			prefs.putString("Turret", currentTurret.toString());
			prefs.flush();
		}
		prefs.putString("actualWeapon", currentWeapon.toString());
		prefs.flush();
	}
		
	/**
	 * For a missing key, this writes false and returns false, so a read can create the key.
	 */
	private static boolean loadBoolean (String key) {
		boolean val = false;
		if (prefs.contains(key)) {			
			val = prefs.getBoolean(key);							
		} else {			
			saveBoolean(key, false);
		}
		
		return val;
	}
	
	/**
	 * Mirrors loadBoolean: a missing key is stored as 0 and 0 is returned.
	 */
	private static int loadInt (String key) {
		int val = 0;
		
		if (prefs.contains(key.toString())) {			
			val = prefs.getInteger(key);						
		} else {			
			saveInt(key, val);							
		}		
		return val;
	}
	
	/**
	 * Each field is checked with contains first, so the write-on-missing paths of loadInt and
	 * loadBoolean are not reached here. Missing fields get the same defaults as resetGame. This
	 * must run after loadPreferences.
	 */
	public static void loadGame(){
		if(prefs.contains(SaveKey.HEALTH.toString())){
			health=loadInt(SaveKey.HEALTH.toString());
		}else{
			health=1000;					
		}
		// actualHealth falls back to health, so health must be loaded first. With nothing saved,
		// both become 1000.
		if(prefs.contains(SaveKey.ACTUALHEALTH.toString())){
			actualHealth=loadInt(SaveKey.ACTUALHEALTH.toString());
		}else{
			actualHealth=health;
		}
		if(prefs.contains(SaveKey.CURRENTLEVEL.toString())){
			currentLevel=loadInt(SaveKey.CURRENTLEVEL.toString());
		}else{
			currentLevel=1;
		}
		if(prefs.contains(SaveKey.EXTRAAMU.toString())){
			extraAmmo = prefs.getFloat(SaveKey.EXTRAAMU.toString());
		}else{
			extraAmmo = 0;
		}
		if(prefs.contains(SaveKey.EXTRADAMAGE.toString())){
			extraDamage=loadInt(SaveKey.EXTRADAMAGE.toString());
		}else{
			extraDamage=0;
		}
		if(prefs.contains(SaveKey.GRANADES.toString())){
			grenades=loadInt(SaveKey.GRANADES.toString());
		}else{
			grenades=1;
		}
		if (prefs.contains(SaveKey.OIL.toString())) {			
			oil=loadInt(SaveKey.OIL.toString());
		}else{
			oil=1;
		}
		if(prefs.contains(SaveKey.SCORE.toString())){
			score=loadInt(SaveKey.SCORE.toString());
		}else{
			score= 100;
		}		
		if(prefs.contains(SaveKey.isAK47.toString())){			
			hasAK47 = loadBoolean(SaveKey.isAK47.toString());
		}else{
			hasAK47=false;
		}
		if(prefs.contains(SaveKey.isFAMAS.toString())){			
			hasFAMAS = loadBoolean(SaveKey.isFAMAS.toString());
		}else{
			hasFAMAS=false;
		}
		if(prefs.contains(SaveKey.isM60.toString())){			
			hasM60 = loadBoolean(SaveKey.isM60.toString());
		}else{
			hasM60=false;
		}
		if(prefs.contains(SaveKey.isSVD.toString())){			
			hasSVD = loadBoolean(SaveKey.isSVD.toString());
		}else{
			hasSVD=true;
		}
		if(prefs.contains(SaveKey.isUMP45.toString())){			
			hasUMP45 = loadBoolean(SaveKey.isUMP45.toString());
		}else{
			hasUMP45=false;
		}
		if(prefs.contains(SaveKey.isUZI.toString())){			
			hasUZI = loadBoolean(SaveKey.isUZI.toString());
		}else{
			hasUZI=false;
		}
		if(prefs.contains(SaveKey.IsPlaying.toString())){			
			isPlaying = loadBoolean(SaveKey.IsPlaying.toString());
		}else{
			isPlaying=false;
		}
		
		if	(prefs.contains("actualWeapon")) {			
			// valueOf throws IllegalArgumentException if the stored string is not a current
			// WeaponType name.
			currentWeapon = WeaponType.valueOf(prefs.getString("actualWeapon"));
		} else {			
			currentWeapon = WeaponType.SVD;									
		}
		if(prefs.contains("Turret")){
			// Same as the weapon: the stored name must match a TurretType constant, or valueOf
			// throws.
			currentTurret = TurretType.valueOf(prefs.getString("Turret"));
		}else{
			currentTurret = null;
		}
		if(prefs.contains(SaveKey.isMissileTurret.toString())){
			hasMissileTurret = loadBoolean(SaveKey.isMissileTurret.toString());
		}else{
			hasMissileTurret = false;
		}
		if(prefs.contains(SaveKey.isGunTurret.toString())){
			hasGunTurret = loadBoolean(SaveKey.isGunTurret.toString());
		}else{
			hasGunTurret = false;
		}
		if(prefs.contains(SaveKey.isLaserTurret.toString())){
			hasLaserTurret = loadBoolean(SaveKey.isLaserTurret.toString());
		}else{
			hasLaserTurret = false;
		}

	}
	
}
