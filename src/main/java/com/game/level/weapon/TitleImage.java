package com.game.level.weapon;

import com.game.GameAssets;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Image that always shows the GameAssets.sight texture; the constructor takes no texture.
 */
public final class TitleImage extends Image {

    public TitleImage() {
        super(GameAssets.sight);
    }
}
