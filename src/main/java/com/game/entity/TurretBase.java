package com.game.entity;

import com.game.AssetLoader;
import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.GameScreen;
import com.game.stage.StageFocus;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Group of a body, two spinning wheel images and two low-health alert overlays. It moves along x
 * by AssetLoader.convertRate of its speed.
 */
public final class TurretBase extends Group {

    private ExplosionActor indicator;
    public Image body, barrel, barrelTip;
    private Image shadow;
    private float rotation;

    public Image alertRed, alertGold;
    private GameScreen world;

    // Movement speed
    float speed;
    public boolean inUse;

    // Status
    public boolean removed;

    // Constructor
    public TurretBase(float speed, GameScreen world) {
        this.speed = speed;

        this.world = world;
        body = new Image(GameAssets.van);
        barrel = new Image(GameAssets.buggyWheel);
        barrel.setOrigin(barrel.getWidth() / 2, barrel.getHeight() / 2);
        shadow = new Image(GameAssets.vanShadow);
        shadow.setPosition(body.getWidth() / 2 - shadow.getWidth() / 2, -body.getHeight() * 0.25f);
        indicator = new ExplosionActor(world);
        indicator.setPosition(body.getWidth() / 2, body.getHeight() / 2);
        barrelTip = new Image(GameAssets.buggyWheel);
        barrelTip.setOrigin(barrelTip.getWidth() / 2, barrelTip.getHeight() / 2);

        // Position body
        body.setPosition(0, 0);

        alertRed = new Image(GameAssets.vanDestroy);
        alertRed.setVisible(false);
        alertGold = new Image(GameAssets.vanDestroy2);
        alertGold.setVisible(false);

        // Child order is draw order: shadow under the body, alerts on top.
        addActor(shadow);
        addActor(body);
        addActor(barrel);
        addActor(barrelTip);
        addActor(alertRed);
        addActor(alertGold);
    }

    // Remove turret
    public final void deactivate() {
        // The removed flag makes deactivate run once; later calls do nothing.
        if (!removed) {
            removed = true;

            // Disable controllers
            world.hud.hideHud();
            world.board.smoke.remove();
            world.board.activeGun.enabled = false;
            world.board.activeGun.hide();

            // Removes every child, body and wheels included, so only the indicator added next
            // remains.
            clear();

            // Show the destruction effect
            addActor(indicator);
        }
    }

    // Update element positions and animate damage effects
    @Override
    public final void act(final float ticks) {
        super.act(ticks);
        // Wheel positions are reapplied every frame.
        barrel.setPosition(barrel.getWidth() / 3.5f, -1 * (barrel.getWidth() / 3.4f));
        barrelTip.setPosition(barrelTip.getWidth() * 3.1f, -barrelTip.getWidth() * 0.3f);
        // Rotation keeps decreasing while speed is positive and is negated when applied.
        rotation -= (100.0f * ticks * speed);
        barrel.setRotation(-1 * rotation);
        barrelTip.setRotation(-1 * rotation);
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
