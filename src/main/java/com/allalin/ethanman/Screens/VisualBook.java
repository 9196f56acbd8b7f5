/*
 * Shows the VideoChapters view on a blank backdrop and returns to ReadWithMe when its back control
 * reports a press. The stage and VideoChapters share EthanMan.batch. Each frame, render clears the
 * screen, then polls handleinput, then draws the stage and VideoChapters in that order. A back
 * press sets a new ReadWithMe screen and disposes both this screen's stage and VideoChapters.
 */
package com.allalin.ethanman.Screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.allalin.ethanman.EthanMan;
import com.allalin.ethanman.Scenes.VideoChapters;

public class VisualBook implements Screen {
    private Game game;
    private Viewport viewport;
    private Stage stage;

    private VideoChapters videoChapters;

    public VisualBook(EthanMan game){
        this.game=game;
        // FitViewport keeps a 400 by 208 world and letterboxes it to preserve the aspect ratio on
        // any window size.
        viewport= new FitViewport(400, 208, new OrthographicCamera());
        stage=new Stage(viewport, EthanMan.batch);
        videoChapters = new VideoChapters(EthanMan.batch);
    }


    @Override
    public void show() {

    }

    public void handleinput() {
        // Polled once per frame from render rather than driven by an event.
        if (videoChapters.isBackPressed()) {
            game.setScreen(new ReadWithMe((EthanMan) game));
            dispose();
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(43/255f, 67/255f, 101/255f, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        handleinput();
        stage.draw();
        videoChapters.draw();
    }

    @Override
    public void resize(int width, int height) {
        viewport.update(width,height);
        // VideoChapters gets the same window size so its own layout tracks the stage's viewport.
        videoChapters.resize(width, height);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        stage.dispose();
        videoChapters.dispose();
    }
    }
