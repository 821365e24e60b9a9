/*
 * Base shop entry: an ImageButton that holds an icon, a name label, a price label and a hidden
 * checkmark as children. MenuScreen tracks one selectedItem; select moves the checkmark and the
 * red name style to this entry and shows buy, and subclasses override select, equip and purchase
 * to adjust that. purchase here only subtracts price from GameSettings.score, so an owned entry
 * whose price is 0 charges nothing.
 */
package com.game.level.shop;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.MenuScreen;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

public class ItemButton extends ImageButton
{
  MenuScreen shop;
  /**
   * The current cost. Subclasses set it to 0 once the item is owned.
   */
  public int price;
  private Image checkmark;
  Image icon;
  Label priceLabel,  nameLabel;

  public ItemButton(MenuScreen shop, int price, String name, Sprite sprite)
  {
    super(new SpriteDrawable(GameAssets.buttonPack));
    Rectangle bounds = new Rectangle();
    this.shop = shop;
    this.price = price;
    
    
    checkmark = new Image(GameAssets.select);
    checkmark.setVisible(false);
    checkmark.setPosition(getWidth()/2 - checkmark.getWidth()/2,getHeight()/2 - checkmark.getHeight()/2);
    
    


    // image, shrunk until it fits the button
    icon = new Image(sprite);
    // Scales the icon by 0.9 per step until it is under 0.8 of the button height. For example,
    // height 100 on a 100-high button goes to 90, 81, 72.9 and stops.
    while(icon.getHeight() >= GameAssets.buttonPack.getHeight() * 0.8){
    icon.setWidth(icon.getWidth() * 0.9f);
    icon.setHeight(icon.getHeight() * 0.9f);
    }
    icon.setPosition(getWidth() * 0.05f, getHeight() / 2 - icon.getHeight() / 2);

    addActor(icon);

    // label for price
    priceLabel = new Label(price + "", GameAssets.defaultLabelStyle);
    priceLabel.setPosition(getX() + getWidth() * 0.75f, getHeight() / 2 - priceLabel.getHeight() / 2);
    
    addActor(priceLabel);

    // label name  
    nameLabel = new Label(name + "", GameAssets.defaultLabelStyle);
    nameLabel.setPosition(getWidth() * 0.22f, getHeight() / 2 - priceLabel.getHeight() / 2);
    
    addActor(nameLabel);
    

    // Added last so the checkmark draws on top of the icon and labels.
    addActor(checkmark);
  }
  
  public final void deselect(){
    nameLabel.setStyle(GameAssets.defaultLabelStyle);
    checkmark.setVisible(false);
  }

  public void equip(){
    
  }
  
  public void select()
  {
   // Skipped when no item has been selected yet. Only the previous item's checkmark is hidden
   // here.
   if(shop.selectedItem!=null)
   {
     shop.selectedItem.checkmark.setVisible(false);
   }
    
    GameSettings.playSound(GameAssets.soundChangeItem);
    checkmark.setVisible(true);
    shop.buyButton.setVisible(true);
    shop.equipButton.setVisible(false);
    nameLabel.setStyle(GameAssets.redLabelStyle);
    shop.selectedItem = this;
  }

  public void purchase()
  {

    GameSettings.score -= price;


  }
}
