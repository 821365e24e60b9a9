package com.game.entity;

import com.game.GameAssets;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public final class SmokeEmitter extends Image {
	private ParticleEffect effect;// The image is being used as a "holder" here since a particle effect class does not have the neccessary actor classes that allows it to be added to a group.
	private ParticleEmitter emitter;//Instead, the effect is updated and drawn along with the image.
	private Array emitters;
	private float emissionRate;
		//Constructor
		public SmokeEmitter(){ 
			emissionRate=0;
			effect=new ParticleEffect();
		    effect.load(Gdx.files.internal("data/effects/"+"smoke"), GameAssets.atlas);
		    emitters = new Array(effect.getEmitters());
		    emitter = (ParticleEmitter)emitters.get(0);    
	    }
		//Methods
		public final void setEmissionRate(int rank){
			// Equals (rank+1) times 4: rank 0 gives 4, and rank 2 gives 12.
			emissionRate=(rank+1)<<2;
		}
		@Override
		public final void act(float deltaTime){//The effect is being properly executed here.          
			super.act(deltaTime);
			// The rate is applied every frame, so a new setEmissionRate takes effect on the next
			// act.
			emitter.getEmission().setHigh(emissionRate);
	    	// The effect's emitter list is cut down to the first emitter each frame. Any other
	    	// emitter in the smoke file is neither updated nor drawn.
	    	effect.getEmitters().clear();
	    	effect.getEmitters().add(emitter);
			effect.update(deltaTime);
		}
		@Override
	    public final void draw(SpriteBatch batch, float alpha){//The effect is drawn here.
			super.draw(batch, alpha);
            effect.draw(batch);
		}
		@Override
        public final void setPosition(float x,float y){//The effect has to change according to the position of the image it is on.
            super.setPosition(x, y);
            effect.setPosition(x, y);
        }
}
