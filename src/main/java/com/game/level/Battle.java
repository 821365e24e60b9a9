/*
 * Runs one level of play. The constructor builds the scrolling background and ground layers, six
 * weapon definitions fitted to the screen size, the player and an optional companion object, wraps
 * the chosen weapon in a Cannon, and places the first enemies. update() then drives each frame: it
 * removes the intro label, clamps health, counts down the reload, spawns civilians and enemies on
 * timers, and finishes the level once kills reach baseKillTarget + level * 2. startReload() and
 * takeDamage() change state that update() reads, and kills is never raised in this class.
 */
package com.game.level;

import com.badlogic.gdx.utils.Array;
import com.game.FireMode;
import com.game.GameAssets;
import com.game.GameSettings;
import com.game.entity.AutoGun;
import com.game.entity.BobbingImage;
import com.game.entity.Bird;
import com.game.entity.Boss;
import com.game.entity.Buggy;
import com.game.entity.Cart;
import com.game.entity.Fan;
import com.game.entity.GearTurret;
import com.game.entity.GearTurretSmall;
import com.game.entity.Helicopter;
import com.game.entity.Kart;
import com.game.entity.PolygonEnemy;
import com.game.entity.Propeller;
import com.game.entity.SawSpawner;
import com.game.entity.SmokeEmitter;
import com.game.entity.Train;
import com.game.entity.TurretBase;
import com.game.entity.Vehicle;
import com.game.entity.WarningSign;
import com.game.level.weapon.BombActor;
import com.game.level.weapon.Cannon;
import com.game.level.weapon.FlameIcon;
import com.game.level.weapon.ThreatIndicator;
import com.game.menu.GameScreen;
import com.game.stage.StageFocus;
import com.game.stage.StageManager;
import com.game.util.Dice;

public final class Battle
{
	/**
	 * Set on game.board by startReload() and cleared by update() when the reload bar fills; while
	 * it is true the empty-gun prompt is not shown.
	 */
	private boolean reloading;
	/**
	 * Subtracted from every enemy spawn interval; recomputed each frame while spawning is still
	 * open.
	 */
	private float spawnFactor;
	BombActor grenade;
	ThreatIndicator oilSlick;
	private float introTimer = 0, elapsed = 0;
	
	public Cannon activeGun;
	private int initialEnemies = 0;
	private int level;
	
	/**
	 * Starts at 10, so a civilian appears on the first frame whenever civilianInterval is below
	 * 10.
	 */
	private float civilianTimer = 10;
	/**
	 * Read from the stored health so damage carries from level to level; written back when a level
	 * is won.
	 */
	public int health = GameSettings.actualHealth;
	/**
	 * Timers 3 to 7 start above zero, which shortens the wait for their first spawn.
	 * reloadStepTimer and reloadProgress drive the reload bar.
	 */
	private float spawnTimer1 = 0, spawnTimer2 = 0, spawnTimer3 = 4, spawnTimer4 = 4, spawnTimer5 = 9, spawnTimer6 = 8, spawnTimer7 = 10, reloadStepTimer = 0, reloadProgress = 0;
	public int kills = 0, hits = 0, shotsFired = 0, combo = 0;

	GameScreen game;
	public Array<Vehicle> enemies;
	public Array<PolygonEnemy> civilians;
	public StageManager stage;
	private FlameIcon ak47Gun, uziGun, famasGun, m60Gun, svdGun, ump45Gun;
	public TurretBase player;
	public SmokeEmitter smoke;
	
	private Vehicle currentEnemy;
	/**
	 * Counts every enemy placed, at construction and in update(), and never goes down here;
	 * spawning stops once it reaches the kill target.
	 */
	private int enemyCount;
	
	private BobbingImage playerBody; 
	
