/*
 * Switches the game to one screen type when run. It records the requested type in
 * game.currentScreen. It then builds a new screen object, stores it in the matching field of the
 * game, makes it the libGDX input processor and sets it as game.screen. Each run creates a fresh
 * screen instead of reusing an earlier instance.
 */
package com.game;

import com.game.menu.DeleteConfirmScreen;
import com.game.menu.GameScreen;
import com.game.menu.HelpScreen;
import com.game.menu.HelpScreen2;
import com.game.menu.LoadingScreen;
import com.game.menu.MainMenuScreen;
import com.game.menu.MenuScreen;
import com.badlogic.gdx.Gdx;

final class ScreenSwitcher implements Runnable {
	private GameMain game;
	private final ScreenType screen;
	
	ScreenSwitcher(GameMain game, ScreenType screen){
		this.game = game;	
		this.screen = screen;
	}

	@Override
	public final void run() {				
		// This is set before the switch, so a type handled by the default branch still changes
		// currentScreen while game.screen and input stay as they were.
		game.currentScreen = screen;
		// Prints the chosen screen type to standard output on every switch.
		System.out.println(screen);
		switch(screen){
		case GAME:			
			game.gameScreen = new GameScreen(game);			
			// Each screen object is passed to setInputProcessor, so every screen class used here
			// must be an InputProcessor.
			Gdx.input.setInputProcessor(game.gameScreen);			
			game.screen = game.gameScreen;						
			break;			
		case MENU:			
			game.menuScreen = new MainMenuScreen(game, true);
			Gdx.input.setInputProcessor(game.menuScreen);			
			game.screen = game.menuScreen;						
			break;	
		case LOADING:			
			game.loadingScreen = new LoadingScreen(game);
			Gdx.input.setInputProcessor(game.loadingScreen);			
			game.screen = game.loadingScreen;						
			break;
		case BUYMENU:						
			game.buyMenuScreen = new MenuScreen(game);
			Gdx.input.setInputProcessor(game.buyMenuScreen);			
			game.screen = game.buyMenuScreen;
			break;
		case DELETE:						
			game.deleteScreen = new DeleteConfirmScreen(game);
			Gdx.input.setInputProcessor(game.deleteScreen);			
			game.screen = game.deleteScreen;
			break;
		// HELPMENU builds HelpScreen2, while HELPGAME builds HelpScreen and keeps it in gameHelpScreen.
		case HELPMENU:						
			game.menuHelpScreen = new HelpScreen2(game);
			Gdx.input.setInputProcessor(game.menuHelpScreen);			
			game.screen = game.menuHelpScreen;
			break;
		case HELPGAME:						
			game.gameHelpScreen = new HelpScreen(game);
			Gdx.input.setInputProcessor(game.gameHelpScreen);			
			game.screen = game.gameHelpScreen;
			break;
		default:
			break;
		}
		
	}
	
}
