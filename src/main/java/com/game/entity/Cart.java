/*
 * Wheeled enemy whose body uses a five-point polygon hit area, so one top corner is cut off. The
 * constructor places the shadow, body and two identical wheels from the sprite and wheel sizes and
 * starts it left of the van. Each frame the wheels turn with speed. On death the extra images are
 * detached before the inherited handling runs.
 */
package com.game.entity;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.GameScreen;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class Cart extends PolygonEnemy{
	private final Vector2 screenPosition = new Vector2();
	//Fields
	private Image leftWheel,rightWheel,hub;
	private float angle;
		//Constructor
		public Cart(GameScreen world, TurretBase player) {
			super(GameSettings.cartSpeed, world,GameAssets.redEx);
			leftWheel=new Image(GameAssets.redExWheel);
			rightWheel=new Image(GameAssets.redExWheel); 
			// Wheels sit at 11.2% and 79% of the sprite width, 5% of a wheel height below the
			// body.
			leftWheel.setPosition(sprite.getWidth()*0.112f, -leftWheel.getHeight()*0.05f);
			rightWheel.setPosition(sprite.getWidth()*0.79f, -leftWheel.getHeight()*0.05f);
			leftWheel.setOrigin(leftWheel.getWidth()/2,leftWheel.getHeight()/2);
			rightWheel.setOrigin(rightWheel.getWidth()/2,rightWheel.getHeight()/2);
			hub=new Image(GameAssets.redExShadow);
			hub.setY(-leftWheel.getWidth()*0.4f);
			explosion.setPosition(sprite.getWidth()/2, sprite.getHeight()/2);
			explosion.scale(0.7f);
			// Starts one screen width plus the lane number left of the van, 30% of a wheel width below
			// baseY.
			setPosition(player.getX()-GameSettings.screenWidth-lane,baseY-leftWheel.getWidth()*0.3f);
            scoreValue=GameSettings.cartPoints;
			addActor(hub);
			addActor(sprite);
			addActor(leftWheel);
	        addActor(rightWheel);
	    }
		//Methods
		@Override
		public final void act(float deltaTime){
			super.act(deltaTime);
			// The angle shrinks by 100 times deltaTime times speed, and the wheels are turned by
			// its negation.
			angle-=100f*deltaTime*speed;
			leftWheel.setRotation(angle*-1f);
		    rightWheel.setRotation(angle*-1f);
		}
		@Override
		public final void onDeath(){
			leftWheel.remove();
            rightWheel.remove();
            hub.remove();
            super.onDeath();
        }
		@Override
		public final Polygon getHitArea(){
			screenPosition.x=getX();
			screenPosition.y=getY();
			// Needs the actor to be on a stage, since getStage is dereferenced here.
			getStage().stageToScreenCoordinates(screenPosition);
			// Pentagon with a slanted top-right edge; a 200 by 100 sprite gives (2,12), (2,84),
			// (130,84), (190,46), (190,12). It is rebuilt and stored in hitArea on each call.
			float vertices[]={sprite.getWidth()*0.01f,sprite.getHeight()*0.12f,sprite.getWidth()*0.01f,sprite.getHeight()*0.84f,sprite.getWidth()*0.65f,sprite.getHeight()*0.84f,sprite.getWidth()*0.95f,sprite.getHeight()*0.46f,sprite.getWidth()*0.95f,sprite.getHeight()*0.12f};
			hitArea=new Polygon(vertices);
			hitArea.setPosition(getX(), getY());
		    return hitArea;
		}
}
