/*
 * A PolygonEnemy built from the jeep sprite, with a shadow and two wheels that spin with its
 * speed. It spawns a screen width left of the turret on lane 3, the row PolygonEnemy fixes.
 * getHitArea returns a six-point polygon over the sprite for hit tests, rebuilt at the actor's
 * position on each call.
 */
package com.game.entity;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.GameScreen;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class Helicopter extends PolygonEnemy
{
	private final Vector2 screenPosition = new Vector2();
    private Image rightWheel;
    private Image shadow;
    private float wheelAngle;
    private Image leftWheel;

    public Helicopter(GameScreen gamescreen, TurretBase turretbase)
    {
        super(GameSettings.helicopterSpeed, gamescreen, GameAssets.jeep);
        leftWheel = new Image(GameAssets.jeepWheel);
        rightWheel = new Image(GameAssets.jeepWheel);
        leftWheel.setPosition(sprite.getWidth() * 0.11F, -leftWheel.getHeight() * 0.4F);
        rightWheel.setPosition(sprite.getWidth() * 0.75F, -leftWheel.getHeight() * 0.4F);
        leftWheel.setOrigin(leftWheel.getWidth() / 2.0F, leftWheel.getHeight() / 2.0F);
        rightWheel.setOrigin(rightWheel.getWidth() / 2.0F, rightWheel.getHeight() / 2.0F);
        shadow = new Image(GameAssets.jeepShadow);
        shadow.setPosition(-leftWheel.getWidth() * 0.02F, -leftWheel.getWidth() * 0.6F);
        explosion.setPosition(sprite.getWidth() / 2.0F, sprite.getHeight() / 2.0F);
        // The explosion is scaled to 70% of its base size and centred on the sprite.
        explosion.scale(0.7F);
        setPosition(turretbase.getX() - GameSettings.screenWidth - lane, baseY + leftWheel.getHeight() * 0.1F);
        scoreValue = GameSettings.helicopterPoints;
        addActor(shadow);
        addActor(sprite);
        addActor(leftWheel);
        addActor(rightWheel);
    }

    @Override
    public final void act(float delta)
    {
        super.act(delta);
        // Example: speed 2 and delta 0.02 take 4 from wheelAngle, and the negated value turns both
        // wheels 4 degrees further.
        wheelAngle -= 100F * delta * speed;
        leftWheel.setRotation(wheelAngle * -1F);
        rightWheel.setRotation(wheelAngle * -1F);
    }

    @Override
    public final void onDeath()
    {
        // The wheels and shadow go first; PolygonEnemy.onDeath then removes the sprite.
        leftWheel.remove();
        rightWheel.remove();
        shadow.remove();
        super.onDeath();
    }

    @Override
    public final Polygon getHitArea()
    {
        screenPosition.x = getX();
        screenPosition.y = getY();
        // getStage() is dereferenced, so this must only run while the actor is on a stage.
        getStage().stageToScreenCoordinates(screenPosition);
        // The outline is in local sprite units. Example: a 100 by 50 sprite gives (0,0), (0,41),
        // (50,41), (55,12.5), (87,12.5), (87,0).
        float af[] = {
            0.0F, 0.0F, 0.0F, sprite.getHeight() * 0.82F, sprite.getWidth() * 0.5F, sprite.getHeight() * 0.82F, sprite.getWidth() * 0.55F, sprite.getHeight() * 0.25F, sprite.getWidth() * 0.87F, sprite.getHeight() * 0.25F, 
            sprite.getWidth() * 0.87F, 0.0F
        };
        // A new Polygon is made on each call, kept in hitArea, and moved to the actor's x and y.
        hitArea = new Polygon(af);
        hitArea.setPosition(getX(), getY());
        return hitArea;
    }
}
