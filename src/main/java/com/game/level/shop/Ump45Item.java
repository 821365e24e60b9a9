/*
 * UMP45 weapon entry costing 1500, displayed as owned with price 0 when GameSettings.hasUMP45 is
 * set. For an owned UMP45, select shows equip rather than buy. Purchase charges through
 * WeaponItem, hides buy, sets the ownership flag and equips the UMP45.
 */
package com.game.level.shop;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.WeaponType;
import com.game.menu.MenuScreen;

public final class Ump45Item extends WeaponItem
{

  public Ump45Item(MenuScreen shop)
  {
    super("UMP45", shop, 1500, GameAssets.ump45Menu, GameSettings.ump45Clip, GameSettings.ump45Damage);
    if (GameSettings.hasUMP45)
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
    GameSettings.currentWeapon = WeaponType.UMP45;
  }

  @Override
  public final void select()
  {
    super.select();
    
     // For an owned weapon, equip replaces the buy button shown by the base select.
     if (GameSettings.hasUMP45)
    {
      shop.equipButton.setVisible(true);
      shop.buyButton.setVisible(false);
    }
  }

  @Override
  public final void purchase()
  {
    // Charges 1500 from the score, then the base chain zeroes the price and shows equip.
    super.purchase();
    shop.buyButton.setVisible(false);
    GameSettings.hasUMP45 = true;
    GameSettings.currentWeapon = WeaponType.UMP45;
  }
}
