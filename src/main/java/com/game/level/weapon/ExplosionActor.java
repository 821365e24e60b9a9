/*
 * Particle explosion owned by a BombActor: when built, it loads the effect with the game atlas and
 * plays the grenade sound. Each frame it moves the effect to its own position, advances it, and
 * removes the owning bomb once the effect completes.
 */
package com.game.level.weapon;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.GameScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

// Particle effects for explosion
public final class ExplosionActor extends Image {
    GameScreen world;
    ParticleEffect effect;
    private BombActor owner;

    // Constructor
    public ExplosionActor(BombActor sender) {
        owner = sender;
        world = owner.world;

        effect = new ParticleEffect();
        // Load explosion particle emitter effect
        effect.load(Gdx.files.internal("data/effects/explotionShooter"), GameAssets.atlas);
        GameSettings.playSound(GameAssets.soundExplodeGrenade);
    }

    // Operate effect
    @Override
    public final void act(final float ticks) {
        // Set particle effect position
        effect.setPosition(getX(), getY());

        // Update
        super.act(ticks);
        effect.update(ticks);

        // Explosion complete
        if (effect.isComplete()) {
            // This actor goes with it, since it is the bomb's child.
            owner.remove();
        }
    }

    // Paint
    @Override
    public final void draw(SpriteBatch batch, float alpha) {
        // Particles are drawn before the image, so the image sits over them.
        effect.draw(batch);
        super.draw(batch, alpha);
    }
}
