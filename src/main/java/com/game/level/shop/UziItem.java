/*
 * Uzi weapon entry costing 700, shown as owned at price 0 when GameSettings.hasUZI is set.
 * Selecting an owned Uzi swaps buy for equip. Purchase charges the 700 through WeaponItem, hides
 * buy, sets hasUZI and makes UZI the current weapon.
 */
package com.game.level.shop;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.WeaponType;
import com.game.menu.MenuScreen;

public final class UziItem extends WeaponItem
{

  public UziItem(MenuScreen shop)
  {
    super("Uzi", shop, 700, GameAssets.uziMenu, GameSettings.uziClip, GameSettings.uziDamage);
    if (GameSettings.hasUZI)
    {
      price = 0;
      priceLabel.setText("Adq.");
    }
  }

  @Override
  public final void act(float delta)
  {
  }

  @Override
  public final void equip()
  {
    GameSettings.currentWeapon = WeaponType.UZI;
  }

  @Override
  public final void select()
  {
    super.select();
    
     // For an owned weapon, equip replaces the buy button shown by the base select.
     if (GameSettings.hasUZI)
    {
      shop.equipButton.setVisible(true);
      shop.buyButton.setVisible(false);
    }
  }

  @Override
  public final void purchase()
  {
    super.purchase();
    // WeaponItem already revealed equip, so hiding buy leaves equip as the only action.
    shop.buyButton.setVisible(false);
    GameSettings.hasUZI = true;
    GameSettings.currentWeapon = WeaponType.UZI;
  }
}
