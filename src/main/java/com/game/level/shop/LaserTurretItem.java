/*
 * Laser turret entry priced 8000. When GameSettings.hasLaserTurret is set, the constructor shows
 * it as owned with price 0. Selecting an owned laser turret offers equip, and equip or purchase
 * sets LASER as the current turret, then updates the shop's turret indicator.
 */
package com.game.level.shop;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.TurretType;
import com.game.menu.MenuScreen;

public final class LaserTurretItem extends TurretItem
{

  public LaserTurretItem(MenuScreen shop)
  {
    super("LaserTurret", shop, 8000, GameAssets.laserTurret);
     if(GameSettings.hasLaserTurret){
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
    GameSettings.currentTurret = TurretType.LASER;
    shop.updateTurretIndicator();
  }
  
  @Override
  public final void select(){
    super.select();
     // For an owned turret, this replaces the buy button shown by the base select with equip.
     if(GameSettings.hasLaserTurret){
    shop.equipButton.setVisible(true);
    shop.buyButton.setVisible(false);
     }
  }
  
  @Override
  public final void purchase(){
    // Charges through TurretItem before the ownership flag is set.
    super.purchase();
    GameSettings.hasLaserTurret = true;
    GameSettings.currentTurret = TurretType.LASER;
    shop.updateTurretIndicator();
  }
}
