/*
 * Sells a health upgrade for 500. Each purchase raises both the maximum GameSettings.health and
 * the current actualHealth by 100, so the gap between them stays the same, then refreshes the
 * shop's warning icons.
 */
package com.game.level.shop;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.MenuScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class HealthItem extends ItemButton{
  private int healthBonus = 100;
private Image healthIcon;
  
  public HealthItem(MenuScreen shop) {
    super(shop, 500, "Inc. Health", GameAssets.healthIcon);
    
    while (icon.getHeight() >= GameAssets.buttonPack.getHeight() * 0.5) {
      icon.setWidth(icon.getWidth() * 0.9f);
      icon.setHeight(icon.getHeight() * 0.9f);
    }

    icon.setPosition(getWidth() * 0.1f, getHeight() / 2 - icon.getHeight() / 2);
    
    
    
     healthIcon = new Image(GameAssets.healthIcon);


  healthIcon.setPosition(this.getX() + 5, getHeight() / 2 - healthIcon.getHeight() / 2);
  }
  
  @Override
  public final void purchase(){
    super.purchase();
    GameSettings.health += healthBonus;
    GameSettings.actualHealth += healthBonus;
    // Called after both health values change, so the icons reflect the new health.
    shop.updateWarningIcons();
  }
  
  
 
}
