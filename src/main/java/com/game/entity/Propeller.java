package com.game.entity;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.GameScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Vehicle with two spinning wheels. Its shot light acts as a shot warning: one burst shows it,
 * the next fires and hides it.
 */
public final class Propeller extends Vehicle
{
    private Image rightWheel;
    private Image shotLight;
    private Image shadow;
    private int wheelAngle;
    private Image leftWheel;

    public Propeller(GameScreen gamescreen, TurretBase turretbase)
    {
        // getRange returns this same speed, so the vehicle returns to it once a fall ends.
        super(GameSettings.propellerSpeed, gamescreen, GameAssets.buggy);
        overlap = GameSettings.propellerOverlap;
        explosion.scale(1.0F);
        explosion.setPosition(sprite.getWidth() / 2.0F, sprite.getHeight() * 0.5F);
        // Spawns a screen width left of the turret, offset further by the lane number.
        setPosition(turretbase.getX() - GameSettings.screenWidth - lane, baseY - sprite.getHeight() * 0.02F);
        shotLight = new Image(GameAssets.motoShoot);
        shotLight.setPosition(sprite.getWidth() * 0.45F, sprite.getHeight() * 0.69F);
        shadow = new Image(GameAssets.buggyShadow);
        shadow.setPosition(-shadow.getHeight() * 0.2F, -shadow.getHeight() * 0.7F);
        leftWheel = new Image(GameAssets.buggyWheel2);
        rightWheel = new Image(GameAssets.buggyWheel);
        leftWheel.setOrigin(leftWheel.getWidth() / 2.0F, leftWheel.getHeight() / 2.0F);
        leftWheel.setPosition(-leftWheel.getWidth() * 0.1F, leftWheel.getWidth() * -1F * 0.2F);
        rightWheel.setOrigin(rightWheel.getWidth() / 2.0F, rightWheel.getHeight() / 2.0F);
        rightWheel.setPosition(rightWheel.getWidth() * 3F, rightWheel.getWidth() * -1F * 0.2F);
        // Children draw in the order added: shadow beneath the sprite, shotLight between the wheels.
        addActor(shadow);
        addActor(sprite);
        addActor(leftWheel);
        addActor(shotLight);
        addActor(rightWheel);
        shotLight.setVisible(false);
        // maxHealth keeps the starting health, so the bar ratio health/maxHealth starts at 1.
        health = GameSettings.propellerHealth;
        maxHealth = health;
        scoreValue = GameSettings.propellerPoints;
        attackDamage = GameSettings.propellerDamage;
        attackRate = GameSettings.enemyAttackRate;
    }

    @Override
    public final void act(float delta)
    {
        super.act(delta);
        // wheelAngle is an int, so each step drops its fraction. The spin slows as speed nears 270
        // and stops at 270.
        wheelAngle -= 100F * delta * (270F - speed);
        leftWheel.setRotation(-wheelAngle);
        rightWheel.setRotation(-wheelAngle);
    }

    @Override
    public final void onDeath()
    {
        super.onDeath();
        leftWheel.remove();
        rightWheel.remove();
        shotLight.remove();
        shadow.remove();
    }

    @Override
    public final void attack()
    {
    }

    @Override
    public final void cancelShot()
    {
        // A hidden shotLight means the next burst only shows it again instead of firing.
        shotLight.setVisible(false);
    }

    @Override
    public final float getRange()
    {
        return GameSettings.propellerSpeed;
    }

    @Override
    public final void burst()
    {
        // Vehicle.act calls burst twice per attack, so each attack shows the warning and then
        // fires at attackDamage.
        if(shotLight.isVisible())
        {
            shotLight.setVisible(false);
            world.board.takeDamage(attackDamage);
        } else
        {
            shotLight.setVisible(true);
        }
    }
}
