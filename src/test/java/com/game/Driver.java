/*
 * Test harness that boots GameMain once per JVM in an LWJGL window, with a PlatformHandler that
 * records each call, and lets JUnit tests drive it. Each step posted through call or run executes
 * on the render thread between frames while the test thread waits on a latch. Game state is
 * therefore touched only from the thread that draws it. start must come first; reset and play
 * build on it to put the game into a known save and screen. find, tap, touch and shoot turn widget
 * lookups and finger motion into input events.
 */
package com.game;

import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.desktop.DesktopLauncher;
import com.game.level.Battle;
import com.game.menu.BaseScreen;
import com.game.menu.GameScreen;
import com.game.platform.PlatformHandler;
import com.game.stage.StageFocus;

/**
 * Runs the real game once, in one LWJGL window, for the whole test run, and drives it from the
 * test thread: every step is posted onto the render thread and waited for.
 */
public final class Driver {
	/**
	 * A preferences name separate from DesktopLauncher.PREFERENCES, so the test save and the
	 * desktop save are different files.
	 */
	public static final String PREFS = "com.game.test";
	/**
	 * These fields are static so every test class in the JVM shares the one running application;
	 * once start sets them, they stay set.
	 */
	public static GameMain game;
	public static DesktopLauncher launcher;
	public static final Platform platform = new Platform();
	/**
	 * Set by start's first posted step. call checks it so that a dead render thread fails the test
	 * instead of hanging it.
	 */
	private static Thread renderThread;

	/**
	 * Like Callable<Boolean> but returning a primitive, for the conditions that waitFor polls.
	 */
	public interface Check {
		boolean ok() throws Exception;
	}

	/** A platform that records which services the game asked for. */
	public static final class Platform implements PlatformHandler {
		/**
		 * Every access holds this object's lock, because the game and the tests may reach the list
		 * from different threads.
		 */
		private final List<String> calls = new ArrayList<String>();

		public synchronized int count(String call) {
			int n = 0;
			// Matches whole strings only, so logScreen and trackScreen entries must be queried
			// with the name appended, for example "logScreen " plus the name.
			for (String c : calls)
				if (c.equals(call)) n++;
			return n;
		}

		public synchronized void clear() {
			calls.clear();
		}

		private synchronized void add(String call) {
			calls.add(call);
		}

		public void prepare() { add("prepare"); }
		public void handleBack() { add("handleBack"); }
		public void logScreen(String name) { add("logScreen " + name); }
		public void trackScreen(String name) { add("trackScreen " + name); }
		public void prepareGame() { add("prepareGame"); }
		public void startGame() { add("startGame"); }
		public void buyOil() { add("buyOil"); }
		public void showMoreGames() { add("showMoreGames"); }
		public void onLevelFinished() { add("onLevelFinished"); }
	}

	/** Starts the application once, on fresh test preferences, and waits for the main menu. */
	public static synchronized void start() {
		// Later calls return at once, so every test can call start or reset without opening a
		// second window.
		if (game != null) return;
		// Deletes the test preferences file before the game loads it, so the first run starts from
		// a new save; a file that does not exist is simply left alone.
		new File(System.getProperty("user.home"), ".prefs/" + PREFS).delete();
		game = new GameMain(PREFS, platform);
		launcher = new DesktopLauncher(game);
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.width = 800;
		config.height = 480;
		config.forceExit = false;
		new LwjglApplication(launcher, config);
		// This first posted step runs only once the render loop is going, so it both records the
		// render thread and shows the app is up.
		run(() -> renderThread = Thread.currentThread());
		// Loading can take many frames; waitFor polls until the game has switched itself to the
		// main menu.
		waitFor("main menu after loading", () -> game.currentScreen == ScreenType.MENU);
	}

	/** Starts on the main menu with a fresh save (resetGame), the given level and no game in progress. */
	public static void reset(final int level) {
		start();
		run(() -> {
			// Clearing the platform last drops the calls made while switching screens, so each
			// test's counts start at zero.
			GameSettings.resetGame();
			GameSettings.currentLevel = level;
			GameSettings.saveGame();
			game.setScreen(ScreenType.MENU);
			platform.clear();
		});
	}

