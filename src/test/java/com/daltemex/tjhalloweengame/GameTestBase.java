/*
 * Hosts the real game in a headless application that is built once and reused by every test, while
 * each test gets fresh mocks in the Gdx globals and a new TJHalloweenGame. Tests then drive it
 * only through this class: frames() calls game.render(), tap() and back() call the input processor
 * the game last installed, and field() reads private state for the assertions. The order matters:
 * host() runs before any test body, and start() must be called before taps, since until then no
 * processor has been captured.
 */
package com.daltemex.tjhalloweengame;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.lang.reflect.Field;
import java.nio.IntBuffer;

import org.junit.Before;
import org.mockito.invocation.InvocationOnMock;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.graphics.GL20;
import com.daltemex.tjhalloweengame.admobs.IActivityRequestHandler;
import com.daltemex.tjhalloweengame.game.WorldController;
import com.daltemex.tjhalloweengame.googleservices.ActionResolver;
import com.daltemex.tjhalloweengame.objects.BaseBottle;
import com.daltemex.tjhalloweengame.screens.AbstractScreen;
import com.daltemex.tjhalloweengame.utils.Constants;
import com.daltemex.tjhalloweengame.utils.GamePreferences;

/**
 * Hosts the real game in an 800x480 headless application with a mocked GL20, audio, input and
 * net, and drives it as a user does: frames of 1/60 s, taps in game units, the Back key.
 */
public abstract class GameTestBase {
    /**
     * Width of the world in game units; the height, 136, appears as a literal in the tap
     * conversions.
     */
    protected static final int GAME_WIDTH = 226;
    private static TestApp app;

    protected TJHalloweenGame game;
    protected IActivityRequestHandler ads;
    protected ActionResolver resolver;
    protected Net net;
    protected InputProcessor processor;
    protected boolean answerYes;

    static class TestApp extends HeadlessApplication {
        /**
         * Every preference name maps to this one local file, and because the app is static the
         * stored values outlive a test, which is why host() resets the score.
         */
        final Preferences preferences = new HeadlessPreferences(Gdx.files.local("target/test-prefs"));
        int exits;

        TestApp(HeadlessApplicationConfiguration config) {
            super(new ApplicationAdapter() {
            }, config);
        }

        @Override
        public Preferences getPreferences(String name) {
            return preferences;
        }

        @Override
        public void exit() {
            // Counts exit requests instead of ending the JVM, so a test can compare exits() before
            // and after.
            exits++;
        }
    }

    @Before
    public void host() {
        // The app is static, so only the first test builds it; later tests reuse it and just swap
        // the Gdx globals below.
        if (app == null) {
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            // A negative interval keeps the headless loop from rendering the empty listener, so
            // the game moves only when frames() calls render.
            config.renderInterval = -1;
            app = new TestApp(config);
        }
        Gdx.app = app;
        // Every GL call is answered by gl() below rather than Mockito's plain defaults.
        Gdx.gl = Gdx.gl20 = mock(GL20.class, GameTestBase::gl);
        Gdx.graphics = mock(Graphics.class);
        when(Gdx.graphics.getWidth()).thenReturn(800);
        when(Gdx.graphics.getHeight()).thenReturn(480);
        // Each frame is 1/60 s, so 60 frames make one second of game time.
        when(Gdx.graphics.getDeltaTime()).thenReturn(1 / 60f);
        Gdx.input = mock(Input.class);
        // Captures the processor the game installs; DirectedGame sets it to null while a screen
        // switch is under way, so tests read null as a transition in progress.
        doAnswer(i -> processor = i.getArgument(0)).when(Gdx.input).setInputProcessor(any());
        Gdx.net = net = mock(Net.class);
        Gdx.audio = mock(Audio.class);
        // Each newMusic call gets its own mock that remembers whether it is playing.
        when(Gdx.audio.newMusic(any())).thenAnswer(i -> music());
        when(Gdx.audio.newSound(any())).thenAnswer(i -> mock(Sound.class));

        ads = mock(IActivityRequestHandler.class);
        resolver = mock(ActionResolver.class);
        // The exit dialog answers from answerYes, which starts false, so Back is refused unless a
        // test sets it.
        game = new TJHalloweenGame(callback -> {
            if (answerYes)
                callback.yes();
            else
                callback.no();
        }, ads, resolver);
        // The stored best score and the static current score both survive between tests, so both
        // are zeroed here.
        GamePreferences.getInstance().saveScore(0);
        Constants.SCORE_CURRENT = 0;
    }