	public Battle(GameScreen game)
	{		
		this.game = game;
		level = GameSettings.currentLevel;
		
		enemies = new Array<Vehicle>();
		civilians = new Array<PolygonEnemy>();
			
		stage = new StageManager();
		
		// levels that are not a multiple of 5 use the alternate tiles
		if((float)level / 5 > level / 5)
			stage.addScrollStage(GameAssets.skyTile1);
		
		else
			stage.addScrollStage(GameAssets.skyTile0);
		
		stage.addLoopStage(GameAssets.ruins1, GameAssets.ruins2, GameAssets.ruins3, 60, 1);
		
		// The same not-a-multiple-of-5 test picks the second ground tile set.
		if((float)level / 5 > level / 5)
			stage.addLoopStage(GameAssets.groundTile3, GameAssets.groundTile4, GameAssets.groundTile5, 130, 3);
		
		else
			stage.addLoopStage(GameAssets.groundTile0, GameAssets.groundTile1, GameAssets.groundTile2, 130, 3);
			
		stage.addPlayerStage(StageFocus.Gun);
		
		// At exactly 800 wide the bonus damage is divided by each gun's release rate and the
		// offsets differ; every other width adds extraDamage whole. Example: extraDamage 4 with
		// release rate 2 adds 2 per gun at 800 wide and 4 otherwise.
		if(GameSettings.screenWidth == 800)
		{
			// The fifth argument grows the base by the extraAmmo fraction, truncated to int: base
			// 30 with extraAmmo 0.25 gives 30 + 7 = 37.
			ak47Gun = new FlameIcon(GameSettings.ak47FireRate, GameSettings.ak47ReleaseRate, GameSettings.ak47Damage + GameSettings.extraDamage / GameSettings.ak47ReleaseRate, GameAssets.ak47, GameSettings.ak47Clip + (int)(GameSettings.extraAmmo * GameSettings.ak47Clip), FireMode.FIRE3, GameAssets.soundAk47);
			ak47Gun.setOffsets(-GameSettings.screenHeight * 0.024f, GameSettings.screenHeight * 0.009f, GameSettings.screenHeight * 0.05f, -GameSettings.screenHeight * 0.01f);
		
			uziGun = new FlameIcon(GameSettings.uziFireRate, GameSettings.uziReleaseRate, GameSettings.uziDamage + GameSettings.extraDamage / GameSettings.uziReleaseRate, GameAssets.uzi, GameSettings.uziClip + (int)(GameSettings.extraAmmo * GameSettings.uziClip), FireMode.FIRE2, GameAssets.soundUzi);
			uziGun.setOffsets(GameSettings.screenHeight * 0.07f, GameSettings.screenHeight * 0.15f, GameSettings.screenHeight * 0.1f, GameSettings.screenHeight * 0.05f);
		
			famasGun = new FlameIcon(GameSettings.famasFireRate, GameSettings.famasReleaseRate, GameSettings.famasDamage + GameSettings.extraDamage / GameSettings.famasReleaseRate, GameAssets.famas, GameSettings.famasClip + (int)(GameSettings.extraAmmo * GameSettings.famasClip), FireMode.FIRE3, GameAssets.soundSniper);
			famasGun.setOffsets(-GameSettings.screenHeight * 0.04f, GameSettings.screenHeight * 0.045f, GameSettings.screenHeight * 0.05f, GameSettings.screenHeight * 0.05f);
		
			m60Gun = new FlameIcon(GameSettings.m60FireRate, GameSettings.m60ReleaseRate, GameSettings.m60Damage + GameSettings.extraDamage / GameSettings.m60ReleaseRate, GameAssets.m60, GameSettings.m60Clip + (int)(GameSettings.extraAmmo * GameSettings.m60Clip), FireMode.FIRE2, GameAssets.soundMachine);
			m60Gun.setOffsets(GameSettings.screenHeight * 0.025f, GameSettings.screenHeight * 0.16f, GameSettings.screenHeight * 0.1f, GameSettings.screenHeight * 0.0f);

			svdGun = new FlameIcon(GameSettings.svdFireRate, GameSettings.svdReleaseRate, GameSettings.svdDamage + GameSettings.extraDamage / GameSettings.svdReleaseRate, GameAssets.p90, GameSettings.svdClip + (int)(GameSettings.extraAmmo * GameSettings.svdClip), FireMode.FIRE, GameAssets.soundP90);
			svdGun.setOffsets(GameSettings.screenHeight * 0.05f, GameSettings.screenHeight * 0.09f, GameSettings.screenHeight * 0.0972222f, GameSettings.screenHeight * 0.0972222f);

			ump45Gun = new FlameIcon(GameSettings.ump45FireRate, GameSettings.ump45ReleaseRate, GameSettings.ump45Damage + GameSettings.extraDamage / GameSettings.ump45ReleaseRate, GameAssets.ump45, GameSettings.ump45Clip + (int)(GameSettings.extraAmmo * GameSettings.ump45Clip), FireMode.FIRE2, GameAssets.soundFamas);
			ump45Gun.setOffsets(GameSettings.screenHeight * 0.0f, GameSettings.screenHeight * 0.07f, -GameSettings.screenHeight * 0.05f, GameSettings.screenHeight * 0.0f);
		}
		
		else
		{
			ak47Gun = new FlameIcon(GameSettings.ak47FireRate, GameSettings.ak47ReleaseRate, GameSettings.ak47Damage + GameSettings.extraDamage, GameAssets.ak47, GameSettings.ak47Clip + (int)(GameSettings.extraAmmo * GameSettings.ak47Clip), FireMode.FIRE3, GameAssets.soundAk47);
			ak47Gun.setOffsets(GameSettings.screenHeight * 0.03f, GameSettings.screenHeight * 0.0f, GameSettings.screenHeight * 0.05f, -GameSettings.screenHeight * 0.01f);
		
			uziGun = new FlameIcon(GameSettings.uziFireRate, GameSettings.uziReleaseRate, GameSettings.uziDamage + GameSettings.extraDamage, GameAssets.uzi, GameSettings.uziClip + (int)(GameSettings.extraAmmo * GameSettings.uziClip), FireMode.FIRE2, GameAssets.soundUzi);
			uziGun.setOffsets(GameSettings.screenHeight * 0.1255f, GameSettings.screenHeight * 0.15f, GameSettings.screenHeight * 0.1f, GameSettings.screenHeight * 0.05f);
		
			famasGun = new FlameIcon(GameSettings.famasFireRate, GameSettings.famasReleaseRate, GameSettings.famasDamage + GameSettings.extraDamage, GameAssets.famas, GameSettings.famasClip + (int)(GameSettings.extraAmmo * GameSettings.famasClip), FireMode.FIRE3, GameAssets.soundSniper);
			famasGun.setOffsets(GameSettings.screenHeight * 0.01f, GameSettings.screenHeight * 0.04f, GameSettings.screenHeight * 0.05f, GameSettings.screenHeight * 0.05f);
		
			m60Gun = new FlameIcon(GameSettings.m60FireRate, GameSettings.m60ReleaseRate, GameSettings.m60Damage + GameSettings.extraDamage, GameAssets.m60, GameSettings.m60Clip + (int)(GameSettings.extraAmmo * GameSettings.m60Clip), FireMode.FIRE2, GameAssets.soundMachine);
			m60Gun.setOffsets(GameSettings.screenHeight * 0.08f, GameSettings.screenHeight * 0.17f, GameSettings.screenHeight * 0.1f, GameSettings.screenHeight * 0.0f);

			svdGun = new FlameIcon(GameSettings.svdFireRate, GameSettings.svdReleaseRate, GameSettings.svdDamage + GameSettings.extraDamage, GameAssets.p90, GameSettings.svdClip + (int)(GameSettings.extraAmmo * GameSettings.svdClip), FireMode.FIRE, GameAssets.soundP90);
			svdGun.setOffsets(GameSettings.screenHeight * 0.11f, GameSettings.screenHeight * 0.09f, GameSettings.screenHeight * 0.0972222f, GameSettings.screenHeight * 0.0972222f);

			ump45Gun = new FlameIcon(GameSettings.ump45FireRate, GameSettings.ump45ReleaseRate, GameSettings.ump45Damage + GameSettings.extraDamage, GameAssets.ump45, GameSettings.ump45Clip + (int)(GameSettings.extraAmmo * GameSettings.ump45Clip), FireMode.FIRE2, GameAssets.soundFamas);
			ump45Gun.setOffsets(GameSettings.screenHeight * 0.055f, GameSettings.screenHeight * 0.075f, -GameSettings.screenHeight * 0.05f, GameSettings.screenHeight * 0.0f);
		}
		
		// All six FlameIcons are built, but only the one matching currentWeapon is wrapped in the
		// Cannon.
		player = new TurretBase(GameSettings.vanSpeed, game);
		playerBody = new BobbingImage();
		
		
		// With no turret chosen nothing is added; each case builds its object from player and game
		// and keeps no reference to it here.
		if(GameSettings.currentTurret != null)
		{
			switch(GameSettings.currentTurret)
			{
				case LASER:
					new WarningSign(player, game);
					break;

				case GUN:
					new AutoGun(player, game);
					break;

				case MISSILE:
					new SawSpawner(player, game);
					break;
				
				default:
					break;
			}
		}
		
		switch(GameSettings.currentWeapon)
		{
			case AK47:
				activeGun = new Cannon(ak47Gun, game);
				break;
				
			case SVD:
				activeGun = new Cannon(svdGun, game);
				break;
			
			case UMP45:
				activeGun = new Cannon(ump45Gun, game);
				break;

			case FAMAS:
				activeGun = new Cannon(famasGun, game);
				break;

			case M60:
				activeGun = new Cannon(m60Gun, game);
				break;
			
			case UZI:
				activeGun = new Cannon(uziGun, game);
				break;
				
			default:
				break;
		}
		
		// The player and its body image go into the Player group; enemies later join the same
		// group at their own lane index.
		stage.addVehicleStage(StageFocus.Player, player);
		stage.addActorToGroup(playerBody, StageFocus.Player, 0);
		stage.addActorToStage(activeGun, StageFocus.Gun);
		
		// Three starting birds above level 13, one otherwise; each counts toward enemyCount and so
		// toward the spawn cap.
		if(level > 13)
			initialEnemies = 3;
		
		else
			initialEnemies = 1;
		
		for(int i = 0; i < initialEnemies; i++)
		{
			currentEnemy = new Bird(game, player);
			enemies.add(currentEnemy);
			enemyCount++;
			stage.addActorToGroup(currentEnemy, StageFocus.Player, currentEnemy.lane);
		}
		
		// Extra starting enemies from level 4 and from level 13 onward.
		if(level > 3)
		{
			currentEnemy = new Propeller(game, player);
			enemies.add(currentEnemy);
			enemyCount++;
			stage.addActorToGroup(currentEnemy, StageFocus.Player, currentEnemy.lane);
		}
		
		if(level > 12)
		{
			currentEnemy = new GearTurretSmall(game, player);
			enemies.add(currentEnemy);
			enemyCount++;
			stage.addActorToGroup(currentEnemy, StageFocus.Player, currentEnemy.lane);
		}
		
		smoke = new SmokeEmitter();
		// The smoke position is taken once, at 60% of the player's width and 80% of its height,
		// from where the player stands at construction.
		smoke.setPosition(player.getX() + player.getWidth() * 0.6f, player.getY() + player.getHeight() * 0.8f);
	}