	public static <T> T call(final Callable<T> step) {
		// Slot 0 holds the step's value and slot 1 whatever it threw. The latch makes both visible
		// to the test thread.
		final Object[] result = new Object[2];
		final CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(() -> {
			try {
				result[0] = step.call();
			} catch (Throwable t) {
				result[1] = t;
			}
			done.countDown();
		});
		long end = System.currentTimeMillis() + 60000;
		try {
			// Waits in 100 ms slices, so a dead render thread or a stall of more than 60 s fails
			// the test instead of blocking it forever.
			while (!done.await(100, TimeUnit.MILLISECONDS)) {
				if (renderThread != null && !renderThread.isAlive()) fail("the render thread has died");
				if (System.currentTimeMillis() > end) fail("the render thread does not answer");
			}
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		// RuntimeExceptions and Errors are rethrown as they are, so JUnit reports the original
		// AssertionError; checked exceptions are wrapped.
		Throwable t = (Throwable) result[1];
		if (t instanceof RuntimeException) throw (RuntimeException) t;
		if (t instanceof Error) throw (Error) t;
		if (t != null) throw new RuntimeException(t);
		@SuppressWarnings("unchecked")
		T value = (T) result[0];
		return value;
	}

	public static void run(final Runnable step) {
		call(() -> {
			step.run();
			return null;
		});
	}

	/** Polls the condition on the render thread, once a frame, for up to 20 s. */
	public static void waitFor(String what, final Check check) {
		long end = System.currentTimeMillis() + 20000;
		// Each poll is one posted step, so the check runs at most once a frame and always on the
		// render thread. The 20 s deadline is checked only between polls.
		while (!call(check::ok)) {
			if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
		}
	}

	public static void waitForScreen(final ScreenType type) {
		// Also requires the new screen to be the input processor, so that touches sent afterwards
		// actually reach it.
		waitFor("screen " + type, () -> game.currentScreen == type && game.screen == Gdx.input.getInputProcessor());
	}

	/** Lets n frames pass. */
	public static void frames(int n) {
		// Each empty step has to wait for the render loop to run it, so n steps let about n frames
		// pass.
		for (int i = 0; i < n; i++)
			run(() -> {
			});
	}

	/** The first actor under root (depth first) with a listener of that simple class name. */
	public static Actor find(Actor root, String listener) {
		// Matches by simple class name, so tests can name listener classes they never import. The
		// root itself is checked before its children.
		for (EventListener l : root.getListeners())
			if (l.getClass().getSimpleName().equals(listener)) return root;
		if (root instanceof Group)
			for (Actor child : ((Group) root).getChildren()) {
				Actor found = find(child, listener);
				if (found != null) return found;
			}
		return null;
	}

	public static Actor find(String listener) {
		return find(game.screen.stage.getRoot(), listener);
	}

	/** Touches the centre of the screen's button with that listener. */
	public static void tap(final String listener) {
		run(() -> {
			Actor a = find(listener);
			if (a == null) fail("no button with " + listener + " on " + game.currentScreen);
			tap(a);
		});
	}

	/** Touches the actor's centre through the current input processor (render thread only). */
	public static void tap(Actor a) {
		// Assumes the current input processor is a BaseScreen. The point goes from actor to stage
		// to screen coordinates, so it passes through the same unprojection as a real touch.
		BaseScreen screen = (BaseScreen) Gdx.input.getInputProcessor();
		Vector2 v = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
		screen.stage.stageToScreenCoordinates(v);
		// Sends down and up at the same point within one step, with no frame in between.
		screen.touchDown((int) v.x, (int) v.y, 0, Buttons.LEFT);
		screen.touchUp((int) v.x, (int) v.y, 0, Buttons.LEFT);
	}

	/** Starts a level with a fresh save at the given level, after setup changed (and saved) the save. */
	public static GameScreen play(final int level, final Runnable setup) {
		reset(level);
		run(() -> {
			// setup runs after reset's resetGame, so it edits the new save. Its changes are saved
			// before the GAME screen is set, all in one step, so the level is built after them.
			setup.run();
			GameSettings.saveGame();
			game.setScreen(ScreenType.GAME);
		});
		// Read on the test thread once the step is done; by then setScreen has already replaced
		// game.screen.
		return (GameScreen) game.screen;
	}

	/** Reads a field the game keeps to itself (render thread only). */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		// Walks up the class chain because getDeclaredField sees only one class's own fields. The
		// lowest class that declares the name wins.
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass())
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		// Reached only when no class in the chain declares the name.
		throw new IllegalArgumentException(name);
	}

	/** Whether the actor is a visible image of that sprite. */
	public static boolean shows(Actor a, Sprite sprite) {
		if (!(a instanceof Image) || !a.isVisible()) return false;
		Drawable d = ((Image) a).getDrawable();
		// Compares by identity, so the drawable must wrap that very Sprite object; Sprite is a
		// TextureRegion, so both kinds of drawable can hold it.
		return d instanceof TextureRegionDrawable && ((TextureRegionDrawable) d).getRegion() == sprite
				|| d instanceof SpriteDrawable && ((SpriteDrawable) d).getSprite() == sprite;
	}

	/** A touch (down and up) at a window position, sent to the current input processor. */
	public static void touch(int x, int y) {
		run(() -> press(x, y));
	}

	/**
	 * Unlike touch, press runs on the caller's thread, so it belongs inside a posted step.
	 */
	public static void press(int x, int y) {
		Gdx.input.getInputProcessor().touchDown(x, y, 0, Buttons.LEFT);
		Gdx.input.getInputProcessor().touchUp(x, y, 0, Buttons.LEFT);
	}

	/**
	 * Holds a finger on the level and drags it, once a frame, so that the gun's sight sits on the
	 * target the aim picks (null: hold still), until done; then lifts the finger.
	 */
	public static void shoot(Function<Battle, Rectangle> aim, Check done) {
		// The finger starts at the window centre, (400, 240), and moves by offsets. It keeps the
		// summed position so touchUp lifts at the last drag point.
		Vector2 finger = new Vector2(400, 240);
		GameScreen g = (GameScreen) game.screen;
		run(() -> g.touchDown(400, 240, 0, Buttons.LEFT));
		waitFor("the shots to tell", () -> {
			Rectangle r = aim.apply(g.board);
			if (r != null) {
				Actor sight = g.board.activeGun.getChildren().first();
				Vector2 at = g.board.activeGun.getStage().stageToScreenCoordinates(sight.localToStageCoordinates(new Vector2()));
				// to is where the sight's lower-left corner must go to centre the sight on the
				// target. For example, a sight 20 wide on a target at x 100, 40 wide, goes to 100
				// + (40 - 20) / 2 = 110. The finger moves by the screen offset from at to to on
				// every frame, so it keeps following a moving target.
				Vector2 to = g.board.stage.findStage(StageFocus.Player).stageToScreenCoordinates(
						new Vector2(r.x + (r.width - sight.getWidth()) / 2, r.y + (r.height - sight.getHeight()) / 2));
				finger.add(to.x - at.x, to.y - at.y);
				g.touchDragged((int) finger.x, (int) finger.y, 0);
			}
			return done.ok();
		});
		// The finger lifts only after done holds.
		run(() -> g.touchUp((int) finger.x, (int) finger.y, 0, Buttons.LEFT));
	}
}
