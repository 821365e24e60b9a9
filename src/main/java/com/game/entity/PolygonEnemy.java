package com.game.entity;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Polygon;
import com.game.GameSettings;
import com.game.menu.GameScreen;

/**
 * Touchable enemy on the lowest lane. Hitting it costs the player points.
 */
public class PolygonEnemy extends Invader
{
    Polygon hitArea;

    public PolygonEnemy(float speed, GameScreen world, Sprite sprite)
    {
        super(speed, world, sprite);
        maxHealth = 1.0F;
        roll = 4;
        baseY = (int)(GameSettings.screenHeight * 0.2361F);
        lane = 3;
        health = 1.0F;
    }

    @Override
    public final void onTurretHit()
    {
    }

    @Override
    public final void die()
    {
        super.die();
        // Also leaves the civilians list, so the player stops tracking it.
        world.board.civilians.removeValue(this, true);
    }

    @Override
    public void act(float delta)
    {
        super.act(delta);
        if(health < 1.0F && !dead)
        {
            die();
        }
        // drop once it is far past the turret
        if(getX() > world.board.player.getX() + 400F)
        {
            // Once 400 units past the turret, it leaves the stage and the civilians list without
            // dying.
            remove();
            world.board.civilians.removeValue(this, true);
        }
    }

    @Override
    public void onDeath()
    {
        super.onDeath();
        sprite.remove();
    }

    public Polygon getHitArea()
    {
        // The base class has no shape. Subclasses return their own polygon.
        return null;
    }

    @Override
    public final void onGunHit()
    {
        // Damage and combo only count while health is at least 1.
        if(health >= 1.0F)
        {
            health -= world.board.activeGun.gun.damage;
            world.board.combo++;
        }
        if(health < 1.0F)
        {
            // Takes scoreValue from bonusPoints while score exceeds scoreValue. Otherwise score
            // and bonus both drop to 0.
            if(GameSettings.score - scoreValue > 0)
            {
                GameSettings.bonusPoints -= scoreValue;
            } else
            {
                GameSettings.score = 0;
                GameSettings.bonusPoints = 0;
            }
        }
    }
}
