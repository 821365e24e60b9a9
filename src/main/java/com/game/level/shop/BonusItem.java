/*
 * Sells oil. Each purchase charges the score through ItemButton, adds the constructor's amount to
 * GameSettings.oil, then refreshes the shop's oil label so the display matches.
 */
package com.game.level.shop;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.MenuScreen;
import com.badlogic.gdx.graphics.g2d.Sprite;

public final class BonusItem extends ItemButton
{

  private int oilAmount;

  /**
   * amount is added to oil on each purchase. The price and sprite come from the caller.
   */
  public BonusItem(MenuScreen shop, int amount, int price, Sprite sprite, String name)
  {
    super(shop, price, name, sprite);
    oilAmount = amount;

    while (icon.getHeight() >= GameAssets.buttonPack.getHeight() * 0.5)
    {
      icon.setWidth(icon.getWidth() * 0.9f);
      icon.setHeight(icon.getHeight() * 0.9f);
    }

    icon.setPosition(getWidth() * 0.1f, getHeight() / 2 - icon.getHeight() / 2);

  }

  @Override
  public final void purchase()
  {
    super.purchase();
    GameSettings.oil += oilAmount;
    
    // Runs after the add, so the label reads the new total.
    shop.refreshOilLabel();
  }
  
}
