package com.game.level.weapon;

import com.game.GameSettings;
import com.game.WeaponType;
import com.game.menu.GameScreen;
import com.game.stage.StageFocus;
import com.game.util.RandomHelper;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

// Manages firing logic
public final class Cannon extends Group {
    private GameScreen world;
    private float rotationTarget, releaseTimer, fireTimer;
    private Image sight, flash;
    private boolean pendingRelease, active, hitFlag;
    private Rectangle hitRect;
    private Rectangle hitRectBuffer = new Rectangle();
    public boolean enabled;
    public int maxShots, shotsLeft;
    private Polygon hitShape, hitShapeBuffer;
    public FlameIcon gun;

    // Configure Cannon
    public Cannon(FlameIcon gun, GameScreen world) {
        // Takes clip size, fire rate, release rate, flash image and offsets from the gun. Starts
        // enabled but hidden and inactive.
        this.world = world;
        enabled = true;

        sight = new TitleImage();

        sight.setOrigin(sight.getWidth() / 2, sight.getHeight() / 2);
        sight.setScale(0.5f);

        releaseTimer = 0.0f;
        fireTimer = 0.0f;

        // Initialize shots per firing sequence
        maxShots = gun.clipSize;
        shotsLeft = gun.clipSize;

        this.gun = gun;
        flash = gun.flash;
        addActor(sight);
        addActor(flash);
        addActor(this.gun);
        // Gun position
        this.gun.setPosition(-GameSettings.screenWidth * 0.25f, -GameSettings.screenHeight * 0.6f);
        // Sight position
        sight.setPosition(
                GameSettings.screenHeight * -1 * 0.1111111f + gun.sightOffsetX,
                GameSettings.screenHeight * 0.4583333f + gun.sightOffsetY);
        // Muzzle position
        flash.setPosition(
                GameSettings.screenHeight * -1 * 0.135f + gun.flashOffsetX,
                GameSettings.screenHeight * 0.2361111f + gun.flashOffsetY);
        // Hide gun and flash
        this.gun.setVisible(false);
        // Nothing shows until placeAt is called.
        flash.setVisible(false);
        // Hide Base
        sight.setVisible(false);
    }

    // Halt fire action
    public final void hide() {
        // Hides and stops firing but leaves enabled set, so placeAt can show it again.
        sight.setVisible(false);
        gun.setVisible(false);
        flash.setVisible(false);
        // Halt fire action
        active = false;
    }

    // Show the cannon at the given position and start firing
    public final void placeAt(float requestedX, float requestedY) {
        // Only if enabled
        if (enabled) {
            // Requested Y should not exceed the top
            if (requestedY <= GameSettings.screenHeight * 0.6f)
                setY(requestedY - getHeight() - GameSettings.screenHeight * 0.25f - gun.sightOffsetY);
                // Y coordinate of the ceiling
            else
                setY(GameSettings.screenHeight * 0.6f - getHeight() - GameSettings.screenHeight * 0.25f - gun.sightOffsetY);
            // Set the sight's center to the requested body position
            setX(GameSettings.screenHeight * 0.2f + requestedX - gun.sightOffsetX);
            // Make visible
            sight.setVisible(true);
            // Both images show, and active starts the firing sequence in act.
            gun.setVisible(true);
            active = true;
        }
    }

