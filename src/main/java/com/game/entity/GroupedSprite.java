package com.game.entity;

import com.game.menu.GameScreen;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * A simple sprite mapper for a Group
 */
public class GroupedSprite extends Image {

    // Game and parent actors
    GameScreen game;
    TurretBase parent;

    // Constructor
    public GroupedSprite(final Sprite texture, final TurretBase group, final GameScreen game) {
        super(texture);

        // Set world and parent
        this.game = game;
        this.parent = group;
        // The constructor adds itself to the given group, which must not be null.
        parent.addActor(this);
    }
}
