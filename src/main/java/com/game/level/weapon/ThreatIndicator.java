package com.game.level.weapon;

import com.game.menu.GameScreen;
import com.game.entity.TurretBase;
import com.badlogic.gdx.scenes.scene2d.Group;

public final class ThreatIndicator extends Group {
    public TurretBase target;
    private GameScreen world;
    private AnimatedMarker marker;

    // Constructor
    public ThreatIndicator(GameScreen world, TurretBase body) {
        marker = new AnimatedMarker(this);
        addActor(marker);
        // Starts one marker width left of the body and 30 below it.
        setPosition(body.getX() - marker.getWidth(), body.getY() - getHeight() - 30);
        target = body;
        this.world = world;
        // Marks the target as taken; AnimatedMarker clears the flag when it removes this
        // indicator.
        this.target.oilSlickOut = true;
    }

    // Follow the target and mark vehicles that reach the marker
    @Override
    public final void act(final float ticks) {
        super.act(ticks);
        // Follow the target until the animation finishes
        if (!marker.finished) {
            // Tracks the target only until the animation ends; after that the marker slides on its
            // own.
            setX(target.getX() - marker.getWidth());
        }
        // Check against all vehicles
        for (int count = 0; count < world.board.enemies.size; count++) {
            // Crusher overrun
            float crushThreshold = (world.board.enemies.get(count).getX() + world.board.enemies.get(count).getWidth());
            // The crush line sits at marker width times (10 - frame) / 10 for frames below 10, and
            // 10% from frame 10 on; e.g. width 200 at frame 4 gives 120.
            float crushValue = getX() + (marker.getWidth() * (marker.frame < 10 ? (10 - marker.frame) / 10.0f : 0.1f));

            if (crushThreshold > crushValue) {
                // falling is only ever set here, never cleared.
                world.board.enemies.get(count).falling = true;
            }
        }

    }
}
