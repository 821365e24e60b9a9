/*
 * Wraps an Image whose drawable can be switched between two sprites given at construction, each
 * switch wrapping the chosen sprite in a new SpriteDrawable.
 */
package com.game.menu2;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

public final class SpriteSwapImage extends Image {

    private Sprite baseSprite;
    private Sprite altSprite;

    public SpriteSwapImage(Sprite base, Sprite alt) {
        super(base);
        baseSprite = base;
        altSprite = alt;
    }

    public final void useAltSprite() {
        setDrawable(new SpriteDrawable(altSprite));
    }

    public final void useBaseSprite() {
        setDrawable(new SpriteDrawable(baseSprite));
    }
}
