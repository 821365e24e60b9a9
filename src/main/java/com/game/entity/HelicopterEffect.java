/*
 * An image carrying the helicopter particle effect, which starts at construction. act moves the
 * effect to the actor and advances it, and draw paints it beneath the image. Boss uses it as the
 * debris of its wreck.
 */
package com.game.entity;

import com.game.GameAssets;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class HelicopterEffect extends Image
{
    private ParticleEffect rotorEffect;

    public HelicopterEffect()
    {
        rotorEffect = new ParticleEffect();
        rotorEffect.load(Gdx.files.internal("data/effects/helicopter"), GameAssets.atlas);
        rotorEffect.start();
    }

    @Override
    public final void act(float delta)
    {
        rotorEffect.setPosition(getX(), getY());
        super.act(delta);
        rotorEffect.update(delta);
    }

    @Override
    public final void draw(SpriteBatch batch, float parentAlpha)
    {
        rotorEffect.draw(batch);
        super.draw(batch, parentAlpha);
    }
}
