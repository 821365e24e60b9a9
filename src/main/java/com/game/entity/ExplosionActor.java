package com.game.entity;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.GameScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Image that plays two particle effects at its position. When the smoke finishes, it either
 * removes its parent group or ends the round.
 */
public final class ExplosionActor extends Image
{
    private ParticleEffect smoke;
    private ParticleEffect fire;
    private Group parent;
    private GameScreen owner;
    private boolean removeOnComplete;

    /**
     * This form sets removeOnComplete, so completion ends the round on owner.
     */
    public ExplosionActor(GameScreen gamescreen)
    {
        owner = gamescreen;
        removeOnComplete = true;
        smoke = new ParticleEffect();
        smoke.load(Gdx.files.internal("data/effects/explotionShooter"), GameAssets.atlas);
        smoke.start();
        fire = new ParticleEffect();
        fire.load(Gdx.files.internal("data/effects/vehicleDestroyed"), GameAssets.atlas);
        fire.start();
    }

    /**
     * This form leaves removeOnComplete false, so completion removes the parent group, which must
     * not be null.
     */
    public ExplosionActor(Group group)
    {
        parent = group;
        smoke = new ParticleEffect();
        smoke.load(Gdx.files.internal("data/effects/explotionShooter"), GameAssets.atlas);
        smoke.start();
        fire = new ParticleEffect();
        fire.load(Gdx.files.internal("data/effects/vehicleDestroyed"), GameAssets.atlas);
        fire.start();
    }

    @Override
    public final void act(float f)
    {
        // Positions are set before update so particles emit from the current spot.
        smoke.setPosition(getX(), getY());
        fire.setPosition(getX(), getY());
        super.act(f);
        fire.update(f);
        smoke.update(f);
        // Only the smoke decides completion. The fire may still be running.
        if(smoke.isComplete())
        {
            if(!removeOnComplete)
            {
                parent.remove();
            } else
            {
                // the player's vehicle is gone: end the round
                GameScreen gamescreen = owner;
                // The bonus is folded into score before saving, so the save includes it.
                GameSettings.score += GameSettings.bonusPoints;
                GameAssets.music1.stop();
                gamescreen.paused = true;
                gamescreen.levelLost = true;
                GameSettings.saveGame();
                gamescreen.hud.hideHud();
                gamescreen.hud.panel.setScale(0.3F);
                gamescreen.game.platform.onLevelFinished();
            }
        }
    }

    @Override
    public final void draw(SpriteBatch spritebatch, float f)
    {
        // Fire draws first, smoke over it, then the image on top.
        fire.draw(spritebatch);
        smoke.draw(spritebatch);
        super.draw(spritebatch, f);
    }
}
