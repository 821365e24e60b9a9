/*
 * Click handler that forwards to the platform's buyOil call through the menu screen's game; it
 * plays no sound and saves nothing itself.
 */
package com.game.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BuyOilListener
	extends ClickListener {
	private MenuScreen screen;

	BuyOilListener(MenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event,
							  float x,
							  float y) {
		this.screen.game.platform.buyOil();

		super.clicked(event, x, y);
	}
}
