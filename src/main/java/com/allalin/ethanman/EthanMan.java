/*
 * Game keeps the current screen and hands render and resize to it; create loads the menu music and
 * the introduction sound first, since EthanManMenu fetches the music from the shared manager in
 * its constructor.
 */
package com.allalin.ethanman;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.allalin.ethanman.Screens.EthanManMenu;

/**
 * The game: one SpriteBatch and one AssetManager shared by every screen, and the win flag that
 * stops the Hud's countdown.
 */
public class EthanMan extends Game {
    public static SpriteBatch batch;
    public static AssetManager manager;
    public static boolean win;

    @Override
    public void create() {
        batch = new SpriteBatch();
        manager = new AssetManager();
        manager.load("audio/music/menu.mp3", Music.class);
        manager.load("audio/sounds/introduction.mp3", Sound.class);
        // finishLoading blocks until both assets are in, so the menu's manager.get cannot find
        // them missing.
        manager.finishLoading();
        setScreen(new EthanManMenu(this));
    }

    @Override
    public void dispose() {
        super.dispose();
        batch.dispose();
        manager.dispose();
    }
}
