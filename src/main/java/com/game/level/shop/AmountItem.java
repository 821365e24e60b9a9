/*
 * Sells a batch of grenades at a price the caller gives. Each purchase charges the score, adds
 * amount to GameSettings.grenades and asks the shop to redraw its grenade count.
 */
package com.game.level.shop;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.MenuScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class AmountItem extends ItemButton{
  private Image icon2;
   private int amount;
  public AmountItem(MenuScreen shop, int count, int price, String name) {
    super(shop, price, name, GameAssets.grenadeIcon);
    amount = count;
    
    // Shrinks the grenade icon further, 10% per step, until its height is under half the button's
    // height.
    while (icon.getHeight() >= GameAssets.buttonPack.getHeight() * 0.5) {
      icon.setWidth(icon.getWidth() * 0.9f);
      icon.setHeight(icon.getHeight() * 0.9f);
    }

    icon.setPosition(getWidth() * 0.1f, getHeight() / 2 - icon.getHeight() / 2);
    
    icon2 = new Image(GameAssets.grenadeIcon);


  icon2.setPosition(this.getX() + 5, getHeight() / 2 - icon2.getHeight() / 2);
  }
  
  
  @Override
  public final void purchase(){
    super.purchase();
    GameSettings.grenades += amount;
    // Runs after the add, so the label shows the new grenade total.
    shop.refreshGrenadeLabel();
  }
  
  
 
}
