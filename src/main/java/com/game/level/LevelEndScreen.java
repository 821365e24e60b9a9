/*
 * Shows the in-level HUD and, when a level ends, a result panel on top of it. The constructor lays
 * out the HUD actors from the GameSettings screen size and adds the HUD ones, and act rewrites
 * their text every frame from game.board and GameSettings. On the first frame with levelWon or
 * levelLost set, act hides the HUD and lays out the result rows. On the next frame it fades the
 * result label in, and the end of that fade starts a chain of runnables that fade each row in turn
 * and finally set game.gameOver. finishResult jumps straight to that final state.
 */
package com.game.level;

import com.game.GameAssets;
import com.game.GameSettings;
import com.game.menu.GameScreen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import java.text.DecimalFormat;

/**
 * HUD overlay and end-of-level result panel. act() refreshes the HUD every frame; once levelWon
 * or levelLost turns true, it builds the result rows and fades them in one after another.
 */
public final class LevelEndScreen extends Group {
	private Label footerLabel;
	private Image ammoIcon;
	private CountLabel killedRow;
	/**
	 * accuracyRow, healthRow, scoreRow and tapHint are package-private because the reveal
	 * runnables add and fade them.
	 */
	CountLabel accuracyRow;
	private Image healthIcon;
	CountLabel healthRow;
	CountLabel scoreRow;
	private Label healthText;
	/**
	 * Package-private so EnableInputRunnable can set game.gameOver at the end of the reveal.
	 */
	GameScreen game;
	private Label resultLabel;
	Label stageLabel;
	public Image panel;
	public Image reloadBarBack;
	private Label ammoLabel;
	Label tapHint;
	private Label gameOverLabel;
	private Label scoreHeader;
	private Label grenadeLabel;
	private Label oilLabel;
	/**
	 * Set on the first end-of-level frame, when showResult runs; the win and loss branches share
	 * it, so the result is built only once.
	 */
	private boolean resultShown;
	/**
	 * Set the frame after resultShown, when resultLabel is added and its fade begins; this keeps
	 * the fade from restarting every frame.
	 */
	private boolean overlayStarted;
	Image reloadBarFill;
	public ImageButton menuButton;
	public ImageButton continueButton;
	public ImageButton reloadButton;
	public ImageButton grenadeButton;
	public ImageButton oilButton;
	/**
	 * reloadPrompt, reloadOverlay and reloadBarFill are package-private so DismissClickListener
	 * can make them visible again.
	 */
	Image reloadPrompt;
	Image reloadOverlay;