	/**
	 * Starts a reload unless the level is won or lost or the pause menu is showing, or the player
	 * is removed. Emptying the gun and setting reloading hands the refill to update(), which
	 * removes the reload bar actors when done.
	 */
	public final void startReload()
	{
		if(!game.levelWon && !game.levelLost && !game.pauseMenuShown)
		{
			if(!player.removed)
			{
				GameSettings.playSoundWithVolume(GameAssets.soundEquip, 0.6f);
				// Zeroing shotsLeft treats a part-used clip as empty; the full refill only happens
				// in update().
				activeGun.shotsLeft = 0;
				game.board.reloading = true;
				// Swaps the reload prompt for the three reload bar actors.
				game.stage.getRoot().removeActor(game.hud.reloadPrompt);
				game.stage.addActor(game.hud.reloadBarBack);
				game.stage.addActor(game.hud.reloadBarFill);
				game.stage.addActor(game.hud.reloadOverlay);
			}
		}
	}
	
	/**
	 * Called every frame. While kills are below baseKillTarget + level * 2 the level runs; once
	 * the target is reached, the else branch stores progress and reports the level finished.
	 */
	public final void update(float delta)
	{
		elapsed += delta;
		
		// Example: with baseKillTarget 10, level 5 needs 20 kills.
		if(kills < GameSettings.baseKillTarget + level * 2)
		{
			// introTimer only runs while the level is in play; once it passes 1.5 s the stage
			// label is removed on this and every later frame.
			introTimer += delta;
			
			if(introTimer > 1.5)
				game.hud.stageLabel.remove();
			
			// takeDamage() can push health below zero; this clamps it and deactivates the player,
			// again on each frame while health stays at 0.
			if(health <= 0)
			{
				health = 0;
				player.deactivate();
			}
			
			if(reloading)
			{
				reloadStepTimer += delta;
				
				// Only one 0.01 step happens per frame, and leftover time is dropped when
				// reloadStepTimer resets, so reload length follows frame rate. With reloadLength 1.5 a
				// reload takes 150 steps, about 2.5 s at 60 fps. The fill scale reloadProgress /
				// reloadLength runs from 0 to 1.
				if(reloadStepTimer > 0.01)
				{
					reloadProgress += 0.01;
					game.hud.reloadBarFill.setScaleX(reloadProgress / GameSettings.reloadLength);

					// The refill to maxShots and the removal of the bar actors wait until progress
					// reaches reloadLength.
					if(reloadProgress >= GameSettings.reloadLength)
					{
						reloading = false;
						activeGun.shotsLeft = activeGun.maxShots;
						reloadProgress = 0;
						game.stage.getRoot().removeActor(game.hud.reloadOverlay);
						game.stage.getRoot().removeActor(game.hud.reloadBarBack);
						game.stage.getRoot().removeActor(game.hud.reloadBarFill);
					}

					reloadStepTimer = 0;
				}
			}
			
			// An empty gun with no reload running is hidden and the prompt is added, every frame
			// until startReload() runs.
			if(activeGun.shotsLeft == 0 && !reloading)
			{
				game.stage.addActor(game.hud.reloadPrompt);
				activeGun.hide();
			}
			
			civilianTimer += delta;
			
			// Civilians go into their own array, not enemies, and do not change enemyCount.
			if(civilianTimer > GameSettings.civilianInterval)
			{
				PolygonEnemy enemy = null;
				
				// Cases 1 and 5 both build a Kart, so Kart is the only type with two cases.
				switch(Dice.roll(5))
				{
					case 1:
					enemy = new Kart(game, player);
					break;
					
					case 2:
					enemy = new Buggy(game, player);
					break;
					
					case 3:
					enemy = new Helicopter(game, player);
					break;
					
					case 4:
					enemy = new Cart(game, player);
					break;
					
					case 5:
					enemy = new Kart(game, player);
					break;
				}
				
				civilians.add(enemy);
				stage.addActorToGroup(enemy, StageFocus.Player, enemy.lane);
				civilianTimer = 0;
			}
			
			// enemyCount is capped at the same number as the kill target, so once that many
			// enemies have spawned no more come.
			if(enemyCount < GameSettings.baseKillTarget + level * 2)
			{
				// spawnFactor grows by 0.05 per level and stops at 1.5. Level 20 gives 1.0, so
				// birds come every 1.5 s; level 29 gives 1.45, and level 30 onward 1.5, so birds
				// come every 1.0 s.
				if(level < 30)
					spawnFactor = 0.05f * level;
				
				else 
					spawnFactor = 1.5f;
				
				spawnTimer1 += delta;
				
				// The cap is checked again in each spawner because an earlier one may have filled
				// it in this same frame.
				if(spawnTimer1 > 2.5 - spawnFactor && enemyCount < GameSettings.baseKillTarget + level * 2)
				{
					currentEnemy = new Bird(game, player);
					enemies.add(currentEnemy);
					stage.addActorToGroup(currentEnemy, StageFocus.Player, currentEnemy.lane);
					enemyCount++;
					spawnTimer1 = 0;
				}
				
				// Each later type unlocks at a level threshold (above 4, 9, 14, 19, 24, 29) and
				// has a longer base interval.
				if(level > 4)
				{				
					spawnTimer2 += delta;

					if(spawnTimer2 > 3.5 - spawnFactor && enemyCount < GameSettings.baseKillTarget + level * 2)
					{
						currentEnemy = new Propeller(game, player);
						enemies.add(currentEnemy);
						stage.addActorToGroup(currentEnemy, StageFocus.Player, currentEnemy.lane);
						spawnTimer2 = 0;
						enemyCount++;
					}
				}
				
				if(level > 9)
				{
					// spawnTimer3 starts at 4. At level 10 (factor 0.5) the threshold is 7.5, so
					// the first GearTurretSmall comes after 3.5 s and later ones every 7.5 s.
					spawnTimer3 += delta;

					if(spawnTimer3 > 8.0f - spawnFactor && enemyCount < GameSettings.baseKillTarget + level * 2)
					{
						currentEnemy = new GearTurretSmall(game, player);
						enemies.add(currentEnemy);
						stage.addActorToGroup(currentEnemy, StageFocus.Player, currentEnemy.lane);
						spawnTimer3 = 0;
						enemyCount++;
					}
				}
				
				if(level > 14)
				{
					spawnTimer4 += delta;

					if(spawnTimer4 > 15.0f - spawnFactor && enemyCount < GameSettings.baseKillTarget + level * 2)
					{
						currentEnemy = new GearTurret(game, player);
						enemies.add(currentEnemy);
						stage.addActorToGroup(currentEnemy, StageFocus.Player, currentEnemy.lane);
						spawnTimer4 = 0;
						enemyCount++;
					}
				}
				
				if(level > 19)
				{
					spawnTimer5 += delta;

					if(spawnTimer5 > 18.0f - spawnFactor && enemyCount < GameSettings.baseKillTarget + level * 2)
					{
						currentEnemy = new Fan(game, player);
						enemies.add(currentEnemy);
						stage.addActorToGroup(currentEnemy, StageFocus.Player, currentEnemy.lane);
						spawnTimer5 = 0;
						enemyCount++;
					}
				}
				
				if(level > 24)
				{
					spawnTimer6 += delta;

					// Shares the 18 s base with the Fan but starts its timer at 8 rather than 9.
					if(spawnTimer6 > 18.0f - spawnFactor && enemyCount < GameSettings.baseKillTarget + level * 2)
					{
						currentEnemy = new Boss(game, player);
						enemies.add(currentEnemy);
						stage.addActorToGroup(currentEnemy, StageFocus.Player, currentEnemy.lane);
						spawnTimer6 = 0;
						enemyCount++;
					}
				}
				
				if(level > 29)
				{
					spawnTimer7 += delta;

					// At level 30 the threshold is 20 - 1.5 = 18.5, and the timer starts at 10, so
					// the first Train comes after 8.5 s.
					if(spawnTimer7 > 20.0f - spawnFactor && enemyCount < GameSettings.baseKillTarget + level * 2)
					{
						currentEnemy = new Train(game, player);
						enemies.add(currentEnemy);
						stage.addActorToGroup(currentEnemy, StageFocus.Player, currentEnemy.lane);
						spawnTimer7 = 0;
						enemyCount++;
					}
				}
			}
		}
		else
		{
			// level won: store progress and hand over to the end-of-level flow
			GameSettings.score += GameSettings.bonusPoints;
			// The level is advanced before saveGame(), so stored progress points at the next level.
			GameSettings.currentLevel++;
			// Carries the remaining health into the next level, where the new Battle's health
			// field reads it back.
			GameSettings.actualHealth = game.board.health;
			GameSettings.saveGame();
			game.levelWon = true;
			game.board.activeGun.hide();
			game.paused = true;
			game.game.platform.onLevelFinished();
		}
	}
	
	/**
	 * health is an int, so the compound subtraction truncates: health 10 taking 2.7 becomes 7 (7.3
	 * cut down). Nothing is taken once health is 0 or below, but one hit can push it under zero
	 * until update() clamps it.
	 */
	public final void takeDamage(float damage)
	{
		if(health > 0)
			health -= damage;
	}
	

}
