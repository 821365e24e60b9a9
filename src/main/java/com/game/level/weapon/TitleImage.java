package com.game.level.weapon;

import com.game.Assets;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Image that always shows the Assets.sight texture; the constructor takes no texture.
 */
public final class TitleImage extends Image {

    public TitleImage() {
        super(Assets.sight);
    }
}
