/*
 * Four-wheeled enemy that enters from one screen width left of the van, with overlap, health,
 * damage, score and attack rate taken from the game settings. Its wheels spin faster the lower its
 * speed, and its attack is carried only by burst. attack does nothing, and cancelShot hides the
 * indicator. On death the inherited handling runs, then the shadow, wheels and indicator are
 * detached.
 */
package com.game.entity;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.GameScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Four-wheeled vehicle. Burst alternately shows the indicator and, on the following call, hides it
 * and fires at the van.
 */
public final class Train extends Vehicle{
	//Fields
	private Image base,wheelA,wheelB,wheelC,wheelD,indicator;
	/**
	 * An int, so each compound subtraction in act drops its fraction, and a step under one degree
	 * never changes it.
	 */
	private int angle;
		//Constructor
		public Train(GameScreen world, TurretBase player) {
			super(GameSettings.trainSpeed, world,GameAssets.tank);
	        overlap=GameSettings.trainOverlap;
	        explosion.scale(1);
	        explosion.setPosition(sprite.getWidth()/2, (float)(sprite.getHeight()*0.5));
		    setPosition(player.getX()-GameSettings.screenWidth-lane,baseY);
			base=new Image(GameAssets.vanShadow);
			// Shifted left of the sprite centre by the shadow width divided by 1.6, then stretched
			// to 130% width.
			base.setPosition(sprite.getWidth()/2-base.getWidth()/1.6f, -sprite.getHeight()*0.21f);
		    base.setScaleX(1.3f);
			wheelA=new Image(GameAssets.tankWheel);
			wheelB=new Image(GameAssets.tankWheel); 
			wheelC=new Image(GameAssets.tankWheel);
			wheelD=new Image(GameAssets.tankWheel);
			indicator=new Image(GameAssets.turretFire2);
			indicator.setPosition(sprite.getWidth()-sprite.getWidth()*0.23f, sprite.getHeight()/2);
		    wheelA.setOrigin(wheelA.getWidth()/2,wheelA.getHeight()/2);
		    // These start positions are replaced on the first act, which places the wheels again
		    // every frame.
		    wheelA.setPosition(wheelA.getWidth()*3.6f, wheelA.getWidth()*-1/3.3333333f);
		    wheelB.setOrigin(wheelB.getWidth()/2,wheelB.getHeight()/2);
		    wheelB.setPosition(wheelA.getWidth()/2.5f, wheelA.getWidth()*-1/3.3333333f);
		    wheelC.setOrigin(wheelA.getWidth()/2,wheelA.getHeight()/2);
		    wheelC.setPosition(wheelA.getWidth()*3.6f, wheelA.getWidth()*-1/3.3333333f);
		    wheelD.setOrigin(wheelB.getWidth()/2,wheelB.getHeight()/2);
		    wheelD.setPosition(wheelA.getWidth()/2.5f, wheelA.getWidth()*-1/3.3333333f);
		    addActor(base);
		    addActor(sprite);
		    addActor(wheelA);
		    // Added between the first and second wheels, so wheels B to D draw over the indicator.
		    addActor(indicator);
	        addActor(wheelB);
	        addActor(wheelC);
	        addActor(wheelD);
	        indicator.setVisible(false);
	        maxHealth=GameSettings.trainHealth;
	        health=maxHealth;
	        scoreValue=GameSettings.trainPoints;
	        attackDamage=GameSettings.trainDamage;
	        attackRate=GameSettings.trainAttackRate;
		}
		//Methods
		@Override
		public final void act(float deltaTime){
			super.act(deltaTime);
			// Wheels at 0.9, 2.2, 3.6 and 4.9 wheel widths, about 0.3 widths below the body. With
			// a 20-wide wheel that gives x = 18, 44, 72 and 98 at y = -6.
			wheelA.setPosition(wheelA.getWidth()*0.9f, wheelA.getWidth()*-1/3.3333333f);
			wheelB.setPosition(wheelA.getWidth()*2.2f, wheelA.getWidth()*-1/3.3333333f);
			wheelC.setPosition(wheelA.getWidth()*3.6f, wheelA.getWidth()*-1/3.3333333f);
			wheelD.setPosition(wheelA.getWidth()*4.9f, wheelA.getWidth()*-1/3.3333333f);
            // Same rule as Fan: 270 minus speed, so speed 170 with deltaTime 0.02 gives a 200
            // degree step.
            angle-=100f*deltaTime*(270-speed);
			wheelA.setRotation(-angle);
            wheelB.setRotation(-angle);
            wheelC.setRotation(-angle);
            wheelD.setRotation(-angle);
		}
		@Override
		public final void onDeath(){
			super.onDeath();
			wheelA.remove();
            wheelB.remove();
            wheelC.remove();
            wheelD.remove();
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
			return GameSettings.trainSpeed;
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