    /** A GL that compiles every shader and completes every frame buffer. */
    private static Object gl(InvocationOnMock i) throws Throwable {
        String name = i.getMethod().getName();
        // Reporting a complete status lets the FrameBuffers that DirectedGame builds for
        // transitions be created.
        if (name.equals("glCheckFramebufferStatus"))
            return GL20.GL_FRAMEBUFFER_COMPLETE;
        if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
            int param = i.getArgument(1);
            ((IntBuffer) i.getArgument(2)).put(0, param == GL20.GL_ACTIVE_ATTRIBUTES || param == GL20.GL_ACTIVE_UNIFORMS ? 0 : 1);
            return null;
        }
        // Other int results are 1 so generated handles are non-zero; everything else gets
        // Mockito's defaults.
        return i.getMethod().getReturnType() == int.class ? 1 : RETURNS_DEFAULTS.answer(i);
    }

    private static Music music() {
        Music music = mock(Music.class);
        // A one-element array, because the lambdas below cannot assign a captured local.
        boolean[] playing = {false};
        doAnswer(i -> playing[0] = true).when(music).play();
        doAnswer(i -> playing[0] = false).when(music).stop();
        when(music.isPlaying()).thenAnswer(i -> playing[0]);
        return music;
    }

    protected int exits() {
        return app.exits;
    }

    protected void frames(int count) {
        for (int i = 0; i < count; i++)
            game.render();
    }

    /** Starts the game and waits out the splash screen. */
    protected void start() {
        game.create();
        // 130 frames is about 2.2 s, which the splash test shows is enough to reach the menu's
        // processor.
        frames(130);
    }

    /** From the menu, Play; then the first tap clears the guide and the begin button starts level 1. */
    protected void startLevel() {
        start();
        tap(27, 20);
        // One frame is needed after Play because a requested screen switch happens only at the
        // start of the next render.
        frames(1);
        tap(100, 100);
        frames(160);
        tap(113, 21);
        frames(1);
    }

    /** Touch down and up at a place given in game units. */
    protected void tap(float x, float y) {
        touchDown(x, y);
        // Screen y grows downward, so y is flipped: tap(27, 20) becomes x = round(27 * 800 / 226)
        // = 96 and y = 480 - round(20 * 480 / 136) = 480 - 71 = 409.
        processor.touchUp(Math.round(x * 800 / GAME_WIDTH), 480 - Math.round(y * 480 / 136), 0, 0);
    }

    protected void touchDown(float x, float y) {
        processor.touchDown(Math.round(x * 800 / GAME_WIDTH), 480 - Math.round(y * 480 / 136), 0, 0);
    }

    protected void back() {
        processor.keyUp(Input.Keys.BACK);
    }

    /** Throws the bottle that matches the current evil and renders until it kills it. */
    protected void killEvil() {
        WorldController world = world();
        // Indexes start at 1; the colour buttons sit 25 units apart from y = 17, so index 1 taps
        // at y 17 and index 2 at y 42.
        int index = world.evilFactory.currentEvil.getIndex();
        BaseBottle bottle = bottle(world, index);
        tap(17, 17 + 25 * (index - 1));
        // Waits up to 600 frames, ten seconds, for the bottle's smoke, then 40 more frames for the
        // kill to play out.
        for (int i = 0; i < 600 && !bottle.isStateSmoke(); i++)
            game.render();
        frames(40);
    }

    protected static BaseBottle bottle(WorldController world, int index) {
        // Maps the 1-based index onto the order red, blue, green, yellow, blink.
        return new BaseBottle[] {world.bottleFactory.bottleRed, world.bottleFactory.bottleBlue,
                world.bottleFactory.bottleGreen, world.bottleFactory.bottleYellow,
                world.bottleFactory.bottleBlink}[index - 1];
    }

    protected AbstractScreen screen() {
        return field(game, "currentScreen");
    }

    protected WorldController world() {
        return field(screen(), "worldController");
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object target, String name) {
        // Walks up from the runtime class, because the game and screens may be anonymous
        // subclasses and the field may be declared in any superclass.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        // An AssertionError makes a misspelt field name fail the test.
        throw new AssertionError("no field " + name);
    }
}
