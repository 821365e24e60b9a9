/*
 * An image that plays two particle effects, smoke and fire, from the actor's position and reacts
 * when the smoke finishes. Both effects load from internal effect files with the shared atlas and
 * start at construction. act moves them to the actor and then updates them; draw paints fire, then
 * smoke, then the image. When the smoke completes, the GameScreen form ends the round and the
 * Group form removes its group.
 */
package com.game.entity;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.GameScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class ExplosionActor extends Image
{
    private ParticleEffect smoke;
    private ParticleEffect fire;
    private Group parent;
    private GameScreen owner;
    private boolean endsRound;

    /**
     * This form sets endsRound, so completion ends the round on owner.
     */
    public ExplosionActor(GameScreen gamescreen)
    {
        owner = gamescreen;
        endsRound = true;
        smoke = new ParticleEffect();
        smoke.load(Gdx.files.internal("data/effects/explotionShooter"), GameAssets.atlas);
        smoke.start();
        fire = new ParticleEffect();
        fire.load(Gdx.files.internal("data/effects/vehicleDestroyed"), GameAssets.atlas);
        fire.start();
    }

    /**
     * This form leaves endsRound false, so completion removes the parent group, which must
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
    public final void act(float delta)
    {
        // Positions are set before update so new particles spawn where the actor is this frame.
        smoke.setPosition(getX(), getY());
        fire.setPosition(getX(), getY());
        super.act(delta);
        fire.update(delta);
        smoke.update(delta);
        // Only smoke's completion is checked; fire may still be running.
        if(smoke.isComplete())
        {
            if(!endsRound)
            {
                parent.remove();
            } else
            {
                // the player's vehicle is gone: end the round
                // The bonus is folded into score before saving, so the save includes it.
                GameSettings.score += GameSettings.bonusPoints;
                // The round ends in this order: the music stops, the screen pauses and is marked
                // lost, the game is saved, the HUD hides and shrinks its panel, and the platform
                // is told last.
                GameAssets.music1.stop();
                owner.paused = true;
                owner.levelLost = true;
                GameSettings.saveGame();
                owner.hud.hideHud();
                owner.hud.panel.setScale(0.3F);
                owner.game.platform.onLevelFinished();
            }
        }
    }

    @Override
    public final void draw(SpriteBatch batch, float parentAlpha)
    {
        fire.draw(batch);
        smoke.draw(batch);
        super.draw(batch, parentAlpha);
    }
}
