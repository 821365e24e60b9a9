/*
 * Player van built as a group of a shadow, the body, two wheels and two hidden alert overlays.
 * Every frame, act places and spins the wheels, moves the van right at speed, and shows the alerts
 * and smoke according to the board's health. deactivate runs once; it swaps the whole group for an
 * explosion and switches off the HUD, smoke and active gun.
 */
package com.game.entity;

import com.game.AssetLoader;
import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.GameScreen;
import com.game.stage.StageFocus;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class TurretBase extends Group {

    private ExplosionActor explosion;
    public Image body, rearWheel, frontWheel;
    private Image shadow;
    private float wheelAngle;

    public Image alertRed, alertGold;
    private GameScreen world;

    // Movement speed
    float speed;
    public boolean oilSlickOut;

    // Status
    public boolean removed;

    // Constructor
    public TurretBase(float speed, GameScreen world) {
        // speed sets both how far the van travels each frame and how fast its wheels spin.
        this.speed = speed;

        this.world = world;
        body = new Image(GameAssets.van);
        rearWheel = new Image(GameAssets.buggyWheel);
        rearWheel.setOrigin(rearWheel.getWidth() / 2, rearWheel.getHeight() / 2);
        shadow = new Image(GameAssets.vanShadow);
        shadow.setPosition(body.getWidth() / 2 - shadow.getWidth() / 2, -body.getHeight() * 0.25f);
        explosion = new ExplosionActor(world);
        // The explosion is centred on the body and stays unattached until deactivate adds it.
        explosion.setPosition(body.getWidth() / 2, body.getHeight() / 2);
        frontWheel = new Image(GameAssets.buggyWheel);
        frontWheel.setOrigin(frontWheel.getWidth() / 2, frontWheel.getHeight() / 2);

        // Position body
        body.setPosition(0, 0);

        alertRed = new Image(GameAssets.vanDestroy);
        alertRed.setVisible(false);
        alertGold = new Image(GameAssets.vanDestroy2);
        alertGold.setVisible(false);

        addActor(shadow);
        addActor(body);
        addActor(rearWheel);
        addActor(frontWheel);
        addActor(alertRed);
        addActor(alertGold);
    }

    // Destroy the van
    public final void deactivate() {
        // The removed flag makes later calls do nothing.
        if (!removed) {
            removed = true;

            // Disable controllers
            world.hud.hideHud();
            world.board.smoke.remove();
            world.board.activeGun.enabled = false;
            world.board.activeGun.hide();

            // Removes every child, body and wheels included, so only the explosion added next
            // remains.
            clear();

            // Show the destruction effect
            addActor(explosion);
        }
    }

    // Update element positions and animate damage effects
    @Override
    public final void act(final float ticks) {
        super.act(ticks);
        rearWheel.setPosition(rearWheel.getWidth() / 3.5f, -1 * (rearWheel.getWidth() / 3.4f));
        frontWheel.setPosition(frontWheel.getWidth() * 3.1f, -frontWheel.getWidth() * 0.3f);
        // The angle falls by 100 * ticks * speed, so the wheels turn faster as the van moves
        // faster; the rotation applied is its negation.
        wheelAngle -= (100.0f * ticks * speed);
        rearWheel.setRotation(-1 * wheelAngle);
        frontWheel.setRotation(-1 * wheelAngle);
        setX(getX() + AssetLoader.convertRate(speed, ticks));

        // Alert if low on health
        if (world.board.health < (GameSettings.health / 2)) {
            alertRed.setVisible(true);
            if (world.board.health < (GameSettings.health / 4) && world.board.health > 0) {
                alertGold.setVisible(true);
                world.board.stage.addActorToGroup(world.board.smoke, StageFocus.Player, 0);
            } else {
                world.board.smoke.remove();
                alertGold.setVisible(false);
            }
        } else {
            world.board.smoke.remove();
            alertRed.setVisible(false);
            alertGold.setVisible(false);
        }
    }
}