	public LevelEndScreen(final GameScreen game) {
		this.game = game;
		new DecimalFormat("###.##");

		// The clip icon is drawn at half its texture size; ammoLabel and scoreHeader take their
		// positions from it.
		ammoIcon = new Image(GameAssets.clipSize);
		ammoIcon.setSize(ammoIcon.getWidth() * 0.5f,
						 ammoIcon.getHeight() * 0.5f);
		// This first position is replaced in showResult, which scales and recentres the panel
		// before adding it.
		panel = new Image(GameAssets.background);
		panel.setPosition(GameSettings.screenWidth / 2
						  - panel.getWidth() / 6.5f, GameSettings.screenHeight
												   / 2
												   - panel.getHeight() / 6.5f);
		// The placeholder text sets the width used below to right-align healthText against
		// healthIcon. act changes the text but never the position, so text wider than the
		// placeholder runs further right, toward the icon.
		healthText = new Label("0000/0000", GameAssets.font50LabelStyle);
		healthIcon = new Image(GameAssets.healthIcon);
		// The two branches differ only in ammoIcon's x (20 vs 60). Width exactly 800 takes this
		// branch here but the else branch of the ammo-label check below.
		if(GameSettings.screenWidth==800) {
			healthIcon.setPosition(GameSettings.screenWidth
								   - healthIcon.getWidth() * 1.5f,
								   GameSettings.screenHeight
								   - healthIcon.getHeight() * 1.1f);
			ammoIcon.setPosition(20, GameSettings.screenHeight - ammoIcon.getHeight());
		} else {
			healthIcon.setPosition(GameSettings.screenWidth
								   - healthIcon.getWidth() * 1.5f,
								   GameSettings.screenHeight
								   - healthIcon.getHeight() * 1.1f);
			ammoIcon.setPosition(60, GameSettings.screenHeight - ammoIcon.getHeight());
		}
		// Centres healthText vertically on healthIcon: the icon's centre minus half the label's
		// height.
		healthText
				.setPosition(healthIcon.getX() - healthText.getWidth(),
							 healthIcon.getHeight() / 2
							 - healthText.getHeight() / 2 + healthIcon.getY());
		reloadPrompt = new Image(GameAssets.reloadNow);
		// Offset 1% of its own size right and up from the centre, so it peeks out from behind
		// reloadBarBack.
		reloadPrompt.setPosition(GameSettings.screenWidth / 2
								- reloadPrompt.getWidth() / 2
								+ reloadPrompt.getWidth() * 0.01f,
								GameSettings.screenHeight / 2
								- reloadPrompt.getHeight() / 2
								+ reloadPrompt.getHeight() * 0.01f);

		reloadBarBack = new Image(GameAssets.reloadEmptyPanel);
		// Centred on screen; reloadBarFill and reloadOverlay are placed relative to it, so it must
		// be positioned first.
		reloadBarBack.setPosition(GameSettings.screenWidth / 2
							  - reloadBarBack.getWidth() / 2, GameSettings.screenHeight
														  / 2
														  - reloadBarBack
																.getHeight()
														  / 2);

		reloadBarFill = new Image(GameAssets.reloadBar);
		// Inset 3% of reloadBarBack's width and 9% of its height from reloadBarBack's lower-left corner.
		reloadBarFill.setPosition(reloadBarBack.getX() + reloadBarBack.getWidth() * 0.03f,
							   reloadBarBack.getY() + reloadBarBack.getHeight() * 0.09f);

		reloadOverlay = new Image(GameAssets.reloading);
		// Centred on reloadBarBack's centre, which is also the screen centre.
		reloadOverlay.setPosition(reloadBarBack.getX() + reloadBarBack.getWidth() / 2
								- reloadOverlay.getWidth() / 2,
								reloadBarBack.getY() + reloadBarBack.getHeight() / 2
								- reloadOverlay.getHeight() / 2);
		// The gap to ammoIcon is 10% of the icon's width, for example 4 px for a 40 px icon, and
		// the label is centred vertically on the icon.
		ammoLabel = new Label("Cant", GameAssets.font50LabelStyle);
		ammoLabel.setPosition(ammoIcon.getX() + ammoIcon.getWidth() * 1.1f,
							   ammoIcon.getHeight() / 2
							   - ammoLabel.getHeight() / 2 + ammoIcon.getY());
		gameOverLabel = new Label("Game Over", GameAssets.font50LabelStyle);
		gameOverLabel.setPosition(GameSettings.screenWidth / 2
								  - gameOverLabel.getWidth() / 2, GameSettings.screenHeight
																  / 2
																  - gameOverLabel
																		.getHeight()
																  / 2);
		scoreHeader = new Label("SCORE", GameAssets.font50LabelStyle);
		// Shares ammoIcon's x and sits near the bottom edge, raised by 10% of its own height.
		scoreHeader.setPosition(ammoIcon.getX(), scoreHeader.getHeight() * 0.1f);
		grenadeLabel = new Label("", GameAssets.defaultLabelStyle);
		oilLabel = new Label("", GameAssets.defaultLabelStyle);
		// On a 1280-wide screen the labels land at x 1194.24 and 1012.48, beside buttons at
		// 1103.36 and 921.6, which is 90.88 px to the right of each. At 800 the gap is 85.6 px.
		// The y values 69 and 19 are each one below the buttons' 70 and 20.
		if (GameSettings.screenWidth > 800) {
			grenadeLabel.setPosition((GameSettings.screenWidth * 0.933f), 69);
			oilLabel.setPosition((GameSettings.screenWidth * 0.791f), 19);
		} else {
			grenadeLabel.setPosition((GameSettings.screenWidth * 0.969f), 69);
			oilLabel.setPosition((GameSettings.screenWidth * 0.827f), 19);
		}

		grenadeLabel.setColor(1, 1, 1, 0.7f);
		oilLabel.setColor(1, 1, 1, 0.7f);

		footerLabel = new Label("", GameAssets.defaultLabelStyle);
		footerLabel.setPosition(50, 50);

		// The level number is read only here, so the label keeps the level that was current when
		// this group was built.
		stageLabel = new Label("STAGE " + GameSettings.currentLevel,
							   GameAssets.font50LabelStyle);
		stageLabel.setPosition(GameSettings.screenWidth / 2
							   - stageLabel.getWidth() / 2, GameSettings.screenHeight
															/ 2
															- stageLabel
																  .getHeight()
															/ 2);
		grenadeButton = new ImageButton(GameAssets.btnGrenadeDrawable);
		grenadeButton.addListener(new SpawnUnitListener(this, game));
		grenadeButton
			.setPosition(GameSettings.screenWidth * 0.862f, 70);

		oilButton = new ImageButton(GameAssets.indicatorOilDrawable);
		oilButton.addListener(new SpawnTurretListener(this, game));
		oilButton
			.setPosition(GameSettings.screenWidth * 0.720f, 20);

		reloadButton = new ImageButton(GameAssets.btnReloadDrawable);
		reloadButton.addListener(new ContinueClickListener(this, game));
		// Pinned 115 px from the right edge at y 300, whatever the screen height.
		reloadButton
			.setPosition(GameSettings.screenWidth - 115, 300);

		continueButton = new ImageButton(new SpriteDrawable(GameAssets.continueButton),
				new SpriteDrawable(GameAssets.continueButtonTouch));
		// The bottom edge sits half a button height above the screen centre.
		continueButton.setPosition(GameSettings.screenWidth / 2 - continueButton.getWidth()/2,
				GameSettings.screenHeight / 2 + continueButton.getHeight() /2);
		continueButton.addListener(new DismissClickListener(this, game));

		menuButton = new ImageButton(new SpriteDrawable(GameAssets.exitButton),
				new SpriteDrawable(GameAssets.exitButtonTouched));
		// When both buttons are the same height, the top edge sits the same distance below the
		// centre as continueButton's bottom edge sits above it.
		menuButton.setPosition(GameSettings.screenWidth / 2 - menuButton.getWidth()/2,
				GameSettings.screenHeight / 2 - menuButton.getHeight() * 1.5f);
		menuButton.addListener(new MenuClickListener(game));

		// Draw order follows add order: the buttons and count labels added last draw above the
		// text added first, and the panel and result actors added later draw above all of them.
		addActor(ammoLabel);
		addActor(healthText);
		addActor(ammoIcon);
		addActor(healthIcon);
		addActor(scoreHeader);
		addActor(footerLabel);
		addActor(stageLabel);
		addActor(grenadeButton);
		addActor(grenadeLabel);
		addActor(oilButton);
		addActor(oilLabel);
		addActor(reloadButton);
	}

