/*
 * Famas weapon entry priced 8000. If GameSettings.hasFAMAS is already set, the constructor drops
 * the price to 0 and marks the entry owned, and selecting it then offers equip instead of buy.
 * Purchase charges through WeaponItem, records ownership and makes FAMAS the current weapon.
 */
package com.game.level.shop;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.WeaponType;
import com.game.menu.MenuScreen;

public final class FamasItem extends WeaponItem
{

  public FamasItem(MenuScreen shop)
  {
    super("Famas", shop, 8000, GameAssets.ak5Menu, GameSettings.famasClip, GameSettings.famasDamage);
    if (GameSettings.hasFAMAS)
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
    GameSettings.currentWeapon = WeaponType.FAMAS;
  }

  @Override
  public final void select()
  {
    super.select();
    // For an owned weapon, equip replaces the buy button shown by the base select.
    if (GameSettings.hasFAMAS)
    {
      shop.equipButton.setVisible(true);
      shop.buyButton.setVisible(false);
    }
  }

  @Override
  public final void purchase()
  {
    // The base chain charges the score, then zeroes the price and shows equip; buy is hidden
    // afterwards.
    super.purchase();
    shop.buyButton.setVisible(false);
    GameSettings.hasFAMAS = true;
    GameSettings.currentWeapon = WeaponType.FAMAS;
  }
}
