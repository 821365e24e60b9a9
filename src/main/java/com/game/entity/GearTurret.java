/*
 * Enemy vehicle built as a group of images: a shadow, the body sprite, three spinning wheels and a
 * hidden hub light. Each burst call toggles the hub, and a call that finds it lit hides it and
 * damages the player board, so damage lands on every second call. cancelShot hides the hub, which
 * restarts that cycle. act spins the wheels at a rate set by speed, and onDeath removes all the
 * extra images.
 */
package com.game.entity;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.GameScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class GearTurret extends Vehicle {
    private Image base, hub, gearA, gearB, gearC;
    private int spinAngle;

    // Constructor
    public GearTurret(GameScreen world, TurretBase player) {
        super(GameSettings.gearTurretSpeed, world, GameAssets.tanket);
        this.overlap = GameSettings.gearTurretOverlap;

        explosion.scale(1.f);
        explosion.setPosition(sprite.getWidth() / 2, sprite.getHeight() * 0.5f);
        // Starts one screen width plus lane to the left of the given TurretBase, a little below
        // roll, so it enters from off screen.
        setPosition(player.getX() - GameSettings.screenWidth - lane, roll - sprite.getHeight() * 0.05f);

        hub = new Image(GameAssets.turretFire2);
        hub.setPosition(sprite.getWidth() - sprite.getWidth() * 0.05f, sprite.getHeight() * 0.28f);
        base = new Image(GameAssets.tanketShadow);
        base.setPosition(base.getHeight() * 0.35f, -base.getHeight() * 0.56f);

        gearA = new Image(GameAssets.tanketWheel);
        gearB = new Image(GameAssets.tanketWheel);
        gearC = new Image(GameAssets.tanketWheel);

        // This is the position the hub keeps; it replaces the one set above.
        hub.setPosition(sprite.getWidth() * 0.7f, sprite.getHeight() * 0.63f);

        // Centred origins make the wheels spin in place; they sit 0.4, 1.68 and 2.93 wheel widths
        // from the left, slightly below the body.
        gearA.setOrigin(gearA.getWidth() / 2, gearA.getHeight() / 2);
        gearA.setPosition(gearA.getWidth() * 0.4f, gearA.getWidth() * -1 * 0.06f);

        gearB.setOrigin(gearB.getWidth() / 2, gearB.getHeight() / 2);
        gearB.setPosition(gearB.getWidth() * 1.68f, gearB.getWidth() * -1 * 0.06f);

        gearC.setOrigin(gearC.getWidth() / 2, gearC.getHeight() / 2);
        gearC.setPosition(gearC.getWidth() * 2.93f, gearC.getWidth() * -1 * 0.06f);

        // Children draw in the order they are added, so the shadow is under the body and the hub
        // draws between the first wheel and the other two.
        addActor(base);
        addActor(sprite);
        addActor(gearA);
        addActor(hub);
        addActor(gearB);
        addActor(gearC);

        // Hide lights
        hub.setVisible(false);

        // Health
        health = GameSettings.gearTurretHealth;
        maxHealth = health;
        scoreValue = GameSettings.gearTurretPoints;

        // Burst settings
        this.attackDamage = GameSettings.gearTurretDamage;
        this.attackRate = GameSettings.gearTurretAttackRate;
    }

    @Override
    public final void attack() {

    }

    // Turn off lights
    @Override
    public final void cancelShot() {
        hub.setVisible(false);
    }

    @Override
    public final float getRange() {
        return GameSettings.gearTurretSpeed;
    }

    // Toggle lights
    @Override
    public final void burst() {
        // Lights are on: switch them off and hit the player
        if (hub.isVisible()) {
            hub.setVisible(false);
            world.board.takeDamage(this.attackDamage);
        }
        // Lights are off, turn on
        else {
            hub.setVisible(true);
        }
    }

    // Turn wheels
    @Override
    public final void act(final float ticks) {
        super.act(ticks);
        // Wheels animation simply by moving rotation
        spinAngle = (int) (spinAngle - 100 * ticks * (270 - speed));
        gearA.setRotation(-spinAngle);
        gearB.setRotation(-spinAngle);
        gearC.setRotation(-spinAngle);
    }

    @Override
    public final void onDeath() {
        super.onDeath();

        // Remove animating sprites
        gearA.remove();
        gearB.remove();
        gearC.remove();
        hub.remove();
        base.remove();
    }
}
