/*
 * Owns the game's stages in a list kept sorted by ascending layer, so actAll and drawAll run them
 * lowest layer first and higher layers draw on top. The add methods build a player, vehicle or
 * looping background stage, insert it by layer and record it in current. Actors are then routed by
 * focus: findStage returns the first stage whose focus matches, and addActorToGroup also needs
 * that stage to be a VehicleStage.
 */
package com.game.stage;

import com.game.entity.TurretBase;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public final class StageManager
{
    private ScrollableStage last;
    private ScrollableStage current;
    private int index;
    private Array<ScrollableStage> stages;

    public StageManager()
    {
        stages = new Array<ScrollableStage>();
    }

    // keeps the stages sorted by layer
    private void insertStage(ScrollableStage scrollablestage)
    {
        // index is a field, reset on each insert. The scan stops at the first stage whose layer is
        // not lower, so a new stage goes before existing ones of equal layer. Example: layers 0,
        // 0, 4, 5 and a new 4 give index 2.
        index = 0;
        if(stages.size != 0)
        {
            for(; index < stages.size && stages.get(index).layer < scrollablestage.layer; index++) { }
            stages.insert(index, scrollablestage);
        } else
        {
            stages.add(scrollablestage);
        }
    }

    public final void drawAll()
    {
        for(int i = 0; i < stages.size; i++)
        {
            // Each Stage.draw uses that stage's own camera, so the layers scroll independently.
            stages.get(i).draw();
        }

    }

    public final void actAll(float delta)
    {
        for(int i = 0; i < stages.size; i++)
        {
            stages.get(i).act(delta);
        }

    }

    public final void addPlayerStage(StageFocus focus)
    {
        current = new PlayerStage(5, focus);
        insertStage(current);
    }

    public final void addVehicleStage(StageFocus focus, TurretBase vehicle)
    {
        current = new VehicleStage(4, focus, vehicle);
        insertStage(current);
    }

    public final void addScrollStage(Sprite sprite)
    {
        // Layer 0 with speed 0, so this strip's camera does not move on its own.
        LoopingStage loopingstage = new LoopingStage(0.0F, 0);
        current = loopingstage;
        loopingstage.image = new Image(sprite);
        loopingstage.image.setPosition(0.0F, 0.0F);
        loopingstage.addActor(loopingstage.image);
        loopingstage.actors.add(loopingstage.image);
        Image image = new Image(sprite);
        image.setX(loopingstage.image.getX() + loopingstage.image.getWidth());
        image.setY(loopingstage.image.getY());
        loopingstage.addActor(image);
        loopingstage.actors.add(image);
        // scrollX is the right edge of the second copy. Example: a 1024-wide sprite gives pieces
        // at 0 and 1024 and scrollX 2048.
        loopingstage.scrollX = image.getWidth() + image.getX();
        insertStage(current);
    }

    /**
     * Three possibly different pieces in a row, scrolling at the given speed on the given layer.
     * scrollX ends at the right edge of the third piece.
     */
    public final void addLoopStage(Sprite first, Sprite second, Sprite third, float speed, int layer)
    {
        LoopingStage loopingstage = new LoopingStage(speed, layer);
        current = loopingstage;
        loopingstage.image = new Image(first);
        loopingstage.image.setPosition(0.0F, 0.0F);
        loopingstage.addActor(loopingstage.image);
        loopingstage.actors.add(loopingstage.image);
        Image image = new Image(second);
        image.setX(loopingstage.image.getX() + loopingstage.image.getWidth());
        image.setY(loopingstage.image.getY());
        loopingstage.addActor(image);
        loopingstage.actors.add(image);
        Image image1 = new Image(third);
        image1.setX(image.getX() + image.getWidth());
        image1.setY(image.getY());
        loopingstage.addActor(image1);
        loopingstage.actors.add(image1);
        loopingstage.scrollX = image1.getX() + image1.getWidth();
        insertStage(current);
    }

    public final void addActorToStage(Actor actor, StageFocus focus)
    {
        // findStage returns null when no stage has this focus, so a stage with it must have been
        // added first.
        last = findStage(focus);
        last.addActor(actor);
    }

    public final void addActorToGroup(Actor actor, StageFocus focus, int group)
    {
        // The found stage must be a VehicleStage, or the cast throws.
        last = findStage(focus);
        ((VehicleStage)last).addToGroup(actor, group);
    }

    public final ScrollableStage findStage(StageFocus focus)
    {
        for(int i = 0; i < stages.size; i++)
        {
            if(stages.get(i).focus == focus)
            {
                return stages.get(i);
            }
        }

        // null when nothing matches; both routing methods above dereference the result.
        return null;
    }
}
