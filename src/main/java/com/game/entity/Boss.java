/*
 * An enemy Vehicle drawn with a tail image, a blinking indicator and a light that warns of each
 * shot. While alive it runs Vehicle's approach and attack logic, holds a tilt until it slows into
 * range, and fires through burst. die sets destroyed, which switches act to a sinking phase driven
 * by the HelicopterEffect debris. Once the tail's top rises to the body, the explosion starts
 * once, onDeath strips the parts, and the explosion keeps acting.
 */
package com.game.entity;

import com.game.AssetLoader;
import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.GameScreen;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class Boss extends Vehicle
{
    private float blinkTimer;
    private Image tail;
    private Image debris;
    private boolean destroyed;
    private boolean exploded;
    private Image light;
    private Image indicator;

    public Boss(GameScreen gamescreen, TurretBase turretbase)
    {
        super(GameSettings.bossSpeed, gamescreen, GameAssets.helicopter);
        blinkTimer = 0.0F;
        overlap = GameSettings.bossOverlap;
        // The explosion is twice its base size.
        explosion.scale(2.0F);
        debris = new HelicopterEffect();
        debris.setPosition(sprite.getWidth() * 0.6F, sprite.getHeight() * 0.6F);
        // The y here is replaced below. x uses the lane because lane is reset to 0 only
        // afterwards.
        setPosition(turretbase.getX() - GameSettings.screenWidth - lane, baseY);
        tail = new Image(GameAssets.vanShadow);
        tail.setPosition(sprite.getWidth() / 1.8F - tail.getWidth() / 1.6F, -sprite.getHeight() * 2.0F);
        tail.setScaleX(1.3F);
        tail.setRotation(10F);
        light = new Image(GameAssets.motoShoot);
        if(GameSettings.screenWidth < 1280)
        {
            light.setPosition(sprite.getWidth() * 0.94F, -(sprite.getWidth() * 0.024376F));
        } else
        {
            light.setPosition(sprite.getWidth() * 0.9F, -(sprite.getWidth() * 0.024376F));
        }
        indicator = new Image(GameAssets.helicopter2);
        indicator.setPosition(0.0F, 0.0F);
        addActor(light);
        addActor(indicator);
        light.setVisible(false);
        // maxHealth keeps full health for the bar ratio.
        health = GameSettings.bossHealth;
        maxHealth = health;
        scoreValue = GameSettings.bossPoints;
        attackDamage = GameSettings.bossDamage;
        // This fixed height near the top of the screen replaces the lane-based y chosen by
        // Vehicle.
        setY(GameSettings.screenHeight * 0.7361111F);
        lane = 0;
        setScale(1.0F);
        // Re-adding sprite moves it to the end of the child list, so it draws above tail, light
        // and indicator.
        addActor(tail);
        addActor(sprite);
    }

    @Override
    public final void die()
    {
        // destroyed makes act skip Vehicle.act from now on, so the boss stops moving, attacking
        // and checking health.
        destroyed = true;
        light.setVisible(false);
        healthFill.remove();
        healthBack.remove();
        dead = true;
        // The debris effect is added first, then sprite is re-added so it draws above the effect.
        addActor(debris);
        addActor(sprite);
        world.board.kills++;
        // Leaving enemies stops AutoGun from targeting the wreck.
        world.board.enemies.removeValue(this, true);
    }

    @Override
    public final void updateFall(float delta)
    {
        // Clearing falling without the slow-down, bob or shot cancel of Vehicle.updateFall means a
        // hit stagger ends at once for the boss.
        falling = false;
    }

    @Override
    public final void act(float delta)
    {
        if(!destroyed)
        {
            super.act(delta);
            // The indicator toggles every bossBlinkDelay seconds.
            blinkTimer += delta;
            if(blinkTimer > GameSettings.bossBlinkDelay)
            {
                if(indicator.isVisible())
                {
                    indicator.setVisible(false);
                } else
                {
                    indicator.setVisible(true);
                }
                blinkTimer = 0.0F;
            }
            // At bossSpeed the boss is still approaching and holds a -10 degree tilt. Once
            // Vehicle.act matches it to the player's speed, it levels by 0.5 degrees per frame,
            // not per second, so 20 frames from -10, while the tail turns the other way.
            if(speed == GameSettings.bossSpeed)
            {
                setRotation(-10F);
            } else
            if(getRotation() < 0.0F)
            {
                tail.setRotation(tail.getRotation() - 0.5F);
                setRotation(getRotation() + 0.5F);
            }
        } else
        if(tail.getY() + getY() + tail.getHeight() < getY())
        {
            // shot down: sink until the tail is below the body
            debris.act(delta);
            setY(getY() - AssetLoader.convertRate(30F, delta));
            setX(getX() + AssetLoader.convertRate(80F, delta));
            tail.setY(tail.getY() + AssetLoader.convertRate(33F, delta));
        } else
        {
            // exploded makes the sound and onDeath run once. explosion is then kept at the wreck
            // and acted every frame.
            if(!exploded)
            {
                // The explosion sits at 70% of the sprite's width and height.
                explosion.setPosition(sprite.getX() + sprite.getWidth() * 0.7F, sprite.getY() + sprite.getHeight() * 0.7F);
                debris.remove();
                addActor(explosion);
                GameSettings.playSound(GameAssets.soundExplosion);
                onDeath();
                exploded = true;
            }
            explosion.act(delta);
        }
    }

    @Override
    public final void onDeath()
    {
        // Vehicle's removals of sprite and health bars run first; the boss-only parts go after.
        super.onDeath();
        indicator.remove();
        tail.remove();
    }

    @Override
    public final void attack()
    {
    }

    @Override
    public final void cancelShot()
    {
        // With the light hidden, the next burst shows it again instead of firing.
        light.setVisible(false);
    }

    @Override
    public final void burst()
    {
        // The first call shows the light, the second fires at attackDamage and hides it.
        if(light.isVisible())
        {
            light.setVisible(false);
            world.board.takeDamage(attackDamage);
        } else
        {
            light.setVisible(true);
        }
    }

    @Override
    public final Rectangle getBounds()
    {
        return super.getBounds();
    }
}
