/*
 * Each frame reads the MenuButtons flags before drawing, and the first button found pressed swaps
 * in its screen, after which this screen frees its buttons.
 */
package com.allalin.ethanman.Screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.allalin.ethanman.EthanMan;
import com.allalin.ethanman.Scenes.MenuButtons;

/**
 * The main menu: the looping menu music and the read, watch me and games buttons.
 */
public class EthanManMenu extends ScreenAdapter {
    private Game game;
    private MenuButtons menuButtons;

    public EthanManMenu(EthanMan game){
        this.game=game;
        menuButtons=new MenuButtons(EthanMan.batch);
        // The same Music object from the shared manager is fetched every time the menu is built,
        // and nothing in this class stops it, not even dispose.
        Music music=EthanMan.manager.get("audio/music/menu.mp3", Music.class);
        music.setLooping(true);
        music.play();
    }

    /**
     * Checked in the order read, videos, games, so only one screen opens even if several flags are
     * set in the same frame.
     */
    public void handleinput() {
        if (menuButtons.isReadPressed()) {
            game.setScreen(new ReadWithMe((EthanMan) game));
            dispose();
        } else if (menuButtons.isVideosPressed()) {
            game.setScreen(new VisualBook((EthanMan) game));
            dispose();
        } else if (menuButtons.isGamePressed()) {
            game.setScreen(new GameChapters((EthanMan) game));
            dispose();
        }
    }

    @Override
    public void render(float delta) {
        // The same background colour every screen here clears to.
        Gdx.gl.glClearColor(43/255f, 67/255f, 101/255f, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        handleinput();
        menuButtons.draw();
    }

    @Override
    public void resize(int width, int height) {
        menuButtons.resize(width, height);
    }

    @Override
    public void dispose() {
        menuButtons.dispose();
    }
}
