package com.game.menu;

import com.game.GameMain;
import com.game.GameSettings;
import com.game.ScreenType;
import com.game.level.Battle;
import com.game.level.LevelEndScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.math.Vector2;

/**
 * Hosts the Battle board and the LevelEndScreen hud. Touches go to the hud stage first and only
 * reach the active gun when nothing there handled them.
 */
public final class GameScreen extends BaseScreen {

    public boolean paused, pauseMenuShown, levelLost, levelWon, gameOver;
    private int touchCount;
    private Vector2 touchPoint;
    private float lastAccel = 8.0f, shakeWindowTimer = 0, shakeAmount = 0;
    public Battle board;
    public LevelEndScreen hud;

    public GameScreen(GameMain game) {
        super(game, true);
        board = new Battle(this);
        hud = new LevelEndScreen(this);
        this.stage.addActor(hud);
        game.platform.prepareGame();
        game.platform.startGame();
        game.platform.logScreen("Game");
    }

    @Override
    public final void render() {
        GL10 gl = Gdx.graphics.getGL10();
        gl.glClearColor(0.f, .0f, .0f, 1);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        float deltaTime = Gdx.graphics.getDeltaTime();
        super.updateCamera(deltaTime);
        // Shake detection adds up the per-frame change in accelerometer Z magnitude. Above 40
        // within one 0.2 s window it starts a reload; three frames changing by 15 each give 45.
        shakeAmount += Math.abs(Math.abs(lastAccel) - Math.abs(Gdx.input.getAccelerometerZ()));
        if (shakeAmount > 40f) {
            board.startReload();
        }
        shakeWindowTimer += deltaTime;
        if (shakeWindowTimer > 0.2f) {
            shakeAmount = 0f;
            shakeWindowTimer = 0;
        }
        // Updated after the comparison so the next frame measures its change against this one; the
        // first frame compares against 8.
        lastAccel = Gdx.input.getAccelerometerZ();
        // While the pause menu shows, the board no longer updates. Paused stops only board.update, while
        // levelLost also stops the board stage and the smoke.
        if (!pauseMenuShown) {
            if (!paused) {
                board.update(deltaTime);
            }
            if (!levelLost) {
                board.stage.actAll(deltaTime);
                board.smoke.setPosition(board.player.getX() + board.player.body.getWidth() * 0.9f,
                        board.player.getY() + board.player.body.getHeight() * 0.5f);
                // the smoke grows once health drops below a quarter of the maximum
                if (board.health < GameSettings.health / 4) {
                    // With health 100 and health 10 the intensity is (25 - 10) / 1 = 15, rising
                    // as health falls further.
                    board.smoke.setEmissionRate((int) ((GameSettings.health / 4 - board.health) / (GameSettings.health * 0.01f)));
                }
            }
        }
        // The board stage renders before this stage draws, so the hud appears on top of the
        // battle.
        this.stage.act(deltaTime);
        board.stage.drawAll();
        this.stage.draw();
    }

    @Override
    public final boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public final boolean keyTyped(char character) {
        return false;
    }

    @Override
    public final boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public final boolean mouseMoved(int x, int y) {
        return false;
    }

    @Override
    public final boolean scrolled(int amount) {
        return false;
    }

    @Override
    public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // The hud stage sees the touch first, and the gun fires only when it was not handled
        // there.
        boolean result = this.stage.touchDown(screenX, screenY, pointer, button);
        // Once the level is won or lost, touches after game over are counted toward leaving; before
        // game over a touch finishes the hud result.
        if (levelWon || levelLost) {
            if (gameOver) {
                touchCount++;
            } else {
                this.hud.finishResult();
            }
        }
        if (!result && !levelLost && !this.paused && !this.pauseMenuShown) {
            touchPoint = this.board.activeGun.getStage().screenToStageCoordinates(new Vector2(screenX, screenY));
            this.board.activeGun.placeAt(touchPoint.x, touchPoint.y);
        }
        return result;
    }

    @Override
    public final boolean touchDragged(int screenX, int screenY, int pointer) {
        boolean result = this.stage.touchDragged(screenX, screenY, pointer);
        if (!result && !levelLost && !this.paused && !this.pauseMenuShown) {
            touchPoint = this.board.activeGun.getStage().screenToStageCoordinates(new Vector2(screenX, screenY));
            this.board.activeGun.followAt(touchPoint.x, touchPoint.y);
        }
        return result;
    }

    @Override
    public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // Leaving needs at least two counted touches after game over. Levels above 2 go on to the
        // next screen, and earlier ones go to the help menu, with bonusPoints cleared first.
        if (levelWon) {
            if (touchCount > 1) {
                GameSettings.bonusPoints = 0;
                if (GameSettings.currentLevel > 2) {
                    game.fadeToNextScreen(stage);
                } else {
                    game.fadeToScreen(ScreenType.HELPMENU, stage);
                }
            }
        }
        if (!levelLost) {
            if (!this.paused && !this.pauseMenuShown) {
                this.board.activeGun.hide();
            }
        } else {
            // Same exit rule as a won level, but returns with a fade.
            if (touchCount > 1) {
                GameSettings.bonusPoints = 0;
                if (GameSettings.currentLevel > 2) {
                    game.fadeBack(stage);
                } else {
                    game.fadeToScreen(ScreenType.HELPMENU, stage);
                }
            }
        }
        // The stage still receives touchUp even when a screen change was started above.
        return this.stage.touchUp(screenX, screenY, pointer, button);
    }
}
