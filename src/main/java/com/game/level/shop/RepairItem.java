/*
 * Sells a repair for 100 that restores current health without going past the maximum, then
 * refreshes the shop's warning icons. The constructor shrinks the icon below half the button
 * height and places it near the left edge.
 */
package com.game.level.shop;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.MenuScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class RepairItem extends ItemButton{

  private Image repairIcon;
  
  public RepairItem(MenuScreen shop){
    super(shop, 100, "Repair", GameAssets.repairIcon);
    repairIcon = new Image(GameAssets.repairIcon);
    
    repairIcon.setPosition(this.getX() + 5, getHeight() / 2 - repairIcon.getHeight() / 2);
    
     while (icon.getHeight() >= GameAssets.buttonPack.getHeight() * 0.5) {
      icon.setWidth(icon.getWidth() * 0.9f);
      icon.setHeight(icon.getHeight() * 0.9f);
    }

    icon.setPosition(getWidth() * 0.05f, getHeight() / 2 - icon.getHeight() / 2);
   
  }
  
  @Override
  public final void purchase(){
    super.purchase();
    
    // heal by 200, capped at the maximum health
    if(GameSettings.actualHealth + 200 <= GameSettings.health){
    GameSettings.actualHealth += 200;
    }else{
      // Clamps to the maximum. For example, with health 500, an actualHealth of 400 becomes 500,
      // whereas 250 would have risen to 450.
      GameSettings.actualHealth = GameSettings.health;
    }
    
    shop.updateWarningIcons();
  }
  
}
