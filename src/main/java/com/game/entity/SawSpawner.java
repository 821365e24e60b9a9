package com.game.entity;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.GameScreen;

public final class SawSpawner extends GroupedSprite {
	private FlyingSaw saw;
	private float spawnTimer; //Timer for spawning saws.
		//Constructor
		public SawSpawner(TurretBase player, GameScreen world){
			super(GameAssets.missileTurret, player, world);
			setX(5);
			setY(player.body.getHeight()*0.9f);
			player.addActor(player.body);     //Re-adding the layers moves them to the top of the draw order.
			player.addActor(player.rearWheel);
			player.addActor(player.frontWheel);
			player.addActor(player.alertRed);
			player.addActor(player.alertGold);
	    }
		@Override
		public final void act(float deltaTime){
			super.act(deltaTime);
			// With sawSpawnRate f, a saw spawns about every 4/f seconds. For example, f = 2 gives
			// one saw every 2 seconds.
			spawnTimer+=GameSettings.sawSpawnRate*deltaTime; //Spawns a new saw each time the timer passes 4.
			if(spawnTimer>4){
				// Saws are added to the van, not to the spawner. The field keeps a reference to
				// the latest saw only.
				saw=new FlyingSaw(this.game,parent);
				parent.addActor(saw);
				spawnTimer=0;
			}
	    }
}
