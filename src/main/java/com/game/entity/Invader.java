package com.game.entity;

import com.game.AssetLoader;
import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.GameScreen;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Moving enemy group with a sprite, a hit box, an energy value and a death effect.
 */
public class Invader extends Group {
	private final Vector2 screenPosition = new Vector2();
    public boolean dead;
    float speed, health, maxHealth;
    Image sprite;
    GameScreen world;
    private Rectangle hitBox = new Rectangle();
    public int lane;
    int roll, baseY, scoreValue;
    ExplosionActor explosion;

    // Sets up the sprite and the death effect
    public Invader(float speed, GameScreen world, Sprite prefab) {
        this.sprite = new Image(prefab);
        this.sprite.setPosition(0, 0);
        this.speed = speed;
        this.world = world;
        // explosion holds the death effect; it becomes a child only in die.
        explosion = new ExplosionActor(this);
        explosion.setPosition(0, 0);
        explosion.scale(-0.8f);
    }

    /**
     * Order matters: mark dead, play sound, run the subclass hook, then reverse speed and show the
     * effect.
     */
    public void die() {
        this.dead = true;
        GameSettings.playSound(GameAssets.soundExplosion);
        onDeath();
        // After death the wreck keeps moving, now toward negative x.
        this.speed = -100;
        addActor(this.explosion);
    }

    // Move attacker
    @Override
    public void act(final float ticks) {
        super.act(ticks);
        // Move.
        setX(getX() + AssetLoader.convertRate(speed, ticks));
    }

    // Hooks for subclasses
    public void onDeath() {

    }

    public void cancelShot() {

    }

    public void onGunHit() {

    }

    // Hit by a turret
    public void onTurretHit() {
        // Both checks run in the same call, so a drop below 1 awards scoreValue at once. It awards
        // it again on each call while health stays below 1.
        if (health >= 1) {
            health -= GameSettings.turretDamage;
            world.board.hits++;
        }

        if (health < 1) {
            GameSettings.bonusPoints += this.scoreValue;
        }
    }

    // Hit box
    public Rectangle getBounds() {

        // Set hit box coordinates and size
        screenPosition.x = getX();
        screenPosition.y = getY();
        getStage().stageToScreenCoordinates(screenPosition);
        // Uses the group's position and the sprite size. The same Rectangle is returned every
        // call, so callers must not keep it across calls.
        hitBox.x = getX();
        hitBox.y = getY();
        hitBox.height = sprite.getHeight();
        hitBox.width = sprite.getWidth();

        return hitBox;
    }

    // Hit by a grenade
    public final void onGrenadeHit() {
        // Each hit removes 30. Every hit that leaves health at or below zero adds scoreValue;
        // e.g. 50 becomes 20, then -10, which awards points.
        health = health - 30;

        if (health <= 0) {
            GameSettings.bonusPoints += this.scoreValue;
        }
    }
}
