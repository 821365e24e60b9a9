/*
 * Click handler attached to each shop item button: it deselects whatever item the screen currently
 * holds as selected, then selects its own item.
 */
package com.game.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.level.shop.ItemButton;

final class ItemSelectListener
	extends ClickListener {
	private MenuScreen screen;
	private final ItemButton item;

	ItemSelectListener(MenuScreen screen, ItemButton item) {
		this.screen = screen;
		this.item = item;
	}

	@Override
	public final void clicked(InputEvent event, float x,
					 float y) {
		if (this.screen.selectedItem != null) {
			this.screen.selectedItem.deselect();
		}
		// selectedItem is not assigned here; this listener only calls select on its item.
		this.item.select();
		super.clicked(event, x, y);
	}
}
