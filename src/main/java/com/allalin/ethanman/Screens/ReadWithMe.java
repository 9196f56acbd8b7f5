/*
 * Works like the main menu: each frame polls ReadMenu's flags before drawing, and the first one
 * set, back, text or videos in that order, opens its screen and frees this screen's menu.
 */
package com.allalin.ethanman.Screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.allalin.ethanman.EthanMan;
import com.allalin.ethanman.Scenes.ReadMenu;

/**
 * The read-with-me menu: back to the main menu, the text book or the video chapters.
 */
public class ReadWithMe extends ScreenAdapter {
    private Game game;
    private ReadMenu readMenu;

    /**
     * Unlike the main menu, nothing here starts or stops music.
     */
    public ReadWithMe(EthanMan game){
        this.game=game;
        readMenu=new ReadMenu(EthanMan.batch);
    }

    public void handleinput() {
        if (readMenu.isBackPressed()) {
            game.setScreen(new EthanManMenu((EthanMan) game));
            dispose();
        } else if (readMenu.isTextPressed()) {
            game.setScreen(new TextBook((EthanMan) game));
            dispose();
        } else if (readMenu.isVideosPressed()) {
            game.setScreen(new VisualBook((EthanMan) game));
            dispose();
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(43/255f, 67/255f, 101/255f, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        handleinput();
        readMenu.draw();
    }

    @Override
    public void resize(int width, int height) {
        readMenu.resize(width, height);
    }

    @Override
    public void dispose() {
        readMenu.dispose();
    }
}
