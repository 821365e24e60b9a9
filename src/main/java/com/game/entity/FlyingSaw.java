package com.game.entity;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.GameScreen;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Saw that climbs left for 26 steps and then descends. On its 81st step it damages every enemy it
 * overlaps once, then leaves an explosion drifting left.
 */
public final class FlyingSaw extends Group {
	private final Vector2 strikeOrigin = new Vector2();
	//Fields
	private float distance,tick=0; //Timer advanced by delta time; the saw moves each time it passes 1.
	private GameScreen world;
	private TurretBase player;
	private ExplosionActor exitPart;
	private Image blade;
	private boolean finished;
	private Rectangle hitArea=new Rectangle();
		//Constructor
		public FlyingSaw(GameScreen world, TurretBase player){
			blade=new Image(GameAssets.missile);
		    addActor(blade);
			setPosition(0,GameSettings.screenHeight*0.1666666f);
		    this.setScale(0.6f);
		    this.world=world;
		    this.player=player;
		    exitPart=new ExplosionActor(this); //Replaces the blade after it strikes.
            exitPart.setPosition(-40,-30);
		}
		@Override
		public final void act(float deltaTime){
			super.act(deltaTime);
			if(!finished){
			  // At 200 per second the tick passes 1 within about 5 ms, but at most one step runs
			  // per act. The motion is therefore tied to frame rate; at 60 fps every frame takes a
			  // step.
			  tick+=200f*deltaTime;
			  if(tick>1){ //After a preset amount of tick elapsed, the code does the following:
				if(distance>25){ 			//Past distance 25 the blade descends instead of rising.
				 blade.setRotation(blade.getRotation()+0.75f);
				 // Offsets scale with screen height. At a height of 720 a descending step moves 4
				 // left and 3 down, and a rising step moves 4 left and 4 up.
				 this.setX(this.getX()-GameSettings.screenHeight*0.00555555f);
				 this.setY(this.getY()-GameSettings.screenHeight*0.0041666f);
			    }
				else{
				 blade.setRotation(blade.getRotation()+1.3f);
			     this.setX(this.getX()-GameSettings.screenHeight*0.00555555f);
				 this.setY(this.getY()+GameSettings.screenHeight*0.00555555f);
				}
				distance+=1; //Counts the steps taken and resets the tick timer.
				tick=0;
			  }
			  if(distance>80){ //At this position, the code does the following:
				for(int a=0;a<world.board.enemies.size;a++){ //The enemies list is looped through
		           Rectangle enemyRect=world.board.enemies.get(a).getBounds();
		           // The strike box is in stage coordinates, as the enemies' bounds are: the saw position
		           // plus the player offset, shifted by -50 and -300, and 500 wider and 600 taller than the group.
		           strikeOrigin.x=this.getX()+player.getX()-50;
		           strikeOrigin.y=this.getY()+player.getY()-300;
		           hitArea.x=strikeOrigin.x;
		           hitArea.y=strikeOrigin.y;
		           hitArea.height=this.getHeight()+600;
		           hitArea.width=this.getWidth()+500;
		           if (Intersector.intersectRectangles(enemyRect, hitArea, new Rectangle())){ //If an enemy is intercepted by the saw:
                       Invader enemy=world.board.enemies.get(a);
                       // Each hit removes 70 health. Score is added whenever health is at or
                       // below zero after the hit.
                       enemy.health-=70;
                       if(enemy.health<=0){
                           GameSettings.bonusPoints+=enemy.scoreValue;
                       }
		           }
		        }
				blade.remove();
				this.addActor(exitPart); //The blade is replaced by exitPart, so the strike runs only once.
				finished=true;
			  }
			}
			else{
			    tick+=200f*deltaTime;
			    if(tick>1){
		           exitPart.setX(exitPart.getX()-3); //Moves left each time the tick timer passes 1.
		           tick=0;
			    }
			}
	    }
}
