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
    int attackDamage;
    private float burstTimer;
    public boolean falling;
    private float range;
    private boolean burstActive;
    float attackRate;
    private float burstRate;
    private float attackTimer;
    private int phase;
    float overlap;
    Image healthFill;
    Image healthBack;
    private float fallTimer;

    public Vehicle(float speed, GameScreen world, Sprite sprite)
    {
        super(speed, world, sprite);
        attackTimer = 0.0F;
        burstTimer = 0.0F;
        burstActive = false;
        fallTimer = 0.0F;
        maxHealth = 1.0F;
        range = 0.0F;
        baseY = 0;
        // random lane: lower row, position and scale
        roll = Dice.roll(4);
        switch(roll)
        {
        case 1:
            baseY = (int)(GameSettings.screenHeight * 0.2361F);
            lane = 3;
            break;

        case 2:
            baseY = (int)(GameSettings.screenHeight * 0.33333334F);
            lane = 2;
            setScale(0.85F);
            break;

        case 3:
            baseY = (int)(GameSettings.screenHeight * 0.41666666F);
            lane = 1;
            setScale(0.7F);
            break;

        case 4:
            baseY = (int)(GameSettings.screenHeight * 0.4861111F);
            lane = 0;
            setScale(0.55F);
            break;
        }
        // roll is reused here. range is the fraction of the turret body width at which the
        // vehicle stops closing in. A roll outside 1 to 5 leaves it 0.
        roll = Dice.roll(5);
        switch(roll)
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
        healthFill = new Image(GameAssets.energyBarGreen);
        healthBack = new Image(GameAssets.energyBarRed);
        healthBack.setPosition(sprite.getWidth() / 2.0F - healthBack.getWidth() / 2.0F, sprite.getHeight() + 20F);
        // Centred with healthBack's width so both bars line up.
        healthFill.setPosition(sprite.getWidth() / 2.0F - healthBack.getWidth() / 2.0F, sprite.getHeight() + 20F);
        attackRate = GameSettings.enemyAttackRate;
        burstRate = GameSettings.flashRate;
        addActor(this.sprite);
        addActor(healthBack);
        addActor(healthFill);
    }

    @Override
    public void die()
    {
        super.die();
        world.board.kills++;
        world.board.enemies.removeValue(this, true);
    }

    /**
     * Hit stagger: cancels any pending shot and slows to 10. The vehicle bobs toward baseY,
     * reversing only when more than 5 units off, and starts upward since phase begins at 0. After
     * staggerDuration seconds it resumes getRange speed.
     */
    public void updateFall(float delta)
    {
        attackTimer = 0.0F;
        burstTimer = 0.0F;
        burstActive = false;
        cancelShot();
        speed = 10F;
        if(getY() > baseY + 5)
        {
            phase = 1;
        } else
        if(getY() < baseY - 5)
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
        fallTimer += delta;
        if(fallTimer > GameSettings.staggerDuration)
        {
            falling = false;
            speed = getRange();
            fallTimer = 0.0F;
        }
    }

    @Override
    public void act(float delta)
    {
        super.act(delta);
        // The bar shrinks with remaining health. Example: health 3 of maxHealth 6 gives half
        // width. maxHealth must not be 0.
        healthFill.setScaleX(health / maxHealth);
        // within range of the turret: keep pace and shoot
        if(getX() + sprite.getWidth() > (world.board.player.getX() - world.board.player.body.getWidth() * range) - overlap * sprite.getWidth() && !dead)
        {
            // Once in range it matches turret speed. AutoGun relies on this exact equality.
            speed = world.board.player.speed;
            attack();
            attackTimer += delta;
            // Attacks every 1/attackRate seconds. Example: attackRate 0.5 gives one attack every 2
            // s.
            if(attackTimer > 1.0F / attackRate)
            {
                GameSettings.playSoundWithVolume(GameAssets.soundEnemyShot, 0.6F);
                burst();
                attackTimer = 0.0F;
                burstTimer = 0.0F;
                burstActive = true;
            }
            // The follow-up burst comes 1/burstRate seconds after each attack, pairing with the
            // show-then-fire burst overrides.
            burstTimer += burstRate * delta;
            if(burstActive && burstTimer > 1.0F)
            {
                burst();
                burstActive = false;
                burstTimer = 0.0F;
            }
        }
        if(falling)
        {
            updateFall(delta);
        }
        // die runs after movement and attacks in the same frame.
        if(health < 1.0F && !dead)
        {
            die();
        }
    }

    @Override
    public void onDeath()
    {
        super.onDeath();
        sprite.remove();
        healthBack.remove();
        healthFill.remove();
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
    public final void onGunHit()
    {
        if(health >= 1.0F)
        {
            health -= world.board.activeGun.gun.damage;
        }
        if(health < 1.0F)
        {
            // Adds the bonus on the hit that drops health below 1, and again on every later
            // touch while it stays below 1.
            GameSettings.bonusPoints += scoreValue;
        }
    }
}
