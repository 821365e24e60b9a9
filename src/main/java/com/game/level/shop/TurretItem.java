/*
 * Shared purchase step for turret entries: after the charge, the item shows as owned at price 0
 * and the shop offers equip instead of buy.
 */
package com.game.level.shop;

import com.game.menu.MenuScreen;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class TurretItem extends ItemButton
{

  public TurretItem(String name, MenuScreen shop, int price, Sprite sprite)
  {

   super(shop, price, name, sprite);
    
   
   
  }

  @Override
  public void purchase()
  {
    super.purchase();
    shop.buyButton.setVisible(false);
    shop.equipButton.setVisible(true);
    price = 0;
    priceLabel.setText("Adq.");
  }
  
  
  
}
