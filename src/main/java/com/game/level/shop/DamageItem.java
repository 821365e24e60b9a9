/*
 * Sells extra damage for 500. Each purchase charges the score and adds damageBonus, 1, to
 * GameSettings.extraDamage, so repeat purchases stack.
 */
package com.game.level.shop;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.MenuScreen;

public final class DamageItem extends ItemButton{
  private int damageBonus = 1;
  
  public DamageItem(MenuScreen shop) {
    super(shop, 500, "Extra Damage", GameAssets.sight2);
    
    while (icon.getHeight() >= GameAssets.buttonPack.getHeight() * 0.5) {
      icon.setWidth(icon.getWidth() * 0.9f);
      icon.setHeight(icon.getHeight() * 0.9f);
    }

    // The icon sits at 8% of the width, a little further left than the 10% inset the ammo and
    // health items use.
    icon.setPosition(getWidth() * 0.08f, getHeight() / 2 - icon.getHeight() / 2);
  }
  
  @Override
  public final void purchase(){
    super.purchase();
    GameSettings.extraDamage += damageBonus;
  }
  
}
