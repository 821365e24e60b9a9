/*
 * Callbacks from the game into its host platform; each implementation decides what every call
 * does.
 */
package com.game.platform;

/**
 * Services of the platform the game runs on: ads, analytics, billing, more games and the Back key.
 */
public interface PlatformHandler {
	void prepare();

	void handleBack();

	void logScreen(String name);

	void trackScreen(String name);

	void prepareGame();

	void startGame();

	void buyOil();

	void showMoreGames();

	void onLevelFinished();
}
