/*
 * Thrown grenade: it rises at 600 units per second until it is above y 360, then falls at 400 per
 * second to y 220, shrinking by 0.036 of scale each frame. On landing it runs once: every enemy
 * and civilian on the board takes onGrenadeHit, the icon hides and an explosion child starts. That
 * ExplosionActor removes this group when its particles finish.
 */
package com.game.level.weapon;

import com.badlogic.gdx.Gdx;
import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.GameScreen;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class BombActor extends Group {
    private ExplosionActor explosion;
    public GameScreen world;
    private boolean flying,ascending,exploded;
    private float scale, spin;
    private Image icon;

    public BombActor(GameScreen world) {
        this.world = world;
        // This scale is overwritten by setScale on the first rising frame.
        this.scale(1.5f);
        flying = true;
        ascending = true;
        icon = new Image(GameAssets.granade);
        scale = 2.0f;

        GameSettings.playSound(GameAssets.soundGrenadeThrow);
        addActor(icon);
    }

    // Move in a trajectory
    @Override
    public final void act(final float delta) {
        super.act(delta);

        // Rotate
        icon.setOrigin(icon.getWidth() / 2, icon.getHeight() / 2);
        spin += delta * 600;
        icon.setRotation(-spin);

        // Move and scale
        if (flying) {
            if (ascending) {
                // Rise
                setScale(this.scale);
                // The shrink is per frame, not per second, so the final size depends on the frame
                // count.
                this.scale -= 0.036f;
                setY(getY() + delta * 600);
                if (getY() > 360)
                    ascending = false;
            } else {
                // Descend
                if (getY() > 220) {
                    setY(getY() - 400 * delta);
                    setScale(this.scale);
                    this.scale -= 0.036f;
                } else {
                    flying = false;
                }
            }
        } else if (!exploded) {
            explosion = new ExplosionActor(this);
            // Damage all vehicles
            for (int count = 0; count < world.board.enemies.size; count++) {
                world.board.enemies.get(count).onGrenadeHit();
            }
            // Damage all polygon enemies
            for (int count = 0; count < world.board.civilians.size; count++) {
                world.board.civilians.get(count).onGrenadeHit();
            }
            icon.setVisible(false);
            // Scaling the group also enlarges the explosion child.
            setScale(2.5f);
            // Adds explosion
            explosion.setPosition(0, 50);
            addActor(explosion);
            explosion.effect.start();
            if (GameSettings.vibrateEnabled) {
                Gdx.input.vibrate(500);
            }

            this.scale = 1.0f;
            // exploded limits the damage, sound and vibration to a single run while the group
            // waits for removal.
            exploded = true;
        }
    }
}