    // Control
    @Override
    public final void act(final float ticks) {
        super.act(ticks);
        // Shooting sequence
        if (active) {
            if (shotsLeft > 0) {
                // A shot fires once fireTimer passes 1 / gun.shotsPerSecond seconds; e.g.
                // shotsPerSecond 4 gives one shot per 0.25 s.
                fireTimer += ticks;
                // Fire tempo
                if (fireTimer > (1 / gun.shotsPerSecond)) {
                    // Player stage
                    Stage mapper = world.board.stage.findStage(StageFocus.Player);
                    // Shot rectangle: screen coordinates of the cannon and the sight are added,
                    // then converted into the player stage.
                    Vector2 gunCoordinates = getStage().stageToScreenCoordinates(new Vector2(getX(), getY()));
                    // Sum of the cannon's and the sight's screen coordinates
                    System.out.println((Gdx.graphics.getHeight() - GameSettings.screenHeight));
                    Vector2 baseCoordinates = getStage().stageToScreenCoordinates(new Vector2(sight.getX(), sight.getY()));
                    hitRectBuffer.x = gunCoordinates.x + baseCoordinates.x;
                    hitRectBuffer.y = gunCoordinates.y + baseCoordinates.y;
                    // Convert to Stage coordinates
                    Vector2 effectCoordinates = mapper.screenToStageCoordinates(new Vector2(hitRectBuffer.x, hitRectBuffer.y));
                    hitRectBuffer.x = effectCoordinates.x;
                    // Both screen y values count down from the top, so the sum comes back one screenHeight low.
                    hitRectBuffer.y = GameSettings.screenHeight + effectCoordinates.y;
                    hitRectBuffer.height = sight.getHeight();
                    hitRectBuffer.width = sight.getWidth();
                    // hitRect is the same object as the buffer, which is overwritten on every
                    // shot.
                    hitRect = hitRectBuffer;

                    // Rotate flash
                    rotationTarget = RandomHelper.range(1, 120);
                    // The flash gets a random angle from RandomHelper.range(1, 120) on each shot.
                    flash.setRotation(rotationTarget);
                    flash.setVisible(true);

                    // Play cannon sound
                    if (GameSettings.currentWeapon == WeaponType.M60)
                        GameSettings.playSoundWithVolume(gun.shotSound, 0.6f);
                    else
                        GameSettings.playSoundWithVolume(gun.shotSound, 0.1f);

                    // Cannon kickback effect
                    setY(getY() + 3);
                    // Kickback moves the cannon 3 units right and up; it is undone once the release
                    // passes.
                    setX(getX() + 3);

                    // shotsFired counts every shot fired. hits goes up at most once per shot, even when
                    // several vehicles overlap.
                    world.board.shotsFired++;

                    // Hit vehicles overlapping the shot
                    for (int count = 0; count < world.board.enemies.size; count++) {
                        // Every overlapping vehicle is touched, not just the first.
                        if (Intersector.intersectRectangles(hitRect, world.board.enemies.get(count).getBounds(), new Rectangle())) {
                            world.board.enemies.get(count).onGunHit();
                            hitFlag = true;
                        }
                    }

                    // Count one hit per shot
                    if (hitFlag) {
                        world.board.hits++;
                        hitFlag = false;
                    }

                    // Player stage
                    Stage collisionMapper = world.board.stage.findStage(StageFocus.Player);
                    // Sum of the cannon's and the sight's screen coordinates
                    Vector2 originCoordinates = getStage().stageToScreenCoordinates(new Vector2(getX(), getY()));
                    Vector2 muzzleCoordinates = getStage().stageToScreenCoordinates(new Vector2(sight.getX(), sight.getY()));

                    // Diamond based on sight dimensions
                    float[] testShape = {sight.getWidth() / 2, 0,
                            0, sight.getHeight() / 2,
                            sight.getWidth() / 2, sight.getHeight(),
                            sight.getWidth(), sight.getHeight() / 2};
                    // Diamond with its corners at the edge midpoints of the sight; e.g. a 40x20
                    // sight gives (20,0), (0,10), (20,20), (40,10). A new Polygon is made every
                    // shot.
                    hitShapeBuffer = new Polygon(testShape);
                    hitShapeBuffer.setPosition(originCoordinates.x + muzzleCoordinates.x, originCoordinates.y + muzzleCoordinates.y);
                    // Convert to Stage coordinates
                    Vector2 adjustedPosition = collisionMapper.screenToStageCoordinates(new Vector2(hitShapeBuffer.getX(), hitShapeBuffer.getY()));
                    // Same screen-to-stage conversion and y correction as for the rectangle.
                    hitShapeBuffer.setPosition(adjustedPosition.x, GameSettings.screenHeight + adjustedPosition.y);
                    hitShape = hitShapeBuffer;

                    // Test for overlapping figures
                    for (int i = 0; i < world.board.civilians.size; i++) {
                        // Polygon enemies are tested with convex polygon overlap instead of the
                        // rectangle.
                        if (Intersector.overlapConvexPolygons(hitShape, world.board.civilians.get(i).getHitArea())) {
                            world.board.civilians.get(i).onGunHit();
                        }
                    }

                    // Make shot
                    shotsLeft--;
                    // Both timers restart, and pendingRelease arms the kickback undo.
                    fireTimer = 0.0f;
                    releaseTimer = 0.0f;
                    pendingRelease = true;
                }
                // The release comes after 1 / gun.releaseRate seconds; e.g. releaseRate 5 gives 0.2 s.
                releaseTimer += ticks * gun.releaseRate;

                if (pendingRelease && releaseTimer > 1) {
                    // The undo runs only while the flash is showing, so each kickback is reversed
                    // once.
                    if (flash.isVisible()) {
                        // Undo the kickback
                        setX(getX() - 3);
                        setY(getY() - 3);
                        flash.setVisible(false);
                    }
                    pendingRelease = false;
                    releaseTimer = 0;
                }
            } else {
                // With no shots left, the flash stays hidden.
                flash.setVisible(false);
            }
        } else {
            // While inactive, the gun is hidden every frame.
            gun.setVisible(false);
        }
    }

    // Relocate firing arm to a given pair of coordinates
    public final void followAt(float bodyX, float bodyY) {
        // Same placement as placeAt, without showing or firing. A requested Y above 60% of screen
        // height is clamped to that ceiling; e.g. height 720 gives 432.
        if (enabled) {
            // Requested Y should not exceed the top
            if (bodyY <= GameSettings.screenHeight * 0.6f) {
                setY(bodyY - getHeight() - GameSettings.screenHeight * 0.25f - gun.sightOffsetY);
            } else {
                // Y coordinate of the ceiling
                setY(GameSettings.screenHeight * 0.6f - getHeight() - GameSettings.screenHeight * 0.25f - gun.sightOffsetY);
            }

            // Set the sight's center to the requested body position
            setX(GameSettings.screenHeight * 0.2f + bodyX - gun.sightOffsetX);
        }
    }
}
