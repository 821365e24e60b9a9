/*
 * A stage whose camera follows a TurretBase and whose actors sit in four groups drawn in index
 * order, group 0 lowest. The turret is placed from its body width and put in group 1.
 */
package com.game.stage;

import com.game.entity.TurretBase;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.game.GameSettings;

public final class VehicleStage extends ScrollableStage
{
    private TurretBase vehicle;
    private Array<Group> groups;

    public VehicleStage(int layer, StageFocus focus, TurretBase vehicle)
    {
        super(0.0F, 4);
        groups = new Array<Group>();
        this.focus = focus;
        getCamera().position.x = GameSettings.screenWidth / 2;
        getCamera().position.y = GameSettings.screenHeight / 2;
        vehicle.setY(vehicle.body.getWidth());
        vehicle.setX(vehicle.body.getWidth() * 0.8474576F);
        this.vehicle = vehicle;
        // draw layers, lowest first
        for(int j = 0; j < 4; j++)
        {
            Group layerGroup = new Group();
            groups.add(layerGroup);
            addActor(layerGroup);
        }

        addToGroup(vehicle, 1);
    }

    @Override
    public final void act(float delta)
    {
        super.act(delta);
        // The camera centre sits a quarter screen left of the turret, so the turret shows three
        // quarters across: on a 1280-wide screen, 960 from the left. This runs after super.act, so
        // it uses the turret's new x.
        getCamera().position.x = vehicle.getX() - GameSettings.screenWidth / 4;
    }

    /**
     * group must be 0 to 3. Any other index throws from Array.get.
     */
    public final void addToGroup(Actor actor, int group)
    {
        groups.get(group).addActor(actor);
    }
}