	/**
	 * Requires resultLabel to be set first, because it is positioned here but added later by act
	 * or finishResult. Lays out the panel and the four rows but adds only the panel.
	 */
	private void showResult() {
		hideHud();
		panel.setScaleX(0.5f);
		panel.setScaleY(0.6f);
		// The panel scales about its default lower-left origin, so half its drawn size is
		// width*0.25 and height*0.3, which centres it. An 800x600 panel on a 1280x720 screen draws
		// as 400x360 at (440, 180).
		panel.setPosition(
			GameSettings.screenWidth / 2 - panel.getWidth() * 0.25f,
			GameSettings.screenHeight / 2 - panel.getHeight() * 0.6f * 0.5f);
		tapHint = new Label("Double Tap to Continue", GameAssets.defaultLabelStyle);
		killedRow = new CountLabel(GameAssets.sight, "Killed: ", game.board.kills, GameAssets.defaultLabelStyle);
		// Accuracy in percent, capped at 100
		if(game.board.shotsFired > 0) {
			// hits * 100 / shotsFired. With shotsFired 20 and hits 15 this gives 75; any
			// result of 100 or more shows as 100. A shotsFired of 0 is handled below, which avoids
			// an infinite or NaN value.
			if((100f / game.board.shotsFired) * game.board.hits < 100f) {
				accuracyRow = new CountLabel(GameAssets.sight2, "Accuracy", 100f, 100f / game.board.shotsFired * game.board.hits, GameAssets.defaultLabelStyle, this);
			} else {
				accuracyRow = new CountLabel(GameAssets.sight2, "Accuracy", 100f, 100f, GameAssets.defaultLabelStyle, this);
			}
		} else {
			accuracyRow = new CountLabel(GameAssets.sight2, "Accuracy", 100f, 0, GameAssets.defaultLabelStyle, this);
		}
		
		scoreRow = new CountLabel(GameAssets.coin, "Score: ", GameSettings.bonusPoints, GameAssets.defaultLabelStyle);
		// resultLabel sits at 67% of screen height; the rows follow at 58, 50, 42 and 34%, eight
		// points apart, with tapHint at 25%.
		resultLabel.setPosition(GameSettings.screenWidth / 2
								- resultLabel.getWidth() / 2,
								GameSettings.screenHeight * 0.67f);
		// getWidth returns the unscaled width, so this 5% inset is 10% of the panel as drawn: 40
		// px for an 800-wide panel, giving x 480 in the example above.
		killedRow.setPosition(
			(panel.getX() + panel.getWidth() * 0.05f),
			(GameSettings.screenHeight * 0.58f));
		// Each row starts as half-transparent black; the reveal runnables fade it to opaque white,
		// and finishResult sets white at once.
		killedRow.setColor(new Color(0, 0, 0, 0.5f));
		accuracyRow.setPosition(
				(panel.getX() + panel.getWidth() * 0.05f),
				(GameSettings.screenHeight * 0.50f)
				);
		accuracyRow.setColor(new Color(0, 0, 0, 0.5f));
		// Takes the same two health values that healthText shows as
		// board.health/GameSettings.health, in the opposite order.
		healthRow = new CountLabel(GameAssets.healthIcon, "Health   ", GameSettings.health, game.board.health, GameAssets.defaultLabelStyle, this);
		healthRow.setPosition(
				(panel.getX() + panel.getWidth() * 0.05f),
			(GameSettings.screenHeight * 0.42f)
			);
		healthRow.setColor(new Color(0, 0, 0, 0.5f));
		scoreRow.setPosition(
			(panel.getX() + panel.getWidth() * 0.05f),
			(GameSettings.screenHeight * 0.34f));
		scoreRow.setColor(new Color(0, 0, 0, 0.5f));
		tapHint.setPosition(
			GameSettings.screenWidth / 2 - tapHint.getWidth() / 2,
			GameSettings.screenHeight * 0.25f);
		tapHint.setColor(new Color(0, 0, 0, 0.5f));

		// Added last so the panel draws over the hidden HUD; the result actors added afterwards
		// draw over the panel.
		addActor(panel);
	}

