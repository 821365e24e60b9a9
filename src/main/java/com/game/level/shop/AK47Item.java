package com.game.level.shop;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.WeaponType;
import com.game.menu.MenuScreen;

public final class  AK47Item extends WeaponItem
{

  public AK47Item(MenuScreen shop)
  {
    super("AK47", shop, 3000, GameAssets.ak47Menu, GameSettings.ak47Clip, GameSettings.ak47Damage);
    // When already owned, the entry shows as acquired and charges nothing if purchased again.
    if(GameSettings.hasAK47){
      price = 0;
      priceLabel.setText("Adq.");
    }
  }

  /**
   * Empty override: this button and its children run no actions.
   */
  @Override
  public final void act(float delta)
  {
  }

  @Override
  public final void equip()
  {
    GameSettings.currentWeapon = WeaponType.AK47;
    
  }

  @Override
  public final void select()
  {
    super.select();
    // For an owned weapon, equip replaces the buy button shown by the base select.
    if(GameSettings.hasAK47){
    shop.equipButton.setVisible(true);
    shop.buyButton.setVisible(false);
    }
  }
  
  @Override
  public final void purchase(){
    // WeaponItem charges, zeroes the price and shows equip. This then hides buy and equips
    // the weapon.
    super.purchase();
    shop.buyButton.setVisible(false);
    GameSettings.hasAK47 = true;
    GameSettings.currentWeapon = WeaponType.AK47;
  }
  
}
