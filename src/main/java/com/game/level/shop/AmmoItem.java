/*
 * Sells extra ammo for 400. Each purchase charges the score through ItemButton and adds ammoBonus,
 * 0.1, to GameSettings.extraAmmo, so three purchases add about 0.3.
 */
package com.game.level.shop;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.MenuScreen;

public final class AmmoItem extends ItemButton{
  private float ammoBonus = 0.1f;
  
  public AmmoItem(MenuScreen shop) {
    super(shop, 400, "Extra Ammo", GameAssets.clipSize);
    
    // Shrinks the icon by 10% per step until it is under half the button height.
    while (icon.getHeight() >= GameAssets.buttonPack.getHeight() * 0.5) {
      icon.setWidth(icon.getWidth() * 0.9f);
      icon.setHeight(icon.getHeight() * 0.9f);
    }

    icon.setPosition(getWidth() * 0.1f, getHeight() / 2 - icon.getHeight() / 2);
  }
  
  @Override
  public final void purchase(){
    super.purchase();
    GameSettings.extraAmmo += ammoBonus;
  }
  
}
