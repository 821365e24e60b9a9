/*
 * Answers each platform call by writing one log line under the Platform tag, except Back, which
 * exits the app.
 */
package com.game.platform;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for the phone platform's services, which the desktop does not have: ads, analytics and
 * more games only log a line; the store answers every purchase unpaid and grants nothing; Back on
 * the main menu quits.
 */
public final class StandInPlatform implements PlatformHandler {
	private static final String TAG = "Platform";

	@Override
	public void prepare() {
		Gdx.app.log(TAG, "ad prepared");
	}

	@Override
	public void handleBack() {
		Gdx.app.exit();
	}

	@Override
	public void logScreen(String name) {
		Gdx.app.log(TAG, "screen " + name);
	}

	@Override
	public void trackScreen(String name) {
		Gdx.app.log(TAG, "tracked screen " + name);
	}

	@Override
	public void prepareGame() {
		Gdx.app.log(TAG, "game ad prepared");
	}

	@Override
	public void startGame() {
		Gdx.app.log(TAG, "game started");
	}

	@Override
	public void buyOil() {
		Gdx.app.log(TAG, "oil purchase not paid: nothing granted");
	}

	@Override
	public void showMoreGames() {
		Gdx.app.log(TAG, "more games");
	}

	@Override
	public void onLevelFinished() {
		Gdx.app.log(TAG, "level finished ad");
	}
}
