package com.game.entity;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.GameScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Vehicle with two spinning rotors. Its cockpit image acts as a shot warning: one burst shows it,
 * the next fires and hides it.
 */
public final class Propeller extends Vehicle
{
    private Image rotorRight;
    private Image cockpit;
    private Image body;
    private int rotation;
    private Image rotorLeft;

    public Propeller(GameScreen gamescreen, TurretBase turretbase)
    {
        // getRange returns this same speed, so the vehicle returns to it once a fall ends.
        super(GameSettings.propellerSpeed, gamescreen, GameAssets.buggy);
        overlap = GameSettings.propellerOverlap;
        explosion.scale(1.0F);
        explosion.setPosition(sprite.getWidth() / 2.0F, sprite.getHeight() * 0.5F);
        // Spawns a screen width left of the turret, offset further by the lane number.
        setPosition(turretbase.getX() - GameSettings.screenWidth - lane, baseY - sprite.getHeight() * 0.02F);
        cockpit = new Image(GameAssets.motoShoot);
        cockpit.setPosition(sprite.getWidth() * 0.45F, sprite.getHeight() * 0.69F);
        body = new Image(GameAssets.buggyShadow);
        body.setPosition(-body.getHeight() * 0.2F, -body.getHeight() * 0.7F);
        rotorLeft = new Image(GameAssets.buggyWheel2);
        rotorRight = new Image(GameAssets.buggyWheel);
        rotorLeft.setOrigin(rotorLeft.getWidth() / 2.0F, rotorLeft.getHeight() / 2.0F);
        rotorLeft.setPosition(-rotorLeft.getWidth() * 0.1F, rotorLeft.getWidth() * -1F * 0.2F);
        rotorRight.setOrigin(rotorRight.getWidth() / 2.0F, rotorRight.getHeight() / 2.0F);
        rotorRight.setPosition(rotorRight.getWidth() * 3F, rotorRight.getWidth() * -1F * 0.2F);
        // Children draw in the order added: body beneath the sprite, cockpit between the rotors.
        addActor(body);
        addActor(sprite);
        addActor(rotorLeft);
        addActor(cockpit);
        addActor(rotorRight);
        cockpit.setVisible(false);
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
        // rotation is an int, so each step drops its fraction. The spin slows as speed nears 270
        // and stops at 270.
        rotation -= 100F * delta * (270F - speed);
        rotorLeft.setRotation(-rotation);
        rotorRight.setRotation(-rotation);
    }

    @Override
    public final void onDeath()
    {
        super.onDeath();
        rotorLeft.remove();
        rotorRight.remove();
        cockpit.remove();
        body.remove();
    }

    @Override
    public final void attack()
    {
    }

    @Override
    public final void onShot()
    {
        // A hidden cockpit means the next burst only shows it again instead of firing.
        cockpit.setVisible(false);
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
        if(cockpit.isVisible())
        {
            cockpit.setVisible(false);
            world.board.takeDamage(attackDamage);
        } else
        {
            cockpit.setVisible(true);
        }
    }
}
