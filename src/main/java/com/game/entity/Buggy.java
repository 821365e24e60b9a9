/*
 * Wheeled enemy with a fixed body and two wheels that spin in step with its speed, and it is
 * checked against a polygon hit area instead of a rectangle. The constructor lays out the shadow,
 * wheels and body relative to the sprite and wheel sizes. onDeath detaches the extra images before
 * the inherited death handling runs.
 */
package com.game.entity;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.GameScreen;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class Buggy extends PolygonEnemy{
	private final Vector2 screenPosition = new Vector2();
	//Fields
	private Image leftWheel,rightWheel,hub;
	private float angle;
		//Constructor
		public Buggy(GameScreen world, TurretBase player) {
			super(GameSettings.buggySpeed, world,GameAssets.motoBike);
			leftWheel=new Image(GameAssets.motoBikeWheel2);
			rightWheel=new Image(GameAssets.motoBikeWheel); 
			leftWheel.setPosition(sprite.getWidth()*0f, -leftWheel.getHeight()*0.2f);
			// Both wheels use the left wheel's height for their offset, so they sit on one line.
			rightWheel.setPosition(sprite.getWidth()*0.72f, -leftWheel.getHeight()*0.2f);
			leftWheel.setOrigin(leftWheel.getWidth()/2,leftWheel.getHeight()/2);
			rightWheel.setOrigin(rightWheel.getWidth()/2,rightWheel.getHeight()/2);
			hub=new Image(GameAssets.motoBikeShadow);
			hub.setPosition(-leftWheel.getWidth()*0.02f, -leftWheel.getWidth()*0.25f);
			explosion.setPosition(sprite.getWidth()/2, sprite.getHeight()/2);
			// Starts one screen width plus the lane number left of the van. It sits 16% of a wheel height
			// below baseY.
			setPosition(player.getX()-GameSettings.screenWidth-lane,baseY-leftWheel.getHeight()*0.16f);
			explosion.scale(0.7f);
            scoreValue=GameSettings.buggyPoints;
			// Added bottom to top: the shadow first, then the wheels, with the body drawn over
			// them.
			addActor(hub);
			addActor(leftWheel);
	        addActor(rightWheel);
	        addActor(sprite);
	    }
		//Methods
		@Override
		public final void act(float deltaTime){
			super.act(deltaTime);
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
			// Rectangle from the actor origin to 70% of the sprite width and 84% of its height; a
			// 100 by 50 sprite gives corners (0,0) and (70,42). Each call builds a new polygon and
			// stores it in hitArea.
			float vertices[]={0,0,0,sprite.getHeight()*0.84f,sprite.getWidth()*0.70f,sprite.getHeight()*0.84f,sprite.getWidth()*0.7f,0};
			hitArea=new Polygon(vertices);
			hitArea.setPosition(getX(), getY());
		    return hitArea;
		}
}