	/**
	 * Hides the four reload visuals; DismissClickListener makes the same four visible again.
	 */
	public final void hideReload() {
		reloadBarFill.setVisible(false);
		reloadBarBack.setVisible(false);
		reloadOverlay.setVisible(false);
		reloadPrompt.setVisible(false);
	}

	@Override
	public final void act(final float delta) {
		// super.act runs first so running fade actions advance before the text refresh and
		// end-of-level checks below.
		super.act(delta);
		// These texts are rewritten every frame, even after hideHud has hidden them.
		healthText.setText(game.board.health + "/"
						   + GameSettings.health);
		// The total adds bonusPoints to score: 1200 and 300 show SCORE: 1500.
		scoreHeader.setText("SCORE: "
							+ (GameSettings.score + GameSettings.bonusPoints));
		ammoLabel.setText(game.board.activeGun.shotsLeft
						   + "/" + game.board.activeGun.maxShots);
		grenadeLabel.setText(GameSettings.grenades + "");
		oilLabel.setText(GameSettings.oil + "");

		if (game.levelWon) {
			// resultShown and overlayStarted are shared by both branches. If levelWon and
			// levelLost are both true, only "Level Complete" is built, and the levelLost branch
			// starts its overlay in the same frame.
			if (!resultShown) {
				// First frame: create the label and lay out the result. The fade starts next frame
				// in the else branch.
				resultShown = true;
				resultLabel = new Label("Level Complete",
										GameAssets.font50LabelStyle);
				showResult();
			} else if (!overlayStarted) {
				overlayStarted = true;
				addActor(resultLabel);
				// resultLabel fades to opaque white over 0.5 s, then revealRows runs. Five more
				// 0.5 s fades follow, so gameOver is set about 3 s after this frame.
				resultLabel.addAction(Actions
										  .sequence(
											  Actions.parallel(Actions
																   .color(new Color(
																	   1, 1,
																	   1, 1),
																		  0.5f)),
											  Actions
												  .run(new RevealRowsAfterWinRunnable(
													  this))));
			}
		}
		if (game.levelLost) {
			if (!resultShown) {
				// The game-over sound plays once, on the frame that builds the result, and not at
				// all if the levelWon branch built it first.
				GameSettings.playSound(GameAssets.soundGameOver);
				resultShown = true;
				resultLabel = new Label("Level Fail",
										GameAssets.font50LabelStyle);
				showResult();
			} else if (!overlayStarted) {
				overlayStarted = true;
				addActor(resultLabel);
				resultLabel.addAction(Actions
										  .sequence(
											  Actions.parallel(Actions
																   .color(new Color(
																	   1, 1,
																	   1, 1),
																		  0.5f)),
											  Actions
												  .run(new RevealRowsAfterFailRunnable(
													  this))));
			}
		}
	}

