/*
 * Each test starts from a fresh activity and one rendered frame, then taps pictures found by their
 * texture file and checks which screen is current and what the labels say. Taps go through the
 * view, so they reach whichever stage last took input. Tests that need time to pass call a
 * screen's render directly with large deltas, and GdxShadowSoundPool's set shows which sound
 * streams are playing.
 */
package com.allalin.ethanman.Screens;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import com.allalin.ethanman.AndroidLauncher;
import com.allalin.ethanman.EthanMan;
import com.allalin.ethanman.GdxShadowSoundPool;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL10;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Plays the game through its Android launcher. The tests do the GL thread's part: the surface
 * (800x416, twice the 400x208 world) and each frame; a touch is a MotionEvent on the game's view.
 */
@RunWith(RobolectricTestRunner.class)
public class EthanManTest {
    /** What the GL thread hands the renderer; AndroidGraphics reads only version strings from it. */
    private static final GL10 GL = (GL10) Proxy.newProxyInstance(EthanManTest.class.getClassLoader(),
            new Class<?>[] {GL10.class}, (proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);

    private EthanMan game;

    @Before
    public void start() {
        // Robolectric's player needs media info for each source; here every file is 1000 ms long
        // with no preparation delay, so the menu music can play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // setup runs onCreate, so the launcher builds EthanMan; the game's create and first resize
        // come with the surface calls below.
        AndroidLauncher app = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        graphics().onSurfaceCreated(GL, null);
        graphics().onSurfaceChanged(GL, 800, 416);
        // One frame renders the menu before any test step.
        frames(1);
        game = (EthanMan) app.getApplicationListener();
    }

    private static AndroidGraphics graphics() {
        return (AndroidGraphics) Gdx.graphics;
    }

    private static void frames(int n) {
        for (int i = 0; i < n; i++) graphics().onDrawFrame(GL);
    }

    private Screen screen() {
        return game.getScreen();
    }

    /** Every actor of the stage that takes input now. */
    private static Array<Actor> actors() {
        Array<Actor> all = new Array<>();
        all.add(((Stage) Gdx.input.getInputProcessor()).getRoot());
        for (int i = 0; i < all.size; i++) {
            if (all.get(i) instanceof Group) all.addAll(((Group) all.get(i)).getChildren());
        }
        return all;
    }

    private static String texts() {
        StringBuilder texts = new StringBuilder();
        // Labels in walk order, each followed by a bar, so a string like 1:Author|2:Engineer|
        // checks both order and exact text.
        for (Actor actor : actors()) if (actor instanceof Label) texts.append(((Label) actor).getText()).append('|');
        return texts.toString();
    }

    /** The centre, in the world, of the shown image of that picture. */
    private static Vector2 find(String picture) {
        for (Actor actor : actors()) {
            if (actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable
                    && ((FileTextureData) ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion().getTexture()
                    .getTextureData()).getFileHandle().path().equals(picture)) {
                return actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
            }
        }
        return null;
    }

    private static void touch(int action, Vector2 world) {
        long time = SystemClock.uptimeMillis();
        // World to screen: x doubles, and y doubles and flips from the 416-pixel bottom, so world
        // (100, 50) is pixel (200, 316).
        graphics().getView().dispatchTouchEvent(MotionEvent.obtain(time, time, action, 2 * world.x, 416 - 2 * world.y, 0));
    }

    /** A finger down on the picture for one frame, then up for one. */
    private static void tap(String picture) {
        Vector2 at = find(picture);
        assertNotNull(picture + " is not shown", at);
        touch(MotionEvent.ACTION_DOWN, at);
        // The frame hands the queued touch to the input processor, and the screen reacts in that
        // same frame's render.
        frames(1);
        touch(MotionEvent.ACTION_UP, at);
        frames(1);
    }

    @Test
    public void startsToTheMainMenuWithItsMusic() {
        assertTrue(screen() instanceof EthanManMenu);
        Music menu = EthanMan.manager.get("audio/music/menu.mp3", Music.class);
        assertTrue(menu.isPlaying());
        assertTrue(menu.isLooping());
    }

    @Test
    public void menusOpenTheirScreens() {
        tap("read_button.png");
        assertTrue(screen() instanceof ReadWithMe);
        tap("back_button.png");
        assertTrue(screen() instanceof EthanManMenu);
        tap("watchMe_button.png");
        assertTrue(screen() instanceof VisualBook);
        tap("back_button.png");
        assertTrue(screen() instanceof ReadWithMe);
        tap("videos.png");
        assertTrue(screen() instanceof VisualBook);
        tap("back_button.png");
        tap("back_button.png");
        tap("games_button.png");
        assertTrue(screen() instanceof GameChapters);
        tap("back_button.png");
        assertTrue(screen() instanceof EthanManMenu);
    }

    @Test
    public void textBookShowsTheBookAndGoesBack() {
        tap("read_button.png");
        tap("text.png");
        assertTrue(screen() instanceof TextBook);
        assertEquals(Gdx.files.internal("book.txt").readString("UTF-8") + "|", texts());
        assertTrue(texts().startsWith("1:Author\n"));
        tap("back_button.png");
        assertTrue(screen() instanceof ReadWithMe);
    }

    @Test
    public void videoChaptersListTenEntriesAndSwitchTheSound() {
        tap("watchMe_button.png");
        assertEquals("1:Author|2:Engineer|3:Chef|4:Football player|5:Super Hero|"
                + "6:Author|7:Engineer|8:Chef|9:Football player|10:Super Hero|", texts());
        assertFalse(EthanMan.manager.get("audio/music/menu.mp3", Music.class).isPlaying());
        // The ids come from the sound stub: one stream means exactly one sound was started and not
        // stopped.
        assertEquals(1, GdxShadowSoundPool.playing.size());
        tap("back_button.png");
        assertTrue(screen() instanceof ReadWithMe);
        assertTrue(GdxShadowSoundPool.playing.isEmpty());
    }

    @Test
    public void touchedChapterIsPlayed() {
        tap("games_button.png");
        tap("chef.png");
        assertTrue(screen() instanceof PlayScreen);
        assertTrue(texts().startsWith("CHAPTER - 3|080|000000|"));
    }

    @Test
    public void collectingEveryItemWinsTheChapter() {
        tap("games_button.png");
        tap("engineer.png");
        PlayScreen play = (PlayScreen) screen();
        // Items come off in list order, at (120,40), (220,110) and (320,50); each pass holds a
        // touch on the first remaining item and renders 0.1-second frames until it is taken,
        // giving up after 100 frames.
        for (int left = 2; left >= 0; left--) {
            Rectangle item = play.items.first();
            touch(MotionEvent.ACTION_DOWN, item.getCenter(new Vector2()));
            for (int i = 0; i < 100 && play.items.size > left; i++) play.render(0.1f);
            touch(MotionEvent.ACTION_UP, item.getCenter(new Vector2()));
            assertEquals(left, play.items.size);
            // After one item the score reads 100, padded to six digits.
            if (left == 2) assertTrue(texts().contains("|000100|"));
        }
        assertTrue(EthanMan.win);
        String won = texts();
        assertTrue(won.contains("YOU WIN!"));
        // A 1-second render after the win leaves every label unchanged, because the countdown
        // stands still; winTime reaches 1.
        play.render(1);
        assertEquals("the countdown stops", won, texts());
        // The second render takes winTime to 2, which is WIN_DELAY, so WinGame opens.
        play.render(1);
        assertTrue(screen() instanceof WinGame);
        assertNotNull(find("win_images/engineer.jpg"));
        // 151 frames pass the 150 after which WinGame shows its buttons.
        frames(151);
        tap("play_again.png");
        ((PlayScreen) screen()).render(1);
        assertTrue("the countdown runs again", texts().startsWith("CHAPTER - 2|079|"));
    }

    @Test
    public void chapterEndsWhenTheTimeIsUp() {
        tap("games_button.png");
        tap("author.png");
        Screen play = screen();
        // 79 one-second renders leave 1 second; the 80th ends the chapter.
        for (int second = 1; second < 80; second++) play.render(1);
        assertTrue(texts().contains("|001|"));
        play.render(1);
        assertTrue(screen() instanceof GameChapters);
        assertFalse(EthanMan.win);
    }

    @Test
    public void winGameShowsItsButtonsAfter150FramesAndTheyLead() {
        String[] buttons = {"play_again.png", "game_over_back.png", "main_menu.png"};
        Class<?>[] leadsTo = {PlayScreen.class, GameChapters.class, EthanManMenu.class};
        for (int i = 0; i < 3; i++) {
            game.setScreen(new WinGame(game, 4));
            frames(149);
            assertNull(find(buttons[i]));
            // 149 frames leave the button absent; two more pass 150, and it appears.
            frames(2);
            tap(buttons[i]);
            assertEquals(leadsTo[i], screen().getClass());
            // Play again keeps the chapter, 4.
            if (i == 0) assertTrue(texts().startsWith("CHAPTER - 4|"));
        }
    }
}
