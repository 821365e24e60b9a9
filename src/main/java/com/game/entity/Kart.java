/*
 * Wheeled enemy with two spinning wheels and a shadow, checked against a polygon hit area. The
 * constructor lays out the parts from the sprite and wheel sizes, scales its explosion up
 * strongly, and starts it off screen to the left. Each frame the wheels turn with speed. onDeath
 * detaches the extra images before the inherited death handling runs.
 */
package com.game.entity;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.GameScreen;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class Kart extends PolygonEnemy{
	private final Vector2 screenPosition = new Vector2();
	//Fields
	private Image leftWheel,rightWheel,hub;
	private float angle;
		//Constructor
		public Kart(GameScreen world, TurretBase player) {
			super(GameSettings.kartSpeed, world,GameAssets.lorry);
			leftWheel=new Image(GameAssets.lorryWheel);
			rightWheel=new Image(GameAssets.lorryWheel); 
			// Wheels sit at 22% and 68% of the sprite width, 10% of a wheel height below the body.
			leftWheel.setPosition(sprite.getWidth()*0.22f, -leftWheel.getHeight()*0.1f);
			rightWheel.setPosition(sprite.getWidth()*0.68f, -leftWheel.getHeight()*0.1f);
			leftWheel.setOrigin(leftWheel.getWidth()/2,leftWheel.getHeight()/2);
			rightWheel.setOrigin(rightWheel.getWidth()/2,rightWheel.getHeight()/2);
			hub=new Image(GameAssets.lorryShadow);
			hub.setPosition(leftWheel.getWidth()*0.3f, -leftWheel.getWidth()*0.4f);
			explosion.setPosition(sprite.getWidth()/2, sprite.getHeight()/2);
			explosion.scale(8);
			// Starts one screen width plus the lane number left of the van, so it enters from off screen.
			// It sits 13% of a wheel height below baseY.
			setPosition(player.getX()-GameSettings.screenWidth-lane,baseY-leftWheel.getHeight()*0.13f);
			scoreValue=GameSettings.kartPoints;
			addActor(hub);
			addActor(sprite);
			addActor(leftWheel);
	        addActor(rightWheel);
	    }
		//Methods
		@Override
		public final void act(float deltaTime){
			super.act(deltaTime);
			// For example, speed 3 and deltaTime 0.02 turn the wheels by 6 degrees.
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
			// Square-cornered box covering 93% of the sprite in each direction; a 100 by 60 sprite
			// gives corners (0,0) and (93,55.8). A new polygon replaces hitArea on each call.
			float vertices[]={0,0,0,sprite.getHeight()*0.93f,sprite.getWidth()*0.93f,sprite.getHeight()*0.93f,sprite.getWidth()*0.93f,0};
			hitArea=new Polygon(vertices);
			hitArea.setPosition(getX(), getY());
		    return hitArea;
		}
}
