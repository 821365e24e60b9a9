/*
 * Base entry for guns. It adds clip size and power labels to the ItemButton layout and shrinks the
 * icon further. Its purchase charges the score, then zeroes the price, labels the item owned and
 * shows equip, leaving each weapon subclass to hide buy and set its own flags.
 */
package com.game.level.shop;

import com.game.GameAssets;
import com.game.menu.MenuScreen;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class WeaponItem extends ItemButton
{

  private Label clipLabel,  powerLabel;

  public WeaponItem(String name, MenuScreen shop, int price, Sprite sprite, int clipSize, float power)
  {
    super(shop, price, name, sprite);
      // Shrinks 10% per step until the icon is under 0.27 of the button height, smaller than the
      // 0.5 the consumable items use.
      while (icon.getHeight() >= GameAssets.buttonPack.getHeight() * 0.27) 
      {
        icon.setWidth(icon.getWidth() * 0.9f);
        icon.setHeight(icon.getHeight() * 0.9f);
      }

      // Centres the icon horizontally in the space to the left of the name label.
      icon.setPosition(nameLabel.getX()/2-icon.getWidth()/2,getHeight() / 2 - icon.getHeight() / 2);
      
     
      
      

    clipLabel = new Label("Clipsize: " + clipSize, GameAssets.smallLabelStyle);
    // Power is cast to int for display, so 12.7 shows as 12.
    powerLabel = new Label("Power:  " + (int) power, GameAssets.smallLabelStyle);


    powerLabel.setPosition(getWidth() * 0.4f, getHeight() * 0.22f);
    // The clip label sits 0.6 of a label height above the power label.
    clipLabel.setPosition(getWidth() * 0.4f, powerLabel.getY()+ powerLabel.getHeight()*0.6f );
    

    addActor(powerLabel);
    addActor(clipLabel);
  }
  
  @Override
  public void purchase(){
  super.purchase();
    price = 0;
    priceLabel.setText("Adq.");
    shop.equipButton.setVisible(true);
  }
}
