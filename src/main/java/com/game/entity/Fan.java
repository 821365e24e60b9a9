/*
 * Slow tracked enemy that enters from one screen width left of the van and overlaps other vehicles
 * by the configured amount. Five identical wheels and one larger wheel spin faster the lower its
 * speed. Its attack is carried only by burst, since attack does nothing, and cancelShot hides the
 * indicator. Health, damage, score and attack rate come from the game settings.
 */
package com.game.entity;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.GameScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Tracked vehicle with five spinning wheels and a hub. Burst alternately shows the indicator and,
 * on the following call, hides it and fires at the van.
 */
public final class Fan extends Vehicle{
	//Fields
	private Image base,spokeA,spokeB,spokeC,spokeD,spokeE,hub,tip,indicator;
	/**
	 * An int, so each compound subtraction in act drops its fraction, and a step under one degree
	 * never changes it.
	 */
	private int angle;
		//Constructor
		public Fan(GameScreen world, TurretBase player) {
			super(GameSettings.fanSpeed, world,GameAssets.tank2);
	        overlap=GameSettings.fanOverlap;
	        explosion.scale(1);
	        explosion.setPosition(sprite.getWidth()/2, (float)(sprite.getHeight()*0.5));
		    setPosition(player.getX()-GameSettings.screenWidth-lane,baseY-sprite.getHeight()*0.05f);
			base=new Image(GameAssets.tank2Shadow);
			base.setPosition(0, -base.getHeight()*0.3f);
		    base.setScaleX(1.3f);
			spokeA=new Image(GameAssets.tank2Wheel);
			spokeB=new Image(GameAssets.tank2Wheel);
			spokeC=new Image(GameAssets.tank2Wheel);
			spokeD=new Image(GameAssets.tank2Wheel);
			spokeE=new Image(GameAssets.tank2Wheel);
			hub=new Image(GameAssets.tank2Wheel2);
			indicator=new Image(GameAssets.turretFire2);
			indicator.setPosition(sprite.getWidth()-sprite.getWidth()*0.05f, sprite.getHeight()*0.28f);
		    spokeA.setOrigin(spokeA.getWidth()/2,spokeA.getHeight()/2);
		    // Wheels are spaced 1.2 wheel widths apart, from 1.2 to 6.0 widths, in the order A, E,
		    // B, C, D from left to right.
		    spokeA.setPosition(spokeA.getWidth()*1.2f, spokeA.getWidth()*0.1f);
		    spokeE.setOrigin(spokeE.getWidth()/2,spokeE.getHeight()/2);
		    spokeE.setPosition(spokeE.getWidth()*2.4f, spokeE.getWidth()*0.1f);
		    spokeB.setOrigin(spokeB.getWidth()/2,spokeB.getHeight()/2);
		    spokeB.setPosition(spokeB.getWidth()*3.6f, spokeB.getWidth()*0.1f);
		    spokeC.setOrigin(spokeC.getWidth()/2,spokeC.getWidth()/2);
		    spokeC.setPosition(spokeC.getWidth()*4.8f, spokeC.getWidth()*0.1f);
		    spokeD.setOrigin(spokeD.getWidth()/2,spokeD.getHeight()/2);
		    spokeD.setPosition(spokeD.getWidth()*6.0f, spokeD.getWidth()*0.1f);
		    hub.setOrigin(hub.getWidth()/2,hub.getWidth()/2);
		    hub.setPosition(hub.getWidth()*0.8f, hub.getWidth()*0.8f);
		    tip=new Image(GameAssets.tank2Turret);
		    // Placed by the turret image's own height, not by the body sprite.
		    tip.setPosition(tip.getHeight()*0.1f, tip.getHeight()*1.1f);
		    addActor(base);
		    addActor(sprite);
		    addActor(spokeA);
		    addActor(spokeB);
	        addActor(spokeC);
	        addActor(spokeD);
	        addActor(spokeE);
	        addActor(hub);
	        addActor(tip);
	        addActor(indicator);
	        // Hidden until the first burst; its visibility is the state that tells burst whether
	        // to fire.
	        indicator.setVisible(false);
	        maxHealth=GameSettings.fanHealth;
	        health=maxHealth;
	        scoreValue=GameSettings.fanPoints;
	        attackDamage=GameSettings.fanDamage;
	        attackRate=GameSettings.fanAttackRate;
		}
		//Methods
		@Override
		public final void act(float deltaTime){
			super.act(deltaTime);
			// The rate is 270 minus speed: with speed 70 and deltaTime 0.016 the step is 320
			// degrees. A speed above 270 would turn the wheels backwards.
			angle-=100f*deltaTime*(270-speed);
			spokeA.setRotation(-angle);
            spokeB.setRotation(-angle);
            spokeC.setRotation(-angle);
            spokeD.setRotation(-angle);
            spokeE.setRotation(-angle);
            hub.setRotation(-angle);
		}
		@Override
		public final void onDeath(){
			// Inherited death handling runs first, then all nine extra images are detached.
			super.onDeath();
			spokeA.remove();
            spokeB.remove();
            spokeC.remove();
            spokeD.remove();
            spokeE.remove();
            tip.remove();
            hub.remove();
            indicator.remove();
            base.remove();
        }
		@Override
		public final void attack(){}
		@Override
		public final void cancelShot(){
            indicator.setVisible(false);
       }
		@Override
		public final float getRange() {
			return GameSettings.fanSpeed;
		}
		@Override
		public final void burst() {
			// Damage equal to attackDamage hits the van on every second call. A call from cancelShot in
			// between hides the indicator and restarts the pair.
			if(indicator.isVisible()){
				   indicator.setVisible(false);
					world.board.takeDamage(attackDamage);
			}
			else{
				  indicator.setVisible(true);
			    }
		}
}
