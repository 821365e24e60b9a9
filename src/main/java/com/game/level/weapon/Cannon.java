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
    private float rotationTarget, reloadTimer, fireTimer;
    private Image base, muzzle;
    private boolean pendingRelease, active, hitFlag;
    private Rectangle hitRect;
    private Rectangle hitRectBuffer = new Rectangle();
    public boolean enabled;
    public int maxShots, shotsLeft;
    private Polygon hitShape, hitShapeBuffer;
    public FlameIcon mount;

    // Configure Cannon
    public Cannon(FlameIcon mount, GameScreen world) {
        // Takes shot count, fire rate, reload rate, flash image and offsets from the mount. Starts
        // enabled but hidden and inactive.
        this.world = world;
        enabled = true;

        base = new TitleImage();

        base.setOrigin(base.getWidth() / 2, base.getHeight() / 2);
        base.setScale(0.5f);

        reloadTimer = 0.0f;
        fireTimer = 0.0f;

        // Initialize shots per firing sequence
        maxShots = mount.kind;
        shotsLeft = mount.kind;

        this.mount = mount;
        muzzle = mount.glow;
        addActor(base);
        addActor(muzzle);
        addActor(this.mount);
        // Cannon mount position
        this.mount.setPosition(-GameSettings.screenWidth * 0.25f, -GameSettings.screenHeight * 0.6f);
        // Cannon base position
        base.setPosition(
                GameSettings.screenHeight * -1 * 0.1111111f + mount.stepX,
                GameSettings.screenHeight * 0.4583333f + mount.stepY);
        // Muzzle position
        muzzle.setPosition(
                GameSettings.screenHeight * -1 * 0.135f + mount.offsetX,
                GameSettings.screenHeight * 0.2361111f + mount.offsetY);
        // Hide mount and muzzle
        this.mount.setVisible(false);
        // Nothing shows until placeAt is called.
        muzzle.setVisible(false);
        // Hide Base
        base.setVisible(false);
    }

    // Halt fire action
    public final void hide() {
        // Hides and stops firing but leaves enabled set, so placeAt can show it again.
        base.setVisible(false);
        mount.setVisible(false);
        muzzle.setVisible(false);
        // Halt fire action
        active = false;
    }

    // Show the cannon at the given position and start firing
    public final void placeAt(float requestedX, float requestedY) {
        // Only if enabled
        if (enabled) {
            // Requested Y should not exceed the top
            if (requestedY <= GameSettings.screenHeight * 0.6f)
                setY(requestedY - getHeight() - GameSettings.screenHeight * 0.25f - mount.stepY);
                // Y coordinate of the ceiling
            else
                setY(GameSettings.screenHeight * 0.6f - getHeight() - GameSettings.screenHeight * 0.25f - mount.stepY);
            // Set mount center to the requested body position
            setX(GameSettings.screenHeight * 0.2f + requestedX - mount.stepX);
            // Make visible
            base.setVisible(true);
            // Both images show, and active starts the firing sequence in act.
            mount.setVisible(true);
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
                // A shot fires once fireTimer passes 1 / mount.startX seconds; e.g. startX 4 gives
                // one shot per 0.25 s.
                fireTimer += ticks;
                // Fire tempo
                if (fireTimer > (1 / mount.startX)) {
                    // Player stage
                    Stage mapper = world.board.stage.findStage(StageFocus.Player);
                    // Shot rectangle: screen coordinates of the cannon and the base are added,
                    // then converted into the player stage.
                    Vector2 gunCoordinates = getStage().stageToScreenCoordinates(new Vector2(getX(), getY()));
                    // Sum of the cannon's and the base's screen coordinates
                    System.out.println((Gdx.graphics.getHeight() - GameSettings.screenHeight));
                    Vector2 baseCoordinates = getStage().stageToScreenCoordinates(new Vector2(base.getX(), base.getY()));
                    hitRectBuffer.x = gunCoordinates.x + baseCoordinates.x;
                    hitRectBuffer.y = gunCoordinates.y + baseCoordinates.y;
                    // Convert to Stage coordinates
                    Vector2 effectCoordinates = mapper.screenToStageCoordinates(new Vector2(hitRectBuffer.x, hitRectBuffer.y));
                    hitRectBuffer.x = effectCoordinates.x;
                    // Both screen y values count down from the top, so the sum comes back one screenHeight low.
                    hitRectBuffer.y = GameSettings.screenHeight + effectCoordinates.y;
                    hitRectBuffer.height = base.getHeight();
                    hitRectBuffer.width = base.getWidth();
                    // hitRect is the same object as the buffer, which is overwritten on every
                    // shot.
                    hitRect = hitRectBuffer;

                    // Rotate flash
                    rotationTarget = RandomHelper.range(1, 120);
                    // The flash gets a random angle from RandomHelper.range(1, 120) on each shot.
                    muzzle.setRotation(rotationTarget);
                    muzzle.setVisible(true);

                    // Play cannon sound
                    if (GameSettings.currentWeapon == WeaponType.M60)
                        GameSettings.playSoundWithVolume(mount.shotSound, 0.6f);
                    else
                        GameSettings.playSoundWithVolume(mount.shotSound, 0.1f);

                    // Cannon kickback effect
                    setY(getY() + 3);
                    // Kickback moves the cannon 3 units right and up; it is undone once the reload
                    // passes.
                    setX(getX() + 3);

                    // shotsFired counts every shot fired. hits goes up at most once per shot, even when
                    // several vehicles overlap.
                    world.board.shotsFired++;

                    // Hit vehicles overlapping the shot
                    for (int count = 0; count < world.board.enemies.size; count++) {
                        // Every overlapping vehicle is touched, not just the first.
                        if (Intersector.intersectRectangles(hitRect, world.board.enemies.get(count).getBounds(), new Rectangle())) {
                            world.board.enemies.get(count).onTouch();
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
                    // Sum of the cannon's and the base's screen coordinates
                    Vector2 originCoordinates = getStage().stageToScreenCoordinates(new Vector2(getX(), getY()));
                    Vector2 muzzleCoordinates = getStage().stageToScreenCoordinates(new Vector2(base.getX(), base.getY()));

                    // Diamond based on base dimensions
                    float[] testShape = {base.getWidth() / 2, 0,
                            0, base.getHeight() / 2,
                            base.getWidth() / 2, base.getHeight(),
                            base.getWidth(), base.getHeight() / 2};
                    // Diamond with its corners at the edge midpoints of the base; e.g. a 40x20
                    // base gives (20,0), (0,10), (20,20), (40,10). A new Polygon is made every
                    // shot.
                    hitShapeBuffer = new Polygon(testShape);
                    hitShapeBuffer.setPosition(originCoordinates.x + muzzleCoordinates.x, originCoordinates.y + muzzleCoordinates.y);
                    // Convert to Stage coordinates
                    Vector2 adjustedPosition = collisionMapper.screenToStageCoordinates(new Vector2(hitShapeBuffer.getX(), hitShapeBuffer.getY()));
                    // Same screen-to-stage conversion and y correction as for the rectangle.
                    hitShapeBuffer.setPosition(adjustedPosition.x, GameSettings.screenHeight + adjustedPosition.y);
                    hitShape = hitShapeBuffer;

                    // Test for overlapping figures
                    for (int i = 0; i < world.board.items.size; i++) {
                        // Polygon enemies are tested with convex polygon overlap instead of the
                        // rectangle.
                        if (Intersector.overlapConvexPolygons(hitShape, world.board.items.get(i).getHitArea())) {
                            world.board.items.get(i).onTouch();
                        }
                    }

                    // Make shot
                    shotsLeft--;
                    // Both timers restart, and pendingRelease arms the kickback undo.
                    fireTimer = 0.0f;
                    reloadTimer = 0.0f;
                    pendingRelease = true;
                }
                // The release comes after 1 / mount.startY seconds; e.g. startY 5 gives 0.2 s.
                reloadTimer += ticks * mount.startY;

                if (pendingRelease && reloadTimer > 1) {
                    // The undo runs only while the flash is showing, so each kickback is reversed
                    // once.
                    if (muzzle.isVisible()) {
                        // Undo the kickback
                        setX(getX() - 3);
                        setY(getY() - 3);
                        muzzle.setVisible(false);
                    }
                    pendingRelease = false;
                    reloadTimer = 0;
                }
            } else {
                // With no shots left, the flash stays hidden.
                muzzle.setVisible(false);
            }
        } else {
            // While inactive, the mount is hidden every frame.
            mount.setVisible(false);
        }
    }

    // Relocate firing arm to a given pair of coordinates
    public final void followAt(float bodyX, float bodyY) {
        // Same placement as placeAt, without showing or firing. A requested Y above 60% of screen
        // height is clamped to that ceiling; e.g. height 720 gives 432.
        if (enabled) {
            // Requested Y should not exceed the top
            if (bodyY <= GameSettings.screenHeight * 0.6f) {
                setY(bodyY - getHeight() - GameSettings.screenHeight * 0.25f - mount.stepY);
            } else {
                // Y coordinate of the ceiling
                setY(GameSettings.screenHeight * 0.6f - getHeight() - GameSettings.screenHeight * 0.25f - mount.stepY);
            }

            // Set mount center to the requested body position
            setX(GameSettings.screenHeight * 0.2f + bodyX - mount.stepX);
        }
    }
}
