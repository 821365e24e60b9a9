/*
 * Enemy vehicle that enters from one screen width left of the van, bobs up and down while not
 * falling, and spins its two wheels in step with its speed. Its attack has two steps: attack swaps
 * the idle arm image for the armed one, burst alternately shows the highlight and hits the van,
 * and cancelShot restores the idle arm. On death the inherited handling runs first and then every
 * extra image is detached.
 */
package com.game.entity;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.GameScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class Bird extends Vehicle{
	//Fields
	private Image wheelA,wheelB,frame,alternate,highlight,shadow;
	/**
	 * Grows more negative each frame; its negation is the wheel rotation in degrees.
	 */
	private float legAngle;
	/**
	 * 0 before the first frame, 1 while moving down, 2 while moving up.
	 */
	private int direction;
		//Constructor
		public Bird(GameScreen world, TurretBase player) {
			super(GameSettings.birdSpeed, world,GameAssets.moto);
			setPosition(player.getX()-GameSettings.screenWidth-lane,baseY);
		    overlap=0;
		    frame=new Image(GameAssets.motoArm);
		    highlight=new Image(GameAssets.motoShoot);
		    alternate=new Image(GameAssets.motoArmGun);
		    highlight.setColor(1,1,1,0.7f);
		    shadow=new Image(GameAssets.vanShadow);
		    shadow.setPosition(sprite.getWidth()/2-shadow.getWidth()/3.2f, -sprite.getHeight()*0.25f);
		    shadow.setScaleX(0.7f);
		    // Part offsets are multiples of the arm image's width, so the layout scales with that
		    // image.
		    frame.setPosition(frame.getWidth()*1.6857142f, frame.getWidth()*(37f/35f));
		    alternate.setPosition(frame.getWidth()*(24f/14f), frame.getWidth()*1.4285713f);
		    highlight.setPosition(frame.getWidth()*2.942857f, frame.getWidth()*(47f/35f));
		    wheelA=new Image(GameAssets.motoWheel);
		    wheelA.setOrigin(wheelA.getWidth()/2,wheelA.getHeight()/2);
		    wheelA.setPosition(0, -(frame.getWidth()*0.2857142f));
		    explosion.setPosition(sprite.getWidth()/2, sprite.getHeight()/2);
			explosion.scale(0.5f);
		    wheelB=new Image(GameAssets.motoWheel);
			wheelB.setOrigin(wheelB.getWidth()/2,wheelB.getHeight()/2);
			wheelB.setPosition(frame.getWidth()*2.942857f, -(frame.getWidth()*0.2857142f));
			addActor(shadow);
			addActor(sprite);
			addActor(wheelA);
	        addActor(wheelB);
	        addActor(sprite);
	        addActor(alternate);
	        addActor(highlight);
	        addActor(frame);
            // The lane number serves both as draw order among siblings and as the extra left
            // offset of the start position.
            setZIndex(lane);
            highlight.setVisible(false);
            alternate.setVisible(false);
            maxHealth=GameSettings.birdHealth;
            health=maxHealth;
            scoreValue=GameSettings.birdPoints;
            attackDamage=GameSettings.birdDamage;
            // Reset after setPosition used the inherited value, so the hover band sits 4 units
            // under the start and the bird first sinks into it.
            baseY=(int)this.getY()-4;
		}
		//Methods
		@Override
		public final void act(float deltaTime){
			super.act(deltaTime);
			if(!this.falling){
			  // One unit per frame, not scaled by deltaTime. Above baseY it heads down, below
			  // baseY-1 it heads up, and otherwise it keeps its course. With baseY = 100 it
			  // settles into a cycle between 98 and 101.
			  if(this.getY()>baseY){    //Bird is floating/hovering.
		    	 direction=1;
		       }
		      else if(this.getY()<baseY-1){
		    	  direction=2;
		      }
		      if(direction==1){
		    	  this.setY(this.getY()-1);
		      }
		      else {
		    	  this.setY(this.getY()+1);
		      }
			}
			// For example, speed 2 and deltaTime 0.016 subtract 3.2, so the wheels turn 3.2
			// degrees that frame.
			legAngle-=100f*deltaTime*speed;
			wheelA.setRotation(legAngle*-1f);
		    wheelB.setRotation(legAngle*-1f);
		}
		@Override
		public final void onDeath(){
			super.onDeath();
			wheelA.remove();
            wheelB.remove();
            frame.remove();
            alternate.remove();
            highlight.remove();
            shadow.remove();
        }
		@Override
		public final void attack(){ //When bird attacks, image changes.
			frame.setVisible(false);
			alternate.setVisible(true);
        }
		@Override
		public final void cancelShot(){
			frame.setVisible(true);
			alternate.setVisible(false);
			highlight.setVisible(false);
       }
		@Override
		public final float getRange() {
			return GameSettings.birdSpeed;
		}
		@Override
		public final void burst() { //Toggles the highlight image; the van is hit when it is hidden again.
			if(highlight.isVisible()){
				   highlight.setVisible(false);
				   world.board.takeDamage(attackDamage);
			}
			else{
				  highlight.setVisible(true);
			    }
		}
}
