package com.game.stage;

import com.game.entity.TurretBase;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

/**
 * Owns every stage and keeps them sorted by layer, so acting and drawing run from the lowest layer
 * up.
 */
public final class StageManager
{
    private ScrollableStage last;
    private ScrollableStage current;
    private int index;
    private Array stages;

    public StageManager()
    {
        stages = new Array();
    }

    // keeps the stages sorted by layer
    private void insertStage(ScrollableStage scrollablestage)
    {
        // index is a field reused as scratch for the search.
        index = 0;
        if(stages.size != 0)
        {
            // Stops at the first stage whose layer is equal or higher, so a new stage goes ahead
            // of existing stages on the same layer. Example: layers 0,4,5 plus a new 4 gives
            // 0,4(new),4,5.
            for(; index < stages.size && ((ScrollableStage)stages.get(index)).layer < scrollablestage.layer; index++) { }
            stages.insert(index, scrollablestage);
        } else
        {
            stages.add(scrollablestage);
        }
    }

    /**
     * Lower layers draw first, so higher layers paint over them.
     */
    public final void drawAll()
    {
        for(int i = 0; i < stages.size; i++)
        {
            ((ScrollableStage)stages.get(i)).draw();
        }

    }

    public final void actAll(float f)
    {
        for(int i = 0; i < stages.size; i++)
        {
            ((ScrollableStage)stages.get(i)).act(f);
        }

    }

    public final void addPlayerStage(StageFocus stagefocus)
    {
        // current always refers to the most recently added stage.
        current = new PlayerStage(5, stagefocus);
        insertStage(current);
    }

    public final void addVehicleStage(StageFocus stagefocus, TurretBase turretbase)
    {
        current = new VehicleStage(4, stagefocus, turretbase);
        insertStage(current);
    }

    /**
     * Two copies of one sprite side by side on layer 0 with speed 0. Example: width 800 gives
     * pieces at 0 and 800, and scrollX 1600.
     */
    public final void addScrollStage(Sprite sprite)
    {
        LoopingStage loopingstage;
        current = new LoopingStage(0.0F, 0);
        loopingstage = (LoopingStage)current;
        loopingstage.image = new Image(sprite);
        loopingstage.image.setPosition(0.0F, 0.0F);
        loopingstage.addActor(loopingstage.image);
        loopingstage.actors.add(loopingstage.image);
        Image image = new Image(sprite);
        image.setX(loopingstage.image.getX() + loopingstage.image.getWidth());
        image.setY(loopingstage.image.getY());
        loopingstage.addActor(image);
        loopingstage.actors.add(image);
        float x = image.getX();
        loopingstage.scrollX = image.getWidth() + x;
        insertStage(current);
    }

    /**
     * Three possibly different pieces in a row, scrolling at speed f on layer i. scrollX ends at
     * the right edge of the third piece.
     */
    public final void addLoopStage(Sprite sprite, Sprite sprite1, Sprite sprite2, float f, int i)
    {
        LoopingStage loopingstage;
        current = new LoopingStage(f, i);
        loopingstage = (LoopingStage)current;
        loopingstage.image = new Image(sprite);
        loopingstage.image.setPosition(0.0F, 0.0F);
        loopingstage.addActor(loopingstage.image);
        loopingstage.actors.add(loopingstage.image);
        Image image = new Image(sprite1);
        image.setX(loopingstage.image.getX() + loopingstage.image.getWidth());
        image.setY(loopingstage.image.getY());
        loopingstage.addActor(image);
        loopingstage.actors.add(image);
        Image image1 = new Image(sprite2);
        image1.setX(image.getX() + image.getWidth());
        image1.setY(image.getY());
        loopingstage.addActor(image1);
        loopingstage.actors.add(image1);
        loopingstage.scrollX = image1.getX() + image1.getWidth();
        insertStage(current);
    }

    /**
     * findStage returns null when no stage has this focus, and addActor then throws.
     */
    public final void addActorToStage(Actor actor, StageFocus stagefocus)
    {
        last = findStage(stagefocus);
        last.addActor(actor);
    }

    /**
     * The matching stage must be a VehicleStage, or the cast throws.
     */
    public final void addActorToGroup(Actor actor, StageFocus stagefocus, int i)
    {
        last = findStage(stagefocus);
        ((VehicleStage)last).addToGroup(actor, i);
    }

    /**
     * The first match wins. Looping stages never get a focus, so a null argument matches the first
     * of them.
     */
    public final ScrollableStage findStage(StageFocus stagefocus)
    {
        for(int i = 0; i < stages.size; i++)
        {
            if(((ScrollableStage)stages.get(i)).focus == stagefocus)
            {
                return (ScrollableStage)stages.get(i);
            }
        }

        return null;
    }
}
