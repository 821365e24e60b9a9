package com.game.entity;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.GameScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

// Small Turret enemy
public final class GearTurretSmall extends Vehicle {
    private Image base, gearA, gearB, flash, lamp;
    private int spinAngle;

    // Constructor
    public GearTurretSmall(GameScreen world, TurretBase player) {
        // Small turret. Like GearTurret it starts one screen width plus lane left of the given
        // TurretBase, but with no vertical offset.
        super(GameSettings.smallGearTurretSpeed, world, GameAssets.van1);
        this.overlap = GameSettings.smallGearTurretOverlap;
        explosion.scale(0.7f);
        explosion.setPosition(sprite.getWidth() * 0.5f, sprite.getHeight() * 0.5f);
        setPosition(player.getX() - GameSettings.screenWidth - lane, roll);
        base = new Image(GameAssets.vanShadow);
        base.setPosition((sprite.getWidth() / 2) - (base.getWidth() / 2), -sprite.getHeight() * 0.3f);
        gearA = new Image(GameAssets.buggyWheel2);
        gearB = new Image(GameAssets.buggyWheel2);
        // Wheels are shrunk to 85% first, so the origins set below use the reduced size and they
        // spin about their centres.
        gearA.setSize(gearA.getWidth() * 0.85f, gearA.getHeight() * 0.85f);
        gearB.setSize(gearB.getWidth() * 0.85f, gearB.getHeight() * 0.85f);
        lamp = new Image(GameAssets.motoShoot);
        flash = new Image(GameAssets.vanShoot1);
        flash.setPosition(sprite.getWidth() / 2.5679011f, sprite.getWidth() * 0.25f);
        lamp.setPosition(sprite.getWidth() * 0.82f, sprite.getWidth() * 0.35f);
        lamp.setColor(1.0f, 1.0f, 1.0f, 0.7f);

        gearA.setOrigin(gearA.getWidth() / 2, gearA.getHeight() / 2);
        // These wheel positions last only until the first act call, which places the wheels at
        // other offsets.
        gearA.setPosition(sprite.getWidth() * 0.8653846f, -(sprite.getWidth() * 0.0721153f));
        gearB.setOrigin(gearB.getWidth() / 2, gearB.getHeight() / 2);
        gearB.setPosition(sprite.getWidth() * 0.0961538f, -(sprite.getWidth() * 0.0721153f));

        // Child order is draw order: shadow first, lamp on top.
        addActor(base);
        addActor(sprite);
        addActor(gearA);
        addActor(gearB);
        addActor(flash);
        addActor(lamp);

        // Hide lights
        lamp.setVisible(false);
        flash.setVisible(false);

        // Health
        health = GameSettings.smallGearTurretHealth;
        maxHealth = health;
        scoreValue = GameSettings.smallGearTurretPoints;

        // Lights
        this.attackDamage = GameSettings.smallGearTurretDamage;
    }

    // Turn on lights
    @Override
    public final void attack() {
        // attack shows only the flash; cancelShot hides both the flash and the lamp.
        flash.setVisible(true);
    }

    // Turn off lights
    @Override
    public final void cancelShot() {
        flash.setVisible(false);
        lamp.setVisible(false);
    }

    @Override
    public final float getRange() {
        return GameSettings.smallGearTurretSpeed;
    }

    // Toggle lights
    @Override
    public final void burst() {
        // Lights are on: switch them off and hit the player
        if (lamp.isVisible()) {
            // The player is hit only on every second burst call, when the lamp was already on.
            lamp.setVisible(false);
            world.board.takeDamage(this.attackDamage);
        }
        // Lights are off, turn on
        else {
            lamp.setVisible(true);
        }
    }

    // Turn wheels
    @Override
    public final void act(final float ticks) {
        // Base movement first, then the wheel positions are reapplied each frame.
        super.act(ticks);
        // Wheels animation simply by moving rotation
        gearA.setPosition(sprite.getWidth() * 0.05f, -(sprite.getWidth() * 0.08f));
        gearB.setPosition(sprite.getWidth() * 0.7211538f, -(sprite.getWidth() * 0.08f));
        // Spins at 10000 degrees per second, whatever the speed. The int cast drops fractions;
        // e.g. ticks 0.016 gives 160 degrees.
        spinAngle = (int) (spinAngle - (ticks * 100.0f * 100.0f));
        gearA.setRotation(spinAngle * -1);
        gearB.setRotation(spinAngle * -1);
    }

    @Override
    public final void onDeath() {
        // Run the base death handling first, then detach the decoration images.
        super.onDeath();
        // Remove animating sprites
        gearA.remove();
        gearB.remove();
        lamp.remove();
        flash.remove();
        base.remove();
    }
}
