/*
 * Mounts a gun on a TurretBase and shoots the first vehicle in the board's enemy list once that
 * vehicle's speed matches the turret's. fireTimer builds up at autoGunFireRate per second, and a
 * shot lands through onTurretHit when the timer passes 1. flashTimer then keeps the muzzle flash
 * shown until it passes 1 at flashRate.
 */
package com.game.entity;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.GameScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class AutoGun extends GroupedSprite
{
    private float fireTimer;
    private float flashTimer;
    private boolean flashing;
    private Image muzzleFlash = new Image(GameAssets.turretFire);

    public AutoGun(TurretBase turretbase, GameScreen gamescreen)
    {
        super(GameAssets.gunTurret, turretbase, gamescreen);
        muzzleFlash.setVisible(false);
        // The gun is placed from the turret body: x sits a fifth of the gun's width left of the
        // body, and y sits at 90% of the body height.
        setX(turretbase.body.getX() - getWidth() * 0.2F);
        setY(turretbase.body.getHeight() * 0.9F);
        muzzleFlash.setPosition(getX() - muzzleFlash.getWidth() * 0.8F, getY() - getHeight() * 0.55F);
        turretbase.addActor(muzzleFlash);
        // re-add the turret parts so they are drawn above the flash
        turretbase.addActor(turretbase.body);
        turretbase.addActor(turretbase.rearWheel);
        turretbase.addActor(turretbase.frontWheel);
        turretbase.addActor(turretbase.alertRed);
        turretbase.addActor(turretbase.alertGold);
    }

    @Override
    public final void act(float delta)
    {
        super.act(delta);
        // Speed equal to the turret's marks a vehicle in range, since Vehicle.act assigns that
        // exact value.
        if(game.board.enemies.size != 0 && game.board.enemies.get(0).speed == parent.speed)
        {
            // Example: autoGunFireRate 2 and delta 0.016 add 0.032 per frame, so a shot comes
            // after about 32 frames, which is half a second.
            fireTimer += GameSettings.autoGunFireRate * delta;
            if(fireTimer > 1.0F)
            {
                muzzleFlash.setVisible(true);
                game.board.enemies.get(0).onTurretHit();
                fireTimer = 0.0F;
                // flashTimer restarts here so each shot gets the full flash time, whatever built
                // up since the last shot.
                flashTimer = 0.0F;
                flashing = true;
            }
        }
        // The flash stays visible for 1/flashRate seconds after each shot.
        flashTimer += GameSettings.flashRate * delta;
        if(flashing && flashTimer > 1.0F)
        {
            muzzleFlash.setVisible(false);
            flashing = false;
            flashTimer = 0.0F;
        }
    }
}
