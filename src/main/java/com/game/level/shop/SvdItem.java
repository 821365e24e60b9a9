/*
 * SVD weapon entry whose price is 0 even before it is owned, so buying it subtracts nothing from
 * the score. When GameSettings.hasSVD is set, select offers equip instead of buy. Purchase records
 * ownership and makes SVD the current weapon.
 */
package com.game.level.shop;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.WeaponType;
import com.game.menu.MenuScreen;

public final class SvdItem extends WeaponItem
{

  public SvdItem(MenuScreen shop)
  {
    super("SVD", shop, 0, GameAssets.svdMenu, GameSettings.svdClip, GameSettings.svdDamage);
     if (GameSettings.hasSVD)
    {
      // For an owned SVD only the label changes, since the price is already 0.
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
    GameSettings.currentWeapon = WeaponType.SVD;
  }

  @Override
  public final void select()
  {
    super.select();
    
     // For an owned weapon, equip replaces the buy button shown by the base select.
     if (GameSettings.hasSVD)
    {
      shop.equipButton.setVisible(true);
      shop.buyButton.setVisible(false);
    }
  }

  @Override
  public final void purchase()
  {
    super.purchase();
    shop.buyButton.setVisible(false);
    GameSettings.hasSVD = true;
    GameSettings.currentWeapon = WeaponType.SVD;
  }
}
