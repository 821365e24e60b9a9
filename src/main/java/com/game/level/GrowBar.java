package com.game.level;

import com.game.GameAssets;
import com.game.GameSettings;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class GrowBar extends Group {

    Image barFill, barBack;
    float elapsed = 0f;
    float maximum, value;
    Float duration;

    public GrowBar(float maximum, float value, float elapsed) {
        this.maximum = maximum;
        this.value = value;
        this.duration = 0.5f;
        barBack = new Image(GameAssets.energyBarTwo);
        barFill = new Image(GameAssets.energyBar);
        if (GameSettings.screenWidth > 800) {
            barBack.setWidth(barBack.getWidth() * 0.5f);
            barFill.setWidth(barFill.getWidth() * 0.5f);
        } else {
            barBack.setWidth(barBack.getWidth() * 0.5f * 0.625f);
            barBack.setHeight(barBack.getHeight() * 0.625f);
            barFill.setWidth(barFill.getWidth() * 0.5f * 0.625f);
            barFill.setHeight(barFill.getHeight() * 0.625f);
        }
        // Starts empty; act() grows the horizontal scale from zero.
        barFill.setScaleX(0f);
        addActor(barBack);
        addActor(barFill);
    }

    // Grows the fill horizontally over the given duration.
    @Override
    public final void act(float delta) {
        super.act(delta);
        if (elapsed < duration) {
            // The 100f factors cancel, so each frame adds value / maximum * delta / duration. Over
            // the whole duration the scale reaches about value / maximum, e.g. 50 / 100 = 0.5. The
            // last frame can overshoot slightly because elapsed is checked before being added.
            barFill.setScaleX(barFill.getScaleX() + 100f / maximum * value * (delta / duration) / 100f);
            elapsed += delta;
        }
    }
}
