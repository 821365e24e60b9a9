/*
 * Turret part on the van that fires at the first enemy in the list once it is within about 56% of
 * a screen width, and flashes a warning image for each shot. Fire and flash use separate timers
 * driven by the settings rates.
 */
package com.game.entity;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.GameScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class WarningSign extends GroupedSprite {
	private Image warning;
	private float elapsed,cooldown;
	private boolean alerted;
		//Constructor
		public WarningSign(TurretBase player, GameScreen world){
			super(GameAssets.laserTurret, player, world);
			warning=new Image(GameAssets.laser5);
		    warning.setVisible(false);
			setX(3);
			setY(player.body.getHeight()*0.88f);
			warning.setPosition(0-warning.getWidth(),this.getY()+this.getWidth()/4.1f);
			// The warning is added before the van layers are re-added, so those layers draw over
			// it.
			player.addActor(warning);
			player.addActor(player.body);
			player.addActor(player.rearWheel);
			player.addActor(player.frontWheel);
			player.addActor(player.alertRed);
			player.addActor(player.alertGold);
		}
		@Override
		public final void act(float deltaTime){
			super.act(deltaTime);
			// Only the first enemy is checked. The fire timer advances only while that enemy is in
			// range and keeps its value otherwise.
			if(game.board.enemies.size!=0&&(parent.getX()-game.board.enemies.get(0).getX())<GameSettings.screenWidth*0.5555556f){
			elapsed+=GameSettings.laserFireRate*deltaTime;
			if(elapsed>1){
				  warning.setVisible(true);
				  game.board.enemies.get(0).onTurretHit(); 
				  elapsed=0;
				  cooldown=0;
				  alerted=true;
			     }
		    }
			
			// With flashRate 10, the warning shows for about 0.1 seconds after each shot.
			cooldown+=GameSettings.flashRate*deltaTime;
			if(alerted&&cooldown>1){
				 warning.setVisible(false);
				 alerted=false;
				 cooldown=0;
			}
		}
}
