/*
 * Gun turret entry priced 5000, shown as owned at cost 0 when GameSettings.hasGunTurret is set.
 * Equipping or buying makes GUN the current turret, then calls shop.updateTurretIndicator so the
 * shop display follows GameSettings.currentTurret.
 */
package com.game.level.shop;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.TurretType;
import com.game.menu.MenuScreen;

public final class GunTurretItem extends TurretItem
{

  public GunTurretItem(MenuScreen shop)
  {
    super(" GunTurret", shop, 5000, GameAssets.gunTurret);
    
    if(GameSettings.hasGunTurret){
      price = 0;
      priceLabel.setText("Adq.");
    }

 
  }

  @Override
  public final void act(float delta)
  {
  }
  
  @Override
  public final void equip(){
    GameSettings.currentTurret = TurretType.GUN;
    shop.updateTurretIndicator();
  }
  
  @Override
  public final void select(){
    super.select();
    // The base select shows the buy button. For an owned turret this swaps to equip instead.
    if(GameSettings.hasGunTurret){
    shop.equipButton.setVisible(true);
    shop.buyButton.setVisible(false);
    }

  }

  @Override
  public final void purchase()
  {
    // TurretItem charges the score, swaps buy for equip and marks the entry owned before the flags
    // here are set.
    super.purchase();
    GameSettings.hasGunTurret = true;
    GameSettings.currentTurret = TurretType.GUN;
    shop.updateTurretIndicator();
  }
}
