package com.game.entity;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.GameScreen;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.util.Dice;

/**
 * Enemy that drives in a random lane toward the turret, then matches its speed and fires in
 * bursts.
 */
public class Vehicle extends Invader
{
    int targetIndex;
    private float burstTimer;
    public boolean falling;
    private float range;
    private boolean burstActive;
    float attackRate;
    private float burstRate;
    private float attackTimer;
    private int phase;
    float overlap;
    Image flashImage;
    Image barImage;
    private float fallTimer;

    public Vehicle(float f, GameScreen gamescreen, Sprite sprite)
    {
        super(f, gamescreen, sprite);
        attackTimer = 0.0F;
        burstTimer = 0.0F;
        burstActive = false;
        fallTimer = 0.0F;
        offsetX = 1.0F;
        range = 0.0F;
        rowIndex = 0;
        // random lane: lower row, position and scale
        colIndex = Dice.roll(4);
        switch(colIndex)
        {
        case 1:
            rowIndex = (int)((float)GameSettings.screenHeight * 0.2361F);
            points = 3;
            break;

        case 2:
            rowIndex = (int)((float)GameSettings.screenHeight * 0.33333334F);
            points = 2;
            setScale(0.85F);
            break;

        case 3:
            rowIndex = (int)((float)GameSettings.screenHeight * 0.41666666F);
            points = 1;
            setScale(0.7F);
            break;

        case 4:
            rowIndex = (int)((float)GameSettings.screenHeight * 0.4861111F);
            points = 0;
            setScale(0.55F);
            break;
        }
        // colIndex is reused here. range is the fraction of the turret body width at which the
        // vehicle stops closing in. A roll outside 1 to 5 leaves it 0.
        colIndex = Dice.roll(5);
        switch(colIndex)
        {
        case 1:
            range = 0.3F;
            break;

        case 2:
            range = 0.4F;
            break;

        case 3:
            range = 0.5F;
            break;

        case 4:
            range = 0.2F;
            break;

        case 5:
            range = 0.6F;
            break;
        }
        flashImage = new Image(GameAssets.energyBarGreen);
        barImage = new Image(GameAssets.energyBarRed);
        barImage.setPosition(sprite.getWidth() / 2.0F - barImage.getWidth() / 2.0F, sprite.getHeight() + 20F);
        // Centred with barImage's width so both bars line up.
        flashImage.setPosition(sprite.getWidth() / 2.0F - barImage.getWidth() / 2.0F, sprite.getHeight() + 20F);
        attackRate = GameSettings.spawnDelay;
        burstRate = GameSettings.enemyBaseHealth;
        addActor(this.sprite);
        addActor(barImage);
        addActor(flashImage);
    }

    @Override
    public void die()
    {
        super.die();
        world.board.kills++;
        world.board.enemies.removeValue(this, true);
    }

    /**
     * Hit stagger: cancels any pending shot and slows to 10. The vehicle bobs toward rowIndex,
     * reversing only when more than 5 units off, and starts upward since phase begins at 0. After
     * bulletSpeed seconds it resumes getRange speed.
     */
    public void updateFall(float f)
    {
        attackTimer = 0.0F;
        burstTimer = 0.0F;
        burstActive = false;
        onShot();
        speed = 10F;
        if(getY() > (float)(rowIndex + 5))
        {
            phase = 1;
        } else
        if(getY() < (float)(rowIndex - 5))
        {
            phase = 2;
        }
        if(phase == 1)
        {
            setY(getY() - 1.0F);
        } else
        {
            setY(getY() + 1.0F);
        }
        fallTimer += f;
        if(fallTimer > GameSettings.bulletSpeed)
        {
            falling = false;
            speed = getRange();
            fallTimer = 0.0F;
        }
    }

    @Override
    public void act(float f)
    {
        super.act(f);
        // The bar shrinks with remaining health. Example: progress 3 of offsetX 6 gives half
        // width. offsetX must not be 0.
        flashImage.setScaleX(progress / offsetX);
        // within range of the turret: keep pace and shoot
        if(getX() + sprite.getWidth() > (world.board.player.getX() - world.board.player.body.getWidth() * range) - overlap * sprite.getWidth() && !dead)
        {
            // Once in range it matches turret speed. AutoGun relies on this exact equality.
            speed = world.board.player.speed;
            attack();
            attackTimer += f;
            // Attacks every 1/attackRate seconds. Example: attackRate 0.5 gives one attack every 2
            // s.
            if(attackTimer > 1.0F / attackRate)
            {
                GameSettings.playSoundWithVolume(GameAssets.soundEnemyShot, Float.valueOf(0.6F));
                burst();
                attackTimer = 0.0F;
                burstTimer = 0.0F;
                burstActive = true;
            }
            // The follow-up burst comes 1/burstRate seconds after each attack, pairing with the
            // show-then-fire burst overrides.
            burstTimer += burstRate * f;
            if(burstActive && burstTimer > 1.0F)
            {
                burst();
                burstActive = false;
                burstTimer = 0.0F;
            }
        }
        if(falling)
        {
            updateFall(f);
        }
        // die runs after movement and attacks in the same frame.
        if(progress < 1.0F && !dead)
        {
            die();
        }
    }

    @Override
    public void onDeath()
    {
        super.onDeath();
        sprite.remove();
        barImage.remove();
        flashImage.remove();
    }

    public void attack()
    {
    }

    public float getRange()
    {
        return 0.0F;
    }

    public void burst()
    {
    }

    @Override
    public final void onTouch()
    {
        if(progress >= 1.0F)
        {
            progress -= world.board.activeGun.gun.damage;
        }
        if(progress < 1.0F)
        {
            // Adds the bonus on the hit that drops progress below 1, and again on every later
            // touch while it stays below 1.
            GameSettings.bonusPoints += scoreValue;
        }
    }
}