	/**
	 * showResult calls this first. It hides the reload visuals and every HUD actor added in the
	 * constructor except footerLabel and stageLabel.
	 */
	public final void hideHud() {
		hideReload();
		healthText.setVisible(false);
		ammoLabel.setVisible(false);
		grenadeLabel.setVisible(false);
		oilLabel.setVisible(false);
		ammoIcon.setVisible(false);
		healthIcon.setVisible(false);
		grenadeButton.setVisible(false);
		oilButton.setVisible(false);
		reloadButton.setVisible(false);
		scoreHeader.setVisible(false);

	}

	/**
	 * Needs showResult to have run, since the rows and resultLabel are created there. Adding a
	 * child already in this group moves it to the end of the draw order rather than adding it
	 * twice, so this works whether or not the reveal chain has already added some rows.
	 */
	public final void finishResult() {
		resultLabel.setColor(1, 1, 1, 1);
		killedRow.setColor(1, 1, 1, 1);
		killedRow.refresh();
		accuracyRow.setColor(1, 1, 1, 1);
		accuracyRow.refresh();
		healthRow.setColor(1, 1, 1, 1);
		healthRow.refresh();
		scoreRow.setColor(1, 1, 1, 1);
		scoreRow.refresh();
		tapHint.setColor(1, 1, 1, 1);
		game.gameOver = true;

		addActor(resultLabel);
		addActor(killedRow);
		addActor(accuracyRow);
		addActor(healthRow);
		addActor(scoreRow);
		addActor(tapHint);
	}

	// Fades the result rows in one after another
	public final void revealRows() {
		// killedRow is added here rather than in showResult, so it is not drawn until its turn.
		// Its 0.5 s fade then runs RevealAccuracyRunnable, which carries on through health, score
		// and tapHint.
		addActor(killedRow);
		killedRow.addAction(Actions.sequence(Actions.parallel(
			Actions.color(new Color(1, 1, 1, 1), 0.5f)), Actions
														 .run(new RevealAccuracyRunnable(
															 this))));
	}
}
