package com.game.stage;

import com.game.entity.TurretBase;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.game.GameSettings;

/**
 * Holds the turret in four sub-groups and keeps the camera on it.
 */
public final class VehicleStage extends ScrollableStage
{
    private TurretBase vehicle;
    private Array groups;

    public VehicleStage(int i, StageFocus stagefocus, Group group)
    {
        super(0.0F, 4);
        groups = new Array();
        focus = stagefocus;
        getCamera().position.x = GameSettings.screenWidth / 2;
        getCamera().position.y = GameSettings.screenHeight / 2;
        // The passed group must be a TurretBase, or the cast throws.
        group.setY(((TurretBase)group).body.getWidth());
        group.setX(((TurretBase)group).body.getWidth() * 0.8474576F);
        vehicle = (TurretBase)group;
        // draw layers, lowest first
        for(int j = 0; j < 4; j++)
        {
            Group group1 = new Group();
            groups.add(group1);
            addActor(group1);
        }

        // The turret goes in group 1, so group 0 draws behind it and groups 2 and 3 draw in front.
        addToGroup(group, 1);
    }

    @Override
    public final void act(float f)
    {
        super.act(f);
        // Camera centre sits a quarter screen left of the turret, which places the turret three
        // quarters across the screen.
        getCamera().position.x = vehicle.getX() - GameSettings.screenWidth / 4;
    }

    /**
     * i must be 0 to 3. Any other index throws from Array.get.
     */
    public final void addToGroup(Actor actor, int i)
    {
        ((Group)groups.get(i)).addActor(actor);
    }
}
