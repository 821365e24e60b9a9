/*
 * M60 weapon entry costing 15000, displayed as owned with price 0 when GameSettings.hasM60 is set.
 * Selection offers equip for an owned M60. Purchase charges through WeaponItem, hides buy, marks
 * the M60 owned and makes it the current weapon.
 */
package com.game.level.shop;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.WeaponType;
import com.game.menu.MenuScreen;

public final class M60Item extends WeaponItem
{

  public M60Item(MenuScreen shop)
  {
    super("M60", shop, 15000, GameAssets.m60Menu, GameSettings.m60Clip, GameSettings.m60Damage);
    if (GameSettings.hasM60)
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
    GameSettings.currentWeapon = WeaponType.M60;
  }

  @Override
  public final void select()
  {
    super.select();
    // For an owned weapon, equip replaces the buy button shown by the base select.
    if (GameSettings.hasM60)
    {
      shop.equipButton.setVisible(true);
      shop.buyButton.setVisible(false);
    }
  }

  @Override
  public final void purchase()
  {
    super.purchase();
    // WeaponItem showed equip but left buy visible, so buy is hidden here.
    shop.buyButton.setVisible(false);
    GameSettings.hasM60 = true;
    GameSettings.currentWeapon = WeaponType.M60;
  }
}
